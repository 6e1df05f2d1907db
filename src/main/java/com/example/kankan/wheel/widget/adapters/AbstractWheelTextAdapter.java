/*
 * Produces wheel item views that show text: a subclass supplies the item count and getItemText,
 * and getItem builds or reuses a view and fills in the text. getView makes the view: a plain
 * TextView for TEXT_VIEW_ITEM_RESOURCE, nothing for NO_RESOURCE, and an inflated layout for any
 * other id. getTextView then finds the TextView to fill, using itemTextResourceId. Only the
 * default TextView form gets the adapter's colour, centring, size and single-line style.
 * Registered DataSetObservers are notified through notifyDataChangedEvent.
 */
package com.example.kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 以文字为内容的滚轮适配器：子类只需给出项数和每项文字。
 * 项视图可用布局（itemResource，文字放在其中的 itemTextResource 里），不给布局时用一个居中的 TextView
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * 不使用资源
     */
    public static final int NO_RESOURCE = 0;
    /**
     * 项视图就是一个默认样式的 TextView
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    /**
     * 默认文字颜色
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /**
     * 默认文字大小（sp）
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected final Context context;
    protected final LayoutInflater inflater;

    /**
     * Either NO_RESOURCE, TEXT_VIEW_ITEM_RESOURCE or a layout id. emptyItemResourceId stays 0
     * unless a subclass sets it, and in that case getEmptyItem just returns the convertView it
     * received.
     */
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int emptyItemResourceId;

    private int textColor = DEFAULT_TEXT_COLOR;
    /**
     * 文字大小（px），在默认 TextView 项上使用
     */
    private float textSizePx;

    private List<DataSetObserver> dataSetObservers;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        // Starts at 18 sp in pixels; setTextSize replaces it with a pixel value.
        this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * 项布局中放文字的 TextView 的 id
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 默认 TextView 项的文字大小（px）
     */
    public void setTextSize(float textSizePx) {
        this.textSizePx = textSizePx;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, and the wheel leaves that slot empty.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // A reused convertView keeps its structure. With NO_RESOURCE and no convertView
            // nothing can be built, so the result is null.
            convertView = getView(itemResourceId, parent);
            if (convertView == null) {
                return null;
            }
        }
        // If no TextView is found, the view is returned as it is. A null text is written as an
        // empty string, so a reused view does not keep its old text.
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // The style is applied on every call, so colour or size changes reach reused views
            // too.
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(emptyItemResourceId, parent);
        }
        // The style is applied only when the empty item really is a TextView.
        if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    /**
     * 默认 TextView 项的样式
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setLines(1);
    }

    private TextView getTextView(View view, int textResource) {
        // Without a text id, the item view itself has to be the TextView.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        if (textResource != NO_RESOURCE) {
            View text = view.findViewById(textResource);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return null;
    }

    private View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                TextView textView = new TextView(context);
                // Full width with wrapped height, so centred text is centred across the wheel. The
                // black colour is replaced by configureTextView when getItem fills the view.
                textView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(Color.BLACK);
                return textView;
            default:
                return inflater.inflate(resource, parent, false);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer list is created only when the first observer registers.
        if (dataSetObservers == null) {
            dataSetObservers = new ArrayList<>();
        }
        dataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (dataSetObservers != null) {
            dataSetObservers.remove(observer);
        }
    }

    /**
     * 子类改了项之后调用，通知已注册的滚轮刷新
     */
    protected void notifyDataChangedEvent() {
        if (dataSetObservers != null) {
            for (DataSetObserver observer : dataSetObservers) {
                observer.onChanged();
            }
        }
    }
}
