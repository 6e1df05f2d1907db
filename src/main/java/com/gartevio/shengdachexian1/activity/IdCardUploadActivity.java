/*
 * Collects the front and back photos of an ID card and uploads them in two requests. A tap on
 * either select area records the side in zhengFan and opens the photo dialog. The camera or album
 * result is then shown in that side's ImageView and kept as a File. Submit needs both files and
 * uploads them under the "files" key. After the upload succeeds with non-empty file names, the
 * user string from the intent and both local file names go to upLoadIdCardFileName, and success of
 * that call finishes the activity.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.utils.L;
import com.example.common.utils.SafeClickListener;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityIdcarduploadBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.net.response.UploadFileResponse;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ImageUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能描述: 被保人身份证上传界面
 */
@Deprecated
public class IdCardUploadActivity extends BaseMvvmActivity<ActivityIdcarduploadBinding, OrderViewModel> implements View.OnClickListener {
    public final String logTag = IdCardUploadActivity.class.getSimpleName();
    /**
     * 图片路径
     */
    public File imageFileZheng;
    /**
     * Both side files stay null until an image is chosen for that side. submitImages checks both
     * before uploading, and requestIdCardUpload reads their names.
     */
    public File imageFileFan;
    /**
     * 图片选择对话框:　拍照　相册
     */
    public DialogPhotoSelect photoSelectDialog;
    /**
     * 正反面标志: 1,2
     */
    public int zhengFan = 1;
    /**
     * 图片文件
     */
    public final List<File> files = new ArrayList<>();
    /**
     * 用户信息
     */
    public String userInfo = "";

    /**
     * The file-upload observer has no loading callback, so upLoadFile shows the dialog by hand and
     * this handler hides it again on error.
     */
    private void onUploadError(ApiException result) {
        com.example.common.utils.T.showToast(result);
        setLoadingDialogVisible(false);
    }

    @Override
    public void addLiveDataObserver() {
        // Chained requests: the file upload's success triggers the ID-card request, whose observer
        // sends a loading flag to onLoadingChanged.
        viewModel.getUploadFileResponseMutableResourceLiveData().observe(this,
                result -> onFileUploaded(result),
                e -> onUploadError(e),
                null);

        viewModel.getIdCardUploadResponseMutableResourceLiveData().observe(this,
                result -> onIdCardUploaded(result),
                com.example.common.utils.T::showToast,
                isLoading -> onLoadingChanged(isLoading));
    }

    public final void onIdCardUploaded(APIResponse result) {
        if (result.isSuccess()) {
            com.example.common.utils.T.showToast("上传图片成功");
            IdCardUploadActivity.this.finish();
        } else {
            com.example.common.utils.T.showToast(result.getDesc());
        }
    }

    /**
     * The returned file names are only checked for emptiness. The follow-up request sends the
     * local file names instead. On the success path the loading dialog stays up until
     * onLoadingChanged sees the second request finish.
     */
    public final void onFileUploaded(UploadFileResponse result) {
        if (result.isSuccess()) {
            if (!TextUtils.isEmpty(result.getFileNames())) {
                requestIdCardUpload();
            } else {
                hideWaitDialog();
                com.example.common.utils.T.showToast("图片名为空");
            }

        } else {
            hideWaitDialog();
            com.example.common.utils.T.showToast(result.getDesc());
        }
    }

    /**
     * Only false is acted on. upLoadFile already showed the dialog, so a true value needs no
     * action.
     */
    public final void onLoadingChanged(Boolean isLoading) {
        if (!isLoading) {
            setLoadingDialogVisible(false);
        }
    }

    public final void onBackClick(View v) {
        IdCardUploadActivity.this.finish();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // userInfo stays "" when the activity has no intent.
            userInfo = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentUser));
        }
        initClickListeners();
    }

    private void initClickListeners() {
        viewBinding.ivIdCardZhengSelect.setOnClickListener(this);
        viewBinding.ivIdCardFanSelect.setOnClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //上传文件
                submitImages();
            }
        });
        viewBinding.titleIdCardUpload.setOnLeftClickListener(view -> onBackClick(view));
    }

    /**
     * 上传文件
     */
    private void submitImages() {
        // The list is cleared first so repeated submits send exactly the two current files, front
        // then back, and not an accumulated list.
        if (null != imageFileZheng && null != imageFileFan) {
            //上传文件
            files.clear();
            files.add(imageFileZheng);
            files.add(imageFileFan);
            upLoadFile();
        } else {
            com.example.common.utils.T.showToast("请上传图片");
        }
    }

    /**
     * 照片选择后的结果回调
     */
    public final OnResultCallbackListener<LocalMedia> resultCallback = new OnResultCallbackListener<LocalMedia>() {
        // Only compressed results with a compress path are used. If several come back, each is
        // shown on the same side in turn, so the last one wins.
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (null != result) {
                for (LocalMedia media : result) {
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        //压缩后的文件地址
                        L.i(logTag, "压缩地址::" + media.getCompressPath());
                        File file = new File(media.getCompressPath());
                        // Integer division gives whole kilobytes; for example, 153600 bytes logs
                        // "150k".
                        L.i(logTag, "压缩后文件大小::" + file.length() / 1024 + "k");

                        showSelectedImage(media.getCompressPath());
                    }
                }
            }
        }

        @Override
        public void onCancel() {
            // 取消
        }
    };

    public final void showSelectedImage(String path) {
        // zhengFan 1 means front and 2 means back. Other values store and show nothing.
        if (zhengFan == 1) {
            imageFileZheng = new File(path);
            // Decodes at full resolution. If the file cannot be decoded, decodeFile returns null
            // and the image view is cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(imageFileZheng.getAbsolutePath());
            viewBinding.ivIdCardZheng.setImageBitmap(bitmap);
        } else if (zhengFan == 2) {
            imageFileFan = new File(path);
            Bitmap bitmap = BitmapFactory.decodeFile(imageFileFan.getAbsolutePath());
            viewBinding.ivIdCardFan.setImageBitmap(bitmap);
        }
    }

    public final void requestIdCardUpload() {
        viewModel.upLoadIdCardFileName(userInfo, imageFileZheng.getName(), imageFileFan.getName());
    }

    @Override
    public void onClick(View v) {
        // The side is set before the dialog opens, so the later callback from resultCallback knows
        // which slot to fill. The dialog is created on the first tap and reused after that.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() == R.id.iv_idCard_zheng_select) {
                zhengFan = 1;
            } else if (v.getId() == R.id.iv_idCard_fan_select) {
                zhengFan = 2;
            }
            if (null == photoSelectDialog) {
                photoSelectDialog = new DialogPhotoSelect(this, new PhotoSelectClickListener());
            }
            photoSelectDialog.show();

        }
    }

    /**
     * 拍照或者相册
     */
    public class PhotoSelectClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The tapped button carries its dialog as the view tag, so it can be dismissed after
            // the camera or album is opened.
            Dialog dialog = (DialogPhotoSelect) view.getTag();
            int btnId = view.getId();
            if (btnId == R.id.tv_takephoto) {
                ImageUtil.getInstance().openCamera(IdCardUploadActivity.this, resultCallback);
                dialog.dismiss();
            } else if (btnId == R.id.tv_uploadphoto) {
                ImageUtil.getInstance().openAlbum(IdCardUploadActivity.this, false, false, resultCallback);
                dialog.dismiss();
            }
        }
    }


    /**
     * 上传文件
     */
    public void upLoadFile() {
        // The dialog is shown here because the upload observer registers no loading callback. The
        // map's "files" entry holds both images in front-then-back order.
        setLoadingDialogVisible(true);
        Map<String, List<File>> params = new HashMap<>();
        params.put("files", files);
        viewModel.uploadFile(ApiConfigManager.INSTANCE.getApiUpLoadUrl(), null, params);
    }

    @NonNull
    @Override
    public ActivityIdcarduploadBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityIdcarduploadBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
