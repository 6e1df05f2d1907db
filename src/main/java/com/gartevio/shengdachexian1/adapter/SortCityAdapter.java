/*
 * Turns a list of CityData groups into one flat, sectioned list for PinnedSectionListView, with
 * each group's first row acting as a pinned, non-clickable header. Every position lookup adds
 * group item counts in order until the position falls inside a group. getView picks a header or
 * city layout by view type and reuses a tagged holder when a view is recycled. collectZuPosition
 * and getPositionForSection let a caller scroll to the first row of a titled group.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.CityData;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortCityAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    public final Context context;
    /**
     * Raw list of CityData groups, cast to List<CityData> in each loop; group order is row order.
     */
    public List cities;

    public SortCityAdapter(Context context, List<CityData> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Maps each group title to its first row; counts 2 and 5 give offsets 0 and 2. A duplicate
     * title keeps the last offset, and a null list is not checked here.
     */
    public Map<String, Integer> collectZuPosition() {
        Map<String, Integer> pos = new HashMap<String, Integer>();
        int nextPos = 0;
        for (CityData cityData : (List<CityData>) cities) {
            pos.put(cityData.getTitle(), nextPos);
            nextPos += cityData.getItemCount();
        }
        return pos;
    }

    @Override
    public int getCount() {
        // Total row count across groups, headers included; 0 for a null list.
        int count = 0;
        if (cities != null) {
            for (CityData cityData : (List<CityData>) cities) {
                count += cityData.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (cities != null) {
            // Positions beyond every group return null after the loop.
            if (position >= 0 && position <= getCount()) {
                int nextPos = 0;
                for (CityData cityData : (List<CityData>) cities) {
                    int itemCount = cityData.getItemCount();
                    // Index inside the current group. With counts 2 and 5, position 3 gives i=3 in
                    // the first group, which is not below 2, then i=1 in the second group, so item
                    // 1 of group two is returned.
                    int i = position - nextPos;
                    if (i < itemCount) {
                        return cityData.getItem(i);
                    }
                    nextPos += itemCount;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are not clickable.
        return getItemViewType(position) != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Makes ListView consult isEnabled row by row.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: type 0 headers and type 1 city rows.
        return 2;
    }

    @Override

    public int getItemViewType(int position) {
        if (cities != null) {
            if (position >= 0 && position <= getCount()) {
                int nextPos = 0;
                for (CityData cityData : (List<CityData>) cities) {
                    int itemCount = cityData.getItemCount();
                    // Only a group's start row is a header; with counts 2 and 5, rows 0 and 2 are
                    // headers.
                    if ((position - nextPos) == 0) {
                        return 0;
                    }
                    nextPos += itemCount;
                }
            }
        }
        return 1;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }

    /**
     * Start row of the titled group, or -1 if the title is absent; the map is recomputed on each
     * call.
     */
    public int getPositionForSection(String sectionName) {
        Map<String, Integer> zuPosition = collectZuPosition();
        if (zuPosition.get(sectionName) != null) {
            return zuPosition.get(sectionName);
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerHolder = null;
        ItemViewHolder itemHolder = null;
        int viewType = getItemViewType(position);
        // New views get a holder set as their tag; recycled views are read back by type.
        if (convertView == null) {
            if (viewType == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city_selecter, null);
                headerHolder = new HeaderViewHolder();
                headerHolder.titleView = convertView.findViewById(R.id.title);
                convertView.setTag(headerHolder);
            } else if (viewType == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_cityselect_itemtwo, null, false);
                itemHolder = new ItemViewHolder();
                itemHolder.nameView = convertView.findViewById(R.id.tv_name);
                convertView.setTag(itemHolder);
            }
        } else if (viewType == 0) {
            headerHolder = (HeaderViewHolder) convertView.getTag();
        } else if (viewType == 1) {
            itemHolder = (ItemViewHolder) convertView.getTag();
        }

        switch (viewType) {
            case 0:
                // The header row's item is cast to String and shown as the title.
                String title = (String) getItem(position);
                headerHolder.titleView.setText(title);
                break;

            case 1:
                // Other rows must hold a CityInfo, whose name is displayed.
                CityInfo cityInfo = (CityInfo) getItem(position);
                itemHolder.nameView.setText(cityInfo.getName());
                break;
        }

        return convertView;
    }


    /**
     * Non-static inner holders, so each one keeps a reference to its adapter.
     */
    public class HeaderViewHolder {
        public TextView titleView;
    }

    public class ItemViewHolder {
        public TextView nameView;
    }

}
