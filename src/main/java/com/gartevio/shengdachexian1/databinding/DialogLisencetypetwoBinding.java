/*
 * Binds the dialog_lisencetypetwo layout: a list and a retract row under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind fills both fields or throws, naming the
 * missing id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogLisencetypetwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRetract;

  @NonNull
  public final ListView lvShow;

  private DialogLisencetypetwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRetract, @NonNull ListView lvShow) {
    this.rootView = rootView;
    this.llRetract = llRetract;
    this.lvShow = lvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLisencetypetwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLisencetypetwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lisencetypetwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLisencetypetwoBinding bind(@NonNull View rootView) {
    int id;
    // ll_retract is checked before lv_show. If both are absent, the exception names ll_retract.
    missingId: {
      id = R.id.ll_retract;
      LinearLayout llRetract = (LinearLayout) rootView.findViewById(id);
      if (llRetract == null) {
        break missingId;
      }

      id = R.id.lv_show;
      ListView lvShow = (ListView) rootView.findViewById(id);
      if (lvShow == null) {
        break missingId;
      }

      return new DialogLisencetypetwoBinding((LinearLayout) rootView, llRetract, lvShow);
    }
    // getResourceName resolves the id through the root's resources, giving a readable name instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
