/*
 * Binds layout_fl_item: two TextViews, one EditText and a plain View under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind looks up the four ids in order and throws
 * NullPointerException naming the first one missing. tvXishu is an EditText despite its tv prefix,
 * so unlike the other two text fields, the user can edit its text.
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

public final class LayoutFlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNeirong;

  @NonNull
  public final TextView tvXiangmu;

  /**
   * Declared as EditText, so the view with id tv_xishu must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvXishu;

  /**
   * Held only as a View, so a view of any type with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private LayoutFlItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNeirong,
      @NonNull TextView tvXiangmu, @NonNull EditText tvXishu, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvNeirong = tvNeirong;
    this.tvXiangmu = tvXiangmu;
    this.tvXishu = tvXishu;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_neirong;
      TextView tvNeirong = rootView.findViewById(id);
      if (tvNeirong == null) {
        break missingId;
      }

      id = R.id.tv_xiangmu;
      TextView tvXiangmu = rootView.findViewById(id);
      if (tvXiangmu == null) {
        break missingId;
      }

      id = R.id.tv_xishu;
      EditText tvXishu = rootView.findViewById(id);
      if (tvXishu == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No narrower type is needed here, so this lookup fails only when the id is absent, never
      // because of the view's type.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutFlItemBinding((LinearLayout) rootView, tvNeirong, tvXiangmu, tvXishu,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
