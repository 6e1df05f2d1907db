/*
 * Keeps typed references to the pager, tab layout and title bar of the fragment_yunying layout.
 * inflate passes the new root to bind, which finds the three ids in order and throws naming the
 * first one absent. No link between the tabs and the pager is set up here.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentYunyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through bind, which checks the pager first, then the tab layout, then the title bar.
   */
  @NonNull
  public final ViewPager vpYj;

  @NonNull
  public final XTabLayout xTablayout;

  @NonNull
  public final TitleBar yunyingTitle;

  private FragmentYunyingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpYj,
      @NonNull XTabLayout xTablayout, @NonNull TitleBar yunyingTitle) {
    this.rootView = rootView;
    this.vpYj = vpYj;
    this.xTablayout = xTablayout;
    this.yunyingTitle = yunyingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYunyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYunyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yunying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's own root, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentYunyingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.vp_yj;
      ViewPager vpYj = rootView.findViewById(id);
      if (vpYj == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      id = R.id.yunying_title;
      TitleBar yunyingTitle = rootView.findViewById(id);
      if (yunyingTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast needs the root to be a LinearLayout.
      return new FragmentYunyingBinding((LinearLayout) rootView, vpYj, xTablayout, yunyingTitle);
    }
    // id still holds whichever of the three lookups failed; for example, it is yunying_title if
    // only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
