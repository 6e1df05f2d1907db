/*
 * Holds typed references for the activity_simple_detail_player layout: a RelativeLayout root and
 * one ExoVideoView with id player. The root is also exposed a second time as activityDetailPlayer,
 * so only one lookup can fail.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.exoplayer.ExoVideoView;
import com.example.insurance.R;

public final class ActivitySimpleDetailPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityDetailPlayer;

  @NonNull
  public final ExoVideoView player;

  public ActivitySimpleDetailPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDetailPlayer, @NonNull ExoVideoView player) {
    this.rootView = rootView;
    this.activityDetailPlayer = activityDetailPlayer;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_detail_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleDetailPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityDetailPlayer is the root view itself, so it is taken by a cast rather than a
      // lookup. findChildViewById does not return the view it starts from. The cast runs first, so
      // a root of another type fails before player is searched.
      RelativeLayout activityDetailPlayer = (RelativeLayout) rootView;
      id = R.id.player;
      ExoVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // rootView and activityDetailPlayer end up as the same object.
      return new ActivitySimpleDetailPlayerBinding((RelativeLayout) rootView,
          activityDetailPlayer, player);
    }
    // player is the only id set before the break, so this message always names player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
