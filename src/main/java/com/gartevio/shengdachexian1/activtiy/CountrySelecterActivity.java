/*
 * Lets the user pick a country and returns the chosen name to the calling screen as the
 * "countryName" extra with result code 1110. A fixed grid of common countries sits in a header at
 * the top of the list. Below it, the nation list from NationUtil is grouped under initial letters.
 * Each name gets a letter from its uppercase pinyin and is sorted with PinyinComparator. The
 * entries are then bucketed into CountryData groups in A–Z then "#" order. A SideBar scrolls the
 * list to a letter's group.
 */
package com.gartevio.shengdachexian1.activtiy;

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

import com.google.gson.Gson;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SortAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CountryData;
import com.gartevio.shengdachexian1.base.bean.NationBean;
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.example.common.utils.L;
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
	private PinnedSectionListView countryLvcountry;
	private TextView dialog;
	private SideBar sidrbar;
	private TitleBar titleShelectCountry;
    private View headCityList;
    private DiyGridView idGvRemen;
    /**
     * Fixed common-country entries filled by initData; the grid adapter and the grid click handler
     * both index into this same list, so grid position equals list index.
     */
    private List<NationBean> mReMenNations;
	private SortAdapter adapter;
	private PinyinComparator pinyinComparator;
	/**
	 * Flat sorted rows built from NationUtil's nations; formatDate regroups them into sections for
	 * the list adapter.
	 */
	private List<SortModel> SourceDateList;
	private MyGridViewAdapter gvAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_country_selecter;
	}

	@Override
	protected void initViews() {
		// Bind required views; the first missing one is reported by its resource name
		int id = R.id.country_lvcountry;
		if ((countryLvcountry = findViewById(R.id.country_lvcountry)) != null) {
			id = R.id.dialog;
			if ((dialog = findViewById(R.id.dialog)) != null) {
				id = R.id.sidrbar;
				if ((sidrbar = findViewById(R.id.sidrbar)) != null) {
					id = R.id.title_shelectCountry;
					if ((titleShelectCountry = findViewById(R.id.title_shelectCountry)) != null) {
						return;
					}
				}
			}
		}
		String resourceName = getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	protected void init() {
		// Inflated without a parent because it is later attached to the list through addHeaderView
		// in initValues, which also binds the grid found here.
		headCityList = getLayoutInflater().inflate(R.layout.head_city_list, null);
		idGvRemen = headCityList.findViewById(R.id.id_gv_remen);
		titleShelectCountry.setCenterText("国家选择");
		titleShelectCountry.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// initData must run before initValues so the grid adapter and its click handler see the
		// filled common-country list.
		initData();
		initValues();


	}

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

	private void initValues() {
		gvAdapter = new MyGridViewAdapter(this);
		idGvRemen.setAdapter(gvAdapter);
		idGvRemen.setSelector(new ColorDrawable(Color.TRANSPARENT));
		idGvRemen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid clicks give the same result as list clicks, so the caller handles both
				// sources alike.
				NationBean nationBean = mReMenNations.get(position);
				Intent intent = new Intent();
				intent.putExtra("countryName",nationBean.getName());
				setResult(1110,intent);
				finish();
			}
		});
        //对字母导航进行监听，点击时，获取点击的字母在list中的位置，若存在，跳转到指定位置
		sidrbar.setTextView(dialog);
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				if(adapter != null){
					// A result of -1 means no group exists for that letter, so the list stays
					// where it is.
					int position = adapter.getPositionForSection(s);
					if (position != -1) {
						// The adapter's position excludes the header row, so the header count is
						// added to get the ListView's own index.
						countryLvcountry.setSelection(position + countryLvcountry.getHeaderViewsCount());
					}
				}
			}
		});
        //将listview中item点击后的数据传回到主界面中
		countryLvcountry.addHeaderView(headCityList,null,false);
		countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// ListView positions include the single header row, so 1 is subtracted to get the
				// adapter index. The cast relies on SortAdapter returning a SortModel for each
				// row.
				intent.putExtra("countryName",((SortModel)adapter.getItem(position - 1)).getName());
				setResult(1110,intent);
				finish();
			}
		});
		pinyinComparator = new PinyinComparator();
		// When NationUtil has no list, no adapter is set, so only the header shows and the side
		// bar listener does nothing because adapter stays null.
		if (NationUtil.getNationList() != null) {
			SourceDateList = filledData(NationUtil.getNationList());
			// Sorting happens before grouping, so the rows inside each letter group keep the
			// comparator's order.
			Collections.sort(SourceDateList, pinyinComparator);
			List<CountryData> list = formatDate(SourceDateList);
			adapter = new SortAdapter(this, list);
			//设置分组
			countryLvcountry.setAdapter(adapter);
		}
	}

	/**
	 * Buckets the sorted rows by sort letter in the fixed A–Z then "#" order, so group order does
	 * not depend on the input order. For rows lettered A, A, B, it yields two CountryData: "A"
	 * with two rows and "B" with one. The whole list is scanned once per section, 27 passes in
	 * all.
	 */
	private List<CountryData> formatDate(List<SortModel> list) {
		String[] mSections = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
				"L", "M", "N", "O", "P", "Q", "R", "S",
				"T", "U", "V", "W", "X", "Y", "Z", "#"};
		List<CountryData> dataList = new ArrayList<>();
		for (int i = 0; i < mSections.length; i++) {
			String s = mSections[i];
            CountryData countryData = new CountryData();
            List<SortModel> groupModels = new ArrayList<>();
            boolean isaddData = false;
            for (SortModel sortModel:
            list) {
                if (s.equals(sortModel.getSortLetters())) {
                    // Set on each match with the same letter, so the title is only present for
                    // sections that get rows.
                    countryData.setTitle(s);
                    groupModels.add(sortModel);
                    isaddData = true;
                }
            }
            // Letters with no matching rows produce no group, so the list shows no empty headers.
            if (isaddData) {
                countryData.setList(groupModels);
                dataList.add(countryData);
            }
		}
        L.d("formatDate",new Gson().toJson(dataList));
		return dataList;
	}

	/**
	 * 为countryLvcountry填充数据
	 */
	private List<SortModel> filledData(List<NationBean> nations) {
		List<SortModel> mSortList = new ArrayList<>();

		for (int i = 0; i < nations.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(nations.get(i).getName());
			//汉字转换成拼音
			String pinyin = Pinyin4jUtil.getPinyinToUpperCase(nations.get(i).getName());
			// Takes the first character of the uppercase pinyin. A name whose pinyin starts with
			// "Z" gets "Z", and one starting with a digit or other symbol falls into the "#"
			// group.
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

	/**
	 * Feeds the common-country grid straight from the outer mReMenNations, so getCount returns 0
	 * while that list is still null.
	 */
	private class MyGridViewAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		public MyGridViewAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			// A recycled cell reuses the holder stored in its tag, so findViewById runs only when
			// a cell is first inflated.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_remen_city, null);
				viewHolder.id_tv_cityname = convertView.findViewById(R.id.id_tv_cityname);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			NationBean nationBean = mReMenNations.get(position);
			viewHolder.id_tv_cityname.setText(nationBean.getName());
			return convertView;
		}

		class ViewHolder {
			TextView id_tv_cityname;

		}
	}

	@Override
	public String getTAG() {
		return null;
	}
}
