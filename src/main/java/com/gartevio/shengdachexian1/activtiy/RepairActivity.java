/*
 * Lets the user pick a repair code for a company and hands the choice back to the calling screen
 * as an activity result. init reads the caller's selectIndex and company and seeds the list with a
 * fixed first row meaning no repair code. searchList then fetches the company's codes, appends
 * them below that row and scrolls the preselected row toward the middle. A row tap stores its list
 * position in the bean, puts the bean on the caller's intent as repairBean and finishes with
 * RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.RepairAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.RepairBean;
import com.gartevio.shengdachexian1.base.response.RepairResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairActivity extends BaseActivity {
    private String TAG = RepairActivity.class.getSimpleName();
    private TitleBar title_repair;
    private ListView lv_repair;
    private RepairAdapter adapter;
    private List<RepairBean> repairBeanList;
    /**
     * List position of the preselected row, counted with the no-code row at position 0; it stays 0
     * when the extra is absent.
     */
    private int selectIndex;//选中的
    private String company;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_songxiuma_list);
        lv_repair = findViewById(R.id.lv_repair);
        title_repair = findViewById(R.id.title_repair);
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            selectIndex = getIntent().getIntExtra("selectIndex", 0);
            company = getIntent().getStringExtra("company");
        }
        repairBeanList = new ArrayList<>();
        // Fixed first row with an empty code. Server results are appended after it, so each server
        // item sits one position later than its index in the response.
        repairBeanList.add(0, new RepairBean("", "不使用送修码"));
        adapter = new RepairAdapter(this, repairBeanList, selectIndex);
        lv_repair.setAdapter(adapter);
        searchList();
        myEvent();
    }

    private void searchList() {
        ProgressDialogUtil.getInstance().startProgressDialog(this);
        ProgressDialogUtil.getInstance().setDialogCancelable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesHelper.getInstance().getToken());
        map.put("company", company);
        // Sends the token and company. The progress dialog cannot be cancelled by the user and is
        // dismissed in both callbacks. A null response, or an empty repairs list, leaves only the
        // no-code row.
        RequestCheckRsaUtil.getInstance().request(this, Contacts.repairList, RepairResponse.class, new NetResponse<RepairResponse>() {
            @Override
            public void onSuccessResponse(RepairResponse repairResponse) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                if (repairResponse == null) {
                    return;
                }
                if (repairResponse.isSuccess()) {
                    if (repairResponse.repairs != null && repairResponse.repairs.size() > 0) {
                        repairBeanList.addAll(repairResponse.repairs);
                        adapter.notifyDataSetChanged();
                        //指定位置在lv_repair中间
                        lv_repair.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted so it runs after the new rows are laid out and
                                // getLastVisiblePosition is current. If the target is already on
                                // the first screen, the list stays at the top. Otherwise the first
                                // visible row is set half a screen above the target: with last
                                // visible 9 and selectIndex 20, it is 20 - 10/2 = 15.
                                if (selectIndex <= lv_repair.getLastVisiblePosition()) {
                                    lv_repair.setSelection(0);
                                } else {
                                    lv_repair.setSelection(selectIndex - (lv_repair.getLastVisiblePosition() + 1) / 2);
                                }
                            }
                        });
                    }
                } else {
                    T.showShort(RepairActivity.this, repairResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                T.showShort(RepairActivity.this, R.string.volley_error);
            }
        }, map, TAG);
    }

    private void myEvent() {
        title_repair.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lv_repair.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    // Updates the adapter's selection with the tapped position before the bean is
                    // read and returned.
                    adapter.setList(position);
                    RepairBean repairBean = (RepairBean) adapter.getItem(position);
                    //点的哪一个
                    repairBean.setIndex(position);
                    // Reuses the incoming intent, so the selectIndex and company extras go back to
                    // the caller along with repairBean.
                    Intent intent = getIntent();
                    intent.putExtra("repairBean", repairBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
