/*
 * Lets the user attach photos to the material categories an order requires, then submit them.
 * Order details come in the launching Intent and supply the category list and the remark. A
 * customer-image request then runs, and its result or failure leads to loadUploadCodes. That
 * method merges customer images and already-uploaded images into uploadModules and only then
 * creates the list adapter. Photos from the camera, the album or customer images are appended to
 * the module at currentPosition. On submit the modules are validated and grouped by major code
 * into uploadClassifyList, new local files go out in one multipart request, and the name list is
 * then posted through SupplyQuoteAndVerifyUtil.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityPaicuploadfileBinding;
import com.example.insurance.databinding.LayoutPaicuploadFirstitemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.UploadFileResponse;
import com.example.netlibrary.util.JsonUtil;
import com.example.ocr_ui.util.PictureThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartevio.shengdachexian1.adapter.PicUploadModelAdapter;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.CompanyYcmBean;
import com.gartevio.shengdachexian1.base.bean.CustomerImage;
import com.gartevio.shengdachexian1.base.bean.CustomerSelectBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.base.bean.UploadClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.base.bean.UploadSmallClassifyBean;
import com.gartevio.shengdachexian1.base.response.CompanyYcmListResponse;
import com.gartevio.shengdachexian1.base.response.CustomerImageResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogCarCode;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.ImageUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PicUploadFileActivity extends BaseMvvmActivity<ActivityPaicuploadfileBinding, OrderViewModel> implements View.OnClickListener {
    /**
     * Log tag used with L for the compression logs.
     */
    private final String tag = PicUploadFileActivity.class.getSimpleName();

    /**
     * Created in addLiveDataObserver with this activity and the view model; uploadFileNames does
     * nothing while it is still null.
     */
    private SupplyQuoteAndVerifyUtil quoteVerifyUtil;

    private final int maxFileCount = 5;
    /**
     * Read from the launching Intent in initView; nearly every method reads it, so nothing past
     * initView runs when it is absent.
     */
    private OrderDetailsResponse orderDetails;
    /**
     * Index into uploadModules of the module the user last acted on. The adapter callbacks set it
     * before a picker, the classify screen or the date dialog opens, so their results land in that
     * module.
     */
    private int currentPosition;
    /**
     * Created on the first add-pictures tap and reused after that.
     */
    private DialogPhotoSelect photoSelectDialog;
    /**
     * Rebuilt on every date tap by showDateDialog, so it starts from the tapped module's date.
     */
    private DialogRegisterDate dateDialog;
    /**
     * Created on the first successful code-list response and reused; its refresh listener runs
     * loadCompanyYcmList again.
     */
    private DialogCarCode carCodeDialog;
    private PicUploadModelAdapter uploadAdapter;
    /**
     * Whether the remark is shown in full; showDescription resets it to collapsed and the toggle
     * view flips it.
     */
    private boolean descExpanded = false;
    /**
     * Backing list of the upload adapter; each entry is one category and branch pick with its
     * images, and adapter positions are indexes into this list.
     */
    private final List<UploadModle> uploadModules = new ArrayList<>();
    /**
     * Major and branch code pairs already in use, passed to ClassifyActivity. Entries are added
     * when modules are loaded or a category is replaced, and dropped through removeUploadCode.
     */
    private final ArrayList<UploadCodeBean> selectedCodes = new ArrayList<>();
    /**
     * Every category the order requires, copied from the order images; it feeds the description
     * rows, the classify screen and the PAIC completeness check.
     */
    private final ArrayList<AllClassifyBean> allClassifyList = new ArrayList<>();
    /**
     * Local files for the multipart upload, refilled by buildUploadLists in the same pass that
     * builds uploadClassifyList.
     */
    private final List<File> filesToUpload = new ArrayList<>();
    /**
     * Name list sent after the upload, with one entry per distinct major code.
     */
    private final List<UploadClassifyBean> uploadClassifyList = new ArrayList<>();
    /**
     * Customer images from the last successful non-empty image-list response; an empty or failed
     * response leaves the previous contents.
     */
    private final ArrayList<CustomerImage> customerImages = new ArrayList<>();
    /**
     * Customer images with this file type are never turned into modules.
     */
    private final String excludedFileType = "99";
    /**
     * 来源
     */
    private String source;

    /**
     * 分类选择器回调
     */
    private final ActivityResultLauncher<Intent> classifyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onClassifyResult
    );

    /**
     * 客户影像选择器回调
     */
    private final ActivityResultLauncher<Intent> customerImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCustomerSelectResult
    );
    /**
     * 拍照/相册选择回调
     */
    private final OnResultCallbackListener<LocalMedia> resultCallback = new OnResultCallbackListener<LocalMedia>() {
        // Runs for camera and album picks. Only compressed results with a compress path are added,
        // so an uncompressed pick is dropped without notice; each path goes to the module at
        // currentPosition and the list is redrawn once at the end.
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && !result.isEmpty()) {
                for (LocalMedia media : result) {
                    // The compressed copy, not the original, is what gets attached; its path and
                    // size are logged first.
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(tag, "压缩地址::" + media.getCompressPath());
                        L.i(tag, "压缩后文件大小::" + FormatUtil.sizeFormatNum2String(new File(media.getCompressPath()).length()));
                        addFilePath(media.getCompressPath());
                    }
                }
                notifyAdapter();
            }
        }

        @Override
        public void onCancel() {
        }
    };


    @NonNull
    @Override
    public ActivityPaicuploadfileBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityPaicuploadfileBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // Image-list success and failure both end in loadUploadCodes, so the upload list is built
        // even when the request fails.
        viewModel.getImageListResponseMutableResourceLiveData().observe(this,
                this::handleImageList,
                this::handleImageListError,
                this::setLoadingDialogVisible
        );

        viewModel.getCompanyYcmListResponseMutableResourceLiveData().observe(this,
                this::handleCompanyYcmList,
                T::showToast,
                this::setLoadingDialogVisible
        );

        // The loading callback is null here because submitUpload and upLoadFile show the wait
        // dialog themselves, and handleUploadResponse or handleUploadError hides it.
        viewModel.getUploadFileResponseMutableResourceLiveData().observe(this,
                this::handleUploadResponse,
                this::handleUploadError,
                null
        );
        // Built after the observers are registered; uploadFileNames skips its work while this is
        // still null.
        quoteVerifyUtil = new SupplyQuoteAndVerifyUtil(this, this, viewModel, null);
    }

    /**
     * 处理图片列表结果
     */
    private void handleImageList(CustomerImageResponse resp) {
        // Only a successful, non-empty list replaces customerImages; otherwise the old contents
        // stay, and they are empty on first load. Either way loadUploadCodes follows.
        if (resp.isSuccess()
                && resp.getImageList() != null
                && resp.getImageList().size() > 0) {
            customerImages.clear();
            customerImages.addAll(resp.getImageList());
        }
        loadUploadCodes();
    }

    /**
     * 展示客户影像列表
     */
    private void showCustomerImages() {
        // With images present this opens the selection screen, whose result goes to
        // onCustomerSelectResult; otherwise it shows a one-button notice that closes the dialog
        // held in the clicked view's tag.
        if (!customerImages.isEmpty()) {
            openCustomerImageSelect(customerImages);
            return;
        }
        DialogTool.createOneBtnErrorStyleTwo(this,
                2,
                "提示",
                "暂无该客户影像资料",
                Gravity.CENTER,
                com.example.common.R.color.c_333333,
                "确定",
                v -> ((Dialog) v.getTag()).dismiss());
    }

    /**
     * 处理图片列表失败
     */
    private void handleImageListError(ApiException e) {
        // On failure the list is still built, from already-uploaded images alone, because
        // customerImages stays as it was.
        T.showToast(e);
        loadUploadCodes();
    }

    /**
     * 处理文件上传结果
     */
    private void handleUploadResponse(UploadFileResponse resp) {
        // Success with file names hands off to uploadFileNames and keeps the wait dialog shown;
        // every other outcome hides it and shows a toast.
        if (resp.isSuccess()) {
            if (!TextUtils.isEmpty(resp.getFileNames())) {
                uploadFileNames(resp.getFileNames());
                return;
            }
            setLoadingDialogVisible(false);
            T.showToast("文件名为空");
            return;
        }
        setLoadingDialogVisible(false);
        T.showToast(resp.getDesc());
    }

    /**
     * 处理文件上传失败
     */
    private void handleUploadError(ApiException e) {
        T.showToast(e);
        setLoadingDialogVisible(false);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // If the Intent carries no order details the method returns before initData, leaving the
        // screen with no list, listeners or requests.
        if (getIntent() != null) {
            orderDetails = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.detailSource));
        }
        if (orderDetails == null) {
            return;
        }
        initData();
    }

    @Override
    public void onBackPressed() {
        // With source "hebao", back goes through TheRouter to the main screen with KEY set to
        // order instead of the default back handling. The title's back view also ends up here
        // through onClick.
        if ("hebao".equals(source)) {
            TheRouter.build("http://therouter.com/app/MainActivity")
                    .withString("KEY", "order")
                    .navigation(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears three lists so a repeated call starts empty; customerImages is kept.
     * loadCustomerImages comes last, and the adapter is only created when its response reaches
     * loadUploadCodes, so notifyAdapter does nothing before then.
     */
    private void initData() {
        allClassifyList.clear();
        selectedCodes.clear();
        uploadModules.clear();
        if (orderDetails.getImages() != null && !orderDetails.getImages().isEmpty()) {
            allClassifyList.addAll(orderDetails.getImages());
        }
        // The title shows the licence number and company joined by a dash.
        viewBinding.titleUpload.setCenterText(String.format("%s-%s", orderDetails.getLicenseNo(), orderDetails.getCompany()));
        viewBinding.llTips.tips.setText("如提示已上传，则对应的资料无须再上传，继续上传其他未上传的资料即可");
        showDescription();
        showItems();
        bindClickListeners();
        loadCustomerImages();
    }

    /**
     * 显示说明
     */
    private void showDescription() {
        // The text is set with no line limit first, so the posted check can count every line.
        descExpanded = false;
        viewBinding.tvDesc.setMaxLines(Integer.MAX_VALUE);
        viewBinding.tvDesc.setText(orderDetails.getRemark());
        // Posted so getLineCount runs after layout; before layout a TextView reports zero lines
        // and the toggle would always be hidden.
        viewBinding.tvDesc.post(this::updateDescToggle);
    }

    /**
     * 更新说明折叠状态
     */
    private void updateDescToggle() {
        // More than five lines collapses the text to five and shows the expand label with the down
        // arrow; five or fewer hides the toggle. For example, a seven-line remark shows five lines
        // plus the toggle.
        if (viewBinding.tvDesc.getLineCount() > 5) {
            viewBinding.tvDesc.setMaxLines(5);
            viewBinding.tvOpenOrClose.setText("展开");
            Drawable drawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewBinding.tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);
            viewBinding.tvOpenOrClose.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvOpenOrClose.setVisibility(View.GONE);
        }
    }

    /**
     * 显示资料项
     */
    private void showItems() {
        // Rebuilt from scratch, one row per required major category.
        viewBinding.llShowItem.removeAllViews();
        for (int index = 0; index < allClassifyList.size(); index++) {
            viewBinding.llShowItem.addView(createFirstItemView(allClassifyList.get(index)));
        }
    }

    /**
     * 创建动态项视图
     */
    private View createFirstItemView(AllClassifyBean bean) {
        // Row text is every branch name followed by two spaces, so branches A and B give "A  B  ";
        // a category with no branches gives an empty line.
        List<SmallClassifyBean> branches = bean.getBranches();
        StringBuilder builder = new StringBuilder();
        LayoutPaicuploadFirstitemBinding binding = LayoutPaicuploadFirstitemBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(String.format("%s：", bean.getMajorName()));
        if (branches != null && branches.size() > 0) {
            for (int index = 0; index < branches.size(); index++) {
                builder.append(branches.get(index).getBranchName());
                builder.append("  ");
            }
        }
        binding.tvText.setText(builder);
        return binding.getRoot();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // onClick dispatches these on the clicked view's id.
        viewBinding.titleUpload.setOnLeftClickListener(this);
        viewBinding.titleUpload.setOnRightDrableClickListener(this);
        viewBinding.btnAdd.setOnClickListener(this);
        viewBinding.btnUpload.setOnClickListener(this);
        viewBinding.tvOpenOrClose.setOnClickListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each new Intent to a running instance shows the stored order's remark in a one-button
        // dialog; the new Intent itself is not read.
        super.onNewIntent(intent);
        DialogTool.createOneBtnErrorStyleOne(this,
                2,
                "hint",
                orderDetails.getRemark(),
                "我知道了",
                view -> ((Dialog) view.getTag()).dismiss());
    }

    /**
     * 根据客户影像构建上传模块
     */
    private List<UploadModle> buildModulesFromCustomerImages() {
        // Images with the excluded type or no URL are filtered out first, then each branch of each
        // required category is matched against the images that remain.
        List<UploadModle> modules = new ArrayList<>();
        List<CustomerImage> customerImageList = new ArrayList<>();
        for (CustomerImage image : customerImages) {
            if (!excludedFileType.equals(image.getFileType()) && !TextUtils.isEmpty(image.getImageUrl())) {
                customerImageList.add(image);
            }
        }
        if (!customerImageList.isEmpty()) {
            for (AllClassifyBean allClassify : allClassifyList) {
                if (allClassify.getBranches() != null && !allClassify.getBranches().isEmpty()) {
                    for (SmallClassifyBean branch : allClassify.getBranches()) {
                        if (TextUtils.isEmpty(branch.getType())) {
                            continue;
                        }
                        // For each branch the first image with the same file type and a matching
                        // role wins and the loop breaks, so a branch yields at most one module
                        // holding one image.
                        for (CustomerImage image : customerImageList) {
                            if (TextUtils.isEmpty(image.getFileType())) {
                                continue;
                            }
                            if (!branch.getType().equals(image.getFileType())) {
                                continue;
                            }
                            UploadModle uploadModle = new UploadModle();
                            uploadModle.setRestoreSelect(1);
                            uploadModle.setMajorName(allClassify.getMajorName());
                            uploadModle.setMajorCode(allClassify.getMajorCode());
                            // Roles match when both are empty, or when both are set and equal. For
                            // example, a branch role R with an empty image role does not match,
                            // and the next image is tried.
                            if ((TextUtils.isEmpty(branch.getRole()) && TextUtils.isEmpty(image.getRole()))
                                    || (!TextUtils.isEmpty(branch.getRole())
                                    && !TextUtils.isEmpty(image.getRole())
                                    && branch.getRole().equals(image.getRole()))) {
                                uploadModle.setIsNeedLongPeriod(branch.getIsNeedLongPeriod());
                                uploadModle.setIsNeedEffectDate(branch.getIsNeedEffectDate());
                                uploadModle.setBranchName(branch.getBranchName());
                                uploadModle.setBranchCode(branch.getBranchCode());
                                SupplyBean supplyBean = new SupplyBean();
                                supplyBean.setFilePathOrUrl(image.getImageUrl());
                                supplyBean.setUrlForServers(true);
                                // Flag 0 together with a server URL marks this image for download
                                // by setupUploadList, after which it is sent as a new file.
                                supplyBean.setIsNeedUploadFile(0);
                                // The name is the text after the last slash, so a URL ending in
                                // /a/b.jpg gives b.jpg; a URL with no slash keeps the whole
                                // string.
                                supplyBean.setName(image.getImageUrl().substring(image.getImageUrl().lastIndexOf("/") + 1));
                                supplyBean.setFileType(0);
                                uploadModle.getSupplyBeans().add(supplyBean);
                                modules.add(uploadModle);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return modules;
    }

    /**
     * 构建已上传模块
     */
    private List<UploadModle> buildModulesFromUploaded() {
        // Builds one module per branch code across all uploaded categories; a branch code seen
        // again adds its image to the existing module, which keeps the first category's names.
        List<UploadModle> modules = new ArrayList<>();
        if (orderDetails.getUploadedImages() != null && !orderDetails.getUploadedImages().isEmpty()) {
            for (AllClassifyBean classify : orderDetails.getUploadedImages()) {
                for (SmallClassifyBean branch : classify.getBranches()) {
                    boolean found = false;
                    UploadModle module = null;
                    // Every module is scanned, so the last match wins; since each code is added
                    // only once, at most one can match.
                    for (UploadModle item : modules) {
                        if (branch.getBranchCode().equals(item.getBranchCode())) {
                            module = item;
                            found = true;
                        }
                    }
                    if (found) {
                        SupplyBean bean = new SupplyBean();
                        bean.setFilePathOrUrl(branch.getImageUrl());
                        bean.setUrlForServers(true);
                        // Flag 1 keeps these as server URLs. setupUploadList never downloads them,
                        // so they are reported by name with uploaded flag 1 and are not sent
                        // again.
                        bean.setIsNeedUploadFile(1);
                        String name = branch.getImageUrl().substring(branch.getImageUrl().lastIndexOf("/") + 1);
                        bean.setName(name);
                        bean.setFileType(branch.getFileType());
                        module.getSupplyBeans().add(bean);
                    } else {
                        module = new UploadModle();
                        module.setMajorName(classify.getMajorName());
                        module.setMajorCode(classify.getMajorCode());
                        module.setBranchName(branch.getBranchName());
                        module.setBranchCode(branch.getBranchCode());
                        module.setRestoreSelect(1);

                        module.setIsNeedLongPeriod(branch.getIsNeedLongPeriod());
                        module.setIsNeedEffectDate(branch.getIsNeedEffectDate());
                        // A stored effect date is restored, and the fixed long-period date also
                        // ticks the long-period check, mirroring what setCheck writes.
                        if (!TextUtils.isEmpty(branch.getEffectDate())) {//有日期
                            module.setDate(branch.getEffectDate());
                            if ("9999-12-31".equals(branch.getEffectDate())) {
                                module.setIsCheck(1);
                            }
                        }
                        SupplyBean bean = new SupplyBean();
                        bean.setFilePathOrUrl(branch.getImageUrl());
                        bean.setUrlForServers(true);
                        bean.setIsNeedUploadFile(1);
                        String name = branch.getImageUrl().substring(branch.getImageUrl().lastIndexOf("/") + 1);
                        bean.setName(name);
                        bean.setFileType(branch.getFileType());
                        module.getSupplyBeans().add(bean);
                        modules.add(module);
                    }
                }
            }
        }
        return modules;
    }

    /**
     * 合并上传模块并记录上传码
     */
    private void loadUploadCodes() {
        // If only one source has modules, that source is used as it is. If both do, customer
        // modules whose branch code is already uploaded are dropped, and the rest follow the
        // uploaded ones. For example, customer A and B with uploaded A and C give A (uploaded), C,
        // B.
        List<UploadModle> customerImageModules = buildModulesFromCustomerImages();
        List<UploadModle> uploadedModules = buildModulesFromUploaded();
        if (!customerImageModules.isEmpty() && uploadedModules.isEmpty()) {
            uploadModules.addAll(customerImageModules);
        }
        if (customerImageModules.isEmpty() && !uploadedModules.isEmpty()) {
            uploadModules.addAll(uploadedModules);
        }
        if (!customerImageModules.isEmpty() && !uploadedModules.isEmpty()) {
            Iterator<UploadModle> iterator = customerImageModules.iterator();
            while (iterator.hasNext()) {
                UploadModle image = iterator.next();
                for (UploadModle order : uploadedModules) {
                    // Matching uses the branch code only, so a customer module with the same
                    // branch under another major is dropped too.
                    if (image.getBranchCode().equals(order.getBranchCode())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            uploadModules.addAll(uploadedModules);
            if (!customerImageModules.isEmpty()) {
                uploadModules.addAll(customerImageModules);
            }
        }
        // Every merged module's code pair is recorded, so the classify screen sees those branches
        // as taken. Pairs are appended without clearing, relying on initData having cleared
        // selectedCodes.
        if (!uploadModules.isEmpty()) {
            for (UploadModle module : uploadModules) {
                UploadCodeBean uploadCodeBean = new UploadCodeBean();
                uploadCodeBean.setMajorCode(module.getMajorCode());
                uploadCodeBean.setBranchCode(module.getBranchCode());
                selectedCodes.add(uploadCodeBean);
            }
        }
        // Always reached, so the adapter is created even when there are no modules.
        setupUploadList();
    }

    /**
     * 检查并提交
     */
    private void checkAndSubmit() {
        // Modules are checked in order and the check stops at the first failure. Messages count
        // from 1, so a failing third module reports item 3. Each module needs a major code, at
        // least one image, and a date when its category requires one.
        if (uploadModules.size() > 0) {
            for (int index = 0; index < uploadModules.size(); index++) {
                UploadModle module = uploadModules.get(index);
                if (TextUtils.isEmpty(module.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (index + 1) + "】资料分类");
                    return;
                }
                if (module.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (index + 1) + "】的图片");
                    return;
                }
                if (module.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(module.getDate())) {
                    T.showToast("请输入【资料" + (index + 1) + "】正确的证件有效期时间");
                    return;
                }
            }
            // Modules that pass still go through canSubmit before anything is sent.
            if (canSubmit()) {
                submitUpload();
            }
        } else {
            T.showToast("缺少资料，请继续添加资料");
        }
    }

    private boolean canSubmit() {
        // Only PAIC-company orders require every category to be covered; other orders submit once
        // each module is valid.
        if (InsuranceConfig.isPAIC(orderDetails.getCompanyCode())) {
            return allMajorsUploaded();
        }
        return true;
    }

    private boolean allMajorsUploaded() {
        // A category counts as covered when any module has its major code. The first uncovered one
        // is named in a toast and stops the submit.
        for (AllClassifyBean majorBean : allClassifyList) {
            boolean uploaded = false;
            for (UploadModle module : uploadModules) {
                if (majorBean.getMajorCode().equals(module.getMajorCode())) {
                    uploaded = true;
                }
            }
            if (!uploaded) {
                T.showToast("请继续上传" + majorBean.getMajorName());
                return false;
            }
        }
        return true;
    }

    /**
     * 构建上传数据
     */
    private void buildUploadLists() {
        // Both lists are cleared first, so each submit rebuilds them from the current modules.
        uploadClassifyList.clear();
        filesToUpload.clear();
        // The first module with a given major code creates its classify entry, and later modules
        // with that code append their branches to it. Each image becomes one branch entry carrying
        // only its file name. Local files also go into filesToUpload, while server URLs are marked
        // uploaded 1 and not sent. For example, two modules under code P, one with two local
        // photos and one with a server image, give one entry with three branches and two files.
        for (UploadModle module : uploadModules) {
            boolean exists = false;
            for (UploadClassifyBean classifyBean : uploadClassifyList) {
                if (module.getMajorCode().equals(classifyBean.getMajorCode())) {
                    exists = true;
                    for (SupplyBean supplyBean : module.getSupplyBeans()) {
                        UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
                        smallBean.setBranchCode(module.getBranchCode());
                        smallBean.setBranchName(module.getBranchName());
                        smallBean.setEffectDate(module.getDate());
                        smallBean.setImageUrl(supplyBean.getName());
                        smallBean.setFileType(supplyBean.getFileType());
                        smallBean.setUploaded(supplyBean.isUrlForServers() ? 1 : 0);
                        classifyBean.getBranches().add(smallBean);
                        if (!supplyBean.isUrlForServers()) {
                            filesToUpload.add(new File(supplyBean.getFilePathOrUrl()));
                        }
                    }
                }
            }
            if (!exists) {
                UploadClassifyBean classifyBean = new UploadClassifyBean();
                classifyBean.setMajorName(module.getMajorName());
                classifyBean.setMajorCode(module.getMajorCode());
                List<UploadSmallClassifyBean> branches = new ArrayList<>();
                for (SupplyBean supplyBean : module.getSupplyBeans()) {
                    UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
                    smallBean.setBranchCode(module.getBranchCode());
                    smallBean.setBranchName(module.getBranchName());
                    smallBean.setEffectDate(module.getDate());
                    smallBean.setImageUrl(supplyBean.getName());
                    smallBean.setFileType(supplyBean.getFileType());
                    smallBean.setUploaded(supplyBean.isUrlForServers() ? 1 : 0);
                    branches.add(smallBean);
                    if (!supplyBean.isUrlForServers()) {
                        filesToUpload.add(new File(supplyBean.getFilePathOrUrl()));
                    }
                }
                // A first module with no images adds no classify entry; checkAndSubmit already
                // blocks that case.
                if (!branches.isEmpty()) {
                    classifyBean.setBranches(branches);
                    uploadClassifyList.add(classifyBean);
                }
            }
        }
        L.e("uploadNameList", JsonUtil.jsonFromObject(uploadClassifyList));
        L.e("listFile", JsonUtil.jsonFromObject(filesToUpload));
    }

    /**
     * 提交上传
     */
    private void submitUpload() {
        // The screenshot is taken before the lists are built, from the title and scroll view as
        // they stand at submit time.
        takeScreenshot();
        buildUploadLists();
        // With new files the multipart upload runs first and handleUploadResponse then sends the
        // names; with none, the names are sent at once under the same wait dialog.
        if (filesToUpload.size() > 0) {
            upLoadFile();
        } else {
            showWaitDialog("上传文件中，请稍后...");
            uploadFileNames("");
        }
    }

    /**
     * 截图
     */
    private void takeScreenshot() {
        // The scroll view entry is given a background colour; both views go to
        // OperationProcessImage with the order number, the current time and the image-upload
        // process tag.
        List<ViewToBitmapBean> screenshotData = new ArrayList<>();
        screenshotData.add(new ViewToBitmapBean(viewBinding.titleUpload));
        screenshotData.add(new ViewToBitmapBean(viewBinding.scrollView).setColor(
                UIUtils.getColor(com.example.common.R.color.c_F4F4F4)
        ));
        OperationProcessImage.newBuilder()
                .orderNo(orderDetails.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.IMAGE_UPLOAD)
                .build()
                .processView(screenshotData);
    }

    /**
     * 上传文件
     */
    public void upLoadFile() {
        // Sends the order number as a form field and every file under the single key "files"; the
        // result comes back through the upload observer.
        showWaitDialog("上传文件中，请稍后...");
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("order", orderDetails.getOrder());
        Map<String, List<File>> fileMap = new HashMap<>();
        fileMap.put("files", filesToUpload);
        viewModel.uploadFile(ApiConfigManager.INSTANCE.getApiUpLoadUrl(), dataMap, fileMap);
    }

    /**
     * 上传文件名
     */
    private void uploadFileNames(String fileNames) {
        // Refreshes the util's order details, then sends the JSON of uploadClassifyList, so
        // buildUploadLists must have run first for this submit.
        if (quoteVerifyUtil != null) {
            quoteVerifyUtil.setResponse(orderDetails);
            quoteVerifyUtil.upLoadFileName(JsonUtil.jsonFromObject(uploadClassifyList));
        }
    }

    /**
     * 加载客户影像资料
     */
    private void loadCustomerImages() {
        // Asynchronous; the answer returns through handleImageList or handleImageListError, and
        // both go on to loadUploadCodes.
        viewModel.getCustomerImageListWithLicenseNo(
                SpUtils.getInstance().getToken(),
                orderDetails.getCarKindCode(),
                orderDetails.getLicenseNo(),
                orderDetails.getVin(),
                orderDetails.getIsNew()
        );
    }

    /**
     * 设置上传列表
     */
    private void setupUploadList() {
        // An empty list gets one blank module, so there is always a row to fill.
        if (uploadModules.isEmpty()) {
            uploadModules.add(new UploadModle());
        }
        setupAdapter();
        // Starts a background download for each customer image still held as a server URL with
        // flag 0; already-uploaded images carry flag 1 and are skipped. Downloads finish after the
        // list is shown and update their beans in place.
        for (UploadModle module : uploadModules) {
            if (module.getSupplyBeans() != null && !module.getSupplyBeans().isEmpty()) {
                for (SupplyBean supplyBean : module.getSupplyBeans()) {
                    if (supplyBean.getIsNeedUploadFile() == 0) {
                        if (supplyBean.isUrlForServers() && !TextUtils.isEmpty(supplyBean.getFilePathOrUrl())) {
                            downloadImage(supplyBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * A new adapter is built over the shared uploadModules list, so edits to that list appear
     * after notifyAdapter.
     */
    private void setupAdapter() {
        uploadAdapter = new PicUploadModelAdapter(
                uploadModules,
                this,
                orderDetails.getCompanyCode());
        uploadAdapter.setOnUploadClickListener(new PicUploadModelAdapter.OnUploadClickListener() {
            @Override
            public void deleteModule(int position) {
                uploadModules.remove(position);
                notifyAdapter();
            }

            @Override
            public void addPictures(int curPosition) {
                // Records which module the chosen photos belong to before the picker dialog opens.
                currentPosition = curPosition;
                if (photoSelectDialog == null) {
                    photoSelectDialog = new DialogPhotoSelect(PicUploadFileActivity.this, new PhotoSelectClickListener());
                    photoSelectDialog.setType(2);
                }
                photoSelectDialog.show();
            }

            @Override
            public void refresh(SupplyBean bean) {

            }

            @Override
            public void deletePictures(int position, int item) {
                // Removes one image from one module; the module stays even if it is left empty,
                // and checkAndSubmit then rejects it.
                uploadModules.get(position).getSupplyBeans().remove(item);
                notifyAdapter();
            }

            @Override
            public void remove(String majorCode, String branchCode) {
                removeUploadCode(majorCode, branchCode);
            }

            @Override
            public void viewClick(View view, int position) {
                // The category picker and the date dialog both act on the module at this position.
                // The date dialog is rebuilt with that module's current date, and its confirm
                // button leads back to onClick.
                currentPosition = position;
                int id = view.getId();
                if (id == R.id.tv_select) {
                    openClassifyActivity();
                } else if (id == R.id.ll_date) {
                    if (uploadModules.size() > 0) {
                        showDateDialog(uploadModules.get(currentPosition).getDate());
                        dateDialog.show();
                    }
                }
            }

            @Override
            public void checkChange(int isCheck, int position) {
                // setCheck reads the position stored here.
                currentPosition = position;
                setCheck(isCheck);
            }
        });

        viewBinding.ryUpload.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.ryUpload.setAdapter(uploadAdapter);
    }

    /**
     * Does nothing until setupAdapter has run, which happens only after the customer-image request
     * completes.
     */
    private void notifyAdapter() {
        if (uploadAdapter != null) {
            uploadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加文件路径
     */
    private void addFilePath(String path) {
        // Ignored when there is no module. Otherwise the file becomes a local, not-yet-uploaded
        // image of the module at currentPosition, named after the file.
        if (uploadModules != null && uploadModules.size() > 0) {
            SupplyBean supplyBean = new SupplyBean();
            supplyBean.setFilePathOrUrl(path);
            supplyBean.setUrlForServers(false);
            supplyBean.setName(new File(path).getName());
            supplyBean.setFileType(0);
            uploadModules.get(currentPosition).getSupplyBeans().add(supplyBean);
        }
    }

    /**
     * 下载远程图片到本地
     */
    private void downloadImage(SupplyBean bean) {
        // Glide fetches the image into its cache as a File. It is then copied to app storage under
        // a random unique name plus ".jpg". On failure, null is returned and the bean keeps its
        // server URL, so it is sent by name with uploaded flag 1.
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
            // Runs on an IO thread through PictureThreadUtils; get() blocks that thread until
            // Glide finishes.
            @Override
            public File doInBackground() {
                File cacheFile;
                try {
                    cacheFile = Glide.with(PicUploadFileActivity.this).asFile().load(bean.getFilePathOrUrl())
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return FileUtils.copyFile(cacheFile, FileUtils.getAppStorageFile(UUID.randomUUID() + ".jpg"));
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    // After the swap the bean looks like a local pick: buildUploadLists adds its
                    // file to filesToUpload and reports it with uploaded 0. A submit made before
                    // this runs still sends the server name.
                    bean.setFilePathOrUrl(file.getAbsolutePath());
                    bean.setUrlForServers(false);
                    bean.setName(file.getName());
                }
            }
        });
    }

    /**
     * A tick sets the fixed long-period date, the value buildModulesFromUploaded turns back into a
     * tick. Clearing the tick empties the date, so a date-required module then fails
     * checkAndSubmit until a date is picked.
     */
    private void setCheck(int isCheck) {
        if (uploadModules != null && uploadModules.size() > 0) {
            uploadModules.get(currentPosition).setIsCheck(isCheck);
            if (isCheck == 1) {
                uploadModules.get(currentPosition).setDate("9999-12-31");
            } else {
                uploadModules.get(currentPosition).setDate("");
            }
            notifyAdapter();
        }
    }

    /**
     * 打开分类选择
     */
    private void openClassifyActivity() {
        // Passes the current module's codes, all taken codes and all categories; the picked module
        // comes back in onClassifyResult.
        Intent intent = new Intent(this, ClassifyActivity.class);
        if (uploadModules != null && uploadModules.size() > 0) {
            intent.putExtra(Contacts.intentCurrentMajorCode,
                    uploadModules.get(currentPosition).getMajorCode());
            intent.putExtra(Contacts.intentCurrentBranchCode,
                    uploadModules.get(currentPosition).getBranchCode());
        }
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, selectedCodes);
        intent.putParcelableArrayListExtra(Contacts.intentAllData, allClassifyList);
        classifyLauncher.launch(intent);
    }

    /**
     * 打开客户选择资料
     */
    private void openCustomerImageSelect(ArrayList<CustomerImage> data) {
        Intent intent = new Intent(this, CustomerImageSelectActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentExtras, data);
        customerImageLauncher.launch(intent);
    }

    /**
     * 处理分类选择结果
     */
    private void onClassifyResult(ActivityResult result) {
        // Only an OK result with data is used, so a cancelled picker leaves the module unchanged.
        if (result != null
                && result.getData() != null
                && result.getResultCode() == RESULT_OK) {
            UploadModle module = result.getData().getParcelableExtra(Contacts.intentUploadModel);
            replaceModule(module);
        }
    }

    /**
     * 处理客户影像选择结果
     */
    private void onCustomerSelectResult(ActivityResult result) {
        if (result != null
                && result.getData() != null
                && result.getResultCode() == RESULT_OK) {
            // Each chosen customer image path is added to the module at currentPosition, then the
            // list is redrawn once.
            List<CustomerSelectBean> selectedBeans = result.getData().getParcelableArrayListExtra(Contacts.intentCustomerSelectBeans);
            if (selectedBeans != null && !selectedBeans.isEmpty()) {
                for (CustomerSelectBean bean : selectedBeans) {
                    addFilePath(bean.getFilePath());
                }
                notifyAdapter();
            }
        }
    }

    /**
     * 替换模块
     */
    private void replaceModule(UploadModle module) {
        // The picked module must carry non-null codes, since equals is called on them. Nothing
        // changes when both codes equal the current ones. Otherwise the old pair leaves
        // selectedCodes and the new pair joins it, and the category fields, date and flags are
        // copied while the images stay.
        if (uploadModules != null && uploadModules.size() > 0) {
            if (module != null) {
                UploadModle currentModel = uploadModules.get(currentPosition);
                if (!module.getMajorCode().equals(currentModel.getMajorCode())
                        || !module.getBranchCode().equals(currentModel.getBranchCode())) {
                    removeUploadCode(currentModel.getMajorCode(), currentModel.getBranchCode());
                    UploadCodeBean uploadCodeBean = new UploadCodeBean();
                    uploadCodeBean.setMajorCode(module.getMajorCode());
                    uploadCodeBean.setBranchCode(module.getBranchCode());
                    selectedCodes.add(uploadCodeBean);
                    currentModel.setMajorName(module.getMajorName());
                    currentModel.setBranchName(module.getBranchName());
                    currentModel.setMajorCode(module.getMajorCode());
                    currentModel.setBranchCode(module.getBranchCode());
                    currentModel.setDate(module.getDate());
                    currentModel.setIsCheck(module.getIsCheck());
                    currentModel.setIsNeedEffectDate(module.getIsNeedEffectDate());
                    currentModel.setIsNeedLongPeriod(module.getIsNeedLongPeriod());
                    notifyAdapter();
                }
            }
        }
    }


    /**
     * 移除上传码
     */
    private void removeUploadCode(String majorCode, String branchCode) {
        // Empty codes, as on a blank module, are ignored; every matching pair is removed, so
        // duplicates go together.
        if (!TextUtils.isEmpty(majorCode) && !TextUtils.isEmpty(branchCode)) {
            Iterator<UploadCodeBean> iterator = selectedCodes.iterator();
            while (iterator.hasNext()) {
                UploadCodeBean bean = iterator.next();
                if (bean.getBranchCode().equals(branchCode) && bean.getMajorCode().equals(majorCode)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 设置当前资料的日期
     */
    private void setEffectDate(String time) {
        // Writes the picked date to the module at currentPosition and redraws.
        if (uploadModules != null && uploadModules.size() > 0) {
            uploadModules.get(currentPosition).setDate(time);
            notifyAdapter();
        }
    }

    /**
     * 创建时间对话框
     */
    private void showDateDialog(String timeStr) {
        // An empty date opens the dialog at its default; otherwise it starts at the module's date.
        // This activity listens to the dialog's buttons, so confirm arrives in onClick as btn_ok.
        if (TextUtils.isEmpty(timeStr)) {
            dateDialog = new DialogRegisterDate(this);
        } else {
            dateDialog = new DialogRegisterDate(this, timeStr);
        }
        dateDialog.setWheelOnclickListener(this);
    }

    /**
     * 判断选择的时间是否不晚于当前时间
     */
    public static boolean checkCurrentDate(DialogRegisterDate dialog) {
        // True when the picked time is not after now, for example one minute in the past; btn_ok
        // treats true as invalid, so only times after now are accepted.
        Date date = new Date();
        return DateUtils.strToDateLong(dialog.getTime()).getTime() <= date.getTime();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.iv_next) {
            loadCompanyYcmList();
        } else if (id == R.id.btn_add) {
            addModule();
        } else if (id == R.id.btn_upload) {
            // The fast-click guard drops repeated taps. The order's type and start times must then
            // pass checkDateIsCanUsed; otherwise a notice is shown and nothing is sent.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_upload)) {
                if (CityAndLogoUtils.checkDateIsCanUsed(orderDetails.getType(),
                        orderDetails.getCiStartTime(),
                        orderDetails.getBiStartTime())) {
                    checkAndSubmit();
                } else {
                    DialogTool.createOneBtnErrorStyleOne(this,
                            2,
                            "hint",
                            UIUtils.getString(com.example.common.R.string.return_hint),
                            "知道了",
                            viwe -> ((Dialog) viwe.getTag()).dismiss());
                }
            }
        } else if (id == R.id.btn_ok) {
            // This uses the dialog built by the last date tap, which holds the module picked then.
            if (checkCurrentDate(dateDialog)) {
                T.showToast("请选择正确的时间");
                return;
            }
            setEffectDate(dateDialog.getTime());
            dateDialog.dismiss();
        } else if (id == R.id.tv_openOrClose) {
            // Expanding removes the line limit and shows the up arrow; collapsing returns to five
            // lines and the down arrow, the same state updateDescToggle sets.
            descExpanded = !descExpanded;
            if (descExpanded) {
                viewBinding.tvDesc.setMaxLines(Integer.MAX_VALUE);
                viewBinding.tvOpenOrClose.setText("收起");
                Drawable drawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewBinding.tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);
            } else {
                viewBinding.tvDesc.setMaxLines(5);
                viewBinding.tvOpenOrClose.setText("展开");
                Drawable drawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewBinding.tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * 获取保险公司车码列表
     */
    private void loadCompanyYcmList() {
        // Requests the code list for the saved city and the order's company; the result goes to
        // handleCompanyYcmList.
        viewModel.getYcmCompanyList(SpUtils.getInstance().getCity(), "", orderDetails.getCompanyCode(), 1, 20);
    }

    /**
     * 处理CompanyYcm列表结果
     */
    private void handleCompanyYcmList(CompanyYcmListResponse resp) {
        // Only the first list item is shown in the dialog; an empty or failed list shows the
        // response message instead.
        if (resp.isSuccess()
                && resp.getList() != null
                && !resp.getList().isEmpty()) {
            if (carCodeDialog == null) {
                carCodeDialog = new DialogCarCode(this);
                carCodeDialog.setOnRefreshListener(this::loadCompanyYcmList);
            }
            carCodeDialog.refreshText((CompanyYcmBean) resp.getList().get(0));
            carCodeDialog.showDialog();
        } else {
            T.showToast(resp.getDesc());
        }
    }

    /**
     * Appends a blank module with no category, so its codes stay empty until a category is picked.
     */
    private void addModule() {
        if (uploadModules != null) {
            uploadModules.add(new UploadModle());
        }
        notifyAdapter();
    }

    /**
     * Handles the three choices of the photo dialog, which it reads from the clicked view's tag.
     * Camera and album results return through resultCallback, and the customer option closes the
     * dialog before opening the customer-image screen.
     */
    public class PhotoSelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DialogPhotoSelect dlg = (DialogPhotoSelect) v.getTag();
            int id = v.getId();
            if (id == R.id.tv_takephoto) {
                ImageUtil.getInstance().openCamera(PicUploadFileActivity.this, resultCallback);
                dlg.dismiss();
            } else if (id == R.id.tv_uploadphoto) {
                ImageUtil.getInstance().openAlbum(PicUploadFileActivity.this, false, false, resultCallback);
                dlg.dismiss();
            } else if (id == R.id.tv_customerPhoto) {
                dlg.dismiss();
                showCustomerImages();
            }
        }
    }
}
