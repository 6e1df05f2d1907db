package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

/**
 * 首字母分组：标题行加组内城市
 */
public class CityData {
    private String title;
    private List<CityInfo> list;

    public CityData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CityInfo> getList() {
        return list;
    }

    public void setList(List<CityInfo> list) {
        this.list = list;
    }

    /**
     * The title row plus the group's cities.
     */
    public int getItemCount() {
        return list == null ? 1 : list.size() + 1;
    }

    /**
     * Position 0 is the title, the rest are the cities.
     */
    public Object getItem(int position) {
        if (position == 0) {
            return title;
        }
        return list.get(position - 1);
    }
}
