/*
 * Draws the scene layers that UserData.DrawScene lists, one stretched bitmap per layer. Each image
 * is decoded from assets the first time its number is needed and is then cached. layerCount marks
 * the end of the list for both drawing and the activity's animation. The activity must set
 * UserData before the first measure or draw.
 */
package jp.gr.mgp.mc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Draws UserData.DrawScene into a 320x200 frame scaled to the view, each scene a full-frame image
 * (assets/scene/N.png) over the ones before it. Only the first anim_count layers are shown.
 */
public class MhView extends View {
    static final int FRAME_W = 320;
    static final int FRAME_H = 200;

    CUserData UserData;
    /**
     * Maps each scene number to its decoded bitmap, so every image is decoded once for the life of
     * the view.
     */
    HashMap<Integer, Bitmap> sceneBitmap = new HashMap<Integer, Bitmap>();

    public MhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* 描画するシーン数（最初の0まで） */
    int layerCount() {
        int i;
        // Counts entries up to the first 0, or to MAX_DRAW_SCENE if there is none. For example,
        // {6, 246, 0, ...} gives 2.
        for (i = 0; (i < CUserData.MAX_DRAW_SCENE) && (UserData.DrawScene[i] != 0); i++) ;
        return i;
    }

    /**
     * A missing or unreadable asset becomes a RuntimeException, so the draw fails instead of
     * skipping the layer.
     */
    Bitmap getScene(int no) {
        Bitmap bmp = sceneBitmap.get(no);
        if (bmp == null) {
            try {
                InputStream in = getContext().getAssets().open("scene/" + no + ".png");
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            sceneBitmap.put(no, bmp);
        }
        return bmp;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Keeps the 320:200 aspect within the space given.
        int w = MeasureSpec.getSize(widthSpec);
        // The height follows from the width. A width of 640 gives 640 * 200 / 320 = 400. If the
        // height spec allows only 300, the height becomes 300 and the width 300 * 320 / 200 = 480.
        int h = w * FRAME_H / FRAME_W;
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(heightSpec) < h) {
            h = MeasureSpec.getSize(heightSpec);
            w = h * FRAME_W / FRAME_H;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The null source rectangle stretches each whole bitmap over the full view, and later
        // layers are drawn over earlier ones.
        Rect frame = new Rect(0, 0, getWidth(), getHeight());
        // Caps the count at layerCount, so an anim_count of MAX_DRAW_SCENE draws only the layers
        // that exist.
        int n = Math.min(UserData.anim_count, layerCount());
        for (int i = 0; i < n; i++) {
            canvas.drawBitmap(getScene(UserData.DrawScene[i]), null, frame, null);
        }
    }
}
