/*
 * An order-creation step that lists insurance companies for the stored city and lets the user pick
 * one, choose a repair shop for it, and move on to FillCarinfoFragment. onViewCreated binds the
 * views, puts the stored licence number in the title, and calls myEvent. myEvent wires the
 * listeners, builds the banner from cached ads JSON, and starts the company request. A successful
 * reply fills bxCompanies, preselects the last quoted company, and installs the adapter. The
 * adapter's alter callback records list_position before launching RepairActivity, and
 * onActivityResult writes the chosen shop back into that same list entry. A failed or empty reply
 * opens a retry dialog that reruns the query or returns to MainActivity.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import banner.listener.OnBannerListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.RepairActivity;
import com.gartevio.shengdachexian1.activtiy.order.MainWebViewActivity;
import com.gartevio.shengdachexian1.adapter.InstanceCompanyAdapter;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.base.bean.LbAds;
import com.gartevio.shengdachexian1.base.bean.RepairBean;
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.gartevio.shengdachexian1.view.HandleViewPager;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectInsuranceCompany extends BaseCreateOrderFragment implements AdapterView.OnItemClickListener {
    public static SelectInsuranceCompany newInstance()  {
        SelectInsuranceCompany selectInsuranceCompany = new SelectInsuranceCompany();
        return selectInsuranceCompany;
    }
    private final String TAG = SelectInsuranceCompany.class.getSimpleName();
    private HandleViewPager banner;
    private TextView centerText;
    private Button btn_next;
    private ListView lv_showInstanceCompany;
    private InstanceCompanyAdapter adapter;
    private List<BXCompany> bxCompanies;
    private List<LbAds> ads;
    /**
     * Filled from the host activity's response on each successful query, and reset to "" when that
     * value is absent. It is passed to the adapter and used to pick the default row.
     */
    private String lastCode="";//记录上次报价的InsCode
    private String lastCiEndTime="";//记录上次报价的CiEndTime
    /**
     * Keeps its previous value when no company matches lastCode, so the first query falls back to
     * row 0.
     */
    private int seletPosition = 0;//单选框默认选中位置
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selectinstance_company, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar = view.findViewById(R.id.instanceCompany_title);
        centerText = mTitleBar.getCenterTextView();
        banner = view.findViewById(R.id.banner);
        lv_showInstanceCompany = view.findViewById(R.id.lv_showInstanceCompany);
        btn_next = view.findViewById(R.id.btn_next);
        initViews();
        myEvent();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    private void initViews() {
        centerText.setText(SharedPreferencesHelper.getInstance().getString("licenseNo"));
    }


    private void myEvent() {
        mTitleBar.setOnLeftClickListener(this);
        lv_showInstanceCompany.setOnItemClickListener(this);
        btn_next.setOnClickListener(this);
        //Banner
        setbanner();
        //查询保险公司
        quaryComapny();
    }

    /**
     * Ads are parsed from a JSON string cached in SharedPreferences. A null or empty result leaves
     * the banner unstarted.
     */
    private void setbanner() {
        ads = new Gson().fromJson(SharedPreferencesHelper.getInstance().getString("ads")
                , new TypeToken<List<LbAds>>() {
                }.getType());
        if (ads != null && ads.size() > 0) {
                banner.setImages(ads).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Rapid repeat taps are ignored. An ad with an empty URL does nothing, and
                        // an empty title is passed as "".
                        if (!ButtonUtils.isFastDoubleClick()) {
                            if (!TextUtils.isEmpty(ads.get(position).getUrl())) {
                                IntentUtil.showIntent(getActivity(), MainWebViewActivity.class,
                                        ads.get(position).getUrl(), TextUtils.isEmpty(ads.get(position).getTitle()) ? "" : ads.get(position).getTitle());
                            }
                        }

                    }
                }).setOffscreenPageLimit(ads.size()).setPageMargin(20).start();
        }
    }

    /**
     * Shows a progress dialog, then posts the city and token to the companies endpoint. Both
     * callbacks stop the dialog before doing anything else.
     */
    private void quaryComapny() {
        ProgressDialogUtil.getInstance().startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("city", SharedPreferencesHelper.getInstance().getCity());
        map.put("token", SharedPreferencesHelper.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().request(getActivity(), Contacts.companies, InsuranceCompanyResponse.class, new NetResponse<InsuranceCompanyResponse>() {
            @Override
            public void onSuccessResponse(InsuranceCompanyResponse response) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                // The reply can arrive after the fragment has left its activity, so all UI work is
                // skipped in that case.
                if (isAdded()){
                    // A null reply returns without opening the retry dialog, unlike a failed reply
                    // or an empty company list.
                    if (response == null) {
                        return;
                    }
                    if (response.isSuccess()) {

                        // The last quoted company code and CI end time come from the host
                        // activity's cached response, and either one falls back to "" when the
                        // response or the value is missing.
                        if (mCreateOrderActivity.getResponse()!=null&&!TextUtils.isEmpty(mCreateOrderActivity.getResponse().getLastBiCompanyCode())) {
                            lastCode  = mCreateOrderActivity.getResponse().getLastBiCompanyCode();
                        }else {
                            lastCode = "";
                        }
                        if (mCreateOrderActivity.getResponse()!=null&&!TextUtils.isEmpty(mCreateOrderActivity.getResponse().getCiEndTime())){
                            lastCiEndTime = mCreateOrderActivity.getResponse().getCiEndTime();
                        } else {
                            lastCiEndTime = "";
                        }

                        if (response.companies != null && response.companies.size() > 0) {
                            // The next button is enabled here only after a non-empty company list
                            // arrives.
                            btn_next.setEnabled(true);
                            bxCompanies = response.companies;
                            // This must run before the adapter is built so that setSelection below
                            // scrolls to the preselected row.
                            setDefaultValue(bxCompanies,lastCode); //默认选中上次报价的保险公司
                            adapter = new InstanceCompanyAdapter(mCreateOrderActivity, bxCompanies,lastCode,lastCiEndTime);
                            adapter.setTextAlterClickListener(new InstanceCompanyAdapter.TextAlterClickListener() {
                                @Override
                                public void alter(int position,int selectIndex) {
                                    // list_position must be stored before launching
                                    // RepairActivity, because onActivityResult uses it to find
                                    // which company gets the chosen shop.
                                    list_position = position;
                                    startRepairActivity(selectIndex);
                                }
                            });
                            lv_showInstanceCompany.setAdapter(adapter);
                            lv_showInstanceCompany.setSelection(seletPosition);
                        }else {
                            searchAgain();
                        }

                    }else {
                        searchAgain();
                    }
                }

            }

            @Override
            public void onErrorResponse(Exception e) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                if (isAdded()) {
                    searchAgain();
                }
            }
        }, map, TAG);
    }

    /**
     * Scans every company and keeps the last index whose code equals lastCode. For example, codes
     * [A, B, C] with lastCode "B" set seletPosition to 1.
     */
    private void setDefaultValue(List<BXCompany> bxCompanies, String lastCode) {
        for (int i=0;i<bxCompanies.size();i++){
            if (bxCompanies.get(i).getInsCode().equals(lastCode)){
                seletPosition = i;
            }
        }
    }

    private int list_position;

    /**
     * Returns without launching when no companies are loaded. Otherwise the intent carries
     * selectIndex and the insurer code at list_position, and the result comes back under
     * Contacts.REPAIR_LIST.
     */
    private void startRepairActivity(int selectIndex) {
        Intent intent = new Intent(mCreateOrderActivity, RepairActivity.class);
        intent.putExtra("selectIndex",selectIndex);
        if (bxCompanies != null && bxCompanies.size() > 0)
            intent.putExtra("company", bxCompanies.get(list_position).getInsCode());
        else
            return;
        startActivityForResult(intent, Contacts.REPAIR_LIST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity may return no data, so nothing is updated in that case.
        if (data == null) {
            return;
        }
        if (requestCode == Contacts.REPAIR_LIST&&resultCode==
                Activity.RESULT_OK){// 修理厂选择列表
            RepairBean repairBean = (RepairBean) data.getSerializableExtra("repairBean");
            if (bxCompanies != null && bxCompanies.size() > 0){
                // Copies the shop code, name and index from the returned RepairBean into the
                // company the alter callback last recorded, then refreshes the list so the row
                // shows the choice.
                BXCompany bxCompany = bxCompanies.get(list_position);
                bxCompany.setRepairCode(repairBean.getRepairCode());
                bxCompany.setRepairName(repairBean.getRepairName());
                bxCompany.setSelectIndex(repairBean.getIndex());
                bxCompanies.set(list_position, bxCompany);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * 再次查询
     */
    private void searchAgain() {
        // The first button opens MainActivity and the second reruns the query. Each handler
        // dismisses the dialog, which it reads from the clicked view's tag.
        DialogTool.createTwoButError(getActivity(), 11, "hint", "网络错误，请稍后重试", "返回首页", "立即重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                ((Dialog) v.getTag()).dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quaryComapny();
                ((Dialog) v.getTag()).dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The superclass handles the other registered clicks, such as the title bar's left button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                // The double-click guard keeps a quick repeat tap from switching to
                // FillCarinfoFragment twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_next)) {
                    mCreateOrderActivity.switchFragment(FillCarinfoFragment.newInstance(), true);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List rows exist only after the adapter is set, so adapter is non-null whenever this
        // callback fires.
        adapter.setSelect(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner was bound in onViewCreated, and its resources are released when the fragment
        // is destroyed.
        banner.releaseBanner();
    }
}
