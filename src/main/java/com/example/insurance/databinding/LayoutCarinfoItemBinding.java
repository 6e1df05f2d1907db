/*
 * Gives typed access to the three TextViews, tvItem1 to tvItem3, of the layout_carinfo_item
 * layout. The inflate methods inflate the layout and pass the root to bind, which looks up
 * tv_item1, tv_item2 and tv_item3 in that order. The first id that is missing stops the lookups
 * and is named in a NullPointerException. The root must be a LinearLayout.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutCarinfoItemBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvItem1;
  @NonNull
  public final TextView tvItem2;
  @NonNull
  public final TextView tvItem3;

  public LayoutCarinfoItemBinding(LinearLayout rootView, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3) {
    this.rootLayout = rootView;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @NonNull
  public static LayoutCarinfoItemBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // A break jumps past the return to the throw, with id set to the lookup that failed.
            missingId: {
                id = R.id.tv_item1;
                // Searched beneath rootView. A view of another class under this id makes the cast
                // throw ClassCastException.
                TextView tvItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvItem1 == null) {
                    break missingId;
                }

                id = R.id.tv_item2;
                TextView tvItem2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvItem2 == null) {
                    break missingId;
                }

                id = R.id.tv_item3;
                TextView tvItem3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvItem3 == null) {
                    break missingId;
                }

                // Reached only after all three lookups succeed. The root cast throws
                // ClassCastException for a non-LinearLayout root.
                return new LayoutCarinfoItemBinding((LinearLayout) rootView, tvItem1, tvItem2, tvItem3);
            }
            // Example: if only tv_item3 is missing, id is R.id.tv_item3 and the message ends with
            // id/tv_item3.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutCarinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build the root's layout params; attaching is done below.
    View root = inflater.inflate(R.layout.layout_carinfo_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
