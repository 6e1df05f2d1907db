/*
 * Lets the user attach photos and videos to classified document slots for one order, uploads them
 * one at a time, and submits once every slot is filled. On start it loads the order's existing
 * files from the server and turns them into UploadModle slots shown by PicUploadModelAdapter; the
 * adapter's callbacks drive picking, deleting, reclassifying and retrying. New files enter the
 * shared pendingSupplies queue, and the uploading flag keeps exactly one request chain running:
 * the file is sent if needed, then its name is registered, then the next queued item is polled.
 * Back navigation and submission both check the queue state and the per-file status codes before
 * letting the user leave.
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

import androidx.activity.OnBackPressedCallback;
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
import java.util.concurrent.ConcurrentLinkedQueue;

public class SingleImageUploadFragment extends BaseMvvmFragment<ActivityPaicuploadfileBinding, OrderViewModel> implements View.OnClickListener {

    /**
     * Handles the buttons of the photo-source dialog, which stores itself as each clicked view's
     * tag so it can be dismissed here; every result lands in pictureResultListener, except the
     * customer-photo button, which goes through the server request and CustomerImageSelectActivity
     * instead.
     */
    private class PhotoSelectClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            DialogPhotoSelect dialog = (DialogPhotoSelect) v.getTag();
            if (v.getId() == R.id.tv_takephoto) {
                ImageUtil.getInstance().openCamera(SingleImageUploadFragment.this, pictureResultListener);
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_uploadphoto) {
                ImageUtil.getInstance().openAlbum(SingleImageUploadFragment.this, false, false, pictureResultListener);
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_video) {
                // Same album call as the photo button, but with the first flag set to true for the
                // video item.
                ImageUtil.getInstance().openAlbum(SingleImageUploadFragment.this, true, false, pictureResultListener);
                dialog.dismiss();
            } else if (v.getId() == R.id.tv_customerPhoto) {
                // The dialog is closed before the request starts, so it is not left open while the
                // response arrives.
                dialog.dismiss();
                requestCustomerImages();
            }
        }
    }

    private final String logTag = InfoCollectionActivity.class.getSimpleName();
    /**
     * Category list passed in through the arguments; it fills the header rows and is handed to
     * ClassifyActivity as the full set of choices.
     */
    private final ArrayList<AllClassifyBean> uploadClassifyList = new ArrayList<>();
    /**
     * Categories and file URLs already stored on the server for this order, filled once the
     * image-file request answers.
     */
    private final List<AllClassifyBean> classifyList = new ArrayList<>();
    private final List<UploadClassifyBean> uploadNameList = new ArrayList<>();
    /**
     * Major/branch pairs already taken by some slot; ClassifyActivity receives them, and the list
     * is kept in step as slots are built or reclassified.
     */
    private final ArrayList<UploadCodeBean> selectedCodes = new ArrayList<>();
    private final List<UploadModle> uploadModules = new ArrayList<>();
    /**
     * FIFO of files waiting to be sent; only the request chain started by tryUploadNext removes
     * items, one at a time.
     */
    private final ConcurrentLinkedQueue<SupplyBean> pendingSupplies = new ConcurrentLinkedQueue<>();
    private DialogCarCode carCodeDialog;
    private DialogPhotoSelect photoSelectDialog;
    private PicUploadModelAdapter adapter;
    private String orderNo;
    private String licenseNo;
    private String carKindCode;
    private String companyCode;
    private String vin;
    private int isNew;
    /**
     * Slot index that the last adapter callback targeted; addPictureFile, openClassifyActivity and
     * the delete and reclassify responses all read it later, so it must be set before those run.
     */
    private int selectedIndex;
    private int selectedPictureIndex;
    /**
     * Category chosen in ClassifyActivity, held until any remote deletion finishes and
     * applySelectedModule can copy it onto the slot.
     */
    private UploadModle pendingModle;
    /**
     * File whose upload request is currently in flight; response handlers update its flags and
     * status.
     */
    private SupplyBean currentSupply;
    /**
     * True from the moment an item is polled until the queue turns out to be empty, so a second
     * chain is never started.
     */
    private boolean uploading = false;
    private ActivityResultLauncher<Intent> customerImageLauncher;
    private ActivityResultLauncher<Intent> classifyLauncher;
    /**
     * Records why deleteRemoteImages was called: 1 removes a single picture, 2 reclassifies a
     * whole slot; onFileUploadDeleteResponse branches on it.
     */
    private int actionType;

    /**
     * With no server data the screen starts with one empty slot, and no code pairs are recorded
     * because that slot has no category yet.
     */
    private void initModules() {
        if (classifyList.size() == 0) {
            uploadModules.add(new UploadModle());
            setupAdapter();
        } else {
            buildModulesFromClassify();
        }
    }

    private void renderClassifyViews() {
        // Clears the old rows first so that repeated rendering does not duplicate headers.
        getViewBinding().llShowItem.removeAllViews();
        for (int i = 0; i < uploadClassifyList.size(); i++) {
            getViewBinding().llShowItem.addView(createClassifyItemView(uploadClassifyList.get(i)));
        }
    }

    /**
     * Records one code pair per slot, so categories already in use can be passed to
     * ClassifyActivity.
     */
    private void buildUploadCodes() {
        for (UploadModle modle : uploadModules) {
            UploadCodeBean bean = new UploadCodeBean();
            bean.setMajorCode(modle.getMajorCode());
            bean.setBranchCode(modle.getBranchCode());
            selectedCodes.add(bean);
        }
    }

    /**
     * Groups server files into slots by branch code: a branch whose code matches an existing slot
     * only adds a file to it, otherwise a new slot is created. For example, entries B1/a.jpg,
     * B1/b.jpg, B2/c.jpg give two slots, B1 holding a.jpg and b.jpg and B2 holding c.jpg. Matching
     * looks at branchCode alone, not majorCode.
     */
    private void buildModulesFromClassify() {
        for (AllClassifyBean classify : classifyList) {
            for (SmallClassifyBean smallClassifyBean : classify.getBranches()) {
                boolean handled = false;
                for (UploadModle modle : uploadModules) {
                    if (smallClassifyBean.getBranchCode().equals(modle.getBranchCode())) {
                        SupplyBean bean = new SupplyBean();
                        bean.setFilePathOrUrl(smallClassifyBean.getImageUrl());
                        bean.setUrlForServers(true);
                        // The file name is the part after the last slash, e.g. "x/y/img.jpg" gives
                        // "img.jpg"; with no slash, lastIndexOf returns -1 and the whole string is
                        // kept.
                        bean.setName(smallClassifyBean.getImageUrl().substring(smallClassifyBean.getImageUrl().lastIndexOf("/") + 1));
                        bean.setFileType(smallClassifyBean.getFileType());
                        bean.setMajorName(modle.getMajorName());
                        bean.setMajorCode(modle.getMajorCode());
                        bean.setBranchName(modle.getBranchName());
                        bean.setBranchCode(modle.getBranchCode());
                        // Server files already exist remotely, so a retry only re-registers the
                        // name and never re-sends bytes.
                        bean.setIsNeedUploadFile(1);
                        modle.getSupplyBeans().add(bean);
                        handled = true;
                    }
                }
                if (!handled) {
                    UploadModle modle = new UploadModle();
                    modle.setMajorName(classify.getMajorName());
                    modle.setMajorCode(classify.getMajorCode());
                    modle.setBranchName(smallClassifyBean.getBranchName());
                    modle.setBranchCode(smallClassifyBean.getBranchCode());
                    modle.setRestoreSelect(1);
                    modle.setIsNeedLongPeriod(smallClassifyBean.getIsNeedLongPeriod());
                    modle.setIsNeedEffectDate(smallClassifyBean.getIsNeedEffectDate());
                    if (!TextUtils.isEmpty(smallClassifyBean.getEffectDate())) {
                        modle.setDate(smallClassifyBean.getEffectDate());
                        // When the effect date equals this fixed value, the slot's check flag is
                        // set to 1.
                        if ("9999-12-31".equals(smallClassifyBean.getEffectDate())) {
                            modle.setIsCheck(1);
                        }
                    }
                    SupplyBean bean = new SupplyBean();
                    bean.setFilePathOrUrl(smallClassifyBean.getImageUrl());
                    bean.setUrlForServers(true);
                    bean.setName(smallClassifyBean.getImageUrl().substring(smallClassifyBean.getImageUrl().lastIndexOf("/") + 1));
                    bean.setFileType(smallClassifyBean.getFileType());
                    bean.setMajorName(modle.getMajorName());
                    bean.setMajorCode(modle.getMajorCode());
                    bean.setBranchName(modle.getBranchName());
                    bean.setBranchCode(modle.getBranchCode());
                    bean.setIsNeedUploadFile(1);
                    modle.getSupplyBeans().add(bean);
                    uploadModules.add(modle);
                }
            }
        }
        // Runs after every slot exists, so each new slot's code pair is recorded exactly once.
        buildUploadCodes();
        setupAdapter();
    }

    private void setupAdapter() {
        // A new adapter is built over the shared uploadModules list, so later edits to that list
        // show after notifyAdapterChanged.
        adapter = new PicUploadModelAdapter(uploadModules, requireContext(), companyCode);
        adapter.setOnUploadClickListener(new PicUploadModelAdapter.OnUploadClickListener() {
            @Override
            public void addPictures(int index) {
                selectedIndex = index;
                // A slot with neither code has no category yet; pictures are refused until one is
                // chosen.
                if (TextUtils.isEmpty(uploadModules.get(selectedIndex).getMajorCode()) && TextUtils.isEmpty(uploadModules.get(selectedIndex).getBranchCode())) {
                    T.showToast("请选择资料分类");
                } else {
                    // The photo-source dialog is created once and reused; its type is set from
                    // InsuranceConfig.isPICC for the company code only at that first creation.
                    if (photoSelectDialog == null) {
                        photoSelectDialog = new DialogPhotoSelect(requireContext(), new PhotoSelectClickListener());
                        photoSelectDialog.setType(InsuranceConfig.isPICC(companyCode) ? 3 : 2);
                    }
                    photoSelectDialog.show();
                }
            }

            @Override
            public void deletePictures(int moduleIndex, int pictureIndex) {
                selectedIndex = moduleIndex;
                selectedPictureIndex = pictureIndex;
                // The target is remembered in selectedIndex and selectedPictureIndex, and the
                // local entry is removed only after the server confirms the deletion.
                SupplyBean supplyBean = uploadModules.get(selectedIndex).getSupplyBeans().get(selectedPictureIndex);
                List<String> fileNames = new ArrayList<>();
                fileNames.add(supplyBean.getName());
                deleteRemoteImages(fileNames, 1);
            }

            @Override
            public void refresh(SupplyBean supplyBean) {
                // Retrying is refused while any chain runs; otherwise the single file is marked
                // queued (status 2) and the queue is started.
                if (uploading) {
                    T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
                } else {
                    supplyBean.setStatus(2);
                    pendingSupplies.add(supplyBean);
                    notifyAdapterChanged();
                    tryUploadNext();
                }
            }

            @Override
            public void checkChange(int position, int checkId) {
            }

            @Override
            public void deleteModule(int index) {
                // Removes only the local slot; its code pair is dropped separately through the
                // remove callback.
                uploadModules.remove(index);
                notifyAdapterChanged();
            }

            @Override
            public void remove(String majorCode, String branchCode) {
                removeCodeBean(majorCode, branchCode);
            }

            @Override
            public void viewClick(View view, int childIndex) {
                // Reclassifying is blocked during uploads, because it rewrites the codes of files
                // that may be in flight.
                if (uploading) {
                    T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
                } else {
                    selectedIndex = childIndex;
                    if (view.getId() == R.id.tv_select) {
                        openClassifyActivity();
                    }
                }
            }
        });
        getViewBinding().ryUpload.setLayoutManager(new LinearLayoutManager(requireContext()));
        getViewBinding().ryUpload.setAdapter(adapter);
    }

    private View createClassifyItemView(AllClassifyBean allClassifyBean) {
        // Builds one header row: the major name with a trailing colon, followed by all branch
        // names separated by two spaces; null or empty branches leave the text empty.
        List<SmallClassifyBean> branches = allClassifyBean.getBranches();
        StringBuilder stringBuilder = new StringBuilder();
        LayoutPaicuploadFirstitemBinding itemBinding = LayoutPaicuploadFirstitemBinding.inflate(getLayoutInflater());
        itemBinding.tvTitle.setText(String.format("%s：", allClassifyBean.getMajorName()));
        if (branches != null && branches.size() > 0) {
            for (int i = 0; i < branches.size(); i++) {
                stringBuilder.append(branches.get(i).getBranchName());
                stringBuilder.append("  ");
            }
        }
        itemBinding.tvText.setText(stringBuilder);
        return itemBinding.getRoot();
    }

    private void pollNextSupply() {
        try {
            // remove() throws on an empty queue; the catch turns that into the end of the chain by
            // clearing uploading. Any exception thrown while starting the upload also ends the
            // chain.
            currentSupply = pendingSupplies.remove();
            uploading = true;
            uploadCurrentSupply();
        } catch (Exception e) {
            e.printStackTrace();
            uploading = false;
        }
    }

    /**
     * Packs every parameter into the arguments Bundle so that onAttach can read them back after
     * the fragment is recreated.
     */
    public static SingleImageUploadFragment newInstance(String orderNo, String licenseNo, String carKindCode, String companyCode, ArrayList<AllClassifyBean> uploadClassifyList, int isNew, String vin) {
        Bundle bundle = new Bundle();
        bundle.putString(Contacts.order, orderNo);
        bundle.putString(Contacts.licenseIntent, licenseNo);
        bundle.putString(Contacts.carKindCodeIntent, carKindCode);
        bundle.putString(Contacts.companyCode, companyCode);
        bundle.putInt(Contacts.intentIsNew, isNew);
        bundle.putString(Contacts.intentVin, vin);
        bundle.putParcelableArrayList(Contacts.uploadList, uploadClassifyList);
        SingleImageUploadFragment fragment = new SingleImageUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        getViewBinding().titleUpload.setCenterText(licenseNo + "-信息补录");
        getViewBinding().rlVerify.setVisibility(View.GONE);
        getViewBinding().llTips.tips.setVisibility(View.GONE);
        // The lists are fields that outlive the view, so they are cleared before loading to keep a
        // recreated view from adding the same slots again.
        selectedCodes.clear();
        uploadModules.clear();
        classifyList.clear();
        setupViews();
    }

    private void setupViews() {
        // The headers come from the argument list, which onAttach has already filled by this
        // point.
        renderClassifyViews();
        requestImageFiles();
        bindClickListeners();
    }

    private void requestYcmCompanyList() {
        viewModel.getYcmCompanyList(SpUtils.getInstance().getCity(), "", companyCode, 1, 20);
    }

    private void requestCustomerImages() {
        viewModel.getCustomerImageListWithLicenseNo(SpUtils.getInstance().getToken(), carKindCode, licenseNo, vin, isNew);
    }

    private void openCustomerImageActivity(ArrayList imageBeans) {
        Intent intent = new Intent(requireContext(), CustomerImageSelectActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentExtras, imageBeans);
        customerImageLauncher.launch(intent);
    }

    /**
     * Shows only the first entry of the list; the dialog is created once, and its refresh action
     * repeats this same request.
     */
    private void onYcmCompanyListResponse(CompanyYcmListResponse response) {
        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
            if (carCodeDialog == null) {
                carCodeDialog = new DialogCarCode(requireContext());
                carCodeDialog.setOnRefreshListener(this::requestYcmCompanyList);
            }
            carCodeDialog.refreshText(response.getList().get(0));
            carCodeDialog.showDialog();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * A successful but empty list opens an information dialog instead of the picker, and a failed
     * response passes its description to T.showToast.
     */
    private void onCustomerImageResponse(CustomerImageResponse imageResponse) {
        if (imageResponse.isSuccess()) {
            if (imageResponse.getImageList() != null && imageResponse.getImageList().size() > 0) {
                openCustomerImageActivity(imageResponse.getImageList());
            } else {
                DialogTool.createOneBtnErrorStyleTwo(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "提示", "暂无该客户影像资料", Gravity.CENTER, com.example.common.R.color.c_333333, "确定", v -> ((Dialog) v.getTag()).dismiss());
            }
        } else {
            T.showToast(imageResponse.getDesc());
        }
    }

    private void requestImageFiles() {
        viewModel.getImagesFiles(SpUtils.getInstance().getToken(), orderNo, 2);
    }

    /**
     * A failed response still calls onClassifyFilesLoaded with null, so the screen always gets at
     * least one empty slot.
     */
    private void onOrderImageFileResponse(OrderImageFileResponse response) {
        if (response.isSuccess()) {
            onClassifyFilesLoaded(response.getFiles());
        } else {
            onClassifyFilesLoaded(null);
        }
    }

    @Override
    public void addLiveDataObserver() {
        // Each observer takes a success handler, an error handler and a loading callback; the two
        // upload streams pass null for loading, unlike the rest.
        viewModel.getOrderImageFileResponseMutableResourceLiveData().observe(
                this, this::onOrderImageFileResponse, this::onOrderImagesError, this::setLoadingDialogVisible);
        viewModel.getImageListResponseMutableResourceLiveData().observe(
                this, this::onCustomerImageResponse, T::showToast, this::setLoadingDialogVisible);
        viewModel.getCompanyYcmListResponseMutableResourceLiveData().observe(
                this, this::onYcmCompanyListResponse, T::showToast, this::setLoadingDialogVisible);
        viewModel.getUploadFileResponseMutableResourceLiveData().observe(
                this, this::onUploadFileResponse, this::onUploadError, null);
        viewModel.getUpLoadFileNameResponseMutableResourceLiveData().observe(
                this, this::onUpLoadFileNameResponse, this::onUploadNameError, null);
        viewModel.getFileUploadDeleteResponseMutableResourceLiveData().observe(
                this, this::onFileUploadDeleteResponse, T::showToast, this::setLoadingDialogVisible);
    }

    /**
     * A failed load also falls back to an empty screen instead of leaving the list blank.
     */
    private void onOrderImagesError(ApiException e) {
        onClassifyFilesLoaded(null);
    }

    private void onUploadError(ApiException apiException) {
        // The bytes never reached the server, so the flag is set back to 0 and a later retry sends
        // the file again.
        setCurrentNeedUpload(0);
        finishCurrentUpload(3);
    }

    private void onUploadNameError(ApiException apiException) {
        // The file is already uploaded at this point (flag 1), so a retry only repeats the name
        // registration.
        finishCurrentUpload(3);
    }

    private void onUpLoadFileNameResponse(APIResponse response) {
        // Last step of one item's chain: status 0 on success or 3 on failure, then
        // finishCurrentUpload moves on to the next queued file.
        finishCurrentUpload(response.isSuccess() ? 0 : 3);
    }

    private void onClassifyFilesLoaded(List<AllClassifyBean> classifyBeans) {
        if (classifyBeans != null && !classifyBeans.isEmpty()) {
            classifyList.addAll(classifyBeans);
        }
        initModules();
    }

    /**
     * The slot's current codes are sent only when at least one slot exists; selectedIndex must
     * already point at the slot being reclassified.
     */
    private void openClassifyActivity() {
        Intent intent = new Intent(requireContext(), ClassifyActivity.class);
        if (uploadModules.size() > 0) {
            intent.putExtra(Contacts.intentCurrentMajorCode, uploadModules.get(selectedIndex).getMajorCode());
            intent.putExtra(Contacts.intentCurrentBranchCode, uploadModules.get(selectedIndex).getBranchCode());
        }
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, selectedCodes);
        intent.putParcelableArrayListExtra(Contacts.intentAllData, uploadClassifyList);
        classifyLauncher.launch(intent);
    }

    private void onCustomerSelectResult(ActivityResult result) {
        // Each chosen customer file is added to the selected slot as an image (type 0), and the
        // queue starts only if something was chosen.
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            List<CustomerSelectBean> customerSelectBeans = result.getData().getParcelableArrayListExtra(Contacts.intentCustomerSelectBeans);
            if (customerSelectBeans != null && !customerSelectBeans.isEmpty()) {
                for (CustomerSelectBean customerSelectBean : customerSelectBeans) {
                    addPictureFile(customerSelectBean.getFilePath(), 0);
                }
                notifyAdapterChanged();
                tryUploadNext();
            }
        }
    }

    private void onUploadModelResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            onUploadModelSelected(result.getData().getParcelableExtra(Contacts.intentUploadModel));
        }
    }

    /**
     * Does nothing when there are no slots; otherwise it attaches the file to the slot at
     * selectedIndex, copies that slot's codes, marks it queued (status 2) and adds it to
     * pendingSupplies. isNeedUploadFile keeps SupplyBean's default here.
     */
    private void addPictureFile(String path, int fileType) {
        if (uploadModules.size() > 0) {
            SupplyBean supplyBean = new SupplyBean();
            supplyBean.setFilePathOrUrl(path);
            supplyBean.setUrlForServers(false);
            supplyBean.setName(new File(path).getName());
            supplyBean.setFileType(fileType);
            supplyBean.setStatus(2);
            supplyBean.setMajorName(uploadModules.get(selectedIndex).getMajorName());
            supplyBean.setMajorCode(uploadModules.get(selectedIndex).getMajorCode());
            supplyBean.setBranchName(uploadModules.get(selectedIndex).getBranchName());
            supplyBean.setBranchCode(uploadModules.get(selectedIndex).getBranchCode());
            uploadModules.get(selectedIndex).getSupplyBeans().add(supplyBean);
            pendingSupplies.add(supplyBean);
        }
    }

    private void bindClickListeners() {
        getViewBinding().titleUpload.setOnLeftClickListener(this);
        getViewBinding().titleUpload.setOnRightDrableClickListener(this);
        getViewBinding().btnAdd.setOnClickListener(this);
        getViewBinding().btnUpload.setOnClickListener(this);
    }

    private void setCurrentNeedUpload(int isNeed) {
        if (currentSupply != null) {
            currentSupply.setIsNeedUploadFile(isNeed);
        }
    }

    /**
     * isNeedUploadFile 0 means the bytes must be posted first, and onUploadFileResponse then
     * registers the name; any other value skips straight to registering the name.
     */
    private void uploadCurrentSupply() {
        if (currentSupply == null) {
            return;
        }
        if (currentSupply.getIsNeedUploadFile() == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("order", orderNo);
            Map<String, List<File>> files = new HashMap<>();
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(currentSupply.getFilePathOrUrl()));
            files.put("files", fileList);
            viewModel.uploadFile(ApiConfigManager.INSTANCE.getApiUpLoadUrl(), params, files);
        } else {
            uploadFileName();
        }
    }

    /**
     * Passes the title bar and the scroll view, the latter with a background colour, to
     * OperationProcessImage together with the order number and the current time.
     */
    private void captureScreenshot() {
        List<ViewToBitmapBean> views = new ArrayList<>();
        views.add(new ViewToBitmapBean(getViewBinding().titleUpload));
        views.add(new ViewToBitmapBean(getViewBinding().scrollView).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        OperationProcessImage.newBuilder()
                .orderNo(orderNo)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.UPLOAD_FILE)
                .build().processView(views);
    }

    /**
     * Sets the finished file's status, redraws, and polls again; that polling is what keeps the
     * chain going until the queue is empty.
     */
    private void finishCurrentUpload(int status) {
        if (currentSupply != null) {
            currentSupply.setStatus(status);
        }
        notifyAdapterChanged();
        pollNextSupply();
    }

    private void uploadFileName() {
        if (currentSupply == null) {
            return;
        }
        // The list is rebuilt for every call, so each request carries exactly one major entry with
        // one branch for the current file.
        uploadNameList.clear();
        UploadClassifyBean bean = new UploadClassifyBean();
        bean.setMajorName(currentSupply.getMajorName());
        bean.setMajorCode(currentSupply.getMajorCode());
        List<UploadSmallClassifyBean> smallList = new ArrayList<>();
        UploadSmallClassifyBean smallBean = new UploadSmallClassifyBean();
        smallBean.setBranchCode(currentSupply.getBranchCode());
        smallBean.setBranchName(currentSupply.getBranchName());
        smallBean.setImageUrl(currentSupply.getName());
        smallBean.setFileType(currentSupply.getFileType());
        smallBean.setUploaded(0);
        smallList.add(smallBean);
        bean.setBranches(smallList);
        uploadNameList.add(bean);
        L.e("uploadNameList------------", JsonUtil.jsonFromObject(uploadNameList));
        viewModel.upLoadFileName(SpUtils.getInstance().getToken(), orderNo, JsonUtil.jsonFromObject(uploadNameList));
    }

    private void onUploadFileResponse(UploadFileResponse response) {
        if (response.isSuccess()) {
            // The flag is set to 1 before registering, so if only the name step fails, a retry
            // skips re-sending the file.
            setCurrentNeedUpload(1);
            uploadFileName();
        } else {
            setCurrentNeedUpload(0);
            finishCurrentUpload(3);
        }
    }

    /**
     * Stores actionType before the request because the shared delete response handler needs it to
     * decide what to do.
     */
    private void deleteRemoteImages(List<String> fileNames, int actionType) {
        this.actionType = actionType;
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", orderNo);
        params.put("imageUrl", fileNames);
        viewModel.fileUploadDelete(params);
    }

    private void onFileUploadDeleteResponse(APIResponse response) {
        if (response.isSuccess()) {
            // Type 1 removes the picture at the remembered indices; those indices must not change
            // between the request and its response.
            if (actionType == 1) {
                uploadModules.get(selectedIndex).getSupplyBeans().remove(selectedPictureIndex);
                notifyAdapterChanged();
            }
            // Type 2 copies the new category onto the slot and then queues all of its files again,
            // so they are registered under the new codes.
            if (actionType == 2) {
                applySelectedModule();
                queueModuleSupplies();
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Nothing happens when the chosen codes equal the slot's current codes. If they differ and the
     * slot has files, those files are deleted remotely first and the category is applied after the
     * response; an empty slot is updated at once.
     */
    private void onUploadModelSelected(UploadModle modle) {
        pendingModle = modle;
        if (uploadModules.size() > 0 && modle != null) {
            UploadModle current = uploadModules.get(selectedIndex);
            if (!modle.getMajorCode().equals(current.getMajorCode()) || !modle.getBranchCode().equals(current.getBranchCode())) {
                if (!current.getSupplyBeans().isEmpty()) {
                    List<String> names = new ArrayList<>();
                    for (SupplyBean supplyBean : current.getSupplyBeans()) {
                        names.add(supplyBean.getName());
                    }
                    deleteRemoteImages(names, 2);
                } else {
                    applySelectedModule();
                }
            }
        }
    }

    private void applySelectedModule() {
        UploadModle currentModule = uploadModules.get(selectedIndex);
        // The slot's old code pair is released before the new one is added, so selectedCodes holds
        // one pair per categorised slot.
        removeCodeBean(currentModule.getMajorCode(), currentModule.getBranchCode());
        UploadCodeBean bean = new UploadCodeBean();
        bean.setMajorCode(pendingModle.getMajorCode());
        bean.setBranchCode(pendingModle.getBranchCode());
        selectedCodes.add(bean);
        currentModule.setMajorName(pendingModle.getMajorName());
        currentModule.setBranchName(pendingModle.getBranchName());
        currentModule.setMajorCode(pendingModle.getMajorCode());
        currentModule.setBranchCode(pendingModle.getBranchCode());
        currentModule.setDate(pendingModle.getDate());
        currentModule.setIsCheck(pendingModle.getIsCheck());
        currentModule.setIsNeedEffectDate(pendingModle.getIsNeedEffectDate());
        currentModule.setIsNeedLongPeriod(pendingModle.getIsNeedLongPeriod());
        // The slot's files copy the new codes, so later uploads or name registrations use them.
        for (SupplyBean supplyBean : currentModule.getSupplyBeans()) {
            supplyBean.setMajorName(currentModule.getMajorName());
            supplyBean.setMajorCode(currentModule.getMajorCode());
            supplyBean.setBranchName(currentModule.getBranchName());
            supplyBean.setBranchCode(currentModule.getBranchCode());
        }
        notifyAdapterChanged();
    }

    /**
     * Every file in the slot is marked queued and appended; files with flag 1 only re-register
     * their names, while files with flag 0 are uploaded again.
     */
    private void queueModuleSupplies() {
        UploadModle currentModule = uploadModules.get(selectedIndex);
        for (SupplyBean supplyBean : currentModule.getSupplyBeans()) {
            supplyBean.setStatus(2);
        }
        pendingSupplies.addAll(currentModule.getSupplyBeans());
        tryUploadNext();
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starting a second chain while one runs would poll and overwrite currentSupply, so this
     * returns early.
     */
    private void tryUploadNext() {
        if (uploading) {
            return;
        }
        pollNextSupply();
    }

    private void addModule() {
        uploadModules.add(new UploadModle());
        notifyAdapterChanged();
    }

    // 2: an upload is still running, 3: some file failed to upload, 0: everything uploaded
    private int getUploadStatus() {
        // An active chain wins over failures; otherwise a single file with status 3 anywhere is
        // enough to report 3.
        if (uploading) {
            return 2;
        }
        for (UploadModle modle : uploadModules) {
            for (SupplyBean supplyBean : modle.getSupplyBeans()) {
                if (supplyBean.getStatus() == 3) {
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * Checks the slots in order and stops at the first problem, naming it by its 1-based position;
     * for example, a second slot with no major code gives a message about item 2. A slot needs a
     * major code, at least one file, and a date when its effect date is required.
     */
    private void validateAndSubmit() {
        if (uploadModules.size() > 0) {
            for (int i = 0; i < uploadModules.size(); i++) {
                UploadModle modle = uploadModules.get(i);
                if (TextUtils.isEmpty(modle.getMajorCode())) {
                    T.showToast("请选择正确的【资料" + (i + 1) + "】资料分类");
                    return;
                }
                if (modle.getSupplyBeans().size() <= 0) {
                    T.showToast("请至少上传一份【资料" + (i + 1) + "】的图片");
                    return;
                }
                if (modle.getIsNeedEffectDate() == 1 && TextUtils.isEmpty(modle.getDate())) {
                    T.showToast("请输入【资料" + (i + 1) + "】正确的证件有效期时间");
                    return;
                }
            }
            submitUpload();
        } else {
            T.showToast("缺少资料，请继续添加资料");
        }
    }

    /**
     * Runs only after validation; uploads still running or files that failed prevent the
     * screenshot and the success dialog.
     */
    private void submitUpload() {
        if (getUploadStatus() == 2) {
            T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
        } else if (getUploadStatus() == 3) {
            T.showToast("当前还有未上传成功的影像资料，请核查！");
        } else {
            captureScreenshot();
            DialogTool.createOneBtnErrorStyleTwo(
                    requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", "资料提交成功", Gravity.CENTER, com.example.common.R.color.c_333333, "确定",
                    v -> onErrorDialogConfirm(v));
        }
    }

    /**
     * Does nothing unless both codes are non-empty; an iterator is used because matching entries
     * are removed during the loop.
     */
    private void removeCodeBean(String majorCode, String branchCode) {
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
     * The back press goes through backPressedCallback, which lets the user leave because no upload
     * is running or failed at this point.
     */
    private void onErrorDialogConfirm(View v) {
        requireActivity().onBackPressed();
        ((Dialog) v.getTag()).dismiss();
    }

    private void registerBackCallback() {
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // To let a back press through, the callback disables itself, repeats the press so the
            // dispatcher reaches the next handler, and then enables itself again.
            if (!checkUploadBlocking()) {
                setEnabled(false);
                requireActivity().onBackPressed();
                setEnabled(true);
            }
        }
    };

    /**
     * Returns true and shows a dialog when leaving must wait: a one-button notice while uploading,
     * or a discard-or-stay choice when some files failed.
     */
    private boolean checkUploadBlocking() {
        if (getUploadStatus() == 2) {
            DialogTool.createOneBtnErrorStyleTwo(
                    requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", "您还有资料正在上传中，请耐心等待影像上传完成。", Gravity.CENTER, com.example.common.R.color.c_333333, "确定",
                    v -> ((Dialog) v.getTag()).dismiss());
            return true;
        } else if (getUploadStatus() == 3) {
            DialogTool.createTwoButErrorStyleOne(
                    requireContext(), DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, "您还有资料未上传成功，是否放弃未上传完成的影像资料？", "放弃", "停留",
                    v -> onDiscardConfirm(v),
                    v -> ((Dialog) v.getTag()).dismiss());
            return true;
        }
        return false;
    }

    /**
     * Same bypass as the callback: disabled, back pressed, enabled again, so that leaving does not
     * reopen this check.
     */
    private void onDiscardConfirm(View v) {
        backPressedCallback.setEnabled(false);
        requireActivity().onBackPressed();
        backPressedCallback.setEnabled(true);
        ((Dialog) v.getTag()).dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The arguments are read here, before initView, because setupViews needs the order number
        // and the header list.
        if (getArguments() != null) {
            orderNo = StringUtils.trimNull(getArguments().getString(Contacts.order));
            licenseNo = StringUtils.trimNull(getArguments().getString(Contacts.licenseIntent));
            carKindCode = StringUtils.trimNull(getArguments().getString(Contacts.carKindCodeIntent));
            companyCode = StringUtils.trimNull(getArguments().getString(Contacts.companyCode));
            vin = StringUtils.trimNull(getArguments().getString(Contacts.intentVin));
            isNew = getArguments().getInt(Contacts.intentIsNew, 0);
            ArrayList<AllClassifyBean> classifyBeans = getArguments().getParcelableArrayList(Contacts.uploadList);
            if (classifyBeans != null && !classifyBeans.isEmpty()) {
                uploadClassifyList.addAll(classifyBeans);
            }
        }
        registerBackCallback();
    }

    {
        // Launchers are registered in the instance initializer, which runs at construction, before
        // the fragment is created, as registerForActivityResult requires.
        customerImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCustomerSelectResult(result));
        classifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onUploadModelResult(result));
    }
    /**
     * Only compressed images with a compress path are added, as type 0; videos use the sandbox
     * path if present, otherwise the real path, as type 1. All go to the slot at selectedIndex,
     * and a single redraw and queue start follow the loop.
     */
    private final OnResultCallbackListener<LocalMedia> pictureResultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result != null && !result.isEmpty()) {
                for (LocalMedia media : result) {
                    L.i(logTag, "获取的内容::" + JsonUtil.jsonFromObject(media));
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(logTag, "压缩地址::" + media.getCompressPath());
                        L.i(logTag, "压缩后文件大小::" + FormatUtil.sizeFormatNum2String(new File(media.getCompressPath()).length()));
                        addPictureFile(media.getCompressPath(), 0);
                    }
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        String path = !TextUtils.isEmpty(media.getSandboxPath()) ? media.getSandboxPath() : media.getRealPath();
                        Log.i(logTag, "视频路径:" + path);
                        addPictureFile(path, 1);
                    }
                }
                notifyAdapterChanged();
                tryUploadNext();
            }
        }

        @Override
        public void onCancel() {
        }
    };
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // Goes through the back dispatcher, so the upload-state checks in backPressedCallback
            // apply here too.
            requireActivity().onBackPressed();
        } else if (v.getId() == R.id.iv_next) {
            // Quick repeated taps on the same view are ignored, here for the company-list request
            // and below for submission.
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                requestYcmCompanyList();
            }
        } else if (v.getId() == R.id.btn_add) {
            addModule();
        } else if (v.getId() == R.id.btn_upload && !ButtonUtils.isFastDoubleClick(v.getId())) {
            validateAndSubmit();
        }
    }

    @Override
    @NonNull
    public ActivityPaicuploadfileBinding createViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        return ActivityPaicuploadfileBinding.inflate(layoutInflater, viewGroup, b);
    }

    @Override
    @NonNull
    public OrderViewModel createViewModel() {
        // Scoped to this fragment, so the observers registered in addLiveDataObserver see this
        // fragment's own request results.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

}
