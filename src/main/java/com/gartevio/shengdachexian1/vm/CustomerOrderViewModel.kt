/*
 * Sends the customer follow-up requests: remarks and their deletion, renewal recognition, customer
 * save, update and delete, image list and batch upload, statistics and profile update. Each public
 * method packs its arguments into a request body and takes the matching call from CarRetrofit's
 * carApi. It hands that call, with one of the result fields declared here, to a handler inherited
 * from CommonViewModel. Each of the thirteen methods writes to its own field, but the names do not
 * always match: markDelete fills remarkDeleteResponseMutableResourceLiveData, and searchMark fills
 * remarkInfoResponseMutableResourceLiveData. The class keeps no other state, so the methods may be
 * called in any order.
 */
package com.gartevio.shengdachexian1.vm

import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.net.response.MutableResourceLiveData
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.bean.CustomerPictureUploadBean
import com.gartevio.shengdachexian1.base.bean.ICRCheckResponse
import com.gartevio.shengdachexian1.base.response.CustomerImageResponse
import com.gartevio.shengdachexian1.base.response.CustomerRenewalResponse
import com.gartevio.shengdachexian1.base.response.MarkResponse
import com.gartevio.shengdachexian1.base.response.RemarkInfoResponse
import com.gartevio.shengdachexian1.base.response.ResultBxtjResponse
import com.gartevio.shengdachexian1.base.response.SaveResponse
import com.gartevio.shengdachexian1.base.response.StatisticsResponse
import com.gartevio.shengdachexian1.net.CarRetrofit

/**
 * Declared open, so subclasses inherit these request methods and their result fields.
 */
open class CustomerOrderViewModel : CommonViewModel() {
    /**
     * 备注标注
     */
    val markResponseMutableResourceLiveData = MutableResourceLiveData<MarkResponse>()

    /**
     * 客户图片上传
     */
    val uploadCustomerImageResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 客户图片列表
     */
    val customerImageListResponseMutableResourceLiveData = MutableResourceLiveData<CustomerImageResponse>()

    /**
     * 客户删除
     */
    val deleteCustomerResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 客户续保识别
     */
    val customerRenewalResponseMutableResourceLiveData = MutableResourceLiveData<CustomerRenewalResponse>()

    /**
     * 客户跟踪保存
     */
    val customerSaveResponseMutableResourceLiveData = MutableResourceLiveData<SaveResponse>()

    /**
     * 客户跟踪信息
     */
    val remarkInfoResponseMutableResourceLiveData = MutableResourceLiveData<RemarkInfoResponse>()

    /**
     * 标注删除
     */
    val remarkDeleteResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 资料更新
     */
    val profileUpdateResponseMutableResourceLiveData = MutableResourceLiveData<APIResponse>()

    /**
     * 客户信息更新
     */
    val customerUpdateResponseMutableResourceLiveData = MutableResourceLiveData<ResultBxtjResponse>()

    /**
     * 客户跟单统计
     */
    val statisticsResponseMutableResourceLiveData = MutableResourceLiveData<StatisticsResponse>()

    /**
     * 客户跟单统计详情
     */
    val statisticsDetailResponseMutableResourceLiveData = MutableResourceLiveData<ResultBxtjResponse>()

    /**
     * 续保识别和上传
     */
    val iCRCheckResponseMutableResourceLiveData = MutableResourceLiveData<ICRCheckResponse>()

    /**
     * Posts a remark for one customer, with the mark id and tag it belongs to and an optional
     * reminder; the result goes to markResponseMutableResourceLiveData.
     */
    fun addRemark(
        token: String?,
        customerId: String?,
        mark: String?,
        markId: String?,
        markTag: String?,
        isRemind: Int,
        remindDate: String?
    ) {
        // Gson's addProperty keeps a null string as JsonNull instead of skipping the key, so a
        // call with remindDate = null still puts a remindDate member, holding JsonNull, in the
        // object.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("customerId", customerId) //客户唯一标识
        `object`.addProperty("mark", mark) //客户备注
        `object`.addProperty("markId", markId) //标注id
        `object`.addProperty("markTag", markTag) //标注标签
        // Added through the Number overload, so isRemind = 1 is stored as the JSON number 1, not
        // the string "1".
        `object`.addProperty("isRemind", isRemind) // 提醒开关
        `object`.addProperty("remindDate", remindDate) //提醒日期

        // Uses the intercepting handler variant, as every method in this class does except
        // recognizeCustomerAndUpload.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.addRemark(`object`),
            markResponseMutableResourceLiveData
        )
    }

    /**
     *Description 客户续保识别
     *@param token
    user token
     *@param licenseNo
    车牌号
     *@param carKindCode
    车辆种类代码
     */
    fun customerRenewal(
        token: String?, licenseNo: String?,
        carKindCode: String?
    ) {
        // Only the plate number and vehicle kind code identify the vehicle here; no customer id is
        // sent.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("licenseNo", licenseNo) //车牌号
        `object`.addProperty("carKindCode", carKindCode) //车辆种类代码
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.customerRenewal(`object`),
            customerRenewalResponseMutableResourceLiveData
        )
    }

    /**
     *Description 客户跟踪保存
     *@param token
    user token
     *@param uname
    车主姓名
     *@param phone
    客户手机号
     *@param licenseNo
    车牌号
     *@param customerType
    客户类型
     *@param carKindCode
    车辆种类代码
     *@param ciEndTime
    交强险到期时间
     *@param biEndTime
    商业险到期时间
     *@param customerId
    车主唯一标识
     */
    fun customerSave(
        token: String?, uname: String?, phone: String?,
        licenseNo: String?, customerType: String?,
        carKindCode: String?, ciEndTime: String?, biEndTime: String?,
        customerId: String?
    ) {
        // Both policy end times are passed through as the caller's strings; nothing here checks
        // their format or that they are present.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("uname", uname) //车主姓名
        `object`.addProperty("phone", phone) //客户手机号
        `object`.addProperty("licenseNo", licenseNo) //车牌号
        `object`.addProperty("customerType", customerType) //客户类型
        `object`.addProperty("carKindCode", carKindCode) //车辆种类代码
        `object`.addProperty("ciEndTime", ciEndTime) //交强险到期时间
        `object`.addProperty("biEndTime", biEndTime) //商业险到期时间
        `object`.addProperty("customerId", customerId) //车主唯一标识

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.customerSave(`object`),
            customerSaveResponseMutableResourceLiveData
        )
    }

    /**
     *Description 客户信息更新
     *@param token
    user token
     *@param licenseNo
    车牌号
     *@param carKindCode
    车辆种类代码
     *@param vin
    车辆识别代号
     *@param deviceNumber
    设备号
     */
    fun customerUpdate(
        token: String?, licenseNo: String?,
        carKindCode: String?, vin: String?, deviceNumber: String?
    ) {
        // The body has no customerId; the vehicle is named by plate, kind code and VIN, plus a
        // device number.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("licenseNo", licenseNo) //车牌号
        `object`.addProperty("carKindCode", carKindCode) //车辆种类代码
        `object`.addProperty("vin", vin) //车辆识别代号
        `object`.addProperty("deviceNumber", deviceNumber) //设备号

        // Its result type, ResultBxtjResponse, is the same as statisticsDetail's, but each method
        // has its own field, so the two results stay apart.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.customerUpdate(`object`),
            customerUpdateResponseMutableResourceLiveData
        )
    }


    /**
     *Description 客户删除
     *@param token
    user token
     *@param customerId
    客户唯一标识
     */
    fun deleteCustomer(token: String?, customerId: String?) {
        // The body holds only the token and the customer id.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("customerId", customerId) //客户唯一标识

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.deleteCustomer(`object`),
            deleteCustomerResponseMutableResourceLiveData
        )
    }

    /**
     *Description 客户图片列表
     *@param token
    用户token
     *@param customerId
    客户唯一标识
     */
    fun getCustomerImageList(token: String?, customerId: String?) {
        // The result lands in customerImageListResponseMutableResourceLiveData, which is a
        // separate field from the upload result written by uploadCustomerImage.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("customerId", customerId) //客户唯一标识

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getCustomerImageList(`object`),
            customerImageListResponseMutableResourceLiveData
        )
    }

    /**
     *Description 标注删除
     *@param token
    用户token
     *@param markId
    标注id
     */
    fun markDelete(token: String?, markId: String?) {
        // Deletes by mark id alone. Its result goes to
        // remarkDeleteResponseMutableResourceLiveData, not to the field that addRemark fills.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("markId", markId) //标注id

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.markDelete(`object`),
            remarkDeleteResponseMutableResourceLiveData
        )
    }

    /**
     *Description APP资料更新
     *@param token
    用户token
     *@param licenseNo
    车牌号
     *@param carKindCode
    车辆种类代码
     *@param phone
    手机号
     */
    fun profileUpdate(
        token: String?, licenseNo: String?,
        carKindCode: String?, phone: String?
    ) {
        // Same vehicle keys as customerRenewal plus a phone number; any of them may be null and
        // then stays in the object as JsonNull.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("licenseNo", licenseNo) //车牌号
        `object`.addProperty("carKindCode", carKindCode) //车辆种类代码
        `object`.addProperty("phone", phone) //手机号

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.profileUpdate(`object`),
            profileUpdateResponseMutableResourceLiveData
        )
    }

    /**
     *Description 识别，并上传
     */
    fun recognizeCustomerAndUpload(type: String, imageBase: String, suffix: String) {
        // No token is sent. All three parameters are non-null, so every key holds a string value.
        val `object` = JsonObject()
        `object`.addProperty("type", type)
        `object`.addProperty("imageBase", imageBase)
        `object`.addProperty("suffix", suffix)

        // Uses the handler variant without interception, the only call in this class that does.
        baseHandlerResponseWithOutIntercept(
            CarRetrofit.getInstance().carApi.recognizeCheck(`object`),
            iCRCheckResponseMutableResourceLiveData
        )
    }

    /**
     *Description 客户跟单搜索
     *@param token
    user token
     *@param customerId
    客户id
     *@param page
    页码
     */
    fun searchMark(token: String?, customerId: String?, page: Int) {
        // page is added as a JSON number, and the result goes to
        // remarkInfoResponseMutableResourceLiveData.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        `object`.addProperty("customerId", customerId)
        `object`.addProperty("page", page)
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.searchMark(`object`),
            remarkInfoResponseMutableResourceLiveData
        )
    }


    /**
     *Description 续保统计数量
     *@param token
    用户token
     */
    fun statistics(token: String?) {
        // The body holds only the token.
        val `object` = JsonObject()
        `object`.addProperty("token", token)
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.statistics(`object`),
            statisticsResponseMutableResourceLiveData
        )
    }

    /**
     *Description 续保统计详情
     *@param data
    请求参数
     */
    fun statisticsDetail(data: Map<String, String?>) {
        // Copies every entry of data into the body as a string property, so the caller decides the
        // key set. For example, mapOf("token" to t, "page" to "2") sends page as the string "2",
        // not a number. An empty map gives an empty object, and null values become JsonNull.
        val `object` = JsonObject()
        for (entry in data.entries) {
            `object`.addProperty(entry.key, entry.value)
        }
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.statisticsDetail(`object`),
            statisticsDetailResponseMutableResourceLiveData
        )
    }

    /**
     *Description 客户上传图片
     *@param token
    用户token
     *@param customerId
    客户唯一标识
     *@param imageList
    图片数组
     */
    fun uploadCustomerImage(
        token: String?, customerId: String?,
        imageList: List<CustomerPictureUploadBean?>
    ) {
        // Uses a HashMap instead of a JsonObject because imageList is a list of beans, which
        // addProperty cannot hold. The list, including any null entries, goes into the map as
        // given.
        val map = HashMap<String, Any?>()
        map["token"] = token
        map["customerId"] = customerId
        map["imageList"] = imageList


        // The map is passed unchanged to uploadCustomerImageSaveBatch; the result goes to
        // uploadCustomerImageResponseMutableResourceLiveData.
        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.uploadCustomerImageSaveBatch(
                map
            ),
            uploadCustomerImageResponseMutableResourceLiveData
        )
    }
}
