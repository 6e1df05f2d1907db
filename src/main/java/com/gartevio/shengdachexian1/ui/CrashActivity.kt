/*
 * Screen shown by CustomActivityOnCrash after an uncaught crash. It reads the crash config from
 * the launching intent and lets the user restart the app with it through a single button. It uses
 * the shared base view model and observes no data.
 */
package com.gartevio.shengdachexian1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.example.common.utils.SafeClickListener
import com.example.common.utils.StatusBarUtil
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.gartevio.shengdachexian1.databinding.ActivityCrashBinding

class CrashActivity : BaseMvvmActivity<ActivityCrashBinding, BaseRxjavaResponseViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        val config: CaocConfig? = CustomActivityOnCrash.getConfigFromIntent(intent)

        if (config == null) {
            // No crash config in the intent, nothing to restart with
            finish()
            return
        }

        viewBinding.restartButton.setOnClickListener(object : SafeClickListener() {
            override fun safeClick(v: View) {
                // Passes the config read from the intent, so the restart follows the crash
                // settings it carries.
                CustomActivityOnCrash.restartApplication(this@CrashActivity, config)
            }
        })

    }

    override fun addLiveDataObserver() {

    }


    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCrashBinding {
        return ActivityCrashBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseRxjavaResponseViewModel {
        return ViewModelProvider(this).get(BaseRxjavaResponseViewModel::class.java)
    }

    override fun setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }
    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, on top of the transparent status bar set in
        // setTranslucentStatus.
        StatusBarUtil.darkMode(this, true);

    }

}
