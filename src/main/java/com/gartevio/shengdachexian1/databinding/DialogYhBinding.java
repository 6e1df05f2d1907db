/*
 * Holds typed references to the views of the dialog_yh layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated view to bind directly. bind looks up all
 * twenty child views by id and builds an instance only when every one is found. Because the fields
 * are final and set once in the private constructor, each public field stays non-null and fixed
 * for the life of the binding. The root must be a RelativeLayout, since bind casts it to that
 * type.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogYhBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is kept private and exposed only through getRoot,
   * typed as RelativeLayout so callers get the concrete class without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The twenty public views follow in the same order that bind looks them up and that the
   * constructor takes them. Each is final, so it keeps pointing at the view found during bind.
   */
  @NonNull
  public final Button btnTanchong;

  @NonNull
  public final CheckBox cbHanshui;

  @NonNull
  public final EditText etBi;

  @NonNull
  public final EditText etCi;

  @NonNull
  public final EditText etShuodian;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBi;

  @NonNull
  public final LinearLayout llCi;

  @NonNull
  public final LinearLayout llHanshui;

  @NonNull
  public final LinearLayout llHeji;

  @NonNull
  public final LinearLayout llNoHanshui;

  @NonNull
  public final TextView tvBiPremium;

  @NonNull
  public final TextView tvCiPremium;

  @NonNull
  public final TextView tvGather;

  @NonNull
  public final TextView tvNumShuiqian;

  @NonNull
  public final TextView tvShuihou;

  @NonNull
  public final TextView tvYbiPremium;

  @NonNull
  public final TextView tvYciPremium;

  @NonNull
  public final TextView tvYhPrice;

  @NonNull
  public final TextView tvYhPriceShuiHou;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before it is stored here.
   */
  private DialogYhBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTanchong,
      @NonNull CheckBox cbHanshui, @NonNull EditText etBi, @NonNull EditText etCi,
      @NonNull EditText etShuodian, @NonNull ImageView ivClose, @NonNull LinearLayout llBi,
      @NonNull LinearLayout llCi, @NonNull LinearLayout llHanshui, @NonNull LinearLayout llHeji,
      @NonNull LinearLayout llNoHanshui, @NonNull TextView tvBiPremium,
      @NonNull TextView tvCiPremium, @NonNull TextView tvGather, @NonNull TextView tvNumShuiqian,
      @NonNull TextView tvShuihou, @NonNull TextView tvYbiPremium, @NonNull TextView tvYciPremium,
      @NonNull TextView tvYhPrice, @NonNull TextView tvYhPriceShuiHou) {
    this.rootView = rootView;
    this.btnTanchong = btnTanchong;
    this.cbHanshui = cbHanshui;
    this.etBi = etBi;
    this.etCi = etCi;
    this.etShuodian = etShuodian;
    this.ivClose = ivClose;
    this.llBi = llBi;
    this.llCi = llCi;
    this.llHanshui = llHanshui;
    this.llHeji = llHeji;
    this.llNoHanshui = llNoHanshui;
    this.tvBiPremium = tvBiPremium;
    this.tvCiPremium = tvCiPremium;
    this.tvGather = tvGather;
    this.tvNumShuiqian = tvNumShuiqian;
    this.tvShuihou = tvShuihou;
    this.tvYbiPremium = tvYbiPremium;
    this.tvYciPremium = tvYciPremium;
    this.tvYhPrice = tvYhPrice;
    this.tvYhPriceShuiHou = tvYhPriceShuiHou;
  }

  /**
   * Returns the same root view that bind received. The covariant return type means callers get a
   * RelativeLayout rather than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root into
   * a window or container itself.
   */
  @NonNull
  public static DialogYhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // root from the parent, yet still returns the layout's own root, which bind needs. Attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.dialog_yh, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids, including a root inflated elsewhere.
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static DialogYhBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup. When a lookup returns null and the block is left, id
      // still names the view that was missing.
      id = R.id.btn_tanchong;
      Button btnTanchong = rootView.findViewById(id);
      if (btnTanchong == null) {
        break missingId;
      }

      id = R.id.cb_hanshui;
      CheckBox cbHanshui = rootView.findViewById(id);
      if (cbHanshui == null) {
        break missingId;
      }

      id = R.id.et_bi;
      EditText etBi = rootView.findViewById(id);
      if (etBi == null) {
        break missingId;
      }

      id = R.id.et_ci;
      EditText etCi = rootView.findViewById(id);
      if (etCi == null) {
        break missingId;
      }

      id = R.id.et_shuodian;
      EditText etShuodian = rootView.findViewById(id);
      if (etShuodian == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bi;
      LinearLayout llBi = rootView.findViewById(id);
      if (llBi == null) {
        break missingId;
      }

      id = R.id.ll_ci;
      LinearLayout llCi = rootView.findViewById(id);
      if (llCi == null) {
        break missingId;
      }

      id = R.id.ll_hanshui;
      LinearLayout llHanshui = rootView.findViewById(id);
      if (llHanshui == null) {
        break missingId;
      }

      id = R.id.ll_heji;
      LinearLayout llHeji = rootView.findViewById(id);
      if (llHeji == null) {
        break missingId;
      }

      id = R.id.ll_noHanshui;
      LinearLayout llNoHanshui = rootView.findViewById(id);
      if (llNoHanshui == null) {
        break missingId;
      }

      id = R.id.tv_biPremium;
      TextView tvBiPremium = rootView.findViewById(id);
      if (tvBiPremium == null) {
        break missingId;
      }

      id = R.id.tv_ciPremium;
      TextView tvCiPremium = rootView.findViewById(id);
      if (tvCiPremium == null) {
        break missingId;
      }

      id = R.id.tv_gather;
      TextView tvGather = rootView.findViewById(id);
      if (tvGather == null) {
        break missingId;
      }

      id = R.id.tv_numShuiqian;
      TextView tvNumShuiqian = rootView.findViewById(id);
      if (tvNumShuiqian == null) {
        break missingId;
      }

      id = R.id.tv_shuihou;
      TextView tvShuihou = rootView.findViewById(id);
      if (tvShuihou == null) {
        break missingId;
      }

      id = R.id.tv_YbiPremium;
      TextView tvYbiPremium = rootView.findViewById(id);
      if (tvYbiPremium == null) {
        break missingId;
      }

      id = R.id.tv_YciPremium;
      TextView tvYciPremium = rootView.findViewById(id);
      if (tvYciPremium == null) {
        break missingId;
      }

      id = R.id.tv_yhPrice;
      TextView tvYhPrice = rootView.findViewById(id);
      if (tvYhPrice == null) {
        break missingId;
      }

      id = R.id.tv_yhPriceShuiHou;
      TextView tvYhPriceShuiHou = rootView.findViewById(id);
      if (tvYhPriceShuiHou == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new DialogYhBinding((RelativeLayout) rootView, btnTanchong, cbHanshui, etBi, etCi,
          etShuodian, ivClose, llBi, llCi, llHanshui, llHeji, llNoHanshui, tvBiPremium,
          tvCiPremium, tvGather, tvNumShuiqian, tvShuihou, tvYbiPremium, tvYciPremium, tvYhPrice,
          tvYhPriceShuiHou);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // et_bi gives a name ending in id/et_bi, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
