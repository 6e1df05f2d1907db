/*
 * Shows a file preview screen: the static starter puts a PreviewBuilder into the intent under
 * "previewBuilder", and init reads it back and places one viewer fragment into fl_contain based on
 * its file type. Back-key presses are first offered to BackHandlerHelper.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.fragment.file.OfficeReaderFragment;
import com.gartevio.shengdachexian1.fragment.file.WebViewFragment;
import com.gartevio.shengdachexian1.utils.BackHandlerHelper;

/**
 * 描    述:预览文件
 */


public class PreviewFileActivity extends BaseActivity {
    private PreviewBuilder previewBuilder;

    /**
     * The extra key must match the one read back in init, or init finds no builder and shows
     * nothing.
     */
    public static void startActivity(Context context, PreviewBuilder previewBuilder) {
        Intent intent = new Intent(context, PreviewFileActivity.class);
        intent.putExtra("previewBuilder", previewBuilder);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_previewfile;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            previewBuilder = getIntent().getParcelableExtra("previewBuilder");
        }
        if (previewBuilder == null) {
            return;
        }
        // Type "2" gets the web view fragment and type "1" the office reader fragment; any other
        // value, or an empty type, leaves the container empty.
        if (!TextUtils.isEmpty(previewBuilder.getFileType()) && previewBuilder.getFileType().equals("2")) {
            addFragment(WebViewFragment.newInstance(previewBuilder),false,R.id.fl_contain);
        }
        if (!TextUtils.isEmpty(previewBuilder.getFileType()) && previewBuilder.getFileType().equals("1")) {
            addFragment(OfficeReaderFragment.newInstance(previewBuilder),false,R.id.fl_contain);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackHandlerHelper.handleBackPress(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key is consumed here only when BackHandlerHelper reports it handled; otherwise
        // the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BackHandlerHelper.handleBackPress(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
