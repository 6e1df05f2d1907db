/*
 * Binds the layout_showremark_dialog layout. bind looks up nine child views, among them a
 * ResizableImageView, a RecyclerView and a ScrollView, and hands them with the LinearLayout root
 * to the private constructor. Both inflate overloads finish by calling bind, so inflation and
 * lookup always happen together; bind can also be used alone on a tree inflated by other means.
 * All references are final and non-null once an instance exists, because any failed lookup throws
 * before construction.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ResizableImageView;

public final class LayoutShowremarkDialogBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Typed as the custom ResizableImageView, so the view with ID iv_bg must be of that class or a
 * subclass; otherwise the assignment in bind throws ClassCastException.
 */
@NonNull
public final ResizableImageView ivBg;

@NonNull
public final ImageView ivClose;

@NonNull
public final LinearLayout llContent;

@NonNull
public final LinearLayout llPlan;

@NonNull
public final RecyclerView ryPlan;

@NonNull
public final ScrollView scrollView;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvOk;

@NonNull
public final TextView tvTitle;

private LayoutShowremarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ResizableImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPlan,
      @NonNull RecyclerView ryPlan, @NonNull ScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llPlan = llPlan;
    this.ryPlan = ryPlan;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowremarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowremarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides the root's layout attributes here. It becomes the root's
    // parent only through the addView call, which needs it non-null.
    View root = inflater.inflate(R.layout.layout_showremark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowremarkDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so the first absent ID stops the chain and later ones are never
    // checked.
    missingId: {
      id = R.id.iv_bg;
      ResizableImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_plan;
      LinearLayout llPlan = rootView.findViewById(id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.ry_plan;
      RecyclerView ryPlan = rootView.findViewById(id);
      if (ryPlan == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutShowremarkDialogBinding((LinearLayout) rootView, ivBg, ivClose, llContent,
          llPlan, ryPlan, scrollView, tvContent, tvOk, tvTitle);
    }
    // Example: a tree that has iv_bg, iv_close and ll_content but lacks ll_plan leaves id at
    // R.id.ll_plan. The thrown NullPointerException then names a resource ending in id/ll_plan,
    // even if ry_plan is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
