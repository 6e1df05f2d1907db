/*
 * Shows the proposal (application) numbers of an insurance order and offers three follow-up
 * actions on it. The order arrives as a Parcelable intent extra and drives everything else: the
 * title, the copyable number list, the upload-category request and the verification-code request.
 * Each server request is sent through the shared OrderViewModel. Its result comes back to
 * handleUploadMold or showInspectionQrCode through the observers registered in
 * addLiveDataObserver. Underwriting works differently: it grabs a screenshot and then hands the
 * order to SupplyQuoteAndVerifyUtil.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.bean.TreeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityTransferinsurancepolicyBinding;
import com.example.insurance.databinding.LayoutDownItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.VehicleInspectionCodeResponse;
import com.gartevio.shengdachexian1.dialog.DialogVehicleInspectionCodeTwo;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转保保单界面
 */
public class TransferInsurancePolicyActivity extends BaseMvvmActivity<ActivityTransferinsurancepolicyBinding,OrderViewModel> implements View.OnClickListener{

    // 列表项：包含标题和可复制的保单号
    public class PolicyItemAdapter extends BaseListViewBindingAdapter<DownBean,LayoutDownItemBinding>{
        public PolicyItemAdapter(List<DownBean> list) {
            super(list);
        }

        /**
         * Each row reuses the download-item layout as a copy row: the fetch button is hidden and
         * the preview button is relabelled "复制". A null title shows as an empty string.
         */
        @Override
        public void onBindingData(BaseHolder<LayoutDownItemBinding> holder,DownBean item, int position){
            holder.getViewBinding().tvGet.setVisibility(View.GONE);
            holder.getViewBinding().tvPreview.setText("复制");
            // A null item keeps the hidden and relabelled buttons but gets no text and no click
            // listener, so tapping it does nothing.
            if(item != null){
                holder.getViewBinding().tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                holder.getViewBinding().tvPolicy.setText(item.getPolicy());
                holder.getViewBinding().tvPreview.setOnClickListener((view)->onCopyClick(item,view));
            }
        }

        @Override
        public LayoutDownItemBinding onBindingView(LayoutInflater layoutInflater) {
            return LayoutDownItemBinding.inflate(layoutInflater);
        }

        /**
         * The clicked view is not used; only the item's policy number and title matter for the
         * copy.
         */
        private void onCopyClick(DownBean item,View view){
            copyDownBean(item);
        }
    }
    /**
     * Read once in initView from the intent; every action below reads the order number, company
     * code and other fields from it.
     */
    public OrderDetailsResponse orderDetails;
    /**
     * Backing list of the adapter, rebuilt in place by loadPolicyList, so it holds at most two
     * entries.
     */
    public final List<DownBean> downItems = new ArrayList<>();
    /**
     * Created in addLiveDataObserver; submitVerifyData checks it for null before use.
     */
    public SupplyQuoteAndVerifyUtil supplyQuoteUtil;
    /**
     * A non-empty value makes the back press route to the main screen instead of the plain
     * default.
     */
    public String source;

    @NonNull
    @Override
    public ActivityTransferinsurancepolicyBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityTransferinsurancepolicyBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public void addLiveDataObserver() {
        // Each observe call takes, in order, the success handler, a callback that toasts the error
        // message, and a callback that toggles the loading dialog.
        viewModel.getFileUploadMoldResponseMutableResourceLiveData().observe(this,response ->handleUploadMold(response),T::showToast,this::setLoadingDialogVisible);
        viewModel.getVehicleInspectionCodeResponseMutableResourceLiveData().observe(this,response ->showInspectionQrCode(response),T::showToast,this::setLoadingDialogVisible);
        // Built with this activity and the same view model, so verification requests share this
        // screen's view model instance.
        supplyQuoteUtil = new SupplyQuoteAndVerifyUtil(this, this,viewModel,null);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if(getIntent() != null){
            // Missing extras leave orderDetails null, and the early return below then skips the
            // title, list and click listeners entirely.
            this.orderDetails = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentSource));
        }
        if(this.orderDetails == null){
           return;
        }
        // For a plate "X1" the title reads "X1-投保单号".
        viewBinding.title.setCenterText(String.format("%s-投保单号",this.orderDetails.getLicenseNo()));
        // The verification-code button only appears when InsuranceConfig.isShPicc accepts the
        // order's city and company code; otherwise it is removed from layout.
        viewBinding.btnVerification.setVisibility(InsuranceConfig.isShPicc(this.orderDetails.getCity(),this.orderDetails.getCompanyCode()) ? View.VISIBLE : View.GONE);
        loadPolicyList();
        bindClickListeners();
    }

    @Override
    public boolean handleBackPressed() {
        // Non-empty source opens the main activity with KEY "order" and returns true to mark the
        // press as handled; an empty source returns false.
        if(!TextUtils.isEmpty(source)){
            TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY","order").navigation(this);
            return true;
        }
        return false;
    }

    /**
     * 点击监听绑定
     */
    private void bindClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.btnAddInfo.setOnClickListener(this);
        viewBinding.btnUnderWrite.setOnClickListener(this);
        viewBinding.btnVerification.setOnClickListener(this);
    }

    // 展示交强险、商业险投保单号列表
    private void loadPolicyList() {
        // Clearing first keeps repeated calls from duplicating rows.
        downItems.clear();
        if(!TextUtils.isEmpty(this.orderDetails.getCiTbPolicyNo())){
            // Type code 1 marks the compulsory policy and 2 the commercial one; each is added only
            // when its number is non-empty. An order with only a commercial number yields a single
            // row of type 2.
            downItems.add(new DownBean("交强险投保单号","",this.orderDetails.getCiTbPolicyNo(),1,""));
        }
        if(!TextUtils.isEmpty(this.orderDetails.getBiTbPolicyNo())){
            downItems.add(new DownBean("商业险投保单号","",this.orderDetails.getBiTbPolicyNo(),2,""));
        }
        // A fresh adapter is set on every load rather than notifying the existing one.
        viewBinding.lvList.setAdapter(new PolicyItemAdapter(downItems));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_addInfo){
            // Each button id has its own fast-double-click guard, so a quick second tap on the
            // same button is dropped.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_addInfo)) {
                uploadFileMold();
            }
        }else if(v.getId() == R.id.btn_underWrite){
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_underWrite)) {
                // 截取一张图片
                captureAndProcessScreenshot();
                // The screenshot is taken before verification is submitted, so the image records
                // the screen prior to the submit step.
                submitVerifyData();
            }
        }else if(v.getId() == R.id.btn_verification){
            // No double-click guard here, so every tap sends a verification-code request.
            validateCarQrCode();
        }else  if(v.getId() == R.id.rl_back){
            // Reached from the title's left button, which this activity registers as the click
            // listener.
            handleOnBackPressedCallback();
        }
    }

    /**
     * 提交核保
     */
    private void submitVerifyData(){
        if(supplyQuoteUtil != null){
            supplyQuoteUtil.setResponse(orderDetails);
            //提交待核保
            supplyQuoteUtil.submitVerify(true);
        }
    }

    private void captureAndProcessScreenshot() {
        // 截取一张图片
        Bitmap bitmap = ScreenShot.takeScreenShot(this);
        // Tags the captured bitmap with the order number, the capture time in epoch milliseconds
        // and the SUBMIT_VERIFY stage before processing it.
        OperationProcessImage.newBuilder()
                .orderNo(orderDetails.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.SUBMIT_VERIFY)
                .build()
                .processView(bitmap);
    }

    /**
     * 列表点击复制投保单号
     */
    private void copyDownBean(DownBean item) {
        copyPolicyToClipboard(item);
    }

    /**
     * 复制投保单号到剪贴板
     */
    public final void copyPolicyToClipboard(DownBean item){
        // Only the policy number goes onto the clipboard; the title appears just in the toast.
        ClipData textCd = ClipData.newPlainText("text", item.getPolicy());
        // When the clipboard manager `manager` is null, nothing is copied and no toast is shown.
        if(manager != null){
            manager.setPrimaryClip(textCd);
            T.showToast(item.getTitle()+"已复制");
        }
    }

    /**
     * 转换文件模块信息
     * @param response
     */
    public final void handleUploadMold(FileUploadMoldResponse response) {
        // The server's category tree is flattened into two levels: each top node becomes an
        // AllClassifyBean and its direct children become SmallClassifyBeans. For images [A{a1,a2},
        // B{}], the result is A with two branches and B with none set.
        if(response.isSuccess()){
            // A successful response with no categories does nothing: no screen opens and no
            // message is shown.
            if(response.getImages() != null && response.getImages().size() > 0){
                List<AllClassifyBean> uploadMoldList = new ArrayList<>();
                for(TreeBean fileUpload:response.getImages()){
                    AllClassifyBean majorBean = new AllClassifyBean();
                    majorBean.setMajorCode(fileUpload.getCode());
                    majorBean.setMajorName(fileUpload.getName());
                    // Branches are set only when children exist, so a childless category keeps
                    // whatever default AllClassifyBean gives it.
                    if(fileUpload.getChildNodes() != null && fileUpload.getChildNodes().size() > 0){
                        List<SmallClassifyBean> branches = new ArrayList<>();
                        for(TreeBean branch : fileUpload.getChildNodes()){
                            SmallClassifyBean b = new SmallClassifyBean();
                            b.setBranchCode(branch.getCode());
                            b.setBranchName(branch.getName());
                            branches.add(b);
                        }
                        majorBean.setBranches(branches);
                    }
                    uploadMoldList.add(majorBean);
                }
                // The collection screen gets the category tree plus the order's number, company,
                // plate, car kind, new-car flag and VIN.
                Intent intent = new Intent(TransferInsurancePolicyActivity.this,InfoCollectionActivity.class);
                intent.putParcelableArrayListExtra(Contacts.uploadList, (ArrayList<? extends Parcelable>) uploadMoldList);
                intent.putExtra(Contacts.order, orderDetails.getOrder());
                intent.putExtra(Contacts.companyCode, orderDetails.getCompanyCode());
                intent.putExtra(Contacts.licenseIntent, orderDetails.getLicenseNo());
                intent.putExtra(Contacts.carKindCodeIntent, orderDetails.getCarKindCode());
                intent.putExtra(Contacts.intentIsNew, orderDetails.getIsNew());
                intent.putExtra(Contacts.intentVin, orderDetails.getVin());
                startActivity(intent);
            }
        }else{
            T.showToast(response.getDesc());
        }
    }

    /**
     * 验车码验证
     */
    public final void validateCarQrCode(){
        // The current login token and order number are sent; the reply arrives in
        // showInspectionQrCode through the observer.
        viewModel.getValidateCarQRCode(SpUtils.getInstance().getToken(),orderDetails.getOrder());
    }

    /**
     * 上传文件模块
     */
    public final void uploadFileMold(){
        // Categories are requested per insurance company; the reply is handled in
        // handleUploadMold.
        viewModel.fileUploadMold(SpUtils.getInstance().getToken(),orderDetails.getCompanyCode());
    }

    public final void showInspectionQrCode(VehicleInspectionCodeResponse response){
        // On success a dialog shows the returned QR code URL; on failure only the server
        // description is toasted.
        if(response.isSuccess()){
           DialogVehicleInspectionCodeTwo dialog = new DialogVehicleInspectionCodeTwo(this,this);
           dialog.setQrCode(response.getQRCodeUrl()).show();
        }else{
            T.showToast(response.getDesc());
        }
    }

}
