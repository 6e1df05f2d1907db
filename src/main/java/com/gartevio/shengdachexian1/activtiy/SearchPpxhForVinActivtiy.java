/*
 * Shows the vehicle models recommended for a VIN, taken from the Parcelable list passed in the
 * intent under "list". Tapping one posts a CarInfoEvent on LiveEventBus and closes the page. The
 * search button and the title's right icon open SearchPpxhActivtiy for a manual name search and
 * forward all of this page's extras unchanged. The live instance is kept in a static field so
 * SearchPpxhActivtiy can finish this page after a pick made there.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SearchPpxhAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.event.CarInfoEvent;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.List;

/**
 * 车架号搜索品牌型号列表页
 */
public class SearchPpxhForVinActivtiy extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent in getIntentValues and forwarded as-is when the manual search page is
     * opened.
     */
    private String company = "";
    private String city = "";
    private String vin = "";
    private String ppxh = "";
    private String desc = "";
    private String licenseNo = "";
    private String insAccount = "";
    private String order = "";

    private Button btnSearchForPpxh;
    private TextView tvError, tvVinMsg;
    private ListView lvResult;
    private SearchPpxhAdapter adapter;
    private TitleBar searchPpxhForVinTitle;

    private boolean isError;
    private boolean vin_searchData;
    private List<PpxhInfo> list;

    /**
     * Set in init and cleared in onDestroy. SearchPpxhActivtiy reads it to finish this page after
     * a selection.
     */
    public static SearchPpxhForVinActivtiy searchPpxhForVinActivtiy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchppxhforvin;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the field still points at this instance. If a newer instance has
        // already replaced the reference, destroying an older one does not null it out.
        if (searchPpxhForVinActivtiy == this) {
            searchPpxhForVinActivtiy = null;
        }
    }

    @Override
    protected void initViews() {
        btnSearchForPpxh = (Button) findViewById(R.id.btn_searchForPpxh);
        lvResult = (ListView) findViewById(R.id.lv_result);
        tvError = (TextView) findViewById(R.id.tv_error);
        tvVinMsg = (TextView) findViewById(R.id.tv_vinMsg);
        searchPpxhForVinTitle = (TitleBar) findViewById(R.id.searchPpxhForVin_title);
        // The checks run after all lookups, and the first missing view throws with its resource
        // name.
        requireView(btnSearchForPpxh, R.id.btn_searchForPpxh);
        requireView(lvResult, R.id.lv_result);
        requireView(searchPpxhForVinTitle, R.id.searchPpxhForVin_title);
        requireView(tvError, R.id.tv_error);
        requireView(tvVinMsg, R.id.tv_vinMsg);
    }

    // 布局缺少必需的控件时直接抛出异常
    private void requireView(View view, int id) {
        if (view == null) {
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    protected void init() {
        // Published before anything else, so the search page opened from here can always find this
        // instance.
        searchPpxhForVinActivtiy = this;
        getIntentValues();
        searchPpxhForVinTitle.setOnLeftClickListener(this);
        btnSearchForPpxh.setOnClickListener(this);
        searchPpxhForVinTitle.setOnRightDrableClickListener(this);
        // The title becomes the licenseNo extra followed by "-车型选择" (vehicle model selection).
        searchPpxhForVinTitle.setCenterText(String.format("%s-车型选择",licenseNo));
        if (isError) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(desc);
        } else {
            tvError.setVisibility(View.GONE);
        }

        // "根据车架号" is five characters long, so the black_deep span starts at index 5 and covers
        // exactly the formatted VIN.
        String vinFormat = UIUtils.getDisplayStr(vin.trim(), 0, 8, 10);
        SpannableStringBuilder style = new SpannableStringBuilder("根据车架号" + vinFormat + "推荐车型");
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_deep)), 5,
                (vinFormat).length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvVinMsg.setText(style);

        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the same event as the manual search page does. Only this page finishes
                // here, because no other picker sits above it.
                PpxhInfo ppxhInfo = (PpxhInfo) adapter.getItem(position);
                String vehicleName = ppxhInfo.getVehicleName() == null ? "" : ppxhInfo.getVehicleName();
                String vehicleId = ppxhInfo.getVehicleId() == null ? "" : ppxhInfo.getVehicleId();
                String vehicleClass = ppxhInfo.getVehicleClass() == null ? "" : ppxhInfo.getVehicleClass();
                String price = ppxhInfo.getPrice() == null ? "" : ppxhInfo.getPrice();
                int vehicleSeat = ppxhInfo.getVehicleSeat();
                double exhaustScale = ppxhInfo.getExhaustScale();
                double wholeWeight = ppxhInfo.getWholeWeight();
                LiveEventBus
                        .get()
                        .with(Contacts.EVENT_CARINFO, CarInfoEvent.class)
                        .post(new CarInfoEvent(vehicleName,vehicleId,vehicleClass,vehicleSeat,exhaustScale,wholeWeight,price));
                SearchPpxhForVinActivtiy.this.finish();
            }
        });
    }

    public void getIntentValues() {
        if (getIntent() != null) {
            isError = getIntent().getBooleanExtra("isError", false);
            vin_searchData = getIntent().getBooleanExtra("vin_searchData", false);
            ppxh = StringUtils.trimNull(getIntent().getStringExtra("get_ppxh"));
            company = StringUtils.trimNull(getIntent().getStringExtra("company"));
            city = StringUtils.trimNull(getIntent().getStringExtra("city"));
            vin = StringUtils.trimNull(getIntent().getStringExtra("get_vin"));
            desc = StringUtils.trimNull(getIntent().getStringExtra("desc"));
            licenseNo = StringUtils.trimNull(getIntent().getStringExtra("licenseNo"));
            insAccount = StringUtils.trimNull(getIntent().getStringExtra("insAccount"));
            order = StringUtils.trimNull(getIntent().getStringExtra("order"));

            // If there are no extras or no "list" entry, list stays null and the adapter receives
            // null.
            if(getIntent().getExtras() != null) {
                list = getIntent().getExtras().getParcelableArrayList("list");
            }
        }
        // The adapter is built here rather than in init. This relies on lvResult already being set
        // by initViews.
        adapter = new SearchPpxhAdapter(this);
        lvResult.setAdapter(adapter);
        adapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        // A click that ButtonUtils.isFastDoubleClick flags for this view id is dropped before any
        // navigation.
        if (ButtonUtils.isFastDoubleClick(v.getId()))
            return;
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.iv_next) {
            // Both branches start SearchPpxhActivtiy with identical extras. The key names must
            // stay the same as the ones SearchPpxhActivtiy.getIntentValues reads.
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
        } else if (id == R.id.btn_searchForPpxh) {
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
