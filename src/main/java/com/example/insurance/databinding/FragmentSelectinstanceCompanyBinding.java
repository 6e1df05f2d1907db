/*
 * Binds the views of R.layout.fragment_selectinstance_company to typed fields: a button, a
 * TitleBar, a bottom LinearLayout, a RecyclerView and two text views. Both inflate overloads end
 * in bind, which searches the six ids in a fixed order. It builds the binding only when every id
 * is found, and otherwise throws naming the first missing one. The same six ids are bound by
 * FragmentPriceCompanyBinding, which adds a tips block.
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

public final class FragmentSelectinstanceCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TitleBar instanceCompanyTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyCompany;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Takes the views as given without checks; bind is the path that proves each one is present.
   */
  public FragmentSelectinstanceCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull TitleBar instanceCompanyTitle,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyCompany,
      @NonNull TextView tvCheck, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.instanceCompanyTitle = instanceCompanyTitle;
    this.llBottom = llBottom;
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
  public static FragmentSelectinstanceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectinstanceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root that bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_selectinstance_company, parent, false);
    // Precondition: a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectinstanceCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block for the throw, keeping the failed lookup's id in id.
    missingId: {
      // The lookup order decides which id is reported: with btn_next present and ll_bottom and
      // tv_check absent, the message names ll_bottom.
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

      // The root is cast only here, after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when no view is missing.
      return new FragmentSelectinstanceCompanyBinding((LinearLayout) rootView, btnNext,
          instanceCompanyTitle, llBottom, recyCompany, tvCheck, tvXieyi);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
