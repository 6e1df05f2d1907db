package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that takes the width it is given and sets its height from the image's aspect ratio,
 * so banners and posters fill the width without being cropped or letterboxed.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(@NonNull Context context) {
        super(context);
    }

    public ResizableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without an image, or one with no intrinsic size (a plain colour), the normal rules apply.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example a 750x300 image in a 1080 px wide view gives a height of 432 px.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
