/*
 * Binds the fragment_saleinvation layout: a share button, an EmptyView, a ListView, a TitleBar,
 * and the ll_personCommon include, which it wraps in a LayoutYjcommonBinding. inflate creates the
 * tree and passes its root to bind. bind checks the five ids in field order and constructs the
 * binding only when every one of them resolves; the first id it misses is reported in a
 * NullPointerException.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentSaleinvationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EmptyView llEmpty;

  /**
   * A nested binding wrapping the view under ll_personCommon, the same include id that
   * FragmentPersionalBinding wraps.
   */
  @NonNull
  public final LayoutYjcommonBinding llPersonCommon;

  @NonNull
  public final ListView lvView;

  @NonNull
  public final TitleBar saleTitle;

  /**
   * Private; bind calls it only after every argument has been found, so none of the fields can be
   * null.
   */
  private FragmentSaleinvationBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull EmptyView llEmpty, @NonNull LayoutYjcommonBinding llPersonCommon,
      @NonNull ListView lvView, @NonNull TitleBar saleTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.llEmpty = llEmpty;
    this.llPersonCommon = llPersonCommon;
    this.lvView = lvView;
    this.saleTitle = saleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleinvationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleinvationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root instead of parent, and parent only supplies
    // layout parameters; attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_saleinvation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleinvationBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Typed as the app's EmptyView, so a view with this id of another class fails with
      // ClassCastException rather than the missing-id error.
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_personCommon;
      View llPersonCommon = rootView.findViewById(id);
      if (llPersonCommon == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutYjcommonBinding.bind never receives null from
      // this method.
      LayoutYjcommonBinding binding_llPersonCommon = LayoutYjcommonBinding.bind(llPersonCommon);

      id = R.id.lv_view;
      ListView lvView = rootView.findViewById(id);
      if (lvView == null) {
        break missingId;
      }

      id = R.id.sale_title;
      TitleBar saleTitle = rootView.findViewById(id);
      if (saleTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws here after all lookups have
      // passed.
      return new FragmentSaleinvationBinding((LinearLayout) rootView, btnShare, llEmpty,
          binding_llPersonCommon, lvView, saleTitle);
    }
    // id keeps the last value assigned before the break; for example, when btn_share and ll_empty
    // exist but ll_personCommon does not, the message names ll_personCommon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
