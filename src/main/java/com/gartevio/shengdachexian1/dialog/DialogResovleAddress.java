/*
 * Shows a bottom-anchored dialog where the user picks a province, then a city, then a district or
 * county from a nested tree of AreaBean items. The selection is kept in one AddressPropertyBean,
 * and the field deep (1 to 3) records which level the list is showing. initValue works out deep
 * from what has been chosen so far, sets the title row and refills the list through formattedList,
 * setAdapter and filledData. Picking a row or tapping a title changes deep and reloads the list.
 * Choosing a county, or tapping the close icon, dismisses the dialog and passes the selection to
 * the registered ConfirmClickListener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;
import com.gartevio.shengdachexian1.base.bean.AreaBean;
import com.gartevio.shengdachexian1.base.bean.ProvinceCityCountryBean;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DialogResovleAddress extends Dialog implements View.OnClickListener {
    private final Context context;
    //地址数据
    private final List<AreaBean> beans;
    /**
     * Rows shown in the list, rebuilt by filledData for each level. The adapter and the item click
     * handler both read this list by position, so it must stay in step with the adapter set on
     * lvShow.
     */
    private final List<ProvinceCityCountryBean> currentBeans = new ArrayList<>();
    /**
     * Derived again in initValue whenever a row is picked, and set directly when a title is
     * tapped. Any other value leaves the list and the titles unchanged.
     */
    private int deep = 1;//1.省   2.市   3.区(县)
    /**
     * The selection being built. It is changed in place and is the same object handed to the
     * listener on confirm.
     */
    private final AddressPropertyBean propertyBean = new AddressPropertyBean();
    //省市区三个文本标题
    private TextView tv_province, tv_city, tv_country;
    private ListView lvShow;

    private ConfirmClickListener confirmClickListener;

    /**
     * Applies any existing address through setValue before initView, so initValue can open the
     * dialog at the deepest level already chosen.
     */
    public DialogResovleAddress(Context context, List<AreaBean> beans, AddressPropertyBean address) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.beans = beans;
        if (address != null) {
            propertyBean.setValue(address);
        }
        initView();
    }

    /**
     * 界面控件相关
     */
    private void initView() {
        setContentView(R.layout.dialog_resolve);
        // The back key does not close the dialog, so it closes only through the close icon or a
        // county pick. Both paths go through confirm.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window is sized as fractions of the screen from shared constants and anchored to the
        // bottom of the screen.
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL); // 设置横向宽度
        lp.height = (int) (d.heightPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT); // 设置纵向高度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_country = (TextView) findViewById(R.id.tv_country);
        lvShow = (ListView) findViewById(R.id.lvShow);
        initValue();
        clickListener();
    }

    /**
     * 根据当前已选的地址信息，优先显示当前地址
     */
    private void initValue() {
        // Each non-empty level moves deep one step further, with a cap of 3. With a province and
        // city but no county, deep becomes 3 and the county list loads. With all three set, deep
        // also stays 3.
        if (!TextUtils.isEmpty(propertyBean.getProvinceName())) {
            deep = 2;
            tv_province.setText(propertyBean.getProvinceName());
            if (!TextUtils.isEmpty(propertyBean.getCityName())) {
                deep = 3;
                tv_city.setText(propertyBean.getCityName());
                if (!TextUtils.isEmpty(propertyBean.getCountyName())) {
                    tv_country.setText(propertyBean.getCountyName());
                }
            }
        }
        // The titles are set first and the list second. Both read the deep value just computed.
        setSelectTitle();
        formattedList();
    }

    /**
     * 加载listview的内容
     */
    private void formattedList() {
        // With no area data, the list is never filled and stays empty.
        if (beans == null || beans.isEmpty()) return;
        if (deep == 1) {
            //省
            setAdapter(beans);
        } else if (deep == 2) {
            //市
            for (AreaBean bean : beans) {
                // Provinces are matched by name, not code. If no name matches, setAdapter is not
                // called and the list keeps its previous rows.
                if (!TextUtils.isEmpty(bean.getName()) && bean.getName().equals(propertyBean.getProvinceName())) {
                    setAdapter(bean.getChildNodes());
                }
            }

        } else if (deep == 3) {
            //区(县)
            for (AreaBean bean : beans) {
                if (!TextUtils.isEmpty(bean.getName()) && bean.getName().equals(propertyBean.getProvinceName())) {
                    // A city is found only inside the chosen province's children, so the same city
                    // name under another province is never used.
                    if (bean.getChildNodes() != null && !bean.getChildNodes().isEmpty()) {
                        for (AreaBean areaBean : bean.getChildNodes()) {
                            if (!TextUtils.isEmpty(areaBean.getName()) && areaBean.getName().equals(propertyBean.getCityName())) {
                                setAdapter(areaBean.getChildNodes());
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 设置标题部分
     */
    private void setSelectTitle() {
        // All titles are hidden first, then only the levels up to deep are shown, with the current
        // one highlighted. At deep 2, for example, the province and city titles are visible and
        // the county title is hidden.
        clear();
        tv_province.setVisibility(View.GONE);
        tv_city.setVisibility(View.GONE);
        tv_country.setVisibility(View.GONE);

        if (deep == 1) {
            //省
            tv_province.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            tv_province.setVisibility(View.VISIBLE);
        } else if (deep == 2) {
            //市
            tv_city.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            tv_city.setVisibility(View.VISIBLE);
            tv_province.setVisibility(View.VISIBLE);
        } else if (deep == 3) {
            //区(县)
            tv_country.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            tv_country.setVisibility(View.VISIBLE);
            tv_province.setVisibility(View.VISIBLE);
            tv_city.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 高亮当前层级的标题
     */
    private void setClickTextColor() {
        // Only the highlight changes here, not visibility. A title tap therefore keeps the deeper
        // titles visible.
        clear();
        if (deep == 1) {
            //省
            tv_province.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
        }
        if (deep == 2) {
            //市
            tv_city.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
        }
        if (deep == 3) {
            //区(县)
            tv_country.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
        }
    }

    private void clear() {
        tv_province.setTextColor(UIUtils.getColor(R.color.c_222222));
        tv_city.setTextColor(UIUtils.getColor(R.color.c_222222));
        tv_country.setTextColor(UIUtils.getColor(R.color.c_222222));
    }

    private void setAdapter(List<AreaBean> list) {
        // Each call builds a new adapter over the refilled currentBeans. The list is redrawn this
        // way instead of through notifyDataSetChanged.
        filledData(list);
        ThisAdapter thisAdapter = new ThisAdapter();
        lvShow.setAdapter(thisAdapter);
    }

    /**
     * 将地址列表转为带首字母的实体集合，结果存入currentBeans
     *
     * @param data 地址列表
     */
    private void filledData(List<AreaBean> data) {
        // The list is cleared before the empty check, so a null or empty child list leaves an
        // empty list instead of the previous level's rows.
        currentBeans.clear();
        if (data == null || data.isEmpty()) return;
        for (int i = 0; i < data.size(); i++) {
            String pinyin = Pinyin4jUtil.getPinyinToUpperCase(data.get(i).getName());
            //取拼音第一个字母
            String sortString = pinyin.substring(0, 1);
            ProvinceCityCountryBean sortModel = new ProvinceCityCountryBean();
            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            sortModel.setName(data.get(i).getName());
            sortModel.setCode(data.get(i).getCode());
            currentBeans.add(sortModel);
        }
        // Letter groups are ordered alphabetically and "#" is put last. Equal keys compare as 0,
        // and Collections.sort is stable, so items within one letter keep their original data
        // order.
        Collections.sort(currentBeans, new Comparator<ProvinceCityCountryBean>() {//排序
            @Override
            public int compare(ProvinceCityCountryBean o1, ProvinceCityCountryBean o2) {
                if (o1.getSortLetters().equals(o2.getSortLetters())) {
                    return 0;
                } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
                    return -1;
                } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
                    return 1;
                } else {
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            }
        });
        String[] indexs = indexLetters;
        // For each index letter, only the first row in the sorted list with that key gets isFirst.
        // For example, keys B, B, C flag rows 0 and 2, so each letter header shows once per group.
        for (String indexStr : indexs) {
            for (ProvinceCityCountryBean bean : currentBeans) {
                if (indexStr.equals(bean.getSortLetters())) {
                    bean.setFirst(true);
                    break;
                }
            }


        }
    }

    /**
     * The group keys in display order, with "#" last to match the comparator.
     */
    private final String[] indexLetters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * listview的适配器
     */
    class ThisAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return currentBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return currentBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder from the tag, so every view is set again below
            // for the current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_resolve_dialog_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ProvinceCityCountryBean bean = currentBeans.get(position);
            if (bean != null) {
                holder.tv1.setText(bean.getSortLetters());
                holder.tv2.setText(bean.getName());
                if (bean.isFirst()) {
                    holder.tv1.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the space for the header letter, so names
                    // stay aligned across rows.
                    holder.tv1.setVisibility(View.INVISIBLE);
                }
                // The row matching the current level's chosen name shows the checked icon. When
                // nothing is chosen at this level, the compare string is empty and no non-empty
                // name matches.
                if (getCompareString().equals(bean.getName())) {
                    holder.iv1.setImageResource(R.mipmap.check_select1);
                } else {
                    holder.iv1.setImageResource(R.mipmap.check_unselect1);
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv1, tv2;
            ImageView iv1;

            public ViewHolder(View view) {
                tv1 = (TextView) view.findViewById(R.id.tv1);
                tv2 = (TextView) view.findViewById(R.id.tv2);
                iv1 = (ImageView) view.findViewById(R.id.iv1);
            }
        }
    }

    /**
     * 列表的条目点击事件
     */
    private void clickListener() {
        lvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                L.d("item", "deep == " + deep + JsonUtil.jsonFromObject(currentBeans.get(position)));
                // A province pick clears the city and county and resets their placeholder titles.
                // initValue then sees only a province, sets deep to 2 and loads that province's
                // cities.
                if (deep == 1) {
                    propertyBean.setProvinceName(currentBeans.get(position).getName());
                    propertyBean.setProvinceCode(currentBeans.get(position).getCode());
                    propertyBean.setCityName("");
                    propertyBean.setCityCode("");
                    propertyBean.setCountyName("");
                    propertyBean.setCountyCode("");
                    tv_city.setText("请选择城市");
                    tv_country.setText("请选择区/县");
                    initValue();
                } else if (deep == 2) {
                    propertyBean.setCityName(currentBeans.get(position).getName());
                    propertyBean.setCityCode(currentBeans.get(position).getCode());
                    propertyBean.setCountyName("");
                    propertyBean.setCountyCode("");
                    tv_country.setText("请选择区/县");
                    initValue();
                } else if (deep == 3) {
                    propertyBean.setCountyName(currentBeans.get(position).getName());
                    propertyBean.setCountyCode(currentBeans.get(position).getCode());
                    // deep stays 3 here, so initValue only updates the county title before the
                    // dialog confirms.
                    initValue();
                    confirm();
                }
            }
        });
        // Closing does not cancel. It delivers the current selection, which may be partial or
        // empty.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_country.setOnClickListener(this);
    }

    /**
     * 确定的执行的方法
     */
    private void confirm() {
        // The dialog is dismissed before the callback runs. The listener receives propertyBean
        // itself.
        dismiss();
        if (confirmClickListener != null) confirmClickListener.onConfirmClick(propertyBean);
    }


    @Override
    public void onClick(View v) {
        // Tapping a title jumps back to that level and reloads its list. It does not clear the
        // deeper choices, so a new pick at a higher level clears them in onItemClick.
        if (v.getId() == R.id.tv_province) {
            deep = 1;
        } else if (v.getId() == R.id.tv_city) {
            deep = 2;
        } else if (v.getId() == R.id.tv_country) {
            deep = 3;
        }
        setClickTextColor();
        formattedList();
    }

    /**
     * Returns the chosen name for the level being shown, or an empty string when that level has no
     * choice yet.
     */
    private String getCompareString() {
        String str = "";
        if (deep == 1) {
            if (!TextUtils.isEmpty(propertyBean.getProvinceName())) {
                str = propertyBean.getProvinceName();
            }
        } else if (deep == 2) {
            if (!TextUtils.isEmpty(propertyBean.getCityName())) {
                str = propertyBean.getCityName();
            }
        } else if (deep == 3) {
            if (!TextUtils.isEmpty(propertyBean.getCountyName())) {
                str = propertyBean.getCountyName();
            }
        }
        return str;
    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }

    /**
     * Receives the selection when the dialog confirms, either on a county pick or on close.
     */
    public interface ConfirmClickListener {
        void onConfirmClick(AddressPropertyBean bean);
    }
}
