/*
 * Binds the fragment_invitation layout to two Buttons and a TitleBar beneath its FrameLayout root.
 * inflate expands the layout, and bind resolves the three ids in order, returning a holder with
 * final fields or throwing if one is absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentInvitationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final Button btnYj;

  @NonNull
  public final TitleBar invationTitle;

  public FragmentInvitationBinding(@NonNull FrameLayout rootView, @NonNull Button btnInvite,
      @NonNull Button btnYj, @NonNull TitleBar invationTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnYj = btnYj;
    this.invationTitle = invationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but not attached, so the root gets layout params sized for parent.
    // attachToParent true with a null parent is not allowed, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null among btn_invite, btn_yj and invation_title breaks out with id still pointing
    // at it.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_yj;
      Button btnYj = ViewBindings.findChildViewById(rootView, id);
      if (btnYj == null) {
        break missingId;
      }

      id = R.id.invation_title;
      TitleBar invationTitle = ViewBindings.findChildViewById(rootView, id);
      if (invationTitle == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout, or the cast throws.
      return new FragmentInvitationBinding((FrameLayout) rootView, btnInvite, btnYj, invationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
