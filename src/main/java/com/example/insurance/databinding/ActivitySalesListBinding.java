/*
 * Binds the activity_sales_list layout. inflate builds it, and bind looks up lv_sales, then
 * title_sales, and either returns a binding holding both with the LinearLayout root or throws a
 * NullPointerException naming the first id not found.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySalesListBinding implements ViewBinding {
  @NonNull
  public final ListView lvSales;

  @NonNull
  public final TitleBar titleSales;

  public final LinearLayout rootView;

  public ActivitySalesListBinding(LinearLayout rootView, ListView lvSales, TitleBar titleSales) {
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
    // The parent only shapes layout params here; attaching, if asked, is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesListBinding bind(@NonNull View rootView) {
    int id;
    // If lv_sales is missing, the block breaks with id still R.id.lv_sales, so title_sales is
    // never looked up and the message names lv_sales.
    missingId: {
      id = R.id.lv_sales;
      ListView lvSales = ViewBindings.findChildViewById(rootView, id);
      if (lvSales == null) {
        break missingId;
      }

      id = R.id.title_sales;
      TitleBar titleSales = ViewBindings.findChildViewById(rootView, id);
      if (titleSales == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout.
      return new ActivitySalesListBinding((LinearLayout) rootView, lvSales, titleSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
