/*
 * Hosts an AgentWeb browser inside the bound container and loads the URL from the PreviewBuilder
 * read in onAttach. The title bar can open a share dialog that sends the page URL to WeChat, QQ or
 * other apps with the isSdcxAPP=1 parameter removed. When the page asks for a file,
 * MyWebChromeClient calls showPhotoSelect. The camera or album result then flows through
 * resultListener and deliverChosenFile to deliverUploadResult, which answers the chooser callbacks
 * held by chromeClient. Back presses navigate the web history first, and pause, resume and destroy
 * are forwarded to AgentWeb.
 */
package com.gartevio.shengdachexian1.fragment.file;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.L;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityWebviewBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.dialog.DialogShareEWM;
import com.gartevio.shengdachexian1.utils.FileProvider7;
import com.gartevio.shengdachexian1.utils.ImageUtil;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.view.MyWebChromeClient;

import java.io.File;
import java.util.ArrayList;

/**
 * @description: 在线文件预览
 */
public class WebViewFragment extends BaseMvvmFragment<ActivityWebviewBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    public PreviewBuilder previewBuilder;
    /**
     * Used as the log tag for the compression messages in resultListener.
     */
    public final String tag = WebViewFragment.class.getSimpleName();
    public AgentWeb agentWeb;
    /**
     * Holds the page's pending file-chooser callbacks, uploadFile and uploadFiles, which
     * deliverUploadResult answers and clears.
     */
    public MyWebChromeClient chromeClient;
    /**
     * Created on the first share tap and reused for later taps.
     */
    public DialogShareEWM shareDialog;

    public WebViewFragment() {
    }

    public static WebViewFragment newInstance(PreviewBuilder previewBuilder) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(Contacts.intentPreviewBuilder, previewBuilder);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public ActivityWebviewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return ActivityWebviewBinding.inflate(inflater, container, attachToParent);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (previewBuilder == null) return;
        if (previewBuilder.isShowTitle()) {
            getViewBinding().titleWeb.setVisibility(View.VISIBLE);
            getViewBinding().titleWeb.setOnLeftClickListener(this);
            if (previewBuilder.isShowShare()) {
                getViewBinding().titleWeb.getRightImageView().setVisibility(View.VISIBLE);
                getViewBinding().titleWeb.getRightImageView().setOnClickListener(this);
            } else {
                getViewBinding().titleWeb.getRightImageView().setVisibility(View.GONE);
            }
            getViewBinding().titleWeb.setCenterText(previewBuilder.getTitle());
        } else {
            getViewBinding().titleWeb.setVisibility(View.GONE);
        }
        // The chooser client must exist before any upload result is delivered, because
        // deliverUploadResult reads its callback fields without a null check.
        chromeClient = new MyWebChromeClient(requireActivity(), this::showPhotoSelect);
        // The web view fills the container in both directions.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getViewBinding().container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书校验失败时不继续加载
                        handler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Logs every navigation request and leaves the decision to AgentWeb's
                        // default handling.
                        L.d("url", request.getUrl().toString());
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setWebChromeClient(chromeClient)
                .createAgentWeb()
                .ready()
                .go(previewBuilder.getFileUrl());
        //使用宽视口
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        //缩小网页到屏幕的大小
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        //取消拖拉过度效果
        agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        //取消滚动条
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null)
            previewBuilder = arguments.getParcelable(Contacts.intentPreviewBuilder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_next) {
            if (shareDialog == null)
                shareDialog = new DialogShareEWM(requireActivity(), this::onShareClick);
            shareDialog.show();
        } else if (id == R.id.rl_back) {
            fallbackStack();
        }
    }

    private void onShareClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_WeChat) {//分享微信
            // A null share title becomes an empty string, and the shared link has the in-app
            // marker parameter removed.
            ShareUtil.shareWXUrl(requireActivity(),
                    previewBuilder.getShareTitle() != null ? previewBuilder.getShareTitle() : "",
                    previewBuilder.getTitle(),
                    stripSdcxParam(previewBuilder.getFileUrl()));
            if (shareDialog != null) shareDialog.dismiss();
        } else if (id == R.id.ll_qq) {//分享QQ
            ShareUtil.shareQQUrl(requireActivity(),
                    previewBuilder.getShareTitle() != null ? previewBuilder.getShareTitle() : "",
                    previewBuilder.getTitle(),
                    stripSdcxParam(previewBuilder.getFileUrl()));
            if (shareDialog != null) shareDialog.dismiss();
        } else if (id == R.id.ll_more) {//更多分享方式
            // Sends only the cleaned URL, without the title texts used for WeChat and QQ.
            ShareUtil.nativeShareMessageMore(requireActivity(), stripSdcxParam(previewBuilder.getFileUrl()));
            if (shareDialog != null) shareDialog.dismiss();
        }
    }

    /**
     * Order matters: "&isSdcxAPP=1" goes first so a middle or last parameter takes its leading
     * ampersand, e.g. "p?a=1&isSdcxAPP=1&b=2" becomes "p?a=1&b=2". Then a leading parameter takes
     * its trailing ampersand, e.g. "p?isSdcxAPP=1&b=2" becomes "p?b=2". A lone one leaves "p?".
     * Null or empty input gives "".
     */
    public final String stripSdcxParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("&isSdcxAPP=1", "")
                .replace("isSdcxAPP=1&", "")
                .replace("isSdcxAPP=1", "");
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // True only when AgentWeb consumed the press by going back in the page history; false when
        // there is no history or no AgentWeb.
        return agentWeb != null && agentWeb.back();
    }

    @Override
    public void onDestroy() {
        // Clears the web cache and destroys the browser, but only when initView got far enough to
        // create it.
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the web view along with the fragment.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    /**
     * Delivering null tells the page the choice was cancelled, so its chooser is not left waiting.
     */
    public final void cancelPhotoSelect() {
        deliverUploadResult(null);
    }

    public DialogPhotoSelect photoSelectDialog;

    /**
     * A new dialog is built on every request; the field keeps the latest one so onPhotoOptionClick
     * can dismiss it.
     */
    public final void showPhotoSelect() {
        photoSelectDialog = new DialogPhotoSelect(requireActivity(), this::onPhotoOptionClick);
        photoSelectDialog.setOnChancelClickListener(this::cancelPhotoSelect);
        photoSelectDialog.show();
    }

    private void onPhotoOptionClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_takephoto) {
            //拍照上传
            ImageUtil.getInstance().openCamera(this, resultListener);
            photoSelectDialog.dismiss();
        } else if (id == R.id.tv_uploadphoto) {
            //从相册中选取
            ImageUtil.getInstance().openAlbum(this, false, false, resultListener);
            photoSelectDialog.dismiss();
        }
    }

    //回调监听
    public final OnResultCallbackListener resultListener =
            new OnResultCallbackListener() {
                @Override
                public void onResult(ArrayList result) {

                    // Only compressed items with a compress path are delivered.
                    // deliverUploadResult clears the callbacks after the first delivery, so only
                    // the first such file reaches the page. If no item qualifies, null is
                    // delivered so the chooser is not left pending.
                    if (result != null) {
                        // Items are checked in order, so the first compressed item with a path is
                        // the one delivered.
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media = (LocalMedia) result.get(i);
                            if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                                L.i(tag, "压缩地址::" + media.getCompressPath());
                                // Size in whole kilobytes by integer division, e.g. 1,536,000
                                // bytes logs "1500k".
                                L.i(tag, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                                File file = new File(media.getCompressPath());
                                //回调本地文件路径
                                deliverChosenFile(file);
                            }
                        }
                    }
                    // If a file was already delivered, the callbacks are already null and this
                    // does nothing; otherwise it releases the chooser.
                    deliverUploadResult(null);
                }

                @Override
                public void onCancel() {
                    // A cancelled picker also answers with null.
                    deliverUploadResult(null);
                }
            };

    private void deliverChosenFile(File file) {
        if (file != null && file.exists()) {
            // The file is exposed through a content Uri from FileProvider7; a missing or null file
            // is reported as null instead.
            Uri uri = FileProvider7.getUriForFile(requireActivity(), file);
            deliverUploadResult(uri);
        } else {
            deliverUploadResult(null);
        }
    }

    private void deliverUploadResult(Uri uri) {
        // Each callback is invoked at most once and then cleared, so later deliveries cannot
        // answer the same chooser twice.
        if (chromeClient.uploadFile != null) {
            chromeClient.uploadFile.onReceiveValue(uri);
            chromeClient.uploadFile = null;
        }
        if (chromeClient.uploadFiles != null) {
            // The multi-file callback gets a one-element array, and a null Uri stays null to
            // signal no selection.
            chromeClient.uploadFiles.onReceiveValue(uri == null ? null : new Uri[]{uri});
            chromeClient.uploadFiles = null;
        }
    }
}
