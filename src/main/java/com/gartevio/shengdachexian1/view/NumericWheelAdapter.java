package com.gartevio.shengdachexian1.view;

import com.example.kankan.wheel.widget.WheelAdapter;

/**
 * Text items for a wheel: every integer from minValue to maxValue inclusive. For example 1..12
 * gives 12 items, and index 0 shows "1".
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Null for an index outside the range.
     */
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * The number of characters of the longer end, counting a minus sign: 1..12 gives 2,
     * 2015..2030 gives 4.
     */
    @Override
    public int getMaximumLength() {
        return Math.max(Integer.toString(minValue).length(), Integer.toString(maxValue).length());
    }
}
