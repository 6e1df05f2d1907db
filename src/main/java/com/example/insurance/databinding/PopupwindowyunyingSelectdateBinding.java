/*
 * Binds the popupwindowyunying_selectdate layout to fourteen required children under a
 * LinearLayout root. There are ten TextViews (six with btn ids and four with tv ids), a GridView,
 * two ImageViews and a nested LinearLayout. inflate creates the view tree and hands its root to
 * bind. bind resolves every child in a fixed order before building the object, so a binding is
 * never returned with a missing view. Any absent id ends bind with a NullPointerException naming
 * that id. The fields are final and set only by the constructor. Code that uses the binding can
 * therefore keep references to these views without re-querying the hierarchy.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class PopupwindowyunyingSelectdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnAll;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final TextView btnThisMonth;

    @NonNull
    public final TextView btnThisWeek;

    @NonNull
    public final TextView btnToday;

    @NonNull
    public final TextView btnYesterday;

    @NonNull
    public final GridView gvCompany;

    @NonNull
    public final ImageView ivStartTime;

    @NonNull
    public final ImageView ivStopTime;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvChanel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStopTime;

    /**
     * Arguments must be in the same order as the fields. Several neighbours share the TextView
     * type, so swapping two of them still compiles but wires the wrong views.
     */
    public PopupwindowyunyingSelectdateBinding(@NonNull LinearLayout root,
            @NonNull TextView btnAll, @NonNull TextView btnSelect, @NonNull TextView btnThisMonth,
            @NonNull TextView btnThisWeek, @NonNull TextView btnToday,
            @NonNull TextView btnYesterday, @NonNull GridView gvCompany,
            @NonNull ImageView ivStartTime, @NonNull ImageView ivStopTime,
            @NonNull LinearLayout llSelect, @NonNull TextView tvChanel,
            @NonNull TextView tvConfirm, @NonNull TextView tvStartTime,
            @NonNull TextView tvStopTime) {
        this.root = root;
        this.btnAll = btnAll;
        this.btnSelect = btnSelect;
        this.btnThisMonth = btnThisMonth;
        this.btnThisWeek = btnThisWeek;
        this.btnToday = btnToday;
        this.btnYesterday = btnYesterday;
        this.gvCompany = gvCompany;
        this.ivStartTime = ivStartTime;
        this.ivStopTime = ivStopTime;
        this.llSelect = llSelect;
        this.tvChanel = tvChanel;
        this.tvConfirm = tvConfirm;
        this.tvStartTime = tvStartTime;
        this.tvStopTime = tvStopTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupwindowyunyingSelectdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowyunyingSelectdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, because attachToRoot is false. A true
        // attachToParent adds the view explicitly afterwards and then requires a non-null parent.
        View root = inflater.inflate(R.layout.popupwindowyunying_selectdate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowyunyingSelectdateBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // All fourteen lookups follow one pattern: store the id, search, and break on null. After
        // a break, id holds the first child that was not found.
        missingId: {
            // Search order is the six btn ids, gv_company, the two iv ids, ll_select, then the
            // four tv ids. Only the first absent one is reported. For example, if btn_today and
            // tv_confirm are both missing, the error names btn_today.
            id = R.id.btn_all;
            TextView btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btn_select;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btn_thisMonth;
            TextView btnThisMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnThisMonth == null) {
                break missingId;
            }

            id = R.id.btn_thisWeek;
            TextView btnThisWeek = ViewBindings.findChildViewById(rootView, id);
            if (btnThisWeek == null) {
                break missingId;
            }

            id = R.id.btn_today;
            TextView btnToday = ViewBindings.findChildViewById(rootView, id);
            if (btnToday == null) {
                break missingId;
            }

            id = R.id.btn_yesterday;
            TextView btnYesterday = ViewBindings.findChildViewById(rootView, id);
            if (btnYesterday == null) {
                break missingId;
            }

            id = R.id.gv_company;
            GridView gvCompany = ViewBindings.findChildViewById(rootView, id);
            if (gvCompany == null) {
                break missingId;
            }

            id = R.id.iv_startTime;
            ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ivStartTime == null) {
                break missingId;
            }

            id = R.id.iv_stopTime;
            ImageView ivStopTime = ViewBindings.findChildViewById(rootView, id);
            if (ivStopTime == null) {
                break missingId;
            }

            id = R.id.ll_select;
            // ll_select is found as a child of the root and is a different object from the root
            // LinearLayout.
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_chanel;
            TextView tvChanel = ViewBindings.findChildViewById(rootView, id);
            if (tvChanel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_startTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_stopTime;
            TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStopTime == null) {
                break missingId;
            }

            // The root cast is unchecked and runs only after all fourteen children are found. A
            // root of another type therefore throws ClassCastException at this point.
            return new PopupwindowyunyingSelectdateBinding((LinearLayout) rootView, btnAll,
                    btnSelect, btnThisMonth, btnThisWeek, btnToday, btnYesterday, gvCompany,
                    ivStartTime, ivStopTime, llSelect, tvChanel, tvConfirm, tvStartTime,
                    tvStopTime);
        }
        // getResourceName converts the id kept from the failed lookup into its resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
