/*
 * Binds the activity_pricecomparison layout, a LinearLayout root holding two buttons, a
 * RecyclerView and a TitleBar. inflate builds the layout and passes the root to bind. bind checks
 * the four ids in order and either returns a binding whose fields are all non-null or throws
 * naming the first absent id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityPricecomparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyInsurance;

  @NonNull
  public final Button btnModifyOther;

  @NonNull
  public final RecyclerView cyPrice;

  @NonNull
  public final TitleBar title;

  private ActivityPricecomparisonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyInsurance, @NonNull Button btnModifyOther,
      @NonNull RecyclerView cyPrice, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnModifyInsurance = btnModifyInsurance;
    this.btnModifyOther = btnModifyOther;
    this.cyPrice = cyPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricecomparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricecomparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. If attachToParent
    // is true, the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pricecomparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricecomparisonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_modifyInsurance;
      Button btnModifyInsurance = rootView.findViewById(id);
      if (btnModifyInsurance == null) {
        break missingId;
      }

      id = R.id.btn_modifyOther;
      Button btnModifyOther = rootView.findViewById(id);
      if (btnModifyOther == null) {
        break missingId;
      }

      id = R.id.cy_price;
      // Only the view is bound here. This class sets no adapter or layout manager on the
      // RecyclerView, so the caller must set them before it shows any items.
      RecyclerView cyPrice = rootView.findViewById(id);
      if (cyPrice == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is searched for anywhere under the root, and the first view with that id is
      // taken. It must be a TitleBar, or the assignment throws ClassCastException.
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPricecomparisonBinding((LinearLayout) rootView, btnModifyInsurance,
          btnModifyOther, cyPrice, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
