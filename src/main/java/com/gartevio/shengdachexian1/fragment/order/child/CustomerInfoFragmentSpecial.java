/*
 * Collects two parties for an order, the driver-side party saved as role "1" and the toubaoren
 * party saved as role "2". It writes them, plus a role "3" copy of the toubaoren party, into the
 * SubmitOrder as a JSON list before starting a quote. onViewCreated binds the views, sets defaults
 * and prefills from the hosting activity's RenewalResponse, and only then attaches four
 * TextWatchers. Those watchers mirror each box's edits into name_1, cardId_1, name_2 and cardId_2,
 * which validation and submission read instead of the box text. The style field records which
 * dialog or ID-card scan is pending: onClick sets it, and SelectDialogItemclickListener and the
 * OCR callback branch on it. Submitting runs check(), then getValues(), then QuoteUtil, whose
 * driver-name callback rewrites the owner name and quotes again.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.SelectDialog;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.ocr.CameraActivity;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IDCardUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.gartevio.shengdachexian1.utils.QuoteUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and SelectDialog listener. All views share one onClick, told
 * apart by view id, and all dialogs share one item callback, told apart by the style code set just
 * before the dialog opened.
 */
public class CustomerInfoFragmentSpecial extends BaseCreateOrderFragment implements SelectDialog.SelectDialogListener {
    /**
     * Returned by getTAG() and handed to QuoteUtil as its tag when the quote helper is first
     * built.
     */
    private final String                           TAG         = CustomerInfoFragmentSpecial.class.getSimpleName();
    private        TextView                        centerText;
    private        LinearLayout                    ll_info_driver;
    private        LinearLayout                    ll_gerenDriver;
    private        LinearLayout                    ll_gerenToubaoren, ll_driverIdType, ll_toubaorenIdType;
    /**
     * tv_driverType and tv_toubaorenType hold each party's customer type, which check() and
     * getValues() compare with 个人客户. tv_driverSameWithTou holds 是 or 否 and decides whether
     * driver-side data is entered separately or copied from the toubaoren party.
     */
    private        TextView                        tv_driverSameWithTou, tv_driverType, tv_toubaorenType,
            tv_driverIdType, tv_toubaorenIdType, tv_toubaorenNameTip, tv_toubaorenCardIdTip, tv_driverNameTip,
            tv_cardIdTip;
    /**
     * These boxes may show a display form produced by UIUtils; the values validated and submitted
     * are name_1 and name_2, not the box text.
     */
    private MyEditText           ed_driverName, ed_toubaorenName;
    /**
     * The card boxes draw their text through AllCapTransformationMethod, which changes only what
     * is drawn, so the Editable can still hold lower case; getValues() upper-cases cardId_1 and
     * cardId_2 before submitting.
     */
    private EditText             ed_cardId, ed_toubaorenCardId;
    private Button               btn_customerinfo_submit;
    /**
     * A new SelectDialog is built on every tap that opens one, so this field only points at the
     * latest dialog.
     */
    private SelectDialog         selectDialog;
    /**
     * Items of the dialog currently open, loaded from a string-array resource chosen by the tapped
     * view.
     */
    private String[]             arrays;
    /**
     * Pending-action code: 1 and 3 are the type dialogs, 4 the same-party dialog, 7 and 8 the
     * driver and toubaoren scans, and 10 and 11 the ID-type dialogs. The initial 0 matches no
     * branch in the dialog or OCR callbacks, so a result arriving before any tap changes nothing.
     */
    private int                  style                      = 0;
    /**
     * Shown ID-type labels; their text picks the key listener, the hints and the validator used in
     * check().
     */
    private RobotoTextView       tv_showDriverType, tv_showtoubaorenType;
    private TextView             tv_driverinput, tv_toubaoreninput;
    /**
     * Per party, the input row and the scanner row are toggled as a pair, and the matching
     * tv_*input label's text records which one is showing.
     */
    private LinearLayout         ll_driver_input, ll_driver_scanner, ll_toubaoren_input, ll_toubaoren_scanner;
    /**
     * Read from the fragment arguments in onAttach. getValues() writes relationUser into it and
     * the quote callback writes its order field, so QuoteUtil is handed this same object.
     */
    private SubmitOrder          order;
    private RenewalResponse      response;
    /**
     * Rebuilt on each getValues() call in the order role "2", role "1", role "3", then serialized
     * into the order.
     */
    private List    <User>  list;
    /**
     * contactInfo is the role "1" user, contactInfo1 the role "2" user, and contactInfo2 the role
     * "3" copy of contactInfo1.
     */
    private User    contactInfo;
    private User    contactInfo1;
    private User    contactInfo2;
    /**
     * Submitted values for the driver side (cardId_1, name_1) and the toubaoren side (cardId_2,
     * name_2). They start empty, are seeded from the response in initValue and are then kept in
     * step with the boxes by the watchers.
     */
    private String       cardId_1              = "";
    private String       cardId_2              = "";
    private String       name_1                = "";
    private String       name_2                = "";
    /**
     * Role "1" details that no view here edits: copied from the response, or left empty when the
     * response lacks them, and passed unchanged to the role "1" user in getValues().
     */
    private String       phone                 = "", address = "", mail = "", nation = "", issuingAgency = "", effectiveDateBefore = "", effectiveDateEnd = "";
    /**
     * The same carried-through details for role "2"; getValues() also copies them to role "3", and
     * to role "1" when the driver side is marked 是.
     */
    private String       tbrphone              = "", tbraddress = "", tbrmail = "", tbrnation = "", tbrissuingAgency = "", tbreffectiveDateBefore = "", tbreffectiveDateEnd = "";
    /**
     * Built lazily on the first submit and reused afterwards, so its listener stays bound to this
     * fragment.
     */
    private QuoteUtil    quoteUtil;
    /**
     * Camera intent for the ID-card scan, rebuilt by recognize() on each scan tap.
     */
    private Intent       intentSelect;
    /**
     * Replays each edit made in ed_driverName onto name_1 by position, so name_1 follows the
     * user's typing without copying the displayed text. It handles a deletion, an insertion, and a
     * replacement.
     */
    private TextWatcher driverName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Android reports that count characters starting at start replaced before old
            // characters; the three branches below apply exactly that splice to name_1.
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            // Deletion example: name_1 "ABCD" with start 2, before 1 and count 0 becomes "AB" +
            // "D" = "ABD".
            if (before > 0 && count == 0) {// 删除
                // When the reported range runs past the end of name_1, the deletion is dropped and
                // name_1 keeps its old value instead of substring throwing.
                if (start + before <= name_1.length()) {
                    name_1 = name_1.substring(0, start) + name_1.substring(start + before);
                }
            }
            // Insertion example: typing "X" at start 1 into "ABD" gives before 0 and count 1, and
            // name_1 becomes "AXBD".
            if (before == 0 && count > 0) {// 增加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(name_1);
                // The index is clamped to the end of name_1, so an insertion reported beyond its
                // length is appended rather than throwing.
                stringBuilder.insert(Math.min(start, name_1.length()), temp.toString());
                name_1 = stringBuilder.toString();
            }
            // A replacement of the whole box text copies it into name_1, display form included.
            // setText on a non-empty box produces exactly this: start 0, before = old length,
            // count = new length. A partial replacement is spliced in by position.
            if (before > 0 && count > 0) {// 替换
                if (count == s.length()) {
                    name_1 = s.toString();
                } else if (start + before <= name_1.length()) {
                    name_1 = name_1.substring(0, start) + s.subSequence(start, start + count) + name_1.substring(start + before);
                }
            }
            L.d("name_1=============" + name_1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Applies the same splice rules to name_2 from ed_toubaorenName. A replacement whose count
     * equals the new length copies the box outright, which is how an OCR name set into a non-empty
     * box reaches name_2.
     */
    private TextWatcher toubaorenName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            if (before > 0 && count == 0) {// 删除
                if (start + before <= name_2.length()) {
                    name_2 = name_2.substring(0, start) + name_2.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {// 增加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(name_2);
                stringBuilder.insert(Math.min(start, name_2.length()), temp.toString());
                name_2 = stringBuilder.toString();
            }
            if (before > 0 && count > 0) {// 替换
                if (count == s.length()) {
                    name_2 = s.toString();
                } else if (start + before <= name_2.length()) {
                    name_2 = name_2.substring(0, start) + s.subSequence(start, start + count) + name_2.substring(start + before);
                }
            }
            L.d("name_2=============" + name_2);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Mirrors ed_cardId into cardId_1 with the same rules. Because the all-caps transformation
     * affects only drawing, the spliced characters keep the case the user typed. Example: cardId_1
     * "12" and a typed "x" at start 2 give "12x".
     */
    private TextWatcher cardId     = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            if (before > 0 && count == 0) {// 删除
                if (start + before <= cardId_1.length()) {
                    cardId_1 = cardId_1.substring(0, start) + cardId_1.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {// 增加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(cardId_1);
                stringBuilder.insert(Math.min(start, cardId_1.length()), temp.toString());
                cardId_1 = stringBuilder.toString();
            }
            if (before > 0 && count > 0) {// 替换
                if (count == s.length()) {
                    cardId_1 = s.toString();
                } else if (start + before <= cardId_1.length()) {
                    cardId_1 = cardId_1.substring(0, start) + s.subSequence(start, start + count) + cardId_1.substring(start + before);
                }
            }
            L.d("cardId_1=============" + cardId_1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Mirrors ed_toubaorenCardId into cardId_2, which check() validates and getValues() submits. A
     * box set from an OCR result with no prior text goes through the insertion branch: start 0
     * into an empty cardId_2 yields the recognized number.
     */
    private TextWatcher toubaorenCardId = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            if (before > 0 && count == 0) {// 删除
                if (start + before <= cardId_2.length()) {
                    cardId_2 = cardId_2.substring(0, start) + cardId_2.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {// 增加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(cardId_2);
                stringBuilder.insert(Math.min(start, cardId_2.length()), temp.toString());
                cardId_2 = stringBuilder.toString();
            }
            if (before > 0 && count > 0) {// 替换
                if (count == s.length()) {
                    cardId_2 = s.toString();
                } else if (start + before <= cardId_2.length()) {
                    cardId_2 = cardId_2.substring(0, start) + s.subSequence(start, start + count) + cardId_2.substring(start + before);
                }
            }
            L.d("cardId_2=============" + cardId_2);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The no-argument constructor lets the framework re-create the fragment; data comes only
     * through the arguments that newInstance sets.
     */
    public CustomerInfoFragmentSpecial() {
    }

    /**
     * Stores the order under the key "orderValues", the same key onAttach reads it back from.
     */
    public static CustomerInfoFragmentSpecial newInstance(SubmitOrder orderValues) {
        CustomerInfoFragmentSpecial customerInfoFragmentSpecial = new CustomerInfoFragmentSpecial();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderValues", orderValues);
        customerInfoFragmentSpecial.setArguments(bundle);
        return customerInfoFragmentSpecial;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Without arguments, order stays null while initView dereferences it, so the fragment
            // needs to be created through newInstance.
            order = (SubmitOrder) getArguments().getSerializable("orderValues");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_customerinfo_special, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTitleBar comes from the base class; its center text view is fetched so initView can put
        // the license number in the title.
        mTitleBar = (TitleBar) view.findViewById(R.id.title_customerInfo);

        centerText = mTitleBar.getCenterTextView();

        ll_info_driver = (LinearLayout) view.findViewById(R.id.ll_info_driver);
        tv_driverSameWithTou = (TextView) view.findViewById(R.id.tv_driverSameWithTou);
        tv_driverType = (TextView) view.findViewById(R.id.tv_driverType);
        tv_toubaorenType = (TextView) view.findViewById(R.id.tv_toubaorenType);
        ed_driverName = (MyEditText) view.findViewById(R.id.ed_driverName);
        ed_cardId = (EditText) view.findViewById(R.id.ed_cardId);

        ed_toubaorenName = (MyEditText) view.findViewById(R.id.ed_toubaorenName);
        ed_toubaorenCardId = (EditText) view.findViewById(R.id.ed_toubaorenCardId);
        tv_toubaorenNameTip = (TextView) view.findViewById(R.id.tv_toubaorenNameTip);
        tv_toubaorenCardIdTip = (TextView) view.findViewById(R.id.tv_toubaorenCardIdTip);
        tv_driverNameTip = (TextView) view.findViewById(R.id.tv_driverNameTip);
        tv_cardIdTip = (TextView) view.findViewById(R.id.tv_cardIdTip);

        tv_showDriverType = (RobotoTextView) view.findViewById(R.id.tv_showDriverType);
        tv_driverIdType = (TextView) view.findViewById(R.id.tv_driverIdType);
        tv_driverinput = (TextView) view.findViewById(R.id.tv_driverinput);
        ll_driver_input = (LinearLayout) view.findViewById(R.id.ll_driver_input);
        ll_driver_scanner = (LinearLayout) view.findViewById(R.id.ll_driver_scanner);
        ll_driverIdType = (LinearLayout) view.findViewById(R.id.ll_driverIdType);
        ll_gerenDriver = (LinearLayout) view.findViewById(R.id.ll_gerenDriver);

        tv_showtoubaorenType = (RobotoTextView) view.findViewById(R.id.tv_showtoubaorenType);
        tv_toubaorenIdType = (TextView) view.findViewById(R.id.tv_toubaorenIdType);
        tv_toubaoreninput = (TextView) view.findViewById(R.id.tv_toubaoreninput);
        ll_toubaoren_input = (LinearLayout) view.findViewById(R.id.ll_toubaoren_input);
        ll_toubaoren_scanner = (LinearLayout) view.findViewById(R.id.ll_toubaoren_scanner);
        ll_toubaorenIdType = (LinearLayout) view.findViewById(R.id.ll_toubaorenIdType);
        ll_gerenToubaoren = (LinearLayout) view.findViewById(R.id.ll_gerenToubaoren);

        btn_customerinfo_submit = (Button) view.findViewById(R.id.btn_customerinfo_submit);

        // The order matters. The watchers are attached last so that the setText calls in initValue
        // do not feed them. Had they been attached first, a box filled with a display form on top
        // of name_1 "AB" would take the insertion branch at index 0 and leave name_1 as the
        // display text followed by "AB".
        initView();
        myEvent();
        initValue();
        textChangeEvent();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Puts both parties in the personal, ID-card state with the manual-input label and the ID-type
     * row hidden, before initValue overrides any of it from the response.
     */
    private void initView() {
        centerText.setText("关系人" + "(" + order.getLicenseNo() + ")");
        tv_showDriverType.setText("身份证");
        tv_driverinput.setText("手动输入");
        ll_gerenDriver.setVisibility(View.VISIBLE);
        tv_driverinput.setVisibility(View.VISIBLE);
        ll_driverIdType.setVisibility(View.GONE);
        tv_showtoubaorenType.setText("身份证");
        tv_toubaoreninput.setText("手动输入");
        ll_gerenToubaoren.setVisibility(View.VISIBLE);
        tv_toubaoreninput.setVisibility(View.VISIBLE);
        ll_toubaorenIdType.setVisibility(View.GONE);
        // The same isInfoInput result later decides in check() whether names and card numbers are
        // mandatory; the labels with the （选填） suffix go with the branch where they are not.
        if (InsuranceConfig.isInfoInput(order.getCompany())) {
            tv_toubaorenNameTip.setText("姓名");
            tv_driverNameTip.setText("姓名");
            tv_toubaorenCardIdTip.setText("证件号码");
            tv_cardIdTip.setText("证件号码");
        } else {
            tv_toubaorenNameTip.setText("姓名（选填）");
            tv_driverNameTip.setText("姓名（选填）");
            tv_toubaorenCardIdTip.setText("证件号码（选填）");
            tv_cardIdTip.setText("证件号码（选填）");
        }

    }

    private void myEvent() {
        // Every click, including the title bar's left action, lands in onClick, which passes it to
        // the base class before its own switch.
        mTitleBar.setOnLeftClickListener(this);
        tv_driverType.setOnClickListener(this);
        tv_toubaorenType.setOnClickListener(this);
        tv_driverSameWithTou.setOnClickListener(this);
        // Only the drawing of the card boxes changes; the stored Editable and the watchers still
        // see the typed case.
        ed_cardId.setTransformationMethod(new AllCapTransformationMethod());
        ed_toubaorenCardId.setTransformationMethod(new AllCapTransformationMethod());

        tv_driverinput.setOnClickListener(this);
        tv_toubaoreninput.setOnClickListener(this);
        ll_driver_scanner.setOnClickListener(this);
        ll_toubaoren_scanner.setOnClickListener(this);

        btn_customerinfo_submit.setOnClickListener(this);
        tv_driverIdType.setOnClickListener(this);
        tv_toubaorenIdType.setOnClickListener(this);
    }

    private void initValue() {
        // With no response, the loop is skipped and only the copy-down and comparison steps below
        // run, on the texts initView set.
        response = mCreateOrderActivity.getResponse();
        if (null != response) {
            if (null != response.getUsers()) {
                List<User> list = response.getUsers();
                // Users with an empty role are skipped; roles other than "1" and "2" are ignored.
                // If two users share a role, the later one overwrites the stored strings and
                // views.
                for (User user : list) {
                    if (TextUtils.isEmpty(user.getRole())) {
                        continue;
                    }
                    if (user.getRole().equals("1")) {
                        phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                        address = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                        mail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                        nation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                        issuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                        effectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                        effectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                        name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                        // Trimmed and upper-cased so the stored number matches what the format
                        // validators and the comparison after the loop expect; a lower-case "x"
                        // suffix becomes "X".
                        cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                        // Insured types 0 and 1 get the personal layout and 2 the enterprise
                        // layout; any other type still stores the strings above but leaves the
                        // views as initView set them.
                        if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                            tv_showDriverType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            ll_gerenDriver.setVisibility(View.VISIBLE);
                            ll_driverIdType.setVisibility(View.GONE);
                            // No watcher is attached yet, so filling the box with the display form
                            // leaves name_1 holding the raw trimmed name.
                            ed_driverName.setText(UIUtils.getDisplayName(name_1));

                            tv_driverType.setText("个人客户");
                            ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                                tv_driverNameTip.setText("姓名");
                            } else {
                                tv_driverNameTip.setText("姓名（选填）");
                            }
                            ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
                            ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
                            // Restricts which characters the card box accepts to the set in the
                            // referenced string resource.
                            ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                            // With nothing prefilled, the scanner row is shown and the label
                            // offers manual entry; otherwise the input row is shown and the label
                            // offers the photo option. onClick reads this label text to decide
                            // which way to toggle.
                            if (TextUtils.isEmpty(name_1) && TextUtils.isEmpty(cardId_1)) {
                                tv_driverinput.setText("手动输入");
                                tv_driverinput.setVisibility(View.VISIBLE);
                                ll_driver_input.setVisibility(View.GONE);
                                ll_driver_scanner.setVisibility(View.VISIBLE);
                            } else {
                                tv_driverinput.setText("拍照或图片上传");
                                tv_driverinput.setVisibility(View.VISIBLE);
                                ll_driver_input.setVisibility(View.VISIBLE);
                                ll_driver_scanner.setVisibility(View.GONE);
                            }
                        } else if (user.getInsuredType() == 2) {
                            ll_driverIdType.setVisibility(View.VISIBLE);
                            ll_gerenDriver.setVisibility(View.GONE);

                            tv_showDriverType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            tv_driverIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            ed_driverName.setText(UIUtils.getDisplayBisName(name_1));
                            tv_driverType.setText("企业,团体客户");
                            ed_cardId.setText(UIUtils.getDisplayStr(cardId_1));
                            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                                tv_driverNameTip.setText("名称");
                            } else {
                                tv_driverNameTip.setText("名称（选填）");
                            }
                            ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
                            ed_cardId.setHint(tv_showDriverType.getText().toString());
                            // Enterprise parties have no scan option: the toggle label is hidden
                            // and only the input row stays visible.
                            tv_driverinput.setVisibility(View.GONE);
                            ll_driver_input.setVisibility(View.VISIBLE);
                            ll_driver_scanner.setVisibility(View.GONE);
                            // Lets CityAndLogoUtils configure the card box for this identify type
                            // in place of the fixed key listener used in the personal branch.
                            CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_cardId, mCreateOrderActivity);
                        }
                    }
                    // Role "2" fills the toubaoren side with the same rules as role "1" above,
                    // into the tbr* fields, name_2 and cardId_2.
                    if (user.getRole().equals("2")) {
                        tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                        tbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                        tbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                        tbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                        tbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                        tbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                        tbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                        name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                        cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                        if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                            tv_showtoubaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            ll_gerenToubaoren.setVisibility(View.VISIBLE);
                            ll_toubaorenIdType.setVisibility(View.GONE);
                            ed_toubaorenName.setText(UIUtils.getDisplayName(name_2));

                            tv_toubaorenType.setText("个人客户");
                            ed_toubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                                tv_toubaorenNameTip.setText("姓名");
                            } else {
                                tv_toubaorenNameTip.setText("姓名（选填）");
                            }
                            ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                            ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                            ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                            if (TextUtils.isEmpty(name_2) && TextUtils.isEmpty(cardId_2)) {
                                tv_toubaoreninput.setText("手动输入");
                                tv_toubaoreninput.setVisibility(View.VISIBLE);
                                ll_toubaoren_input.setVisibility(View.GONE);
                                ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                            } else {
                                tv_toubaoreninput.setText("拍照或图片上传");
                                tv_toubaoreninput.setVisibility(View.VISIBLE);
                                ll_toubaoren_input.setVisibility(View.VISIBLE);
                                ll_toubaoren_scanner.setVisibility(View.GONE);
                            }
                        } else if (user.getInsuredType() == 2) {
                            ll_toubaorenIdType.setVisibility(View.VISIBLE);
                            ll_gerenToubaoren.setVisibility(View.GONE);
                            tv_showtoubaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            tv_toubaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            ed_toubaorenName.setText(UIUtils.getDisplayBisName(name_2));
                            tv_toubaorenType.setText("企业,团体客户");
                            ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                                tv_toubaorenNameTip.setText("名称");
                            } else {
                                tv_toubaorenNameTip.setText("名称（选填）");
                            }
                            ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                            ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
                            tv_toubaoreninput.setVisibility(View.GONE);
                            ll_toubaoren_input.setVisibility(View.VISIBLE);
                            ll_toubaoren_scanner.setVisibility(View.GONE);
                            CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_toubaorenCardId, mCreateOrderActivity);
                        }
                    }
                }
            }
        }
        // Copy-down rule: if the driver side shows any text and both toubaoren boxes are empty,
        // the toubaoren side takes the driver's type, labels, name and card. Example: a response
        // holding only a role "1" user ends with both sides equal.
        if (!TextUtils.isEmpty(ed_driverName.getText().toString()) || !TextUtils.isEmpty(ed_cardId.getText().toString())) {
            if (TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString())) {
                tv_toubaorenType.setText(tv_driverType.getText().toString().trim());
                // Set directly because no watcher is attached yet; the box below shows the driver
                // box's trimmed display text, not a fresh display form of name_2.
                name_2 = name_1;
                ed_toubaorenName.setText(ed_driverName.getText().toString().trim());
                if (tv_toubaorenType.getText().toString().equals("个人客户")) {
                    ll_toubaorenIdType.setVisibility(View.GONE);
                    ll_gerenToubaoren.setVisibility(View.VISIBLE);
                    tv_showtoubaorenType.setText(tv_showDriverType.getText().toString());
                    tv_toubaoreninput.setText("拍照或图片上传");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                    ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                    ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                } else {
                    ll_toubaorenIdType.setVisibility(View.VISIBLE);
                    ll_gerenToubaoren.setVisibility(View.GONE);
                    tv_showtoubaorenType.setText(tv_showDriverType.getText().toString());
                    tv_toubaorenIdType.setText(tv_showDriverType.getText().toString());
                    tv_toubaoreninput.setVisibility(View.GONE);
                    ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                    ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
                    // Only these three label texts pick a key listener; any other shown type keeps
                    // the listener the box already had.
                    if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                    } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
                    } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                    }
                }
                tv_toubaorenNameTip.setText(tv_driverNameTip.getText().toString());
                cardId_2 = cardId_1;
                // The card is shown through getDisplayStr whatever the copied type, while the
                // personal branch of the loop uses getDisplayIdCard.
                ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                ll_toubaoren_input.setVisibility(View.VISIBLE);
                ll_toubaoren_scanner.setVisibility(View.GONE);
            }
        }
        // Any difference in stored card, stored name or shown ID-type label marks the parties as
        // separate and opens the driver section. Example: the same name and card, but 身份证 on one
        // side and 统一信用代码 on the other, still differ. When all three match, the label and section
        // keep the state the layout gave them.
        if (!cardId_1.equals(cardId_2) || !name_1.equals(name_2) || !tv_showDriverType.getText().toString().equals(tv_showtoubaorenType.getText().toString())) {
            tv_driverSameWithTou.setText("否");
            ll_info_driver.setVisibility(View.VISIBLE);
        }
        // Cursors go to the end so typing appends, which maps onto the end of name_1 and name_2 in
        // the watchers.
        ed_driverName.setSelection(ed_driverName.getText().length());
        ed_toubaorenName.setSelection(ed_toubaorenName.getText().length());
    }

    /**
     * Attaches the four mirroring watchers; it has to run after initValue, and the dialog callback
     * detaches and reattaches them around its own setText calls.
     */
    private void textChangeEvent() {
        ed_driverName.addTextChangedListener(driverName);
        ed_toubaorenName.addTextChangedListener(toubaorenName);
        ed_cardId.addTextChangedListener(cardId);
        ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_driverinput: {//车主手动输入
                // The label names the mode the tap switches to: when it reads 拍照或图片上传, the tap
                // reveals the scanner and relabels it for manual input, and the reverse otherwise.
                if (tv_driverinput.getText().toString().equals("拍照或图片上传")) {
                    tv_driverinput.setText("手动输入");
                    ll_driver_input.setVisibility(View.GONE);
                    ll_driver_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_driverinput.setText("拍照或图片上传");
                    ll_driver_input.setVisibility(View.VISIBLE);
                    ll_driver_scanner.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.tv_toubaoreninput: {//投保人手动输入
                if (tv_toubaoreninput.getText().toString().equals("拍照或图片上传")) {
                    tv_toubaoreninput.setText("手动输入");
                    ll_toubaoren_input.setVisibility(View.GONE);
                    ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_toubaoreninput.setText("拍照或图片上传");
                    ll_toubaoren_input.setVisibility(View.VISIBLE);
                    ll_toubaoren_scanner.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.ll_driver_scanner: {
                // The party is recorded before the camera starts, because the OCR callback reads
                // style to choose which boxes receive the result.
                style = 7;
                recognize();
                break;
            }
            case R.id.ll_toubaoren_scanner: {
                style = 8;
                recognize();
                break;
            }
            case R.id.tv_driverIdType: {
                // Both ID-type dialogs use the zhengjian_style items; 10 or 11 tells the callback
                // which party to update.
                style = 10;
                arrays = getActivity().getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            }
            case R.id.tv_toubaorenIdType: {
                style = 11;
                arrays = getActivity().getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            }
            case R.id.tv_driverSameWithTou: {
                // Opens the 是/否 choice that decides whether the driver side copies the toubaoren
                // party.
                style = 4;
                arrays = getActivity().getResources().getStringArray(R.array.toubao_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            }
            case R.id.tv_driverType: {
                // Both type dialogs share the driver_Style items, told apart only by style 1 or 3.
                style = 1;
                arrays = getActivity().getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            }
            case R.id.tv_toubaorenType: {
                style = 3;
                arrays = getActivity().getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            }
            case R.id.btn_customerinfo_submit: {
                // The double-click guard stops a rapid second tap from submitting twice. check()
                // runs first, then getValues() builds relationUser; a false return from getValues
                // (an asterisk in a stored value) stops the flow before any quote is requested.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_customerinfo_submit)) {
                    if (check()) {
                        if (!getValues()) {
                            return;
                        }
                        GotoQuote();

                    }
                }
                break;
            }
        }
    }

    /**
     * The camera screen receives an output path from FileUtils.getSaveFile and the content type
     * IDCardFront. onActivityResult matches request code 135 and reads the image back from the
     * same getSaveFile path.
     */
    private void recognize() {
        intentSelect = new Intent(mCreateOrderActivity, CameraActivity.class);
        intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile(mCreateOrderActivity).getAbsolutePath());
        intentSelect.putExtra("contentType", "IDCardFront");
        startActivityForResult(intentSelect, 135);
    }

    @Override
    public void SelectDialogItemclickListener(String str) {
        // Dispatches on the style recorded by the tap that opened the dialog; the codes used only
        // for scans, 7 and 8, have no branch here.
        if (style == 1) {
            tv_driverType.setText(str);
            if (str.equals("个人客户")) {
                // The watchers are detached so that refilling the boxes does not overwrite name_1
                // and cardId_1. The stored values therefore survive switching types back and
                // forth: a stored "AB" is shown again in personal form after an enterprise detour.
                ed_driverName.removeTextChangedListener(driverName);
                ed_cardId.removeTextChangedListener(cardId);
                ed_driverName.setText(UIUtils.getDisplayName(name_1));
                ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                ed_driverName.addTextChangedListener(driverName);
                ed_cardId.addTextChangedListener(cardId);

                ll_driverIdType.setVisibility(View.GONE);
                ll_gerenDriver.setVisibility(View.VISIBLE);
                tv_showDriverType.setText("身份证");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_driverNameTip.setText("姓名");
                } else {
                    tv_driverNameTip.setText("姓名（选填）");
                }
                ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
                ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                // Emptiness of the refilled boxes decides the input or scanner state, by the same
                // rule initValue uses.
                if (TextUtils.isEmpty(ed_driverName.getText().toString()) && TextUtils.isEmpty(ed_cardId.getText().toString())) {
                    tv_driverinput.setText("手动输入");
                    tv_driverinput.setVisibility(View.VISIBLE);
                    ll_driver_input.setVisibility(View.GONE);
                    ll_driver_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_driverinput.setText("拍照或图片上传");
                    tv_driverinput.setVisibility(View.VISIBLE);
                    ll_driver_input.setVisibility(View.VISIBLE);
                    ll_driver_scanner.setVisibility(View.GONE);
                }
            } else {
                // A switch to a non-personal type defaults the shown ID type to 统一信用代码 with its
                // key listener; the style 10 dialog can change it afterwards.
                ed_driverName.removeTextChangedListener(driverName);
                ed_cardId.removeTextChangedListener(cardId);
                ed_driverName.setText(UIUtils.getDisplayBisName(name_1));
                ed_cardId.setText(UIUtils.getDisplayStr(cardId_1));
                ed_driverName.addTextChangedListener(driverName);
                ed_cardId.addTextChangedListener(cardId);
                ll_driverIdType.setVisibility(View.VISIBLE);
                ll_gerenDriver.setVisibility(View.GONE);
                tv_showDriverType.setText("统一信用代码");
                tv_driverIdType.setText("统一信用代码");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_driverNameTip.setText("名称");
                } else {
                    tv_driverNameTip.setText("名称（选填）");
                }
                ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
                ed_cardId.setHint(tv_showDriverType.getText().toString());
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                tv_driverinput.setVisibility(View.GONE);
                ll_driver_input.setVisibility(View.VISIBLE);
                ll_driver_scanner.setVisibility(View.GONE);
            }
        } else if (style == 3) {
            // Mirrors the style 1 branch for the toubaoren side, detaching and reattaching its
            // watchers around the refill of name_2 and cardId_2.
            tv_toubaorenType.setText(str);
            if (str.equals("个人客户")) {
                ed_toubaorenName.removeTextChangedListener(toubaorenName);
                ed_toubaorenCardId.removeTextChangedListener(toubaorenCardId);
                ed_toubaorenName.setText(UIUtils.getDisplayName(name_2));
                ed_toubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                ed_toubaorenName.addTextChangedListener(toubaorenName);
                ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);

                ll_toubaorenIdType.setVisibility(View.GONE);
                ll_gerenToubaoren.setVisibility(View.VISIBLE);
                tv_showtoubaorenType.setText("身份证");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_toubaorenNameTip.setText("姓名");
                } else {
                    tv_toubaorenNameTip.setText("姓名（选填）");
                }
                ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                if (TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString())) {
                    tv_toubaoreninput.setText("手动输入");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ll_toubaoren_input.setVisibility(View.GONE);
                    ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_toubaoreninput.setText("拍照或图片上传");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ll_toubaoren_input.setVisibility(View.VISIBLE);
                    ll_toubaoren_scanner.setVisibility(View.GONE);
                }
            } else {
                ed_toubaorenName.removeTextChangedListener(toubaorenName);
                ed_toubaorenCardId.removeTextChangedListener(toubaorenCardId);
                ed_toubaorenName.setText(UIUtils.getDisplayBisName(name_2));
                ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                ed_toubaorenName.addTextChangedListener(toubaorenName);
                ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);
                ll_toubaorenIdType.setVisibility(View.VISIBLE);
                ll_gerenToubaoren.setVisibility(View.GONE);
                tv_showtoubaorenType.setText("统一信用代码");
                tv_toubaorenIdType.setText("统一信用代码");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_toubaorenNameTip.setText("名称");
                } else {
                    tv_toubaorenNameTip.setText("名称（选填）");
                }
                ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                tv_toubaoreninput.setVisibility(View.GONE);
                ll_toubaoren_input.setVisibility(View.VISIBLE);
                ll_toubaoren_scanner.setVisibility(View.GONE);
            }
        } else if (style == 4) {
            // Changes only the label and the driver section's visibility. name_1 and cardId_1 stay
            // untouched, so choosing 否 again shows what was entered before.
            tv_driverSameWithTou.setText(str);
            if (str.equals("是")) {
                ll_info_driver.setVisibility(View.GONE);
            } else {
                ll_info_driver.setVisibility(View.VISIBLE);
            }
        } else if (style == 10) {
            // Changes the label, the hints and the key listener, but neither clears nor rechecks
            // the card text; check() validates it against the new type on submit. A label outside
            // the three named types keeps the previous key listener.
            tv_driverIdType.setText(str);
            tv_showDriverType.setText(str);
            ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
            ed_cardId.setHint(tv_showDriverType.getText().toString());
            if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }
        } else if (style == 11) {
            // Same as style 10, for the toubaoren side.
            tv_toubaorenIdType.setText(str);
            tv_showtoubaorenType.setText(str);
            ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
            ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
            if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }
        }
    }

    /**
     * Builds the three role users from the stored strings and type labels and writes them into
     * order as JSON. It returns false, leaving order's relationUser as it was, when a stored name
     * or card contains "*".
     */
    private boolean getValues() {
        list = new ArrayList<>();
        contactInfo = new User();
        contactInfo1 = new User();
        contactInfo2 = new User();
        // 投保人
        contactInfo1.setInsuredType(CityAndLogoUtils.getDriverCode(tv_toubaorenType.getText().toString().trim()));
        contactInfo1.setInsuredName(name_2);
        // Tests the stored name_2, not the box text, so an asterisk shown in the box alone does
        // not trip this check.
        if (contactInfo1.getInsuredName().contains("*")) {
            T.showShort(getActivity(), "投保人姓名不能包含*");
            return false;
        }
        if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
            contactInfo1.setIdentifyType(contactInfo1.getInsuredType() + "");
        } else {
            // For non-personal customers, the identify type comes from the shown ID-type label
            // rather than from the insured type.
            contactInfo1.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showtoubaorenType.getText().toString()));
        }
        // Trimmed and upper-cased here because the card watchers keep the typed case.
        contactInfo1.setIdentifyNumber(cardId_2.trim().toUpperCase());
        if (contactInfo1.getIdentifyNumber().contains("*")) {
            T.showShort(getActivity(), "投保人证件号码不能包含*");
            return false;
        }
        contactInfo1.setPhone(tbrphone);
        contactInfo1.setRole("2");
        contactInfo1.setInsuredAddress(tbraddress);
        contactInfo1.setNation(tbrnation);
        contactInfo1.setIssuingAgency(tbrissuingAgency);
        contactInfo1.setEffectiveDateBefore(tbreffectiveDateBefore);
        contactInfo1.setEffectiveDateEnd(tbreffectiveDateEnd);
        contactInfo1.setMailbox(tbrmail);
        // The toubaoren user goes into the list first, ahead of role "1" and role "3".
        list.add(contactInfo1);
        // With 是, role "1" copies every field of role "2", and name_1, cardId_1 and the role "1"
        // carried fields are not used, so the driver asterisk checks are skipped.
        if (tv_driverSameWithTou.getText().toString().equals("是")) {
            contactInfo.setInsuredType(contactInfo1.getInsuredType());
            contactInfo.setInsuredName(contactInfo1.getInsuredName());
            contactInfo.setIdentifyType(contactInfo1.getIdentifyType());
            contactInfo.setIdentifyNumber(contactInfo1.getIdentifyNumber());
            contactInfo.setPhone(contactInfo1.getPhone());
            contactInfo.setInsuredAddress(contactInfo1.getInsuredAddress());
            contactInfo.setRole("1");
            contactInfo.setNation(contactInfo1.getNation());
            contactInfo.setIssuingAgency(contactInfo1.getIssuingAgency());
            contactInfo.setEffectiveDateBefore(contactInfo1.getEffectiveDateBefore());
            contactInfo.setEffectiveDateEnd(contactInfo1.getEffectiveDateEnd());
            contactInfo.setMailbox(contactInfo1.getMailbox());
        } else {
            // With any other label, role "1" is built from the driver-side type labels, stored
            // values and carried fields.
            contactInfo.setInsuredType(CityAndLogoUtils.getDriverCode(tv_driverType.getText().toString().trim()));
            contactInfo.setInsuredName(name_1);
            if (contactInfo.getInsuredName().contains("*")) {
                T.showShort(getActivity(), "车主姓名不能包含*");
                return false;
            }
            if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                contactInfo.setIdentifyType(contactInfo.getInsuredType() + "");
            } else {
                contactInfo.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showDriverType.getText().toString()));
            }
            contactInfo.setIdentifyNumber(cardId_1.trim().toUpperCase());
            if (contactInfo.getIdentifyNumber().contains("*")) {
                T.showShort(getActivity(), "车主证件号码不能包含*");
                return false;
            }
            contactInfo.setPhone(phone);
            contactInfo.setInsuredAddress(address);
            contactInfo.setRole("1");
            contactInfo.setNation(nation);
            contactInfo.setIssuingAgency(issuingAgency);
            contactInfo.setEffectiveDateBefore(effectiveDateBefore);
            contactInfo.setEffectiveDateEnd(effectiveDateEnd);
            contactInfo.setMailbox(mail);
        }
        list.add(contactInfo);

        // Role "3" is a field-by-field copy of the toubaoren user, whatever the same-party choice.
        contactInfo2.setInsuredType(contactInfo1.getInsuredType());
        contactInfo2.setInsuredName(contactInfo1.getInsuredName());
        contactInfo2.setIdentifyType(contactInfo1.getIdentifyType());
        contactInfo2.setIdentifyNumber(contactInfo1.getIdentifyNumber());
        contactInfo2.setPhone(contactInfo1.getPhone());
        contactInfo2.setInsuredAddress(contactInfo1.getInsuredAddress());
        contactInfo2.setRole("3");
        contactInfo2.setNation(contactInfo1.getNation());
        contactInfo2.setIssuingAgency(contactInfo1.getIssuingAgency());
        contactInfo2.setEffectiveDateBefore(contactInfo1.getEffectiveDateBefore());
        contactInfo2.setEffectiveDateEnd(contactInfo1.getEffectiveDateEnd());
        contactInfo2.setMailbox(contactInfo1.getMailbox());
        list.add(contactInfo2);

        Gson gson = new Gson();
        // Gson serializes the list in insertion order; relationUser is set only on this successful
        // path.
        String relationUser = gson.toJson(list);
        order.setRelationUser(relationUser);
        L.d(relationUser);
        return true;
    }


    /**
     * Checks the toubaoren side, then the driver side when it is marked 否, stopping at the first
     * failure with a toast. Required fields and format checks depend on
     * InsuranceConfig.isInfoInput for the order's company.
     */
    private boolean check() {
        if (TextUtils.isEmpty(tv_toubaorenType.getText().toString().trim())) {
            T.showShort(getActivity(), "请选择投保人类型");
            return false;
        }
        // A visible ID-type row means an enterprise party, which needs a chosen ID type.
        if (ll_toubaorenIdType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tv_toubaorenIdType.getText().toString())) {
                T.showShort(getActivity(), "请选择投保人证件类型");
                return false;
            }
        }
        // In mandatory mode the name and card must be non-empty, then the card must pass the
        // validator for its type.
        if (InsuranceConfig.isInfoInput(order.getCompany())) {
            if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                if (TextUtils.isEmpty(ed_toubaorenName.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入投保人姓名");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(ed_toubaorenName.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入投保人名称");
                    return false;
                }
            }
            // Emptiness is judged on the box text while the format check uses cardId_2; the two
            // agree as long as the watcher has mirrored every edit.
            if (TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
                T.showShort(getActivity(), "请输入投保人" + tv_showtoubaorenType.getText().toString());
                return false;
            }
            // Personal customers are validated as ID cards whatever the shown label; otherwise the
            // shown label picks the validator, and a label outside the three known types gets no
            // format check.
            if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                if (!IDCardUtil.isIDCard(cardId_2)) {
                    T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                    return false;
                }
            } else if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                if (!ValidateUtils.isCreditCode(cardId_2)) {
                    T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                    return false;
                }
            } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                if (!ValidateUtils.isOrganixationCode(cardId_2)) {
                    T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                    return false;
                }
            } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                if (!ValidateUtils.isBussinessCode(cardId_2)) {
                    T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                    return false;
                }
            }
        } else {
            // In optional mode the name is never required, and the card is format-checked only
            // when the box holds text.
            if (!TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
                if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_2)) {
                        T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                    if (!ValidateUtils.isCreditCode(cardId_2)) {
                        T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                    if (!ValidateUtils.isOrganixationCode(cardId_2)) {
                        T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                    if (!ValidateUtils.isBussinessCode(cardId_2)) {
                        T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                }
            }
        }

        // Driver checks run only when the label reads exactly 否, mirroring the toubaoren checks
        // above with cardId_1.
        if (tv_driverSameWithTou.getText().toString().equals("否")) {
            if (TextUtils.isEmpty(tv_driverType.getText().toString().trim())) {
                T.showShort(getActivity(), "请选择车主类型");
                return false;
            }
            if (ll_driverIdType.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tv_driverIdType.getText().toString())) {
                    T.showShort(getActivity(), "请选择车主证件类型");
                    return false;
                }
            }
            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                    if (TextUtils.isEmpty(ed_driverName.getText().toString().trim())) {
                        T.showShort(getActivity(), "请输入车主姓名");
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(ed_driverName.getText().toString().trim())) {
                        T.showShort(getActivity(), "请输入车主名称");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入车主" + tv_showDriverType.getText().toString());
                    return false;
                }
                if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                        return false;
                    }
                } else if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                    if (!ValidateUtils.isCreditCode(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                        return false;
                    }
                } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                    if (!ValidateUtils.isOrganixationCode(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                        return false;
                    }
                } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                    if (!ValidateUtils.isBussinessCode(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                        return false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
                    if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                        if (!IDCardUtil.isIDCard(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                        if (!ValidateUtils.isCreditCode(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                        if (!ValidateUtils.isOrganixationCode(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                        if (!ValidateUtils.isBussinessCode(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sends the current order through QuoteUtil, building the helper on the first call only.
     */
    private void GotoQuote() {
        if (quoteUtil == null) {
            quoteUtil = new QuoteUtil(getActivity(), TAG, new QuoteUtil.OnQuoteListener() {
                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse response) {
                    // Called with a SubmitOrderResponse carrying an owner name. The driver side is
                    // switched to separate entry so the returned owner name can differ from the
                    // toubaoren name.
                    if (tv_driverSameWithTou.getText().toString().equals("是")) {
                        tv_driverSameWithTou.setText("否");
                        ll_info_driver.setVisibility(View.VISIBLE);
                    }
                    order.setOrder(response.getOrder());
                    // setText fires the driver watcher, and name_1 is then set outright, so it
                    // ends equal to the returned owner regardless of how the watcher spliced it.
                    ed_driverName.setText(response.getOwner());
                    name_1 = response.getOwner();
                    // Rebuilds relationUser with the new owner; its return value is ignored, so on
                    // an asterisk the order keeps the previous relationUser while the quote still
                    // proceeds.
                    getValues();
                    // A progress dialog the user cannot cancel is shown before quoting again.
                    ProgressDialogUtil.getInstance().startProgressDialog(getActivity());
                    ProgressDialogUtil.getInstance().setDialogCancelable(false);
                    if (quoteUtil != null) {
                        quoteUtil.setOrder(order);
                        quoteUtil.quoteAgain("", "", "", "");
                    }
                }
            });
        }
        // The order is handed over on every submit because getValues() has just rewritten its
        // relationUser.
        quoteUtil.setOrder(order);
        quoteUtil.tijiaoOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling here, so a return without data does nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 135) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                // The image path is recomputed from FileUtils.getSaveFile rather than read from
                // the result, relying on it matching the path recognize() passed out.
                String filePath = FileUtils.getSaveFile(mCreateOrderActivity).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
                    ProgressDialogUtil.getInstance().startProgressDialog(mCreateOrderActivity);
                    // The progress dialog started here is stopped in both the success and the
                    // error callback of recIDCard.
                    recIDCard("front", filePath);
                }
            }
        }
    }

    /* 身份证照片识别*/
    private void recIDCard(String side, String filePath) {
        // Recognizes the given side of an ID card from the saved image, asking the OCR SDK to
        // detect the image direction.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // The result arrives asynchronously; style is read when it arrives, so a tap that changes
        // style in between sends the result nowhere.
        OCR.getInstance(mCreateOrderActivity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                if (result != null) {
                    L.d("身份证正面识别：", result.toString());
                    if (style == 7) {
                        if (result.getName() != null) {
                            // The watchers are attached, so this setText also updates name_1. Into
                            // a non-empty box it is a whole-text replace, where count equals the
                            // new length, and name_1 becomes the recognized name; into an empty
                            // box with an empty name_1 the insertion branch yields the same.
                            ed_driverName.setText(result.getName().toString());
                        }
                        if (result.getIdNumber() != null) {
                            ed_cardId.setText(result.getIdNumber().toString());
                        }
                        // After a scan, the party is put in the input state so the recognized
                        // values can be checked and edited.
                        ll_driver_scanner.setVisibility(View.GONE);
                        ll_driver_input.setVisibility(View.VISIBLE);
                        tv_driverinput.setText("拍照或图片上传");
                    } else if (style == 8) {
                        if (result.getName() != null) {
                            ed_toubaorenName.setText(result.getName().toString());
                        }
                        if (result.getIdNumber() != null) {
                            ed_toubaorenCardId.setText(result.getIdNumber().toString());
                        }
                        ll_toubaoren_scanner.setVisibility(View.GONE);
                        ll_toubaoren_input.setVisibility(View.VISIBLE);
                        tv_toubaoreninput.setText("拍照或图片上传");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Stops the progress dialog and shows the SDK's error message in a toast; the
                // boxes and stored values stay as they were.
                ProgressDialogUtil.getInstance().stopProgressDialog();
                T.showShort(mCreateOrderActivity, "识别错误" + error.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
