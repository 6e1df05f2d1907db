/*
 * Binds layout_order_item, an order row, to 39 typed child handles: three image views, eleven
 * LinearLayout containers and twenty-five text views, plus the LinearLayout root. inflate creates
 * the tree and passes it to bind. bind looks up every child by id in field order and throws a
 * NullPointerException naming the first id it cannot find, so a binding returned by bind holds
 * every view. Fields are final and set once by the constructor, and the binding keeps no other
 * state.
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

/**
 * 订单列表条目
 */
public final class LayoutOrderItemBinding implements ViewBinding {
    /**
     * Reached by casting the inflated root in bind; every other field is a descendant found by id
     * beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCopyBaoDanNum;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llBaodanhao;

    /**
     * llBi and llCi, like llBibaodanhao and llCibaodanhao, are separate required ids; bind fails
     * if any one is absent even when its counterpart is present.
     */
    @NonNull
    public final LinearLayout llBi;

    @NonNull
    public final LinearLayout llBibaodanhao;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llCi;

    @NonNull
    public final LinearLayout llCibaodanhao;

    @NonNull
    public final LinearLayout llNoInsurance;

    @NonNull
    public final LinearLayout llRefresh;

    @NonNull
    public final LinearLayout llRepairName;

    @NonNull
    public final LinearLayout llTax;

    @NonNull
    public final LinearLayout llWenhao;

    @NonNull
    public final TextView tvAgencyName;

    @NonNull
    public final TextView tvBaojia;

    @NonNull
    public final TextView tvBiBaodanhao;

    @NonNull
    public final TextView tvBiTime;

    @NonNull
    public final TextView tvCiBaodanhao;

    @NonNull
    public final TextView tvCiTime;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvFour;

    /**
     * tvJQInsurance and tvSYInsurance keep upper-case segments in their ids, and the R.id names
     * used in bind must match that case exactly.
     */
    @NonNull
    public final TextView tvJQInsurance;

    @NonNull
    public final TextView tvLicenseNo;

    @NonNull
    public final TextView tvNinHint;

    @NonNull
    public final TextView tvNoInsurance;

    @NonNull
    public final TextView tvNonInsuranceTime;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPpxh;

    @NonNull
    public final TextView tvRepairName;

    @NonNull
    public final TextView tvSYInsurance;

    @NonNull
    public final TextView tvTAX;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTtLogo;

    @NonNull
    public final TextView tvTwo;

    /**
     * Assigns each argument to the field of the same name with no null checks; within this class
     * only bind calls it, and bind guarantees non-null arguments.
     */
    public LayoutOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopyBaoDanNum, @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull LinearLayout llBaodanhao, @NonNull LinearLayout llBi, @NonNull LinearLayout llBibaodanhao, @NonNull LinearLayout llButton, @NonNull LinearLayout llCi, @NonNull LinearLayout llCibaodanhao, @NonNull LinearLayout llNoInsurance, @NonNull LinearLayout llRefresh, @NonNull LinearLayout llRepairName, @NonNull LinearLayout llTax, @NonNull LinearLayout llWenhao, @NonNull TextView tvAgencyName, @NonNull TextView tvBaojia, @NonNull TextView tvBiBaodanhao, @NonNull TextView tvBiTime, @NonNull TextView tvCiBaodanhao, @NonNull TextView tvCiTime, @NonNull TextView tvCompanyName, @NonNull TextView tvCreateTime, @NonNull TextView tvDriverName, @NonNull TextView tvFour, @NonNull TextView tvJQInsurance, @NonNull TextView tvLicenseNo, @NonNull TextView tvNinHint, @NonNull TextView tvNoInsurance, @NonNull TextView tvNonInsuranceTime, @NonNull TextView tvOne, @NonNull TextView tvPay, @NonNull TextView tvPayTime, @NonNull TextView tvPpxh, @NonNull TextView tvRepairName, @NonNull TextView tvSYInsurance, @NonNull TextView tvTAX, @NonNull TextView tvThree, @NonNull TextView tvTtLogo, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.ivCopyBaoDanNum = ivCopyBaoDanNum;
        this.ivLogo = ivLogo;
        this.ivMore = ivMore;
        this.llBaodanhao = llBaodanhao;
        this.llBi = llBi;
        this.llBibaodanhao = llBibaodanhao;
        this.llButton = llButton;
        this.llCi = llCi;
        this.llCibaodanhao = llCibaodanhao;
        this.llNoInsurance = llNoInsurance;
        this.llRefresh = llRefresh;
        this.llRepairName = llRepairName;
        this.llTax = llTax;
        this.llWenhao = llWenhao;
        this.tvAgencyName = tvAgencyName;
        this.tvBaojia = tvBaojia;
        this.tvBiBaodanhao = tvBiBaodanhao;
        this.tvBiTime = tvBiTime;
        this.tvCiBaodanhao = tvCiBaodanhao;
        this.tvCiTime = tvCiTime;
        this.tvCompanyName = tvCompanyName;
        this.tvCreateTime = tvCreateTime;
        this.tvDriverName = tvDriverName;
        this.tvFour = tvFour;
        this.tvJQInsurance = tvJQInsurance;
        this.tvLicenseNo = tvLicenseNo;
        this.tvNinHint = tvNinHint;
        this.tvNoInsurance = tvNoInsurance;
        this.tvNonInsuranceTime = tvNonInsuranceTime;
        this.tvOne = tvOne;
        this.tvPay = tvPay;
        this.tvPayTime = tvPayTime;
        this.tvPpxh = tvPpxh;
        this.tvRepairName = tvRepairName;
        this.tvSYInsurance = tvSYInsurance;
        this.tvTAX = tvTAX;
        this.tvThree = tvThree;
        this.tvTtLogo = tvTtLogo;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from a container, so
        // whoever adds the row later provides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the row root, not the parent, is bound. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it still names the view that
        // failed even though the earlier lookups succeeded.
        missingId: {
            // Image views are checked first. If iv_copyBaoDanNum is missing, none of the other 38
            // lookups run and the message names it.
            id = R.id.iv_copyBaoDanNum;
            ImageView ivCopyBaoDanNum = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyBaoDanNum == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // LinearLayout lookups start here. A TextView or other non-LinearLayout under one of
            // these ids throws ClassCastException at the assignment instead of the missing-view
            // NullPointerException.
            id = R.id.ll_baodanhao;
            LinearLayout llBaodanhao = ViewBindings.findChildViewById(rootView, id);
            if (llBaodanhao == null) {
                break missingId;
            }

            id = R.id.ll_bi;
            LinearLayout llBi = ViewBindings.findChildViewById(rootView, id);
            if (llBi == null) {
                break missingId;
            }

            id = R.id.ll_bibaodanhao;
            LinearLayout llBibaodanhao = ViewBindings.findChildViewById(rootView, id);
            if (llBibaodanhao == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.ll_ci;
            LinearLayout llCi = ViewBindings.findChildViewById(rootView, id);
            if (llCi == null) {
                break missingId;
            }

            id = R.id.ll_cibaodanhao;
            LinearLayout llCibaodanhao = ViewBindings.findChildViewById(rootView, id);
            if (llCibaodanhao == null) {
                break missingId;
            }

            // ll_noInsurance and tv_noInsurance are distinct ids of different types, and both must
            // be present.
            id = R.id.ll_noInsurance;
            LinearLayout llNoInsurance = ViewBindings.findChildViewById(rootView, id);
            if (llNoInsurance == null) {
                break missingId;
            }

            id = R.id.ll_refresh;
            LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llRefresh == null) {
                break missingId;
            }

            id = R.id.ll_repairName;
            LinearLayout llRepairName = ViewBindings.findChildViewById(rootView, id);
            if (llRepairName == null) {
                break missingId;
            }

            id = R.id.ll_tax;
            LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
            if (llTax == null) {
                break missingId;
            }

            id = R.id.ll_wenhao;
            LinearLayout llWenhao = ViewBindings.findChildViewById(rootView, id);
            if (llWenhao == null) {
                break missingId;
            }

            // Text view lookups start here; by this point 14 views have been found.
            id = R.id.tv_agencyName;
            TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
            if (tvAgencyName == null) {
                break missingId;
            }

            id = R.id.tv_baojia;
            TextView tvBaojia = ViewBindings.findChildViewById(rootView, id);
            if (tvBaojia == null) {
                break missingId;
            }

            id = R.id.tv_biBaodanhao;
            TextView tvBiBaodanhao = ViewBindings.findChildViewById(rootView, id);
            if (tvBiBaodanhao == null) {
                break missingId;
            }

            id = R.id.tv_biTime;
            TextView tvBiTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBiTime == null) {
                break missingId;
            }

            id = R.id.tv_ciBaodanhao;
            TextView tvCiBaodanhao = ViewBindings.findChildViewById(rootView, id);
            if (tvCiBaodanhao == null) {
                break missingId;
            }

            id = R.id.tv_ciTime;
            TextView tvCiTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCiTime == null) {
                break missingId;
            }

            id = R.id.tv_companyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // Example: if tv_createTime is the first missing id, the 21 earlier lookups have
            // succeeded and the message reads "Missing required view with ID: " followed by its
            // full resource name.
            id = R.id.tv_createTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_driverName;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            // tv_JQInsurance follows tv_four because the lookups follow the field names compared
            // without regard to case; the same rule puts tv_TAX between tv_SYInsurance and
            // tv_three.
            id = R.id.tv_JQInsurance;
            TextView tvJQInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tvJQInsurance == null) {
                break missingId;
            }

            id = R.id.tv_licenseNo;
            TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseNo == null) {
                break missingId;
            }

            id = R.id.tv_ninHint;
            TextView tvNinHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNinHint == null) {
                break missingId;
            }

            id = R.id.tv_noInsurance;
            TextView tvNoInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tvNoInsurance == null) {
                break missingId;
            }

            id = R.id.tv_nonInsuranceTime;
            TextView tvNonInsuranceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNonInsuranceTime == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            // tv_pay and tv_payTime are separate ids, so a layout with only one of them fails at
            // the other.
            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_payTime;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_ppxh;
            TextView tvPpxh = ViewBindings.findChildViewById(rootView, id);
            if (tvPpxh == null) {
                break missingId;
            }

            id = R.id.tv_repairName;
            TextView tvRepairName = ViewBindings.findChildViewById(rootView, id);
            if (tvRepairName == null) {
                break missingId;
            }

            id = R.id.tv_SYInsurance;
            TextView tvSYInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tvSYInsurance == null) {
                break missingId;
            }

            id = R.id.tv_TAX;
            TextView tvTAX = ViewBindings.findChildViewById(rootView, id);
            if (tvTAX == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_TtLogo;
            TextView tvTtLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvTtLogo == null) {
                break missingId;
            }

            // tv_two is the 39th and last lookup, and the binding is built only after it succeeds.
            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // Arguments are passed positionally in field order. With 25 adjacent TextView
            // parameters, swapping two still compiles and binds fields to the wrong views, so this
            // list must stay aligned with the constructor. The unchecked root cast throws
            // ClassCastException for a non-LinearLayout root.
            return new LayoutOrderItemBinding((LinearLayout) rootView, ivCopyBaoDanNum, ivLogo, ivMore, llBaodanhao, llBi, llBibaodanhao, llButton, llCi, llCibaodanhao, llNoInsurance, llRefresh, llRepairName, llTax, llWenhao, tvAgencyName, tvBaojia, tvBiBaodanhao, tvBiTime, tvCiBaodanhao, tvCiTime, tvCompanyName, tvCreateTime, tvDriverName, tvFour, tvJQInsurance, tvLicenseNo, tvNinHint, tvNoInsurance, tvNonInsuranceTime, tvOne, tvPay, tvPayTime, tvPpxh, tvRepairName, tvSYInsurance, tvTAX, tvThree, tvTtLogo, tvTwo);
        }
        // Resolves the id held at the break into its package:type/entry resource name so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
