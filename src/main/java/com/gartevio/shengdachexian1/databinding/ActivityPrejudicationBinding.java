/*
 * Holds direct references to the views of the activity_prejudication layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads build
 * R.layout.activity_prejudication and hand its root to bind. bind looks up the 35 child ids in a
 * fixed order and either builds the binding or throws on the first id it cannot find. The private
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists. getRoot returns the LinearLayout root for the caller to display or attach.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Instances come only from bind or the inflate methods, since the constructor is private; each one
 * is tied to a single view tree, and its fields keep pointing at those views for the binding's
 * lifetime.
 */
public final class ActivityPrejudicationBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; bind's cast throws ClassCastException if
   * the layout's root is another view type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the matching id, camel-cased from the id name:
   * R.id.iv_biComapny gives ivBiComapny. Renaming an id in the layout means renaming the field,
   * the constructor parameter and the lookup together.
   */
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

  /**
   * Typed as the app's TitleBar, so the view under R.id.title_prejudication must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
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
  public final TextView tvNextGo;

  @NonNull
  public final TextView tvOneStepQuote;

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
   * Called only from bind, after all lookups succeed. Most parameters share the TextView type, so
   * swapping two arguments still compiles but points fields at the wrong views; keep the call in
   * bind in the same order as this list.
   */
  private ActivityPrejudicationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBiComapny,
      @NonNull ImageView ivCiComapny, @NonNull ImageView ivIconTuoBao,
      @NonNull ImageView ivInsuracneSS, @NonNull ImageView ivShareqq, @NonNull ImageView ivSharewx,
      @NonNull LinearLayout llBi, @NonNull LinearLayout llCi, @NonNull LinearLayout llInsurance,
      @NonNull TitleBar titlePrejudication, @NonNull TextView tvBiCom,
      @NonNull TextView tvBiCompanyAndName, @NonNull TextView tvBiDays,
      @NonNull TextView tvBiEndTime, @NonNull TextView tvBiInfo, @NonNull TextView tvBiMoney,
      @NonNull TextView tvBiPolicy, @NonNull TextView tvBiTB, @NonNull TextView tvChepaihao,
      @NonNull TextView tvCiCom, @NonNull TextView tvCiCompanyAndName, @NonNull TextView tvCiDays,
      @NonNull TextView tvCiEndTime, @NonNull TextView tvCiInfo, @NonNull TextView tvCiMoney,
      @NonNull TextView tvCiPolicy, @NonNull TextView tvCiTB, @NonNull TextView tvDriverName,
      @NonNull TextView tvNextGo, @NonNull TextView tvOneStepQuote, @NonNull TextView tvPpxh,
      @NonNull TextView tvPremium, @NonNull TextView tvSendError, @NonNull TextView tvTaxInfo,
      @NonNull TextView tvTaxMoney) {
    this.rootView = rootView;
    this.ivBiComapny = ivBiComapny;
    this.ivCiComapny = ivCiComapny;
    this.ivIconTuoBao = ivIconTuoBao;
    this.ivInsuracneSS = ivInsuracneSS;
    this.ivShareqq = ivShareqq;
    this.ivSharewx = ivSharewx;
    this.llBi = llBi;
    this.llCi = llCi;
    this.llInsurance = llInsurance;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no layout parameters from a container and
   * is attached nowhere.
   */
  @NonNull
  public static ActivityPrejudicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrejudicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout parameters suited to
    // parent without adding the view. Adding is done below by hand, so bind always receives the
    // layout root; with attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_prejudication, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 35 ids and whose own class is LinearLayout.
   * Nothing is inflated here, so it can also bind a tree that was inflated elsewhere.
   */
  @NonNull
  public static ActivityPrejudicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported. If ll_bi is absent, the six image lookups
      // succeed, id becomes R.id.ll_bi, the break leaves the block and the message names ll_bi.
      // Later ids are never checked, so a second missing view shows up only after the first is
      // restored.
      id = R.id.iv_biComapny;
      // findViewById checks the root itself and then its descendants, and returns null if none has
      // this id. Its generic result is cast to ImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      ImageView ivBiComapny = rootView.findViewById(id);
      if (ivBiComapny == null) {
        break missingId;
      }

      id = R.id.iv_ciComapny;
      ImageView ivCiComapny = rootView.findViewById(id);
      if (ivCiComapny == null) {
        break missingId;
      }

      id = R.id.iv_iconTuoBao;
      ImageView ivIconTuoBao = rootView.findViewById(id);
      if (ivIconTuoBao == null) {
        break missingId;
      }

      id = R.id.iv_insuracneSS;
      ImageView ivInsuracneSS = rootView.findViewById(id);
      if (ivInsuracneSS == null) {
        break missingId;
      }

      id = R.id.iv_shareqq;
      ImageView ivShareqq = rootView.findViewById(id);
      if (ivShareqq == null) {
        break missingId;
      }

      id = R.id.iv_sharewx;
      ImageView ivSharewx = rootView.findViewById(id);
      if (ivSharewx == null) {
        break missingId;
      }

      id = R.id.ll_bi;
      LinearLayout llBi = rootView.findViewById(id);
      if (llBi == null) {
        break missingId;
      }

      id = R.id.ll_ci;
      LinearLayout llCi = rootView.findViewById(id);
      if (llCi == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = rootView.findViewById(id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.title_prejudication;
      TitleBar titlePrejudication = rootView.findViewById(id);
      if (titlePrejudication == null) {
        break missingId;
      }

      id = R.id.tv_biCom;
      TextView tvBiCom = rootView.findViewById(id);
      if (tvBiCom == null) {
        break missingId;
      }

      id = R.id.tv_biCompanyAndName;
      TextView tvBiCompanyAndName = rootView.findViewById(id);
      if (tvBiCompanyAndName == null) {
        break missingId;
      }

      id = R.id.tv_biDays;
      TextView tvBiDays = rootView.findViewById(id);
      if (tvBiDays == null) {
        break missingId;
      }

      id = R.id.tv_biEndTime;
      TextView tvBiEndTime = rootView.findViewById(id);
      if (tvBiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_biInfo;
      TextView tvBiInfo = rootView.findViewById(id);
      if (tvBiInfo == null) {
        break missingId;
      }

      id = R.id.tv_biMoney;
      TextView tvBiMoney = rootView.findViewById(id);
      if (tvBiMoney == null) {
        break missingId;
      }

      id = R.id.tv_biPolicy;
      TextView tvBiPolicy = rootView.findViewById(id);
      if (tvBiPolicy == null) {
        break missingId;
      }

      id = R.id.tv_biTB;
      TextView tvBiTB = rootView.findViewById(id);
      if (tvBiTB == null) {
        break missingId;
      }

      id = R.id.tv_chepaihao;
      TextView tvChepaihao = rootView.findViewById(id);
      if (tvChepaihao == null) {
        break missingId;
      }

      id = R.id.tv_ciCom;
      TextView tvCiCom = rootView.findViewById(id);
      if (tvCiCom == null) {
        break missingId;
      }

      id = R.id.tv_ciCompanyAndName;
      TextView tvCiCompanyAndName = rootView.findViewById(id);
      if (tvCiCompanyAndName == null) {
        break missingId;
      }

      id = R.id.tv_ciDays;
      TextView tvCiDays = rootView.findViewById(id);
      if (tvCiDays == null) {
        break missingId;
      }

      id = R.id.tv_ciEndTime;
      TextView tvCiEndTime = rootView.findViewById(id);
      if (tvCiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ciInfo;
      TextView tvCiInfo = rootView.findViewById(id);
      if (tvCiInfo == null) {
        break missingId;
      }

      id = R.id.tv_ciMoney;
      TextView tvCiMoney = rootView.findViewById(id);
      if (tvCiMoney == null) {
        break missingId;
      }

      id = R.id.tv_ciPolicy;
      TextView tvCiPolicy = rootView.findViewById(id);
      if (tvCiPolicy == null) {
        break missingId;
      }

      id = R.id.tv_ciTB;
      TextView tvCiTB = rootView.findViewById(id);
      if (tvCiTB == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_nextGo;
      TextView tvNextGo = rootView.findViewById(id);
      if (tvNextGo == null) {
        break missingId;
      }

      id = R.id.tv_OneStepQuote;
      TextView tvOneStepQuote = rootView.findViewById(id);
      if (tvOneStepQuote == null) {
        break missingId;
      }

      id = R.id.tv_ppxh;
      TextView tvPpxh = rootView.findViewById(id);
      if (tvPpxh == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_sendError;
      TextView tvSendError = rootView.findViewById(id);
      if (tvSendError == null) {
        break missingId;
      }

      id = R.id.tv_TaxInfo;
      TextView tvTaxInfo = rootView.findViewById(id);
      if (tvTaxInfo == null) {
        break missingId;
      }

      id = R.id.tv_TaxMoney;
      TextView tvTaxMoney = rootView.findViewById(id);
      if (tvTaxMoney == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast needs the root itself to be a
      // LinearLayout, and the arguments follow the constructor's parameter order exactly.
      return new ActivityPrejudicationBinding((LinearLayout) rootView, ivBiComapny, ivCiComapny,
          ivIconTuoBao, ivInsuracneSS, ivShareqq, ivSharewx, llBi, llCi, llInsurance,
          titlePrejudication, tvBiCom, tvBiCompanyAndName, tvBiDays, tvBiEndTime, tvBiInfo,
          tvBiMoney, tvBiPolicy, tvBiTB, tvChepaihao, tvCiCom, tvCiCompanyAndName, tvCiDays,
          tvCiEndTime, tvCiInfo, tvCiMoney, tvCiPolicy, tvCiTB, tvDriverName, tvNextGo,
          tvOneStepQuote, tvPpxh, tvPremium, tvSendError, tvTaxInfo, tvTaxMoney);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName gives
    // the full name, e.g. "com.gartevio.shengdachexian1:id/tv_biCom" when tv_biCom was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
