/*
 * Binds the activity_searchppxhforvin layout to typed references for its LinearLayout root and
 * five child views, including an RTextView button, a result ListView and a TitleBar. The inflate
 * overloads build the layout and delegate to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.ruffian.library.widget.RTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySearchppxhforvinBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind obtains by casting whatever view it is given to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView btnSearchForPpxh;

  @NonNull
  public final ListView lvResult;

  @NonNull
  public final TitleBar searchPpxhForVinTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvVinMsg;

  public ActivitySearchppxhforvinBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnSearchForPpxh, @NonNull ListView lvResult,
      @NonNull TitleBar searchPpxhForVinTitle, @NonNull TextView tvError,
      @NonNull TextView tvVinMsg) {
    this.rootView = rootView;
    this.btnSearchForPpxh = btnSearchForPpxh;
    this.lvResult = lvResult;
    this.searchPpxhForVinTitle = searchPpxhForVinTitle;
    this.tvError = tvError;
    this.tvVinMsg = tvVinMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchppxhforvinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchppxhforvinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView call, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_searchppxhforvin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchppxhforvinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a failed lookup breaks out of the block with id still holding
    // that view's ID, so the exception below can name it.
    missingId: {
      id = R.id.btn_searchForPpxh;
      RTextView btnSearchForPpxh = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchForPpxh == null) {
        break missingId;
      }

      id = R.id.lv_result;
      ListView lvResult = ViewBindings.findChildViewById(rootView, id);
      if (lvResult == null) {
        break missingId;
      }

      id = R.id.searchPpxhForVin_title;
      TitleBar searchPpxhForVinTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPpxhForVinTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_vinMsg;
      TextView tvVinMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVinMsg == null) {
        break missingId;
      }

      return new ActivitySearchppxhforvinBinding((LinearLayout) rootView, btnSearchForPpxh, lvResult,
          searchPpxhForVinTitle, tvError, tvVinMsg);
    }
    // The ID is converted to its resource name only on failure, so a successful bind never touches
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
