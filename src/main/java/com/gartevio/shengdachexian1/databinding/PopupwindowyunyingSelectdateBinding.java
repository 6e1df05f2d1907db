/*
 * Gives typed access to the popupwindowyunying_selectdate layout. It holds fourteen views under a
 * LinearLayout root: six TextViews named btnAll, btnSelect, btnThisMonth, btnThisWeek, btnToday
 * and btnYesterday, a GridView named gvCompany, a start and stop pair of ImageViews, a nested
 * LinearLayout named llSelect, and four more TextViews. The inflate overloads pass the inflated
 * root to bind. bind looks up each id in a fixed order and calls the private constructor only when
 * all fourteen are present. Every field is final, so a binding keeps the views found at bind time
 * for its whole life.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class PopupwindowyunyingSelectdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final TextView btnThisMonth;

  @NonNull
  public final TextView btnThisWeek;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final TextView btnYesterday;

  @NonNull
  public final GridView gvCompany;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final ImageView ivStopTime;

  /**
   * A LinearLayout nested inside the layout, separate from the private root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Paired with ivStartTime, just as tvStopTime is paired with ivStopTime; bind looks both pairs
   * up by separate ids.
   */
  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Arguments follow the same order as the lookups in bind; only bind calls this, after each view
   * has passed its null check.
   */
  private PopupwindowyunyingSelectdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAll, @NonNull TextView btnSelect, @NonNull TextView btnThisMonth,
      @NonNull TextView btnThisWeek, @NonNull TextView btnToday, @NonNull TextView btnYesterday,
      @NonNull GridView gvCompany, @NonNull ImageView ivStartTime, @NonNull ImageView ivStopTime,
      @NonNull LinearLayout llSelect, @NonNull TextView tvChanel, @NonNull TextView tvConfirm,
      @NonNull TextView tvStartTime, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnSelect = btnSelect;
    this.btnThisMonth = btnThisMonth;
    this.btnThisWeek = btnThisWeek;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.gvCompany = gvCompany;
    this.ivStartTime = ivStartTime;
    this.ivStopTime = ivStopTime;
    this.llSelect = llSelect;
    this.tvChanel = tvChanel;
    this.tvConfirm = tvConfirm;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowyunyingSelectdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowyunyingSelectdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root that bind
    // casts, instead of parent.
    View root = inflater.inflate(R.layout.popupwindowyunying_selectdate, parent, false);
    if (attachToParent) {
      // parent is used without a check here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowyunyingSelectdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, from btn_all through to tv_stopTime, and that order
      // decides which id is reported when several are missing.
      id = R.id.btn_all;
      TextView btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_thisMonth;
      TextView btnThisMonth = rootView.findViewById(id);
      if (btnThisMonth == null) {
        break missingId;
      }

      id = R.id.btn_thisWeek;
      TextView btnThisWeek = rootView.findViewById(id);
      if (btnThisWeek == null) {
        break missingId;
      }

      id = R.id.btn_today;
      TextView btnToday = rootView.findViewById(id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_yesterday;
      TextView btnYesterday = rootView.findViewById(id);
      if (btnYesterday == null) {
        break missingId;
      }

      id = R.id.gv_company;
      // Declared as GridView, so a view of another class under gv_company throws
      // ClassCastException at this assignment rather than taking the null branch.
      GridView gvCompany = rootView.findViewById(id);
      if (gvCompany == null) {
        break missingId;
      }

      id = R.id.iv_startTime;
      ImageView ivStartTime = rootView.findViewById(id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.iv_stopTime;
      ImageView ivStopTime = rootView.findViewById(id);
      if (ivStopTime == null) {
        break missingId;
      }

      id = R.id.ll_select;
      // This lookup searches from the root, so ll_select may sit at any depth of the tree.
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_chanel;
      TextView tvChanel = rootView.findViewById(id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stopTime;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and is reached only after all fourteen
      // lookups have succeeded.
      return new PopupwindowyunyingSelectdateBinding((LinearLayout) rootView, btnAll, btnSelect,
          btnThisMonth, btnThisWeek, btnToday, btnYesterday, gvCompany, ivStartTime, ivStopTime,
          llSelect, tvChanel, tvConfirm, tvStartTime, tvStopTime);
    }
    // For example, if both iv_stopTime and tv_confirm are missing, iv_stopTime is looked up first,
    // so id holds R.id.iv_stopTime and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
