/*
 * Binds the activity_sales_list layout: a LinearLayout root holding a ListView and a TitleBar.
 * bind fetches the two children by id and throws with the missing id's name if either is absent,
 * so callers never get a partly filled binding.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySalesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSales;

  @NonNull
  public final TitleBar titleSales;

  /**
   * Reached only through bind, with both children already found.
   */
  private ActivitySalesListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSales,
      @NonNull TitleBar titleSales) {
    this.rootView = rootView;
    this.lvSales = lvSales;
    this.titleSales = titleSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If lv_sales is absent, title_sales is never searched and the message names lv_sales.
    missingId: {
      id = R.id.lv_sales;
      ListView lvSales = rootView.findViewById(id);
      if (lvSales == null) {
        break missingId;
      }

      id = R.id.title_sales;
      TitleBar titleSales = rootView.findViewById(id);
      if (titleSales == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ActivitySalesListBinding((LinearLayout) rootView, lvSales, titleSales);
    }
    // The resource name, not the raw integer, is what ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
