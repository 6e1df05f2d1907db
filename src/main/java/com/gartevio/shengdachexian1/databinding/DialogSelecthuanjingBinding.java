/*
 * Binds the dialog_selecthuanjing layout: a LinearLayout root holding a text field, a
 * LinearLayout, two RadioGroups, five RadioButtons and a TextView. inflate produces the root and
 * calls bind, which resolves ten IDs in a fixed order and throws a NullPointerException naming the
 * first missing one. Any grouping of buttons is set by the layout, not here; the binding only
 * holds references to each view.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogSelecthuanjingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RadioButton rbBAOtest;

  @NonNull
  public final RadioButton rbBAOzhengshi;

  @NonNull
  public final RadioButton rbInput;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RadioButton rbZhengshi;

  @NonNull
  public final RadioGroup rgBAOselect;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters follow the order of the lookups in bind. All eleven are supplied only after each
   * has been found, so no field of a built instance is null.
   */
  private DialogSelecthuanjingBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llInput, @NonNull RadioButton rbBAOtest,
      @NonNull RadioButton rbBAOzhengshi, @NonNull RadioButton rbInput, @NonNull RadioButton rbTest,
      @NonNull RadioButton rbZhengshi, @NonNull RadioGroup rgBAOselect,
      @NonNull RadioGroup rgSelect, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llInput = llInput;
    this.rbBAOtest = rbBAOtest;
    this.rbBAOzhengshi = rbBAOzhengshi;
    this.rbInput = rbInput;
    this.rbTest = rbTest;
    this.rbZhengshi = rbZhengshi;
    this.rgBAOselect = rgBAOselect;
    this.rgSelect = rgSelect;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelecthuanjingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelecthuanjingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that root is always the inflated layout
    // root. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_selecthuanjing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelecthuanjingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rb_BAOtest;
      RadioButton rbBAOtest = rootView.findViewById(id);
      if (rbBAOtest == null) {
        break missingId;
      }

      id = R.id.rb_BAOzhengshi;
      RadioButton rbBAOzhengshi = rootView.findViewById(id);
      if (rbBAOzhengshi == null) {
        break missingId;
      }

      id = R.id.rb_input;
      RadioButton rbInput = rootView.findViewById(id);
      if (rbInput == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = rootView.findViewById(id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rb_zhengshi;
      RadioButton rbZhengshi = rootView.findViewById(id);
      if (rbZhengshi == null) {
        break missingId;
      }

      // Groups and buttons are looked up one by one as separate views; whether a button belongs to
      // a group plays no part in binding.
      id = R.id.rg_BAOselect;
      RadioGroup rgBAOselect = rootView.findViewById(id);
      if (rgBAOselect == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = rootView.findViewById(id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSelecthuanjingBinding((LinearLayout) rootView, etInput, llInput, rbBAOtest,
          rbBAOzhengshi, rbInput, rbTest, rbZhengshi, rgBAOselect, rgSelect, tvOk);
    }
    // Example: if rb_input is absent, et_input, ll_input, rb_BAOtest and rb_BAOzhengshi are found
    // first and the break leaves id at R.id.rb_input. The message names rb_input, and rb_test
    // through tv_ok go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
