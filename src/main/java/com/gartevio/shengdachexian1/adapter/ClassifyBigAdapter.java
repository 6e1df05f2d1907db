/*
 * Lists major classification entries by name and highlights the one whose major code equals the
 * selected code with a darker background, an accent line and accent text colour. While binding
 * that highlighted row, it also reports the row's bean to the registered listener. The listener
 * therefore hears about the selection whenever that row is drawn, not when the selection changes.
 * setList replaces only the selected code and refreshes; the list stays the one passed to the
 * constructor.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;

import java.util.List;

public class ClassifyBigAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference. getCount treats null as empty, but getItem and
     * getView index it directly.
     */
    private final List items;
    private String selectedCode;
    private OnCurrentValueListener valueListener;

    public ClassifyBigAdapter(Context context, List<AllClassifyBean> accountList, String code) {
        this.context = context;
        this.items = accountList;
        this.selectedCode = code;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyBigViewHolder classifyBigViewHolder;
        // Views are inflated and cached only for new rows; recycled rows reuse the holder stored
        // in the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_bingclassify_item, null);
            classifyBigViewHolder = new ClassifyBigViewHolder();
            classifyBigViewHolder.container = convertView.findViewById(R.id.rl_container);
            classifyBigViewHolder.lineView = convertView.findViewById(R.id.tv_line);
            classifyBigViewHolder.textView = convertView.findViewById(R.id.tv_text);
            convertView.setTag(classifyBigViewHolder);
        } else {
            classifyBigViewHolder = (ClassifyBigViewHolder) convertView.getTag();
        }
        AllClassifyBean item = (AllClassifyBean) items.get(position);
        // A null bean leaves the recycled row showing whatever it last displayed.
        if (null != item) {
            classifyBigViewHolder.textView.setText(TextUtils.isEmpty(item.getMajorName()) ? "" : item.getMajorName());

            //当前选中项
            if (!TextUtils.isEmpty(item.getMajorCode()) && !TextUtils.isEmpty(selectedCode) &&
                    item.getMajorCode().equals(selectedCode)) {
                //设置背景
                classifyBigViewHolder.container.setBackgroundColor(context.getResources().getColor(com.example.common.R.color.black_color5));
                //设置线条
                classifyBigViewHolder.lineView.setVisibility(View.VISIBLE);
                //设置文本颜色
                classifyBigViewHolder.textView.setTextColor(context.getResources().getColor(com.example.common.R.color.call));
                // Called from getView, so it can run several times for one selection, and only
                // when the list renders the selected row. With no match, or an empty code on
                // either side, it is not called.
                if (null != valueListener) {
                    valueListener.currentValue(item);
                }
            } else {
                //设置背景
                classifyBigViewHolder.container.setBackgroundColor(context.getResources().getColor(com.example.common.R.color.white_color));
                //设置线条
                classifyBigViewHolder.lineView.setVisibility(View.GONE);
                //设置文本颜色
                classifyBigViewHolder.textView.setTextColor(context.getResources().getColor(com.example.common.R.color.carUseType_item_txt_first));
            }
        }
        return convertView;
    }

    public void setCurrentValueListener(OnCurrentValueListener currentValueListener) {
        this.valueListener = currentValueListener;
    }

    /**
     * Only the code changes; notifyDataSetChanged makes the visible rows rebind and restyle
     * against it.
     */
    public void setList(String code) {
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    class ClassifyBigViewHolder {
        RelativeLayout container;
        TextView lineView;
        TextView textView;
    }

    public interface OnCurrentValueListener {
        void currentValue(AllClassifyBean item);
    }
}
