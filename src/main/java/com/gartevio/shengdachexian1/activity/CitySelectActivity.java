/*
 * City picker that returns one chosen city to its caller. On start it asks for location
 * permission, and if granted it starts locating and shows the located city in a list header. At
 * the same time it loads either the city list (when the intent source is exactly "register") or
 * the sale areas, and ProcessViewModel delivers the response through LiveData. Each response is
 * tagged with pinyin initials, sorted, grouped into A–Z and "#" sections, and shown through a new
 * SortCityAdapter. The side bar jumps to sections. A row or the header selects a city, which is
 * returned with result code 1110 only if it has a non-empty code.
 */
package com.gartevio.shengdachexian1.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivityCityseletBinding;
import com.example.insurance.databinding.LayoutCityselectHeaderBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.adapter.SortCityAdapter;
import com.gartevio.shengdachexian1.base.bean.CityData;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.response.CitiesResponse;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.utils.LocalLocationUtil;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市选择页面
 */
public class CitySelectActivity extends BaseMvvmActivity<ActivityCityseletBinding, ProcessViewModel> {
    /**
     * Null until the first successful response; onSideBarLetterChanged checks for that.
     */
    public SortCityAdapter adapter;
    /**
     * 列表数据集合
     */
    public final List<CityInfo> cityList = new ArrayList<>();
    /**
     * Kept in a field so the locating instance stays referenced while it runs.
     */
    public LocalLocationUtil locationUtil;
    /**
     * Coarse and fine location are requested together. On denial only a toast is shown, and city
     * loading still goes on.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Only the exact value "register" selects requestCities; null, empty or anything else loads
     * sale areas.
     */
    public String source;
    /**
     * Inflated in initView before init, because bindListeners sets the header's click listener.
     */
    public LayoutCityselectHeaderBinding headerBinding;


    @NonNull
    @Override
    public ActivityCityseletBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityCityseletBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // Responses go to handleCitiesResponse; the other two callbacks are T.showToast and
        // setLoadingDialogVisible.
        viewModel.getCitiesResponseMutableResourceLiveData().observe(this,
                this::handleCitiesResponse, T::showToast, this::setLoadingDialogVisible);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //初始化头部布局
        headerBinding = LayoutCityselectHeaderBinding.inflate(getLayoutInflater());
        // The header is added with isSelectable false and shifts every list position by one.
        // onCityItemClick and onSideBarLetterChanged allow for that shift.
        viewBinding.countryLvcity.addHeaderView(headerBinding.getRoot(), null, false);
        //初始化数据
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //初始化右侧边栏
        initSideBar();
        requestLocationPermission();
        if (getIntent() != null) {
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentSource));
        }
        if (!TextUtils.isEmpty(source) && source.equals("register")) {
            requestCities();
        } else {
            requestSaleAreas();
        }
        bindListeners();
    }

    public final void bindListeners() {
        viewBinding.titleShelectCity.setOnLeftClickListener(this::onBackClick);
        viewBinding.sidrbar.setOnTouchingLetterChangedListener(this::onSideBarLetterChanged);
        viewBinding.countryLvcity.setOnItemClickListener(this::onCityItemClick);
        headerBinding.getRoot().setOnClickListener(this::onLocationClick);
    }

    public final void requestLocationPermission() {
        requestPermission(this::startLocation,
                () -> T.showToast("暂无定位权限"),
                needPermissions);
    }


    /**
     * 为每个城市设置排序用的首字母
     */
    public final List<CityInfo> addSortLetters(List<CityInfo> list) {
        // Takes the first character of the uppercase pinyin of each name. If that returns
        // "BEIJING" the letter is "B"; anything outside A–Z, such as a digit, becomes "#". The
        // list is changed in place and returned.
        for (int i = 0; i < list.size(); i++) {
            //汉字转换成拼音
            String letter = Pinyin4jUtil.getPinyinToUpperCase(list.get(i).getName()).substring(0, 1);
            // 正则表达式，判断首字母是否是英文字母
            if (letter.matches("[A-Z]")) {
                list.get(i).setSortLetters(letter.toUpperCase());
            } else {
                list.get(i).setSortLetters("#");
            }
        }
        return list;
    }


    /**
     * Builds one CityData for each of the 27 keys in the fixed order of sections, scanning the
     * whole list each time and omitting empty keys. Letters B, B, S give two groups: B with two
     * cities and S with one. Keys outside the array, such as "@", would be dropped.
     */
    public final List<CityData> groupCitiesBySection(List<CityInfo> list) {
        String[] sections = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        List<CityData> cityDataList = new ArrayList<>();
        for (int i = 0; i < sections.length; i++) {
            String letter = sections[i];
            CityData cityData = new CityData();
            List<CityInfo> cities = new ArrayList<>();
            boolean has = false;
            for (int j = 0; j < list.size(); j++) {
                CityInfo city = list.get(j);
                if (letter.equals(city.getSortLetters())) {
                    cityData.setTitle(letter);
                    cities.add(city);
                    has = true;
                }
            }
            if (has) {
                cityData.setList(cities);
                cityDataList.add(cityData);
            }
        }
        L.d("formatDate", JsonUtil.jsonFromObject(cityDataList));
        return cityDataList;
    }

    /**
     * When both lists are present, the sale areas win because the list is cleared again. When both
     * are null or empty, the previous cityList is kept and displayed again.
     */
    public final void handleCitiesResponse(CitiesResponse citiesResponse) {
        if (citiesResponse.isSuccess()) {
            if (citiesResponse.getCityList() != null && citiesResponse.getCityList().size() > 0) {
                cityList.clear();
                cityList.addAll(citiesResponse.getCityList());
            }
            if (citiesResponse.getSaleAreaList() != null && citiesResponse.getSaleAreaList().size() > 0) {
                cityList.clear();
                cityList.addAll(citiesResponse.getSaleAreaList());
            }
            setValue(cityList);
        } else {
            T.showToast(citiesResponse.getDesc());
        }
    }

    /**
     * The first list entry in cityList order wins, and that order is the sorted order after
     * setValue. For example, "X市" is trimmed to "X" and matches a located "X市". Returning "" makes
     * selectCity show the unsupported-city dialog.
     */
    public final String findCityCode(String of) {
        if (cityList != null) {
            for (CityInfo city : cityList) {
                if (of.contains(city.getName().replace("市", ""))) {
                    //of是定位获取到的城市，去掉列表城市名中的市字后再对比
                    return city.getCode();
                }
            }
        }
        return "";
    }


    public final void requestCities() {
        viewModel.getCities();
    }

    public final void requestSaleAreas() {
        // Sale areas are requested with the stored token and current city from SpUtils.
        viewModel.getSaleAreas(SpUtils.getInstance().getToken(), SpUtils.getInstance().getCity());
    }

    /**
     * 初始化右侧边栏
     */
    public final void initSideBar() {
        viewBinding.sidrbar.setTextColor(getResources().getColor(com.example.common.R.color.call));
        // The side bar text size is given in pixels converted from 13dp.
        viewBinding.sidrbar.setTextSize(DensityUtils.dp2px(this, 13.0F));
    }

    public final void onBackClick(View view) {
        finish();
    }

    /**
     * 侧边栏点击事件
     */
    public final void onSideBarLetterChanged(String s) {
        // getPositionForSection returns -1 for a letter with no cities, and the touch is then
        // ignored. Otherwise the header count is added, because the header occupies list position
        // 0.
        if (adapter != null) {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s);
            if (position != -1) {
                //跳转指定字母首次出现的位置
                viewBinding.countryLvcity.setSelection(position + viewBinding.countryLvcity.getHeaderViewsCount());
            }
        }
    }

    /**
     * 城市列表item点击事件
     * 列表带有一个头部，所以位置减一后取对应的城市
     */
    public final void onCityItemClick(AdapterView<?> parent, View view, int position, long id) {
        L.d("本地定义的城市---------", JsonUtil.jsonFromObject(adapter.getItem(position - 1)));
        selectCity((CityInfo) adapter.getItem(position - 1));
    }

    public final void onLocationClick(View view) {
        //点击定位城市，选中该城市
        if (!headerBinding.tvLocation.getText().toString().equals("未获取到当前定位城市")) {
            CityInfo city = new CityInfo();
            String locationName = headerBinding.tvLocation.getText().toString();
            city.setName(locationName);
            // If cities have not loaded yet or no name matches, the code is "" and the city is
            // rejected.
            city.setCode(findCityCode(locationName));
            L.d("定位获取的城市-----------", JsonUtil.jsonFromObject(city));
            selectCity(city);
        }
    }

    public final void onLocationResult(String result) {
        // Empty results are ignored, so the header keeps its current text.
        if (!TextUtils.isEmpty(result)) {
            headerBinding.tvLocation.setText(result);
            headerBinding.tvTipLcation.setVisibility(View.VISIBLE);
        }
    }

    public final void startLocation() {
        // A new locator is created each time permission is granted.
        locationUtil = new LocalLocationUtil(this);
        locationUtil.setLocationCityListener(this::onLocationResult);
        locationUtil.startLocation();
    }

    public final void selectCity(CityInfo city) {
        //选择了暂不支持的城市
        if (TextUtils.isEmpty(city.getCode())) {
            DialogTool.createOneBtnErrorStyleTwo(
                    this,
                    2,
                    "hint",
                    "暂不支持该城市",
                    Gravity.CENTER,
                    com.example.common.R.color.c_333333,
                    "确认",
                    (view) -> ((Dialog) view.getTag()).dismiss());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cityInfo", city);
        // The result code is 1110, not RESULT_OK, so the caller has to check for 1110 and read the
        // "cityInfo" extra.
        setResult(1110, intent);
        finish();
    }


    /**
     * 列表填充数据
     */

    public void setValue(List<CityInfo> data) {
        // 根据a-z进行排序源数据
        data = addSortLetters(data);
        // "@" sorts first and "#" last, and other letters compare alphabetically. For example, "#"
        // against "A" returns 1. Collections.sort is stable, so cities sharing a letter keep their
        // response order. This sorts cityList itself, which changes findCityCode's search order.
        Collections.sort(data, (city1, city2) -> {
            // @排在最前面，#排在最后面
            if (city1.getSortLetters().equals(city2.getSortLetters())) {
                return 0;
            } else if (city1.getSortLetters().equals("@") || city2.getSortLetters().equals("#")) {
                return -1;
            } else if (city1.getSortLetters().equals("#") || city2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return city1.getSortLetters().compareTo(city2.getSortLetters());
            }
        });
        // The order of the sections comes from the fixed array in groupCitiesBySection, and the
        // order within a section comes from the sorted list.
        List<CityData> cityDataList = groupCitiesBySection(data);
        // 为ListView填充数据
        adapter = new SortCityAdapter(this, cityDataList);
        viewBinding.countryLvcity.setAdapter(adapter);
    }
}
