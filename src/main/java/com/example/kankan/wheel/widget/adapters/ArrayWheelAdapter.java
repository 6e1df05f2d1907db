package com.example.kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * 
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // 滚轮的文本内容
    public final Object[] items;

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        // The array is stored as given, not copied, so later changes to its elements show up on
        // the wheel.
        super(context);
        
        this.items = items;
    }

    /**
     * Returns null for an index outside 0..length-1. CharSequence items are returned as they are,
     * so spans survive; other items are shown through toString().
     */
    @Override
    public CharSequence getItemText(int index) {   //获取下索引index 对应的element
        if (index >= 0 && index < items.length) {
            Object item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {  //就是上面定义的items{"","",...}
        return items.length;
    }
}
