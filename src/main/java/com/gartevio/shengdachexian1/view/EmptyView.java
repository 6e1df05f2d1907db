/*
 * Placeholder layout with an image and a caption, set up from XML attributes for text, drawable
 * and background. The constructor inflates layout_empty_view into this view and stores the
 * attributes in final fields. onFinishInflate then finds the child views and applies those values
 * through the public setters, which can also be called later.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.example.insurance.R;

public class EmptyView extends LinearLayout {
    private ImageView iv_image;
    private TextView tv_text;
    private LinearLayout ll_emptyView;
    private final View selfLayout;
    private final String emptyText;
    private final Drawable emptyDrable;
    private final int backgroundResource;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because the layout is attached to this view, the returned root is this view itself.
        selfLayout = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.example.common.R.styleable.EmptyView);
        emptyText=typedArray.getString(com.example.common.R.styleable.EmptyView_emptyText);
        emptyDrable=typedArray.getDrawable(com.example.common.R.styleable.EmptyView_emptyDrable);
        // Without a backgroundRes attribute, the transparent colour resource is used.
        backgroundResource=typedArray.getResourceId(com.example.common.R.styleable.EmptyView_backgroundRes,com.example.common.R.color.transparent);
        typedArray.recycle();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views are only looked up here, so the setters below need this method to have
        // run.
        ll_emptyView=selfLayout.findViewById(R.id.ll_emptyView);
        iv_image=selfLayout.findViewById(R.id.iv_image);
        tv_text=selfLayout.findViewById(R.id.tv_text);
        setbackResource(backgroundResource);
        setEmptyDrable(emptyDrable);
        setEmptyText(emptyText);
    }



    /**
     * A null drawable hides the image with INVISIBLE, which still keeps its space in the layout.
     */
    public void  setEmptyDrable(Drawable drawable){
        if(drawable!=null){
            iv_image.setImageDrawable(drawable);
        }else {
            iv_image.setVisibility(INVISIBLE);
        }
    }

    public  void  setEmptyText(String text){
        if(text!=null){
            tv_text.setText(text);
        }else{
            tv_text.setVisibility(INVISIBLE);
        }
    }

    public void  setbackResource(@DrawableRes int ResId){
        ll_emptyView.setBackgroundResource(ResId);
    }
}
