/*
 * Gives typed access to the seventeen views of the activity_registertwo layout: four EditText
 * fields, five LinearLayout views, a TitleBar, a Button and six TextViews. The inflate overloads
 * build the layout and hand its root to bind, which can also wrap an existing tree. bind checks
 * the views one by one in declaration order and calls the private constructor only when all are
 * present, so every field of a returned binding is non-null. Any absent view stops the search at
 * that point and throws.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRegistertwoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts to LinearLayout before storing it, so a root
   * of any other type never gets here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edCardNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edShopName;

  /**
   * The five LinearLayout fields are bound the same way as the inputs, so a layout lacking any of
   * them fails bind even if no code reads that field.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final LinearLayout llYaoqiangma;

  @NonNull
  public final TitleBar titleWs;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInformationOld;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvUserType;

  /**
   * Only bind calls this, after all seventeen lookups have passed; the parameter order must match
   * the argument order in bind's return statement.
   */
  private ActivityRegistertwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edAddress, @NonNull EditText edCardNo, @NonNull EditText edName,
      @NonNull EditText edShopName, @NonNull LinearLayout llAddress, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llName, @NonNull LinearLayout llShopName,
      @NonNull LinearLayout llYaoqiangma, @NonNull TitleBar titleWs, @NonNull TextView tvCity,
      @NonNull TextView tvDesc, @NonNull TextView tvInformationOld, @NonNull TextView tvLine,
      @NonNull TextView tvReceiveCode, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edAddress = edAddress;
    this.edCardNo = edCardNo;
    this.edName = edName;
    this.edShopName = edShopName;
    this.llAddress = llAddress;
    this.llCard = llCard;
    this.llName = llName;
    this.llShopName = llShopName;
    this.llYaoqiangma = llYaoqiangma;
    this.titleWs = titleWs;
    this.tvCity = tvCity;
    this.tvDesc = tvDesc;
    this.tvInformationOld = tvInformationOld;
    this.tvLine = tvLine;
    this.tvReceiveCode = tvReceiveCode;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistertwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistertwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; inflating with false and then calling addView means the
    // root is attached exactly once, and only when asked.
    View root = inflater.inflate(R.layout.activity_registertwo, parent, false);
    // parent must be non-null here, since the @Nullable annotation only holds when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistertwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each failed lookup jumps to the end of this block, so later lookups never run once one view
    // is missing.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_address;
      EditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare ed_CardNo with the capital C
      // for this lookup to succeed.
      id = R.id.ed_CardNo;
      EditText edCardNo = rootView.findViewById(id);
      if (edCardNo == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_shopName;
      EditText edShopName = rootView.findViewById(id);
      if (edShopName == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_shopName;
      LinearLayout llShopName = rootView.findViewById(id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.ll_yaoqiangma;
      LinearLayout llYaoqiangma = rootView.findViewById(id);
      if (llYaoqiangma == null) {
        break missingId;
      }

      id = R.id.title_ws;
      TitleBar titleWs = rootView.findViewById(id);
      if (titleWs == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_information_old;
      TextView tvInformationOld = rootView.findViewById(id);
      if (tvInformationOld == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_receiveCode;
      TextView tvReceiveCode = rootView.findViewById(id);
      if (tvReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_userType;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // Runs only after seventeen non-null results; the cast is the last check and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRegistertwoBinding((LinearLayout) rootView, btnConfirm, edAddress, edCardNo,
          edName, edShopName, llAddress, llCard, llName, llShopName, llYaoqiangma, titleWs, tvCity,
          tvDesc, tvInformationOld, tvLine, tvReceiveCode, tvUserType);
    }
    // id is the first id not found, e.g. "com.gartevio.shengdachexian1:id/ed_CardNo" if that
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload get this same exception, as inflate finishes by calling
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
