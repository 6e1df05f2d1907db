/*
 * Shows a bottom sheet where the user picks a province, then a city, then a county from a tree of
 * AreaBean nodes, with the three levels shown as tabs above one list. The field deep holds the
 * level being picked, and selectAddress holds the names and codes chosen so far. restoreSelection
 * works out deep from which names are filled, then updates the tabs and loads that level's list.
 * Each load sorts the level's nodes by the first pinyin letter and marks the first row of each
 * letter. Choosing a county, or tapping the close icon, dismisses the dialog and hands
 * selectAddress to the listener.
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
import com.example.common.R;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;
import com.gartevio.shengdachexian1.base.bean.AreaBean;
import com.gartevio.shengdachexian1.base.bean.ProvinceCityCountryBean;
import com.gartevio.shengdachexian1.utils.Pinyin4jUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 地址-城市选择
 */
public class DialogResolveAddress extends Dialog implements View.OnClickListener{
    /**
     * Top-level AreaBean nodes (provinces); each node's getChildNodes holds the next level down,
     * and the code casts every element back to AreaBean.
     */
    private final List areas;
    private TextView provinceTV;
    private TextView cityTV;
    private TextView countryTV;
    private ListView listView;
    private final Context context;
    private ConfirmClickListener confirmClickListener;
    /**
     * Rows of the level now shown; sortItems rebuilds it on every load, and AreaAdapter and the
     * item click handler read it by position.
     */
    private final List<ProvinceCityCountryBean> dataList = new ArrayList<>();
    /**
     * Changed by restoreSelection after a pick and by the tab clicks in onClick; getSelectedName,
     * loadLevel and the tab colors all branch on it.
     */
    private int deep = 1; //层级    1:省 2:市, 3:区/县
    /**
     * Holds the selection in progress; confirm passes this same instance to the listener, not a
     * new object.
     */
    private final AddressPropertyBean selectAddress = new AddressPropertyBean();
    /**
     * Order in which sortItems looks for the first row of each letter; "#" groups names whose
     * pinyin does not begin with A to Z.
     */
    private final String[] sortArray = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
    /**
     * @param context  上下文
     * @param areas    行政区域数据源
     * @param address  当前已经选择的地址
     */
    public DialogResolveAddress(Context context, List<AreaBean> areas, AddressPropertyBean address) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.areas = areas;
        // With a null address the selection starts empty, so restoreSelection leaves deep at 1 and
        // the province list is shown.
        if (null != address){
            this.selectAddress.setValue(address);
        }
        initViews();
    }
    public void setOnConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }
    private void initViews() {
        this.setContentView(com.example.insurance.R.layout.dialog_resolve);
        // Back press does not close the dialog; it ends only through confirm, from a county pick
        // or the close icon.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Width and height are fractions of the screen taken from Contacts constants, and the
        // window sits at the bottom with the shared dialog animation.
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL); // 宽度
        lp.height = (int) (d.heightPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);// 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        provinceTV = findViewById(com.example.insurance.R.id.tv_province);
        cityTV = findViewById(com.example.insurance.R.id.tv_city);
        countryTV = findViewById(com.example.insurance.R.id.tv_country);
        listView = findViewById(com.example.insurance.R.id.lvShow);
        // 查看是否有已经选中的值,如果有需要直接显示到界面上,并且设定好当前是第几级
        restoreSelection();
        bindListeners();
    }
    // 回显用户已经选择的地址
    private void restoreSelection() {
        // deep follows the deepest filled name: a province alone gives 2 (pick a city), and
        // province plus city gives 3 (pick a county); a filled county keeps 3. For example, a
        // restored address with province P, city C and an empty county opens on the county list
        // under C.
        if (!TextUtils.isEmpty(selectAddress.getProvinceName())){
            deep = 2;
            provinceTV.setText(selectAddress.getProvinceName());
            if (!TextUtils.isEmpty(selectAddress.getCityName())){
                deep = 3;
                cityTV.setText(selectAddress.getCityName());
                if (!TextUtils.isEmpty(selectAddress.getCountyName())){
                    countryTV.setText(selectAddress.getCountyName());
                }
            }
        }
        // 控制 省市区 的现实以及加载对应的数据 控制颜色
        updateLevelVisibility();
        loadLevel();
    }
    //绑定点击事件
    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logs the current level and the tapped row as JSON before the selection changes.
                L.d("item", "deep == "+deep+JsonUtil.jsonFromObject(dataList.get(position)));
                if (deep == 1) { // 选择省
                    selectAddress.setProvinceName(dataList.get(position).getName());
                    selectAddress.setProvinceCode(dataList.get(position).getCode());
                    // 选择之后应该把城市和区县的信息清掉
                    selectAddress.setCityName("");
                    selectAddress.setCityCode("");
                    selectAddress.setCountyName("");
                    selectAddress.setCountyCode("");
                    // The placeholder texts replace the old city and county names on the tabs;
                    // restoreSelection then sees only a province, moves deep to 2 and lists that
                    // province's cities.
                    cityTV.setText("请选择城市");
                    countryTV.setText("请选择区/县");
                    // 此处应该重置城市和区县的的数据选项
                    restoreSelection();
                }else if (deep == 2){ // 选择市
                    selectAddress.setCityName(dataList.get(position).getName());
                    selectAddress.setCityCode(dataList.get(position).getCode());
                    // 选择之后应该把区县的信息清掉
                    selectAddress.setCountyName("");
                    selectAddress.setCountyCode("");
                    // With province and city filled, the following restoreSelection moves deep to
                    // 3 and lists the counties of the chosen city.
                    countryTV.setText("请选择区/县");
                    // 此处应该重置区县的的数据选项
                    restoreSelection();
                }else if (deep == 3){ // 选择区县
                    // deep stays 3 after this pick, so restoreSelection redraws the county list
                    // with the new check mark just before confirm closes the dialog.
                    selectAddress.setCountyName(dataList.get(position).getName());
                    selectAddress.setCountyCode(dataList.get(position).getCode());
                    // 此处应该重置区县的的数据选项
                    restoreSelection();
                    confirm(); // 按钮点击事件 传递选中的地址
                }
            }
        });
        // The close icon also goes through confirm, so the listener receives whatever is selected
        // so far, which may lack a city or county.
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() { // 关闭当前弹窗
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // The three tabs share onClick, which switches the level without changing the selection.
        provinceTV.setOnClickListener(this);
        cityTV.setOnClickListener(this);
        countryTV.setOnClickListener(this);
    }

    /**
     * Reads dataList directly, so it shows whatever the last sortItems call left there.
     */
    private class AreaAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AreaViewHolder holder;
            if (convertView == null){
                // Rows are inflated once and reused through the holder kept in the view tag.
                convertView  = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_resolve_dialog_item, null);
                holder = new AreaViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (AreaViewHolder) convertView.getTag();
            }
            ProvinceCityCountryBean ele = dataList.get(position);
            if (ele == null){
                return convertView;
            }
            // The letter is set on every row but only shown on the first row of its group;
            // INVISIBLE keeps its space so names line up in all rows.
            holder.letterTV.setText(ele.getSortLetters());
            holder.nameTV.setText(ele.getName());
            if (ele.isFirst()){
                holder.letterTV.setVisibility(View.VISIBLE);
            }else {
                holder.letterTV.setVisibility(View.INVISIBLE);
            }

            // getSelectedName never returns null, so this compares names at the current level; two
            // rows with the same name would both show the check mark.
            if (getSelectedName().equals(ele.getName())){
                // 已经选中的是哪一个
                holder.selectIV.setImageResource(com.example.insurance.R.mipmap.check_select1);
            }else {
                holder.selectIV.setImageResource(com.example.insurance.R.mipmap.check_unselect1);
            }
            return convertView;
        }

        private class AreaViewHolder{
            private TextView letterTV;
            private TextView nameTV;
            private ImageView selectIV;
            public AreaViewHolder(View view){
                this.letterTV = view.findViewById(com.example.insurance.R.id.tv1);
                this.nameTV = view.findViewById(com.example.insurance.R.id.tv2);
                this.selectIV = view.findViewById(com.example.insurance.R.id.iv1);
            }
        }
    }

    /**
     * Runs before a tab is highlighted, so only one tab shows the highlight color.
     */
    private void resetTextColors() {
        provinceTV.setTextColor(UIUtils.getColor(R.color.c_222222));
        cityTV.setTextColor(UIUtils.getColor(R.color.c_222222));
        countryTV.setTextColor(UIUtils.getColor(R.color.c_222222));
    }
    /**
     *
     * @param data bean数据
     */
    private void showItems(List data) {
        // A new adapter is set after each sort, so the list redraws from the new dataList
        // contents.
        sortItems(data);
        AreaAdapter areaAdapter = new AreaAdapter();
        listView.setAdapter(areaAdapter);
    }

    /**
     *  排序 并且填充值 最终结果指挥集中到dataList里面
     */
    private  void sortItems(List data){
        // Cleared first, so a null or empty child list leaves the view with no rows once showItems
        // sets its adapter.
        dataList.clear();
        if(null == data || data.isEmpty()) return;
        for (int i=0; i< data.size();i++) {
            // 汉字转换成拼音
            String pinyin = Pinyin4jUtil.getPinyinToUpperCase(((AreaBean)data.get(i)).getName());
            // Only the first pinyin letter is kept; a name whose pinyin starts with a digit or
            // other sign is grouped under "#".
            String sortString = pinyin.substring(0, 1);
            ProvinceCityCountryBean item = new ProvinceCityCountryBean();
            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")){
                item.setSortLetters(sortString.toUpperCase());
            }else{
                item.setSortLetters("#");
            }
            item.setName(((AreaBean)data.get(i)).getName());
            item.setCode(((AreaBean)data.get(i)).getCode());
            dataList.add(item);
        }
        // 根据a-z进行排序源数据
        Collections.sort(dataList, new Comparator<ProvinceCityCountryBean>() {
            @Override
            public int compare(ProvinceCityCountryBean o1, ProvinceCityCountryBean o2) {
                if (o1.getSortLetters().equals(o2.getSortLetters())) {
                    return 0;
                } else if (o1.getSortLetters().equals("@")
                        || o2.getSortLetters().equals("#")) {
                    return -1;
                } else if (o1.getSortLetters().equals("#")
                        || o2.getSortLetters().equals("@")) {
                    return 1;
                } else {
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            }
        });
        // 标记每个字母下的第一项
        for (String letter: sortArray) {
            for (ProvinceCityCountryBean address: dataList) {
                if (letter.equals(address.getSortLetters())){
                    address.setFirst(true);
                    break;
                }
            }
        }
    }
    //   deep == 1 加载省数据
    //   deep == 2 已经选择了省 加载省下对应的区域名称
    //   deep == 3  已经选择了市  加载市下面对应的区县名称
    private void loadLevel() {
        // With no area data nothing loads and the list keeps its previous adapter.
        if (null == this.areas || this.areas.isEmpty()) return;
        if (deep == 1){
            showItems(areas); // 展示省数据
        } else if (deep == 2){  // 展示当前省下的市数据
            // Provinces are matched by name, not code; if none matches, showItems is not called
            // and the list keeps the rows it showed before.
            for (Object area : areas) {
                if (TextUtils.isEmpty(((AreaBean) area).getName())) {
                    continue;
                }
                if (((AreaBean) area).getName().equals(selectAddress.getProvinceName())) {
                    showItems(((AreaBean) area).getChildNodes());
                }
            }
        } else if (deep == 3) { //  // 展示市和区县的数据
            for (Object area : areas) {
                if (TextUtils.isEmpty(((AreaBean) area).getName())) {
                    continue;
                }
                if (!((AreaBean) area).getName().equals(selectAddress.getProvinceName())) {
                    continue;
                }
                if (((AreaBean) area).getChildNodes() == null || ((AreaBean) area).getChildNodes().isEmpty()){
                    continue;
                }
                // Counties are found by walking from the matched province to the city whose name
                // equals the selected city name.
                for (Object cityArea : ((AreaBean) area).getChildNodes()) {
                    if (TextUtils.isEmpty(((AreaBean) cityArea).getName())) {
                        continue;
                    }
                    if (!((AreaBean) cityArea).getName().equals(selectAddress.getCityName())) {
                        continue;
                    }
                    showItems(((AreaBean) cityArea).getChildNodes());
                }
            }
        }
    }
    /**
     * 确认按钮点击事件
     */
    private void confirm() {
        // The dialog is dismissed before the listener runs, and the listener gets selectAddress
        // itself.
        dismiss();
        if (confirmClickListener != null) {
            // 直接传递选中的地址信息
            confirmClickListener.onConfirmClick(selectAddress);
        }
    }
    //选中哪个的地址
    private String getSelectedName() {
        // Returns "" instead of null for an unset name so AreaAdapter can call equals on it; a
        // deep outside 1 to 3 also gives "".
        if (deep == 1) {
            return TextUtils.isEmpty(selectAddress.getProvinceName()) ? "" : selectAddress.getProvinceName();
        }else if (deep == 2){
            return TextUtils.isEmpty(selectAddress.getCityName()) ? "" : selectAddress.getCityName();
        }else if (deep == 3){
            return TextUtils.isEmpty(selectAddress.getCountyName()) ? "" : selectAddress.getCountyName();
        }
        return "";
    }
    //点击一级层级 省市区 事件处理
    @Override
    public void onClick(View v) {
        // A tab tap only sets the level; the selection and tab visibility stay as they were, so
        // after going back to provinces the city and county tabs stay visible until a new province
        // is picked.
        if (v.getId() == com.example.insurance.R.id.tv_province){
            deep = 1;
        } else if (v.getId() == com.example.insurance.R.id.tv_city){
            deep = 2;
        }else if (v.getId() == com.example.insurance.R.id.tv_country){
            deep = 3;
        }
        // 点击某一级层级 将字体颜色变成蓝色
        highlightLevel();
        loadLevel();
    }

    // 高亮当前显示对应的省市区
    private void highlightLevel() {
        // Unlike updateLevelVisibility, this changes colors only and hides no tab.
        resetTextColors(); // 先将所有文本颜色重置为默认
        if (deep == 1) {
            provinceTV.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
        }
        if (deep == 2) {
            cityTV.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
        }
        if (deep == 3) {
            countryTV.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
        }
    }
    // 更新省/市/县的TextView的显示状态
    private void updateLevelVisibility() {
        resetTextColors();
        // All tabs are hidden first, then those up to deep are shown, so a tab for a level not yet
        // reached stays hidden; the current level's tab gets the highlight color.
        provinceTV.setVisibility(View.GONE);
        cityTV.setVisibility(View.GONE);
        countryTV.setVisibility(View.GONE);
        if (deep == 1) {
            provinceTV.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            provinceTV.setVisibility(View.VISIBLE);
        } else if (deep == 2) {
            cityTV.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            cityTV.setVisibility(View.VISIBLE);
            provinceTV.setVisibility(View.VISIBLE);
        } else if (deep == 3) {
            countryTV.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            countryTV.setVisibility(View.VISIBLE);
            provinceTV.setVisibility(View.VISIBLE);
            cityTV.setVisibility(View.VISIBLE);
        }
    }
// 自定义的按钮点击监听器接口 获取当前弹框选中的地址信息
    public interface ConfirmClickListener {
        // 将选中的地址信息通过参数传递
        void onConfirmClick(AddressPropertyBean selectedAddress);
    }
}
