/*
 * Shows the vehicle models handed over in the launching intent, under a header that highlights a
 * display form of the VIN, and lets the user pick one. Tapping a row posts a CarInfoEvent with
 * that model's fields on LiveEventBus and finishes, while the search button or the title's right
 * icon forwards every received extra to SearchPpxhActivtiy for a manual search. init relies on the
 * views found by initViews, and getIntentValues must run before the title, error text and header
 * read licenseNo, desc and vin. A static field exposes the live instance from init until
 * onDestroy.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ruffian.library.widget.RTextView;
import com.gartevio.shengdachexian1.adapter.SearchPpxhAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.event.CarInfoEvent;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.List;

/**
 * Explain :根据vin获取ppxh
 */
public class SearchPpxhForVinActivtiy extends BaseActivity implements View.OnClickListener {

    private RTextView btnSearchForPpxh;
    private ListView lvResult;
    private TitleBar searchPpxhForVinTitle;
    private TextView tvError, tvVinMsg;

    /**
     * Start as empty strings so that vin.trim() and the title format still work when getIntent()
     * is null and getIntentValues skips every assignment.
     */
    private String company = "", city = "", vin = "", ppxh = "", desc = "", licenseNo = "";
    private String insAccount = "", order = "";
    /**
     * isError decides whether tvError shows desc; vin_searchData is not read here and is only
     * passed on to SearchPpxhActivtiy.
     */
    private boolean isError, vin_searchData;
    /**
     * Stays null when the intent has no extras, and is then handed to the adapter unchanged.
     */
    private List<PpxhInfo> list;
    private SearchPpxhAdapter adapter;
    /**
     * Set in init and cleared in onDestroy, so other code can reach the running instance; it is
     * null when none is open.
     */
    public static SearchPpxhForVinActivtiy searchPpxhForVinActivtiy = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchppxhforvin;
    }

    @Override
    protected void initViews() {
        // every view is required; the id of the first missing one is reported
        int id = R.id.btn_searchForPpxh;
        if ((btnSearchForPpxh = (RTextView) findViewById(id)) != null) {
            id = R.id.lv_result;
            if ((lvResult = (ListView) findViewById(id)) != null) {
                id = R.id.searchPpxhForVin_title;
                if ((searchPpxhForVinTitle = (TitleBar) findViewById(id)) != null) {
                    id = R.id.tv_error;
                    if ((tvError = (TextView) findViewById(id)) != null) {
                        id = R.id.tv_vinMsg;
                        if ((tvVinMsg = (TextView) findViewById(id)) != null) {
                            return;
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so this resolves the view that was missing; for
        // example, if lv_result is absent, it names lv_result.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        searchPpxhForVinActivtiy = this;
        getIntentValues();
        searchPpxhForVinTitle.setOnLeftClickListener(this);
        btnSearchForPpxh.setOnClickListener(this);
        searchPpxhForVinTitle.setOnRightDrableClickListener(this);
        searchPpxhForVinTitle.setCenterText(String.format("%s-车型选择", licenseNo));
        if (isError) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(desc);
        } else {
            tvError.setVisibility(View.GONE);
        }
        // Only the trimmed VIN is formatted; the result is reused below for both the text and the
        // span length.
        String showVing = UIUtils.getDisplayStr(vin.trim(), 0, 8, 10);
        SpannableStringBuilder ssb = new SpannableStringBuilder("根据车架号" + showVing + "推荐车型");
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.c_222222));
        // The span starts at 5 because the prefix 根据车架号 is five characters long; with a
        // 17-character display string it colours indices 5 to 22, with the end exclusive.
        ssb.setSpan(fcs, 5, 5 + showVing.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvVinMsg.setText(ssb);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PpxhInfo info = (PpxhInfo) adapter.getItem(position);
                // Null strings become empty so the event never carries null text; seat count,
                // exhaust and weight are passed as returned.
                String vehicleName = info.getVehicleName()==null?"":info.getVehicleName();
                String vehicleCode = info.getVehicleId()==null?"":info.getVehicleId();
                String brandCode = info.getVehicleClass()==null?"":info.getVehicleClass();
                String purchasePrice = info.getPrice()==null?"":info.getPrice();
                int passengerCapacity = info.getVehicleSeat();
                double exhaustValue = info.getExhaustScale();
                double tonnage = info.getWholeWeight();
                // Post first, then finish, so listeners get the chosen model before the screen
                // closes.
                LiveEventBus.get(Contacts.EVENT_CARINFO, CarInfoEvent.class)
                        .post(new CarInfoEvent(vehicleName,vehicleCode,brandCode,passengerCapacity,exhaustValue,tonnage,purchasePrice));
                finish();
            }
        });
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the field still points here, so a newer instance that has already
        // registered itself is not wiped.
        if (searchPpxhForVinActivtiy == this) {
            searchPpxhForVinActivtiy = null;
        }
        super.onDestroy();
    }

    public void getIntentValues() {
        if (getIntent() != null) {
            isError = getIntent().getBooleanExtra("isError", false);
            vin_searchData = getIntent().getBooleanExtra("vin_searchData", false);
            ppxh = StringUtils.trimNull(getIntent().getStringExtra("get_ppxh"));
            company = StringUtils.trimNull(getIntent().getStringExtra("company"));
            city = StringUtils.trimNull(getIntent().getStringExtra("city"));
            vin = StringUtils.trimNull(getIntent().getStringExtra("get_vin"));//带车架号信息
            desc = StringUtils.trimNull(getIntent().getStringExtra("desc"));
            licenseNo = StringUtils.trimNull(getIntent().getStringExtra("licenseNo"));
            insAccount = StringUtils.trimNull(getIntent().getStringExtra("insAccount"));
            order = StringUtils.trimNull(getIntent().getStringExtra("order"));
            if (getIntent().getExtras() != null) {
                list = getIntent().getExtras().getParcelableArrayList("list");
            }
        }
        // A fresh adapter is built on each call and bound before setList, so the ListView shows
        // the list read just above.
        adapter = new SearchPpxhAdapter(this);
        lvResult.setAdapter(adapter);
        adapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the guard window are dropped, which stops the
        // search screen from opening twice.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();//回退
        } else if (id == R.id.iv_next || id == R.id.btn_searchForPpxh) {
            Intent intent = new Intent(this, SearchPpxhActivtiy.class);
            intent.putExtra("vin_searchData", vin_searchData);
            intent.putExtra("isError", isError);
            intent.putExtra("get_ppxh", ppxh);
            intent.putExtra("company", company);
            intent.putExtra("city", city);
            intent.putExtra("desc", desc);
            intent.putExtra("get_vin", vin);
            intent.putExtra("licenseNo", licenseNo);
            intent.putExtra("insAccount", insAccount);
            intent.putExtra("order", order);
            startActivity(intent);
        }
    }

}
