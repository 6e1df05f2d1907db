/*
 * Shows the web page named by the PreviewBuilder argument in a SuperWebX5 web view, with an
 * optional title bar and share dialog, and answers the page's file-chooser requests with an image.
 * When the page asks for a file, X5WebChromeClient calls open(), which shows a photo dialog. The
 * option picked requests permissions, and permissionSuccess then starts either the Matisse album
 * picker or the camera. onActivityResult hands the picked image, or the camera photo after Luban
 * compression, to the pending uploadFile or uploadFiles callback as a content Uri and clears that
 * callback. Cancels and compression errors answer with null so the page is not left waiting.
 */
package com.gartevio.shengdachexian1.fragment.file;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fanneng.android.web.SuperWebX5;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseFragment;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.databinding.ActivityWebviewBinding;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.dialog.DialogShareEWM;
import com.gartevio.shengdachexian1.event.FragmentBackHandler;
import com.gartevio.shengdachexian1.event.WebViewUploadClickListener;
import com.gartevio.shengdachexian1.matisse.Glide4Engine;
import com.gartevio.shengdachexian1.utils.FileProvider7;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.view.X5WebChromeClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class X5WebViewFragment extends BaseFragment<ActivityWebviewBinding> implements FragmentBackHandler {

    private final String TAG = X5WebViewFragment.class.getSimpleName();
    /**
     * Null until initView runs with a non-null builder, which is why the lifecycle methods and
     * onBackPressed check it first.
     */
    protected SuperWebX5 mSuperWebX5;
    private PreviewBuilder previewBuilder;
    private Activity activity;
    private DialogShareEWM dialogShareEWM;
    private X5WebChromeClient x5WebChromeClient;
    private DialogPhotoSelect dialogPhotoSelect;
    /**
     * Fixed camera output file "photo.jpg", set in init before any chooser request can arrive;
     * each capture overwrites it and onActivityResult reads it back by path.
     */
    private File mFile;

    /**
     * The builder is stored under "previewBuilder", the key onAttach reads back. A fragment made
     * with the bare constructor has no builder, so initView returns early and the view stays
     * empty.
     */
    public static X5WebViewFragment newInstance(PreviewBuilder previewBuilder) {
        X5WebViewFragment fragment = new X5WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("previewBuilder", previewBuilder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; it is used for dialogs, sharing and
        // FileProvider Uris.
        this.activity = (Activity) context;
        if (getArguments() != null) {
            this.previewBuilder = getArguments().getParcelable("previewBuilder");
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected ActivityWebviewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return ActivityWebviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mFile = FileUtils.getPolicyFile("photo.jpg");
        initView();
    }

    private void initView() {
        // With no builder nothing is set up: mSuperWebX5 and x5WebChromeClient both stay null and
        // no page is loaded.
        if (previewBuilder == null) return;
        if (previewBuilder.isShowTitle()) {
            viewBinding.titleWeb.setVisibility(View.VISIBLE);
            // Left and right title clicks both come to this fragment's onClick, which tells them
            // apart by view id.
            viewBinding.titleWeb.setOnLeftClickListener(this);
            if (previewBuilder.isShowShare()) {
                viewBinding.titleWeb.getRightImageView().setVisibility(View.VISIBLE);
                viewBinding.titleWeb.getRightImageView().setOnClickListener(this);
            } else {
                viewBinding.titleWeb.getRightImageView().setVisibility(View.GONE);
            }
            viewBinding.titleWeb.setCenterText(previewBuilder.getTitle());
        } else {
            viewBinding.titleWeb.setVisibility(View.GONE);
        }

        //初始化androidX5的webview
        x5WebChromeClient = new X5WebChromeClient(activity, new WebViewUploadClickListener() {
            @Override
            public void open() {
                dialogPhotoSelect = new DialogPhotoSelect(activity, new View.OnClickListener() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_uploadphoto:
                                // Request code 4 leads to the album picker in permissionSuccess.
                                // Code 3 below also asks for CAMERA and leads to the camera.
                                String[] pPhoto = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                requestPermission(pPhoto, 4, null);
                                dialogPhotoSelect.dismiss();
                                break;
                            case R.id.tv_takephoto:
                                String[] pCameraPhoto = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                requestPermission(pCameraPhoto, 3, null);
                                dialogPhotoSelect.dismiss();
                                break;
                        }
                    }
                });
                dialogPhotoSelect.setOnChancelClickListener(new DialogPhotoSelect.OnChancelClickListener() {
                    @Override
                    public void chancelClick() {
                        // Closing the dialog without a choice answers the page's request with null
                        // and clears it, so a later request can be handled.
                        if (x5WebChromeClient.uploadFile != null) {
                            x5WebChromeClient.uploadFile.onReceiveValue(null);
                            x5WebChromeClient.uploadFile = null;
                        }
                        if (x5WebChromeClient.uploadFiles != null) {
                            x5WebChromeClient.uploadFiles.onReceiveValue(null);
                            x5WebChromeClient.uploadFiles = null;
                        }
                    }
                });
                dialogPhotoSelect.show();
            }
        });
        // The web view fills the container.
        mSuperWebX5 = SuperWebX5.with(this)
                .setSuperWebParent(viewBinding.container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(x5WebChromeClient)
                .setSecurityType(SuperWebX5.SecurityType.strict)
                .createSuperWeb()
                .ready()
                .go(previewBuilder.getFileUrl());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                activity.onBackPressed();
                break;
            case R.id.iv_next:
                // Built once and reused. Its listener reads previewBuilder at click time.
                if (dialogShareEWM == null) {
                    dialogShareEWM = new DialogShareEWM(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.ll_WeChat:
                                    // A null share title is sent as an empty string; the title and
                                    // file URL come straight from the builder.
                                    ShareUtil.shareWXUrl(activity, previewBuilder.getShareTitle() != null ? previewBuilder.getShareTitle() : "", previewBuilder.getTitle(), previewBuilder.getFileUrl());
                                    if (dialogShareEWM != null)
                                        dialogShareEWM.dismiss();
                                    break;
                                case R.id.ll_qq:
                                    ShareUtil.shareQQUrl(activity, previewBuilder.getShareTitle() != null ? previewBuilder.getShareTitle() : "", previewBuilder.getTitle(), previewBuilder.getFileUrl());
                                    if (dialogShareEWM != null)
                                        dialogShareEWM.dismiss();
                                    break;
                            }
                        }
                    });
                }
                dialogShareEWM.show();
                break;

        }
    }

    /**
     * Handles only the codes 4 and 3 set in the photo dialog; any other code reaches only the
     * super call.
     */
    @Override
    public void permissionSuccess(int requestCode, Object objects) {
        super.permissionSuccess(requestCode, objects);
        switch (requestCode) {
            case 4:
                // The picker allows one image, and its result returns to onActivityResult under
                // Contacts.FROM_ALBUM_PHOTO.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .countable(true)
                        .maxSelectable(1)
                        .showSingleMediaType(true)
                        .originalEnable(true)
                        .maxOriginalSize(1)
                        .autoHideToolbarOnSingleTap(true)
                        .imageEngine(new Glide4Engine())
                        .forResult(Contacts.FROM_ALBUM_PHOTO);
                break;
            case 3:
                if (isCameraCanUse()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full image into mFile through a FileProvider Uri, so
                    // the result intent's data is not read for this code.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, mFile));
                    startActivityForResult(intent, Contacts.FROM_ALBUM_CAMERA);
                } else {
                    showTipsCameraDialog();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode===", requestCode + "====");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Contacts.FROM_ALBUM_CAMERA) {
                //拍照
                String filePath = mFile.getAbsolutePath();
                // Compression runs asynchronously, and the page gets its answer later through
                // takePictureFromCamera from the listener.
                comparessImage(filePath);
            } else if (requestCode == Contacts.FROM_ALBUM_PHOTO) {
                // Each path is turned into a content Uri, but each callback is cleared after its
                // first use. With two paths, only the first reaches the page, and the second finds
                // both callbacks null.
                List<String> photos = Matisse.obtainPathResult(data);
                if (photos != null) {
                    for (String path : photos) {
                        File file = new File(path);
                        Uri selectImagePathUri = FileProvider7.getUriForFile(activity, file);
                        //相册
                        if (x5WebChromeClient.uploadFile != null) {
                            x5WebChromeClient.uploadFile.onReceiveValue(selectImagePathUri);
                            x5WebChromeClient.uploadFile = null;
                        }
                        if (x5WebChromeClient.uploadFiles != null) {
                            x5WebChromeClient.uploadFiles.onReceiveValue(new Uri[]{selectImagePathUri});
                            x5WebChromeClient.uploadFiles = null;
                        }
                    }
                }
                // Answers null when no path was delivered, so the chooser is not left pending.
                takePictureFromCamera(null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled picker or camera answers any pending callback with null.
            if (x5WebChromeClient.uploadFile != null) {
                x5WebChromeClient.uploadFile.onReceiveValue(null);
                x5WebChromeClient.uploadFile = null;
            }
            if (x5WebChromeClient.uploadFiles != null) {
                x5WebChromeClient.uploadFiles.onReceiveValue(null);
                x5WebChromeClient.uploadFiles = null;
            }
        }
    }

    /**
     * 照相图片压缩
     */
    private void comparessImage(String filePath) {
        // The compressed copy goes to FileUtils.getPolicyPath(). onSuccess passes that file on;
        // onError passes null, which makes takePictureFromCamera answer null.
        Luban.with(activity).load(filePath).ignoreBy(100).setTargetDir(FileUtils.getPolicyPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // Logs only the original size, for comparison with the size logged on success.
                L.d("onstart:::::", "开始图片大小" + FormatUtil.sizeFormatNum2String(new File(filePath).length()));
            }

            @Override
            public void onSuccess(File file) {
                L.d("onSuccess:::::", "成功后图片大小" + FormatUtil.sizeFormatNum2String(file.length()));
                takePictureFromCamera(file);
            }

            @Override
            public void onError(Throwable e) {
                L.d("onError:::::", e.getMessage());
                takePictureFromCamera(null);
            }
        }).launch();
    }

    /**
     * 拍照后压缩回调
     */
    private void takePictureFromCamera(File file) {
        // A null or missing file answers both callbacks with null. After an album pick the
        // callbacks are already cleared, so that call does nothing.
        if (file == null || !file.exists()) {
            if (x5WebChromeClient.uploadFile != null) {
                x5WebChromeClient.uploadFile.onReceiveValue(null);
                x5WebChromeClient.uploadFile = null;
            }
            if (x5WebChromeClient.uploadFiles != null) {
                x5WebChromeClient.uploadFiles.onReceiveValue(null);
                x5WebChromeClient.uploadFiles = null;
            }
            return;
        }
        // A FileProvider content Uri lets the web view read a file in the app's own storage.
        Uri mUri = FileProvider7.getUriForFile(activity, file);
        // uploadFile takes a single Uri and uploadFiles takes an array, and only the one the
        // client set is non-null. Each is cleared after use, so a repeated answer is a no-op.
        if (x5WebChromeClient.uploadFile != null) {
            x5WebChromeClient.uploadFile.onReceiveValue(mUri);
            x5WebChromeClient.uploadFile = null;
        }
        if (x5WebChromeClient.uploadFiles != null) {
            x5WebChromeClient.uploadFiles.onReceiveValue(new Uri[]{mUri});
            x5WebChromeClient.uploadFiles = null;
        }
    }

    @Override
    public void onResume() {
        // The web view resumes before the fragment's own resume, and in onPause it pauses before
        // super.
        if (mSuperWebX5 != null) mSuperWebX5.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mSuperWebX5 != null) mSuperWebX5.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (mSuperWebX5 != null) {
            // The web cache is cleared while the web view still exists, before its lifecycle
            // destroy.
            mSuperWebX5.clearWebCache();
            mSuperWebX5.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when a web view exists and goes back in its page history, and false
        // otherwise.
        return mSuperWebX5 != null && mSuperWebX5.back();
    }
}
