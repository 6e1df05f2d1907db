/*
 * Binds the layout_fl_item row to typed fields: an editable field edXishu, two text views
 * tvNeirong and tvXiangmu, and a plain View viewLine. All four are found by id below a
 * LinearLayout root. Both inflate overloads route into bind, which stops at the first missing
 * child and throws with that child's name.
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

public final class LayoutFlItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edXishu;

  @NonNull
  public final TextView tvNeirong;

  @NonNull
  public final TextView tvXiangmu;

  @NonNull
  public final View viewLine;

  public LayoutFlItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edXishu,
      @NonNull TextView tvNeirong, @NonNull TextView tvXiangmu, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edXishu = edXishu;
    this.tvNeirong = tvNeirong;
    this.tvXiangmu = tvXiangmu;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so its layout attributes wait until the caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params. Attaching is done by the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_fl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlItemBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns a generic type, so the cast to each field type happens at
    // assignment. ed_xishu must be an EditText, but any view with id view_line fits the plain View
    // field. A wrong type shows up as ClassCastException, not through the missing-id path.
    missingId: {
      id = R.id.ed_xishu;
      EditText edXishu = ViewBindings.findChildViewById(rootView, id);
      if (edXishu == null) {
        break missingId;
      }

      id = R.id.tv_neirong;
      TextView tvNeirong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong == null) {
        break missingId;
      }

      id = R.id.tv_xiangmu;
      TextView tvXiangmu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangmu == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutFlItemBinding((LinearLayout) rootView, edXishu, tvNeirong, tvXiangmu,
          viewLine);
    }
    // id still holds the resource id of whichever of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
