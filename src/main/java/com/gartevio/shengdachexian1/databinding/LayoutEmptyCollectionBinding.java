/*
 * Binds layout_empty_collection, a LinearLayout root containing the TextView tvAddCollectionCaid,
 * the only child it exposes. inflate builds the tree and bind looks that view up. If the view is
 * absent, bind throws NullPointerException with the resource name.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 * @Attribute 空收藏
 */
public final class LayoutEmptyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null, because bind never constructs the binding without it.
   */
  @NonNull
  public final TextView tvAddCollectionCaid;

  private LayoutEmptyCollectionBinding(@NonNull LinearLayout rootView,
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

  /**
   * With a parent and attachToParent false, the parent only helps build the root's layout params;
   * the caller adds the root later.
   */
  @NonNull
  public static LayoutEmptyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is only one lookup, so the only message the throw below can produce names
    // tv_addCollectionCaid.
    missingId: {
      id = R.id.tv_addCollectionCaid;
      TextView tvAddCollectionCaid = rootView.findViewById(id);
      if (tvAddCollectionCaid == null) {
        break missingId;
      }

      return new LayoutEmptyCollectionBinding((LinearLayout) rootView, tvAddCollectionCaid);
    }
    // Reached only by break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
