/*
 * Lets the user pick a nation and returns its name through setResult with code 1110 and the extra
 * "nationName". All names come from the string-array resource nation_all and the popular ones from
 * nation_hot. initData loads both arrays and the comparator. initValues then builds the header
 * grid, the side bar and a pinned-section list. In that list, names are given a pinyin initial,
 * sorted, grouped per letter by formatDate and shown through SortAdapter. The one header row
 * shifts list positions one ahead of adapter items, which both the click handler and the side-bar
 * scroll correct for.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.adapter.SortAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CountryData;
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;
import com.gartevio.shengdachexian1.utils.PinyinComparator;
import com.gartevio.shengdachexian1.view.DiyGridView;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NationSelecterActivity extends BaseActivity {
    private SortAdapter adapter;
    private PinnedSectionListView countryLvcountry;
    /**
     * Holds the flat sorted models that formatDate groups into sections.
     */
    private List<SortModel> SourceDateList;
    private SideBar sidrbar;
    private TextView dialog;
    private PinyinComparator pinyinComparator;
    private TitleBar titleShelectCountry;
    private List<String> provinceList;
    /**
     * Popular nations shown in the header grid; both the grid adapter and its click handler index
     * into it.
     */
    private List<String> mReMenCitys;//热门国家
    private DiyGridView idGvRemen;
    private MyGridViewAdapter gvAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_selecter;
    }


    /**
     * id is updated before each lookup, so the thrown message names the first view that was not
     * found.
     */
    @Override
    protected void initViews() {
        // Stops at the first missing view and reports its resource name
        int id = R.id.country_lvcountry;
        countryLvcountry = (PinnedSectionListView) findViewById(id);
        if (countryLvcountry != null) {
            id = R.id.dialog;
            dialog = (TextView) findViewById(id);
            if (dialog != null) {
                id = R.id.sidrbar;
                sidrbar = (SideBar) findViewById(id);
                if (sidrbar != null) {
                    id = R.id.title_shelectCountry;
                    titleShelectCountry = (TitleBar) findViewById(id);
                    if (titleShelectCountry != null) {
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(id));
    }


    @Override
    protected void init() {
        // initData must run before initValues, which reads provinceList, mReMenCitys and
        // pinyinComparator.
        initData();
        initValues();
        titleShelectCountry.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // Arrays.asList returns fixed-size lists backed by the resource arrays; they are only read
        // here.
        provinceList = Arrays.asList(getResources().getStringArray(R.array.nation_all));
        mReMenCitys = Arrays.asList(getResources().getStringArray(R.array.nation_hot));
        pinyinComparator = new PinyinComparator();
    }

    private void initValues() {
        // Inflated without a parent; it is sized when added to the list as a header.
        View head = getLayoutInflater().inflate(R.layout.head_city_list, null);
        idGvRemen = (DiyGridView) head.findViewById(R.id.id_gv_remen);
        sidrbar.setTextView(dialog);
        gvAdapter = new MyGridViewAdapter(this);
        idGvRemen.setAdapter(gvAdapter);
        idGvRemen.setSelector(new ColorDrawable(Color.TRANSPARENT)); //解决点击按钮不能有灰色出现的问题
        // Grid positions index mReMenCitys directly, because the grid adapter serves the same
        // list.
        idGvRemen.setOnItemClickListener((parent, view, position, id) -> {
            String nationBean = mReMenCitys.get(position);
            Intent countrty = new Intent();
            countrty.putExtra("nationName", nationBean);
            // Code 1110 with the key "nationName" matches the list click path, so the caller gets
            // the same result shape from either.
            setResult(1110, countrty);
            finish();

        });
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            if (adapter != null) {
                // -1 is skipped. Otherwise the header count is added: a section at adapter
                // position 3 with one header selects list position 4.
                int position = adapter.getPositionForSection(s);
                if (position != -1) {
                    countryLvcountry.setSelection(position + countryLvcountry.getHeaderViewsCount());
                }
            }

        });
        // Not selectable, so taps on the header area are not delivered as list row clicks.
        countryLvcountry.addHeaderView(head, null, false);
        countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent countrty = new Intent();
                // position - 1 removes the single header row: list position 1 is adapter item 0.
                countrty.putExtra("nationName", ((SortModel) adapter.getItem(position - 1)).getName());
                setResult(1110, countrty);
                NationSelecterActivity.this.finish();

            }
        });
        // Built unconditionally from the resource array, so adapter is set before the user can
        // touch the side bar.
        SourceDateList = filledData(provinceList);

        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);

        adapter = new SortAdapter(this, formatDate(SourceDateList));
        countryLvcountry.setAdapter(adapter);
    }

    /**
     * For each of the 27 labels (A–Z, then "#"), the method scans all models and gathers those
     * with that sort letter. Empty labels are skipped, and each group keeps the sorted input
     * order.
     */
    private List<CountryData> formatDate(List<SortModel> sortModels) {
        String[] country = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"
                , "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y"
                , "Z", "#"};
        //首字母栅格化
        List<CountryData> countryDatas = new ArrayList<>();
        //跳过没有国家的首字母

        for (int i = 0; i < country.length; i++) {
            boolean isha = false;
            String ch = country[i];
            CountryData countryData = new CountryData();
            List<SortModel> towCityDates = new ArrayList<>();
            for (SortModel sortModel : sortModels) {
                if (ch.equals(sortModel.getSortLetters())) {
                    countryData.setTitle(ch);
                    towCityDates.add(sortModel);
                    isha = true;
                }
            }

            // A section is emitted only when at least one name matched the label.
            if (isha) {
                countryData.setList(towCityDates);
                countryDatas.add(countryData);
            }
        }

        // Logs the whole grouping as JSON on each build.
        L.d("formatDate", JsonUtil.jsonFromObject(countryDatas));
        return countryDatas;
    }

    /**
     * 为列表填充数据
     */
    private List<SortModel> filledData(List<String> nationNames) {
        // One SortModel per name, in input order. The sort letter is the first character of the
        // upper-cased pinyin.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < nationNames.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(nationNames.get(i));
            //汉字转换成拼音
            String pinyin = Pinyin4jUtil.getPinyinToUpperCase(nationNames.get(i));
            String sortString = pinyin.substring(0, 1);

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Names whose pinyin does not start with a single A–Z character fall into "#", the
                // last section.
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getTAG() {
        return null;
    }

    /**
     * Grid adapter over mReMenCitys. It returns a count of 0 while that list is null and uses a
     * ViewHolder to reuse recycled rows.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        public MyGridViewAdapter(Context mContext) {
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mReMenCitys == null ? 0 : mReMenCitys.size();
        }

        @Override
        public Object getItem(int position) {
            return mReMenCitys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_remen_city, null);
                holder.id_tv_cityname = (TextView) convertView.findViewById(R.id.id_tv_cityname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebound on every call, so a reused row shows the name for its current position.
            holder.id_tv_cityname.setText(mReMenCitys.get(position));

            return convertView;
        }

        class ViewHolder {
            TextView id_tv_cityname;
        }

    }

}
