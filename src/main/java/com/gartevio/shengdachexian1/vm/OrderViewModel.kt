/*
 * Exposes the order, image, quote, invoice and message requests of the insurance app through one
 * view-model. Most methods pack their arguments into a Gson JsonObject; the others forward a map
 * or JsonObject built by the caller. Each hands the Retrofit call from
 * CarRetrofit.getInstance().carApi, together with a result holder, to a handler method inherited
 * from CommonViewModel. Calling a method only starts the work; screens get the answer later by
 * observing the holder returned by the matching getter. Each holder belongs to this instance and
 * keeps only its latest value, so a second request of the same kind replaces what observers see.
 */
package com.gartevio.shengdachexian1.vm

import androidx.lifecycle.MutableLiveData

import com.example.insurance.databinding.FragmentSpecialBinding
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.net.response.MutableResourceLiveData
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.bean.AgreementSafe
import com.gartevio.shengdachexian1.base.bean.PreVerifyResponse
import com.gartevio.shengdachexian1.base.response.ActualValueResponse
import com.gartevio.shengdachexian1.base.response.AgreeListResponse
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse
import com.gartevio.shengdachexian1.base.response.CustomerImageResponse
import com.gartevio.shengdachexian1.base.response.DownloadPdfResponse
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse
import com.gartevio.shengdachexian1.base.response.InvoiceConfigResponse
import com.gartevio.shengdachexian1.base.response.IsCheckCarQrResponse
import com.gartevio.shengdachexian1.base.response.MessageResponse
import com.gartevio.shengdachexian1.base.response.NonInsJointSaleConfigResponse
import com.gartevio.shengdachexian1.base.response.OneStepResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderImageFileResponse
import com.gartevio.shengdachexian1.base.response.OrderPdfResponse
import com.gartevio.shengdachexian1.base.response.OrderQueryResponse
import com.gartevio.shengdachexian1.base.response.OrderShareTextResponse
import com.gartevio.shengdachexian1.base.response.OrderStatusUpdateResponse
import com.gartevio.shengdachexian1.base.response.OrdersCompareDetailResponse
import com.gartevio.shengdachexian1.base.response.PpxhResponse
import com.gartevio.shengdachexian1.base.response.QuoteTransProposalResponse
import com.gartevio.shengdachexian1.base.response.QuotedCompareResponse
import com.gartevio.shengdachexian1.base.response.ReceiptInfoResponse
import com.gartevio.shengdachexian1.base.response.SchemeListResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.base.response.VehicleInspectionCodeResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.VerifyResponse
import com.gartevio.shengdachexian1.base.response.ZaicUploadUrlResponse
import com.gartevio.shengdachexian1.net.CarRetrofit

/**
 * Besides the holders below, no request state is kept: every method builds a fresh JsonObject per
 * call, so two calls never share a body. Nothing in this class checks whether an earlier request
 * of the same kind is still running; the inherited handler decides what happens then.
 */
class OrderViewModel : CommonViewModel() {
    /**
     * Each holder below is fed by the request method of the same or a similar name. Observers
     * should read through the getter and not assume which call produced a value, because the field
     * keeps only the latest result.
     */
    private val orderImageFile = MutableResourceLiveData<OrderImageFileResponse>()
    private val upLoadFileName = MutableResourceLiveData<APIResponse>()
    private val imageList = MutableResourceLiveData<CustomerImageResponse>()
    private val idCardUpload = MutableResourceLiveData<APIResponse>()
    /**
     * verifyForFileName is fed by upLoadFileNameForPa, not by upLoadFileName. The plain image
     * submit reports into upLoadFileName instead, so the two flows are observed separately.
     */
    private val verifyForFileName = MutableResourceLiveData<VerifyResponse>()
    private val ordersCompareDetail = MutableResourceLiveData<OrdersCompareDetailResponse>()
    private val ppxh = MutableResourceLiveData<PpxhResponse>()
    /**
     * downloadPdf is shared: both downloadPolicyUrl and invoiceDownload post into it. An observer
     * cannot tell from the holder alone which of the two produced the current value, so it must
     * track which one it started.
     */
    private val downloadPdf = MutableResourceLiveData<DownloadPdfResponse>()
    private val schemeList = MutableResourceLiveData<SchemeListResponse>()
    private val orderShareText = MutableResourceLiveData<OrderShareTextResponse>()
    private val updateNonStatus = MutableResourceLiveData<OrderDetailsResponse>()
    /**
     * selectAgreementSafe and the binding holder below are plain MutableLiveData that no method in
     * this class writes. Code holding this instance sets and reads them through their getters.
     */
    private val selectAgreementSafe = MutableLiveData<List<AgreementSafe>>()
    private val fragmentSpecialBinding = MutableLiveData<FragmentSpecialBinding>()
    private val revoke = MutableResourceLiveData<APIResponse>()
    private val fileUploadMold = MutableResourceLiveData<FileUploadMoldResponse>()
    private val zaicUploadUrl = MutableResourceLiveData<ZaicUploadUrlResponse>()
    private val vehicleInspectionCode = MutableResourceLiveData<VehicleInspectionCodeResponse>()
    private val vehicleKindCodeList = MutableResourceLiveData<VehicleKindCodeListResponse>()
    private val messageList = MutableResourceLiveData<MessageResponse>()
    private val messageIsRead = MutableResourceLiveData<APIResponse>()
    private val checkCarQrResult = MutableResourceLiveData<IsCheckCarQrResponse>()
    private val saveCarQr = MutableResourceLiveData<APIResponse>()
    private val preVerify = MutableResourceLiveData<PreVerifyResponse>()
    private val carInfoCheck = MutableResourceLiveData<CheckCarInfoResponse>()
    /**
     * checkVinInfo has the same response type as ppxh but is a separate holder, so a check from
     * checkVin never overwrites the search results from searchModel.
     */
    private val checkVinInfo = MutableResourceLiveData<PpxhResponse>()
    private val oneStepQuote = MutableResourceLiveData<OneStepResponse>()
    /**
     * Filled by renewalReport(), which goes through baseHandlerResponseWithOutIntercept instead of
     * the intercepting handler most other methods use.
     */
    private val renewalReport = MutableResourceLiveData<APIResponse>()
    private val insuranceCompany = MutableResourceLiveData<InsuranceCompanyResponse>()
    private val insuranceConfigApp = MutableResourceLiveData<InsuranceConfigAppResponse>()
    private val nonInsJointSaleConfig = MutableResourceLiveData<NonInsJointSaleConfigResponse>()
    private val actualValue = MutableResourceLiveData<ActualValueResponse>()
    private val checkPolicy = MutableResourceLiveData<APIResponse>()
    private val orderQuery = MutableResourceLiveData<OrderQueryResponse>()
    private val closeOrder = MutableResourceLiveData<APIResponse>()
    private val invoiceConfig = MutableResourceLiveData<InvoiceConfigResponse>()
    private val receiptInfo = MutableResourceLiveData<ReceiptInfoResponse>()
    /**
     * receiptInfoAdd holds the same response type as receiptInfo, but invoiceAdd writes here while
     * invoiceInfo writes receiptInfo, so a query result and an add result never replace one
     * another.
     */
    private val receiptInfoAdd = MutableResourceLiveData<ReceiptInfoResponse>()
    private val orderPdf = MutableResourceLiveData<OrderPdfResponse>()
    private val orderStatusUpdate = MutableResourceLiveData<OrderStatusUpdateResponse>()
    private val fileUploadDelete = MutableResourceLiveData<APIResponse>()
    private val agreeList = MutableResourceLiveData<AgreeListResponse>()
    /**
     * Fed by quotedAgain, which, like quickCiQuote and quotedFirst, goes through
     * baseHandlerResponseInterceptWithOutSpecialCode.
     */
    private val submitOrderAgain = MutableResourceLiveData<SubmitOrderResponse>()

    /**
     * 快速报价的信息
     */
    private val quoteTransProposal = MutableResourceLiveData<QuoteTransProposalResponse>()
    /**
     * These holders keep the quote steps apart. verify and submitVerify share a response type but
     * not a holder, and quickCiQuote and quotedFirst each post to their own SubmitOrderResponse
     * holder, so observers can tell which step answered.
     */
    private val verifyResponseForQuote = MutableResourceLiveData<VerifyResponse>()
    private val submitVerifyResponseForQuote = MutableResourceLiveData<VerifyResponse>()
    private val submitOrderResponseForOnStepCi = MutableResourceLiveData<SubmitOrderResponse>()
    private val submitOrderResponseForFirstQuote = MutableResourceLiveData<SubmitOrderResponse>()
    private val quotedCompare = MutableResourceLiveData<QuotedCompareResponse>()
    /**
     * identify receives the first step of the quick-quote region through the WithOutIntercept
     * handler, unlike the later steps, which use the intercepting variants.
     */
    private val identify = MutableResourceLiveData<IdentifyResponse>()

    /**
     * 历史图片获取
     */
    fun getImagesFiles(token: String?, order: String?, type: Int) {
        // Builds the body inline and passes the carApi call and orderImageFile to the intercepting
        // handler. Nothing is returned; the answer shows up later in the holder from
        // getOrderImageFileResponseMutableResourceLiveData.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getImagesFiles(
                JsonObject().apply {
                    // Gson's addProperty stores a null String as JsonNull instead of skipping the
                    // key, so a null token or order is still present as a member of this
                    // JsonObject.
                    addProperty("token", token)
                    addProperty("order", order)
                    // type is an Int, so it is added as a JSON number: type = 2 gives "type":2,
                    // not the string "2".
                    addProperty("type", type)
                }
            ), orderImageFile
        )
    }

    /**
     * 提交影像
     */
    fun upLoadFileName(token: String?, order: String?, images: String) {
        // The whole image set travels as the single non-null string images, so any list must be
        // turned into one string by the caller. The answer lands in upLoadFileName, a plain
        // APIResponse holder.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.upLoadFileName(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("images", images)
                }
            ), upLoadFileName
        )
    }

    /**
     * 意外险影像提交
     */
    fun upLoadFileNameForPa(
        token: String?,
        order: String?,
        processNo: String?,
        company: String?,
        images: String
    ) {
        // Sends the same token, order and images keys as upLoadFileName plus processNo and
        // company, but to a different endpoint. It reports into verifyForFileName with a
        // VerifyResponse rather than a plain APIResponse.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.uploadFileNameForPa(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("processNo", processNo)
                    addProperty("company", company)
                    addProperty("images", images)
                }
            ), verifyForFileName
        )
    }

    /*被保人证件上传*/
    fun upLoadIdCardFileName(user: String?, frontSide: String?, backSide: String?) {
        // Unlike most requests here, this body has no token key; it carries user plus the front
        // and back names as two separate strings. Either may be null and is then stored as
        // JsonNull.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.idUpload(
                JsonObject().apply {
                    addProperty("user", user)
                    addProperty("frontSide", frontSide)
                    addProperty("backSide", backSide)
                }
            ), idCardUpload
        )
    }

    /**
     * 获取图片列表 fragmentImages
     */
    fun getCustomerImageListWithLicenseNo(
        token: String?,
        carKindCode: String?,
        licenseNo: String?,
        vin: String?,
        isNew: Int
    ) {
        // isNew is sent as a number. licenseNo and vin are both added even when one of them is
        // null, so every key is present on each call.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getCustomerImageListWithLicenseNo(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("carKindCode", carKindCode)
                    addProperty("licenseNo", licenseNo)
                    addProperty("vin", vin)
                    addProperty("isNew", isNew)
                }
            ), imageList
        )
    }

    // 保司对比获取已选项 orderComplare
    fun orderDetailCompare(token: String?, compareOrder: String?) {
        // compareOrder is the only order identifier sent. The result goes to ordersCompareDetail
        // and replaces any earlier comparison held there.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.orderDetailCompare(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("compareOrder", compareOrder)
                }
            ), ordersCompareDetail
        )
    }

    // 车型搜索 carInfo
    /**
     * 车型搜索结果
     */
    fun searchModel(
        token: String?,
        name: String?,
        company: String?,
        insAccount: String?,
        order: String?,
        page: Int
    ) {
        // page is sent as a number alongside the search name. This class keeps no earlier pages in
        // ppxh, so merging results across pages is left to the observer.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.searchModel(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("name", name)
                    addProperty("company", company)
                    addProperty("insAccount", insAccount)
                    addProperty("order", order)
                    addProperty("page", page)
                }
            ), ppxh
        )
    }

    /**
     * 详情页下载
     */
    fun downloadPolicyUrl(
        token: String?,
        order: String?,
        type: Int,
        verificationCode: String?,
        verificationCodeKey: String?
    ) {
        // Both verification fields are included on every call, even when null, next to the Int
        // type sent as a number.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.downloadPolicyUrl(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("type", type)
                    addProperty("verificationCode", verificationCode)
                    addProperty("verificationCodeKey", verificationCodeKey)
                }
            ), downloadPdf
        )
    }

    /**
     * 电子发票下载地址: type is the invoice kind; the answer goes to the same holder as
     * downloadPolicyUrl.
     */
    fun invoiceDownload(token: String?, order: String?, type: Int) {
        // Builds only token, order and type, the same three keys as getImagesFiles, but calls the
        // invoice endpoint.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.invoiceDownload(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("type", type)
                }
            ), downloadPdf
        )
    }

    /**
     * 获取文件列表
     */
    fun schemeList(token: String?, order: String?, company: String?, type: String?, desc: String?) {
        // type here is a String, unlike the Int type fields elsewhere, so it is sent as a JSON
        // string; desc is passed through unchanged.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.schemeList(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("company", company)
                    addProperty("type", type)
                    addProperty("desc", desc)
                }
            ), schemeList
        )
    }

    /**
     * 对比页面的分享
     */
    fun shareText(order: String?) {
        // The body holds only order, with no token key.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.shareText(
                JsonObject().apply {
                    addProperty("order", order)
                }
            ), orderShareText
        )
    }

    /**
     * 非续保状态提交1
     */
    fun updateNonStatus(token: String?, order: String?, deviceNumber: String?) {
        // Takes the same three arguments as orderUpdate but calls a different endpoint. It posts
        // an OrderDetailsResponse into updateNonStatus, while orderUpdate posts an
        // OrderStatusUpdateResponse into orderStatusUpdate.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.updateNonStatus(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("deviceNumber", deviceNumber)
                }
            ), updateNonStatus
        )
    }

    /**
     * The getters return the mutable holders themselves, not read-only LiveData views. Any caller
     * can therefore also post into them and overwrite a server answer; observe them to receive the
     * result of the matching request.
     */
    fun getOrderImageFileResponseMutableResourceLiveData(): MutableResourceLiveData<OrderImageFileResponse> {
        return orderImageFile
    }

    fun getUpLoadFileNameResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return upLoadFileName
    }

    fun getImageListResponseMutableResourceLiveData(): MutableResourceLiveData<CustomerImageResponse> {
        return imageList
    }

    fun getIdCardUploadResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return idCardUpload
    }

    fun getVerifyForFileNameResponseMutableResourceLiveData(): MutableResourceLiveData<VerifyResponse> {
        return verifyForFileName
    }

    fun getOrdersCompareDetailResponseMutableResourceLiveData(): MutableResourceLiveData<OrdersCompareDetailResponse> {
        return ordersCompareDetail
    }

    fun getPpxhResponseMutableResourceLiveData(): MutableResourceLiveData<PpxhResponse> {
        return ppxh
    }

    fun getDownloadPdfResponseMutableResourceLiveData(): MutableResourceLiveData<DownloadPdfResponse> {
        return downloadPdf
    }

    fun getSchemeListResponseMutableResourceLiveData(): MutableResourceLiveData<SchemeListResponse> {
        return schemeList
    }

    fun getOrderShareTextResponseMutableResourceLiveData(): MutableResourceLiveData<OrderShareTextResponse> {
        return orderShareText
    }

    fun getUpdateNonStatusResponseMutableResourceLiveData(): MutableResourceLiveData<OrderDetailsResponse> {
        return updateNonStatus
    }

    /**
     * Returns a plain MutableLiveData with no resource wrapping. Nothing in this class sets it, so
     * it holds only what a caller writes.
     */
    fun getSelectAgreementSafeMutableResourceLiveData(): MutableLiveData<List<AgreementSafe>> {
        return selectAgreementSafe
    }

    /**
     * Like the agreement holder, this one is only filled by callers; it carries a
     * FragmentSpecialBinding object rather than any server result.
     */
    fun getFragmentSpecialBindingMutableResourceLiveData(): MutableLiveData<FragmentSpecialBinding> {
        return fragmentSpecialBinding
    }

    /**
     * Sends token and order only and posts into revoke, which is read back through
     * getRevokeResponseMutableResourceLiveData.
     */
    fun revoke(token: String?, order: String?) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.revoke(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), revoke
        )
    }

    /**
     * The caller-built map is handed to carApi unchanged, so its keys and value types decide the
     * request; this method adds no token of its own.
     */
    fun checkPolicy(data: Map<String, Any?>) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.checkPolicy(data), checkPolicy
        )
    }

    fun getRevokeResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return revoke
    }

    /**
     * The answer lands in orderStatusUpdate; deviceNumber is sent as given, with null stored as
     * JsonNull.
     */
    fun orderUpdate(token: String?, order: String?, deviceNumber: String?) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.orderUpdate(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("deviceNumber", deviceNumber)
                }
            ), orderStatusUpdate
        )
    }

    fun getOrderStatusUpdateResponseMutableResourceLiveData(): MutableResourceLiveData<OrderStatusUpdateResponse> {
        return orderStatusUpdate
    }

    fun getCheckPolicyResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return checkPolicy
    }

    /**
     * 文件类型列表
     */
    fun fileUploadMold(token: String?, company: String?) {
        // Body is token plus company, with no order key; the result stays in fileUploadMold until
        // the next call replaces it.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.fileUploadMold(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("company", company)
                }
            ), fileUploadMold
        )
    }

    fun getFileUploadMoldResponseMutableResourceLiveData(): MutableResourceLiveData<FileUploadMoldResponse> {
        return fileUploadMold
    }

    /**
     * zaicUploadUrl
     */
    fun zaicUploadUrl(token: String?, order: String?) {
        // Same token-and-order body as revoke or orderPdf; only the endpoint and the
        // ZaicUploadUrlResponse holder differ.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.zaicUploadUrl(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), zaicUploadUrl
        )
    }

    fun getZaicUploadUrlResponseMutableResourceLiveData(): MutableResourceLiveData<ZaicUploadUrlResponse> {
        return zaicUploadUrl
    }

    /**
     * 获取车辆验证码
     */
    fun getValidateCarQRCode(token: String?, order: String?) {
        // Posts into vehicleInspectionCode, whose getter is named after the holder rather than
        // after this method.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getValidateCarQRCode(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), vehicleInspectionCode
        )
    }

    fun getVehicleInspectionCodeResponseMutableResourceLiveData(): MutableResourceLiveData<VehicleInspectionCodeResponse> {
        return vehicleInspectionCode
    }

    /**
     * 获取车型列表
     */
    fun queryVehicleKindCode(token: String?) {
        // The body has a single token key; each call refills vehicleKindCodeList.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.queryVehicleKindCode(
                JsonObject().apply {
                    addProperty("token", token)
                }
            ), vehicleKindCodeList
        )
    }

    fun getVehicleKindCodeListResponseMutableResourceLiveData(): MutableResourceLiveData<VehicleKindCodeListResponse> {
        return vehicleKindCodeList
    }

    /**
     * 获取消息列表
     */
    fun messageList(token: String?, page: Int) {
        // page is a number, and each call puts that page's answer into messageList, so a list
        // spanning pages must be kept by the observer.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.messageList(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("page", page)
                }
            ), messageList
        )
    }

    fun getMessageListResponseMutableResourceLiveData(): MutableResourceLiveData<MessageResponse> {
        return messageList
    }

    /**
     * 消息阅读标记
     * @param token 用户凭证
     * @param type 阅读类型
     * @param id 消息ID
     */
    fun messageIsRead(token: String?, type: Int, id: String?) {
        // Results go to messageIsRead, separate from messageList, so marking a message does not
        // replace the list held for observers.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.messageIsRead(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("type", type)
                    addProperty("id",id)
                }
            ), messageIsRead
        )
    }

    fun getMessageIsReadResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return messageIsRead
    }

    /**
     * 检测车辆二维码是否有效
     */
    fun checkCarQr(token: String?, order: String?) {
        // Token and order only. saveCarQr below takes the same pair plus code and posts to its own
        // holder, so a check and a save can be observed apart.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.checkCarQr(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), checkCarQrResult
        )
    }

    fun getCheckCarQrResponseMutableResourceLiveData(): MutableResourceLiveData<IsCheckCarQrResponse> {
        return checkCarQrResult
    }

    /**
     * 提交车辆二维码信息
     */
    fun saveCarQr(token: String?, order: String?, code: String?) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.saveCarQr(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("code", code)
                }
            ), saveCarQr
        )
    }

    fun getSaveCarQrResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return saveCarQr
    }

    /**
     * 重新加载安全提醒
     */
    fun preVerify(token: String?, order: String?) {
        // Token and order only. Its holder type PreVerifyResponse comes from the bean package
        // rather than the response package, unlike most holder types here.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.preVerify(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), preVerify
        )
    }

    fun getPreVerifyResponseMutableResourceLiveData(): MutableResourceLiveData<PreVerifyResponse> {
        return preVerify
    }

    /**
     * 检测上牌信息
     */
    fun carInfoCheck(jsonObject: JsonObject) {
        // The caller builds the whole JsonObject and it is passed on unchanged, so this method
        // adds no token or other key to it.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.carInfoCheck(jsonObject), carInfoCheck
        )
    }

    fun getCheckCarInfoResponseMutableResourceLiveData(): MutableResourceLiveData<CheckCarInfoResponse> {
        return carInfoCheck
    }

    /**
     * 更新车型
     */
    fun checkVin(jsonObject: JsonObject) {
        // Only sends the given JsonObject and posts the PpxhResponse into checkVinInfo, never into
        // ppxh.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.checkVin(jsonObject), checkVinInfo
        )
    }

    fun getCheckVinInfoResponseMutableResourceLiveData(): MutableResourceLiveData<PpxhResponse> {
        return checkVinInfo
    }

    /*快速保险配置-车船*/
    fun oneStepQuote(jsonObject: JsonObject) {
        // Passes the caller's JsonObject unchanged and posts the OneStepResponse into
        // oneStepQuote.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.oneStepQuote(jsonObject), oneStepQuote
        )
    }

    fun getOneStepQuoteResponseMutableResourceLiveData(): MutableResourceLiveData<OneStepResponse> {
        return oneStepQuote
    }

    /**
     * 续保检测接口
     */
    fun renewalReport(token: String?, licenseNo: String?) {
        // Uses baseHandlerResponseWithOutIntercept instead of the intercepting handler used by
        // most methods; what that changes is decided in CommonViewModel.
        baseHandlerResponseWithOutIntercept(
            CarRetrofit.getInstance().carApi.renewalReport(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("licenseNo", licenseNo)
                }
            ), renewalReport
        )
    }

    /**
     * 可选保司名称
     */
    fun companies(city: String?, token: String?, order: String?) {
        // Sends city, token and order under their own key names, so the order of arguments here
        // does not affect which value goes under which key.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.companies(
                JsonObject().apply {
                    addProperty("city", city)
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), insuranceCompany
        )
    }

    fun getInsuranceCompanyResponseMutableResourceLiveData(): MutableResourceLiveData<InsuranceCompanyResponse> {
        return insuranceCompany
    }

    /**
     * 快速报价的信息
     */
    fun insuranceNestGet(jsonObject: JsonObject) {
        // Its doc comment matches the one on quoteTransProposal, but this method posts into
        // insuranceConfigApp, a different holder.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.insuranceNestGet(jsonObject), insuranceConfigApp
        )
    }

    fun getInsuranceConfigAppResponseMutableResourceLiveData(): MutableResourceLiveData<InsuranceConfigAppResponse> {
        return insuranceConfigApp
    }

    /**
     * 可联合销售的意外险
     */
    fun joinSaleList(jsonObject: JsonObject) {
        // Passes the JsonObject unchanged and posts into nonInsJointSaleConfig.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.joinSaleList(jsonObject), nonInsJointSaleConfig
        )
    }

    fun getNonInsJointSaleConfigResponseMutableResourceLiveData(): MutableResourceLiveData<NonInsJointSaleConfigResponse> {
        return nonInsJointSaleConfig
    }

    /**
     * 车辆实际价格
     */
    fun actualValue(jsonObject: JsonObject) {
        // The method and the field share the name actualValue; the method writes the field, which
        // is read through getActualValueResponseMutableResourceLiveData.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.actualValue(jsonObject), actualValue
        )
    }

    fun getActualValueResponseMutableResourceLiveData(): MutableResourceLiveData<ActualValueResponse> {
        return actualValue
    }

    /**
     * 保室查询
     */
    fun orders(data: Map<String, Any?>) {
        // Forwards the caller's map like checkPolicy; the answer goes to orderQuery.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.orders(data), orderQuery
        )
    }

    fun getOrderQueryResponseMutableResourceLiveData(): MutableResourceLiveData<OrderQueryResponse> {
        return orderQuery
    }

    /**
     * desc is sent with token and order; a null desc is kept as JsonNull.
     */
    fun closeOrder(token: String?, order: String?, desc: String?) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.closeOrder(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                    addProperty("desc", desc)
                }
            ), closeOrder
        )
    }

    fun getCloseOrderResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return closeOrder
    }

    /**
     * 开票信息接口
     */
    fun invoiceConfig(token: String?, city: String?, company: String?) {
        // Unlike invoiceInfo, this call is keyed by city and company rather than by order, and its
        // answer type is InvoiceConfigResponse.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.invoiceConfig(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("city", city)
                    addProperty("company", company)
                }
            ), invoiceConfig
        )
    }

    fun getInvoiceConfigResponseMutableResourceLiveData(): MutableResourceLiveData<InvoiceConfigResponse> {
        return invoiceConfig
    }

    /**
     * 查询开票信息
     */
    fun invoiceInfo(token: String?, order: String?) {
        // Token and order only; the result is kept in receiptInfo.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.invoiceInfo(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), receiptInfo
        )
    }

    fun getReceiptInfoResponseMutableResourceLiveData(): MutableResourceLiveData<ReceiptInfoResponse> {
        return receiptInfo
    }

    /**
     * 新增开票信息
     */
    fun invoiceAdd(data: Map<String, Any?>) {
        // Passes the map through and posts to receiptInfoAdd. receiptInfo keeps its previous value
        // after an add until invoiceInfo is called again.
        baseHandlerResponseForIntercept(CarRetrofit.getInstance().carApi.invoiceAdd(data), receiptInfoAdd)
    }

    fun getReceiptInfoAddResponseMutableResourceLiveData(): MutableResourceLiveData<ReceiptInfoResponse> {
        return receiptInfoAdd
    }

    /**
     * 获取投保单下载文件
     */
    fun orderPdf(token: String?, order: String?) {
        // The answer type OrderPdfResponse differs from DownloadPdfResponse, so this call never
        // touches the shared downloadPdf holder.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.orderPdf(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("order", order)
                }
            ), orderPdf
        )
    }

    fun getOrderPdfResponseMutableResourceLiveData(): MutableResourceLiveData<OrderPdfResponse> {
        return orderPdf
    }

    /**
     * 删除删除的影像
     */
    fun fileUploadDelete(data: Map<String, Any?>) {
        // Forwards the caller's map as is and reports a plain APIResponse into fileUploadDelete.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.fileUploadDelete(data), fileUploadDelete
        )
    }

    fun getFileUploadDeleteResponseMutableResourceLiveData(): MutableResourceLiveData<APIResponse> {
        return fileUploadDelete
    }

    /**
     * 获取平台协议链接
     */
    fun getAgreeList(token: String?, company: String?, type: Int, title: String?, page: Int, pageSize: Int) {
        // page and pageSize are numbers: page = 1 and pageSize = 20 send "page":1 and
        // "pageSize":20. A null title is sent as JsonNull.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getAgreeList(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("company", company)
                    addProperty("type", type)
                    addProperty("title", title)
                    addProperty("page", page)
                    addProperty("pageSize", pageSize)
                }
            ), agreeList
        )
    }

    fun getAgreeListResponseMutableResourceLiveData(): MutableResourceLiveData<AgreeListResponse> {
        return agreeList
    }

    // region 快报 1 -- 接口合并请求
    /*Step1 - 获取关联信息 identify*/
    fun getIdentify(token: String?, insCode: String?, cityCode: String?) {
        // The quick-quote steps below are separate calls with separate holders, and nothing in
        // this class chains them. Any order between steps comes from the caller starting each one
        // after observing the previous holder.
        baseHandlerResponseWithOutIntercept(
            CarRetrofit.getInstance().carApi.identify(
                JsonObject().apply {
                    addProperty("token", token)
                    addProperty("insCode", insCode)
                    addProperty("cityCode", cityCode)
                }
            ), identify
        )
    }

    fun getIdentifyResponseMutableResourceLiveData(): MutableResourceLiveData<IdentifyResponse> {
        return identify
    }

    /**
     * Any value carried from one quote step to the next must be put into the map by the caller,
     * since this class keeps none of them between calls.
     */
    fun quoteTrans(data: Map<String, Any?>) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.quoteTrans(data), quoteTransProposal
        )
    }

    fun getQuoteTransProposalResponseMutableResourceLiveData(): MutableResourceLiveData<QuoteTransProposalResponse> {
        return quoteTransProposal
    }

    /**
     * Posts into verifyResponseForQuote. submitVerify below has the same shape but its own holder,
     * so observing one never shows the other's answer.
     */
    fun verify(data: Map<String, Any?>) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.verify(data), verifyResponseForQuote
        )
    }

    fun getVerifyResponseForQuoteMutableResourceLiveData(): MutableResourceLiveData<VerifyResponse> {
        return verifyResponseForQuote
    }

    fun submitVerify(data: Map<String, Any?>) {
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.submitVerify(data), submitVerifyResponseForQuote
        )
    }

    fun getSubmitVerifyResponseForQuoteMutableResourceLiveData(): MutableResourceLiveData<VerifyResponse> {
        return submitVerifyResponseForQuote
    }

    /**
     * quickCiQuote, quotedFirst and quotedAgain go through
     * baseHandlerResponseInterceptWithOutSpecialCode, a third handler variant defined in
     * CommonViewModel.
     */
    fun quickCiQuote(data: Map<String, Any?>) {
        baseHandlerResponseInterceptWithOutSpecialCode(
            CarRetrofit.getInstance().carApi.quickCiQuote(data), submitOrderResponseForOnStepCi
        )
    }

    fun getSubmitOrderResponseForOnStepCiMutableResourceLiveData(): MutableResourceLiveData<SubmitOrderResponse> {
        return submitOrderResponseForOnStepCi
    }

    /**
     * Posts to submitOrderResponseForFirstQuote, keeping it apart from the quickCiQuote answer of
     * the same type.
     */
    fun quotedFirst(data: Map<String, Any?>) {
        baseHandlerResponseInterceptWithOutSpecialCode(
            CarRetrofit.getInstance().carApi.quotedFirst(data), submitOrderResponseForFirstQuote
        )
    }

    fun getSubmitOrderResponseForFirstQuoteMutableResourceLiveData(): MutableResourceLiveData<SubmitOrderResponse> {
        return submitOrderResponseForFirstQuote
    }

    // endregion

    fun quotedCompare(data: Map<String, Any?>) {
        // Sits outside the quick-quote region and uses the ordinary intercepting handler; the map
        // is forwarded unchanged and the answer goes to quotedCompare.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.quotedCompare(data), quotedCompare
        )
    }

    fun getQuotedCompareResponseMutableResourceLiveData(): MutableResourceLiveData<QuotedCompareResponse> {
        return quotedCompare
    }

    /**
     * The answer goes to submitOrderAgain, a third SubmitOrderResponse holder, so a re-quote never
     * replaces the first-quote or one-step answers.
     */
    fun quotedAgain(data: Map<String, Any?>) {
        baseHandlerResponseInterceptWithOutSpecialCode(
            CarRetrofit.getInstance().carApi.quotedAgain(data), submitOrderAgain
        )
    }

    fun getSubmitOrderAgainResponseMutableResourceLiveData(): MutableResourceLiveData<SubmitOrderResponse> {
        return submitOrderAgain
    }

}
