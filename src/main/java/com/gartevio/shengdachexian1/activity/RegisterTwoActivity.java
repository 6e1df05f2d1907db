/*
 * Collects the profile a new or visiting account must complete: agent type, contact name, shop
 * name and address or ID card, city and assigned salesperson. The launch intent supplies the mode,
 * account, password and starting city, and an optional earlier login result that pre-fills and
 * locks fields. The confirm button validates the form, then sends the fields through
 * ProcessViewModel.registerMsg. The register result either returns to the caller, forces a fresh
 * login when the city changed, or chains into viewModel.login. That login result stores the
 * session and opens the main screen. A skip dialog bypasses registration and logs in directly.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.provider.ActivityStackService;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityRegistertwoBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.SaleUser;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.RegisterResponse;
import com.gartevio.shengdachexian1.dialog.DialogListSelect;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.LoginUtil;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;
import com.therouter.TheRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RegisterTwoActivity extends BaseMvvmActivity<ActivityRegistertwoBinding, ProcessViewModel> implements View.OnClickListener {
    /**
     * Filled from the "loginRes" extra; when non-null, init copies its values into the form and
     * disables every field that already has a value.
     */
    public LoginResponse loginResponse;
    @Override
    @NonNull
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    @Override
    @NonNull
    public ActivityRegistertwoBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityRegistertwoBinding.inflate(layoutInflater);
    }
    /**
     * Position of the chosen salesperson as reported by SalesActivity; -1 until one is picked, and
     * sent back to SalesActivity on each launch.
     */
    public int saleIndex = -1;
    public String cityCode ;
    /**
     * Snapshot of the city code at launch, kept so a visitor's save can tell whether cityCode was
     * changed through the city picker.
     */
    public String initialCityCode;
    public String userAccount;
    public String password;
    /**
     * Phone of the assigned salesperson, sent as "saleUser"; the text view shows it through
     * UIUtils.getDisplayPhone rather than raw.
     */
    public String salePhone="";
    public String informationType="";


    /**
     * City picker callback; it accepts only result code 1110 with a non-null "cityInfo" parcel, so
     * a cancelled pick leaves the label and cityCode unchanged.
     */
    public ActivityResultLauncher cityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result!=null&&result.getData()!=null && result.getResultCode()==1110){
                CityInfo cityInfo = result.getData().getParcelableExtra("cityInfo");
                if (cityInfo!=null){
                    viewBinding.tvCity.setText(cityInfo.getName());
                    cityCode = cityInfo.getCode();
                }
            }
        }
    });



    /**
     * Checks fields in a fixed order and stops at the first failure, showing one toast and
     * returning false; e.g. a one-character name fails the 2 to 20 length rule before the agent
     * type is looked at.
     */
    private boolean validateInput(){
        if (TextUtils.isEmpty(viewBinding.edName.getText().toString())){
            T.showToast("请输入姓名");
            return false;
        }else if (!(viewBinding.edName.getText().toString().trim().length()<=20 && viewBinding.edName.getText().toString().trim().length()>=2)){
            T.showToast("请输入正确的姓名");
            return false;
        }else if (getUserTypeCode(viewBinding.tvUserType.getText().toString())==1 || getUserTypeCode(viewBinding.tvUserType.getText().toString())==2){
            if(TextUtils.isEmpty(viewBinding.edShopName.getText().toString())){
                T.showToast("请输入门店名称");
                return false;
            }else if (!(viewBinding.edShopName.getText().toString().trim().length()<=50 && viewBinding.edShopName.getText().toString().trim().length()>=2)){
                T.showToast("请输入正确的门店名称");
                return false;
            }else if (TextUtils.isEmpty(viewBinding.edAddress.getText().toString())){
                T.showToast("请输入门店地址");
                return false;
            }else if (!(viewBinding.edAddress.getText().toString().trim().length()<=50 && viewBinding.edAddress.getText().toString().trim().length()>=2)){
                T.showToast("请输入正确的门店地址");
                return false;
            }else if (TextUtils.isEmpty(viewBinding.tvReceiveCode.getText().toString())){
                T.showToast("请选择业务员");
                return false;
            }
        }else if (getUserTypeCode(viewBinding.tvUserType.getText().toString())==0){
            T.showToast("请选择代理类型");
            return false;
        }else if (TextUtils.isEmpty(viewBinding.tvReceiveCode.getText().toString())){
            T.showToast("请选择业务员");
            return false;
        }
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        if (getIntent()!=null){
            informationType = StringUtils.trimNull(getIntent().getStringExtra(Contacts.perfectInformation));
            userAccount = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentUser));
            password = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentPwd));
            // 首次城市编码
            cityCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentCityCode));
            // cityCode can later be replaced by the city picker, but this copy stays fixed for the
            // comparison in onRegisterResult.
            initialCityCode = cityCode;
            loginResponse = getIntent().getParcelableExtra("loginRes");
        }

        // The mode extra picks the title: register shows the skip text on the right, visitor and
        // old-account modes hide it, and old-account mode also shows a notice line.
        if (informationType.equals(Contacts.information_register)){
            viewBinding.titleWs.setCenterText("信息完善");
            viewBinding.titleWs.setRightTextVisiable(View.VISIBLE);
        }else if (informationType.equals(Contacts.information_visitor)){
            viewBinding.titleWs.setCenterText("个人中心");
            viewBinding.titleWs.setRightTextVisiable(View.GONE);
        }else if (informationType.equals(Contacts.information_old)){
            viewBinding.titleWs.setCenterText("信息完善");
            viewBinding.titleWs.setRightTextVisiable(View.GONE);
            viewBinding.tvInformationOld.setVisibility(View.VISIBLE);
            viewBinding.tvLine.setVisibility(View.GONE);
        }
        viewBinding.tvCity.setText(CityAndLogoUtils.getCity(cityCode));
        // Each pre-filled field stays editable only when the server value is empty, so existing
        // data cannot be overwritten from this screen.
        if (loginResponse!=null){
            viewBinding.edShopName.setText(TextUtils.isEmpty(loginResponse.getNick())?"":loginResponse.getNick());
            viewBinding.edAddress.setText(TextUtils.isEmpty(loginResponse.getAddress())?"":loginResponse.getAddress());
            viewBinding.edShopName.setEnabled(TextUtils.isEmpty(loginResponse.getNick()));
            viewBinding.edAddress.setEnabled(TextUtils.isEmpty(loginResponse.getAddress()));
            viewBinding.edName.setText(TextUtils.isEmpty(loginResponse.getBoss())?"":loginResponse.getBoss());
            viewBinding.edCardNo.setText(TextUtils.isEmpty(loginResponse.getIdCard())?"":loginResponse.getIdCard());
            viewBinding.edName.setEnabled(TextUtils.isEmpty(loginResponse.getBoss()));
            viewBinding.edCardNo.setEnabled(TextUtils.isEmpty(loginResponse.getIdCard()));
            // A salesperson already on the account is fixed: the view is disabled and its
            // drop-down drawable removed, so onClick never opens SalesActivity for it.
            if (!TextUtils.isEmpty(loginResponse.getSalesPhone())){
                salePhone = loginResponse.getSalesPhone();
                viewBinding.tvReceiveCode.setText(UIUtils.getDisplayPhone(salePhone));
                viewBinding.tvReceiveCode.setEnabled(false);
                viewBinding.tvReceiveCode.setCompoundDrawables(null,null,null,null);
            }
            // A non-zero utype locks the type selector; codes 1 to 3 also set the label and the
            // visible rows, matching onUserTypeSelected.
            if (loginResponse.getUtype() != 0){
                viewBinding.tvUserType.setEnabled(false);
                viewBinding.tvUserType.setCompoundDrawables(null,null,null,null);
                if (loginResponse.getUtype() == 1 || loginResponse.getUtype() == 2){
                    if (loginResponse.getUtype() == 1){
                        viewBinding.tvUserType.setText(String.format("%s", "4S/售车门店"));
                    }
                    if (loginResponse.getUtype() == 2){
                        viewBinding.tvUserType.setText("汽修门店");
                    }
                    viewBinding.llShopName.setVisibility(View.VISIBLE);
                    viewBinding.llAddress.setVisibility(View.VISIBLE);
                    viewBinding.llName.setVisibility(View.VISIBLE);
                    viewBinding.llCard.setVisibility(View.GONE);
                }else if (loginResponse.getUtype() == 3){
                    viewBinding.tvUserType.setText("个人代理");
                    viewBinding.llName.setVisibility(View.VISIBLE);
                    viewBinding.llCard.setVisibility(View.VISIBLE);
                    viewBinding.llShopName.setVisibility(View.GONE);
                    viewBinding.llAddress.setVisibility(View.GONE);
                }

            }
        }
        bindClickListeners();
    }

    private void bindClickListeners() {
        viewBinding.tvUserType.setOnClickListener(this);
        viewBinding.tvReceiveCode.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.titleWs.setOnRightTextClickListener(this);
        viewBinding.tvCity.setOnClickListener(this);
        viewBinding.titleWs.setOnLeftClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Second result launcher for SalesActivity; registered as a field initializer like
     * cityLauncher, so both exist before the activity starts.
     */
    public ActivityResultLauncher salesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        onSalesSelected(result);
    });

    private void onSalesSelected(ActivityResult result) {
        // Only RESULT_OK with a SaleUser parcel updates the selection; an empty phone updates
        // saleIndex but keeps the previous salePhone and label.
        if (result != null && result.getData() != null&& result.getResultCode()== RESULT_OK ) {
            SaleUser saleUser = result.getData().getParcelableExtra(Contacts.intentSaleUser);
            if (saleUser != null) {
                saleIndex = saleUser.getIndex();
                if (!TextUtils.isEmpty(saleUser.getPhone())) {
                    salePhone = saleUser.getPhone();
                    viewBinding.tvReceiveCode.setText(UIUtils.getDisplayPhone(salePhone));
                }
            }
        }
    }


    /**
     * Receives the label picked in DialogListSelect; store labels show shop name and address rows
     * and hide the ID card row, "个人代理" does the reverse, and any other label changes only the
     * text.
     */
    private void onUserTypeSelected(String value) {
        viewBinding.tvUserType.setText(value);
        if (value.equals("4S/售车门店") || value.equals("汽修门店")) {
            viewBinding.llName.setVisibility(View.VISIBLE);
            viewBinding.llShopName.setVisibility(View.VISIBLE);
            viewBinding.llAddress.setVisibility(View.VISIBLE);
            viewBinding.llCard.setVisibility(View.GONE);
        }else if (value.equals("个人代理")) {
            viewBinding.llName.setVisibility(View.VISIBLE);
            viewBinding.llCard.setVisibility(View.VISIBLE);
            viewBinding.llShopName.setVisibility(View.GONE);
            viewBinding.llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Skipping registers nothing; it logs in with the stored credentials and shows the loading
     * dialog itself because no register request did. The dialog to close is read from the button's
     * tag.
     */
    private void onSkipConfirmed(View v) {
        loginAccount(true);
        ((Dialog)v.getTag()).dismiss();
    }

    /**
     * The loading dialog opened here stays up through a successful non-visitor registration and
     * the login that follows; it is hidden in onRegisterError, the failure and visitor branches of
     * onRegisterResult, or by the login loading callback.
     */
    private void submitRegister(){
        setLoadingDialogVisible(true);
        Map<String, Object> params = new HashMap<>();
        params.put("user", userAccount);
        params.put("city", cityCode);
        params.put("source", ApiConfigManager.INSTANCE.getSourceApp());
        // The same label-to-code mapping used by validateInput, so the utype sent always matches
        // the rules the form passed.
        params.put("utype", getUserTypeCode(viewBinding.tvUserType.getText().toString()));
        params.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));
        params.put("boss", viewBinding.edName.getText().toString().trim());

        // Shop name and address are sent only for store types and the ID card only for code 3;
        // hidden rows may still hold text, which is left out.
        if (getUserTypeCode(viewBinding.tvUserType.getText().toString())==1 || getUserTypeCode(viewBinding.tvUserType.getText().toString())==2){
            params.put("nick", viewBinding.edShopName.getText().toString().trim());
            params.put("address", viewBinding.edAddress.getText().toString().trim());
        }

        if (getUserTypeCode(viewBinding.tvUserType.getText().toString())==3){
            // Upper-casing the ID card turns a trailing "x" check character into "X", e.g.
            // "11010519491231002x" becomes "11010519491231002X".
            params.put("idCard", TextUtils.isEmpty(viewBinding.edCardNo.getText().toString())?"":viewBinding.edCardNo.getText().toString().trim().toUpperCase());
        }

        params.put("saleUser", salePhone);
        viewModel.registerMsg(params);
    }

    @Override
    public void addLiveDataObserver() {
        // The register observer passes null for loading changes, so the loading dialog for
        // registration is handled by hand in the result and error callbacks.
        viewModel.getRegisterResponseMutableResourceLiveData().observe(this, this::onRegisterResult, this::onRegisterError,null);

        // Login errors only toast; the loading callback closes the dialog when loading ends,
        // whether login was started by a register or by a skip.
        viewModel.getLoginResponseMutableResourceLiveData().observe(this, this::onLoginResult,
                T::showToast, this::onLoadingChanged);
    }

    private void onRegisterError(ApiException e){
        setLoadingDialogVisible(false);
        T.showToast(e);
    }
    /**
     * Only the false transition is acted on; showing the dialog is left to submitRegister and
     * loginAccount(true).
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (!isLoading)
            setLoadingDialogVisible(false);
    }


    /**
     * A response code of "NOT_VERIFY" is treated as logged in too, so an account not yet verified
     * still stores the session and reaches the main screen.
     */
    public final void onLoginResult(LoginResponse response) {
        if (response.isSuccess() || response.getCode().equals("NOT_VERIFY")) {
            LoginUtil.saveLoginValue(response,userAccount,password);
            TheRouter.build("http://therouter.com/app/MainActivity").navigation(RegisterTwoActivity.this);
            finish();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 注册结果
     */
    public final void onRegisterResult(RegisterResponse response){
        // On success, visitor mode ends here without logging in again; the other modes keep the
        // loading dialog and chain into login.
        if (response.isSuccess()){
            if (informationType.equals(Contacts.information_visitor)){
                setLoadingDialogVisible(false);
                // 城市编码变更后需重新登录
                if (initialCityCode!=null&&!initialCityCode.equals(cityCode)){
                    // With a changed city the stored login flag is cleared, the login screen
                    // opened and every activity in the stack finished; requireNonNull throws if
                    // TheRouter has no ActivityStackService.
                    SpUtils.getInstance().setLogin(false);
                    TheRouter.build("http://therouter.com/app/LoginActivity").navigation(this);
                    ActivityStackService activityStackService = TheRouter.get(ActivityStackService.class);
                    Objects.requireNonNull(activityStackService).finishAll();
                }else {
                    // Same city: a "CAR" RefreshEvent tells listeners on the account-input event
                    // to reload before this screen closes.
                    LiveEventBus.get(Contacts.EVENT_ACCOUNTINPUTSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
                    finish();
                }
            }else {
                // Passing false skips re-showing the loading dialog, which submitRegister already
                // made visible.
                loginAccount(false);
            }
        }else {
            setLoadingDialogVisible(false);
            T.showToast(response.getDesc());
        }
    }


    /**
     * Maps the user-type label to the utype code, e.g. "汽修门店" → 2. These labels must match the
     * ones in init, onUserTypeSelected and the userType array. An unknown or empty label gives 0,
     * which validateInput refuses.
     */
    public final int getUserTypeCode(String userTypeName) {
        switch (userTypeName) {
            case "4S/售车门店":
                return 1;
            case "汽修门店":
                return 2;
            case "个人代理":
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_userType) {
            // The choices come from the userType array resource; they must equal the labels in
            // getUserTypeCode or the choice maps to 0 and validation refuses it.
            String[] typeArr = getResources().getStringArray(com.example.common.R.array.userType);
            Dialog dialog = new DialogListSelect(this, typeArr, this::onUserTypeSelected,"代理类型",viewBinding.tvUserType.getText().toString().trim());
            dialog.show();
        }else if (v.getId()==R.id.tv_receiveCode){
            // SalesActivity receives the city code, so a city must be set before the salesperson
            // list can open.
            if (TextUtils.isEmpty(cityCode)){
                T.showToast("请选择所在城市");
                return;
            }
            Intent intent = new Intent(this, SalesActivity.class);
            intent.putExtra(Contacts.intentPosition, saleIndex);
            intent.putExtra(Contacts.intentCityCode, cityCode);
            salesLauncher.launch(intent);
        }else if (v.getId() == R.id.btn_confirm){
            // The double-click guard keeps two register requests from being sent by one fast
            // double tap.
            if (ButtonUtils.isFastDoubleClick(v.getId()))
                return;
            if (validateInput()){
                submitRegister();
            }
        }else if (v.getId()== R.id.tv_next){
            if (ButtonUtils.isFastDoubleClick(v.getId()))
                return;
            // The skip dialog's cancel button only closes the dialog; confirm goes to
            // onSkipConfirmed.
            String content = "跳过后只有5次车险报价权限，通过身份验证后才可继续使用";
            DialogTool.createTwoButErrorStyleOne(this, 4, "是否确定跳过", false, content,
                    "取消", "确定", (button -> {
                        Dialog d = (Dialog) button.getTag();
                        d.dismiss();
                    }), (button -> {
                        onSkipConfirmed(button);
                    }));
        }else if (v.getId() == R.id.tv_city){
            // The keyboard is hidden before the city picker opens; the "register" source extra
            // tells CitySelectActivity which screen asked.
            hideSoftWindow();
            Intent intent = new Intent(this,CitySelectActivity.class);
            intent.putExtra(Contacts.intentSource,"register");
            cityLauncher.launch(intent);
        }
    }

    /**
     * The clear flag only decides whether this call shows the loading dialog; the request is the
     * same either way.
     */
    public final void loginAccount(boolean clear) {
        if (clear) {
            setLoadingDialogVisible(true);
        }
        // The password is sent as its MD5 hash, while onLoginResult hands the raw password to
        // LoginUtil.saveLoginValue.
        viewModel.login(userAccount, Md5Utils.MD5(password),
                ApiConfigManager.INSTANCE.getSourceApp(), ApiConfigManager.INSTANCE.getOs(),
                JPushInterface.getRegistrationID(getApplicationContext()));
    }

}
