/*
 * Lets the user pick a city, either from a server-supplied list grouped by initial letter or from
 * the located city shown in a list header, and returns the choice to the caller. init builds the
 * header, requests permissions and, depending on the source extra, fetches one of two city lists.
 * Each successful response is stored in info, tagged with sort letters from the pinyin of each
 * name, sorted and grouped into sections for the pinned list. Permission success starts location,
 * whose callback fills the header text. The list click and the header click both end in
 * setResultBack, which returns a city only if it has a code; a located city gets its code by
 * matching against info, so it resolves only after a list has loaded.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.BDLocationUtils;
import com.google.gson.Gson;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SortCityAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CityData;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.response.CitiesResponse;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySelectActivity extends BaseActivity {
    private static final String TAG = CitySelectActivity.class.getSimpleName();
    private TitleBar titleShelectCity;
    private PinnedSectionListView countryLvcity;//listview
    private TextView dialog;

    private SideBar sidrbar;
    private SortCityAdapter adapter;

    private BDLocationUtils bdLocationUtils;
    private View locationRootView;
    private TextView tvLocation;
    private TextView tvTipLcation;
    /**
     * Requested together under request code 2 in checkPermiss, and permissionSuccess starts
     * location only for that code.
     */
    protected String[] needPermissions = {//运行权限
            Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
            Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//存内存
            Manifest.permission.READ_EXTERNAL_STORAGE,//存内存
            Manifest.permission.READ_PHONE_STATE,
    };

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cityselet;
    }

    @Override
    protected void initViews() {
        // Each required view is checked right after lookup, so a layout without it fails here with
        // the resource name in the message rather than later in init.
        countryLvcity = (PinnedSectionListView) findViewById(R.id.country_lvcity);
        if (countryLvcity == null) {
            throw missingView(R.id.country_lvcity);
        }
        dialog = (TextView) findViewById(R.id.dialog);
        if (dialog == null) {
            throw missingView(R.id.dialog);
        }
        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        if (sidrbar == null) {
            throw missingView(R.id.sidrbar);
        }
        titleShelectCity = (TitleBar) findViewById(R.id.title_shelectCity);
        if (titleShelectCity == null) {
            throw missingView(R.id.title_shelectCity);
        }
    }

    /**
     * Returns the exception for the caller to throw, naming the missing view by its resource name
     * instead of the bare integer id.
     */
    private NullPointerException missingView(int id) {
        return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    protected void init() {
        // Inflated without a parent and added as a non-selectable header, which shifts every list
        // position by one; the item click and the sidebar handler both compensate for that offset.
        locationRootView = getLayoutInflater().inflate(R.layout.layout_cityselect_header, null);
        tvLocation = locationRootView.findViewById(R.id.tv_location);
        tvTipLcation = locationRootView.findViewById(R.id.tv_tipLcation);
        countryLvcity.addHeaderView(locationRootView, null, false);
        initSildebar();
        checkPermiss();
        if (getIntent() != null) {
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentSource));
        }
        // Only the exact value "register" selects the registration list; any other value, an empty
        // one or no intent falls through to the sales list.
        if (!TextUtils.isEmpty(source) && source.equals("register")) {
            getRegisterCitys();
        } else {
            getSalesCitys();
        }

        MyEvent();
    }


    /**
     * On success a non-empty list replaces info and is rendered, while an empty list leaves both
     * info and the display as they were. A failed response or network error shows its message as a
     * toast, and a null response is dropped silently; the wait dialog is hidden on every path.
     */
    private void getRegisterCitys() {


        showWaitDialog();//显示dialog
        HashMap<String, Object> map = new HashMap<>();
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.cities, new NetResponse<CitiesResponse>() {
            @Override
            public void onSuccessResponse(CitiesResponse response) {
                hideWaitDialog();//隐藏dialog
                if (response != null && response.isSuccess()) {
                    if (response.getCityList() != null && response.getCityList().size() > 0) {
                        info = response.getCityList();
                        setValue(info);
                    }
                } else if (response != null) {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String content) {
                hideWaitDialog();//隐藏dialog
                T.showToast(content);
            }
        }, map, TAG);


    }

    /**
     * Same flow as getRegisterCitys, but sends the stored token and city and reads the list from
     * getSaleAreaList instead of getCityList.
     */
    private void getSalesCitys() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("city", SpUtils.getInstance().getCity());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.saleCityList, new NetResponse<CitiesResponse>() {
            @Override
            public void onSuccessResponse(CitiesResponse response) {
                hideWaitDialog();//隐藏dialog
                if (response != null && response.isSuccess()) {
                    if (response.getSaleAreaList() != null && response.getSaleAreaList().size() > 0) {
                        info = response.getSaleAreaList();
                        setValue(info);
                    }
                } else if (response != null) {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String content) {
                hideWaitDialog();//隐藏dialog
                T.showToast(content);
            }
        }, map, TAG);
    }
   /**
    * Set in init from the intent and used there to choose which list to request.
    */
   private String source;
    /**
     * Latest fetched city list, which getCode searches to give the located city a code; it stays
     * null until a request returns a non-empty list.
     */
    private List<CityInfo> info;

    private void MyEvent() {
        titleShelectCity.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // A position of -1 means the letter has no section and leaves the list where
                    // it is; otherwise the header count is added because ListView positions also
                    // count the location header.
                    int position = adapter.getPositionForSection(s);
                    if (position != -1) {
                        countryLvcity.setSelection(position + countryLvcity.getHeaderViewsCount());
                    }

                }

            }
        });


        countryLvcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 列表带一个头部视图，位置需减一
                Gson gson = new Gson();
                L.d("本地定义的城市---------", gson.toJson(adapter.getItem(position - 1)));
                // The cast assumes the adapter returns a CityInfo for every clickable position.
                setResultBack((CityInfo) adapter.getItem(position - 1));
            }
        });
        locationRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while the header shows this not-located message; any other
                // text, normally an address from the location listener, is treated as the chosen
                // city.
                if (!tvLocation.getText().toString().equals("未获取到当前定位城市")) {
                    String city = tvLocation.getText().toString();
                    CityInfo bean = new CityInfo();
                    bean.setName(city);
                    // getCode matches against info, so before any list has loaded the code is
                    // empty and setResultBack shows the unsupported-city dialog.
                    bean.setCode(getCode(city));
                    Gson gson = new Gson();
                    L.d("定位获取的城市-----------", gson.toJson(bean));
                    setResultBack(bean);
                }
            }
        });
    }

    /**
     * A city without a code gets a one-button dialog saying it is not supported, and the button
     * dismisses the Dialog it reads from its own tag. Otherwise the CityInfo goes back under the
     * "cityInfo" extra with result code 1110 and the screen closes.
     */
    private void setResultBack(CityInfo bean) {

        if (TextUtils.isEmpty(bean.getCode())) {
            DialogTool.createOneBtnErrorStyleTwo(CitySelectActivity.this, 10, "hint", "暂不支持该城市", Gravity.CENTER, R.color.c_333333, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Dialog) view.getTag()).dismiss();
                }
            });
        } else {
            Intent result = new Intent();
            result.putExtra("cityInfo", bean);
            setResult(1110, result);
            finish();
        }
    }

    private void initSildebar() {
        sidrbar.setTextColor(getResources().getColor(R.color.call));
        // The 13dp size is converted to pixels before it reaches the sidebar.
        sidrbar.setTextSize(DensityUtils.dp2px(this, 13));
    }


    private void checkPermiss() {
        requestPermission(needPermissions, 2, null);
    }

    @Override
    public void permissionSuccess(int code, Object datas) {
        super.permissionSuccess(code, datas);
        // Code 2 matches the request made in checkPermiss; for other codes only the base class
        // handling runs.
        if (code == 2) {
            bdLocationUtils = new BDLocationUtils(this);
            bdLocationUtils.setLocationListener(new BDLocationUtils.LocationListener() {
                @Override
                public void callBackInfo(String address) {
                    // Empty addresses are dropped, so the header keeps its earlier text and the
                    // tip keeps its earlier visibility.
                    if (!TextUtils.isEmpty(address)) {
                        tvLocation.setText(address);
                        tvTipLcation.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The listener is attached before these two calls, so it is in place when location
            // starts.
            bdLocationUtils.doLocation();
            bdLocationUtils.startLocation();
        }
    }


    /**
     * filledData tags each city with a sort letter, the list is sorted by that letter, and
     * formatDate groups it into sections for a new SortCityAdapter. The passed list is changed and
     * sorted in place.
     */
    public void setValue(List<CityInfo> date) {
        date = filledData(date);
        List<CityInfo> info = date;
// 根据a-z进行排序源数据
        Collections.sort(info, new Comparator<CityInfo>() {
            @Override
            public int compare(CityInfo lhs, CityInfo rhs) {
                // Equal letters compare as 0, and Collections.sort is stable, so cities sharing a
                // letter keep the order the server sent.
                if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
                    return 0;
                }
                // "@" is forced before everything and "#" after everything; e.g. lhs "#" and rhs
                // "B" fail the first test and return 1, putting non-letter names last. Other pairs
                // use plain string order, so "A" precedes "B".
                if (lhs.getSortLetters().equals("@")
                        || rhs.getSortLetters().equals("#")) {
                    return -1;
                } else if (lhs.getSortLetters().equals("#")
                        || rhs.getSortLetters().equals("@")) {
                    return 1;
                }
                return lhs.getSortLetters().compareTo(rhs.getSortLetters());
            }
        });
        List<CityData> list = formatDate(info);
        adapter = new SortCityAdapter(this, list);
        countryLvcity.setAdapter(adapter);

    }

    /**
     * 获取ListView的初始List集合
     */
    private List<CityInfo> filledData(List<CityInfo> date) {
        String pinyin = null;
        for (int i = 0; i < date.size(); i++) {

            // Only the first character of the upper-cased pinyin is used, and a first character
            // outside A–Z, such as a digit, gets "#". Each name must yield a non-empty pinyin
            // string, because substring(0, 1) needs one character.
            pinyin = Pinyin4jUtil.getPinyinToUpperCase(date.get(i).getName());
            String sortString = pinyin.substring(0, 1);
            if (sortString.matches("[A-Z]")) {

                date.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                date.get(i).setSortLetters("#");
            }
        }
        // Returns the same list it was given, with sortLetters now set on its items.
        return date;

    }

    /**
     * Builds one CityData per sort letter in A–Z then "#" order, scanning the whole list once per
     * letter. A letter with no cities gets no section, so cities tagged only "B" and "#" give two
     * sections, "B" then "#". Cities whose sortLetters lies outside these 27 values appear in no
     * section.
     */
    private List<CityData> formatDate(List<CityInfo> date) {
        String[] indexString = new String[]{"A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
                "W", "X", "Y", "Z", "#"};
        List<CityData> list = new ArrayList<>();
        // The bound 27 matches the length of indexString.
        for (int a = 0; a < 27; a++) {
            String index = indexString[a];
            CityData carinfo = new CityData();
            List<CityInfo> cityInfo = new ArrayList<>();
            boolean isExist = false;
            for (CityInfo info : date) {
                if (index.equals(info.getSortLetters())) {
                    isExist = true;
                    // The title is set only when a city matches, which is also the only case in
                    // which the section is kept.
                    carinfo.setTitle(index);
                    cityInfo.add(info);
                    continue;
                }

            }
            if (isExist) {
                carinfo.setList(cityInfo);
                list.add(carinfo);
            }


        }


        Gson gson = new Gson();
        L.d("formatDate", gson.toJson(list));
        return list;

    }


    /**
     * Takes the first city in info whose name, with every "市" removed, occurs in the located
     * address; e.g. "杭州市" becomes "杭州", which is found in "杭州市西湖区", so that city's code is
     * returned. The result is "" when info is null or nothing matches, and setResultBack treats
     * that as an unsupported city.
     */
    private String getCode(String data) {
        String code = "";
        if (info != null) {
            for (CityInfo info : info) {
                String infoName = info.getName().replace("市", "");
                if (data.contains(infoName)) {
                    code = info.getCode();
                    break;
                } else {
                    continue;
                }
            }
        }
        return code;

    }
}
