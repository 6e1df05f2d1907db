/*
 * Binds the activity_repairinfo layout: its LinearLayout root plus a Button, a LinearLayout, a
 * TitleBar and a TextView found by id. Both inflate methods hand the inflated root to bind, which
 * returns an instance only when all four views are present; otherwise it throws with the name of
 * the first missing one.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRepairinfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRepair;

  @NonNull
  public final LinearLayout llRepairCode;

  @NonNull
  public final TitleBar titleRepairInfo;

  @NonNull
  public final TextView tvRepairCode;

  /**
   * The constructor only assigns the references, so fields are guaranteed non-null only for
   * instances built by bind.
   */
  public ActivityRepairinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnRepair,
      @NonNull LinearLayout llRepairCode, @NonNull TitleBar titleRepairInfo,
      @NonNull TextView tvRepairCode) {
    this.rootView = rootView;
    this.btnRepair = btnRepair;
    this.llRepairCode = llRepairCode;
    this.titleRepairInfo = titleRepairInfo;
    this.tvRepairCode = tvRepairCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned for bind; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_repairinfo, parent, false);
    // Attaching happens by hand after inflation; true with a null parent throws
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, for the error below.
    int id;
    // Because the lookups run in this order, when both ll_repairCode and tv_repairCode are missing
    // the error names ll_repairCode.
    missingId: {
      id = R.id.btn_repair;
      Button btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.ll_repairCode;
      LinearLayout llRepairCode = ViewBindings.findChildViewById(rootView, id);
      if (llRepairCode == null) {
        break missingId;
      }

      id = R.id.title_repairInfo;
      TitleBar titleRepairInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleRepairInfo == null) {
        break missingId;
      }

      id = R.id.tv_repairCode;
      TextView tvRepairCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairCode == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityRepairinfoBinding((LinearLayout) rootView, btnRepair, llRepairCode,
          titleRepairInfo, tvRepairCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
