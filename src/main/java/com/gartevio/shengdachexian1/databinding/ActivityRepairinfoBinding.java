/*
 * Gives typed access to the four views of the activity_repairinfo layout: a Button, a
 * LinearLayout, a TitleBar and a TextView. The inflate overloads build the layout and pass its
 * root to bind; bind looks up the four views in order and creates the binding only if all are
 * found, otherwise throwing with the first missing id.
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

public final class ActivityRepairinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRepair;

  @NonNull
  public final LinearLayout llRepairCode;

  @NonNull
  public final TitleBar titleRepairInfo;

  @NonNull
  public final TextView tvRepairCode;

  /**
   * Called only from bind with already checked, non-null views, so its fields hold the same
   * guarantee.
   */
  private ActivityRepairinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnRepair,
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
    // Inflates against parent without attaching, then adds the root below if asked; attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_repairinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_repair;
      Button btnRepair = rootView.findViewById(id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.ll_repairCode;
      LinearLayout llRepairCode = rootView.findViewById(id);
      if (llRepairCode == null) {
        break missingId;
      }

      id = R.id.title_repairInfo;
      TitleBar titleRepairInfo = rootView.findViewById(id);
      if (titleRepairInfo == null) {
        break missingId;
      }

      id = R.id.tv_repairCode;
      TextView tvRepairCode = rootView.findViewById(id);
      if (tvRepairCode == null) {
        break missingId;
      }

      return new ActivityRepairinfoBinding((LinearLayout) rootView, btnRepair, llRepairCode,
          titleRepairInfo, tvRepairCode);
    }
    // e.g. if only tv_repairCode is absent, the first three lookups pass and id still equals
    // R.id.tv_repairCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
