/*
 * Shows a country picker: a grid header of nine fixed hot countries above a letter-sectioned list
 * built from NationUtil.getNationList(), with a side letter bar that scrolls the list. Names
 * become SortModel entries tagged with an upper-case pinyin initial or "#", are sorted with
 * PinyinComparator, grouped per letter into CountryData and handed to SortAdapter. Tapping a hot
 * country or a list row calls finishWithCountry, which returns the name as the "countryName" extra
 * with RESULT_OK and closes the screen.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.utils.L;
import com.example.insurance.databinding.ActivityCountrySelecterBinding;
import com.gartevio.shengdachexian1.databinding.HeadCityListBinding;
import com.gartevio.shengdachexian1.databinding.ItemRemenCityBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.adapter.SortAdapter;
import com.gartevio.shengdachexian1.base.bean.CountryData;
import com.gartevio.shengdachexian1.base.bean.NationBean;
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.utils.NationUtil;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;
import com.gartevio.shengdachexian1.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountrySelectorActivity extends BaseMvvmActivity<ActivityCountrySelecterBinding, BaseRxjavaResponseViewModel> {

    public SortAdapter sortAdapter;
    /**
     * Must be filled by loadNations before setupListViews, because the hot-country adapter is
     * built over this list.
     */
    public final List<NationBean>  nationList = new ArrayList<>();//热门国家列表

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        //设置标题
        viewBinding.titleShelectCountry.setCenterText("国家选择");
        viewBinding.titleShelectCountry.setOnLeftClickListener(this::onBackClick);

        loadNations();

        setupListViews();
    }

    @NonNull
    @Override
    public ActivityCountrySelecterBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityCountrySelecterBinding.inflate(inflater);
    }

    private void onBackClick(View v) {
        handleOnBackPressedCallback();
    }

    /**
     * 加载国家列表数据
     */
    public final void loadNations() {
        // Clearing first keeps repeated calls from duplicating the nine entries.
        nationList.clear();
        nationList.add(new NationBean("CHN", "中国"));
        nationList.add(new NationBean("USA", "美国"));
        nationList.add(new NationBean("GBR", "英国"));
        nationList.add(new NationBean("AUS", "澳大利亚"));
        nationList.add(new NationBean("JPN", "日本"));
        nationList.add(new NationBean("KOR", "韩国"));
        nationList.add(new NationBean("DEU", "德国"));
        nationList.add(new NationBean("FRA", "法国"));
        nationList.add(new NationBean("RUS", "俄罗斯联邦"));
    }

    /**
     * 设置列表视图
     */
    public final void setupListViews() {
        // 设置热门国家
        HeadCityListBinding headCityListView = HeadCityListBinding.inflate(getLayoutInflater());
        headCityListView.idGvRemen.setAdapter(new HotCityAdapter(nationList));
        // The transparent selector hides the grid's default press highlight.
        headCityListView.idGvRemen.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置GridView点击时候颜色为透明

        /*
         * Sidebar_bar设置右侧导航移动监听，即滚动列表至相应选项
         */
        viewBinding.sidrbar.setTextView(viewBinding.dialog);
        // Letter-bar touches call scrollToLetter with the touched letter.
        viewBinding.sidrbar.setOnTouchingLetterChangedListener(this::scrollToLetter);

        /* 设置国家列表 */
        //添加热门国家头部布局，放在ListView.setAdapter之前
        viewBinding.countryLvcountry.addHeaderView(headCityListView.getRoot(), null, false);
        // The header is added as non-selectable, and list positions count it, so click and scroll
        // positions are shifted by getHeaderViewsCount().
        viewBinding.countryLvcountry.setOnItemClickListener(this::onCountryItemClick);
        PinyinComparator pinyinComparator = new PinyinComparator();

        // When the source list is null, no adapter is set and sortAdapter stays null.
        if (NationUtil.getNationList() != null) {
            //用a-z排序
            List<SortModel> sortList = CountrySelectorActivity.this.toSortModels(NationUtil.getNationList());
            Collections.sort(sortList, pinyinComparator);
            // Grouping runs on the sorted list, so entries inside each letter group keep the
            // comparator order.
            List<CountryData> realList = CountrySelectorActivity.this.groupByLetter(sortList);
            sortAdapter = new SortAdapter(CountrySelectorActivity.this, realList);
            viewBinding.countryLvcountry.setAdapter(sortAdapter);
        }
    }

    /**
     * 滚动到指定字母
     */
    public final void scrollToLetter(String s) {
        if (sortAdapter != null) {
            int section = sortAdapter.getPositionForSection(s);
            // -1 means the adapter has no section for the letter, so the list does not move.
            if (section != -1) {
                // Adds the header count to turn an adapter position into a list position, e.g.
                // section 5 with one header selects row 6.
                viewBinding.countryLvcountry.setSelection(section + viewBinding.countryLvcountry.getHeaderViewsCount());
            }
        }
    }

    /**
     * 国家列表项点击监听器
     */
    public final void onCountryItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Converts a list position back to an adapter position, e.g. row 3 with one header reads
        // adapter item 2.
        SortModel sortModel = (SortModel) sortAdapter.getItem(i - viewBinding.countryLvcountry.getHeaderViewsCount());
        if (sortModel != null) {
            finishWithCountry(sortModel.getName());
        }
    }

    //热门国家HotCityAdapter
    public class HotCityAdapter extends BaseListViewBindingAdapter<NationBean, ItemRemenCityBinding> {

        public HotCityAdapter(List<NationBean> list) {
            super(list);
        }


        public final void onHotCityClick(NationBean nationBean, View v) {
            finishWithCountry(nationBean.getName());
        }


        /**
         * Each bound row gets its own click listener that returns the row's name.
         */
        public void bindHotCity(BaseHolder baseHolder, NationBean model, int position) {
            ItemRemenCityBinding binding=(ItemRemenCityBinding) baseHolder.getViewBinding();
            binding.idTvCityname.setText(model.getName());

            /*
             * 热门国家 item 的点击事件监听
             */
            binding.getRoot().setOnClickListener(v->{
                onHotCityClick(model,v);
            });
        }

        @Override
        public ItemRemenCityBinding onBindingView(LayoutInflater layoutInflater) {
            return ItemRemenCityBinding.inflate(layoutInflater);
        }

        @Override
        public void onBindingData(BaseHolder baseHolder, NationBean o, int i) {
            bindHotCity(baseHolder,o,i);
        }
    }

    /**
     * 国家列表转换为SortModel列表
     */
    private List<SortModel> toSortModels(List<NationBean> list) {
        List<SortModel> modelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SortModel model = new SortModel();
            model.setName(list.get(i).getName());
            //取出拼音首字母
            String str = Pinyin4jUtil.getPinyinToUpperCase(list.get(i).getName()).substring(0, 1);
            // 正则表达式，判断首字母是否是英文字母
            if (str.matches("[A-Z]")) {
                model.setSortLetters(str.toUpperCase());
            } else {
                model.setSortLetters("#");
            }
            modelList.add(model);


        }

        return modelList;
    }

    /**
     * 按首字母A-Z及#对源数据分组
     */
    private List<CountryData> groupByLetter(List<SortModel> list) {
        // Fixed section order with "#" last; letters with no countries produce no group.
        String[] arr = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        int len = arr.length;
        List<CountryData> cityDataList = new ArrayList<>();
        // Scans the whole list once per key, so every model lands in the group matching its sort
        // letter.
        for (int i = 0; i < len; i++) {
            String key = arr[i];
            CountryData countryData = new CountryData();
            boolean flag = false;
            List<SortModel> subList = new ArrayList<>();
            int size = list.size();
            for (int j = 0; j < size; j++) {
                SortModel city = list.get(j);
                String temp = city.getSortLetters();
                if (key.equals(temp)) {
                    countryData.setTitle(key);
                    subList.add(city);
                    flag = true;
                }
            }
            if (flag) {
                countryData.setList(subList);
                cityDataList.add(countryData);
            }
        }
        // Logs the grouped result as JSON.
        L.d("formatDate", JsonUtil.jsonFromObject(cityDataList));
        return cityDataList;
    }

    public final void finishWithCountry(String countryName) {

        // Builds a fresh Intent, so only the country name is returned.
        Intent intent = new Intent();
        intent.putExtra("countryName", countryName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
