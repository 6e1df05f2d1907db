/*
 * Shows a document described by a PreviewBuilder read from the fragment arguments, downloading it
 * through SettingViewModel unless a copy already exists in the builder's directory. The observer
 * set up in addLiveDataObserver passes a finished download to showFile. showFile records the file
 * and opens it. PDFs are rendered in the bound WebView through the PDF_JS_URL page, and other
 * types are handed to FileOpen. The title bar's share button shares the stored file, first copying
 * it under the configured share name when one is given.
 */
package com.gartevio.shengdachexian1.fragment.file;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentOfficeBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.nativesharelibrary.Share;
import com.example.nativesharelibrary.utils.FileOpen;
import com.example.ocr_ui.util.PictureThreadUtils;
import com.example.wxsdklibrary.utils.FileUtils;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.vm.SettingViewModel;

import java.io.File;

/**
 * @description: pdf文件预览
 */
public class OfficeReaderFragment extends BaseMvvmFragment<FragmentOfficeBinding, SettingViewModel> implements View.OnClickListener {
    /**
     * Filled from the arguments in onAttach; every later step reads it, and initView does nothing
     * while it is null.
     */
    public PreviewBuilder previewBuilder;
    /**
     * Set only by showFile, so it stays null until a download finishes or a cached copy is found;
     * the share button checks this before sharing.
     */
    public File file;

    public OfficeReaderFragment() {
    }

    /**
     * Passes the builder through the arguments Bundle, so it is restored from there when the
     * fragment is recreated.
     */
    public static OfficeReaderFragment newInstance(PreviewBuilder previewBuilder) {
        OfficeReaderFragment fragment = new OfficeReaderFragment();
        Bundle args = new Bundle();
        args.putParcelable(Contacts.intentPreviewBuilder, previewBuilder);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public FragmentOfficeBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentOfficeBinding.inflate(inflater, container, attachToParent);
    }

    @NonNull
    @Override
    public SettingViewModel createViewModel() {
        return new ViewModelProvider(this).get(SettingViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // A finished download reaches showFile through this observer; the remaining callbacks show
        // messages as toasts and toggle the loading dialog.
        viewModel.getMutableResourceDownLoadLiveData().observe(getViewLifecycleOwner(), file -> showFile(file),
                null,
                T::showToast,
                this::setLoadingDialogVisible);
    }

    public void downloadFile(String url) {
        //获取文件名
        String fileName = url.substring(url.lastIndexOf("/"));
        // The name keeps its leading slash, e.g. ".../docs/a.pdf" gives "/a.pdf", which File still
        // resolves to dir/a.pdf.
        File file = new File(previewBuilder.getDir(), fileName);
        // An existing file of the same name is reused as a cache, so the network is only used the
        // first time.
        if (!file.exists()) {
            L.d("file", "文件不存在");
            viewModel.downloadFile(url, previewBuilder.getDir(), fileName);
        } else {
            L.d("file", "文件存在");
            showFile(file);
        }
    }

    private void showFile(File file) {
        this.file = file;
        openFile(file.getAbsolutePath());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (previewBuilder == null) return;
        if (previewBuilder.isShowTitle()) {
            getViewBinding().titleFileReader.setVisibility(View.VISIBLE);
            getViewBinding().titleFileReader.setOnLeftClickListener(this);
            if (previewBuilder.isShowShare()) {
                getViewBinding().titleFileReader.getRightImageView().setVisibility(View.VISIBLE);
                getViewBinding().titleFileReader.getRightImageView().setOnClickListener(this);
            } else {
                getViewBinding().titleFileReader.getRightImageView().setVisibility(View.GONE);
            }
            getViewBinding().titleFileReader.setCenterText(previewBuilder.getTitle());
        } else {
            getViewBinding().titleFileReader.setVisibility(View.GONE);
        }
        // An empty URL leaves the screen with only the title bar.
        if (!TextUtils.isEmpty(previewBuilder.getFileUrl())) {
            downloadFile(previewBuilder.getFileUrl());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            previewBuilder = args.getParcelable(Contacts.intentPreviewBuilder);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The share button: with no share name the downloaded file is shared as is; otherwise it
        // is copied to dir/shareName+suffix first, e.g. share name "Policy" and suffix ".pdf" give
        // dir/Policy.pdf.
        if (id == R.id.iv_next) {
            if (file == null) {
                T.showToast("当前文件下载失败，请重新进入本页面");
                return;
            }
            if (TextUtils.isEmpty(previewBuilder.getShareFileName())) {
                shareFile(file);
                return;
            }
            String fileSuffix = FileUtils.getFileSuffix(file);
            if (TextUtils.isEmpty(fileSuffix)) {
                // Files without a detectable suffix are assumed to be PDFs so the copy still gets
                // an extension.
                fileSuffix = ".pdf";
            }
            File targetFile = new File(previewBuilder.getDir(), previewBuilder.getShareFileName() + fileSuffix);
            // The copy runs on an IO thread, and the copied file is shared in onSuccess; shareFile
            // ignores a null result.
            PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
                @Override
                public File doInBackground() {
                    return com.example.common.utils.FileUtils.copyFile(file, targetFile);
                }

                @Override
                public void onSuccess(File file) {
                    shareFile(file);
                }
            });
        } else if (id == R.id.rl_back) {
            fallbackStack();
        }
    }

    public final void openFile(String filePath) {
        //判断是否为pdf文件
        if (com.example.common.utils.FileUtils.isPdf(filePath)) {
            getViewBinding().webView.setVisibility(View.VISIBLE);
            configureWebView();
            getViewBinding().webView.loadUrl(Contacts.PDF_JS_URL + filePath);
        } else {
            FileOpen.openFile(requireContext(), new File(filePath));
        }
    }

    public final void shareFile(File file) {
        if (file == null) return;
        Share.builder()
                .setShareType(2)
                .setShareFile(file)
                .setNoInstalled(T::showToast)
                .build().shareForSystem(OfficeReaderFragment.this.getActivity());
    }

    /**
     * 配置WebView
     */
    private void configureWebView() {
        // The PDF viewer page reads the local file through a file URL, which is why file access
        // and file-URL access are enabled while universal access stays off.
        WebSettings webSetting = getViewBinding().webView.getSettings();
        // 不显示水平滚动条
        getViewBinding().webView.setHorizontalScrollBarEnabled(false);
        // 不显示垂直滚动条
        getViewBinding().webView.setVerticalScrollBarEnabled(false);
        // 设置是否支持JavaScript
        webSetting.setJavaScriptEnabled(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 设置内置的缩放工具
        webSetting.setBuiltInZoomControls(true);
        // 关闭webView默认的缩放工具
        webSetting.setDisplayZoomControls(false);
        // 使用布局中的缩放比例
        webSetting.setUseWideViewPort(true);
        // 缩小网页到屏幕的大小
        webSetting.setLoadWithOverviewMode(true);
        // 允许http混合
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置是否允许访问文件
        webSetting.setAllowFileAccess(true);
        //允许通过 file url 加载的 JavaScript 读取其他的本地文件
        webSetting.setAllowFileAccessFromFileURLs(true);
        //不允许通过 file url 加载的 JavaScript 访问其他来源的资源(http,https)
        webSetting.setAllowUniversalAccessFromFileURLs(false);
    }

}
