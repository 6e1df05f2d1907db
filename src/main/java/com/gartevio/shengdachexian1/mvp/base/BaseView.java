/*
 * Activity base that gets its presenter from ClassTypeHelp.getT with index 0. It attaches itself
 * before the superclass onCreate runs and detaches after the superclass onDestroy. When the
 * presenter is null, both steps are skipped.
 */
package com.gartevio.shengdachexian1.mvp.base;

import android.os.Bundle;

import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.mvp.help.ClassTypeHelp;

public abstract class BaseView<D extends BasePresenter, CONTRACT> extends BaseActivity {
    public abstract CONTRACT getContract();
    protected D mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = (D) ClassTypeHelp.getT(this, 0);
        if (mPresenter!=null){
            mPresenter.onAttachView(this);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter!=null){
            mPresenter.onDetachView();
        }
    }
}
