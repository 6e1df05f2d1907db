/*
 * Wraps the layout_empty_collection layout, a LinearLayout root holding one text view,
 * tvAddCollectionCaid, which bind finds by id. The inflate overloads create the view, attach it
 * only on request, and hand it to bind.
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

public final class LayoutEmptyCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddCollectionCaid;

  public LayoutEmptyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddCollectionCaid) {
    this.rootView = rootView;
    this.tvAddCollectionCaid = tvAddCollectionCaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but does not adopt it here. The addView below
    // does that only when attachToParent is true, and it throws on a null parent.
    View root = inflater.inflate(R.layout.layout_empty_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.tv_addCollectionCaid when the block is left, so
    // a failure here always names that view.
    missingId: {
      id = R.id.tv_addCollectionCaid;
      TextView tvAddCollectionCaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollectionCaid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was already found.
      return new LayoutEmptyCollectionBinding((LinearLayout) rootView, tvAddCollectionCaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
