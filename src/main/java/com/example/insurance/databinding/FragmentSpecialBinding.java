/*
 * Gives typed access to the fragment_special layout: a root LinearLayout plus eight children,
 * including an EditText, a RecyclerView and a SmartRefreshLayout, in final fields. inflate builds
 * the tree and calls bind. bind finds each child by id in order and returns a binding only when
 * none is missing; otherwise it throws with the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;

public final class FragmentSpecialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final EmptyView llEmpty;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView ryOrder;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvNum;

    /**
     * Only stores its nine arguments; three are LinearLayouts, so llClose, llSearch and llTop
     * could be swapped without a compile error.
     */
    public FragmentSpecialBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull LinearLayout llClose, @NonNull EmptyView llEmpty,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llTop,
            @NonNull RecyclerView ryOrder, @NonNull SmartRefreshLayout swipeRefresh,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llClose = llClose;
        this.llEmpty = llEmpty;
        this.llSearch = llSearch;
        this.llTop = llTop;
        this.ryOrder = ryOrder;
        this.swipeRefresh = swipeRefresh;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_special, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which therefore needs a non-null parent; the
            // inflated root is returned in both cases.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpecialBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // ll_empty, swipe_refresh and tv_num are also looked up by
        // FragmentShowinsurancestatisticsBinding, but each search is confined to the given
        // rootView, so the same R.id constant can resolve to different views in the two bindings.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.ry_order;
            RecyclerView ryOrder = ViewBindings.findChildViewById(rootView, id);
            if (ryOrder == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast to LinearLayout throws
            // ClassCastException if the layout's root is another type.
            return new FragmentSpecialBinding((LinearLayout) rootView, etSearch, llClose, llEmpty,
                    llSearch, llTop, ryOrder, swipeRefresh, tvNum);
        }
        // id holds the first missing view's id; since ids such as tv_num are shared with other
        // layouts, the message names the view but not which layout lacked it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
