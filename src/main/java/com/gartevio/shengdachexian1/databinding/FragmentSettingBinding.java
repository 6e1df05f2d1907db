/*
 * Binds the fragment_setting layout: three LinearLayout rows, a TitleBar and a TextView, each
 * exposed as a final field. inflate builds the tree and passes its root to bind. bind resolves the
 * five ids in order and returns the binding only when all of them exist; otherwise it throws with
 * the first missing id's resource name.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view under ll_clearHc is
   * another class.
   */
  @NonNull
  public final LinearLayout llClearHc;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llModifyPwd;

  @NonNull
  public final TitleBar setTitle;

  @NonNull
  public final TextView tvHc;

  /**
   * Private, so only bind creates instances, after checking every argument for null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClearHc,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llModifyPwd, @NonNull TitleBar setTitle,
      @NonNull TextView tvHc) {
    this.rootView = rootView;
    this.llClearHc = llClearHc;
    this.llExit = llExit;
    this.llModifyPwd = llModifyPwd;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind, with parent used only for
    // layout parameters; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Checked first, so if ll_clearHc is absent it is the id named in the error, whatever else
      // is missing.
      id = R.id.ll_clearHc;
      LinearLayout llClearHc = rootView.findViewById(id);
      if (llClearHc == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = rootView.findViewById(id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_modifyPwd;
      LinearLayout llModifyPwd = rootView.findViewById(id);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.set_title;
      TitleBar setTitle = rootView.findViewById(id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.tv_hc;
      TextView tvHc = rootView.findViewById(id);
      if (tvHc == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; this runs only after all five child lookups have
      // succeeded.
      return new FragmentSettingBinding((LinearLayout) rootView, llClearHc, llExit, llModifyPwd,
          setTitle, tvHc);
    }
    // For example, if the three rows and set_title exist but tv_hc does not, id still holds
    // tv_hc's id and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
