/*
 * Binds the views of R.layout.fragment_price_company to typed fields, wrapping the ll_tips block
 * in its own LayoutTipBinding. Both inflate overloads end in bind. bind finds the seven required
 * children in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws, naming the first missing id. Its view set is that of
 * FragmentSelectinstanceCompanyBinding plus the tips block.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentPriceCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TitleBar instanceCompanyTitle;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A nested binding rather than a view; it is created from the view that bind found under
   * ll_tips.
   */
  @NonNull
  public final LayoutTipBinding llTips;

  @NonNull
  public final RecyclerView recyCompany;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Assigns fields without validation; callers outside bind must supply non-null views themselves.
   */
  public FragmentPriceCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TitleBar instanceCompanyTitle, @NonNull LinearLayout llBottom,
      @NonNull LayoutTipBinding llTips, @NonNull RecyclerView recyCompany, @NonNull TextView tvCheck,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.instanceCompanyTitle = instanceCompanyTitle;
    this.llBottom = llBottom;
    this.llTips = llTips;
    this.recyCompany = recyCompany;
    this.tvCheck = tvCheck;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; with attaching it
    // would return the parent.
    View root = inflater.inflate(R.layout.fragment_price_company, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block through break, skipping the return and reaching the throw
    // with the failing id.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.instanceCompany_title;
      TitleBar instanceCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (instanceCompanyTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      // Kept as a plain View because its only use is the nested bind below.
      View llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the tips binding stops bind before
      // recy_company is searched.
      LayoutTipBinding binding_llTips = LayoutTipBinding.bind(llTips);

      id = R.id.recy_company;
      RecyclerView recyCompany = ViewBindings.findChildViewById(rootView, id);
      if (recyCompany == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a non-LinearLayout root
      // causes ClassCastException.
      return new FragmentPriceCompanyBinding((LinearLayout) rootView, btnNext, instanceCompanyTitle,
          llBottom, binding_llTips, recyCompany, tvCheck, tvXieyi);
    }
    // Looks up the name of whichever id broke out of the block; if btn_next and tv_xieyi are both
    // absent, only btn_next is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
