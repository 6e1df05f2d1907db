/*
 * Loads the salespeople for a city and returns the one the user taps. init reads selectIndex and
 * cityCode from the intent, then searchList posts the city to Contacts.saleList. A non-empty
 * result is shown through a SalesAdapter built with selectIndex, and the list scrolls once layout
 * has run. A tap passes the row to the adapter and stores its position in the SaleUser. It then
 * puts the SaleUser on the launching intent as "saleUser" and finishes with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SalesAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.SaleUser;
import com.gartevio.shengdachexian1.base.response.SalesResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务员列表
 */
public class SalesActivity extends BaseActivity {

    private final String TAG = SalesActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_list;
    }

    private ListView lvSales;
    /**
     * Position of the previously chosen salesperson, taken from the intent; it defaults to 0 when
     * the extra is absent.
     */
    private int selectIndex;
    /**
     * Holds the SaleUser entries of the last non-empty successful response.
     */
    private List<SaleUser> repairBeanList;
    private SalesAdapter adapter;
    private TitleBar titleSales;
    /**
     * Sent as the "city" parameter; it stays empty if there is no launching intent.
     */
    private String cityCode = "";

    @Override
    protected void initViews() {
        lvSales = (ListView) findViewById(R.id.lv_sales);
        if (lvSales == null) {
            missingView(R.id.lv_sales);
        }
        titleSales = (TitleBar) findViewById(R.id.title_sales);
        if (titleSales == null) {
            missingView(R.id.title_sales);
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
            selectIndex = getIntent().getIntExtra("selectIndex", 0);
            cityCode = StringUtils.trimNull(getIntent().getStringExtra("cityCode"));
        }
        myEvent();
        searchList();
    }

    private void searchList() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("city", cityCode);
        RequestCheckRsaUtil.getInstance().requestIntercept(SalesActivity.this, Contacts.saleList,
                new NetResponse<SalesResponse>() {
                    @Override
                    public void onSuccessResponse(SalesResponse response) {
                        hideWaitDialog();
                        // A null response only hides the dialog. An empty successful list creates
                        // no adapter, so row taps are ignored.
                        if (null == response) return;
                        if (response.isSuccess()) {
                            if (response.saleUsers != null && response.saleUsers.size() > 0) {
                                repairBeanList = response.saleUsers;
                                adapter = new SalesAdapter(SalesActivity.this, repairBeanList, selectIndex);
                                lvSales.setAdapter(adapter);
                                // post defers the scroll until the ListView has laid out its rows,
                                // so getLastVisiblePosition refers to rows actually shown.
                                lvSales.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (selectIndex <= lvSales.getLastVisiblePosition()) {
                                            // 选中项在首屏内时回到顶部，否则让选中项大致居中
                                            lvSales.setSelection(0);
                                        } else {
                                            // For example, with rows 0–9 visible the last visible
                                            // position is 9, so mod = 5. A selectIndex of 20 then
                                            // makes row 15 the first row, which puts 20 near the
                                            // middle.
                                            int mod = (lvSales.getLastVisiblePosition() + 1) / 2;
                                            lvSales.setSelection(selectIndex - mod);
                                        }
                                    }
                                });
                            }
                        } else {
                            T.showToast(response.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        hideWaitDialog();
                        T.showToast(msg);
                    }
                }, params, TAG);

    }

    private void myEvent() {
        titleSales.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lvSales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter stays null until the request succeeds with data, so taps before that
                // do nothing.
                if (adapter != null) {
                    adapter.setList(position);
                    SaleUser saleUser = (SaleUser) adapter.getItem(position);
                    // The position is written into the SaleUser, so it travels back with the
                    // result.
                    saleUser.setIndex(position);
                    // Reusing the launching intent keeps its selectIndex and cityCode extras next
                    // to the new "saleUser" entry.
                    Intent intent = getIntent();
                    intent.putExtra("saleUser", saleUser);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
