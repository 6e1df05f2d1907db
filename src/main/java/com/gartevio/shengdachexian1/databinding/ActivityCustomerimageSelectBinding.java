/*
 * Binds the button, TitleBar, EmptyView and ListView of R.layout.activity_customerimage_select to
 * typed fields. inflate builds the tree and calls bind, which looks up btn_submit,
 * customerImageSelect_title, ll_empty and lv_customerImages in that order and throws on the first
 * missing one. If all four are found, the private constructor stores them with the LinearLayout
 * root.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCustomerimageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TitleBar customerImageSelectTitle;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvCustomerImages;

  private ActivityCustomerimageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull TitleBar customerImageSelectTitle,
      @NonNull EmptyView llEmpty, @NonNull ListView lvCustomerImages) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customerImageSelectTitle = customerImageSelectTitle;
    this.llEmpty = llEmpty;
    this.lvCustomerImages = lvCustomerImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerimageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerimageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the binding above, false keeps the inflater returning the layout root, and attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customerimage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerimageSelectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.customerImageSelect_title;
      TitleBar customerImageSelectTitle = rootView.findViewById(id);
      if (customerImageSelectTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // llEmpty is typed EmptyView despite its ll prefix; the element at ll_empty must be an
      // EmptyView or the assignment throws ClassCastException.
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_customerImages;
      ListView lvCustomerImages = rootView.findViewById(id);
      if (lvCustomerImages == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a LinearLayout for the cast
      // to pass.
      return new ActivityCustomerimageSelectBinding((LinearLayout) rootView, btnSubmit,
          customerImageSelectTitle, llEmpty, lvCustomerImages);
    }
    // id still holds the first failing lookup, so the message names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
