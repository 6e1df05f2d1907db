/*
 * Shows the repeat-insurance screen for an order and lets the user change policy dates before
 * asking for a new quote. It reads an OrderDetailsResponse from the intent bundle. Its type (1
 * compulsory, 2 commercial, 3 both) decides which date sections, tax and repeat-purchase
 * checkboxes initValue shows. The four working date strings are filled from last-policy or server
 * dates and changed through lazily created date-wheel dialogs, whose shared confirm button is
 * routed by the style field. On requote, check() validates the visible sections, the choices are
 * written back into the response, and ModifyQuoteAgainUtil submits it; its callback clears the
 * dates and reruns initValue.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.DialogYMDHM;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ToastDialogUtil;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 重复投保界面
 */
public class OrderRepeatInsuranceActvity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Passed to ModifyQuoteAgainUtil in GotoQuote and returned by getTAG.
     */
    private final String TAG = OrderRepeatInsuranceActvity.class.getSimpleName();
    private TitleBar title_repeatInssurance;
    /**
     * 商业险起始投保时间
     */
    private TextView tv_reBiStartTime;
    /**
     * 商业险结束时间
     */
    private TextView tv_reBiEndTime;
    /**
     * 交强险起始投保时间
     */
    private TextView tv_reCiStartTime;
    /**
     * 交强险结束时间
     */
    private TextView tv_reCiEndTime;

    /**
     * 交强险结束日期
     */
    private DialogYMDHM UseCiEndDateWheel;
    private DialogYMDHM UseCiStartDateWheel;
    /**
     * 商业险起始日期
     */
    private DialogYMDHM UseBiStartDateWheel;
    private DialogYMDHM UseBiEndDateWheel;
    /**
     * 同商业险
     */
    private CheckBox ck_isWithBi;
    /**
     * 重新报价
     */
    private TextView tv_requote;
    /**
     * Working commercial end date. It is filled by setBiTime, the date dialogs or the repeat
     * checkbox, checked by check(), and copied into the response on requote.
     */
    private String biendTime = "";
    /**
     * Working compulsory end date, filled and used the same way as biendTime but for the
     * compulsory section.
     */
    private String ciendTime = "";
    private LinearLayout ll_ciTime;
    private Intent intent;
    private TextView tv_chanel;
    private TextView tv_desc;
    private TextView tv_repeat;
    /**
     * 根据时间默认增加多久
     */
    private int yearNum = 1;
    /**
     * 商业险起保时间变化时是否提示修改车损险保额(选择不修改后不再提示)
     */
    private boolean showOneTime = true;

    /**
     * Working commercial start date. checkToastChangCSX compares it with the server snapshot
     * _biStartTime to decide whether to ask about the vehicle-damage amount.
     */
    private String bistartTime = "";

    /**
     * Working compulsory start date. In type 3 its equality with bistartTime decides the default
     * state of the same-as-commercial checkbox.
     */
    private String cistartTime = "";

    /**
     * Builds the screen from the current response. It is called once from init and again after
     * each repeat-quote callback, so every step must be safe to run twice. The four date strings
     * must already be cleared or set, because setCiTime and setBiTime overwrite them and the
     * type-3 branch compares them. myEvent runs last, so on the first pass none of the checkbox
     * listeners this method triggers with setChecked are attached yet.
     */
    private void initValue() {
        isExpand = false;
        /**
         * init resDesc
         */
        if (response != null && !TextUtils.isEmpty(response.getResDesc())) {
            tv_desc.setText(response.getResDesc().trim());
        }
        // getLineCount reports 0 until the TextView has been laid out. Posting defers the folding
        // decision until after layout, when the real line count is known.
        tv_desc.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 描述超过最大行数时折叠显示
                 */
                if (tv_desc.getLineCount() > maxDescripLine) {
                    /**
                     * init tv_desc
                     */
                    tv_desc.setHeight((int) (tv_desc.getLineHeight() * shawline));
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv_desc.getLayoutParams();
                    params.setMargins(DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 15), 0,
                            DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 15),
                            DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 18));
                    tv_desc.setLayoutParams(params);
                    /**
                     * init ll_shaw
                     */
                    ViewGroup.LayoutParams layoutParams = ll_shaw.getLayoutParams();
                    layoutParams.height = (int) (tv_desc.getLineHeight() * shawline) + DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 12);
                    ll_shaw.setLayoutParams(layoutParams);
                    ll_shaw.setBackground(getResources().getDrawable(R.drawable.repeat_gradient));
                    ll_shaw.setVisibility(View.VISIBLE);
                    tv_shouHeZhan.setText("展开");
                    rightDrawable = getResources().getDrawable(
                            R.mipmap.icon_zhankai);
                    rightDrawable.setBounds(0, 0,
                            rightDrawable.getMinimumWidth(),
                            rightDrawable.getMinimumHeight());
                    tv_shouHeZhan.setCompoundDrawables(null, null,
                            rightDrawable, null);
                } else {
                    // A short description keeps its full height plus 5px per line. For example, 2
                    // lines of 40px give 90px, and the fold overlay is hidden.
                    tv_desc.setHeight((tv_desc.getLineHeight()+5) * tv_desc.getLineCount());
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv_desc.getLayoutParams();
                    params.setMargins(DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 15), 0,
                            DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 15),
                            DensityUtils.dp2px(OrderRepeatInsuranceActvity.this, 12));
                    tv_desc.setLayoutParams(params);
                    ll_shaw.setVisibility(View.GONE);
                }
            }
        });
        // Snapshots of the server dates, stored as empty strings when missing. The repeat
        // checkboxes restore them and checkToastChangCSX compares against _biStartTime.
        _biStartTime = TextUtils.isEmpty(response.getBiStartTime())?"":response.getBiStartTime();
        _biEndTime = TextUtils.isEmpty(response.getBiEndTime())?"":response.getBiEndTime();
        _ciStartTime = TextUtils.isEmpty(response.getCiStartTime())?"":response.getCiStartTime();
        _ciEndTime = TextUtils.isEmpty(response.getCiEndTime())?"":response.getCiEndTime();
        /**
         * 交商
         * 1,交
         * 2,商
         * 3,交商
         */
        int type = response.getType();
        // Only types 1, 2 and 3 change the layout. Any other value leaves the sections as the
        // layout defines them but still reaches myEvent.
        switch (type) {
            case 1:
                // Compulsory-only order. The same-as-commercial row and the compulsory on/off row
                // are hidden, so the compulsory dates are always shown and validated.
                ll_ciTime_z.setVisibility(View.VISIBLE);
                ll_biTime_z.setVisibility(View.GONE);
                ll_sameWithBi.setVisibility(View.GONE);
                rl_ci.setVisibility(View.GONE);
                tv_repeat.setVisibility(View.VISIBLE);
                setCiTime();
                setShowRepeatCi();

                /**
                 * 按城市决定是否显示车船税选项
                 */
                if (InsuranceConfig.isMaverickBuyingTax(SpUtils.getInstance().getCity())){
                    // The vehicle-tax row is shown only for cities that
                    // InsuranceConfig.isMaverickBuyingTax accepts for the stored city.
                    rl_tax.setVisibility(View.VISIBLE);
                }else {
                    rl_tax.setVisibility(View.GONE);
                }


                // isBuyTax 0 clears the tax checkbox and 1 sets it. Any other value leaves the
                // checkbox in its current state.
                if(response.getIsBuyTax() == 0){
                    /**
                     * not touBao
                     */
                    cb_tax_toubao.setChecked(false);
                }else if (response.getIsBuyTax() == 1){
                    /**
                     * touBao
                     */
                    cb_tax_toubao.setChecked(true);
                }
                break;
            case 2:
                ll_biTime_z.setVisibility(View.VISIBLE);
                ll_ciTime_z.setVisibility(View.GONE);
                // Commercial-only order: the commercial on/off row is hidden, so commercial dates
                // are always shown.
                rl_bi.setVisibility(View.GONE);
                setBiTime();
                setShowRepeatBi();
                tv_repeat.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Both insurances: the compulsory and commercial sections are both shown and both
                // date pairs are computed before they are compared below.
                ll_biTime_z.setVisibility(View.VISIBLE);
                ll_ciTime_z.setVisibility(View.VISIBLE);
                setCiTime();
                setBiTime();
                setShowRepeatCi();
                setShowRepeatBi();
                tv_repeat.setVisibility(View.VISIBLE);

                /**
                 * 按城市决定是否显示车船税选项
                 */
                if (InsuranceConfig.isMaverickBuyingTax(SpUtils.getInstance().getCity())){
                    // Same city-based tax-row rule as in the compulsory-only case.
                    rl_tax.setVisibility(View.VISIBLE);
                }else {
                    rl_tax.setVisibility(View.GONE);
                }

                // Same isBuyTax mapping as in the compulsory-only case.
                if(response.getIsBuyTax() == 0){
                    /**
                     * not touBao
                     */
                    cb_tax_toubao.setChecked(false);
                }else if (response.getIsBuyTax() == 1){
                    /**
                     * touBao
                     */
                    cb_tax_toubao.setChecked(true);
                }

                //交强险与商业险日期相同时默认勾选同商业险
                if(cistartTime.equals(bistartTime) && ciendTime.equals(biendTime)){
                    // With identical date pairs, the compulsory date row is hidden. check() then
                    // skips compulsory validation and requote copies the commercial dates into the
                    // compulsory fields.
                    ck_isWithBi.setChecked(true);
                    ll_ciTime.setVisibility(View.GONE);
                }else {
                    ck_isWithBi.setChecked(false);
                    ll_ciTime.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Registered after the layout is set so the setChecked calls above do not fire listeners
        // on the first pass.
        myEvent();
    }

    /**
     * Picks the compulsory dates. With a last compulsory end time, the start is that end time when
     * DateUtils.isPastNowDay reports true, otherwise the day after today; the end is the start
     * plus yearNum years from getUpOrNextYear. Without a last end time, the server's own
     * compulsory start and end are used unchanged. Both labels show the chinese-formatted strings.
     */
    private void setCiTime() {
        /**
         * 交强投保time
         * 起保日取上年交强险到期日(已过期则为明天)，终保日为起保日加投保年数
         */
        //history 历史投保有无交强险，控制交强险起始时间
        if (!TextUtils.isEmpty(response.getLastCiEndTime())) {
            /**
             *是否超过当前时间
             */
            if (DateUtils.isPastNowDay(response.getLastCiEndTime())) {
                //判断是否超过交强险天数,超过則取消checkCI
                if (DateUtils.getDayToNow(response.getLastCiEndTime()) > SpUtils.getInstance().getCiDays()
                        && response.getType()!=1) {
                    // In a two-insurance order, a last end date more than getCiDays days away
                    // unticks compulsory insurance and hides its dates. check() and requote then
                    // treat the order as commercial only unless the user ticks compulsory again.
                    cb_Cinstance_toubao.setChecked(false);
                    ll_cicici.setVisibility(View.GONE);
                }
                cistartTime = response.getLastCiEndTime();
            } else {
                cistartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            }
            tv_reCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
            ciendTime = DateUtils.getUpOrNextYear(cistartTime, yearNum);
        } else {
            cistartTime = response.getCiStartTime();
            tv_reCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
            ciendTime = response.getCiEndTime();
        }
        tv_reCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
    }

    /**
     * Picks the commercial dates with the same rule as setCiTime. It has no days-ahead limit here,
     * because check() enforces getBiDays at requote time.
     */
    private void setBiTime() {
        /**
         * 商业投保time
         * 起保日取上年商业险到期日(已过期则为明天)，终保日为起保日加投保年数
         */
        if (!TextUtils.isEmpty(response.getLastBiEndTime())) {
            if (DateUtils.isPastNowDay(response.getLastBiEndTime())) {
                bistartTime = response.getLastBiEndTime();
            } else {
                bistartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            }
            tv_reBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
            biendTime = DateUtils.getUpOrNextYear(bistartTime, yearNum);

        } else {
            bistartTime = response.getBiStartTime();
            tv_reBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
            biendTime = response.getBiEndTime();
        }
        tv_reBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
    }

    private void setShowRepeatBi() {
        // A repeatBuy of 1 shows the commercial repeat-purchase checkbox. Requote writes repeatBuy
        // back only while this checkbox is visible, so a hidden box keeps the server value.
        if (response.getRepeatBuy() == 1) {
            cb_binstance_repeatToubao.setVisibility(View.VISIBLE);
        } else {
            cb_binstance_repeatToubao.setVisibility(View.GONE);
        }
    }

    private void setShowRepeatCi() {
        // Same rule for the compulsory repeat-purchase checkbox and the repeatCiBuy flag.
        if (response.getRepeatCiBuy() == 1) {
            cb_cinstance_repeatToubao.setVisibility(View.VISIBLE);
        } else {
            cb_cinstance_repeatToubao.setVisibility(View.GONE);
        }
    }

    /**
     * Order details received through the intent bundle. Requote changes this object directly
     * before it is handed to ModifyQuoteAgainUtil or QuoteSelectInsuranceActivity, and it stays
     * null when the intent carries none.
     */
    private OrderDetailsResponse response;
    private LinearLayout ll_biTime_z;
    private LinearLayout ll_ciTime_z;
    /**
     * Commercial date area. Its visibility, together with ll_biTime_z, decides whether check()
     * validates commercial dates.
     */
    private LinearLayout ll_bibibi;
    /**
     * Compulsory date area. It is hidden when compulsory insurance is unticked, which removes it
     * from validation.
     */
    private LinearLayout ll_cicici;
    private TextView tv_shouHeZhan;
    private LinearLayout ll_shaw;
    /**
     * 是否展开
     */
    private boolean isExpand = false;
    /**
     * Arrow icon beside the expand/collapse label. It is replaced on every toggle and given bounds
     * so setCompoundDrawables can draw it.
     */
    private Drawable rightDrawable;
    /**
     * 遮罩线
     */
    private double shawline = 1.9;
    /**
     * Commercial on/off checkbox, used only in type 3 to split the order into commercial-only,
     * compulsory-only or both at requote.
     */
    private CheckBox cb_Binstance_toubao;
    private CheckBox cb_Cinstance_toubao;
    private LinearLayout ll_sameWithBi;
    private RelativeLayout rl_bi;
    private RelativeLayout rl_ci;
    private CheckBox cb_binstance_repeatToubao;
    private CheckBox cb_cinstance_repeatToubao;
    private RelativeLayout rl_tax;
    private CheckBox cb_tax_toubao;

    /**
     * Binds all views used later. It must run before init, which writes to tv_repeat and, through
     * initValue, to most of these fields.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_repeatinsurance);
        title_repeatInssurance = (TitleBar) findViewById(R.id.title_repeatInssurance);
        //商业险
        tv_reBiStartTime = (TextView) findViewById(R.id.tv_reBiStartTime);
        tv_reBiEndTime = (TextView) findViewById(R.id.tv_reBiEndTime);
        //交强险
        tv_reCiStartTime = (TextView) findViewById(R.id.tv_reCiStartTime);
        tv_reCiEndTime = (TextView) findViewById(R.id.tv_reCiEndTime);
        ck_isWithBi = (CheckBox) findViewById(R.id.ck_isWithBi);
        tv_chanel = (TextView) findViewById(R.id.tv_chanel);
        tv_requote = (TextView) findViewById(R.id.tv_requote);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_repeat = (TextView) findViewById(R.id.tv_repeat);
        /**
         * 交强险
         */
        ll_ciTime = (LinearLayout) findViewById(R.id.ll_ciTime);
        ll_ciTime_z = (LinearLayout) findViewById(R.id.ll_ciTime_z);
        /**
         * 商业险
         */
        ll_biTime_z = (LinearLayout) findViewById(R.id.ll_biTime_z);
        /**
         * 投保时间区域
         */
        ll_bibibi = (LinearLayout) findViewById(R.id.ll_bibibi);
        ll_cicici = (LinearLayout) findViewById(R.id.ll_cicici);
        /**
         * 和商业日期一样的
         */
        ll_sameWithBi = (LinearLayout) findViewById(R.id.ll_sameWithBi);
        /**
         * shaw 与 shouHeZhan
         */
        ll_shaw = (LinearLayout) findViewById(R.id.ll_shaw);
        /**
         * 商业险（复选框）是否投保
         */
        rl_bi = (RelativeLayout) findViewById(R.id.rl_bi);
        rl_ci = (RelativeLayout) findViewById(R.id.rl_ci);
        cb_Binstance_toubao = (CheckBox) findViewById(R.id.cb_Binstance_toubao);
        cb_Cinstance_toubao = (CheckBox) findViewById(R.id.cb_Cinstance_toubao);
        cb_tax_toubao = (CheckBox) findViewById(R.id.cb_tax_toubao);
        /**
         * 重复投保复选框
         */
        cb_binstance_repeatToubao = (CheckBox) findViewById(R.id.cb_binstance_repeatToubao);
        cb_cinstance_repeatToubao = (CheckBox) findViewById(R.id.cb_cinstance_repeatToubao);
        rl_tax = findViewById(R.id.rl_tax);
        tv_shouHeZhan = findViewById(R.id.tv_shouHeZhan);
    }

    @Override
    protected void init() {
        // The response is read only when both the intent and the bundle under
        // Contacts.detailBundle exist; otherwise it stays null.
        if (null != getIntent() && null != getIntent().getBundleExtra(Contacts.detailBundle)) {
            response = (OrderDetailsResponse) getIntent().getBundleExtra(Contacts.detailBundle).getSerializable(Contacts.detailResponse);
        }
        //span
        SpannableStringBuilder build = new SpannableStringBuilder(getResources().getString(R.string.repeat_string));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.call));
        StyleSpan fat = new StyleSpan(Typeface.BOLD);
        // Both spans cover characters 28 to 43 of the repeat_string resource, so that string must
        // be at least 43 characters long or setSpan throws.
        build.setSpan(colorSpan, 28, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        build.setSpan(fat, 28, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_repeat.setText(build);
        // Without a response the notice text is still shown, but initValue and myEvent never run,
        // so no field or button gets a listener.
        if (response == null) {
            return;
        }
        initValue();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Server-provided dates captured in initValue, never changed by the user's edits.
     */
    private String _biStartTime , _biEndTime;
    private String _ciStartTime, _ciEndTime;
    //避免弹2次
    private boolean checkToastChangCSX(){
        /**
         * 目前只有商业险具备车损险
         */
        if (response.getType() == 2|| response.getType() == 3){
            // The prompt is needed only for commercial orders that contain CLSSX insurance, have
            // changeCSX set to 1, and have not been answered with "不修改". It then fires when no
            // original start exists or when the parsed start instant differs from the original.
            // For example, keeping the original start returns false and requote goes straight to
            // GotoQuote.
            if (checkInsuranceCSX() && response.getChangeCSX() == 1 && showOneTime){
                if(TextUtils.isEmpty(_biStartTime)){
                    return true;
                }else {
                    // Comparing parsed millisecond values treats two strings for the same instant
                    // as unchanged even if their text differs.
                    if(DateUtils.ymdhmsToDate(bistartTime).getTime() == DateUtils.ymdhmsToDate(_biStartTime).getTime()){
                        return false;
                    }else {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Linear scan of the insurance list that returns true at the first CLSSX code; an empty list
     * gives false.
     */
    private boolean checkInsuranceCSX(){
        for (InstanceDetails insurance : response.getInsurances()){
            if (insurance.getInsCode().equals("CLSSX")){
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the amount of every CLSSX entry to "0" in the response before requoting. This is the
     * path taken when the user declines to edit the amount.
     */
    private void setCSXPre(){
        for (InstanceDetails insurance : response.getInsurances()){
            if (insurance.getInsCode().equals("CLSSX")){
                insurance.setAmount("0");
            }
        }
        GotoQuote();
    }

    /**
     * Wires every control; all plain clicks go to onClick, keyed by view id. Calling it again from
     * a later initValue replaces the listeners rather than adding more, since each set call keeps
     * one listener.
     */
    private void myEvent() {
        //标题
        title_repeatInssurance.setOnLeftClickListener(this);
        title_repeatInssurance.setOnRightTextClickListener(this);
        tv_reBiStartTime.setOnClickListener(this);
        tv_reBiEndTime.setOnClickListener(this);
        tv_reCiStartTime.setOnClickListener(this);
        tv_reCiEndTime.setOnClickListener(this);
        tv_chanel.setOnClickListener(this);
        tv_requote.setOnClickListener(this);
        // Hiding the compulsory date row also makes check() skip compulsory validation and makes
        // requote use the commercial dates for compulsory insurance.
        ck_isWithBi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_ciTime.setVisibility(View.GONE);
                } else {
                    ll_ciTime.setVisibility(View.VISIBLE);
                }
            }
        });
        cb_Binstance_toubao.setOnCheckedChangeListener(this);
        cb_Cinstance_toubao.setOnCheckedChangeListener(this);
        ll_shaw.setOnClickListener(this);
        // Ticking restores the server's commercial dates into both the working strings and labels.
        // Unticking keeps whatever dates are currently shown.
        cb_binstance_repeatToubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    /**
                     * 商业险日期
                     */
                    bistartTime = _biStartTime;
                    tv_reBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
                    biendTime = _biEndTime;
                    tv_reBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                }
            }
        });
        // Same restore behaviour for the compulsory dates from the server snapshots.
        cb_cinstance_repeatToubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    /**
                     * 交强险日期
                     */
                    cistartTime = _ciStartTime;
                    tv_reCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
                    ciendTime = _ciEndTime;
                    tv_reCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                }
            }
        });
    }

    /**
     * 1,商业险起期，2,商业险止期，3,交强险起期，4,交强险止期
     */
    private int style = 0;

    /**
     * The style field (1 commercial start, 2 commercial end, 3 compulsory start, 4 compulsory end)
     * is set when a date label is tapped. It tells the shared btn_ok branch which dialog is being
     * confirmed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back arrow and "暂不报价" share one branch: it records the analytics event and returns
            // to MainActivity with KEY "order", closing this screen.
            case R.id.rl_back:
            case R.id.tv_chanel:
                MobclickAgent.onEvent(this, "tv_chanel","重复投保_暂不报价");
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("KEY", "order");
                startActivity(intent);
                finish();
                break;
            // Returns to MainActivity without the KEY extra.
            case R.id.tv_next:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // Every validation failure below returns early, which leaves the dialog open so the
            // user can pick again.
            case R.id.btn_ok:
                if (style == 1) {
                    /**
                     * bi start time
                     */
                    if (checkCurrentDate(UseBiStartDateWheel)) return;
                    // Start dates are limited to getBiDays days ahead. For example, with 30
                    // allowed days, a start 40 days away shows the toast and is not applied.
                    if (DateUtils.getDayToNow(UseBiStartDateWheel.getTime()) > SpUtils.getInstance().getBiDays()) {
                        T.showToast("商业险仅能提前" + SpUtils.getInstance().getBiDays() + "天投保");
                        return;
                    }
                    bistartTime = UseBiStartDateWheel.getTime();
                    tv_reBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
                    // Changing the start resets the end to start plus yearNum years, discarding an
                    // end date the user picked earlier.
                    biendTime = DateUtils.getUpOrNextYear(bistartTime, yearNum);
                    tv_reBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                    UseBiStartDateWheel.dismiss();
                } else if (style == 2) {
                    /**
                     * bi end time
                     */
                    if (checkCurrentDate(UseBiEndDateWheel)) return;
                    // An end date is taken as picked; its order relative to the start and the
                    // one-year limit are checked later in check().
                    biendTime = UseBiEndDateWheel.getTime();
                    tv_reBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                    UseBiEndDateWheel.dismiss();

                } else if (style == 3) {
                    /**
                     * ci start time
                     */
                    if (checkCurrentDate(UseCiStartDateWheel)) return;
                    if (DateUtils.getDayToNow(UseCiStartDateWheel.getTime()) > SpUtils.getInstance().getCiDays()) {
                        T.showToast("交强险仅能提前" + SpUtils.getInstance().getCiDays() + "天投保");
                        return;
                    }
                    cistartTime = UseCiStartDateWheel.getTime();
                    tv_reCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
                    // Same reset as for the commercial start: a new compulsory start moves the end
                    // to start plus yearNum years.
                    ciendTime = DateUtils.getUpOrNextYear(cistartTime, yearNum);
                    tv_reCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                    UseCiStartDateWheel.dismiss();
                } else if (style == 4) {
                    /**
                     * ci end time
                     */
                    if (checkCurrentDate(UseCiEndDateWheel)) return;
                    ciendTime = UseCiEndDateWheel.getTime();
                    tv_reCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                    UseCiEndDateWheel.dismiss();
                }
                break;
            // Toggles between the folded height of 1.9 lines with gradient overlay and the full
            // height. initValue sets isExpand to false so each rebuild starts folded.
            case R.id.ll_shaw:
                /**
                 * 展开/收起描述
                 */
                isExpand = !isExpand;
                if (isExpand) {
                    // Full height uses the same lineHeight+5 per line formula as an unfolded short
                    // description.
                    tv_desc.setHeight((tv_desc.getLineHeight() + 5) * tv_desc.getLineCount());
                    tv_shouHeZhan.setText("收起");
                    rightDrawable = getResources().getDrawable(R.mipmap.icon_shouqi);
                    rightDrawable.setBounds(0, 0,
                            rightDrawable.getMinimumWidth(),
                            rightDrawable.getMinimumHeight());
                    tv_shouHeZhan.setCompoundDrawables(null, null,
                            rightDrawable, null);
                    ll_shaw.setBackground(null);
                } else {
                    tv_desc.setHeight((int) (tv_desc.getLineHeight() * shawline));
                    tv_shouHeZhan.setText("展开");
                    rightDrawable = getResources().getDrawable(R.mipmap.icon_zhankai);
                    rightDrawable.setBounds(0, 0,
                            rightDrawable.getMinimumWidth(),
                            rightDrawable.getMinimumHeight());
                    tv_shouHeZhan.setCompoundDrawables(null, null,
                            rightDrawable, null);
                    ll_shaw.setBackground(getResources().getDrawable(R.drawable.repeat_gradient));
                }
                break;
            // Each date label first records its style, then shows its dialog. The dialog is
            // created only once, so later openings start from the time it was first seeded with.
            case R.id.tv_reBiEndTime:
                style = 2;
                newUseBiEndDateWheel();
                UseBiEndDateWheel.show();
                break;
            case R.id.tv_reBiStartTime:
                style = 1;
                newUseBiStartDateWheel();
                UseBiStartDateWheel.show();
                break;
            case R.id.tv_reCiEndTime:
                style = 4;
                newUseCiEndDateWheel();
                UseCiEndDateWheel.show();
                break;
            case R.id.tv_reCiStartTime:
                style = 3;
                newUseCiStartDateWheel();
                UseCiStartDateWheel.show();
                break;
            case R.id.tv_requote:
                // Records the analytics event on every tap, including taps that the
                // fast-double-click guard then ignores.
                MobclickAgent.onEvent(this, "tv_requote","重复投保_修改并重新报价");
                /**
                 * 防止重复点击
                 */
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_requote)) {
                    /**
                     * check input
                     */
                    if (!check()) return;
                    // Compulsory-only order: copies the working compulsory dates, the tax choice
                    // and, when visible, the repeat flag into the response.
                    if(response.getType() == 1){
                        response.setCiStartTime(cistartTime);
                        response.setCiEndTime(ciendTime);
                        /**
                         * set Tax
                         */
                        if (cb_tax_toubao.isChecked()){
                            response.setIsBuyTax(1);
                        }else {
                            response.setIsBuyTax(0);
                        }
                        //set repeat(重复投保事件)
                        if (cb_cinstance_repeatToubao.getVisibility() == View.VISIBLE) {
                            // The repeat flag is written only while its checkbox is shown, so a
                            // hidden checkbox keeps the server value.
                            response.setRepeatCiBuy(cb_cinstance_repeatToubao.isChecked()?1:0);
                        }
                    } else if (response.getType() == 2) {
                        // Commercial-only order: tax is always cleared here, whatever the tax
                        // checkbox shows.
                        response.setBiStartTime(bistartTime);
                        response.setBiEndTime(biendTime);
                        //商业险分支默认取消购买车船税
                        response.setIsBuyTax(0);
                        //set repeat
                        if (cb_binstance_repeatToubao.getVisibility() == View.VISIBLE) {
                            response.setRepeatBuy(cb_binstance_repeatToubao.isChecked()?1:0);
                        }
                    } else if (response.getType() == 3){
                        // A type-3 order is resolved by the two on/off checkboxes into exactly one
                        // of three cases. With neither ticked nothing is written, but
                        // onCheckedChanged has already disabled this button in that state.
                        if (!cb_Binstance_toubao.isChecked() && cb_Cinstance_toubao.isChecked()) {
                            /**
                             * 只投交强险
                             */
                            response.setType(1);
                            // Turning the order into compulsory-only clears the commercial dates
                            // and the insurance list. Since the type is now 1, checkToastChangCSX
                            // returns false before it would read that null list.
                            response.setBiStartTime("");
                            response.setBiEndTime("");
                            response.setCiStartTime(cistartTime);
                            response.setCiEndTime(ciendTime);
                            response.setInsurances(null);
                            /**
                             * set Tax
                             */
                            if (cb_tax_toubao.isChecked()){
                                response.setIsBuyTax(1);
                            }else {
                                response.setIsBuyTax(0);
                            }
                            //repeat
                            if (cb_cinstance_repeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatCiBuy(cb_cinstance_repeatToubao.isChecked()?1:0);
                            }
                        }
                        if (cb_Binstance_toubao.isChecked() && !cb_Cinstance_toubao.isChecked()) {
                            /**
                             * 只投商业险
                             */
                            response.setType(2);
                            // Turning the order into commercial-only clears the compulsory dates
                            // and, as in type 2, clears the tax flag.
                            response.setCiStartTime("");
                            response.setCiEndTime("");
                            response.setBiStartTime(bistartTime);
                            response.setBiEndTime(biendTime);
                            //商业险分支默认取消购买车船税
                            response.setIsBuyTax(0);

                            //set repeat
                            if (cb_binstance_repeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatBuy(cb_binstance_repeatToubao.isChecked()?1:0);
                            }
                        }
                        if (cb_Binstance_toubao.isChecked() && cb_Cinstance_toubao.isChecked()) {
                            /**
                             * 交、商都投
                             */
                            if (ck_isWithBi.isChecked()) {
                                // With "同商业险" ticked, the compulsory policy takes the commercial
                                // start and end so both run over the same period.
                                response.setCiStartTime(bistartTime);
                                response.setCiEndTime(biendTime);
                            } else {
                                response.setCiStartTime(cistartTime);
                                response.setCiEndTime(ciendTime);
                            }
                            response.setBiStartTime(bistartTime);
                            response.setBiEndTime(biendTime);
                            /**
                             * set Tax
                             */
                            if (cb_tax_toubao.isChecked()){
                                response.setIsBuyTax(1);
                            }else {
                                response.setIsBuyTax(0);
                            }

                            //set repeat
                            if (cb_cinstance_repeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatCiBuy(cb_cinstance_repeatToubao.isChecked()?1:0);
                            }
                            if (cb_binstance_repeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatBuy(cb_binstance_repeatToubao.isChecked()?1:0);
                            }
                        }
                    }
                    /**
                     * 商业险起保时间变化且含车损险时，提示是否修改保额
                     */
                    if (checkToastChangCSX()){
                        // Button 11 dialog asks whether to edit the vehicle-damage amount. Each
                        // listener dismisses the Dialog stored in the tag of the clicked button.
                        DialogTool.createTwoButErrorStyleOne(this, 11, "hint",
                                false, "商业险投保时间变化会影响车辆损失险保额，是否需要修改保额，如不修改,系统会重新计算并使用推荐保额",
                                "修改", "不修改", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // "修改" opens the insurance selection screen with the
                                        // already updated response and leaves this screen open.
                                        intent = new Intent(OrderRepeatInsuranceActvity.this, QuoteSelectInsuranceActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(Contacts.detailResponse, response);
                                        intent.putExtra(Contacts.detailBundle, bundle);
                                        startActivity(intent);
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // "不修改" stops further prompts for this screen, then zeroes
                                        // the CLSSX amount and requotes.
                                        showOneTime = false;
                                        setCSXPre();
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });
                    } else {
                        // No prompt is needed, so the updated response is submitted directly.
                        GotoQuote();
                    }

                }
                break;

        }
    }

    /**
     * Created on the first requote and reused afterwards, so its listener keeps pointing at this
     * activity.
     */
    private ModifyQuoteAgainUtil util;
    /**
     * Passes the current response to the shared util and asks for a repeat-screen quote with the
     * driver-name check off. The repeat callback replaces the submit result inside the response
     * and rebuilds the screen. The four working dates are cleared first, so setCiTime and
     * setBiTime recompute them from the new data.
     */
    private void GotoQuote() {
        if (util == null) {
            util = new ModifyQuoteAgainUtil(OrderRepeatInsuranceActvity.this, TAG,
                    new ModifyQuoteAgainUtil.OnQuoteListener() {
                        @Override
                        public void isRepeatActivityCallBack(SubmitOrderResponse response) {
                            bistartTime = "";
                            biendTime = "";
                            cistartTime = "";
                            ciendTime = "";

                            // The outer response is named explicitly because the callback
                            // parameter is also named response.
                            OrderRepeatInsuranceActvity.this.response.setSubmitOrderResponse(response);
                            initValue();
                        }

                        @Override
                        public void checkDriverNameCallBack(SubmitOrderResponse response) {
                        }
                    });
        }
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(true);
        util.quoteAgain();
    }


    /**
     * Validates only the sections the user can see. Commercial checks run when both commercial
     * containers are visible; compulsory checks also need ll_ciTime visible, so they are skipped
     * when the same-as-commercial box hides it. The first failure shows a message and returns
     * false.
     */
    private Boolean check() {
        if (ll_biTime_z.getVisibility() == View.VISIBLE && ll_bibibi.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tv_reBiStartTime.getText().toString())) {
                T.showToast("请选择商业险开始时间");
                return false;
            } else if (TextUtils.isEmpty(tv_reBiEndTime.getText().toString())) {
                T.showToast("请选择商业险结束时间");
                return false;
            }
            // A start more than getBiDays days ahead opens the shared time-error dialog instead of
            // a toast.
            if (DateUtils.getDayToNow(bistartTime)>SpUtils.getInstance().getBiDays()) {
                ToastDialogUtil.showTimeErrorDialog(OrderRepeatInsuranceActvity.this);
                return false;
            }
            if (DateUtils.getTimeLong(bistartTime) > DateUtils.getTimeLong(biendTime)) {
                T.showToast("商业险生效时间不能大于商业险到期时间");
                return false;
            } else if (DateUtils.ymdhmsToDate(biendTime).getTime() > DateUtils.ymdhmsToDate(DateUtils.getUpOrNextYear(bistartTime, yearNum)).getTime()) {
                T.showToast("商业险结束时间不能大于开始时间一年");
                return false;
            }
        }
        if (ll_ciTime_z.getVisibility() == View.VISIBLE && ll_cicici.getVisibility() == View.VISIBLE && ll_ciTime.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tv_reCiStartTime.getText().toString())) {
                T.showToast("请选择交强险开始时间");
                return false;
            } else if (TextUtils.isEmpty(tv_reCiEndTime.getText().toString())) {
                T.showToast("请选择交强险结束时间");
                return false;
            }

            // Same days-ahead limit for compulsory insurance, using getCiDays.
            if (DateUtils.getDayToNow(cistartTime)>SpUtils.getInstance().getCiDays()) {
                ToastDialogUtil.showTimeErrorDialog(OrderRepeatInsuranceActvity.this);
                return false;
            }
            if (DateUtils.getTimeLong(cistartTime) > DateUtils.getTimeLong(ciendTime)) {
                T.showToast("交强险生效时间不能大于交强险到期时间");
                return false;
            } else if (DateUtils.ymdhmsToDate(ciendTime).getTime() > DateUtils.ymdhmsToDate(DateUtils.getUpOrNextYear(cistartTime, yearNum)).getTime()) {
                T.showToast("交强险结束时间不能大于开始时间一年");
                return false;
            }
        }
        return true;
    }

    /**
     * Creates the commercial start dialog only once, seeded with the current bistartTime. This
     * activity is registered as its click listener, which is how the btn_ok branch of onClick
     * receives the chosen time.
     */
    private void newUseBiStartDateWheel() {
        if (UseBiStartDateWheel == null) {
            if (tv_reBiStartTime.getText().toString() == null) {
                //无
                UseBiStartDateWheel = new DialogYMDHM(this);
            } else {
                UseBiStartDateWheel = new DialogYMDHM(this, bistartTime);
            }
            UseBiStartDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * Same lazy creation for the commercial end dialog, seeded with biendTime.
     */
    private void newUseBiEndDateWheel() {
        if (UseBiEndDateWheel == null) {
            if (tv_reBiEndTime.getText().toString() == null) {
                //无
                UseBiEndDateWheel = new DialogYMDHM(this);
            } else {
                UseBiEndDateWheel = new DialogYMDHM(this, biendTime);
            }
            UseBiEndDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * Same lazy creation for the compulsory start dialog, seeded with cistartTime.
     */
    private void newUseCiStartDateWheel() {
        if (UseCiStartDateWheel == null) {
            if (tv_reCiStartTime.getText().toString() == null) {
                //无
                UseCiStartDateWheel = new DialogYMDHM(this);
            } else {
                UseCiStartDateWheel = new DialogYMDHM(this, cistartTime);
            }
            UseCiStartDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * Same lazy creation for the compulsory end dialog, seeded with ciendTime.
     */
    private void newUseCiEndDateWheel() {
        if (UseCiEndDateWheel == null) {
            if (tv_reCiEndTime.getText().toString() == null) {
                //无
                UseCiEndDateWheel = new DialogYMDHM(this);
            } else {
                UseCiEndDateWheel = new DialogYMDHM(this, ciendTime);
            }
            UseCiEndDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * Returns true when the picked time is rejected, so callers return at once. The comparison
     * uses milliseconds, so a time even one minute before now is refused with a toast.
     */
    private boolean checkCurrentDate(DialogYMDHM dialogYMDHM) {
        Date date = new Date();
        if (DateUtils.ymdhmsToDate(dialogYMDHM.getTime()).getTime() < date.getTime()) {
            T.showToast("所选时间不能早于当前时间!");
            return true;
        }
        return false;
    }

    /**
     * Descriptions with more lines than this are folded in initValue.
     */
    private int maxDescripLine = 2;

    /**
     * The requote button stays enabled while at least one of the two insurance checkboxes is
     * ticked. Unticking one re-enables the button only if the other is still ticked.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.cb_Binstance_toubao:
                /**
                 * 商业复选框事件
                 */
                if (isChecked) {
                    // Ticking commercial insurance brings back its date area and the
                    // same-as-commercial option.
                    ll_bibibi.setVisibility(View.VISIBLE);
                    ll_sameWithBi.setVisibility(View.VISIBLE);
                    tv_requote.setEnabled(true);
                } else {
                    ll_bibibi.setVisibility(View.GONE);
                    //不投商业险时显示交强险日期并取消同商业险
                    if(ll_ciTime.getVisibility() == View.GONE){
                        ll_ciTime.setVisibility(View.VISIBLE);
                        ck_isWithBi.setChecked(false);
                    }
                    ll_sameWithBi.setVisibility(View.GONE);
                    tv_requote.setEnabled(false);
                    if (cb_Cinstance_toubao.isChecked()) {
                        tv_requote.setEnabled(true);
                    }
                }
                break;
            case R.id.cb_Cinstance_toubao:
                /**
                 * 交强复选框事件
                 */
                if (isChecked) {
                    tv_requote.setEnabled(true);
                    // The compulsory date area returns to view and to validation in check().
                    ll_cicici.setVisibility(View.VISIBLE);
                } else {
                    ll_cicici.setVisibility(View.GONE);
                    tv_requote.setEnabled(false);
                    if (cb_Binstance_toubao.isChecked()) {
                        tv_requote.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is intercepted. It returns to MainActivity with
        // KEY "order" like the cancel button, but without recording the analytics event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            /**
             * 拦截返回键
             */
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
            finish();
            return true;
        }
        /**
         * 其余的交给系统处理
         */
        return super.onKeyDown(keyCode, event);
    }
}
