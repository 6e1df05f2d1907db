/*
 * Builds the request bodies for the ticket, service-code, store and SMS endpoints of
 * ServiceRetrofit's service API, and hands each call to a handler inherited from
 * BaseRxjavaResponseViewModel together with its own result holder. Each request method puts its
 * parameters into a Gson JsonObject (serviceGrant uses a HashMap instead) and then passes the API
 * call and the matching MutableResourceLiveData field to the handler. ticketDetail goes through
 * baseHandlerResponseWithOutIntercept, and every other method goes through
 * baseHandlerResponseForIntercept. Every method except sendMsg sends a token. The holders are
 * final and reused, so repeated calls of one method all post to the same holder, which screens
 * observe either directly or through the getters.
 */
package com.gartevio.service.vm;

import android.text.TextUtils;

import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.net.response.MutableResourceLiveData;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.google.gson.JsonObject;
import com.gartevio.service.net.ServiceRetrofit;
import com.gartevio.shengdachexian1.base.bean.GrantServiceBean;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.GrantServiceResponse;
import com.gartevio.shengdachexian1.base.response.NickListResponse;
import com.gartevio.shengdachexian1.base.response.ServiceListResponse;
import com.gartevio.shengdachexian1.base.response.TicketOrderListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务
 *
 */
public class ServiceViewModel extends BaseRxjavaResponseViewModel {

    /**
     * Result holder for serviceEdit; the name does not match the method that fills it.
     */
    public final MutableResourceLiveData<APIResponse> updateResponse = new MutableResourceLiveData<>();

    /**
     * Filled by serviceCodeList, not by any method with "nick" in its name.
     */
    public final MutableResourceLiveData<NickListResponse> nickListResponse = new MutableResourceLiveData<>();

    /**
     * Filled by serviceDelete.
     */
    public final MutableResourceLiveData<APIResponse> deleteResponse = new MutableResourceLiveData<>();

    /**
     * Filled by createStore.
     */
    public final MutableResourceLiveData<APIResponse> createShopResponse = new MutableResourceLiveData<>();

    /**
     * Filled by shopPhoneEdit.
     */
    public final MutableResourceLiveData<APIResponse> editPhoneResponse = new MutableResourceLiveData<>();

    /**
     * Filled by serviceList, a paged query.
     */
    public final MutableResourceLiveData<ServiceListResponse> serviceListResponse = new MutableResourceLiveData<>();

    /**
     * Filled by ticketOrderList.
     */
    public final MutableResourceLiveData<TicketOrderListResponse> ticketOrderListResponse = new MutableResourceLiveData<>();

    /**
     * Filled by serviceGrant.
     */
    public final MutableResourceLiveData<GrantServiceResponse> grantServiceResponse = new MutableResourceLiveData<>();

    /**
     * Filled by ticketDetail, the only request routed through the WithOutIntercept handler.
     */
    public final MutableResourceLiveData<TicketDetailResponse> ticketDetailResponse = new MutableResourceLiveData<>();

    /**
     * Filled by ticketVerification.
     */
    public final MutableResourceLiveData<APIResponse> ticketVerificationResponse = new MutableResourceLiveData<>();

    /**
     * Filled by sendMsg, which is the only request sent without a token.
     */
    public final MutableResourceLiveData<CheckCodeResponse> checkCodeResponse = new MutableResourceLiveData<>();
    /**
     * 验证票码
     *
     * @param token
     * @param ticketNo
     */
    public void ticketVerification(String token, String ticketNo) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        // With Gson's addProperty, a null String is written as JSON null, so the key is still sent
        // rather than dropped.
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("ticketNo", ticketNo);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().ticketVerification(jsonObject), ticketVerificationResponse);
    }

    /**
     * 票码详情
     *
     * @param token
     * @param ticketNo
     */
    public void ticketDetail(String token, String ticketNo) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("ticketNo", ticketNo);
        // The token and ticketNo fields are the same as in ticketVerification, but the result goes
        // through the WithOutIntercept handler.
        baseHandlerResponseWithOutIntercept(ServiceRetrofit.getInstance().getServiceApi().ticketDetail(jsonObject), ticketDetailResponse);
    }

    /**
     * 核销订单列表
     *
     * @param token
     * @param page
     * @param pageSize
     */
    public void ticketOrderList(String token, String verificationStartTime, String verificationEndTime, String serviceCode, int page, int pageSize) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("verificationStartTime", verificationStartTime);
        jsonObject.addProperty("verificationEndTime", verificationEndTime);
        jsonObject.addProperty("serviceCode", serviceCode);
        // The page values are added as JSON numbers, so page 1 and pageSize 20 give
        // "page":1,"pageSize":20. The time-range and serviceCode strings, by contrast, are sent as
        // given, even when null.
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().ticketOrderList(jsonObject), ticketOrderListResponse);
    }

    /**
     * 服务授权
     *
     * @param token
     * @param grantServiceBeans
     */
    public void serviceGrant(String token, List<GrantServiceBean> grantServiceBeans, String plate, String phone) {
        //构造请求参数
        Map<String, Object> map = new HashMap<>();
        // A Map is used because the body carries a List of GrantServiceBean, and
        // JsonObject.addProperty only accepts primitive values.
        map.put("token", token);
        map.put("grantServices", grantServiceBeans);
        // The plate and phone parameters go out under the keys "licenseNo" and "phone".
        map.put("licenseNo", plate);
        map.put("phone", phone);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().serviceGrant(map), grantServiceResponse);
    }

    /**
     * 服务列表查询
     *
     * @param page
     * @param pageSize
     */
    public void serviceList(String token, int page, int pageSize) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().serviceList(jsonObject), serviceListResponse);
    }

    /**
     * 修改门店电话
     *
     * @param token
     */
    public void shopPhoneEdit(String token, String phone) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        // The server key is "tel", while the parameter is named phone.
        jsonObject.addProperty("tel", phone);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().shopPhoneEdit(jsonObject), editPhoneResponse);
    }

    /**
     * 编辑服务代码
     *
     * @param token
     * @param effPeriod
     * @param code
     * @param desc
     * @param serviceId
     */
    public void serviceEdit(String token, String effPeriod, String code, String desc, String serviceId) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        // effPeriod goes out under the key "effectPeriod".
        jsonObject.addProperty("effectPeriod", effPeriod);

        jsonObject.addProperty("serviceCode", code);
        jsonObject.addProperty("serviceDesc", desc);
        // TextUtils.isEmpty is true for both null and "", so either value leaves serviceId out of
        // the body altogether. For example, "" gives a body with no serviceId key, and "12" adds
        // "serviceId":"12".
        if (!TextUtils.isEmpty(serviceId)) {
            jsonObject.addProperty("serviceId", serviceId);
        }
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().serviceEdit(jsonObject), updateResponse);
    }

    /**
     * 服务代码列表
     */
    public void serviceCodeList(String token) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        // The reply lands in nickListResponse, not in a holder named after service codes.
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().serviceCodeList(jsonObject), nickListResponse);
    }

    /**
     * 创建门店
     *
     * @param token
     * @param shopName
     * @param address
     * @param tel
     */
    public void createStore(String token, String shopName, String address, String tel) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("shopName", shopName);
        jsonObject.addProperty("address", address);
        jsonObject.addProperty("tel", tel);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().createStore(jsonObject), createShopResponse);
    }

    /**
     * 删除服务代码
     *
     * @param token
     * @param serviceId
     */
    public void serviceDelete(String token, String serviceId) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("serviceId", serviceId);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().serviceDelete(jsonObject), deleteResponse);
    }

    /**
     * 发送短信
     *
     * @param phone
     */
    public void sendMsg(String phone) {
        //构造请求参数
        JsonObject jsonObject = new JsonObject();
        // Only the phone number is sent, with no token.
        jsonObject.addProperty("phone", phone);
        baseHandlerResponseForIntercept(ServiceRetrofit.getInstance().getServiceApi().sendMsg(jsonObject), checkCodeResponse);
    }

    //----------------------getter方法------------------------------------

    public MutableResourceLiveData<CheckCodeResponse> getCheckCodeResponseMutableResourceLiveData() {
        // Each getter returns the same instance as its public field, so observing through the
        // field or through the getter reaches the same holder.
        return checkCodeResponse;
    }

    public MutableResourceLiveData<APIResponse> getTicketVerificationResponseMutableResourceLiveData() {
        return ticketVerificationResponse;
    }

    public MutableResourceLiveData<TicketDetailResponse> getTicketDetailResponseMutableResourceLiveData() {
        return ticketDetailResponse;
    }

    public MutableResourceLiveData<GrantServiceResponse> getGrantServiceResponseMutableResourceLiveData() {
        return grantServiceResponse;
    }

    public MutableResourceLiveData<TicketOrderListResponse> getTicketOrderListResponseMutableResourceLiveData() {
        return ticketOrderListResponse;
    }

    public MutableResourceLiveData<ServiceListResponse> getServiceListResponseMutableResourceLiveData() {
        return serviceListResponse;
    }

    public MutableResourceLiveData<APIResponse> getEditPhoneResponseMutableResourceLiveData() {
        return editPhoneResponse;
    }

    public MutableResourceLiveData<APIResponse> getCreateShopResponseMutableResourceLiveData() {
        return createShopResponse;
    }

    public MutableResourceLiveData<APIResponse> getDeleteResponseMutableResourceLiveData() {
        return deleteResponse;
    }

    public MutableResourceLiveData<NickListResponse> getNickListResponseMutableResourceLiveData() {
        return nickListResponse;
    }

    public MutableResourceLiveData<APIResponse> getUpdateResponseMutableResourceLiveData() {
        return updateResponse;
    }
}
