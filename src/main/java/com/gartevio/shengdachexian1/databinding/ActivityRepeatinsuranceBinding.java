/*
 * Holds direct references to the root LinearLayout and 26 child views of the
 * activity_repeatinsurance layout, so callers need no lookups of their own. Both inflate overloads
 * end in the three-argument one, which builds the view tree and hands it to bind. bind resolves
 * every id in turn and is the only caller of the private constructor. A binding is either complete
 * or not made at all: if any id is absent, bind throws instead of returning one with empty fields.
 * Code that already holds a tree with these ids can call bind on it directly.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding; it holds views only and keeps no other state.
 */
public final class ActivityRepeatinsuranceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from cb_binstance_repeatToubao, while cbBinstanceToubao comes from cb_Binstance_toubao;
   * the field names drop the case difference, so when editing the XML it is the layout id, not the
   * field name, that must match.
   */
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

  /**
   * The ck prefix comes from its id ck_isWithBi; it is still typed as CheckBox, so if the view at
   * that id is not one, the assignment in bind fails with ClassCastException.
   */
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
  public final LinearLayout llShaw;

  @NonNull
  public final RelativeLayout rlBi;

  @NonNull
  public final RelativeLayout rlCi;

  @NonNull
  public final RelativeLayout rlTax;

  /**
   * Typed as the app's own TitleBar, so the view at title_repeatInssurance must be that class or a
   * subclass of it.
   */
  @NonNull
  public final TitleBar titleRepeatInssurance;

  @NonNull
  public final TextView tvChanel;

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

  @NonNull
  public final TextView tvRequote;

  @NonNull
  public final TextView tvShouHeZhan;

  /**
   * Private, so bind is the only caller, and every argument has been found in the tree before it
   * arrives; many parameters share a type, so a swapped order in the call from bind would still
   * compile but wire the wrong views.
   */
  private ActivityRepeatinsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBinstanceRepeatToubao, @NonNull CheckBox cbBinstanceToubao,
      @NonNull CheckBox cbCinstanceRepeatToubao, @NonNull CheckBox cbCinstanceToubao,
      @NonNull CheckBox cbTaxToubao, @NonNull CheckBox ckIsWithBi,
      @NonNull LinearLayout llBiTimeZ, @NonNull LinearLayout llBibibi,
      @NonNull LinearLayout llCiTime, @NonNull LinearLayout llCiTimeZ,
      @NonNull LinearLayout llCicici, @NonNull LinearLayout llSameWithBi,
      @NonNull LinearLayout llShaw, @NonNull RelativeLayout rlBi, @NonNull RelativeLayout rlCi,
      @NonNull RelativeLayout rlTax, @NonNull TitleBar titleRepeatInssurance,
      @NonNull TextView tvChanel, @NonNull TextView tvDesc, @NonNull TextView tvReBiEndTime,
      @NonNull TextView tvReBiStartTime, @NonNull TextView tvReCiEndTime,
      @NonNull TextView tvReCiStartTime, @NonNull TextView tvRepeat, @NonNull TextView tvRequote,
      @NonNull TextView tvShouHeZhan) {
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
    this.llShaw = llShaw;
    this.rlBi = rlBi;
    this.rlCi = rlCi;
    this.rlTax = rlTax;
    this.titleRepeatInssurance = titleRepeatInssurance;
    this.tvChanel = tvChanel;
    this.tvDesc = tvDesc;
    this.tvReBiEndTime = tvReBiEndTime;
    this.tvReBiStartTime = tvReBiStartTime;
    this.tvReCiEndTime = tvReCiEndTime;
    this.tvReCiStartTime = tvReCiStartTime;
    this.tvRepeat = tvRepeat;
    this.tvRequote = tvRequote;
    this.tvShouHeZhan = tvShouHeZhan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; no new lookup is done.
    return rootView;
  }

  @NonNull
  public static ActivityRepeatinsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without a parent's layout params and is
    // not attached; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivityRepeatinsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.activity_repeatinsurance, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not only one from inflate; the root itself must be a
   * LinearLayout for the cast in the final return.
   */
  @NonNull
  public static ActivityRepeatinsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found, and later views are never searched. Example: if the first four are found and
    // cb_tax_toubao is not, the block exits with id = R.id.cb_tax_toubao, and the message names
    // only that id even if later ones are missing too.
    missingId: {
      id = R.id.cb_binstance_repeatToubao;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id in the tree binds whichever view the search reaches first.
      CheckBox cbBinstanceRepeatToubao = rootView.findViewById(id);
      if (cbBinstanceRepeatToubao == null) {
        break missingId;
      }

      id = R.id.cb_Binstance_toubao;
      CheckBox cbBinstanceToubao = rootView.findViewById(id);
      if (cbBinstanceToubao == null) {
        break missingId;
      }

      id = R.id.cb_cinstance_repeatToubao;
      CheckBox cbCinstanceRepeatToubao = rootView.findViewById(id);
      if (cbCinstanceRepeatToubao == null) {
        break missingId;
      }

      id = R.id.cb_Cinstance_toubao;
      CheckBox cbCinstanceToubao = rootView.findViewById(id);
      if (cbCinstanceToubao == null) {
        break missingId;
      }

      id = R.id.cb_tax_toubao;
      CheckBox cbTaxToubao = rootView.findViewById(id);
      if (cbTaxToubao == null) {
        break missingId;
      }

      id = R.id.ck_isWithBi;
      CheckBox ckIsWithBi = rootView.findViewById(id);
      if (ckIsWithBi == null) {
        break missingId;
      }

      id = R.id.ll_biTime_z;
      LinearLayout llBiTimeZ = rootView.findViewById(id);
      if (llBiTimeZ == null) {
        break missingId;
      }

      id = R.id.ll_bibibi;
      LinearLayout llBibibi = rootView.findViewById(id);
      if (llBibibi == null) {
        break missingId;
      }

      id = R.id.ll_ciTime;
      LinearLayout llCiTime = rootView.findViewById(id);
      if (llCiTime == null) {
        break missingId;
      }

      id = R.id.ll_ciTime_z;
      LinearLayout llCiTimeZ = rootView.findViewById(id);
      if (llCiTimeZ == null) {
        break missingId;
      }

      id = R.id.ll_cicici;
      LinearLayout llCicici = rootView.findViewById(id);
      if (llCicici == null) {
        break missingId;
      }

      id = R.id.ll_sameWithBi;
      LinearLayout llSameWithBi = rootView.findViewById(id);
      if (llSameWithBi == null) {
        break missingId;
      }

      id = R.id.ll_shaw;
      LinearLayout llShaw = rootView.findViewById(id);
      if (llShaw == null) {
        break missingId;
      }

      id = R.id.rl_bi;
      RelativeLayout rlBi = rootView.findViewById(id);
      if (rlBi == null) {
        break missingId;
      }

      id = R.id.rl_ci;
      RelativeLayout rlCi = rootView.findViewById(id);
      if (rlCi == null) {
        break missingId;
      }

      id = R.id.rl_tax;
      RelativeLayout rlTax = rootView.findViewById(id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.title_repeatInssurance;
      TitleBar titleRepeatInssurance = rootView.findViewById(id);
      if (titleRepeatInssurance == null) {
        break missingId;
      }

      id = R.id.tv_chanel;
      TextView tvChanel = rootView.findViewById(id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reBiEndTime;
      TextView tvReBiEndTime = rootView.findViewById(id);
      if (tvReBiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reBiStartTime;
      TextView tvReBiStartTime = rootView.findViewById(id);
      if (tvReBiStartTime == null) {
        break missingId;
      }

      id = R.id.tv_reCiEndTime;
      TextView tvReCiEndTime = rootView.findViewById(id);
      if (tvReCiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reCiStartTime;
      TextView tvReCiStartTime = rootView.findViewById(id);
      if (tvReCiStartTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_requote;
      TextView tvRequote = rootView.findViewById(id);
      if (tvRequote == null) {
        break missingId;
      }

      id = R.id.tv_shouHeZhan;
      TextView tvShouHeZhan = rootView.findViewById(id);
      if (tvShouHeZhan == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout, after every lookup has already run.
      return new ActivityRepeatinsuranceBinding((LinearLayout) rootView, cbBinstanceRepeatToubao,
          cbBinstanceToubao, cbCinstanceRepeatToubao, cbCinstanceToubao, cbTaxToubao, ckIsWithBi,
          llBiTimeZ, llBibibi, llCiTime, llCiTimeZ, llCicici, llSameWithBi, llShaw, rlBi, rlCi,
          rlTax, titleRepeatInssurance, tvChanel, tvDesc, tvReBiEndTime, tvReBiStartTime,
          tvReCiEndTime, tvReCiStartTime, tvRepeat, tvRequote, tvShouHeZhan);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like Missing required view with ID: <package>:id/cb_tax_toubao rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here marks a layout that lacks a required view; a binding that was
    // returned never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
