/*
 * An ImageView that draws itself into an offscreen bitmap, clears the corners with a mask, and
 * then copies the result onto the real canvas to give the image rounded corners. init sets up the
 * paints and draw does the per-frame work. createMask builds the corner mask, which draw keeps in
 * maskBitmap and reuses while the canvas size stays the same.
 */
package com.valmetia.graduation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class MS_Roundcorner extends ImageView {

    private static final float CORNER_RADIUS = 40.0f;

    private Bitmap maskBitmap;
    private Paint paint, maskPaint;
    private float cornerRadius;

    public MS_Roundcorner(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MS_Roundcorner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MS_Roundcorner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Converts 40 dp to pixels for the screen density, for example 80 px at density 2.0, and
     * stores the result in cornerRadius.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                CORNER_RADIUS, context.getResources().getDisplayMetrics());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clears the view's skip-drawing flag, so the framework calls draw for this view.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // The view first draws itself into this offscreen bitmap, so the mask can change those
        // pixels before anything reaches the real canvas.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(),
                canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);

        // The mask is built at the canvas size, and built again when that size changes.
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // maskPaint uses CLEAR mode, so drawing the mask takes content away from the offscreen
        // image instead of adding to it.
        offscreenCanvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
        canvas.drawBitmap(offscreenBitmap, 0, 0, paint);
    }

    private Bitmap createMask(int width, int height) {
        // The mask starts fully opaque, then the rounded rectangle is drawn with CLEAR, which
        // leaves alpha 0 inside it; only the four corner areas outside its 150-pixel rounded edge
        // stay opaque.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(0, 0, width, height), 150, 150, paint);

        return mask;
    }
}
