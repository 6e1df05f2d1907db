/*
 * Hosts the order-creation flow in R.id.fragment_content and picks the first fragment from the
 * PassBean in the launching Intent. Type 1 shows the price-comparison company list when the stored
 * compare number is above 1 and the insurance company list otherwise, and type 2 shows
 * PredictionFragment. The PassBean is kept on the activity and exposed through getPassBean and
 * setPassBean, and switchFragment always targets the same container.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityCreateOrderBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.fragment.order.child.PredictionFragment;
import com.gartevio.shengdachexian1.fragment.order.child.PriceComparisonCompanyFragment;
import com.gartevio.shengdachexian1.fragment.order.child.SelectInsuranceCompanyFragment;

public class CreateOrderActivity extends BaseMvvmActivity<ActivityCreateOrderBinding, BaseRxjavaResponseViewModel> {

    /**
     * Stays null when the Intent has no PassBean extra, in which case no fragment is added.
     */
    public PassBean passBean;// 保存页面传参数据

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    /**
     * 初始化数据
     *
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 获取传参对象
        if(getIntent() != null) {
            passBean = this.getIntent().getParcelableExtra(Contacts.intentPassBean);
            if(passBean != null) {
                // Types other than 1 and 2 add no fragment, leaving the container empty.
                switch (passBean.getType()) {
                    case 1:
                        int searchNumber = SpUtils.getInstance().decodeInt(SpUtils.SpKey.keyCompareNumber);
                        // A stored value of 2 or more shows the comparison list; 0 or 1 shows the
                        // insurer list.
                        if (searchNumber > 1) {
                            // 显示询价公司列表
                            addFragment(
                                    PriceComparisonCompanyFragment.newInstance(),
                                    false,
                                    R.id.fragment_content);
                        } else {
                            // 显示保司公司列表
                            addFragment(
                                    SelectInsuranceCompanyFragment.newInstance(),
                                    false,
                                    R.id.fragment_content);
                        }
                        break;
                    case 2:
                        // The first fragment is added without the back-stack flag.
                        addFragment(
                                PredictionFragment.newInstance(),
                                false,
                                R.id.fragment_content);
                        break;
                }
            }
        }
    }

    /**
     * 切换fragment事务
     *
     * @param to       Fragment
     * @param isBackTo Boolean
     */
    public void switchFragment(Fragment to, Boolean isBackTo) {
        // Pins the container so callers only choose the fragment and back behaviour.
        super.switchFragment(to, isBackTo, R.id.fragment_content);
    }

    @NonNull
    @Override
    public ActivityCreateOrderBinding createViewBinding(LayoutInflater inflater) {
        return ActivityCreateOrderBinding.inflate(inflater);
    }

    /**
     * Replaces the object read by getPassBean; the first fragment, already chosen in initView, is
     * not changed.
     */
    public void setPassBean(PassBean passBean) {
        this.passBean = passBean;
    }

    public PassBean getPassBean() {
        return passBean;
    }
}
