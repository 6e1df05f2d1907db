/*
 * Shows a document described by a PreviewBuilder from the launching intent, either as a web page
 * or as a downloaded file, with back and agree buttons. init reads the builder, sets the title and
 * picks a path. File type "2" loads the URL straight into the WebView. Any other non-empty type
 * goes through downloadFile, which reuses a copy already on disk or fetches one, and then
 * handleLoad shows PDFs in the WebView through a viewer URL and other files in the FileReaderView.
 * Back presses and the back key are passed to BackHandlerHelper.
 */
package com.gartevio.shengdachexian1.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.example.common.Contacts;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.FileCallBack;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.tbsreader.FileReaderView;
import com.gartevio.shengdachexian1.utils.BackHandlerHelper;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.YHBUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class PreviewFileWithBottonActivity extends BaseActivity implements View.OnClickListener {
    private Button btnBack;
    private Button btnAgree;
    private FileReaderView filereader;
    private WebView webView;
    private TitleBar titleFileReader;
    private final String TAG = PreviewFileWithBottonActivity.class.getSimpleName();

    /**
     * The builder travels as a Parcelable extra under the key "previewBuilder", the same key init
     * reads back, so both must change together.
     */
    public static void startActivity(Context context, PreviewBuilder previewBuilder) {
        Intent intent = new Intent(context, PreviewFileWithBottonActivity.class);
        intent.putExtra("previewBuilder", previewBuilder);
        context.startActivity(intent);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhb;
    }

    @Override
    protected void initViews() {
        // Binds the views in order and fails on the first one missing from the layout
        int viewId = R.id.btn_back;
        if ((btnBack = findViewById(viewId)) != null) {
            viewId = R.id.btn_agree;
            if ((btnAgree = findViewById(viewId)) != null) {
                viewId = R.id.filereader;
                if ((filereader = findViewById(viewId)) != null) {
                    viewId = R.id.webView;
                    if ((webView = findViewById(viewId)) != null) {
                        viewId = R.id.title_fileReader;
                        if ((titleFileReader = findViewById(viewId)) != null) {
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Set only in init from the intent. downloadFile reads its directory, so it must be non-null
     * before any download starts, and init ensures this by returning early when it is null.
     */
    private PreviewBuilder previewBuilder;

    @Override
    protected void init() {
        if (getIntent() != null)
            previewBuilder = getIntent().getParcelableExtra("previewBuilder");
        // With no builder the method returns here, so the title stays unset, nothing loads and
        // myListener is never reached.
        if (previewBuilder == null)
            return;
        titleFileReader.setCenterText(previewBuilder.getTitle());

        // An empty or null file type skips both branches and leaves both views as laid out, but
        // the listeners are still bound below.
        if (!TextUtils.isEmpty(previewBuilder.getFileType())) {
            if (previewBuilder.getFileType().equals("2")) {//地址
                if (!TextUtils.isEmpty(previewBuilder.getFileUrl())) {
                    webView.setVisibility(View.VISIBLE);
                    filereader.setVisibility(View.GONE);
                    // Settings are applied before loadUrl so the first page load already has
                    // JavaScript and zoom configured.
                    initWebView();
                    webView.loadUrl(previewBuilder.getFileUrl());
                }
            } else {//文件流
                if (!TextUtils.isEmpty(previewBuilder.getFileUrl())) {
                    downloadFile(previewBuilder.getFileUrl());
                }
            }
        }
        myListener();
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // Wide viewport plus overview mode lays the page out at its declared width and starts it
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21, hence the version guard; older versions
        // keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // File access is enabled because handleLoad appends a local absolute file path to the
        // viewer URL.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    public void downloadFile(String fileUrl) {
        // The name keeps the leading slash, e.g. ".../docs/a.pdf" gives "/a.pdf"; java.io.File
        // still resolves it under the builder's directory.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
        File file = new File(previewBuilder.getDir(), fileName);
        // Whatever copy already exists under that name is shown without any network request.
        if (file.exists()) {//文件存在，直接显示
            L.d("file", "文件存在");
            downLoadSuccess(file);
        } else {
            L.d("file", "文件不存在");
            OkHttpUtils.get()
                    .url(fileUrl)
                    .build()
                    .execute(new FileCallBack(previewBuilder.getDir(), fileName)
                    {
                        @Override
                        public void onBefore(Request request, int id) {
                            // The wait dialog opens before the request and is closed in both
                            // onError and onResponse.
                            showWaitDialog();
                        }

                        @Override
                        public void inProgress(float progress, long total, long time, long id, int currentPage) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            hideWaitDialog();
                            T.showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            hideWaitDialog();
                            L.e("onResponse :" + response.getAbsolutePath());
                            downLoadSuccess(response);
                        }

                    });
        }

    }

    private void downLoadSuccess(File file) {
        handleLoad(file.getAbsolutePath());
    }

    /**
     * PDFs go to the WebView through Contacts.PDF_JS_URL with the absolute path appended, and
     * every other type is handed to FileReaderView.show. Only one of the two views is visible at a
     * time.
     */
    private void handleLoad(String filePath) {
        if (FileUtils.isPdf(filePath)) {
            webView.setVisibility(View.VISIBLE);
            filereader.setVisibility(View.GONE);
            initWebView();
            webView.loadUrl(Contacts.PDF_JS_URL + filePath);
        } else {//其他格式的文件
            filereader.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            filereader.show(filePath);
        }
    }

    private void myListener() {
        btnBack.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        titleFileReader.setOnLeftClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and BackHandlerHelper is called after it; its
        // result is ignored here.
        super.onBackPressed();
        BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed when BackHandlerHelper reports that it handled the press;
        // otherwise the default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BackHandlerHelper.handleBackPress(this)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // rl_back is matched as well as btn_back, because myListener routes the title bar's left
        // click to this same listener.
        if (id == R.id.btn_back || id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.btn_agree) {
            // Each click on the agree button creates a new YHBUtils for this activity and its tag,
            // then starts it.
            YHBUtils yhbUtils = new YHBUtils(this, getTAG(), true);
            yhbUtils.start();
        }
    }
}
