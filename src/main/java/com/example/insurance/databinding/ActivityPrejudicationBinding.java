/*
 * Holds references to 36 views of the activity_prejudication layout so callers can use them
 * without repeated lookups. Both inflate methods end in bind, which looks up the child views in a
 * fixed order and passes them, with the root, to the constructor, which only stores them. If any
 * one id is missing, bind throws an exception naming that id, so a built instance never holds a
 * null child. getRoot returns the LinearLayout root that bind received.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 算价信息
 */

public final class ActivityPrejudicationBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBiComapny;
    @NonNull
    public final ImageView ivCiComapny;
    @NonNull
    public final ImageView ivIconTuoBao;
    @NonNull
    public final ImageView ivInsuracneSS;
    @NonNull
    public final ImageView ivShareqq;
    @NonNull
    public final ImageView ivSharewx;
    @NonNull
    public final LinearLayout llBi;
    @NonNull
    public final LinearLayout llCi;
    @NonNull
    public final LinearLayout llInsurance;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleBar titlePrejudication;
    @NonNull
    public final TextView tvBiCom;
    @NonNull
    public final TextView tvBiCompanyAndName;
    @NonNull
    public final TextView tvBiDays;
    @NonNull
    public final TextView tvBiEndTime;
    @NonNull
    public final TextView tvBiInfo;
    @NonNull
    public final TextView tvBiMoney;
    @NonNull
    public final TextView tvBiPolicy;
    @NonNull
    public final TextView tvBiTB;
    @NonNull
    public final TextView tvChepaihao;
    @NonNull
    public final TextView tvCiCom;
    @NonNull
    public final TextView tvCiCompanyAndName;
    @NonNull
    public final TextView tvCiDays;
    @NonNull
    public final TextView tvCiEndTime;
    @NonNull
    public final TextView tvCiInfo;
    @NonNull
    public final TextView tvCiMoney;
    @NonNull
    public final TextView tvCiPolicy;
    @NonNull
    public final TextView tvCiTB;
    @NonNull
    public final TextView tvDriverName;
    @NonNull
    public final Button tvNextGo;
    @NonNull
    public final Button tvOneStepQuote;
    @NonNull
    public final TextView tvPpxh;
    @NonNull
    public final TextView tvPremium;
    @NonNull
    public final TextView tvSendError;
    @NonNull
    public final TextView tvTaxInfo;
    @NonNull
    public final TextView tvTaxMoney;
    /**
     * The root of the layout is not looked up by id; it is the view passed to bind, cast to
     * LinearLayout.
     */
    public final LinearLayout root;

    /**
     * Only stores its arguments and does not check them, so code calling it directly instead of
     * through bind must supply non-null views itself. The argument order must match the call in
     * bind, because many parameters share the type TextView and a swap would compile without
     * error.
     */
    public ActivityPrejudicationBinding(LinearLayout root, ImageView ivBiComapny, ImageView ivCiComapny,
                                         ImageView ivIconTuoBao, ImageView ivInsuracneSS, ImageView ivShareqq, ImageView ivSharewx,
                                         LinearLayout llBi, LinearLayout llCi, LinearLayout llInsurance,
                                         ScrollView scrollView, TitleBar titlePrejudication, TextView tvBiCom,
                                         TextView tvBiCompanyAndName, TextView tvBiDays, TextView tvBiEndTime,
                                         TextView tvBiInfo, TextView tvBiMoney, TextView tvBiPolicy, TextView tvBiTB,
                                         TextView tvChepaihao, TextView tvCiCom, TextView tvCiCompanyAndName,
                                         TextView tvCiDays, TextView tvCiEndTime, TextView tvCiInfo,
                                         TextView tvCiMoney, TextView tvCiPolicy, TextView tvCiTB,
                                         TextView tvDriverName, Button tvNextGo, Button tvOneStepQuote,
                                         TextView tvPpxh, TextView tvPremium, TextView tvSendError,
                                         TextView tvTaxInfo, TextView tvTaxMoney) {
        this.root = root;
        this.ivBiComapny = ivBiComapny;
        this.ivCiComapny = ivCiComapny;
        this.ivIconTuoBao = ivIconTuoBao;
        this.ivInsuracneSS = ivInsuracneSS;
        this.ivShareqq = ivShareqq;
        this.ivSharewx = ivSharewx;
        this.llBi = llBi;
        this.llCi = llCi;
        this.llInsurance = llInsurance;
        this.scrollView = scrollView;
        this.titlePrejudication = titlePrejudication;
        this.tvBiCom = tvBiCom;
        this.tvBiCompanyAndName = tvBiCompanyAndName;
        this.tvBiDays = tvBiDays;
        this.tvBiEndTime = tvBiEndTime;
        this.tvBiInfo = tvBiInfo;
        this.tvBiMoney = tvBiMoney;
        this.tvBiPolicy = tvBiPolicy;
        this.tvBiTB = tvBiTB;
        this.tvChepaihao = tvChepaihao;
        this.tvCiCom = tvCiCom;
        this.tvCiCompanyAndName = tvCiCompanyAndName;
        this.tvCiDays = tvCiDays;
        this.tvCiEndTime = tvCiEndTime;
        this.tvCiInfo = tvCiInfo;
        this.tvCiMoney = tvCiMoney;
        this.tvCiPolicy = tvCiPolicy;
        this.tvCiTB = tvCiTB;
        this.tvDriverName = tvDriverName;
        this.tvNextGo = tvNextGo;
        this.tvOneStepQuote = tvOneStepQuote;
        this.tvPpxh = tvPpxh;
        this.tvPremium = tvPremium;
        this.tvSendError = tvSendError;
        this.tvTaxInfo = tvTaxInfo;
        this.tvTaxMoney = tvTaxMoney;
    }

    /**
     * Resolves each required child of rootView by id and stops at the first one that is absent.
     * Because it works on a view that is already inflated, it can also wrap a layout inflated
     * elsewhere, as long as that view is a LinearLayout root holding all 36 ids.
     */
    @NonNull
    public static ActivityPrejudicationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it. id is
        // declared outside the block so that path still knows which lookup failed. Reaching the
        // return inside the block means all 36 views were found.
        missingId:
        {
            // Each step stores the id first and then looks it up among rootView's descendants;
            // storing first makes the error path report the right id. Example: if iv_biComapny is
            // found but iv_ciComapny is not, id holds R.id.iv_ciComapny when the break runs, and
            // the exception names that resource.
            id = R.id.iv_biComapny;
            ImageView ivBiComapny = ViewBindings.findChildViewById(rootView, id);
            if (ivBiComapny == null) {
                break missingId;
            }

            id = R.id.iv_ciComapny;
            ImageView ivCiComapny = ViewBindings.findChildViewById(rootView, id);
            if (ivCiComapny == null) {
                break missingId;
            }

            id = R.id.iv_iconTuoBao;
            ImageView ivIconTuoBao = ViewBindings.findChildViewById(rootView, id);
            if (ivIconTuoBao == null) {
                break missingId;
            }

            id = R.id.iv_insuracneSS;
            ImageView ivInsuracneSS = ViewBindings.findChildViewById(rootView, id);
            if (ivInsuracneSS == null) {
                break missingId;
            }

            id = R.id.iv_shareqq;
            ImageView ivShareqq = ViewBindings.findChildViewById(rootView, id);
            if (ivShareqq == null) {
                break missingId;
            }

            id = R.id.iv_sharewx;
            ImageView ivSharewx = ViewBindings.findChildViewById(rootView, id);
            if (ivSharewx == null) {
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

            id = R.id.ll_insurance;
            LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
            if (llInsurance == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_prejudication;
            // The generic lookup is cast to the type of the local variable. A view with this id
            // but of another class fails here with a ClassCastException instead of reaching the
            // break.
            TitleBar titlePrejudication = ViewBindings.findChildViewById(rootView, id);
            if (titlePrejudication == null) {
                break missingId;
            }

            id = R.id.tv_biCom;
            TextView tvBiCom = ViewBindings.findChildViewById(rootView, id);
            if (tvBiCom == null) {
                break missingId;
            }

            id = R.id.tv_biCompanyAndName;
            TextView tvBiCompanyAndName = ViewBindings.findChildViewById(rootView, id);
            if (tvBiCompanyAndName == null) {
                break missingId;
            }

            id = R.id.tv_biDays;
            TextView tvBiDays = ViewBindings.findChildViewById(rootView, id);
            if (tvBiDays == null) {
                break missingId;
            }

            id = R.id.tv_biEndTime;
            TextView tvBiEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBiEndTime == null) {
                break missingId;
            }

            id = R.id.tv_biInfo;
            TextView tvBiInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBiInfo == null) {
                break missingId;
            }

            id = R.id.tv_biMoney;
            TextView tvBiMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvBiMoney == null) {
                break missingId;
            }

            id = R.id.tv_biPolicy;
            TextView tvBiPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvBiPolicy == null) {
                break missingId;
            }

            id = R.id.tv_biTB;
            TextView tvBiTB = ViewBindings.findChildViewById(rootView, id);
            if (tvBiTB == null) {
                break missingId;
            }

            id = R.id.tv_chepaihao;
            TextView tvChepaihao = ViewBindings.findChildViewById(rootView, id);
            if (tvChepaihao == null) {
                break missingId;
            }

            id = R.id.tv_ciCom;
            TextView tvCiCom = ViewBindings.findChildViewById(rootView, id);
            if (tvCiCom == null) {
                break missingId;
            }

            id = R.id.tv_ciCompanyAndName;
            TextView tvCiCompanyAndName = ViewBindings.findChildViewById(rootView, id);
            if (tvCiCompanyAndName == null) {
                break missingId;
            }

            id = R.id.tv_ciDays;
            TextView tvCiDays = ViewBindings.findChildViewById(rootView, id);
            if (tvCiDays == null) {
                break missingId;
            }

            id = R.id.tv_ciEndTime;
            TextView tvCiEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCiEndTime == null) {
                break missingId;
            }

            id = R.id.tv_ciInfo;
            TextView tvCiInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCiInfo == null) {
                break missingId;
            }

            id = R.id.tv_ciMoney;
            TextView tvCiMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCiMoney == null) {
                break missingId;
            }

            id = R.id.tv_ciPolicy;
            TextView tvCiPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvCiPolicy == null) {
                break missingId;
            }

            id = R.id.tv_ciTB;
            TextView tvCiTB = ViewBindings.findChildViewById(rootView, id);
            if (tvCiTB == null) {
                break missingId;
            }

            id = R.id.tv_driverName;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            // The next two lookups use Button locals, so the views with these ids must be Buttons
            // even though the field names start with tv. A plain TextView here would fail the
            // cast.
            id = R.id.tv_nextGo;
            Button tvNextGo = ViewBindings.findChildViewById(rootView, id);
            if (tvNextGo == null) {
                break missingId;
            }

            id = R.id.tv_OneStepQuote;
            Button tvOneStepQuote = ViewBindings.findChildViewById(rootView, id);
            if (tvOneStepQuote == null) {
                break missingId;
            }

            id = R.id.tv_ppxh;
            TextView tvPpxh = ViewBindings.findChildViewById(rootView, id);
            if (tvPpxh == null) {
                break missingId;
            }

            id = R.id.tv_premium;
            TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tv_sendError;
            TextView tvSendError = ViewBindings.findChildViewById(rootView, id);
            if (tvSendError == null) {
                break missingId;
            }

            id = R.id.tv_TaxInfo;
            TextView tvTaxInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxInfo == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every local above is non-null and the
            // constructor call below can run.
            id = R.id.tv_TaxMoney;
            TextView tvTaxMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxMoney == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. The lookups above search only
            // the descendants of rootView, never rootView itself.
            return new ActivityPrejudicationBinding((LinearLayout) rootView, ivBiComapny, ivCiComapny,
                    ivIconTuoBao, ivInsuracneSS, ivShareqq, ivSharewx, llBi, llCi, llInsurance,
                    scrollView, titlePrejudication, tvBiCom, tvBiCompanyAndName, tvBiDays, tvBiEndTime,
                    tvBiInfo, tvBiMoney, tvBiPolicy, tvBiTB, tvChepaihao, tvCiCom, tvCiCompanyAndName,
                    tvCiDays, tvCiEndTime, tvCiInfo, tvCiMoney, tvCiPolicy, tvCiTB, tvDriverName, tvNextGo,
                    tvOneStepQuote, tvPpxh, tvPremium, tvSendError, tvTaxInfo, tvTaxMoney);
        }
        // Reached only through a break. id still holds the last id tried, and getResourceName
        // turns it into the full resource name for the message. The exception is a
        // NullPointerException, so callers that catch binding failures must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not resolved against any
     * container until the view is added somewhere.
     */
    @NonNull
    public static ActivityPrejudicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrejudicationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent. When parent is given, it is still used to build the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_prejudication, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, parent must not be
        // null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout missing an id may already be inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Returns the stored root typed as LinearLayout, which is narrower than the View declared by
     * the ViewBinding interface.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
