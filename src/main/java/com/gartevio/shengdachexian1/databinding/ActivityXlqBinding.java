/*
 * Binds an inflated activity_xlq tree to typed fields for two edit texts, two nested linear
 * layouts, a text view and a title bar. The inflate overloads build the tree and pass it to bind.
 * bind looks up six ids in order and either constructs the binding with all of them or throws an
 * exception naming the first absent one. A caller reads and writes the edit texts and the text
 * view through these fields and reaches the root through getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityXlqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llSelsect;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TitleBar xlqTitle;

  private ActivityXlqBinding(@NonNull LinearLayout rootView, @NonNull EditText etDays,
      @NonNull EditText etMoney, @NonNull LinearLayout llInput, @NonNull LinearLayout llSelsect,
      @NonNull TextView tvMoney, @NonNull TitleBar xlqTitle) {
    this.rootView = rootView;
    this.etDays = etDays;
    this.etMoney = etMoney;
    this.llInput = llInput;
    this.llSelsect = llSelsect;
    this.tvMoney = tvMoney;
    this.xlqTitle = xlqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXlqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXlqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_xlq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXlqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Six lookups in field order; for example, a tree lacking both et_money and tv_money is
    // reported as missing et_money.
    missingId: {
      id = R.id.et_days;
      EditText etDays = rootView.findViewById(id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_selsect;
      LinearLayout llSelsect = rootView.findViewById(id);
      if (llSelsect == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.xlq_title;
      TitleBar xlqTitle = rootView.findViewById(id);
      if (xlqTitle == null) {
        break missingId;
      }

      // Every lookup returned a non-null view by this point, so the constructor receives all six
      // children; the root cast requires a LinearLayout.
      return new ActivityXlqBinding((LinearLayout) rootView, etDays, etMoney, llInput, llSelsect,
          tvMoney, xlqTitle);
    }
    // id still holds the value of the failed lookup, because each lookup assigns id just before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
