/*
 * Gives typed, direct access to every view that the activity_customer_special layout must contain,
 * so screen code reads fields instead of searching the view tree each time. The two inflate
 * methods build that tree and pass its root to bind. bind looks up each required ID in a fixed
 * sequence, wraps the nine included sub-layouts in their own binding objects, and hands all
 * results to the constructor in one call. When any lookup returns null, bind stops at that ID and
 * throws a NullPointerException naming the resource, so an instance returned from bind has every
 * field set. No state changes after construction: every field is final and assigned once in the
 * constructor.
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
 * Implements ViewBinding so callers can get the root through getRoot without knowing the layout's
 * shape. The public constructor takes views that were already found and does no lookups or checks
 * of its own; bind is the path that confirms each view exists before anything is constructed.
 */
public final class ActivityCustomerSpecialBinding implements ViewBinding {
    @NonNull
    public final Button btnSupplySpecial;

    /**
     * Declared as Switch, so if the layout puts a different widget class under cb_fp, bind fails
     * with a ClassCastException at the assignment rather than reporting a missing view.
     */
    @NonNull
    public final Switch cbFp;

    /**
     * MyEditText and SpaceEditText come from the app's own view package. bind finds them exactly
     * like platform widgets, and the declared type alone decides which of their methods callers
     * can use without casting.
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
    public final EditText edBeibaorenEmail;

    @NonNull
    public final EditText edBeibaorenMobilePhoneNo;

    /**
     * One of three SpaceEditText fields, alongside edDriverName and edToubaorenName. Each is
     * looked up under its own ID, so the three are separate view instances even though they share
     * a type.
     */
    @NonNull
    public final SpaceEditText edBeibaorenName;

    @NonNull
    public final EditText edCardId;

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
    public final EditText edToubaorenCardId;

    @NonNull
    public final EditText edToubaorenEmail;

    @NonNull
    public final EditText edToubaorenMobilePhoneNo;

    @NonNull
    public final SpaceEditText edToubaorenName;

    /**
     * The six ImageView fields are stored as found. This binding attaches no listeners and sets no
     * images, so any click handling or image changes on them belong to the code holding the
     * binding.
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
     * LinearLayout fields are containers found by ID. This class only stores them; it never
     * changes their visibility, children or layout parameters.
     */
    @NonNull
    public final LinearLayout llBbrCountry;

    @NonNull
    public final LinearLayout llBbrPassPortNeed;

    /**
     * Holds the LayoutBeiIssueBinding built from the view found under ll_bei_issue_rootView, not
     * that view itself. Views inside the included layout are reached through this object's own
     * members.
     */
    @NonNull
    public final LayoutBeiIssueBinding llBeiIssueRootView;

    /**
     * Same pattern: a binding object over the ll_bei_nation_sign_rootView view, created by
     * LayoutBeiNationSignBinding.bind while this class's bind runs.
     */
    @NonNull
    public final LayoutBeiNationSignBinding llBeiNationSignRootView;

    @NonNull
    public final LinearLayout llBeiPassPort;

    @NonNull
    public final LinearLayout llBeibaorenIdType;

    @NonNull
    public final LinearLayout llBeibaorenInput;

    @NonNull
    public final LinearLayout llBeibaorenXuantian;

    /**
     * Binding object for the view found under ll_contacts_rootView, produced by
     * LayoutContactsItemBinding.bind before any later ID in the sequence is looked up.
     */
    @NonNull
    public final LayoutContactsItemBinding llContactsRootView;

    /**
     * Binding object for the ll_cpic_invoice_rootView view, produced by
     * LayoutCpicInvoiceBinding.bind.
     */
    @NonNull
    public final LayoutCpicInvoiceBinding llCpicInvoiceRootView;

    @NonNull
    public final LinearLayout llDriverCountry;

    @NonNull
    public final LinearLayout llDriverIdType;

    @NonNull
    public final LinearLayout llDriverInput;

    /**
     * Binding object for the ll_driver_issue_rootView view. Its members belong to
     * LayoutDriverIssueBinding, so they are separate from the identically named members of the
     * other issue bindings.
     */
    @NonNull
    public final LayoutDriverIssueBinding llDriverIssueRootView;

    /**
     * Binding object for the ll_driver_nation_sign_rootView view, produced by
     * LayoutDriverNationSignBinding.bind.
     */
    @NonNull
    public final LayoutDriverNationSignBinding llDriverNationSignRootView;

    @NonNull
    public final LinearLayout llDriverPassPort;

    @NonNull
    public final LinearLayout llDriverPassPortNeed;

    @NonNull
    public final LinearLayout llDriverXuantian;

    /**
     * Stored next to cbFp and llFpInfo. This class sets up no link between the switch and these
     * containers, so any showing or hiding driven by the switch happens in the code that uses the
     * binding.
     */
    @NonNull
    public final LinearLayout llFp;

    @NonNull
    public final LinearLayout llFpInfo;

    /**
     * Binding object for the ll_holder_rootView view, produced by LayoutHolderItemBinding.bind.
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
     * Binding object for the ll_tou_issue_rootView view, produced by LayoutTouIssueBinding.bind.
     */
    @NonNull
    public final LayoutTouIssueBinding llTouIssueRootView;

    /**
     * Binding object for the ll_tou_nation_sign_rootView view, produced by
     * LayoutTouNationSignBinding.bind.
     */
    @NonNull
    public final LayoutTouNationSignBinding llTouNationSignRootView;

    @NonNull
    public final LinearLayout llTouPassPort;

    @NonNull
    public final LinearLayout llToubaorenIdType;

    @NonNull
    public final LinearLayout llToubaorenInput;

    @NonNull
    public final LinearLayout llToubaorenXuantian;

    /**
     * Found under the ID scrollView. Because the lookup searches all descendants of the root, this
     * view can sit at any depth below the root LinearLayout, not only as a direct child.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * TitleBar is another class from the app's view package. Its ID is title_customerInfo, and it
     * is checked like every other required view.
     */
    @NonNull
    public final TitleBar titleCustomerInfo;

    /**
     * TextView fields make up most of this class. Because dozens share one type, the compiler
     * cannot catch two of them swapped in the constructor call; only parameter position keeps each
     * field matched to its ID.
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
    public final TextView tvBbrEmail;

    @NonNull
    public final TextView tvBbrEmailDefault;

    @NonNull
    public final TextView tvBbrEmailTip;

    @NonNull
    public final TextView tvBbrOcrBack;

    @NonNull
    public final TextView tvBbrPhoneTip;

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
    public final TextView tvDriverCountry;

    @NonNull
    public final TextView tvDriverCountryHit;

    @NonNull
    public final TextView tvDriverEmail;

    @NonNull
    public final TextView tvDriverEmailDefault;

    @NonNull
    public final TextView tvDriverEmailTip;

    @NonNull
    public final TextView tvDriverIdType;

    @NonNull
    public final TextView tvDriverNameTip;

    @NonNull
    public final TextView tvDriverOcrBack;

    @NonNull
    public final TextView tvDriverPhoneTip;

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
    public final TextView tvToubaorenAddress;

    @NonNull
    public final TextView tvToubaorenAddressTip;

    @NonNull
    public final TextView tvToubaorenIdType;

    @NonNull
    public final TextView tvToubaorenNameTip;

    @NonNull
    public final TextView tvToubaorenType;

    @NonNull
    public final TextView tvToubaoreninput;

    /**
     * Assigns each argument to the field of the same name, with no lookups and no null checks.
     * Parameter order here must stay identical to the argument order in bind's return statement.
     * With this many TextView and LinearLayout parameters, a shifted position still compiles but
     * leaves fields pointing at the wrong views.
     */
    public ActivityCustomerSpecialBinding(@NonNull LinearLayout rootView, @NonNull Button btnSupplySpecial,
            @NonNull Switch cbFp, @NonNull MyEditText edAddress, @NonNull EditText edBeiPassPort,
            @NonNull MyEditText edBeibaorenAddress, @NonNull EditText edBeibaorenCardId,
            @NonNull EditText edBeibaorenEmail, @NonNull EditText edBeibaorenMobilePhoneNo,
            @NonNull SpaceEditText edBeibaorenName, @NonNull EditText edCardId, @NonNull EditText edDriverEmail,
            @NonNull EditText edDriverMobilePhoneNo, @NonNull SpaceEditText edDriverName,
            @NonNull EditText edPassPort, @NonNull EditText edTouPassPort, @NonNull MyEditText edToubaorenAddress,
            @NonNull EditText edToubaorenCardId, @NonNull EditText edToubaorenEmail,
            @NonNull EditText edToubaorenMobilePhoneNo, @NonNull SpaceEditText edToubaorenName,
            @NonNull ImageView ivBeibaorenSearch, @NonNull ImageView ivDriverSearch,
            @NonNull ImageView ivSelectPhone, @NonNull ImageView ivSelectPhoneBei,
            @NonNull ImageView ivSelectPhoneTou, @NonNull ImageView ivToubaorenSearch,
            @NonNull LinearLayout llBbrCountry, @NonNull LinearLayout llBbrPassPortNeed,
            @NonNull LayoutBeiIssueBinding llBeiIssueRootView,
            @NonNull LayoutBeiNationSignBinding llBeiNationSignRootView, @NonNull LinearLayout llBeiPassPort,
            @NonNull LinearLayout llBeibaorenIdType, @NonNull LinearLayout llBeibaorenInput,
            @NonNull LinearLayout llBeibaorenXuantian, @NonNull LayoutContactsItemBinding llContactsRootView,
            @NonNull LayoutCpicInvoiceBinding llCpicInvoiceRootView, @NonNull LinearLayout llDriverCountry,
            @NonNull LinearLayout llDriverIdType, @NonNull LinearLayout llDriverInput,
            @NonNull LayoutDriverIssueBinding llDriverIssueRootView,
            @NonNull LayoutDriverNationSignBinding llDriverNationSignRootView,
            @NonNull LinearLayout llDriverPassPort, @NonNull LinearLayout llDriverPassPortNeed,
            @NonNull LinearLayout llDriverXuantian, @NonNull LinearLayout llFp,
            @NonNull LinearLayout llFpInfo, @NonNull LayoutHolderItemBinding llHolderRootView,
            @NonNull LinearLayout llInfoBeibaoren, @NonNull LinearLayout llInfoDriver,
            @NonNull LinearLayout llTbrCountry, @NonNull LinearLayout llTbrPassPortNeed,
            @NonNull LayoutTouIssueBinding llTouIssueRootView,
            @NonNull LayoutTouNationSignBinding llTouNationSignRootView, @NonNull LinearLayout llTouPassPort,
            @NonNull LinearLayout llToubaorenIdType, @NonNull LinearLayout llToubaorenInput,
            @NonNull LinearLayout llToubaorenXuantian, @NonNull ScrollView scrollView,
            @NonNull TitleBar titleCustomerInfo, @NonNull TextView tvAddress, @NonNull TextView tvAddressTip,
            @NonNull TextView tvBbrBirthDay, @NonNull TextView tvBbrBirthDayHit, @NonNull TextView tvBbrCountry,
            @NonNull TextView tvBbrCountryHit, @NonNull TextView tvBbrEmail, @NonNull TextView tvBbrEmailDefault,
            @NonNull TextView tvBbrEmailTip, @NonNull TextView tvBbrOcrBack, @NonNull TextView tvBbrPhoneTip,
            @NonNull TextView tvBbrSex, @NonNull TextView tvBbrSexHit, @NonNull TextView tvBeiSameWithTou,
            @NonNull TextView tvBeibaorenAddress, @NonNull TextView tvBeibaorenAddressTip,
            @NonNull TextView tvBeibaorenIdType, @NonNull TextView tvBeibaorenNameTip,
            @NonNull TextView tvBeibaorenType, @NonNull TextView tvBeibaoreninput,
            @NonNull TextView tvDriverBirthDay, @NonNull TextView tvDriverBirthDayHit,
            @NonNull TextView tvDriverCountry, @NonNull TextView tvDriverCountryHit,
            @NonNull TextView tvDriverEmail, @NonNull TextView tvDriverEmailDefault,
            @NonNull TextView tvDriverEmailTip, @NonNull TextView tvDriverIdType,
            @NonNull TextView tvDriverNameTip, @NonNull TextView tvDriverOcrBack,
            @NonNull TextView tvDriverPhoneTip, @NonNull TextView tvDriverSameWithTou,
            @NonNull TextView tvDriverSex, @NonNull TextView tvDriverSexHit,
            @NonNull TextView tvDriverType, @NonNull TextView tvDriverinput, @NonNull TextView tvEmail,
            @NonNull TextView tvEmailDefault, @NonNull TextView tvFpHeader, @NonNull TextView tvFpStyle,
            @NonNull TextView tvSpecialTicketTip, @NonNull TextView tvTbrBirthDay,
            @NonNull TextView tvTbrBirthDayHit, @NonNull TextView tvTbrCountry,
            @NonNull TextView tvTbrCountryHit, @NonNull TextView tvTbrEmailTip, @NonNull TextView tvTbrOcrBack,
            @NonNull TextView tvTbrPhoneTip, @NonNull TextView tvTbrSex, @NonNull TextView tvTbrSexHit,
            @NonNull TextView tvToubaorenAddress, @NonNull TextView tvToubaorenAddressTip,
            @NonNull TextView tvToubaorenIdType, @NonNull TextView tvToubaorenNameTip,
            @NonNull TextView tvToubaorenType, @NonNull TextView tvToubaoreninput) {
        // The root parameter is stored under the name rootLayout rather than under a field named
        // after the parameter; getRoot returns exactly this object.
        this.rootLayout = rootView;
        this.btnSupplySpecial = btnSupplySpecial;
        this.cbFp = cbFp;
        this.edAddress = edAddress;
        this.edBeiPassPort = edBeiPassPort;
        this.edBeibaorenAddress = edBeibaorenAddress;
        this.edBeibaorenCardId = edBeibaorenCardId;
        this.edBeibaorenEmail = edBeibaorenEmail;
        this.edBeibaorenMobilePhoneNo = edBeibaorenMobilePhoneNo;
        this.edBeibaorenName = edBeibaorenName;
        this.edCardId = edCardId;
        this.edDriverEmail = edDriverEmail;
        this.edDriverMobilePhoneNo = edDriverMobilePhoneNo;
        this.edDriverName = edDriverName;
        this.edPassPort = edPassPort;
        this.edTouPassPort = edTouPassPort;
        this.edToubaorenAddress = edToubaorenAddress;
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
        // These assignments store the nested binding objects created in bind, giving callers typed
        // access to views inside each included layout through one field.
        this.llBeiIssueRootView = llBeiIssueRootView;
        this.llBeiNationSignRootView = llBeiNationSignRootView;
        this.llBeiPassPort = llBeiPassPort;
        this.llBeibaorenIdType = llBeibaorenIdType;
        this.llBeibaorenInput = llBeibaorenInput;
        this.llBeibaorenXuantian = llBeibaorenXuantian;
        this.llContactsRootView = llContactsRootView;
        this.llCpicInvoiceRootView = llCpicInvoiceRootView;
        this.llDriverCountry = llDriverCountry;
        this.llDriverIdType = llDriverIdType;
        this.llDriverInput = llDriverInput;
        this.llDriverIssueRootView = llDriverIssueRootView;
        this.llDriverNationSignRootView = llDriverNationSignRootView;
        this.llDriverPassPort = llDriverPassPort;
        this.llDriverPassPortNeed = llDriverPassPortNeed;
        this.llDriverXuantian = llDriverXuantian;
        this.llFp = llFp;
        this.llFpInfo = llFpInfo;
        this.llHolderRootView = llHolderRootView;
        this.llInfoBeibaoren = llInfoBeibaoren;
        this.llInfoDriver = llInfoDriver;
        this.llTbrCountry = llTbrCountry;
        this.llTbrPassPortNeed = llTbrPassPortNeed;
        this.llTouIssueRootView = llTouIssueRootView;
        this.llTouNationSignRootView = llTouNationSignRootView;
        this.llTouPassPort = llTouPassPort;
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
        this.tvBbrEmailTip = tvBbrEmailTip;
        this.tvBbrOcrBack = tvBbrOcrBack;
        this.tvBbrPhoneTip = tvBbrPhoneTip;
        this.tvBbrSex = tvBbrSex;
        this.tvBbrSexHit = tvBbrSexHit;
        this.tvBeiSameWithTou = tvBeiSameWithTou;
        this.tvBeibaorenAddress = tvBeibaorenAddress;
        this.tvBeibaorenAddressTip = tvBeibaorenAddressTip;
        this.tvBeibaorenIdType = tvBeibaorenIdType;
        this.tvBeibaorenNameTip = tvBeibaorenNameTip;
        this.tvBeibaorenType = tvBeibaorenType;
        this.tvBeibaoreninput = tvBeibaoreninput;
        this.tvDriverBirthDay = tvDriverBirthDay;
        this.tvDriverBirthDayHit = tvDriverBirthDayHit;
        this.tvDriverCountry = tvDriverCountry;
        this.tvDriverCountryHit = tvDriverCountryHit;
        this.tvDriverEmail = tvDriverEmail;
        this.tvDriverEmailDefault = tvDriverEmailDefault;
        this.tvDriverEmailTip = tvDriverEmailTip;
        this.tvDriverIdType = tvDriverIdType;
        this.tvDriverNameTip = tvDriverNameTip;
        this.tvDriverOcrBack = tvDriverOcrBack;
        this.tvDriverPhoneTip = tvDriverPhoneTip;
        this.tvDriverSameWithTou = tvDriverSameWithTou;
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
        this.tvToubaorenAddress = tvToubaorenAddress;
        this.tvToubaorenAddressTip = tvToubaorenAddressTip;
        this.tvToubaorenIdType = tvToubaorenIdType;
        this.tvToubaorenNameTip = tvToubaorenNameTip;
        this.tvToubaorenType = tvToubaorenType;
        this.tvToubaoreninput = tvToubaoreninput;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use the root as a
     * LinearLayout without a cast. The value is the view passed to bind, already cast there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Public and final, so it can be read directly as well as through getRoot, and both give the
     * same object. Its place after the constructor has no effect, because Java lets a constructor
     * assign a final field wherever the field is declared.
     */
    public final LinearLayout rootLayout;

    /**
     * Delegates with no parent and attachToParent false. The returned root therefore has no parent
     * and no parent to derive layout parameters from, and the caller decides where to place it.
     */
    @NonNull
    public static ActivityCustomerSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater build layout parameters that suit that parent from the
     * root's XML attributes, even though the view is not attached yet. When attachToParent is
     * true, parent must not be null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityCustomerSpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here. With true, LayoutInflater.inflate would return the parent instead of
        // the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_customer_special, parent, false);
        if (attachToParent) {
            // addView with no index appends the root after the parent's existing children.
            parent.addView(root);
        }
        // bind runs after the optional attach. If a required view is missing, the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the LinearLayout root of activity_customer_special, whether it came
     * from inflate or from a tree the caller built. It walks every required ID and either returns
     * a complete binding or throws; it never returns null or a partly filled binding.
     */
    @NonNull
    public static ActivityCustomerSpecialBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // The labeled block gives one failure path. Any break skips the return at the end of the
        // block and lands on the code after it, where id still holds the failed ID because id is
        // set just before each search.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself. If rootView is not a ViewGroup, every lookup
            // returns null, so the first one fails here and the message names btn_supplySpecial.
            id = R.id.btn_supplySpecial;
            // The lookup's return type is inferred from the variable. A view of another class
            // under this ID therefore shows up as a ClassCastException at this assignment, not as
            // a missing-view error.
            Button btnSupplySpecial = ViewBindings.findChildViewById(rootView, id);
            if (btnSupplySpecial == null) {
                break missingId;
            }

            // The same three steps repeat for each required view: set id, look it up, break on
            // null. Adding a view means adding such a step, a field, a constructor parameter and a
            // return-call argument, all in matching positions.
            id = R.id.cb_fp;
            Switch cbFp = ViewBindings.findChildViewById(rootView, id);
            if (cbFp == null) {
                break missingId;
            }

            // A MyEditText is found the same way as a platform widget. The lookup matches on ID
            // only, and the class is enforced only by the assignment's type.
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

            // Lookups run strictly in this sequence, so when several IDs are missing only the
            // earliest is reported. For example, with both ed_beibaorenName and tv_fpStyle absent,
            // the block breaks here and the message names ed_beibaorenName; the tv_fpStyle gap
            // shows up only after this one is resolved.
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

            // Each ID is looked up independently of the others, so finding ed_passPort earlier
            // says nothing about whether ed_touPassPort exists.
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

            // The LinearLayout lookups below follow the same rule: a container must exist under
            // its ID even if screen code later hides it.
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

            // Included layouts are first found as a plain View, because only their nested binding
            // needs a concrete type. The null check on the include's own ID runs before any
            // wrapping.
            id = R.id.ll_bei_issue_rootView;
            View llBeiIssueRootView = ViewBindings.findChildViewById(rootView, id);
            if (llBeiIssueRootView == null) {
                break missingId;
            }
            // Any exception from LayoutBeiIssueBinding.bind is not caught here. It leaves this
            // method directly, and no ID after ll_bei_issue_rootView is looked up.
            LayoutBeiIssueBinding binding_llBeiIssueRootView = LayoutBeiIssueBinding.bind(llBeiIssueRootView);

            id = R.id.ll_bei_nation_sign_rootView;
            View llBeiNationSignRootView = ViewBindings.findChildViewById(rootView, id);
            if (llBeiNationSignRootView == null) {
                break missingId;
            }
            // Same two-step pattern: a null check on the include's ID, then a nested bind whose
            // result becomes a constructor argument instead of the raw view.
            LayoutBeiNationSignBinding binding_llBeiNationSignRootView = LayoutBeiNationSignBinding.bind(llBeiNationSignRootView);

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

            id = R.id.ll_beibaoren_xuantian;
            LinearLayout llBeibaorenXuantian = ViewBindings.findChildViewById(rootView, id);
            if (llBeibaorenXuantian == null) {
                break missingId;
            }

            id = R.id.ll_contacts_rootView;
            View llContactsRootView = ViewBindings.findChildViewById(rootView, id);
            if (llContactsRootView == null) {
                break missingId;
            }
            // The raw llContactsRootView view is not passed to the constructor; only the binding
            // wrapped around it is stored.
            LayoutContactsItemBinding binding_llContactsRootView = LayoutContactsItemBinding.bind(llContactsRootView);

            id = R.id.ll_cpic_invoice_rootView;
            View llCpicInvoiceRootView = ViewBindings.findChildViewById(rootView, id);
            if (llCpicInvoiceRootView == null) {
                break missingId;
            }
            // Wrapped the same way. An exception here also ends the method before the driver and
            // holder lookups below run.
            LayoutCpicInvoiceBinding binding_llCpicInvoiceRootView = LayoutCpicInvoiceBinding.bind(llCpicInvoiceRootView);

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

            id = R.id.ll_driver_issue_rootView;
            View llDriverIssueRootView = ViewBindings.findChildViewById(rootView, id);
            if (llDriverIssueRootView == null) {
                break missingId;
            }
            // Nested bind for the driver issue include. The local name
            // binding_llDriverIssueRootView separates the wrapped object from the raw view
            // variable declared just above.
            LayoutDriverIssueBinding binding_llDriverIssueRootView = LayoutDriverIssueBinding.bind(llDriverIssueRootView);

            id = R.id.ll_driver_nation_sign_rootView;
            View llDriverNationSignRootView = ViewBindings.findChildViewById(rootView, id);
            if (llDriverNationSignRootView == null) {
                break missingId;
            }
            // Nested bind for the driver nation-sign include, following the same check-then-wrap
            // order.
            LayoutDriverNationSignBinding binding_llDriverNationSignRootView = LayoutDriverNationSignBinding.bind(llDriverNationSignRootView);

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

            // ll_fp and ll_fpInfo are separate required IDs. Both must be present even though they
            // are stored next to each other and next to cbFp.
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
            // Nested bind for the holder include. It runs before ll_info_beibaoren and everything
            // after it are looked up.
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

            id = R.id.ll_tou_issue_rootView;
            View llTouIssueRootView = ViewBindings.findChildViewById(rootView, id);
            if (llTouIssueRootView == null) {
                break missingId;
            }
            // Nested bind for the tou issue include, with the same uncaught-exception behaviour as
            // the other nested binds.
            LayoutTouIssueBinding binding_llTouIssueRootView = LayoutTouIssueBinding.bind(llTouIssueRootView);

            id = R.id.ll_tou_nation_sign_rootView;
            View llTouNationSignRootView = ViewBindings.findChildViewById(rootView, id);
            if (llTouNationSignRootView == null) {
                break missingId;
            }
            // The last nested bind in the sequence. After it, only plain LinearLayout, ScrollView,
            // TitleBar and TextView lookups remain.
            LayoutTouNationSignBinding binding_llTouNationSignRootView = LayoutTouNationSignBinding.bind(llTouNationSignRootView);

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

            id = R.id.ll_toubaoren_xuantian;
            LinearLayout llToubaorenXuantian = ViewBindings.findChildViewById(rootView, id);
            if (llToubaorenXuantian == null) {
                break missingId;
            }

            // A missing scrollView ID breaks here like any other, and the message names
            // scrollView.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // A TitleBar subclass in the layout would still pass this assignment; another class
            // under this ID fails with a ClassCastException.
            id = R.id.title_customerInfo;
            TitleBar titleCustomerInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomerInfo == null) {
                break missingId;
            }

            // The TextView lookups from here to the end differ only in ID and variable name. Each
            // found view is held in a local until the single constructor call below.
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

            id = R.id.tv_bbrEmailTip;
            TextView tvBbrEmailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrEmailTip == null) {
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

            id = R.id.tv_driverEmailTip;
            TextView tvDriverEmailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverEmailTip == null) {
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

            id = R.id.tv_driverinput;
            TextView tvDriverinput = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverinput == null) {
                break missingId;
            }

            // tv_email and tv_emailDefault are required here, in addition to the driver and bbr
            // email views looked up earlier; each is its own view and field.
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

            // tv_specialTicketTip is required like the rest. Hiding it in XML does not help; only
            // removing its ID makes this lookup fail.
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

            // The last required ID. Once it is found, control falls through to the return; a null
            // here breaks out with id set to tv_toubaoreninput.
            id = R.id.tv_toubaoreninput;
            TextView tvToubaoreninput = ViewBindings.findChildViewById(rootView, id);
            if (tvToubaoreninput == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view. The cast of rootView to
            // LinearLayout happens here, after all lookups, so a root of another ViewGroup type
            // with every ID present fails with ClassCastException at this point rather than with
            // the missing-view message. The argument order must match the constructor's parameter
            // order exactly.
            return new ActivityCustomerSpecialBinding((LinearLayout) rootView, btnSupplySpecial,
                    cbFp, edAddress, edBeiPassPort, edBeibaorenAddress, edBeibaorenCardId,
                    edBeibaorenEmail, edBeibaorenMobilePhoneNo, edBeibaorenName, edCardId,
                    edDriverEmail, edDriverMobilePhoneNo, edDriverName, edPassPort, edTouPassPort,
                    edToubaorenAddress, edToubaorenCardId, edToubaorenEmail,
                    edToubaorenMobilePhoneNo, edToubaorenName, ivBeibaorenSearch, ivDriverSearch,
                    ivSelectPhone, ivSelectPhoneBei, ivSelectPhoneTou, ivToubaorenSearch,
                    llBbrCountry, llBbrPassPortNeed, binding_llBeiIssueRootView,
                    binding_llBeiNationSignRootView, llBeiPassPort, llBeibaorenIdType,
                    llBeibaorenInput, llBeibaorenXuantian, binding_llContactsRootView,
                    binding_llCpicInvoiceRootView, llDriverCountry, llDriverIdType, llDriverInput,
                    binding_llDriverIssueRootView, binding_llDriverNationSignRootView,
                    llDriverPassPort, llDriverPassPortNeed, llDriverXuantian, llFp, llFpInfo,
                    binding_llHolderRootView, llInfoBeibaoren, llInfoDriver, llTbrCountry,
                    llTbrPassPortNeed, binding_llTouIssueRootView, binding_llTouNationSignRootView,
                    llTouPassPort, llToubaorenIdType, llToubaorenInput, llToubaorenXuantian,
                    scrollView, titleCustomerInfo, tvAddress, tvAddressTip, tvBbrBirthDay,
                    tvBbrBirthDayHit, tvBbrCountry, tvBbrCountryHit, tvBbrEmail, tvBbrEmailDefault,
                    tvBbrEmailTip, tvBbrOcrBack, tvBbrPhoneTip, tvBbrSex, tvBbrSexHit,
                    tvBeiSameWithTou, tvBeibaorenAddress, tvBeibaorenAddressTip, tvBeibaorenIdType,
                    tvBeibaorenNameTip, tvBeibaorenType, tvBeibaoreninput, tvDriverBirthDay,
                    tvDriverBirthDayHit, tvDriverCountry, tvDriverCountryHit, tvDriverEmail,
                    tvDriverEmailDefault, tvDriverEmailTip, tvDriverIdType, tvDriverNameTip,
                    tvDriverOcrBack, tvDriverPhoneTip, tvDriverSameWithTou, tvDriverSex,
                    tvDriverSexHit, tvDriverType, tvDriverinput, tvEmail, tvEmailDefault, tvFpHeader,
                    tvFpStyle, tvSpecialTicketTip, tvTbrBirthDay, tvTbrBirthDayHit, tvTbrCountry,
                    tvTbrCountryHit, tvTbrEmailTip, tvTbrOcrBack, tvTbrPhoneTip, tvTbrSex,
                    tvTbrSexHit, tvToubaorenAddress, tvToubaorenAddressTip, tvToubaorenIdType,
                    tvToubaorenNameTip, tvToubaorenType, tvToubaoreninput);
        }
        // Runs only after a break. getResourceName turns the integer ID into its full resource
        // name of the form package:id/entry. With tv_fpStyle missing, for example, the message
        // ends in id/tv_fpStyle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding object exists for a layout that lacks a required view, so
        // callers never receive an instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
