/*
 * Maps the fragment_claim layout onto typed fields: a TitleBar, a DiyListView and a ScrollView
 * inside a LinearLayout root. Creation always goes through bind, which checks the three ids in
 * turn and throws NullPointerException naming the first missing one.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentClaimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar claimTitle;

  @NonNull
  public final DiyListView listView;

  @NonNull
  public final ScrollView svMain;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentClaimBinding(@NonNull LinearLayout rootView, @NonNull TitleBar claimTitle,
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
    // The root is created without attaching, so bind receives the layout's own root rather than
    // parent. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If claim_title is missing, the block is left here with id still equal to R.id.claim_title,
      // and the later lookups never run.
      id = R.id.claim_title;
      TitleBar claimTitle = rootView.findViewById(id);
      if (claimTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      DiyListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // All three views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentClaimBinding((LinearLayout) rootView, claimTitle, listView, svMain);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
