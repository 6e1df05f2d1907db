package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.CountrySelectorActivity
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.vm.OrderViewModel

// This file shows one part of the class CustomerInfoNormalActivity. This part covers the
// policyholder-only check, opening the country selector, and passing on the customer types
// of the policyholder and the insured. It uses this member declared in other parts:
//   fun updateBusinessVisibility(role: String, customerType: String)
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>()
    , View.OnClickListener, DialogSelect.SelectDialogListener{
    lateinit var countrySelectLauncher: ActivityResultLauncher<Intent>

    //是否只有投保人信息
    fun isPolicyholderOnlyFilled(): Boolean {
        val tag = viewBinding.tvTouSameWithDriver.text.toString() == "同车主"//判断投保人是否同车主

        val driverName = TextUtils.isEmpty(viewBinding.edDriverName.text.toString())
        val driverCardId = TextUtils.isEmpty(viewBinding.edCardId.text.toString())
        val policyHolderName = !TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString())
        val policyHolderCardId = !TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString())

        // True only when the label reads "同车主", both driver fields are empty and both policyholder
        // fields are filled; one non-empty driver field makes it false.
        return tag && driverName && driverCardId && policyHolderName && policyHolderCardId
    }

    fun openCountrySelector(){
        // The result comes back through countrySelectLauncher, which must be assigned before this
        // runs, or the lateinit access throws.
        countrySelectLauncher.launch(Intent(this, CountrySelectorActivity::class.java))
    }

    // role "2" is the policyholder, role "3" the insured
    fun applyInsuredTypes(){
        val isSameInsured = viewBinding.tvTouSameWithDriver.text.toString() == "同车主"
        
        if(isSameInsured){
            updateBusinessVisibility("2", viewBinding.tvDriverType.text.toString())
            // Any label other than "不同", including "同投保人", takes the driver type here, because the
            // policyholder is already the driver in this branch.
            if(viewBinding.tvBeiSameWithDriver.text.toString() != "不同"){
                updateBusinessVisibility("3",viewBinding.tvDriverType.text.toString())
            }else{
                updateBusinessVisibility("3",viewBinding.tvBeibaorenType.text.toString())
            }
        }else{
            updateBusinessVisibility("2", viewBinding.tvToubaorenType.text.toString())
            if(viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人"){
                updateBusinessVisibility("3",viewBinding.tvToubaorenType.text.toString())
            }else if(viewBinding.tvBeiSameWithDriver.text.toString() == "同车主"){
                updateBusinessVisibility("3",viewBinding.tvDriverType.text.toString())
            }else{
                updateBusinessVisibility("3",viewBinding.tvBeibaorenType.text.toString())
            }
        }
    }
}
