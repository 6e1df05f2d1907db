/*
 * Runs the renewal lookup and related requests through a CommonViewModel and handles their results
 * through LiveData observers that the constructor binds to the given LifecycleOwner. A caller
 * starts with queryRenewal, which stores the PassBean and licence in fields. onRenewalResult then
 * either retries with a VIN from the response, fills the PassBean and opens CreateOrderActivity
 * with a type, or opens that activity with data taken from the licence. queryRenewalAgain,
 * getRuleInfo and saveDefaultEmail each store a callback or value in a field that the matching
 * result handler reads, so a second call before the first result replaces it.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.mvvm.base.UI;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.activity.CreateOrderActivity;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.VehicleLicense;
import com.gartevio.shengdachexian1.base.response.InsCompanyInfoResponse;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.event.RenewalEvent;
import com.gartevio.shengdachexian1.event.ResponseBack;
import com.gartevio.shengdachexian1.vm.CommonViewModel;

import java.util.List;

/**
 * 车险公共類
 */
public class RenewalUtil {

  /**
   * Issues every request; initUI observes its four result streams once.
   */
  public final CommonViewModel viewModel;
  public final Context context;
  public final LifecycleOwner lifecycleOwner;

  /**
   * Set by queryRenewal and read by onRenewalResult, so they hold the last query's values until
   * the next one.
   */
  public VehicleLicense vehicleLicense;
  public PassBean passBean;
  public String defaultEmail;

  // 结果回调
  public RenewalEvent renewalEvent;
  /**
   * Stored by getRuleInfo and called by onCompanyInfoResult; it stays set after use, so later
   * company info results also reach it.
   */
  public ResponseBack responseBack;

  public RenewalUtil(Context context, LifecycleOwner lifecycleOwner, CommonViewModel viewModel) {
    this.lifecycleOwner = lifecycleOwner;
    this.context = context;
    this.viewModel = viewModel;
    this.initUI();
  }

  /**
   * 获取投保规则
   */
  public void getRuleInfo(List<String> companys,String order,ResponseBack responseBack){
    // The callback is stored before the request so onCompanyInfoResult can hand the company info
    // to it.
    this.responseBack = responseBack;
    JsonObject map = new JsonObject();
    JsonArray mArray = new JsonArray();
    // companys must not be null; each code is added to the JSON array in the same order.
    for(String company : companys){
      mArray.add(company);
    }
    map.add("companies",mArray);
    map.addProperty("city", SpUtils.getInstance().getCity());
    map.addProperty("token",SpUtils.getInstance().getToken());
    map.addProperty("order",order);
    viewModel.companyRule(map);
  }

  /**
   * 跳转下一页
   * @param passBean
   */
  public void gotoNextFrame(PassBean passBean){
    Intent intent = new Intent(context, CreateOrderActivity.class);
    intent.putExtra(Contacts.intentPassBean,passBean);
    context.startActivity(intent);
  }
  /*
   * 根据是否有商业险/交强险结束时间设置询价类型后跳转
   */
  public final void dispatchPassBean(PassBean passBean) {
    if(passBean==null){
      return;
    }
    // Type 1 when both end times are null or empty, type 2 when either is set. For example,
    // biEndTime "" with ciEndTime set gives 2. getResponse() must be non-null here.
    if(TextUtils.isEmpty(passBean.getResponse().getBiEndTime()) && TextUtils.isEmpty(passBean.getResponse().getCiEndTime())){
      passBean.setType(1);
    }else{
      passBean.setType(2);
    }

    gotoNextFrame(passBean);
  }

  public final void initUI() {
    // The renewal stream has no loading handler, so queryRenewal shows the dialog itself and the
    // result and error handlers hide it. The other three streams drive the dialog through
    // handleLoading.
    viewModel.getRenewalResponseMutableResourceLiveData().observe(lifecycleOwner, this::onRenewalResult, this::onRenewalError, null);
    viewModel.getRenewalAgainResponseMutableResourceLiveData().observe(lifecycleOwner, this::onRenewalAgainResult, this::onRenewalAgainError, this::handleLoading);
    viewModel.getInsCompanyInfoResponseMutableResourceLiveData().observe(lifecycleOwner, this::onCompanyInfoResult, T::showToast, this::handleLoading);
    viewModel.getDefaultEmailResponseMutableResourceLiveData().observe(lifecycleOwner,this::onDefaultEmailResult, T::showToast, this::handleLoading);
  }

  public final void onDefaultEmailResult(APIResponse response) {
    if(response.isSuccess()){
      // Persists the address stored by saveDefaultEmail, not a value read from the response.
      SpUtils.getInstance().encode(SpUtils.SpKey.keyDefaultEmail,defaultEmail);
    }else{
      T.showToast(response.getDesc());
    }
  }

  public final void onCompanyInfoResult(InsCompanyInfoResponse response) {
    if(response.isSuccess() && response.getCompanyInfo()!=null){
      // Without a prior getRuleInfo call responseBack is null and the company info is dropped.
      if(responseBack!=null) {
        responseBack.back(response.getCompanyInfo());
      }
    }else {
      T.showToast(response.getDesc());
    }

  }

  public final void onRenewalAgainResult(RenewalResponse response) {
    // Only the first renewal record is passed on; a failed, null or empty result reports null to
    // the RenewalEvent.
    if (response.isSuccess() && response.getRenewals() != null && response.getRenewals().size() > 0) {
      notifyRenewalEvent(response.getRenewals().get(0));
    } else {
      notifyRenewalEvent(null);
    }
  }

  public final void onRenewalResult(RenewalResponse response) {
    // Results are ignored when no queryRenewal has stored a PassBean.
    if (passBean == null) return;
    passBean.setOrder(StringUtils.trimNull(response.getOrder()));
    if (response.isSuccess() && response.getRenewals() != null && response.getRenewals().size() > 0) {
      // On this code the tip says no renewal was found and the query is repeated by VIN. The VIN
      // from the first record replaces the PassBean's, and queryRenewal runs again with the dialog
      // still shown.
      if(!TextUtils.isEmpty(response.getRenewals().get(0).getCode()) && response.getRenewals().get(0).getCode().equals("GET_VIN_NO_RENEWAL")){
        showLoading(String.format("未查到续保信息，正在通过车架号%s再次查询",UIUtils.getDisplayStr(response.getRenewals().get(0).getVin(),0,8,10)));
        //需要根据返回的车架号再次去查询一次
        passBean.setVin(response.getRenewals().get(0).getVin());
        queryRenewal(passBean,vehicleLicense);
      }else{
        hideLoading();
        passBean.setResponse(response.getRenewals().get(0));
        dispatchPassBean(passBean);
      }
    } else {
      hideLoading();
      // Without usable renewal data the next page is filled from the stored licence instead.
      gotoNextFrameWithLicense(passBean, vehicleLicense);
    }
  }

  public final void hideLoading(){
    if(context instanceof UI){
      ((UI) context).hideWaitDialog();
    }
  }

  public final void onRenewalError(ApiException apiException) {
    hideLoading();
    T.showToast(apiException);
  }

  public final void onRenewalAgainError(ApiException apiException) {
    // The callback receives the same null as for an empty result; only the toast marks the error.
    T.showToast(apiException);
    notifyRenewalEvent(null);
  }

  public final void gotoNextFrameWithLicense(PassBean passBean, VehicleLicense vehicleLicense) {
    // Type 1 and encryption off are set regardless of earlier values; with no licence the PassBean
    // keeps its current response.
    passBean.setType(1);
    passBean.setEncryption(false);
    if (vehicleLicense != null) {
      RenewalBean response = new RenewalBean();
      response.setLicenseNo(vehicleLicense.getLicenseNo());
      response.setVin(vehicleLicense.getVin());
      response.setBrandName(vehicleLicense.getBrandName());
      response.setEnrollDate(vehicleLicense.getEnrollDate());
      response.setEngine(vehicleLicense.getEngine());
      response.setCertifyDate(vehicleLicense.getCertifyDate());
      response.setVehicleKindCode(vehicleLicense.getVehicleKindCode());
      response.setCarUsedType(vehicleLicense.getCarUsedTypeCode());
      passBean.setResponse(response);
    }

    gotoNextFrame(passBean);
  }

  /**
   * 查询续保信息
   */
  public void queryRenewal(PassBean passBean, VehicleLicense vehicleLicense) {
    this.passBean = passBean;
    this.vehicleLicense = vehicleLicense;
    showLoading("");
    // A missing car kind bean sends "" as the car kind code.
    viewModel.queryRenewal(SpUtils.getInstance().getToken(), passBean.getLicenseNo(),
        passBean.getCarKindCodeBean()!=null?passBean.getCarKindCodeBean().getCode():"", passBean.getVin(), passBean.getLastOwnerIDNo());
  }

  public void queryRenewalAgain(String licenseNo, String vin, String engineNo, RenewalEvent renewalEvent) {
    this.renewalEvent = renewalEvent;
    // The result reaches onRenewalAgainResult, which reports to the renewalEvent stored just
    // above; the company code is fixed.
    viewModel.queryRenewalAgain(SpUtils.getInstance().getToken(), licenseNo, vin, engineNo, "PAIC");

  }
  public final void handleLoading(Boolean loading) {
    // loading must not be null, since it is unboxed.
    if (loading) {
      showLoading("");
    } else {
      hideLoading();
    }
  }

  public final void notifyRenewalEvent(RenewalBean response) {
    if(renewalEvent!=null) {
      renewalEvent.getRenewalResponse(response);
    }
  }

  public void saveDefaultEmail(String email){
    // Stored before the request so onDefaultEmailResult can persist it once the request succeeds.
    this.defaultEmail = email;
    viewModel.emailDefault(SpUtils.getInstance().getUser(),email);
  }

  public final void showLoading(String tip){
    if(context instanceof UI){
      ((UI)context).showWaitDialog(tip);
    }
  }

}
