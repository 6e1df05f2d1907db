/*
 * Binds the layout_instancecompany_adapter_item layout, a LinearLayout root with two ImageViews,
 * an inner LinearLayout, a RecyclerView and two TextViews. inflate expands the layout and passes
 * the root to bind, which finds each child by ID in a fixed order. It either returns a binding
 * holding all six plus the root, or throws a NullPointerException naming the first missing ID. The
 * public fields are final, so a binding always points at the views of the one root it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutInstancecompanyAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoIcon;

  @NonNull
  public final ImageView ivToubaoLogo;

  @NonNull
  public final LinearLayout llBg;

  /**
   * recyItem is a nested RecyclerView inside this layout; this class only holds the reference and
   * sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutInstancecompanyAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogoIcon, @NonNull ImageView ivToubaoLogo, @NonNull LinearLayout llBg,
      @NonNull RecyclerView recyItem, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogoIcon = ivLogoIcon;
    this.ivToubaoLogo = ivToubaoLogo;
    this.llBg = llBg;
    this.recyItem = recyItem;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstancecompanyAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstancecompanyAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the parent only supplies layout params, and
    // addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_instancecompany_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstancecompanyAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Lookup order is iv_logoIcon, iv_toubaoLogo, ll_bg, recy_item, tv_content, tv_title. For
    // example, if both ll_bg and tv_title were absent, the break at ll_bg ends the search and only
    // ll_bg is named.
    missingId: {
      id = R.id.iv_logoIcon;
      ImageView ivLogoIcon = rootView.findViewById(id);
      if (ivLogoIcon == null) {
        break missingId;
      }

      id = R.id.iv_toubaoLogo;
      ImageView ivToubaoLogo = rootView.findViewById(id);
      if (ivToubaoLogo == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.recy_item;
      RecyclerView recyItem = rootView.findViewById(id);
      if (recyItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutInstancecompanyAdapterItemBinding((LinearLayout) rootView, ivLogoIcon,
          ivToubaoLogo, llBg, recyItem, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
