/*
 * Exposes the popup_window_slz layout as typed fields: one Button, two RecyclerViews and one
 * TextView under a LinearLayout root. Both inflate overloads end in bind. bind resolves the four
 * children in order and fails fast with a NullPointerException if any is absent. Because the
 * fields are final and set only by the constructor, a binding keeps pointing at the views found
 * when it was made.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class PopupWindowSlzBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final RecyclerView ryTimes;

    @NonNull
    public final RecyclerView ryTypes;

    @NonNull
    public final TextView tvExtral;

    public PopupWindowSlzBinding(@NonNull LinearLayout root, @NonNull Button btnOk,
            @NonNull RecyclerView ryTimes, @NonNull RecyclerView ryTypes,
            @NonNull TextView tvExtral) {
        this.root = root;
        this.btnOk = btnOk;
        this.ryTimes = ryTimes;
        this.ryTypes = ryTypes;
        this.tvExtral = tvExtral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupWindowSlzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowSlzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when a parent is given, so the parent only
        // shapes the layout params. A true attachToParent then adds the view explicitly, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.popup_window_slz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowSlzBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Lookup order is btn_ok, ryTimes, ryTypes, tv_extral. If two of them are absent, the
        // message names only the earlier one. For example, with ryTypes and tv_extral both
        // missing, the error reports ryTypes.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ryTimes;
            RecyclerView ryTimes = ViewBindings.findChildViewById(rootView, id);
            if (ryTimes == null) {
                break missingId;
            }

            id = R.id.ryTypes;
            RecyclerView ryTypes = ViewBindings.findChildViewById(rootView, id);
            if (ryTypes == null) {
                break missingId;
            }

            id = R.id.tv_extral;
            TextView tvExtral = ViewBindings.findChildViewById(rootView, id);
            if (tvExtral == null) {
                break missingId;
            }

            return new PopupWindowSlzBinding((LinearLayout) rootView, btnOk, ryTimes, ryTypes,
                    tvExtral);
        }
        // The numeric id is turned back into its resource name, so the exception text reads as a
        // readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
