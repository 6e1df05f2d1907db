/*
 * Binds layout_chexian_item, a product row, to typed handles for a logo image, a tag list, and
 * text views for title, company name, description, price and product introduction. inflate builds
 * the row and passes it to bind. bind finds the seven children in field order and either builds
 * the binding or throws a NullPointerException that names the first missing id. All fields are
 * final and set once.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Binding for layout_chexian_item, a non-car product row whose remark tags sit in the ry_tags list.
 */
public final class LayoutChexianItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The binding only supplies the RecyclerView; an adapter and a layout manager must still be set
   * on it before it lays out any tags.
   */
  @NonNull
  public final RecyclerView ryTags;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductIntroduction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument in the matching field without checks; bind supplies non-null views in
   * this exact order.
   */
  public LayoutChexianItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RecyclerView ryTags, @NonNull TextView tvCompanyName, @NonNull TextView tvDes,
      @NonNull TextView tvPrice, @NonNull TextView tvProductIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ryTags = ryTags;
    this.tvCompanyName = tvCompanyName;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvProductIntroduction = tvProductIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChexianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChexianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row root is bound; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_chexian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChexianItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_logo, ry_tags, tv_companyName, tv_des, tv_price, tv_productIntroduction,
    // tv_title. For example, if only tv_price were missing, four lookups succeed and the message
    // names tv_price.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ry_tags;
      // Assigning to a RecyclerView local means a view of another class under ry_tags fails with
      // ClassCastException instead of the missing-view message.
      RecyclerView ryTags = ViewBindings.findChildViewById(rootView, id);
      if (ryTags == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_productIntroduction;
      TextView tvProductIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked root cast runs only after all seven lookups succeed.
      return new LayoutChexianItemBinding((LinearLayout) rootView, ivLogo, ryTags, tvCompanyName,
          tvDes, tvPrice, tvProductIntroduction, tvTitle);
    }
    // The id held at the break becomes its full package:type/entry resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
