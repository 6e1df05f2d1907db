/*
 * Lets the user attach photos to an order's image categories and submit them in two requests. The
 * order arrives as a parcelable extra, either at start or with a new intent. Its categories are
 * listed at the top and its remark can be collapsed. Below, a list of entries each pairs a
 * major/branch category picked in ClassifyActivity with photos from the camera, the gallery or the
 * customer's stored images, plus an optional validity date. Adapter callbacks record the entry
 * index in style, and the later picker, category and date results are written to that entry. On
 * upload the entries are validated and grouped by major code; the local files are posted as
 * multipart, and once that returns file names the grouped JSON is posted with the order and the
 * reply decides the next screen.
 */
package com.gartevio.shengdachexian1.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.adapter.PaicUploadModleAdapter;
import com.example.common.api.ApiConfig;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.CustomerSelectBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.base.bean.UploadClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.base.bean.UploadSmallClassifyBean;
import com.gartevio.shengdachexian1.base.response.ImageListResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.example.mvvm.net.response.UploadFileResponse;
import com.gartevio.shengdachexian1.base.response.VerifyResponse;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.matisse.GlideEngine;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.builder.PostFormMutipartBuilder;
import com.example.okhttp.callback.ObjectCallback;

import okhttp3.Call;

/**
 * Serves as the click listener for the title's back area, the add and upload buttons, the remark
 * toggle and the date dialog's confirm button.
 */
public class PaicUploadFileActivity extends BaseActivity implements View.OnClickListener {//pica资料上传的界面
    private final String TAG = PaicUploadFileActivity.class.getSimpleName();
    private DiyListView lvUpload;
    private TitleBar titlePaicUpload;
    /**
     * Rebuilt by newGuoHuDateWheel on each date tap; the btn_ok branch reads its time, so it must
     * exist before that click arrives.
     */
    private DialogRegisterDate EffectDateWheel;
    private PaicUploadModleAdapter modleAdapter;
    /**
     * One element per entry row shown by the adapter; it starts with one empty entry, grows by one
     * on each add click, and style indexes into it.
     */
    private List<UploadModle> uploadModles;
    private Button btnAdd, btnUpload;
    private File mFile;
    /**
     * Local files to send, rebuilt on each format; only photos whose isUrlToNative is false are
     * added.
     */
    private List<File> listFile;
    private ArrayList<AllClassifyBean> list;  //用来显示初始资料
    private TextView tips;  //用来显示初始的提示信息，告诉用户需要上传哪些资料
    private LinearLayout llShowItem;
    /**
     * Each chosen major/branch pair, kept in step with the entries by setSelectText and
     * removeValue and passed to ClassifyActivity.
     */
    private ArrayList<UploadCodeBean> selectCodes; //主小分类相互映射的集合
    /**
     * Per-major descriptors built by formatUpLoadFileName and sent as the images JSON in the
     * second request.
     */
    private List<UploadClassifyBean> uploadNameList; //上传图片集合
    /**
     * Position of the entry that the last adapter callback concerned; photo, category, check and
     * date results that arrive later are applied to uploadModles.get(style).
     */
    private int style;
    private OrderDetailsResponse response; //上个界面传递过来的原生数据
    private DialogPhotoSelect dialogPhotoSelect;
    private TextView tvDesc, tvOpenOrClose;
    /**
     * Collapsed height of the remark in lines; only remarks longer than this get the expand
     * toggle.
     */
    private final int maxDescripLine = 5;
    /**
     * True while the remark is shown in full; reset to false each time the remark is redrawn.
     */
    private boolean isExpand = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paicuploadfile;
    }

    /**
     * Handles a relaunch with fresh order data, such as the one made after a NEED_UPLOAD reply. If
     * the new data lists images, a dialog names each major category before the screen is rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            response = intent.getParcelableExtra(Contacts.detailResponse);
        }
        // If the intent carries no order data, nothing is shown or rebuilt.
        if (response == null) {
            return;
        }
        if (response.getImages() != null) {
            StringBuilder sb = new StringBuilder();
            for (AllClassifyBean bean : response.getImages()) {
                // Two categories A and B produce 【A】【B】 in the dialog message.
                sb.append(String.format("【%s】", bean.getMajorName()));
            }
            DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", String.format("您上次上传的影像资料%s小类有误，请重新上传", sb.toString()), "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        }

        // Rebuilding recreates the entries and the selected codes, so anything added before the
        // relaunch is dropped.
        initValues();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Looks the views up one by one and stops at the first missing one. Its resource name goes
     * into the exception, so a layout that lacks a required view fails at startup rather than
     * later.
     */
    @Override
    protected void initViews() {
        int missingId = 0;
        if ((btnAdd = (Button) findViewById(R.id.btn_add)) == null) {
            missingId = R.id.btn_add;
        } else if ((btnUpload = (Button) findViewById(R.id.btn_upload)) == null) {
            missingId = R.id.btn_upload;
        } else if ((llShowItem = (LinearLayout) findViewById(R.id.ll_showItem)) == null) {
            missingId = R.id.ll_showItem;
        } else if ((lvUpload = (DiyListView) findViewById(R.id.lv_upload)) == null) {
            missingId = R.id.lv_upload;
        } else if ((titlePaicUpload = (TitleBar) findViewById(R.id.title_paicUpload)) == null) {
            missingId = R.id.title_paicUpload;
        } else if ((tvDesc = (TextView) findViewById(R.id.tv_desc)) == null) {
            missingId = R.id.tv_desc;
        } else if ((tvOpenOrClose = (TextView) findViewById(R.id.tv_openOrClose)) == null) {
            missingId = R.id.tv_openOrClose;
        } else if ((tips = (TextView) findViewById(R.id.tips)) == null) {
            missingId = R.id.tips;
        }
        if (missingId != 0) {
            String resourceName = getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Reads the order passed by the previous screen; without it, no values, adapter or listeners
     * are set up.
     */
    @Override
    protected void init() {
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
        }
        if (response == null) {
            return;
        }
        initValues();
    }

    /**
     * Fills the screen from response in a fixed order: the lists must exist before showModleView
     * builds the adapter on uploadModles, and myEvent attaches the listeners after the views are
     * filled.
     */
    private void initValues() {
        // A missing image list becomes an empty one, so no category rows are shown and the PAIC
        // completeness check finds no required categories.
        if (response.getImages() == null) {
            list = new ArrayList<>();
        } else {
            list = response.getImages();
        }
        // The title is the plate number and the company joined by a dash.
        titlePaicUpload.setCenterText(String.format("%s-%s", response.getLicenseNo(), response.getCompany()));
        tips.setText("如提示已上传，则对应的资料无须再上传，继续上传其他未上传的资料即可");
        selectCodes = new ArrayList<>();
        uploadModles = new ArrayList<>();
        showVerityMess();
        showView();
        showModleView();
        myEvent();
        mFile = FileUtils.getPolicyFile("photo.jpg");
    }

    /**
     * Sets the remark with no line limit first, so the line count measured after layout is the
     * full count.
     */
    private void showVerityMess() {
        isExpand = false;
        tvDesc.setMaxLines(Integer.MAX_VALUE);
        tvDesc.setText(response.getRemark());
        // getLineCount is only valid once the text is laid out, hence the post. A remark of 8
        // lines is cut to 5 and shows the expand toggle; one of 5 or fewer hides the toggle.
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                if (tvDesc.getLineCount() > maxDescripLine) {
                    tvDesc.setMaxLines(maxDescripLine);
                    tvOpenOrClose.setText("展开");
                    Drawable topDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());//必须设置大小否则看不见
                    tvOpenOrClose.setCompoundDrawables(null, null, topDrawable, null);
                    tvOpenOrClose.setVisibility(View.VISIBLE);
                } else {
                    tvOpenOrClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds one row per major category, clearing the old rows first so that a rebuild from
     * onNewIntent does not stack them.
     */
    private void showView() {
        llShowItem.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            llShowItem.addView(getFirstItem(list.get(i)));
        }
    }

    /**
     * Row text is the major name followed by a full-width colon, then each branch name followed by
     * two spaces; a category with no branches gets an empty text.
     */
    private View getFirstItem(AllClassifyBean bean) {
        List<SmallClassifyBean> branches = bean.getBranches();
        StringBuilder sb = new StringBuilder();
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_paicupload_firstitem, null);
        RobotoTextView tvTitle = (RobotoTextView) itemView.findViewById(R.id.tv_title);
        TextView tvText = (TextView) itemView.findViewById(R.id.tv_text);
        tvTitle.setText(String.format("%s：", bean.getMajorName()));
        if (branches != null && branches.size() > 0) {
            for (int j = 0; j < branches.size(); j++) {
                sb.append(branches.get(j).getBranchName());
                sb.append("  ");
            }
        }
        tvText.setText(sb);
        return itemView;
    }

    /**
     * Starts with a single empty entry and binds the adapter. Each callback first stores the row
     * position in style, so the action and any later result target that row.
     */
    private void showModleView() {
        uploadModles.add(new UploadModle());

        modleAdapter = new PaicUploadModleAdapter(uploadModles, this);
        modleAdapter.setOnUploadClickListener(new PaicUploadModleAdapter.OnUploadClickListener() {

            @Override
            public void addPicturre(int position) {
                style = position;
                if (dialogPhotoSelect == null) {
                    dialogPhotoSelect = new DialogPhotoSelect(PaicUploadFileActivity.this, new myPhotoSelectListener());
                    dialogPhotoSelect.setType(2);
                }
                dialogPhotoSelect.show();
            }

            @Override
            public void viewClick(View view, int position) {
                style = position;
                switch (view.getId()) {
                    case R.id.tv_select:
                        selectClassify();
                        break;
                    case R.id.ll_date:
                        if (uploadModles != null && uploadModles.size() > 0) {
                            // Opens the date dialog preset to the entry's current date, or to the
                            // dialog's default when the entry has none.
                            newGuoHuDateWheel(uploadModles.get(style).getDate());
                            EffectDateWheel.show();
                        }
                        break;

                }
            }

            @Override
            public void checkChange(int isCheck, int position) {
                style = position;
                // Stores the check state on the entry at the position just recorded.
                setCheckChange(isCheck);
            }


            @Override
            public void remove(String MajorCode, String branchCode) {
                // Drops the pair from selectCodes, so it is no longer passed to ClassifyActivity
                // as a chosen pair.
                removeValue(MajorCode, branchCode);
            }
        });
        lvUpload.setAdapter(modleAdapter);
    }

    /**
     * Appends a blank entry and hands the same list back to the adapter so the new row appears.
     */
    private void AddupLoadModle() {
        if (uploadModles != null) {
            uploadModles.add(new UploadModle());
        }
        if (modleAdapter != null) {
            modleAdapter.setList(uploadModles);
        }
    }


    /**
     * Removes only the first pair that matches both codes. Empty codes, as on an entry that was
     * never classified, leave the list untouched.
     */
    private void removeValue(String MajorCode, String branchCode) {
        if (TextUtils.isEmpty(MajorCode) || TextUtils.isEmpty(branchCode)) {
            return;
        }
        for (int i = 0; i < selectCodes.size(); i++) {
            if (selectCodes.get(i).getBranchCode().equals(branchCode) && selectCodes.get(i).getMajorCode().equals(MajorCode)) {
                selectCodes.remove(i);
                return;
            }
        }
    }

    /**
     * Passes the entry's current codes, all chosen pairs and all of the order's categories; the
     * choice comes back to onActivityResult under request code 1001.
     */
    private void selectClassify() {
        Intent intent = new Intent(this, ClassifyActivity.class);
        if (uploadModles != null && uploadModles.size() > 0) {
            intent.putExtra("currentMajorCode", uploadModles.get(style).getMajorCode());
            intent.putExtra("currentBranchCode", uploadModles.get(style).getBranchCode());
        }
        intent.putParcelableArrayListExtra("selectCodes", selectCodes);
        intent.putParcelableArrayListExtra("allData", list);
        startActivityForResult(intent, 1001);
    }

    /*
     * 查询客户的所有影像资料
     * */
    private void queryCunstomerImageFile() {
        showWaitDialog();

        // Customer images are looked up by the token and by this order's car kind code and plate
        // number.
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("carKindCode", response.getCarKindCode());
        params.put("licenseNo", response.getLicenseNo());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.customerImageListLicenseNo, new NetResponse<ImageListResponse>() {
            @Override
            public void onSuccessResponse(ImageListResponse response) {
                hideWaitDialog();
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // A non-empty list opens the selection screen with those images; otherwise a
                    // dialog says the customer has none.
                    if (response.getImageList() != null && response.getImageList().size() > 0) {
                        CustomerImageSelectActivity.jumpActivity(PaicUploadFileActivity.this, response.getImageList());
                    } else {
                        DialogTool.createOneBtnErrorStyleTwo(PaicUploadFileActivity.this, 2, "提示", "暂无该客户影像资料", Gravity.CENTER, R.color.c_333333, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, params, TAG);
    }

    /**
     * Runs after the permissions requested with the same code are granted: 2 starts validation and
     * upload, 3 opens the camera and 4 opens the gallery. Both pickers hand compressed images to
     * onResultCallbackListener.
     */
    @Override
    public void permissionSuccess(int requestCode, Object obj) {
        super.permissionSuccess(requestCode, obj);
        switch (requestCode) {
            case 2://上传文件
                next();
                break;
            case 3:
                // Even with the permission granted, the camera may be unusable; in that case a
                // tips dialog is shown instead.
                if (isCameraCanUse()) {
                    PictureSelector.create(PaicUploadFileActivity.this)
                            .openCamera(PictureMimeType.ofImage())            //相机模式
                            .isCompress(true)                                 //是否压缩
                            .compressSavePath(FileUtils.getPolicyPath())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(onResultCallbackListener);
                } else {
                    showTipsCameraDialog();
                }
                break;
            case 4:
                PictureSelector.create(PaicUploadFileActivity.this)
                        .openGallery(PictureMimeType.ofImage())                     //选择常规模式
                        .isPageStrategy(true, true)  //分页模式
                        .isWeChatStyle(true)                        //是否微信风格
                        .isCamera(false)                                        //不展示相机按钮
                        .isCompress(true)                                       //是否压缩
                        .compressSavePath(FileUtils.getPolicyPath()) //压缩路径
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(onResultCallbackListener);
                break;
        }
    }

    /**
     * The dialog is taken from the clicked view's tag and dismissed after each choice; customer
     * images need no permission request and go straight to the query.
     */
    private class myPhotoSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DialogPhotoSelect dia = (DialogPhotoSelect) v.getTag();
            switch (v.getId()) {
                case R.id.tv_takephoto: //拍照
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                    dia.dismiss();
                    break;
                case R.id.tv_uploadphoto: //上传照片
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 4, null);
                    dia.dismiss();

                    break;
                case R.id.tv_customerPhoto://客户影像资料选择

                    dia.dismiss();
                    queryCunstomerImageFile();
                    break;
            }
        }
    }

    /**
     * 接收处理完拍照的图片
     */
    private final OnResultCallbackListener<LocalMedia> onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        // Keeps only the images that were compressed and have a compress path. Each one is added
        // to the entry at style, so several gallery picks all land on the same entry.
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null) {
                for (LocalMedia media : result) {
                    //压缩
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(TAG, "压缩地址::" + media.getCompressPath());
                        L.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                        setImage(media.getCompressPath());
                    }
                }
            }
        }

        // Cancelling leaves the entry unchanged.
        @Override
        public void onCancel() {

        }
    };

    /**
     * 根据拍照或者相册返回的数据，设置显示图片
     * 保存图片路径
     */
    private void setImage(String path) {
        // Photos are ignored when there are no entries. Each photo stores its file name, which
        // later becomes the branch imageUrl, and urlToNative false marks it as a local file to
        // upload.
        if (uploadModles != null && uploadModles.size() > 0) {//对照片数据保存处理
            SupplyBean bean = new SupplyBean();
            bean.setFilePath(path);
            bean.setUrlToNative(false);
            bean.setName(new File(path).getName());
            uploadModles.get(style).getSupplyBeans().add(bean);
            if (modleAdapter != null) {
                modleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Request code 1001 carries the category picked in ClassifyActivity under getValue.
     * Contacts.CUSTOMER_IMAGE carries chosen customer images, and each of their paths is added
     * like a picked photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            UploadModle value = (UploadModle) data.getParcelableExtra("getValue");
            setSelectText(value);
        } else if (requestCode == Contacts.CUSTOMER_IMAGE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<CustomerSelectBean> customerSelectBeans = data.getParcelableArrayListExtra("customerSelectBeans");
            if (customerSelectBeans != null) {
                for (CustomerSelectBean customerSelectBean : customerSelectBeans) {
                    setImage(customerSelectBean.getFilePath());
                }
            }
        }
    }

    /**
     * Applies a picked category to the entry at style only when its major or branch code differs
     * from the entry's. The old pair is swapped for the new one in selectCodes, and all category
     * fields, including date, check state and the need-date and long-period flags, are copied; the
     * photos stay.
     */
    private void setSelectText(UploadModle modleBean) {
        if (uploadModles != null && uploadModles.size() > 0 && modleBean != null) {
            UploadModle uploadModle = uploadModles.get(style);
            // Picking the same pair again changes nothing, so this path never adds a second copy
            // of that pair to selectCodes.
            if (!modleBean.getMajorCode().equals(uploadModle.getMajorCode()) || !modleBean.getBranchCode().equals(uploadModle.getBranchCode())) {
                removeValue(uploadModle.getMajorCode(), uploadModle.getBranchCode());
                UploadCodeBean bean = new UploadCodeBean();
                bean.setMajorCode(modleBean.getMajorCode());
                bean.setBranchCode(modleBean.getBranchCode());
                selectCodes.add(bean);
                uploadModle.setMajorName(modleBean.getMajorName());
                uploadModle.setBranchName(modleBean.getBranchName());
                uploadModle.setMajorCode(modleBean.getMajorCode());
                uploadModle.setBranchCode(modleBean.getBranchCode());
                uploadModle.setDate(modleBean.getDate());
                uploadModle.setIsCheck(modleBean.getIsCheck());
                uploadModle.setIsNeedEffectDate(modleBean.getIsNeedEffectDate());
                uploadModle.setIsNeedLongPeriod(modleBean.getIsNeedLongPeriod());
                if (modleAdapter != null) {
                    modleAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A check value of 1 stores the fixed date 9999-12-31 on the entry; any other value clears the
     * date, so next() then asks for a date if the entry needs one.
     */
    private void setCheckChange(int isCheck) {
        if (uploadModles != null && uploadModles.size() > 0) {
            uploadModles.get(style).setIsCheck(isCheck);
            if (isCheck == 1) {
                uploadModles.get(style).setDate("9999-12-31");
            } else {
                uploadModles.get(style).setDate("");
            }
            if (modleAdapter != null) {
                modleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the confirmed date on the entry at style and redraws the list.
     */
    private void setSelectTime(String date) {
        if (uploadModles != null && uploadModles.size() > 0) {
            uploadModles.get(style).setDate(date);
            if (modleAdapter != null) {
                modleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The date dialog's confirm button is wired separately, in newGuoHuDateWheel.
     */
    private void myEvent() {
        titlePaicUpload.setOnLeftClickListener(this);
        btnAdd.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        tvOpenOrClose.setOnClickListener(this);
    }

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
                // Repeated taps are filtered out. The order type and the getCiStartTime and
                // getBiStartTime values must pass checkDateIsCanUsed; otherwise a hint dialog is
                // shown and nothing is sent.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_upload)) {
                    if (CityAndLogoUtils.checkDateIsCanUsed(response.getType(), response.getCiStartTime(), response.getBiStartTime())) {
                        // Code 2 leads to permissionSuccess, which calls next().
                        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, null);
                    } else {
                        DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", UIUtils.getString(R.string.return_hint), "知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                    }
                }
                break;
            // Confirm button of the date dialog: the chosen time must be later than now, otherwise
            // a toast asks for a correct time and the dialog stays open.
            case R.id.btn_ok:
                if (checkCurrentDate(EffectDateWheel)) {
                    T.showToast("请选择正确的时间");
                    return;
                }
                setSelectTime(EffectDateWheel.getTime());
                EffectDateWheel.dismiss();
                break;
            case R.id.tv_openOrClose:
                // Switches between the full remark with the collapse label and five lines with the
                // expand label, swapping the arrow icon to match.
                isExpand = !isExpand;
                if (isExpand) {
                    tvDesc.setMaxLines(Integer.MAX_VALUE);
                    tvOpenOrClose.setText("收起");
                    Drawable topDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());//必须设置大小否则看不见
                    tvOpenOrClose.setCompoundDrawables(null, null, topDrawable, null);
                } else {
                    tvDesc.setMaxLines(maxDescripLine);
                    tvOpenOrClose.setText("展开");
                    Drawable topDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());//必须设置大小否则看不见
                    tvOpenOrClose.setCompoundDrawables(null, null, topDrawable, null);
                }
                break;
        }
    }

    /**
     * 检测选择的日期是否不晚于当前时间
     *
     * @param EffectDateWheel 日期选择框
     * @return true 表示不晚于当前时间
     */
    public static boolean checkCurrentDate(DialogRegisterDate EffectDateWheel) {
        String currentSelectResult = EffectDateWheel.getTime();
        Date currentDate = new Date();
        Date selectDate = DateUtils.strToDateLong(currentSelectResult);
        // A time one minute in the past gives true and is rejected by btn_ok; a time tomorrow
        // gives false and is accepted.
        if (selectDate.getTime() <= currentDate.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the entries in order and stops at the first failure with a toast that names the entry
     * by its 1-based number, so a second entry without photos gives 资料2. Only when every entry
     * passes and the PAIC completeness check passes does format() start the upload.
     */
    private void next() {
        //验证提交数据是否正确
        if (uploadModles.size() > 0) {
            boolean isValid = true;
            for (int i = 0; i < uploadModles.size(); i++) {
                UploadModle bean = uploadModles.get(i);
                if (TextUtils.isEmpty(bean.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    isValid = false;
                    break;
                }
                if (bean.getSupplyBeans().size() <= 0) {
                    isValid = false;
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    break;
                }
                // A date is required only when the chosen category set isNeedEffectDate to 1; a
                // checked entry already holds 9999-12-31.
                if (bean.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(bean.getDate())) {
                    isValid = false;
                    T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                    break;
                }
            }
            if (isValid && checkWantUploadAll()) {
                format();
            }
        } else {
            T.showToast("缺少资料，请继续添加资料");
        }
    }

    /*
     * 检查是否是需要根据主小码全部上传的任务 ，如果是则检查想要上传的是否是包括订单显示所有的
     * */
    private boolean checkWantUploadAll() {
        // Only PAIC orders must cover every listed major category; orders from other companies
        // pass straight through.
        if (InsuranceConfig.isPAIC(response.getCompanyCode())) {
            boolean isUploadAll = isUploadAll();
            return isUploadAll;
        }
        return true;
    }

    /**
     * Each major category of the order needs at least one entry with the same major code; branch
     * codes are not compared, and the first missing category is named in a toast.
     */
    private boolean isUploadAll() {
        for (AllClassifyBean one : list) {
            boolean isContain = false;
            for (UploadModle modle : uploadModles) {
                if (one.getMajorCode().equals(modle.getMajorCode())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                T.showToast("请继续上传" + one.getMajorName());
                return false;
            }
        }
        return true;
    }

    /**
     * The descriptors and the file list are built before the wait dialog opens and the upload
     * starts, because upLoadFile and upLoadFileName read both.
     */
    private void format() {//转换数据格式，保存数据
        formatUpLoadFileName();
        showWaitDialog("上传文件中，请稍后...");
        upLoadFile();

    }

    /**
     * Groups entries by major code, and each photo becomes one branch item carrying its entry's
     * branch code, branch name, date and file name. For example, entries A/x with two photos, A/y
     * with one and B/z with one give two descriptors: A with three items and B with one. If all
     * four photos are local, four files are added.
     */
    private void formatUpLoadFileName() {
        uploadNameList = new ArrayList<>();
        listFile = new ArrayList<>();
        for (UploadModle modle : uploadModles) {
            boolean isExit = false;
            for (UploadClassifyBean bean : uploadNameList) {
                if (modle.getMajorCode().equals(bean.getMajorCode())) {
                    isExit = true;
                    for (SupplyBean supBean : modle.getSupplyBeans()) {
                        UploadSmallClassifyBean small = new UploadSmallClassifyBean();
                        small.setBranchCode(modle.getBranchCode());
                        small.setBranchName(modle.getBranchName());
                        small.setEffectDate(modle.getDate());
                        small.setImageUrl(supBean.getName());
                        bean.getBranches().add(small);
                        // Photos marked isUrlToNative still add a descriptor item but add no file
                        // to send.
                        if (!supBean.isUrlToNative()) {
                            listFile.add(new File(supBean.getFilePath()));
                        }
                    }
                    break;
                }
            }
            if (!isExit) {
                UploadClassifyBean bean = new UploadClassifyBean();
                bean.setMajorName(modle.getMajorName());
                bean.setMajorCode(modle.getMajorCode());
                List<UploadSmallClassifyBean> list = new ArrayList<>();
                for (SupplyBean supBean : modle.getSupplyBeans()) {
                    UploadSmallClassifyBean small = new UploadSmallClassifyBean();
                    small.setBranchCode(modle.getBranchCode());
                    small.setBranchName(modle.getBranchName());
                    small.setEffectDate(modle.getDate());
                    small.setImageUrl(supBean.getName());
                    list.add(small);
                    if (!supBean.isUrlToNative()) {
                        listFile.add(new File(supBean.getFilePath()));
                    }
                }
                bean.setBranches(list);
                uploadNameList.add(bean);
            }
        }
        L.e("uploadNameList------------", JsonUtil.jsonFromObject(uploadNameList));
    }

    /*------------------------------------上传处理--------------------------------------------------------------*/
    public void upLoadFile() {

        Map<String, File> upLoadfiles = new HashMap<>();

        // Files are keyed by name, which are the same names that formatUpLoadFileName stored as
        // imageUrl.
        for (File file : listFile) {
            upLoadfiles.put(file.getName(), file);
            L.d("fileName====", file.getName());
        }

        Map<String, String> upParams = new HashMap<>();

        upParams.put("order", response.getOrder());

        ((PostFormMutipartBuilder) OkHttpUtils
                .postFile()
                .url(ApiConfig.getInstance().ApiUpLoadUrl()))
                .params(upParams)
                .files("files", upLoadfiles)
                .tag(TAG)
                .build()
                .execute(new ObjectCallback<UploadFileResponse>() {
                    // On a network failure the wait dialog is hidden, the generic error text is
                    // shown and no second request is made.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideWaitDialog();
                        T.showToast(R.string.volley_error);
                    }

                    @Override
                    public void onResponse(UploadFileResponse response, int id) {
                        if (response.isSuccess()) {
                            // Only a success with a non-empty file name list goes on to the second
                            // request, and the wait dialog stays open across it.
                            if (!TextUtils.isEmpty((response.getFileNames()))) {//成功后二次提交文件名
                                upLoadFileName(response.getFileNames());
                            } else {
                                hideWaitDialog();
                                T.showToast("文件名为空");//提交失败
                            }
                        } else {
                            hideWaitDialog();
                            T.showToast(response.getDesc());
                        }
                    }
                });

    }

    /**
     * Second request: sends the token, process number, company code, order number and the
     * descriptor JSON; the reply decides where to navigate next.
     */
    private void upLoadFileName(String fileNames) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("processNo", response.getProcessNo());
        params.put("company", response.getCompanyCode());
        params.put("order", response.getOrder());
        params.put("images", JsonUtil.jsonFromObject(uploadNameList));

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.imageUpload, new NetResponse<VerifyResponse>() {
            @Override
            public void onSuccessResponse(VerifyResponse response) {
                hideWaitDialog();
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // isEnquiry 0 returns to the order list with the enquiry success text, and 1
                    // goes to the order-or-payment flow with both the reply and the order; any
                    // other value navigates nowhere.
                    if (PaicUploadFileActivity.this.response.getIsEnquiry() == 0) {
                        IntentUtil.showIntentOrderList(PaicUploadFileActivity.this, MainActivity.class, "hint", "返回订单列表", getResources().getString(R.string.quote_success_xunjia));
                    } else if (PaicUploadFileActivity.this.response.getIsEnquiry() == 1) {
                        IntentUtil.showIntentOrderOrPay(PaicUploadFileActivity.this, MainActivity.class, OrderDetailActivity.class, response, PaicUploadFileActivity.this.response);
                    }
                } else {//code不为空的话则对影像资料进行修改
                    // NEED_UPLOAD with a non-empty image list reopens this screen with the reply
                    // and the current order, and onNewIntent then names the categories to redo.
                    if (response.getCode().equals("NEED_UPLOAD")) {
                        if (response.getImages() != null && response.getImages().size() > 0) {
                            IntentUtil.showIntent(PaicUploadFileActivity.this, PaicUploadFileActivity.class, response, PaicUploadFileActivity.this.response);
                        }
                    } else if (response.getCode().equals("SERVICE_UNAVAILABLE") || response.getCode().equals("SYSTEM_ERROR")) {//系统错误,跳回主界面
                        IntentUtil.showIntentSysError(PaicUploadFileActivity.this, MainActivity.class, response.getDesc());
                    } else if (response.getCode().equals("CARIMAGE_DEFECT")) {
                        // CARIMAGE_DEFECT keeps the user on this screen and shows the description
                        // in a dialog, so the photos can be changed and sent again.
                        DialogTool.createOneBtnErrorStyleOne(PaicUploadFileActivity.this, 2, "hint", response.getDesc(), "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                    } else {//跳到订单详情
                        // Any other failure code opens the order details with the reply and the
                        // order.
                        IntentUtil.showIntent(PaicUploadFileActivity.this, OrderDetailActivity.class, response, PaicUploadFileActivity.this.response);
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, params, this.TAG);
    }

    /**
     * A new dialog is built on each call, so it starts at the clicked entry's date.
     */
    private void newGuoHuDateWheel(String date) {
        // An empty date opens the dialog at its own default. This activity handles the dialog's
        // confirm click in its btn_ok branch.
        if (TextUtils.isEmpty(date)) {
            EffectDateWheel = new DialogRegisterDate(this);
        } else {
            EffectDateWheel = new DialogRegisterDate(this, date);
        }
        EffectDateWheel.setWheelOnclickListener(this);
    }
}
