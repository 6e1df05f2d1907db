/*
 * Binds the layout_newlist tree. The inflate overloads build it and hand the LinearLayout root to
 * bind, which requires six children by ID, including a SlantedTextView from an outside library and
 * the project's RobotoTextView. Each found view is cast on assignment to its field type, so the
 * layout must declare those exact classes, or subclasses, under each ID. Fields are final and tied
 * to one tree.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haozhang.lib.SlantedTextView;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class LayoutNewlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYuandian;

  @NonNull
  public final SlantedTextView stvStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RobotoTextView tvTitle;

  private LayoutNewlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYuandian,
      @NonNull SlantedTextView stvStatus, @NonNull TextView tvContent, @NonNull TextView tvMore,
      @NonNull TextView tvTime, @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.ivYuandian = ivYuandian;
    this.stvStatus = stvStatus;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes as LayoutParams, which matters
    // when the row is later added to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root and not the parent; attaching
    // happens below only on request, and then the parent cannot be null.
    View root = inflater.inflate(R.layout.layout_newlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewlistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first null one is reported. For example, with tv_more
    // and tv_time both missing, id holds R.id.tv_more when the block exits.
    missingId: {
      id = R.id.iv_yuandian;
      ImageView ivYuandian = rootView.findViewById(id);
      if (ivYuandian == null) {
        break missingId;
      }

      id = R.id.stv_status;
      // findViewById is generic, so this assignment casts the result to SlantedTextView; a view
      // with this ID of another class throws ClassCastException rather than the missing-ID
      // NullPointerException.
      SlantedTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Construction happens only after all six lookups returned non-null; the root must also be a
      // LinearLayout for this cast to succeed.
      return new LayoutNewlistBinding((LinearLayout) rootView, ivYuandian, stvStatus, tvContent,
          tvMore, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
