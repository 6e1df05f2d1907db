/*
 * Shows optional special agreements on two tabbed pages, takes the entries picked on the second
 * page, turns each into an upload entry on the order details and then moves on to verification.
 * init reads the order details from the intent, relabels the action button when split verification
 * is 1, and builds the pages. A tap on that button collects the picks through getSelectList into
 * listSafe, checks them with isCheck, builds the upload list and passes the order to
 * SupplyQuoteAndVerifyUtil through GotoVerify. myEvent and initTabLayoutValue use the views that
 * initViews assigns, so those views must be bound before init runs.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AgreeConfigure;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AgreementUpload;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.fragment.setting.child.SpecialFragment;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//可选特约接口
public class AddSpecialActivity extends BaseActivity implements View.OnClickListener {
    public final String TAG = AddSpecialActivity.class.getSimpleName();

    /**
     * Tab titles indexed by page position; getPageTitle reads this, so its length has to match the
     * number of pages.
     */
    private static final String[] Tabs = {"全部", "已选择"};
    private TitleBar title;
    private ViewPager vpYj;
    private XTabLayout xTablayout;
    private Button btnHebao;
    private FragmentPagerAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Order details from the intent; the field may stay null, so every use here checks for null
     * first.
     */
    private OrderDetailsResponse response;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        btnHebao = findViewById(R.id.btn_hebao);
        vpYj = findViewById(R.id.vp_yj);
        xTablayout = findViewById(R.id.xTablayout);
        title = findViewById(R.id.title);

        // every view of the layout is required
        int missingId;
        // The views are checked in a fixed order (button, pager, tab layout, title), and only the
        // first missing one is named in the exception.
        if (btnHebao == null) {
            missingId = R.id.btn_hebao;
        } else if (vpYj == null) {
            missingId = R.id.vp_yj;
        } else if (xTablayout == null) {
            missingId = R.id.xTablayout;
        } else if (title == null) {
            missingId = R.id.title;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        myEvent();
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
        }
        // The same split-verify value of 1 makes GotoVerify call transferToPolicy instead of
        // verify, so the label and the action stay in step.
        if (response != null && response.getSplitVerify() == 1) {
            btnHebao.setText("下一步");
       }

        initTabLayoutValue();
    }

    private void initTabLayoutValue() {
        fragments = new ArrayList<>();
        // Page 0 is the full list and page 1 the selected list; getSelectList depends on index 1.
        // Pages restored by the fragment manager are reused so selections stay on attached pages.
        FragmentManager fm = getSupportFragmentManager();
        // These tags follow FragmentPagerAdapter's naming "android:switcher:<pager
        // id>:<position>", so they find pages the manager kept across recreation.
        Fragment all = fm.findFragmentByTag("android:switcher:" + vpYj.getId() + ":0");
        Fragment selected = fm.findFragmentByTag("android:switcher:" + vpYj.getId() + ":1");
        fragments.add(all != null ? all : SpecialFragment.newInstance(1, response));
        fragments.add(selected != null ? selected : SpecialFragment.newInstance(2, response));
        // The adapter reads the fragments field when it is called, so the list must be filled
        // before setAdapter.
        pagerAdapter = new YyAdapter(getSupportFragmentManager());
        vpYj.setAdapter(pagerAdapter);
        xTablayout.setupWithViewPager(vpYj);
    }


    private void myEvent() {
        title.setOnLeftClickListener(this);
        btnHebao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.btn_hebao: {
                // Returns early when ButtonUtils reports a fast repeat tap on this button id.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_hebao)) return;
                // listSafe is cleared on every tap, so picks from an earlier tap never pile up.
                listSafe.clear();
                // A null from getSelectList (no adapter yet) or an empty list leaves listSafe
                // empty.
                if (getSelectList() != null && getSelectList().size() > 0) {
                    listSafe.addAll(getSelectList());
                }
                // With nothing selected, the response's upload list is left as it was, and
                // verification still runs below.
                if (listSafe.size() > 0) {
                    if (!isCheck()) return;
                    List<AgreementUpload> list = new ArrayList<>();
                    for (AgreementSafe safe : listSafe) {
                        AgreementUpload agreementUpload = new AgreementUpload();
                        agreementUpload.setAgreeKey(safe.getAgreeKey());
                        // Types "3" and "5" copy their configuration into a code to msg map, and a
                        // repeated code keeps the last msg. Type "4" and a missing configuration
                        // both get null params. Any other type leaves params unset.
                        if (safe.getType().equals("3") || safe.getType().equals("5")) {
                            List<AgreeConfigure> agreeConfigures = safe.getAgreeConfigure();
                            if (agreeConfigures != null) {
                                Map<String, String> map = new HashMap<>();
                                for (AgreeConfigure config : agreeConfigures) {
                                    map.put(config.getCode(), config.getMsg());
                                }
                                agreementUpload.setParams(map);
                            } else
                                agreementUpload.setParams(null);
                        } else if (safe.getType().equals("4")) {
                            agreementUpload.setParams(null);
                        }
                        list.add(agreementUpload);
                    }

                    // The new list replaces the uploads on the response; without a response it is
                    // built and then dropped.
                    if (response != null) response.setAgreementUploads(list);
                }
                L.d("可选特约json", "json____" + JsonUtil.jsonFromObject(response == null ? null : response.getAgreementUploads()));
                GotoVerify();
            }
            break;
        }
    }

    /**
     * Scratch list that onClick refills and isCheck reads; it is final, so it is cleared, not
     * reassigned.
     */
    private final List<AgreementSafe> listSafe = new ArrayList<>();

    /**
     * Fails on the first type "3" or "5" entry that has a configuration list but is not filled,
     * and names that entry in a toast. Entries with no configuration pass. For example, [type "4",
     * type "3" unfilled] shows the toast for the second entry and returns false.
     */
    private boolean isCheck() {
        if (listSafe != null && listSafe.size() > 0) {
            for (AgreementSafe agreementSafe : listSafe) {
                if (agreementSafe.getType().equals("3") || agreementSafe.getType().equals("5")) {
                    if (agreementSafe.getAgreeConfigure() != null) {
                        if (!agreementSafe.isFill()) {
                            T.showToast("请完善" + agreementSafe.getAgreeName() + "中的信息");
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }

    private SupplyQuoteAndVerifyUtil supplyQuoteAndVerifyUtil;

    /**
     * The helper is created once and reused, but the response is set on each call so it carries
     * the latest uploads.
     */
    private void GotoVerify() {
        if (supplyQuoteAndVerifyUtil == null)
            supplyQuoteAndVerifyUtil = new SupplyQuoteAndVerifyUtil(AddSpecialActivity.this, TAG, null);
        supplyQuoteAndVerifyUtil.setResponse(response);
        if (response != null && response.getSplitVerify() == 1) {
            supplyQuoteAndVerifyUtil.transferToPolicy(true);
        } else {
            supplyQuoteAndVerifyUtil.verify(true);
        }
    }

    /**
     * Pages come from the activity's fragments list, the count from its size and the titles from
     * Tabs.
     */
    class YyAdapter extends FragmentPagerAdapter {

        public YyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return Tabs[position];
        }

    }

    //返回已选集合
    public List<AgreementSafe> getSelectList() {
        // Returns null until initTabLayoutValue sets the adapter; page 1 is cast to
        // SpecialFragment, so a fragment restored under that tag must be that type.
        if (pagerAdapter == null) return null;
        return ((SpecialFragment) pagerAdapter.getItem(1)).getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addspecial;
    }

}
