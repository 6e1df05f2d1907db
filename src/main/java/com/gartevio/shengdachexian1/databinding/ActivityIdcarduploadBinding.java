/*
 * Holds typed references to the views of the activity_idcardupload layout: a submit Button, four
 * ImageViews and a TitleBar, with a LinearLayout root. inflate builds the layout with an optional
 * parent and then calls bind. bind resolves all six ids in a fixed order. It either returns a
 * binding with every field set or throws on the first missing id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityIdcarduploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * ivIdCardFan and ivIdCardFanSelect are separate ImageViews bound from iv_idCard_fan and
   * iv_idCard_fan_select, and the zheng pair below follows the same pattern.
   */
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

  private ActivityIdcarduploadBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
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
    // Delegates with a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcarduploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root; when attachToParent is true, the
    // addView below does it instead.
    View root = inflater.inflate(R.layout.activity_idcardupload, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcarduploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_idCard_fan;
      // A view at this id that is not an ImageView makes the assignment throw ClassCastException
      // rather than ending the lookups.
      ImageView ivIdCardFan = rootView.findViewById(id);
      if (ivIdCardFan == null) {
        break missingId;
      }

      id = R.id.iv_idCard_fan_select;
      ImageView ivIdCardFanSelect = rootView.findViewById(id);
      if (ivIdCardFanSelect == null) {
        break missingId;
      }

      id = R.id.iv_idCard_zheng;
      ImageView ivIdCardZheng = rootView.findViewById(id);
      if (ivIdCardZheng == null) {
        break missingId;
      }

      id = R.id.iv_idCard_zheng_select;
      ImageView ivIdCardZhengSelect = rootView.findViewById(id);
      if (ivIdCardZhengSelect == null) {
        break missingId;
      }

      id = R.id.title_idCardUpload;
      TitleBar titleIdCardUpload = rootView.findViewById(id);
      if (titleIdCardUpload == null) {
        break missingId;
      }

      // The root cast requires the top view of the tree to be a LinearLayout.
      return new ActivityIdcarduploadBinding((LinearLayout) rootView, btnSubmit, ivIdCardFan,
          ivIdCardFanSelect, ivIdCardZheng, ivIdCardZhengSelect, titleIdCardUpload);
    }
    // Lookups stop at the first null; for example, with only iv_idCard_zheng_select missing, the
    // first four checks pass and the message names iv_idCard_zheng_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
