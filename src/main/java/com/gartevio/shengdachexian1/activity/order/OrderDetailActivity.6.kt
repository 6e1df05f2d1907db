package com.gartevio.shengdachexian1.activity.order

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.example.common.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {
    /**
     * Both bind methods dereference this with !!, so it must be assigned before either is called
     * or they throw NullPointerException.
     */
    private var orderDetails: OrderDetailsResponse? = null
    private var arrowDrawable: Drawable? = null //展开箭头图片
    private lateinit var modifyQuoteAgainUtil: ModifyQuoteAgainUtil

    /**
     * 理赔信息绑定
     */
    fun bindClaimInfo() {
        // Any claim count other than 0 and -1 on either policy shows the expand toggle. With 0 or
        // -1 on both there is nothing to expand, so the toggle is hidden.
        if ((orderDetails!!.ciClaimNumber != 0 && orderDetails!!.ciClaimNumber != -1)
            || (orderDetails!!.biClaimNumber != 0 && orderDetails!!.biClaimNumber != -1)
        ) {
            getViewBinding().tvCliamModify.visibility = View.VISIBLE
            arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size first.
            arrowDrawable!!.setBounds(
                0, 0, arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            getViewBinding().tvCliamModify.setCompoundDrawables(null, null, arrowDrawable, null)
            getViewBinding().tvCliamModify.setText("展开")
        } else {
            getViewBinding().tvCliamModify.visibility = View.GONE
        }
        // A negative count is shown as "未获取" rather than a number. For example, 3 shows "3次", and
        // -1 shows "未获取".
        getViewBinding().tvBiCliam.text =
            if (orderDetails!!.biClaimNumber >= 0) orderDetails!!.biClaimNumber.toString() + "次" else "未获取"
        // trim { it <= ' ' } strips spaces and control characters from both ends, matching Java's
        // String.trim().
        getViewBinding().tvBiInfo.text =
            if (!TextUtils.isEmpty(orderDetails!!.biClaimDetail)) orderDetails!!.biClaimDetail.trim { it <= ' ' } else ""
        // The detail text is filled but starts hidden, matching the "展开" label on the toggle.
        getViewBinding().tvBiInfo.visibility = View.GONE
        getViewBinding().tvCiCliam.text =
            if (orderDetails!!.ciClaimNumber >= 0) orderDetails!!.ciClaimNumber.toString() + "次" else "未获取"
        getViewBinding().tvCiInfo.text =
            if (!TextUtils.isEmpty(orderDetails!!.ciClaimDetail)) orderDetails!!.ciClaimDetail.trim { it <= ' ' } else ""
        getViewBinding().tvCiInfo.visibility = View.GONE
    }

    fun bindUserInfo() {
        // With a null or empty list every user field keeps its layout default.
        if (orderDetails!!.users == null || orderDetails!!.users.isEmpty()) return
        // Each user fills the views for its role only. If two users share a role, the later one in
        // the list overwrites the earlier one's text.
        for (userBean in orderDetails!!.users) {
            //下面是驾驶人
            if ("1" == userBean.role) {
                //证件属性处理
                if (userBean.insuredType == 1) {
                    // Personal type 1 always uses the generic label. Other types take the label
                    // from the document type matched by insuredType and identifyType.
                    getViewBinding().tvDriverCardIdTip.text = "证件号码"
                } else {
                    val identifyTypeBean: DocumentVerBean = IdentifyUtil.getIdentifyTypeBean(
                        userBean.insuredType, userBean.identifyType, IdentifyUtil.getIdentifyTypeList()
                    )
                    getViewBinding().tvDriverCardIdTip.text = identifyTypeBean.name
                }

                //名称
                var name = "未输入，系统自动设置"
                if (!TextUtils.isEmpty(userBean.insuredName)) name =
                    userBean.insuredName.trim { it <= ' ' }
                // Only a real personal name goes through getDisplayFirstName, so the placeholder
                // text is never altered.
                if (userBean.insuredType == 1 && !TextUtils.isEmpty(userBean.insuredName)) { //个人处理
                    name = UIUtils.getDisplayFirstName(name)
                }
                // The result reads as name(type), for example "张三(个人)" if getInsuredType returns
                // "个人".
                getViewBinding().tvDriverName.text = String.format(
                    "%s(%s)", name,
                    CityAndLogoUtils.getInsuredType(userBean.insuredType)
                )

                //证件号码
                if (!TextUtils.isEmpty(userBean.identifyNumber)) {
                    // Personal numbers are formatted by getDisplayIdCard and all other types by
                    // getDisplayStr. Both receive the trimmed value.
                    if (userBean.insuredType == 1) { //个人
                        getViewBinding().tvDriverCardId.text =
                            UIUtils.getDisplayIdCard(userBean.identifyNumber.trim { it <= ' ' })
                    } else {                             //非个人
                        getViewBinding().tvDriverCardId.text =
                            UIUtils.getDisplayStr(userBean.identifyNumber.trim { it <= ' ' })
                    }
                } else {
                    // An empty number shows the same placeholder that is used for a missing name.
                    getViewBinding().tvDriverCardId.text = "未输入，系统自动设置"
                }
            }
            //下面是投保人
            if ("2" == userBean.role) {
                //证件属性处理
                if (userBean.insuredType == 1) {
                    getViewBinding().tvTbrCardIdTip.text = "证件号码"
                } else {
                    val identifyTypeBean: DocumentVerBean = IdentifyUtil.getIdentifyTypeBean(
                        userBean.insuredType, userBean.identifyType, IdentifyUtil.getIdentifyTypeList()
                    )
                    getViewBinding().tvTbrCardIdTip.text = identifyTypeBean.name
                }

                //名称
                var name = "未输入，系统自动设置"
                if (!TextUtils.isEmpty(userBean.insuredName)) name =
                    userBean.insuredName.trim { it <= ' ' }
                if (userBean.insuredType == 1 && !TextUtils.isEmpty(userBean.insuredName)) { //个人处理
                    name = UIUtils.getDisplayFirstName(name)
                }
                getViewBinding().tvTbrName.text = String.format(
                    "%s(%s)", name,
                    CityAndLogoUtils.getInsuredType(userBean.insuredType)
                )

                //证件号码
                if (!TextUtils.isEmpty(userBean.identifyNumber)) {
                    if (userBean.insuredType == 1) { //个人
                        getViewBinding().tvTbrCardId.text =
                            UIUtils.getDisplayIdCard(userBean.identifyNumber.trim { it <= ' ' })
                    } else {                             //非个人
                        getViewBinding().tvTbrCardId.text =
                            UIUtils.getDisplayStr(userBean.identifyNumber.trim { it <= ' ' })
                    }
                } else {
                    getViewBinding().tvTbrCardId.text = "未输入，系统自动设置"
                }
            }
            //下面是被保险人
            if ("3" == userBean.role) {
                //证件属性处理
                if (userBean.insuredType == 1) {
                    getViewBinding().tvBbrCardIdTip.text = "证件号码"
                } else {
                    val identifyTypeBean: DocumentVerBean = IdentifyUtil.getIdentifyTypeBean(
                        userBean.insuredType, userBean.identifyType, IdentifyUtil.getIdentifyTypeList()
                    )
                    getViewBinding().tvBbrCardIdTip.text = identifyTypeBean.name
                }

                //名称
                var name = "未输入，系统自动设置"
                if (!TextUtils.isEmpty(userBean.insuredName)) name =
                    userBean.insuredName.trim { it <= ' ' }
                if (userBean.insuredType == 1 && !TextUtils.isEmpty(userBean.insuredName)) { //个人处理
                    name = UIUtils.getDisplayFirstName(name)
                }
                getViewBinding().tvBbrName.text = String.format(
                    "%s(%s)", name,
                    CityAndLogoUtils.getInsuredType(userBean.insuredType)
                )

                //证件号码
                if (!TextUtils.isEmpty(userBean.identifyNumber)) {
                    if (userBean.insuredType == 1) { //个人
                        getViewBinding().tvBbrCardId.text =
                            UIUtils.getDisplayIdCard(userBean.identifyNumber.trim { it <= ' ' })
                    } else {                             //非个人
                        getViewBinding().tvBbrCardId.text =
                            UIUtils.getDisplayStr(userBean.identifyNumber.trim { it <= ' ' })
                    }
                } else {
                    getViewBinding().tvBbrCardId.text = "未输入，系统自动设置"
                }
            }
        }
    }

}
