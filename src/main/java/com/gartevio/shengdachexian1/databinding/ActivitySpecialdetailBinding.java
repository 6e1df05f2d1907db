/*
 * Binds the activity_specialdetail layout: a Button, a LinearLayout, a TitleBar and two TextViews
 * under a LinearLayout root, held as final fields. Instances come only from bind, which both
 * inflate overloads call after inflating. bind fails fast on the first view it cannot find.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySpecialdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two TextView parameters share a type, so tvContent and tvTitle must stay in the same order
   * here as in the call from bind, or their fields would swap silently.
   */
  private ActivitySpecialdetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout llAddInfo, @NonNull TitleBar title, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llAddInfo = llAddInfo;
    this.title = title;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivitySpecialdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_specialdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialdetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: btn_add, ll_addInfo, title, tv_content, tv_title. id always holds
    // the ID of the most recent lookup, so a break reports the first one that came back null.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_addInfo;
      LinearLayout llAddInfo = rootView.findViewById(id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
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

      // All five views were found by this point. The root cast still fails if the layout's root is
      // not a LinearLayout.
      return new ActivitySpecialdetailBinding((LinearLayout) rootView, btnAdd, llAddInfo, title,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
