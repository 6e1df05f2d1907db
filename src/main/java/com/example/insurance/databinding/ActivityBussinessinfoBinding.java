/*
 * Binds the search-and-list layout R.layout.activity_bussinessinfo: an EditText, an ImageView, a
 * ListView, a TitleBar and a TextView. inflate creates the tree and passes the root to bind. bind
 * fetches each child by id, casts the root to LinearLayout and returns one holder. If any child is
 * absent, it throws a NullPointerException naming the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityBussinessinfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ListView lvList;

    @NonNull
    public final TitleBar titleBussiness;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores the given references without checks; bind is the path that has verified each view
     * first.
     */
    public ActivityBussinessinfoBinding(@NonNull LinearLayout rootView,
                                        @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull ListView lvList,
                                        @NonNull TitleBar titleBussiness, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.lvList = lvList;
        this.titleBussiness = titleBussiness;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBussinessinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBussinessinfoBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated root. Attaching, when asked, is
        // done separately so bind still receives that root.
        View root = inflater.inflate(R.layout.activity_bussinessinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBussinessinfoBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // If et_search and iv_close exist but lv_list does not, the break carries R.id.lv_list
        // out, and title_bussiness and tv_search are never checked.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lv_list;
            ListView lvList = ViewBindings.findChildViewById(rootView, id);
            if (lvList == null) {
                break missingId;
            }

            id = R.id.title_bussiness;
            TitleBar titleBussiness = ViewBindings.findChildViewById(rootView, id);
            if (titleBussiness == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other root class
            // throws ClassCastException here.
            return new ActivityBussinessinfoBinding((LinearLayout) rootView, etSearch, ivClose, lvList,
                    titleBussiness, tvSearch);
        }
        // getResourceName gives a name like package:id/tv_search, so the failure shows a readable
        // name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
