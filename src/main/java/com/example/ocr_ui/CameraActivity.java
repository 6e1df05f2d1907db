/*
 * Screen that takes a photo with the camera or picks one from the gallery, shows it for cropping,
 * then compresses the crop and returns it to the caller. onCreate runs initUI, which binds views
 * and listeners, reads the content type and output directory in setupContentType, builds the
 * camera and starts it once camera permission is held. A captured or picked image goes through
 * showResultPicture, which compresses it and loads the result into cropView. Confirming crops with
 * the mask or overlay frame, saves the bitmap on an IO thread and compresses again before
 * setResult and finish. outputFilePath and the mask type chosen from contentType are shared by
 * these steps.
 */
package com.example.ocr_ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.ocr_ui.bean.PictureInfo;
import com.example.ocr_ui.luban.Luban;
import com.example.ocr_ui.luban.OnCompressListener;
import com.baidu.ocr.ui.util.FormatUtil;
import com.example.ocr_ui.util.PermissionUtils;
import com.example.ocr_ui.util.PictureThreadUtils;
import com.example.ocr_ui.util.StatusBarUtils;
import com.example.ocr_ui.view.CropView;
import com.example.ocr_ui.view.FrameOverlayView;
import com.example.ocr_ui.view.MaskView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 功能描述：相册页面，用于选取来自相册或拍照的图片，进行裁剪，压缩等相关操作
 */
public class CameraActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 0x0086;//获取相机权限的requestCode
    private static final int REQUEST_CODE_PERMISSION_STORE = 0x0087;//获取存储权限的requestCode
    private static final int REQUEST_CODE_PICK = 0x0085;//启动相册的requestCode
    /**
     * Null until initCameraScan runs, which is why the methods that use it check for null first.
     */
    public CameraScan cameraScan;//相机的实现
    /**
     * A directory, not a file: gallery copies, crops and compressed output are written into it,
     * and it is also handed to the camera as its save path.
     */
    public String outputFilePath;//图片的保存路径
    /**
     * Set from the launching intent in setupContentType, defaulting to CONTENT_TYPE_GENERAL, and
     * put back into the result intent.
     */
    public String contentType;//图片的类型
    protected PreviewView previewView;//相机预览View
    protected ImageView ivFlashlight;//闪光灯
    public CropView cropView;//截图View
    public FrameOverlayView overlayView;
    public MaskView maskView;

    //扫描内容类型的key
    public static final String KEY_CONTENT_TYPE = "contentType";

    //要保存的具体路径的key
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";

    //身份证正面
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    //身份证背面
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    //银行卡
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";
    //车牌
    public static final String CONTENT_TYPE_LICENSE = "license";
    //行驶证
    public static final String CONTENT_TYPE_VEHICLE_LICENSE = "vehiclelicense";
    //车辆合格证
    public static final String CONTENT_TYPE_CERTIFICATE = "certificate";
    //发票
    public static final String CONTENT_TYPE_INVOICE = "invoice";
    //通用文字识别
    public static final String CONTENT_TYPE_GENERAL = "general";
    //营业执照
    public static final String CONTENT_TYPE_CREDITCODE = "creditCode";
    //护照
    public static final String CONTENT_TYPE_PASSPORT = "passport";
    //港澳通行证
    public static final String CONTENT_TYPE_HONGKONG = "hongkong";

    //扫描内容类型的bean,key
    public static final String KEY_CONTENT_BEAN = "contentTypeBean";
    public ImageView takePhotoButton, albumButton, cancelButton, confirmButton, rotateButton, leftButton;//底部按钮
    public TextView titleView;
    public FrameLayout takePhotoLayout, resultLayout, titleLayout;//底部相机功能区域，裁剪功能区域，标题栏区域

    /**
     * 初始化相机的方法
     */
    public void initCameraScan() {
        cameraScan = new DefaultCameraScan(this, previewView);
        // Beep and vibrate are on, and captures use outputFilePath, which setupContentType must
        // already have set. A successful capture goes to showResultPicture, and a failure is
        // ignored, so the preview stays as it is.
        cameraScan.setPlayBeep(true)
                .setVibrate(true)
                .setPictureSavePath(outputFilePath)
                .setOnTakePhotoResultCallback(new CameraScan.OnTakePhotoResultCallback() {
                    @Override
                    public void onTakePhotoResultCallback(String path) {
                        showResultPicture(path);
                    }

                    @Override
                    public void onTakePhotoResultFailure() {

                    }
                });
    }

    /**
     * 关闭相机
     */
    public final void releaseCamera() {
        // Does nothing when the camera was never created.
        if (cameraScan != null) {
            cameraScan.release();
        }
    }

    public void initUI() {
        previewView = findViewById(R.id.previewView);
        ivFlashlight = findViewById(R.id.light_button);
        maskView = findViewById(R.id.maskView);
        takePhotoButton = findViewById(R.id.take_photo_button);
        albumButton = findViewById(R.id.album_button);
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        takePhotoLayout = findViewById(R.id.fl_takePhoto);
        resultLayout = findViewById(R.id.fl_result);
        titleLayout = findViewById(R.id.fl_title);
        leftButton = findViewById(R.id.ivLeft);
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        rotateButton = findViewById(R.id.rotate_button);
        // Each button delegates to one method: flashlight toggles the torch, shutter captures,
        // cancel returns to the preview, confirm crops, album opens the gallery after a permission
        // check, rotate turns the crop image, and the back arrow finishes without setting a
        // result.
        ivFlashlight.setOnClickListener(view -> {
            onClickFlashlight();
        });
        takePhotoButton.setOnClickListener(view -> takePhoto());
        cancelButton.setOnClickListener(view -> retakePhoto());
        confirmButton.setOnClickListener(view -> cropPicture());
        albumButton.setOnClickListener(v -> onAlbumClick());
        rotateButton.setOnClickListener(v -> rotatePicture());

        leftButton.setOnClickListener(v -> finish());
        // Order matters. setupContentType needs the views bound above and sets outputFilePath,
        // which initCameraScan passes to the camera. startCamera does nothing unless cameraScan
        // already exists.
        setupContentType();
        initCameraScan();
        startCamera();

    }


    public void onClickFlashlight() {
        toggleTorchState();
    }

    /**
     * 重新拍照，清理领域内的图片数据，同时复原UI
     */
    public final void retakePhoto() {
        cropView.setVisibility(View.INVISIBLE);
        cropView.setFilePath("");
        resultLayout.setVisibility(View.GONE);
        takePhotoLayout.setVisibility(View.VISIBLE);
        // Restarts the preview that showResultPicture stopped.
        if (cameraScan != null) {
            cameraScan.startCamera();
        }
        // MASK_TYPE_NONE means the free overlay frame is used. It is hidden while the camera
        // preview is back.
        if (maskView.getMaskType() == MaskView.MASK_TYPE_NONE) {
            overlayView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 裁剪图片
     */
    public final void cropPicture() {
        Rect rect;
        // With MASK_TYPE_NONE the crop follows the draggable overlay frame. Otherwise it follows
        // the fixed mask frame.
        if (maskView.getMaskType() == MaskView.MASK_TYPE_NONE) {
            rect = overlayView.getFrameRect();
        } else {
            rect = maskView.getFrameRect();
        }
        try {
            // Any exception from cropping or from starting the save is caught here and reported
            // with a toast, and the screen stays on the crop step.
            Bitmap cropBitmap = cropView.crop(rect);
            saveCroppedBitmap(cropBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "获取图片异常，请取消重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 压缩图片并且保存
     *
     * @param path 图片的路径
     * @param type 压缩图片后的去向参数，1，复制到裁剪区域，2，返回结果
     */
    public final void compressPicture(String path, int type) {
        // Compression runs through Luban with 1024 as the ignoreBy value and writes into
        // outputFilePath. The type argument picks what happens on success. Type 1, from
        // showResultPicture, loads the compressed file into cropView for cropping. Any other
        // value, 2 from saveCroppedBitmap, returns the result and closes the screen.
        Luban.with(this)
                .load(path).ignoreBy(1024).setTargetDir(outputFilePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onError(Throwable e) {
                        // A compression error is logged and shown in a toast, and the screen does not change.
                        Log.d("onError:::::", String.valueOf(e.getMessage()));
                        Toast.makeText(getApplicationContext(), "处理图片异常，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                        Log.d("onstart:::::", "开始图片大小" + FormatUtil.sizeFormatNum2String(new File(path).length()));

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("onSuccess:::::", "成功后图片大小" + FormatUtil.sizeFormatNum2String(file.length()));
                        if (type == 1) {
                            cropView.setVisibility(View.VISIBLE);
                            cropView.setFilePath(file.getAbsolutePath());
                        } else {
                            // The result bean carries the path that was passed in plus the
                            // compressed copy. In the confirm flow the passed-in path is the saved
                            // crop, not the full photo. The caller reads it under KEY_CONTENT_BEAN
                            // and the content type under KEY_CONTENT_TYPE, with RESULT_OK.
                            PictureInfo info = new PictureInfo();
                            info.setOriginalPath(path);
                            info.setCompressPath(file.getAbsolutePath());
                            Intent intent = new Intent();
                            intent.putExtra(KEY_CONTENT_TYPE, contentType);
                            intent.putExtra(KEY_CONTENT_BEAN, info);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }


                    }
                }).launch();


    }

    /**
     * 加载来自相册的图片
     */
    public final void loadUriPicture(Uri uri) {
        // The copy runs through PictureThreadUtils.executeByIo. getContext is used because inside
        // the task, this refers to the task, not the activity.
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() {
                return copyUriToFile(uri, getContext());
            }

            @Override
            public void onSuccess(File file) {
                // Null means copyUriToFile hit an IOException. Otherwise the copy continues
                // exactly like a camera photo.
                if (file == null) {
                    Toast.makeText(getApplicationContext(), "获取图片异常，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showResultPicture(file.getAbsolutePath());
            }
        });
    }

    /**
     * 线程池：将来自相册的图片保存成文件，然后交到下一步
     *
     * @param uri     来自相册的uri
     * @param context 上下文
     * @return 复制得到的图片文件
     */
    public final File copyUriToFile(Uri uri, Context context) {
        Log.d("CameraActivity", "正在复制图片中");
        ContentResolver contentResolver = context.getContentResolver();
        InputStream is = null;
        FileOutputStream fos = null;
        // Copies in 2048-byte chunks into outputFilePath/copy.jpg, so each gallery pick overwrites
        // the previous copy.
        byte[] buffer = new byte[2048];
        // 保存图片到本地
        File bitFile = new File(outputFilePath, "copy.jpg");
        try {
            is = contentResolver.openInputStream(uri);
            fos = new FileOutputStream(bitFile);
            // The loop stops when read returns -1 at end of stream. Only the bytes actually read
            // are written, so a final chunk of 300 bytes writes 300, not 2048.
            while (true) {
                int read = is.read(buffer);
                if (read == -1) break;
                fos.write(buffer, 0, read);
            }
            fos.flush();
            Log.d("CameraActivity", "复制图片完成");
            Log.d("CameraActivity", "图片大小为：" + FormatUtil.sizeFormatNum2String(bitFile.length()));

        } catch (IOException ioException) {
            // An IOException while opening, reading or writing returns null, which loadUriPicture
            // reports with a toast.
            ioException.printStackTrace();
            return null;
        } finally {
            // Both streams are closed in finally whether or not the copy succeeded, and errors
            // while closing are ignored.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignore) {
            }
        }
        return bitFile;
    }

    /**
     * 保存裁剪以后的图片，保存完毕开始压缩
     *
     * @param bitmap 待保存的图片
     */
    public final void saveCroppedBitmap(Bitmap bitmap) {

        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws IOException {
                // The timestamp in the name gives each crop its own file, so earlier crops are not
                // overwritten. Quality 100 is the highest JPEG setting, and size reduction is left
                // to the compression step that follows.
                File bitFile = new File(outputFilePath, "crop" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(bitFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                return bitFile;
            }

            @Override
            public void onSuccess(File file) {
                Log.d("onSuccess:::::", "保存剪切图片成功");
                Log.e("保存剪切图片大小", FormatUtil.sizeFormatNum2String(file.length()));
                // Type 2 makes compressPicture return the result and finish.
                compressPicture(file.getAbsolutePath(), 2);
            }
        });


    }

    /**
     * 显示裁剪以后的图片，显示之前压缩图片
     *
     * @param path 待显示的图片路径
     */
    public final void showResultPicture(String path) {
        // Compression runs asynchronously. The layouts switch and the camera stops right away,
        // while cropView only becomes visible with the compressed image later, in
        // compressPicture's onSuccess.
        compressPicture(path, 1);
        resultLayout.setVisibility(View.VISIBLE);
        takePhotoLayout.setVisibility(View.GONE);
        if (cameraScan != null) {
            cameraScan.stopCamera();
        }
        // The overlay frame is shown only in free-crop mode, MASK_TYPE_NONE.
        if (maskView.getMaskType() == MaskView.MASK_TYPE_NONE) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtils.transparentStatusBar(this);
        setContentView(R.layout.hy_activity_camera);
        // initUI must follow setContentView because it looks up views from that layout.
        initUI();
    }

    /**
     * 启动相册选图
     */
    public final void openGallery() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, REQUEST_CODE_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes each permission answer by its request code: camera restarts the preview, and
        // storage opens the gallery.
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            requestCameraPermissionResult(permissions, grantResults);
        }
        if (requestCode == REQUEST_CODE_PERMISSION_STORE) {
            requestStorePermissionResult(permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the camera when the screen is destroyed, even if cameraScan was never created,
        // since releaseCamera checks for null.
        releaseCamera();
        super.onDestroy();
    }

    public void startCamera() {
        if (cameraScan != null) {
            // Without permission this only sends the request. The grant comes back through
            // onRequestPermissionsResult, which calls startCamera again, and the check then
            // passes.
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                cameraScan.startCamera();
            } else {
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, REQUEST_CODE_PERMISSION_CAMERA);
            }
        }
    }

    public void requestCameraPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial shows a dialog whose only button closes the screen.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            startCamera();
        } else {
            showErrorDialog("请在设置中开启拍照权限");
        }
    }

    public void requestStorePermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant opens the gallery directly. A denial shows the same closing dialog with a
        // storage message.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, grantResults)) {
            openGallery();
        } else {
            showErrorDialog("请在设置中开启存储权限");

        }
    }

    public final void showErrorDialog(String msg) {
        // Non-cancelable, so the back key and outside taps do not dismiss it, and its button
        // finishes the activity.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("确定", (dialog, which) -> finish()).setCancelable(false).create().show();
    }

    /**
     * 开关闪光灯
     */
    public void toggleTorchState() {
        if (cameraScan != null) {
            // Reads the current torch state, sets the opposite and mirrors it in the button's
            // selected state. For example, off becomes on and the icon becomes selected.
            boolean isTorchEnabled = cameraScan.isTorchEnabled();
            cameraScan.enableTorch(!isTorchEnabled);
            if (ivFlashlight != null) {
                ivFlashlight.setSelected(!isTorchEnabled);
            }
        }
    }


    /**
     * 拍照
     */
    public final void takePhoto() {
        if (cameraScan != null) {
            // The capture result arrives later through the callback set in initCameraScan.
            cameraScan.takePhoto();
        }
    }

    /**
     * 检查存储权限后打开相册
     */
    public final void onAlbumClick() {
        // Gallery access is gated on WRITE_EXTERNAL_STORAGE. When it is missing, the answer to the
        // request leads to requestStorePermissionResult.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openGallery();
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_STORE);
        }
    }

    /**
     * 旋转图片
     */
    public final void rotatePicture() {
        // Each tap passes 90 to cropView.rotate.
        cropView.rotate(90);
    }

    /**
     * 根据Uri 返回对应的路径地址
     *
     * @param uri 图片的uri
     * @return 图片的路径
     */
    public final String getRealPathFromUri(Uri uri) {
        String filePath;
        Cursor cursor = null;
        try {
            // Query failures are printed and treated like a null cursor, so the method falls back
            // to uri.getPath().
            cursor = this.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            // Reads the MediaStore DATA column from the first row, else falls back to uri.getPath().
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            filePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : uri.getPath();
            cursor.close();
        }
        return filePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled. A cancelled picker, another request code or a null
        // Uri is ignored.
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // On Android 10 (API 29, Q) and later the content is copied through the content
                // resolver into a file. Earlier versions resolve a file path from the media store
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    loadUriPicture(uri);
                } else {
                    showResultPicture(getRealPathFromUri(uri));
                }
            }
        }
    }

    public final void setupContentType() {
        // The top margin equals the status bar height, so the title bar sits below the transparent
        // status bar set in onCreate.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        titleLayout.setLayoutParams(layoutParams);
        contentType = getIntent().getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
        outputFilePath = getIntent().getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH);
        // An empty or missing output path falls back to the app's external files directory "ocr".
        if (TextUtils.isEmpty(outputFilePath)) {
            outputFilePath = getExternalFilesDir("ocr").getAbsolutePath();
        }
        // Defaulting before the switch matters, because switching on a null String throws
        // NullPointerException.
        if (contentType == null) {
            contentType = CameraActivity.CONTENT_TYPE_GENERAL;
        }
        String title = "";
        //maskType为0时不显示遮罩，使用自由裁剪框
        int maskType = MaskView.MASK_TYPE_NONE;
        // Each known type sets the title and, for some types, a mask. Certificate, invoice,
        // creditCode, general and unknown values keep MASK_TYPE_NONE. Example: "bankCard" gives
        // the bank card title and MASK_TYPE_BANK_CARD, "invoice" sets only a title, and general or
        // unknown types leave the title empty.
        switch (contentType) {
            case CameraActivity.CONTENT_TYPE_ID_CARD_FRONT:
                title = "身份证正面";
                maskType = MaskView.MASK_TYPE_ID_CARD_FRONT;
                break;
            case CameraActivity.CONTENT_TYPE_ID_CARD_BACK:
                title = "身份证反面";
                maskType = MaskView.MASK_TYPE_ID_CARD_BACK;
                break;
            case CameraActivity.CONTENT_TYPE_BANK_CARD:
                title = "银行卡";
                maskType = MaskView.MASK_TYPE_BANK_CARD;
                break;
            case CameraActivity.CONTENT_TYPE_VEHICLE_LICENSE:
                title = "行驶证";
                maskType = MaskView.MASK_TYPE_VEHICLE_LICENSE;
                break;
            case CameraActivity.CONTENT_TYPE_CERTIFICATE:
                title = "新车合格证";
                break;
            case CameraActivity.CONTENT_TYPE_INVOICE:
                title = "新车购置发票";
                break;
            case CameraActivity.CONTENT_TYPE_CREDITCODE:
                title = "统一信用代码";
                break;
            case CameraActivity.CONTENT_TYPE_PASSPORT:
                title = "护照";
                maskType = MaskView.MASK_TYPE_PASSPORT;
                break;
            case CameraActivity.CONTENT_TYPE_HONGKONG:
                title = "港澳通行证";
                maskType = MaskView.MASK_TYPE_HONGKONG;
                break;
            case CameraActivity.CONTENT_TYPE_LICENSE:
                title = "车牌";
                maskType = MaskView.MASK_TYPE_LICENSE_PLATE;
                break;
            case CameraActivity.CONTENT_TYPE_GENERAL:
            default:
                break;

        }
        titleView.setText(title);
        // The mask type stored here is what retakePhoto, cropPicture and showResultPicture read
        // later. With MASK_TYPE_NONE the mask is hidden and the overlay frame is used instead.
        maskView.setMaskType(maskType);
        if (maskType == MaskView.MASK_TYPE_NONE) {
            maskView.setVisibility(View.INVISIBLE);
        } else {
            maskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets anonymous tasks refer to the activity, since this inside them means the task itself.
     */
    public Context getContext() {
        return this;
    }
}
