/*
 * Gives typed access to the views of the layout_cpicfp layout: a check box, an EditText, a
 * MyEditText, a text view and two linear layouts. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing root to bind. Both paths end in bind, which finds each
 * child by id and builds the instance through the private constructor. Fields are final and set
 * once, so an instance stays tied to the view tree it was bound from.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.MyEditText;

public final class LayoutCpicfpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCpicFp;

  @NonNull
  public final EditText edCpicFpCardId;

  @NonNull
  public final MyEditText edCpicFpName;

  @NonNull
  public final LinearLayout llCpicFp;

  /**
   * Not found by id: bind stores the root view here, so this field and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llCpicFpInfoContainer;

  @NonNull
  public final TextView tvCpicFpStyle;

  private LayoutCpicfpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCpicFp,
      @NonNull EditText edCpicFpCardId, @NonNull MyEditText edCpicFpName,
      @NonNull LinearLayout llCpicFp, @NonNull LinearLayout llCpicFpInfoContainer,
      @NonNull TextView tvCpicFpStyle) {
    this.rootView = rootView;
    this.cbCpicFp = cbCpicFp;
    this.edCpicFpCardId = edCpicFpCardId;
    this.edCpicFpName = edCpicFpName;
    this.llCpicFp = llCpicFp;
    this.llCpicFpInfoContainer = llCpicFpInfoContainer;
    this.tvCpicFpStyle = tvCpicFpStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpicfpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpicfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done on the next lines instead. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_cpicfp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpicfpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_cpicFp;
      CheckBox cbCpicFp = (CheckBox) rootView.findViewById(id);
      if (cbCpicFp == null) {
        break missingId;
      }

      id = R.id.ed_cpicFpCardId;
      EditText edCpicFpCardId = (EditText) rootView.findViewById(id);
      if (edCpicFpCardId == null) {
        break missingId;
      }

      id = R.id.ed_cpicFpName;
      MyEditText edCpicFpName = (MyEditText) rootView.findViewById(id);
      if (edCpicFpName == null) {
        break missingId;
      }

      id = R.id.ll_cpicFp;
      LinearLayout llCpicFp = (LinearLayout) rootView.findViewById(id);
      if (llCpicFp == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. The cast needs the layout's root
      // element to be a LinearLayout, or it throws a ClassCastException.
      LinearLayout llCpicFpInfoContainer = (LinearLayout) rootView;

      id = R.id.tv_cpicFpStyle;
      TextView tvCpicFpStyle = (TextView) rootView.findViewById(id);
      if (tvCpicFpStyle == null) {
        break missingId;
      }

      return new LayoutCpicfpBinding((LinearLayout) rootView, cbCpicFp, edCpicFpCardId,
          edCpicFpName, llCpicFp, llCpicFpInfoContainer, tvCpicFpStyle);
    }
    // Turns the numeric id of the first null view into its full resource name for the message,
    // e.g. com.gartevio.shengdachexian1:id/ll_cpicFp when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
