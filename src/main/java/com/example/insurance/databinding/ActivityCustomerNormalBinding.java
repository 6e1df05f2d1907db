/*
 * Keeps typed, final references to the views of the activity_customer_normal layout so callers can
 * reach them without doing their own id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id, wraps seven included sub-layouts
 * in their own binding objects, and hands everything to the constructor, which only stores the
 * references. If any required id is absent, bind stops at the first one in its lookup order and
 * throws a NullPointerException naming that resource. Nothing is looked up again after
 * construction, so a binding keeps pointing at the views of the tree it was bound to.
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
import android.widget.Switch;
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
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * The class is final, and all of its state lives in public final fields that the constructor sets
 * exactly once.
 */
public final class ActivityCustomerNormalBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the view it receives to LinearLayout, so this is the
     * same object that was passed to bind and that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSupplyNormal;

    @NonNull
    public final Switch cbFp;

    /**
     * MyEditText, SpaceEditText and TitleBar come from another package. This class only stores
     * them and needs nothing from them beyond their being View subclasses, which the id lookup
     * requires.
     */
    @NonNull
    public final MyEditText edAddress;

    @NonNull
    public final EditText edBeiPassPort;

    @NonNull
    public final MyEditText edBeibaorenAddress;

    @NonNull
    public final SpaceEditText edBeibaorenBusiness;

    @NonNull
    public final EditText edBeibaorenCardId;

    @NonNull
    public final EditText edBeibaorenEmail;

    @NonNull
    public final EditText edBeibaorenMobilePhoneNo;

    @NonNull
    public final SpaceEditText edBeibaorenName;

    @NonNull
    public final EditText edCardId;

    @NonNull
    public final SpaceEditText edDriverBusiness;

    @NonNull
    public final EditText edDriverEmail;

    @NonNull
    public final EditText edDriverMobilePhoneNo;

    @NonNull
    public final SpaceEditText edDriverName;

    @NonNull
    public final EditText edPassPort;

    @NonNull
    public final EditText edTouPassPort;

    @NonNull
    public final MyEditText edToubaorenAddress;

    @NonNull
    public final SpaceEditText edToubaorenBusiness;

    @NonNull
    public final EditText edToubaorenCardId;

    @NonNull
    public final EditText edToubaorenEmail;

    @NonNull
    public final EditText edToubaorenMobilePhoneNo;

    @NonNull
    public final SpaceEditText edToubaorenName;

    /**
     * Declared as ImageView. Like every field here, bind only stores the reference and attaches no
     * listeners or content, so all behaviour is left to the code that uses the binding.
     */
    @NonNull
    public final ImageView ivBeibaorenSearch;

    @NonNull
    public final ImageView ivDriverSearch;

    @NonNull
    public final ImageView ivSelectPhone;

    @NonNull
    public final ImageView ivSelectPhoneBei;

    @NonNull
    public final ImageView ivSelectPhoneTou;

    @NonNull
    public final ImageView ivToubaorenSearch;

    /**
     * Declared as LinearLayout, so the layout must use LinearLayout or a subclass at each id
     * stored in a field of this type, or bind fails with a cast error.
     */
    @NonNull
    public final LinearLayout llBbrCountry;

    @NonNull
    public final LinearLayout llBbrPassPortNeed;

    /**
     * Unlike most fields, this one holds a binding object for an included sub-layout rather than a
     * view. bind creates it from the view found at the include's id, and that included root view
     * is not kept in any field here.
     */
    @NonNull
    public final LayoutBeiIssueBinding llBeiIssueRootView;

    @NonNull
    public final LinearLayout llBeiPassPort;

    @NonNull
    public final LinearLayout llBeibaorenBusiness;

    @NonNull
    public final LinearLayout llBeibaorenIdType;

    @NonNull
    public final LinearLayout llBeibaorenInput;

    @NonNull
    public final LinearLayout llBeibaorenXuantian;

    /**
     * Another nested binding, like the one for the Bei issue layout. The fields for the Ccic,
     * Contacts, Cpic, Driver issue, Holder and Tou issue sub-layouts work the same way, seven
     * nested bindings in all.
     */
    @NonNull
    public final LayoutCcicInvoiceBinding llCcicInvoiceRootView;

    @NonNull
    public final LayoutContactsItemBinding llContactsRootView;

    @NonNull
    public final LayoutCpicInvoiceBinding llCpicInvoiceRootView;

    @NonNull
    public final LinearLayout llDriverBusiness;

    @NonNull
    public final LinearLayout llDriverCountry;

    @NonNull
    public final LinearLayout llDriverIdType;

    @NonNull
    public final LinearLayout llDriverInput;

    @NonNull
    public final LayoutDriverIssueBinding llDriverIssueRootView;

    @NonNull
    public final LinearLayout llDriverPassPort;

    @NonNull
    public final LinearLayout llDriverPassPortNeed;

    @NonNull
    public final LinearLayout llDriverXuantian;

    @NonNull
    public final LinearLayout llFp;

    @NonNull
    public final LinearLayout llFpInfo;

    @NonNull
    public final LayoutHolderItemBinding llHolderRootView;

    @NonNull
    public final LinearLayout llInfoBeibaoren;

    @NonNull
    public final LinearLayout llInfoToubaoren;

    @NonNull
    public final LinearLayout llTbrCountry;

    @NonNull
    public final LinearLayout llTbrPassPortNeed;

    @NonNull
    public final LayoutTouIssueBinding llTouIssueRootView;

    @NonNull
    public final LinearLayout llTouPassPort;

    @NonNull
    public final LinearLayout llToubaorenBusiness;

    @NonNull
    public final LinearLayout llToubaorenIdType;

    @NonNull
    public final LinearLayout llToubaorenInput;

    @NonNull
    public final LinearLayout llToubaorenXuantian;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TitleBar titleCustomerInfo;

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
    public final TextView tvBbrEmail;

    @NonNull
    public final TextView tvBbrEmailDefault;

    @NonNull
    public final TextView tvBbrOcrBack;

    @NonNull
    public final TextView tvBbrPhoneTip;

    @NonNull
    public final TextView tvBbrSex;

    @NonNull
    public final TextView tvBbrSexHit;

    @NonNull
    public final TextView tvBeiSameWithDriver;

    @NonNull
    public final TextView tvBeibaorenAddress;

    @NonNull
    public final TextView tvBeibaorenAddressTip;

    @NonNull
    public final TextView tvBeibaorenBusinessTip;

    @NonNull
    public final TextView tvBeibaorenIdType;

    @NonNull
    public final TextView tvBeibaorenNameTip;

    @NonNull
    public final TextView tvBeibaorenType;

    @NonNull
    public final TextView tvBeibaoreninput;

    @NonNull
    public final TextView tvDriverBirthDay;

    @NonNull
    public final TextView tvDriverBirthDayHit;

    @NonNull
    public final TextView tvDriverBusinessTip;

    @NonNull
    public final TextView tvDriverCountry;

    @NonNull
    public final TextView tvDriverCountryHit;

    @NonNull
    public final TextView tvDriverEmail;

    @NonNull
    public final TextView tvDriverEmailDefault;

    @NonNull
    public final TextView tvDriverIdType;

    @NonNull
    public final TextView tvDriverNameTip;

    @NonNull
    public final TextView tvDriverOcrBack;

    @NonNull
    public final TextView tvDriverPhoneTip;

    @NonNull
    public final TextView tvDriverSex;

    @NonNull
    public final TextView tvDriverSexHit;

    @NonNull
    public final TextView tvDriverType;

    @NonNull
    public final TextView tvDriverinput;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailDefault;

    @NonNull
    public final TextView tvFpHeader;

    @NonNull
    public final TextView tvFpStyle;

    @NonNull
    public final TextView tvSpecialTicketTip;

    @NonNull
    public final TextView tvTbrBirthDay;

    @NonNull
    public final TextView tvTbrBirthDayHit;

    @NonNull
    public final TextView tvTbrCountry;

    @NonNull
    public final TextView tvTbrCountryHit;

    @NonNull
    public final TextView tvTbrEmailTip;

    @NonNull
    public final TextView tvTbrOcrBack;

    @NonNull
    public final TextView tvTbrPhoneTip;

    @NonNull
    public final TextView tvTbrSex;

    @NonNull
    public final TextView tvTbrSexHit;

    @NonNull
    public final TextView tvTouSameWithDriver;

    @NonNull
    public final TextView tvToubaorenAddress;

    @NonNull
    public final TextView tvToubaorenAddressTip;

    @NonNull
    public final TextView tvToubaorenBusinessTip;

    @NonNull
    public final TextView tvToubaorenIdType;

    @NonNull
    public final TextView tvToubaorenNameTip;

    @NonNull
    public final TextView tvToubaorenType;

    @NonNull
    public final TextView tvToubaoreninput;

    public ActivityCustomerNormalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSupplyNormal,
            @NonNull Switch cbFp, @NonNull MyEditText edAddress, @NonNull EditText edBeiPassPort,
            @NonNull MyEditText edBeibaorenAddress, @NonNull SpaceEditText edBeibaorenBusiness,
            @NonNull EditText edBeibaorenCardId, @NonNull EditText edBeibaorenEmail,
            @NonNull EditText edBeibaorenMobilePhoneNo, @NonNull SpaceEditText edBeibaorenName,
            @NonNull EditText edCardId, @NonNull SpaceEditText edDriverBusiness, @NonNull EditText edDriverEmail,
            @NonNull EditText edDriverMobilePhoneNo, @NonNull SpaceEditText edDriverName,
            @NonNull EditText edPassPort, @NonNull EditText edTouPassPort, @NonNull MyEditText edToubaorenAddress,
            @NonNull SpaceEditText edToubaorenBusiness, @NonNull EditText edToubaorenCardId,
            @NonNull EditText edToubaorenEmail, @NonNull EditText edToubaorenMobilePhoneNo,
            @NonNull SpaceEditText edToubaorenName, @NonNull ImageView ivBeibaorenSearch,
            @NonNull ImageView ivDriverSearch, @NonNull ImageView ivSelectPhone,
            @NonNull ImageView ivSelectPhoneBei, @NonNull ImageView ivSelectPhoneTou,
            @NonNull ImageView ivToubaorenSearch, @NonNull LinearLayout llBbrCountry,
            @NonNull LinearLayout llBbrPassPortNeed, @NonNull LayoutBeiIssueBinding llBeiIssueRootView,
            @NonNull LinearLayout llBeiPassPort, @NonNull LinearLayout llBeibaorenBusiness,
            @NonNull LinearLayout llBeibaorenIdType, @NonNull LinearLayout llBeibaorenInput,
            @NonNull LinearLayout llBeibaorenXuantian, @NonNull LayoutCcicInvoiceBinding llCcicInvoiceRootView,
            @NonNull LayoutContactsItemBinding llContactsRootView,
            @NonNull LayoutCpicInvoiceBinding llCpicInvoiceRootView, @NonNull LinearLayout llDriverBusiness,
            @NonNull LinearLayout llDriverCountry, @NonNull LinearLayout llDriverIdType,
            @NonNull LinearLayout llDriverInput, @NonNull LayoutDriverIssueBinding llDriverIssueRootView,
            @NonNull LinearLayout llDriverPassPort, @NonNull LinearLayout llDriverPassPortNeed,
            @NonNull LinearLayout llDriverXuantian, @NonNull LinearLayout llFp, @NonNull LinearLayout llFpInfo,
            @NonNull LayoutHolderItemBinding llHolderRootView, @NonNull LinearLayout llInfoBeibaoren,
            @NonNull LinearLayout llInfoToubaoren, @NonNull LinearLayout llTbrCountry,
            @NonNull LinearLayout llTbrPassPortNeed, @NonNull LayoutTouIssueBinding llTouIssueRootView,
            @NonNull LinearLayout llTouPassPort, @NonNull LinearLayout llToubaorenBusiness,
            @NonNull LinearLayout llToubaorenIdType, @NonNull LinearLayout llToubaorenInput,
            @NonNull LinearLayout llToubaorenXuantian, @NonNull ScrollView scrollView,
            @NonNull TitleBar titleCustomerInfo, @NonNull TextView tvAddress, @NonNull TextView tvAddressTip,
            @NonNull TextView tvBbrBirthDay, @NonNull TextView tvBbrBirthDayHit, @NonNull TextView tvBbrCountry,
            @NonNull TextView tvBbrCountryHit, @NonNull TextView tvBbrEmail, @NonNull TextView tvBbrEmailDefault,
            @NonNull TextView tvBbrOcrBack, @NonNull TextView tvBbrPhoneTip, @NonNull TextView tvBbrSex,
            @NonNull TextView tvBbrSexHit, @NonNull TextView tvBeiSameWithDriver,
            @NonNull TextView tvBeibaorenAddress, @NonNull TextView tvBeibaorenAddressTip,
            @NonNull TextView tvBeibaorenBusinessTip, @NonNull TextView tvBeibaorenIdType,
            @NonNull TextView tvBeibaorenNameTip, @NonNull TextView tvBeibaorenType,
            @NonNull TextView tvBeibaoreninput, @NonNull TextView tvDriverBirthDay,
            @NonNull TextView tvDriverBirthDayHit, @NonNull TextView tvDriverBusinessTip,
            @NonNull TextView tvDriverCountry, @NonNull TextView tvDriverCountryHit, @NonNull TextView tvDriverEmail,
            @NonNull TextView tvDriverEmailDefault, @NonNull TextView tvDriverIdType,
            @NonNull TextView tvDriverNameTip, @NonNull TextView tvDriverOcrBack, @NonNull TextView tvDriverPhoneTip,
            @NonNull TextView tvDriverSex, @NonNull TextView tvDriverSexHit, @NonNull TextView tvDriverType,
            @NonNull TextView tvDriverinput, @NonNull TextView tvEmail, @NonNull TextView tvEmailDefault,
            @NonNull TextView tvFpHeader, @NonNull TextView tvFpStyle, @NonNull TextView tvSpecialTicketTip,
            @NonNull TextView tvTbrBirthDay, @NonNull TextView tvTbrBirthDayHit, @NonNull TextView tvTbrCountry,
            @NonNull TextView tvTbrCountryHit, @NonNull TextView tvTbrEmailTip, @NonNull TextView tvTbrOcrBack,
            @NonNull TextView tvTbrPhoneTip, @NonNull TextView tvTbrSex, @NonNull TextView tvTbrSexHit,
            @NonNull TextView tvTouSameWithDriver, @NonNull TextView tvToubaorenAddress,
            @NonNull TextView tvToubaorenAddressTip, @NonNull TextView tvToubaorenBusinessTip,
            @NonNull TextView tvToubaorenIdType, @NonNull TextView tvToubaorenNameTip,
            @NonNull TextView tvToubaorenType, @NonNull TextView tvToubaoreninput) {
        // Each assignment copies only a reference, so every field points at the same view object
        // that lives in the layout tree. Changes made through a field show up in the displayed
        // layout.
        this.rootView = rootView;
        this.btnSupplyNormal = btnSupplyNormal;
        this.cbFp = cbFp;
        this.edAddress = edAddress;
        this.edBeiPassPort = edBeiPassPort;
        this.edBeibaorenAddress = edBeibaorenAddress;
        this.edBeibaorenBusiness = edBeibaorenBusiness;
        this.edBeibaorenCardId = edBeibaorenCardId;
        this.edBeibaorenEmail = edBeibaorenEmail;
        this.edBeibaorenMobilePhoneNo = edBeibaorenMobilePhoneNo;
        this.edBeibaorenName = edBeibaorenName;
        this.edCardId = edCardId;
        this.edDriverBusiness = edDriverBusiness;
        this.edDriverEmail = edDriverEmail;
        this.edDriverMobilePhoneNo = edDriverMobilePhoneNo;
        this.edDriverName = edDriverName;
        this.edPassPort = edPassPort;
        this.edTouPassPort = edTouPassPort;
        this.edToubaorenAddress = edToubaorenAddress;
        this.edToubaorenBusiness = edToubaorenBusiness;
        this.edToubaorenCardId = edToubaorenCardId;
        this.edToubaorenEmail = edToubaorenEmail;
        this.edToubaorenMobilePhoneNo = edToubaorenMobilePhoneNo;
        this.edToubaorenName = edToubaorenName;
        this.ivBeibaorenSearch = ivBeibaorenSearch;
        this.ivDriverSearch = ivDriverSearch;
        this.ivSelectPhone = ivSelectPhone;
        this.ivSelectPhoneBei = ivSelectPhoneBei;
        this.ivSelectPhoneTou = ivSelectPhoneTou;
        this.ivToubaorenSearch = ivToubaorenSearch;
        this.llBbrCountry = llBbrCountry;
        this.llBbrPassPortNeed = llBbrPassPortNeed;
        this.llBeiIssueRootView = llBeiIssueRootView;
        this.llBeiPassPort = llBeiPassPort;
        this.llBeibaorenBusiness = llBeibaorenBusiness;
        this.llBeibaorenIdType = llBeibaorenIdType;
        this.llBeibaorenInput = llBeibaorenInput;
        this.llBeibaorenXuantian = llBeibaorenXuantian;
        // Three included-layout bindings are stored one after another here. Each has its own
        // binding type, so unlike the many TextView parameters they cannot be swapped by mistake
        // without a compile error.
        this.llCcicInvoiceRootView = llCcicInvoiceRootView;
        this.llContactsRootView = llContactsRootView;
        this.llCpicInvoiceRootView = llCpicInvoiceRootView;
        this.llDriverBusiness = llDriverBusiness;
        this.llDriverCountry = llDriverCountry;
        this.llDriverIdType = llDriverIdType;
        this.llDriverInput = llDriverInput;
        this.llDriverIssueRootView = llDriverIssueRootView;
        this.llDriverPassPort = llDriverPassPort;
        this.llDriverPassPortNeed = llDriverPassPortNeed;
        this.llDriverXuantian = llDriverXuantian;
        this.llFp = llFp;
        this.llFpInfo = llFpInfo;
        this.llHolderRootView = llHolderRootView;
        this.llInfoBeibaoren = llInfoBeibaoren;
        this.llInfoToubaoren = llInfoToubaoren;
        this.llTbrCountry = llTbrCountry;
        this.llTbrPassPortNeed = llTbrPassPortNeed;
        this.llTouIssueRootView = llTouIssueRootView;
        this.llTouPassPort = llTouPassPort;
        this.llToubaorenBusiness = llToubaorenBusiness;
        this.llToubaorenIdType = llToubaorenIdType;
        this.llToubaorenInput = llToubaorenInput;
        this.llToubaorenXuantian = llToubaorenXuantian;
        this.scrollView = scrollView;
        this.titleCustomerInfo = titleCustomerInfo;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvBbrBirthDay = tvBbrBirthDay;
        this.tvBbrBirthDayHit = tvBbrBirthDayHit;
        this.tvBbrCountry = tvBbrCountry;
        this.tvBbrCountryHit = tvBbrCountryHit;
        this.tvBbrEmail = tvBbrEmail;
        this.tvBbrEmailDefault = tvBbrEmailDefault;
        this.tvBbrOcrBack = tvBbrOcrBack;
        this.tvBbrPhoneTip = tvBbrPhoneTip;
        this.tvBbrSex = tvBbrSex;
        this.tvBbrSexHit = tvBbrSexHit;
        this.tvBeiSameWithDriver = tvBeiSameWithDriver;
        this.tvBeibaorenAddress = tvBeibaorenAddress;
        this.tvBeibaorenAddressTip = tvBeibaorenAddressTip;
        this.tvBeibaorenBusinessTip = tvBeibaorenBusinessTip;
        this.tvBeibaorenIdType = tvBeibaorenIdType;
        this.tvBeibaorenNameTip = tvBeibaorenNameTip;
        this.tvBeibaorenType = tvBeibaorenType;
        this.tvBeibaoreninput = tvBeibaoreninput;
        this.tvDriverBirthDay = tvDriverBirthDay;
        this.tvDriverBirthDayHit = tvDriverBirthDayHit;
        this.tvDriverBusinessTip = tvDriverBusinessTip;
        this.tvDriverCountry = tvDriverCountry;
        this.tvDriverCountryHit = tvDriverCountryHit;
        this.tvDriverEmail = tvDriverEmail;
        this.tvDriverEmailDefault = tvDriverEmailDefault;
        this.tvDriverIdType = tvDriverIdType;
        this.tvDriverNameTip = tvDriverNameTip;
        this.tvDriverOcrBack = tvDriverOcrBack;
        this.tvDriverPhoneTip = tvDriverPhoneTip;
        this.tvDriverSex = tvDriverSex;
        this.tvDriverSexHit = tvDriverSexHit;
        this.tvDriverType = tvDriverType;
        this.tvDriverinput = tvDriverinput;
        this.tvEmail = tvEmail;
        this.tvEmailDefault = tvEmailDefault;
        this.tvFpHeader = tvFpHeader;
        this.tvFpStyle = tvFpStyle;
        this.tvSpecialTicketTip = tvSpecialTicketTip;
        this.tvTbrBirthDay = tvTbrBirthDay;
        this.tvTbrBirthDayHit = tvTbrBirthDayHit;
        this.tvTbrCountry = tvTbrCountry;
        this.tvTbrCountryHit = tvTbrCountryHit;
        this.tvTbrEmailTip = tvTbrEmailTip;
        this.tvTbrOcrBack = tvTbrOcrBack;
        this.tvTbrPhoneTip = tvTbrPhoneTip;
        this.tvTbrSex = tvTbrSex;
        this.tvTbrSexHit = tvTbrSexHit;
        this.tvTouSameWithDriver = tvTouSameWithDriver;
        this.tvToubaorenAddress = tvToubaorenAddress;
        this.tvToubaorenAddressTip = tvToubaorenAddressTip;
        this.tvToubaorenBusinessTip = tvToubaorenBusinessTip;
        this.tvToubaorenIdType = tvToubaorenIdType;
        this.tvToubaorenNameTip = tvToubaorenNameTip;
        this.tvToubaorenType = tvToubaorenType;
        // Once the last field is set the binding is complete. There is no later setup step, so the
        // object can be used as soon as the constructor returns.
        this.tvToubaoreninput = tvToubaoreninput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root without any lookup. It is the top of the tree that every other
        // view field in this binding was found under.
        return rootView;
    }

    @NonNull
    public static ActivityCustomerNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false. The inflated root then gets no
        // LayoutParams from a container and is not added anywhere, so the caller must place it,
        // for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it, and can also add the result to parent. parent may be null
     * only when attachToParent is false, because the attach branch calls addView on it directly.
     */
    @NonNull
    public static ActivityCustomerNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
        // return the parent instead of the inflated root, and bind needs the layout's own root.
        // Passing parent still lets the inflater build LayoutParams suited to that container for
        // the root element.
        View root = inflater.inflate(R.layout.activity_customer_normal, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing id, the
            // inflated tree stays attached to parent.
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached, so both paths produce
        // the same kind of binding over the same tree.
        return bind(root);
    }

    /**
     * Looks up every required child under rootView and then builds the binding. rootView must be
     * the top of this layout and must be a LinearLayout, or the final cast throws
     * ClassCastException. A missing id ends in a NullPointerException rather than a partly filled
     * binding, so callers never receive a binding with absent views.
     */
    @NonNull
    public static ActivityCustomerNormalBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The labeled block has one normal exit, the return at its end. Every break jumps to the
        // code after the block, so that code runs only when a lookup failed.
        missingId: {
            // Setting id before each lookup is what lets the code after the block name the failing
            // resource. A new lookup added without this assignment would report the previous
            // resource id instead of its own.
            id = R.id.btn_supplyNormal;
            // findChildViewById returns a value of whatever View type the local variable declares.
            // A null result means no view with this id was found under rootView, and it ends the
            // block.
            Button btnSupplyNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnSupplyNormal == null) {
                break missingId;
            }

            id = R.id.cb_fp;
            Switch cbFp = ViewBindings.findChildViewById(rootView, id);
            // cb_fp is bound as a Switch. bind neither reads nor sets its checked state; that is
            // left entirely to callers.
            if (cbFp == null) {
                break missingId;
            }

            id = R.id.ed_address;
            // The found view is assigned to a MyEditText variable. If the layout element with this
            // id is some other class, the assignment throws ClassCastException here instead of
            // reaching the missing-view exception. The same holds for every typed lookup below.
            MyEditText edAddress = ViewBindings.findChildViewById(rootView, id);
            if (edAddress == null) {
                break missingId;
            }

            // ed_beiPassPort is a plain EditText, while ed_beibaorenAddress below is a MyEditText
            // and ed_beibaorenBusiness a SpaceEditText. Field types differ id by id and must
            // follow the layout, not a naming pattern.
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

            id = R.id.ed_beibaorenBusiness;
            SpaceEditText edBeibaorenBusiness = ViewBindings.findChildViewById(rootView, id);
            if (edBeibaorenBusiness == null) {
                break missingId;
            }

            id = R.id.ed_beibaorenCardId;
            EditText edBeibaorenCardId = ViewBindings.findChildViewById(rootView, id);
            if (edBeibaorenCardId == null) {
                break missingId;
            }

            id = R.id.ed_beibaorenEmail;
            EditText edBeibaorenEmail = ViewBindings.findChildViewById(rootView, id);
            if (edBeibaorenEmail == null) {
                break missingId;
            }

            id = R.id.ed_beibaorenMobilePhoneNo;
            EditText edBeibaorenMobilePhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (edBeibaorenMobilePhoneNo == null) {
                break missingId;
            }

            id = R.id.ed_beibaorenName;
            SpaceEditText edBeibaorenName = ViewBindings.findChildViewById(rootView, id);
            if (edBeibaorenName == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor's parameters, and that order
            // decides which id is reported when several are missing. For example, if both
            // ed_cardId and tv_email were absent, only ed_cardId would appear in the message,
            // because the block is left at the first failure.
            id = R.id.ed_cardId;
            EditText edCardId = ViewBindings.findChildViewById(rootView, id);
            if (edCardId == null) {
                break missingId;
            }

            id = R.id.ed_driverBusiness;
            SpaceEditText edDriverBusiness = ViewBindings.findChildViewById(rootView, id);
            if (edDriverBusiness == null) {
                break missingId;
            }

            id = R.id.ed_driverEmail;
            EditText edDriverEmail = ViewBindings.findChildViewById(rootView, id);
            if (edDriverEmail == null) {
                break missingId;
            }

            id = R.id.ed_driverMobilePhoneNo;
            EditText edDriverMobilePhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (edDriverMobilePhoneNo == null) {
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

            id = R.id.ed_toubaorenBusiness;
            SpaceEditText edToubaorenBusiness = ViewBindings.findChildViewById(rootView, id);
            if (edToubaorenBusiness == null) {
                break missingId;
            }

            id = R.id.ed_toubaorenCardId;
            EditText edToubaorenCardId = ViewBindings.findChildViewById(rootView, id);
            if (edToubaorenCardId == null) {
                break missingId;
            }

            id = R.id.ed_toubaorenEmail;
            EditText edToubaorenEmail = ViewBindings.findChildViewById(rootView, id);
            if (edToubaorenEmail == null) {
                break missingId;
            }

            id = R.id.ed_toubaorenMobilePhoneNo;
            EditText edToubaorenMobilePhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (edToubaorenMobilePhoneNo == null) {
                break missingId;
            }

            id = R.id.ed_toubaorenName;
            SpaceEditText edToubaorenName = ViewBindings.findChildViewById(rootView, id);
            if (edToubaorenName == null) {
                break missingId;
            }

            // The six ImageView lookups start here. Any ImageView subclass at these ids also
            // passes, because only assignability to the declared type is checked.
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

            // iv_selectPhone, iv_selectPhone_bei and iv_selectPhone_tou are three distinct ids.
            // Each must exist on its own, and finding one says nothing about the others.
            id = R.id.iv_selectPhone;
            ImageView ivSelectPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPhone == null) {
                break missingId;
            }

            id = R.id.iv_selectPhone_bei;
            ImageView ivSelectPhoneBei = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPhoneBei == null) {
                break missingId;
            }

            id = R.id.iv_selectPhone_tou;
            ImageView ivSelectPhoneTou = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPhoneTou == null) {
                break missingId;
            }

            id = R.id.iv_toubaorenSearch;
            ImageView ivToubaorenSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivToubaorenSearch == null) {
                break missingId;
            }

            // From here the lookups fetch LinearLayout containers. An element of another ViewGroup
            // class at one of these ids, such as a FrameLayout, would fail the cast rather than
            // the null check.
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

            id = R.id.ll_bei_issue_rootView;
            // For an included sub-layout the lookup uses plain View, because here only the
            // presence of the include's root is checked. Its concrete type is left to the nested
            // binding's bind.
            View llBeiIssueRootView = ViewBindings.findChildViewById(rootView, id);
            if (llBeiIssueRootView == null) {
                break missingId;
            }
            // The nested binding is created right after its root is found, before the remaining
            // lookups. The call is outside the null checks, so any exception thrown by
            // LayoutBeiIssueBinding.bind leaves this method directly and never reaches the
            // missing-id handler.
            LayoutBeiIssueBinding binding_llBeiIssueRootView = LayoutBeiIssueBinding.bind(llBeiIssueRootView);

            id = R.id.ll_beiPassPort;
            LinearLayout llBeiPassPort = ViewBindings.findChildViewById(rootView, id);
            if (llBeiPassPort == null) {
                break missingId;
            }

            id = R.id.ll_beibaorenBusiness;
            LinearLayout llBeibaorenBusiness = ViewBindings.findChildViewById(rootView, id);
            if (llBeibaorenBusiness == null) {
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

            id = R.id.ll_beibaoren_xuantian;
            LinearLayout llBeibaorenXuantian = ViewBindings.findChildViewById(rootView, id);
            if (llBeibaorenXuantian == null) {
                break missingId;
            }

            id = R.id.ll_ccic_invoice_rootView;
            View llCcicInvoiceRootView = ViewBindings.findChildViewById(rootView, id);
            if (llCcicInvoiceRootView == null) {
                break missingId;
            }
            // Follows the same pattern as the other includes. The View found at
            // ll_ccic_invoice_rootView is wrapped by its binding class, and only the wrapper
            // reaches the constructor.
            LayoutCcicInvoiceBinding binding_llCcicInvoiceRootView = LayoutCcicInvoiceBinding.bind(llCcicInvoiceRootView);

            id = R.id.ll_contacts_rootView;
            View llContactsRootView = ViewBindings.findChildViewById(rootView, id);
            if (llContactsRootView == null) {
                break missingId;
            }
            // The local View goes out of use after this line. The constructor receives
            // binding_llContactsRootView, so the field of the same name holds the binding, not the
            // view.
            LayoutContactsItemBinding binding_llContactsRootView = LayoutContactsItemBinding.bind(llContactsRootView);

            id = R.id.ll_cpic_invoice_rootView;
            View llCpicInvoiceRootView = ViewBindings.findChildViewById(rootView, id);
            if (llCpicInvoiceRootView == null) {
                break missingId;
            }
            // Handled like the other includes. It sits between the contacts include and the driver
            // containers only because lookups follow the constructor's parameter order.
            LayoutCpicInvoiceBinding binding_llCpicInvoiceRootView = LayoutCpicInvoiceBinding.bind(llCpicInvoiceRootView);

            id = R.id.ll_driverBusiness;
            LinearLayout llDriverBusiness = ViewBindings.findChildViewById(rootView, id);
            if (llDriverBusiness == null) {
                break missingId;
            }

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

            // ll_driver_input and tv_driverinput are different ids with different types, a
            // LinearLayout here and a TextView later. Both are required.
            id = R.id.ll_driver_input;
            LinearLayout llDriverInput = ViewBindings.findChildViewById(rootView, id);
            if (llDriverInput == null) {
                break missingId;
            }

            id = R.id.ll_driver_issue_rootView;
            View llDriverIssueRootView = ViewBindings.findChildViewById(rootView, id);
            if (llDriverIssueRootView == null) {
                break missingId;
            }
            // The driver issue include is bound in the middle of the driver container lookups. If
            // it fails, the later driver ids are never checked in this call.
            LayoutDriverIssueBinding binding_llDriverIssueRootView = LayoutDriverIssueBinding.bind(llDriverIssueRootView);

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

            id = R.id.ll_driver_xuantian;
            LinearLayout llDriverXuantian = ViewBindings.findChildViewById(rootView, id);
            if (llDriverXuantian == null) {
                break missingId;
            }

            // ll_fp and ll_fpInfo are separate required containers. A layout holding only one of
            // them fails binding at the other.
            id = R.id.ll_fp;
            LinearLayout llFp = ViewBindings.findChildViewById(rootView, id);
            if (llFp == null) {
                break missingId;
            }

            id = R.id.ll_fpInfo;
            LinearLayout llFpInfo = ViewBindings.findChildViewById(rootView, id);
            if (llFpInfo == null) {
                break missingId;
            }

            id = R.id.ll_holder_rootView;
            View llHolderRootView = ViewBindings.findChildViewById(rootView, id);
            if (llHolderRootView == null) {
                break missingId;
            }
            // The holder include is bound like the others. Its binding is passed to the
            // constructor in the slot just before ll_info_beibaoren.
            LayoutHolderItemBinding binding_llHolderRootView = LayoutHolderItemBinding.bind(llHolderRootView);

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

            id = R.id.ll_tou_issue_rootView;
            View llTouIssueRootView = ViewBindings.findChildViewById(rootView, id);
            if (llTouIssueRootView == null) {
                break missingId;
            }
            // This is the last of the seven included layouts. Every lookup after this point
            // returns a plain view that is stored directly.
            LayoutTouIssueBinding binding_llTouIssueRootView = LayoutTouIssueBinding.bind(llTouIssueRootView);

            id = R.id.ll_touPassPort;
            LinearLayout llTouPassPort = ViewBindings.findChildViewById(rootView, id);
            if (llTouPassPort == null) {
                break missingId;
            }

            id = R.id.ll_toubaorenBusiness;
            LinearLayout llToubaorenBusiness = ViewBindings.findChildViewById(rootView, id);
            if (llToubaorenBusiness == null) {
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

            id = R.id.ll_toubaoren_xuantian;
            LinearLayout llToubaorenXuantian = ViewBindings.findChildViewById(rootView, id);
            if (llToubaorenXuantian == null) {
                break missingId;
            }

            // scrollView is found by id like any other child. It is a descendant of the root, not
            // the root itself, and bind makes no assumption about which views sit inside it.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_customerInfo;
            // Typed as TitleBar, so a layout that used a different title view class at this id
            // would fail here with ClassCastException.
            TitleBar titleCustomerInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomerInfo == null) {
                break missingId;
            }

            // The remaining lookups all declare TextView. Any TextView subclass in the layout at
            // these ids, such as a Button or an EditText, also passes.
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

            id = R.id.tv_bbrBirthDay;
            TextView tvBbrBirthDay = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrBirthDay == null) {
                break missingId;
            }

            // tv_bbrBirthDayHit is a separate id from tv_bbrBirthDay, and both are required. The
            // same View/Hit pairing repeats for country and sex, and again in the driver and tbr
            // groups.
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

            id = R.id.tv_bbrEmail;
            TextView tvBbrEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrEmail == null) {
                break missingId;
            }

            id = R.id.tv_bbrEmailDefault;
            TextView tvBbrEmailDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrEmailDefault == null) {
                break missingId;
            }

            id = R.id.tv_bbrOcrBack;
            TextView tvBbrOcrBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrOcrBack == null) {
                break missingId;
            }

            id = R.id.tv_bbrPhoneTip;
            TextView tvBbrPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrPhoneTip == null) {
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

            id = R.id.tv_beiSameWithDriver;
            TextView tvBeiSameWithDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvBeiSameWithDriver == null) {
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

            id = R.id.tv_beibaorenBusinessTip;
            TextView tvBeibaorenBusinessTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBeibaorenBusinessTip == null) {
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

            // tv_beibaoreninput and ll_beibaoren_input differ in prefix and spelling. They hold
            // different view types, and both must exist.
            id = R.id.tv_beibaoreninput;
            TextView tvBeibaoreninput = ViewBindings.findChildViewById(rootView, id);
            if (tvBeibaoreninput == null) {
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

            id = R.id.tv_driverBusinessTip;
            TextView tvDriverBusinessTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverBusinessTip == null) {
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

            id = R.id.tv_driverEmail;
            TextView tvDriverEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverEmail == null) {
                break missingId;
            }

            id = R.id.tv_driverEmailDefault;
            TextView tvDriverEmailDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverEmailDefault == null) {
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

            id = R.id.tv_driverPhoneTip;
            TextView tvDriverPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverPhoneTip == null) {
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

            id = R.id.tv_driverinput;
            TextView tvDriverinput = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverinput == null) {
                break missingId;
            }

            // tv_email and tv_emailDefault have no bbr or driver prefix. They are distinct ids
            // from tv_bbrEmail and tv_driverEmail, and all of them are required.
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_emailDefault;
            TextView tvEmailDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailDefault == null) {
                break missingId;
            }

            id = R.id.tv_fpHeader;
            TextView tvFpHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvFpHeader == null) {
                break missingId;
            }

            id = R.id.tv_fpStyle;
            TextView tvFpStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvFpStyle == null) {
                break missingId;
            }

            id = R.id.tv_specialTicketTip;
            TextView tvSpecialTicketTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialTicketTip == null) {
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

            // The tbr group has a single tv_tbrEmailTip, where the bbr and driver groups each use
            // separate Email and EmailDefault views. The three groups do not share an identical id
            // set, so copying lookups between groups must follow the layout's actual ids.
            id = R.id.tv_tbrEmailTip;
            TextView tvTbrEmailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTbrEmailTip == null) {
                break missingId;
            }

            id = R.id.tv_tbrOcrBack;
            TextView tvTbrOcrBack = ViewBindings.findChildViewById(rootView, id);
            if (tvTbrOcrBack == null) {
                break missingId;
            }

            id = R.id.tv_tbrPhoneTip;
            TextView tvTbrPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTbrPhoneTip == null) {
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

            // tv_touSameWithDriver is checked separately from tv_beiSameWithDriver. Having one of
            // them in the layout does not satisfy the other.
            id = R.id.tv_touSameWithDriver;
            TextView tvTouSameWithDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvTouSameWithDriver == null) {
                break missingId;
            }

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

            id = R.id.tv_toubaorenBusinessTip;
            TextView tvToubaorenBusinessTip = ViewBindings.findChildViewById(rootView, id);
            if (tvToubaorenBusinessTip == null) {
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

            // This is the last lookup. Getting past its null check means every required id was
            // found and no break was taken.
            id = R.id.tv_toubaoreninput;
            TextView tvToubaoreninput = ViewBindings.findChildViewById(rootView, id);
            if (tvToubaoreninput == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after all lookups. A root of the wrong
            // class therefore yields ClassCastException rather than the missing-view message.
            // Argument order must match the constructor exactly, with the binding_ locals filling
            // the slots of the included layouts.
            return new ActivityCustomerNormalBinding((LinearLayout) rootView, btnSupplyNormal, cbFp, edAddress,
                    edBeiPassPort, edBeibaorenAddress, edBeibaorenBusiness, edBeibaorenCardId, edBeibaorenEmail,
                    edBeibaorenMobilePhoneNo, edBeibaorenName, edCardId, edDriverBusiness, edDriverEmail,
                    edDriverMobilePhoneNo, edDriverName, edPassPort, edTouPassPort, edToubaorenAddress,
                    edToubaorenBusiness, edToubaorenCardId, edToubaorenEmail, edToubaorenMobilePhoneNo,
                    edToubaorenName, ivBeibaorenSearch, ivDriverSearch, ivSelectPhone, ivSelectPhoneBei,
                    ivSelectPhoneTou, ivToubaorenSearch, llBbrCountry, llBbrPassPortNeed, binding_llBeiIssueRootView,
                    llBeiPassPort, llBeibaorenBusiness, llBeibaorenIdType, llBeibaorenInput, llBeibaorenXuantian,
                    binding_llCcicInvoiceRootView, binding_llContactsRootView, binding_llCpicInvoiceRootView,
                    llDriverBusiness, llDriverCountry, llDriverIdType, llDriverInput, binding_llDriverIssueRootView,
                    llDriverPassPort, llDriverPassPortNeed, llDriverXuantian, llFp, llFpInfo, binding_llHolderRootView,
                    llInfoBeibaoren, llInfoToubaoren, llTbrCountry, llTbrPassPortNeed, binding_llTouIssueRootView,
                    llTouPassPort, llToubaorenBusiness, llToubaorenIdType, llToubaorenInput, llToubaorenXuantian,
                    scrollView, titleCustomerInfo, tvAddress, tvAddressTip, tvBbrBirthDay, tvBbrBirthDayHit,
                    tvBbrCountry, tvBbrCountryHit, tvBbrEmail, tvBbrEmailDefault, tvBbrOcrBack, tvBbrPhoneTip,
                    tvBbrSex, tvBbrSexHit, tvBeiSameWithDriver, tvBeibaorenAddress, tvBeibaorenAddressTip,
                    tvBeibaorenBusinessTip, tvBeibaorenIdType, tvBeibaorenNameTip, tvBeibaorenType, tvBeibaoreninput,
                    tvDriverBirthDay, tvDriverBirthDayHit, tvDriverBusinessTip, tvDriverCountry, tvDriverCountryHit,
                    tvDriverEmail, tvDriverEmailDefault, tvDriverIdType, tvDriverNameTip, tvDriverOcrBack,
                    tvDriverPhoneTip, tvDriverSex, tvDriverSexHit, tvDriverType, tvDriverinput, tvEmail, tvEmailDefault,
                    tvFpHeader, tvFpStyle, tvSpecialTicketTip, tvTbrBirthDay, tvTbrBirthDayHit, tvTbrCountry,
                    tvTbrCountryHit, tvTbrEmailTip, tvTbrOcrBack, tvTbrPhoneTip, tvTbrSex, tvTbrSexHit,
                    tvTouSameWithDriver, tvToubaorenAddress, tvToubaorenAddressTip, tvToubaorenBusinessTip,
                    tvToubaorenIdType, tvToubaorenNameTip, tvToubaorenType, tvToubaoreninput);
        }
        // Reached only through a break, with id holding the first failing resource.
        // getResourceName returns the package:type/entry form, so a missing tv_bbrSex, for
        // example, gives a name ending in id/tv_bbrSex, preceded by the resource package.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown directly instead of returning null. Callers of bind and of both
        // inflate overloads get either a complete binding or this exception. concat joins the
        // fixed prefix and the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
