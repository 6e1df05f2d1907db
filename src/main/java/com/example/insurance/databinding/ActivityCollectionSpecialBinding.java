/*
 * Holds typed references to the views of the activity_collection_special layout, so callers reach
 * each one through a field instead of looking it up by id. Callers get an instance from inflate,
 * which builds the view tree from the layout and hands it to bind, or by calling bind on a tree
 * they inflated themselves. bind finds every child view by its resource id in a fixed order. Only
 * when all of them are present does it pass them, with the root, to the constructor, whose final
 * fields are then never reassigned. getRoot returns the top-level LinearLayout that contains the
 * rest.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.SpaceEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCollectionSpecialBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts whatever root it receives to LinearLayout, so a
   * layout whose root is another view type fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitAndCheck;

  /**
   * Fields use the layout's concrete widget classes, such as MyEditText and SpaceEditText, rather
   * than plain EditText. findChildViewById returns whatever type the receiving variable asks for,
   * so a layout element of a different class fails with ClassCastException inside bind.
   */
  @NonNull
  public final MyEditText edBeibaorenAddress;

  @NonNull
  public final EditText edBeibaorenCardId;

  @NonNull
  public final SpaceEditText edBeibaorenName;

  @NonNull
  public final MyEditText edBeibaorenSign;

  @NonNull
  public final EditText edCheckCode;

  @NonNull
  public final MyEditText edToubaorenAddress;

  @NonNull
  public final EditText edToubaorenCardId;

  @NonNull
  public final SpaceEditText edToubaorenName;

  @NonNull
  public final MyEditText edToubaorenSign;

  @NonNull
  public final LinearLayout llBeibaorenInput;

  @NonNull
  public final LinearLayout llCollection;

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

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleCustomerInfo;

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
   * Stores the given views as they are, without checks. bind is the path that guarantees none of
   * them is null, so a direct caller must ensure that itself.
   */
  public ActivityCollectionSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitAndCheck, @NonNull MyEditText edBeibaorenAddress,
      @NonNull EditText edBeibaorenCardId, @NonNull SpaceEditText edBeibaorenName,
      @NonNull MyEditText edBeibaorenSign, @NonNull EditText edCheckCode,
      @NonNull MyEditText edToubaorenAddress, @NonNull EditText edToubaorenCardId,
      @NonNull SpaceEditText edToubaorenName, @NonNull MyEditText edToubaorenSign,
      @NonNull LinearLayout llBeibaorenInput, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llGerenBeibaoren, @NonNull LinearLayout llGerenToubaoren,
      @NonNull LinearLayout llInfoBeibaoren, @NonNull LinearLayout llInfoToubaoren,
      @NonNull LinearLayout llPersonInfoBei, @NonNull LinearLayout llPersonInfoTou,
      @NonNull LinearLayout llToubaorenInput, @NonNull ScrollView scrollView,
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
    this.llCollection = llCollection;
    this.llGerenBeibaoren = llGerenBeibaoren;
    this.llGerenToubaoren = llGerenToubaoren;
    this.llInfoBeibaoren = llInfoBeibaoren;
    this.llInfoToubaoren = llInfoToubaoren;
    this.llPersonInfoBei = llPersonInfoBei;
    this.llPersonInfoTou = llPersonInfoTou;
    this.llToubaorenInput = llToubaorenInput;
    this.scrollView = scrollView;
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
   * Returns the same root instance on every call; it is the view that inflate added to the parent
   * when asked to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * container to produce layout params; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityCollectionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. Passing parent still lets the
    // inflater build layout params for the root, and the return value stays the inflated root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_collection_special, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only when every required descendant of rootView is found. The first lookup
   * that returns null stops the search, and that view is reported by its resource name.
   */
  @NonNull
  public static ActivityCollectionSpecialBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A labelled block serves as the single failure exit. Every null check breaks out of it, and
    // the success path returns from inside, so the code after the block runs only for a missing
    // view.
    missingId: {
      // Each step assigns id before its lookup. Keeping that order is what makes the error message
      // name the view that was actually missing.
      id = R.id.btn_submitAndCheck;
      Button btnSubmitAndCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAndCheck == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenAddress;
      MyEditText edBeibaorenAddress = ViewBindings.findChildViewById(rootView, id);
      if (edBeibaorenAddress == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenCardId;
      EditText edBeibaorenCardId = ViewBindings.findChildViewById(rootView, id);
      if (edBeibaorenCardId == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenName;
      SpaceEditText edBeibaorenName = ViewBindings.findChildViewById(rootView, id);
      if (edBeibaorenName == null) {
        break missingId;
      }

      id = R.id.ed_beibaorenSign;
      MyEditText edBeibaorenSign = ViewBindings.findChildViewById(rootView, id);
      if (edBeibaorenSign == null) {
        break missingId;
      }

      // For example, if the layout lacks ed_checkCode, the five lookups above succeed and id is
      // set to R.id.ed_checkCode here. The null check then breaks out, and the message is "Missing
      // required view with ID: " followed by the name getResourceName gives, in
      // package:id/ed_checkCode form.
      id = R.id.ed_checkCode;
      EditText edCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (edCheckCode == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenAddress;
      MyEditText edToubaorenAddress = ViewBindings.findChildViewById(rootView, id);
      if (edToubaorenAddress == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenCardId;
      EditText edToubaorenCardId = ViewBindings.findChildViewById(rootView, id);
      if (edToubaorenCardId == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenName;
      SpaceEditText edToubaorenName = ViewBindings.findChildViewById(rootView, id);
      if (edToubaorenName == null) {
        break missingId;
      }

      id = R.id.ed_toubaorenSign;
      MyEditText edToubaorenSign = ViewBindings.findChildViewById(rootView, id);
      if (edToubaorenSign == null) {
        break missingId;
      }

      // The ll_ containers are looked up like the leaf views. Being the parent of other bound
      // views does not spare one from its own null check.
      id = R.id.ll_beibaoren_input;
      LinearLayout llBeibaorenInput = ViewBindings.findChildViewById(rootView, id);
      if (llBeibaorenInput == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_gerenBeibaoren;
      LinearLayout llGerenBeibaoren = ViewBindings.findChildViewById(rootView, id);
      if (llGerenBeibaoren == null) {
        break missingId;
      }

      id = R.id.ll_gerenToubaoren;
      LinearLayout llGerenToubaoren = ViewBindings.findChildViewById(rootView, id);
      if (llGerenToubaoren == null) {
        break missingId;
      }

      id = R.id.ll_info_beibaoren;
      LinearLayout llInfoBeibaoren = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBeibaoren == null) {
        break missingId;
      }

      id = R.id.ll_info_toubaoren;
      LinearLayout llInfoToubaoren = ViewBindings.findChildViewById(rootView, id);
      if (llInfoToubaoren == null) {
        break missingId;
      }

      id = R.id.ll_personInfo_bei;
      LinearLayout llPersonInfoBei = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfoBei == null) {
        break missingId;
      }

      id = R.id.ll_personInfo_tou;
      LinearLayout llPersonInfoTou = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfoTou == null) {
        break missingId;
      }

      id = R.id.ll_toubaoren_input;
      LinearLayout llToubaorenInput = ViewBindings.findChildViewById(rootView, id);
      if (llToubaorenInput == null) {
        break missingId;
      }

      // Typed as ScrollView, so the element with this id in the layout must be a ScrollView or a
      // subclass of it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_customerInfo;
      TitleBar titleCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomerInfo == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, which need not match the layout's order.
      // That order only decides which id is reported when several views are absent.
      id = R.id.tv_beibaorenAddressTip;
      TextView tvBeibaorenAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenCertificateValidity;
      TextView tvBeibaorenCertificateValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenCountry;
      TextView tvBeibaorenCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenCountry == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenDateIssue;
      TextView tvBeibaorenDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenDateIssue == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenNameTip;
      TextView tvBeibaorenNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenNameTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaoreninput;
      TextView tvBeibaoreninput = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaoreninput == null) {
        break missingId;
      }

      id = R.id.tv_checkPhone;
      TextView tvCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPhone == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_showbeibaorenType;
      TextView tvShowbeibaorenType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowbeibaorenType == null) {
        break missingId;
      }

      id = R.id.tv_showtoubaorenType;
      TextView tvShowtoubaorenType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtoubaorenType == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenAddressTip;
      TextView tvToubaorenAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenCertificateValidity;
      TextView tvToubaorenCertificateValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenCountry;
      TextView tvToubaorenCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenCountry == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenDateIssue;
      TextView tvToubaorenDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenDateIssue == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenNameTip;
      TextView tvToubaorenNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenNameTip == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required view was found non-null.
      id = R.id.tv_toubaoreninput;
      TextView tvToubaoreninput = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaoreninput == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all children are found. A root of the
      // wrong type therefore surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityCollectionSpecialBinding((LinearLayout) rootView, btnSubmitAndCheck,
          edBeibaorenAddress, edBeibaorenCardId, edBeibaorenName, edBeibaorenSign, edCheckCode,
          edToubaorenAddress, edToubaorenCardId, edToubaorenName, edToubaorenSign, llBeibaorenInput,
          llCollection, llGerenBeibaoren, llGerenToubaoren, llInfoBeibaoren, llInfoToubaoren,
          llPersonInfoBei, llPersonInfoTou, llToubaorenInput, scrollView, titleCustomerInfo,
          tvBeibaorenAddressTip, tvBeibaorenCertificateValidity, tvBeibaorenCountry,
          tvBeibaorenDateIssue, tvBeibaorenNameTip, tvBeibaoreninput, tvCheckPhone, tvGetCheckCode,
          tvShowbeibaorenType, tvShowtoubaorenType, tvToubaorenAddressTip,
          tvToubaorenCertificateValidity, tvToubaorenCountry, tvToubaorenDateIssue,
          tvToubaorenNameTip, tvToubaoreninput);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
