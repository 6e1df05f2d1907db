/*
 * Backs a dropdown with a plain string array and inflates one text row per entry. Its filter
 * ignores the typed constraint: performFiltering returns the whole current array, and
 * publishResults writes it back and refreshes, so every entry stays listed. setArrays swaps the
 * array without notifying, so the new entries appear on the next filter pass or refresh.
 */
package com.gartevio.shengdachexian1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.insurance.R;

public class AutoAdapter extends BaseAdapter implements Filterable {
    private String[] arrays;

    public AutoAdapter(String[] arrays) {
        this.arrays = arrays;
    }

    public void setArrays(String[] arrays) {
        this.arrays = arrays;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Runs off the UI thread per the Filter contract; the count is the full length,
                // e.g. 5 entries stay 5 whatever was typed.
                results.count = arrays.length;
                results.values = arrays;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                arrays = (String[]) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getCount() {
        // A null array reports zero rows, so the list asks for no items or views.
        return null == arrays ? 0 : arrays.length;
    }

    @Override
    public Object getItem(int position) {
        return arrays[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_adapter, null);
        }
        String text = arrays[position];
        TextView tvTitle =  convertView.findViewById(R.id.tv_item);
        tvTitle.setText(text);
        return convertView;
    }
}
