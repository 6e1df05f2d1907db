/*
 * Holds the root of the activity_duplicate_insurance layout and twenty-seven named views in public
 * final fields; one of them, main, is that same root. An instance comes from bind, either called
 * directly on an existing tree or through inflate, which builds the tree first. bind looks up the
 * other twenty-six views by id in field order and checks each for null, taking the root itself as
 * main without a lookup. The constructor runs only after every lookup has succeeded.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * ViewBinding for {@code R.layout.activity_duplicate_insurance}.
 */
public final class ActivityDuplicateInsuranceBinding implements ViewBinding {

  /**
   * Takes the root twice, as rootView and as main; bind passes the same LinearLayout for both,
   * while a direct caller could pass different objects, since nothing here compares them.
   */
  public ActivityDuplicateInsuranceBinding(
      @NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull CheckBox cbBusinessTb, @NonNull CheckBox cbDupBusinessTb, @NonNull CheckBox cbJqxTb,
      @NonNull ImageView ivBusinessJx, @NonNull ImageView ivJqxJx, @NonNull LinearLayout main,
      @NonNull ScrollView scrollView, @NonNull TextView tvBusinessEndTime,
      @NonNull TextView tvBusinessJx, @NonNull TextView tvBusinessStartTime,
      @NonNull TextView tvBxBackContent, @NonNull TextView tvBxBackTitle,
      @NonNull TextView tvDuplicateTip, @NonNull TextView tvJqxEndTime, @NonNull TextView tvJqxJx,
      @NonNull TextView tvJqxStartTime, @NonNull LinearLayout viewBusinessBx,
      @NonNull LinearLayout viewBusinessJx, @NonNull View viewBusinessPh,
      @NonNull LinearLayout viewBusinessTime, @NonNull LinearLayout viewJqBx,
      @NonNull LinearLayout viewJqxJx, @NonNull View viewJqxPh, @NonNull LinearLayout viewJqxTime,
      @NonNull TitleBar viewTitle) {
    // Plain assignments with no checks; many parameters share a type, so the order in which bind
    // passes its locals must match this parameter order, or views land in the wrong fields without
    // any compile error.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cbBusinessTb = cbBusinessTb;
    this.cbDupBusinessTb = cbDupBusinessTb;
    this.cbJqxTb = cbJqxTb;
    this.ivBusinessJx = ivBusinessJx;
    this.ivJqxJx = ivJqxJx;
    this.main = main;
    this.scrollView = scrollView;
    this.tvBusinessEndTime = tvBusinessEndTime;
    this.tvBusinessJx = tvBusinessJx;
    this.tvBusinessStartTime = tvBusinessStartTime;
    this.tvBxBackContent = tvBxBackContent;
    this.tvBxBackTitle = tvBxBackTitle;
    this.tvDuplicateTip = tvDuplicateTip;
    this.tvJqxEndTime = tvJqxEndTime;
    this.tvJqxJx = tvJqxJx;
    this.tvJqxStartTime = tvJqxStartTime;
    this.viewBusinessBx = viewBusinessBx;
    this.viewBusinessJx = viewBusinessJx;
    this.viewBusinessPh = viewBusinessPh;
    this.viewBusinessTime = viewBusinessTime;
    this.viewJqBx = viewJqBx;
    this.viewJqxJx = viewJqxJx;
    this.viewJqxPh = viewJqxPh;
    this.viewJqxTime = viewJqxTime;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbBusinessTb;

  @NonNull
  public final CheckBox cbDupBusinessTb;

  @NonNull
  public final CheckBox cbJqxTb;

  @NonNull
  public final ImageView ivBusinessJx;

  @NonNull
  public final ImageView ivJqxJx;

  /**
   * When built by bind this is the root layout itself rather than a child found by id, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBusinessEndTime;

  @NonNull
  public final TextView tvBusinessJx;

  @NonNull
  public final TextView tvBusinessStartTime;

  @NonNull
  public final TextView tvBxBackContent;

  @NonNull
  public final TextView tvBxBackTitle;

  @NonNull
  public final TextView tvDuplicateTip;

  @NonNull
  public final TextView tvJqxEndTime;

  @NonNull
  public final TextView tvJqxJx;

  @NonNull
  public final TextView tvJqxStartTime;

  @NonNull
  public final LinearLayout viewBusinessBx;

  @NonNull
  public final LinearLayout viewBusinessJx;

  /**
   * Declared as plain View, so bind accepts a view of any class under view_business_ph, and
   * callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View viewBusinessPh;

  @NonNull
  public final LinearLayout viewBusinessTime;

  @NonNull
  public final LinearLayout viewJqBx;

  @NonNull
  public final LinearLayout viewJqxJx;

  @NonNull
  public final View viewJqxPh;

  @NonNull
  public final LinearLayout viewJqxTime;

  @NonNull
  public final TitleBar viewTitle;

  /**
   * Returns rootView, which after bind is also the main field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached, with no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only lends layout parameters, and attaching
    // happens below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_duplicate_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateInsuranceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break anywhere in this block skips the constructor call and lands on the throw after it.
    missingId: {
      // Lookups run in field order and a later child is searched only once all earlier ones were
      // found, so a layout missing both btn_cancel and view_title reports only btn_cancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_business_tb;
      // One of three CheckBox lookups; bind only confirms that each exists under its id and sets
      // no checked state.
      CheckBox cbBusinessTb = ViewBindings.findChildViewById(rootView, id);
      if (cbBusinessTb == null) {
        break missingId;
      }

      id = R.id.cb_dup_business_tb;
      CheckBox cbDupBusinessTb = ViewBindings.findChildViewById(rootView, id);
      if (cbDupBusinessTb == null) {
        break missingId;
      }

      id = R.id.cb_jqx_tb;
      CheckBox cbJqxTb = ViewBindings.findChildViewById(rootView, id);
      if (cbJqxTb == null) {
        break missingId;
      }

      id = R.id.iv_business_jx;
      // findChildViewById returns its result through an unchecked generic cast, so if the view
      // under iv_business_jx is not an ImageView, the ClassCastException surfaces at this
      // assignment, not inside the lookup.
      ImageView ivBusinessJx = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessJx == null) {
        break missingId;
      }

      id = R.id.iv_jqx_jx;
      ImageView ivJqxJx = ViewBindings.findChildViewById(rootView, id);
      if (ivJqxJx == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root is cast and reused, so this step cannot break
      // out, though the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_business_end_time;
      TextView tvBusinessEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessEndTime == null) {
        break missingId;
      }

      id = R.id.tv_business_jx;
      TextView tvBusinessJx = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessJx == null) {
        break missingId;
      }

      id = R.id.tv_business_start_time;
      TextView tvBusinessStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStartTime == null) {
        break missingId;
      }

      id = R.id.tv_bx_back_content;
      TextView tvBxBackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBxBackContent == null) {
        break missingId;
      }

      id = R.id.tv_bx_back_title;
      TextView tvBxBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBxBackTitle == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_tip;
      TextView tvDuplicateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateTip == null) {
        break missingId;
      }

      id = R.id.tv_jqx_end_time;
      TextView tvJqxEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJqxEndTime == null) {
        break missingId;
      }

      id = R.id.tv_jqx_jx;
      TextView tvJqxJx = ViewBindings.findChildViewById(rootView, id);
      if (tvJqxJx == null) {
        break missingId;
      }

      id = R.id.tv_jqx_start_time;
      TextView tvJqxStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJqxStartTime == null) {
        break missingId;
      }

      id = R.id.view_business_bx;
      LinearLayout viewBusinessBx = ViewBindings.findChildViewById(rootView, id);
      if (viewBusinessBx == null) {
        break missingId;
      }

      id = R.id.view_business_jx;
      LinearLayout viewBusinessJx = ViewBindings.findChildViewById(rootView, id);
      if (viewBusinessJx == null) {
        break missingId;
      }

      // Found as a plain View, so a view of any class with this id passes the check.
      id = R.id.view_business_ph;
      View viewBusinessPh = ViewBindings.findChildViewById(rootView, id);
      if (viewBusinessPh == null) {
        break missingId;
      }

      id = R.id.view_business_time;
      LinearLayout viewBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (viewBusinessTime == null) {
        break missingId;
      }

      id = R.id.view_jq_bx;
      LinearLayout viewJqBx = ViewBindings.findChildViewById(rootView, id);
      if (viewJqBx == null) {
        break missingId;
      }

      id = R.id.view_jqx_jx;
      LinearLayout viewJqxJx = ViewBindings.findChildViewById(rootView, id);
      if (viewJqxJx == null) {
        break missingId;
      }

      id = R.id.view_jqx_ph;
      View viewJqxPh = ViewBindings.findChildViewById(rootView, id);
      if (viewJqxPh == null) {
        break missingId;
      }

      id = R.id.view_jqx_time;
      LinearLayout viewJqxTime = ViewBindings.findChildViewById(rootView, id);
      if (viewJqxTime == null) {
        break missingId;
      }

      // Last lookup; once view_title is found, all twenty-six children are known to be non-null.
      id = R.id.view_title;
      TitleBar viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // rootView is cast again and also passed as main, so the same root fills both constructor
      // slots.
      return new ActivityDuplicateInsuranceBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          cbBusinessTb, cbDupBusinessTb, cbJqxTb, ivBusinessJx, ivJqxJx, main, scrollView,
          tvBusinessEndTime, tvBusinessJx, tvBusinessStartTime, tvBxBackContent, tvBxBackTitle,
          tvDuplicateTip, tvJqxEndTime, tvJqxJx, tvJqxStartTime, viewBusinessBx, viewBusinessJx,
          viewBusinessPh, viewBusinessTime, viewJqBx, viewJqxJx, viewJqxPh, viewJqxTime, viewTitle);
    }
    // Builds the message from the id left by the failed step; for a missing tv_duplicate_tip it is
    // the fixed prefix followed by that id's resource name, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
