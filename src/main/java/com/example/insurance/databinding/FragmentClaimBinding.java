/*
 * Binds the fragment_claim layout. inflate expands it, and bind locates a TitleBar, a DiyListView
 * and a ScrollView below the LinearLayout root and returns them in a holder with final fields. A
 * missing view stops binding with a NullPointerException naming it, so a layout edit that drops or
 * renames one of these ids fails at the first bind rather than later.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentClaimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar claimTitle;

  @NonNull
  public final DiyListView listView;

  @NonNull
  public final ScrollView svMain;

  public FragmentClaimBinding(@NonNull LinearLayout rootView, @NonNull TitleBar claimTitle,
      @NonNull DiyListView listView, @NonNull ScrollView svMain) {
    this.rootView = rootView;
    this.claimTitle = claimTitle;
    this.listView = listView;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the inflater's attach flag is false lets the root take layout params
    // from parent without being added twice.
    View root = inflater.inflate(R.layout.fragment_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first one that returns null exits the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.claim_title;
      TitleBar claimTitle = ViewBindings.findChildViewById(rootView, id);
      if (claimTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      DiyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      return new FragmentClaimBinding((LinearLayout) rootView, claimTitle, listView, svMain);
    }
    // Converts the numeric id into its resource name, such as a name ending in id/list_view, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
