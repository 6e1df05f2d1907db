/*
 * Gives typed access to the fragment_showinsurancestatistics layout: the root LinearLayout and
 * thirteen child views, among them a ListView, a RecyclerView and a SmartRefreshLayout, all kept
 * in final fields. inflate builds the view tree and passes it to bind. bind resolves the children
 * by id in a fixed order and constructs the binding only if every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. The binding holds references only and
 * adds no listeners or state.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class FragmentShowinsurancestatisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final EmptyView llEmpty;

    @NonNull
    public final LinearLayout llViewFocus;

    @NonNull
    public final ListView lvOrder;

    @NonNull
    public final RelativeLayout rlLvContainer;

    @NonNull
    public final RecyclerView ryTags;

    @NonNull
    public final SearchEditText searchView;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStatusBar;

    /**
     * Positional constructor: three TextViews and two ImageViews share types, so arguments swapped
     * among them would still compile; bind passes them in parameter order.
     */
    public FragmentShowinsurancestatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAdd, @NonNull ImageView ivType, @NonNull LinearLayout llDate,
            @NonNull EmptyView llEmpty, @NonNull LinearLayout llViewFocus, @NonNull ListView lvOrder,
            @NonNull RelativeLayout rlLvContainer, @NonNull RecyclerView ryTags,
            @NonNull SearchEditText searchView, @NonNull SmartRefreshLayout swipeRefresh,
            @NonNull TextView tvDate, @NonNull TextView tvNum, @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivType = ivType;
        this.llDate = llDate;
        this.llEmpty = llEmpty;
        this.llViewFocus = llViewFocus;
        this.lvOrder = lvOrder;
        this.rlLvContainer = rlLvContainer;
        this.ryTags = ryTags;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.tvDate = tvDate;
        this.tvNum = tvNum;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowinsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is built detached and nothing is
        // added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowinsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, is used only to create the root's LayoutParams here; passing
        // false keeps the returned view as the inflated root that bind expects to cast.
        View root = inflater.inflate(R.layout.fragment_showinsurancestatistics, parent, false);
        if (attachToParent) {
            // Attaching is a separate step, so the same inflated root is returned whether or not
            // it was added; parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowinsurancestatisticsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Thirteen lookups run in field order; e.g. if lv_order is the first absent id, the block
        // breaks with id equal to R.id.lv_order and later ids such as ry_tags are never checked.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_viewFocus;
            LinearLayout llViewFocus = ViewBindings.findChildViewById(rootView, id);
            if (llViewFocus == null) {
                break missingId;
            }

            id = R.id.lv_order;
            ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
            if (lvOrder == null) {
                break missingId;
            }

            id = R.id.rl_lvContainer;
            RelativeLayout rlLvContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlLvContainer == null) {
                break missingId;
            }

            id = R.id.ry_tags;
            RecyclerView ryTags = ViewBindings.findChildViewById(rootView, id);
            if (ryTags == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchEditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            // SmartRefreshLayout comes from an external library; as with the other lookups, a view
            // with this id but another class fails with ClassCastException rather than the
            // missing-view message.
            SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_statusBar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups returned non-null; the LinearLayout cast
            // fails with ClassCastException if the layout's root is some other type.
            return new FragmentShowinsurancestatisticsBinding((LinearLayout) rootView, ivAdd, ivType,
                    llDate, llEmpty, llViewFocus, lvOrder, rlLvContainer, ryTags, searchView,
                    swipeRefresh, tvDate, tvNum, tvStatusBar);
        }
        // Builds the message from the failing id's resource name, so a missing tv_statusBar is
        // reported by that name, not by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
