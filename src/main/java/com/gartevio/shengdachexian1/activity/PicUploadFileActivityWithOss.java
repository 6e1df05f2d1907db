/*
 * Lets a user attach photos to an insurance order's document categories and submit them. The order
 * arrives in the launching intent and supplies the categories. Modules, each a major/branch
 * category pair with its pictures, are seeded from the order's already uploaded images and from
 * customer images fetched through the view model. Adapter callbacks set selectedIndex before
 * opening a picker, the classify screen or the date dialog, and each result is applied to
 * uploadModels at that index. Submitting validates the modules, takes a screenshot, uploads
 * pending local files through OssService, then posts upload keys grouped by major category through
 * SupplyQuoteAndVerifyUtil.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.common.Contacts;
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
import com.example.netlibrary.util.JsonUtil;
import com.example.ocr_ui.util.PictureThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartevio.shengdachexian1.adapter.PicUploadModelAdapter;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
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
import com.gartevio.shengdachexian1.oss.OssService;
import com.gartevio.shengdachexian1.oss.StsUtil;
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
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PicUploadFileActivityWithOss extends BaseMvvmActivity<ActivityPaicuploadfileBinding, OrderViewModel> implements View.OnClickListener {
    private final String tag = PicUploadFileActivityWithOss.class.getSimpleName();

    /**
     * Created on the first non-empty list response and reused afterwards; its refresh listener
     * requests the list again.
     */
    private DialogCarCode dialogCarCode;
    /**
     * Replaced each time showDateDialog runs; the btn_ok branch of onClick reads its time, so that
     * branch can only come from a dialog that was opened first.
     */
    private DialogRegisterDate dateDialog;
    /**
     * Built on the first addPictures callback and reused; its option clicks are handled by
     * PhotoSelectClickListener.
     */
    private DialogPhotoSelect photoSelectDialog;

    /**
     * Stays null until prepareUploadList builds it, which happens only after the customer-image
     * request succeeds or fails, so notifyAdapterChanged has to check for null.
     */
    private PicUploadModelAdapter adapter;

    /**
     * 当前分类在 list 的位置
     */
    private int selectedIndex;

    /**
     * Detail source string from the intent, with nulls trimmed by StringUtils.trimNull;
     * handleBackPressed compares it to decide where back navigation goes.
     */
    private String source;

    private final int maxPictureCount = 5;

    /**
     * Whether the remark text is expanded; setupRemark resets it to false and the tv_openOrClose
     * click flips it.
     */
    private boolean isShowAll = false;
    /**
     * The modules the adapter displays. The adapter holds this same list, so edits made here
     * appear only after notifyAdapterChanged. selectedIndex points into it, and each model pairs a
     * major and branch code with its SupplyBeans.
     */
    private final List<UploadModle> uploadModels = new ArrayList<>();
    /**
     * One major/branch pair per module. refreshUploadModels and applyClassifyResult add pairs and
     * removeUploadCode deletes them. The list is passed to ClassifyActivity as the selected codes.
     */
    private final ArrayList<UploadCodeBean> uploadCodes = new ArrayList<>();
    /**
     * Every category from the order's getImages(). It feeds the summary views, the matching of
     * customer images, the classify screen and the all-majors check.
     */
    private final ArrayList<AllClassifyBean> classifyBeans = new ArrayList<>();
    /**
     * Customer images from the last successful, non-empty response; an empty or failed response
     * leaves the earlier contents in place.
     */
    private final ArrayList<CustomerImage> customerImages = new ArrayList<>();
    /**
     * Customer images whose fileType equals this value are left out of the automatic matching in
     * buildCustomerImageModels.
     */
    private final String customerFileType = "99";
    /**
     * 分类返回resultLauncher
     */
    private final ActivityResultLauncher<Intent> classifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Registered as a field initializer so that registration happens before the activity
        // starts, as the Activity Result API requires; results that are cancelled or carry no data
        // are ignored.
        if (result != null && result.getData() != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                UploadModle classifyBean = result.getData().getParcelableExtra(Contacts.intentUploadModel);
                //判断员数据中与新数据不同
                applyClassifyResult(classifyBean);
            }
        }
    });

    private final ActivityResultLauncher<Intent> customerImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Each chosen customer image's file path is appended to the selected module as a local
        // file; the adapter is refreshed once, after all the paths are added.
        if (result != null && result.getData() != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                List<CustomerSelectBean> bean = result.getData().getParcelableArrayListExtra(Contacts.intentCustomerSelectBeans);
                if (bean != null && !bean.isEmpty()) {
                    for (CustomerSelectBean image : bean) {
                        addSupplyFile(image.getFilePath());
                    }
                    notifyAdapterChanged();
                }
            }
        }
    });
    /**
     * 报单详细数据
     */
    private OrderDetailsResponse orderDetails;

    private OssService ossService;

    private final OnResultCallbackListener<LocalMedia> pictureResultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Only media that the picker marked as compressed and that have a non-empty compress
            // path are added; any other item is skipped without a message. onCancel leaves the
            // modules untouched.
            if (result != null && !result.isEmpty()) {
                for (LocalMedia localMedia : result) {
                    //可以上传用压缩的图片
                    if (localMedia.isCompressed()) {
                        String compressPath;
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            compressPath = localMedia.getCompressPath();
                            L.i(tag, "压缩地址::" + compressPath);
                            long imageSize = new File(compressPath).length();
                            L.i(tag, "压缩后文件大小::" + FormatUtil.sizeFormatNum2String(imageSize));
                            addSupplyFile(compressPath);
                        }
                    }
                }
                notifyAdapterChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Created in addLiveDataObserver; submitFileNames does nothing while it is still null.
     */
    private SupplyQuoteAndVerifyUtil supplyQuoteUtil;

    private void handleCompanyYcmList(CompanyYcmListResponse response) {
        // The dialog is shown only when the response succeeded and its list has at least one
        // entry, and only that first entry is displayed. Otherwise the response description is
        // shown as a toast.
        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
            if (dialogCarCode == null) {
                dialogCarCode = new DialogCarCode(this);
                dialogCarCode.setOnRefreshListener(() -> loadCompanyYcmList());
            }
            dialogCarCode.refreshText(response.getList().get(0));
            dialogCarCode.showDialog();
        } else {
            T.showToast(response.getDesc());
        }
    }

    private void handleCustomerImageResponse(CustomerImageResponse response) {

        // The cache is replaced only on success with a non-empty list. refreshUploadModels runs
        // either way, so the order's previously uploaded images still become modules when no
        // customer images come back.
        if (response.isSuccess()) {
            if (response.getImageList() != null && response.getImageList().size() > 0) {
                customerImages.clear();
                customerImages.addAll(response.getImageList());
            }
        }
        refreshUploadModels();

    }

    /**
     * Builds one summary row per major category. For example, major "A" with branches "x" and "y"
     * gives the title "A：" and the text "x  y  ", with the two-space separator also left after the
     * last name.
     */
    private View createClassifyItemView(AllClassifyBean bean) {
        List<SmallClassifyBean> branches = bean.getBranches();
        StringBuilder sb = new StringBuilder();
        LayoutPaicuploadFirstitemBinding bindingItem = LayoutPaicuploadFirstitemBinding.inflate(getLayoutInflater());
        bindingItem.tvTitle.setText(String.format("%s：", bean.getMajorName()));
        if (branches != null && branches.size() > 0) {
            for (int i = 0; i < branches.size(); i++) {
                sb.append(branches.get(i).getBranchName()).append("  ");
            }
        }
        bindingItem.tvText.setText(sb);
        return bindingItem.getRoot();
    }

    /**
     * Makes one module for each category branch that has a matching customer image. The module
     * carries a single server-side SupplyBean whose name is the upload key derived from the image
     * URL. Branches are visited in classifyBeans order, so the modules come out in category order.
     */
    private List<UploadModle> buildCustomerImageModels() {
        List<UploadModle> tempList = new ArrayList<>();
        List<CustomerImage> rangeImageList = new ArrayList<>();
        for (CustomerImage image : customerImages) {
            // Images of the excluded type, and images without a URL, never enter the matching.
            boolean isImageAble = !customerFileType.equals(image.getFileType()) && !TextUtils.isEmpty(image.getImageUrl());
            if (isImageAble) {
                rangeImageList.add(image);
            }
        }
        if (!rangeImageList.isEmpty()) {
            for (AllClassifyBean majorItem : classifyBeans) {
                if (majorItem.getBranches() != null && !majorItem.getBranches().isEmpty()) {
                    for (SmallClassifyBean branchItem : majorItem.getBranches()) {
                        // A branch with no type cannot match any image, so it produces no module.
                        if (TextUtils.isEmpty(branchItem.getType())) {
                            continue;
                        }
                        for (CustomerImage image : rangeImageList) {
                            if (!TextUtils.isEmpty(image.getFileType()) && branchItem.getType().equals(image.getFileType())) {
                                UploadModle uploadModle = new UploadModle();
                                uploadModle.setRestoreSelect(1);
                                uploadModle.setMajorName(majorItem.getMajorName());
                                uploadModle.setMajorCode(majorItem.getMajorCode());
                                // The roles match when both are empty, or when both are set and
                                // equal. For example, a branch role "1" against an image role "1"
                                // matches, while "1" against an empty role does not. The model
                                // built just above is dropped when the roles do not match.
                                boolean isMatchRole = (TextUtils.isEmpty(branchItem.getRole())
                                        && TextUtils.isEmpty(image.getRole()))
                                        || (!TextUtils.isEmpty(branchItem.getRole())
                                        && !TextUtils.isEmpty(image.getRole())
                                        && branchItem.getRole().equals(image.getRole()))
                                        ;

                                if (isMatchRole) {
                                    uploadModle.setIsNeedLongPeriod(branchItem.getIsNeedLongPeriod());
                                    uploadModle.setIsNeedEffectDate(branchItem.getIsNeedEffectDate());
                                    uploadModle.setBranchName(branchItem.getBranchName());
                                    uploadModle.setBranchCode(branchItem.getBranchCode());
                                    SupplyBean supplyBean = new SupplyBean();
                                    supplyBean.setFilePathOrUrl(image.getImageUrl());
                                    supplyBean.setUrlForServers(true);
                                    // isNeedUploadFile 0 on a server URL is what makes
                                    // prepareUploadList download this image, so it is uploaded
                                    // again as a local file. Until then it is sent by its key.
                                    supplyBean.setIsNeedUploadFile(0);
                                    supplyBean.setName(StsUtil.getUploadKey(image.getImageUrl()));
                                    supplyBean.setFileType(0);
                                    uploadModle.getSupplyBeans().add(supplyBean);
                                    tempList.add(uploadModle);
                                    // Stops at the first matching image, so a branch gets at most
                                    // one module holding one picture. The same image can still
                                    // match branches in other majors.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Turns the order's uploaded images into modules, one per distinct branchCode. The first image
     * of a branch creates the module and copies its dates and flags; later images with the same
     * branchCode add further SupplyBeans to that module.
     */
    private List<UploadModle> buildUploadedModels() {
        List<UploadModle> tempList = new ArrayList<>();
        if (orderDetails.getUploadedImages() != null && !orderDetails.getUploadedImages().isEmpty()) {
            for (AllClassifyBean majorItem : orderDetails.getUploadedImages()) {
                for (SmallClassifyBean branchItem : majorItem.getBranches()) {
                    boolean exists = false;
                    for (UploadModle uploadItem : tempList) {
                        // tempList never holds two models with the same branchCode, because a new
                        // model is added only when none matched, so at most one model receives the
                        // bean.
                        if (branchItem.getBranchCode().equals(uploadItem.getBranchCode())) {
                            SupplyBean supplyBean = new SupplyBean();
                            supplyBean.setFilePathOrUrl(branchItem.getImageUrl());
                            supplyBean.setUrlForServers(true);
                            // Marked with 1, unlike customer images, so prepareUploadList does not
                            // download these again and they are sent by their existing keys.
                            supplyBean.setIsNeedUploadFile(1);
                            supplyBean.setName(StsUtil.getUploadKey(branchItem.getImageUrl()));
                            supplyBean.setFileType(branchItem.getFileType());
                            uploadItem.getSupplyBeans().add(supplyBean);
                            exists = true;
                        }
                    }
                    if (!exists) {
                        UploadModle uploadModle = new UploadModle();
                        uploadModle.setMajorName(majorItem.getMajorName());
                        uploadModle.setMajorCode(majorItem.getMajorCode());
                        uploadModle.setBranchName(branchItem.getBranchName());
                        uploadModle.setBranchCode(branchItem.getBranchCode());
                        uploadModle.setRestoreSelect(1);
                        uploadModle.setIsNeedLongPeriod(branchItem.getIsNeedLongPeriod());
                        uploadModle.setIsNeedEffectDate(branchItem.getIsNeedEffectDate());
                        // The fixed far-future effect date is the value setCheckState writes when
                        // the long-period box is ticked, so seeing it here restores isCheck to 1.
                        if (!TextUtils.isEmpty(branchItem.getEffectDate())) {
                            uploadModle.setDate(branchItem.getEffectDate());
                            if ("9999-12-31".equals(branchItem.getEffectDate())) {
                                uploadModle.setIsCheck(1);
                            }
                        }
                        SupplyBean supplyBean = new SupplyBean();
                        supplyBean.setFilePathOrUrl(branchItem.getImageUrl());
                        supplyBean.setUrlForServers(true);
                        supplyBean.setIsNeedUploadFile(1);
                        supplyBean.setName(StsUtil.getUploadKey(branchItem.getImageUrl()));
                        supplyBean.setFileType(branchItem.getFileType());
                        uploadModle.getSupplyBeans().add(supplyBean);
                        tempList.add(uploadModle);
                    }
                }
            }
        }
        return tempList;
    }

    private void setupViews() {
        // The order of steps matters here. The lists are cleared and classifyBeans is filled
        // before loadCustomerImages, because the response handler builds modules from
        // classifyBeans and appends them to uploadModels.
        ossService = new OssService(this);
        classifyBeans.clear();
        uploadCodes.clear();
        uploadModels.clear();
        if (orderDetails.getImages() != null && !orderDetails.getImages().isEmpty()) {
            classifyBeans.addAll(orderDetails.getImages());
        }
        viewBinding.titleUpload.setCenterText(String.format("%s-%s", orderDetails.getLicenseNo(), orderDetails.getCompany()));
        viewBinding.llTips.tips.setText("如提示已上传，则对应的资料无须再上传，继续上传其他未上传的资料即可");
        setupRemark();
        showClassifyItems();
        bindClickListeners();
        loadCustomerImages();
    }

    private void showClassifyItems() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        viewBinding.llShowItem.removeAllViews();
        for (int i = 0; i < classifyBeans.size(); i++) {
            viewBinding.llShowItem.addView(createClassifyItemView(classifyBeans.get(i)));
        }
    }

    private boolean checkAllMajorsUploaded() {
        // Needs at least one module for each major in classifyBeans, comparing only majorCode. It
        // toasts the first major that is missing and returns false. An empty classifyBeans passes.
        for (AllClassifyBean majorItem : classifyBeans) {
            boolean match = false;
            for (UploadModle uploadItem : uploadModels) {
                if (majorItem.getMajorCode().equals(uploadItem.getMajorCode())) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                T.showToast("请继续上传" + majorItem.getMajorName());
                return false;
            }
        }
        return true;
    }

    private void showCustomerImageDialog() {
        // Opens the selection screen only when images are cached; otherwise a one-button dialog
        // dismisses itself through the Dialog stored in the view's tag.
        if (!customerImages.isEmpty()) {
            openCustomerImageSelect(customerImages);
        } else {
            DialogTool.createOneBtnErrorStyleTwo(this, 2,
                    "提示", "暂无该客户影像资料", Gravity.CENTER
                    , com.example.common.R.color.c_333333, "确定",
                    v -> ((Dialog) v.getTag()).dismiss());
        }
    }

    private void handleApiError(ApiException error) {
        // A failed customer-image request still builds modules, from the order's uploaded images
        // alone.
        T.showToast(error);
        refreshUploadModels();
    }

    private void refreshUploadModels() {
        // Merges the two sources into uploadModels, which setupViews emptied before the request.
        // When both sources have modules, a customer module whose branchCode already has an
        // uploaded module is dropped. For example, customer branches [B1, B3] and uploaded
        // branches [B1, B2] give B1 and B2 from the uploaded images, followed by B3 from the
        // customer images.
        List<UploadModle> customerImageModels = buildCustomerImageModels();
        List<UploadModle> uploadedModels = buildUploadedModels();
        if (!customerImageModels.isEmpty() && uploadedModels.isEmpty()) {
            uploadModels.addAll(customerImageModels);
        }
        if (customerImageModels.isEmpty() && !uploadedModels.isEmpty()) {
            uploadModels.addAll(uploadedModels);
        }
        if (!customerImageModels.isEmpty() && !uploadedModels.isEmpty()) {
            Iterator<UploadModle> iterator = customerImageModels.iterator();
            while (iterator.hasNext()) {
                UploadModle customerItem = iterator.next();
                for (UploadModle uploadedItem : uploadedModels) {
                    if (customerItem.getBranchCode().equals(uploadedItem.getBranchCode())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            uploadModels.addAll(uploadedModels);
            if (!customerImageModels.isEmpty()) {
                uploadModels.addAll(customerImageModels);
            }
        }
        // Each module's pair is added to uploadCodes, so a module with no category contributes a
        // pair with null codes.
        if (!uploadModels.isEmpty()) {
            for (UploadModle item : uploadModels) {
                UploadCodeBean uploadCodeBean = new UploadCodeBean();
                uploadCodeBean.setMajorCode(item.getMajorCode());
                uploadCodeBean.setBranchCode(item.getBranchCode());
                uploadCodes.add(uploadCodeBean);
            }
        }
        // Builds the adapter only after the models exist, and starts any downloads the models
        // need.
        prepareUploadList();
    }

    private void bindClickListeners() {
        // Every view here routes to this activity's onClick.
        viewBinding.titleUpload.setOnLeftClickListener(this);
        viewBinding.titleUpload.setOnRightDrableClickListener(this);
        viewBinding.btnAdd.setOnClickListener(this);
        viewBinding.btnUpload.setOnClickListener(this);
        viewBinding.tvOpenOrClose.setOnClickListener(this);
    }

    /**
     * A new dialog is created on each call, so it starts at the clicked module's date.
     */
    private void showDateDialog(String date) {
        // With no stored date the dialog opens without a preset value. The confirm button is sent
        // to onClick through setWheelOnclickListener.
        if (TextUtils.isEmpty(date)) {
            dateDialog = new DialogRegisterDate(this);
        } else {
            dateDialog = new DialogRegisterDate(this, date);
        }
        dateDialog.setWheelOnclickListener(this);
    }

    private void validateAndSubmit() {
        // Modules are checked in list order and the first failure stops the submit. Its message
        // uses a 1-based index, so a second module without a category reports 2.
        if (uploadModels.size() > 0) {
            for (int i = 0; i < uploadModels.size(); i++) {
                UploadModle uploadModle = uploadModels.get(i);
                if (TextUtils.isEmpty(uploadModle.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    return;
                }
                if (uploadModle.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    return;
                }
                if (uploadModle.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(uploadModle.getDate())) {
                    T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                    return;
                }
            }
            if (canSubmit()) {
                submitUpload();
            }
        } else {
            T.showToast("缺少资料，请继续添加资料");
        }
    }

    /**
     * 平安保险需要上传全部大类资料
     */
    private boolean canSubmit() {
        // For other companies the check short-circuits, so checkAllMajorsUploaded and its toast
        // never run.
        return !InsuranceConfig.isPAIC(orderDetails.getCompanyCode()) || checkAllMajorsUploaded();
    }

    private void notifyAdapterChanged() {
        // Refreshes the whole list, because the callbacks that call this can add, remove or edit
        // any module.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadCustomerImages() {
        // Uses the saved token and the order's vehicle identifiers. The result goes to
        // handleCustomerImageResponse, or to handleApiError on failure, through the observers set
        // in addLiveDataObserver.
        viewModel.getCustomerImageListWithLicenseNo(SpUtils.getInstance().getToken(),
                orderDetails.getCarKindCode(), orderDetails.getLicenseNo(), orderDetails.getVin(),
                orderDetails.getIsNew());
    }

    private void removeUploadCode(String majorCode, String branchCode) {
        // With either code empty nothing is removed. Otherwise every pair matching both codes is
        // removed, including duplicates.
        if (TextUtils.isEmpty(majorCode) || TextUtils.isEmpty(branchCode)) {
            return;
        }
        Iterator<UploadCodeBean> iterator = uploadCodes.iterator();
        while (iterator.hasNext()) {
            UploadCodeBean targetItem = iterator.next();
            if (targetItem.getBranchCode().equals(branchCode)
                    && targetItem.getMajorCode().equals(majorCode)) {
                iterator.remove();
            }
        }
    }

    private void openClassifyActivity() {
        // The current module's codes are sent only when there is at least one module, together
        // with the pairs in use and the full category list. The chosen result comes back through
        // classifyLauncher.
        Intent intent = new Intent(this, ClassifyActivity.class);
        if (uploadModels != null && uploadModels.size() > 0) {
            intent.putExtra(Contacts.intentCurrentMajorCode, uploadModels.get(selectedIndex).getMajorCode());
            intent.putExtra(Contacts.intentCurrentBranchCode, uploadModels.get(selectedIndex).getBranchCode());
        }
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, uploadCodes);
        intent.putParcelableArrayListExtra(Contacts.intentAllData, classifyBeans);
        classifyLauncher.launch(intent);
    }

    private void openCustomerImageSelect(ArrayList<CustomerImage> imageList) {
        // The full cached list is sent; the selected entries come back through
        // customerImageLauncher.
        Intent customer = new Intent(this, CustomerImageSelectActivity.class);
        customer.putParcelableArrayListExtra(Contacts.intentExtras, imageList);
        customerImageLauncher.launch(customer);
    }

    private void setupAdapter() {
        // A new adapter is made on each call and shares uploadModels, so the list's contents and
        // selectedIndex are the state that lasts across calls.
        adapter = new PicUploadModelAdapter(uploadModels, this, orderDetails.getCompanyCode());
        adapter.setOnUploadClickListener(new PicUploadModelAdapter.OnUploadClickListener() {
            @Override
            public void addPictures(int position) {
                // The index is recorded before the dialog opens, because addSupplyFile later adds
                // the picked files at selectedIndex.
                selectedIndex = position;
                if (photoSelectDialog == null) {
                    photoSelectDialog = new DialogPhotoSelect(PicUploadFileActivityWithOss.this, new PhotoSelectClickListener());
                    photoSelectDialog.setType(2);
                }
                photoSelectDialog.show();

            }

            @Override
            public void checkChange(int isCheck, int position) {
                selectedIndex = position;
                setCheckState(isCheck);
            }

            @Override
            public void refresh(SupplyBean bean) {
            }

            @Override
            public void remove(String majorCode, String branchCode) {
                // Keeps uploadCodes in step when the adapter clears a module's category.
                removeUploadCode(majorCode, branchCode);
            }

            @Override
            public void deleteModule(int position) {
                // The module is removed by its position; its pair in uploadCodes is not touched
                // here.
                uploadModels.remove(position);
                notifyAdapterChanged();
            }

            @Override
            public void deletePictures(int position, int productionPosition) {
                // productionPosition indexes the module's SupplyBeans list.
                uploadModels.get(position).getSupplyBeans().remove(productionPosition);
                notifyAdapterChanged();
            }

            @Override
            public void viewClick(View view, int position) {
                selectedIndex = position;
                int id = view.getId();
                // tv_select opens the classify screen for this module, and ll_date opens a new
                // date dialog preset with the module's current date.
                if (id == R.id.tv_select) {
                    openClassifyActivity();
                } else if (id == R.id.ll_date) {
                    if (uploadModels.size() > 0) {
                        showDateDialog(uploadModels.get(selectedIndex).getDate());
                        dateDialog.show();
                    }
                }
            }
        });
        viewBinding.ryUpload.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.ryUpload.setAdapter(adapter);
    }

    private void setCheckState(int isCheck) {
        // Ticking the box sets the fixed far-future date, and unticking it clears the date.
        // validateAndSubmit then sees an empty date if the module needs one.
        if (uploadModels != null && uploadModels.size() > 0) {
            uploadModels.get(selectedIndex).setIsCheck(isCheck);
            if (isCheck == 1) {
                uploadModels.get(selectedIndex).setDate("9999-12-31");
            } else {
                uploadModels.get(selectedIndex).setDate("");
            }
            notifyAdapterChanged();
        }
    }

    private void addSupplyFile(String filePath) {

        if (uploadModels != null && uploadModels.size() > 0) {
            SupplyBean supplyBean = new SupplyBean();
            supplyBean.setFilePathOrUrl(filePath);
            supplyBean.setUrlForServers(false);
            supplyBean.setFileType(0);
            uploadModels.get(selectedIndex).getSupplyBeans().add(supplyBean);
        }
    }

    private void takeScreenshot() {
        // Captures the title bar and the scroll view, painting the latter on the page background
        // colour, and tags the capture with the order number, the current time and the
        // IMAGE_UPLOAD stage.
        List<ViewToBitmapBean> viewList = new ArrayList<>();
        viewList.add(new ViewToBitmapBean(viewBinding.titleUpload));
        viewList.add(new ViewToBitmapBean(viewBinding.scrollView)
                .setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        OperationProcessImage.newBuilder()
                .orderNo(orderDetails.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.IMAGE_UPLOAD)
                .build()
                .processView(viewList);
    }

    private void applyClassifyResult(UploadModle uploadItem) {
        // Changes the selected module only when the returned major or branch code differs from its
        // current one. In that case the old pair in uploadCodes is swapped for the new pair and
        // the classification fields and date flags are copied across, while the module's pictures
        // stay as they are.
        if (uploadModels == null || uploadModels.size() <= 0 || uploadItem == null) {
            return;
        }
        UploadModle currentItem = uploadModels.get(selectedIndex);
        boolean codeChanged = !uploadItem.getMajorCode().equals(currentItem.getMajorCode())
                || !uploadItem.getBranchCode().equals(currentItem.getBranchCode());
        if (codeChanged) {
            removeUploadCode(currentItem.getMajorCode(), currentItem.getBranchCode());
            UploadCodeBean uploadCodeBean = new UploadCodeBean();
            uploadCodeBean.setMajorCode(uploadItem.getMajorCode());
            uploadCodeBean.setBranchCode(uploadItem.getBranchCode());
            uploadCodes.add(uploadCodeBean);
            currentItem.setMajorName(uploadItem.getMajorName());
            currentItem.setBranchName(uploadItem.getBranchName());
            currentItem.setMajorCode(uploadItem.getMajorCode());
            currentItem.setBranchCode(uploadItem.getBranchCode());
            currentItem.setDate(uploadItem.getDate());
            currentItem.setIsCheck(uploadItem.getIsCheck());
            currentItem.setIsNeedEffectDate(uploadItem.getIsNeedEffectDate());
            currentItem.setIsNeedLongPeriod(uploadItem.getIsNeedLongPeriod());
            notifyAdapterChanged();
        }
    }

    private void setEffectDate(String time) {
        // Writes the confirmed date into the module the dialog was opened for.
        if (uploadModels != null && uploadModels.size() > 0) {
            uploadModels.get(selectedIndex).setDate(time);
            notifyAdapterChanged();
        }
    }

    /**
     * Returns true when the picked moment is not later than now. onClick treats true as an invalid
     * choice, so only dates in the future are accepted.
     */
    public static boolean checkCurrentDate(DialogRegisterDate dialogRegisterDate) {
        Date now = new Date();
        long nowTime = now.getTime();
        Date pickerDate = DateUtils.strToDateLong(dialogRegisterDate.getTime());
        long pickerTime = pickerDate.getTime();
        return pickerTime <= nowTime;
    }

    private void prepareUploadList() {
        // Adds a blank module when both sources gave none, so the list always shows one entry to
        // fill in.
        if (uploadModels.isEmpty()) {
            uploadModels.add(new UploadModle());
        }
        setupAdapter();
        for (UploadModle uploadItem : uploadModels) {
            if (uploadItem.getSupplyBeans() == null || uploadItem.getSupplyBeans().isEmpty()) {
                continue;
            }
            for (SupplyBean supplyItem : uploadItem.getSupplyBeans()) {
                // Only server images marked 0, which are the customer-image ones, are fetched.
                // Each download runs in the background and changes its bean when it finishes.
                if (supplyItem.getIsNeedUploadFile() == 0
                        && supplyItem.isUrlForServers()
                        && !TextUtils.isEmpty(supplyItem.getFilePathOrUrl())) {
                    downloadSupplyImage(supplyItem);
                }
            }
        }
    }

    private void setupRemark() {
        isShowAll = false;
        // The line limit is lifted first so that the line count read after layout covers the full
        // remark. checkDescriptionLines then cuts it to 5 lines when it is longer.
        viewBinding.tvDesc.setMaxLines(Integer.MAX_VALUE);
        viewBinding.tvDesc.setText(orderDetails.getRemark());
        viewBinding.tvDesc.post(this::checkDescriptionLines);
    }

    @Override
    public void addLiveDataObserver() {
        ((OrderViewModel) viewModel).getImageListResponseMutableResourceLiveData().observe(this, this::handleCustomerImageResponse, this::handleApiError, this::setLoadingDialogVisible);
        ((OrderViewModel) viewModel).getCompanyYcmListResponseMutableResourceLiveData().observe(this, this::handleCompanyYcmList, T::showToast, this::setLoadingDialogVisible);
        // Created here with the activity and view model; submitFileNames depends on it.
        supplyQuoteUtil = new SupplyQuoteAndVerifyUtil(this, this, viewModel, null);
    }

    /**
     * 上传文件
     *
     * @param beans 文件集合
     */
    public void upLoadFile(List<SupplyBean> beans, ConcurrentHashMap<String, SupplyBean> beanConcurrentHashMap) {
        // Loops over a copy of the keys because the completion callbacks remove entries from the
        // map.
        for (String path : new ArrayList<>(beanConcurrentHashMap.keySet())) {
            ossService.asyncPutImage(path, (statusCode, uploadKey, filePath) -> {
                // The map is keyed by file path, so two beans with the same path share one upload.
                // On success, the loop below gives every bean with that path the returned key and
                // marks it 1.
                SupplyBean supplyBean = beanConcurrentHashMap.get(filePath);
                if (supplyBean != null) {
                    if (statusCode == OssService.SUCCESS) {
                        for (SupplyBean bean : beans) {
                            if (filePath.equals(bean.getFilePathOrUrl())) {
                                bean.setName(uploadKey);
                                bean.setIsNeedUploadFile(1);
                            }
                        }
                    }
                    // The entry is removed whether the upload succeeded or failed, so the map
                    // empties once every upload has answered.
                    beanConcurrentHashMap.remove(filePath);
                }
                // The empty map means the last pending upload has reported, and only then are the
                // results checked.
                if (beanConcurrentHashMap.size() == 0) {
                    checkUploadFailures(beans);
                }
            });
        }
    }

    public final void checkUploadFailures(List<SupplyBean> beans) {
        // Any local bean still marked 0 means its upload failed. The loading dialog is hidden and
        // nothing is sent to the server.
        for (SupplyBean tempItem : beans) {
            if (!tempItem.isUrlForServers() && tempItem.getIsNeedUploadFile() == 0) {
                setLoadingDialogVisible(false);
                T.showToast("文件上传失败，请重试");
                return;
            }
        }
        submitFileNames(buildUploadNameList());
    }

    /**
     * oss 上传完成后提交文件列表到后台
     *
     * @param uploadNameList 上传文件列表
     */
    public final void submitFileNames(List<UploadClassifyBean> uploadNameList) {
        // The name list is serialised to JSON and handed over together with the order details.
        if (supplyQuoteUtil != null) {
            supplyQuoteUtil.setResponse(orderDetails);
            supplyQuoteUtil.upLoadFileName(JsonUtil.jsonFromObject(uploadNameList));
        }
    }

    public final List<UploadClassifyBean> buildUploadNameList() {
        // Groups the modules by majorCode. For example, modules (M1, B1, 2 pictures) and (M1, B2,
        // 1 picture) produce one M1 entry with three branch records, each carrying its module's
        // branch, date and picture key.
        List<UploadClassifyBean> uploadNameList = new ArrayList<>();
        for (UploadModle uploadModle : uploadModels) {
            boolean hasSameMajorCode = false;
            for (UploadClassifyBean temp : uploadNameList) {
                // The first group with the same major code takes the extra records. The group's
                // branch list is the ArrayList set below, so appending to it works.
                if (uploadModle.getMajorCode().equals(temp.getMajorCode())) {
                    hasSameMajorCode = true;
                    for (SupplyBean s : uploadModle.getSupplyBeans()) {
                        UploadSmallClassifyBean uploadSmallClassifyBean = new UploadSmallClassifyBean();
                        uploadSmallClassifyBean.setBranchCode(uploadModle.getBranchCode());
                        uploadSmallClassifyBean.setBranchName(uploadModle.getBranchName());
                        uploadSmallClassifyBean.setEffectDate(uploadModle.getDate());
                        uploadSmallClassifyBean.setImageUrl(s.getName());
                        uploadSmallClassifyBean.setFileType(s.getFileType());
                        // Server-side pictures are flagged 1 and local uploads 0. The imageUrl
                        // field holds the upload key from getName(), not the path.
                        uploadSmallClassifyBean.setUploaded(s.isUrlForServers() ? 1 : 0);
                        temp.getBranches().add(uploadSmallClassifyBean);
                    }
                }
            }
            if (!hasSameMajorCode) {
                UploadClassifyBean uploadClassifyBean = new UploadClassifyBean();
                uploadClassifyBean.setMajorName(uploadModle.getMajorName());
                uploadClassifyBean.setMajorCode(uploadModle.getMajorCode());
                List<UploadSmallClassifyBean> smallBeans = new ArrayList<>();
                for (SupplyBean s : uploadModle.getSupplyBeans()) {
                    UploadSmallClassifyBean uploadSmallClassifyBean = new UploadSmallClassifyBean();
                    uploadSmallClassifyBean.setBranchCode(uploadModle.getBranchCode());
                    uploadSmallClassifyBean.setBranchName(uploadModle.getBranchName());
                    uploadSmallClassifyBean.setEffectDate(uploadModle.getDate());
                    uploadSmallClassifyBean.setImageUrl(s.getName());
                    uploadSmallClassifyBean.setFileType(s.getFileType());
                    uploadSmallClassifyBean.setUploaded(s.isUrlForServers() ? 1 : 0);
                    smallBeans.add(uploadSmallClassifyBean);
                }
                // A module without pictures creates no group, so a major made only of empty
                // modules is left out entirely.
                if (!smallBeans.isEmpty()) {
                    uploadClassifyBean.setBranches(smallBeans);
                    uploadNameList.add(uploadClassifyBean);
                }
            }
        }
        L.e("uploadNameList", JsonUtil.jsonFromObject(uploadNameList));
        return uploadNameList;
    }

    /**
     * Fetches the full-size image on an IO thread and copies it into app storage under a random
     * unique name plus ".jpg". On success the bean points at the local copy and counts as
     * a local file; on failure it keeps its URL and is not queued for upload.
     */
    private void downloadSupplyImage(SupplyBean supplyBean) {
        // Glide's submit(...).get() blocks until the file is ready, which is why the fetch runs in
        // doInBackground on the IO thread.
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() {
                File file;
                try {
                    file = Glide.with(PicUploadFileActivityWithOss.this)
                            .asFile()
                            .load(supplyBean.getFilePathOrUrl())
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return FileUtils.copyFile(file, FileUtils.getAppStorageFile(UUID.randomUUID().toString() + ".jpg"));
            }

            @Override
            public void onSuccess(File result) {
                // With a null result the bean keeps its server URL and flags unchanged.
                if (result != null) {
                    supplyBean.setFilePathOrUrl(result.getAbsolutePath());
                    supplyBean.setUrlForServers(false);
                }
            }
        });
    }

    private void submitUpload() {
        // The screenshot is taken before any upload starts, so it records the page as the user
        // submitted it.
        takeScreenshot();
        uploadPendingFiles();
    }

    private void loadCompanyYcmList() {
        // Requests the first page of 20 entries for the saved city and the order's company;
        // handleCompanyYcmList shows only the first entry.
        viewModel.getYcmCompanyList(SpUtils.getInstance().getCity(), "", orderDetails.getCompanyCode(), 1, 20);
    }

    public final void uploadPendingFiles() {
        // Collects the local pictures still marked 0. The wait dialog is shown first on both
        // paths, and checkUploadFailures hides it on failure.
        List<SupplyBean> pendingBeans = new ArrayList<>();
        ConcurrentHashMap<String, SupplyBean> pendingMap = new ConcurrentHashMap<>();
        for (UploadModle uploadModle : uploadModels) {
            for (SupplyBean bean : uploadModle.getSupplyBeans()) {
                if (!bean.isUrlForServers() && bean.getIsNeedUploadFile() == 0) {
                    pendingBeans.add(bean);
                    pendingMap.put(bean.getFilePathOrUrl(), bean);
                }
            }
        }
        showWaitDialog("上传文件中，请稍后...");
        if (pendingBeans.isEmpty()) {
            // With nothing left to upload, the name list is submitted at once.
            submitFileNames(buildUploadNameList());
        } else {
            upLoadFile(pendingBeans, pendingMap);
        }
    }

    /**
     * Without order details in the intent the screen stays empty: no views are filled, no
     * listeners are bound and no request is made.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderDetails = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.detailSource));
        }
        if (orderDetails == null) return;
        setupViews();
    }

    /**
     * 添加上传材料模块
     */
    private void addUploadModule() {
        // The new module has no category or pictures, so validateAndSubmit rejects it until both
        // are given.
        if (null != uploadModels) {
            uploadModels.add(new UploadModle());
        }
        notifyAdapterChanged();
    }

    @Override
    public void onClick(View v) {
        // This single handler serves the title bar, the buttons, the remark toggle and the date
        // dialog's confirm button.
        int id = v.getId();
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (id == R.id.iv_next) {
            loadCompanyYcmList();
        } else if (id == R.id.btn_add) {
            addUploadModule();
        } else if (id == R.id.btn_upload) {
            // Repeated taps on btn_upload are filtered by ButtonUtils. The order's type and start
            // times must pass the date check before any validation runs; otherwise a notice dialog
            // is shown.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_upload)) {
                boolean isDate = CityAndLogoUtils.checkDateIsCanUsed(orderDetails.getType(),
                        orderDetails.getCiStartTime(), orderDetails.getBiStartTime());
                if (isDate) {
                    validateAndSubmit();
                } else {
                    DialogTool.createOneBtnErrorStyleOne(this, 2,
                            "hint", UIUtils.getString(com.example.common.R.string.return_hint), "知道了"
                            , view -> ((Dialog) view.getTag()).dismiss());
                }
            }
        } else if (id == R.id.btn_ok) {
            // A date that is not in the future keeps the dialog open and shows a toast.
            if (checkCurrentDate(dateDialog)) {
                T.showToast("请选择正确的时间");
            } else {
                setEffectDate(dateDialog.getTime()); //选择结束 设置时间
                dateDialog.dismiss();
            }
        } else if (id == R.id.tv_openOrClose) {
            // Expanding removes the line limit and shows the collapse icon; collapsing goes back
            // to 5 lines.
            isShowAll = !isShowAll;
            if (isShowAll) {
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
     * 检测备注信息行数
     * 展示展开 收起字段
     */
    private void checkDescriptionLines() {
        // Must run after layout, since getLineCount is only meaningful once the text is measured,
        // which is why setupRemark posts it. The toggle is shown only when the remark exceeds 5
        // lines.
        int lineCount = viewBinding.tvDesc.getLineCount();
        if (lineCount > 5) {
            viewBinding.tvDesc.setMaxLines(5);
            viewBinding.tvOpenOrClose.setText("展开");
            Drawable drawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            viewBinding.tvOpenOrClose.setCompoundDrawables(null, null, drawable, null);
            viewBinding.tvOpenOrClose.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvOpenOrClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DialogTool.createOneBtnErrorStyleOne(this, 2,
                "hint", orderDetails.getRemark(), "我知道了"
                , view -> ((Dialog) view.getTag()).dismiss());
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }


    @Override
    public boolean handleBackPressed() {
        if ("hebao".equals(source)) {
            TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY", "order").navigation(this);
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public ActivityPaicuploadfileBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityPaicuploadfileBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // ViewModelProvider returns the instance scoped to this activity, which is kept across
        // configuration changes.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    /**
     * Handles the photo-source dialog. Camera and album results go to pictureResultListener, and
     * the customer option opens the cached customer images.
     */
    class PhotoSelectClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog places itself in each option view's tag, which is how it gets dismissed
            // from here.
            DialogPhotoSelect dialog = (DialogPhotoSelect) v.getTag();
            int id = v.getId();
            if (id == R.id.tv_takephoto) {//拍照上传
                ImageUtil.getInstance().openCamera(PicUploadFileActivityWithOss.this, pictureResultListener);
                dialog.dismiss();

            } else if (id == R.id.tv_uploadphoto) {//相册上传
                ImageUtil.getInstance().openAlbum(PicUploadFileActivityWithOss.this, false, false, pictureResultListener);
                dialog.dismiss();
            } else if (id == R.id.tv_customerPhoto) {
                dialog.dismiss();
                showCustomerImageDialog();
            }
        }
    }

}
