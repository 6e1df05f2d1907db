/*
 * Wraps the layout_resolveaddress layout: a LinearLayout root holding a Button, a MyEditText, a
 * TitleBar, a TextView and a DrawableCenterTextView, each kept in a final field. The inflate
 * methods create the tree and call bind, which resolves the five children by ID. bind either
 * returns them with the root or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DrawableCenterTextView;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class LayoutResolveaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MyEditText edAddress;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final DrawableCenterTextView tvSearch;

  public LayoutResolveaddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull MyEditText edAddress, @NonNull TitleBar title,
      @NonNull TextView tvJc, @NonNull DrawableCenterTextView tvSearch) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edAddress = edAddress;
    this.title = title;
    this.tvJc = tvJc;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResolveaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResolveaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_resolveaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResolveaddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_address;
      // findChildViewById returns the type the variable asks for, so a view with ID ed_address
      // that is not a MyEditText fails here with ClassCastException rather than a missing-view
      // error.
      MyEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      // The search walks the root's children in order and stops at the first match, so a view with
      // ID title nested in an earlier child is returned before one in a later child.
      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_search;
      DrawableCenterTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutResolveaddressBinding((LinearLayout) rootView, btnConfirm, edAddress, title,
          tvJc, tvSearch);
    }
    // The resource name has the package:type/entry form, so a missing search view reports an ID
    // ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
