package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.response.APIResponse
import com.gartevio.shengdachexian1.adapter.BaoDanHaoItemAdapter
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.PreVerifyResponse
import com.gartevio.shengdachexian1.base.response.IsCheckCarQrResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogVehicleInspectionCode
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Almost every method dereferences orderDetails with !!, so they must only run after it has been
 * set; a null value throws NullPointerException.
 */
class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {

    // 数据模型
    var orderDetails: OrderDetailsResponse? = null

    /**
     * 来源页面标识
     */
    var detailSource: String? = null

    /**
     * 下拉框箭头
     */
    var arrowDrawable: Drawable? = null

    var customerInfoIntent: Intent? = null

    /**
     * 修改报价工具
     */
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null

    // 状态跟踪
    var canModifyDiscount = false

    // 图片上传相关
    var fileUploadType: Int = 0

    fun requestZaicUploadUrl() {
        getViewModel().zaicUploadUrl(SpUtils.getInstance().token, orderDetails!!.order)
    }

    fun setPersonArrowHidden(isHide: Boolean) {
        if (isHide) {
            getViewBinding().tvTbrName.setCompoundDrawables(null, null, null, null)
            getViewBinding().tvTbrName.isEnabled = false
            getViewBinding().tvDriverName.setCompoundDrawables(null, null, null, null)
            getViewBinding().tvDriverName.isEnabled = false
            getViewBinding().tvBbrName.setCompoundDrawables(null, null, null, null)
            getViewBinding().tvBbrName.isEnabled = false
        } else {
            arrowDrawable = UIUtils.getDrawable(com.example.insurance.R.mipmap.xiala_or)
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
            getViewBinding().tvTbrName.setCompoundDrawables(null, null, arrowDrawable, null)
            getViewBinding().tvDriverName.setCompoundDrawables(null, null, arrowDrawable, null)
            getViewBinding().tvBbrName.setCompoundDrawables(null, null, arrowDrawable, null)
            getViewBinding().tvTbrName.isEnabled = true
            getViewBinding().tvDriverName.isEnabled = true
            getViewBinding().tvBbrName.isEnabled = true
        }
        // The three info panels are collapsed in both branches, whether the arrows are shown or
        // hidden.
        getViewBinding().llTbrInfo.visibility = View.GONE
        getViewBinding().llDriverInfo.visibility = View.GONE
        getViewBinding().llBbrInfo.visibility = View.GONE
    }

    fun requestIdentityCheck(code: String) {
        // The loading dialog is shown here by hand, because the identity-check observer registers
        // no loading callback.
        setLoadingDialogVisible(true)
        getViewModel().identityCheck(SpUtils.getInstance().token, orderDetails!!.order, code)
    }

    // 新车即时投保且状态不是 61、71、81
    fun isNewCarInstantInsurancePending(): Boolean {
        // Any status other than the three listed codes counts as pending, provided the
        // instant-insurance flag is exactly 1.
        return orderDetails!!.newCarInstantInsurance == 1
                && "61" != orderDetails!!.status
                && "71" != orderDetails!!.status
                && "81" != orderDetails!!.status
    }

    fun toQuoteCarInfo() {
        val intent = Intent(this, QuoteCarInfoActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }

    fun toQuoteSelectCompany() {
        val intent = Intent(this, QuoteSelectCompanyActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }

    fun toQuoteSelectInsurance() {
        val intent = Intent(this, QuoteSelectInsuranceActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }

    fun setModifyButtonsVisibility(visibility: Int) {
        // The buttons only follow the requested visibility when the stored city equals the order's
        // city. Otherwise all four are forced to GONE, whatever was passed in.
        if (SpUtils.getInstance().city == orderDetails!!.city) {
            getViewBinding().tvCompanyModify.visibility = visibility
            getViewBinding().tvCarInfoModify.visibility = visibility
            getViewBinding().tvInsuranceModify.visibility = visibility
            getViewBinding().tvGxrModify.visibility = visibility
            // Discount changes need both the order's permission flag and visible buttons. This
            // flag is only updated in the same-city branch; when the cities differ it keeps its
            // previous value.
            canModifyDiscount = orderDetails!!.isAllowChangeDiscount != 0 && visibility != View.GONE
            return
        }
        getViewBinding().tvCompanyModify.visibility = View.GONE
        getViewBinding().tvCarInfoModify.visibility = View.GONE
        getViewBinding().tvInsuranceModify.visibility = View.GONE
        getViewBinding().tvGxrModify.visibility = View.GONE
    }

    fun toCustomerInfo() {
        // Navigation happens only if the start dates pass the check. Otherwise an error dialog
        // asks the user to change the start date.
        if (CityAndLogoUtils.checkDateIsCanUsed(
                orderDetails!!.type,
                orderDetails!!.ciStartTime,
                orderDetails!!.biStartTime
            )
        ) {
            // The target activity depends on the logged-in city from SpUtils, not on the order's
            // city.
            customerInfoIntent = if (InsuranceConfig.isBeiJing(SpUtils.getInstance().city)) {
                Intent(this, CustomerInfoSpecialActivity::class.java)
            } else {
                Intent(this, CustomerInfoNormalActivity::class.java)
            }
            customerInfoIntent!!.putExtra(Contacts.detailResponse, orderDetails)
            startActivity(customerInfoIntent)
            return
        }
        DialogTool.createOneBtnErrorStyleOne(
            this,
            2,
            "hint",
            "起保日期已过期，请修改后重新提交",
            "确认"
        ) { view -> dismissShareDialog(view) }
    }

    fun saveProcessImages(processImages: ProcessImages) {
        val list = ArrayList<ViewToBitmapBean>()
        // The two views are handed over in this order: llFront first, then svMain.
        list.add(ViewToBitmapBean(getViewBinding().llFront))
        list.add(ViewToBitmapBean(getViewBinding().svMain))
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(processImages)
            .build()
            .processView(list)
    }

    fun buildPolicyNoList(): MutableList<CheckCarBean> {
        val list = ArrayList<CheckCarBean>()
        // The order is compulsory policy, then commercial policy, then each non-insurance product
        // in list order. Entries with an empty policy number are left out, so the list can be
        // empty.
        if (!TextUtils.isEmpty(orderDetails!!.ciPolicyNo)) {
            list.add(CheckCarBean("交强险保单号", orderDetails!!.ciPolicyNo))
        }
        if (!TextUtils.isEmpty(orderDetails!!.biPolicyNo)) {
            list.add(CheckCarBean("商业险保单号", orderDetails!!.biPolicyNo))
        }
        // A null nonins list is skipped rather than iterated.
        if (orderDetails!!.nonins != null && orderDetails!!.nonins.size > 0) {
            for (join in orderDetails!!.nonins) {
                if (!TextUtils.isEmpty(join.nonPolicyNo)) {
                    // The label is the product name, "x", then the count. For example, a name
                    // "驾乘险" with insCount 2 gives "驾乘险x2".
                    val name = String.format(Locale.SIMPLIFIED_CHINESE, "%sx%d", join.productFullName, join.insCount)
                    list.add(CheckCarBean(name, join.nonPolicyNo))
                }
            }
        }
        return list
    }

    fun showPreVerifyMessage(response: PreVerifyResponse) {
        // An empty preMsg is replaced with a fixed "busy, try later" message, so the dialog never
        // shows blank text.
        val message = if (TextUtils.isEmpty(response.preMsg)) {
            "忙不过来了，客官请稍后！"
        } else {
            StringUtils.trimNull(response.preMsg)
        }

        DialogTool.createOneBtnErrorStyleOne(
            this,
            2,
            "预核保提示",
            message,
            "确定"
        ) { v ->
            onCancelClick(this, v)
        }
    }

    fun showCheckCarQrDialog(response: IsCheckCarQrResponse) {
        // A failed response shows only its desc as a toast, and no dialog is opened.
        if (response.isSuccess) {
            DialogVehicleInspectionCode(this, this)
                .setTitle(orderDetails!!.licenseNo)
                .setQrCode(response.imageName)
                .showInput(
                    orderDetails!!.companyInfo?.isCheckCarQr == 2,
                    response.checkCarCode
                )
                .setDialogVehicleInspectionCodeCallBackListener(object :
                    DialogVehicleInspectionCode.DialogVehicleInspectionCodeCallBackListener {
                    override fun save(code: String) {
                        getViewModel().saveCarQr(SpUtils.getInstance().token, orderDetails!!.order, code)
                    }

                    override fun share(bitmap: Bitmap?) {
                        // A null bitmap means the QR image failed to load, so sharing is refused
                        // with a toast.
                        if (bitmap == null) {
                            T.showToast("图片加载失败，不能分享")
                            return
                        }
                        shareBitmap(1, bitmap)
                    }
                })
                .show()
            return
        }
        T.showToast(response.desc)
    }

    fun requestUpdateNonStatus() {
        getViewModel().updateNonStatus(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            SpUtils.getInstance().getUUID()
        )
    }

    fun requestPayCheck() {
        getViewModel().payCheck(SpUtils.getInstance().token, orderDetails!!.order)
    }

    fun requestFileUploadMold(type: Int) {
        // The upload type is stored before the request, because the request itself carries only
        // the company code.
        fileUploadType = type
        getViewModel().fileUploadMold(SpUtils.getInstance().token, orderDetails!!.companyCode)
    }

    fun saveProcessImagesDelayed() {
        delayTime(1000L) {
            // The capture runs 1000 ms after the call, not immediately. The quote source maps to
            // QUOTED_RESULT and the verify source overrides it with VERIFY_RESULT. Any other
            // source saves nothing.
            var images: ProcessImages? = if (Contacts.intentQuoteSource == detailSource) {
                ProcessImages.QUOTED_RESULT
            } else {
                null
            }
            if (Contacts.intentVerifySource == detailSource) {
                images = ProcessImages.VERIFY_RESULT
            }
            if (images != null) {
                saveProcessImages(images)
            }
        }
    }

    override fun addLiveDataObserver() {
        getViewModel().schemeListResponseMutableResourceLiveData.observe(
            this,
            { response -> onSchemeListResult(this, response) },
            { e -> onSchemesLoadError(this, e) },
            { loading -> hideLoadingIfDone(this, loading) })
        getViewModel().orderShareTextResponseMutableResourceLiveData.observe(
            this,
            { response -> onOrderShareText(this, response) },
            { e -> showPremiumError(e) },
            { loading -> onPremiumLoadingChanged(this, loading) })
        getViewModel().updateNonStatusResponseMutableResourceLiveData.observe(
            this,
            { response -> onOrderDetailsLoaded(this, response) },
            { e -> showPayError(e) },
            { loading -> onPayLoadingChanged(this, loading) })
        getViewModel().revokeResponseMutableResourceLiveData.observe(
            this,
            { response -> onSubmitResult(this, response) },
            { e -> showApiExceptionToast(e) },
            { loading -> setLoadingFlag(this, loading) })
        // This observer and the identity-collect observer pass null as the loading callback, so
        // loading is not changed through them.
        getViewModel().identityCheckResponseMutableResourceLiveData.observe(
            this,
            { response -> onApiResponseForward(this, response) },
            { e -> onLoadFailed(this, e) },
            null)
        getViewModel().orderStatusResponseMutableResourceLiveData.observe(
            this,
            { response -> onOrderStatusResult(this, response) },
            { e -> showApiErrorToast2(e) },
            { loading -> setLoadingState(this, loading) })
        getViewModel().payResponseMutableResourceLiveData.observe(
            this,
            { response -> onPayCertIdResult(this, response) },
            { e -> showApiFailureToast(e) },
            { loading -> setLoadingShown(this, loading) })
        getViewModel().sendDQResponseMutableResourceLiveData.observe(
            this,
            { response -> onApiResultForward(this, response) },
            { e -> showRequestErrorToast(e) },
            { loading -> setLoadingVisible2(this, loading) })
        getViewModel().fileUploadMoldResponseMutableResourceLiveData.observe(
            this,
            { response -> onFileUploadResult(this, response) },
            { e -> showApiError(e) },
            { loading -> setLoadingFromFlow(this, loading) })
        getViewModel().zaicUploadUrlResponseMutableResourceLiveData.observe(
            this,
            { response -> onZaicUploadUrlResult(this, response) },
            { e -> showApiErrorToast(e) },
            { loading -> setLoadingVisible(this, loading) })
        getViewModel().checkCarQrResponseMutableResourceLiveData.observe(
            this,
            { response -> onCheckCarQrResult(this, response) },
            { e -> showShareError(e) },
            { loading -> onShareLoadingChanged(this, loading) })
        getViewModel().saveCarQrResponseMutableResourceLiveData.observe(
            this,
            { response -> onDeleteResult(this, response) },
            { e -> showDeleteError(e) },
            { loading -> onDeleteLoadingChanged(this, loading) })
        getViewModel().preVerifyResponseMutableResourceLiveData.observe(
            this,
            { response -> onPreVerifyResult(this, response) },
            { e -> showPreVerifyError(e) },
            { loading -> onPreVerifyLoadingChanged(this, loading) })
        getViewModel().identityCollectResponseMutableResourceLiveData.observe(
            this,
            { response -> onIdentityCollectResult(this, response) },
            { e -> onCodeAuthError(this, e) },
            null)
        // The quote util is created only here, so it stays null until addLiveDataObserver has run.
        modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this, this, getViewModel(), null, null)
        observeCollectionEvents()
    }

    fun requestSendDQMessage(phone: String) {
        getViewModel().sendDQMessage(SpUtils.getInstance().token, orderDetails!!.order, phone)
    }

    fun requestRevoke() {
        getViewModel().revoke(SpUtils.getInstance().token, orderDetails!!.order)
    }

    fun showResponseDesc(response: APIResponse) {
        T.showToast(response.desc)
    }

    fun refreshPolicyNoList() {
        val llBaoDanHao = getViewBinding().llBaoDanHao
        // If the section is already GONE, this method returns early and never shows it again.
        if (llBaoDanHao.visibility == View.GONE) {
            return
        }
        // Each buildPolicyNoList call builds a new list from orderDetails, so the check, the
        // adapter and the loop all read the same current data.
        if (buildPolicyNoList().isNotEmpty()) {
            getViewBinding().llBaoDanHao.visibility = View.VISIBLE
            getViewBinding().ryBaoDanHao.layoutManager = LinearLayoutManager(this)
            getViewBinding().ryBaoDanHao.adapter = BaoDanHaoItemAdapter(buildPolicyNoList())
            // 有保单号为空时显示刷新按钮
            for (bean in buildPolicyNoList()) {
                if (TextUtils.isEmpty(bean.value)) {
                    getViewBinding().tvBaoDanHaoRefresh.visibility = View.VISIBLE
                    return
                }
            }
            getViewBinding().tvBaoDanHaoRefresh.visibility = View.GONE
            return
        }
        getViewBinding().llBaoDanHao.visibility = View.GONE
    }

}
