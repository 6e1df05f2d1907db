package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

/**
 * 首字母分组：标题行加组内国家
 */
public class CountryData {
    private String title;
    private List<SortModel> list;

    public CountryData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SortModel> getList() {
        return list;
    }

    public void setList(List<SortModel> list) {
        this.list = list;
    }

    /**
     * The title row plus the group's entries.
     */
    public int getItemCount() {
        return list == null ? 1 : list.size() + 1;
    }

    /**
     * Position 0 is the title, the rest are the entries.
     */
    public Object getItem(int position) {
        if (position == 0) {
            return title;
        }
        return list.get(position - 1);
    }
}
