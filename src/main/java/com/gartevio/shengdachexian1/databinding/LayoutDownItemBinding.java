/*
 * Binds layout_down_item: a LinearLayout root with four TextViews, tvGet, tvPolicy, tvPreview and
 * tvTitle. inflate creates the tree and always delegates to bind. bind resolves the four ids in
 * declaration order and builds the binding only when every one is present. Callers hold the
 * binding, fill the text views, and use getRoot as the item's view.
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

public final class LayoutDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor, like the other fields. It refers into the tree this
   * binding was made from, so a binding cannot be reused for a different inflated view.
   */
  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  private LayoutDownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGet,
      @NonNull TextView tvPolicy, @NonNull TextView tvPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGet = tvGet;
    this.tvPolicy = tvPolicy;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_down_item, parent, false);
    // The view is attached before bind runs, so if bind then throws, the view stays in the parent
    // even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share one exit. Leaving it by break is the only
    // way to reach the throw below.
    missingId: {
      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDownItemBinding((LinearLayout) rootView, tvGet, tvPolicy, tvPreview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
