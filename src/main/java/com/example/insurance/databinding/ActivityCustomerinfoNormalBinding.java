/*
 * Holds typed references to the views of the activity_customerinfo_normal layout, so activity code
 * can reach them without repeated lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout from R.layout.activity_customerinfo_normal and hands the root to bind, or the
 * caller passes bind a root view it already has. bind finds each child by its R.id value and stops
 * at the first one that is absent; otherwise it passes them all to the constructor, which only
 * stores them in public final fields. Six of the IDs are kept as nested binding objects instead of
 * plain views.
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
 * Every field is final and set once in the constructor, so an instance never changes which views
 * it points to. The views themselves stay mutable and are shared with the view tree under
 * rootLayout.
 */
public final class ActivityCustomerinfoNormalBinding implements ViewBinding {
    /**
     * The outermost view, the same object that bind received, cast to LinearLayout. It is not
     * looked up by ID like the children below, and getRoot hands it out.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button btnNormal;
    /**
     * The declared type of each field fixes the class that bind casts the found view to. If the
     * layout holds a view of an unrelated class under this ID, bind fails with ClassCastException
     * at that lookup, not with the missing-view exception.
     */
    @NonNull
    public final MyEditText edAddress;
    @NonNull
    public final EditText edBeiPassPort;
    @NonNull
    public final MyEditText edBeibaorenAddress;
    /**
     * SpaceEditText and MyEditText fields are kept under their own class names rather than as
     * EditText, so any change to these field types must be matched in the constructor parameters
     * and in the matching local variables in bind.
     */
    @NonNull
    public final SpaceEditText edBeibaorenBusiness;
    /**
     * Plain EditText fields: the cast in bind accepts an EditText or any subclass of it under this
     * ID.
     */
    @NonNull
    public final EditText edBeibaorenCardId;
    @NonNull
    public final EditText edBeibaorenEmail;
    @NonNull
    public final EditText edBeibaorenMobilePhoneNo;
    /**
     * The Beibaoren, Toubaoren and Driver prefixes mark field groups of largely the same shape
     * (name, business, email, mobile number, country, passport). The groups are not fully
     * symmetric, though: edCardId and edPassPort carry no prefix at all. Check each name rather
     * than assuming a matching field exists in every group.
     */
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
     * ImageView fields: the cast in bind accepts ImageView or a subclass of it, such as
     * ImageButton, under these IDs.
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
     * LinearLayout fields are containers looked up by ID like any other child. A different
     * ViewGroup class under one of these IDs makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout llBbrCountry;
    @NonNull
    public final LinearLayout llBbrPassPortNeed;
    /**
     * Not a view but the binding object that bind built from the view under ll_bei_issue_rootView.
     * Its children are reached through this object's own fields.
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
     * Nested binding built by LayoutContactsItemBinding.bind from the view under
     * ll_contacts_rootView. It is stored in place of that view.
     */
    @NonNull
    public final LayoutContactsItemBinding llContactsRootView;
    @NonNull
    public final LinearLayout llDriverBusiness;
    @NonNull
    public final LinearLayout llDriverCountry;
    @NonNull
    public final LinearLayout llDriverIdType;
    @NonNull
    public final LinearLayout llDriverInput;
    /**
     * Nested binding built from the view under ll_driver_issue_rootView, stored in place of the
     * raw view.
     */
    @NonNull
    public final LayoutDriverIssueBinding llDriverIssueRootView;
    @NonNull
    public final LinearLayout llDriverPassPort;
    @NonNull
    public final LinearLayout llDriverPassPortNeed;
    @NonNull
    public final LinearLayout llDriverXuantian;
    /**
     * Nested binding built from the view under ll_holder_rootView.
     */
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
    /**
     * Nested binding built from the view under ll_tip_rootView.
     */
    @NonNull
    public final LayoutTipBinding llTipRootView;
    /**
     * Nested binding built from the view under ll_tou_issue_rootView.
     */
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
    /**
     * A child found by the ID scrollView. It is separate from rootLayout, which is the
     * LinearLayout at the top.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Typed as TitleBar, so bind casts the view under title_customerInfo to that class.
     */
    @NonNull
    public final TitleBar titleCustomerInfo;
    /**
     * The TextView fields from here on accept any TextView subclass. Button and EditText both
     * extend TextView, so a view of either class under one of these IDs would also pass the cast
     * in bind.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressTip;
    @NonNull
    public final TextView tvBbrBirthDay;
    /**
     * The Hit-suffixed fields pair with a field of the same stem, such as tvBbrBirthDay. Both are
     * looked up separately, and both must exist for bind to succeed.
     */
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
    public final TextView tvToubaorenCardIdTip;
    @NonNull
    public final TextView tvToubaorenIdType;
    @NonNull
    public final TextView tvToubaorenNameTip;
    @NonNull
    public final TextView tvToubaorenType;
    @NonNull
    public final TextView tvToubaoreninput;

    public ActivityCustomerinfoNormalBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnNormal, @NonNull MyEditText edAddress, @NonNull EditText edBeiPassPort,
            @NonNull MyEditText edBeibaorenAddress, @NonNull SpaceEditText edBeibaorenBusiness,
            @NonNull EditText edBeibaorenCardId, @NonNull EditText edBeibaorenEmail,
            @NonNull EditText edBeibaorenMobilePhoneNo, @NonNull SpaceEditText edBeibaorenName,
            @NonNull EditText edCardId, @NonNull SpaceEditText edDriverBusiness, @NonNull EditText edDriverEmail,
            @NonNull EditText edDriverMobilePhoneNo, @NonNull SpaceEditText edDriverName,
            @NonNull EditText edPassPort, @NonNull EditText edTouPassPort,
            @NonNull MyEditText edToubaorenAddress, @NonNull SpaceEditText edToubaorenBusiness,
            @NonNull EditText edToubaorenCardId, @NonNull EditText edToubaorenEmail,
            @NonNull EditText edToubaorenMobilePhoneNo, @NonNull SpaceEditText edToubaorenName,
            @NonNull ImageView ivBeibaorenSearch, @NonNull ImageView ivDriverSearch,
            @NonNull ImageView ivSelectPhone, @NonNull ImageView ivSelectPhoneBei,
            @NonNull ImageView ivSelectPhoneTou, @NonNull ImageView ivToubaorenSearch,
            @NonNull LinearLayout llBbrCountry, @NonNull LinearLayout llBbrPassPortNeed,
            @NonNull LayoutBeiIssueBinding llBeiIssueRootView, @NonNull LinearLayout llBeiPassPort,
            @NonNull LinearLayout llBeibaorenBusiness, @NonNull LinearLayout llBeibaorenIdType,
            @NonNull LinearLayout llBeibaorenInput, @NonNull LinearLayout llBeibaorenXuantian,
            @NonNull LayoutContactsItemBinding llContactsRootView, @NonNull LinearLayout llDriverBusiness,
            @NonNull LinearLayout llDriverCountry, @NonNull LinearLayout llDriverIdType,
            @NonNull LinearLayout llDriverInput, @NonNull LayoutDriverIssueBinding llDriverIssueRootView,
            @NonNull LinearLayout llDriverPassPort, @NonNull LinearLayout llDriverPassPortNeed,
            @NonNull LinearLayout llDriverXuantian, @NonNull LayoutHolderItemBinding llHolderRootView,
            @NonNull LinearLayout llInfoBeibaoren, @NonNull LinearLayout llInfoToubaoren,
            @NonNull LinearLayout llTbrCountry, @NonNull LinearLayout llTbrPassPortNeed,
            @NonNull LayoutTipBinding llTipRootView, @NonNull LayoutTouIssueBinding llTouIssueRootView,
            @NonNull LinearLayout llTouPassPort, @NonNull LinearLayout llToubaorenBusiness,
            @NonNull LinearLayout llToubaorenIdType, @NonNull LinearLayout llToubaorenInput,
            @NonNull LinearLayout llToubaorenXuantian, @NonNull ScrollView scrollView,
            @NonNull TitleBar titleCustomerInfo, @NonNull TextView tvAddress, @NonNull TextView tvAddressTip,
            @NonNull TextView tvBbrBirthDay, @NonNull TextView tvBbrBirthDayHit, @NonNull TextView tvBbrCountry,
            @NonNull TextView tvBbrCountryHit, @NonNull TextView tvBbrEmail, @NonNull TextView tvBbrEmailDefault,
            @NonNull TextView tvBbrOcrBack, @NonNull TextView tvBbrPhoneTip, @NonNull TextView tvBbrSex,
            @NonNull TextView tvBbrSexHit, @NonNull TextView tvBeiSameWithDriver,
            @NonNull TextView tvBeibaorenAddress, @NonNull TextView tvBeibaorenAddressTip,
            @NonNull TextView tvBeibaorenBusinessTip, @NonNull TextView tvBeibaorenCardIdTip,
            @NonNull TextView tvBeibaorenIdType, @NonNull TextView tvBeibaorenNameTip,
            @NonNull TextView tvBeibaorenType, @NonNull TextView tvBeibaoreninput, @NonNull TextView tvCardIdTip,
            @NonNull TextView tvDriverBirthDay, @NonNull TextView tvDriverBirthDayHit,
            @NonNull TextView tvDriverBusinessTip, @NonNull TextView tvDriverCountry,
            @NonNull TextView tvDriverCountryHit, @NonNull TextView tvDriverEmail,
            @NonNull TextView tvDriverEmailDefault, @NonNull TextView tvDriverIdType,
            @NonNull TextView tvDriverNameTip, @NonNull TextView tvDriverOcrBack,
            @NonNull TextView tvDriverPhoneTip, @NonNull TextView tvDriverSex, @NonNull TextView tvDriverSexHit,
            @NonNull TextView tvDriverType, @NonNull TextView tvDriverinput, @NonNull TextView tvEmail,
            @NonNull TextView tvEmailDefault, @NonNull TextView tvTbrBirthDay, @NonNull TextView tvTbrBirthDayHit,
            @NonNull TextView tvTbrCountry, @NonNull TextView tvTbrCountryHit, @NonNull TextView tvTbrOcrBack,
            @NonNull TextView tvTbrPhoneTip, @NonNull TextView tvTbrSex, @NonNull TextView tvTbrSexHit,
            @NonNull TextView tvTouSameWithDriver, @NonNull TextView tvToubaorenAddress,
            @NonNull TextView tvToubaorenAddressTip, @NonNull TextView tvToubaorenBusinessTip,
            @NonNull TextView tvToubaorenCardIdTip, @NonNull TextView tvToubaorenIdType,
            @NonNull TextView tvToubaorenNameTip, @NonNull TextView tvToubaorenType,
            @NonNull TextView tvToubaoreninput) {
        // The parameter is named rootView but lands in rootLayout, the field that getRoot returns.
        this.rootLayout = rootView;
        this.btnNormal = btnNormal;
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
        // Receives the binding object built in bind, not the view found under
        // ll_bei_issue_rootView.
        this.llBeiIssueRootView = llBeiIssueRootView;
        this.llBeiPassPort = llBeiPassPort;
        this.llBeibaorenBusiness = llBeibaorenBusiness;
        this.llBeibaorenIdType = llBeibaorenIdType;
        this.llBeibaorenInput = llBeibaorenInput;
        this.llBeibaorenXuantian = llBeibaorenXuantian;
        // Like the other nested fields, this holds the result of LayoutContactsItemBinding.bind,
        // produced during the lookup sequence.
        this.llContactsRootView = llContactsRootView;
        this.llDriverBusiness = llDriverBusiness;
        this.llDriverCountry = llDriverCountry;
        this.llDriverIdType = llDriverIdType;
        this.llDriverInput = llDriverInput;
        this.llDriverIssueRootView = llDriverIssueRootView;
        this.llDriverPassPort = llDriverPassPort;
        this.llDriverPassPortNeed = llDriverPassPortNeed;
        this.llDriverXuantian = llDriverXuantian;
        this.llHolderRootView = llHolderRootView;
        this.llInfoBeibaoren = llInfoBeibaoren;
        this.llInfoToubaoren = llInfoToubaoren;
        this.llTbrCountry = llTbrCountry;
        this.llTbrPassPortNeed = llTbrPassPortNeed;
        this.llTipRootView = llTipRootView;
        this.llTouIssueRootView = llTouIssueRootView;
        this.llTouPassPort = llTouPassPort;
        this.llToubaorenBusiness = llToubaorenBusiness;
        this.llToubaorenIdType = llToubaorenIdType;
        this.llToubaorenInput = llToubaorenInput;
        this.llToubaorenXuantian = llToubaorenXuantian;
        // From here the assignments follow the constructor's parameter order, which also matches
        // the order of the lookups in bind.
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
        this.tvBeibaorenCardIdTip = tvBeibaorenCardIdTip;
        this.tvBeibaorenIdType = tvBeibaorenIdType;
        this.tvBeibaorenNameTip = tvBeibaorenNameTip;
        this.tvBeibaorenType = tvBeibaorenType;
        this.tvBeibaoreninput = tvBeibaoreninput;
        this.tvCardIdTip = tvCardIdTip;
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
        this.tvTbrBirthDay = tvTbrBirthDay;
        this.tvTbrBirthDayHit = tvTbrBirthDayHit;
        this.tvTbrCountry = tvTbrCountry;
        this.tvTbrCountryHit = tvTbrCountryHit;
        this.tvTbrOcrBack = tvTbrOcrBack;
        this.tvTbrPhoneTip = tvTbrPhoneTip;
        this.tvTbrSex = tvTbrSex;
        this.tvTbrSexHit = tvTbrSexHit;
        this.tvTouSameWithDriver = tvTouSameWithDriver;
        this.tvToubaorenAddress = tvToubaorenAddress;
        this.tvToubaorenAddressTip = tvToubaorenAddressTip;
        this.tvToubaorenBusinessTip = tvToubaorenBusinessTip;
        this.tvToubaorenCardIdTip = tvToubaorenCardIdTip;
        this.tvToubaorenIdType = tvToubaorenIdType;
        this.tvToubaorenNameTip = tvToubaorenNameTip;
        this.tvToubaorenType = tvToubaorenType;
        this.tvToubaoreninput = tvToubaoreninput;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind was given. The covariant LinearLayout return
        // type lets callers use LinearLayout methods without casting from View.
        return rootLayout;
    }

    /**
     * Builds the layout and binds it in one step. parent may be null only when attachToParent is
     * false, because the attach step calls addView on it.
     */
    @NonNull
    public static ActivityCustomerinfoNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. LayoutInflater.inflate returns the
        // parent instead of the new view when it attaches, so this keeps root as the inflated
        // LinearLayout. parent is still used for the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_customerinfo_normal, parent, false);
        // Attaching happens here, before bind runs. If a child ID is missing, bind throws, but the
        // root has already been added to parent.
        if (attachToParent) parent.addView(root);
        // All lookups run on the freshly inflated tree. If the layout file lacks any of the IDs
        // that bind expects, this call throws.
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerinfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve the root's layout parameters against a
        // container, and nothing is attached. The caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    /**
     * Looks up every required child view; throws if any of them is missing.
     */
    @NonNull
    public static ActivityCustomerinfoNormalBinding bind(@NonNull View root) {
        // id is declared outside the labeled block so that it still holds the last ID tried when a
        // break leaves the block. The throw after the block reads it to name the missing view.
        int id;
        // The labeled block gives a single failure exit: each null check breaks out, skipping the
        // return and landing on the throw. Lookups run in field order and stop at the first absent
        // ID, so later IDs are never checked. For example, if btn_normal is found but ed_address
        // is not, id equals R.id.ed_address at the break, and the message names ed_address.
        missingId: {
            id = R.id.btn_normal;
            // ViewBindings.findChildViewById searches the views under root for this ID and returns
            // null when none matches. It is generic, so the cast to Button happens at this
            // assignment.
            Button btnNormal = ViewBindings.findChildViewById(root, id);
            if (btnNormal == null) {
                break missingId;
            }
            id = R.id.ed_address;
            // The cast to MyEditText happens here. A view of an unrelated class under ed_address
            // throws ClassCastException before the null check is reached.
            MyEditText edAddress = ViewBindings.findChildViewById(root, id);
            if (edAddress == null) {
                break missingId;
            }
            id = R.id.ed_beiPassPort;
            EditText edBeiPassPort = ViewBindings.findChildViewById(root, id);
            if (edBeiPassPort == null) {
                break missingId;
            }
            id = R.id.ed_beibaorenAddress;
            MyEditText edBeibaorenAddress = ViewBindings.findChildViewById(root, id);
            if (edBeibaorenAddress == null) {
                break missingId;
            }
            id = R.id.ed_beibaorenBusiness;
            // Every lookup follows the same three steps: set id first, then look up, then break on
            // null. Setting id before the lookup is what makes the message name this ID if it
            // fails.
            SpaceEditText edBeibaorenBusiness = ViewBindings.findChildViewById(root, id);
            if (edBeibaorenBusiness == null) {
                break missingId;
            }
            id = R.id.ed_beibaorenCardId;
            EditText edBeibaorenCardId = ViewBindings.findChildViewById(root, id);
            if (edBeibaorenCardId == null) {
                break missingId;
            }
            id = R.id.ed_beibaorenEmail;
            EditText edBeibaorenEmail = ViewBindings.findChildViewById(root, id);
            if (edBeibaorenEmail == null) {
                break missingId;
            }
            id = R.id.ed_beibaorenMobilePhoneNo;
            EditText edBeibaorenMobilePhoneNo = ViewBindings.findChildViewById(root, id);
            if (edBeibaorenMobilePhoneNo == null) {
                break missingId;
            }
            id = R.id.ed_beibaorenName;
            SpaceEditText edBeibaorenName = ViewBindings.findChildViewById(root, id);
            if (edBeibaorenName == null) {
                break missingId;
            }
            id = R.id.ed_cardId;
            EditText edCardId = ViewBindings.findChildViewById(root, id);
            if (edCardId == null) {
                break missingId;
            }
            id = R.id.ed_driverBusiness;
            SpaceEditText edDriverBusiness = ViewBindings.findChildViewById(root, id);
            if (edDriverBusiness == null) {
                break missingId;
            }
            id = R.id.ed_driverEmail;
            EditText edDriverEmail = ViewBindings.findChildViewById(root, id);
            if (edDriverEmail == null) {
                break missingId;
            }
            id = R.id.ed_driverMobilePhoneNo;
            EditText edDriverMobilePhoneNo = ViewBindings.findChildViewById(root, id);
            if (edDriverMobilePhoneNo == null) {
                break missingId;
            }
            id = R.id.ed_driverName;
            SpaceEditText edDriverName = ViewBindings.findChildViewById(root, id);
            if (edDriverName == null) {
                break missingId;
            }
            id = R.id.ed_passPort;
            EditText edPassPort = ViewBindings.findChildViewById(root, id);
            if (edPassPort == null) {
                break missingId;
            }
            id = R.id.ed_touPassPort;
            EditText edTouPassPort = ViewBindings.findChildViewById(root, id);
            if (edTouPassPort == null) {
                break missingId;
            }
            id = R.id.ed_toubaorenAddress;
            MyEditText edToubaorenAddress = ViewBindings.findChildViewById(root, id);
            if (edToubaorenAddress == null) {
                break missingId;
            }
            id = R.id.ed_toubaorenBusiness;
            SpaceEditText edToubaorenBusiness = ViewBindings.findChildViewById(root, id);
            if (edToubaorenBusiness == null) {
                break missingId;
            }
            id = R.id.ed_toubaorenCardId;
            EditText edToubaorenCardId = ViewBindings.findChildViewById(root, id);
            if (edToubaorenCardId == null) {
                break missingId;
            }
            id = R.id.ed_toubaorenEmail;
            EditText edToubaorenEmail = ViewBindings.findChildViewById(root, id);
            if (edToubaorenEmail == null) {
                break missingId;
            }
            id = R.id.ed_toubaorenMobilePhoneNo;
            EditText edToubaorenMobilePhoneNo = ViewBindings.findChildViewById(root, id);
            if (edToubaorenMobilePhoneNo == null) {
                break missingId;
            }
            id = R.id.ed_toubaorenName;
            SpaceEditText edToubaorenName = ViewBindings.findChildViewById(root, id);
            if (edToubaorenName == null) {
                break missingId;
            }
            id = R.id.iv_beibaorenSearch;
            // A missing image view stops the whole bind just as a missing input does; no view is
            // optional in this method.
            ImageView ivBeibaorenSearch = ViewBindings.findChildViewById(root, id);
            if (ivBeibaorenSearch == null) {
                break missingId;
            }
            id = R.id.iv_driverSearch;
            ImageView ivDriverSearch = ViewBindings.findChildViewById(root, id);
            if (ivDriverSearch == null) {
                break missingId;
            }
            id = R.id.iv_selectPhone;
            ImageView ivSelectPhone = ViewBindings.findChildViewById(root, id);
            if (ivSelectPhone == null) {
                break missingId;
            }
            id = R.id.iv_selectPhone_bei;
            ImageView ivSelectPhoneBei = ViewBindings.findChildViewById(root, id);
            if (ivSelectPhoneBei == null) {
                break missingId;
            }
            id = R.id.iv_selectPhone_tou;
            ImageView ivSelectPhoneTou = ViewBindings.findChildViewById(root, id);
            if (ivSelectPhoneTou == null) {
                break missingId;
            }
            id = R.id.iv_toubaorenSearch;
            ImageView ivToubaorenSearch = ViewBindings.findChildViewById(root, id);
            if (ivToubaorenSearch == null) {
                break missingId;
            }
            id = R.id.ll_bbrCountry;
            LinearLayout llBbrCountry = ViewBindings.findChildViewById(root, id);
            if (llBbrCountry == null) {
                break missingId;
            }
            id = R.id.ll_bbrPassPortNeed;
            LinearLayout llBbrPassPortNeed = ViewBindings.findChildViewById(root, id);
            if (llBbrPassPortNeed == null) {
                break missingId;
            }
            // The view under ll_bei_issue_rootView is fetched as a plain View, because only the
            // binding built from it is kept.
            id = R.id.ll_bei_issue_rootView;
            View llBeiIssueRootView = ViewBindings.findChildViewById(root, id);
            if (llBeiIssueRootView == null) {
                break missingId;
            }
            // LayoutBeiIssueBinding.bind runs immediately, before the remaining outer lookups.
            // Whatever it does with this view therefore happens while later IDs are still
            // unchecked.
            LayoutBeiIssueBinding llBeiIssueRootViewBinding = LayoutBeiIssueBinding.bind(llBeiIssueRootView);
            // id is overwritten only after the nested bind has returned, so the next lookup starts
            // from a clean state.
            id = R.id.ll_beiPassPort;
            LinearLayout llBeiPassPort = ViewBindings.findChildViewById(root, id);
            if (llBeiPassPort == null) {
                break missingId;
            }
            id = R.id.ll_beibaorenBusiness;
            LinearLayout llBeibaorenBusiness = ViewBindings.findChildViewById(root, id);
            if (llBeibaorenBusiness == null) {
                break missingId;
            }
            id = R.id.ll_beibaorenIdType;
            LinearLayout llBeibaorenIdType = ViewBindings.findChildViewById(root, id);
            if (llBeibaorenIdType == null) {
                break missingId;
            }
            id = R.id.ll_beibaoren_input;
            LinearLayout llBeibaorenInput = ViewBindings.findChildViewById(root, id);
            if (llBeibaorenInput == null) {
                break missingId;
            }
            id = R.id.ll_beibaoren_xuantian;
            LinearLayout llBeibaorenXuantian = ViewBindings.findChildViewById(root, id);
            if (llBeibaorenXuantian == null) {
                break missingId;
            }
            id = R.id.ll_contacts_rootView;
            // Like the other nested roots, this view is checked for null here, before its binding
            // class sees it.
            View llContactsRootView = ViewBindings.findChildViewById(root, id);
            if (llContactsRootView == null) {
                break missingId;
            }
            // The nested binding is built right after the null check, in the middle of the outer
            // sequence.
            LayoutContactsItemBinding llContactsRootViewBinding = LayoutContactsItemBinding.bind(llContactsRootView);
            id = R.id.ll_driverBusiness;
            LinearLayout llDriverBusiness = ViewBindings.findChildViewById(root, id);
            if (llDriverBusiness == null) {
                break missingId;
            }
            id = R.id.ll_driverCountry;
            LinearLayout llDriverCountry = ViewBindings.findChildViewById(root, id);
            if (llDriverCountry == null) {
                break missingId;
            }
            id = R.id.ll_driverIdType;
            LinearLayout llDriverIdType = ViewBindings.findChildViewById(root, id);
            if (llDriverIdType == null) {
                break missingId;
            }
            id = R.id.ll_driver_input;
            LinearLayout llDriverInput = ViewBindings.findChildViewById(root, id);
            if (llDriverInput == null) {
                break missingId;
            }
            id = R.id.ll_driver_issue_rootView;
            View llDriverIssueRootView = ViewBindings.findChildViewById(root, id);
            if (llDriverIssueRootView == null) {
                break missingId;
            }
            // Nested binding built as soon as ll_driver_issue_rootView is found.
            LayoutDriverIssueBinding llDriverIssueRootViewBinding = LayoutDriverIssueBinding.bind(llDriverIssueRootView);
            id = R.id.ll_driverPassPort;
            LinearLayout llDriverPassPort = ViewBindings.findChildViewById(root, id);
            if (llDriverPassPort == null) {
                break missingId;
            }
            id = R.id.ll_driverPassPortNeed;
            LinearLayout llDriverPassPortNeed = ViewBindings.findChildViewById(root, id);
            if (llDriverPassPortNeed == null) {
                break missingId;
            }
            id = R.id.ll_driver_xuantian;
            LinearLayout llDriverXuantian = ViewBindings.findChildViewById(root, id);
            if (llDriverXuantian == null) {
                break missingId;
            }
            id = R.id.ll_holder_rootView;
            View llHolderRootView = ViewBindings.findChildViewById(root, id);
            if (llHolderRootView == null) {
                break missingId;
            }
            // Nested binding for ll_holder_rootView, built before the ll_info_* lookups that
            // follow.
            LayoutHolderItemBinding llHolderRootViewBinding = LayoutHolderItemBinding.bind(llHolderRootView);
            id = R.id.ll_info_beibaoren;
            LinearLayout llInfoBeibaoren = ViewBindings.findChildViewById(root, id);
            if (llInfoBeibaoren == null) {
                break missingId;
            }
            id = R.id.ll_info_toubaoren;
            LinearLayout llInfoToubaoren = ViewBindings.findChildViewById(root, id);
            if (llInfoToubaoren == null) {
                break missingId;
            }
            id = R.id.ll_tbrCountry;
            LinearLayout llTbrCountry = ViewBindings.findChildViewById(root, id);
            if (llTbrCountry == null) {
                break missingId;
            }
            id = R.id.ll_tbrPassPortNeed;
            LinearLayout llTbrPassPortNeed = ViewBindings.findChildViewById(root, id);
            if (llTbrPassPortNeed == null) {
                break missingId;
            }
            id = R.id.ll_tip_rootView;
            View llTipRootView = ViewBindings.findChildViewById(root, id);
            if (llTipRootView == null) {
                break missingId;
            }
            // Nested binding for ll_tip_rootView.
            LayoutTipBinding llTipRootViewBinding = LayoutTipBinding.bind(llTipRootView);
            id = R.id.ll_tou_issue_rootView;
            View llTouIssueRootView = ViewBindings.findChildViewById(root, id);
            if (llTouIssueRootView == null) {
                break missingId;
            }
            // The last nested binding, for ll_tou_issue_rootView. All six are built before any of
            // the TextView lookups below run.
            LayoutTouIssueBinding llTouIssueRootViewBinding = LayoutTouIssueBinding.bind(llTouIssueRootView);
            id = R.id.ll_touPassPort;
            LinearLayout llTouPassPort = ViewBindings.findChildViewById(root, id);
            if (llTouPassPort == null) {
                break missingId;
            }
            id = R.id.ll_toubaorenBusiness;
            LinearLayout llToubaorenBusiness = ViewBindings.findChildViewById(root, id);
            if (llToubaorenBusiness == null) {
                break missingId;
            }
            id = R.id.ll_toubaorenIdType;
            LinearLayout llToubaorenIdType = ViewBindings.findChildViewById(root, id);
            if (llToubaorenIdType == null) {
                break missingId;
            }
            id = R.id.ll_toubaoren_input;
            LinearLayout llToubaorenInput = ViewBindings.findChildViewById(root, id);
            if (llToubaorenInput == null) {
                break missingId;
            }
            id = R.id.ll_toubaoren_xuantian;
            LinearLayout llToubaorenXuantian = ViewBindings.findChildViewById(root, id);
            if (llToubaorenXuantian == null) {
                break missingId;
            }
            id = R.id.scrollView;
            // The view under the ID scrollView is cast to ScrollView; the outer root is checked
            // separately, by the cast in the return statement.
            ScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title_customerInfo;
            // The cast to TitleBar happens at this assignment, as with the other custom view
            // types.
            TitleBar titleCustomerInfo = ViewBindings.findChildViewById(root, id);
            if (titleCustomerInfo == null) {
                break missingId;
            }
            id = R.id.tv_address;
            // The run of TextView lookups starts here and makes up most of the remaining checks,
            // so a layout missing a single label still fails the whole bind.
            TextView tvAddress = ViewBindings.findChildViewById(root, id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_addressTip;
            TextView tvAddressTip = ViewBindings.findChildViewById(root, id);
            if (tvAddressTip == null) {
                break missingId;
            }
            id = R.id.tv_bbrBirthDay;
            TextView tvBbrBirthDay = ViewBindings.findChildViewById(root, id);
            if (tvBbrBirthDay == null) {
                break missingId;
            }
            id = R.id.tv_bbrBirthDayHit;
            TextView tvBbrBirthDayHit = ViewBindings.findChildViewById(root, id);
            if (tvBbrBirthDayHit == null) {
                break missingId;
            }
            id = R.id.tv_bbrCountry;
            TextView tvBbrCountry = ViewBindings.findChildViewById(root, id);
            if (tvBbrCountry == null) {
                break missingId;
            }
            id = R.id.tv_bbrCountryHit;
            TextView tvBbrCountryHit = ViewBindings.findChildViewById(root, id);
            if (tvBbrCountryHit == null) {
                break missingId;
            }
            id = R.id.tv_bbrEmail;
            TextView tvBbrEmail = ViewBindings.findChildViewById(root, id);
            if (tvBbrEmail == null) {
                break missingId;
            }
            id = R.id.tv_bbrEmailDefault;
            TextView tvBbrEmailDefault = ViewBindings.findChildViewById(root, id);
            if (tvBbrEmailDefault == null) {
                break missingId;
            }
            id = R.id.tv_bbrOcrBack;
            TextView tvBbrOcrBack = ViewBindings.findChildViewById(root, id);
            if (tvBbrOcrBack == null) {
                break missingId;
            }
            id = R.id.tv_bbrPhoneTip;
            TextView tvBbrPhoneTip = ViewBindings.findChildViewById(root, id);
            if (tvBbrPhoneTip == null) {
                break missingId;
            }
            id = R.id.tv_bbrSex;
            TextView tvBbrSex = ViewBindings.findChildViewById(root, id);
            if (tvBbrSex == null) {
                break missingId;
            }
            id = R.id.tv_bbrSexHit;
            TextView tvBbrSexHit = ViewBindings.findChildViewById(root, id);
            if (tvBbrSexHit == null) {
                break missingId;
            }
            id = R.id.tv_beiSameWithDriver;
            // tvBeiSameWithDriver and tvTouSameWithDriver are looked up like any other TextView
            // here; the meaning of their names is not used by this code.
            TextView tvBeiSameWithDriver = ViewBindings.findChildViewById(root, id);
            if (tvBeiSameWithDriver == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenAddress;
            TextView tvBeibaorenAddress = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenAddress == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenAddressTip;
            TextView tvBeibaorenAddressTip = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenAddressTip == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenBusinessTip;
            TextView tvBeibaorenBusinessTip = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenBusinessTip == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenCardIdTip;
            TextView tvBeibaorenCardIdTip = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenCardIdTip == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenIdType;
            TextView tvBeibaorenIdType = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenIdType == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenNameTip;
            TextView tvBeibaorenNameTip = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenNameTip == null) {
                break missingId;
            }
            id = R.id.tv_beibaorenType;
            TextView tvBeibaorenType = ViewBindings.findChildViewById(root, id);
            if (tvBeibaorenType == null) {
                break missingId;
            }
            id = R.id.tv_beibaoreninput;
            TextView tvBeibaoreninput = ViewBindings.findChildViewById(root, id);
            if (tvBeibaoreninput == null) {
                break missingId;
            }
            // tvCardIdTip has no group prefix; it is a separate ID from tv_beibaorenCardIdTip and
            // tv_toubaorenCardIdTip.
            id = R.id.tv_cardIdTip;
            TextView tvCardIdTip = ViewBindings.findChildViewById(root, id);
            if (tvCardIdTip == null) {
                break missingId;
            }
            id = R.id.tv_driverBirthDay;
            TextView tvDriverBirthDay = ViewBindings.findChildViewById(root, id);
            if (tvDriverBirthDay == null) {
                break missingId;
            }
            id = R.id.tv_driverBirthDayHit;
            TextView tvDriverBirthDayHit = ViewBindings.findChildViewById(root, id);
            if (tvDriverBirthDayHit == null) {
                break missingId;
            }
            id = R.id.tv_driverBusinessTip;
            TextView tvDriverBusinessTip = ViewBindings.findChildViewById(root, id);
            if (tvDriverBusinessTip == null) {
                break missingId;
            }
            id = R.id.tv_driverCountry;
            TextView tvDriverCountry = ViewBindings.findChildViewById(root, id);
            if (tvDriverCountry == null) {
                break missingId;
            }
            id = R.id.tv_driverCountryHit;
            TextView tvDriverCountryHit = ViewBindings.findChildViewById(root, id);
            if (tvDriverCountryHit == null) {
                break missingId;
            }
            id = R.id.tv_driverEmail;
            TextView tvDriverEmail = ViewBindings.findChildViewById(root, id);
            if (tvDriverEmail == null) {
                break missingId;
            }
            id = R.id.tv_driverEmailDefault;
            TextView tvDriverEmailDefault = ViewBindings.findChildViewById(root, id);
            if (tvDriverEmailDefault == null) {
                break missingId;
            }
            id = R.id.tv_driverIdType;
            TextView tvDriverIdType = ViewBindings.findChildViewById(root, id);
            if (tvDriverIdType == null) {
                break missingId;
            }
            id = R.id.tv_driverNameTip;
            TextView tvDriverNameTip = ViewBindings.findChildViewById(root, id);
            if (tvDriverNameTip == null) {
                break missingId;
            }
            id = R.id.tv_driverOcrBack;
            TextView tvDriverOcrBack = ViewBindings.findChildViewById(root, id);
            if (tvDriverOcrBack == null) {
                break missingId;
            }
            id = R.id.tv_driverPhoneTip;
            TextView tvDriverPhoneTip = ViewBindings.findChildViewById(root, id);
            if (tvDriverPhoneTip == null) {
                break missingId;
            }
            id = R.id.tv_driverSex;
            TextView tvDriverSex = ViewBindings.findChildViewById(root, id);
            if (tvDriverSex == null) {
                break missingId;
            }
            id = R.id.tv_driverSexHit;
            TextView tvDriverSexHit = ViewBindings.findChildViewById(root, id);
            if (tvDriverSexHit == null) {
                break missingId;
            }
            id = R.id.tv_driverType;
            TextView tvDriverType = ViewBindings.findChildViewById(root, id);
            if (tvDriverType == null) {
                break missingId;
            }
            id = R.id.tv_driverinput;
            TextView tvDriverinput = ViewBindings.findChildViewById(root, id);
            if (tvDriverinput == null) {
                break missingId;
            }
            // tv_email and tv_emailDefault also carry no prefix, unlike the Bbr and Driver email
            // fields before them.
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(root, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tv_emailDefault;
            TextView tvEmailDefault = ViewBindings.findChildViewById(root, id);
            if (tvEmailDefault == null) {
                break missingId;
            }
            id = R.id.tv_tbrBirthDay;
            TextView tvTbrBirthDay = ViewBindings.findChildViewById(root, id);
            if (tvTbrBirthDay == null) {
                break missingId;
            }
            id = R.id.tv_tbrBirthDayHit;
            TextView tvTbrBirthDayHit = ViewBindings.findChildViewById(root, id);
            if (tvTbrBirthDayHit == null) {
                break missingId;
            }
            id = R.id.tv_tbrCountry;
            TextView tvTbrCountry = ViewBindings.findChildViewById(root, id);
            if (tvTbrCountry == null) {
                break missingId;
            }
            id = R.id.tv_tbrCountryHit;
            TextView tvTbrCountryHit = ViewBindings.findChildViewById(root, id);
            if (tvTbrCountryHit == null) {
                break missingId;
            }
            id = R.id.tv_tbrOcrBack;
            TextView tvTbrOcrBack = ViewBindings.findChildViewById(root, id);
            if (tvTbrOcrBack == null) {
                break missingId;
            }
            id = R.id.tv_tbrPhoneTip;
            TextView tvTbrPhoneTip = ViewBindings.findChildViewById(root, id);
            if (tvTbrPhoneTip == null) {
                break missingId;
            }
            id = R.id.tv_tbrSex;
            TextView tvTbrSex = ViewBindings.findChildViewById(root, id);
            if (tvTbrSex == null) {
                break missingId;
            }
            id = R.id.tv_tbrSexHit;
            TextView tvTbrSexHit = ViewBindings.findChildViewById(root, id);
            if (tvTbrSexHit == null) {
                break missingId;
            }
            id = R.id.tv_touSameWithDriver;
            TextView tvTouSameWithDriver = ViewBindings.findChildViewById(root, id);
            if (tvTouSameWithDriver == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenAddress;
            TextView tvToubaorenAddress = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenAddress == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenAddressTip;
            TextView tvToubaorenAddressTip = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenAddressTip == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenBusinessTip;
            TextView tvToubaorenBusinessTip = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenBusinessTip == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenCardIdTip;
            TextView tvToubaorenCardIdTip = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenCardIdTip == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenIdType;
            TextView tvToubaorenIdType = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenIdType == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenNameTip;
            TextView tvToubaorenNameTip = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenNameTip == null) {
                break missingId;
            }
            id = R.id.tv_toubaorenType;
            TextView tvToubaorenType = ViewBindings.findChildViewById(root, id);
            if (tvToubaorenType == null) {
                break missingId;
            }
            id = R.id.tv_toubaoreninput;
            // The final lookup. Reaching the return below means every ID was found and every local
            // variable is non-null.
            TextView tvToubaoreninput = ViewBindings.findChildViewById(root, id);
            if (tvToubaoreninput == null) {
                break missingId;
            }
            // root is cast to LinearLayout only here, after every child has been found, so a root
            // of another class throws ClassCastException only when all IDs are present. The
            // arguments must stay in the constructor's parameter order: rootView first, then the
            // views in field order, with the six nested bindings in their slots.
            return new ActivityCustomerinfoNormalBinding((LinearLayout) root,
                    btnNormal, edAddress, edBeiPassPort, edBeibaorenAddress, edBeibaorenBusiness,
                    edBeibaorenCardId, edBeibaorenEmail, edBeibaorenMobilePhoneNo, edBeibaorenName, edCardId,
                    edDriverBusiness, edDriverEmail, edDriverMobilePhoneNo, edDriverName, edPassPort,
                    edTouPassPort, edToubaorenAddress, edToubaorenBusiness, edToubaorenCardId, edToubaorenEmail,
                    edToubaorenMobilePhoneNo, edToubaorenName, ivBeibaorenSearch, ivDriverSearch, ivSelectPhone,
                    ivSelectPhoneBei, ivSelectPhoneTou, ivToubaorenSearch, llBbrCountry, llBbrPassPortNeed,
                    llBeiIssueRootViewBinding, llBeiPassPort, llBeibaorenBusiness, llBeibaorenIdType,
                    llBeibaorenInput, llBeibaorenXuantian, llContactsRootViewBinding, llDriverBusiness,
                    llDriverCountry, llDriverIdType, llDriverInput, llDriverIssueRootViewBinding,
                    llDriverPassPort, llDriverPassPortNeed, llDriverXuantian, llHolderRootViewBinding,
                    llInfoBeibaoren, llInfoToubaoren, llTbrCountry, llTbrPassPortNeed,
                    llTipRootViewBinding, llTouIssueRootViewBinding, llTouPassPort, llToubaorenBusiness,
                    llToubaorenIdType, llToubaorenInput, llToubaorenXuantian, scrollView,
                    titleCustomerInfo, tvAddress, tvAddressTip, tvBbrBirthDay, tvBbrBirthDayHit,
                    tvBbrCountry, tvBbrCountryHit, tvBbrEmail, tvBbrEmailDefault, tvBbrOcrBack,
                    tvBbrPhoneTip, tvBbrSex, tvBbrSexHit, tvBeiSameWithDriver, tvBeibaorenAddress,
                    tvBeibaorenAddressTip, tvBeibaorenBusinessTip, tvBeibaorenCardIdTip, tvBeibaorenIdType,
                    tvBeibaorenNameTip, tvBeibaorenType, tvBeibaoreninput, tvCardIdTip, tvDriverBirthDay,
                    tvDriverBirthDayHit, tvDriverBusinessTip, tvDriverCountry, tvDriverCountryHit,
                    tvDriverEmail, tvDriverEmailDefault, tvDriverIdType, tvDriverNameTip, tvDriverOcrBack,
                    tvDriverPhoneTip, tvDriverSex, tvDriverSexHit, tvDriverType, tvDriverinput,
                    tvEmail, tvEmailDefault, tvTbrBirthDay, tvTbrBirthDayHit, tvTbrCountry,
                    tvTbrCountryHit, tvTbrOcrBack, tvTbrPhoneTip, tvTbrSex, tvTbrSexHit,
                    tvTouSameWithDriver, tvToubaorenAddress, tvToubaorenAddressTip, tvToubaorenBusinessTip,
                    tvToubaorenCardIdTip, tvToubaorenIdType, tvToubaorenNameTip, tvToubaorenType,
                    tvToubaoreninput);
        }
        // This line is reached only through a break, since the success path returns from inside
        // the block. getResourceName returns the package-qualified name in the form
        // package:id/entry, so a missing ed_address yields a name ending in :id/ed_address.
        String missingIdName = root.getResources().getResourceName(id);
        // No binding object is made on failure, so a caller never sees an instance with a null
        // field. The missing view is reported as a NullPointerException whose message is built
        // with concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
