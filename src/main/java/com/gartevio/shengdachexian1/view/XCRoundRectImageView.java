/*
 * An image view that draws its bitmap with rounded corners. In onDraw, the bitmap of a
 * BitmapDrawable is passed through setRoundCorner, which paints an opaque mask with quarter-circle
 * corners and then draws the bitmap onto it with SRC_IN, so only the masked area keeps its pixels.
 * The result is stretched over the whole view. The corner radius and which corners are rounded
 * come from the roundx and image_round_type attributes.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.common.R;

public class XCRoundRectImageView extends AppCompatImageView {
    /**
     * Reused for the final drawBitmap in onDraw and reset before each use, so no earlier paint
     * state carries over.
     */
    private final Paint paint;
    /**
     * Picks the corners: 0 rounds all four, 1 top-left, 2 bottom-left, 3 top-right and 4
     * bottom-right; any other value rounds none, and the bitmap is drawn whole.
     */
    private int roundType = 0;
    /**
     * Radius in bitmap pixels rather than view pixels, because the rounding happens before the
     * bitmap is scaled to the view.
     */
    private int roundx = 10;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public XCRoundRectImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.XCRoundRectImageView);
        // An absent attribute keeps the field's current value, which is passed as the fallback.
        this.roundType = typedArray.getInt(R.styleable.XCRoundRectImageView_image_round_type, this.roundType);
        this.roundx = typedArray.getInt(R.styleable.XCRoundRectImageView_roundx, this.roundx);
        this.paint = new Paint();
        typedArray.recycle();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size and only reads the source. For a 200 x 100
     * bitmap with radius 10 and type 1, the whole rectangle is filled, the square from (0,0) to
     * (10,10) is cleared, and a circle of radius 10 centered at (10,10) is redrawn. Only the part
     * of that square outside the quarter circle stays transparent.
     */
    private Bitmap setRoundCorner(Bitmap originbitmap, int radius, int roundType) {
        int width = originbitmap.getWidth();
        int height = originbitmap.getHeight();

        Rect whole = new Rect(0, 0, width, height);
        Rect topLeft = new Rect(0, 0, radius, radius);
        Rect bottomLeft = new Rect(0, height - radius, radius, height);
        Rect topRight = new Rect(width - radius, 0, width, radius);
        Rect bottomRight = new Rect(width - radius, height - radius, width, height);
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // A new Paint is opaque, so this fills the entire mask; only the mask's alpha matters for
        // the SRC_IN step below.
        canvas.drawRect(whole, paint);

        switch (roundType) {
            case 0:
                // Each corner uses the same two steps: CLEAR a radius-by-radius square, then draw
                // with SRC_OVER a circle centered one radius in from both edges to restore
                // everything inside the arc.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(topLeft, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(radius, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(bottomLeft, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(radius, height - radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(topRight, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(width - radius, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(bottomRight, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(width - radius, height - radius, radius, paint);
                break;
            case 1:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(topLeft, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(radius, radius, radius, paint);
                break;
            case 2:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(bottomLeft, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(radius, height - radius, radius, paint);
                break;
            case 3:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(topRight, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(width - radius, radius, radius, paint);
                break;
            case 4:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(bottomRight, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawCircle(width - radius, height - radius, radius, paint);
                break;
        }

        // SRC_IN keeps source pixels only where the mask is opaque, so the cleared corner areas
        // stay transparent in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(originbitmap, 0.0f, 0.0f, paint);
        return rounded;
    }

    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // Only a BitmapDrawable is rounded here.
            Bitmap bitmap = setRoundCorner(((BitmapDrawable) drawable).getBitmap(), this.roundx, this.roundType);
            // The whole masked bitmap is mapped onto the view's bounds from (0,0) to
            // (width,height), so scaleType and padding play no part here. A bitmap with a
            // different aspect ratio is stretched, and its corner radius scales with it.
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect dst = new Rect(0, 0, getWidth(), getHeight());
            this.paint.reset();
            canvas.drawBitmap(bitmap, src, dst, this.paint);
            return;
        }
        // With no bitmap drawable, drawing falls back to the default ImageView behavior.
        super.onDraw(canvas);
    }
}
