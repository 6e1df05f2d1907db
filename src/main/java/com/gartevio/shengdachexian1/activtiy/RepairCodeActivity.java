/*
 * Shows a selectable list of repair codes carried in the AccountAndCodeBean extra and returns the
 * chosen one to the caller. init reads the bean from the launching intent and builds a list that
 * starts with a fixed "不使用送修码" entry followed by the bean's own repair list. It hands that list to
 * RepairAdapter together with the bean's current code and name. Tapping a row writes that row's
 * code and name into the same bean, puts it back on the launching intent under the same key and
 * finishes with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.RepairAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.RepairBean;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 送修码列表
 */
public class RepairCodeActivity extends BaseActivity {


    /**
     * Row positions match repairBeanList, so position 0 is the placeholder entry.
     */
    private ListView lvRepair;
    /**
     * The bean received from the caller; a selection changes it in place before it is returned as
     * the result extra.
     */
    private AccountAndCodeBean accountAndCodeBean;
    /**
     * Index 0 is the placeholder added in init, and the bean's entries follow it in their original
     * order.
     */
    private List<RepairBean> repairBeanList;
    private RepairAdapter adapter;
    private TitleBar titleRepair;
    private TextView tips;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_songxiuma_list;
    }

    @Override
    protected void initViews() {
        lvRepair = (ListView) findViewById(R.id.lv_repair);
        if (lvRepair == null) {
            missingView(R.id.lv_repair);
        }
        titleRepair = (TitleBar) findViewById(R.id.title_repair);
        if (titleRepair == null) {
            missingView(R.id.title_repair);
        }
        tips = (TextView) findViewById(R.id.tips);
        if (tips == null) {
            missingView(R.id.tips);
        }
    }

    // 必需的控件缺失时直接报错
    private void missingView(int id) {
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            // The key matches the one RepairInfoActivity uses both to start this screen and to
            // read its result.
            accountAndCodeBean = getIntent().getParcelableExtra("AccountAndCodeBean");
        }
        tips.setText("如需更改或添加送修码，请联系您的业务员。");
        repairBeanList = new ArrayList<>();
        // The placeholder has an empty code, so picking it clears the code and sets the name to
        // "不使用送修码", which RepairInfoActivity then shows as plain text.
        repairBeanList.add(0, new RepairBean("", "不使用送修码"));
        adapter = new RepairAdapter(this);
        lvRepair.setAdapter(adapter);
        // With no bean, setList is never called, so the adapter never receives this list.
        if (accountAndCodeBean != null) {
            if (accountAndCodeBean.getRepairList() != null && accountAndCodeBean.getRepairList().size() > 0) {
                repairBeanList.addAll(accountAndCodeBean.getRepairList());
            }
            adapter.setList(accountAndCodeBean.getRepairCode_(), accountAndCodeBean.getRepairName_(), repairBeanList);
        }
        myEvent();
    }

    private void myEvent() {
        titleRepair.setOnLeftClickListener(view -> onBackPressed());
        lvRepair.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter != null) {
                RepairBean repairBean = (RepairBean) adapter.getItem(position);
                if (accountAndCodeBean != null) {
                    // The selection is copied into the received bean rather than a new one, so the
                    // bean's other fields go back to the caller unchanged.
                    accountAndCodeBean.setRepairCode_(repairBean.getRepairCode());
                    accountAndCodeBean.setRepairName_(repairBean.getRepairName());
                }
                adapter.setList(accountAndCodeBean.getRepairCode_(), accountAndCodeBean.getRepairName_(), repairBeanList);
                // Reusing the launching intent as the result keeps its other extras and replaces
                // only the bean entry.
                Intent intent = getIntent();
                intent.putExtra("AccountAndCodeBean", accountAndCodeBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
