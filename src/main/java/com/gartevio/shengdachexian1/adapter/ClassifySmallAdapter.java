/*
 * Lists branch entries by name and marks the one whose branch code equals the selected code with a
 * darker background, a visible check icon and accent text. Other rows get a white background, a
 * hidden icon and the default text colour. Binding the marked row also hands its bean to the
 * registered listener, so the callback follows rendering of that row, not a change of selection.
 * The item list is fixed at construction, and setList only swaps the selected code and refreshes.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;

import java.util.List;

public class ClassifySmallAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference from the caller; a null list gives zero rows.
     */
    private final List items;
    private String selectedCode;
    private OnCurrentValueListener valueListener;

    public ClassifySmallAdapter(Context context, List<SmallClassifyBean> accountList, String code) {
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
        ClassifySmallViewHolder classifySmallViewHolder;
        // Only new rows are inflated and have their views looked up; recycled rows take the holder
        // back from their tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_smallclassify_item, null);
            classifySmallViewHolder = new ClassifySmallViewHolder();
            classifySmallViewHolder.container = convertView.findViewById(R.id.rl_container);
            classifySmallViewHolder.iconView = convertView.findViewById(R.id.iv_selectIcon);
            classifySmallViewHolder.textView = convertView.findViewById(R.id.tv_text);
            convertView.setTag(classifySmallViewHolder);
        } else {
            classifySmallViewHolder = (ClassifySmallViewHolder) convertView.getTag();
        }
        SmallClassifyBean item = (SmallClassifyBean) items.get(position);
        // A null entry skips all binding and leaves a recycled row as it was.
        if (null != item) {
            classifySmallViewHolder.textView.setText(TextUtils.isEmpty(item.getBranchName()) ? "" : item.getBranchName());

            //当前选中项
            if (!TextUtils.isEmpty(item.getBranchCode()) && !TextUtils.isEmpty(selectedCode) &&
                    item.getBranchCode().equals(selectedCode)) {
                //设置背景
                classifySmallViewHolder.container.setBackgroundColor(context.getResources().getColor(com.example.common.R.color.black_color5));
                //设置图标
                classifySmallViewHolder.iconView.setVisibility(View.VISIBLE);
                //设置文本颜色
                classifySmallViewHolder.textView.setTextColor(context.getResources().getColor(com.example.common.R.color.call));
                // Runs inside getView, so the listener may be called repeatedly, e.g. on every
                // scroll or refresh that redraws the selected row. It is never called when that
                // row is not rendered or no code matches.
                if (null != valueListener) {
                    valueListener.currentValue(item);
                }
            } else {
                //设置背景
                classifySmallViewHolder.container.setBackgroundColor(context.getResources().getColor(com.example.common.R.color.white_color));
                //设置图标
                classifySmallViewHolder.iconView.setVisibility(View.GONE);
                //设置文本颜色
                classifySmallViewHolder.textView.setTextColor(context.getResources().getColor(com.example.common.R.color.carUseType_item_txt_first));
            }
        }
        return convertView;
    }

    public void setCurrentValueListener(OnCurrentValueListener currentValueListener) {
        this.valueListener = currentValueListener;
    }

    /**
     * Only the code changes. The refresh rebinds visible rows, which restyles them and fires the
     * listener again for the new match.
     */
    public void setList(String code) {
        this.selectedCode = code;
        notifyDataSetChanged();
    }

    class ClassifySmallViewHolder {
        RelativeLayout container;
        ImageView iconView;
        TextView textView;
    }

    public interface OnCurrentValueListener {
        void currentValue(SmallClassifyBean item);
    }
}
