/*
 * Holds typed references to the views of the activity_collection_special layout that carry ids, so
 * screen code reads fields instead of calling findViewById itself. The static inflate methods
 * build the view tree from that layout and hand its root to bind. bind looks up thirty-five views
 * by id in a fixed order. It either passes them all to the private constructor or throws on the
 * first one it cannot find. Every field is final and set once in the constructor, and getRoot
 * returns the LinearLayout that the tree hangs from.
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
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCollectionSpecialBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot, typed as the
   * LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null in any instance, because bind builds an instance only
   * after every one of these lookups has returned a view.
   */
  @NonNull
  public final Button btnSubmitAndCheck;

  /**
   * The name, address and sign inputs are MyEditText, while the card-id and check-code inputs are
   * plain EditText. The local types in bind must match these field types, since the findViewById
   * result is cast to the variable's class.
   */
  @NonNull
  public final MyEditText edBeibaorenAddress;

  @NonNull
  public final EditText edBeibaorenCardId;

  @NonNull
  public final MyEditText edBeibaorenName;

  @NonNull
  public final MyEditText edBeibaorenSign;

  @NonNull
  public final EditText edCheckCode;

  @NonNull
  public final MyEditText edToubaorenAddress;

  @NonNull
  public final EditText edToubaorenCardId;

  @NonNull
  public final MyEditText edToubaorenName;

  @NonNull
  public final MyEditText edToubaorenSign;

  /**
   * The eight LinearLayout containers are bound like the inputs, so code can show, hide or fill
   * these groups as whole units through the fields.
   */
  @NonNull
  public final LinearLayout llBeibaorenInput;

  @NonNull
  public final LinearLayout llGerenBeibaoren;

  @NonNull
  public final LinearLayout llGerenToubaoren;

  @NonNull
  public final LinearLayout llInfoBeibaoren;

  @NonNull
  public final LinearLayout llInfoToubaoren;

  @NonNull
  public final LinearLayout llPersonInfoBei;

  @NonNull
  public final LinearLayout llPersonInfoTou;

  @NonNull
  public final LinearLayout llToubaorenInput;

  /**
   * The only TitleBar in the binding; it is looked up between the containers and the TextViews,
   * and that order decides which id is reported when several views are missing.
   */
  @NonNull
  public final TitleBar titleCustomerInfo;

  /**
   * The sixteen TextViews hold tips, country, date and validity texts and the check-code controls;
   * each follows the same non-null rule as the other fields.
   */
  @NonNull
  public final TextView tvBeibaorenAddressTip;

  @NonNull
  public final TextView tvBeibaorenCertificateValidity;

  @NonNull
  public final TextView tvBeibaorenCountry;

  @NonNull
  public final TextView tvBeibaorenDateIssue;

  @NonNull
  public final TextView tvBeibaorenNameTip;

  @NonNull
  public final TextView tvBeibaoreninput;

  @NonNull
  public final TextView tvCheckPhone;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvShowbeibaorenType;

  @NonNull
  public final TextView tvShowtoubaorenType;

  @NonNull
  public final TextView tvToubaorenAddressTip;

  @NonNull
  public final TextView tvToubaorenCertificateValidity;

  @NonNull
  public final TextView tvToubaorenCountry;

  @NonNull
  public final TextView tvToubaorenDateIssue;

  @NonNull
  public final TextView tvToubaorenNameTip;

  @NonNull
  public final TextView tvToubaoreninput;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order here must stay in step with the argument list of the call at the end of bind,
   * or same-typed views would land in the wrong fields without any error.
   */
  private ActivityCollectionSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitAndCheck, @NonNull MyEditText edBeibaorenAddress,
      @NonNull EditText edBeibaorenCardId, @NonNull MyEditText edBeibaorenName,
      @NonNull MyEditText edBeibaorenSign, @NonNull EditText edCheckCode,
      @NonNull MyEditText edToubaorenAddress, @NonNull EditText edToubaorenCardId,
      @NonNull MyEditText edToubaorenName, @NonNull MyEditText edToubaorenSign,
      @NonNull LinearLayout llBeibaorenInput, @NonNull LinearLayout llGerenBeibaoren,
      @NonNull LinearLayout llGerenToubaoren, @NonNull LinearLayout llInfoBeibaoren,
      @NonNull LinearLayout llInfoToubaoren, @NonNull LinearLayout llPersonInfoBei,
      @NonNull LinearLayout llPersonInfoTou, @NonNull LinearLayout llToubaorenInput,
      @NonNull TitleBar titleCustomerInfo, @NonNull TextView tvBeibaorenAddressTip,
      @NonNull TextView tvBeibaorenCertificateValidity, @NonNull TextView tvBeibaorenCountry,
      @NonNull TextView tvBeibaorenDateIssue, @NonNull TextView tvBeibaorenNameTip,
      @NonNull TextView tvBeibaoreninput, @NonNull TextView tvCheckPhone,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvShowbeibaorenType,
      @NonNull TextView tvShowtoubaorenType, @NonNull TextView tvToubaorenAddressTip,
      @NonNull TextView tvToubaorenCertificateValidity, @NonNull TextView tvToubaorenCountry,
      @NonNull TextView tvToubaorenDateIssue, @NonNull TextView tvToubaorenNameTip,
      @NonNull TextView tvToubaoreninput) {
    this.rootView = rootView;
    this.btnSubmitAndCheck = btnSubmitAndCheck;
    this.edBeibaorenAddress = edBeibaorenAddress;
    this.edBeibaorenCardId = edBeibaorenCardId;
    this.edBeibaorenName = edBeibaorenName;
    this.edBeibaorenSign = edBeibaorenSign;
    this.edCheckCode = edCheckCode;
    this.edToubaorenAddress = edToubaorenAddress;
    this.edToubaorenCardId = edToubaorenCardId;
    this.edToubaorenName = edToubaorenName;
    this.edToubaorenSign = edToubaorenSign;
    this.llBeibaorenInput = llBeibaorenInput;
    this.llGerenBeibaoren = llGerenBeibaoren;
    this.llGerenToubaoren = llGerenToubaoren;
    this.llInfoBeibaoren = llInfoBeibaoren;
    this.llInfoToubaoren = llInfoToubaoren;
    this.llPersonInfoBei = llPersonInfoBei;
    this.llPersonInfoTou = llPersonInfoTou;
    this.llToubaorenInput = llToubaorenInput;
    this.titleCustomerInfo = titleCustomerInfo;
    this.tvBeibaorenAddressTip = tvBeibaorenAddressTip;
    this.tvBeibaorenCertificateValidity = tvBeibaorenCertificateValidity;
    this.tvBeibaorenCountry = tvBeibaorenCountry;
    this.tvBeibaorenDateIssue = tvBeibaorenDateIssue;
    this.tvBeibaorenNameTip = tvBeibaorenNameTip;
    this.tvBeibaoreninput = tvBeibaoreninput;
    this.tvCheckPhone = tvCheckPhone;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvShowbeibaorenType = tvShowbeibaorenType;
    this.tvShowtoubaorenType = tvShowtoubaorenType;
    this.tvToubaorenAddressTip = tvToubaorenAddressTip;
    this.tvToubaorenCertificateValidity = tvToubaorenCertificateValidity;
    this.tvToubaorenCountry = tvToubaorenCountry;
    this.tvToubaorenDateIssue = tvToubaorenDateIssue;
    this.tvToubaorenNameTip = tvToubaorenNameTip;
    this.tvToubaoreninput = tvToubaoreninput;
  }

  /**
   * Fulfils ViewBinding by returning the root with its concrete LinearLayout type, so callers can
   * pass it to setContentView or add it to a container without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityCollectionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build layout params for the root, but inflation never attaches.
   * When attachToParent is true, the attaching is done below with addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static ActivityCollectionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent,
    // which is the view bind needs to search.
    View root = inflater.inflate(R.layout.activity_collection_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all thirty-five lookups succeed. Lookups run in field order and
   * stop at the first null: a layout missing both ed_checkCode and tv_checkPhone reports only
   * ed_checkCode.
   */
  @NonNull
  public static ActivityCollectionSpecialBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed check breaks out of this block. The block ends in a return, so the code after it
    // runs only when a view is missing.
    missingId: {
      id = R.id.btn_submitAndCheck;
      // findViewById searches rootView and all its descendants. The result is cast to the local
      // variable's type, so a view of another class under this id throws ClassCastException
      // instead of taking the missing-view path.
      Button btnSubmitAndCheck = rootView.findViewById(id);
      if (btnSubmitAndCheck == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenAddress;
      MyEditText edBeibaorenAddress = rootView.findViewById(id);
      if (edBeibaorenAddress == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenCardId;
      EditText edBeibaorenCardId = rootView.findViewById(id);
      if (edBeibaorenCardId == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenName;
      MyEditText edBeibaorenName = rootView.findViewById(id);
      if (edBeibaorenName == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenSign;
      MyEditText edBeibaorenSign = rootView.findViewById(id);
      if (edBeibaorenSign == null) {
        break missingId;
      }

      id = R.id.ed_checkCode;
      EditText edCheckCode = rootView.findViewById(id);
      if (edCheckCode == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenAddress;
      MyEditText edToubaorenAddress = rootView.findViewById(id);
      if (edToubaorenAddress == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenCardId;
      EditText edToubaorenCardId = rootView.findViewById(id);
      if (edToubaorenCardId == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenName;
      MyEditText edToubaorenName = rootView.findViewById(id);
      if (edToubaorenName == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenSign;
      MyEditText edToubaorenSign = rootView.findViewById(id);
      if (edToubaorenSign == null) {
        break missingId;
      }

      // From here the containers are checked; a layout that renames ll_beibaoren_input stops the
      // search at this point, and none of the TitleBar or TextView lookups run.
      id = R.id.ll_beibaoren_input;
      LinearLayout llBeibaorenInput = rootView.findViewById(id);
      if (llBeibaorenInput == null) {
        break missingId;
      }

      id = R.id.ll_gerenBeibaoren;
      LinearLayout llGerenBeibaoren = rootView.findViewById(id);
      if (llGerenBeibaoren == null) {
        break missingId;
      }

      id = R.id.ll_gerenToubaoren;
      LinearLayout llGerenToubaoren = rootView.findViewById(id);
      if (llGerenToubaoren == null) {
        break missingId;
      }

      id = R.id.ll_info_beibaoren;
      LinearLayout llInfoBeibaoren = rootView.findViewById(id);
      if (llInfoBeibaoren == null) {
        break missingId;
      }

      id = R.id.ll_info_toubaoren;
      LinearLayout llInfoToubaoren = rootView.findViewById(id);
      if (llInfoToubaoren == null) {
        break missingId;
      }

      id = R.id.ll_personInfo_bei;
      LinearLayout llPersonInfoBei = rootView.findViewById(id);
      if (llPersonInfoBei == null) {
        break missingId;
      }

      id = R.id.ll_personInfo_tou;
      LinearLayout llPersonInfoTou = rootView.findViewById(id);
      if (llPersonInfoTou == null) {
        break missingId;
      }

      id = R.id.ll_toubaoren_input;
      LinearLayout llToubaorenInput = rootView.findViewById(id);
      if (llToubaorenInput == null) {
        break missingId;
      }

      // If this lookup fails, id is left at R.id.title_customerInfo and the error names that id
      // even when later TextViews are also absent.
      id = R.id.title_customerInfo;
      TitleBar titleCustomerInfo = rootView.findViewById(id);
      if (titleCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenAddressTip;
      TextView tvBeibaorenAddressTip = rootView.findViewById(id);
      if (tvBeibaorenAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenCertificateValidity;
      TextView tvBeibaorenCertificateValidity = rootView.findViewById(id);
      if (tvBeibaorenCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenCountry;
      TextView tvBeibaorenCountry = rootView.findViewById(id);
      if (tvBeibaorenCountry == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenDateIssue;
      TextView tvBeibaorenDateIssue = rootView.findViewById(id);
      if (tvBeibaorenDateIssue == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenNameTip;
      TextView tvBeibaorenNameTip = rootView.findViewById(id);
      if (tvBeibaorenNameTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaoreninput;
      TextView tvBeibaoreninput = rootView.findViewById(id);
      if (tvBeibaoreninput == null) {
        break missingId;
      }

      // The check-phone and get-check-code TextViews sit between the two groups of type and tip
      // views in lookup order, matching the field order, not any grouping in the layout.
      id = R.id.tv_checkPhone;
      TextView tvCheckPhone = rootView.findViewById(id);
      if (tvCheckPhone == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_showbeibaorenType;
      TextView tvShowbeibaorenType = rootView.findViewById(id);
      if (tvShowbeibaorenType == null) {
        break missingId;
      }

      id = R.id.tv_showtoubaorenType;
      TextView tvShowtoubaorenType = rootView.findViewById(id);
      if (tvShowtoubaorenType == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenAddressTip;
      TextView tvToubaorenAddressTip = rootView.findViewById(id);
      if (tvToubaorenAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenCertificateValidity;
      TextView tvToubaorenCertificateValidity = rootView.findViewById(id);
      if (tvToubaorenCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenCountry;
      TextView tvToubaorenCountry = rootView.findViewById(id);
      if (tvToubaorenCountry == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenDateIssue;
      TextView tvToubaorenDateIssue = rootView.findViewById(id);
      if (tvToubaorenDateIssue == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenNameTip;
      TextView tvToubaorenNameTip = rootView.findViewById(id);
      if (tvToubaorenNameTip == null) {
        break missingId;
      }

      id = R.id.tv_toubaoreninput;
      TextView tvToubaoreninput = rootView.findViewById(id);
      if (tvToubaoreninput == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast to LinearLayout only here,
      // so a root of another type fails with ClassCastException rather than with the missing-view
      // message.
      return new ActivityCollectionSpecialBinding((LinearLayout) rootView, btnSubmitAndCheck,
          edBeibaorenAddress, edBeibaorenCardId, edBeibaorenName, edBeibaorenSign, edCheckCode,
          edToubaorenAddress, edToubaorenCardId, edToubaorenName, edToubaorenSign, llBeibaorenInput,
          llGerenBeibaoren, llGerenToubaoren, llInfoBeibaoren, llInfoToubaoren, llPersonInfoBei,
          llPersonInfoTou, llToubaorenInput, titleCustomerInfo, tvBeibaorenAddressTip,
          tvBeibaorenCertificateValidity, tvBeibaorenCountry, tvBeibaorenDateIssue,
          tvBeibaorenNameTip, tvBeibaoreninput, tvCheckPhone, tvGetCheckCode, tvShowbeibaorenType,
          tvShowtoubaorenType, tvToubaorenAddressTip, tvToubaorenCertificateValidity,
          tvToubaorenCountry, tvToubaorenDateIssue, tvToubaorenNameTip, tvToubaoreninput);
    }
    // getResourceName maps the numeric id left by the break to its full package:type/entry name,
    // so a missing tv_checkPhone gives a message ending in id/tv_checkPhone. The local variable
    // may share its name with the label because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the name of the first missing view,
    // not as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
