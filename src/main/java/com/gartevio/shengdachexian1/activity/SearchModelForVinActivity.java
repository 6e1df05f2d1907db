/*
 * Shows the models recommended for a VIN, received as a parcelable list in the intent, and lets
 * the user pick one or move on to the manual brand/model search. No request is made here; the list
 * is filled once from extras before the adapter binds to it. The search button or the title's
 * right icon forwards every received extra to SearchModelActivity through an activity-result
 * launcher, and a RESULT_OK from it closes this screen too, so both screens leave once a model is
 * chosen there. Picking a row here takes a screenshot, posts the PpxhInfo on EVENT_CARINFO and
 * finishes.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivitySearchppxhforvinBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.utils.ScreenShot;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.adapter.SearchPpxhAdapter;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchModelForVinActivity extends BaseMvvmActivity<ActivitySearchppxhforvinBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    public SearchPpxhAdapter adapter;
    public String company = "", city = "";
    public String vin = "";
    public String ppxh = "";
    public String desc = "",licenseNo="";
    public String insAccount = "",orderNo="";
    public boolean hasError;
    public boolean vinSearchData;
    /**
     * Filled once from the "list" extra; the adapter reads this same list object.
     */
    public final List vinResults = new ArrayList();
    /**
     * Registered when the activity is constructed, since the activity-result API requires
     * registration before the activity starts.
     */
    public ActivityResultLauncher<Intent> launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),this::onActivityResult);

    /**
     * Nothing is observed because this screen sends no requests.
     */
    @Override
    public void addLiveDataObserver() {

    }

    private void onActivityResult(ActivityResult result) {
        if(result!=null){
            // Only RESULT_OK closes this screen; any other result, such as the user backing out of
            // the search, keeps it open.
            if(result.getResultCode() == RESULT_OK){
                finish();
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getIntentValues();
        initAdapter();
        init();
        bindClickListeners();
    }
    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        viewBinding.searchPpxhForVinTitle.setOnLeftClickListener(this);
        viewBinding.btnSearchForPpxh.setOnClickListener(this);
        viewBinding.searchPpxhForVinTitle.setOnRightDrableClickListener(this);
        viewBinding.lvResult.setOnItemClickListener(this::onItemClick);
    }
    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new SearchPpxhAdapter(this, vinResults);
        viewBinding.lvResult.setAdapter(adapter);
    }
    /**
     * 进行截图
     */
    private void processScreenShot() {
        Bitmap bitmap= ScreenShot.takeScreenShot(this);
        OperationProcessImage.newBuilder()
                .orderNo(orderNo)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.VIN_MODEL_SEARCH)
                .build().processView(bitmap);
    }

    /**
     * 初始化环境
     */
    private void init() {
        // The title is licenseNo followed by a fixed suffix.
        viewBinding.searchPpxhForVinTitle.setCenterText(String.format("%s-车型选择", licenseNo));
        if (hasError){
            viewBinding.tvError.setVisibility(View.VISIBLE);
            viewBinding.tvError.setText(desc);
        }else {
            viewBinding.tvError.setVisibility(View.GONE);
        }
        // The display form of the VIN is inserted after a five-character prefix, and the span
        // below covers exactly that part.
        SpannableStringBuilder vinTipBuilder=new SpannableStringBuilder("根据车架号"
                +UIUtils.getDisplayStr(vin.trim(),
                0,8,10)
                +"推荐车型");
        // Start index 5 matches the prefix length; getDisplayStr is called again with the same
        // arguments to get the end.
        vinTipBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(com.example.common.R.color.c_222222)),
                5,
                UIUtils.getDisplayStr(vin.trim(),0,8,10).length()+5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        viewBinding.tvVinMsg.setText(vinTipBuilder);
    }

    /**
     * 列表条目点击
     */
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        processScreenShot();
        PpxhInfo carInfo = (PpxhInfo) adapter.getItem(position);
        // Unlike SearchModelActivity, no result code is set before finishing.
        LiveEventBus.get(Contacts.EVENT_CARINFO, PpxhInfo.class).post(carInfo);
        this.finish();
    }

    public void getIntentValues() {
        if (this.getIntent() != null) {
            hasError = this.getIntent().getBooleanExtra("isError", false);
            vinSearchData= this.getIntent().getBooleanExtra("vin_searchData", false);
            ppxh = StringUtils.trimNull(this.getIntent().getStringExtra("get_ppxh"));
            company = StringUtils.trimNull(this.getIntent().getStringExtra("company"));
            city = StringUtils.trimNull(this.getIntent().getStringExtra("city"));
            vin = StringUtils.trimNull(this.getIntent().getStringExtra("get_vin"));
            desc = StringUtils.trimNull(this.getIntent().getStringExtra("desc"));
            licenseNo = StringUtils.trimNull(this.getIntent().getStringExtra("licenseNo"));
            insAccount = StringUtils.trimNull(this.getIntent().getStringExtra("insAccount"));
            orderNo=StringUtils.trimNull(this.getIntent().getStringExtra("order"));
            // A missing or empty "list" leaves vinResults unchanged.
            List list=null;
            if(this.getIntent().getExtras()!=null){
                list=this.getIntent().getExtras().getParcelableArrayList("list");
                if(list!=null && !list.isEmpty()){
                    vinResults.clear();
                    vinResults.addAll(list);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Drops a repeated tap on the same view within the ButtonUtils double-click window.
        if(ButtonUtils.isFastDoubleClick(v.getId())) return;
        int id=v.getId();
        // Back and the title's right icon are matched by fixed resource ids, and the search button
        // by its binding id.
        if(id==com.example.insurance.R.id.rl_back){
            handleOnBackPressedCallback();
        }else if(id==com.example.insurance.R.id.iv_next||id==viewBinding.btnSearchForPpxh.getId()){
            // Extras use the same keys that SearchModelActivity.getIntentValues reads, so a key
            // renamed there must change here too.
            Intent intent=new Intent(this, SearchModelActivity.class);
            intent.putExtra("vin_searchData", vinSearchData);
            intent.putExtra("isError", hasError);
            intent.putExtra("get_ppxh", ppxh);
            intent.putExtra("company", company);
            intent.putExtra("city", city);
            intent.putExtra("desc", desc);
            intent.putExtra("get_vin", vin);
            intent.putExtra("licenseNo", licenseNo);
            intent.putExtra("insAccount", insAccount);
            intent.putExtra("order", orderNo);
            // Launched for a result so that a choice made there also closes this screen through
            // onActivityResult.
            launcher.launch(intent);
        }
    }

    @NonNull
    @Override
    public ActivitySearchppxhforvinBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySearchppxhforvinBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }
}
