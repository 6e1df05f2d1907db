/*
 * Wraps the fragment_detailed layout, whose LinearLayout root holds eight bound views, including a
 * TitleBar, an EmptyView, a ListView, a RecyclerView, a SmartRefreshLayout and a TextView. The
 * static inflate methods expand the layout and pass the root to bind. bind checks each id in a
 * fixed order and builds the holder only when every one resolves. Any missing id ends binding with
 * a NullPointerException whose message carries that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentDetailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar detailTitle;

  @NonNull
  public final EmptyView llEmpty;

  /**
   * llXf has the same LinearLayout type as the root but is a separate child view found by its own
   * id.
   */
  @NonNull
  public final LinearLayout llXf;

  @NonNull
  public final ListView lvView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView ryTags;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDetail;

  /**
   * Stores the nine references unchanged. The constructor does not check them, so the non-null
   * promise of the fields rests on bind.
   */
  public FragmentDetailedBinding(@NonNull LinearLayout rootView, @NonNull TitleBar detailTitle,
      @NonNull EmptyView llEmpty, @NonNull LinearLayout llXf, @NonNull ListView lvView,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView ryTags,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.llEmpty = llEmpty;
    this.llXf = llXf;
    this.lvView = lvView;
    this.rlContainer = rlContainer;
    this.ryTags = ryTags;
    this.swipeRefresh = swipeRefresh;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach, then attaches manually
    // below, so the inflater returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups share id. Whichever one first returns null ends the block, so later ids are
    // never checked in that call.
    missingId: {
      id = R.id.detail_title;
      TitleBar detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_xf;
      LinearLayout llXf = ViewBindings.findChildViewById(rootView, id);
      if (llXf == null) {
        break missingId;
      }

      id = R.id.lv_view;
      ListView lvView = ViewBindings.findChildViewById(rootView, id);
      if (lvView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.ry_tags;
      RecyclerView ryTags = ViewBindings.findChildViewById(rootView, id);
      if (ryTags == null) {
        break missingId;
      }

      // swipe_refresh is looked up from the root like the others, so it only has to be somewhere
      // under rootView, not a direct child.
      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new FragmentDetailedBinding((LinearLayout) rootView, detailTitle, llEmpty, llXf, lvView,
          rlContainer, ryTags, swipeRefresh, tvDetail);
    }
    // Only reached after a break, where id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
