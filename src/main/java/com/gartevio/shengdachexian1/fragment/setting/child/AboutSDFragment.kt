/*
 * Shows a static company-info page reached from AboutFragment. Its only behavior is sizing the
 * status-bar spacer and going back when the title bar's left side is clicked. initView registers
 * the listener and adjusts the spacer, and onClick handles only rl_back by calling fallbackStack.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.example.common.utils.StatusBarUtil
import com.example.insurance.R
import com.example.insurance.databinding.ActivitySyAboutsdBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.vm.BaseRxjavaResponseViewModel

class AboutSDFragment : BaseMvvmFragment<ActivitySyAboutsdBinding, BaseRxjavaResponseViewModel>(),
    View.OnClickListener {
    public override fun createViewModel(): BaseRxjavaResponseViewModel {
        return ViewModelProvider(this).get(
            BaseRxjavaResponseViewModel::class.java
        )
    }

    public override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleSyAboutSd.setOnLeftClickListener(this)
        adjustStatusBarHeight()
    }

    public override fun addLiveDataObserver() {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ActivitySyAboutsdBinding {
        return ActivitySyAboutsdBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onClick(v: View) {
        // Any other id is ignored.
        if (v.id == R.id.rl_back) {
            fallbackStack()
        }
    }

    /**
     * 状态栏适配
     */
    private fun adjustStatusBarHeight() {
        val statusBarParams = viewBinding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        // Uses requireActivity() rather than a cached host, so it works under any activity but
        // throws if the fragment is detached; the spacer height equals the status bar height.
        statusBarParams.height = StatusBarUtil.getStatusBarHeight(requireActivity())
        viewBinding.tvStatusBar.layoutParams = statusBarParams
    }
}
