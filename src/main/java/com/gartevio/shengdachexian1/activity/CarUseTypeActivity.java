/*
 * Lets the user pick a vehicle use type from two fixed groups, non-commercial and commercial, and
 * returns the choice to the caller. init reads the current value from the launching intent, builds
 * both groups and hands them to CarUseTypeAdapter. After that, setSelectedValue keeps the field
 * and the adapter in step. Confirm sends the field back under Contacts.intentSelectValue with
 * RESULT_OK, while the back branch defers to handleOnBackPressedCallback.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityUsetypeBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.adapter.CarUseTypeAdapter;
import com.gartevio.shengdachexian1.base.bean.CarUseType;
import com.gartevio.shengdachexian1.base.bean.CarUseTypeItem;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarUseTypeActivity extends BaseMvvmActivity<ActivityUsetypeBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

    /**
     * Built once in init and null until initView has run.
     */
    public CarUseTypeAdapter adapter;
    /**
     * The value the confirm button returns. It starts as the intent extra passed through
     * StringUtils.trimNull and is replaced on each setSelectedValue call.
     */
    public String selectedValue;

    /**
     * Must run after init, since it calls into adapter, which is still null before then. Updating
     * both here keeps what the adapter was given and what confirm returns as the same value.
     */
    public void setSelectedValue(String value) {
        selectedValue = value;
        adapter.setList(value);
    }

    public void init() {
        // Without an intent the field keeps its null default, and that null is what confirm would
        // send back.
        if (getIntent() != null){
            selectedValue = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentMsg));
        }
        // Each item carries a name, a short hint about the registration certificate and a longer
        // definition. The last two items in each group leave the definition empty.
        List<CarUseTypeItem> carUseTypeItems = new ArrayList<>();
        carUseTypeItems.add(new CarUseTypeItem("家庭自用汽车", "行驶证使用性质为非营运，车主为个人。", "家庭或个人所有，且用途为非营业性的客车"));
        carUseTypeItems.add(new CarUseTypeItem("非营业企业客车", "行驶证使用性质为非营运，车主为企业。", "企业内部从事公务或在生产经营活动中不以直接或间接方式收取运费或租金的客车"));
        carUseTypeItems.add(new CarUseTypeItem("非营业机关、事业团体客车", "行驶证使用性质为非营运，车主为事业单位，党政机关等。", "事业单位、社会团体、使领馆等机构从事公务或在生产经营活动中不以直接或间接方式收取运费或租金的客车"));
        carUseTypeItems.add(new CarUseTypeItem(
                "非营业货车", "行驶证使用性质为非营运，车主为个人，企事业单位或党政机关等。",
                "党政机关、企事业单位、社会团体自用或仅用于个人及家庭生活，不以直接或间接方式收取运费或租金的货车（包括客货两用车）。\n" +
                        "货车是指载货机动车、厢式货车、半挂牵引车、自卸车、电瓶运输车、装有起重机械但以载重为主的起重运输车。"
        ));

        carUseTypeItems.add(new CarUseTypeItem("非营业挂车", "行驶证使用性质为非营运，车主为个人，企事业单位或党政机关等。", "挂车是指就其设计和技术特征需机动车牵引才能正常使用的一种无动力的道路机动车。"));
        carUseTypeItems.add(new CarUseTypeItem("其他非营业车辆", "行驶证使用性质为非营运的其他车辆", ""));
        carUseTypeItems.add(new CarUseTypeItem("不区分营业非营业", "摩托车等车型可选择该使用性质", ""));

        // The commercial group, built the same way as the non-commercial one.
        List<CarUseTypeItem> carUseTypeItems1 = new ArrayList<>();
        carUseTypeItems1.add(new CarUseTypeItem("出租租赁", "行驶证使用性质为营运，车主为个人或企业。", "出租：以行驶里程和时间计费，将乘客运载至其指定地点的机动车\n租赁：专门租赁给其他单位或者个人使用，以租用时间或者租用里程计费的机动车"));
        carUseTypeItems1.add(new CarUseTypeItem("公路客运", "行驶证使用性质为营运，车主为个人或企业。", "专门从事公路旅客运输的机动车"));
        carUseTypeItems1.add(new CarUseTypeItem("旅游客运", "行驶证使用性质为营运，车主为个人或企业。", "专门运载游客的机动车"));
        carUseTypeItems1.add(new CarUseTypeItem(
                "营业货车", "行驶证使用性质为营运，车主为个人或企业。",
                "用于货物运输或租赁，并以直接或间接方式收取运费或租金的货车（包括客货两用车）。\n" +
                        "货车是指载货机动车、厢式货车、半挂牵引车、自卸车、电瓶运输车、装有起重机械但以载重为主的起重运输车。"
        ));

        carUseTypeItems1.add(new CarUseTypeItem("营业挂车", "行驶证使用性质为营运，车主为个人或企业。", "挂车是指设计和技术特征需机动车牵引才能正常使用的一种无动力的道路机动车。"));
        carUseTypeItems1.add(new CarUseTypeItem("其他营业车辆", "行驶证使用性质的营运的其他车辆", ""));
        carUseTypeItems1.add(new CarUseTypeItem("预约出租客运", "网络预约出租汽车，专车简称网约车", ""));
        // The adapter receives the groups in this order: non-commercial first, commercial second.
        List<CarUseType> carUseTypes = new ArrayList<>();
        carUseTypes.add(new CarUseType("家庭自用汽车与非营业用车", carUseTypeItems));
        carUseTypes.add(new CarUseType("营业用车", carUseTypeItems1));
        // The adapter takes selectedValue as it is now. Later changes reach it only through
        // setSelectedValue.
        adapter = new CarUseTypeAdapter(this, carUseTypes, selectedValue);
        viewBinding.lvShowCarUseType.setAdapter(adapter);
        viewBinding.titleUseType.setOnLeftClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        // Scoped to this activity, so the same ViewModel instance comes back across configuration
        // changes. Nothing is observed on it, because addLiveDataObserver is empty.
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the title's left click and the confirm button, so the view id
        // picks the branch. Any other id does nothing.
        int id = v.getId();
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (id == R.id.btnConfirm) {
            Intent intent = new Intent();
            // Sends whatever selectedValue holds right now. If nothing was picked, that is the
            // value passed in at launch.
            intent.putExtra(Contacts.intentSelectValue, selectedValue);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @NonNull
    @Override
    public ActivityUsetypeBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityUsetypeBinding.inflate(layoutInflater);
    }
}
