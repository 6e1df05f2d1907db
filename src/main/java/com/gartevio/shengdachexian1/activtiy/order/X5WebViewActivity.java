/*
 * Hosts an X5 web page in a titled screen and answers the page's file-upload requests with a photo
 * taken by the camera or picked from the album. The intent supplies url, title and showShare, and
 * init builds the chrome client, whose open callback shows a photo-source dialog, before loading
 * the page. Each choice requests permissions with code 3 or 4, and permissionSuccess then launches
 * the camera or the Matisse picker. onActivityResult hands the result back: camera shots are first
 * compressed by Luban and then delivered by takePictureFromCamera. The delivery paths answer
 * whichever of the client's uploadFile or uploadFiles callbacks is pending and then set it to
 * null, so each request is answered at most once.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fanneng.android.web.SuperWebX5;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.databinding.ActivityWebviewBinding;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.dialog.DialogShareEWM;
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

public class X5WebViewActivity extends BaseActivity<ActivityWebviewBinding> {


    //普通网页
    protected SuperWebX5 mSuperWebX5;
    /**
     * The "" default is replaced by getStringExtra, which gives null when the intent lacks the
     * extra; the same holds for title.
     */
    private String url = "";
    private boolean showShare;
    private String title = "";
    private DialogShareEWM dialogShareEWM;

    //拍照上传
    private final File mFile = FileUtils.getPolicyFile("photo.jpg");
    /**
     * Shared by every callback below; its uploadFile and uploadFiles fields hold the page's
     * pending chooser callbacks, which this activity answers and then clears.
     */
    private X5WebChromeClient x5WebChromeClient;
    private DialogPhotoSelect dialogPhotoSelect;

    @Override
    protected ActivityWebviewBinding getViewBinding(LayoutInflater inflater) {
        return ActivityWebviewBinding.inflate(inflater);
    }

    @Override
    protected void init() {

        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            showShare = getIntent().getBooleanExtra("showShare", false);
        }

        // With showShare false the share icon is hidden, so the share dialog set up in myEvent
        // cannot be opened.
        if (!showShare) {
            viewBinding.titleWeb.getRightImageView().setVisibility(View.GONE);
        }

        viewBinding.titleWeb.setCenterText(title);
        //加载x5webview 同及配置
        x5WebChromeClient = new X5WebChromeClient(this, new WebViewUploadClickListener() {
            @Override
            public void open() {
                //点击头像选择弹出框
                dialogPhotoSelect = new DialogPhotoSelect(X5WebViewActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_takephoto:
                                // Code 3 asks for camera as well as storage access;
                                // permissionSuccess matches on the same code to start the camera.
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                                dialogPhotoSelect.dismiss();
                                break;
                            case R.id.tv_uploadphoto:
                                // Code 4 leaves out the camera permission because this choice only
                                // opens the album picker.
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4, null);
                                dialogPhotoSelect.dismiss();
                                break;
                        }
                    }
                });
                // Cancelling answers the pending callbacks with null, so the page receives an
                // empty selection instead of waiting. Clearing them keeps a later result from
                // reaching an already answered callback.
                dialogPhotoSelect.setOnChancelClickListener(new DialogPhotoSelect.OnChancelClickListener() {
                    @Override
                    public void chancelClick() {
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
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills the
        // container. The chrome client built above is what opens the photo dialog.
        mSuperWebX5 = SuperWebX5.with(this)
                .setSuperWebParent(viewBinding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebChromeClient(x5WebChromeClient)
                .setSecutityType(SuperWebX5.SecurityType.strict)
                .createSuperWeb()
                .ready()
                .go(url);
        myEvent();
    }

    /**
     * 事件
     */
    private void myEvent() {
        viewBinding.titleWeb.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The share dialog is built on the first tap and reused afterwards. Both share targets
        // send the title and url read from the intent, then close the dialog.
        viewBinding.titleWeb.setOnRightDrableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogShareEWM == null) {
                    dialogShareEWM = new DialogShareEWM(X5WebViewActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.ll_WeChat:
                                    ShareUtil.shareWXUrl(X5WebViewActivity.this, "", title, url);
                                    if (dialogShareEWM != null) {
                                        dialogShareEWM.dismiss();
                                    }
                                    break;
                                case R.id.ll_qq:
                                    ShareUtil.shareQQUrl(X5WebViewActivity.this, "", title, url);
                                    if (dialogShareEWM != null) {
                                        dialogShareEWM.dismiss();
                                    }
                                    break;
                            }
                        }
                    });
                }
                dialogShareEWM.show();
            }
        });


    }


    /**
     * 权限请求通过后拍照或从相册选择
     */
    @Override
    public void permissionSuccess(int permissionCode, Object data) {
        super.permissionSuccess(permissionCode, data);
        // The codes match the requests made from the photo dialog: 3 for the camera and 4 for the
        // album.
        switch (permissionCode) {
            case 3:
                // When the camera cannot be used, takePictureFromCamera(null) answers the pending
                // upload with null so the page is not left waiting.
                if (isCameraCanUse()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write into mFile through a content URI from
                    // FileProvider7. mFile is always the same photo.jpg, so each capture
                    // overwrites the previous one.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(this, mFile));
                    startActivityForResult(intent, Contacts.FROM_ALBUM_CAMERA);
                } else {
                    showTipsCameraDialog();
                    takePictureFromCamera(null);
                }
                break;
            case 4:
                // Only one image may be selected, so one path comes back in onActivityResult under
                // FROM_ALBUM_PHOTO.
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
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("requestCode===", requestCode + "====");
        if (resultCode == RESULT_OK) {
            if (requestCode == Contacts.FROM_ALBUM_CAMERA) {
                // The camera saved into mFile rather than into data, so the path is read from the
                // field. Compression runs asynchronously, and delivery happens in its listener.
                String mFilePath = mFile.getAbsolutePath();
                comparessImage(mFilePath);
            } else if (requestCode == Contacts.FROM_ALBUM_PHOTO) {
                List<String> strings = Matisse.obtainPathResult(data);
                if (strings != null) {
                    // Each callback is set to null after its first use, so even with several paths
                    // only the first would reach the page; maxSelectable(1) keeps it to one.
                    for (String string : strings) {
                        Uri uri = FileProvider7.getUriForFile(this, new File(string));
                        if (x5WebChromeClient.uploadFile != null) {
                            x5WebChromeClient.uploadFile.onReceiveValue(uri);
                            x5WebChromeClient.uploadFile = null;
                        }
                        if (x5WebChromeClient.uploadFiles != null) {
                            x5WebChromeClient.uploadFiles.onReceiveValue(new Uri[]{uri});
                            x5WebChromeClient.uploadFiles = null;
                        }
                    }

                }

            }
        } else if (resultCode == RESULT_CANCELED) {
            //读取失败返回空
            if (x5WebChromeClient.uploadFile != null) {
                // A cancelled camera or picker answers the pending callbacks with null.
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
     * 压缩图片
     */
    private void comparessImage(String filePath) {
        // ignoreBy(100) leaves images under Luban's 100 KB threshold uncompressed, and output goes
        // to the policy directory. onSuccess and onError both end in takePictureFromCamera, so the
        // page is answered either way, with null on error.
        Luban.with(X5WebViewActivity.this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getPolicyPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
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
     * 把压缩后的相机图片回传给H5使用
     */
    private void takePictureFromCamera(File file) {
        // A null or missing file counts as a failure. uploadFile takes a single Uri while
        // uploadFiles takes an array, so the same uri is wrapped for the latter.
        if (file != null && file.exists()) {
            Uri uri = FileProvider7.getUriForFile(this, file);
            if (x5WebChromeClient.uploadFile != null) {
                x5WebChromeClient.uploadFile.onReceiveValue(uri);
                x5WebChromeClient.uploadFile = null;
            }
            if (x5WebChromeClient.uploadFiles != null) {
                x5WebChromeClient.uploadFiles.onReceiveValue(new Uri[]{uri});
                x5WebChromeClient.uploadFiles = null;
            }
        } else {//拍照失败回调空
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

    @Override
    public void onResume() {
        // The web view is resumed and paused along with the activity.
        mSuperWebX5.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mSuperWebX5.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and its cache cleared before the base activity's own teardown
        // runs.
        mSuperWebX5.getWebLifeCycle().onDestroy();
        mSuperWebX5.clearWebCache();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the web layer reports the key as handled, the activity's default handling, such as
        // closing on back, is skipped.
        if (mSuperWebX5.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getTAG() {
        return null;
    }
}
