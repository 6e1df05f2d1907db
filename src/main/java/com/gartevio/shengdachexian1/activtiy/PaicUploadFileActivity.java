/*
 * Lets the user sort an order's images into categories and submit them in two requests. The order
 * details come in through an intent extra, either at launch (init) or on a later intent delivered
 * to this instance (onNewIntent), and initValues resets the screen from them. The field style
 * holds the row index that each tap stores and each later result (photo picker, category screen,
 * date wheel) writes into. Submitting goes through a permission request, then row checks, then
 * grouping the rows into uploadNameList and listFile, a multipart file upload, and finally a
 * request that posts the grouped names and picks the next screen from the reply code.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.gartevio.shengdachexian1.activtiy.order.OrderDetailActivity;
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
 * Is also the click listener for the title back button, the add and submit buttons, the expand
 * toggle and the date wheel's OK button, because newGuoHuDateWheel registers this activity on each
 * wheel it builds.
 */
public class PaicUploadFileActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvDesc,tvOpenOrClose;
    private LinearLayout llShowItem;
    private Button btnAdd, btnUpload;
    private TitleBar titlePaicUpload;
    private final String TAG=PaicUploadFileActivity.class.getSimpleName();
    /**
     * Order details from the intent extra; when the extra is missing, init returns before
     * initValues, so no rows, summary or click listeners are set up.
     */
    private OrderDetailsResponse response;
    /**
     * Categories the order needs, taken from response.getImages() or empty when that is null; it
     * drives the summary, is passed to ClassifyActivity and is checked by isUploadAll.
     */
    private ArrayList<AllClassifyBean> list;
    /**
     * Major/branch code pairs already assigned to rows; setSelectText adds a pair, removeValue
     * frees one, and the list is passed to ClassifyActivity so it knows which pairs are taken.
     */
    private ArrayList<UploadCodeBean> selectCodes;
    private DiyListView lvUpload;
    private PaicUploadModleAdapter modleAdapter;
    /**
     * The adapter is given this same list, so adding to it or changing its entries only needs a
     * notify or setList call to show.
     */
    private List<UploadModle> uploadModles;//图片上传的集合数据
    private File mFile;//相机拍照文件
    private DialogPhotoSelect dialogPhotoSelect;
    /**
     * Async results have no index of their own, so they all write into the row that was tapped
     * last; it must be set before the dialog, picker or screen is opened.
     */
    private int style;//记录选中的是lv 哪一项 --其实就是记录集合的下标 用来记录使用
    /**
     * Rebuilt on each date tap by newGuoHuDateWheel and read again when its OK button comes back
     * through onClick.
     */
    private DialogRegisterDate EffectDateWheel;//有效期时间选择框
    /**
     * Category-grouped image names built by formatUpLoadFileName and sent as JSON by
     * upLoadFileName; it is null until a submit runs.
     */
    private List<UploadClassifyBean> uploadNameList;
    /**
     * Local image files collected by formatUpLoadFileName for the multipart upload in upLoadFile.
     */
    private List<File> listFile;
    private TextView tips;
    private final int maxDescripLine = 5;//描述文字需要显示的最大行数
    private boolean isExpand = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With a null intent the old response stays in place; with an intent but no extra,
        // response becomes null and the method stops.
        if (intent != null)
            response = intent.getParcelableExtra(Contacts.detailResponse);
        if (response == null)
            return;
        // Joins every category name, each in brackets, so two categories A and B show as 【A】【B】 in
        // a one-button dialog telling the user those groups were wrong last time.
        if(response.getImages()!=null){
            StringBuilder sb=new StringBuilder();
            for (AllClassifyBean allClassifyBean : response.getImages()) {
                sb.append(String.format("【%s】",allClassifyBean.getMajorName()));
            }
            DialogTool.createOneBtnErrorStyleOne(this,
                    10,
                    "hint", String.format("您上次上传的影像资料%s小类有误，请重新上传", sb.toString()), "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        }

        // Runs after the dialog is built, and throws away all current rows, attached images and
        // selected pairs.
        initValues();

    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paicuploadfile;
    }

    @Override
    protected void initViews() {
        btnAdd = (Button) findViewById(R.id.btn_add);
        if (btnAdd == null) throwMissingView(R.id.btn_add);
        btnUpload = (Button) findViewById(R.id.btn_upload);
        if (btnUpload == null) throwMissingView(R.id.btn_upload);
        llShowItem = (LinearLayout) findViewById(R.id.ll_showItem);
        if (llShowItem == null) throwMissingView(R.id.ll_showItem);
        lvUpload = (DiyListView) findViewById(R.id.lv_upload);
        if (lvUpload == null) throwMissingView(R.id.lv_upload);
        titlePaicUpload = (TitleBar) findViewById(R.id.title_paicUpload);
        if (titlePaicUpload == null) throwMissingView(R.id.title_paicUpload);
        tvDesc= (TextView) findViewById(R.id.tv_desc);
        if (tvDesc == null) throwMissingView(R.id.tv_desc);
        tvOpenOrClose= (TextView) findViewById(R.id.tv_openOrClose);
        if (tvOpenOrClose == null) throwMissingView(R.id.tv_openOrClose);
        tips = (TextView) findViewById(R.id.tips);
        if (tips == null) throwMissingView(R.id.tips);
    }

    //布局中缺少必需的控件时直接报错
    private void throwMissingView(int id) {
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // view and not only its number.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
        }

        if (response == null)
            return;

        initValues();
    }

    private void initValues() {
        // An empty list makes showView draw nothing and lets isUploadAll pass with no required
        // category.
        if (response.getImages() == null) {
            list = new ArrayList<>();
        } else {
            list = response.getImages();
        }
        titlePaicUpload.setCenterText(String.format("%s-%s",response.getLicenseNo(),response.getCompany()));
        tips.setText("如提示已上传，则对应的资料无须再上传，继续上传其他未上传的资料即可");
        //记录已选择的影像分类
        selectCodes = new ArrayList<>();
        uploadModles = new ArrayList<>();
        showVerityMess();
        showView();
        showModleView();
        myEvent();
        mFile = FileUtils.getPolicyFile("photo.jpg");
    }

    private void showVerityMess() {
        // Lines are set to unlimited first so that, once the post runs after layout, getLineCount
        // gives the full count; isExpand is reset to match the collapsed state.
        isExpand=false;
        tvDesc.setMaxLines(Integer.MAX_VALUE);
        tvDesc.setText(response.getRemark());
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                // With a remark of 8 lines the text is cut to 5 and the toggle shows "expand" with
                // a down arrow; with 3 lines the toggle is hidden.
                if (tvDesc.getLineCount() > maxDescripLine){
                    tvDesc.setMaxLines(maxDescripLine);
                    tvOpenOrClose.setText("展开");
                    Drawable drawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);
                    tvOpenOrClose.setVisibility(View.VISIBLE);
                }else {
                    tvOpenOrClose.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showView() {
        // Clearing first lets a second initValues redraw the summary without duplicate rows.
        llShowItem.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            llShowItem.addView(getFirstItem(list.get(i)));
        }
    }

    //拼接每个分类上部位的数据
    private View getFirstItem(AllClassifyBean bean) {

        // Builds one summary row: the category name plus a colon, then every branch name followed
        // by two spaces, so branches x and y show as "x  y  ".
        List<SmallClassifyBean> branches = bean.getBranches();
        StringBuilder sb = new StringBuilder();

        View view = LayoutInflater.from(this).inflate(R.layout.layout_paicupload_firstitem, null);
        RobotoTextView tvTitle = (RobotoTextView) view.findViewById(R.id.tv_title);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        tvTitle.setText(String.format("%s：", bean.getMajorName()));
        if (branches != null && branches.size() > 0) {
            for (int i = 0; i < branches.size(); i++) {
                sb.append(branches.get(i).getBranchName());
                sb.append("  ");
            }
        }

        tvText.setText(sb);
        return view;
    }

    /**
     * Starts the list with one empty row and builds a new adapter whose callbacks each store the
     * tapped row index before acting on it.
     */
    private void showModleView() {
        //添加一次一个数据 自动更新Lv

        uploadModles.add(new UploadModle());

        modleAdapter = new PaicUploadModleAdapter(uploadModles, this);
        modleAdapter.setOnUploadClickListener(new PaicUploadModleAdapter.OnUploadClickListener() {
            @Override
            public void addPicturre(int i) {//添加图片
                style = i;
                // The photo dialog is built once and shown again later, with the same listener and
                // type 2.
                if (null == dialogPhotoSelect) {
                    dialogPhotoSelect = new DialogPhotoSelect(PaicUploadFileActivity.this, new myPhotoSelectListener());
                    dialogPhotoSelect.setType(2);
                }

                dialogPhotoSelect.show();
            }

            @Override
            public void viewClick(View view, int i) {
                style = i;
                switch (view.getId()) {
                    case R.id.tv_select:
                        selectClassify();//选择影像分类
                        break;
                    case R.id.ll_date://时间
                        // The wheel is rebuilt with the tapped row's current date so that it opens
                        // on that value.
                        if (uploadModles != null && uploadModles.size() > 0) {
                            newGuoHuDateWheel(uploadModles.get(style).getDate());
                            EffectDateWheel.show();
                        }
                        break;
                }
            }

            @Override
            public void checkChange(int i, int type) {
                // The second argument is the row index and the first is the check flag.
                style = type;
                setCheckChange(i);
            }

            @Override
            public void remove(String majorCode, String branchCode) {
                // Frees the pair of a row the adapter removes, so that pair can be chosen again on
                // the category screen.
                removeValue(majorCode, branchCode);
            }
        });
        lvUpload.setAdapter(modleAdapter);
    }

    /**
     * Appends one empty row and gives the same list back to the adapter to redraw.
     */
    private void AddupLoadModle() {
        if (uploadModles != null)
            uploadModles.add(new UploadModle());

        if (modleAdapter != null)
            modleAdapter.setList(uploadModles);

    }


    /**
     * 移除已选择的影像分类
     */
    private void removeValue(String majorCode, String branchCode) {
        // A row with no category yet has empty codes, so there is nothing to free; only the first
        // entry whose codes both match is removed.
        if (TextUtils.isEmpty(majorCode) || TextUtils.isEmpty(branchCode))
            return;
        for (int i = 0; i < selectCodes.size(); i++) {
            if (selectCodes.get(i).getBranchCode().equals(branchCode) && selectCodes.get(i).getMajorCode().equals(majorCode)) {
                selectCodes.remove(i);
                break;
            }
        }
    }

    private void selectClassify() {//选择影像分类
        // Sends the tapped row's own pair so the category screen can treat it as the current value
        // and not as taken; request code 1001 is handled in onActivityResult.
        Intent intent = new Intent(PaicUploadFileActivity.this, ClassifyActivity.class);
        if (uploadModles != null && uploadModles.size() > 0) {
            intent.putExtra("currentMajorCode", uploadModles.get(style).getMajorCode());//传当前被选择item 以便记录该条目的值
            intent.putExtra("currentBranchCode", uploadModles.get(style).getBranchCode());
        }

        intent.putParcelableArrayListExtra("selectCodes", selectCodes);
        intent.putParcelableArrayListExtra("allData", list);
        startActivityForResult(intent, 1001);
    }



/**
 * -----------------------拍照 上传照片部分 --------------------------------------------------------
 */

    private class myPhotoSelectListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DialogPhotoSelect dialog = (DialogPhotoSelect) v.getTag();
            switch (v.getId()) {
                case R.id.tv_takephoto:
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3, null);
                    dialog.dismiss();
                    break;
                case R.id.tv_uploadphoto:
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4, null);
                    dialog.dismiss();
                    break;
                case R.id.tv_customerPhoto://专属影像
                    dialog.dismiss();
                    queryCunstomerImageFile();
                    break;
            }
        }
    }




    /**
     * Fetches images kept for this customer by car kind code and license number; a non-empty list
     * opens CustomerImageSelectActivity, whose picks come back under Contacts.CUSTOMER_IMAGE, and
     * an empty list shows a notice.
     */
    private void queryCunstomerImageFile() {
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", SpUtils.getInstance().getToken());
        paramsMap.put("carKindCode", response.getCarKindCode());
        paramsMap.put("licenseNo", response.getLicenseNo());

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.customerImageListLicenseNo, new NetResponse<ImageListResponse>() {
            @Override
            public void onSuccessResponse(ImageListResponse response) {
                hideWaitDialog();
                if (null == response) return;
                if (response.isSuccess()) {
                    if (response.getImageList() != null && response.getImageList().size() > 0)
                        CustomerImageSelectActivity.jumpActivity(PaicUploadFileActivity.this, response.getImageList());
                    else
                        DialogTool.createOneBtnErrorStyleTwo(PaicUploadFileActivity.this,
                                10,
                                "提示",
                                "暂无该客户影像资料",
                                17,
                                R.color.c_333333,
                                "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });

                } else T.showToast(response.getDesc());

            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, paramsMap, getTAG());

    }

    @Override
    public void permissionSuccess(int code, Object obj) {
        super.permissionSuccess(code, obj);
        switch (code) {

            case 2: {
                next();
                break;
            }
            case 3:
                if (isCameraCanUse())
                    PictureSelector.create(PaicUploadFileActivity.this)
                            .openCamera(PictureMimeType.ofImage()) // 选择器类型
                            .isCompress(true)// 是否压缩图片

                            .compressSavePath(FileUtils.getPolicyPath())
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .forResult(onResultCallbackListener);
                else showTipsCameraDialog();
                break;
            case 4:
                PictureSelector.create(PaicUploadFileActivity.this)
                        .openGallery(PictureMimeType.ofImage())//选择类型
                        .isWeChatStyle(true)//主题风格
                        .isCamera(false)//不显示拍照按钮
                        .isCompress(true)
                        .compressSavePath(FileUtils.getPolicyPath())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(onResultCallbackListener);
                break;
        }
    }

    /**
     * Only items that were compressed and have a compress path are added to the row at style; any
     * other picked item is left out without a message.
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


    //把获取到的图片设置到lv上
    private void setImage(String mFile) {
        // Marks the image as a local file so formatUpLoadFileName puts it in listFile; its file
        // name becomes both the multipart key and the image name in the grouped JSON. Nothing
        // happens when there are no rows.
        if (uploadModles != null && uploadModles.size() > 0) {
            SupplyBean supplyBean = new SupplyBean();
            supplyBean.setFilePath(mFile);
            supplyBean.setUrlToNative(false);
            supplyBean.setName(new File(mFile).getName());
            uploadModles.get(style).getSupplyBeans().add(supplyBean);
            if (modleAdapter != null)
                modleAdapter.notifyDataSetChanged();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category results arrive under 1001 and customer images under Contacts.CUSTOMER_IMAGE;
        // both are applied to the row at style.
        if (requestCode == 1001 && resultCode == RESULT_OK) {//影像分类返回
            if (data == null) return;
            UploadModle value = data.getParcelableExtra("getValue");
            setSelectText(value);//设置分类标题 小标题
        } else if (requestCode == Contacts.CUSTOMER_IMAGE && resultCode == RESULT_OK) {//获取专属影像.专属影像
            if (data == null) return;
            List<CustomerSelectBean> parcelables = data.getParcelableArrayListExtra("customerSelectBeans");
            if (null != parcelables)
                for (CustomerSelectBean customerSelectBean : parcelables) {
                    setImage(customerSelectBean.getFilePath());
                }
        }

    }

    /**
     * 设置选择的影像分类
     */
    private void setSelectText(UploadModle value) {
        // Applies the chosen category to the row at style: picking its own pair again does
        // nothing, otherwise the old pair is freed and the new one stored. Moving a row from (A,
        // a1) to (A, a2) takes A/a1 out of selectCodes and adds A/a2; the images already on the
        // row stay.
        if (uploadModles != null && uploadModles.size() > 0) {
            if (value == null) return;

            UploadModle myUpLoadModle = uploadModles.get(style);

            if (value.getMajorCode().equals(myUpLoadModle.getMajorCode()) && value.getBranchCode().equals(myUpLoadModle.getBranchCode())) {
                return;//前后数据一样 。不处理
            }
            //存 选择的影像子类
            removeValue(myUpLoadModle.getMajorCode(), myUpLoadModle.getBranchCode());//删除掉之前的一条数据 标记一会新数据进来
            UploadCodeBean uploadCodeBean = new UploadCodeBean();
            uploadCodeBean.setMajorCode(value.getMajorCode());
            uploadCodeBean.setBranchCode(value.getBranchCode());
            selectCodes.add(uploadCodeBean);

            //赋值给lv 记录数据使用
            myUpLoadModle.setMajorName(value.getMajorName());//新名字
            myUpLoadModle.setBranchName(value.getBranchName());
            myUpLoadModle.setMajorCode(value.getMajorCode());//新编码
            myUpLoadModle.setBranchCode(value.getBranchCode());
            myUpLoadModle.setDate(value.getDate());//时间
            // The check flag, date and the two need flags come from the chosen category, so the
            // row's date and its date rule follow it.
            myUpLoadModle.setIsCheck(value.getIsCheck());
            myUpLoadModle.setIsNeedEffectDate(value.getIsNeedEffectDate());
            myUpLoadModle.setIsNeedLongPeriod(value.getIsNeedLongPeriod());

            if (modleAdapter != null)
                modleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置是否被检查  是否需要填写时间
     */
    private void setCheckChange(int isCheck) {
        // A check value of 1 fills in a fixed far-future date; any other value clears the date, so
        // a row that needs an effect date must then get one from the wheel.
        if (uploadModles != null && uploadModles.size() > 0) {
            uploadModles.get(style).setIsCheck(isCheck);
            if (isCheck == 1)
                uploadModles.get(style).setDate("9999-12-31");
            else
                uploadModles.get(style).setDate("");
            if (modleAdapter != null)
                modleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置当前时间
     *
     * @param date
     */
    private void setSelectTime(String date) {
        // Writes the date from the wheel into the row that opened it.
        if (uploadModles != null && uploadModles.size() > 0) {
            uploadModles.get(style).setDate(date);
            if (modleAdapter != null)
                modleAdapter.notifyDataSetChanged();
        }
    }

    private void myEvent() {
        titlePaicUpload.setOnLeftClickListener(this);
        btnAdd.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        tvOpenOrClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_add://增加item
                AddupLoadModle();
                break;
            case R.id.btn_upload://提交
                // Drops quick repeat taps so that one submit does not start two uploads.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_upload)) return;


                // CityAndLogoUtils.checkDateIsCanUsed decides from the order type and start times
                // whether submitting is allowed; if it is, permission request code 2 leads to
                // next().
                if (CityAndLogoUtils.checkDateIsCanUsed(response.getType(), response.getCiStartTime(), response.getBiStartTime()))
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, null);
                else
                    DialogTool.createOneBtnErrorStyleOne(this,
                            10,
                            "hint", UIUtils.getString(R.string.return_hint), "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });

                break;
            // This button belongs to the date wheel, which sends its clicks here.
            case R.id.btn_ok://时间选择框
                // A time at or before now is rejected and the wheel stays open for another pick.
                if (checkCurrentDate(EffectDateWheel)) {
                    T.showToast("请选择正确的时间");
                    return;
                }
                setSelectTime(EffectDateWheel.getTime());

                EffectDateWheel.dismiss();
                break;
            case R.id.tv_openOrClose:
                // Switches between the full remark and the 5-line version, swapping the label and
                // arrow to match.
                isExpand=!isExpand;
                if (isExpand){
                    tvDesc.setMaxLines(Integer.MAX_VALUE);
                    tvOpenOrClose.setText("收起");
                    Drawable drawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);

                }else {
                    tvDesc.setMaxLines(maxDescripLine);
                    tvOpenOrClose.setText("展开");

                    Drawable drawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }
    }

    /**
     * Parses the wheel's time with DateUtils.strToDateLong and returns true when it is not later
     * than the current moment, so picking exactly now counts as invalid.
     */
    public static boolean checkCurrentDate(DialogRegisterDate EffectDateWheel) {
        Date date = new Date();
        Date currentDate = DateUtils.strToDateLong(EffectDateWheel.getTime());
        if (currentDate.getTime() <= date.getTime())
            return true;
        return false;
    }

    /**
     * ------------------下一步 数据处理提交部分------------------------------
     */
    private void next() {
        //判断当前多类别是否填写正确，选择时间和提交的图片是否是空
        if (uploadModles.size() > 0) {
            // Rows are checked in order and the first failure stops with a toast that numbers rows
            // from 1, so the second row is called 2. The checks are a category, then at least one
            // image, then a date when the row needs an effect date.
            boolean isPass = true;
            for (int i = 0; i < uploadModles.size(); i++) {
                UploadModle modle = uploadModles.get(i);
                if (TextUtils.isEmpty(modle.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    isPass = false;
                    break;
                } else if (modle.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    isPass = false;
                    break;
                } else if (modle.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(modle.getDate())) {
                    T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                    isPass = false;
                    break;
                }
            }
            if (isPass) {
                // Only when every row passes is the category check run, and only after it passes
                // do the grouping and upload start.
                if (checkWantUploadAll()) {//平安的单子需要判断是否缺少资料
                    //整理一下上传上去的名字
                    format();
                }
            }
        } else {
            T.showToast("缺少资料，请继续添加资料");
        }
    }

    /**
     * 平安的单子需要判断是否缺少资料
     */
    private boolean checkWantUploadAll() {
        // Only orders whose company code makes InsuranceConfig.isPAIC true must cover every
        // required category; all others pass.
        if (InsuranceConfig.isPAIC(response.getCompanyCode())) {
            return isUploadAll();
        }
        return true;
    }

    /**
     * Each required category needs at least one row with the same major code; branch codes are not
     * checked. With required A and B and rows A, A, the toast asks for B and false is returned.
     */
    private boolean isUploadAll() {
        boolean isHaveCy1 ;
        for (AllClassifyBean classifyBean : list) {
            isHaveCy1 = true;
            //判断当前上传资料集合中 是否有上传 该大类
            for (UploadModle updateModleBean : uploadModles) {
                if (classifyBean.getMajorCode().equals(updateModleBean.getMajorCode())) {
                    isHaveCy1 = false;
                    break;
                }
            }
            //当前大类还没有上传
            if (isHaveCy1) {
                T.showToast("请继续上传"+classifyBean.getMajorName());
                return false;
            }
        }
        return true;
    }

    /**
     * 格式化数据
     */
    private void format() {
        // The grouping must run first, because upLoadFile reads listFile and upLoadFileName later
        // reads uploadNameList.
        formatUpLoadFileName();
        showWaitDialog("上传文件中，请稍后...");
        upLoadFile();
    }

    /**
     * 格式化上传文件名字
     */
    private void formatUpLoadFileName() {
        // Groups rows by major code, and each image becomes one branch entry with its row's branch
        // code, name and date. Rows (A, a1, 2 images), (B, b1, 1 image) and (A, a2, 1 image) give
        // two groups: A with 3 entries and B with 1; all 4 files go to listFile when they are
        // local.
        uploadNameList=new ArrayList<>();
        listFile = new ArrayList<>();
        for (UploadModle updateModleBean : uploadModles) {
            boolean isHavecy=false;
            for (UploadClassifyBean cy : uploadNameList) {
                if (updateModleBean.getMajorCode().equals(cy.getMajorCode())) {
                    isHavecy=true;
                    for (SupplyBean supplyBean : updateModleBean.getSupplyBeans()) {
                        UploadSmallClassifyBean smallClassifyBean=new UploadSmallClassifyBean();
                        smallClassifyBean.setBranchCode(updateModleBean.getBranchCode());
                        smallClassifyBean.setBranchName(updateModleBean.getBranchName());
                        smallClassifyBean.setEffectDate(updateModleBean.getDate());
                        smallClassifyBean.setImageUrl(supplyBean.getName());
                        cy.getBranches().add(smallClassifyBean);

                        // Images whose urlToNative flag is set still get a name entry but are not
                        // sent as files.
                        if (!supplyBean.isUrlToNative())//网络地址不做上传
                            listFile.add(new File(supplyBean.getFilePath()));

                    }
                    break;
                }
            }
            if (!isHavecy){//当前大类不存在
                UploadClassifyBean bean=new UploadClassifyBean();
                bean.setMajorName(updateModleBean.getMajorName());
                bean.setMajorCode(updateModleBean.getMajorCode());
                List<UploadSmallClassifyBean>  smallClassifyBeans=new ArrayList<>();
                for (SupplyBean supplyBean : updateModleBean.getSupplyBeans()) {
                    UploadSmallClassifyBean smallClassifyBean=new UploadSmallClassifyBean();
                    smallClassifyBean.setBranchCode(updateModleBean.getBranchCode());
                    smallClassifyBean.setBranchName(updateModleBean.getBranchName());
                    smallClassifyBean.setEffectDate(updateModleBean.getDate());
                    smallClassifyBean.setImageUrl(supplyBean.getName());
                    smallClassifyBeans.add(smallClassifyBean);

                    if (!supplyBean.isUrlToNative())//网络地址不做上传
                        listFile.add(new File(supplyBean.getFilePath()));
                }
                bean.setBranches(smallClassifyBeans);
                uploadNameList.add(bean);
            }
        }

        L.e("uploadNameList------------",JsonUtil.jsonFromObject(uploadNameList));

    }

    /**
     * 上传文件
     */
    public void upLoadFile() {

        // Files are keyed by name, so two images with the same file name leave only one in the
        // map; they go under the multipart field "files" with the order number.
        Map<String, File> filesMap = new HashMap<>();
        for (File file : listFile) {
            filesMap.put(file.getName(), file);
            L.d("fileName====", file.getName());
        }
        Map<String, String> params = new HashMap<>();
        params.put("order", response.getOrder());

        PostFormMutipartBuilder postFormBuilder = (PostFormMutipartBuilder) OkHttpUtils.postFile().
                url(ApiConfig.getInstance().ApiUpLoadUrl());
        postFormBuilder.params(params).files("files", filesMap);
        postFormBuilder.tag(TAG).build().execute(new ObjectCallback<UploadFileResponse>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                hideWaitDialog();
                T.showToast(R.string.volley_error);
            }

            @Override
            public void onResponse(UploadFileResponse fileResponse, int id) {
                // The wait dialog stays up after a good file upload and is closed by the name
                // request; every other result closes it here.
                if (fileResponse.isSuccess()) {
                    if (!TextUtils.isEmpty(fileResponse.getFileNames())) {
                        upLoadFileName(fileResponse.getFileNames());
                    } else {
                        hideWaitDialog();
                        T.showToast("文件名为空");
                    }

                } else {
                    hideWaitDialog();
                    T.showToast(fileResponse.getDesc());
                }
            }
        });
    }

    /**
     * 上传文件名字
     */
    private void upLoadFileName(String fileNames) {

        // Posts the grouped names as JSON with the token, process number, company code and order;
        // the reply code picks the next screen.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", SpUtils.getInstance().getToken());
        paramsMap.put("processNo", response.getProcessNo());
        paramsMap.put("company", response.getCompanyCode());
        paramsMap.put("order", response.getOrder());
        paramsMap.put("images", JsonUtil.jsonFromObject(uploadNameList));

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.imageUpload, new NetResponse<VerifyResponse>() {
            @Override
            public void onSuccessResponse(VerifyResponse scrResponse) {
                hideWaitDialog();
                if (null == scrResponse) return;
                if (scrResponse.isSuccess()) {
                    // isEnquiry 0 goes back to the order list with a notice and 1 goes to the
                    // order or payment flow; any other value stays on this screen.
                    if (response.getIsEnquiry() == 0) {
                        IntentUtil.showIntentOrderList(PaicUploadFileActivity.this, MainActivity.class, "hint", "返回订单列表", getResources().getString(R.string.quote_success_xunjia));
                    } else if (response.getIsEnquiry() == 1) {
                        IntentUtil.showIntentOrderOrPay(PaicUploadFileActivity.this, MainActivity.class, OrderDetailActivity.class, scrResponse, PaicUploadFileActivity.this.response);
                    }

                }
                //期间验证失败 有修改建议
                else if (scrResponse.getCode().equals("NEED_UPLOAD")) {
                    // The new images go back to this screen with the same order, where they are
                    // listed as groups to redo; a NEED_UPLOAD reply with no images does nothing.
                    if (scrResponse.getImages() != null && scrResponse.getImages().size() > 0) {
                        IntentUtil.showIntent(PaicUploadFileActivity.this, PaicUploadFileActivity.class, scrResponse, PaicUploadFileActivity.this.response);
                    }
                } else if (scrResponse.getCode().equals("SERVICE_UNAVAILABLE") || scrResponse.getCode().equals("SYSTEM_ERROR")) {
                    IntentUtil.showIntentSysError(PaicUploadFileActivity.this, MainActivity.class, scrResponse.getDesc());
                } else if (scrResponse.getCode().equals("CARIMAGE_DEFECT")) {
                    DialogTool.createOneBtnErrorStyleOne(PaicUploadFileActivity.this,
                            10,
                            "hint", scrResponse.getDesc(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Dialog) v.getTag()).dismiss();
                                }
                            });
                } else {
                    // Any code not handled above opens the order detail screen with the reply and
                    // the order.
                    IntentUtil.showIntent(PaicUploadFileActivity.this, OrderDetailActivity.class, scrResponse, PaicUploadFileActivity.this.response);
                }

            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, paramsMap,TAG);


    }

    /**
     * A new wheel is built on each call, so it starts at the clicked row's date.
     */
    private void newGuoHuDateWheel(String date) {
        // An empty date uses the wheel's default start; registering this activity sends the
        // wheel's OK button to onClick.
        if (TextUtils.isEmpty(date)) {
            EffectDateWheel = new DialogRegisterDate(PaicUploadFileActivity.this);
        } else {
            EffectDateWheel = new DialogRegisterDate(PaicUploadFileActivity.this, date);
        }
        EffectDateWheel.setWheelOnclickListener(this);
    }

}
