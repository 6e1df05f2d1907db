/*
 * Compares two AppInsurance lists for DiffUtil. areItemsTheSame is always false, so DiffUtil
 * treats every old item as removed and every new item as inserted. As a result, areContentsTheSame
 * is never consulted for any pair.
 */
package com.gartevio.shengdachexian1.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.example.common.utils.L;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;

import java.util.List;

public class MyDiffCallback extends DiffUtil.Callback {
    private final List<AppInsurance> current;
    private final List<AppInsurance> next;

    public MyDiffCallback(List<AppInsurance> current, List<AppInsurance> next) {
        this.current=current;
        this.next=next;
        // Both lists are logged through toString, so a null list throws here before DiffUtil runs.
        L.d("数据c",current.toString());
        L.d("数据n",next.toString());
    }

    @Override
    public int getOldListSize() {
        return current.size();
    }

    @Override
    public int getNewListSize() {
        return next.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
