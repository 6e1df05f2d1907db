/*
 * Keeps typed references to the views of the fragment_share layout so callers skip their own
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required id once, in a fixed order, and then either builds the holder or throws naming the first
 * id it could not find. Callers that already hold an inflated root can call bind directly.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentShareBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a LinearLayout; bind casts its argument to that
   * type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TitleBar shareTitle;

  @NonNull
  public final TextView tvAboutSD;

  @NonNull
  public final TextView tvInformationDisclosure;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only route to an instance, and each view is checked for null before it
   * is stored.
   */
  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull TitleBar shareTitle, @NonNull TextView tvAboutSD,
      @NonNull TextView tvInformationDisclosure, @NonNull TextView tvPhone,
      @NonNull TextView tvShareApp, @NonNull TextView tvStatusBar, @NonNull TextView tvTip,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.shareTitle = shareTitle;
    this.tvAboutSD = tvAboutSD;
    this.tvInformationDisclosure = tvInformationDisclosure;
    this.tvPhone = tvPhone;
    this.tvShareApp = tvShareApp;
    this.tvStatusBar = tvStatusBar;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while declining to attach lets the inflater derive layout params from
    // that parent. Attaching by hand afterwards keeps bind working on the layout's own root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    // A true flag with a null parent fails here, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.share_title;
      TitleBar shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_aboutSD;
      TextView tvAboutSD = rootView.findViewById(id);
      if (tvAboutSD == null) {
        break missingId;
      }

      id = R.id.tv_informationDisclosure;
      TextView tvInformationDisclosure = rootView.findViewById(id);
      if (tvInformationDisclosure == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_shareApp;
      TextView tvShareApp = rootView.findViewById(id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_statusBar;
      TextView tvStatusBar = rootView.findViewById(id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another root type throws ClassCastException
      // even when all nine child ids are present.
      return new FragmentShareBinding((LinearLayout) rootView, ivCode, shareTitle, tvAboutSD,
          tvInformationDisclosure, tvPhone, tvShareApp, tvStatusBar, tvTip, tvVersion);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // renders it as package:id/entry, so a missing iv_code gives a message ending in id/iv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
