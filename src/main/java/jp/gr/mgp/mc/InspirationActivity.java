/*
 * Screen that shows a bundled HTML page in the story layout's WebView. It shows the Japanese page
 * only when the default locale equals Locale.JAPAN (ja_JP), so a plain ja locale gets the other
 * page.
 */
package jp.gr.mgp.mc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Locale;

public class InspirationActivity
    extends Activity
{
    WebView txtStory = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story);

        txtStory = findViewById(R.id.IDTXT_STORY);
        if (Locale.JAPAN.equals(Locale.getDefault())) {
            txtStory.loadUrl("file:///android_asset/inspiration-ja.html");
        } else {
            txtStory.loadUrl("file:///android_asset/inspiration.html");
        }
    }

}
