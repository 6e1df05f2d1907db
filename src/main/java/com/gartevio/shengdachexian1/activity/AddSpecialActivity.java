/*
 * Shows the optional special clauses for an order passed in the intent on two tabs, all clauses
 * and the selected ones, and submits the selection for quoting or verification. The selected list
 * and a fragment binding are read from OrderViewModel LiveData, while the activity holds
 * orderDetails and the SupplyQuoteAndVerifyUtil created in addLiveDataObserver. Pressing the main
 * button snapshots the selection and checks required clause fields. It then turns each clause into
 * an AgreementUpload stored on orderDetails, saves screenshots of the screen and hands
 * orderDetails to the util, which transfers to policy or verifies depending on splitVerify.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.common.Contacts;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityAddspecialBinding;
import com.example.insurance.databinding.FragmentSpecialBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.utils.ScreenShot;
import com.example.netlibrary.util.JsonUtil;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gartevio.shengdachexian1.base.bean.AgreeConfigure;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AgreementUpload;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.fragment.setting.child.AllSpecialFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.SelectedSpecialFragment;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSpecialActivity extends BaseMvvmActivity<ActivityAddspecialBinding, OrderViewModel> implements View.OnClickListener {

    public final String TAG = AddSpecialActivity.class.getSimpleName();
    public OrderDetailsResponse orderDetails;

    public SupplyQuoteAndVerifyUtil quoteUtil;
    public final List<AgreementSafe> selectedSafes = new ArrayList<>();//选中 发起询价的特约

    @Override
    public void addLiveDataObserver() {
        quoteUtil = new SupplyQuoteAndVerifyUtil(this, this, viewModel, new SupplyQuoteAndVerifyUtil.OnQuoteListener() {
            @Override
            public void processDialogForCheckCodeAndSuggestModel(String orderNo, ProcessImages images, Dialog dialog) {
                // The dialog is screenshotted only while it is showing, then filed under the given
                // order number and process image kind.
                if (dialog != null && dialog.isShowing()) {
                    Bitmap bitmap = ScreenShot.takeDialogScreenShot(AddSpecialActivity.this, dialog, Gravity.CENTER);
                    OperationProcessImage.newBuilder()
                            .orderNo(orderNo)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(images)
                            .build()
                            .processView(bitmap);
                }
            }

            @Override
            public void checkDriverNameCallBack(SubmitOrderResponse response) {

            }
        });
    }

    public FragmentSpecialBinding getFragmentBinding() {
        // Returns whatever binding was last posted to the view model, or null if none was;
        // captureProcessImages checks for null.
        return viewModel.getFragmentSpecialBindingMutableResourceLiveData().getValue();
    }

    public List<AgreementSafe> getSelectList() {
        // May be null when nothing has been posted; onClick treats null like an empty selection.
        return viewModel.getSelectAgreementSafeMutableResourceLiveData().getValue();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderDetails = getIntent().getParcelableExtra(Contacts.detailResponse);
        }
        // Without order details no tabs or listeners are set up, so the main button does nothing.
        if (orderDetails == null) {
            return;
        }
        // With splitVerify 1 the main button reads 下一步 and submitAgreements calls transferToPolicy
        // instead of verify.
        if (orderDetails.getSplitVerify() == 1) {
            viewBinding.btnHebao.setText("下一步");
        }
        viewBinding.title.setCenterText(orderDetails.getLicenseNo() + "-特约条款");

        initViewPager();
        initListeners();
    }

    private void initListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        setSafeClickListener(this, viewBinding.btnHebao);
    }

    public static final String[] TABTITLES = new String[]{"全部", "已选择"};

    public List<Fragment> fragments = new ArrayList<>();

    public final void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(AllSpecialFragment.newInstance(orderDetails));
        fragments.add(new SelectedSpecialFragment());
        // A limit equal to the page count keeps both fragments alive while switching tabs.
        viewBinding.vpYj.setOffscreenPageLimit(fragments.size());
        viewBinding.vpYj.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than new ones, so each position always
                // maps to the same fragment.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Tab titles are looked up by position in TABTITLES, so its length must match fragments.
        new TabLayoutMediator(viewBinding.xTablayout, viewBinding.vpYj, (tab, position) -> tab.setText(TABTITLES[position])).attach();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();

        } else if (i == R.id.btn_hebao) {

            // The selection is copied into selectedSafes so the required-field check and the
            // upload list work on one snapshot.
            selectedSafes.clear();
            if (getSelectList() != null && getSelectList().size() > 0) {
                selectedSafes.addAll(getSelectList());
            }
            if (selectedSafes.size() > 0) {
                //校验是否需要填写
                if (!checkAgreementsFilled()) {
                    return;
                }
                List<AgreementUpload> list = new ArrayList<>();
                for (AgreementSafe safeBean : selectedSafes) {
                    AgreementUpload upload = new AgreementUpload();
                    upload.setAgreeKey(safeBean.getAgreeKey());
                    // Types 3 and 5 send their configure entries as a code-to-msg map, where a
                    // repeated code keeps its last msg; type 4 sends null params, and any other
                    // type never has params set.
                    if (safeBean.getType().equals("3") || safeBean.getType().equals("5")) {

                        List<AgreeConfigure> configures = safeBean.getAgreeConfigure();
                        if (configures != null) {
                            Map<String, String> params = new HashMap<>();
                            for (AgreeConfigure agreeConfigure : configures) {
                                params.put(agreeConfigure.getCode(), agreeConfigure.getMsg());
                            }
                            upload.setParams(params);
                        } else {
                            upload.setParams(null);
                        }
                    } else if (safeBean.getType().equals("4")) {
                        upload.setParams(null);
                    }
                    list.add(upload);
                }
                // Replaces any earlier upload list on orderDetails, while an empty selection sets
                // it to null below.
                orderDetails.setAgreementUploads(list);
            } else {

                orderDetails.setAgreementUploads(null);
            }

            // The JSON is only written to the debug log.
            String json = JsonUtil.jsonFromObject(orderDetails.getAgreementUploads());
            L.d("可选特约json", "json____" + json);

            //提交可选特约===询价/核保
            submitAgreements();

        }
    }

    /**
     * 检查所选特约是否有要<b>必填</b>的特约没有完善信息
     *
     * @return true:可以下一步；false：拦截校验
     */
    public final boolean checkAgreementsFilled() {
        // Stops at the first type 3 or 5 clause that has configure entries but is not filled and
        // names it in the toast; clauses without configure entries pass.
        for (AgreementSafe safe : selectedSafes) {
            if ((safe.getType().equals("3") || safe.getType().equals("5"))) {
                if (safe.getAgreeConfigure() != null) {
                    if (!safe.isFill()) {
                        T.showToast("请完善" + safe.getAgreeName() + "中的信息");
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 提交可选特约===询价/核保
     */
    public final void submitAgreements() {
        //保存特约截图
        captureProcessImages();

        // The screenshots are taken before the util runs, so they show the screen as submitted;
        // with quoteUtil null nothing is sent.
        if (quoteUtil != null) {
            quoteUtil.setResponse(orderDetails);
            // orderDetails is non-null whenever the button got here, since initView returns before
            // wiring the button otherwise.
            if ((orderDetails != null && orderDetails.getSplitVerify() == 1)) {
                quoteUtil.transferToPolicy();
            } else {
                quoteUtil.verify();
            }
        }
    }

    public final void captureProcessImages() {
        // Views are listed top to bottom: title, tabs, the fragment's top area and list when its
        // binding is available, then the button bar, with c_F4F4F4 as colour and line_height2 as
        // the list's divider height.
        List<ViewToBitmapBean> list = new ArrayList<>();
        list.add(new ViewToBitmapBean(viewBinding.title));
        list.add(new ViewToBitmapBean(viewBinding.xTablayout));
        if (getFragmentBinding() != null) {
            list.add(new ViewToBitmapBean(getFragmentBinding().llTop).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
            list.add(new ViewToBitmapBean(getFragmentBinding().ryOrder).setDividerHeight(UIUtils.getDimens(com.example.common.R.dimen.line_height2)).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        }
        list.add(new ViewToBitmapBean(viewBinding.llButton).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        // Files the images under this order with ProcessImages.CHOOSE_AGREE_LIST and the current
        // time.
        OperationProcessImage.newBuilder()
                .orderNo(orderDetails.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.CHOOSE_AGREE_LIST)
                .build()
                .processView(list);
    }


    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @NonNull
    @Override
    public ActivityAddspecialBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityAddspecialBinding.inflate(inflater);
    }

}
