/*
 * Binds the activity_questiondetail layout. inflate builds the tree and hands it to bind, which
 * resolves two LinearLayouts, a TitleBar and four TextViews by id in a fixed order. bind keeps
 * them in the final fields of a new binding. Callers show getRoot and work through the fields.
 * Because the binding holds strong references, keeping it alive keeps the whole view tree
 * reachable.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityQuestiondetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLast;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final TitleBar questionTitle;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvTitle;

    private ActivityQuestiondetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLast, @NonNull LinearLayout llNext,
            @NonNull TitleBar questionTitle, @NonNull TextView tvAfter, @NonNull TextView tvContent,
            @NonNull TextView tvLast, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llLast = llLast;
        this.llNext = llNext;
        this.questionTitle = questionTitle;
        this.tvAfter = tvAfter;
        this.tvContent = tvContent;
        this.tvLast = tvLast;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestiondetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestiondetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's own root. Attaching here would
        // make inflate return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_questiondetail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent is dereferenced, so it must be supplied in that
            // case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestiondetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ll_last;
            LinearLayout llLast = rootView.findViewById(id);
            if (llLast == null) {
                break missingId;
            }

            id = R.id.ll_next;
            LinearLayout llNext = rootView.findViewById(id);
            if (llNext == null) {
                break missingId;
            }

            // The question screen's binding also looks up question_title. The id can repeat across
            // layouts because each lookup only searches this rootView's tree.
            id = R.id.question_title;
            TitleBar questionTitle = rootView.findViewById(id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.tv_after;
            TextView tvAfter = rootView.findViewById(id);
            if (tvAfter == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = rootView.findViewById(id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven children were found. The LinearLayout cast is the last check and throws
            // ClassCastException for any other root type.
            return new ActivityQuestiondetailBinding((LinearLayout) rootView, llLast, llNext,
                    questionTitle, tvAfter, tvContent, tvLast, tvTitle);
        }
        // getResourceName turns the int id into its package:id/name form for the message. Only the
        // first missing id is reported, so with tv_last and tv_title both absent it names tv_last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
