/*
 * Requests non-vehicle insurance and home-page data: classify lists, the product list and detail,
 * carousel banner and ad lists, the unread notice count and store information. Each method builds
 * a Gson JsonObject from its arguments and hands the matching call, with its own result field, to
 * the intercepting handler inherited from CommonViewModel. Every call but serviceStore goes
 * through CarRetrofit's carApi; serviceStore uses ServiceRetrofit's serviceApi. indexAds and
 * indexBanner use the same endpoint and differ only in bannerPosition and target field, so the two
 * lists arrive in separate fields.
 */
package com.gartevio.shengdachexian1.vm

import com.example.mvvm.net.response.MutableResourceLiveData
import com.google.gson.JsonObject
import com.gartevio.service.net.ServiceRetrofit
import com.gartevio.shengdachexian1.base.response.InsClassifyResponse
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse
import com.gartevio.shengdachexian1.base.response.InsNonResponse
import com.gartevio.shengdachexian1.base.response.LunBoAdResponse
import com.gartevio.shengdachexian1.base.response.MsgNotReadNumResponse
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse
import com.gartevio.shengdachexian1.net.CarRetrofit

class NonViewModel : CommonViewModel() {
    /**
     * 获取分类列表
     */
    val insClassifyResponseMutableResourceLiveData = MutableResourceLiveData<InsClassifyResponse>()

    /**
     * 获取非车险详情
     */
    val insNonDetailResponseMutableResourceLiveData = MutableResourceLiveData<InsNonDetailResponse>()

    /**
     * 获取非车险产品
     */
    val insNonResponseMutableResourceLiveData = MutableResourceLiveData<InsNonResponse>()

    /**
     * 获取Banner轮播列表
     */
    val lunBoBannerResponseMutableResourceLiveData = MutableResourceLiveData<LunBoAdResponse>()

    /**
     * 获取广告轮播列表
     */
    val lunBoAdResponseMutableResourceLiveData = MutableResourceLiveData<LunBoAdResponse>()

    /**
     * 未读公告总数
     */
    val msgNotReadNumResponseMutableResourceLiveData = MutableResourceLiveData<MsgNotReadNumResponse>()

    /**
     * 机构管理信息查询
     */
    val shopDetailResponseMutableResourceLiveData = MutableResourceLiveData<ShopDetailResponse>()

    /**
     *Description 获取分类列表
     *@param insType
    非车保险类型
     *@param navigation
    项目导航
     *@param recommend
    推荐
     *@param needCompany
    是否需要公司信息
     *@param city
    所在城市
     */
    fun getClassifyList(
        insType: String,
        navigation: Int,
        recommend: Int,
        needCompany: Int,
        city: String
    ) {
        // insType and city are non-null, so they are always sent as strings, while the three Int
        // flags are sent as JSON numbers.
        val `object` = JsonObject()
        `object`.addProperty("insType", insType) //非车保险类型
        `object`.addProperty("navigation", navigation) //项目导航
        `object`.addProperty("recommend", recommend) //推荐
        `object`.addProperty("needCompany", needCompany) //是否需要公司信息
        `object`.addProperty("city", city)

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getClassifyList(`object`),
            insClassifyResponseMutableResourceLiveData
        )
    }

    /**
     *Description 获取非车险详情
     *@param uuid
    非车险详情uuid
     */
    fun getNonDetail(uuid: String?) {
        // A null uuid is kept in the object as JsonNull rather than left out.
        val `object` = JsonObject()
        `object`.addProperty("uuid", uuid) //非车险详情uuid

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getNonDetail(`object`),
            insNonDetailResponseMutableResourceLiveData
        )
    }

    /**
     *Description 获取非车险产品
     *@param city
    所在城市
     *@param classifyCode
    分类code
     *@param company
    保险公司
     *@param tagCode
    标签code
     */
    fun getNonList(
        city: String?, classifyCode: String?,
        company: String?, tagCode: String?
    ) {
        // All four filters are nullable; a null one stays in the object as JsonNull instead of
        // being dropped.
        val `object` = JsonObject()
        `object`.addProperty("city", city) //所在城市
        `object`.addProperty("classifyCode", classifyCode) //分类code
        `object`.addProperty("company", company) //保险公司
        `object`.addProperty("tagCode", tagCode) //标签code

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.getNonList(`object`),
            insNonResponseMutableResourceLiveData
        )
    }

    /**
     *Description 获取广告轮播列表
     */
    fun indexAds(city: String?) {
        // Sends the same request shape as indexBanner; only bannerPosition and the field that
        // receives the result differ.
        val `object` = JsonObject()
        `object`.addProperty("city", city)
        `object`.addProperty("bannerPosition", 2) //广告栏位:1首页轮播2首页广告
        `object`.addProperty("type", 1) //类型

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.indexAds(`object`),
            lunBoAdResponseMutableResourceLiveData
        )
    }

    /**
     *Description 获取Banner轮播列表
     */
    fun indexBanner(city:String?) {
        // Calls carApi.indexAds just like indexAds, but writes to
        // lunBoBannerResponseMutableResourceLiveData, so the banner and ad lists do not share a
        // field.
        val `object` = JsonObject()
        `object`.addProperty("city", city)
        `object`.addProperty("bannerPosition", 1) // 广告栏位:1首页轮播2首页广告
        `object`.addProperty("type", 1) //类型

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.indexAds(`object`),
            lunBoBannerResponseMutableResourceLiveData
        )
    }

    /**
     *Description 未读公告总数
     *@param token
    用户token
     */
    fun messageNotReadNum(token: String?) {
        // The body holds only the token.
        val `object` = JsonObject()
        `object`.addProperty("token", token)

        baseHandlerResponseForIntercept(
            CarRetrofit.getInstance().carApi.messageNotReadNum(`object`),
            msgNotReadNumResponseMutableResourceLiveData
        )
    }

    /**
     *Description 机构管理信息查询
     *@param token
    用户token
     */
    fun serviceStore(token: String?) {
        val `object` = JsonObject()
        `object`.addProperty("token", token)

        // The only call here that goes through ServiceRetrofit's serviceApi instead of
        // CarRetrofit's carApi.
        baseHandlerResponseForIntercept(
            ServiceRetrofit.getInstance().serviceApi.serviceStore(`object`),
            shopDetailResponseMutableResourceLiveData
        )
    }
}
