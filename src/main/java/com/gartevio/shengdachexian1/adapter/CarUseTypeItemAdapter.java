/*
 * Lists vehicle-use categories as rows with a title, two description lines and a check icon. The
 * row whose title equals the selected title gets the selected background, a visible description
 * block and a checked icon, while other rows hide the description block. For each row, applySpans
 * rebuilds both description texts and colours fixed character ranges chosen by the title, so the
 * offsets depend on the wording of each category's description. Views are found once per inflated
 * row, cached in a ViewHolder stored as the row's tag, and reused when the list recycles the row.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;
import com.gartevio.shengdachexian1.base.bean.CarUseTypeItem;

import java.util.List;

public class CarUseTypeItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Raw list read by position in getView, where each item is cast to CarUseTypeItem.
     */
    private final List items;
    private final String selectedTitle;
    /**
     * Three span objects are created once and attached anew to the fresh builders on every bind.
     */
    private final ForegroundColorSpan colorSpanOne;
    private final ForegroundColorSpan colorSpanTwo;
    private final ForegroundColorSpan colorSpanThree;
    private SpannableStringBuilder desOneText;
    private SpannableStringBuilder desTwoText;

    public CarUseTypeItemAdapter(Context context, List<CarUseTypeItem> list, String selectedTitle) {
        this.context = context;
        this.items = list;
        this.selectedTitle = selectedTitle;
        colorSpanOne = new ForegroundColorSpan(context.getResources().getColor(R.color.c_222222));
        colorSpanTwo = new ForegroundColorSpan(context.getResources().getColor(R.color.c_222222));
        colorSpanThree = new ForegroundColorSpan(context.getResources().getColor(R.color.c_222222));
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has none to recycle; otherwise the holder
        // cached in the tag saves the view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_carusetype_item, null);
            holder = new ViewHolder();
            holder.containerLayout = convertView.findViewById(com.example.insurance.R.id.ll_item);
            holder.descLayout = convertView.findViewById(com.example.insurance.R.id.ll_des);
            holder.selectText = convertView.findViewById(com.example.insurance.R.id.tv_select);
            holder.desOneView = convertView.findViewById(com.example.insurance.R.id.des_one);
            holder.desTwoView = convertView.findViewById(com.example.insurance.R.id.des_two);
            holder.selectIcon = convertView.findViewById(com.example.insurance.R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarUseTypeItem useTypeItem = (CarUseTypeItem) items.get(position);
        if (null != useTypeItem) {
            holder.selectText.setText(useTypeItem.getTitle());
            applySpans(useTypeItem, holder);
            // The second description line is hidden when empty, so rows without it don't leave a
            // blank line.
            if (TextUtils.isEmpty(useTypeItem.getDes_two())) {
                holder.desTwoView.setVisibility(View.GONE);
            } else {
                holder.desTwoView.setVisibility(View.VISIBLE);
            }
            //判断是否当前选中，设置背景
            if (selectedTitle.equals(useTypeItem.getTitle())) {
                // Selected row: the description block shows only here, so unselected rows collapse
                // to the title and icon.
                holder.containerLayout.setBackgroundResource(R.drawable.carusetype_select);
                holder.descLayout.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(com.example.insurance.R.mipmap.check_select2);
            } else {
                holder.containerLayout.setBackgroundResource(R.drawable.carusetype_unselect);
                holder.descLayout.setVisibility(View.GONE);
                holder.selectIcon.setImageResource(com.example.insurance.R.mipmap.check_unselect2);
            }
        }
        return convertView;
    }

    /**
     * Builds new SpannableStringBuilders on each call, so spans set for one row never carry over
     * to another, and a null second description becomes an empty string. setSpan ends are
     * exclusive: (8, 11) colours characters 8, 9 and 10, and (15, 17) colours 15 and 16.
     */
    private void applySpans(CarUseTypeItem useTypeItem, ViewHolder holder) {
        desOneText = new SpannableStringBuilder(useTypeItem.getDes_one());
        desTwoText = new SpannableStringBuilder(
                null == useTypeItem.getDes_two() ? "" : useTypeItem.getDes_two());
        // Titles not listed in any case get plain, uncoloured descriptions.
        switch (useTypeItem.getTitle()) {
            case "家庭自用汽车":
            case "非营业企业客车":
                desOneText.setSpan(colorSpanOne, 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desOneText.setSpan(colorSpanTwo, 15, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "非营业机关、事业团体客车":
                desOneText.setSpan(colorSpanOne, 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desOneText.setSpan(colorSpanTwo, 15, 25, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "出租租赁":
            case "公路客运":
            case "旅游客运":
            case "营业挂车":
                desOneText.setSpan(colorSpanOne, 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desOneText.setSpan(colorSpanTwo, 14, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "其他营业车辆":
                desOneText.setSpan(colorSpanOne, 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "其他非营业车辆":
                desOneText.setSpan(colorSpanOne, 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "非营业挂车":
                desOneText.setSpan(colorSpanOne, 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desOneText.setSpan(colorSpanTwo, 15, 29, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "营业货车":
                desOneText.setSpan(colorSpanOne, 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desOneText.setSpan(colorSpanTwo, 14, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The second-line span runs from the first 载 up to but not including the last
                // character. With 载 at index 2 in a 9-character line, characters 2 through 7 are
                // coloured.
                desTwoText.setSpan(colorSpanThree,
                        useTypeItem.getDes_two().indexOf("载"),
                        useTypeItem.getDes_two().length() - 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "非营业货车":
                desOneText.setSpan(colorSpanOne, 8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desOneText.setSpan(colorSpanTwo, 15, 29, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                desTwoText.setSpan(colorSpanThree,
                        useTypeItem.getDes_two().indexOf("载"),
                        useTypeItem.getDes_two().length() - 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        // Texts are set only after all spans are attached, so the views show the coloured version.
        holder.desOneView.setText(desOneText);
        holder.desTwoView.setText(desTwoText);
    }

    /**
     * Non-static inner class that caches the six looked-up views of one row.
     */
    class ViewHolder {
        LinearLayout containerLayout;
        LinearLayout descLayout;
        TextView selectText;
        TextView desOneView;
        TextView desTwoView;
        ImageView selectIcon;
    }
}
