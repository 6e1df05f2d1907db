/*
 * Binds the dialog_listselect_two layout: a single list under a RelativeLayout root. inflate
 * delegates to bind, which either returns the holder or throws if lv_select is absent.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogListselectTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvSelect;

  private DialogListselectTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvSelect) {
    this.rootView = rootView;
    this.lvSelect = lvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListselectTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListselectTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_listselect_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListselectTwoBinding bind(@NonNull View rootView) {
    int id;
    // With only lv_select to find, any break means that list was not found under the root.
    missingId: {
      id = R.id.lv_select;
      ListView lvSelect = (ListView) rootView.findViewById(id);
      if (lvSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a LinearLayout root would make this cast throw even
      // with the list present.
      return new DialogListselectTwoBinding((RelativeLayout) rootView, lvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
