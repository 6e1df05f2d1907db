/*
 * Onboarding screen that shows four image pages and leads to login. initView builds the page list
 * and hands it to an inner adapter. The adapter binds each page's four images and enables the
 * bottom image only on the last page. Clicking that image marks the guide as seen and opens
 * LoginActivity.
 */
package com.gartevio.shengdachexian1.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.StatusBarUtil
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.base.adapter.BaseHolder
import com.example.mvvm.base.adapter.BaseViewBindingAdapter
import com.example.mvvm.dao.GuideBean
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.gartevio.shengdachexian1.databinding.ActivityGuideBinding
import com.gartevio.shengdachexian1.databinding.LayoutGuideItemBinding

class GuideActivity : BaseMvvmActivity<ActivityGuideBinding, BaseRxjavaResponseViewModel>() {
    private val guides :MutableList<GuideBean> =ArrayList()
    override fun initView(savedInstanceState: Bundle?) {
        // Cleared first so a repeated initView does not append the four pages again.
        guides.clear()
        // Pages appear in the order they are added, four in all, so index 3 is the last page.
        guides.add(GuideBean(com.example.insurance.R.mipmap.shanping4,
            com.example.insurance.R.mipmap.di4,
            com.example.insurance.R.mipmap.sj4,
            com.example.insurance.R.mipmap.dian1
        ))
        guides.add(GuideBean(com.example.insurance.R.mipmap.shanping1,
            com.example.insurance.R.mipmap.di1,
            com.example.insurance.R.mipmap.sj1,
            com.example.insurance.R.mipmap.dian2
        ))
        guides.add(GuideBean(com.example.insurance.R.mipmap.shanping2,
            com.example.insurance.R.mipmap.di2,
            com.example.insurance.R.mipmap.sj2,
            com.example.insurance.R.mipmap.dian3
        ))
        guides.add(GuideBean(com.example.insurance.R.mipmap.shanping3,
            com.example.insurance.R.mipmap.di3,
            com.example.insurance.R.mipmap.sj3,
            com.example.insurance.R.mipmap.dian4
        ))
        viewBinding.vpGuide.setAdapter(GuideAdapter(guides))
    }




    override fun addLiveDataObserver() {
    }


    fun finishToLogin() {
        // Marks the guide as seen in SpUtils; finish then drops this screen, so Back from login
        // does not return to it.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyGuide, true)
        startActivity(Intent(this,LoginActivity::class.java))
        finish()
    }
    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseRxjavaResponseViewModel {
        return ViewModelProvider(this).get(BaseRxjavaResponseViewModel::class.java)
    }

    override fun setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    inner class GuideAdapter(data: MutableList<GuideBean>) :
        BaseViewBindingAdapter<GuideBean, LayoutGuideItemBinding>(
            data
        ) {



        override fun onBindingView(
            layoutInflater: LayoutInflater, viewGroup: ViewGroup
        ): LayoutGuideItemBinding {
            // Inflated against the parent for layout params, but not attached to it.
            return LayoutGuideItemBinding.inflate(layoutInflater,viewGroup,false)
        }

        /**
         * Binds bg to ivBg, center to ivSj, top to ivTop and bottom to ivBottom. The check i ==
         * data.size - 1 enables ivBottom only on the last page; with four pages, only i = 3 is
         * enabled. The click listener is set on every page, but a disabled view does not fire it,
         * so only the last page reaches finishToLogin.
         */
        override fun onBindingData(holder: BaseHolder<LayoutGuideItemBinding>, guideBean: GuideBean, i: Int) {
            (holder.viewBinding as LayoutGuideItemBinding).ivBg.setImageResource(guideBean.bg)
            (holder.viewBinding as LayoutGuideItemBinding).ivSj.setImageResource(guideBean.center)
            (holder.viewBinding as LayoutGuideItemBinding).ivTop.setImageResource(guideBean.top)
            (holder.viewBinding as LayoutGuideItemBinding).ivBottom.setImageResource(guideBean.bottom)
            (holder.viewBinding as LayoutGuideItemBinding).ivBottom.isEnabled = i == data.size - 1
            (holder.viewBinding as LayoutGuideItemBinding).ivBottom.setOnClickListener {
                // Calls the outer activity, which is reachable because GuideAdapter is an inner
                // class.
                finishToLogin()
            }
        }
    }

}
