/*
 * Holds typed references to the views of the activity_guidescanner layout: a Button, a nested
 * LinearLayout, a TitleBar and a TextView. inflate builds the layout and hands it to bind. bind
 * checks the four ids in a fixed order and returns a binding only when all of them resolve.
 * Otherwise it throws, naming the first id it could not find.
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

public final class ActivityGuidescannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScannerQcode;

  /**
   * A LinearLayout found inside the root; it is a separate view from rootView even though both
   * share the type.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TitleBar titleGuideScanner;

  @NonNull
  public final TextView tvCopy;

  private ActivityGuidescannerBinding(@NonNull LinearLayout rootView,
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
    // Uses no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidescannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater only uses the parent for layout
    // params.
    View root = inflater.inflate(R.layout.activity_guidescanner, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidescannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_scannerQcode;
      Button btnScannerQcode = rootView.findViewById(id);
      if (btnScannerQcode == null) {
        break missingId;
      }

      // The lookup searches the whole tree under rootView, so ll_copy may sit at any depth.
      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.title_guideScanner;
      TitleBar titleGuideScanner = rootView.findViewById(id);
      if (titleGuideScanner == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGuidescannerBinding((LinearLayout) rootView, btnScannerQcode, llCopy,
          titleGuideScanner, tvCopy);
    }
    // id holds the failing lookup; for example, if ll_copy is present but title_guideScanner is
    // absent, the message names title_guideScanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
