/*
 * Binds the activity_service_order layout to eight typed child views plus its LinearLayout root.
 * The children are an XCFlowLayout, a condition row, an EmptyView, and a ListView inside a
 * RelativeLayout container. They also include a SmartRefreshLayout, a TitleBar and a count
 * TextView. inflate builds the tree and delegates to bind, the single point that resolves every
 * field. bind checks the children in a fixed order and throws on the first missing ID. The
 * constructor only stores the views it is given.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.view.XCFlowLayout;

public final class ActivityServiceOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field and ID keep the spelling laybelLayout as it stands in the layout, so renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final XCFlowLayout laybelLayout;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final RelativeLayout rlLvContainer;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvNum;

  public ActivityServiceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull XCFlowLayout laybelLayout, @NonNull LinearLayout llCondition,
      @NonNull EmptyView llEmpty, @NonNull ListView lvOrder,
      @NonNull RelativeLayout rlLvContainer, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TitleBar title, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.laybelLayout = laybelLayout;
    this.llCondition = llCondition;
    this.llEmpty = llEmpty;
    this.lvOrder = lvOrder;
    this.rlLvContainer = rlLvContainer;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params during inflation; adding to parent is left to the branch
    // below.
    View root = inflater.inflate(R.layout.activity_service_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Eight lookups, in order: laybelLayout, ll_condition, ll_empty, lv_order, rl_lvContainer,
    // swipe_refresh, title, tv_num. If only tv_num is absent, the first seven succeed and the
    // break leaves id at R.id.tv_num. If several are absent, the earliest in this order is the one
    // reported.
    missingId: {
      id = R.id.laybelLayout;
      XCFlowLayout laybelLayout = ViewBindings.findChildViewById(rootView, id);
      if (laybelLayout == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.rl_lvContainer;
      RelativeLayout rlLvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLvContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; casting the root requires it to be a
      // LinearLayout.
      return new ActivityServiceOrderBinding((LinearLayout) rootView, laybelLayout, llCondition,
          llEmpty, lvOrder, rlLvContainer, swipeRefresh, title, tvNum);
    }
    // Converts the held ID into its readable resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
