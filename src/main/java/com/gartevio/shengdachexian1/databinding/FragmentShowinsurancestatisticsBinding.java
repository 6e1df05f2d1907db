/*
 * Keeps typed references to fifteen views of the fragment_showinsurancestatistics layout, among
 * them a list, a search field, a refresh container and a placeholder view. The two inflate
 * overloads inflate the layout and pass the root to bind. bind resolves every id in a fixed order
 * and either builds the holder or throws an exception naming the first absent id. Callers reach
 * the views through the public fields and the root through getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class FragmentShowinsurancestatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llDataList;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it. bind assigns the lookup
   * straight to this type, so the view with id ll_date must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llViewFocus;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateList;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the root and the fifteen views in lookup order; nulls never reach it because bind breaks
   * out first.
   */
  private FragmentShowinsurancestatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llDataList, @NonNull RelativeLayout llDate,
      @NonNull EmptyView llEmpty, @NonNull LinearLayout llType, @NonNull LinearLayout llViewFocus,
      @NonNull ListView lvOrder, @NonNull SearchEditText searchView,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvDate,
      @NonNull TextView tvDateList, @NonNull TextView tvNext, @NonNull TextView tvNum,
      @NonNull TextView tvStatusBar, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llDataList = llDataList;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llType = llType;
    this.llViewFocus = llViewFocus;
    this.lvOrder = lvOrder;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.tvDate = tvDate;
    this.tvDateList = tvDateList;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvStatusBar = tvStatusBar;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowinsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the returned root
    // stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowinsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; the parent only supplies layout params, and
    // the optional attach below is done with addView.
    View root = inflater.inflate(R.layout.fragment_showinsurancestatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowinsurancestatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_dataList;
      LinearLayout llDataList = rootView.findViewById(id);
      if (llDataList == null) {
        break missingId;
      }

      id = R.id.ll_date;
      // findViewById is generic, so the assignment casts implicitly. A view of a different class
      // under this id throws ClassCastException, not the missing-view exception below.
      RelativeLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_viewFocus;
      LinearLayout llViewFocus = rootView.findViewById(id);
      if (llViewFocus == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = rootView.findViewById(id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.searchView;
      // SearchEditText, EmptyView and SmartRefreshLayout are looked up the same way as the
      // platform widgets; only the class of the found view must match.
      SearchEditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dateList;
      TextView tvDateList = rootView.findViewById(id);
      if (tvDateList == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_statusBar;
      TextView tvStatusBar = rootView.findViewById(id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Fifteen successful lookups lead here. The root is cast to LinearLayout, so a layout whose
      // top element has another type fails even with all children present.
      return new FragmentShowinsurancestatisticsBinding((LinearLayout) rootView, ivAdd, llDataList,
          llDate, llEmpty, llType, llViewFocus, lvOrder, searchView, swipeRefresh, tvDate,
          tvDateList, tvNext, tvNum, tvStatusBar, tvType);
    }
    // Reached only after a break, with id holding the failed lookup. If lv_order and tv_num were
    // both absent, the message would name lv_order, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
