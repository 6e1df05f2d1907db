/*
 * Single host for several settings pages, choosing which one to show from a string type in the
 * intent. initView reads the type and adds the matching fragment into fl_container_setting. Only
 * the "yunying" page receives the optional position extra, which defaults to 0. An unrecognised
 * type adds nothing, leaving the container empty. The status-bar setup also reads the type, giving
 * the "about" page a transparent, edge-to-edge look.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.StatusBarUtil;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityUsercentersettingBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.fragment.setting.child.AboutFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.AccountInfoFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.ClaimHintFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.CompanyCodeFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.DetailedFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.SettingFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.YunYingFragment;
import com.gartevio.shengdachexian1.utils.StringUtils;

/**
 * 详细设置
 */
public class UserCenterSettingActivity extends BaseMvvmActivity<ActivityUsercentersettingBinding,BaseRxjavaResponseViewModel> {

    /**
     * Set in initView from the intent; setTranslucentStatus relies on it already holding the page
     * key.
     */
    public String type;

    @NonNull
    @Override
    public ActivityUsercentersettingBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityUsercentersettingBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if(getIntent() != null){
            type = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentType));
            int position = getIntent().getIntExtra(Contacts.intentPosition,0);
            // Each case adds one fragment and returns, so at most one page is added per launch;
            // types are matched exactly, with no case folding.
            switch (type){
                case "yunying":{
                    // The position extra is passed only to this page, for example position 2 gives
                    // YunYingFragment.newInstance(2).
                    addFragment(YunYingFragment.newInstance(position),false, R.id.fl_container_setting);
                    return;
                }
                case "slzDetailed":{
                    addFragment(new DetailedFragment(), false, R.id.fl_container_setting);
                    return;
                }
                case "setting":{
                    addFragment(new SettingFragment(), false, R.id.fl_container_setting);
                    return;
                }
                case "accountInfo":{
                    addFragment(new AccountInfoFragment(), false, R.id.fl_container_setting);
                    return;
                }
                case "claim":{
                    addFragment(new ClaimHintFragment(), false, R.id.fl_container_setting);
                    return;
                }
                case "about":{
                    addFragment(new AboutFragment(), false, R.id.fl_container_setting);
                    return;
                }
                case "companyCode":{
                    addFragment(new CompanyCodeFragment(), false, R.id.fl_container_setting);
                    return;
                }
            }
        }
    }

    @Override
    public void setTranslucentStatus() {
        // For "about", fitsSystemWindows is turned off and the window made transparent, so content
        // draws under the status bar. Every other type keeps system-window insets and the base
        // status-bar handling.
        if(type.equals("about")){
            viewBinding.llDoctor.setFitsSystemWindows(false);
            StatusBarUtil.setTransparentForWindow(UserCenterSettingActivity.this);
        }else {
            viewBinding.llDoctor.setFitsSystemWindows(true);
            super.setTranslucentStatus();
        }
    }

    /**
     * Overload that pins the container to fl_container_setting, so child pages can switch content
     * without knowing the layout id.
     */
    public void switchFragment(Fragment fragment, Boolean type) {
        super.switchFragment(fragment, type, R.id.fl_container_setting);
    }
}
