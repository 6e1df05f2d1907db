package com.example.kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {



    /**
     * Gets items count
     */
    abstract public int getItemsCount();                    //获取滚轮的item数量


    /**
     * Gets a view for an item
     * @param index the item index
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    abstract public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets a view for an empty item
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    abstract public View getEmptyItem(View convertView, ViewGroup parent);



    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    abstract public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     * @param observer the object to unregister.
     */
    abstract public void unregisterDataSetObserver(DataSetObserver observer);
}
