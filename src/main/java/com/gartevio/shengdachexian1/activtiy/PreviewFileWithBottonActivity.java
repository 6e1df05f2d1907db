/*
 * Previews a file above back and agree buttons. init reads the PreviewBuilder from the intent and
 * sets the title. It then either loads a type "2" link straight into the WebView or downloads the
 * file into the builder's directory, reusing a copy already there. A local file is shown through a
 * PDF viewer page in the WebView when it is a PDF and through FileReaderView otherwise, with the
 * other view hidden. init and the listeners rely on the views bound in initViews.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.tbsreader.FileReaderView;
import com.gartevio.shengdachexian1.utils.BackHandlerHelper;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.YHBUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;

import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.FileCallBack;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 描    述:预览文件
 */

public class PreviewFileWithBottonActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Returned by getTAG, which onClick also passes to YHBUtils when the agree button is pressed.
     */
    private final String TAG = PreviewFileWithBottonActivity.class.getSimpleName();

    private PreviewBuilder previewBuilder;
    private Button btnBack;
    private Button btnAgree;
    private FileReaderView filereader;
    private WebView webView;
    private TitleBar titleFileReader;

    public static void startActivity(Context context, PreviewBuilder previewBuilder) {
        Intent intent = new Intent(context, PreviewFileWithBottonActivity.class);
        intent.putExtra("previewBuilder", previewBuilder);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhb;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // missingId is moved ahead before each lookup, so when a view is absent the exception
        // names the first absent ID; if all five are found the method returns early.
        int missingId = R.id.btn_back;
        if ((btnBack = findViewById(R.id.btn_back)) != null) {
            missingId = R.id.btn_agree;
            if ((btnAgree = findViewById(R.id.btn_agree)) != null) {
                missingId = R.id.filereader;
                if ((filereader = findViewById(R.id.filereader)) != null) {
                    missingId = R.id.webView;
                    if ((webView = findViewById(R.id.webView)) != null) {
                        missingId = R.id.title_fileReader;
                        if ((titleFileReader = findViewById(R.id.title_fileReader)) != null) {
                            return;
                        }
                    }
                }
            }
        }
        // 缺少必需的控件时抛出异常
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            previewBuilder = getIntent().getParcelableExtra("previewBuilder");
        }
        if (previewBuilder == null) {
            return;
        }

        titleFileReader.setCenterText(previewBuilder.getTitle());
        // Type "2" is treated as a link and shown directly; any other non-empty type with a URL is
        // downloaded first; an empty type or empty URL loads nothing.
        if (!TextUtils.isEmpty(previewBuilder.getFileType())) {
            if (previewBuilder.getFileType().equals("2")) {//链接无需下载，直接预览
                if (!TextUtils.isEmpty(previewBuilder.getFileUrl())) {
                    webView.setVisibility(View.VISIBLE);
                    filereader.setVisibility(View.GONE);
                    initWebView();
                    webView.loadUrl(previewBuilder.getFileUrl());
                }
            } else if (!TextUtils.isEmpty(previewBuilder.getFileUrl())) {
                downloadFile(previewBuilder.getFileUrl());
            }
        }

        // Listeners are attached only after a builder was found, because the early return above
        // skips this call.
        myListener();

    }

    /**
     * Called from both the link branch and the PDF branch, so the WebView gets the same settings
     * each time it is shown: JavaScript on, zoom by gesture without buttons, and pages fitted to
     * the screen width.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 隐藏水平和垂直滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // 允许脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放装置
        webSettings.setDisplayZoomControls(false); // 禁用缩放按钮
        webSettings.setUseWideViewPort(true);// 打开页面时， 自适应屏幕

        webSettings.setLoadWithOverviewMode(true);// 打开页面时， 自适应屏幕

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小

        if (Build.VERSION.SDK_INT >= 21) {
            ////   5.0以上开启混合模式加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // File URLs may load and read other file URLs, but universal access from file URLs stays
        // disabled.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 下载文件跳转
     *
     * @param url 文件地址
     */
    public void downloadFile(String url) {
        //------------------------先判断文件是否存在,如果存在直接走下载成功就好----------------------
        final String fileName = url.substring(url.lastIndexOf("/"));
        // fileName runs from the last slash on and keeps that slash, e.g. ".../docs/a.pdf" gives
        // "/a.pdf"; the same name is used both to look up a cached copy in the builder's directory
        // and to save the download, so a second preview of the same URL skips the network.
        File file = new File(previewBuilder.getDir(), fileName);
        if (file.exists()) {
            //------------------------下载成功处理-------------------------------
            L.d("file", "文件存在");
            downLoadSuccess(file);
        } else {
            //------------------------开始下载-------------------------------
            L.d("file", "文件不存在");
            // The wait dialog is shown before the request and hidden on both error and success; on
            // error only the exception message is toasted and nothing is previewed.
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(previewBuilder.getDir(), fileName) {
                @Override
                public void onBefore(Request request, int id) {
                    showWaitDialog();
                }

                @Override
                public void inProgress(float progress, long diffSize, long current, long total, int id) {
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    hideWaitDialog();
                    T.showToast(e.getMessage());
                }

                @Override
                public void onResponse(File file, int id) {
                    hideWaitDialog();
                    L.e("onResponse :" + file.getAbsolutePath());
                    downLoadSuccess(file);
                }
            });
        }
    }

    /**
     * 下载成功
     *
     * @param file
     */
    private void downLoadSuccess(File file) {
        //------------------------预览文件--------------------------
        handleLoad(file.getAbsolutePath());
    }

    private void handleLoad(String path) {
        // For a PDF the local absolute path is appended to Contacts.PDF_JS_URL and loaded in the
        // WebView; every other file goes to FileReaderView.show with the same path.
        if (FileUtils.isPdf(path)) { //如果是PDF则使用pdf.js模块打开
            webView.setVisibility(View.VISIBLE);
            filereader.setVisibility(View.GONE);
            initWebView();
            webView.loadUrl(Contacts.PDF_JS_URL + path);
        } else {//其他文件使用FileReaderView打开
            filereader.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            filereader.show(path);
        }
    }


    private void myListener() {
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        titleFileReader.setOnLeftClickListener(this);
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

    @Override
    public void onClick(View view) {
        // Both btn_back and rl_back route to onBackPressed, while btn_agree starts a YHBUtils
        // built from this activity, its TAG and true.
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_agree:
                new YHBUtils(PreviewFileWithBottonActivity.this, getTAG(), true).start();
                break;
        }
    }
}
