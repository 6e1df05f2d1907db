/*
 * Gathers shared backend calls (identity checks, payment, order and customer lookups, renewals,
 * statistics, file transfer and image recognition) into one open view model. Each public method
 * builds a request, hands the resulting RxJava Single to a handler inherited from
 * BaseRxjavaResponseViewModel, and names the MutableResourceLiveData that receives the outcome.
 * Most requests are Gson JsonObjects sent through CarRetrofit's carApi, while file transfer goes
 * through UploadRetrofit and DownLoadRetrofit. Order details are split across three LiveData
 * chosen by a type code. uploadAndRecognize chains an upload into a recognition call so that both
 * steps report to one LiveData.
 */
package com.gartevio.shengdachexian1.vm

import android.text.TextUtils

import com.example.common.api.ApiConfigManager
import com.example.mvvm.net.download.DownLoadRetrofit
import com.example.mvvm.net.download.MutableResourceDownLoadLiveData
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.net.response.MutableResourceLiveData
import com.example.mvvm.net.response.UploadFileResponse
import com.example.mvvm.net.upload.UploadConvertUtil
import com.example.mvvm.net.upload.UploadRetrofit
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.example.netlibrary.util.JsonUtil
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.CompanyYcmListResponse
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.FirstPageStatisticsResponse
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse
import com.gartevio.shengdachexian1.base.response.InsCompanyInfoResponse
import com.gartevio.shengdachexian1.base.response.InsureClauseListResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse
import com.gartevio.shengdachexian1.base.response.RenewalResponse
import com.gartevio.shengdachexian1.base.response.SyMessageResponse
import com.gartevio.shengdachexian1.net.CarRetrofit

import io.reactivex.rxjava3.core.Single

import java.io.File

/**
 * Open so that screen-specific view models can extend it and inherit these LiveData fields and
 * calls. Each field is a separate channel, and two calls share a channel only where noted. Four
 * methods go through baseHandlerResponseWithOutIntercept and downloadFile goes through
 * baseDownLoadFile; every other call uses baseHandlerResponseForIntercept, and what separates
 * these handlers lives in the base class.
 */
open class CommonViewModel : BaseRxjavaResponseViewModel() {
    /**
     * 获取身份证采集链接
     */
    val identityCollectResponseMutableResourceLiveData = MutableResourceLiveData<IdentityCollectResponse>()

    /**
     * 快速验证身份证
     */
    val identityCheckResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()
    /**
     * 支付查询状态
     */
    val orderStatusResponseMutableResourceLiveData = MutableResourceLiveData<OrderStatusResponse>()

    /**
     * 发起支付
     */
    val payResponseMutableResourceLiveData = MutableResourceLiveData<GetPayCertIdResponse>()

    /**
     * 发送到期信息
     */
    val sendDQResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 订单明细
     */
    val commonOrderDetailsResponseMutableResourceLiveData = MutableResourceLiveData<OrderDetailsResponse>()
    /**
     * 列表订单明细
     */
    val listOrderDetailsResponseMutableResourceLiveData = MutableResourceLiveData<OrderDetailsResponse>()
    /**
     * 公司订单明细
     */
    val companyOrderDetailsResponseMutableResourceLiveData = MutableResourceLiveData<OrderDetailsResponse>()

    /**
     * 客户详情
     */
    val customerDetailResponseMutableResourceLiveData = MutableResourceLiveData<CustomerDetailResponse>()

    /**
     * 文档上传
     */
    val uploadFileResponseMutableResourceLiveData = MutableResourceLiveData<UploadFileResponse>()

    /**
     * 驾驶员参保名单列表
     */
    val companyYcmListResponseMutableResourceLiveData = MutableResourceLiveData<CompanyYcmListResponse>()

    /**
     * 到期明细
     */
    val expirationStatisticsMutableResourceLiveData = MutableResourceLiveData<SyMessageResponse>()

    /**
     * 首页数据
     */
    val firstPageStatisticsResponseMutableResourceLiveData = MutableResourceLiveData<FirstPageStatisticsResponse>()

    /**
     * 保险百科
     */
    val insureClauseListResponseMutableResourceLiveData = MutableResourceLiveData<InsureClauseListResponse>()

    /**
     * 保险文件下载
     */
    val mutableResourceDownLoadLiveData = MutableResourceDownLoadLiveData()

    /**
     * 查询出单信息
     */
    val renewalResponseMutableResourceLiveData = MutableResourceLiveData<RenewalResponse>()

    /**
     * 获取续保出单信息
     */
    val renewalAgainResponseMutableResourceLiveData = MutableResourceLiveData<RenewalResponse>()

    /**
     * 获取保险公司
     */
    val insCompanyInfoResponseMutableResourceLiveData = MutableResourceLiveData<InsCompanyInfoResponse>()

    /**
     * 默认邮箱
     */
    val defaultEmailResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 识别结果
     */
    val recognitionResponseMutableResourceLiveData = MutableResourceLiveData<DrivingRecognitionResponse>()

    /**
     * 查询车型编码
     */
    val carKindCodeListResponseMutableResourceLiveData = MutableResourceLiveData<CarKindCodeListResponse>()

    //---------------------------------------------------------------------------------------
    /**
     * 文件下载
     */
    fun downloadFile(url: String, destFileDir: String, destFileName: String) {
        // Passes the download request together with the target directory and file name to the
        // inherited download handler, which reports through mutableResourceDownLoadLiveData; url
        // is handed to downLoadFile as given.
        baseDownLoadFile(
            DownLoadRetrofit.instance.downLoadApi.downLoadFile(url),
            mutableResourceDownLoadLiveData, destFileDir, destFileName
        )
    }

    /**
     * 文档上传
     */
    fun uploadFile(url: String, params: Map<String, String>?, files: Map<String, List<File>>) {
        // UploadConvertUtil.convert merges the optional text params (nullable here) with the file
        // map into the upload body, and the caller supplies the full upload url.
        baseHandlerResponseWithOutIntercept(
            UploadRetrofit.instance.uploadApi.upLoadImages(
                url,
                UploadConvertUtil.convert(params, files)
            ), uploadFileResponseMutableResourceLiveData
        )
    }

    /**
     * 身份证验证
     */
    fun identityCheck(
        token: String?, order: String?, checkCode: String?
    ) {
        // Gson's addProperty stores a null String as JsonNull rather than dropping the key, so a
        // null token, order or checkCode still appears as a key in the body.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("order", order)
            addProperty("checkCode", checkCode)
        }
        // The identity-check result carries only the common APIResponse fields, since no dedicated
        // response type is used.
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.identityCheck(json), identityCheckResponseMutableResourceLiveData
        )
    }

    /**
     * 发送到期信息
     */
    fun sendDQMessage(
        token: String?, orderId: String?, phoneNumber: String?
    ) {
        // Builds the body for sending the expiry notice to phoneNumber for one orderId; this
        // endpoint uses the key orderId, whereas most other order calls use order.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("orderId", orderId)
            addProperty("phoneNumber", phoneNumber)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.sendDQMessage(json), sendDQResponseMutableResourceLiveData
        )
    }

    /**
     * 查询支付状态
     */
    fun payCheck(token: String?, order: String?) {
        // Only token and order are needed to poll payment status; repeated calls keep overwriting
        // orderStatusResponseMutableResourceLiveData.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("order", order)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.payCheck(json), orderStatusResponseMutableResourceLiveData
        )
    }

    /**
     * 保险百科
     */
    fun getAgreementList(token: String?, city: String?,company: String?, type: String?) {
        // All four filters are sent even when null, each as JsonNull, so the server sees every key
        // on each request.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("city", city)
            addProperty("company", company)
            addProperty("type", type)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.getAgreementList(json), insureClauseListResponseMutableResourceLiveData
        )
    }

    /**
     * 获取公司列表（分页）
     */
    fun getYcmCompanyList(
        city: String?,
        companyName: String?,
        company: String?,
        page: Int,
        pageSize: Int
    ) {
        // This body carries no token; page and pageSize go out as JSON numbers, for example page 2
        // with pageSize 20 gives "page":2,"pageSize":20.
        val json = JsonObject().apply {
            addProperty("city", city)
            addProperty("companyName", companyName)
            addProperty("company", company)
            addProperty("page", page)
            addProperty("pageSize", pageSize)
        }
        // Each page lands in the same LiveData, so an observer that pages through results has to
        // merge pages itself.
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.getYcmCompanyList(json), companyYcmListResponseMutableResourceLiveData
        )
    }

    /**
     * 查询到期提醒明细
     */
    fun statisticsIndex(token: String?, licenseNo: String?) {
        // Looks up expiry-reminder details for one plate via licenseNo, reported as a
        // SyMessageResponse.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("licenseNo", licenseNo)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.statisticsIndex(json), expirationStatisticsMutableResourceLiveData
        )
    }

    /**
     * 首页订单统计
     */
    fun firstStatistics(token: String?) {
        // The home-page statistics call needs only the token.
        val json = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.firstStatistics(json), firstPageStatisticsResponseMutableResourceLiveData
        )
    }

    /**
     * 获取身份证采集链接
     */
    fun getIdentityCollect(
        token: String?, order: String?, user: String?
    ) {
        // The user field identifies who the collection link is generated for; the response type
        // holds the link.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("order", order)
            addProperty("user", user)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.getIdentityCollect(json), identityCollectResponseMutableResourceLiveData
        )
    }

    /**
     * 查询订单详情
     */
    fun getOrderDetail(
        token: String?, order: String?, type: Int
    ) {
        // type is not sent to the server; it only selects which of the three order-detail LiveData
        // receives the result.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("order", order)
        }
        // Routing by type lets different screens observe their own order-detail channel, so a
        // detail load for a list item does not fire the observer of a company view.
        baseHandlerResponseWithOutIntercept(
            CarRetrofit.instance.carApi.getOrderDetail(json), selectOrderDetailsLiveData(type)
        )
    }

    /**
     * 发起支付
     */
    fun pay(
        token: String?, order: String?, payType: String, money: Double, name: String?, number: String?
    ) {
        // money is a Double and goes out as a JSON number, for example 12.5 becomes "money":12.5.
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("order", order)
            addProperty("payType", payType)
            addProperty("money", money)
            // TextUtils.isEmpty is true for both null and "", so name and number are left out of
            // the body unless they hold text; pay(t, o, "x", 12.5, "", null) sends only token,
            // order, payType and money.
            if (!TextUtils.isEmpty(name)) {
                addProperty("name", name)
            }
            if (!TextUtils.isEmpty(number)) {
                addProperty("number", number)
            }
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.pay(json), payResponseMutableResourceLiveData
        )
    }

    /**
     * 按类型选择订单明细：1 列表，2 公司，其他为普通
     */
    fun selectOrderDetailsLiveData(type: Int): MutableResourceLiveData<OrderDetailsResponse> {
        // Maps the type code to a channel: 1 gives the list LiveData, 2 gives the company
        // LiveData, and any other value such as 0, 3 or -1 falls back to the common one.
        return when (type) {
            1 -> {
                listOrderDetailsResponseMutableResourceLiveData
            }
            2 -> {
                companyOrderDetailsResponseMutableResourceLiveData
            }
            else -> {
                commonOrderDetailsResponseMutableResourceLiveData
            }
        }
    }

    /**
     * 查询客户详情
     */
    fun queryCustomerDetail(
        token: String?, customerNo: String?
    ) {
        // Fetches one customer by customerNo into customerDetailResponseMutableResourceLiveData.
        val jsonObject = JsonObject().apply {
            addProperty("token", token)
            addProperty("customerNo", customerNo)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.queryCustomerDetail(jsonObject), customerDetailResponseMutableResourceLiveData
        )
    }

    /**
     * 查询出单信息
     */
    fun queryRenewal(
        token: String?, licenseNo: String?, carKindCode: String?,
        vin: String?, lastOwnerIDNo: String?,
    ) {
        // The first renewal lookup identifies the vehicle by plate, kind code and VIN plus the
        // previous owner's ID number; null values are sent as JsonNull.
        val jsonObject = JsonObject().apply {
            addProperty("token", token)
            addProperty("licenseNo", licenseNo)
            addProperty("carKindCode", carKindCode)
            addProperty("vin", vin)
            addProperty("lastOwnerIDNo", lastOwnerIDNo)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.queryRenewal(jsonObject), renewalResponseMutableResourceLiveData
        )
    }

    /**
     * 获取续保出单信息
     */
    fun queryRenewalAgain(
        token: String?, licenseNo: String?, carKindCode: String?, vin: String?, company: String?,
    ) {
        // Calls the same carApi.queryRenewal endpoint as queryRenewal but sends company instead of
        // lastOwnerIDNo, and reports to renewalAgainResponseMutableResourceLiveData, so the two
        // lookups can be observed separately.
        val jsonObject = JsonObject().apply {
            addProperty("token", token)
            addProperty("licenseNo", licenseNo)
            addProperty("carKindCode", carKindCode)
            addProperty("vin", vin)
            addProperty("company", company)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.queryRenewal(jsonObject), renewalAgainResponseMutableResourceLiveData
        )
    }

    /**
     * 获取保险公司
     */
    fun companyRule(
        jsonObject: JsonObject
    ) {
        // The caller builds the whole request body here, so this method adds no token or other
        // keys.
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.companyRule(jsonObject), insCompanyInfoResponseMutableResourceLiveData
        )
    }

    /**
     * 默认邮箱
     */
    fun emailDefault(
        user: String?, defaultEmail: String?
    ) {
        // Sends user and defaultEmail and keeps only the common APIResponse result.
        val jsonObject = JsonObject().apply {
            addProperty("user", user)
            addProperty("defaultEmail", defaultEmail)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.emailDefault(jsonObject), defaultEmailResponseMutableResourceLiveData
        )
    }

    /**
     * 识别
     */
    fun recognize(
        type: String?, imageBase: String?, role: String = "", vin: String = "", licenseNo: String = ""
    ) {
        // role, vin and licenseNo default to "" rather than null, so when omitted they still go
        // out as empty JSON strings; the image travels inline as imageBase.
        val jsonObject = JsonObject().apply {
            addProperty("type", type)
            addProperty("imageBase", imageBase)
            addProperty("role", role)
            addProperty("vin", vin)
            addProperty("licenseNo", licenseNo)
            // suffix is fixed to "jpeg" whatever the image's real format.
            addProperty("suffix", "jpeg")
        }
        baseHandlerResponseWithOutIntercept(
            CarRetrofit.instance.carApi.recognize(jsonObject), recognitionResponseMutableResourceLiveData
        )
    }

    /**
     * 上传并识别
     */
    fun uploadAndRecognize(
        type: String?, file : File, role: String = "", vin: String = "", licenseNo: String = ""
    ) {
        // The upload helper expects a map of field name to file list, so the single file is
        // wrapped as a one-element list under the key "files".
        val files = mutableMapOf<String,List<File>>()
        files["files"] = mutableListOf(file)
        // Upload and recognition are chained into one Single, so a failure in either step reaches
        // recognitionResponseMutableResourceLiveData through the same handler.
        baseHandlerResponseWithOutIntercept(
            UploadRetrofit.instance.uploadApi.upLoadImages(
                ApiConfigManager.apiCustomerUpLoadUrl, UploadConvertUtil.convert(null, files)
            ).flatMap  {
                // flatMap runs only when the upload Single emits; an upload that reports isSuccess
                // false is turned into an error instead of a recognition call.
                if (it.isSuccess) {
                    // fileNames is a JSON string that is parsed into a map of names and stored
                    // paths; the cast is unchecked, so a differently shaped payload fails at run
                    // time here.
                    val uploadFile: Map<String, String> =
                        JsonUtil.objectFromJsonByType(it.fileNames, object :
                            TypeToken<Map<String, String>>() {}.type) as Map<String, String>
                    // Unlike recognize, this body refers to the uploaded image by imageUrl instead
                    // of sending the image inline.
                    val jsonObject = JsonObject().apply {
                        addProperty("type", type)
                        // Only the first map value is used; when the map is empty, imageUrl is
                        // left out and the remaining keys are still sent.
                        uploadFile.values.firstOrNull()?.let { value ->
                            addProperty("imageUrl", value)
                        }
                        addProperty("role", role)
                        addProperty("vin", vin)
                        addProperty("licenseNo", licenseNo)
                        addProperty("suffix", "jpeg")
                    }

                    // The recognition Single becomes the result of the chain, so its response is
                    // what the LiveData finally receives.
                    CarRetrofit.instance.carApi.recognize(jsonObject)
                } else {
                    // Wraps the upload's code and desc in a business ApiException so the inherited
                    // handler can report it like a server-side error.
                    Single.error(
                        ApiException.obtainBusiness(
                            it.code, it.desc
                        )
                    )
                }
            }, recognitionResponseMutableResourceLiveData)
    }

    /**
     * 车型编码
     */
    fun carKindCode(token: String?) {
        // Fetches the list of car kind codes for the token into
        // carKindCodeListResponseMutableResourceLiveData.
        val jsonObject = JsonObject().apply {
            addProperty("token", token)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.instance.carApi.carKindCode(jsonObject), carKindCodeListResponseMutableResourceLiveData
        )
    }

}
