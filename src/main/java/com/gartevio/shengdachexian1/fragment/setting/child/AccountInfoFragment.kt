/*
 * Fills the account-info screen once from values stored in SpUtils, with no ViewModel data or
 * observers. initView picks which rows to show by user type and substitutes defaults for a missing
 * city or sales phone. It then colors the verification status and binds the back action and
 * tap-to-dial on the sales phone row. Nothing refreshes afterwards, so changes in SpUtils appear
 * only when the view is recreated.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.CallPhoneUtil
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentShopinfoBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils

class AccountInfoFragment : BaseMvvmFragment<FragmentShopinfoBinding, BaseRxjavaResponseViewModel>(),
    View.OnClickListener {
    public override fun createViewModel(): BaseRxjavaResponseViewModel {
        return ViewModelProvider(this).get(
            BaseRxjavaResponseViewModel::class.java
        )
    }

    public override fun initView(savedInstanceState: Bundle?) {
        // uType 1, 2 or 5 shows the shop name and labels the second row as the store address; any
        // other type hides both rows.
        if (SpUtils.getInstance().uType == 1 || SpUtils.getInstance()
                .uType == 2 || SpUtils.getInstance().uType == 5
        ) {
            viewBinding.llShopName.visibility = View.VISIBLE
            viewBinding.tvShopName.text = SpUtils.getInstance().nick
            viewBinding.tvCardOrAdressTip.text = "门店地址"
            viewBinding.tvCardOrAdress.text = SpUtils.getInstance().address
        } else {
            viewBinding.llShopName.visibility = View.GONE
            viewBinding.llCardOrAdress.visibility = View.GONE
        }
        viewBinding.tvName.text = SpUtils.getInstance().boss
        viewBinding.tvMobilePhone.text =
            if (SpUtils.getInstance().user == null) "" else SpUtils.getInstance().user
        // When CityAndLogoUtils.getCity maps the stored city to null or empty, the text falls back
        // to 上海市.
        viewBinding.tvCity.text =
            if (TextUtils.isEmpty(CityAndLogoUtils.getCity(SpUtils.getInstance().city))
                ) "上海市" else CityAndLogoUtils.getCity(
                SpUtils.getInstance().city
            )
        viewBinding.tvUseType.text = CityAndLogoUtils.getUType(SpUtils.getInstance().uType)
        // The trim drops leading and trailing spaces and control characters, so a value of "  "
        // becomes empty and the call_phone string resource is shown instead.
        viewBinding.tvAutoCall.text =
            if (TextUtils.isEmpty(SpUtils.getInstance().salePhoneNo.trim { it <= ' ' })
            ) UIUtils.getString(com.example.common.R.string.call_phone) else SpUtils.getInstance().salePhoneNo.trim { it <= ' ' }

        // Status 0, 5 and 4 show red labels; every other value, including unknown ones, shows 正常
        // in blue.
        when (SpUtils.getInstance().verifyStatus) {
            0 -> {
                viewBinding.tvVerityAccount.text = "未审核"
                viewBinding.tvVerityAccount.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FF0000))
            }

            5 -> {
                viewBinding.tvVerityAccount.text = "权限受限"
                viewBinding.tvVerityAccount.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FF0000))
            }

            4 -> {
                viewBinding.tvVerityAccount.text = "停用"
                viewBinding.tvVerityAccount.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FF0000))
            }

            else -> {
                viewBinding.tvVerityAccount.text = "正常"
                viewBinding.tvVerityAccount.setTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC))
            }
        }
        bindListeners()
    }

    public override fun addLiveDataObserver() {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentShopinfoBinding {
        return FragmentShopinfoBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rl_back) {
            fallbackStack()
        }
    }

    private fun bindListeners() {
        viewBinding.shopInfoTitle.setOnLeftClickListener(this)
        viewBinding.tvAutoCall.setOnClickListener { v -> dialAutoCall(v) }
    }

    private fun dialAutoCall(v: View) {
        // Dials whatever tvAutoCall displays, so with no stored sales phone it dials the
        // call_phone resource text.
        CallPhoneUtil.dialPhone(
            requireActivity(),
            viewBinding.tvAutoCall.text.toString()
        )
    }

    /**
     * Keeps linked text in color c_3D95FC but turns off the underline that UnderlineSpan would
     * draw.
     */
    inner class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC))
            ds.setUnderlineText(false)
        }
    }
}
