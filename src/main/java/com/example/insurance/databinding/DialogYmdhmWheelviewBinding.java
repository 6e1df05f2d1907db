/*
 * Binds the dialog_ymdhm_wheelview layout, a LinearLayout root holding five WheelView children
 * with ids year, month, day, hour and minute, plus a title TextView, an OK TextView and a cancel
 * ImageView. Both inflate overloads return through bind, which resolves the eight child ids in
 * alphabetical order and throws on the first one absent. The binding does not configure the
 * wheels; it only makes them reachable.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.WheelView;

/**
 * 年月日时分选择弹窗
 */
public final class DialogYmdhmWheelviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnOk;

    /**
     * The five WheelView fields are looked up by the bare ids day, hour, minute, month and year,
     * without the prefixes the other ids use, so the layout must keep those exact ids.
     */
    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final WheelView minute;

    @NonNull
    public final WheelView month;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WheelView year;

    /**
     * The wheels reach this constructor in alphabetical order (day, hour, minute, month, year)
     * rather than in calendar order. Passing them in year-to-minute order would compile but put
     * each wheel in the wrong field.
     */
    public DialogYmdhmWheelviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
            @NonNull WheelView day, @NonNull WheelView hour, @NonNull ImageView ivCancel,
            @NonNull WheelView minute, @NonNull WheelView month, @NonNull TextView tvTitle,
            @NonNull WheelView year) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.day = day;
        this.hour = hour;
        this.ivCancel = ivCancel;
        this.minute = minute;
        this.month = month;
        this.tvTitle = tvTitle;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYmdhmWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the caller attaches
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYmdhmWheelviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; attaching happens afterwards, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ymdhm_wheelview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYmdhmWheelviewBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception can name it. If the year wheel were
        // missing, all seven earlier lookups succeed and the message names year, since it is
        // checked last.
        int id;
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.day;
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.minute;
            WheelView minute = ViewBindings.findChildViewById(rootView, id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws a ClassCastException here.
            return new DialogYmdhmWheelviewBinding((LinearLayout) rootView, btnOk, day, hour,
                    ivCancel, minute, month, tvTitle, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
