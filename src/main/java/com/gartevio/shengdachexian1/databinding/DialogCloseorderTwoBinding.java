/*
 * Binds the dialog_closeorder_two layout, a LinearLayout with a radio group, five radio buttons, a
 * MyEditText input and cancel and OK buttons, to typed fields. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves the nine children in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The binding only exposes the views;
 * the caller reads which option is checked through rgCloseOrder or the individual buttons.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.MyEditText;

public final class DialogCloseorderTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as MyEditText, so the et_addWhy view in the layout must be of that class or a subclass.
   */
  @NonNull
  public final MyEditText etAddWhy;

  @NonNull
  public final RadioButton rbFive;

  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  /**
   * The radio buttons are bound both individually and through their group; bind does not check
   * that they are children of rgCloseOrder.
   */
  @NonNull
  public final RadioGroup rgCloseOrder;

  private DialogCloseorderTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull MyEditText etAddWhy, @NonNull RadioButton rbFive,
      @NonNull RadioButton rbFour, @NonNull RadioButton rbOne, @NonNull RadioButton rbThree,
      @NonNull RadioButton rbTwo, @NonNull RadioGroup rgCloseOrder) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etAddWhy = etAddWhy;
    this.rbFive = rbFive;
    this.rbFour = rbFour;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgCloseOrder = rgCloseOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseorderTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogCloseorderTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_closeorder_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView, so the radio buttons are found wherever
   * they sit below the root.
   */
  @NonNull
  public static DialogCloseorderTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_addWhy;
      MyEditText etAddWhy = rootView.findViewById(id);
      if (etAddWhy == null) {
        break missingId;
      }

      // The radio buttons are resolved in the order five, four, one, three, two, and this order
      // decides which missing id is reported first.
      id = R.id.rb_five;
      RadioButton rbFive = rootView.findViewById(id);
      if (rbFive == null) {
        break missingId;
      }

      id = R.id.rb_four;
      RadioButton rbFour = rootView.findViewById(id);
      if (rbFour == null) {
        break missingId;
      }

      id = R.id.rb_one;
      RadioButton rbOne = rootView.findViewById(id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_three;
      RadioButton rbThree = rootView.findViewById(id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rb_two;
      RadioButton rbTwo = rootView.findViewById(id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rg_closeOrder;
      RadioGroup rgCloseOrder = rootView.findViewById(id);
      if (rgCloseOrder == null) {
        break missingId;
      }

      // Five arguments are RadioButtons, so their order here must match the constructor's
      // parameters exactly; a swap would compile but bind, for example, rbOne to the rb_five view.
      return new DialogCloseorderTwoBinding((LinearLayout) rootView, btnCancel, btnOk, etAddWhy,
          rbFive, rbFour, rbOne, rbThree, rbTwo, rgCloseOrder);
    }
    // For example, a layout lacking rg_closeOrder passes all eight earlier checks and reaches here
    // with id equal to R.id.rg_closeOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
