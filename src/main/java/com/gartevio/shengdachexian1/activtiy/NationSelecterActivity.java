/*
 * Lets the user pick a country name and returns it as the "nationName" extra with result code
 * 1110. The choice can come from a grid of hot entries shown as the list header, or from the full
 * list. Names from the nation_all array get a pinyin first letter, are sorted with
 * PinyinComparator, grouped into A–Z and # sections, and handed to SortAdapter. The SideBar jumps
 * the list to a letter's section. Within init, initData must run before initValues because
 * initValues uses the lists it loads.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SortAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CountryData;
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.example.common.utils.L;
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

    private PinnedSectionListView countryLvcountry;
    private TextView dialog;
    private SideBar sidrbar;

    private SortAdapter adapter;
    private TitleBar titleShelectCountry;
    private List<String> allNations;
    /**
     * One SortModel per nation name, in comparator order; built in initValues.
     */
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private DiyGridView idGvRemen;
    private MyGridViewAdapter gvAdapter;
    private List<String> hotNations;

    @Override
    protected void initViews() {
        // Same pattern in each step: the id is recorded before the lookup, so the exception names
        // the first view that is missing.
        int missingId = R.id.country_lvcountry;
        if ((countryLvcountry = findViewById(R.id.country_lvcountry)) != null) {
            missingId = R.id.dialog;
            if ((dialog = findViewById(R.id.dialog)) != null) {
                missingId = R.id.sidrbar;
                if ((sidrbar = findViewById(R.id.sidrbar)) != null) {
                    missingId = R.id.title_shelectCountry;
                    if ((titleShelectCountry = findViewById(R.id.title_shelectCountry)) != null) {
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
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
        //国家
        Resources resources = getResources();
        // Arrays.asList gives fixed-size lists backed by the resource arrays; the grid and list
        // code here only reads them.
        allNations = Arrays.asList(resources.getStringArray(R.array.nation_all));
        hotNations = Arrays.asList(resources.getStringArray(R.array.nation_hot));
        pinyinComparator = new PinyinComparator();
    }

    private void initValues() {
        View head = getLayoutInflater().inflate(R.layout.head_city_list, null);
        idGvRemen = head.findViewById(R.id.id_gv_remen);
        // The SideBar shows the currently touched letter in this TextView.
        sidrbar.setTextView(dialog);
        /** 热门部分的数据 **/
        gvAdapter = new MyGridViewAdapter(this);
        idGvRemen.setAdapter(gvAdapter);
        idGvRemen.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 设置GirdView的itme的点击事件
        idGvRemen.setOnItemClickListener((parent, view, position, id) -> {
            // The grid has its own adapter, so its position indexes hotNations directly with no
            // header offset.
            String nation = hotNations.get(position);
            Intent intent = new Intent();
            intent.putExtra("nationName", nation);
            // Both ways of choosing use result code 1110 with the same extra key.
            setResult(1110, intent);
            finish();
        });
        /** 侧边栏滑动事件 **/
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            if (adapter != null) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s);
                if (position != -1) {
                    countryLvcountry.setSelection(position + countryLvcountry.getHeaderViewsCount());
                }
            }
        });
        // The header is added before setAdapter, which older Android versions require. Passing
        // false as isSelectable makes the header row itself not clickable.
        countryLvcountry.addHeaderView(head, null, false);

        countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position includes the one header view, so subtracting 1 gives the index into the
                // adapter.
                intent.putExtra("nationName", ((SortModel) adapter.getItem(position - 1)).getName());
                setResult(1110, intent);
                finish();
            }
        });

        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList = filledData(allNations), pinyinComparator);
        //按首字母分组
        List<CountryData> countryData = formatDate(SourceDateList);
        adapter = new SortAdapter(this, countryData);
        countryLvcountry.setAdapter(adapter);

    }

    private List<CountryData> formatDate(List<SortModel> list) {
        // Groups come out in this A–Z then # order, and letters with no names get no group. For
        // example, names starting only with A and C give two groups, A and C, with no B.
        String sideString = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #";
        String[] indexArray = sideString.split("\\s+");
        List<CountryData> result = new ArrayList<CountryData>();
        for (int i = 0; i < indexArray.length; i++) {

            String index = indexArray[i];
            List<SortModel> temp = new ArrayList<>();
            boolean isAdd = false;
            CountryData indexData = new CountryData();
            // Each of the 27 index tokens scans the whole list and collects the names whose sort
            // letter matches it.
            for (SortModel sortModel : list) {
                if (index.equals(sortModel.getSortLetters())) {
                    isAdd = true;
                    indexData.setTitle(index);
                    temp.add(sortModel);
                }
            }

            if (isAdd) {
                indexData.setList(temp);
                result.add(indexData);
            }
        }


        // Logs the grouped data as JSON through Gson.
        L.d("formatDate", new Gson().toJson(result));
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_selecter;
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<String> nationNames) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < nationNames.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(nationNames.get(i));
            //汉字转换成拼音
            String pinyin = Pinyin4jUtil.getPinyinToUpperCase(nationNames.get(i));
            // Only the first character of the uppercase pinyin decides the group; anything outside
            // A–Z, such as a digit, goes under #.
            String sortString = pinyin.substring(0, 1);
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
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
     * Adapter for the hot grid. It reads hotNations directly and reports 0 items while that list
     * is null.
     */
    private class MyGridViewAdapter extends BaseAdapter {

        private final LayoutInflater inflater;

        public MyGridViewAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (hotNations == null) {
                return 0;
            }
            return hotNations.size();
        }

        @Override
        public Object getItem(int position) {
            return hotNations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item id is 0; the click handlers here use position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a cell only when there is no view to recycle. Recycled cells reuse the
            // ViewHolder kept in the tag and only get new text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_remen_city, null);
                holder.id_tv_cityname = convertView.findViewById(R.id.id_tv_cityname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.id_tv_cityname.setText(hotNations.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView id_tv_cityname;
        }
    }
}
