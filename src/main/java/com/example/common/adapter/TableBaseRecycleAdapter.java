/*
 * Base for table-like lists whose rows hold a horizontal scroll view with id hor. Each bound row
 * is scrolled to the offsets kept by one FormScrollHelper and then registered with it, so all rows
 * share one horizontal scroll state. Subclasses fill rows in convert and handle taps in
 * recycleViewItemClick, which is wired only while itemEnable is true.
 */
package com.example.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.example.common.utils.FormScrollHelper;
import com.example.common.weiget.MyHorScrollView;

import java.util.List;

public abstract class TableBaseRecycleAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * One helper per adapter, shared by every row it binds.
     */
    public final FormScrollHelper formScrollHelper = new FormScrollHelper();
    public final int itemRes;
    public boolean itemEnable;


    public TableBaseRecycleAdapter(@NonNull Context context, List<T> data, int res) {
        super(data);
        itemRes = res;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, T t) {
        MyHorScrollView horScrollView = holder.itemView.findViewById(R.id.hor);
        if (horScrollView != null && getFormScrollHelper() != null) {
            // Deferred with post, so the scroll and registration run later on the UI thread
            // instead of during binding.
            horScrollView.post(new Runnable() {
                @Override
                public void run() {
                    horScrollView.scrollTo(getFormScrollHelper().getC_dx(), getFormScrollHelper().getC_dy());
                    getFormScrollHelper().connectMyHorView(horScrollView);
                }
            });
        }
        // Recycled rows keep their old listeners, so both are cleared before convert. With
        // itemEnable false, rows end up with no click handler from this method.
        holder.itemView.setOnClickListener(null);
        View scrollItem = holder.itemView.findViewById(R.id.ll_scrollItem);
        if (scrollItem != null) {
            scrollItem.setOnClickListener(null);
        }
        // If a base onItemClickListener is also set, onBindViewHolder installs it after this
        // method returns, replacing the itemView listener set below.
        convert(holder, t, position);
        // Read at bind time. setItemEnable does not notify, so rows already bound keep their old
        // state until they are rebound.
        if (itemEnable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycleViewItemClick(t, position);
                }
            });
            if (scrollItem != null) {
                scrollItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recycleViewItemClick(t, position);
                    }
                });
            }

        }
    }

    public abstract void recycleViewItemClick(T itemData, int position);

    public abstract void convert(RecyclerView.ViewHolder holder, T itemData, int position);

    public FormScrollHelper getFormScrollHelper() {
        return formScrollHelper;
    }

    public void setItemEnable(boolean itemEnable) {
        this.itemEnable = itemEnable;
    }

}
