/*
 * Lets the user pick a country and hands its display name back to the caller through setResult
 * with code 1110 and the extra "countryName". A header grid shows nine fixed popular countries.
 * Below it, a pinned-section list shows every country from NationUtil grouped under its pinyin
 * initial. Names flow through filledData (initial letter), a PinyinComparator sort and formatDate
 * (one section per letter) into SortAdapter. The SideBar jumps the list to a letter's section.
 * Because the grid's header is added to the list, list positions run one ahead of adapter items,
 * and both click handling and side-bar scrolling correct for that offset.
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
import com.gartevio.shengdachexian1.base.bean.NationBean;
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.gartevio.shengdachexian1.utils.NationUtil;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;
import com.gartevio.shengdachexian1.utils.PinyinComparator;
import com.gartevio.shengdachexian1.view.DiyGridView;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountrySelecterActivity extends BaseActivity {
    /**
     * Stays null when NationUtil has no list, which is why the side-bar listener checks it before
     * use.
     */
    private SortAdapter adapter;
    private PinnedSectionListView countryLvcountry;
    private List<SortModel> SourceDateList;
    private SideBar sidrbar;
    private TextView dialog;
    private PinyinComparator pinyinComparator;
    private TitleBar titleShelectCountry;
    private List<NationBean> mReMenNations;//热门国家
    private DiyGridView idGvRemen;
    private MyGridViewAdapter gvAdapter;
    /**
     * Header holding the popular-country grid; it is inflated in init and added to the list in
     * initValues.
     */
    private View headCityList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_selecter;
    }


    /**
     * Each lookup updates id first, so a failure reports the resource name of the view that was
     * missing.
     */
    @Override
    protected void initViews() {
        // Stops at the first missing view and reports its resource name
        int id = R.id.country_lvcountry;
        countryLvcountry = findViewById(id);
        if (countryLvcountry != null) {
            id = R.id.dialog;
            dialog = findViewById(id);
            if (dialog != null) {
                id = R.id.sidrbar;
                sidrbar = findViewById(id);
                if (sidrbar != null) {
                    id = R.id.title_shelectCountry;
                    titleShelectCountry = findViewById(id);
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
        // Inflated without a parent; it gets its layout params only when the list adds it as a
        // header.
        headCityList = getLayoutInflater().inflate(R.layout.head_city_list, null);
        idGvRemen = headCityList.findViewById(R.id.id_gv_remen);
        titleShelectCountry.setCenterText("国家选择");
        titleShelectCountry.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initData must run first, because the grid click handler indexes into mReMenNations.
        initData();
        initValues();
    }

    /**
     * Grid order follows insertion order; each entry pairs a three-letter code with the display
     * name that is returned on click.
     */
    private void initData() {
        mReMenNations = new ArrayList<>();
        mReMenNations.add(new NationBean("CHN", "中国"));
        mReMenNations.add(new NationBean("USA", "美国"));
        mReMenNations.add(new NationBean("GBR", "英国"));
        mReMenNations.add(new NationBean("AUS", "澳大利亚"));
        mReMenNations.add(new NationBean("JPN", "日本"));
        mReMenNations.add(new NationBean("KOR", "韩国"));
        mReMenNations.add(new NationBean("DEU", "德国"));
        mReMenNations.add(new NationBean("FRA", "法国"));
        mReMenNations.add(new NationBean("RUS", "俄罗斯联邦"));
    }

    /**
     * Wires the grid, side bar and list, then builds the sectioned data and sets the list adapter
     * last.
     */
    private void initValues() {
        gvAdapter = new MyGridViewAdapter(this);
        idGvRemen.setAdapter(gvAdapter);
        idGvRemen.setSelector(new ColorDrawable(Color.TRANSPARENT)); //解决点击按钮不能有灰色出现的问题
        idGvRemen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter serves this same list, so a grid position is a direct index
                // into it.
                NationBean nationBean = mReMenNations.get(position);
                Intent countrty = new Intent();
                countrty.putExtra("countryName", nationBean.getName());
                // The grid and the list both finish with code 1110 and the key "countryName", so
                // the caller receives the same shape from either path.
                setResult(1110, countrty);
                finish();

            }
        });
        //设置右侧触摸监听
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {


            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter != null) {
                    // A result of -1 is ignored. Otherwise the header count is added because list
                    // positions include the header: a section at adapter position 5 with one
                    // header scrolls to list position 6.
                    int position = adapter.getPositionForSection(s);
                    if (position != -1) {
                        countryLvcountry.setSelection(position + countryLvcountry.getHeaderViewsCount());
                    }
                }

            }
        });
        // Passing false for selectable keeps the header from being treated as a clickable list
        // row.
        countryLvcountry.addHeaderView(headCityList, null, false);
        countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent countrty = new Intent();
                // Subtracting 1 maps a list position to an adapter index, since exactly one header
                // precedes the rows: the first country row at list position 1 is adapter item 0.
                countrty.putExtra("countryName", ((SortModel) adapter.getItem(position - 1)).getName());
                setResult(1110, countrty);
                finish();

            }
        });

        pinyinComparator = new PinyinComparator();

        // If the list is null, no adapter is set, the list shows only the header, and the side bar
        // has nothing to scroll to.
        if (NationUtil.getNationList() != null) {
            SourceDateList = filledData(NationUtil.getNationList());

            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, pinyinComparator);

            // formatDate runs on the already sorted list, so each section keeps the pinyin order.
            adapter = new SortAdapter(this, formatDate(SourceDateList));
            countryLvcountry.setAdapter(adapter);

        }

    }

    /**
     * For each of the 27 labels, the method scans every model and collects those whose sort letter
     * equals the label. Labels with no matches are dropped. Output therefore runs A to Z and then
     * "#", and each section keeps its input order. The cost is 27 passes over the input.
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
                    // Set once per match, but always to the same label ch.
                    countryData.setTitle(ch);
                    towCityDates.add(sortModel);
                    isha = true;
                }
            }

            // Only non-empty groups become sections, so a letter with no countries gets no header.
            if (isha) {
                countryData.setList(towCityDates);
                countryDatas.add(countryData);
            }
        }

        // Serializes the whole grouped list to JSON for the debug log each time the sections are
        // built.
        L.d("formatDate", JsonUtil.jsonFromObject(countryDatas));
        return countryDatas;
    }

    /**
     * 为列表填充数据
     */
    private List<SortModel> filledData(List<NationBean> nationNames) {
        // Builds one SortModel per name in input order. The sort letter is the first character of
        // the name's upper-cased pinyin.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < nationNames.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(nationNames.get(i).getName());
            //汉字转换成拼音
            String pinyin = Pinyin4jUtil.getPinyinToUpperCase(nationNames.get(i).getName());
            String sortString = pinyin.substring(0, 1);

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Anything that is not a single A–Z character, such as a leading digit, is filed
                // under "#", which formatDate places last.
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
     * Adapter for the popular-country grid. It reads the outer mReMenNations directly and reports
     * a count of 0 while that list is null.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        public MyGridViewAdapter(Context mContext) {
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mReMenNations == null ? 0 : mReMenNations.size();
        }

        @Override
        public Object getItem(int position) {
            return mReMenNations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are all 0; the click handlers work from the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // cached in its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_remen_city, null);
                holder.id_tv_cityname = convertView.findViewById(R.id.id_tv_cityname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebinds on every call, so a recycled row never shows a stale name.
            holder.id_tv_cityname.setText(mReMenNations.get(position).getName());

            return convertView;
        }

        class ViewHolder {
            TextView id_tv_cityname;
        }

    }

}
