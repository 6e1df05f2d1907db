/*
 * Binds the activity_idcardupload layout: a Button, four ImageViews and a TitleBar below a
 * LinearLayout root. inflate builds the view tree, optionally adds it to a parent, and returns the
 * result of bind. bind looks up the six child ids one after another and calls the constructor only
 * when all were found. Otherwise it throws a NullPointerException with the first missing id's
 * resource name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 身份证上传
 */
public final class ActivityIdcarduploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivIdCardFan;

  @NonNull
  public final ImageView ivIdCardFanSelect;

  @NonNull
  public final ImageView ivIdCardZheng;

  @NonNull
  public final ImageView ivIdCardZhengSelect;

  @NonNull
  public final TitleBar titleIdCardUpload;

  /**
   * Keeps each view exactly as passed; non-null values are guaranteed only on the bind path, where
   * every lookup has been checked.
   */
  public ActivityIdcarduploadBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivIdCardFan, @NonNull ImageView ivIdCardFanSelect,
      @NonNull ImageView ivIdCardZheng, @NonNull ImageView ivIdCardZhengSelect,
      @NonNull TitleBar titleIdCardUpload) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivIdCardFan = ivIdCardFan;
    this.ivIdCardFanSelect = ivIdCardFanSelect;
    this.ivIdCardZheng = ivIdCardZheng;
    this.ivIdCardZhengSelect = ivIdCardZhengSelect;
    this.titleIdCardUpload = titleIdCardUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcarduploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcarduploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attaching afterwards lets bind
    // still get that root, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_idcardupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcarduploadBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The four ImageView ids are checked in declaration order, so if iv_idCard_fan and
      // iv_idCard_zheng were both gone the error would name iv_idCard_fan.
      id = R.id.iv_idCard_fan;
      ImageView ivIdCardFan = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFan == null) {
        break missingId;
      }

      id = R.id.iv_idCard_fan_select;
      ImageView ivIdCardFanSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFanSelect == null) {
        break missingId;
      }

      id = R.id.iv_idCard_zheng;
      ImageView ivIdCardZheng = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardZheng == null) {
        break missingId;
      }

      id = R.id.iv_idCard_zheng_select;
      ImageView ivIdCardZhengSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardZhengSelect == null) {
        break missingId;
      }

      id = R.id.title_idCardUpload;
      TitleBar titleIdCardUpload = ViewBindings.findChildViewById(rootView, id);
      if (titleIdCardUpload == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type fails here with ClassCastException.
      return new ActivityIdcarduploadBinding((LinearLayout) rootView, btnSubmit, ivIdCardFan,
          ivIdCardFanSelect, ivIdCardZheng, ivIdCardZhengSelect, titleIdCardUpload);
    }
    // id holds the lookup that broke out, and its resource name is the package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
