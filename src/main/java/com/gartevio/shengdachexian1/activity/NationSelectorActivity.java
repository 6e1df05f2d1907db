/*
 * Lets the user pick a country and hands it back to the caller as the "nationName" extra with
 * RESULT_OK before finishing. initView first loads the full and hot name arrays from resources,
 * then builds the screen. Hot names fill a grid shown as the list header. Every full-list name
 * becomes a SortModel keyed by the uppercase pinyin initial, is sorted with PinyinComparator, and
 * is grouped into one CountryData per letter for SortAdapter. The side letter bar scrolls the list
 * to a group, and both a list-row tap and a hot-grid tap end in setNationResult.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Activity;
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
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;
import com.gartevio.shengdachexian1.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 国家选择界面
 */
public class NationSelectorActivity extends BaseMvvmActivity<ActivityCountrySelecterBinding, BaseRxjavaResponseViewModel> {
    /**
     * Both name lists are filled once by loadNationData and must be populated before setupListView
     * reads them.
     */
    public final List<String> allNations = new ArrayList<>();  // 全部国家
    public final List<String> hotNations = new ArrayList<>();  // 热门国家
    public PinyinComparator pinyinComparator; // 用于根据拼音对国家进行排序
    public SortAdapter sortAdapter;  // 国家列表适配器

    /**
     * Static bridge the inner hot-grid adapter uses to deliver a tap, with the same result as
     * tapping a list row.
     */
    public static void returnNation(NationSelectorActivity activity, String nationName) {
        activity.setNationResult(nationName);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    /**
     * Order matters here: setupListView reads allNations, hotNations and pinyinComparator, so
     * loadNationData has to run first.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 初始化国家数据
        loadNationData();

        // 初始化UI和监听器
        setupListView();

        // The title's left button goes through the base back handling instead of setNationResult,
        // so no nationName extra is set on this path.
        viewBinding.titleShelectCountry.setOnLeftClickListener(view -> onBackClicked(view));
    }

    private void loadNationData() {
        // 从资源中添加国家数据
        allNations.addAll(Arrays.asList(getResources().getStringArray(com.example.common.R.array.nation_all)));
        // Hot names come from a separate resource array and are shown only in the header grid, not
        // merged into the sorted list.
        hotNations.addAll(Arrays.asList(getResources().getStringArray(com.example.common.R.array.nation_hot)));

        // 初始化拼音排序器
        pinyinComparator = new PinyinComparator();
    }


    /**
     * Builds the header grid, wires the letter bar and row clicks, then sorts, groups and attaches
     * the full country list.
     */
    private void setupListView() {
        HeadCityListBinding binding = HeadCityListBinding.inflate(getLayoutInflater());

        //热门国家
        NationAdapter nationAdapter = new NationAdapter(hotNations);
        binding.idGvRemen.setAdapter(nationAdapter);
        // A transparent selector hides the grid's default press highlight.
        binding.idGvRemen.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // 设置字母索引监听
        viewBinding.sidrbar.setTextView(viewBinding.dialog);
        // The letter bar shows the touched letter in the dialog view and passes the letter to
        // scrollToSection.
        viewBinding.sidrbar.setOnTouchingLetterChangedListener(this::scrollToSection);

        // 添加热门国家头部并设置列表点击事件
        viewBinding.countryLvcountry.addHeaderView(binding.getRoot(), null, false);
        // The header takes list position 0, so scrollToSection and onNationItemClick both offset
        // adapter positions by getHeaderViewsCount.
        viewBinding.countryLvcountry.setOnItemClickListener(this::onNationItemClick);

        // 填充并排序国家列表
        List<SortModel> sourceDateList = buildSortModels(allNations);
        // Sorting before grouping keeps each letter group in pinyin order, because groupByInitial
        // preserves input order.
        Collections.sort(sourceDateList, pinyinComparator);
        List<CountryData> countryDataList = groupByInitial(sourceDateList);

        // 设置适配器
        sortAdapter = new SortAdapter(this, countryDataList);
        viewBinding.countryLvcountry.setAdapter(sortAdapter);
    }

    /**
     * Assumes every name converts to non-empty pinyin, since the first character is taken with
     * substring(0, 1). For example, a name whose pinyin starts with "F" gets sortLetters "F",
     * while one whose pinyin starts with a digit or a non-Latin character gets "#".
     */
    private List<SortModel> buildSortModels(List<String> nationList) {
        List<SortModel> sortModels = new ArrayList<>();

        for (int i = 0; i < nationList.size(); i++) {
            SortModel model = new SortModel();
            model.setName(nationList.get(i));

            String pinyin = Pinyin4jUtil.getPinyinToUpperCase(nationList.get(i));
            String initial = pinyin.substring(0, 1);

            if (initial.matches("[A-Z]")) {
                model.setSortLetters(initial.toUpperCase());
            } else {
                model.setSortLetters("#");
            }

            sortModels.add(model);
        }

        return sortModels;
    }

    /**
     * Scans the whole sorted list once for each of the 27 keys. Letters with no matching name
     * produce no entry, so the result holds only non-empty groups, in A to Z order with "#" last.
     */
    private List<CountryData> groupByInitial(List<SortModel> sortedModels) {
        String[] initials = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
                "U", "V", "W", "X", "Y", "Z", "#"};

        List<CountryData> countryDataList = new ArrayList<>();

        for (int i = 0; i < 27; i++) {
            String initial = initials[i];
            CountryData countryData = new CountryData();
            List<SortModel> groupModels = new ArrayList<>();
            boolean hasGroup = false;
            for (SortModel model : sortedModels) {
                if (initial.equals(model.getSortLetters())) {
                    countryData.setTitle(initial);
                    groupModels.add(model);
                    hasGroup = true;
                }
            }
            if (hasGroup) {
                countryData.setList(groupModels);
                countryDataList.add(countryData);
            }
        }
        // Logs the grouped result as JSON under the tag "formatDate".
        L.d("formatDate", JsonUtil.jsonFromObject(countryDataList));
        return countryDataList;
    }


    /**
     * 将列表滚动到指定字母对应的位置
     */
    private void scrollToSection(String letter) {
        // sortAdapter is null until setupListView has run, so early letter touches are ignored.
        if (sortAdapter != null) {
            int position = sortAdapter.getPositionForSection(letter);
            // -1 means no group exists for that letter, and the list stays where it is.
            if (position != -1) {
                viewBinding.countryLvcountry.setSelection(position + viewBinding.countryLvcountry.getHeaderViewsCount());
            }
        }
    }

    /**
     * 处理国家列表项点击事件
     */
    private void onNationItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting the header count maps the list position to the adapter index. With one
        // header, a tap at list position 3 reads adapter item 2.
        SortModel selectedNation = (SortModel) sortAdapter.getItem(position - viewBinding.countryLvcountry.getHeaderViewsCount());
        if (selectedNation != null) {
            setNationResult(selectedNation.getName());
        }
    }

    /**
     * 处理返回按钮点击事件
     */
    private void onBackClicked(View v) {
        handleOnBackPressedCallback();
    }

    /**
     * 设置国家选择结果并关闭当前Activity
     */
    private void setNationResult(String nationName) {
        // The caller reads the chosen name from the "nationName" key.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("nationName", nationName);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void addLiveDataObserver() {

    }

    /**
     * Grid adapter for hot names: each item shows one name, and tapping it returns that name
     * through returnNation.
     */
    public class NationAdapter extends BaseListViewBindingAdapter {
        public NationAdapter(List<String> datas) {
            super(datas);
        }

        public void bindCityItem(BaseListViewBindingAdapter.BaseHolder holder, String bean, int position) {
            ((ItemRemenCityBinding) holder.getViewBinding()).idTvCityname.setText(bean);
            ((ItemRemenCityBinding) holder.getViewBinding()).getRoot().setOnClickListener(view -> onHotCityClick(bean, view));
        }

        public final void onHotCityClick(String text, View v) {
            returnNation(NationSelectorActivity.this, text);
        }

        @Override
        public ItemRemenCityBinding onBindingView(LayoutInflater inflater) {
            return ItemRemenCityBinding.inflate(inflater);
        }

        @Override
        public void onBindingData(BaseListViewBindingAdapter.BaseHolder holder, Object bean, int position) {
            // The data list holds the hot-name strings, so each bean is cast to String.
            bindCityItem(holder, (String) bean, position);
        }
    }

    @NonNull
    @Override
    public ActivityCountrySelecterBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityCountrySelecterBinding.inflate(inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
