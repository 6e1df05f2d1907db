/*
 * Detects the soft keyboard opening and closing by watching the Activity window's visible height
 * on each global layout pass. The first pass stores that height as a baseline. Later changes
 * larger than 200 pixels are reported as a show (height shrank) or a hide (height grew), with the
 * difference as the height, and become the new baseline. Smaller changes are ignored.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * @Description: 键盘监听
 */
public class EPSoftKeyBoardListener {

    //软键盘的弹起与隐藏，界面会被挤压，layout大小会改变。Window中的View的DecorView的大小也会随之改变。
    public final View decorView;

    //界面显示区域高度
    public int keyBoardHeight;

    /**
     * May be null; changes are still tracked, just not reported.
     */
    public OnSoftKeyBoardChangeListener keyBoardChangeListener;

    /**
     * The instance is not stored, but the layout listener registered on the decor view keeps it
     * reachable for as long as the view tree lives.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        EPSoftKeyBoardListener softKeyBoardListener = new EPSoftKeyBoardListener(activity);
        softKeyBoardListener.setKeyBoardChangeListener(listener);
    }

    public EPSoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                //判断窗口可见区域大小,如果窗口挡住了显示的内容高度，则认为软键盘弹出
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取可视区域的高度
                int screenHeight = r.height();
                //首次布局时记录可视区域高度
                if (keyBoardHeight == 0 ) {
                    // Zero serves as "no baseline yet", so the first pass only records the height
                    // and reports nothing.
                    keyBoardHeight = screenHeight;
                    return;
                }
                if (keyBoardHeight != screenHeight) {
                    // Example: baseline 2000 and visible 1200 gives keyBoardShow(800), and the
                    // baseline becomes 1200. A later return to 2000 gives keyBoardHide(800).
                    // Changes of 200 or less leave the baseline unchanged.
                    if (keyBoardHeight - screenHeight > 200){
                        if (keyBoardChangeListener != null)
                            keyBoardChangeListener.keyBoardShow(keyBoardHeight - screenHeight);
                        keyBoardHeight = screenHeight;
                        return;
                    }

                    if (screenHeight - keyBoardHeight > 200){
                        if (keyBoardChangeListener != null)
                            keyBoardChangeListener.keyBoardHide(screenHeight - keyBoardHeight);
                        keyBoardHeight = screenHeight;
                    }
                }
            }
        });
    }

    public final void setKeyBoardChangeListener(OnSoftKeyBoardChangeListener keyBoardChangeListener) {
        this.keyBoardChangeListener = keyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener{
        //弹出
        void keyBoardShow(int height);

        //隐藏
        void keyBoardHide(int height);
    }

}
