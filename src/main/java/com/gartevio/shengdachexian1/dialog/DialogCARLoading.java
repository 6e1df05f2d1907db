/*
 * Full-screen, non-cancelable loading dialog whose message depends on a type code and whose image
 * moves along a repeating path while shown. The constructor runs initView, which sizes the window
 * and binds the message and the image once. show starts a chain of four one-second
 * TranslateAnimations in which each one's end starts the next. onStop and setOnDismissListener
 * clear the image's animation.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.common.R;

/**
 * 加载动画
 */
public class DialogCARLoading extends Dialog {

    private final Context context;
    private final String type;
    private ImageView animImage;


    /**
     * 全屏显示
     */
    public DialogCARLoading(Context context,String type) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.type=type;
        initView();
    }


    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_carloading);
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window covers the full screen size in pixels.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        window.setAttributes(params);
        TextView textView = findViewById(com.example.insurance.R.id.text);

        animImage = findViewById(com.example.insurance.R.id.iv_fd);
        // "1" selects the vehicle-verification message and "2" the brand-query message; any other
        // value keeps the layout's text.
        switch (type){
            case "1":
                textView.setText("正在验证车辆信息，请稍等");
                break;
            case "2":
                textView.setText("正在查询车辆品牌信息，请稍等");
                break;
        }
    }

    private void startLoadingAnimation() {
        // Each step runs 1000 ms with pixel offsets from the image's layout position: (0,0) to
        // (100,0), diagonally to (0,100), across to (100,100), then diagonally back to (0,0),
        // giving a 4-second cycle.
        final TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 100, 0, 0);//从左上向右移动
        translateAnimation1.setDuration(1000);
        final TranslateAnimation translateAnimation2 = new TranslateAnimation(100, 0, 0, 100);//从右上向左下移动
        translateAnimation2.setDuration(1000);
        final TranslateAnimation translateAnimation3 = new TranslateAnimation(0, 100, 100, 100);//从左下向右移动
        translateAnimation3.setDuration(1000);
        final TranslateAnimation translateAnimation4 = new TranslateAnimation(100, 0, 100, 0);//从右下向左上移动
        translateAnimation4.setDuration(1000);

        // Each listener's onAnimationEnd starts the next step, and the fourth step starts the
        // first again, so the loop continues until the animation is cleared.
        translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getImageView().startAnimation(translateAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getImageView().startAnimation(translateAnimation3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        translateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getImageView().startAnimation(translateAnimation4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        translateAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getImageView().startAnimation(translateAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Each call builds fresh animation objects, so showing the dialog again restarts at the
        // first step.
        animImage.startAnimation(translateAnimation1);
    }

    private ImageView getImageView() {
        return animImage;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Besides registering the listener, stops the image's current step at the moment of this
        // call.
        super.setOnDismissListener(listener);
        animImage.clearAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the image's running step when the dialog stops.
        animImage.clearAnimation();
    }

    @Override
    public void show() {
        super.show();
        // The animation chain starts only after super.show has displayed the dialog.
        startLoadingAnimation();
    }
}
