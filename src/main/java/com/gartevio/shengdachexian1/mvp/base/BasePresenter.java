/*
 * Base for presenters that hold their bound view through a weak reference. onAttachView stores the
 * view and copies it into mView, and onDetachView clears both. isViewActive lets async callbacks
 * check that the view still exists before using it.
 */
package com.gartevio.shengdachexian1.mvp.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends BaseView,CONTRACT> {

    protected WeakReference<T> weakReference;
    protected T mView;

    public abstract CONTRACT getContract();

    /**
     * 界面创建
     *
     * @param view 绑定的界面
     */
    public void onAttachView(T view) {
        weakReference = new WeakReference<>(view);
        mView = getView();
    }

    /**
     * 界面销毁
     */
    public void onDetachView() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
        mView = null;
    }

    /**
     * 判断绑定界面是否存活
     *
     * @return true为存活/false死亡
     */
    protected boolean isViewActive() {
        return weakReference != null && weakReference.get() != null;
    }

    /**
     * Returns null once the reference has been cleared by onDetachView or the view has been
     * collected.
     */
    protected T getView() {
        return isViewActive() ? weakReference.get() : null;
    }
}
