/*
 * Hosts one settings-area fragment in fl_container_setting, chosen by the TYPE intent extra, and
 * adapts the status bar to it. The about page draws under a transparent status bar, while the
 * other pages keep the base translucent treatment with system-window fitting. Back presses are
 * offered to the fragments through BackHandlerHelper before the activity handles them.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.fragment.setting.child.AboutFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.AccountInfoFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.ClaimHintFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.DetailedFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.SettingFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.YunYingFragment;
import com.gartevio.shengdachexian1.utils.BackHandlerHelper;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;

public class UserCenterSettingActivity extends BaseActivity {

    /**
     * Read from the TYPE extra in init and used again by setTranslucentStatus to choose the status
     * bar mode.
     */
    private String type;
    private LinearLayout llDoctor;
    @Override
    protected void initViews() {
        llDoctor = (LinearLayout) findViewById(R.id.ll_doctor);
    }

    @Override
    protected void init() {
        if (getIntent() != null){
            type = StringUtils.trimNull(getIntent().getStringExtra("TYPE"));
            // currentItem defaults to 0 and is used only for the yunying page.
            int currentItem = getIntent().getIntExtra("currentItem",0);
            // A type that matches no case adds no fragment, leaving the container empty.
            switch (type){
                case "slzDetailed":
                    addFragment(new DetailedFragment(),false,R.id.fl_container_setting);
                    break;
                case "yunying":
                    addFragment(YunYingFragment.newInstance(currentItem),false,R.id.fl_container_setting);
                    break;
                case "about":
                    addFragment(new AboutFragment(),false,R.id.fl_container_setting);
                    break;
                case "setting":
                    addFragment(new SettingFragment(),false,R.id.fl_container_setting);
                    break;
                case "claim":
                    addFragment(new ClaimHintFragment(),false,R.id.fl_container_setting);
                    break;
                case "accountInfo":
                    addFragment(new AccountInfoFragment(),false,R.id.fl_container_setting);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usercentersetting;
    }

    @Override
    public String getTAG() {
        return null;
    }



    @Override
    public void setTranslucentStatus() {
        // For about, llDoctor stops fitting system windows, so content extends under the
        // transparent status bar; every other type restores fitting and the base treatment.
        if (type.equals("about")){
            llDoctor.setFitsSystemWindows(false);
            StatusBarUtil.setTransparentForWindow(this);
        }else {
            llDoctor.setFitsSystemWindows(true);
            super.setTranslucentStatus();
        }
    }

    /**
     * 跳转fragment
     */
    public void switchFragment(Fragment fragment,Boolean show) {
        // Fixes the container to fl_container_setting, so fragments can switch pages without
        // knowing the layout id.
        super.switchFragment(fragment, show, R.id.fl_container_setting);
    }
    @Override
    public void onBackPressed() {
        // handleBackPress returns true when a fragment consumed the back press; only when it
        // returns false does the activity go back itself.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
