/*
 * Declares the app's server endpoints as a Retrofit service interface, and CarRetrofit gets the
 * working implementation by passing this interface to its inherited get method. Every method is an
 * HTTP POST whose relative path resolves against the base URL of that Retrofit instance, and whose
 * one @Body argument is serialized as the whole request body. Every method but getStsToken returns
 * an RxJava Single, which sends its request only when subscribed and then emits one parsed
 * response or one error. The methods share no state, and the interface imposes no order on them,
 * so any sequencing between calls is left to callers.
 */
package com.gartevio.shengdachexian1.net;

import com.example.mvvm.net.response.APIResponse;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.base.bean.ICRCheckResponse;
import com.gartevio.shengdachexian1.base.bean.PreVerifyResponse;
import com.gartevio.shengdachexian1.base.response.ActualValueResponse;
import com.gartevio.shengdachexian1.base.response.AgreeListResponse;
import com.gartevio.shengdachexian1.base.response.AllCompaniesInfoResponse;
import com.gartevio.shengdachexian1.base.response.AnalysisResponse;
import com.gartevio.shengdachexian1.base.response.AreaResponse;
import com.gartevio.shengdachexian1.base.response.BankCardDetailResponse;
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse;
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.CitiesResponse;
import com.gartevio.shengdachexian1.base.response.CompanyYcmListResponse;
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse;
import com.gartevio.shengdachexian1.base.response.CustomerImageResponse;
import com.gartevio.shengdachexian1.base.response.CustomerRenewalResponse;
import com.gartevio.shengdachexian1.base.response.DownloadPdfResponse;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.FirstPageStatisticsResponse;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.base.response.IdentifyResponse;
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse;
import com.gartevio.shengdachexian1.base.response.InsClassifyResponse;
import com.gartevio.shengdachexian1.base.response.InsCompanyInfoResponse;
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse;
import com.gartevio.shengdachexian1.base.response.InsNonResponse;
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse;
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse;
import com.gartevio.shengdachexian1.base.response.InsureClauseListResponse;
import com.gartevio.shengdachexian1.base.response.InvoiceConfigResponse;
import com.gartevio.shengdachexian1.base.response.IsCheckCarQrResponse;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.LunBoAdResponse;
import com.gartevio.shengdachexian1.base.response.MarkResponse;
import com.gartevio.shengdachexian1.base.response.MemberDataResponse;
import com.gartevio.shengdachexian1.base.response.MessageResponse;
import com.gartevio.shengdachexian1.base.response.MsgNotReadNumResponse;
import com.gartevio.shengdachexian1.base.response.NonInsJointSaleConfigResponse;
import com.gartevio.shengdachexian1.base.response.OneStepResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrderImageFileResponse;
import com.gartevio.shengdachexian1.base.response.OrderPdfResponse;
import com.gartevio.shengdachexian1.base.response.OrderQueryResponse;
import com.gartevio.shengdachexian1.base.response.OrderShareTextResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusUpdateResponse;
import com.gartevio.shengdachexian1.base.response.OrdersCompareDetailResponse;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.base.response.PrivilegeActivityListResponse;
import com.gartevio.shengdachexian1.base.response.QuestionListResponse;
import com.gartevio.shengdachexian1.base.response.QuoteTransProposalResponse;
import com.gartevio.shengdachexian1.base.response.QuotedCompareResponse;
import com.gartevio.shengdachexian1.base.response.RcbSdkResponse;
import com.gartevio.shengdachexian1.base.response.ReceiptInfoResponse;
import com.gartevio.shengdachexian1.base.response.RegisterResponse;
import com.gartevio.shengdachexian1.base.response.RemarkInfoResponse;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.base.response.ResultBxtjResponse;
import com.gartevio.shengdachexian1.base.response.SalesResponse;
import com.gartevio.shengdachexian1.base.response.SaveResponse;
import com.gartevio.shengdachexian1.base.response.SchemeListResponse;
import com.gartevio.shengdachexian1.base.response.StatisticsResponse;
import com.gartevio.shengdachexian1.base.response.StsTokenResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.base.response.SyMessageResponse;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.gartevio.shengdachexian1.base.response.UserScoreChangeListResponse;
import com.gartevio.shengdachexian1.base.response.UserScoreResponse;
import com.gartevio.shengdachexian1.base.response.UserScoreRuleResponse;
import com.gartevio.shengdachexian1.base.response.VehicleInspectionCodeResponse;
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse;
import com.gartevio.shengdachexian1.base.response.VerifyResponse;
import com.gartevio.shengdachexian1.base.response.ZaicUploadUrlResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarApi {

    /**
     * 获取当前最新版本
     */
    @POST("auxiliary/app.version.check")
    Single<UpdateResponse> checkVersion(@Body JsonObject params);

    /**
     * Like every JsonObject-bodied method here, the caller builds the JSON object itself; an empty
     * object still sends a body, while a null body is rejected by Retrofit before any request goes
     * out.
     */
    @POST("auxiliary/insurance-app/config/get")
    Single<InsuranceConfigAppResponse> insuranceNestGet(@Body JsonObject params);

    /**
     * 应用图片列表页
     */
    @POST("auxiliary/ad.index")
    Single<LunBoAdResponse> indexAds(@Body JsonObject params);

    /**
     * 地区级联接口
     */
    @POST("auxiliary/areaInfo")
    Single<AreaResponse> areaInfo(@Body JsonObject params);

    /**
     * 投保信息
     */
    @POST("auxiliary/city.companyInfo")
    Single<InsCompanyInfoResponse> companyRule(@Body JsonObject params);


    /**
     * 所有保险公司
     */
    @POST("auxiliary/app.companies")
    Single<AllCompaniesInfoResponse> getBxInfo(@Body JsonObject params);

    /**
     * Posts under the same auxiliary/carType prefix as queryVehicleKindCode but returns
     * CarKindCodeListResponse rather than VehicleKindCodeListResponse, so the two replies are
     * parsed into different types.
     */
    @POST("auxiliary/carType.carKindCode")
    Single<CarKindCodeListResponse> carKindCode(@Body JsonObject params);

    /**
     * 获取行驶证识别结果
     */
    @POST("icr/paperwork.recognition.json.save")
    Single<DrivingRecognitionResponse> recognize(@Body JsonObject params);


    /**
     * 获取行驶证识别结果
     */
    @POST("icr/paperwork.recognition.json.check")
    Single<ICRCheckResponse> recognizeCheck(@Body JsonObject params);

    /**
     * Server failures such as a non-2xx status come to subscribers through onError, not as an
     * ActualValueResponse, so callers handle both paths.
     */
    @POST("ins/actual.value")
    Single<ActualValueResponse> actualValue(@Body JsonObject params);

    /**
     *  报价接口,快速拍照用
     */
    @POST("ins/quoted.quick.ci")
    Single<SubmitOrderResponse> quickCiQuote(@Body Map<String, Object> params);



    /**
     * 获取sts token
     */
    @POST("auxiliary/oss/stsToken/get")
    Call<StsTokenResponse> getStsToken(@Body JsonObject params);

    /**
     * getStsToken just above is the one method here that returns a Retrofit Call, which does
     * nothing until execute or enqueue is called and can run only once, so a retry needs clone.
     * This method, like the rest, is a Single that is lazy until subscribed.
     */
    @POST("auxiliary/rcb/accessToken/get")
    Single<RcbSdkResponse> yhbToken(@Body JsonObject params);


    /**
     *推送图片名
     */
    @POST("order/file.upload.new")
    Single<APIResponse> upLoadFileName(@Body JsonObject params);

    /**
     * Returns only the base APIResponse, so the caller learns success or failure but gets no typed
     * payload; the same holds for every method here declared with APIResponse.
     */
    @POST("auxiliary/quick.photo.save")
    Single<APIResponse> quickPhoto(@Body JsonObject params);

    /**
     * Takes a Map<String, Object> rather than a JsonObject, so the converter serializes the map's
     * entries, and every nested value must be something it can serialize. A null map is rejected
     * by Retrofit before any request is made.
     */
    @POST("ins/quoted.compare")
    Single<QuotedCompareResponse> quotedCompare(@Body Map<String, Object> params);

    /**
     * 短信
     */
    @POST("message/sms")
    Single<CheckCodeResponse> sendMsgCode(@Body JsonObject params);

    /**
     * 添加邮箱
     */
    @POST("user/email.default")
    Single<APIResponse> emailDefault(@Body JsonObject params);

    /**
     * 忘记登录密码
     */
    @POST("user/password.reset.bycode")
    Single<APIResponse> resetPwdByCode(@Body JsonObject params);

    /**
     * 修改登录密码
     */
    @POST("user/password.reset")
    Single<APIResponse> changePwd(@Body JsonObject params);

    /**
     * 注册
     */
    @POST("user/register.msg")
    Single<RegisterResponse> registerMsg(@Body JsonObject params);
    /**
     * Returns the same RegisterResponse type as registerMsg above; the two differ only in
     * endpoint, so one handler can parse both replies.
     */
    @POST("user/register.phone")
    Single<RegisterResponse> registerPhone(@Body JsonObject params);


    /**
     * 消息管理
     */
    @POST("message/list")
    Single<MessageResponse> messageList(@Body JsonObject params);
    /**
     * Yields only APIResponse, so the reply carries no updated unread count; messageNotReadNum is
     * the endpoint here that returns one.
     */
    @POST("message/update")
    Single<APIResponse> messageIsRead(@Body JsonObject params);

    /**
     * 获取订单详情
     */
    @POST("order/detail")
    Single<OrderDetailsResponse> getOrderDetail(@Body JsonObject params);

    /**
     * Changes a status yet returns the full OrderDetailsResponse, the same type as getOrderDetail,
     * so the reply is parsed exactly like an order detail.
     */
    @POST("order/update.nonins.status")
    Single<OrderDetailsResponse> updateNonStatus(@Body JsonObject params);


    /**
     * 获取订单列表
     */
    @POST("order/list")
    Single<OrderQueryResponse> orders(@Body Map<String, Object> params);
    /**
     * Unlike orders above, which takes a Map, this and orderUpdate take a JsonObject; each
     * method's body type fixes how callers must build its parameters.
     */
    @POST("order/orders.detail.compare")
    Single<OrdersCompareDetailResponse> orderDetailCompare(@Body JsonObject params);
    /**
     * Returns OrderStatusUpdateResponse, a type distinct from the OrderStatusResponse that
     * payCheck returns, so the two status results are not interchangeable.
     */
    @POST("order/update.status")
    Single<OrderStatusUpdateResponse> orderUpdate(@Body JsonObject params);

    /**
     * 续保详情
     */
    @POST("ins/renewal")
    Single<RenewalResponse> queryRenewal(@Body JsonObject params);


    /**
     * 所有保险公司
     */
    @POST("ins/companies")
    Single<InsuranceCompanyResponse> getCompanies(@Body JsonObject params);
    /**
     * Shares the ins/renewal prefix with queryRenewal but returns only APIResponse, so no renewal
     * data comes back from this call.
     */
    @POST("ins/renewal.report")
    Single<APIResponse> renewalReport(@Body JsonObject params);
    /**
     * 车型查询
     */
    @POST("ins/model.search")
    Single<PpxhResponse> searchModel(@Body JsonObject params);

    /**
     * vin码查询
     */
    @POST("ins/car.info.complement")
    Single<PpxhResponse> checkVin(@Body JsonObject params);

    /**
     * 车牌查询车辆信息
     */
    @POST("ins/car.info.check")
    Single<CheckCarInfoResponse> carInfoCheck(@Body JsonObject params);

    /**
     * 车型条码查询
     */
    @POST("auxiliary/carType.vehicleKindCode")
    Single<VehicleKindCodeListResponse> queryVehicleKindCode(@Body JsonObject params);

    /**
     * 报价接口
     */
    @POST("ins/quoted")
    Single<SubmitOrderResponse> quotedFirst(@Body Map<String, Object> params);


    /**
     * 报价传顶
     */
    @POST("ins/quoteTransProposal")
    Single<QuoteTransProposalResponse> quoteTrans(@Body Map<String, Object> params);

    /**
     * 报价接口
     */
    @POST("ins/quoted.again")
    Single<SubmitOrderResponse> quotedAgain(@Body Map<String, Object> params);


    /**
     * 提交校验
     */
    @POST("ins/verify")
    Single<VerifyResponse> verify(@Body Map<String, Object> params);

    /**
     * Each subscription to a Single here sends its request again, so subscribing twice to this
     * call posts user/user.cancel twice.
     */
    @POST("user/user.cancel")
    Single<APIResponse> userCancel(@Body JsonObject params);

    /**
     * 人脸校验
     */
    @POST("ins/identity.check")
    Single<APIResponse> identityCheck(@Body JsonObject params);

    /**
     * No method in this interface is multipart, so everything sent, upload endpoints included,
     * travels inside the JSON or map body.
     */
    @POST("user/id.upload")
    Single<APIResponse> idUpload(@Body JsonObject params);

    /**
     * 获取用户最新状态
     */
    @POST("user/message")
    Single<LoginResponse> refreshAccountStatus(@Body JsonObject params);

    /**
     * Returns only APIResponse, so the caller gets success or failure with no typed data.
     */
    @POST("ins/sendDQMessage")
    Single<APIResponse> sendDQMessage(@Body JsonObject params);

    /**
     *获取客户影像页面列表
     */
    @POST("customer/v1/customer.image.list.n")
    Single<CustomerImageResponse> getCustomerImageList(@Body JsonObject params);
    /**
     *获取客户影像页面列表
     */
    @POST("customer/v1/customer.image.list.by.licenseNo")
    Single<CustomerImageResponse> getCustomerImageListWithLicenseNo(@Body JsonObject params);

    /**
     *上传客户影像图片
     */
    @POST("customer/v1/customer.image.saveBatch")
    Single<APIResponse> uploadCustomerImageSaveBatch(@Body Map<String, Object> params);
    /**
     * 实名扫脸
     */
    @POST("ins/document.identify")
    Single<IdentifyResponse> identify(@Body JsonObject params);

    /**
     *删除上传的图片
     */
    @POST("order/file.upload.delete")
    Single<APIResponse> fileUploadDelete(@Body Map<String, Object> params);
    /**
     *C端验车码保存
     */
    @POST("ins/checkCarCode")
    Single<APIResponse> saveCarQr(@Body JsonObject params);
    /**
     *C端是否显示验车码
     */
    @POST("ins/checkCarQrCode")
    Single<IsCheckCarQrResponse> checkCarQr(@Body JsonObject params);
    /**
     *C端获取验车码
     */
    @POST("ins/getValidateCarQRCode")
    Single<VehicleInspectionCodeResponse> getValidateCarQRCode(@Body JsonObject params);

    /**
     * PreVerifyResponse, like ICRCheckResponse, is imported from base.bean rather than
     * base.response, yet it follows the same Single contract as every other method.
     */
    @POST("ins/preVerify")
    Single<PreVerifyResponse> preVerify(@Body JsonObject params);

    /**
     *代付
     */
    @POST("ins/pay")
    Single<GetPayCertIdResponse> pay(@Body JsonObject params);
    /**
     *代付
     */
    @POST("ins/pay.check")
    Single<OrderStatusResponse> payCheck(@Body JsonObject params);


    /**
     * invoiceAdd and invoiceInfo both return ReceiptInfoResponse, but invoiceAdd takes a Map while
     * invoiceInfo takes a JsonObject, so callers build their bodies differently.
     */
    @POST("order/invoice.additionalRecord")
    Single<ReceiptInfoResponse> invoiceAdd(@Body Map<String, Object> params);
    @POST("order/invoice.info")
    Single<ReceiptInfoResponse> invoiceInfo(@Body JsonObject params);
    /**
     * Returns DownloadPdfResponse, the same type as downloadPolicyUrl, so one handler can parse
     * both the invoice and the policy download replies.
     */
    @POST("order/einvoice.download")
    Single<DownloadPdfResponse> invoiceDownload(@Body JsonObject params);


    /**
     * Posts to auxiliary/insure.clause.list and returns InsureClauseListResponse, a different type
     * from the AgreeListResponse that getAgreeList returns from ins/agree.list.
     */
    @POST("auxiliary/insure.clause.list")
    Single<InsureClauseListResponse> getAgreementList(@Body JsonObject params);
    @POST("auxiliary/question.list")
    Single<QuestionListResponse> getQuestionList(@Body JsonObject params);
    /**
     * Returns InvoiceConfigResponse from the auxiliary service, separate from the order-service
     * invoice calls above.
     */
    @POST("auxiliary/invoice.config")
    Single<InvoiceConfigResponse> invoiceConfig(@Body JsonObject params);

    /**
     *积分查询
     */
    @POST("user/score/user.score")
    Single<UserScoreResponse> getScore(@Body JsonObject params);
    /**
     *积分明细
     */
    @POST("user/score/user.score.change.record")
    Single<UserScoreChangeListResponse> getScoreDetail(@Body JsonObject params);
    /**
     *积分规则
     */
    @POST("user/score/user.score.rule")
    Single<UserScoreRuleResponse> getScoreRuleInfo(@Body JsonObject params);

    /**
     *清除下级lcode
     */
    @POST("user/sublevel.relation.clear")
    Single<APIResponse> subClear(@Body JsonObject params);

    /**
     * 查询协议
     */
    @POST("ins/agree.list")
    Single<AgreeListResponse> getAgreeList(@Body JsonObject params);

    /**
     *获取图片列表
     */
    @POST("order/images.files")
    Single<OrderImageFileResponse> getImagesFiles(@Body JsonObject params);

    /**
     * customerUpdate and statisticsDetail both return ResultBxtjResponse, so replies from two
     * different customer/v1 paths are parsed into the same type.
     */
    @POST("customer/v1/data.update")
    Single<ResultBxtjResponse> customerUpdate(@Body JsonObject params);
    @POST("customer/v1/data.save")
    Single<SaveResponse> customerSave(@Body JsonObject params);
    /**
     * statistics and statisticsIndex post to sibling customer/v1 paths but return
     * StatisticsResponse and SyMessageResponse respectively.
     */
    @POST("customer/v1/statistics")
    Single<StatisticsResponse> statistics(@Body JsonObject params);
    @POST("customer/v1/statistics.detail")
    Single<ResultBxtjResponse> statisticsDetail(@Body JsonObject params);
    @POST("customer/v1/statistics.index")
    Single<SyMessageResponse> statisticsIndex(@Body JsonObject params);
    /**
     * addRemark returns MarkResponse, markDelete only APIResponse and searchMark
     * RemarkInfoResponse, though all three share the customer/v1/mark prefix.
     */
    @POST("customer/v1/mark")
    Single<MarkResponse> addRemark(@Body JsonObject params);
    @POST("customer/v1/mark.delete")
    Single<APIResponse> markDelete(@Body JsonObject params);
    @POST("customer/v1/mark.search")
    Single<RemarkInfoResponse> searchMark(@Body JsonObject params);
    /**
     * Posts to customer/v1/black; the path, not the method name, decides which server action runs.
     */
    @POST("customer/v1/black")
    Single<APIResponse> deleteCustomer(@Body JsonObject params);
    @POST("customer/v1/profile.update")
    Single<APIResponse> profileUpdate(@Body JsonObject params);
    /**
     * queryCustomerDetail and customerRenewal read different customer/v1 paths and return
     * different types.
     */
    @POST("customer/v1/customer.detail")
    Single<CustomerDetailResponse> queryCustomerDetail(@Body JsonObject params);
    @POST("customer/v1/customer.renewal")
    Single<CustomerRenewalResponse> customerRenewal(@Body JsonObject params);

    @POST("order/upload.url")
    Single<ZaicUploadUrlResponse> zaicUploadUrl(@Body JsonObject params);

    /**
     * Returns VerifyResponse, the same type as verify and submitVerify, though it posts to
     * ins/imageUpload with a JsonObject body.
     */
    @POST("ins/imageUpload")
    Single<VerifyResponse> uploadFileNameForPa(@Body JsonObject params);

    @POST("order/app.member.data")
    Single<MemberDataResponse> getMemberData(@Body JsonObject params);

    /**
     * Returns SalesResponse from the user service.
     */
    @POST("user/sale.list")
    Single<SalesResponse> saleList(@Body JsonObject params);

    /**
     * getSaleAreas and getCities both return CitiesResponse from different paths,
     * auxiliary/app.sale.area.list and user/cities, so their replies share one parser.
     */
    @POST("auxiliary/app.sale.area.list")
    Single<CitiesResponse> getSaleAreas(@Body JsonObject params);


    @POST("auxiliary/privilege.activity.list")
    Single<PrivilegeActivityListResponse> getPrivilege(@Body JsonObject params);

    /**
     * Returns AnalysisResponse, a type distinct from the MemberDataResponse returned by
     * getMemberData.
     */
    @POST("order/app.analysis")
    Single<AnalysisResponse> getPersonAnalysis(@Body JsonObject params);
    @POST("user/cities")
    Single<CitiesResponse> getCities(@Body JsonObject params);

    /**
     * Returns only APIResponse, so a closed order's new state must be read through another call
     * such as getOrderDetail.
     */
    @POST("order/close")
    Single<APIResponse> closeOrder(@Body JsonObject params);

    @POST("user/qr.code.operate")
    Single<APIResponse> qrCode(@Body JsonObject params);



    /**
     * Returns OrderPdfResponse, not the DownloadPdfResponse used by invoiceDownload and
     * downloadPolicyUrl.
     */
    @POST("order/order.pdf")
    Single<OrderPdfResponse> orderPdf(@Body JsonObject params);


    /**
     * addBank, getBankInfo and bankDelete all post under auxiliary/app.bank.
     */
    @POST("auxiliary/app.bank.add")
    Single<APIResponse> addBank(@Body JsonObject params);

    /**
     * 所有保险公司
     */
    @POST("ins/companies")
    Single<InsuranceCompanyResponse> companies(@Body JsonObject params);
    /**
     * companies, just above, posts to ins/companies with the same body and return type as
     * getCompanies declared earlier, so both send the same request and a change to that endpoint
     * affects both. checkPolicy takes a Map body.
     */
    @POST("ins/check.policy")
    Single<APIResponse> checkPolicy(@Body Map<String, Object> params);
    @POST("order/epolicy.download")
    Single<DownloadPdfResponse> downloadPolicyUrl(@Body JsonObject params);
    /**
     * Returns FirstPageStatisticsResponse from the order service.
     */
    @POST("order/firstPage.statistics")
    Single<FirstPageStatisticsResponse> firstStatistics(@Body JsonObject params);
    /**
     * login returns LoginResponse, the same type as refreshAccountStatus, so their replies are
     * parsed the same way.
     */
    @POST("user/login")
    Single<LoginResponse> login(@Body JsonObject params);
    /**
     * Returns FileUploadMoldResponse from the auxiliary service.
     */
    @POST("auxiliary/app.file.upload.mold.company")
    Single<FileUploadMoldResponse> fileUploadMold(@Body JsonObject params);


    @POST("auxiliary/app.bank.detail")
    Single<BankCardDetailResponse> getBankInfo(@Body JsonObject params);


    /**
     * getNonList and getNonDetail both post under nonins/insnon but parse into different list and
     * detail types.
     */
    @POST("nonins/insnon/list")
    Single<InsNonResponse> getNonList(@Body JsonObject params);

    @POST("nonins/insnon/detail")
    Single<InsNonDetailResponse> getNonDetail(@Body JsonObject params);

    /**
     * oneStepQuote takes a JsonObject and returns OneStepResponse, unlike quotedFirst, quotedAgain
     * and quickCiQuote, which take a Map and return SubmitOrderResponse.
     */
    @POST("ins/onestep")
    Single<OneStepResponse> oneStepQuote(@Body JsonObject params);

    /**
     * submitVerify and verify both take a Map and return VerifyResponse but post to different
     * paths.
     */
    @POST("ins/submitVerify")
    Single<VerifyResponse> submitVerify(@Body Map<String, Object> params);
    /**
     * The parameter is named jsonObject rather than params here and below; the name has no effect
     * on the request.
     */
    @POST("nonins/joint/sale/config/get")
    Single<NonInsJointSaleConfigResponse> joinSaleList(@Body JsonObject jsonObject);
    @POST("nonins/classify/list")
    Single<InsClassifyResponse> getClassifyList(@Body JsonObject jsonObject);

    /**
     * 退保
     */
    @POST("ins/revoke")
    Single<APIResponse> revoke(@Body JsonObject params);

    /**
     * Returns CompanyYcmListResponse from the auxiliary service.
     */
    @POST("auxiliary/company.ycm.list")
    Single<CompanyYcmListResponse> getYcmCompanyList(@Body JsonObject params);

    /**
     * 客户反馈
     */
    @POST("auxiliary/suggest.edit")
    Single<APIResponse> addSuggest(@Body JsonObject params);

    /**
     * 查询支持的保险公司方案列表
     */
    @POST("scheme/scheme/list")
    Single<SchemeListResponse> schemeList(@Body JsonObject params);


    /**
     * Returns IdentityCollectResponse from ins/identity.collect.
     */
    @POST("ins/identity.collect")
    Single<IdentityCollectResponse> getIdentityCollect(@Body JsonObject params);


    /**
     * Returns OrderShareTextResponse from the order service.
     */
    @POST("order/share.text")
    Single<OrderShareTextResponse> shareText(@Body JsonObject params);

    /**
     * 删除绑定账户
     */
    @POST("auxiliary/app.bank.delete")
    Single<APIResponse> bankDelete(@Body JsonObject params);

    /**
     * Returns MsgNotReadNumResponse, the one endpoint here that yields an unread message count.
     */
    @POST("message/notReadNum")
    Single<MsgNotReadNumResponse> messageNotReadNum(@Body JsonObject params);


    /**
     * 检查用户是否存在
     */
    @POST("user/check")
    Single<APIResponse> checkUser(@Body JsonObject params);
}
