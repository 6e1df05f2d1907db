/*
 * Lets the user attach photos and videos to an order under chosen document categories, and
 * registers each file with the server one at a time. Arguments read in onAttach drive the page.
 * The order's stored files are loaded and grouped into UploadModle modules, each holding
 * SupplyBean items that PicUploadModelAdapter shows. New files go into uploadQueue and are handled
 * in sequence: an OSS upload when isNeedUploadFile is 0, then a server call that names the file
 * under its category; that call's response sets the item's status and starts the next item.
 * Changing a module's category or deleting a photo first asks the server to delete the remote
 * files, and pendingOperation decides what the delete response does next.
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
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivityPaicuploadfileBinding;
import com.example.insurance.databinding.LayoutPaicuploadFirstitemBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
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
import com.gartevio.shengdachexian1.oss.OssService;
import com.gartevio.shengdachexian1.oss.StsUtil;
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
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 补资料单张上传页
 */
public class SingleImageUploadFragmentWithOss extends BaseMvvmFragment<ActivityPaicuploadfileBinding, OrderViewModel> implements View.OnClickListener {
    
    /**
     * Log tag used by the picker callbacks; it is taken from InfoCollectionActivity's simple name,
     * not from this fragment's.
     */
    public final String logTag = InfoCollectionActivity.class.getSimpleName();
    
    // ── Intent 参数 ──
    public String    orderNo;
    /**
     * These values are filled from the arguments in onAttach after passing through
     * StringUtils.trimNull; licenseNo also forms the page title in initView.
     */
    public String    licenseNo;
    public String    carKindCode;
    public String    companyCode;
    /**
     * Read with a default of 0 when the key is absent, and sent along with the customer image
     * request.
     */
    public int       isNew;
    public String    vin;
    /**
     * Categories passed in by the caller; they are drawn as the summary rows at the top and handed
     * to the classify page as the full set of choices.
     */
    public final ArrayList<AllClassifyBean> classifyList      = new ArrayList<>();
    /**
     * Categories that already have files stored for this order. onFilesLoaded fills it once, and
     * populateModules turns it into modules.
     */
    public final List<AllClassifyBean>      fileClassifyList  = new ArrayList<>();
    /**
     * Rebuilt on every registration call, so it only ever holds the single category of the item
     * being sent.
     */
    public final List<UploadClassifyBean>   uploadClassifyList = new ArrayList<>();
    /**
     * One major/branch code pair per category in use, passed to the classify page;
     * applyModuleToSelected swaps a module's old pair for its new one, and removeSelectedCode
     * drops pairs the adapter reports.
     */
    public final ArrayList<UploadCodeBean>  selectedCodes     = new ArrayList<>();
    
    // ── 上传队列 ──
    public final List<UploadModle>                       modules     = new ArrayList<>();
    /**
     * Items waiting for the two-step upload. They are the same SupplyBean objects held in a
     * module's list, so status changes made during upload show in the adapter after a refresh.
     */
    public final ConcurrentLinkedQueue<SupplyBean>        uploadQueue = new ConcurrentLinkedQueue<>();
    /**
     * Index into modules of the module the user last acted on. addSupplyFile, the classify result
     * and the delete response all work on this module, so it must not change between a request and
     * its callback.
     */
    public       int                                      currentIndex;
    /**
     * Index, within modules[currentIndex], of the image that a pending delete with operation 1
     * will remove.
     */
    public       int                                      supplyIndex;
    /**
     * The item in the upload chain now; the OSS and registration callbacks read and update it, so
     * only one item may be in flight at a time.
     */
    public       SupplyBean                               currentSupply;
    /**
     * True from taking an item off the queue until the queue runs empty. It stops continueUpload
     * from starting a second chain, and while it is set, category changes and retries are refused.
     */
    public       boolean                                  uploading = false;

    /**
     * Only created once the stored files have been turned into modules; notifyAdapter skips the
     * refresh until then.
     */
    public       PicUploadModelAdapter picUploadAdapter;
    
    // ── 弹窗 ──
    public DialogCarCode   carCodeDialog;
    /**
     * Created on the first add-pictures click and reused after that.
     */
    public DialogPhotoSelect photoSelectDialog;
    
    // ── 临时缓冲 ──
    public UploadModle pendingModel;
    /**
     * pendingOperation and pendingModel are read by onFileDeleted after the server answers, so
     * they must keep their values until that response arrives.
     */
    public int         pendingOperation; // 1=删除照片, 2=替换品类
    
    // ── OSS ──
    public OssService ossService;
    
    @NonNull
    @Override
    public ActivityPaicuploadfileBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return ActivityPaicuploadfileBinding.inflate(inflater, container, attachToRoot);
    }
    
    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // Scoped to this fragment, so every LiveData observed in addLiveDataObserver comes from
        // this fragment's own OrderViewModel.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
    
    @Override
    public boolean interceptBackPress() {
        // Every back press is routed to handleBackPressed.
        return true;
    }
    
    @Override
    public boolean handleBackPressed() {
        // Returns true, which consumes the press, whenever a warning dialog was shown instead of
        // leaving.
        return checkUploadingBeforeExit();
    }
    
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // licenseNo is already set here because onAttach runs before the view is created.
        getViewBinding().titleUpload.setCenterText(licenseNo + "-信息补录");
        getViewBinding().rlVerify.setVisibility(View.GONE);
        getViewBinding().llTips.tips.setVisibility(View.GONE);
        // The lists are cleared before initData fills them again, so a recreated view does not
        // append to modules left from before.
        resetState();
        initData();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The arguments come from newInstance. Without them every field keeps its default and
        // classifyList stays empty.
        if (getArguments() != null) {
            orderNo = StringUtils.trimNull(getArguments().getString(Contacts.order));
            licenseNo = StringUtils.trimNull(getArguments().getString(Contacts.licenseIntent));
            carKindCode = StringUtils.trimNull(getArguments().getString(Contacts.carKindCodeIntent));
            companyCode = StringUtils.trimNull(getArguments().getString(Contacts.companyCode));
            vin = StringUtils.trimNull(getArguments().getString(Contacts.intentVin));
            isNew = getArguments().getInt(Contacts.intentIsNew, 0);
            ArrayList<AllClassifyBean> uploadList = getArguments().getParcelableArrayList(Contacts.uploadList);
            if (uploadList != null && !uploadList.isEmpty()) {
                classifyList.addAll(uploadList);
            }
        }
    }
    
    /** 创建一个实例 */
    public static SingleImageUploadFragmentWithOss newInstance(String order, String licenseNo, String carKindCode, String companyCode, ArrayList<AllClassifyBean> list, int isNew, String vin) {
        // The keys used here must match the ones onAttach reads back.
        Bundle bundle = new Bundle();
        bundle.putString(Contacts.order, order);
        bundle.putString(Contacts.licenseIntent, licenseNo);
        bundle.putString(Contacts.carKindCodeIntent, carKindCode);
        bundle.putString(Contacts.companyCode, companyCode);
        bundle.putInt(Contacts.intentIsNew, isNew);
        bundle.putString(Contacts.intentVin, vin);
        bundle.putParcelableArrayList(Contacts.uploadList, list);
        SingleImageUploadFragmentWithOss fragment = new SingleImageUploadFragmentWithOss();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    private void initData() {
        // 初始化OSS
        ossService = new OssService(requireActivity());
        // The OSS service must exist before any queued item reaches uploadCurrentImage. The
        // summary is drawn from the arguments, and the response to the stored-file request then
        // builds the modules and the adapter.
        renderClassifyItems();
        loadImageFiles();
        bindClickListeners();
    }
    
    /** 重置页面状态 */
    private void resetState() {
        // Only these three lists are cleared; classifyList from the arguments and any queued items
        // are kept.
        selectedCodes.clear();
        modules.clear();
        fileClassifyList.clear();
    }
    
    @Override
    public void addLiveDataObserver() {
        // Each observe call takes a success handler, an error handler and a loading toggle. A
        // failed file-list request still builds modules through onImageFilesError.
        viewModel.getOrderImageFileResponseMutableResourceLiveData().observe(this, this::onImageFilesLoaded, this::onImageFilesError, this::setLoadingDialogVisible);
        viewModel.getImageListResponseMutableResourceLiveData().observe(this, this::onCustomerImagesLoaded, T::showToast, this::setLoadingDialogVisible);
        viewModel.getCompanyYcmListResponseMutableResourceLiveData().observe(this, this::onCompanyYcmListLoaded, T::showToast, this::setLoadingDialogVisible);
        // Registration passes no loading toggle, so no loading dialog is set up for each image in
        // the chain. Both outcomes go to updateStatus, which moves the queue on.
        viewModel.getUpLoadFileNameResponseMutableResourceLiveData().observe(this, this::onFileNameUploaded, this::onFileNameUploadError, null);
        viewModel.getFileUploadDeleteResponseMutableResourceLiveData().observe(this, this::onFileDeleted, T::showToast, this::setLoadingDialogVisible);
    }
    
    private void bindClickListeners() {
        // Clicks from the title bar and from both buttons all go to onClick, which dispatches by
        // view id.
        getViewBinding().titleUpload.setOnLeftClickListener(this);
        getViewBinding().titleUpload.setOnRightDrableClickListener(this);
        getViewBinding().btnAdd.setOnClickListener(this);
        getViewBinding().btnUpload.setOnClickListener(this);
    }
    
    // ─── 返回 ────────────────────────────────────────────────────────────────
    
    public final boolean checkUploadingBeforeExit() {
        // State 2 (upload running) only explains and stays on the page. State 3 (some item failed)
        // offers to leave and drop the failed items. State 0 returns false, so the back press
        // proceeds normally.
        if (getUploadState() == 2) {
            DialogTool.createOneBtnErrorStyleTwo(this.requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", "您还有资料正在上传中，请耐心等待影像上传完成。", Gravity.CENTER, com.example.common.R.color.c_333333, "确定",
                                                 (v) -> ((Dialog) v.getTag()).dismiss());
            return true;
        } else if (getUploadState() == 3) {
            DialogTool.createTwoButErrorStyleOne(this.requireContext(), DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, "您还有资料未上传成功，是否放弃未上传完成的影像资料？", "放弃", "停留",
                                                 v -> {
                                                     // Leaving is done through fallbackStack before the
                                                     // dialog is dismissed.
                                                     this.fallbackStack();
                                                     ((Dialog) v.getTag()).dismiss();
                                                 },
                                                 (v) -> ((Dialog) v.getTag()).dismiss());
            return true;
        } else {
            return false;
        }
    }
    
    // ─────────────────────────────── 提交上传 ───────────────────────────────
    
    /** 上传前校验 */
    private void validateAndSubmit() {
        // Modules are checked in order and only the first problem is reported, numbered from 1;
        // for example, a second module with no major code shows material 2 in the toast.
        if (modules.size() > 0) {
            for (int i = 0; i < modules.size(); i++) {
                UploadModle model = modules.get(i);
                if (TextUtils.isEmpty(model.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    return;
                } else if (model.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    return;
                } else if (model.getIsNeedEffectDate() == 1) {
                    if (TextUtils.isEmpty(model.getDate())) {
                        T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                        return;
                    }
                }
            }
            
            //提交资料
            submitData();
            
        } else {
            // An empty module list never reaches submitData.
            T.showToast("缺少资料，请继续添加资料");
        }
    }
    
    private void buildSelectedCodes() {
        // Adds one code pair per module without clearing first. Its only caller is
        // populateModules, which runs after resetState has emptied selectedCodes.
        for (UploadModle uploadModle : modules) {
            UploadCodeBean bean = new UploadCodeBean();
            bean.setMajorCode(uploadModle.getMajorCode());
            bean.setBranchCode(uploadModle.getBranchCode());
            selectedCodes.add(bean);
        }
    }
    
    private void submitData() {
        // Each image is registered on its own as it uploads, so submitting only needs the chain
        // idle and no failed item. It then saves a screenshot of the page and shows a success
        // dialog that closes the page.
        if (getUploadState() == 2) {
            T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
        } else if (getUploadState() == 3) {
            T.showToast("当前还有未上传成功的影像资料，请核查！");
        } else {
            processScreenshot();

            DialogTool.createOneBtnErrorStyleTwo(this.requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", "资料提交成功", Gravity.CENTER, com.example.common.R.color.c_333333, "确定",
                                                 (btn) -> {
                                                     this.fallbackStack();
                                                     ((Dialog) btn.getTag()).dismiss();
                                                 });
        }
    }
    
    // ─────────────────────────────── 单张上传两步流程 ───────────────────────────────
    
    /**
     * 启动下一个上传任务（两步：先传OSS，再提交服务器）
     */
    private void startNextUpload() {
        try {
            // ConcurrentLinkedQueue.remove throws NoSuchElementException when the queue is empty.
            // The catch ends the chain there and clears uploading, but currentSupply keeps
            // pointing at the last item.
            currentSupply = uploadQueue.remove();
            // uploading is set before dispatching, so the guards in continueUpload, viewClick and
            // refresh treat the chain as busy while the OSS call is still pending.
            uploading = true;
            checkUploadRequired();
        } catch (Exception e) {
            e.printStackTrace();
            uploading = false;
        }
    }
    
    /** 检查是否需要上传图片 */
    private void checkUploadRequired() {
        if (currentSupply == null) {
            return;
        }
        // A flag of 0 sends the local file to OSS first. Any other value takes the key already
        // stored in name and runs only the server registration.
        if (currentSupply.getIsNeedUploadFile() == 0) {
            uploadCurrentImage();
        } else {
            uploadFileName();
        }
    }
    
    /** 第1步：OSS上传图片（异步，结果通过回调返回） */
    public final void uploadCurrentImage() {
        // The callback gives a result code, an upload key and a URL. Only the key is kept, in
        // name, because registration sends name as the image path.
        ossService.asyncPutImage(currentSupply.getFilePathOrUrl(), (resultCode, uploadKey, imageUrl) -> {
            if (resultCode == OssService.SUCCESS) {
                // OSS上传成功，记录uploadKey
                currentSupply.setName(uploadKey);
                // A flag of 1 lets a later retry through refresh skip the OSS step and only
                // register again.
                setNeedUploadFile(1);
                // OSS上传成功后，继续调用提交资料接口
                uploadFileName();
            } else {
                // On failure the flag goes back to 0, so a retry uploads the file again.
                // updateStatus(3) marks the item failed and moves on to the next one.
                setNeedUploadFile(0);
                // OSS上传失败
                updateStatus(3);
            }
        });
    }
    
    /** 设置是否需要上传图片 */
    private void setNeedUploadFile(int isNeedUploadFile) {
        if (currentSupply != null) {
            currentSupply.setIsNeedUploadFile(isNeedUploadFile);
        }
    }
    
    /** 第2步：提交图片信息到服务器（OSS成功后或文件已在OSS时调用） */
    private void uploadFileName() {
        if (currentSupply == null) {
            return;
        }
        
        // Cleared and refilled with one major entry that holds one branch, so each request
        // registers exactly the current item, with uploaded sent as 0.
        uploadClassifyList.clear();
        UploadClassifyBean uploadClassifyBean = new UploadClassifyBean();
        uploadClassifyBean.setMajorName(currentSupply.getMajorName());
        uploadClassifyBean.setMajorCode(currentSupply.getMajorCode());
        
        List<UploadSmallClassifyBean> uploadSmallClassifyBeans = new ArrayList<>();
        UploadSmallClassifyBean uploadSmallClassifyBean = new UploadSmallClassifyBean();
        uploadSmallClassifyBean.setBranchCode(currentSupply.getBranchCode());//资料品类编码
        uploadSmallClassifyBean.setBranchName(currentSupply.getBranchName());
        uploadSmallClassifyBean.setImageUrl(currentSupply.getName());//图片路径
        uploadSmallClassifyBean.setFileType(currentSupply.getFileType());
        
        uploadSmallClassifyBean.setUploaded(0);//标记一下当前是否已完成
        uploadSmallClassifyBeans.add(uploadSmallClassifyBean);
        uploadClassifyBean.setBranches(uploadSmallClassifyBeans);
        uploadClassifyList.add(uploadClassifyBean);
        
        L.e("uploadNameList------------", JsonUtil.jsonFromObject(uploadClassifyList));
        // The JSON is sent with the stored token and order number. The answer arrives in
        // onFileNameUploaded or onFileNameUploadError.
        viewModel.upLoadFileName(SpUtils.getInstance().getToken(), orderNo, JsonUtil.jsonFromObject(uploadClassifyList));
    }
    
    /** 更新当前任务状态（0=成功，3=失败） */
    private void updateStatus(int status) {
        // Writes status 0 or 3 on the shared bean, redraws the list and starts the next queued
        // item, so every upload result moves the chain forward by one.
        if (currentSupply != null) {
            currentSupply.setStatus(status);
        }
        notifyAdapter();
        startNextUpload();
    }
    
    private void continueUpload() {
        // Does nothing while a chain is running, because that chain keeps taking items until the
        // queue is empty, including ones added now.
        if (uploading) {
            return;
        }
        startNextUpload();
    }
    
    private void notifyAdapter() {
        // There is no adapter to refresh before setupAdapter has run.
        if (picUploadAdapter != null) {
            picUploadAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Registered as field initializers because AndroidX requires registerForActivityResult to be
     * called before the fragment is started.
     */
    public final ActivityResultLauncher<Intent> customerSelectLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCustomerSelectResult);
    
    public final ActivityResultLauncher<Intent> classifyLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onClassifyResult);
    
    /** 添加新模块 Item */
    private void addModule() {
        // A new module has no category yet, and addPictures refuses it until one is chosen.
        modules.add(new UploadModle());
        notifyAdapter();
    }
    
    private void loadCustomerImages() {
        // The response is handled in onCustomerImagesLoaded, which opens the picker or shows an
        // empty-state dialog.
        viewModel.getCustomerImageListWithLicenseNo(SpUtils.getInstance().getToken(), carKindCode, licenseNo, vin, isNew);
    }
    
    private void removeSelectedCode(String majorCode, String branchCode) {
        // A pair with an empty code cannot be matched, so the call is ignored.
        if (TextUtils.isEmpty(majorCode) || TextUtils.isEmpty(branchCode)) {
            return;
        }
        // Every matching pair is removed, so duplicate entries go together.
        Iterator<UploadCodeBean> it = selectedCodes.iterator();
        while (it.hasNext()) {
            UploadCodeBean bean = it.next();
            if (bean.getBranchCode().equals(branchCode) && bean.getMajorCode().equals(majorCode)) {
                it.remove();
            }
        }
    }
    
    private void loadCompanyYcmList() {
        // Requested with the stored city, an empty string, this company code and the literals 1
        // and 20. onCompanyYcmListLoaded shows only the first entry of the result.
        viewModel.getYcmCompanyList(SpUtils.getInstance().getCity(), "", companyCode, 1, 20);
    }
    
    private void openClassifyPage() {
        Intent intent = new Intent(requireContext(), ClassifyActivity.class);
        // The current module's codes are passed only when at least one module exists. The full
        // category list and the codes already in use are always sent.
        if (modules.size() > 0) {
            intent.putExtra(Contacts.intentCurrentMajorCode, modules.get(currentIndex).getMajorCode());
            intent.putExtra(Contacts.intentCurrentBranchCode, modules.get(currentIndex).getBranchCode());
        }
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, selectedCodes);
        intent.putParcelableArrayListExtra(Contacts.intentAllData, classifyList);
        classifyLauncher.launch(intent);
    }
    
    private void openCustomerImageSelect(ArrayList list) {
        Intent intent = new Intent(requireContext(), CustomerImageSelectActivity.class);
        // The image list from the customer image response is passed through unchanged as a
        // parcelable extra.
        intent.putParcelableArrayListExtra(Contacts.intentExtras, list);
        customerSelectLauncher.launch(intent);
    }
    
    // ─────────────────────────────── ViewModel 回调 ───────────────────────────────
    
    private void onImageFilesLoaded(OrderImageFileResponse response) {
        // A failed response still calls onFilesLoaded with null, so the page always ends up with
        // modules and an adapter.
        if (response.isSuccess()) {
            onFilesLoaded(response.getFiles());
        } else {
            onFilesLoaded(null);
        }
    }
    
    private void onImageFilesError(ApiException e) {
        onFilesLoaded(null);
    }
    
    private void onCustomerImagesLoaded(CustomerImageResponse response) {
        if (response.isSuccess()) {
            // A successful but empty image list shows a notice instead of opening the picker.
            if (response.getImageList() != null && response.getImageList().size() > 0) {
                openCustomerImageSelect(response.getImageList());
            } else {
                DialogTool.createOneBtnErrorStyleTwo(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "提示", "暂无该客户影像资料", Gravity.CENTER, com.example.common.R.color.c_333333, "确定", btn -> {
                    ((Dialog) btn.getTag()).dismiss();
                });
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    // ─────────────────────────────── 工具方法 ───────────────────────────────
    
    private View createClassifyItemView(AllClassifyBean bean) {
        // The row title is the major name followed by a full-width colon. Each branch name is
        // followed by two spaces, so branches A and B give "A  B  ", and null or empty branches
        // give an empty text.
        List<SmallClassifyBean> children = bean.getBranches();
        StringBuilder branchNames = new StringBuilder();
        LayoutPaicuploadFirstitemBinding vhBinding = LayoutPaicuploadFirstitemBinding.inflate(getLayoutInflater());
        vhBinding.tvTitle.setText(String.format("%s：", bean.getMajorName()));
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                branchNames.append(children.get(i).getBranchName());
                branchNames.append("  ");
            }
        }
        vhBinding.tvText.setText(branchNames);
        return vhBinding.getRoot();
    }
    
    private void renderClassifyItems() {
        // Old rows are removed first so that drawing the rows twice does not duplicate them.
        getViewBinding().llShowItem.removeAllViews();
        for (int i = 0; i < classifyList.size(); i++) {
            getViewBinding().llShowItem.addView(createClassifyItemView(classifyList.get(i)));
        }
    }
    
    // ─────────────────────────────── 照片选择监听 ───────────────────────────────
    
    public class PhotoSelectClickListener implements View.OnClickListener {
        
        @Override
        public void onClick(View v) {
            // The dialog is read from the clicked view's tag. Camera, album and video album all
            // report to pictureResultListener, and the dialog is dismissed after the picker opens.
            DialogPhotoSelect photoSelect = (DialogPhotoSelect) v.getTag();
            int id = v.getId();
            if (id == com.example.insurance.R.id.tv_takephoto) {
                ImageUtil.getInstance().openCamera(SingleImageUploadFragmentWithOss.this, pictureResultListener);
                photoSelect.dismiss();
            } else if (id == com.example.insurance.R.id.tv_uploadphoto) {
                ImageUtil.getInstance().openAlbum(SingleImageUploadFragmentWithOss.this, false, false, pictureResultListener);
                photoSelect.dismiss();
            } else if (id == com.example.insurance.R.id.tv_video) {
                ImageUtil.getInstance().openAlbum(SingleImageUploadFragmentWithOss.this, true, false, pictureResultListener);
                photoSelect.dismiss();
            } else if (id == com.example.insurance.R.id.tv_customerPhoto) {
                // This option dismisses the dialog first and then requests the customer list; its
                // result opens a separate selection page.
                photoSelect.dismiss();
                loadCustomerImages();
            }
        }
    }
    
    public final OnResultCallbackListener<LocalMedia> pictureResultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A null or empty result adds nothing and does not start uploads.
            if (result != null && !result.isEmpty()) {
                for (LocalMedia localMedia : result) {
                    L.i(logTag, "获取的内容::" + JsonUtil.jsonFromObject(localMedia));
                    // Images are taken only from the compressed path, so an item that is not
                    // compressed, or has an empty compressed path, is added here only if it is a
                    // video.
                    if (localMedia.isCompressed()) {
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            L.i(logTag, "压缩地址::" + localMedia.getCompressPath());
                            L.i(logTag, "压缩后文件大小::" + FormatUtil.sizeFormatNum2String(new File(localMedia.getCompressPath()).length()));
                            addSupplyFile(localMedia.getCompressPath(), 0);
                        }
                    }
                    
                    // A video uses its sandbox path when present and its real path otherwise, and
                    // is queued with file type 1.
                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        String mPath;
                        if (!TextUtils.isEmpty(localMedia.getSandboxPath())) {
                            mPath = localMedia.getSandboxPath();
                        } else {
                            mPath = localMedia.getRealPath();
                        }
                        Log.i(logTag, "视频路径:" + mPath);
                        addSupplyFile(mPath, 1);
                    }
                }
                // All picks are queued first; then the list is redrawn once and the chain is
                // started once.
                notifyAdapter();
                continueUpload();
            }
        }
        
        @Override
        public void onCancel() {
        }
    };
    
    private void addSupplyFile(String filePath, int fileType) {
        // With no module the file is dropped without notice. Otherwise it joins
        // modules[currentIndex] with that module's codes and names.
        if (modules.size() > 0) {
            SupplyBean bean = new SupplyBean();
            bean.setFilePathOrUrl(filePath);
            bean.setUrlForServers(false);
            bean.setFileType(fileType);
            // Status 2 shows the item as uploading; the same object is also placed in uploadQueue.
            bean.setStatus(2);
            bean.setMajorName(modules.get(currentIndex).getMajorName());
            bean.setMajorCode(modules.get(currentIndex).getMajorCode());
            bean.setBranchName(modules.get(currentIndex).getBranchName());
            bean.setBranchCode(modules.get(currentIndex).getBranchCode());
            modules.get(currentIndex).getSupplyBeans().add(bean);
            uploadQueue.add(bean);
        }
    }
    
    // ─────────────────────────────── 其他辅助 ───────────────────────────────
    
    /**
     * 获取上传状态：0=无上传中且无失败，2=上传中，3=有失败
     */
    private int getUploadState() {
        // The running flag is checked first, so a failed item during an active chain still reports
        // 2; with uploading false, item statuses 0 and 3 give 3.
        if (uploading) {
            return 2;
        }
        for (UploadModle module : modules) {
            for (SupplyBean sb : module.getSupplyBeans()) {
                if (sb.getStatus() == 3) {
                    return 3;
                }
            }
        }
        return 0;
    }
    
    /** 截图上传 */
    private void processScreenshot() {
        // Two views are captured: the title bar and the scroll view, which is given a background
        // color. The capture is tagged with the order number and the current time.
        List<ViewToBitmapBean> viewToBitmapBeans = new ArrayList<>();
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().titleUpload));
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().scrollView).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        OperationProcessImage.newBuilder().orderNo(orderNo).screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.UPLOAD_FILE).build().processView(viewToBitmapBeans);
    }
    
    private void deleteRemoteFilesOf(List<String> fileNames, int operation) {
        // Stored before the request because onFileDeleted learns from the response only success or
        // failure, and uses this value to pick the follow-up step.
        pendingOperation = operation;
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("order", orderNo);
        // The list holds the keys taken from each item's name.
        map.put("imageUrl", fileNames);
        viewModel.fileUploadDelete(map);
    }
    
    /** 文件删除回调 */
    private void onFileDeleted(APIResponse response) {
        if (response.isSuccess()) {
            // Operation 1 removes the image at supplyIndex from modules[currentIndex], using the
            // indexes that deletePictures set.
            if (pendingOperation == 1) {
                modules.get(currentIndex).getSupplyBeans().remove(supplyIndex);
                notifyAdapter();
            }
            // Operation 2 applies the new category, then re-queues every image of the module so
            // each is registered again under the new codes. Items whose flag is 1 skip OSS.
            if (pendingOperation == 2) {
                applyModuleToSelected();
                markAllUploaded();
            }
        } else {
            // On failure nothing changes locally, so the deletion or the category change does not
            // take effect.
            T.showToast(response.getDesc());
        }
    }
    
    /** 资料文件加载完成 */
    private void onFilesLoaded(List<AllClassifyBean> list) {
        // A null or empty list leaves fileClassifyList empty, and initModules then offers a single
        // blank module.
        if (list != null && !list.isEmpty()) {
            fileClassifyList.addAll(list);
        }
        initModules();
    }
    
    /** 初始化模块列表：根据已有文件构建 */
    private void initModules() {
        // With no stored files, one empty module is shown so the user can start adding.
        if (fileClassifyList.size() == 0) {
            modules.add(new UploadModle());
            setupAdapter();
        } else {
            populateModules();
        }
    }
    
    /** 从文件列表填充模块 */
    private void populateModules() {
        // Each stored branch file is attached to every existing module with the same branch code,
        // and a new module is made only when none matches. So several files of one branch share a
        // module: branches A, A, B give two modules, with the A module holding two images.
        for (AllClassifyBean parent : fileClassifyList) {
            for (SmallClassifyBean child : parent.getBranches()) {
                boolean matched = false;
                for (UploadModle module : modules) {
                    if (child.getBranchCode().equals(module.getBranchCode())) {
                        SupplyBean supplyBean = new SupplyBean();
                        supplyBean.setFilePathOrUrl(child.getImageUrl());
                        // Stored files are marked as server URLs, keyed by StsUtil.getUploadKey of
                        // the URL, and flagged 1, so a re-queue only registers them again.
                        supplyBean.setUrlForServers(true);
                        supplyBean.setName(StsUtil.getUploadKey(child.getImageUrl()));
                        supplyBean.setFileType(child.getFileType());
                        supplyBean.setMajorName(module.getMajorName());
                        supplyBean.setMajorCode(module.getMajorCode());
                        supplyBean.setBranchName(module.getBranchName());
                        supplyBean.setBranchCode(module.getBranchCode());
                        supplyBean.setIsNeedUploadFile(1);
                        module.getSupplyBeans().add(supplyBean);
                        matched = true;
                    }
                }
                if (!matched) {
                    UploadModle newModule = new UploadModle();
                    newModule.setMajorName(parent.getMajorName());
                    newModule.setMajorCode(parent.getMajorCode());
                    newModule.setBranchName(child.getBranchName());
                    newModule.setBranchCode(child.getBranchCode());
                    newModule.setRestoreSelect(1);
                    newModule.setIsNeedLongPeriod(child.getIsNeedLongPeriod());
                    newModule.setIsNeedEffectDate(child.getIsNeedEffectDate());
                    // A restored module keeps the stored validity date, and a date of 9999-12-31
                    // also sets isCheck to 1.
                    if (!TextUtils.isEmpty(child.getEffectDate())) {
                        newModule.setDate(child.getEffectDate());
                        if ("9999-12-31".equals(child.getEffectDate())) {
                            newModule.setIsCheck(1);
                        }
                    }
                    SupplyBean supplyBean = new SupplyBean();
                    supplyBean.setFilePathOrUrl(child.getImageUrl());
                    supplyBean.setUrlForServers(true);
                    supplyBean.setName(StsUtil.getUploadKey(child.getImageUrl()));
                    supplyBean.setFileType(child.getFileType());
                    supplyBean.setMajorName(newModule.getMajorName());
                    supplyBean.setMajorCode(newModule.getMajorCode());
                    supplyBean.setBranchName(newModule.getBranchName());
                    supplyBean.setBranchCode(newModule.getBranchCode());
                    supplyBean.setIsNeedUploadFile(1);
                    newModule.getSupplyBeans().add(supplyBean);
                    modules.add(newModule);
                }
            }
        }
        // selectedCodes is rebuilt from the finished modules before the adapter is created.
        buildSelectedCodes();
        setupAdapter();
    }
    
    /** 初始化适配器 */
    private void setupAdapter() {
        // The adapter is given this same modules list, so changes made here show after
        // notifyAdapter.
        picUploadAdapter = new PicUploadModelAdapter(modules, requireContext(), companyCode);
        picUploadAdapter.setOnUploadClickListener(new PicUploadModelAdapter.OnUploadClickListener(){
    
            @Override
            public void remove(String majorCode, String brandCode) {
                removeSelectedCode(majorCode, brandCode);
            }
            
            @Override
            public void deleteModule(int position) {
                // Only the module is removed here; its code pair stays in selectedCodes unless
                // remove is also called.
                modules.remove(position);
                notifyAdapter();
            }
            
            @Override
            public void deletePictures(int position, int index) {
                // Both indexes are saved before the request so that onFileDeleted later removes
                // this same image.
                currentIndex = position;
                supplyIndex = index;
                SupplyBean bean = modules.get(currentIndex).getSupplyBeans().get(supplyIndex);
                // An image with no OSS key yet was never registered, so it is only dropped locally.
                if (TextUtils.isEmpty(bean.getName())) {
                    modules.get(currentIndex).getSupplyBeans().remove(supplyIndex);
                    notifyAdapter();
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(bean.getName());
                deleteRemoteFilesOf(list, 1);
            }
            
            @Override
            public void checkChange(int parentPosition, int imgPosition) {
    
            }
            
            @Override
            public void addPictures(int position) {
                currentIndex = position;
                // A module counts as having no category only when both codes are empty.
                if (TextUtils.isEmpty(modules.get(currentIndex).getMajorCode()) && TextUtils.isEmpty(modules.get(currentIndex).getBranchCode())) {
                    T.showToast("请选择资料分类");
                } else {
                    if (photoSelectDialog == null) {
                        photoSelectDialog = new DialogPhotoSelect(requireContext(), new PhotoSelectClickListener());
                        // The dialog type is fixed when the dialog is created, from
                        // InsuranceConfig's check of the company code: 3 when the check is true
                        // and 2 otherwise.
                        photoSelectDialog.setType(InsuranceConfig.isPICC(companyCode) ? 3 : 2);
                    }
                    photoSelectDialog.show();
                }
            }
            
            @Override
            public void viewClick(View view, int position) {
                // While a chain is running, category changes are refused and currentIndex is left
                // unchanged.
                if (uploading) {
                    T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
                    return;
                }
                currentIndex = position;
                if (view.getId() == com.example.insurance.R.id.tv_select) {
                    openClassifyPage();
                }
            }
            
            @Override
            public void refresh(SupplyBean data) {
                if (uploading) {
                    T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
                    return;
                }
                // A retried item is marked uploading again and queued; its isNeedUploadFile flag
                // decides whether OSS runs again.
                data.setStatus(2);
                uploadQueue.add(data);
                notifyAdapter();
                continueUpload();
            }
        });
    
        getViewBinding().ryUpload.setLayoutManager(new LinearLayoutManager(requireContext()));
        getViewBinding().ryUpload.setAdapter(picUploadAdapter);
    }
    
    /** 用户在资料分类页选择了新品类 */
    private void onClassifyResult(ActivityResult result) {
        // A cancelled page or a missing result leaves the module unchanged.
        if (result == null || result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        UploadModle uploadModle = result.getData().getParcelableExtra(Contacts.intentUploadModel);
        onModuleSelected(uploadModle);
    }
    
    /** 模块选择回调：判断是否需要先删除远程图片 */
    private void onModuleSelected(UploadModle module) {
        // pendingModel is stored even when nothing follows, because applyModuleToSelected reads it
        // later, possibly after the delete response.
        pendingModel = module;
        if (modules.size() > 0 && module != null) {
            UploadModle current = modules.get(currentIndex);
            // Picking the same major and branch again does nothing.
            if (module.getMajorCode().equals(current.getMajorCode()) && module.getBranchCode().equals(current.getBranchCode())) {
                return;
            }
            // When the module has images, their remote files must be deleted first, and the change
            // is applied only if that delete succeeds; an empty module changes at once.
            if (!current.getSupplyBeans().isEmpty()) {
                List<String> list = new ArrayList<>();
                for (SupplyBean sb : current.getSupplyBeans()) {
                    list.add(sb.getName());
                }
                deleteRemoteFilesOf(list, 2);
            } else {
                applyModuleToSelected();
            }
        }
    }
    
    /** 将选中的 module 内容应用到当前 currentIndex */
    private void applyModuleToSelected() {
        UploadModle target = modules.get(currentIndex);
        // The old code pair is freed and the new one recorded, so the classify page sees the
        // current use.
        removeSelectedCode(target.getMajorCode(), target.getBranchCode());
        
        UploadCodeBean bean = new UploadCodeBean();
        bean.setMajorCode(pendingModel.getMajorCode());
        bean.setBranchCode(pendingModel.getBranchCode());
        selectedCodes.add(bean);
        
        target.setMajorName(pendingModel.getMajorName());
        target.setBranchName(pendingModel.getBranchName());
        target.setMajorCode(pendingModel.getMajorCode());
        target.setBranchCode(pendingModel.getBranchCode());
        target.setDate(pendingModel.getDate());
        target.setIsCheck(pendingModel.getIsCheck());
        target.setIsNeedEffectDate(pendingModel.getIsNeedEffectDate());
        target.setIsNeedLongPeriod(pendingModel.getIsNeedLongPeriod());
        
        // Every image in the module is relabelled so that its next registration uses the new
        // category.
        for (SupplyBean sb : target.getSupplyBeans()) {
            sb.setMajorName(target.getMajorName());
            sb.setMajorCode(target.getMajorCode());
            sb.setBranchName(target.getBranchName());
            sb.setBranchCode(target.getBranchCode());
        }
        notifyAdapter();
    }
    
    /** 将当前模块的所有资料标记为上传中并重新加入上传队列 */
    private void markAllUploaded() {
        // Every image is marked uploading and re-queued, whatever its status was before.
        UploadModle module = modules.get(currentIndex);
        for (SupplyBean sb : module.getSupplyBeans()) {
            sb.setStatus(2);
        }
        uploadQueue.addAll(module.getSupplyBeans());
        continueUpload();
    }
    
    private void onFileNameUploaded(APIResponse response) {
        // Any answer that is not a success counts as a failure with status 3.
        updateStatus(response.isSuccess() ? 0 : 3);
    }
    
    private void onFileNameUploadError(ApiException e) {
        updateStatus(3);
    }
    
    /** 从客户影像列表页选中影像资料列表 */
    private void onCustomerSelectResult(ActivityResult result) {
        if (result == null || result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // Each selected customer image is added to the current module as an image, with file type
        // 0.
        List<CustomerSelectBean> list = result.getData().getParcelableArrayListExtra(Contacts.intentCustomerSelectBeans);
        if (list != null && !list.isEmpty()) {
            for (CustomerSelectBean bean : list) {
                addSupplyFile(bean.getFilePath(), 0);
            }
            notifyAdapter();
            continueUpload();
        }
    }
    
    private void onCompanyYcmListLoaded(CompanyYcmListResponse response) {
        // Only a successful, non-empty list opens the dialog; otherwise the response description
        // is shown as a toast.
        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
            // The dialog is made once, and its refresh action repeats the same list request.
            if (carCodeDialog == null) {
                carCodeDialog = new DialogCarCode(requireContext());
                carCodeDialog.setOnRefreshListener(this::loadCompanyYcmList);
            }
            carCodeDialog.refreshText(response.getList().get(0));
            carCodeDialog.showDialog();
        } else {
            T.showToast(response.getDesc());
        }
    }
    
    private void loadImageFiles() {
        // Requests this order's stored files with the literal 2; the answer builds the modules.
        viewModel.getImagesFiles(SpUtils.getInstance().getToken(), orderNo, 2);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.example.insurance.R.id.rl_back) {
            // This path leaves without the upload check that a system back press goes through.
            fallbackStack();
        } else if (id == com.example.insurance.R.id.iv_next) {
            // Both network actions ignore fast repeated taps, as checked by
            // ButtonUtils.isFastDoubleClick for the view id.
            if (!ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.iv_next)) {
                loadCompanyYcmList();
            }
        } else if (id == com.example.insurance.R.id.btn_add) {
            addModule();
        } else if (id == com.example.insurance.R.id.btn_upload) {
            if (!ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.btn_upload)) {
                validateAndSubmit();
            }
        }
    }
}
