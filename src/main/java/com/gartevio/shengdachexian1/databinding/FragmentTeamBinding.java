/*
 * Keeps typed references to the fragment_team layout's views, including a nested binding for an
 * included section. inflate builds the tree and passes it to bind, which resolves the ids in
 * order. For ll_teamCommon it finds the included root and hands it to LayoutYjcommonBinding.bind,
 * storing the resulting binding instead of the raw view.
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
import com.gartevio.shengdachexian1.view.DiyListView;

public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvitation;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTeam;

  /**
   * A binding rather than a view, so code using the included section goes through that binding
   * instead of a View.
   */
  @NonNull
  public final LayoutYjcommonBinding llTeamCommon;

  @NonNull
  public final DiyListView lvTeam;

  @NonNull
  public final TextView tvShareTeam;

  @NonNull
  public final TextView tvTotal;

  private FragmentTeamBinding(@NonNull LinearLayout rootView, @NonNull Button btnInvitation,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTeam,
      @NonNull LayoutYjcommonBinding llTeamCommon, @NonNull DiyListView lvTeam,
      @NonNull TextView tvShareTeam, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnInvitation = btnInvitation;
    this.llEmpty = llEmpty;
    this.llTeam = llTeam;
    this.llTeamCommon = llTeamCommon;
    this.lvTeam = lvTeam;
    this.tvShareTeam = tvShareTeam;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_invitation;
      Button btnInvitation = rootView.findViewById(id);
      if (btnInvitation == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = rootView.findViewById(id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_teamCommon;
      // Fetched as a plain View because only its existence is checked here; its type and children
      // are left to LayoutYjcommonBinding.bind.
      View llTeamCommon = rootView.findViewById(id);
      if (llTeamCommon == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind completes while lv_team,
      // tv_shareTeam and tv_total are still unchecked.
      LayoutYjcommonBinding binding_llTeamCommon = LayoutYjcommonBinding.bind(llTeamCommon);

      id = R.id.lv_team;
      DiyListView lvTeam = rootView.findViewById(id);
      if (lvTeam == null) {
        break missingId;
      }

      id = R.id.tv_shareTeam;
      TextView tvShareTeam = rootView.findViewById(id);
      if (tvShareTeam == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Receives the nested binding in the llTeamCommon slot; the root must be a LinearLayout for
      // the cast to pass.
      return new FragmentTeamBinding((LinearLayout) rootView, btnInvitation, llEmpty, llTeam,
          binding_llTeamCommon, lvTeam, tvShareTeam, tvTotal);
    }
    // id names the first lookup that came back null; for example, it is ll_team when that view
    // alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
