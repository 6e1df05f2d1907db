package com.example.kankan.wheel.widget.adapters;

import android.content.Context;

import com.example.common.R;

/**
 * Shows every integer from minValue to maxValue inclusive. For example, 1..12 gives 12 items, and
 * index 0 shows "1".
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;

    public final int minValue;
    public final int maxValue;

    public final String format;      

    /**
     * Constructor
     * @param context the current context
     */
    public NumericWheelAdapter(Context context) {
        // Uses the range 0..DEFAULT_MAX_VALUE, which is 10 items.
        this(context, 0, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        // Each item is inflated from wheel_item_layout, and the text goes into the view with id
        // wheel_item_name.
        super(context, R.layout.wheel_item_layout);
        setItemTextResource(R.id.wheel_item_name);      
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {        //根据索引index 获取对应的value：minValue + index
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // With format "%02d" and minValue 1, index 0 shows "01". String.format uses the
            // default locale.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {                    //获取该对象的items数量
        // The range is inclusive, hence the +1. Equal min and max give exactly one item.
        return maxValue - minValue + 1;
    }
}
