/*
 * Opens the story screen under a given default locale and reads the URL its WebView last loaded.
 * It also checks that the page exists among the app's assets. Each test puts back the locale it
 * found.
 */
package jp.gr.mgp.mc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InspirationActivityTest {
    /**
     * Captured when the test object is made, before any test changes the default locale.
     */
    final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    String storyUrl(Locale locale) throws Exception {
        Locale.setDefault(locale);
        InspirationActivity activity = Robolectric.setupActivity(InspirationActivity.class);
        String url = shadowOf((WebView)activity.findViewById(R.id.IDTXT_STORY)).getLastLoadedUrl();
        // The page is served from the app's own assets.
        InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()));
        in.close();
        return url;
    }

    @Test
    public void storyPageFollowsTheLocale() throws Exception {
        assertEquals("file:///android_asset/inspiration.html", storyUrl(Locale.ENGLISH));
        assertEquals("file:///android_asset/inspiration-ja.html", storyUrl(Locale.JAPAN));
    }
}
