/*
 * Binds the activity_xlq layout's two EditText fields, two LinearLayout sections, a TextView and a
 * TitleBar to final fields. Both inflate overloads inflate detached, optionally add the root to
 * parent, and then call bind. bind looks up the six children in order and throws on the first one
 * missing, so a binding exists only when all six were found.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityXlqBinding implements ViewBinding {
  public final LinearLayout rootView;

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

  /**
   * Only assigns references; bind is the path that first checks each one against the layout.
   */
  public ActivityXlqBinding(@NonNull LinearLayout rootView, @NonNull EditText etDays,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXlqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind searches and
    // casts.
    View root = inflater.inflate(R.layout.activity_xlq, parent, false);
    // When this is true, parent must be non-null, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXlqBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.et_days;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_selsect;
      LinearLayout llSelsect = ViewBindings.findChildViewById(rootView, id);
      if (llSelsect == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.xlq_title;
      TitleBar xlqTitle = ViewBindings.findChildViewById(rootView, id);
      if (xlqTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor; etDays and etMoney share a type, so swapping
      // them would compile and bind each field to the other view.
      return new ActivityXlqBinding((LinearLayout) rootView, etDays, etMoney, llInput, llSelsect,
          tvMoney, xlqTitle);
    }
    // For example, if et_money is absent, the break after its lookup leaves id at R.id.et_money,
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
