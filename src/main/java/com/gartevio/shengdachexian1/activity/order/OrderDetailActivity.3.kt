package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.core.view.GravityCompat
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.activity.InfoCollectionActivity
import com.gartevio.shengdachexian1.activity.SpecialDetailActivity
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean
import com.gartevio.shengdachexian1.base.bean.PreVerifyResponse
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderShareTextResponse
import com.gartevio.shengdachexian1.base.response.SchemeListResponse
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck
import com.gartevio.shengdachexian1.dialog.DialogYh
import com.gartevio.shengdachexian1.event.RefreshEvent
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList

class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(),
        View.OnClickListener {

    var orderDetails: OrderDetailsResponse? = null
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    var fileUploadType = 0
    var paySafeCheckDialog: DialogPaySafeCheck? = null

    fun onShareTextResult(res: OrderShareTextResponse) {
        shareText(res)
    }

    fun onUploadUrlClick(view: View) {
        requestZaicUploadUrl()
    }

    fun showShareTextLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onResponseResult(res: APIResponse) {
        showResponseMessage(res)
    }

    fun showResponseLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onPreVerifyResult(res: PreVerifyResponse) {
        showPreVerifyMessage(res)
    }

    fun showPreVerifyLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    private fun bindClickListeners() {
        viewBinding.orderDetailTitle.setOnLeftClickListener(this)
        viewBinding.llFeilv.setOnClickListener(this)
        viewBinding.tvBiTime.setOnClickListener(this)
        viewBinding.tvDriverName.setOnClickListener(this)
        viewBinding.tvTbrName.setOnClickListener(this)
        viewBinding.tvBbrName.setOnClickListener(this)
        viewBinding.tvNsrName.setOnClickListener(this)
        viewBinding.tvPremium.setOnClickListener(this)
        viewBinding.tvCompanyModify.setOnClickListener(this)
        viewBinding.tvInsuranceModify.setOnClickListener(this)
        viewBinding.tvGxrModify.setOnClickListener(this)
        viewBinding.tvCarInfoModify.setOnClickListener(this)
        viewBinding.tvTeyueModify.setOnClickListener(this)
        viewBinding.moveView.setOnClickListener(this)
        viewBinding.tvCliamModify.setOnClickListener(this)
        viewBinding.tvNoninsModify.setOnClickListener(this)
        viewBinding.tvBiModify.setOnClickListener(this)
        viewBinding.tvNsrNum.setOnClickListener(this)
        viewBinding.tvBaoDanHaoRefresh.setOnClickListener(this)
        viewBinding.lvSpecial.setOnItemClickListener { _, _, position: Int, _ ->
            val intent1 = Intent(this, SpecialDetailActivity::class.java)
            intent1.putExtra("specialSource", "fix")
            // The clicked row position is used as an index into orderDetails.agreements, so the
            // list must be filled from that same list in the same order.
            intent1.putExtra("agreementSafe", orderDetails!!.agreements[position])
            startActivity(intent1)
        }
    }

    fun onIdentityCollectResult(res: IdentityCollectResponse) {
        handleIdentityCollectResult(res)
    }

    fun onIdentityCollectError(e: ApiException) {
        // On this error, as on the failure branches of handleIdentityCollectResult, the dialog's
        // code input is re-initialised before the toast is shown.
        paySafeCheckDialog?.initCodeAuth()
        T.showToast(e)
    }

    fun onPremiumDiscountSelected(dialogYh: DialogYh, num: String) {
        // The shown premium is compared with the "¥" removed, so "¥1200" matches a selected "1200"
        // and nothing changes; the dialog is dismissed either way.
        if (viewBinding.tvPremium.text.toString().replace("¥", "") != num) {
            viewBinding.tvPremiumYh.visibility = View.VISIBLE
            val tvPremiumYh = viewBinding.tvPremiumYh
            tvPremiumYh.text = String.format("¥%s", num)
            viewBinding.tvPremium.setTextColor(UIUtils.getColor(com.example.common.R.color.carUseType_item_txt_first))
            viewBinding.tvPremium.typeface = Typeface.DEFAULT
            // 删除线 + 抗锯齿
            viewBinding.tvPremium.paint.flags = 17
            // The discounted amount is copied without the "¥" sign, so it can be pasted as a plain
            // number.
            val data = ClipData.newPlainText("text", num)
            manager.setPrimaryClip(data)
            T.showToast("金额（¥" + num + "）已自动复制")
        }
        dialogYh.dismiss()
    }

    fun showMoveViewOnDismiss(dialog: DialogInterface) {
        viewBinding.moveView.visibility = View.VISIBLE
    }

    fun showApiLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onDetailsResult(res: OrderDetailsResponse) {
        onDetailsLoaded(res)
    }

    /**
     * 发起支付请求
     */
    private fun payOrder(name: String, phone: String) {
        // orderDetails must be loaded before paying, or the !! throws. The token is read fresh
        // from SpUtils on every call.
        viewModel.pay(SpUtils.getInstance().token,
                orderDetails!!.order,
                "204",
                orderDetails!!.payPremium,
                name,
                phone)
    }

    fun showDetailsLoading(loading: Boolean) {
        setLoadingDialogVisible(loading)
    }

    fun onRevokeResult(res: APIResponse) {
        showRevokeResult(res)
    }

    fun onPreVerifyScreenshotClick(v: View) {
        // The dialog comes from the clicked view's tag. The screenshot is saved before dismiss,
        // while the dialog is still on screen.
        val dialog = v.tag as Dialog
        savePreVerifyScreenshot(dialog)
        dialog.dismiss()
    }

    private fun handleSignResult(body: APIResponse) {
        // After a successful signature the countdown starts, matching the 60-second wait stated in
        // the toast.
        if (body.isSuccess) {
            T.showToast("请确认电子签名成功并等待60秒后申请支付")
            payCountDownTimer.start()
        } else {
            T.showToast(body.desc)
        }
    }

    private fun handleImageUploadResult(result: FileUploadMoldResponse) {
        // A null or empty image list is treated like a failure and only shows result.desc.
        if (result.isSuccess && result.images != null
                && result.images.size > 0) {
            val list = ArrayList<AllClassifyBean>()
            for (bean in result.images) {
                val allClassifyBean = AllClassifyBean()
                allClassifyBean.majorCode = bean.code
                allClassifyBean.majorName = bean.name
                // Branches are assigned only when child nodes exist. Otherwise the bean keeps its
                // default branches.
                if (bean.childNodes != null && !bean.childNodes.isEmpty()) {
                    val branches: MutableList<SmallClassifyBean?> = ArrayList<SmallClassifyBean?>()
                    for (branch in bean.childNodes) {
                        val smallClassifyBean = SmallClassifyBean()
                        smallClassifyBean.branchCode = branch.code
                        smallClassifyBean.branchName = branch.name
                        branches.add(smallClassifyBean)
                    }
                    allClassifyBean.branches = branches
                }
                list.add(allClassifyBean)
            }

            // Type 1 sends the categories to InfoCollectionActivity as a separate extra. Any other
            // value overwrites orderDetails.images and passes the whole order on.
            if (fileUploadType == 1) {
                val intent = Intent(this, InfoCollectionActivity::class.java)
                intent.putParcelableArrayListExtra(Contacts.uploadList, list)
                intent.putExtra(Contacts.order, orderDetails!!.order)
                intent.putExtra(Contacts.companyCode, orderDetails!!.companyCode)
                intent.putExtra(Contacts.licenseIntent, orderDetails!!.licenseNo)
                intent.putExtra(Contacts.carKindCodeIntent, orderDetails!!.carKindCode)
                intent.putExtra(Contacts.intentIsNew, orderDetails!!.isNew)
                intent.putExtra(Contacts.intentVin, orderDetails!!.vin)
                startActivity(intent)
            } else {
                orderDetails!!.images = list
                IntentUtil.jumpImageUploadActivity(this, orderDetails)
            }
        } else
            T.showToast(result.desc)
    }

    private fun handleCollectionResult(result: APIResponse) {
        if (result.isSuccess) {
            // The pay check is requested before the flag is cleared and the event is posted. The
            // observer below sets the same flag again, which does no harm.
            requestPayCheck()
            orderDetails!!.isIdentityCollect = 0
            LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java).post(RefreshEvent("COLLECTION"))
        } else {
            // The loading dialog is hidden only on this failure path. Success leaves it as it is.
            setLoadingDialogVisible(false)
            DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", if (TextUtils.isEmpty(result.desc)) "" else result.desc, "确认") { view ->
                val dialog1 = view.tag as Dialog
                dialog1.dismiss()
            }
        }
    }

    private fun handleIdentityCollectResult(result: IdentityCollectResponse) {
        if (result.isSuccess) {
            T.showToast("验证码发送成功")
            paySafeCheckDialog?.let {
                // The expiry date is stored on the dialog only for the "pay" type, but the event
                // is posted for any type. With no dialog open, nothing is posted.
                if (it.type == "pay") {
                    it.verificationExpiryDate = result.getVerificationExpiryDate()
                }
                LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java)
                        .post(RefreshEvent("EXPIRYDATE", result.getVerificationExpiryDate()))
            }
        } else if (result.code == "NOT_NEED_VERIFICATION") {
            paySafeCheckDialog?.dismiss()
            LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java).post(RefreshEvent("COLLECTION"))
            DialogTool.createTwoButErrorStyleTwo(this, 4, "提示", false, this@OrderDetailActivity.getString(com.example.common.R.string.ndentycollection_tip), GravityCompat.START, com.example.common.R.color.c_333333, "确定", "立即支付", { view ->
                val dialog1 = view.tag as Dialog
                dialog1.dismiss()
            }) { v2 ->
                requestPayCheck()
                (v2.tag as Dialog).dismiss()
            }
        } else if (result.getCode() == "SYSTEM_ERROR") {
            T.showToast("验证码发送失败，请重新获取")
            paySafeCheckDialog?.initCodeAuth()
        } else {
            DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", if (TextUtils.isEmpty(result.desc)) "" else result.desc, "确认") { view ->
                val dialog1 = view.tag as Dialog
                dialog1.dismiss()
            }
            paySafeCheckDialog?.initCodeAuth()
        }
    }


    private fun observeCollectionEvents() {
        // This observer is tied to the activity lifecycle and also gets the events this activity
        // posts itself. orderDetails must already be loaded, or the !! throws.
        LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java).observe(this) {
            if (it.type == "COLLECTION")
                orderDetails!!.isIdentityCollect = 0
            if (it.type == "EXPIRYDATE")
                orderDetails!!.verificationExpiryDate = it.verificationExpiryDate
        }
    }

    fun onSchemeListResult(res: SchemeListResponse) {
        handleSchemeList(res)
    }


    /**
     * These handlers only show a toast and touch no activity state, which is why they can be
     * static.
     */
    companion object {
        @JvmStatic
        fun showShareTextError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun showResponseError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun showPreVerifyError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun dismissTagDialog(v: View) {
            (v.tag as Dialog).dismiss()
        }

        @JvmStatic
        fun showApiError(exception: ApiException) {
            T.showToast(exception)
        }

        @JvmStatic
        fun showDetailsError(exception: ApiException) {
            T.showToast(exception)
        }
    }
}
