/*
 * Gives typed access to the twelve views of layout_table_item1: a LinearLayout root, a
 * MyHorScrollView, three nested LinearLayouts and seven text views. The inflate overloads produce
 * the root view and hand it to bind. bind resolves the eleven children in a fixed order and builds
 * the instance only once all are found; otherwise it throws, naming the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common.weiget.MyHorScrollView;
import com.example.insurance.R;

public final class LayoutTableItem1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MyHorScrollView from the common weiget package; bind rejects a view with this id that
   * is of another class.
   */
  @NonNull
  public final MyHorScrollView hor;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llScrollItem;

  @NonNull
  public final TextView tvCarMark;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTime;

  public LayoutTableItem1Binding(@NonNull LinearLayout rootView, @NonNull MyHorScrollView hor,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llScrollItem, @NonNull TextView tvCarMark,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDeal, @NonNull TextView tvDetail,
      @NonNull TextView tvLicenseNo, @NonNull TextView tvPremium, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.hor = hor;
    this.llDetail = llDetail;
    this.llItem = llItem;
    this.llScrollItem = llScrollItem;
    this.tvCarMark = tvCarMark;
    this.tvCompanyName = tvCompanyName;
    this.tvDeal = tvDeal;
    this.tvDetail = tvDetail;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPremium = tvPremium;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent instead of the new root, so
    // attaching is done by hand and bind gets the root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_table_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableItem1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id still set to that lookup, so the error
    // names the first missing view in this order, hor through tv_time.
    missingId: {
      id = R.id.hor;
      // findChildViewById is generic; if the view under this id is not a MyHorScrollView, this
      // assignment throws ClassCastException rather than yielding null.
      MyHorScrollView hor = ViewBindings.findChildViewById(rootView, id);
      if (hor == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_scrollItem;
      LinearLayout llScrollItem = ViewBindings.findChildViewById(rootView, id);
      if (llScrollItem == null) {
        break missingId;
      }

      id = R.id.tv_carMark;
      TextView tvCarMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCarMark == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_licenseNo;
      TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new LayoutTableItem1Binding((LinearLayout) rootView, hor, llDetail, llItem,
          llScrollItem, tvCarMark, tvCompanyName, tvDeal, tvDetail, tvLicenseNo, tvPremium,
          tvTime);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/tv_premium
    // when that view is the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
