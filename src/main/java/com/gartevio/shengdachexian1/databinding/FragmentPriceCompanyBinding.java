/*
 * Binds the fragment_price_company layout: a button, a TitleBar, a RecyclerView and three
 * TextViews, each reached through a final field. inflate builds the tree and hands its root to
 * bind. bind resolves the six ids in a fixed order and builds the object only when all of them are
 * present; otherwise it throws with the name of the first id that is absent.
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

public final class FragmentPriceCompanyBinding implements ViewBinding {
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
  public final TextView tvHint;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Private, so the only way to get an instance is bind, after every field value has been checked
   * for null.
   */
  private FragmentPriceCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TitleBar instanceCompanyTitle, @NonNull RecyclerView recyCompany,
      @NonNull TextView tvCheck, @NonNull TextView tvHint, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.instanceCompanyTitle = instanceCompanyTitle;
    this.recyCompany = recyCompany;
    this.tvCheck = tvCheck;
    this.tvHint = tvHint;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as the layout root rather than parent, and
    // parent then only supplies layout parameters. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_price_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: btn_next is checked
      // first and tv_xieyi last.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.instanceCompany_title;
      // findViewById is generic, so its result is cast to TitleBar on assignment; a view with this
      // id but of another class fails here with ClassCastException instead of reaching the
      // missing-id branch.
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here even
      // though all six ids were found.
      return new FragmentPriceCompanyBinding((LinearLayout) rootView, btnNext,
          instanceCompanyTitle, recyCompany, tvCheck, tvHint, tvXieyi);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
