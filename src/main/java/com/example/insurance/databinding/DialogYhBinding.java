/*
 * Binds the dialog_yh layout, a RelativeLayout root with one Button, one CheckBox, four EditTexts,
 * one ImageView, six LinearLayouts and eleven TextViews, and exposes each as a final field. Both
 * inflate overloads end in bind. bind checks all 24 child ids in the order of the fields and
 * builds the binding only when every one resolves; otherwise it throws, naming the first missing
 * id. The binding sets no listeners or values, so the views keep whatever state the layout gives
 * them until a caller changes them.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogYhBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the view returned by getRoot. It is a RelativeLayout, unlike
     * the LinearLayout roots of the other dialog bindings here.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnTanchong;

    /**
     * The only CheckBox in this binding; nothing in this class reads or changes its checked state.
     */
    @NonNull
    public final CheckBox cbHanshui;

    /**
     * The four EditTexts etBi, etCi, etNon and etShuodian are handed out as they are; the binding
     * does no parsing or validation of their text.
     */
    @NonNull
    public final EditText etBi;

    @NonNull
    public final EditText etCi;

    @NonNull
    public final EditText etNon;

    @NonNull
    public final EditText etShuodian;

    @NonNull
    public final ImageView ivClose;

    /**
     * bind requires all six LinearLayouts to be present in the layout, so removing any one of them
     * from the XML makes every inflation of this dialog throw.
     */
    @NonNull
    public final LinearLayout llBi;

    @NonNull
    public final LinearLayout llCi;

    @NonNull
    public final LinearLayout llHanshui;

    @NonNull
    public final LinearLayout llHeji;

    @NonNull
    public final LinearLayout llNoHanshui;

    @NonNull
    public final LinearLayout llNon;

    /**
     * Eleven TextViews follow. Like every field here, each is non-null once bind returns, because
     * bind throws instead of passing null.
     */
    @NonNull
    public final TextView tvBiPremium;

    @NonNull
    public final TextView tvCiPremium;

    @NonNull
    public final TextView tvGather;

    @NonNull
    public final TextView tvNonPremium;

    @NonNull
    public final TextView tvNumShuiqian;

    @NonNull
    public final TextView tvShuihou;

    @NonNull
    public final TextView tvYbiPremium;

    @NonNull
    public final TextView tvYciPremium;

    @NonNull
    public final TextView tvYhPrice;

    @NonNull
    public final TextView tvYhPriceShuiHou;

    @NonNull
    public final TextView tvYnonPremium;

    /**
     * Parameter order matches field order and the order bind resolves the views. Swapping two
     * arguments of the same type, such as two TextViews, would still compile but bind each field
     * to the other view.
     */
    public DialogYhBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTanchong,
            @NonNull CheckBox cbHanshui, @NonNull EditText etBi, @NonNull EditText etCi,
            @NonNull EditText etNon, @NonNull EditText etShuodian, @NonNull ImageView ivClose,
            @NonNull LinearLayout llBi, @NonNull LinearLayout llCi, @NonNull LinearLayout llHanshui,
            @NonNull LinearLayout llHeji, @NonNull LinearLayout llNoHanshui,
            @NonNull LinearLayout llNon, @NonNull TextView tvBiPremium,
            @NonNull TextView tvCiPremium, @NonNull TextView tvGather,
            @NonNull TextView tvNonPremium, @NonNull TextView tvNumShuiqian,
            @NonNull TextView tvShuihou, @NonNull TextView tvYbiPremium,
            @NonNull TextView tvYciPremium, @NonNull TextView tvYhPrice,
            @NonNull TextView tvYhPriceShuiHou, @NonNull TextView tvYnonPremium) {
        this.rootView = rootView;
        this.btnTanchong = btnTanchong;
        this.cbHanshui = cbHanshui;
        this.etBi = etBi;
        this.etCi = etCi;
        this.etNon = etNon;
        this.etShuodian = etShuodian;
        this.ivClose = ivClose;
        this.llBi = llBi;
        this.llCi = llCi;
        this.llHanshui = llHanshui;
        this.llHeji = llHeji;
        this.llNoHanshui = llNoHanshui;
        this.llNon = llNon;
        this.tvBiPremium = tvBiPremium;
        this.tvCiPremium = tvCiPremium;
        this.tvGather = tvGather;
        this.tvNonPremium = tvNonPremium;
        this.tvNumShuiqian = tvNumShuiqian;
        this.tvShuihou = tvShuihou;
        this.tvYbiPremium = tvYbiPremium;
        this.tvYciPremium = tvYciPremium;
        this.tvYhPrice = tvYhPrice;
        this.tvYhPriceShuiHou = tvYhPriceShuiHou;
        this.tvYnonPremium = tvYnonPremium;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYhBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent exists to turn the root's layout_ attributes into
        // LayoutParams, so those attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYhBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent with attach set to false yields matching LayoutParams while inflate
        // still returns the root itself. The manual addView then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_yh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYhBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so a break leaves it on the failing id. With 24
        // checks in sequence, only the first missing view is ever reported.
        int id;
        missingId: {
            id = R.id.btn_tanchong;
            Button btnTanchong = ViewBindings.findChildViewById(rootView, id);
            if (btnTanchong == null) {
                break missingId;
            }

            id = R.id.cb_hanshui;
            CheckBox cbHanshui = ViewBindings.findChildViewById(rootView, id);
            if (cbHanshui == null) {
                break missingId;
            }

            id = R.id.et_bi;
            EditText etBi = ViewBindings.findChildViewById(rootView, id);
            if (etBi == null) {
                break missingId;
            }

            id = R.id.et_ci;
            EditText etCi = ViewBindings.findChildViewById(rootView, id);
            if (etCi == null) {
                break missingId;
            }

            id = R.id.et_non;
            EditText etNon = ViewBindings.findChildViewById(rootView, id);
            if (etNon == null) {
                break missingId;
            }

            id = R.id.et_shuodian;
            EditText etShuodian = ViewBindings.findChildViewById(rootView, id);
            if (etShuodian == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_bi;
            LinearLayout llBi = ViewBindings.findChildViewById(rootView, id);
            if (llBi == null) {
                break missingId;
            }

            id = R.id.ll_ci;
            LinearLayout llCi = ViewBindings.findChildViewById(rootView, id);
            if (llCi == null) {
                break missingId;
            }

            id = R.id.ll_hanshui;
            LinearLayout llHanshui = ViewBindings.findChildViewById(rootView, id);
            if (llHanshui == null) {
                break missingId;
            }

            id = R.id.ll_heji;
            LinearLayout llHeji = ViewBindings.findChildViewById(rootView, id);
            if (llHeji == null) {
                break missingId;
            }

            // Id names mix cases, as in ll_noHanshui and tv_YbiPremium, and must match the layout
            // XML exactly, capitals included.
            id = R.id.ll_noHanshui;
            LinearLayout llNoHanshui = ViewBindings.findChildViewById(rootView, id);
            if (llNoHanshui == null) {
                break missingId;
            }

            id = R.id.ll_non;
            LinearLayout llNon = ViewBindings.findChildViewById(rootView, id);
            if (llNon == null) {
                break missingId;
            }

            // Example: if tv_biPremium were missing, the thirteen lookups before it succeed, id is
            // set here, the null check breaks, and the thrown message ends with the full resource
            // name of tv_biPremium.
            id = R.id.tv_biPremium;
            TextView tvBiPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvBiPremium == null) {
                break missingId;
            }

            id = R.id.tv_ciPremium;
            TextView tvCiPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvCiPremium == null) {
                break missingId;
            }

            id = R.id.tv_gather;
            TextView tvGather = ViewBindings.findChildViewById(rootView, id);
            if (tvGather == null) {
                break missingId;
            }

            id = R.id.tv_nonPremium;
            TextView tvNonPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvNonPremium == null) {
                break missingId;
            }

            id = R.id.tv_numShuiqian;
            TextView tvNumShuiqian = ViewBindings.findChildViewById(rootView, id);
            if (tvNumShuiqian == null) {
                break missingId;
            }

            id = R.id.tv_shuihou;
            TextView tvShuihou = ViewBindings.findChildViewById(rootView, id);
            if (tvShuihou == null) {
                break missingId;
            }

            id = R.id.tv_YbiPremium;
            TextView tvYbiPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvYbiPremium == null) {
                break missingId;
            }

            id = R.id.tv_YciPremium;
            TextView tvYciPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvYciPremium == null) {
                break missingId;
            }

            id = R.id.tv_yhPrice;
            TextView tvYhPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYhPrice == null) {
                break missingId;
            }

            id = R.id.tv_yhPriceShuiHou;
            TextView tvYhPriceShuiHou = ViewBindings.findChildViewById(rootView, id);
            if (tvYhPriceShuiHou == null) {
                break missingId;
            }

            id = R.id.tv_YnonPremium;
            TextView tvYnonPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvYnonPremium == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a layout with another root type inflates
            // but fails here with a ClassCastException.
            return new DialogYhBinding((RelativeLayout) rootView, btnTanchong, cbHanshui, etBi, etCi,
                    etNon, etShuodian, ivClose, llBi, llCi, llHanshui, llHeji, llNoHanshui, llNon,
                    tvBiPremium, tvCiPremium, tvGather, tvNonPremium, tvNumShuiqian, tvShuihou,
                    tvYbiPremium, tvYciPremium, tvYhPrice, tvYhPriceShuiHou, tvYnonPremium);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
