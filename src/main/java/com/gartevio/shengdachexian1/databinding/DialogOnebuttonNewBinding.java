/*
 * Binds the dialog_onebutton_new layout, whose LinearLayout root holds an OK button and a TextView
 * named content. inflate builds the tree and passes its root to bind; bind checks both children
 * and either returns a binding holding them or throws, naming the first one it could not find.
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

public final class DialogOnebuttonNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView content;

  private DialogOnebuttonNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnebuttonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets an unattached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnebuttonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets one code path handle both the attached
    // and the detached case.
    View root = inflater.inflate(R.layout.dialog_onebutton_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnebuttonNewBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups happen here: btn_ok first, then content; a missing btn_ok is reported even
    // if content is also absent.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only works when the layout's top element
      // is that type.
      return new DialogOnebuttonNewBinding((LinearLayout) rootView, btnOk, content);
    }
    // Reached only by a break out of the block, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
