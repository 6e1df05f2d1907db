/*
 * A custom view that fills its bounds with either a horizontal two-colour gradient or a loaded
 * bitmap, masked by a large circle so that its bottom edge becomes a shallow arc. The constructor
 * reads the colours and the show-image choice from XML attributes. onSizeChanged then sizes the
 * circle, the mask rect and the gradient, and onDraw composites them in an offscreen layer.
 * setColor switches to gradient mode. setImageUrl only supplies the bitmap, which is drawn only
 * when image mode is already on.
 */
package com.example.common.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.R;

public class PerfectArcView extends View {

    private Point mCircleCenter;
    private float mRadius;
    private final RectF mRect = new RectF();
    private int mStartColor;
    private int mEndColor;
    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private boolean mIsShowImage = true;
    private Bitmap mBitmap;

    public PerfectArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttr(attrs);
        init();
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mCircleCenter = new Point();
    }

    private void readAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PerfectArcView);
        mStartColor = typedArray.getColor(R.styleable.PerfectArcView_PerfectArcView_p_arc_startColor, Color.parseColor("#E6BB7F"));
        mEndColor = typedArray.getColor(R.styleable.PerfectArcView_PerfectArcView_p_arc_endColor, Color.parseColor("#C39759"));
        // The image mode defaults to off here, which overrides the field's initial true.
        mIsShowImage = typedArray.getBoolean(R.styleable.PerfectArcView_PerfectArcView_p_arc_showImage, false);
        typedArray.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer first receives only the circle, so with SRC_IN below, the image or
        // gradient pixels survive only where the circle was drawn.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawCircle(mCircleCenter.x, mCircleCenter.y, mRadius, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (mIsShowImage) {
            if (mBitmap != null) {
                // A null source rect scales the whole bitmap to the view bounds. Until the bitmap
                // arrives, nothing is drawn over the circle, so the circle stays visible as drawn.
                canvas.drawBitmap( mBitmap, null, mRect, mPaint);
            }
        } else {
            mPaint.setShader(mLinearGradient);
            canvas.drawRect(mRect, mPaint);
        }

        // Clearing the xfermode matters because the same paint draws the circle on the next frame.
        mPaint.setXfermode(null);
        canvas.restoreToCount(count);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int circleWidth = 2 * getWidth();
        // Example for a 100 by 50 view: the radius is 200 and the centre is (50, -150). The
        // circle's lowest point touches the bottom edge at x = 50, and at the left and right edges
        // its boundary lies near y = 43.6, which forms the arc.
        mRadius = circleWidth;
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = getWidth();
        mRect.bottom = getHeight();
        mCircleCenter.x = getWidth() / 2;
        mCircleCenter.y = getHeight() - circleWidth;
        // The gradient runs from the start colour at x = 0 to the end colour at the right edge;
        // MIRROR tiling only matters beyond that range.
        mLinearGradient = new LinearGradient(0, 0, mRect.right, 0, mStartColor, mEndColor, Shader.TileMode.MIRROR);
    }

    public void setColor(@ColorInt int startColor, @ColorInt int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        // mRect.right holds the last measured width and is 0 before the first onSizeChanged, which
        // rebuilds the gradient from the stored colours.
        mLinearGradient = new LinearGradient(0, 0, mRect.right, 0, mStartColor, mEndColor, Shader.TileMode.MIRROR);
        mIsShowImage = false;
        invalidate();
    }

    public void setImageUrl(String imageUrl) {
        // Glide loads the image asynchronously; when it is ready, the bitmap is stored and the
        // view redraws. This does not turn image mode on.
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                        invalidate();
                    }

                    // Nothing is released when Glide clears the load, so mBitmap keeps the last
                    // bitmap.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
