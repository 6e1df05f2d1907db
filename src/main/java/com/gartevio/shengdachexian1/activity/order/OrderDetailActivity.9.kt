package com.gartevio.shengdachexian1.activity.order

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.response.APIResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SchemeListResponse
import com.gartevio.shengdachexian1.dialog.DialogShowFl
import com.gartevio.shengdachexian1.dialog.DialogYh
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Order detail screen. It expands and collapses sections, opens the discount and premium dialogs,
 * and sends requote, scheme list and share requests through OrderViewModel.
 */
class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(),
    View.OnClickListener {
    /**
     * One field is shared by every toggle; it is replaced on each tap and holds only the last
     * arrow drawn.
     */
    var arrowDrawable //箭头图片
            : Drawable? = null
    var orderDetails: OrderDetailsResponse? = null //订单详情

    /**
     * 是否允许修改费率折扣
     */
    var isCanModifyDiscount = false
    /**
     * Stays 0 until shareOrderText records a type.
     */
    var fileUploadType = 0
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (id == R.id.tv_noninsModify) {
            // Only GONE counts as collapsed; a panel left INVISIBLE is treated as expanded and
            // gets hidden on tap.
            if ((viewBinding as ActivityOrderDetailBinding?)!!.ryNonins.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.ryNonins.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
                // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are
                // set to the intrinsic minimum size first. Every arrow toggle in this method
                // relies on this step.
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvNoninsModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvNoninsModify.text = "收起"
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.ryNonins.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvNoninsModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvNoninsModify.text = "展开"
            }
        } else if (id == R.id.tv_teyueModify) {
            if ((viewBinding as ActivityOrderDetailBinding?)!!.lvSpecial.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.lvSpecial.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvTeyueModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvTeyueModify.text = "收起"
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.lvSpecial.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvTeyueModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvTeyueModify.text = "展开"
            }
        } else if (id == R.id.tv_biModify) {
            // Expanding the item list hides tvInsuranceInfo and collapsing shows it, so the two
            // views are always in opposite states after a tap.
            if ((viewBinding as ActivityOrderDetailBinding?)!!.ryInsuranceItem.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.ryInsuranceItem.visibility =
                    View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvBiModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvBiModify.text = "收起"
                (viewBinding as ActivityOrderDetailBinding?)!!.tvInsuranceInfo.visibility =
                    View.GONE
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.ryInsuranceItem.visibility =
                    View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvBiModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvBiModify.text = "展开"
                (viewBinding as ActivityOrderDetailBinding?)!!.tvInsuranceInfo.visibility =
                    View.VISIBLE
            }
        } else if (id == R.id.tv_cliamModify) {
            // This toggle reads the label text, not a view's visibility. The label must stay
            // exactly "展开" or "收起", or taps keep taking the collapse branch.
            if ((viewBinding as ActivityOrderDetailBinding?)!!.tvCliamModify.text
                    .toString() == "展开"
            ) {
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvCliamModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvCliamModify.text = "收起"
                // BI and CI lines are shown only when they already hold text, so an empty one
                // stays hidden when expanded.
                if (!TextUtils.isEmpty(
                        (viewBinding as ActivityOrderDetailBinding?)!!.tvBiInfo.text.toString()
                    )
                ) {
                    (viewBinding as ActivityOrderDetailBinding?)!!.tvBiInfo.visibility =
                        View.VISIBLE
                }
                if (!TextUtils.isEmpty(
                        (viewBinding as ActivityOrderDetailBinding?)!!.tvCiInfo.text.toString()
                    )
                ) {
                    (viewBinding as ActivityOrderDetailBinding?)!!.tvCiInfo.visibility = View.VISIBLE
                }
            } else {
                arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_down)
                arrowDrawable!!.setBounds(
                    0,
                    0,
                    arrowDrawable!!.minimumWidth,
                    arrowDrawable!!.minimumHeight
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvCliamModify.setCompoundDrawables(
                    null,
                    null,
                    arrowDrawable,
                    null
                )
                (viewBinding as ActivityOrderDetailBinding?)!!.tvCliamModify.text = "展开"
                // The same emptiness check on collapse leaves an empty line untouched rather than
                // hiding it again.
                if (!TextUtils.isEmpty(
                        (viewBinding as ActivityOrderDetailBinding?)!!.tvBiInfo.text.toString()
                    )
                ) {
                    (viewBinding as ActivityOrderDetailBinding?)!!.tvBiInfo.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(
                        (viewBinding as ActivityOrderDetailBinding?)!!.tvCiInfo.text.toString()
                    )
                ) {
                    (viewBinding as ActivityOrderDetailBinding?)!!.tvCiInfo.visibility = View.GONE
                }
            }
        } else if (id == R.id.tv_tbrName) {
            // These four toggles swap only the arrow and never change the label text, unlike the
            // sections above.
            if ((viewBinding as ActivityOrderDetailBinding?)!!.llTbrInfo.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.llTbrInfo.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.llTbrInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            (viewBinding as ActivityOrderDetailBinding?)!!.tvTbrName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.tv_driverName) {
            if ((viewBinding as ActivityOrderDetailBinding?)!!.llDriverInfo.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.llDriverInfo.visibility =
                    View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.llDriverInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            (viewBinding as ActivityOrderDetailBinding?)!!.tvDriverName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.tv_bbrName) {
            if ((viewBinding as ActivityOrderDetailBinding?)!!.llBbrInfo.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.llBbrInfo.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.llBbrInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            (viewBinding as ActivityOrderDetailBinding?)!!.tvBbrName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.tv_nsrName) {
            if ((viewBinding as ActivityOrderDetailBinding?)!!.llFpInfo.visibility == View.GONE) {
                (viewBinding as ActivityOrderDetailBinding?)!!.llFpInfo.visibility = View.VISIBLE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or)
            } else {
                (viewBinding as ActivityOrderDetailBinding?)!!.llFpInfo.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
            }
            arrowDrawable!!.setBounds(
                0,
                0,
                arrowDrawable!!.minimumWidth,
                arrowDrawable!!.minimumHeight
            )
            (viewBinding as ActivityOrderDetailBinding?)!!.tvNsrName.setCompoundDrawables(
                null,
                null,
                arrowDrawable,
                null
            )
        } else if (id == R.id.ll_feilv) {
            // isCanModifyDiscount is handed to the dialog as it stands at tap time; later changes
            // do not reach a dialog already shown.
            DialogShowFl(this, orderDetails, isCanModifyDiscount).apply {
                setFlClickListener(object : DialogShowFl.FlClickListener {
                    override fun defaultClick() {
                        // The default choice writes 0.0 into preDiscount, replacing any earlier
                        // value, before requoting.
                        orderDetails!!.preDiscount = 0.0
                        startRequote()
                    }

                    override fun quote(data: String) {
                        orderDetails!!.preDiscount = data.toDouble()
                        startRequote()
                    }
                })
            }.show()
        } else if (id == R.id.move_view) {
            // All values come from orderDetails with !!, so a tap before the details are set
            // throws.
            val premium: Double = orderDetails!!.biPremium
            val ciPremium: Double = orderDetails!!.ciPremium
            val noninsPremium: Double = orderDetails!!.noninsPremium
            val totalPremium: Double = orderDetails!!.premium
            // Non-insurance premium is shown only when nonins is non-null and has at least one
            // entry.
            val isShowNonins =
                !(orderDetails!!.nonins == null || orderDetails!!
                    .nonins.isEmpty())
            val type: Int = orderDetails!!.type
            val dialogYh = DialogYh(
                this,
                premium, ciPremium, noninsPremium,
                totalPremium,
                isShowNonins,
                type
            )
            dialogYh.setOnTanChongListener { num -> onPremiumCopied(this, dialogYh, num) }
            // move_view is hidden once the dialog is up, and the dismiss listener is attached
            // after show().
            dialogYh.show()
            (viewBinding as ActivityOrderDetailBinding?)!!.moveView.visibility = View.INVISIBLE

            //监听dialog关闭事件
            dialogYh.setOnDismissListener { dialog -> onPremiumDialogDismiss(this, dialog) }
        } else if (id == R.id.tv_companyModify) {
            // The double-click guard is keyed by this view id, so each button is throttled on its
            // own.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_companyModify)) {
                openSelectCompanyPage()
            }
        } else if (id == R.id.tv_InsuranceModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_InsuranceModify)) {
                openSelectInsurancePage()
            }
        } else if (id == R.id.tv_gxrModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_gxrModify)) {
                startCustomerInfo()
            }
        } else if (id == R.id.tv_carInfoModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_carInfoModify)) {
                openCarInfoPage()
            }
        } else if (id == R.id.tv_baoDanHaoRefresh) {
            requestUpdateNonStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled after super.onDestroy so it stops ticking once the activity is
        // destroyed.
        payCountDownTimer.cancel()
    }

    /**
     * The loading dialog is opened only when loading is true. orderDetails must be set, or the !!
     * calls throw.
     */
    fun requestSchemeList(loading: Boolean) {
        if (loading) {
            setLoadingDialogVisible(true)
        }
        viewModel.schemeList(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            orderDetails!!.companyCode,
            orderDetails!!.stepCode,
            orderDetails!!.remark
        )
    }

    /**
     * 显示分享按钮并绑定点击事件
     */
    fun setupShareButton() {
        (viewBinding as ActivityOrderDetailBinding?)!!.orderDetailTitle.rightImageView.setImageResource(
            R.mipmap.share_wh
        )
        (viewBinding as ActivityOrderDetailBinding?)!!.orderDetailTitle.setOnRightDrableClickListener { view ->
            onShareOrderClick(this, view)
        }
    }

    /**
     * 处理撤销核保的返回结果
     */
    fun showRevokeResult(res: APIResponse) {
        // On success, the only way on is the dialog's confirm button, which leads to
        // navigateHomeAndFinish. On failure, only the server's desc is shown in a toast.
        if (res.isSuccess()) {
            DialogTool.createOneBtnErrorStyleOne(
                this, 2,
                "hint",
                "尊敬的客户您的核保撤销已成功，请返回订单列表页查看",
                "确认"
            ) { view: View? ->
                navigateHomeAndFinish(this, view)
            }
        } else {
            T.showToast(res.desc)
        }
    }


    /**
     * 处理方案列表的返回结果
     */
    fun handleSchemeList(res: SchemeListResponse) {
        // A failed response still opens the remark dialog, passing null instead of schemes.
        if (res.isSuccess()) {
            showRemarkDialog(res.schemes)
        } else {
            showRemarkDialog(null)
        }
    }

    /**
     * 记录类型并请求分享文本
     */
    fun shareOrderText(fileUploadType: Int) {
        // The type is recorded before shareText is requested, so it is already set when the
        // request runs.
        this.fileUploadType = fileUploadType
        viewModel.shareText(orderDetails!!.order)
    }

}
