/*
 * Binds R.layout.activity_bxcompanyintroduction, a LinearLayout root holding a ListView and a
 * TitleBar. inflate builds the tree, and bind looks both children up by id. It returns the holder
 * only when both exist and otherwise throws a NullPointerException with the missing id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityBxcompanyintroductionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListView lvShowCompanyIntroduction;

    @NonNull
    public final TitleBar titleCompanyIntroduction;

    /**
     * Plain assignment of three references; bind supplies views it has already found.
     */
    public ActivityBxcompanyintroductionBinding(@NonNull LinearLayout rootView,
                                                @NonNull ListView lvShowCompanyIntroduction,
                                                @NonNull TitleBar titleCompanyIntroduction) {
        this.rootView = rootView;
        this.lvShowCompanyIntroduction = lvShowCompanyIntroduction;
        this.titleCompanyIntroduction = titleCompanyIntroduction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBxcompanyintroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBxcompanyintroductionBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root even if a parent is given,
        // so bind gets that root rather than the parent.
        View root = inflater.inflate(R.layout.activity_bxcompanyintroduction, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBxcompanyintroductionBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // If only title_companyIntroduction is absent, the first lookup succeeds, id becomes
        // R.id.title_companyIntroduction, and the break sends it to the error path.
        missingId: {
            id = R.id.lv_showCompanyIntroduction;
            ListView lvShowCompanyIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (lvShowCompanyIntroduction == null) {
                break missingId;
            }

            id = R.id.title_companyIntroduction;
            TitleBar titleCompanyIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (titleCompanyIntroduction == null) {
                break missingId;
            }

            return new ActivityBxcompanyintroductionBinding((LinearLayout) rootView,
                    lvShowCompanyIntroduction, titleCompanyIntroduction);
        }
        // Converts the id to a name like package:id/lv_showCompanyIntroduction for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
