/*
 * Binds the activity_service_start layout to typed fields. These are four FrameLayouts, an
 * explanation TextView and a TitleBar, plus a LayoutTipBinding for the included tip layout.
 * inflate builds the tree and defers to bind, which resolves each child by ID in a fixed order.
 * ll_tip is found as a plain View and wrapped in its own binding before the remaining lookups run.
 * A missing view ends bind with an exception naming that view's ID.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityServiceStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flServiceDistribution;

  @NonNull
  public final FrameLayout flServiceOrder;

  @NonNull
  public final FrameLayout flServiceStore;

  @NonNull
  public final FrameLayout flServiceWrite;

  /**
   * Holds a nested binding rather than a view: its root is the view at ll_tip, and its children
   * are resolved by LayoutTipBinding.bind.
   */
  @NonNull
  public final LayoutTipBinding llTip;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvExplain;

  public ActivityServiceStartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flServiceDistribution, @NonNull FrameLayout flServiceOrder,
      @NonNull FrameLayout flServiceStore, @NonNull FrameLayout flServiceWrite,
      @NonNull LayoutTipBinding llTip, @NonNull TitleBar title, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.flServiceDistribution = flServiceDistribution;
    this.flServiceOrder = flServiceOrder;
    this.flServiceStore = flServiceStore;
    this.flServiceWrite = flServiceWrite;
    this.llTip = llTip;
    this.title = title;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // one-argument overload passes null, so the root gets none.
    View root = inflater.inflate(R.layout.activity_service_start, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceStartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Order is fl_serviceDistribution, fl_serviceOrder, fl_serviceStore, fl_serviceWrite, ll_tip,
    // title, tv_explain. If fl_serviceStore is the first absent view, the break leaves id at
    // R.id.fl_serviceStore. Nothing after it, including the tip binding, is built.
    missingId: {
      id = R.id.fl_serviceDistribution;
      FrameLayout flServiceDistribution = ViewBindings.findChildViewById(rootView, id);
      if (flServiceDistribution == null) {
        break missingId;
      }

      id = R.id.fl_serviceOrder;
      FrameLayout flServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (flServiceOrder == null) {
        break missingId;
      }

      id = R.id.fl_serviceStore;
      FrameLayout flServiceStore = ViewBindings.findChildViewById(rootView, id);
      if (flServiceStore == null) {
        break missingId;
      }

      id = R.id.fl_serviceWrite;
      FrameLayout flServiceWrite = ViewBindings.findChildViewById(rootView, id);
      if (flServiceWrite == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      // Found as a plain View because it only serves as the root handed to the nested binding
      // below.
      View llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }
      // The nested bind runs before title and tv_explain are checked. Any exception it throws
      // propagates from here instead of reaching the missing-ID message below.
      LayoutTipBinding binding_llTip = LayoutTipBinding.bind(llTip);

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Reached only after all seven lookups and the nested bind succeed. The root must be a
      // LinearLayout for the cast.
      return new ActivityServiceStartBinding((LinearLayout) rootView, flServiceDistribution,
          flServiceOrder, flServiceStore, flServiceWrite, binding_llTip, title, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
