/*
 * Shows a plain list of strings, one row per array entry, and marks the row whose text equals the
 * selected value with a visible check icon. Rows are recycled through a ViewHolder stored as the
 * view's tag. The selection is fixed at construction, so moving the mark needs a new adapter.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.insurance.R;

public class AllItemSelectAdapter extends BaseAdapter {
    public final Context context;
    public final String[] items;
    public final String selectedValue ;

    public AllItemSelectAdapter(Context context, String[] items,String selectedValue) {
        this.context = context;
        this.items = items;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list rather than an exception.
        return items == null ? 0 : items.length;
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
        ViewHolder viewHolder;
        // First use inflates the row and caches its two views in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_allitemselectadapter_item, null);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.selectIcon= convertView.findViewById(R.id.iv_selectIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // selectedValue is dereferenced here, so it must be non-null. INVISIBLE rather than GONE
        // keeps the icon's space and the titles aligned. Both branches run on every bind, so a
        // recycled row never keeps an old mark.
        if (selectedValue.equals(items[position])){
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.selectIcon.setVisibility(View.INVISIBLE);
        }
        viewHolder.title.setText(items[position]);
        return convertView;
    }

    public class ViewHolder {
        public TextView title;
        public ImageView selectIcon;
    }
}
