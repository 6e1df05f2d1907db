/*
 * Lets the user choose front and back ID card photos from the camera or the gallery, shows
 * previews of them, then uploads them in two steps. The type field records which side the next
 * picked image fills. Request codes 2, 3 and 4 route through permissionSuccess to uploading, the
 * camera and the gallery. Uploading first sends both files as multipart data through OkHttp. If
 * the response reports file names, a second request sends the user and the two local file names to
 * the idCardUpload endpoint, and the screen closes on success. The wait dialog opens before step
 * one and is hidden on every ending path of both steps.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.net.response.UploadFileResponse;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.matisse.GlideEngine;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.builder.PostFormMutipartBuilder;
import com.example.okhttp.callback.ObjectCallback;

import okhttp3.Call;

/**
 * @discription 个险上传身份证
 */
public class IdCardUploadActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = IdCardUploadActivity.class.getSimpleName();
    private File mFile;
    private ImageView ivIdCardZheng, ivIdCardZhengSelect, ivIdCardFanSelect, ivIdCardFan;
    private Button btnSubmit;
    private TitleBar titleIdCardUpload;
    private DialogPhotoSelect dialogPhotoSelect;
    /**
     * 1 means the front side and 2 the back; it defaults to the front until a select button is
     * tapped.
     */
    private int type = 1;
    /**
     * Stay null until an image is picked for that side; both must be set before an upload starts.
     */
    private File file_zheng, file_fan;
    /**
     * Rebuilt on each submit with exactly the front then the back file.
     */
    private final List<File> listFile = new ArrayList<>();
    /**
     * Stays "" when the activity starts without an intent.
     */
    private String user = "";

    @Override
    public String getTAG() {
        return TAG;
    }


    @Override
    protected void initViews() {
        //记录当前查找的控件，找不到时报出对应的资源名
        int missingId = R.id.btn_submit;
        // Each nested lookup runs only after the previous one succeeded, so missingId names the
        // first view not found.
        if ((btnSubmit = (Button) findViewById(R.id.btn_submit)) != null) {
            missingId = R.id.iv_idCard_fan;
            if ((ivIdCardFan = (ImageView) findViewById(R.id.iv_idCard_fan)) != null) {
                missingId = R.id.iv_idCard_fan_select;
                if ((ivIdCardFanSelect = (ImageView) findViewById(R.id.iv_idCard_fan_select)) != null) {
                    missingId = R.id.iv_idCard_zheng;
                    if ((ivIdCardZheng = (ImageView) findViewById(R.id.iv_idCard_zheng)) != null) {
                        missingId = R.id.iv_idCard_zheng_select;
                        if ((ivIdCardZhengSelect = (ImageView) findViewById(R.id.iv_idCard_zheng_select)) != null) {
                            missingId = R.id.title_idCardUpload;
                            if ((titleIdCardUpload = (TitleBar) findViewById(R.id.title_idCardUpload)) != null) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        String res = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + res);
    }

    @Override
    protected void init() {

        Intent intent = getIntent();
        if (null != intent) {
            user = StringUtils.trimNull(intent.getStringExtra("user"));
        }

        mFile = FileUtils.getPolicyFile("photo.jpg");
        myEvent();
    }

    private void myEvent() {
        ivIdCardZhengSelect.setOnClickListener(this);
        ivIdCardFanSelect.setOnClickListener(this);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only requests storage permission; the real submit logic runs in
                // permissionSuccess under code 2.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2,
                    null);

            }
        });

        titleIdCardUpload.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The double-tap check is keyed per view id, so the two select buttons are throttled
        // separately.
        if (ButtonUtils.isFastDoubleClick(v.getId())) return;
        int id = v.getId();
        // type is set before the dialog opens, so the photo picked afterwards lands on the side
        // that was tapped.
        if (id == R.id.iv_idCard_zheng_select) {//身份证正面
            type = 1;
        } else if (id == R.id.iv_idCard_fan_select) {//身份证反面
            type = 2;
        }

        // Created once and reused; its item clicks go to myPhotoSelectListener.
        if (null == dialogPhotoSelect) {
            dialogPhotoSelect = new DialogPhotoSelect(this, new myPhotoSelectListener());
        }
        dialogPhotoSelect.show();

    }

    @Override
    public void permissionSuccess(int requestCode, Object data) {
        super.permissionSuccess(requestCode, data);
        if (requestCode == 2) {//上传身份证

            // Both sides are required; with either missing, only a toast is shown and no request
            // is sent.
            if (file_zheng == null || file_fan == null) {
                T.showToast("请上传图片");
                return;
            }

            // Clearing first keeps repeated submits from piling up files.
            listFile.clear();
            listFile.add(file_zheng);
            listFile.add(file_fan);
            // Every outcome of upLoadFile and upLoadFileName hides this dialog again.
            showWaitDialog();

            upLoadFile();

        } else if (requestCode == 3) {//拍照
            if (isCameraCanUse()) {
                // The compressed photo is saved under the policy path and delivered to
                // onResultCallbackListener.
                PictureSelector.create(IdCardUploadActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .isCompress(true)//是否压缩
                    .compressSavePath(FileUtils.getPolicyPath())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(onResultCallbackListener);
            } else {
                showTipsCameraDialog();
            }

        } else if (requestCode == 4) {//上传图库
            // The gallery picker hides its own camera entry, and its result goes to the same
            // callback as the camera's.
            PictureSelector.create(IdCardUploadActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .isCamera(false)
                .isCompress(true)//是否压缩
                .compressSavePath(FileUtils.getPolicyPath())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(onResultCallbackListener);
        }
    }

    /**
     * 设置图片
     *
     * @param filePath 图片路径
     */
    private void setImage(String filePath) {

        // Picking again for the same side replaces the earlier file; any type other than 1 or 2 is
        // ignored.
        if (type == 1) {
            file_zheng = new File(filePath);
            // Decodes the whole file into a bitmap for the preview.
            ivIdCardZheng.setImageBitmap(BitmapFactory.decodeFile(file_zheng.getAbsolutePath()));

        } else if (type == 2) {
            file_fan = new File(filePath);
            ivIdCardFan.setImageBitmap(BitmapFactory.decodeFile(file_fan.getAbsolutePath()));
        }
    }


    /**
     * 第一步上传图片
     */
    public void upLoadFile() {
        // Keys are file names, so two files with the same name leave only one entry.
        Map<String, File> myfiles = new HashMap<>();
        for (File file : listFile) {
            myfiles.put(file.getName(), file);
            L.d("fileName====", file.getName());
        }

        //表单提交字段
        Map myparams = new HashMap<>();

        //获取okhttp
        PostFormMutipartBuilder build = (PostFormMutipartBuilder) OkHttpUtils.postFile().url(ApiConfig.getInstance().ApiUpLoadUrl());
        // Sends no form fields, only the files under the part name "files", tagged with TAG.
        build.params(myparams).files("files", myfiles).tag(TAG).build().execute(new ObjectCallback<UploadFileResponse>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideWaitDialog();
                T.showToast(R.string.volley_error);
            }

            @Override
            public void onResponse(UploadFileResponse uploadFileResponse, int id) {

                // Step two runs only if the response is successful and has non-empty file names.
                // It sends the local file names, not the names returned here.
                if (uploadFileResponse.isSuccess()) {
                    if (!TextUtils.isEmpty(uploadFileResponse.getFileNames())) {
                        upLoadFileName();
                    } else {
                        hideWaitDialog();
                        T.showToast("图片名为空");
                    }
                } else {
                    hideWaitDialog();
                    T.showToast(uploadFileResponse.getDesc());
                }
            }
        });
    }


    /**
     * 第二步上传图片名称
     */
    private void upLoadFileName() {
        //表单提交字段
        Map<String, Object> myparams = new HashMap<>();
        myparams.put("user", user);
        // Uses the names of the local files picked earlier.
        myparams.put("frontSide", file_zheng.getName());
        myparams.put("backSide", file_fan.getName());

        RequestCheckRsaUtil.getInstance().requestIntercept(this,
            Contacts.idCardUpload,
            new NetResponse<APIResponse>() {
                @Override
                public void onSuccessResponse(APIResponse response) {
                    // Hidden before branching, so it closes whether the request succeeds or fails.
                    hideWaitDialog();
                    if (response.isSuccess()) {
                        T.showToast("上传图片成功");
                        // Closing the screen is the only sign of success besides the toast.
                        finish();
                    } else {
                        T.showToast(response.getDesc());
                    }
                }

                @Override
                public void onErrorResponse(String error) {
                    hideWaitDialog();
                    T.showToast(error);

                }
            },
            myparams,
            TAG);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcardupload;
    }

    private class myPhotoSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The dialog is read from the clicked view's tag so it can be dismissed here.
            DialogPhotoSelect dialog = (DialogPhotoSelect) v.getTag();
            if (id == R.id.tv_takephoto) {//拍照
                // The camera path asks for storage and camera permissions under code 3. The dialog
                // is dismissed right away, without waiting for the permission result.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    3,
                    null);
                dialog.dismiss();
            } else if (id == R.id.tv_uploadphoto) {//上传
                // The gallery path needs only storage permissions, under code 4.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    4,
                    null);
                dialog.dismiss();
            }
        }
    }

    /**
     * 图片返回结果
     */
    private final OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {

            if (null != result) {
                for (LocalMedia media : result) {
                    // Only compressed results with a path are used. With several results, each one
                    // calls setImage, so the last one wins for the current side.
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(TAG, "压缩地址::" + media.getCompressPath());
                        // Size in whole kilobytes by integer division, e.g. 2500 bytes logs as 2k.
                        L.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                        setImage(media.getCompressPath());
                    }

                }
            }

        }

        // Cancelling leaves any previously chosen image in place.
        @Override
        public void onCancel() {

        }
    };


}
