/*
 * Lays a list out with an optional header row at the top, an optional footer row at the bottom,
 * and an optional empty row shown instead of items when the list is null or empty. getItemCount
 * and getItemViewType define that layout. onCreateViewHolder wraps the three reserved view types
 * in plain Holders around the stored views, and onBindViewHolder maps every other adapter position
 * back to a list index before calling the subclass's onBind. Subclasses supply onCreate and onBind
 * and may override itemViewType. The header, footer and empty setters do not notify, so set those
 * views before attaching or follow with a notify call.
 */
package com.example.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.common.utils.SafeClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by setData; a null list counts as zero items.
     */
    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public OnViewClickListener<T> onViewClickListener;


    /**
     * onCreateViewHolder checks the three reserved types before delegating. An itemViewType
     * override must not return 1002, 1003 or 1004, or its rows would be built from the header,
     * empty or footer view.
     */
    private static final int TYPE_COMMON = 1001;
    private static final int TYPE_HEADER = 1002;
    private static final int TYPE_FOOTER = 1003;
    private static final int TYPE_EMPTY = 1004;

    public View headerView;
    public View footerView;
    public View emptyView;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new Holder(headerView);
        } else if (viewType == TYPE_EMPTY) {
            return new Holder(emptyView);
        } else if (viewType == TYPE_FOOTER) {
            return new Holder(footerView);
        }
        // Any other type, including TYPE_COMMON 1001, is built by the subclass.
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        if (itemViewType != TYPE_HEADER && itemViewType != TYPE_FOOTER && itemViewType != TYPE_EMPTY) {
            // Index and item are captured at bind time, and the click listener reports these
            // captured values.
            int p = getRealPosition(position);
            T t = data.get(p);
            onBind(holder, p, t);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        onItemClickListener.onItemClick(p, t);
                    }
                });
            }

        }


    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Only the row at layout position 0 spans every column, and only when a header is
            // set.
            boolean isFull = headerView != null && holder.getLayoutPosition() == 0;
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(isFull);
        }
    }

    @Override
    public int getItemCount() {
        // With a header, a footer and three items the count is 5. With a header, a footer, an
        // empty view and no items it is 3. The empty row is counted only when the list has no
        // items.
        int i = data == null ? 0 : data.size();
        if (emptyView != null && i == 0) {
            i += 1;
        }
        if (headerView != null) {
            i += 1;
        }
        if (footerView != null) {
            i += 1;
        }
        return i;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid layout gets the span lookup, and only the manager present when the adapter
        // attaches, so set the manager before the adapter. The header spans the whole row;
        // everything else takes one column.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == TYPE_HEADER) {
                        return gridLayoutManager.getSpanCount();
                    } else
                        return 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: the header wins at 0, then the footer at the last position,
        // then the empty row when there are no items. With header, footer, empty view and zero
        // items, position 0 is the header, 1 the empty row and 2 the footer.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        if (emptyView != null && (data == null || data.size() == 0)) {
            return TYPE_EMPTY;
        }
        return itemViewType(position);
    }

    /**
     * Hook for subclasses with several row kinds; it receives the adapter position, header offset
     * included.
     */
    public int itemViewType(int position) {
        return TYPE_COMMON;
    }

    public int getRealPosition(int position) {
        // With a header, adapter position 1 maps to list index 0. onBindViewHolder never passes
        // the header, footer or empty positions here.
        return headerView == null ? position : position - 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T item);

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Does not notify the RecyclerView, so a change after rows are shown needs a notify call from
     * the caller.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    public void setFootView(View footView) {
        this.footerView = footView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnViewClickListener(OnViewClickListener<T> viewClickListener) {
        this.onViewClickListener = viewClickListener;

    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public interface OnViewClickListener<T> {
        void onViewClick(int resId, T t);

    }

    /**
     * Stores the list as given and is the only setter here that notifies.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getFooterView() {
        return footerView;
    }


    public View getHeaderView() {
        return headerView;
    }


}
