/*
 * Lets the user build groups of supplementary documents for one order, then submit them. Each
 * group has a major/branch classification, an optional validity date and a list of images or
 * videos. On view setup the fragment shows a classification summary from its arguments and
 * requests the order's existing server files. That response, or its failure, seeds uploadModels,
 * and only then is the adapter built. Picked files are appended to the group at selectedIndex.
 * Submitting validates every group, takes a screenshot, uploads any local files in one multipart
 * request, and then sends the grouped name list as JSON.
 */
package com.gartevio.shengdachexian1.fragment.supplyinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityPaicuploadfileBinding;
import com.example.insurance.databinding.LayoutPaicuploadFirstitemBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.net.response.UploadFileResponse;
import com.example.netlibrary.util.JsonUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartevio.shengdachexian1.activity.ClassifyActivity;
import com.gartevio.shengdachexian1.activity.CustomerImageSelectActivity;
import com.gartevio.shengdachexian1.activity.InfoCollectionActivity;
import com.gartevio.shengdachexian1.adapter.PicUploadModelAdapter;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.CustomerSelectBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.base.bean.UploadClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.base.bean.UploadSmallClassifyBean;
import com.gartevio.shengdachexian1.base.response.CompanyYcmListResponse;
import com.gartevio.shengdachexian1.base.response.CustomerImageResponse;
import com.gartevio.shengdachexian1.base.response.OrderImageFileResponse;
import com.gartevio.shengdachexian1.dialog.DialogCarCode;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ImageUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultipleImageUploadFragment extends BaseMvvmFragment<ActivityPaicuploadfileBinding, OrderViewModel> implements View.OnClickListener {
    public final String logTag = InfoCollectionActivity.class.getSimpleName();
    public String orderNo;
    public String licenseNo;
    public DialogCarCode carCodeDialog;
    public String companyCode;
    public String carKindCode;
    public String vin;
    public int isNew;
    /**
     * Created lazily on the first add-pictures tap and reused afterwards, so its type (3 or 2) is
     * fixed by companyCode at that moment.
     */
    public DialogPhotoSelect photoSelectDialog;//拍照选择Dialog
    /**
     * Index into uploadModels that picked files and classification results apply to; set by the
     * adapter callbacks before a picker or ClassifyActivity is opened.
     */
    public int selectedIndex;      //当前选中的资料位置
    /**
     * Filled once from the arguments in onAttach; it feeds both the header summary and the full
     * data passed to ClassifyActivity.
     */
    public final ArrayList<AllClassifyBean> classifyList = new ArrayList<>(); //所有的预览数据
    /**
     * Accumulates server groups from handleServerFiles; initView clears it so a recreated view
     * does not append to earlier results.
     */
    public final List<AllClassifyBean> serverFiles = new ArrayList<>();/*    服务器上的文件    */
    /**
     * Rebuilt on every submit by buildUploadNameList and holds only files that are not yet on the
     * server (isUrlForServers false).
     */
    public final List<File> filesToUpload = new ArrayList<>(); // 所有待上传的文件集合
    /**
     * Rebuilt on every submit; one entry per distinct majorCode, serialized to JSON for the final
     * name request.
     */
    public final List<UploadClassifyBean> uploadNameList = new ArrayList<>();// 所有上传名称集合
    /**
     * Major/branch pairs already assigned to groups, handed to ClassifyActivity; kept in step by
     * replaceSelectedModel, removeMatchingCodes and buildSelectedCodes.
     */
    public final ArrayList<UploadCodeBean> selectedCodes = new ArrayList<>();/*    已选择的分类编码集合    */
    /**
     * The groups shown by the adapter; the adapter receives this same list, so changes here are
     * followed by notifyAdapter.
     */
    public final List<UploadModle> uploadModels = new ArrayList<>();
    public PicUploadModelAdapter adapter;

    /**
     * Both launchers are registered in field initializers because registerForActivityResult must
     * be called before the fragment reaches the started state.
     */
    public final ActivityResultLauncher<Intent> customerImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCustomerImagesResult);
    public final ActivityResultLauncher<Intent> classifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onClassifyResult);
    /**
     * Shared by the camera, photo album and video album calls in PhotoSelectClickListener; every
     * non-empty pick ends in addImages, and a cancel changes nothing.
     */
    public final OnResultCallbackListener pictureResultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            addImages(result);
        }

        @Override
        public void onCancel() {
            // 取消
        }
    };

    /**
     * @param orderNo     订单号
     * @param licenseNo   车牌号
     * @param carKindCode 车辆种类编码
     * @param companyCode 公司编码
     * @param list        上传分类的集合
     * @param isNew       是否新车
     * @param vin         车架号
     * @return MultipleImageUploadFragment
     */
    public static MultipleImageUploadFragment newInstance(String orderNo, String licenseNo, String carKindCode, String companyCode, ArrayList<AllClassifyBean> list, int isNew, String vin) {
        // Each key written here is read back under the same key in onAttach.
        Bundle arguments = new Bundle();
        arguments.putString(Contacts.order, orderNo);
        arguments.putString(Contacts.licenseIntent, licenseNo);
        arguments.putString(Contacts.carKindCodeIntent, carKindCode);
        arguments.putString(Contacts.companyCode, companyCode);
        arguments.putInt(Contacts.intentIsNew, isNew);
        arguments.putString(Contacts.intentVin, vin);
        arguments.putParcelableArrayList(Contacts.uploadList, list);
        MultipleImageUploadFragment fragment = new MultipleImageUploadFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Strings pass through StringUtils.trimNull before use. isNew defaults to 0 when absent,
        // and a null or empty list adds nothing to classifyList.
        if (getArguments() != null) {
            orderNo = StringUtils.trimNull(getArguments().getString(Contacts.order));
            licenseNo = StringUtils.trimNull(getArguments().getString(Contacts.licenseIntent));
            carKindCode = StringUtils.trimNull(getArguments().getString(Contacts.carKindCodeIntent));
            companyCode = StringUtils.trimNull(getArguments().getString(Contacts.companyCode));
            vin = StringUtils.trimNull(getArguments().getString(Contacts.intentVin));
            isNew = getArguments().getInt(Contacts.intentIsNew, 0);
            ArrayList<AllClassifyBean> data = getArguments().getParcelableArrayList(Contacts.uploadList);
            if (data != null && !data.isEmpty()) {
                classifyList.addAll(data);
            }
        }
    }

    @NonNull
    @Override
    public ActivityPaicuploadfileBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ActivityPaicuploadfileBinding.inflate(inflater, parent, attachToParent);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // Scoped to this fragment, so the LiveData observed below lives as long as this fragment
        // does.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getViewBinding().titleUpload.setCenterText(licenseNo + "-信息补录");
        getViewBinding().rlVerify.setVisibility(View.GONE);
        getViewBinding().llTips.tips.setVisibility(View.GONE);
        // The lists are cleared before setupContent so that recreating the view starts from empty
        // state instead of appending duplicate groups and codes.
        selectedCodes.clear();
        uploadModels.clear();
        serverFiles.clear();
        setupContent();
    }

    @Override
    public void addLiveDataObserver() {
        // A failure of the order-images query is handled the same way as an empty result, so the
        // screen still gets at least one blank group.
        viewModel.getOrderImageFileResponseMutableResourceLiveData().observe(this,
                //成功
                this::handleOrderImages,
                //失败
                this::handleOrderImagesError,
                //加载
                this::setLoadingDialogVisible);

        viewModel.getImageListResponseMutableResourceLiveData().observe(this,
                //成功
                this::handleCustomerImages,
                //失败
                T::showToast,
                //加载
                this::setLoadingDialogVisible);

        viewModel.getCompanyYcmListResponseMutableResourceLiveData().observe(this,
                //成功
                this::handleCompanyYcmList,
                //失败
                T::showToast,
                //加载
                this::setLoadingDialogVisible);

        //上传文件回调
        viewModel.getUploadFileResponseMutableResourceLiveData().observe(this,
                //成功
                this::handleUploadFileResult,
                //失败
                this::handleUploadFileError,
                //加载
                null);

        //通知上传文件回调
        viewModel.getUpLoadFileNameResponseMutableResourceLiveData().observe(this,
                //成功
                this::handleUploadNameResult,
                //失败
                T::showToast,
                //加载
                this::handleLoadingState);
    }

    /**
     * The order matters only in part: the adapter is not built here but later in ensureModels,
     * once the order-images response arrives. Until then notifyAdapter does nothing.
     */
    private void setupContent() {
        //添加顶部分类集合
        refreshClassifyHeader();
        //查询该订单的服务器图片信息
        fetchOrderImages();
        //绑定点击事件
        bindClickListeners();
    }

    /**
     * 添加顶部分类说明
     */
    private void refreshClassifyHeader() {
        // Views are removed first so a repeat call does not stack duplicate header rows.
        getViewBinding().llShowItem.removeAllViews();
        for (int i = 0; i < classifyList.size(); i++) {
            View view = createClassifyView(classifyList.get(i));
            getViewBinding().llShowItem.addView(view);
        }
    }


    /**
     * 填充顶部复用的view
     *
     * @param allClassifyBean 为首次上传分类集合
     * @return view
     */
    private View createClassifyView(AllClassifyBean allClassifyBean) {
        // Builds one header row. For a major with branches b1 and b2 the text reads "b1  b2  "; a
        // null or empty branch list leaves the text empty.
        List<SmallClassifyBean> smallClassifyBeans = allClassifyBean.getBranches();
        StringBuilder builder = new StringBuilder();
        LayoutPaicuploadFirstitemBinding firstitemBinding = LayoutPaicuploadFirstitemBinding.inflate(getLayoutInflater());
        firstitemBinding.tvTitle.setText(String.format("%s：", allClassifyBean.getMajorName()));
        if (smallClassifyBeans != null && smallClassifyBeans.size() > 0) {
            for (int j = 0; j < smallClassifyBeans.size(); j++) {
                builder.append(smallClassifyBeans.get(j).getBranchName());
                builder.append("  ");
            }
        }
        firstitemBinding.tvText.setText(builder);
        return firstitemBinding.getRoot();
    }

    /**
     * 查询该订单的服务器图片信息
     */
    public final void fetchOrderImages() {
        // The third argument is passed as the fixed value 2; its result arrives in
        // handleOrderImages or handleOrderImagesError.
        viewModel.getImagesFiles(SpUtils.getInstance().getToken(), orderNo, 2);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        getViewBinding().titleUpload.setOnLeftClickListener(this);
        getViewBinding().titleUpload.setOnRightDrableClickListener(this);
        getViewBinding().btnAdd.setOnClickListener(this);
        getViewBinding().btnUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the next-arrow and upload actions use the fast-double-click guard; back and
        // add-group act on every tap.
        int id = v.getId();
        if (id == R.id.rl_back) {
            requireActivity().onBackPressed();
        } else if (id == R.id.iv_next) {
            if (ButtonUtils.isFastDoubleClick(R.id.iv_next)) {
                return;
            }
            queryCompanyYcmList();
        } else if (id == R.id.btn_add) {
            addModule();
        } else if (id == R.id.btn_upload) {
            //判断是否可以上传
            if (ButtonUtils.isFastDoubleClick(R.id.btn_upload)) {
                return;
            }
            validateAndUpload();
        }
    }

    /**
     * 客户影像选择回调
     */
    private void onCustomerImagesResult(ActivityResult result) {
        // Each selected customer image is added as a type-0 file to the group at selectedIndex.
        // The adapter is refreshed once after the loop, not per image.
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            List<CustomerSelectBean> customerSelectBeans = result.getData().getParcelableArrayListExtra(Contacts.intentCustomerSelectBeans);
            if (customerSelectBeans != null && !customerSelectBeans.isEmpty()) {
                for (CustomerSelectBean bean : customerSelectBeans) {
                    addSupplyFile(bean.getFilePath(), 0);
                }
                notifyAdapter();
            }
        }
    }

    /**
     * 分类回调
     */
    private void onClassifyResult(ActivityResult result) {
        // A null model extra is ignored inside replaceSelectedModel.
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            UploadModle model = result.getData().getParcelableExtra(Contacts.intentUploadModel);
            replaceSelectedModel(model);
        }
    }

    /**
     * 查询公司Ycm列表
     */
    private void queryCompanyYcmList() {
        // Also used as the dialog's refresh listener, so a refresh reruns this query and the new
        // result updates the same dialog.
        viewModel.getYcmCompanyList(SpUtils.getInstance().getCity(), "", companyCode, 1, 20);
    }

    /**
     * 处理公司Ycm列表结果
     */
    private void handleCompanyYcmList(CompanyYcmListResponse response) {
        // The dialog is created once and then reused; only the first list entry is shown, and an
        // unsuccessful or empty response shows the response description instead.
        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
            if (carCodeDialog == null) {
                carCodeDialog = new DialogCarCode(requireContext());
                carCodeDialog.setOnRefreshListener(this::queryCompanyYcmList);
            }
            carCodeDialog.refreshText(response.getList().get(0));
            carCodeDialog.showDialog();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 校验所有字段并进入上传逻辑
     */
    private void validateAndUpload() {
        // Groups are checked in order and the first failure stops the check with a one-based
        // label. Example: if the second group has no majorCode, the toast names 资料2 and nothing is
        // uploaded.
        if (uploadModels.size() > 0) {
            for (int i = 0; i < uploadModels.size(); i++) {
                UploadModle model = uploadModels.get(i);
                if (TextUtils.isEmpty(model.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    return;
                }
                if (model.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    return;
                }
                // An effective date is required only when the group's isNeedEffectDate is 1.
                if (model.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(model.getDate())) {
                    T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                    return;
                }
            }
        } else {
            // An empty group list is rejected outright, so startUpload always runs with at least
            // one validated group.
            T.showToast("缺少资料，请继续添加资料");
            return;
        }
        startUpload();
    }

    /**
     * 开始上传文件
     */
    private void startUpload() {
        //保存当前页面截图
        captureScreenshot();
        //拼接上传集合
        buildUploadNameList();
        // With only server files there is nothing to upload, so the multipart step is skipped and
        // the name request is sent directly. Both paths show the same wait dialog.
        if (filesToUpload.size() > 0) {
            upLoadFile();
        } else {
            showWaitDialog("上传文件中，请稍后...");
            uploadFileNames("");
        }
    }

    /**
     * 保存当前页面截图
     */
    private void captureScreenshot() {
        // The title bar and the scroll view are captured separately; the scroll view gets an
        // explicit background color. They are handed over tagged with the order number and the
        // current time.
        List<ViewToBitmapBean> beans = new ArrayList<>();
        ViewToBitmapBean bar = new ViewToBitmapBean(getViewBinding().titleUpload);
        beans.add(bar);
        ViewToBitmapBean mainView = new ViewToBitmapBean(getViewBinding().scrollView).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4));
        beans.add(mainView);
        OperationProcessImage.newBuilder().orderNo(orderNo).screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.UPLOAD_FILE).build().processView(beans);
    }

    /**
     * 拼接上传集合：将所有数据拆分成 N 个字段，每个字段里包含多个图片信息
     * 最终形成：字段 A -> [图 1, 图 2, ...]
     */
    private void buildUploadNameList() {
        // Both lists are cleared first so a second submit after a failure does not double the
        // entries or the files.
        uploadNameList.clear();
        filesToUpload.clear();

        // Groups sharing a majorCode are merged into one entry. Example: group 1 (A/b1, two local
        // images) and group 2 (A/b2, one server image) give one entry A with three branch items.
        // filesToUpload then holds the two local files, and the server item is marked uploaded 1.
        for (UploadModle modle : uploadModels) {
            boolean merged = false;

            // 1. 尝试在 uploadNameList 中寻找相同的 majorCode 进行合并
            for (UploadClassifyBean classifyBean : uploadNameList) {
                // Because new entries are added only when no entry with that majorCode exists, at
                // most one entry can match here.
                if (modle.getMajorCode().equals(classifyBean.getMajorCode())) {
                    // 找到相同字段，直接将图片加入现有分支
                    for (SupplyBean supplyBean : modle.getSupplyBeans()) {
                        UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
                        smallBean.setBranchCode(modle.getBranchCode());
                        smallBean.setBranchName(modle.getBranchName());
                        smallBean.setEffectDate(modle.getDate());
                        smallBean.setImageUrl(supplyBean.getName());
                        smallBean.setFileType(supplyBean.getFileType());
                        // Each branch item copies the group's branch code, name and date, so all
                        // files of a group share one effective date.
                        smallBean.setUploaded(supplyBean.isUrlForServers() ? 1 : 0);

                        classifyBean.getBranches().add(smallBean);

                        if (!supplyBean.isUrlForServers()) {
                            filesToUpload.add(new File(supplyBean.getFilePathOrUrl()));
                        }
                    }
                    merged = true;
                }
            }

            // 2. 如果 uploadNameList 中没有出现过这个 majorCode，则建立新组
            if (!merged) {
                UploadClassifyBean newClassifyBean = new UploadClassifyBean();
                newClassifyBean.setMajorName(modle.getMajorName());
                newClassifyBean.setMajorCode(modle.getMajorCode());

                List<UploadSmallClassifyBean> branchList = new ArrayList<>();
                for (SupplyBean supplyBean : modle.getSupplyBeans()) {
                    UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
                    smallBean.setBranchCode(modle.getBranchCode());
                    smallBean.setBranchName(modle.getBranchName());
                    smallBean.setEffectDate(modle.getDate());
                    smallBean.setImageUrl(supplyBean.getName());
                    smallBean.setFileType(supplyBean.getFileType());
                    smallBean.setUploaded(supplyBean.isUrlForServers() ? 1 : 0);

                    branchList.add(smallBean);

                    if (!supplyBean.isUrlForServers()) {
                        filesToUpload.add(new File(supplyBean.getFilePathOrUrl()));
                    }
                }

                // 只有当 branchList 至少有一个元素时才存入结果集
                if (!branchList.isEmpty()) {
                    newClassifyBean.setBranches(branchList);
                    uploadNameList.add(newClassifyBean);
                }
            }
        }
        L.e("uploadNameList------------", JsonUtil.jsonFromObject(uploadNameList));
    }

    private void uploadFileNames(String fileNames) {
        String token = SpUtils.getInstance().getToken();
        // The request body is uploadNameList as JSON, taken from the state built by
        // buildUploadNameList.
        viewModel.upLoadFileName(token, orderNo, JsonUtil.jsonFromObject(uploadNameList));
    }

    /*******************************LiveData观察者回调***************************************************/
    /**
     * 客户影像资料查询结果
     */
    private void handleCustomerImages(CustomerImageResponse response) {
        // A non-empty list opens the customer image picker. An empty list shows a one-button
        // notice that dismisses the dialog stored in the clicked view's tag.
        if (response.isSuccess()) {
            if (response.getImageList() != null && response.getImageList().size() > 0) {
                openCustomerImageSelect(response.getImageList());
            } else {
                DialogTool.createOneBtnErrorStyleTwo(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "提示", "暂无该客户影像资料", Gravity.CENTER, com.example.common.R.color.c_333333, "确定", view -> ((Dialog) view.getTag()).dismiss());
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 查询该订单的服务器图片信息
     */
    public final void handleOrderImages(OrderImageFileResponse response) {
        // Any unsuccessful response is handled as if no server files existed.
        if (response.isSuccess()) {
            handleServerFiles(response.getFiles());
        } else {
            handleServerFiles(null);
        }
    }

    private void handleUploadFileResult(UploadFileResponse response) {
        // Only a successful response with a non-empty fileNames string moves on to the name
        // request; every other outcome hides the wait dialog and shows a toast.
        if (response.isSuccess()) {
            if (!TextUtils.isEmpty(response.getFileNames())) {
                uploadFileNames(response.getFileNames());
            } else {
                setLoadingDialogVisible(false);
                T.showToast("文件名为空");
            }
        } else {
            setLoadingDialogVisible(false);
            T.showToast(response.getDesc());
        }
    }

    private void handleUploadNameResult(APIResponse response) {
        if (response.isSuccess()) {
            // The confirm button runs closeAfterSubmit, which leaves the screen and then dismisses
            // the dialog.
            DialogTool.createOneBtnErrorStyleTwo(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", "资料提交成功", Gravity.CENTER, com.example.common.R.color.c_333333, "确定", this::closeAfterSubmit);
        } else {
            T.showToast(response.getDesc());
        }
    }

    //失败与加载回调
    private void handleOrderImagesError(ApiException apiException) {
        handleServerFiles(null);
    }

    private void handleUploadFileError(ApiException apiException) {
        T.showToast(apiException);
        setLoadingDialogVisible(false);
    }

    /**
     * Only the false state is acted on: this callback hides the dialog but never shows one, since
     * the dialog is shown earlier by showWaitDialog.
     */
    public final void handleLoadingState(Boolean isLoading) {
        if (!isLoading) {
            setLoadingDialogVisible(false);
        }
    }

    public final void closeAfterSubmit(View view) {
        requireActivity().onBackPressed();
        ((Dialog) view.getTag()).dismiss();
    }

    public final void handleServerFiles(List<AllClassifyBean> files) {
        // 解析服务器数据
        if (files != null && !files.isEmpty()) {
            // Server groups are appended; a null or empty list leaves serverFiles unchanged before
            // ensureModels decides what to show.
            serverFiles.addAll(files);
        }
        ensureModels();
    }

    private void ensureModels() {
        // With no server files one blank group is added so the user has a group to fill in.
        // Otherwise mergeServerFiles builds the groups and then the adapter.
        if (serverFiles.size() == 0) {
            uploadModels.add(new UploadModle());
            initAdapter();
        } else {
            mergeServerFiles();
        }
    }

    private void openCustomerImageSelect(ArrayList list) {
        Intent intent = new Intent(requireContext(), CustomerImageSelectActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentExtras, list);
        customerImageLauncher.launch(intent);
    }

    private void openClassify() {
        Intent intent = new Intent(requireContext(), ClassifyActivity.class);
        // The current group's codes are sent only when a group exists; selectedIndex must then be
        // a valid index into uploadModels.
        if (uploadModels.size() > 0) {
            intent.putExtra(Contacts.intentCurrentMajorCode, uploadModels.get(selectedIndex).getMajorCode());
            intent.putExtra(Contacts.intentCurrentBranchCode, uploadModels.get(selectedIndex).getBranchCode());
        }
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, selectedCodes);
        intent.putParcelableArrayListExtra(Contacts.intentAllData, classifyList);
        classifyLauncher.launch(intent);
    }

    /**
     * 图片选择结果回调
     */
    private void addImages(ArrayList<LocalMedia> images) {
        // Each item is handled alone. An image counts only when it was compressed and has a
        // non-empty compress path, and that path is added as type 0. A video is added as type 1,
        // using the sandbox path if one is set and otherwise the real path.
        if (images != null && !images.isEmpty()) {
            for (LocalMedia image : images) {
                L.i(logTag, "获取的内容::" + JsonUtil.jsonFromObject(image));
                {
                    //存在压缩选项的时候
                    if (image.isCompressed() && !TextUtils.isEmpty(image.getCompressPath())) {
                        L.i(logTag, "压缩地址::" + image.getCompressPath());
                        L.i(logTag, "压缩后文件大小::" + FormatUtil.sizeFormatNum2String(new File(image.getCompressPath()).length()));
                        addSupplyFile(image.getCompressPath(), 0);
                    }
                    if (PictureMimeType.isHasVideo(image.getMimeType())) {
                        String path = "";
                        if (!TextUtils.isEmpty(image.getSandboxPath())) {
                            path = image.getSandboxPath();

                        } else {
                            path = image.getRealPath();

                        }
                        Log.i(logTag, "视频路径:" + path);
                        addSupplyFile(path, 1);
                    }
                }
            }
            // A single refresh follows the whole batch.
            notifyAdapter();
        }
    }

    public class PhotoSelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog comes from the clicked view's tag, so each option can dismiss it without
            // keeping a field reference.
            DialogPhotoSelect photoSelectDialog = (DialogPhotoSelect) v.getTag();
            int id = v.getId();
            if (id == R.id.tv_takephoto) {
                ImageUtil.getInstance().openCamera(MultipleImageUploadFragment.this, pictureResultListener);
                photoSelectDialog.dismiss();
            } else if (id == R.id.tv_uploadphoto) {
                ImageUtil.getInstance().openAlbum(MultipleImageUploadFragment.this, false, false, pictureResultListener);
                photoSelectDialog.dismiss();
            } else if (id == R.id.tv_video) {
                ImageUtil.getInstance().openAlbum(MultipleImageUploadFragment.this, true, false, pictureResultListener);
                photoSelectDialog.dismiss();
            } else if (id == R.id.tv_customerPhoto) {
                // The dialog is dismissed before the query; the result is handled asynchronously
                // in handleCustomerImages.
                photoSelectDialog.dismiss();
                fetchCustomerImages();
            }
        }
    }

    private void fetchCustomerImages() {
        // The customer is looked up by car kind, license number, VIN and the isNew flag read from
        // the arguments.
        viewModel.getCustomerImageListWithLicenseNo(SpUtils.getInstance().getToken(), carKindCode, licenseNo, vin, isNew);
    }

    private void initAdapter() {
        // The adapter is handed uploadModels itself, so every change to that list below is
        // followed by notifyAdapter to keep the RecyclerView in step.
        adapter = new PicUploadModelAdapter(uploadModels, requireContext(), companyCode);
        adapter.setOnUploadClickListener(new PicUploadModelAdapter.OnUploadClickListener() {
            @Override
            public void viewClick(View view, int position) {
                // selectedIndex is set before checking the view id, so any click on a group makes
                // it the target for later picks.
                selectedIndex = position;
                if (view.getId() == R.id.tv_select) {
                    openClassify();
                }
            }

            @Override
            public void addPictures(int position) {
                selectedIndex = position;
                if (photoSelectDialog == null) {
                    photoSelectDialog = new DialogPhotoSelect(requireContext(), new PhotoSelectClickListener());
                    // The type is 3 for a PICC company code and 2 otherwise.
                    photoSelectDialog.setType(InsuranceConfig.isPICC(companyCode) ? 3 : 2);
                }
                photoSelectDialog.show();
            }

            @Override
            public void deleteModule(int position) {
                // Removing a group shifts the indexes of later groups; selectedIndex is set again
                // on the next adapter callback that uses it.
                uploadModels.remove(position);
                notifyAdapter();
            }

            @Override
            public void deletePictures(int position, int childPosition) {
                List<SupplyBean> supplyBeans = uploadModels.get(position).getSupplyBeans();
                supplyBeans.remove(childPosition);
                notifyAdapter();
            }

            @Override
            public void checkChange(int position, int childPosition) {
                //暂时没有作用
            }

            @Override
            public void refresh(SupplyBean supplyBean) {
                //暂时没有作用
            }

            @Override
            public void remove(String major, String branch) {
                // Removes the pair from selectedCodes so ClassifyActivity stops treating it as
                // taken.
                removeMatchingCodes(major, branch);
            }
        });
        getViewBinding().ryUpload.setLayoutManager(new LinearLayoutManager(requireContext()));
        getViewBinding().ryUpload.setAdapter(adapter);
    }

    /**
     * 刷新 Adapter
     */
    private void notifyAdapter() {
        // The adapter is null until the order-images response has been handled, so early picks or
        // group additions do not refresh anything.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void addModule() {
        uploadModels.add(new UploadModle());
        notifyAdapter();
    }

    /**
     * 动态在指定索引的 uploadModels 里添加图片信息
     *
     * @param supplyFileUrl 图片的绝对路径。
     * @param attachType    图片的格式。
     */
    public final void addSupplyFile(String supplyFileUrl, int attachType) {
        // Does nothing when there are no groups. The file is marked local, so buildUploadNameList
        // will queue it for upload. Its display name is the last path segment, so a file at
        // dir/a.jpg is named a.jpg.
        if (uploadModels.size() > 0) {
            SupplyBean supplyBean = new SupplyBean();
            supplyBean.setFilePathOrUrl(supplyFileUrl);
            supplyBean.setUrlForServers(false);
            supplyBean.setName(new File(supplyFileUrl).getName());
            supplyBean.setFileType(attachType);
            uploadModels.get(selectedIndex).getSupplyBeans().add(supplyBean);
        }
    }

    private void replaceSelectedModel(UploadModle model) {
        // Acts only when the returned major or branch differs from the group's current one. The
        // old pair is removed from selectedCodes and the new pair added, then the classification
        // fields are copied over while the group's files stay in place.
        if (uploadModels.size() > 0 && model != null) {
            UploadModle modle = uploadModels.get(selectedIndex);
            if (!model.getMajorCode().equals(modle.getMajorCode()) || !model.getBranchCode().equals(modle.getBranchCode())) {
                removeMatchingCodes(modle.getMajorCode(), modle.getBranchCode());
                UploadCodeBean bean = new UploadCodeBean();
                bean.setMajorCode(model.getMajorCode());
                bean.setBranchCode(model.getBranchCode());
                selectedCodes.add(bean);
                modle.setMajorName(model.getMajorName());
                modle.setBranchName(model.getBranchName());
                modle.setMajorCode(model.getMajorCode());
                modle.setBranchCode(model.getBranchCode());
                modle.setDate(model.getDate());
                modle.setIsCheck(model.getIsCheck());
                modle.setIsNeedEffectDate(model.getIsNeedEffectDate());
                modle.setIsNeedLongPeriod(model.getIsNeedLongPeriod());
                notifyAdapter();
            }
        }
    }

    /**
     * Adds one pair per group without clearing first; it runs once, after mergeServerFiles, when
     * selectedCodes was already cleared in initView.
     */
    public final void buildSelectedCodes() {
        for (UploadModle model : uploadModels) {
            UploadCodeBean bean = new UploadCodeBean();
            bean.setMajorCode(model.getMajorCode());
            bean.setBranchCode(model.getBranchCode());
            selectedCodes.add(bean);
        }
    }

    private void removeMatchingCodes(String major, String branch) {
        // If either code is empty nothing is removed. Otherwise every matching pair is removed,
        // including duplicates, through the iterator so the list can change during the loop.
        if (!TextUtils.isEmpty(major) && !TextUtils.isEmpty(branch)) {
            Iterator<UploadCodeBean> iterator = selectedCodes.iterator();
            while (iterator.hasNext()) {
                UploadCodeBean next = iterator.next();
                if (next.getBranchCode().equals(branch) && next.getMajorCode().equals(major)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 上传本地待上传的文件
     */
    public void upLoadFile() {
        showWaitDialog("上传文件中，请稍后...");
        // The order number goes in as a text part and all pending files go under the single
        // multipart key "files"; the result arrives in handleUploadFileResult or
        // handleUploadFileError.
        Map<String, String> param = new HashMap<>();
        param.put("order", orderNo);
        Map multiMap = new HashMap<>();
        multiMap.put("files", filesToUpload);
        viewModel.uploadFile(ApiConfigManager.INSTANCE.getApiUpLoadUrl(), param, multiMap);
    }

    public final void mergeServerFiles() {
        // 按照 branchCode 对服务器数据进行分组尝试匹配到本地数据中
        for (AllClassifyBean allClassifyBean : serverFiles) {
            for (SmallClassifyBean oneBean : allClassifyBean.getBranches()) {
                boolean isMatch = false;
                for (UploadModle modle : uploadModels) {
                    if (oneBean.getBranchCode().equals(modle.getBranchCode())) {
                        //有相同的Branch进行合并
                        SupplyBean supplyBean = new SupplyBean();
                        supplyBean.setFilePathOrUrl(oneBean.getImageUrl());
                        supplyBean.setUrlForServers(true);
                        // The name is the text after the last slash; with no slash, lastIndexOf
                        // gives -1, so the whole string is used.
                        supplyBean.setName(oneBean.getImageUrl().substring(oneBean.getImageUrl().lastIndexOf("/") + 1));
                        supplyBean.setFileType(oneBean.getFileType());
                        modle.getSupplyBeans().add(supplyBean);
                        isMatch = true;
                    }
                }

                if (!isMatch) {
                    // 新增一个分组模块
                    UploadModle modle = new UploadModle();
                    modle.setMajorName(allClassifyBean.getMajorName());
                    modle.setMajorCode(allClassifyBean.getMajorCode());
                    modle.setBranchName(oneBean.getBranchName());
                    modle.setBranchCode(oneBean.getBranchCode());
                    // Groups rebuilt from the server are flagged with restoreSelect set to 1.
                    modle.setRestoreSelect(1);
                    modle.setIsNeedLongPeriod(oneBean.getIsNeedLongPeriod());
                    modle.setIsNeedEffectDate(oneBean.getIsNeedEffectDate());

                    if (!TextUtils.isEmpty(oneBean.getEffectDate())) {
                        modle.setDate(oneBean.getEffectDate());
                        // A stored date of 9999-12-31 also sets isCheck to 1 on the rebuilt group.
                        if ("9999-12-31".equals(oneBean.getEffectDate())) {
                            modle.setIsCheck(1);
                        }
                    }

                    SupplyBean supplyBean = new SupplyBean();
                    supplyBean.setFilePathOrUrl(oneBean.getImageUrl());
                    supplyBean.setUrlForServers(true);
                    supplyBean.setName(oneBean.getImageUrl().substring(oneBean.getImageUrl().lastIndexOf("/") + 1));
                    supplyBean.setFileType(oneBean.getFileType());
                    modle.getSupplyBeans().add(supplyBean);
                    uploadModels.add(modle);
                }
            }
        }
        // Once all groups exist their pairs are recorded as taken, and only then is the adapter
        // created over the finished list.
        buildSelectedCodes();
        initAdapter();
    }
}
