/*
 * Lets a user gather supplementary pictures and videos for an order into upload models, each
 * tagged with a major and branch classification, then sends new local files through OssService and
 * submits the resulting names to the server. onAttach reads the order, plate, vehicle kind,
 * company code, VIN, new flag and a classification list from the arguments. initView then renders
 * that list and requests the order's already uploaded files; that response builds the models and
 * the RecyclerView adapter. Picks from the camera, album, video album or customer image screen are
 * added to the model at selectedIndex, which the adapter callbacks set first. Uploading checks
 * every model, records a screenshot, puts each pending path, and once every callback has returned
 * posts the grouped classification list as JSON through the view model.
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
import com.example.insurance.R;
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
import com.gartevio.shengdachexian1.base.bean.CompanyYcmBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MultipleImageUploadFragmentWithOss extends BaseMvvmFragment<ActivityPaicuploadfileBinding, OrderViewModel> implements View.OnClickListener {
    //车牌号
    public String licenseNo;
    /**
     * Read from the arguments with a default of 0 and passed unchanged into the customer image
     * request.
     */
    public int isNew;
    //当前上传的资料
    public final List<UploadModle> uploadModels = new ArrayList<>();
    /**
     * Stays null until setupAdapter runs, which happens only after the uploaded-files request
     * answers; notifyAdapter checks for that.
     */
    public PicUploadModelAdapter adapter;
    public String orderNo;
    /**
     * Set by the adapter's addPictures and viewClick callbacks before a dialog or screen opens, so
     * the later result is applied to the model the user tapped.
     */
    public int selectedIndex;//当前是哪一个模型
    /**
     * Filled from the arguments in onAttach; it is rendered as summary rows and handed whole to
     * ClassifyActivity.
     */
    public final ArrayList<AllClassifyBean> allClassifyList = new ArrayList<>();
    public String carKindCode;
    /**
     * Created on the first addPictures call and then reused; its type is 3 when InsuranceConfig's
     * check on the company code matches, otherwise 2.
     */
    public DialogPhotoSelect photoSelectDialog;
    /**
     * Created on the first non-empty company list result; its refresh listener asks for the list
     * again, which updates the same dialog.
     */
    public DialogCarCode carCodeDialog;
    public String vin;
    //服务器返回的已上传资料
    public final List<AllClassifyBean> selectedClassifies = new ArrayList<>();
    //选中的专业和小类
    public final ArrayList<UploadCodeBean> selectedCodes = new ArrayList<>();
    /**
     * Created in initOssAndViews from the host activity, before any upload can be started.
     */
    public OssService ossService;
    //公司编码
    public String companyCode;

    /**
     * Registered in field initializers because the Activity Result API requires registration
     * before the fragment is started; the launched result is routed to onCustomerSelectResult.
     */
    public final ActivityResultLauncher<Intent> customerImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onCustomerSelectResult);
    /**
     * Same early registration; the classification screen's result goes to onClassifyResult.
     */
    public final ActivityResultLauncher<Intent> classifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onClassifyResult);

    /**
     * 日志标记
     */
    public final String logTag = InfoCollectionActivity.class.getSimpleName();

    /**
     * Routes the title's left and right actions and both buttons to onClick, which tells them
     * apart by view id.
     */
    private void bindClickListeners() {
        getViewBinding().titleUpload.setOnLeftClickListener(this);
        getViewBinding().titleUpload.setOnRightDrableClickListener(this);
        getViewBinding().btnAdd.setOnClickListener(this);
        getViewBinding().btnUpload.setOnClickListener(this);
    }

    /**
     * The service is built before anything else so it exists by the time an upload can start; the
     * file request here drives the rest of setup through onImageFilesResult.
     */
    private void initOssAndViews() {
        ossService = new OssService(requireActivity());
        renderClassifyItems();
        requestImageFiles();
        bindClickListeners();
    }

    /**
     * With no files returned by the server a single empty model is offered; otherwise models are
     * rebuilt from the returned classifications, and that path also ends in setupAdapter.
     */
    private void prepareModels() {
        if (selectedClassifies.size() == 0) {
            uploadModels.add(new UploadModle());
            //初始化适配器
            setupAdapter();
        } else buildModelsFromClassifies();
    }

    /**
     * Calls made before the files request returns have no adapter to notify and are skipped.
     */
    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void addUploadModel() {
        uploadModels.add(new UploadModle());
        notifyAdapter();
    }

    /**
     * Marks the file as local (not a server URL) so uploadPendingFiles picks it up; callers pass 0
     * for pictures and 1 for videos. Nothing is added when there are no models.
     */
    private void addSupplyBean(String path, int fileType) {
        if (uploadModels.size() > 0) {
            SupplyBean supplyBean = new SupplyBean();
            supplyBean.setFilePathOrUrl(path);
            supplyBean.setUrlForServers(false);
            supplyBean.setFileType(fileType);
            uploadModels.get(selectedIndex).getSupplyBeans().add(supplyBean);
        }
    }

    /**
     * Drops every entry whose major code and branch code both match; the second parameter is
     * compared against getBranchCode. If either value is empty the list is left unchanged.
     */
    private void removeSelectedCode(String majorCode, String branchName) {
        if (!TextUtils.isEmpty(majorCode) && !TextUtils.isEmpty(branchName)) {
            Iterator<UploadCodeBean> iterator = selectedCodes.iterator();
            while (iterator.hasNext()) {
                UploadCodeBean code = iterator.next();
                if (code.getBranchCode().equals(branchName) && code.getMajorCode().equals(majorCode)) {
                    iterator.remove();
                }
            }
        }
    }

    public MultipleImageUploadFragmentWithOss() {
    }

    /**
     * Packs every value into the argument Bundle so onAttach can read them back after the fragment
     * is recreated.
     */
    public static MultipleImageUploadFragmentWithOss newInstance(String order, String licenseNo, String carKindCode, String companyCode,
                                                                 ArrayList<AllClassifyBean> storages, int isNew, String vin) {
        Bundle args = new Bundle();
        args.putString(Contacts.order, order);
        args.putString(Contacts.licenseIntent, licenseNo);
        args.putString(Contacts.carKindCodeIntent, carKindCode);
        args.putString(Contacts.companyCode, companyCode);
        args.putInt(Contacts.intentIsNew, isNew);
        args.putString(Contacts.intentVin, vin);
        args.putParcelableArrayList(Contacts.uploadList, storages);
        MultipleImageUploadFragmentWithOss fragment = new MultipleImageUploadFragmentWithOss();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addLiveDataObserver() {
        // Each observer takes a success, an error and a loading callback; a failed files request
        // still ends in onImageFilesLoaded so the list is always built.
        viewModel.getOrderImageFileResponseMutableResourceLiveData()
                .observe(this, this::onImageFilesResult,
                        this::onImageFilesError,
                        this::setLoadingDialogVisible);
        /*请求客户影像资料*/
        viewModel.getImageListResponseMutableResourceLiveData()
                .observe(this, this::onCustomerImageResult,
                        T::showToast,
                        this::setLoadingDialogVisible);
        viewModel.getCompanyYcmListResponseMutableResourceLiveData()
                .observe(this, this::onCompanyYcmResult,
                        T::showToast,
                        this::setLoadingDialogVisible);
        // The submission uses onLoadingChanged, which only hides the dialog, because
        // uploadPendingFiles already showed its own wait dialog.
        viewModel.getUpLoadFileNameResponseMutableResourceLiveData()
                .observe(this, this::onUploadNameResult,
                        T::showToast,
                        this::onLoadingChanged);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 设置标题
        getViewBinding().titleUpload.setCenterText(licenseNo + "-信息补录");
        //默认隐藏验车码部分
        getViewBinding().rlVerify.setVisibility(View.GONE);
        //顶部提示
        getViewBinding().llTips.tips.setVisibility(View.GONE);
        // Clearing first keeps models, codes and server results from piling up if the view is
        // created again on the same instance.
        selectedCodes.clear();
        uploadModels.clear();
        selectedClassifies.clear();
        initOssAndViews();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments are read on attach, before initView, so the title and requests below already
        // see the plate, order and codes.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderNo = StringUtils.trimNull(arguments.getString(Contacts.order));
            licenseNo = StringUtils.trimNull(arguments.getString(Contacts.licenseIntent));//车牌号
            carKindCode = StringUtils.trimNull(arguments.getString(Contacts.carKindCodeIntent));
            companyCode = StringUtils.trimNull(arguments.getString(Contacts.companyCode));
            vin = StringUtils.trimNull(arguments.getString(Contacts.intentVin));
            isNew = arguments.getInt(Contacts.intentIsNew, 0);
            //状态回显
            ArrayList<AllClassifyBean> intentUploadList = arguments.getParcelableArrayList(Contacts.uploadList);
            // Only a non-empty list is copied; the list is never cleared here, so it accumulates
            // if attach runs again.
            if (intentUploadList != null && !intentUploadList.isEmpty())
                allClassifyList.addAll(intentUploadList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Handled on the title's back area; the right title icon shows the verification code
            // list.
            fallbackStack();
        } else if (v.getId() == R.id.iv_next) {
            //防止重复点击
            if (ButtonUtils.isFastDoubleClick(R.id.iv_next))
                return;
            // The result is shown in carCodeDialog by onCompanyYcmResult.
            requestCompanyYcmList();
        } else if (v.getId() == R.id.btn_add) {
            //添加资料
            addUploadModel();
        } else if (v.getId() == R.id.btn_upload) {
            //防止重复点击
            if (ButtonUtils.isFastDoubleClick(R.id.btn_upload)) return;
            //开始上传
            validateAndUpload();
        }
    }

    /**
     * Models are checked in order and the first problem stops the upload, naming the model by a
     * 1-based index; for example a second model with no major code gives a toast for 资料2. The date
     * is required only when the model's effect-date flag is 1.
     */
    private void validateAndUpload() {
        if (uploadModels.size() > 0) {
            for (int i = 0; i < uploadModels.size(); i++) {
                UploadModle mod = uploadModels.get(i);
                if (TextUtils.isEmpty(mod.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    return;
                }
                if (mod.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    return;
                }
                if (mod.getIsNeedEffectDate() == 1) {
                    if (TextUtils.isEmpty(mod.getDate())) {
                        T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                        return;
                    }
                }
            }
            //图片上传
            captureAndUpload();
        } else {
            // Reached when the user has deleted every model.
            T.showToast("缺少资料，请继续添加资料");
        }
    }

    /**
     * 截屏并且准备上传
     */
    private void captureAndUpload() {
        //把View添加到进度
        captureScreenshot();
        //图片上传
        uploadPendingFiles();
    }

    /**
     * 准备上传
     */
    private void uploadPendingFiles() {
        // Collects local files whose upload flag is still 0; files from the server or already
        // uploaded in an earlier attempt are skipped. If two models hold the same path, both beans
        // go into the list but the map keeps one entry per path, so the file is put once and
        // onImageUploaded updates both beans.
        List<SupplyBean> supplyBeans = new ArrayList<>();
        ConcurrentHashMap<String, SupplyBean> pendingMap = new ConcurrentHashMap<>();
        for (UploadModle modle : uploadModels) {
            List<SupplyBean> beans = modle.getSupplyBeans();
            for (SupplyBean bean : beans) {
                //如果请求回来的不是Url则需要上传文件
                if (!bean.isUrlForServers()) {
                    if (bean.getIsNeedUploadFile() == 0) {//如果已经添加过就不添加
                        supplyBeans.add(bean);
                        pendingMap.put(bean.getFilePathOrUrl(), bean);
                    }
                }
            }
        }
        // The wait dialog is shown before either branch; when nothing needs uploading the names
        // are submitted straight away.
        showWaitDialog("上传文件中，请稍后...");
        if (supplyBeans.isEmpty()) {
            List<UploadClassifyBean> list = buildUploadClassifies();
            submitUploadNames(list);
            return;
        }
        //上传图片文件
        upLoadFile(supplyBeans, pendingMap);
    }

    /**
     * 上传文件
     *
     * @param supplyBeans 待上传
     * @param pendingMap  以文件路径为键的待上传文件
     */
    public void upLoadFile(List<SupplyBean> supplyBeans, ConcurrentHashMap<String, SupplyBean> pendingMap) {
        // Iterates over a copy of the keys because upload callbacks remove entries from
        // pendingMap, possibly while this loop is still running.
        for (String path : new ArrayList<>(pendingMap.keySet())) {
            // One asynchronous put per distinct file path. The callback's last argument is the
            // file path and is used to find the bean in pendingMap.
            ossService.asyncPutImage(path, (status, name, file) ->
                    onImageUploaded(pendingMap, supplyBeans, status, name, file));
        }
    }

    /**
     * Sends the user token, the order number and the grouped list serialized to JSON.
     */
    private void submitUploadNames(List<UploadClassifyBean> list) {
        viewModel.upLoadFileName(SpUtils.getInstance().getToken(), orderNo,
                JsonUtil.jsonFromObject(list));
    }


    /**
     * Records the title bar and the scroll view, the latter drawn over a fixed background colour,
     * as a process image for this order at the current time under the upload-file stage.
     */
    private void captureScreenshot() {
        List<ViewToBitmapBean> beans = new ArrayList<>();
        beans.add(new ViewToBitmapBean(getViewBinding().titleUpload));
        beans.add(new ViewToBitmapBean(getViewBinding().scrollView)
                .setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        OperationProcessImage.newBuilder()
                .orderNo(orderNo)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.UPLOAD_FILE).build()
                .processView(beans);
    }

    private void requestCompanyYcmList() {
        viewModel.getYcmCompanyList(SpUtils.getInstance().getCity(), "", companyCode, 1, 20);
    }


    /**
     * Builds one summary row: the major name followed by a full-width colon, then each branch name
     * with two trailing spaces, so branches A and B show "A  B  ". A null or empty branch list
     * leaves the text empty.
     */
    private View createClassifyItemView(AllClassifyBean allClassifyBean) {
        List<SmallClassifyBean> branches = allClassifyBean.getBranches();
        StringBuilder builder = new StringBuilder();
        LayoutPaicuploadFirstitemBinding binding = LayoutPaicuploadFirstitemBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(String.format("%s：", allClassifyBean.getMajorName()));
        if (branches != null && branches.size() > 0) {
            for (int j = 0; j < branches.size(); j++) {
                builder.append(branches.get(j).getBranchName()).append("  ");
            }
        }
        binding.tvText.setText(builder);
        return binding.getRoot();
    }

    /**
     * Applies a classification picked on ClassifyActivity to the model at selectedIndex. Nothing
     * changes when both codes equal the model's current ones; otherwise the model's old code pair
     * is replaced in selectedCodes by the new pair and every classification field is copied over.
     */
    private void onClassifyModelChosen(UploadModle classifyBean) {
        if (uploadModels.size() > 0 && classifyBean != null) {
            UploadModle uploadmodel = uploadModels.get(selectedIndex);
            if (!classifyBean.getMajorCode().equals(uploadmodel.getMajorCode())
                    || !classifyBean.getBranchCode().equals(uploadmodel.getBranchCode())) {
                removeSelectedCode(uploadmodel.getMajorCode(), uploadmodel.getBranchCode());
                UploadCodeBean uploadCodeBean = new UploadCodeBean();
                uploadCodeBean.setMajorCode(classifyBean.getMajorCode());
                uploadCodeBean.setBranchCode(classifyBean.getBranchCode());
                selectedCodes.add(uploadCodeBean);
                uploadmodel.setMajorName(classifyBean.getMajorName());
                uploadmodel.setBranchName(classifyBean.getBranchName());
                uploadmodel.setMajorCode(classifyBean.getMajorCode());
                uploadmodel.setBranchCode(classifyBean.getBranchCode());
                uploadmodel.setDate(classifyBean.getDate());
                uploadmodel.setIsCheck(classifyBean.getIsCheck());
                uploadmodel.setIsNeedEffectDate(classifyBean.getIsNeedEffectDate());
                uploadmodel.setIsNeedLongPeriod(classifyBean.getIsNeedLongPeriod());
                notifyAdapter();
            }
        }
    }

    /**
     * Builds the adapter over the shared uploadModels list, so changes made elsewhere appear after
     * notifyAdapter; each callback works on the position the adapter reports.
     */
    private void setupAdapter() {
        adapter = new PicUploadModelAdapter(uploadModels, requireContext(), companyCode);
        adapter.setOnUploadClickListener(new PicUploadModelAdapter.OnUploadClickListener() {
            @Override
            public void addPictures(int position) {
                // The position is stored before the dialog opens, because picked files are later
                // added to uploadModels.get(selectedIndex).
                selectedIndex = position;
                if (photoSelectDialog == null) {
                    photoSelectDialog = new DialogPhotoSelect(requireContext(), new PhotoSelectClickListener());
                    photoSelectDialog.setType(InsuranceConfig.isPICC(companyCode) ? 3 : 2);
                }
                photoSelectDialog.show();
            }

            @Override
            public void deleteModule(int position) {
                uploadModels.remove(position);
                notifyAdapter();
            }

            @Override
            public void deletePictures(int position, int pictures) {
                // Removes the file at index pictures from the model at position.
                uploadModels.get(position).getSupplyBeans().remove(pictures);
                notifyAdapter();
            }

            @Override
            public void checkChange(int position, int checkTag) {

            }

            @Override
            public void refresh(SupplyBean path) {

            }

            @Override
            public void remove(String majorCode, String branchCode) {
                // Lets the adapter free a code pair in selectedCodes so ClassifyActivity offers it
                // again.
                removeSelectedCode(majorCode, branchCode);
            }

            @Override
            public void viewClick(View view, int position) {
                selectedIndex = position;
                // Only the select control opens the classification screen; other views just update
                // selectedIndex.
                if (view.getId() == R.id.tv_select) {
                    openClassifyActivity();
                }
            }
        });
        getViewBinding().ryUpload.setLayoutManager(new LinearLayoutManager(requireContext()));
        getViewBinding().ryUpload.setAdapter(adapter);
    }

    /**
     * Turns the server's uploaded files into models. A branch whose code matches an existing
     * model's branch code adds its file to each matching model, so several files of one branch
     * share a model; otherwise a new model is created with that branch's data and file. The match
     * uses the branch code alone, not the major code.
     */
    private void buildModelsFromClassifies() {
        for (AllClassifyBean data : selectedClassifies) {//主档
            List<SmallClassifyBean> branches = data.getBranches();
            for (SmallClassifyBean branch : branches) {
                boolean isAdd = false;
                for (UploadModle uploadModle : uploadModels) {
                    if (branch.getBranchCode().equals(uploadModle.getBranchCode())) {
                        SupplyBean bean = new SupplyBean();
                        bean.setFilePathOrUrl(branch.getImageUrl());
                        bean.setUrlForServers(true);
                        // The upload key derived from the URL becomes the bean's name, which
                        // buildUploadClassifies later sends as the image URL.
                        bean.setName(StsUtil.getUploadKey(branch.getImageUrl()));
                        bean.setFileType(branch.getFileType());
                        List<SupplyBean> supplyBeans = uploadModle.getSupplyBeans();
                        supplyBeans.add(bean);
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    UploadModle modle = new UploadModle();
                    modle.setMajorName(data.getMajorName());
                    modle.setMajorCode(data.getMajorCode());
                    modle.setBranchName(branch.getBranchName());
                    modle.setBranchCode(branch.getBranchCode());
                    // Flags the model as restored from server data, which the adapter can read.
                    modle.setRestoreSelect(1);
                    modle.setIsNeedLongPeriod(branch.getIsNeedLongPeriod());
                    modle.setIsNeedEffectDate(branch.getIsNeedEffectDate());
                    if (!TextUtils.isEmpty(branch.getEffectDate())) {
                        modle.setDate(branch.getEffectDate());
                        // An effect date equal to this exact value also sets the model's check
                        // flag to 1.
                        if ("9999-12-31".equals(branch.getEffectDate())) {
                            modle.setIsCheck(1);
                        }
                    }
                    SupplyBean bean = new SupplyBean();
                    bean.setFilePathOrUrl(branch.getImageUrl());
                    bean.setUrlForServers(true);
                    bean.setName(StsUtil.getUploadKey(branch.getImageUrl()));
                    bean.setFileType(branch.getFileType());
                    List<SupplyBean> supplyBeans = modle.getSupplyBeans();
                    supplyBeans.add(bean);
                    uploadModels.add(modle);
                }
            }
        }
        // Codes are built once all models exist so ClassifyActivity sees every classification
        // already in use.
        buildSelectedCodes();
        setupAdapter();
    }

    /**
     * Adds one code pair per model, in model order.
     */
    private void buildSelectedCodes() {
        for (UploadModle data : uploadModels) {
            UploadCodeBean bean = new UploadCodeBean();
            bean.setMajorCode(data.getMajorCode());
            bean.setBranchCode(data.getBranchCode());
            selectedCodes.add(bean);
        }
    }

    private void requestImageFiles() {
        viewModel.getImagesFiles(SpUtils.getInstance().getToken(), orderNo, 2);
    }

    private void requestCustomerImageList() {
        viewModel.getCustomerImageListWithLicenseNo(SpUtils.getInstance().getToken(), carKindCode, licenseNo, vin, isNew);
    }

    /**
     * Hands the raw image list from the server to the selection screen; the picks return through
     * customerImageLauncher.
     */
    private void openCustomerImageSelect(ArrayList extras) {
        Intent intent = new Intent(requireContext(), CustomerImageSelectActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentExtras, extras);
        customerImageLauncher.launch(intent);
    }

    /**
     * Sends the current model's codes (when a model exists), every code pair in use and the full
     * classification list, so the screen can mark the current choice and the taken ones.
     */
    private void openClassifyActivity() {
        Intent intent = new Intent(requireContext(), ClassifyActivity.class);
        if (uploadModels.size() > 0) {
            intent.putExtra(Contacts.intentCurrentMajorCode, uploadModels.get(selectedIndex).getMajorCode());
            intent.putExtra(Contacts.intentCurrentBranchCode, uploadModels.get(selectedIndex).getBranchCode());
        }
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, selectedCodes);
        intent.putParcelableArrayListExtra(Contacts.intentAllData, allClassifyList);
        classifyLauncher.launch(intent);
    }

    /**
     * Existing rows are removed first so calling this again does not duplicate them.
     */
    private void renderClassifyItems() {
        getViewBinding().llShowItem.removeAllViews();
        for (int i = 0; i < allClassifyList.size(); i++) {
            getViewBinding().llShowItem.addView(createClassifyItemView(allClassifyList.get(i)));
        }
    }


    /**
     * A null or empty result leaves selectedClassifies empty, so prepareModels falls back to one
     * blank model.
     */
    private void onImageFilesLoaded(List<AllClassifyBean> imageResults) {
        if (imageResults != null && !imageResults.isEmpty()) selectedClassifies.addAll(imageResults);
        prepareModels();
    }

    /**
     * Runs after every put has reported. Any local bean still flagged 0 means its upload failed,
     * so nothing is submitted; beans that succeeded keep flag 1 and are skipped on the next
     * attempt.
     */
    private void checkUploadResult(List<SupplyBean> supplyBeans) {
        for (SupplyBean bean : supplyBeans) {
            if (!bean.isUrlForServers() && bean.getIsNeedUploadFile() == 0) {
                setLoadingDialogVisible(false);
                T.showToast("文件上传失败，请重试");
                return;
            }
        }
        List<UploadClassifyBean> uploadClassifyList = buildUploadClassifies();
        submitUploadNames(uploadClassifyList);
    }

    /**
     * Groups files by major code, one branch entry per file carrying the model's branch, date and
     * the bean's name, with uploaded set to 1 for server files. For example models (M1,B1 with 2
     * files) and (M1,B2 with 1 file) give one M1 entry with 3 branches. A model with no files
     * creates no new entry.
     */
    private List<UploadClassifyBean> buildUploadClassifies() {
        List<UploadClassifyBean> list = new ArrayList<>();
        for (UploadModle data : uploadModels) {
            int isExit = 0;
            for (UploadClassifyBean classifyBean : list) {
                if (data.getMajorCode().equals(classifyBean.getMajorCode())) {
                    List<SupplyBean> supplyBeans = data.getSupplyBeans();
                    for (SupplyBean supplyBean : supplyBeans) {
                        UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
                        smallBean.setBranchCode(data.getBranchCode());
                        smallBean.setBranchName(data.getBranchName());
                        smallBean.setEffectDate(data.getDate());
                        smallBean.setImageUrl(supplyBean.getName());
                        smallBean.setFileType(supplyBean.getFileType());
                        smallBean.setUploaded(supplyBean.isUrlForServers() ? 1 : 0);
                        classifyBean.getBranches().add(smallBean);
                    }
                    isExit = 1;
                }
            }
            if (isExit == 0) {
                UploadClassifyBean newClassifyBean = new UploadClassifyBean();
                newClassifyBean.setMajorName(data.getMajorName());
                newClassifyBean.setMajorCode(data.getMajorCode());
                List<UploadSmallClassifyBean> branchList = new ArrayList<>();
                List<SupplyBean> supplyBeans = data.getSupplyBeans();
                for (SupplyBean supplyBean : supplyBeans) {
                    UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
                    smallBean.setBranchCode(data.getBranchCode());
                    smallBean.setBranchName(data.getBranchName());
                    smallBean.setEffectDate(data.getDate());
                    smallBean.setImageUrl(supplyBean.getName());
                    smallBean.setFileType(supplyBean.getFileType());
                    smallBean.setUploaded(supplyBean.isUrlForServers() ? 1 : 0);
                    branchList.add(smallBean);
                }
                if (!branchList.isEmpty()) {
                    newClassifyBean.setBranches(branchList);
                    list.add(newClassifyBean);
                }
            }
        }
        L.e("uploadNameList------------", JsonUtil.jsonFromObject(list));
        return list;
    }

    @Override
    @NonNull
    public ActivityPaicuploadfileBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return ActivityPaicuploadfileBinding.inflate(inflater, container, attachToRoot);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // Scoped to this fragment, so the view model and its LiveData last as long as the
        // fragment.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    /**
     * A cancelled result or missing data is ignored; each chosen customer file is added as a
     * picture to the model at selectedIndex, then the list refreshes once.
     */
    private void onCustomerSelectResult(ActivityResult result) {
        if (result == null || result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        List<CustomerSelectBean> beans = data.getParcelableArrayListExtra(Contacts.intentCustomerSelectBeans);
        if (beans != null && !beans.isEmpty()) {
            for (CustomerSelectBean bean : beans) addSupplyBean(bean.getFilePath(), 0);
            notifyAdapter();
        }
    }

    private void onClassifyResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // The extra holds the chosen classification; a missing extra arrives as null and
            // onClassifyModelChosen ignores it.
            onClassifyModelChosen(data.getParcelableExtra(Contacts.intentUploadModel));
        }
    }

    /**
     * A non-empty list opens the selection screen; an empty one shows a one-button notice, and a
     * failed response shows its description.
     */
    private void onCustomerImageResult(CustomerImageResponse response) {
        if (response.isSuccess()) {
            if (response.getImageList() != null && response.getImageList().size() > 0) {
                openCustomerImageSelect(response.getImageList());
            } else {
                DialogTool.createOneBtnErrorStyleTwo(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE,
                        "提示", "暂无该客户影像资料",
                        Gravity.CENTER, com.example.common.R.color.c_333333,
                        "确定", v -> ((Dialog) v.getTag()).dismiss());
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Only the first company entry is shown; an empty list and a failure both just show the
     * response description.
     */
    private void onCompanyYcmResult(CompanyYcmListResponse response) {
        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
            if (carCodeDialog == null) {
                carCodeDialog = new DialogCarCode(requireContext());
                carCodeDialog.setOnRefreshListener(() -> requestCompanyYcmList());
            }
            carCodeDialog.refreshText((CompanyYcmBean) response.getList().get(0));
            carCodeDialog.showDialog();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * The error is handled like an empty result so the model list and adapter are still created.
     */
    private void onImageFilesError(ApiException e) {
        onImageFilesLoaded(null);
    }

    private void onImageFilesResult(OrderImageFileResponse response) {
        if (response.isSuccess()) {
            onImageFilesLoaded(response.getFiles());
        } else {
            onImageFilesLoaded(null);
        }
    }

    /**
     * Called from each put. On success every bean with that path gets the returned name and upload
     * flag 1; the path is removed from pendingMap whatever the status. When the map is empty all
     * puts have answered, and checkUploadResult decides between a retry message and submission.
     */
    public final void onImageUploaded(ConcurrentHashMap<String, SupplyBean> pendingMap, List<SupplyBean> supplyBeans,
                                      int status, String name, String path) {
        SupplyBean bean = pendingMap.get(path);
        if (bean != null) {
            if (status == OssService.SUCCESS) {
                // Marks every bean with this path as uploaded, so a retry after a partial failure
                // skips them and re-sends only the files that failed.
                for (SupplyBean pending : supplyBeans) {
                    if (path.equals(pending.getFilePathOrUrl())) {
                        pending.setName(name);
                        pending.setIsNeedUploadFile(1);
                    }
                }
            }
            pendingMap.remove(path);
        }
        if (pendingMap.size() == 0) {
            checkUploadResult(supplyBeans);
        }
    }

    /**
     * Only hiding is forwarded; showing is left to the wait dialog opened before the upload.
     */
    private void onLoadingChanged(Boolean isShow) {
        if (!isShow) setLoadingDialogVisible(false);
    }

    /**
     * On success a one-button dialog confirms the submission and its button returns to the
     * previous screen.
     */
    private void onUploadNameResult(APIResponse response) {
        if (response.isSuccess()) {
            DialogTool.createOneBtnErrorStyleTwo(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE,
                    "hint", "资料提交成功",
                    Gravity.CENTER,
                    com.example.common.R.color.c_333333,
                    "确定", this::onSuccessDialogConfirm);
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * The clicked button's tag holds its dialog, which is dismissed after the back step.
     */
    public final void onSuccessDialogConfirm(View view) {
        fallbackStack();
        ((Dialog) view.getTag()).dismiss();
    }

    /**
     * Each option dismisses the dialog held in the view's tag. Camera, album and video pick
     * results arrive in pictureSelectCallback; the customer photo option instead requests the
     * image list, whose answer comes through onCustomerImageResult.
     */
    public class PhotoSelectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Dialog dialog = (DialogPhotoSelect) view.getTag();
            int viewId = view.getId();
            if (viewId == R.id.tv_takephoto) {
                // 拍照
                ImageUtil.getInstance()
                        .openCamera(MultipleImageUploadFragmentWithOss.this, pictureSelectCallback);
                dialog.dismiss();
            } else if (viewId == R.id.tv_uploadphoto) {
                // 相册上传
                ImageUtil.getInstance().openAlbum(MultipleImageUploadFragmentWithOss.this, false, false, pictureSelectCallback);
                dialog.dismiss();
            } else if (viewId == R.id.tv_video) {
                // 视频
                ImageUtil.getInstance().openAlbum(MultipleImageUploadFragmentWithOss.this, true, false, pictureSelectCallback);
                dialog.dismiss();
            } else if (viewId == R.id.tv_customerPhoto) {
                //客户影像
                dialog.dismiss();
                requestCustomerImageList();
            }
        }
    }

    /**
     * 处理拍照和照片返回结果
     */
    public final OnResultCallbackListener<LocalMedia> pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && !result.isEmpty()) {
                for (LocalMedia media : result) {
                    L.i(logTag, "获取的内容::" + JsonUtil.jsonFromObject(media));
                    //如果压缩开启并且压缩路径不为空
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(logTag, "压缩地址::" + media.getCompressPath());
                        L.i(logTag, "压缩后文件大小::" + FormatUtil.sizeFormatNum2String(new File(media.getCompressPath()).length()));
                        //添加压缩后的图片
                        addSupplyBean(media.getCompressPath(), 0);
                    }

                    //如果是视频，用mimeType过滤
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        String videoPath;
                        if (!TextUtils.isEmpty(media.getSandboxPath())) {
                            videoPath = media.getSandboxPath();
                        } else {
                            videoPath = media.getRealPath();
                        }
                        Log.i(logTag, "视频路径:" + videoPath);
                        addSupplyBean(videoPath, 1);
                    }
                }
                // The adapter is refreshed once after all picked items are added.
                notifyAdapter();

            }
        }

        @Override
        public void onCancel() {
        }
    };
}
