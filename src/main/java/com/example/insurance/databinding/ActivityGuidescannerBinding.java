/*
 * Exposes the views of the activity_guidescanner layout, whose LinearLayout root contains a
 * Button, a second LinearLayout, a TitleBar and a TextView. The inflate overloads create the tree
 * and always pass its root to bind, which finds the four children by id before calling the
 * constructor. A missing child stops binding with a NullPointerException carrying that child's
 * resource name.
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

/**
 * 扫码指引
 */
public final class ActivityGuidescannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnScannerQcode;

  /**
   * A LinearLayout found by ll_copy, separate from rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TitleBar titleGuideScanner;

  @NonNull
  public final TextView tvCopy;

  public ActivityGuidescannerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnScannerQcode, @NonNull LinearLayout llCopy,
      @NonNull TitleBar titleGuideScanner, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnScannerQcode = btnScannerQcode;
    this.llCopy = llCopy;
    this.titleGuideScanner = titleGuideScanner;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidescannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidescannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns this layout's root for bind; when attachToParent is true
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_guidescanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidescannerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run btn_scannerQcode, ll_copy, title_guideScanner, tv_copy, and the first null
      // among them decides which id the error shows.
      id = R.id.btn_scannerQcode;
      Button btnScannerQcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScannerQcode == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.title_guideScanner;
      TitleBar titleGuideScanner = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideScanner == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Executes only after all four views were found, and requires rootView to be a LinearLayout
      // for the cast.
      return new ActivityGuidescannerBinding((LinearLayout) rootView, btnScannerQcode, llCopy,
          titleGuideScanner, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
