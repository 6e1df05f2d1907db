/*
 * Runs the screen where a user collects image files for one customer. On start it asks the server
 * for the customer's existing images, downloads each one to a local cache file and shows it in a
 * list that ends with an "add" cell. The user adds photos from the camera or the gallery, which
 * are compressed first, and can delete or preview them. Submitting needs storage permission
 * (request code 2): it uploads every local file as one multipart request, then posts the returned
 * file names with the customer id. Network callbacks pass results through `handler` using codes
 * 1001–1003, and `fileList` is shared by the adapter, the upload and the preview.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.asynctask.GetImageCacheAsyncTask;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.ImageListResponse;
import com.example.mvvm.net.response.UploadFileResponse;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.event.CustomerImageAdd;
import com.gartevio.shengdachexian1.matisse.GlideEngine;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.DiyListView;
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
 * 资料收集页面
 */
public class CustomerCollectionActivity extends BaseActivity implements View.OnClickListener {
    final private String TAG = CustomerCollectionActivity.class.getSimpleName();
    private TitleBar infoCollectionTitle;
    private DiyListView lvAddInfo;
    private Button btnInfoCollectionSubmit;
    private PhotoUploadAdapter adapter;
    /**
     * Absolute local paths, one per image row in list order. Holds both downloaded server images
     * and newly picked photos, so a submit uploads all of them.
     */
    private ArrayList<String> fileList;
    private File mFile;
    /**
     * Read from the "memo" intent extra and used only for its customer id. When it is null, both
     * requests send an empty customerId.
     */
    private Memo memo;

    @Override
    protected void initViews() {
        // Assigns the three required views in turn. The `||` chain stops at the first null, and
        // the nested ternary then picks the resource name of that same missing id for the
        // exception message.
        if (
                ((btnInfoCollectionSubmit = findViewById(R.id.btn_infoCollection_submit)) == null) ||
                        ((infoCollectionTitle = findViewById(R.id.infoCollection_title)) == null) ||
                        ((lvAddInfo = findViewById(R.id.lv_addInfo)) == null)
        ) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(
                    btnInfoCollectionSubmit == null ? R.id.btn_infoCollection_submit :
                            infoCollectionTitle == null ? R.id.infoCollection_title :
                                    lvAddInfo == null ? R.id.lv_addInfo : 0
            )));
        }
    }

    @Override
    protected void init() {
        infoCollectionTitle.setOnLeftClickListener(this);
        btnInfoCollectionSubmit.setOnClickListener(this);
        if (getIntent() != null) {
            memo = getIntent().getParcelableExtra("memo");
        }
        // The list and the adapter must exist before `QueryFile` runs, because its results are
        // appended to `fileList` and refresh `adapter`.
        fileList = new ArrayList<>();
        adapter = new PhotoUploadAdapter();
        lvAddInfo.setAdapter(adapter);
        QueryFile();
        mFile = FileUtils.getPolicyFile("photo.jpg");
    }

    /**
     * 获取客户已上传的影像资料接口
     */
    private void QueryFile() {
        // The request sends the login token and the customer id, and expects the customer's image
        // list back.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("customerId", memo == null ? "" : memo.getCustomerId());
        RequestCheckRsaUtil.getInstance().requestIntercept(CustomerCollectionActivity.this, Contacts.customerImageList, new NetResponse<ImageListResponse>() {
            @Override
            public void onSuccessResponse(ImageListResponse response) {
                if (response != null && response.isSuccess()) {
                    // An empty or missing list posts nothing, so the screen shows only the add
                    // cell.
                    if (response.getImageList() != null && response.getImageList().size() > 0) {
                        // Hands the list to `handler` as message 1002 rather than touching the
                        // views inside the network callback.
                        Message message = handler.obtainMessage();
                        message.what = 1002;
                        message.obj = response.getImageList();
                        handler.sendMessage(message);
                    }
                } else if (response != null) {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String str) {
                T.showToast(str);
            }

        }, map, TAG);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // `iv_addInfo` is the add cell built by the adapter, which registers this activity as its
        // click listener.
        if (id == R.id.iv_addInfo) {
            getPhotoDialog().show();
        } else if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.btn_infoCollection_submit) {
            //上传文件
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, null);
        }
    }

    /**
     * 选择照片弹窗
     */
    private DialogPhotoSelect getPhotoDialog() {
        return new DialogPhotoSelect(this, new myPhotoSelectListener());
    }

    private class myPhotoSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog passes itself as the tag of the clicked view, so it can be dismissed
            // here.
            DialogPhotoSelect dialog = (DialogPhotoSelect) v.getTag();
            int id = v.getId();
            // Taking a photo also needs the camera permission (code 3); choosing from the gallery
            // needs only storage (code 4).
            if (id == R.id.tv_takephoto) {
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                dialog.dismiss();
            } else if (id == R.id.tv_uploadphoto) {
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4, null);
                dialog.dismiss();
            }
        }
    }

    /**
     * 处理插入图片的方法
     *
     * @param requestCode
     * @param params
     */
    @Override
    public void permissionSuccess(int requestCode, Object params) {
        // Dispatches on the request code that `requestPermission` was called with: 2 submits, 3
        // opens the camera and 4 opens the gallery.
        super.permissionSuccess(requestCode, params);
        switch (requestCode) {
            case 2:
                //点击了上传按钮
                showWaitDialog();
                // With files, the names the server returns after the upload are submitted. With no
                // files, an empty name string is submitted, so the server receives a request with
                // no images.
                if (fileList.size() > 0) {
                    //有附件，需要先上传附件
                    upLoadFile(fileList);
                } else {
                    //无附件，直接提交
                    uploadFileName("");
                }
                break;
            case 3:
                // When the camera cannot be used, a tips dialog is shown instead of opening it.
                if (isCameraCanUse()) {
                    //点击了拍照按钮
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .isCompress(true) //是否压缩
                            .compressSavePath(FileUtils.getPolicyPath())//设置压缩后路径
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(onResultCallbackListener);
                } else {
                    showTipsCameraDialog();
                }
                break;
            case 4:
                //点击了从相册选择按钮
                PictureSelector.create(CustomerCollectionActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)//样式
                        .isCamera(false)// 是否显示拍照按钮
                        .isCompress(true)//是否压缩
                        .compressSavePath(FileUtils.getPolicyPath())//设置压缩后路径
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(onResultCallbackListener);
                break;
        }
    }

    /**
     * 处理结果的接口
     * 通过选择或者拍摄的图片，需要经过这个接口返回来做处理
     */
    final private OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null) {
                for (LocalMedia media : result) {
                    // Only results that were compressed and have a non-empty compressed path are
                    // added. Any other result is dropped without notice.
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {//压缩成功
                        L.i(TAG, "压缩地址::" + media.getCompressPath());
                        L.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                        setImage(media.getCompressPath());
                    }
                }
                // Set even when no result was added, so leaving the screen then still asks whether
                // to save.
                isShowTip = true;
            }
        }

        @Override
        public void onCancel() {
        }
    };

    public class PhotoUploadAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra row for the trailing add cell. For example, 3 files give 4 rows, and
            // position 3 is the add cell.
            return (fileList == null) ? 1 : fileList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Rows are inflated fresh on every call and `convertView` is never reused. Each image row
         * decodes its full file from disk.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (position < fileList.size()) {
                convertView = LayoutInflater.from(CustomerCollectionActivity.this).inflate(R.layout.layout_customer_photoupload_item, null);
                final ImageView iv = convertView.findViewById(R.id.iv_info_item);
                ImageView ivDelete = convertView.findViewById(R.id.iv_deteleInfo_item);
                //压缩过图片，直接使用address即可
                iv.setImageBitmap(BitmapFactory.decodeFile(fileList.get(position)));

                //绑定删除事件
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogTool.createTwoButErrorStyleTwo(CustomerCollectionActivity.this,
                                11,
                                "删除影像资料",
                                false,
                                "是否确认删除该影像资料，一旦删除无法找回",
                                17,
                                R.color.c_333333,
                                "确认删除",
                                "取消",
                                new View.OnClickListener() {
                                    public void onClick(View v) {
                                        // Removes by the position captured when the row was bound.
                                        // `notifyDataSetChanged` then rebinds every row, so the
                                        // later rows get their shifted positions again.
                                        fileList.remove(position);
                                        isShowTip = true;
                                        PhotoUploadAdapter.this.notifyDataSetChanged();
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                },
                                new View.OnClickListener() {
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });
                    }
                });

                //绑定显示事件
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole path list and the tapped index so the preview can open
                        // on this image.
                        Intent intent = new Intent(CustomerCollectionActivity.this, PreviewBitmapActivity.class);
                        intent.putStringArrayListExtra("files", fileList);
                        intent.putExtra("position", position);
                        CustomerCollectionActivity.this.startActivity(intent);
                    }
                });
            } else {
                convertView = LayoutInflater.from(CustomerCollectionActivity.this).inflate(R.layout.layout_customer_photoupload_item_two, null);
                ImageView iv = convertView.findViewById(R.id.iv_addInfo);
                iv.setOnClickListener(CustomerCollectionActivity.this);
            }
            return convertView;
        }
    }

    /**
     * 添加图片到集合并刷新列表
     *
     * @param mFile
     */
    private void setImage(String mFile) {
        // Adds only when the adapter exists; `init` creates it before any picker can return.
        if (adapter != null) {
            fileList.add(mFile);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by any add or delete by the user, but not by images downloaded from the server.
     * `onBackPressed` checks it to decide whether to ask before leaving.
     */
    private boolean isShowTip = false;//是否展示提醒：这里是退出页面提醒
    /**
     * Created on the thread that builds the activity, so messages are handled there. 1001 means
     * the submit succeeded, 1002 carries the server image list, and 1003 means one cached download
     * was appended.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {//上传图片成功
                DialogTool.createOneBtnErrorStyleTwo(CustomerCollectionActivity.this,
                        10,
                        "提示",
                        "上传图片成功",
                        17,
                        R.color.c_333333,
                        "确定",
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                // The event carries the total number of paths in `fileList`, which
                                // includes both downloaded and newly added images.
                                LiveEventBus.get().with(Contacts.EVENT_IMAGEADD, CustomerImageAdd.class).post(new CustomerImageAdd(fileList.size()));
                                CustomerCollectionActivity.this.finish();
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
            } else if (msg.what == 1002) {
                List<ImageListResponse.ImageListBean> list = (List<ImageListResponse.ImageListBean>) msg.obj;
                setPicture(list);
            } else if (msg.what == 1003) {
                //刷新适配器
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // Returning false also lets the handler's own `handleMessage` run after this callback.
            return false;
        }
    });

    /**
     * Starts one download task per image URL. Each finished download appends its cached file's
     * path to the shared `fileList` and posts 1003 to refresh the list.
     */
    public void setPicture(List<ImageListResponse.ImageListBean> list) {
        for (ImageListResponse.ImageListBean imageListBean : list) {
            new GetImageCacheAsyncTask(file -> {
                fileList.add(file.getAbsolutePath());
                Message message = handler.obtainMessage();
                message.what = 1003;
                handler.sendMessage(message);
            }).execute(imageListBean.getImageUrl());
        }
    }

    /**
     * 上传多个文件
     */
    public void upLoadFile(List<String> stringList) {
        // Files are keyed by file name, so two paths ending in the same name keep only the later
        // file.
        Map<String, File> map = new HashMap<String, File>();
        for (String imagelPath : stringList) {
            File file = new File(imagelPath);
            String name = file.getName();
            map.put(name, file);
            L.d("fileName====", name);
        }
        Map<String, String> params = new HashMap<>();
        ((PostFormMutipartBuilder) OkHttpUtils.postFile()
                .url(ApiConfig.getInstance().ApiCustomerUpLoadUrl()))
                .params(params)
                .files("files", map)
                .tag(TAG)
                .build()
                .execute(new ObjectCallback<UploadFileResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideWaitDialog();
                        T.showToast(R.string.volley_error);
                    }

                    @Override
                    public void onResponse(UploadFileResponse response, int id) {
                        // A success with a non-empty name string chains straight into
                        // `uploadFileName`, which hides the wait dialog itself.
                        if (response.isSuccess()) {
                            if (!TextUtils.isEmpty(response.getFileNames())) {
                                uploadFileName(response.getFileNames());
                            } else {
                                hideWaitDialog();
                                T.showToast("文件名为空");
                            }
                        } else {
                            hideWaitDialog();
                            T.showToast(response.getDesc());
                        }
                    }

                });
    }


    /**
     * 影像资料上传接口
     */
    private void uploadFileName(String fileNames) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("customerId", memo == null ? "" : memo.getCustomerId());
        // Passes on the name string exactly as the upload returned it, or "" when there were no
        // files to upload.
        map.put("imgNameList", fileNames);
        RequestCheckRsaUtil.getInstance().requestIntercept(CustomerCollectionActivity.this, Contacts.customerImageAdd, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                hideWaitDialog();
                if (response.isSuccess()) {
                    Message message = handler.obtainMessage();
                    message.what = 1001;
                    handler.sendMessage(message);
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String str) {
                hideWaitDialog();
                T.showToast(str);
            }
        }, map, TAG);
    }

    @Override
    public void onBackPressed() {
        // "Confirm" runs the same permission request as the submit button (code 2). "Cancel"
        // closes the screen without uploading.
        if (isShowTip) {//需要显示提醒
            DialogTool.createTwoButErrorStyleTwo(CustomerCollectionActivity.this,
                    11,
                    "提示",
                    false,
                    "是否保存修改",
                    17,
                    R.color.c_333333,
                    "确认",
                    "取消",
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, null);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                            CustomerCollectionActivity.this.finish();
                        }
                    });
        } else {//直接退出
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customercollection;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
