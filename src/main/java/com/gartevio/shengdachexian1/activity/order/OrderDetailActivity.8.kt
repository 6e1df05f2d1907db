package com.gartevio.shengdachexian1.activity.order

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.NumberUtil
import com.example.common.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityOrderDetailBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.adapter.BaoDanHaoItemAdapter
import com.gartevio.shengdachexian1.adapter.OrderDetailNoninsAdapter
import com.gartevio.shengdachexian1.adapter.OrderDetailSpecialInsuranceAdapter
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Locale
import java.util.Optional

/**
 * Detail screen for one order. bindOrderDetail fills every section from orderDetails, which must
 * be set before it is called.
 */
class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(), View.OnClickListener {

    @JvmField
    var orderDetails: OrderDetailsResponse? = null
    /**
     * Each section below overwrites this field, so after binding it holds only the last arrow
     * assigned.
     */
    @JvmField
    var arrowDrawable: Drawable? = null
    @JvmField
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null

    /**
     * Every field read uses !!, so a null orderDetails throws NullPointerException before any view
     * is touched.
     */
    fun bindOrderDetail() {
        CityAndLogoUtils.setBxLogo(orderDetails!!.companyCode, orderDetails!!.companyLogo, viewBinding.ivBxLogo)
        viewBinding.tvBxName.text = if (TextUtils.isEmpty(orderDetails!!.company)) "" else orderDetails!!.company
        viewBinding.tvAgencyName.text = if (TextUtils.isEmpty(orderDetails!!.agencyName)) "暂无" else orderDetails!!.agencyName
        // A premium of exactly 0.0 means no quote yet, so it is never shown as a zero amount.
        if (orderDetails!!.getPremium() == 0.0) {
            viewBinding.tvPremium.text = "暂无报价"
        } else {
            viewBinding.tvPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.getPremium())
        }
        // Produces "biType，跟单费用：x", "biType" alone, or "跟单费用：x" without the leading comma when
        // biType is empty. If both are empty the row is hidden.
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(orderDetails!!.biType)) {
            stringBuilder.append(orderDetails!!.biType)
            if (!TextUtils.isEmpty(orderDetails!!.biSxfShow)) {
                stringBuilder.append("，跟单费用：")
                stringBuilder.append(orderDetails!!.biSxfShow)
            }
        } else {
            if (!TextUtils.isEmpty(orderDetails!!.biSxfShow)) {
                stringBuilder.append("跟单费用：")
                stringBuilder.append(orderDetails!!.biSxfShow)
            }
        }
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            viewBinding.tvBType.visibility = View.GONE
        } else {
            viewBinding.tvBType.text = stringBuilder.toString()
            viewBinding.tvBType.visibility = View.VISIBLE
        }

        //车辆信息
        if (!TextUtils.isEmpty(orderDetails!!.repairName)) {
            viewBinding.llRepairName.visibility = View.VISIBLE
            viewBinding.tvRepairName.text = orderDetails!!.repairName
        } else {
            viewBinding.llRepairName.visibility = View.GONE
        }

        // The stored title replaces the layout labels only when non-empty; otherwise the layout
        // text stays.
        if (!TextUtils.isEmpty(SpUtils.getInstance().nonTitle)) {
            viewBinding.tvNinHint.text = SpUtils.getInstance().nonTitle
            viewBinding.tvNonInsuranceText.text = SpUtils.getInstance().nonTitle
        }
        viewBinding.tvBrandName.text = if (TextUtils.isEmpty(orderDetails!!.branName)) "" else orderDetails!!.branName
        viewBinding.tvExhaustScale.setText(String.format("%sL", orderDetails!!.exhaustScale))
        // %d needs vehicleSeat to be an integer type, or String.format throws. The fixed locale
        // keeps the output the same on every device.
        viewBinding.tvSeatNum.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d座", orderDetails!!.vehicleSeat))
        // trim { it <= ' ' } strips spaces and control characters from both ends, like Java's
        // String.trim.
        viewBinding.tvVin.setText(if (TextUtils.isEmpty(orderDetails!!.vin)) "" else UIUtils.getDisplayStr(orderDetails!!.vin.trim { it <= ' ' }, 0, 8, 10))
        viewBinding.tvEngine.setText(if (TextUtils.isEmpty(orderDetails!!.engine)) "" else UIUtils.getDisplayStr(orderDetails!!.engine.trim { it <= ' ' }, 4, 0, 2))
        viewBinding.tvCarUseType.text = if (TextUtils.isEmpty(orderDetails!!.carUsedType)) "" else CityAndLogoUtils.getUsedType(orderDetails!!.carUsedType.trim { it <= ' ' })
        viewBinding.tvEnrollDate.text = if (TextUtils.isEmpty(orderDetails!!.enrollDate)) "" else orderDetails!!.enrollDate
        if (TextUtils.isEmpty(orderDetails!!.transferDate)) {
            viewBinding.tvIsTransfer.text = "否"
            viewBinding.llTransferDate.visibility = View.GONE
        } else {
            viewBinding.tvIsTransfer.text = "是"
            viewBinding.llTransferDate.visibility = View.VISIBLE
            viewBinding.tvTransferDate.text = if (TextUtils.isEmpty(orderDetails!!.transferDate)) "" else orderDetails!!.transferDate
        }
        //1 仅交强险，2 仅商业险，3 交强险和商业险
        when (orderDetails!!.type) {
            1 -> {
                viewBinding.tvInsuranceInfo.visibility = View.GONE
                viewBinding.llBiInsurance.visibility = View.GONE
                viewBinding.tvBiTime.text = "未投保"
                // The CI period is written only when both start and end are present. The
                // instant-insurance case shows "即时生效" in place of the date range.
                if (!TextUtils.isEmpty(orderDetails!!.ciStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.ciEndTime)) {
                        viewBinding.tvCiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.ciStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.ciEndTime))

                    }
                }
                viewBinding.tvCiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.ciPremium)
                viewBinding.tvBiPremium.text = "-"

                // Only type 1 hides the rate row. Types 2 and 3 leave it as laid out.
                viewBinding.llFeilv.visibility = View.GONE
                if (orderDetails!!.isBuyTax == 0) {
                    viewBinding.tvIsTax.text = "未投保"
                    viewBinding.tvTaxPremium.text = "-"
                } else {
                    viewBinding.tvIsTax.text = "代收"
                    viewBinding.tvTaxPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.tax)
                }

            }
            2 -> {

                // With no compulsory insurance, tax is always shown as not bought, whatever
                // isBuyTax holds.
                viewBinding.tvCiTime.text = "未投保"
                viewBinding.tvIsTax.text = "未投保"
                //商业险
                viewBinding.llBiInsurance.visibility = View.VISIBLE
                viewBinding.tvInsuranceInfo.visibility = View.VISIBLE
                // The BI item list starts collapsed, so the label is "展开" with the down arrow. The
                // arrow and the label must change together.
                viewBinding.ryInsuranceItem.visibility = View.GONE
                // setCompoundDrawables uses the drawable's own bounds. Without setBounds, the
                // drawable has empty bounds and is not drawn.
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                viewBinding.tvBiModify.setCompoundDrawables(null, null, arrowDrawable, null)
                viewBinding.tvBiModify.text = "展开"
                if (!TextUtils.isEmpty(orderDetails!!.biStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.biEndTime)) {
                        viewBinding.tvBiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.biStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.biEndTime))
                    }
                }
                // Nested insurances are bound only when the list is non-empty, so a null or empty
                // list is never passed on.
                if (orderDetails!!.nestInsurances != null && orderDetails!!.nestInsurances.size > 0) {
                    bindNestInsurances(orderDetails)
                }
                viewBinding.tvCiPremium.text = "-"
                viewBinding.tvBiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.biPremium)
                viewBinding.tvTaxPremium.text = "-"
            }
            3 -> {
                //商业险
                viewBinding.llBiInsurance.visibility = View.VISIBLE
                viewBinding.tvInsuranceInfo.visibility = View.VISIBLE
                viewBinding.ryInsuranceItem.visibility = View.GONE
                arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                viewBinding.tvBiModify.setCompoundDrawables(null, null, arrowDrawable, null)
                viewBinding.tvBiModify.text = "展开"
                if (!TextUtils.isEmpty(orderDetails!!.biStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.biEndTime)) {
                        viewBinding.tvBiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.biStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.biEndTime))
                    }
                }
                if (orderDetails!!.nestInsurances != null && orderDetails!!.nestInsurances.size > 0) {
                    bindNestInsurances(orderDetails)
                }
                if (!TextUtils.isEmpty(orderDetails!!.ciStartTime)) {
                    if (!TextUtils.isEmpty(orderDetails!!.ciEndTime)) {
                        viewBinding.tvCiTime.text = if (isInstantInsuranceEditable()) "即时生效" else String.format("%s~%s", DateUtils.strToDateToChHHstr(orderDetails!!.ciStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.ciEndTime))
                    }
                }
                viewBinding.tvCiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.ciPremium)
                viewBinding.tvBiPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.biPremium)


                if (orderDetails!!.isBuyTax == 0) {
                    viewBinding.tvIsTax.text = "未投保"
                    viewBinding.tvTaxPremium.text = "-"
                } else {
                    viewBinding.tvIsTax.text = "代收"
                    viewBinding.tvTaxPremium.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.tax)
                }
            }
        }

        //非标自展示
        if (orderDetails!!.nonins != null && orderDetails!!.nonins.size > 0) {
            viewBinding.tvNoInsurance.text = NumberUtil.getMoneyTypeDouble(orderDetails!!.noninsPremium)
            viewBinding.llNonins.visibility = View.VISIBLE
            // Unlike the BI list, the non-insurance list starts expanded, so the label is "收起"
            // with the up arrow.
            arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
            arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
            viewBinding.tvNoninsModify.setCompoundDrawables(null, null, arrowDrawable, null)
            viewBinding.tvNoninsModify.text = "收起"
            val adapter = OrderDetailNoninsAdapter(orderDetails!!.nonins)
            viewBinding.ryNonins.adapter = adapter
        } else {
            viewBinding.tvNoInsurance.text = "-"
            viewBinding.llNonins.visibility = View.GONE
        }


        // This reads the llNonins visibility set just above. It must stay after that block, or the
        // period row follows stale visibility.
        if (orderDetails!!.newCarInstantInsurance == 1 && viewBinding.llNonins.visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(orderDetails!!.nonStartTime)) {
                if (!TextUtils.isEmpty(orderDetails!!.nonEndTime)) {
                    viewBinding.llNonTime.visibility = View.VISIBLE
                    viewBinding.tvNonInsuranceTime.text = String.format("%s~%s"
                        , DateUtils.strToDateToChHHstr(orderDetails!!.nonStartTime), DateUtils.strToDateToChHHstr(orderDetails!!.nonEndTime))
                } else {
                    viewBinding.llNonTime.visibility = View.GONE
                }
            } else {
                viewBinding.llNonTime.visibility = View.GONE
            }
        } else {
            viewBinding.llNonTime.visibility = View.GONE
        }


        // The special-terms toggle is set to expanded even when there are no agreements.
        arrowDrawable = UIUtils.getDrawable(R.mipmap.blue_up)
        arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
        viewBinding.tvTeyueModify.setCompoundDrawables(null, null, arrowDrawable, null)
        viewBinding.tvTeyueModify.text = "收起"


        //特约信息

        if (orderDetails!!.agreements != null && orderDetails!!.agreements.size > 0) {
            val adapter = OrderDetailSpecialInsuranceAdapter(this)
            viewBinding.lvSpecial.setAdapter(adapter)
            adapter.setAgreements(orderDetails!!.agreements)
        }

        bindUserInfo()

        //发票问题
        if (orderDetails!!.receiptInfo != null) {
            if (!TextUtils.isEmpty(orderDetails!!.receiptInfo.invoiceType)) {
                // Invoice type "0" hides the invoice section, as does a missing receiptInfo or an
                // empty type.
                if (!orderDetails!!.receiptInfo.invoiceType.equals("0")) {
                    viewBinding.llFp.visibility = View.VISIBLE
                    arrowDrawable = UIUtils.getDrawable(R.mipmap.xiala_or)
                    arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                    viewBinding.tvNsrName.setCompoundDrawables(null, null, arrowDrawable, null)
                    viewBinding.llFpInfo.visibility = View.GONE
                    viewBinding.tvNsrName.text = CityAndLogoUtils.getAllowInvoiceName(orderDetails!!.receiptInfo.invoiceTitleType)
                    viewBinding.tvNsrNum.text = CityAndLogoUtils.getInvoiceName(orderDetails!!.receiptInfo.invoiceType)
                    // For CCIC, the name and number set just above are overwritten, so these
                    // assignments must stay after them.
                    if (orderDetails!!.companyCode == "CCIC") {
                        if (orderDetails!!.receiptInfo.invoiceType == "1") {
                            // For invoice type "1", the name is that of the first user with role
                            // 2. A null user list counts as empty, and "" is shown when no user
                            // matches. Optional and stream need Android API 24 or later.
                            viewBinding.tvNsrName.text =
                                Optional.ofNullable(orderDetails!!.users).orElse(ArrayList())
                                    .stream()
                                    .filter { user -> user.role == 2 }
                                    .map { user -> user.name }
                                    .findFirst()
                                    .orElse("")
                        } else {
                            viewBinding.tvNsrName.text = orderDetails!!.receiptInfo.invoiceTitleName //纳税人名称
                        }
                        viewBinding.tvNsrNum.text = CityAndLogoUtils.getInvoiceNameCcic(orderDetails!!.receiptInfo.invoiceType)
                    }
                } else {
                    viewBinding.llFp.visibility = View.GONE
                }
            } else {
                viewBinding.llFp.visibility = View.GONE
            }
        } else {
            viewBinding.llFp.visibility = View.GONE
        }

        //投保单号
        if (buildPolicyItems().isNotEmpty()) {
            viewBinding.llTouBaoDanHao.visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(this)
            viewBinding.ryTouBaoDanHao.layoutManager = linearLayoutManager
            viewBinding.ryTouBaoDanHao.adapter = BaoDanHaoItemAdapter(buildPolicyItems())
        } else {
            viewBinding.llTouBaoDanHao.visibility = View.GONE
        }

        setupPolicyNoList()

        bindClaimInfo()
    }
}
