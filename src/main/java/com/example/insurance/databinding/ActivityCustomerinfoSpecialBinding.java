/*
 * Builds a typed holder for the views of the activity_customerinfo_special layout, so callers read
 * fields instead of calling findViewById on each id. The static inflate methods create the view
 * tree from that layout and pass its root to bind. bind looks up each required id under that root
 * in a fixed order and wraps the three included sub-layouts in their own binding objects. If every
 * lookup succeeds, bind hands all references to the constructor; otherwise it throws before any
 * binding exists. The fields are final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot on it. bind is the path
 * that checks each view before construction. The public constructor only stores whatever
 * references it is handed.
 */
public final class ActivityCustomerinfoSpecialBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned unchanged by getRoot. bind casts the View it receives
   * to LinearLayout, so the layout's root element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSpecial;

  /**
   * Address inputs are typed MyEditText, name inputs SpaceEditText, and card-id and passport
   * inputs plain EditText. bind looks up each one with that same type, so changing a view's class
   * in the XML means changing this field's type as well, or the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final MyEditText edAddress;

  @NonNull
  public final EditText edBeiPassPort;

  @NonNull
  public final MyEditText edBeibaorenAddress;

  @NonNull
  public final EditText edBeibaorenCardId;

  @NonNull
  public final SpaceEditText edBeibaorenName;

  @NonNull
  public final EditText edCardId;

  @NonNull
  public final SpaceEditText edDriverName;

  @NonNull
  public final EditText edPassPort;

  @NonNull
  public final EditText edTouPassPort;

  @NonNull
  public final MyEditText edToubaorenAddress;

  @NonNull
  public final EditText edToubaorenCardId;

  @NonNull
  public final SpaceEditText edToubaorenName;

  /**
   * Image and container fields accept any subclass of their declared type, because the lookup
   * casts only to ImageView or LinearLayout. An element of an unrelated class under one of these
   * ids fails in bind rather than here.
   */
  @NonNull
  public final ImageView ivBeibaorenSearch;

  @NonNull
  public final ImageView ivDriverSearch;

  @NonNull
  public final ImageView ivToubaorenSearch;

  @NonNull
  public final LinearLayout llBbrCountry;

  @NonNull
  public final LinearLayout llBbrPassPortNeed;

  @NonNull
  public final LinearLayout llBeiPassPort;

  @NonNull
  public final LinearLayout llBeibaorenIdType;

  @NonNull
  public final LinearLayout llBeibaorenInput;

  /**
   * Holds a binding object for the included layout under ll_contacts_rootView, not the container
   * View itself. Views inside that include are reached through this object's own fields, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutContactsItemBinding llContactsRootView;

  @NonNull
  public final LinearLayout llDriverCountry;

  @NonNull
  public final LinearLayout llDriverIdType;

  @NonNull
  public final LinearLayout llDriverInput;

  @NonNull
  public final LinearLayout llDriverPassPort;

  @NonNull
  public final LinearLayout llDriverPassPortNeed;

  /**
   * Like llContactsRootView, this is the binding built for the include at ll_holder_rootView. It
   * was created inside bind before this object existed.
   */
  @NonNull
  public final LayoutHolderItemBinding llHolderRootView;

  @NonNull
  public final LinearLayout llInfoBeibaoren;

  @NonNull
  public final LinearLayout llInfoDriver;

  @NonNull
  public final LinearLayout llTbrCountry;

  @NonNull
  public final LinearLayout llTbrPassPortNeed;

  /**
   * Binding for the include at ll_tip_rootView. Of the three nested bindings, it is the last one
   * bind creates.
   */
  @NonNull
  public final LayoutTipBinding llTipRootView;

  @NonNull
  public final LinearLayout llTouPassPort;

  @NonNull
  public final LinearLayout llToubaorenIdType;

  @NonNull
  public final LinearLayout llToubaorenInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleCustomerInfo;

  /**
   * TextView fields are also satisfied by any TextView subclass in the layout, since the lookup's
   * cast checks only for TextView. An element of another class under the id still fails the cast.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvBbrBirthDay;

  @NonNull
  public final TextView tvBbrBirthDayHit;

  @NonNull
  public final TextView tvBbrCountry;

  @NonNull
  public final TextView tvBbrCountryHit;

  @NonNull
  public final TextView tvBbrOcrBack;

  @NonNull
  public final TextView tvBbrSex;

  @NonNull
  public final TextView tvBbrSexHit;

  @NonNull
  public final TextView tvBeiSameWithTou;

  @NonNull
  public final TextView tvBeibaorenAddress;

  @NonNull
  public final TextView tvBeibaorenAddressTip;

  @NonNull
  public final TextView tvBeibaorenCardIdTip;

  @NonNull
  public final TextView tvBeibaorenIdType;

  @NonNull
  public final TextView tvBeibaorenNameTip;

  @NonNull
  public final TextView tvBeibaorenType;

  @NonNull
  public final TextView tvBeibaoreninput;

  @NonNull
  public final TextView tvCardIdTip;

  @NonNull
  public final TextView tvDriverBirthDay;

  @NonNull
  public final TextView tvDriverBirthDayHit;

  @NonNull
  public final TextView tvDriverCountry;

  @NonNull
  public final TextView tvDriverCountryHit;

  @NonNull
  public final TextView tvDriverIdType;

  @NonNull
  public final TextView tvDriverNameTip;

  @NonNull
  public final TextView tvDriverOcrBack;

  @NonNull
  public final TextView tvDriverSameWithTou;

  @NonNull
  public final TextView tvDriverSex;

  @NonNull
  public final TextView tvDriverSexHit;

  @NonNull
  public final TextView tvDriverType;

  @NonNull
  public final TextView tvDriverinput;

  @NonNull
  public final TextView tvTbrBirthDay;

  @NonNull
  public final TextView tvTbrBirthDayHit;

  @NonNull
  public final TextView tvTbrCountry;

  @NonNull
  public final TextView tvTbrCountryHit;

  @NonNull
  public final TextView tvTbrOcrBack;

  @NonNull
  public final TextView tvTbrSex;

  @NonNull
  public final TextView tvTbrSexHit;

  @NonNull
  public final TextView tvToubaorenAddress;

  @NonNull
  public final TextView tvToubaorenAddressTip;

  @NonNull
  public final TextView tvToubaorenCardIdTip;

  @NonNull
  public final TextView tvToubaorenIdType;

  @NonNull
  public final TextView tvToubaorenNameTip;

  @NonNull
  public final TextView tvToubaorenType;

  @NonNull
  public final TextView tvToubaoreninput;

  public ActivityCustomerinfoSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSpecial, @NonNull MyEditText edAddress, @NonNull EditText edBeiPassPort,
      @NonNull MyEditText edBeibaorenAddress, @NonNull EditText edBeibaorenCardId,
      @NonNull SpaceEditText edBeibaorenName, @NonNull EditText edCardId,
      @NonNull SpaceEditText edDriverName, @NonNull EditText edPassPort,
      @NonNull EditText edTouPassPort, @NonNull MyEditText edToubaorenAddress,
      @NonNull EditText edToubaorenCardId, @NonNull SpaceEditText edToubaorenName,
      @NonNull ImageView ivBeibaorenSearch, @NonNull ImageView ivDriverSearch,
      @NonNull ImageView ivToubaorenSearch, @NonNull LinearLayout llBbrCountry,
      @NonNull LinearLayout llBbrPassPortNeed, @NonNull LinearLayout llBeiPassPort,
      @NonNull LinearLayout llBeibaorenIdType, @NonNull LinearLayout llBeibaorenInput,
      @NonNull LayoutContactsItemBinding llContactsRootView,
      @NonNull LinearLayout llDriverCountry, @NonNull LinearLayout llDriverIdType,
      @NonNull LinearLayout llDriverInput, @NonNull LinearLayout llDriverPassPort,
      @NonNull LinearLayout llDriverPassPortNeed, @NonNull LayoutHolderItemBinding llHolderRootView,
      @NonNull LinearLayout llInfoBeibaoren, @NonNull LinearLayout llInfoDriver,
      @NonNull LinearLayout llTbrCountry, @NonNull LinearLayout llTbrPassPortNeed,
      @NonNull LayoutTipBinding llTipRootView, @NonNull LinearLayout llTouPassPort,
      @NonNull LinearLayout llToubaorenIdType, @NonNull LinearLayout llToubaorenInput,
      @NonNull ScrollView scrollView, @NonNull TitleBar titleCustomerInfo,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTip, @NonNull TextView tvBbrBirthDay,
      @NonNull TextView tvBbrBirthDayHit, @NonNull TextView tvBbrCountry,
      @NonNull TextView tvBbrCountryHit, @NonNull TextView tvBbrOcrBack,
      @NonNull TextView tvBbrSex, @NonNull TextView tvBbrSexHit,
      @NonNull TextView tvBeiSameWithTou, @NonNull TextView tvBeibaorenAddress,
      @NonNull TextView tvBeibaorenAddressTip, @NonNull TextView tvBeibaorenCardIdTip,
      @NonNull TextView tvBeibaorenIdType, @NonNull TextView tvBeibaorenNameTip,
      @NonNull TextView tvBeibaorenType, @NonNull TextView tvBeibaoreninput,
      @NonNull TextView tvCardIdTip, @NonNull TextView tvDriverBirthDay,
      @NonNull TextView tvDriverBirthDayHit, @NonNull TextView tvDriverCountry,
      @NonNull TextView tvDriverCountryHit, @NonNull TextView tvDriverIdType,
      @NonNull TextView tvDriverNameTip, @NonNull TextView tvDriverOcrBack,
      @NonNull TextView tvDriverSameWithTou, @NonNull TextView tvDriverSex,
      @NonNull TextView tvDriverSexHit, @NonNull TextView tvDriverType,
      @NonNull TextView tvDriverinput, @NonNull TextView tvTbrBirthDay,
      @NonNull TextView tvTbrBirthDayHit, @NonNull TextView tvTbrCountry,
      @NonNull TextView tvTbrCountryHit, @NonNull TextView tvTbrOcrBack,
      @NonNull TextView tvTbrSex, @NonNull TextView tvTbrSexHit,
      @NonNull TextView tvToubaorenAddress, @NonNull TextView tvToubaorenAddressTip,
      @NonNull TextView tvToubaorenCardIdTip, @NonNull TextView tvToubaorenIdType,
      @NonNull TextView tvToubaorenNameTip, @NonNull TextView tvToubaorenType,
      @NonNull TextView tvToubaoreninput) {
    // Assignments follow the parameter order. Each field is final, so this constructor is the only
    // place it is set, and a binding can never be pointed at a different view tree later.
    this.rootView = rootView;
    this.btnSpecial = btnSpecial;
    this.edAddress = edAddress;
    this.edBeiPassPort = edBeiPassPort;
    this.edBeibaorenAddress = edBeibaorenAddress;
    this.edBeibaorenCardId = edBeibaorenCardId;
    this.edBeibaorenName = edBeibaorenName;
    this.edCardId = edCardId;
    this.edDriverName = edDriverName;
    this.edPassPort = edPassPort;
    this.edTouPassPort = edTouPassPort;
    this.edToubaorenAddress = edToubaorenAddress;
    this.edToubaorenCardId = edToubaorenCardId;
    this.edToubaorenName = edToubaorenName;
    this.ivBeibaorenSearch = ivBeibaorenSearch;
    this.ivDriverSearch = ivDriverSearch;
    this.ivToubaorenSearch = ivToubaorenSearch;
    this.llBbrCountry = llBbrCountry;
    this.llBbrPassPortNeed = llBbrPassPortNeed;
    this.llBeiPassPort = llBeiPassPort;
    this.llBeibaorenIdType = llBeibaorenIdType;
    this.llBeibaorenInput = llBeibaorenInput;
    // Receives the nested binding that bind built for the contacts include, not a raw View. The
    // same holds for the holder and tip slots further down.
    this.llContactsRootView = llContactsRootView;
    this.llDriverCountry = llDriverCountry;
    this.llDriverIdType = llDriverIdType;
    this.llDriverInput = llDriverInput;
    this.llDriverPassPort = llDriverPassPort;
    this.llDriverPassPortNeed = llDriverPassPortNeed;
    this.llHolderRootView = llHolderRootView;
    this.llInfoBeibaoren = llInfoBeibaoren;
    this.llInfoDriver = llInfoDriver;
    this.llTbrCountry = llTbrCountry;
    this.llTbrPassPortNeed = llTbrPassPortNeed;
    this.llTipRootView = llTipRootView;
    this.llTouPassPort = llTouPassPort;
    this.llToubaorenIdType = llToubaorenIdType;
    this.llToubaorenInput = llToubaorenInput;
    this.scrollView = scrollView;
    this.titleCustomerInfo = titleCustomerInfo;
    // The remaining fields are plain TextView references. Each one is copied as is, in the same
    // order the lookups in bind produced them.
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvBbrBirthDay = tvBbrBirthDay;
    this.tvBbrBirthDayHit = tvBbrBirthDayHit;
    this.tvBbrCountry = tvBbrCountry;
    this.tvBbrCountryHit = tvBbrCountryHit;
    this.tvBbrOcrBack = tvBbrOcrBack;
    this.tvBbrSex = tvBbrSex;
    this.tvBbrSexHit = tvBbrSexHit;
    this.tvBeiSameWithTou = tvBeiSameWithTou;
    this.tvBeibaorenAddress = tvBeibaorenAddress;
    this.tvBeibaorenAddressTip = tvBeibaorenAddressTip;
    this.tvBeibaorenCardIdTip = tvBeibaorenCardIdTip;
    this.tvBeibaorenIdType = tvBeibaorenIdType;
    this.tvBeibaorenNameTip = tvBeibaorenNameTip;
    this.tvBeibaorenType = tvBeibaorenType;
    this.tvBeibaoreninput = tvBeibaoreninput;
    this.tvCardIdTip = tvCardIdTip;
    this.tvDriverBirthDay = tvDriverBirthDay;
    this.tvDriverBirthDayHit = tvDriverBirthDayHit;
    this.tvDriverCountry = tvDriverCountry;
    this.tvDriverCountryHit = tvDriverCountryHit;
    this.tvDriverIdType = tvDriverIdType;
    this.tvDriverNameTip = tvDriverNameTip;
    this.tvDriverOcrBack = tvDriverOcrBack;
    this.tvDriverSameWithTou = tvDriverSameWithTou;
    this.tvDriverSex = tvDriverSex;
    this.tvDriverSexHit = tvDriverSexHit;
    this.tvDriverType = tvDriverType;
    this.tvDriverinput = tvDriverinput;
    this.tvTbrBirthDay = tvTbrBirthDay;
    this.tvTbrBirthDayHit = tvTbrBirthDayHit;
    this.tvTbrCountry = tvTbrCountry;
    this.tvTbrCountryHit = tvTbrCountryHit;
    this.tvTbrOcrBack = tvTbrOcrBack;
    this.tvTbrSex = tvTbrSex;
    this.tvTbrSexHit = tvTbrSexHit;
    this.tvToubaorenAddress = tvToubaorenAddress;
    this.tvToubaorenAddressTip = tvToubaorenAddressTip;
    this.tvToubaorenCardIdTip = tvToubaorenCardIdTip;
    this.tvToubaorenIdType = tvToubaorenIdType;
    this.tvToubaorenNameTip = tvToubaorenNameTip;
    this.tvToubaorenType = tvToubaorenType;
    this.tvToubaoreninput = tvToubaoreninput;
  }

  /**
   * Returns the same LinearLayout on every call. The covariant return type lets callers use
   * LinearLayout methods without casting the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerinfoSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false. The root comes back detached, with no layout params resolved
    // against a container, and the caller must add getRoot() to a window or view group itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. Either way the binding comes from bind on the
   * new root, so a layout lacking any required id makes this method throw instead of returning.
   */
  @NonNull
  public static ActivityCustomerinfoSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params for that
    // container type. false keeps inflate returning the layout's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_customerinfo_special, parent, false);
    // addView with no index appends the root after any children the parent already has. Attachment
    // is done here, not by inflate, so the returned root stays the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind throws, the root has already been added to the
    // parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the layout's ids, whether it was inflated by this
   * class or set up elsewhere. The ids are looked up strictly in the order below. The first one
   * with no view stops the search, so later ids are never examined and only that first id appears
   * in the exception. A root that holds every id but is not a LinearLayout gets through the
   * lookups and fails with ClassCastException at the final return.
   */
  @NonNull
  public static ActivityCustomerinfoSpecialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block is not a loop. It ends in a return, so control reaches the code after it
    // only through one of the break statements, with id still set to the id that failed.
    missingId: {
      // id is reassigned before each lookup so that on failure it names the view just searched
      // for. Example: if ed_address and ed_cardId were both absent, ed_address is checked first
      // and is the one named in the exception. Reordering these steps changes which id is reported
      // when several are absent.
      id = R.id.btn_special;
      // findChildViewById takes its type parameter from the variable it is assigned to. A view of
      // another class under this id therefore throws ClassCastException on this line instead of
      // yielding null and reaching the break.
      Button btnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecial == null) {
        break missingId;
      }

      id = R.id.ed_address;
      MyEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_beiPassPort;
      EditText edBeiPassPort = ViewBindings.findChildViewById(rootView, id);
      if (edBeiPassPort == null) {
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

      id = R.id.ed_cardId;
      EditText edCardId = ViewBindings.findChildViewById(rootView, id);
      if (edCardId == null) {
        break missingId;
      }

      id = R.id.ed_driverName;
      SpaceEditText edDriverName = ViewBindings.findChildViewById(rootView, id);
      if (edDriverName == null) {
        break missingId;
      }

      id = R.id.ed_passPort;
      EditText edPassPort = ViewBindings.findChildViewById(rootView, id);
      if (edPassPort == null) {
        break missingId;
      }

      id = R.id.ed_touPassPort;
      EditText edTouPassPort = ViewBindings.findChildViewById(rootView, id);
      if (edTouPassPort == null) {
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

      id = R.id.iv_beibaorenSearch;
      ImageView ivBeibaorenSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBeibaorenSearch == null) {
        break missingId;
      }

      id = R.id.iv_driverSearch;
      ImageView ivDriverSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverSearch == null) {
        break missingId;
      }

      id = R.id.iv_toubaorenSearch;
      ImageView ivToubaorenSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivToubaorenSearch == null) {
        break missingId;
      }

      id = R.id.ll_bbrCountry;
      LinearLayout llBbrCountry = ViewBindings.findChildViewById(rootView, id);
      if (llBbrCountry == null) {
        break missingId;
      }

      id = R.id.ll_bbrPassPortNeed;
      LinearLayout llBbrPassPortNeed = ViewBindings.findChildViewById(rootView, id);
      if (llBbrPassPortNeed == null) {
        break missingId;
      }

      id = R.id.ll_beiPassPort;
      LinearLayout llBeiPassPort = ViewBindings.findChildViewById(rootView, id);
      if (llBeiPassPort == null) {
        break missingId;
      }

      id = R.id.ll_beibaorenIdType;
      LinearLayout llBeibaorenIdType = ViewBindings.findChildViewById(rootView, id);
      if (llBeibaorenIdType == null) {
        break missingId;
      }

      id = R.id.ll_beibaoren_input;
      LinearLayout llBeibaorenInput = ViewBindings.findChildViewById(rootView, id);
      if (llBeibaorenInput == null) {
        break missingId;
      }

      id = R.id.ll_contacts_rootView;
      // Held as a plain View because the included layout's own types are handled by
      // LayoutContactsItemBinding. The null check comes first, so that binding's bind is never
      // given null.
      View llContactsRootView = ViewBindings.findChildViewById(rootView, id);
      if (llContactsRootView == null) {
        break missingId;
      }
      // The nested bind call happens here, in the middle of the sequence. Any exception it raises
      // surfaces before the remaining ids of this layout are looked up.
      LayoutContactsItemBinding binding_llContactsRootView = LayoutContactsItemBinding.bind(llContactsRootView);

      id = R.id.ll_driverCountry;
      LinearLayout llDriverCountry = ViewBindings.findChildViewById(rootView, id);
      if (llDriverCountry == null) {
        break missingId;
      }

      id = R.id.ll_driverIdType;
      LinearLayout llDriverIdType = ViewBindings.findChildViewById(rootView, id);
      if (llDriverIdType == null) {
        break missingId;
      }

      id = R.id.ll_driver_input;
      LinearLayout llDriverInput = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInput == null) {
        break missingId;
      }

      id = R.id.ll_driverPassPort;
      LinearLayout llDriverPassPort = ViewBindings.findChildViewById(rootView, id);
      if (llDriverPassPort == null) {
        break missingId;
      }

      id = R.id.ll_driverPassPortNeed;
      LinearLayout llDriverPassPortNeed = ViewBindings.findChildViewById(rootView, id);
      if (llDriverPassPortNeed == null) {
        break missingId;
      }

      id = R.id.ll_holder_rootView;
      // Same pattern as the contacts include. The view is found and checked for null here, then
      // turned into a LayoutHolderItemBinding on the next line.
      View llHolderRootView = ViewBindings.findChildViewById(rootView, id);
      if (llHolderRootView == null) {
        break missingId;
      }
      // Creating this binding at this point means the holder include is bound before any of the
      // tip or tv_ ids below are checked.
      LayoutHolderItemBinding binding_llHolderRootView = LayoutHolderItemBinding.bind(llHolderRootView);

      id = R.id.ll_info_beibaoren;
      LinearLayout llInfoBeibaoren = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBeibaoren == null) {
        break missingId;
      }

      id = R.id.ll_info_driver;
      LinearLayout llInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDriver == null) {
        break missingId;
      }

      id = R.id.ll_tbrCountry;
      LinearLayout llTbrCountry = ViewBindings.findChildViewById(rootView, id);
      if (llTbrCountry == null) {
        break missingId;
      }

      id = R.id.ll_tbrPassPortNeed;
      LinearLayout llTbrPassPortNeed = ViewBindings.findChildViewById(rootView, id);
      if (llTbrPassPortNeed == null) {
        break missingId;
      }

      id = R.id.ll_tip_rootView;
      // The last include lookup. Only the binding built from it on the next line reaches the
      // constructor, not this View.
      View llTipRootView = ViewBindings.findChildViewById(rootView, id);
      if (llTipRootView == null) {
        break missingId;
      }
      LayoutTipBinding binding_llTipRootView = LayoutTipBinding.bind(llTipRootView);

      id = R.id.ll_touPassPort;
      LinearLayout llTouPassPort = ViewBindings.findChildViewById(rootView, id);
      if (llTouPassPort == null) {
        break missingId;
      }

      id = R.id.ll_toubaorenIdType;
      LinearLayout llToubaorenIdType = ViewBindings.findChildViewById(rootView, id);
      if (llToubaorenIdType == null) {
        break missingId;
      }

      id = R.id.ll_toubaoren_input;
      LinearLayout llToubaorenInput = ViewBindings.findChildViewById(rootView, id);
      if (llToubaorenInput == null) {
        break missingId;
      }

      // This id has no prefix, unlike the others. It is looked up the same way, and its absence is
      // reported under the name scrollView.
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressTip;
      TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTip == null) {
        break missingId;
      }

      // The tv_tbr, tv_bbr and tv_driver lookups follow one pattern: birth day, country, OCR, sex,
      // and a Hit view beside three of them. They are checked in field order, not grouped by
      // party, so a missing view in one party may be reported before one from another.
      id = R.id.tv_bbrBirthDay;
      TextView tvBbrBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_bbrBirthDayHit;
      TextView tvBbrBirthDayHit = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrBirthDayHit == null) {
        break missingId;
      }

      id = R.id.tv_bbrCountry;
      TextView tvBbrCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrCountry == null) {
        break missingId;
      }

      id = R.id.tv_bbrCountryHit;
      TextView tvBbrCountryHit = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrCountryHit == null) {
        break missingId;
      }

      id = R.id.tv_bbrOcrBack;
      TextView tvBbrOcrBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrOcrBack == null) {
        break missingId;
      }

      id = R.id.tv_bbrSex;
      TextView tvBbrSex = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrSex == null) {
        break missingId;
      }

      id = R.id.tv_bbrSexHit;
      TextView tvBbrSexHit = ViewBindings.findChildViewById(rootView, id);
      if (tvBbrSexHit == null) {
        break missingId;
      }

      // The SameWithTou views for the Bei and Driver parties are bound as plain TextViews. Nothing
      // in bind ties them to the Tou inputs; any such link is made by the code that uses this
      // binding.
      id = R.id.tv_beiSameWithTou;
      TextView tvBeiSameWithTou = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiSameWithTou == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenAddress;
      TextView tvBeibaorenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenAddress == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenAddressTip;
      TextView tvBeibaorenAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenCardIdTip;
      TextView tvBeibaorenCardIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenIdType;
      TextView tvBeibaorenIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenIdType == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenNameTip;
      TextView tvBeibaorenNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenNameTip == null) {
        break missingId;
      }

      id = R.id.tv_beibaorenType;
      TextView tvBeibaorenType = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaorenType == null) {
        break missingId;
      }

      id = R.id.tv_beibaoreninput;
      TextView tvBeibaoreninput = ViewBindings.findChildViewById(rootView, id);
      if (tvBeibaoreninput == null) {
        break missingId;
      }

      // tv_cardIdTip, like tv_addressTip, has no party prefix. It is still required, so a layout
      // that drops it fails here even if every prefixed view is present.
      id = R.id.tv_cardIdTip;
      TextView tvCardIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_driverBirthDay;
      TextView tvDriverBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_driverBirthDayHit;
      TextView tvDriverBirthDayHit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBirthDayHit == null) {
        break missingId;
      }

      id = R.id.tv_driverCountry;
      TextView tvDriverCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCountry == null) {
        break missingId;
      }

      id = R.id.tv_driverCountryHit;
      TextView tvDriverCountryHit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCountryHit == null) {
        break missingId;
      }

      id = R.id.tv_driverIdType;
      TextView tvDriverIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverIdType == null) {
        break missingId;
      }

      id = R.id.tv_driverNameTip;
      TextView tvDriverNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameTip == null) {
        break missingId;
      }

      id = R.id.tv_driverOcrBack;
      TextView tvDriverOcrBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverOcrBack == null) {
        break missingId;
      }

      id = R.id.tv_driverSameWithTou;
      TextView tvDriverSameWithTou = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSameWithTou == null) {
        break missingId;
      }

      id = R.id.tv_driverSex;
      TextView tvDriverSex = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSex == null) {
        break missingId;
      }

      id = R.id.tv_driverSexHit;
      TextView tvDriverSexHit = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSexHit == null) {
        break missingId;
      }

      id = R.id.tv_driverType;
      TextView tvDriverType = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverType == null) {
        break missingId;
      }

      // The driver group ends here. The tv_tbr lookups that follow come after it only because of
      // field order, not because of any dependency between the groups.
      id = R.id.tv_driverinput;
      TextView tvDriverinput = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverinput == null) {
        break missingId;
      }

      id = R.id.tv_tbrBirthDay;
      TextView tvTbrBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_tbrBirthDayHit;
      TextView tvTbrBirthDayHit = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrBirthDayHit == null) {
        break missingId;
      }

      id = R.id.tv_tbrCountry;
      TextView tvTbrCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrCountry == null) {
        break missingId;
      }

      id = R.id.tv_tbrCountryHit;
      TextView tvTbrCountryHit = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrCountryHit == null) {
        break missingId;
      }

      id = R.id.tv_tbrOcrBack;
      TextView tvTbrOcrBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrOcrBack == null) {
        break missingId;
      }

      id = R.id.tv_tbrSex;
      TextView tvTbrSex = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrSex == null) {
        break missingId;
      }

      id = R.id.tv_tbrSexHit;
      TextView tvTbrSexHit = ViewBindings.findChildViewById(rootView, id);
      if (tvTbrSexHit == null) {
        break missingId;
      }

      // The tv_toubaoren lookups come last. A layout missing only one of them still pays for every
      // lookup above before failing.
      id = R.id.tv_toubaorenAddress;
      TextView tvToubaorenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenAddress == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenAddressTip;
      TextView tvToubaorenAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenCardIdTip;
      TextView tvToubaorenCardIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenIdType;
      TextView tvToubaorenIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenIdType == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenNameTip;
      TextView tvToubaorenNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenNameTip == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenType;
      TextView tvToubaorenType = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenType == null) {
        break missingId;
      }

      id = R.id.tv_toubaoreninput;
      TextView tvToubaoreninput = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaoreninput == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast to LinearLayout
      // here, and the three include slots receive their binding objects rather than the raw Views
      // found for them.
      return new ActivityCustomerinfoSpecialBinding((LinearLayout) rootView, btnSpecial, edAddress,
          edBeiPassPort, edBeibaorenAddress, edBeibaorenCardId, edBeibaorenName, edCardId,
          edDriverName, edPassPort, edTouPassPort, edToubaorenAddress, edToubaorenCardId,
          edToubaorenName, ivBeibaorenSearch, ivDriverSearch, ivToubaorenSearch, llBbrCountry,
          llBbrPassPortNeed, llBeiPassPort, llBeibaorenIdType, llBeibaorenInput,
          binding_llContactsRootView, llDriverCountry, llDriverIdType, llDriverInput,
          llDriverPassPort, llDriverPassPortNeed, binding_llHolderRootView, llInfoBeibaoren,
          llInfoDriver, llTbrCountry, llTbrPassPortNeed, binding_llTipRootView, llTouPassPort,
          llToubaorenIdType, llToubaorenInput, scrollView, titleCustomerInfo, tvAddress,
          tvAddressTip, tvBbrBirthDay, tvBbrBirthDayHit, tvBbrCountry, tvBbrCountryHit, tvBbrOcrBack,
          tvBbrSex, tvBbrSexHit, tvBeiSameWithTou, tvBeibaorenAddress, tvBeibaorenAddressTip,
          tvBeibaorenCardIdTip, tvBeibaorenIdType, tvBeibaorenNameTip, tvBeibaorenType,
          tvBeibaoreninput, tvCardIdTip, tvDriverBirthDay, tvDriverBirthDayHit, tvDriverCountry,
          tvDriverCountryHit, tvDriverIdType, tvDriverNameTip, tvDriverOcrBack, tvDriverSameWithTou,
          tvDriverSex, tvDriverSexHit, tvDriverType, tvDriverinput, tvTbrBirthDay, tvTbrBirthDayHit,
          tvTbrCountry, tvTbrCountryHit, tvTbrOcrBack, tvTbrSex, tvTbrSexHit, tvToubaorenAddress,
          tvToubaorenAddressTip, tvToubaorenCardIdTip, tvToubaorenIdType, tvToubaorenNameTip,
          tvToubaorenType, tvToubaoreninput);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view by its XML id rather than by a number. Each id value comes from R.id, so the name
    // lookup has a real resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate never receive a partly
    // filled binding. The message carries the full resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
