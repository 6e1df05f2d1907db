/*
 * Holds typed references to the views of the layout_bei_nation_sign layout, including a MyEditText
 * field. The one-argument inflate delegates to the three-argument one, which always ends in bind;
 * bind can also wrap a view inflated elsewhere. bind looks up six ids in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name. The root must be a
 * LinearLayout and is stored both as rootLayout and as llBeiNationSignInfo.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;

public final class LayoutBeiNationSignBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns it.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final MyEditText edBeiSign;
  @NonNull
  public final LinearLayout llBeiNation;
  /**
   * Never looked up by id: bind passes the cast root here, so this is the same object as
   * rootLayout.
   */
  @NonNull
  public final LinearLayout llBeiNationSignInfo;
  @NonNull
  public final LinearLayout llBeiSign;
  @NonNull
  public final TextView tvBeiNation;
  @NonNull
  public final TextView tvBeiNationHint;
  @NonNull
  public final TextView tvBeiSignHint;

  public LayoutBeiNationSignBinding(LinearLayout rootView, @NonNull MyEditText edBeiSign,
      @NonNull LinearLayout llBeiNation,
      @NonNull LinearLayout llBeiNationSignInfo,@NonNull LinearLayout llBeiSign,
      @NonNull TextView tvBeiNation,@NonNull TextView tvBeiNationHint,
      @NonNull TextView tvBeiSignHint) {
    this.rootLayout = rootView;
    this.edBeiSign = edBeiSign;
    this.llBeiNation = llBeiNation;
    this.llBeiNationSignInfo = llBeiNationSignInfo;
    this.llBeiSign = llBeiSign;
    this.tvBeiNation = tvBeiNation;
    this.tvBeiNationHint = tvBeiNationHint;
    this.tvBeiSignHint = tvBeiSignHint;
  }

  @NonNull
  public static LayoutBeiNationSignBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // A failed lookup breaks out of this block with id naming that lookup, which skips the
            // return.
            missingId: {
                id = R.id.ed_beiSign;
                // The explicit cast throws ClassCastException if the view under this id is not a
                // MyEditText. A null result passes the cast and is caught by the check below.
                MyEditText edBeiSign = (MyEditText) ViewBindings.findChildViewById(rootView, id);
                if (edBeiSign == null) {
                    break missingId;
                }

                // Lookups run in this order, so if both ll_bei_nation and tv_beiSignHint are
                // missing, only ll_bei_nation is reported.
                id = R.id.ll_bei_nation;
                LinearLayout llBeiNation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llBeiNation == null) {
                    break missingId;
                }

                id = R.id.ll_bei_sign;
                LinearLayout llBeiSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llBeiSign == null) {
                    break missingId;
                }

                id = R.id.tv_beiNation;
                TextView tvBeiNation = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBeiNation == null) {
                    break missingId;
                }

                id = R.id.tv_beiNationHint;
                TextView tvBeiNationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBeiNationHint == null) {
                    break missingId;
                }

                id = R.id.tv_beiSignHint;
                TextView tvBeiSignHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBeiSignHint == null) {
                    break missingId;
                }

                // The root appears twice here, in the rootView slot and again in the
                // llBeiNationSignInfo slot. The remaining views follow in lookup order. The root
                // cast throws ClassCastException for a non-LinearLayout root.
                return new LayoutBeiNationSignBinding((LinearLayout) rootView, edBeiSign, llBeiNation,(LinearLayout) rootView,
                        llBeiSign, tvBeiNation, tvBeiNationHint, tvBeiSignHint);
            }
            // Resolves the failing id to its resource name, for example one ending in
            // id/ed_beiSign when the very first lookup fails.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutBeiNationSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeiNationSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_bei_nation_sign, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
