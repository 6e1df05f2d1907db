/*
 * Holds typed references to the views of the activity_question layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up a GridView, an EmptyView, a ListView, a
 * TitleBar and a TabLayout by id and stores them in final fields. Callers show getRoot and reach
 * the children through those fields. bind throws a NullPointerException naming the first absent
 * id, so a returned binding always has all five children.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityQuestionBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind gets it by casting the view passed in, not by an id lookup,
     * so the layout's top element must be a LinearLayout or the cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView gvTab;

    @NonNull
    public final EmptyView llEmpty;

    @NonNull
    public final ListView lvQuestionList;

    @NonNull
    public final TitleBar questionTitle;

    @NonNull
    public final TabLayout slidingTabs;

    private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull GridView gvTab,
            @NonNull EmptyView llEmpty,
            @NonNull ListView lvQuestionList, @NonNull TitleBar questionTitle,
            @NonNull TabLayout slidingTabs) {
        this.rootView = rootView;
        this.gvTab = gvTab;
        this.llEmpty = llEmpty;
        this.lvQuestionList = lvQuestionList;
        this.questionTitle = questionTitle;
        this.slidingTabs = slidingTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new layout root rather than parent, which is
        // the view bind expects. parent still supplies layout params, and addView attaches the
        // view afterwards.
        View root = inflater.inflate(R.layout.activity_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.gv_tab;
            GridView gvTab = rootView.findViewById(id);
            if (gvTab == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            EmptyView llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.lv_questionList;
            ListView lvQuestionList = rootView.findViewById(id);
            if (lvQuestionList == null) {
                break missingId;
            }

            id = R.id.question_title;
            TitleBar questionTitle = rootView.findViewById(id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.slidingTabs;
            TabLayout slidingTabs = rootView.findViewById(id);
            if (slidingTabs == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so every public field of the
            // result is set.
            return new ActivityQuestionBinding((LinearLayout) rootView, gvTab, llEmpty, lvQuestionList,
                    questionTitle, slidingTabs);
        }
        // Example: if gv_tab is found but ll_empty is not, id still holds R.id.ll_empty here. The
        // message then ends with the resource name in package:id/ll_empty form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
