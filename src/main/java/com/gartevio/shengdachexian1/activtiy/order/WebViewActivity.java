/*
 * Shows a payment web page in an AgentWeb view and lets the page's file inputs take photos from
 * the camera or gallery. When the page asks for a file, MyWebChromeClient calls open(), which
 * shows a photo-select dialog. The chosen option asks for permissions, permissionSuccess opens
 * PictureSelector, and the compressed result goes through onResultCallbackListener into
 * uploadFile. uploadFile answers the callbacks held in MyWebChromeClient and then clears them.
 * Each navigation passes through three URL checks: a payment link is stopped when the wallet app
 * for it is missing, and a return URL posts a refresh event and closes the screen.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.event.WebViewUploadClickListener;
import com.gartevio.shengdachexian1.matisse.GlideEngine;
import com.example.common.utils.AppInstallUtil;
import com.gartevio.shengdachexian1.utils.FileProvider7;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.MyWebChromeClient;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.List;

public class WebViewActivity extends BaseActivity {
    private final String TAG = WebViewActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private LinearLayout container;
    private TitleBar titleWeb;
    private MyWebChromeClient myWebChromeClient;
    //设置页面默认进去自动加载的页面地址
    private final String url = ApiConfig.getInstance().ApiPay();
    protected AgentWeb mAgentWeb;
    private DialogPhotoSelect dialogPhotoSelect;

    @Override
    protected void initViews() {
        // Fails with the resource name of the first view that is missing from the layout
        int missingId = R.id.container;
        container = (LinearLayout) findViewById(R.id.container);
        if (container != null) {
            // missingId moves forward before each lookup, so whichever findViewById returns null,
            // the variable already holds that view's id.
            missingId = R.id.title_web;
            titleWeb = (TitleBar) findViewById(R.id.title_web);
            if (titleWeb != null) {
                return;
            }
        }
        // Reached only when one of the two lookups returned null; when both views are found, the
        // method returns early.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        titleWeb.setVisibility(View.GONE);
        // Each call to open builds a new dialog and replaces the field, so the click and cancel
        // listeners always refer to the dialog that is showing.
        myWebChromeClient = new MyWebChromeClient(this, new WebViewUploadClickListener() {
            @Override
            public void open() {
                dialogPhotoSelect = new DialogPhotoSelect(WebViewActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_takephoto:
                                // Request codes 3 and 4 choose the camera and gallery branches in
                                // permissionSuccess. The page's callbacks stay pending until the
                                // picker result arrives there.
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                                dialogPhotoSelect.dismiss();
                                break;
                            case R.id.tv_uploadphoto:
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4, null);
                                dialogPhotoSelect.dismiss();
                                break;
                        }
                    }
                });
                // Both kinds of held callback are answered with null and then set to null, so the
                // page's file input is not left waiting and can't be answered twice.
                dialogPhotoSelect.setOnChancelClickListener(new DialogPhotoSelect.OnChancelClickListener() {
                    @Override
                    public void chancelClick() {
                        if (myWebChromeClient.uploadFile != null) {
                            myWebChromeClient.uploadFile.onReceiveValue(null);
                            myWebChromeClient.uploadFile = null;
                        }
                        if (myWebChromeClient.uploadFiles != null) {
                            myWebChromeClient.uploadFiles.onReceiveValue(null);
                            myWebChromeClient.uploadFiles = null;
                        }
                    }
                });
                dialogPhotoSelect.show();
            }
        });
        // AgentWeb debug output is switched on only when the app is built as debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
        // The web view is attached to container, and -1 for both sizes is MATCH_PARENT.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // Any SSL error cancels the load rather than going on.
                        sslErrorHandler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            url = request.getUrl().toString();
                        } else {
                            url = request.toString();
                        }
                        L.d("url", url);

                        // The checks run in this order: Alipay, WeChat, then the return URL. The
                        // first one that returns true uses up the navigation, and if none does,
                        // the default handling loads the URL.
                        if (payZFBInterceptorWithUrl(url)) {
                            return true;
                        }
                        if (payWXInterceptorWithUrl(url)) {
                            return true;
                        }
                        if (finishInterceptor(url)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setWebChromeClient(myWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Returns true only for a non-empty URL containing "alipay" while the Alipay package is not
     * installed, after showing a toast. With the app installed, the URL falls through to the next
     * check.
     */
    private boolean payZFBInterceptorWithUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("alipay")) {
            if (!AppInstallUtil.appIsInstalled("com.eg.android.AlipayGphone")) {
                T.showToast("检测到您未安装支付宝APP，请先下载安装后继续使用支付宝支付");
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the Alipay check, keyed on "tenpay" and the WeChat package.
     */
    private boolean payWXInterceptorWithUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("tenpay")) {
            if (!AppInstallUtil.appIsInstalled("com.tencent.mm")) {
                T.showToast("检测到您未安装微信APP，请先下载安装后继续使用微信支付");
                return true;
            }
        }
        return false;
    }

    private boolean finishInterceptor(String url) {
        // A URL ending in this path means the flow is done. The refresh event is posted before
        // leaving so its listeners can reload state, and onBackPressed then also clears the web
        // cache.
        if (url.endsWith("/ssdl/cx/app/return")) {
            LiveEventBus.get()
                    .with(Contacts.EVENT_SLZSTATUS, RefreshEvent.class)
                    .post(new RefreshEvent("SET"));
            onBackPressed();
            return true;
        }
        return false;
    }

    private final File mFile = FileUtils.getPolicyFile("photo.jpg");
    private final OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Only compressed images with a non-empty compressed path are forwarded. If none
            // qualifies, the pending callbacks are answered with null. With several results, only the first
            // reaches the page, because uploadFile clears the callbacks after the first answer.
            if (result != null) {
                for (LocalMedia media : result) {
                    if (media.isCompressed()) {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            String compressPath = media.getCompressPath();
                            L.i(TAG, "压缩地址::" + compressPath);
                            // Integer division gives whole kilobytes, for example 1536000 bytes
                            // gives 1500.
                            long length = new File(compressPath).length() / 1024;
                            L.i(TAG, "压缩后文件大小::" + length + "k");
                            File file = new File(compressPath);
                            uploadFile(file);
                        }
                    }
                }
            }
            uploadFile(null);
        }

        @Override
        public void onCancel() {
            // A cancelled picker still answers the page with null, so the file input can be used
            // again.
            uploadFile(null);
        }
    };

    @Override
    public void permissionSuccess(int requestCode, Object status) {
        // Called once the requested permissions are granted; the request code set in the dialog
        // click picks the picker.
        super.permissionSuccess(requestCode, status);
        switch (requestCode) {
            case 3:
                // When the camera can't be used, a tip dialog is shown and the page gets a null
                // answer instead of waiting.
                if (isCameraCanUse()) {
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .isCompress(true)//开启压缩
                            .compressSavePath(FileUtils.getPolicyPath())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(onResultCallbackListener);
                } else {
                    showTipsCameraDialog();
                    uploadFile(null);
                }
                break;
            case 4:
                // The gallery allows one image, has no camera entry, and compresses into the same
                // policy path as the camera branch, so the result listener handles both the same
                // way.
                PictureSelector.create(WebViewActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)//单个图片模式
                        .isWeChatStyle(true)//微信风格样式
                        .isCamera(false)//是否开启相机
                        .isCompress(true)//开启压缩
                        .compressSavePath(FileUtils.getPolicyPath())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(onResultCallbackListener);
                break;
        }
    }

    /**
     * Answers whichever callback is pending, the single-Uri one or the Uri-array one, and nulls
     * each after use. A null or missing file answers both with null.
     */
    private void uploadFile(File file) {
        if (file != null && file.exists()) {
            // FileProvider7 turns the file into a Uri the web view can be given.
            Uri uri = FileProvider7.getUriForFile(WebViewActivity.this, file);
            if (myWebChromeClient.uploadFile != null) {
                myWebChromeClient.uploadFile.onReceiveValue(uri);
                myWebChromeClient.uploadFile = null;
            }
            if (myWebChromeClient.uploadFiles != null) {
                // The multi-file callback gets a one-element array holding the same Uri.
                myWebChromeClient.uploadFiles.onReceiveValue(new Uri[]{uri});
                myWebChromeClient.uploadFiles = null;
            }
        } else {
            if (myWebChromeClient.uploadFile != null) {
                myWebChromeClient.uploadFile.onReceiveValue(null);
                myWebChromeClient.uploadFile = null;
            }
            if (myWebChromeClient.uploadFiles != null) {
                myWebChromeClient.uploadFiles.onReceiveValue(null);
                myWebChromeClient.uploadFiles = null;
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses the web view's activity along with the activity itself.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view before the activity is destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    /**
     * @return true 不触发下一个浏览器动作
     * false 触发下一个浏览器动作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first; for back this can step back through the page history.
        // Only when it does not take the key does the activity's default run, which for back
        // closes the screen.
        if (mAgentWeb.getIEventHandler().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first and the web cache is cleared after. finishInterceptor relies
        // on this path too, so the return URL also clears the cache.
        super.onBackPressed();
        mAgentWeb.clearWebCache();
    }

    @Override
    public void setTranslucentStatus() {
        //透明状态栏
        StatusBarUtil.setTransparentForWindow(this);
    }

}
