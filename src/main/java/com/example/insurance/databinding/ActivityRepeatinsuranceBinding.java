/*
 * Binds the activity_repeatinsurance layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind, which looks up each required child by id in a fixed
 * order and hands them all to the constructor. The first id with no matching view stops the
 * lookups, and bind throws a NullPointerException naming that id's resource, so bind returns a
 * binding only when every listed view was found. Callers then reach the views through the public
 * final fields and reach the tree through getRoot; the object keeps no other state.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRepeatinsuranceBinding implements ViewBinding {
  @NonNull
  public final CheckBox cbBinstanceRepeatToubao;

  @NonNull
  public final CheckBox cbBinstanceToubao;

  @NonNull
  public final CheckBox cbCinstanceRepeatToubao;

  @NonNull
  public final CheckBox cbCinstanceToubao;

  @NonNull
  public final CheckBox cbTaxToubao;

  @NonNull
  public final CheckBox ckIsWithBi;

  @NonNull
  public final LinearLayout llBiTimeZ;

  @NonNull
  public final LinearLayout llBibibi;

  @NonNull
  public final LinearLayout llCiTime;

  @NonNull
  public final LinearLayout llCiTimeZ;

  @NonNull
  public final LinearLayout llCicici;

  @NonNull
  public final LinearLayout llSameWithBi;

  @NonNull
  public final RelativeLayout rlBi;

  @NonNull
  public final RelativeLayout rlCi;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleRepeatInssurance;

  /**
   * This is a Button despite its tv prefix. The declared type has to match the view class in the
   * layout, because the generic lookup in bind casts to it, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final Button tvChanel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReBiEndTime;

  @NonNull
  public final TextView tvReBiStartTime;

  @NonNull
  public final TextView tvReCiEndTime;

  @NonNull
  public final TextView tvReCiStartTime;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Also a Button; the same type-matching rule as tvChanel applies.
   */
  @NonNull
  public final Button tvRequote;

  @NonNull
  public final TextView tvShaw;

  @NonNull
  public final TextView tvShouHeZhan;

  /**
   * Unlike the other fields this one is not annotated, yet getRoot promises non-null; bind always
   * passes the view it was given, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  /**
   * Takes the root first, then the children in the same order as the fields. Because many
   * parameters share a type, swapping two arguments still compiles and silently binds the wrong
   * view.
   */
  public ActivityRepeatinsuranceBinding(LinearLayout rootView, CheckBox cbBinstanceRepeatToubao,
      CheckBox cbBinstanceToubao, CheckBox cbCinstanceRepeatToubao, CheckBox cbCinstanceToubao,
      CheckBox cbTaxToubao, CheckBox ckIsWithBi, LinearLayout llBiTimeZ, LinearLayout llBibibi,
      LinearLayout llCiTime, LinearLayout llCiTimeZ, LinearLayout llCicici,
      LinearLayout llSameWithBi, RelativeLayout rlBi, RelativeLayout rlCi, RelativeLayout rlTax,
      ScrollView scrollView, TitleBar titleRepeatInssurance, Button tvChanel, TextView tvDesc,
      TextView tvReBiEndTime, TextView tvReBiStartTime, TextView tvReCiEndTime,
      TextView tvReCiStartTime, TextView tvRepeat, Button tvRequote, TextView tvShaw,
      TextView tvShouHeZhan) {
    this.rootView = rootView;
    this.cbBinstanceRepeatToubao = cbBinstanceRepeatToubao;
    this.cbBinstanceToubao = cbBinstanceToubao;
    this.cbCinstanceRepeatToubao = cbCinstanceRepeatToubao;
    this.cbCinstanceToubao = cbCinstanceToubao;
    this.cbTaxToubao = cbTaxToubao;
    this.ckIsWithBi = ckIsWithBi;
    this.llBiTimeZ = llBiTimeZ;
    this.llBibibi = llBibibi;
    this.llCiTime = llCiTime;
    this.llCiTimeZ = llCiTimeZ;
    this.llCicici = llCicici;
    this.llSameWithBi = llSameWithBi;
    this.rlBi = rlBi;
    this.rlCi = rlCi;
    this.rlTax = rlTax;
    this.scrollView = scrollView;
    this.titleRepeatInssurance = titleRepeatInssurance;
    this.tvChanel = tvChanel;
    this.tvDesc = tvDesc;
    this.tvReBiEndTime = tvReBiEndTime;
    this.tvReBiStartTime = tvReBiStartTime;
    this.tvReCiEndTime = tvReCiEndTime;
    this.tvReCiStartTime = tvReCiStartTime;
    this.tvRepeat = tvRepeat;
    this.tvRequote = tvRequote;
    this.tvShaw = tvShaw;
    this.tvShouHeZhan = tvShouHeZhan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRepeatinsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and
    // nothing is attached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatinsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view. It also makes inflate return the layout's own root rather than the
    // parent, so bind is given that root in both cases while attaching is done just below.
    View root = inflater.inflate(R.layout.activity_repeatinsurance, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepeatinsuranceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope after a
    // break.
    int id;
    // A break leaves this block at the first missing view and skips the return, falling through to
    // the throw. Java keeps labels apart from variable names, so the String missingId below does
    // not clash with this label.
    missingId: {
      // id is assigned before each lookup so that on a break it holds exactly the id that failed.
      id = R.id.cb_binstance_repeatToubao;
      // findChildViewById is generic, so the returned view is cast to CheckBox at this assignment.
      // A view with this id but of another class throws ClassCastException rather than taking the
      // break.
      CheckBox cbBinstanceRepeatToubao = ViewBindings.findChildViewById(rootView, id);
      if (cbBinstanceRepeatToubao == null) {
        break missingId;
      }

      id = R.id.cb_Binstance_toubao;
      CheckBox cbBinstanceToubao = ViewBindings.findChildViewById(rootView, id);
      if (cbBinstanceToubao == null) {
        break missingId;
      }

      id = R.id.cb_cinstance_repeatToubao;
      CheckBox cbCinstanceRepeatToubao = ViewBindings.findChildViewById(rootView, id);
      if (cbCinstanceRepeatToubao == null) {
        break missingId;
      }

      id = R.id.cb_Cinstance_toubao;
      CheckBox cbCinstanceToubao = ViewBindings.findChildViewById(rootView, id);
      if (cbCinstanceToubao == null) {
        break missingId;
      }

      id = R.id.cb_tax_toubao;
      CheckBox cbTaxToubao = ViewBindings.findChildViewById(rootView, id);
      if (cbTaxToubao == null) {
        break missingId;
      }

      id = R.id.ck_isWithBi;
      CheckBox ckIsWithBi = ViewBindings.findChildViewById(rootView, id);
      if (ckIsWithBi == null) {
        break missingId;
      }

      id = R.id.ll_biTime_z;
      LinearLayout llBiTimeZ = ViewBindings.findChildViewById(rootView, id);
      if (llBiTimeZ == null) {
        break missingId;
      }

      id = R.id.ll_bibibi;
      LinearLayout llBibibi = ViewBindings.findChildViewById(rootView, id);
      if (llBibibi == null) {
        break missingId;
      }

      id = R.id.ll_ciTime;
      LinearLayout llCiTime = ViewBindings.findChildViewById(rootView, id);
      if (llCiTime == null) {
        break missingId;
      }

      id = R.id.ll_ciTime_z;
      LinearLayout llCiTimeZ = ViewBindings.findChildViewById(rootView, id);
      if (llCiTimeZ == null) {
        break missingId;
      }

      id = R.id.ll_cicici;
      LinearLayout llCicici = ViewBindings.findChildViewById(rootView, id);
      if (llCicici == null) {
        break missingId;
      }

      id = R.id.ll_sameWithBi;
      LinearLayout llSameWithBi = ViewBindings.findChildViewById(rootView, id);
      if (llSameWithBi == null) {
        break missingId;
      }

      id = R.id.rl_bi;
      RelativeLayout rlBi = ViewBindings.findChildViewById(rootView, id);
      if (rlBi == null) {
        break missingId;
      }

      id = R.id.rl_ci;
      RelativeLayout rlCi = ViewBindings.findChildViewById(rootView, id);
      if (rlCi == null) {
        break missingId;
      }

      id = R.id.rl_tax;
      RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_repeatInssurance;
      TitleBar titleRepeatInssurance = ViewBindings.findChildViewById(rootView, id);
      if (titleRepeatInssurance == null) {
        break missingId;
      }

      id = R.id.tv_chanel;
      Button tvChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reBiEndTime;
      TextView tvReBiEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReBiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reBiStartTime;
      TextView tvReBiStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReBiStartTime == null) {
        break missingId;
      }

      id = R.id.tv_reCiEndTime;
      TextView tvReCiEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReCiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reCiStartTime;
      TextView tvReCiStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReCiStartTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_requote;
      Button tvRequote = ViewBindings.findChildViewById(rootView, id);
      if (tvRequote == null) {
        break missingId;
      }

      id = R.id.tv_shaw;
      TextView tvShaw = ViewBindings.findChildViewById(rootView, id);
      if (tvShaw == null) {
        break missingId;
      }

      id = R.id.tv_shouHeZhan;
      TextView tvShouHeZhan = ViewBindings.findChildViewById(rootView, id);
      if (tvShouHeZhan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout, so binding a
      // view whose root is another class throws ClassCastException.
      return new ActivityRepeatinsuranceBinding((LinearLayout) rootView, cbBinstanceRepeatToubao,
          cbBinstanceToubao, cbCinstanceRepeatToubao, cbCinstanceToubao, cbTaxToubao, ckIsWithBi,
          llBiTimeZ, llBibibi, llCiTime, llCiTimeZ, llCicici, llSameWithBi, rlBi, rlCi, rlTax,
          scrollView, titleRepeatInssurance, tvChanel, tvDesc, tvReBiEndTime, tvReBiStartTime,
          tvReCiEndTime, tvReCiStartTime, tvRepeat, tvRequote, tvShaw, tvShouHeZhan);
    }
    // Example: if tv_desc is missing while all earlier ids are found, id holds R.id.tv_desc here,
    // and getResourceName yields its full name, of the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers learn that the layout lacks a required view from this exception carrying the
    // resource name, never from a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
