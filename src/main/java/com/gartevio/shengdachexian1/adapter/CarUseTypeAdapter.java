/*
 * Shows vehicle-use categories, each row a title above a nested ListView of that category's items.
 * Every bind builds a fresh inner adapter that carries the current selection. Tapping an inner
 * item hands its title back to the hosting CarUseTypeActivity. The activity can then call setList
 * to store the new selection and rebind all rows so the mark moves.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.CarUseTypeActivity;
import com.gartevio.shengdachexian1.base.bean.CarUseType;
import com.gartevio.shengdachexian1.base.bean.CarUseTypeItem;

import java.util.List;

public class CarUseTypeAdapter extends BaseAdapter {
    public final Context context;
    public final List<CarUseType> list;
    /**
     * Non-final because setList replaces it; it is passed to each inner adapter on bind.
     */
    public String selectedValue ;

    public CarUseTypeAdapter(Context context, List<CarUseType> list,String selectedValue) {
        this.context = context;
        this.list = list;
        this.selectedValue = selectedValue;
    }

    @Override
    public int getCount() {
        return list== null ? 0 :list.size();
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
        ViewHolder viewHolder ;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_carusetype, null);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.itemList = convertView.findViewById(R.id.lv_showCarUseTypeItem);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CarUseType carUseType = list.get(position);
        if (carUseType != null){
            viewHolder.title.setText(carUseType.getTitle());
            List<CarUseTypeItem> items = carUseType.getList();
            // A new inner adapter per bind is what carries an updated selectedValue into the
            // nested list after setList.
            CarUseTypeItemAdapter carUseTypeItemAdapter = new CarUseTypeItemAdapter(context, items,selectedValue);
            viewHolder.itemList.setAdapter(carUseTypeItemAdapter);
            // The inner position indexes the category's items, not the outer row. items is
            // captured per bind, so a click maps to the same category that was shown.
            viewHolder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The context must be a CarUseTypeActivity, or this cast throws on click.
                    CarUseTypeActivity activity = (CarUseTypeActivity) context;
                    activity.setSelectedValue(items.get(position).getTitle());
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView title;//车辆用途类型
        public ListView itemList;//车辆用途类型下的内容项
    }

    /**
     * Despite the name, only the selection changes here. notifyDataSetChanged rebinds the visible
     * rows, and each one rebuilds its inner adapter with the new value.
     */
    public void setList(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }
}
