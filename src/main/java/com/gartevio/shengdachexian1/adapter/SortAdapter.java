/*
 * Flattens a list of CountryData groups into one list for PinnedSectionListView. Each group takes
 * getItemCount() consecutive rows, and the first row of each group is a pinned header that cannot
 * be clicked. getCount, getItem and getItemViewType each walk the groups from the start, keeping a
 * running offset to find the group a position falls in. getView inflates one of two layouts by
 * view type and keeps the found TextView in a holder stored as the view's tag. collectZuPosition
 * and getPositionForSection turn a group title into its starting row so a caller can jump to that
 * section.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.CountryData;
import com.gartevio.shengdachexian1.base.bean.SortModel;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    public final Context context;
    /**
     * Raw list of CountryData groups, cast back to List<CountryData> in every loop; group order
     * here is the order the rows appear.
     */
    public final List countries;

    public SortAdapter(Context context, List<CountryData> countries) {
        this.context = context;
        this.countries = countries;
    }

    /**
     * Maps each group title to the row where that group starts, so item counts 3 and 4 give
     * offsets 0 and 3. A repeated title keeps the later group's offset, since put overwrites.
     * Unlike getCount there is no null check, so the list must be non-null here.
     */
    public Map<String, Integer> collectZuPosition() {
        Map<String, Integer> pos = new HashMap<String, Integer>();
        int nextPos = 0;
        for (CountryData countryData : (List<CountryData>) countries) {
            pos.put(countryData.getTitle(), nextPos);
            nextPos += countryData.getItemCount();
        }
        return pos;
    }

    @Override
    public int getCount() {
        // Sum of every group's item count, header rows included; 0 when the list is null.
        int count = 0;
        if (countries != null) {
            for (CountryData countryData : (List<CountryData>) countries) {
                count += countryData.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (countries != null) {
            // Positions past the last group fall through the loop and return null.
            if (position >= 0 && position <= getCount()) {
                int nextPos = 0;
                for (CountryData countryData : (List<CountryData>) countries) {
                    int itemCount = countryData.getItemCount();
                    // i is the index inside the current group. With counts 3 and 4, position 4
                    // gives i=4 in the first group, which is not below 3, then i=1 in the second
                    // group, so item 1 of group two is returned.
                    int i = position - nextPos;
                    if (i < itemCount) {
                        return countryData.getItem(i);
                    }
                    nextPos += itemCount;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows (type 0) cannot be clicked.
        return getItemViewType(position) != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each row instead of treating every row
        // as clickable.
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 for headers and 1 for items, so
        // ListView recycles headers and items separately.
        return 2;
    }

    @Override

    public int getItemViewType(int position) {
        if (countries != null) {
            if (position >= 0 && position <= getCount()) {
                int nextPos = 0;
                for (CountryData countryData : (List<CountryData>) countries) {
                    int itemCount = countryData.getItemCount();
                    // A row is a header only when it equals some group's start offset; with counts
                    // 3 and 4, rows 0 and 3 are headers and the rest are type 1.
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
        // Only the header type is reported as pinned.
        return viewType == 0;
    }

    /**
     * Returns the start row for a section title, or -1 when no group has that title; the map is
     * rebuilt on every call.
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
        // A new view gets a fresh holder stored as its tag. A recycled view is expected to carry
        // the holder of its own type, because ListView hands back views by the type from
        // getItemViewType.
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
                // Header rows cast the group's item to String, so index 0 of each group must yield
                // the title text.
                String title = (String) getItem(position);
                headerHolder.titleView.setText(title);
                break;

            case 1:
                // Non-header rows must yield a SortModel, whose name is shown.
                SortModel sortModel = (SortModel) getItem(position);
                itemHolder.nameView.setText(sortModel.getName());
                break;
        }

        return convertView;
    }

    public static class HeaderViewHolder {
        public TextView titleView;
    }

    public static class ItemViewHolder {
        public TextView nameView;
    }

}
