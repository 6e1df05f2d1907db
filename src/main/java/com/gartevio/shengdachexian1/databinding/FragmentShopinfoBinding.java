/*
 * Keeps typed references to the two containers, the title bar and the text views of the
 * fragment_shopinfo layout. Inflation goes through the three-argument inflate, which always hands
 * the new root to bind. bind looks up twelve ids in a fixed order and returns a holder only when
 * every one resolves; otherwise it throws with the first unresolved id. The holder's fields are
 * final, so one instance stays tied to the tree it was bound to.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentShopinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers are typed LinearLayout, so a view of another class under that id makes the
   * lookup in bind fail with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final LinearLayout llCardOrAdress;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final TitleBar shopInfoTitle;

  @NonNull
  public final TextView tvAutoCall;

  @NonNull
  public final TextView tvCardOrAdress;

  @NonNull
  public final TextView tvCardOrAdressTip;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUseType;

  @NonNull
  public final TextView tvVerityAccount;

  /**
   * Parameters follow the same order as the lookups in bind; all twelve views plus the root are
   * stored unchanged.
   */
  private FragmentShopinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardOrAdress, @NonNull LinearLayout llShopName,
      @NonNull TitleBar shopInfoTitle, @NonNull TextView tvAutoCall,
      @NonNull TextView tvCardOrAdress, @NonNull TextView tvCardOrAdressTip,
      @NonNull TextView tvCity, @NonNull TextView tvMobilePhone, @NonNull TextView tvName,
      @NonNull TextView tvShopName, @NonNull TextView tvUseType, @NonNull TextView tvVerityAccount) {
    this.rootView = rootView;
    this.llCardOrAdress = llCardOrAdress;
    this.llShopName = llShopName;
    this.shopInfoTitle = shopInfoTitle;
    this.tvAutoCall = tvAutoCall;
    this.tvCardOrAdress = tvCardOrAdress;
    this.tvCardOrAdressTip = tvCardOrAdressTip;
    this.tvCity = tvCity;
    this.tvMobilePhone = tvMobilePhone;
    this.tvName = tvName;
    this.tvShopName = tvShopName;
    this.tvUseType = tvUseType;
    this.tvVerityAccount = tvVerityAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: with no parent, the root carries no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopinfo, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which makes a non-null parent a precondition.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so order decides which id is
      // reported. If both tv_city and tv_name are absent, the message names tv_city because it is
      // checked first.
      id = R.id.ll_cardOrAdress;
      LinearLayout llCardOrAdress = rootView.findViewById(id);
      if (llCardOrAdress == null) {
        break missingId;
      }

      id = R.id.ll_shopName;
      LinearLayout llShopName = rootView.findViewById(id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.shopInfo_title;
      TitleBar shopInfoTitle = rootView.findViewById(id);
      if (shopInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_autoCall;
      TextView tvAutoCall = rootView.findViewById(id);
      if (tvAutoCall == null) {
        break missingId;
      }

      id = R.id.tv_cardOrAdress;
      TextView tvCardOrAdress = rootView.findViewById(id);
      if (tvCardOrAdress == null) {
        break missingId;
      }

      id = R.id.tv_cardOrAdressTip;
      TextView tvCardOrAdressTip = rootView.findViewById(id);
      if (tvCardOrAdressTip == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_mobilePhone;
      TextView tvMobilePhone = rootView.findViewById(id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_useType;
      TextView tvUseType = rootView.findViewById(id);
      if (tvUseType == null) {
        break missingId;
      }

      id = R.id.tv_verityAccount;
      TextView tvVerityAccount = rootView.findViewById(id);
      if (tvVerityAccount == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root itself must be a LinearLayout for
      // the cast to pass.
      return new FragmentShopinfoBinding((LinearLayout) rootView, llCardOrAdress, llShopName,
          shopInfoTitle, tvAutoCall, tvCardOrAdress, tvCardOrAdressTip, tvCity, tvMobilePhone,
          tvName, tvShopName, tvUseType, tvVerityAccount);
    }
    // id still holds the lookup that broke out, so the resource name reported is exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
