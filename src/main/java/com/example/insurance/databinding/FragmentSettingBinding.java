/*
 * Binds the views of the settings layout, R.layout.fragment_setting, to typed fields: an exit
 * button, five LinearLayout rows, a TitleBar and one text view. inflate inflates the layout and
 * passes its root to bind. bind looks up those eight ids in a fixed order and builds the binding
 * only when all are present. Otherwise it throws with the resource name of the first id not found.
 * The root is cast to LinearLayout after the lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 设置
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llClearHc;

  @NonNull
  public final LinearLayout llModifyPwd;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final TitleBar setTitle;

  @NonNull
  public final TextView tvHc;

  /**
   * Copies the references into final fields without checking; bind is what makes them non-null.
   */
  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llClearHc,
      @NonNull LinearLayout llModifyPwd, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSystem, @NonNull TitleBar setTitle, @NonNull TextView tvHc) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.llAccount = llAccount;
    this.llClearHc = llClearHc;
    this.llModifyPwd = llModifyPwd;
    this.llPrivacy = llPrivacy;
    this.llSystem = llSystem;
    this.setTitle = setTitle;
    this.tvHc = tvHc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; with true it would be the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping construction and reaching the
    // throw with the id that failed.
    missingId: {
      // Lookups run in this order, so if btn_exit is missing nothing else is searched, even when
      // other views are absent too.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_clearHc;
      LinearLayout llClearHc = ViewBindings.findChildViewById(rootView, id);
      if (llClearHc == null) {
        break missingId;
      }

      id = R.id.ll_modifyPwd;
      LinearLayout llModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_system;
      LinearLayout llSystem = ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.set_title;
      TitleBar setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      // This is the eighth and last lookup; passing it means the binding can be built.
      id = R.id.tv_hc;
      TextView tvHc = ViewBindings.findChildViewById(rootView, id);
      if (tvHc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, btnExit, llAccount, llClearHc,
          llModifyPwd, llPrivacy, llSystem, setTitle, tvHc);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
