/*
 * Binds the fragment_selectinstance_company layout through five final view fields. It uses the
 * same ids as FragmentPriceCompanyBinding (btn_next, instanceCompany_title, recy_company,
 * tv_check, tv_xieyi) but has no tv_hint. inflate creates the tree and passes its root to bind.
 * bind resolves the ids in that order and either returns a fully populated binding or throws,
 * naming the first id that is missing.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentSelectinstanceCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TitleBar instanceCompanyTitle;

  @NonNull
  public final RecyclerView recyCompany;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvXieyi;

  private FragmentSelectinstanceCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull TitleBar instanceCompanyTitle,
      @NonNull RecyclerView recyCompany, @NonNull TextView tvCheck, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.instanceCompanyTitle = instanceCompanyTitle;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectinstanceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is what bind must
    // receive; addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selectinstance_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectinstanceCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in field order, so btn_next is reported ahead of any later missing view.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.instanceCompany_title;
      // The result is cast to TitleBar on assignment, so a different view class under this id
      // throws ClassCastException instead of taking the break.
      TitleBar instanceCompanyTitle = rootView.findViewById(id);
      if (instanceCompanyTitle == null) {
        break missingId;
      }

      id = R.id.recy_company;
      RecyclerView recyCompany = rootView.findViewById(id);
      if (recyCompany == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, only after all five lookups have passed.
      return new FragmentSelectinstanceCompanyBinding((LinearLayout) rootView, btnNext,
          instanceCompanyTitle, recyCompany, tvCheck, tvXieyi);
    }
    // id still holds the value from the failed lookup; for example, with only tv_xieyi absent, the
    // message names tv_xieyi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
