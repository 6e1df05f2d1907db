/*
 * Collects classified document images for one order and uploads them. It lists the classifications
 * passed in the intent and asks the server for images already on file for the order. It then
 * builds one UploadModle row per branch code, or a single blank row when there are none. The user
 * can add rows, pick a classification for the row at index `style` through ClassifyActivity, and
 * attach images from the camera, the gallery or the customer image archive. Upload checks every
 * row, posts the local files as one multipart request, then posts the JSON grouping of file names
 * by major and branch code. Throughout, selectCodes mirrors the codes already used by rows, so
 * they can be left out of later picks.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.PaicUploadModleAdapter;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.asynctask.AsyncToastUploadModule;
import com.gartevio.shengdachexian1.asynctask.GetImageCacheAsyncTaskForUploadModule;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.CustomerSelectBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.base.bean.UploadClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.base.bean.UploadSmallClassifyBean;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.ImageListResponse;
import com.gartevio.shengdachexian1.base.response.OrderImageFileResponse;
import com.example.mvvm.net.response.UploadFileResponse;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.matisse.GlideEngine;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.RobotoTextView;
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
 * Screen that collects and uploads images for an order. init() reads the intent, then asks the
 * server for existing files; the list adapter is only created once that answer arrives.
 */
public class InfoCollectionActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = InfoCollectionActivity.class.getSimpleName();
    @Override
    public String getTAG() {
        return TAG;
    }

    private TitleBar infoCollectionTitle;
    private LinearLayout llShowItem;
    private DiyListView lvUpload;
    private Button btnAdd, btnUpload;

    /**
     * Order number, licence number and car kind code, read from the intent in init() with
     * StringUtils.trimNull. They are sent as request parameters.
     */
    private String liscense, carkindCode, order;
    /**
     * Full classification tree from the intent. It is shown read-only at the top of the screen and
     * passed to ClassifyActivity as "allData".
     */
    private final ArrayList<AllClassifyBean> list = new ArrayList<>();

    /**
     * Adapter over uploadModles. It is rebuilt by setAdapter() and stays null until the first
     * server answer.
     */
    private PaicUploadModleAdapter modleAdapter;
    /**
     * Index into uploadModles of the row being edited. It is set from adapter callbacks and read
     * later by setImage(), selectClassify() and setSelectText().
     */
    private int style;//当前上传的style
    private DialogPhotoSelect dialogPhotoSelect;
    /**
     * Target file for a taken photo. It is only assigned in this class; the camera path goes
     * through PictureSelector's compress path instead.
     */
    private File mFile;

    private ArrayList<UploadCodeBean> selectCodes;//options需要排除的选项

    private List<UploadModle> uploadModles;//所有的上传模块

    private List<File> listFile;//所有的文件
    /**
     * Server-side grouping, rebuilt by formatUpLoadFileName() before each upload: one entry per
     * major code, with one branch entry per local image.
     */
    private List<UploadClassifyBean> uploadNameList;

    /**
     * Files the server already holds for this order, or null when the request fails.
     */
    private List<UploadClassifyBean> uploadFiles;

    /**
     * Binds the required views and throws on the first one missing, checked in this order:
     * btn_add, btn_upload, infoCollection_title, ll_showItem, lv_upload. The exception message
     * carries that view's resource name.
     */
    @Override
    protected void initViews() {
        btnAdd = findViewById(R.id.btn_add);
        btnUpload = findViewById(R.id.btn_upload);
        infoCollectionTitle = findViewById(R.id.infoCollection_title);
        llShowItem = findViewById(R.id.ll_showItem);
        lvUpload = findViewById(R.id.lv_upload);
        // fail fast on the first view missing from the layout
        int missingId;
        if (btnAdd == null) {
            missingId = R.id.btn_add;
        } else if (btnUpload == null) {
            missingId = R.id.btn_upload;
        } else if (infoCollectionTitle == null) {
            missingId = R.id.infoCollection_title;
        } else if (llShowItem == null) {
            missingId = R.id.ll_showItem;
        } else if (lvUpload == null) {
            missingId = R.id.lv_upload;
        } else {
            return;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs the screen setup. The intent fields must be read before showView(), which renders
     * `list`, and before getImagesFiles(), which sends `order`.
     */
    @Override
    protected void init() {
        infoCollectionTitle.setOnLeftClickListener(this);
        if (getIntent() != null) {
            order = StringUtils.trimNull(getIntent().getStringExtra(Contacts.order));
            liscense = StringUtils.trimNull(getIntent().getStringExtra(Contacts.liscenseIntent));
            carkindCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.carKindCodeIntent));
            ArrayList<AllClassifyBean> data = getIntent().getParcelableArrayListExtra(Contacts.uploadList);
            // The intent list is copied into the final field rather than replacing it, so `list`
            // is never null even when the extra is absent.
            if (data != null) {
                list.clear();
                list.addAll(data);
            }
        }
        selectCodes = new ArrayList<>();
        uploadModles = new ArrayList<>();

        showView();

        mFile = FileUtils.getPolicyFile("photo.jpg");

        myEvent();

        getImagesFiles();
    }

    /**
     * Asks the server for this order's existing image files (type 2). On success the files go to
     * setFileUploadList. A non-success response or a network error passes null, which yields one
     * blank row. A null response stops after hiding the wait dialog.
     */
    private void getImagesFiles() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", order);
        params.put("type", 2);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.imagesFiles, new NetResponse<OrderImageFileResponse>() {
            @Override
            public void onSuccessResponse(OrderImageFileResponse response) {
                hideWaitDialog();
                if (response == null) return;
                if (response.isSuccess()) {
                    setFileUploadList(response.getFiles());
                } else {
                    setFileUploadList(null);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                setFileUploadList(null);
            }
        }, params, TAG);
    }

    /**
     * Stores the server file list and builds the rows from it.
     */
    private void setFileUploadList(List<UploadClassifyBean> uploadFiles) {
        this.uploadFiles = uploadFiles;
        showModleView();
    }

    private void myEvent() {
        infoCollectionTitle.setOnLeftClickListener(this);
        btnAdd.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
    }


    /**
     * Inflates one read-only line per top-level classification into llShowItem, clearing any
     * earlier lines first.
     */
    private void showView() {
        llShowItem.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            llShowItem.addView(getFirstItem(list.get(i)));
        }
    }

    /**
     * Builds one line for a top-level classification: the major name with a full-width colon, then
     * each branch name followed by two spaces. For example, branches X and Y give "X  Y  ",
     * keeping the trailing spaces. No branches gives empty text.
     */
    private View getFirstItem(AllClassifyBean bean) {
        List<SmallClassifyBean> beans = bean.getBranches();
        StringBuilder sb = new StringBuilder();
        View objPic = LayoutInflater.from(this).inflate(R.layout.layout_paicupload_firstitem, null);
        RobotoTextView tvTitle = objPic.findViewById(R.id.tv_title);
        TextView tvText = objPic.findViewById(R.id.tv_text);
        tvTitle.setText(String.format("%s：", bean.getMajorName()));
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                sb.append(beans.get(i).getBranchName() + "  ");
            }
        }
        tvText.setText(sb);
        return objPic;
    }

    /**
     * With files from the server, rows are built from them and bound later by the async task. With
     * none, one blank row is added and the adapter is bound at once, so there is always a row to
     * fill.
     */
    private void showModleView() {
        if (uploadFiles != null && uploadFiles.size() != 0) {
            formatUploadModle();
        } else {
            uploadModles.add(new UploadModle());//如果没有文件，先进行一次初始化
            setAdapter();
        }
    }

    /**
     * Creates a new adapter over the shared uploadModles list and routes its callbacks. Every
     * callback that takes a position stores it in `style` first, and the follow-up actions apply
     * to that row.
     */
    private void setAdapter() {
        modleAdapter = new PaicUploadModleAdapter(uploadModles, this);
        modleAdapter.setOnUploadClickListener(new PaicUploadModleAdapter.OnUploadClickListener() {
            @Override
            public void addPicturre(int position) {
                style = position;
                // The photo dialog is created once and reused. Its buttons are handled by
                // myPhotoSelectListener.
                if (dialogPhotoSelect == null) {
                    dialogPhotoSelect = new DialogPhotoSelect(InfoCollectionActivity.this, new myPhotoSelectListener());
                    dialogPhotoSelect.setType(2);
                }
                dialogPhotoSelect.show();
            }

            @Override
            public void viewClick(View view, int position) {
                //列表中所有的点击事件，主要为了区分列表所有点击的位置
                style = position;
                // Only the classification selector opens ClassifyActivity; other clicks just
                // update `style`.
                if (view.getId() == R.id.tv_select) {
                    selectClassify();
                }
            }

            @Override
            public void remove(String majorCode, String branchCode) {
                // Frees the removed row's code pair from the exclusion list so it can be chosen
                // again.
                removeValue(majorCode, branchCode);
            }

            @Override
            public void checkChange(int position, int flag) {

            }
        });
        lvUpload.setAdapter(modleAdapter);
    }

    /**
     * Merges server files into rows keyed by branch code alone, ignoring the major code when
     * matching. For example, major A with entries (b1,u1), (b1,u2) and (b2,u3) yields row b1 with
     * urls [u1,u2] and row b2 with [u3]. A bean that matches several existing rows adds its url to
     * each of them.
     */
    private void formatUploadModle() {
        for (UploadClassifyBean classify : uploadFiles) {
            for (UploadSmallClassifyBean bean : classify.getBranches()) {
                boolean isSame = false;
                for (UploadModle modle : uploadModles) {
                    if (bean.getBranchCode().equals(modle.getBranchCode())) {
                        modle.getUrls().add(bean.getImageUrl());
                        isSame = true;
                    }
                }
                if (!isSame) {
                    UploadModle modle = new UploadModle();
                    modle.setMajorName(classify.getMajorName());
                    modle.setMajorCode(classify.getMajorCode());
                    modle.setBranchName(bean.getBranchName());
                    modle.setBranchCode(bean.getBranchCode());
                    modle.getUrls().add(bean.getImageUrl());
                    uploadModles.add(modle);
                }
            }
        }
        // The exclusion list has to be filled before the adapter exists, so loaded classifications
        // cannot be picked twice.
        addSelectCodes();
        stringToFile();
    }

    /**
     * Adds one exclusion entry per current row, built from that row's major and branch codes.
     */
    private void addSelectCodes() {
        for (UploadModle modle : uploadModles) {
            UploadCodeBean uploadCodeBean = new UploadCodeBean();
            uploadCodeBean.setMajorCode(modle.getMajorCode());
            uploadCodeBean.setBranchCode(modle.getBranchCode());
            selectCodes.add(uploadCodeBean);
        }
    }

    /**
     * Runs the cache task over uploadModles. When it finishes, setAdapter() binds the field
     * uploadModles, not the list the callback receives.
     */
    private void stringToFile() {
        GetImageCacheAsyncTaskForUploadModule asyncTask =
                new GetImageCacheAsyncTaskForUploadModule(this, new AsyncToastUploadModule() {
                    @Override
                    public void getUploadModule(List<UploadModle> uploadModles) {
                        setAdapter();
                    }
                });
        asyncTask.execute(uploadModles);
    }

    /**
     * Appends a blank row with no codes and no images, then pushes the list to the adapter if it
     * exists. Before the first server answer the row is only added to the list.
     */
    private void AddupLoadModle() {
        if (uploadModles != null)
            uploadModles.add(new UploadModle());
        if (modleAdapter != null)
            modleAdapter.setList(uploadModles);

    }

    /**
     * Removes the first exclusion entry whose branch and major codes both match. Empty codes, as
     * on a blank row, are ignored.
     */
    private void removeValue(String majorCode, String branchCode) {
        if (TextUtils.isEmpty(majorCode) || TextUtils.isEmpty(branchCode))
            return;
        for (int i = 0; i < selectCodes.size(); i++) {//将冲突项移除
            if (selectCodes.get(i).getBranchCode().equals(branchCode)
                    && selectCodes.get(i).getMajorCode().equals(majorCode)) {
                selectCodes.remove(i);
                break;
            }
        }

    }

    /**选择分类*/
    private void selectClassify(){
        Intent intent = new Intent(this, ClassifyActivity.class);
        if (uploadModles != null && uploadModles.size()>0){
            intent.putExtra("currentMajorCode",uploadModles.get(style).getMajorCode());//当前选择类的majorcode
            intent.putExtra("currentBranchCode",uploadModles.get(style).getBranchCode());//当前选择类的branchcode
        }
        intent.putParcelableArrayListExtra("selectCodes" , selectCodes);
        intent.putParcelableArrayListExtra("allData" , list);
        startActivityForResult(intent, 1001);
    }

    /**
     * Looks up archived images for this customer by car kind code and licence number. A non-empty
     * list opens CustomerImageSelectActivity; an empty one shows a one-button notice; a failure
     * shows the server's description or the error text.
     */
    private void queryCunstomerImageFile(){
        showWaitDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("carKindCode", carkindCode);
        params.put("licenseNo", liscense);
        RequestCheckRsaUtil.getInstance().requestIntercept(this
                , Contacts.customerImageListLicenseNo
                , new NetResponse<ImageListResponse>() {
                    @Override
                    public void onSuccessResponse(ImageListResponse response) {
                        hideWaitDialog();
                        if (response == null) return;
                        if (response.isSuccess()) {
                            if (response.getImageList() != null && response.getImageList().size()>0){
                                CustomerImageSelectActivity.jumpActivity(InfoCollectionActivity.this,response.getImageList());
                            }else{
                                DialogTool.createOneBtnErrorStyleTwo(InfoCollectionActivity.this, 10,
                                        "提示", "暂无该客户影像资料", 17, R.color.c_333333,
                                        "确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((Dialog)v.getTag()).dismiss();
                                            }
                                        });
                            }
                        } else {
                            T.showToast(response.getDesc());
                        }
                    }
                    @Override
                    public void onErrorResponse(String errorMsg) {
                        hideWaitDialog();
                        T.showToast(errorMsg);
                    }
                }
                ,params,TAG);
    }

    /**
     * Continues the action that asked for permission, using the same request codes as the
     * requestPermission calls. Code 2 runs the upload checks, 3 opens the camera if it is usable,
     * and 4 opens the image-only gallery without a camera tile. Both pickers compress into the
     * policy path and report to onResultCallbackListener.
     */
    @Override
    public void permissionSuccess(int requestCode, Object data) {
        super.permissionSuccess(requestCode, data);
        if (requestCode == 2) {
            next();
        } else if (requestCode == 3) {
            if (isCameraCanUse()) {
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .compressSavePath(FileUtils.getPolicyPath())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(onResultCallbackListener);
            } else {
                showTipsCameraDialog();
            }
        } else if (requestCode == 4) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .isCamera(false)
                    .isCompress(true)
                    .compressSavePath(FileUtils.getPolicyPath())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(onResultCallbackListener);

        }
    }

    /**
     * Handles the photo dialog's three choices. The dialog is read from the clicked view's tag so
     * it can be dismissed. Camera and gallery go through the permission flow, and the archive
     * choice starts a network lookup.
     */
    private class myPhotoSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            DialogPhotoSelect dialog = (DialogPhotoSelect) view.getTag();
            switch (view.getId()) {
                case R.id.tv_takephoto:
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                    dialog.dismiss();
                    break;
                case R.id.tv_uploadphoto:
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE}, 4, null);
                    dialog.dismiss();
                    break;
                case R.id.tv_customerPhoto://从客户影像中选择
                    dialog.dismiss();
                    queryCunstomerImageFile();
                    break;
            }
        }
    }

    /**
     * Request 1001 carries the chosen classification as the parcelable "getValue"; its result code
     * is not checked here. The archive result needs RESULT_OK, and each selected file path is
     * appended to the row at `style`.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== 1001){//从分类界面选择分类之后
            if (data ==null)
                return;
            UploadModle modle = data.getParcelableExtra("getValue");
            setSelectText(modle);
        }else if (requestCode==Contacts.CUSTOMER_IMAGE && resultCode == RESULT_OK){//从客户影像选择影像资料
            if (data ==null)
                return;
            ArrayList<CustomerSelectBean> customerSelectBeans = data.getParcelableArrayListExtra("customerSelectBeans");
            if (customerSelectBeans!=null){
                for (CustomerSelectBean customerSelectBean : customerSelectBeans) {
                    setImage(customerSelectBean.getFilePath());
                }
            }
        }
    }

    /**
     * Receives picker results. Only media that were compressed and have a non-empty compress path
     * are added, so an uncompressed item is dropped. The size log uses integer division; for
     * example, 1536 bytes logs as "1k".
     */
    private final OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null) {
                for (LocalMedia media : result) {
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(TAG, "压缩地址::" + media.getCompressPath());
                        L.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                        setImage(media.getCompressPath());
                    }
                }
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Appends a local image to the row at `style`, named after the last path segment. It is
     * flagged as not coming from the server (UrlToNative false), so formatUpLoadFileName() will
     * include it in the upload. Nothing happens when there are no rows.
     */
    private void setImage(String filePath) {
        if (uploadModles != null && uploadModles.size() > 0) {
            SupplyBean bean = new SupplyBean();
            bean.setFilePath(filePath);
            bean.setUrlToNative(false);
            bean.setName(new File(filePath).getName());
            uploadModles.get(style).getSupplyBeans().add(bean);
            if (modleAdapter != null) {
                modleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies a classification chosen in ClassifyActivity to the row at `style`. Picking the same
     * major and branch codes changes nothing. Otherwise the old code pair leaves the exclusion
     * list and the new one joins it, so selectCodes keeps one entry per classified row. The row's
     * fields are then overwritten in place, and its images stay.
     */
    private void setSelectText(UploadModle data) {
        if (uploadModles != null && uploadModles.size() > 0 && data != null) {
            UploadModle modle = uploadModles.get(style);
            if (data.getMajorCode().equals(modle.getMajorCode())
                    && data.getBranchCode().equals(modle.getBranchCode())) {

            } else {
                removeValue(modle.getMajorCode(),modle.getBranchCode());
                UploadCodeBean uploadCodeBean = new UploadCodeBean();
                uploadCodeBean.setMajorCode(data.getMajorCode());
                uploadCodeBean.setBranchCode(data.getBranchCode());
                selectCodes.add(uploadCodeBean);

                modle.setMajorName(data.getMajorName());
                modle.setBranchName(data.getBranchName());
                modle.setMajorCode(data.getMajorCode());
                modle.setBranchCode(data.getBranchCode());
                modle.setDate(data.getDate());
                modle.setIsCheck(data.getIsCheck());
                modle.setIsNeedEffectDate(data.getIsNeedEffectDate());
                modle.setIsNeedLongPeriod(data.getIsNeedLongPeriod());
                if (modleAdapter != null) {
                    modleAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Routes the title bar and button clicks. Upload ignores fast repeat clicks and first requests
     * storage write permission; permissionSuccess then calls next() with code 2.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                AddupLoadModle();
                break;
            case R.id.btn_upload:
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, null);
                break;
        }
    }

    /**
     * Checks rows in order and stops at the first failure, numbering rows from 1. For example, if
     * the second row has no images the toast names 资料2. A row fails when it has no major code, has
     * no images, or needs an effective date (flag 1) and has none. With no rows at all it asks the
     * user to add some.
     */
    private void next() {
        if (uploadModles.size() > 0) {
            boolean isNext = true;
            for (int i = 0; i < uploadModles.size(); i++) {
                UploadModle modle = uploadModles.get(i);
                if (TextUtils.isEmpty(modle.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    isNext = false;
                    break;
                } else if (modle.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    isNext = false;
                    break;
                } else if (modle.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(modle.getDate())) {
                    T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                    isNext = false;
                    break;
                }
            }
            if (isNext)
                format();
        } else {
            T.showToast("缺少资料，请继续添加资料");
        }

    }

    /**
     * Builds the upload lists, then sends the files only if at least one local image exists. If
     * every image came from the server, the user is told to add some.
     */
    private void format() {
        formatUpLoadFileName();
        if (listFile.size() > 0) {
            showWaitDialog("上传文件中，请稍后...");
            upLoadFile();
        } else {
            T.showToast("请添加本次需要上传的资料");
        }

    }
    /**
     * Groups rows by major code, then adds one branch entry per local image and collects its file.
     * For example, rows A/b1 with two images, A/b2 with one and C/c1 with one give [A{b1,b1,b2},
     * C{c1}] and four files. Each entry's image url is the file name, the same name upLoadFile()
     * uses as the multipart key. Images flagged UrlToNative are skipped. A new major therefore
     * still gets a group, which can be empty.
     */
    private void formatUpLoadFileName() {
        uploadNameList = new ArrayList<>();
        listFile = new ArrayList<>();
        for (UploadModle modle : uploadModles) {

            boolean isSame = false;
            for (UploadClassifyBean bean : uploadNameList) {
                if (modle.getMajorCode().equals(bean.getMajorCode())) {//如果类型相等
                    for (SupplyBean supplyBean : modle.getSupplyBeans()) {
                        if (!supplyBean.isUrlToNative() ){
                            UploadSmallClassifyBean uploadSmallClassifyBean = new UploadSmallClassifyBean();
                            uploadSmallClassifyBean.setBranchCode(modle.getBranchCode());
                            uploadSmallClassifyBean.setBranchName(modle.getBranchName());
                            uploadSmallClassifyBean.setEffectDate(modle.getDate());
                            uploadSmallClassifyBean.setImageUrl(supplyBean.getName());
                            bean.getBranches().add(uploadSmallClassifyBean);
                            listFile.add(new File(supplyBean.getFilePath()));
                        }
                    }
                    isSame = true;
                }
            }
            if (!isSame) {//如果是新的类
                UploadClassifyBean bean = new UploadClassifyBean();
                bean.setMajorName(modle.getMajorName());
                bean.setMajorCode(modle.getMajorCode());
                List<UploadSmallClassifyBean> smallClassifyBeans = new ArrayList<>();
                for (SupplyBean supplyBean : modle.getSupplyBeans()) {
                    if (!supplyBean.isUrlToNative() ){
                        UploadSmallClassifyBean uploadSmallClassifyBean = new UploadSmallClassifyBean();
                        uploadSmallClassifyBean.setBranchCode(modle.getBranchCode());
                        uploadSmallClassifyBean.setBranchName(modle.getBranchName());
                        uploadSmallClassifyBean.setEffectDate(modle.getDate());
                        uploadSmallClassifyBean.setImageUrl(supplyBean.getName());
                        smallClassifyBeans.add(uploadSmallClassifyBean);
                        listFile.add(new File(supplyBean.getFilePath()));
                    }
                }
                bean.setBranches(smallClassifyBeans);
                uploadNameList.add(bean);
            }
        }
        L.e("uploadNameList------------", JsonUtil.jsonFromObject(uploadNameList));
    }

    /**
     * Posts all collected files under the part name "files" with the order number. Files are keyed
     * by name, so two files with the same name leave only the last one in the map. The wait dialog
     * stays up on success and is hidden only when upLoadFileName ends, or here on failure.
     */
    public void upLoadFile() {
        Map<String, File> params = new HashMap<>();
        for (File file : listFile) {
            params.put(file.getName(), file);
            L.d("fileName====",file.getName());
        }
        Map<String, String> map = new HashMap<>();
        map.put("order", order);
        ((PostFormMutipartBuilder) OkHttpUtils
                .postFile()
                .url(ApiConfig.getInstance().ApiUpLoadUrl()))
                .params(map)
                .files("files", params)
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
                        // An empty file name list on success counts as a failure, and the second
                        // request is not sent.
                        if (response.isSuccess()) {
                            if (!TextUtils.isEmpty(response.getFileNames())) {
                                upLoadFileName(response.getFileNames());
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
     * Sends the JSON grouping built by formatUpLoadFileName() for the order. On success a
     * one-button dialog confirms the upload, and its button finishes the activity before
     * dismissing the dialog taken from the view's tag. On failure a toast shows the server's
     * description or the error text.
     */
    private void upLoadFileName(String fileNames) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", order);
        params.put("images", JsonUtil.jsonFromObject(uploadNameList));

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.uploadFileNamesNEW, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                hideWaitDialog();
                if (response == null) return;
                if (response.isSuccess()) {
                    DialogTool.createOneBtnErrorStyleTwo(InfoCollectionActivity.this, 10, "hint",
                            "资料提交成功", 17, R.color.c_333333, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InfoCollectionActivity.this.finish();
                                    ((Dialog) v.getTag()).dismiss();
                                }
                            });
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);

    }

    /**
     * Layout whose views initViews() requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_infocollection;
    }
}
