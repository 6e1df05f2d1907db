/*
 * Lets the user change the BI and CI start and end dates of an order flagged for repeat insurance,
 * then sends it for a new quote. The order arrives as an OrderDetailsResponse intent extra.
 * initValue fills four working date strings, either from the last policy end dates or from the
 * order's own dates, and shows the CI block, the BI block or both according to the order type.
 * Date texts open one of four lazily built wheel dialogs. Their OK button comes back into onClick,
 * where the style field tells which date is being edited. On requote, check() validates the
 * visible dates and the response is rewritten for the chosen coverage. ModifyQuoteAgainUtil then
 * quotes again, and its callbacks clear the dates and call initValue to redraw.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.DialogYMDHM;
import com.gartevio.shengdachexian1.event.ResponseBack;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.RenwalUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ToastDialogUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * The activity is itself the click and checked-change listener, so one onClick serves the title
 * bar, the date texts, the fold bar and the dialogs' OK button, and one onCheckedChanged serves
 * both coverage checkboxes.
 */
public class OrderRepeatInsuranceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private final String TAG = OrderRepeatInsuranceActivity.class.getSimpleName();
    /**
     * Number of years added to a start date to get both the default end date and the latest end
     * date that check() accepts.
     */
    private final int yearNum = 1;

    @Override
    public String getTAG() {
        return TAG;
    }
    /**
     * Which date the open wheel dialog edits: 1 BI start, 2 BI end, 3 CI start, 4 CI end. It is
     * set just before a dialog is shown and read when that dialog's OK button arrives in onClick.
     */
    private int style;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repeatinsurance;
    }

    @Override
    protected void initViews() {
        // Every view goes through requireView, so a layout missing any of these ids fails here
        // with the resource name instead of later inside a listener.
        cbBinstanceRepeatToubao = requireView(R.id.cb_binstance_repeatToubao);
        cbBinstanceToubao = requireView(R.id.cb_Binstance_toubao);
        cbCinstanceRepeatToubao = requireView(R.id.cb_cinstance_repeatToubao);
        cbCinstanceToubao = requireView(R.id.cb_Cinstance_toubao);
        cbTaxToubao = requireView(R.id.cb_tax_toubao);
        ckIsWithBi = requireView(R.id.ck_isWithBi);
        llBiTimeZ = requireView(R.id.ll_biTime_z);
        llBibibi = requireView(R.id.ll_bibibi);
        llCiTime = requireView(R.id.ll_ciTime);
        llCiTimeZ = requireView(R.id.ll_ciTime_z);
        llCicici = requireView(R.id.ll_cicici);
        llSameWithBi = requireView(R.id.ll_sameWithBi);
        llShaw = requireView(R.id.ll_shaw);
        rlBi = requireView(R.id.rl_bi);
        rlCi = requireView(R.id.rl_ci);
        rlTax = requireView(R.id.rl_tax);
        titleRepeatInssurance = requireView(R.id.title_repeatInssurance);
        tvChanel = requireView(R.id.tv_chanel);
        tvDesc = requireView(R.id.tv_desc);
        tvReBiEndTime = requireView(R.id.tv_reBiEndTime);
        tvReBiStartTime = requireView(R.id.tv_reBiStartTime);
        tvReCiEndTime = requireView(R.id.tv_reCiEndTime);
        tvReCiStartTime = requireView(R.id.tv_reCiStartTime);
        tvRepeat = requireView(R.id.tv_repeat);
        tvRequote = requireView(R.id.tv_requote);
        tvShouHeZhan = requireView(R.id.tv_shouHeZhan);
    }

    //查找必需的控件，找不到时抛出异常
    @SuppressWarnings("unchecked")
    private <V extends View> V requireView(int id) {
        // Unchecked cast: the type of the field being assigned decides V, so a view of the wrong
        // class fails with ClassCastException at the assignment.
        V view = (V) findViewById(id);
        if (view == null) {
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    private TitleBar titleRepeatInssurance;
    private CheckBox cbBinstanceToubao;
    private LinearLayout llBiTimeZ;
    private RelativeLayout rlBi;
    private RelativeLayout rlTax;
    private CheckBox cbBinstanceRepeatToubao;
    private LinearLayout llSameWithBi;
    private CheckBox ckIsWithBi;
    private LinearLayout llCiTime;
    private LinearLayout llCiTimeZ;
    private LinearLayout llShaw;

    private CheckBox cbTaxToubao;

    private RelativeLayout rlCi;
    private CheckBox cbCinstanceToubao;
    private CheckBox cbCinstanceRepeatToubao;
    private LinearLayout llCicici;
    private LinearLayout llBibibi;
    private TextView tvRepeat;
    private TextView tvDesc;
    private TextView tvShouHeZhan;
    private TextView tvReBiStartTime;
    private TextView tvReBiEndTime;
    private TextView tvReCiStartTime;
    private TextView tvReCiEndTime;
    private TextView tvRequote;
    private TextView tvChanel;

    private Drawable rightDrawable;
    /**
     * Created on the first requote and reused afterwards; see GotoQuote.
     */
    private ModifyQuoteAgainUtil modifyQuoteAgainUtil;

    private Intent intent;

    /**
     * Mutated in place by the requote handler, and replaced whole by the compare callback in
     * GotoQuote.
     */
    private OrderDetailsResponse response; //详情列表返回信息
    /**
     * Cleared once the user answers "不修改" in the CLSSX dialog, after which checkToastChangCSX
     * always returns false for the life of this activity.
     */
    private boolean showOneTime = true;

    /**
     * The order's own dates, with null or empty stored as "". They are restored when a repeat
     * checkbox is ticked, and _biStartTime is the baseline for detecting a changed BI start.
     */
    private String _biStartTime;
    private String _biEndTime;
    private String _ciStartTime;
    private String _ciEndTime;
    /**
     * Working dates that are shown and submitted. setBiTime and setCiTime, the wheel OK branches
     * and the repeat checkboxes write them; the quote callbacks blank them before initValue runs
     * again.
     */
    private String bistartTime = "", biendTime = "", cistartTime = "", ciendTime = ""; //商业险和交强险的开始和结束时间

    @Override
    protected void init() {
        if (getIntent() != null) {
            // If the extra is missing, response stays null and init returns after setting the
            // notice text, so initValue and therefore myEvent never run and no listeners are
            // attached.
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
        }
        SpannableStringBuilder quoteSuccessString = new SpannableStringBuilder(getResources().getString(R.string.repeat_string));
        //注意的字体用另一种颜色
        quoteSuccessString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.call)), 28, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        quoteSuccessString.setSpan(new StyleSpan(Typeface.BOLD), 28, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRepeat.setText(quoteSuccessString);
        if (response == null) {
            return;
        }
        initValue();
    }

    private final int maxDescripLine = 2;
    /**
     * Collapsed description height in line heights. Example: a 40 px line height gives (int)(40 *
     * 1.9) = 76 px, a little under two full lines, so the last line is cut and the gradient covers
     * it.
     */
    private final double shawline = 1.9;//超过两行时，按1.9倍行高显示

    private boolean isExpand = false;

    private void initValue() {
        // initValue runs again after every quote callback, so the fold state is reset to match the
        // collapsed layout the posted runnable applies.
        isExpand = false;
        //说明文字
        if (response != null && !TextUtils.isEmpty(response.getResDesc())) {
            tvDesc.setText(response.getResDesc().trim());
        }
        // The line count is only known after the text has been laid out, so the height decision is
        // posted to run after layout instead of being made inline.
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                if (tvDesc.getLineCount() > maxDescripLine) {
                    // More than two lines: the text is clipped to the collapsed height and the
                    // fold bar with its gradient and "展开" label is shown. The bar's height is the
                    // same collapsed height plus 12 dp.
                    tvDesc.setHeight((int) (tvDesc.getLineHeight() * shawline));
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) tvDesc.getLayoutParams();
                    marginLayoutParams2.setMargins(DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 15f), 0, DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 15f), DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 18f));
                    tvDesc.setLayoutParams(marginLayoutParams2);
                    //设置收合栏的高度
                    ViewGroup.LayoutParams layoutParams = llShaw.getLayoutParams();
                    layoutParams.height = (int) (tvDesc.getLineHeight() * shawline) + DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 12f);
                    llShaw.setLayoutParams(layoutParams);
                    llShaw.setBackground(UIUtils.getDrawable(R.drawable.repeat_gradient));
                    llShaw.setVisibility(View.VISIBLE);
                    tvShouHeZhan.setText("展开");
                    rightDrawable = UIUtils.getDrawable(R.mipmap.icon_zhankai);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvShouHeZhan.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    // Two lines or fewer: full height with 5 px added per line. Example: 2 lines
                    // at 40 px give (40 + 5) * 2 = 90 px. The fold bar is hidden.
                    tvDesc.setHeight((tvDesc.getLineHeight() + 5) * tvDesc.getLineCount());
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvDesc.getLayoutParams();
                    marginLayoutParams.setMargins(DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 15f), 0, DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 15f), DensityUtils.dp2px(OrderRepeatInsuranceActivity.this, 12f));
                    tvDesc.setLayoutParams(marginLayoutParams);
                    llShaw.setVisibility(View.GONE);
                }
            }
        });


        // Null or empty values become "", so the later restore and the TextUtils.isEmpty check in
        // checkToastChangCSX see a plain empty string.
        _biStartTime = TextUtils.isEmpty(response.getBiStartTime()) ? "" : response.getBiStartTime();
        _biEndTime = TextUtils.isEmpty(response.getBiEndTime()) ? "" : response.getBiEndTime();
        _ciStartTime = TextUtils.isEmpty(response.getCiStartTime()) ? "" : response.getCiStartTime();
        _ciEndTime = TextUtils.isEmpty(response.getCiEndTime()) ? "" : response.getCiEndTime();

        // Any type other than 1, 2 or 3 changes no views here, but myEvent below still wires the
        // listeners.
        switch (response.getType()) {
            case 1:
                //交强险
                llCiTimeZ.setVisibility(View.VISIBLE);
                llBiTimeZ.setVisibility(View.GONE);
                llSameWithBi.setVisibility(View.GONE);
                rlCi.setVisibility(View.GONE);
                tvRepeat.setVisibility(View.VISIBLE);
                setCiTime();
                setShowRepeatCi();
                // The tax row's visibility is decided by the rule lookup, and only types 1 and 3
                // look it up.
                getRuleInfo();
                // Only 0 and 1 set the tax checkbox; any other value leaves it as the layout or
                // the previous round left it.
                if (response.getIsBuyTax() == 0) {
                    cbTaxToubao.setChecked(false);
                } else if (response.getIsBuyTax() == 1) {
                    cbTaxToubao.setChecked(true);
                }
                break;
            case 2:
                //商业险
                llBiTimeZ.setVisibility(View.VISIBLE);
                llCiTimeZ.setVisibility(View.GONE);
                rlBi.setVisibility(View.GONE);
                setBiTime();
                setShowRepeatBi();
                tvRepeat.setVisibility(View.VISIBLE);

                break;
            case 3:
                //双险
                llCiTimeZ.setVisibility(View.VISIBLE);
                llBiTimeZ.setVisibility(View.VISIBLE);
                setCiTime();
                setBiTime();
                setShowRepeatCi();
                setShowRepeatBi();
                tvRepeat.setVisibility(View.VISIBLE);
                getRuleInfo();
                if (response.getIsBuyTax() == 0) {
                    cbTaxToubao.setChecked(false);
                } else if (response.getIsBuyTax() == 1) {
                    cbTaxToubao.setChecked(true);
                }
                //默认双险一致，同投的话显示同投界面，否则显示ci+bi的界面
                if (cistartTime.equals(bistartTime) && ciendTime.equals(biendTime)) {
                    ckIsWithBi.setChecked(true);
                    llCiTime.setVisibility(View.GONE);
                } else {
                    ckIsWithBi.setChecked(false);
                    llCiTime.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs on every initValue. On the first pass the checkbox states above are set before any
        // listener exists, which is why the matching visibilities are also set by hand.
        myEvent();
    }

    /**
     * Chooses the CI dates. With a last CI end time, the start is that end time when
     * DateUtils.isPastNowDay reports true for it, and otherwise one day after today; the end is
     * the start plus yearNum years. Without a last end time, the order's own CI dates are used as
     * they are.
     */
    private void setCiTime() {
        if (!TextUtils.isEmpty(response.getLastCiEndTime())) {
            //上年度出单成功存在
            if (DateUtils.isPastNowDay(response.getLastCiEndTime())) {
                // When the last end is more than getCiDays days away on an order that is not type
                // 1, CI coverage is unticked and hidden. On later passes the checkbox listener
                // also fires and updates the requote button.
                if (DateUtils.getDayToNow(response.getLastCiEndTime()) > SpUtils.getInstance().getCiDays()) {
                    if (response.getType() != 1) {
                        //非交强险单不显示
                        cbCinstanceToubao.setChecked(false);
                        llCicici.setVisibility(View.GONE);
                    }
                }
                cistartTime = response.getLastCiEndTime();
            } else {
                //终保日期过期
                cistartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), 1 + "");
            }
            tvReCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
            // Example: with yearNum 1, the end is the same calendar point one year after the
            // start.
            ciendTime = DateUtils.getUpOrNextYear(cistartTime, yearNum);
        } else {
            cistartTime = response.getCiStartTime();
            tvReCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
            ciendTime = response.getCiEndTime();
        }
        tvReCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
    }

    /**
     * Same choice as setCiTime for the BI dates, without the advance-days check that can untick
     * coverage.
     */
    private void setBiTime() {
        if (!TextUtils.isEmpty(response.getLastBiEndTime())) {
            //上年度出单成功存在
            if (DateUtils.isPastNowDay(response.getLastBiEndTime())) {
                bistartTime = response.getLastBiEndTime();
            } else {
                //终保日期过期
                bistartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), 1 + "");
            }
            tvReBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
            biendTime = DateUtils.getUpOrNextYear(bistartTime, yearNum);
        } else {
            bistartTime = response.getBiStartTime();
            tvReBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
            biendTime = response.getBiEndTime();
        }
        tvReBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
    }

    private void setShowRepeatBi() {
        // The repeat checkbox appears only when the flag is exactly 1; with any other value it is
        // hidden, and the requote handler then leaves the flag unchanged.
        if (response.getRepeatBuy() == 1) {
            cbBinstanceRepeatToubao.setVisibility(View.VISIBLE);
        } else {
            cbBinstanceRepeatToubao.setVisibility(View.GONE);
        }
    }

    private void setShowRepeatCi() {
        if (response.getRepeatCiBuy() == 1) {
            cbCinstanceRepeatToubao.setVisibility(View.VISIBLE);
        } else {
            cbCinstanceRepeatToubao.setVisibility(View.GONE);
        }
    }

    private void myEvent() {
        titleRepeatInssurance.setOnLeftClickListener(this);
        titleRepeatInssurance.setOnRightTextClickListener(this);
        tvReBiStartTime.setOnClickListener(this);
        tvReBiEndTime.setOnClickListener(this);
        tvReCiStartTime.setOnClickListener(this);
        tvReCiEndTime.setOnClickListener(this);
        tvChanel.setOnClickListener(this); //暂不投保
        tvRequote.setOnClickListener(this); // 修改并重新报价
        // With "same as BI" ticked, the CI date row is hidden; the requote handler then copies the
        // BI dates into CI, and check() skips the CI date checks.
        ckIsWithBi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llCiTime.setVisibility(View.GONE);
                } else {
                    llCiTime.setVisibility(View.VISIBLE);
                }
            }
        });
        cbBinstanceToubao.setOnCheckedChangeListener(this);
        cbCinstanceToubao.setOnCheckedChangeListener(this);
        llShaw.setOnClickListener(this);

        cbBinstanceRepeatToubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking restores the order's original BI dates and undoes any recomputed or
                // picked dates. Unticking leaves the current dates in place.
                if (isChecked) {
                    bistartTime = _biStartTime;
                    tvReBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
                    biendTime = _biEndTime;
                    tvReBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                }
            }
        });
        cbCinstanceRepeatToubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same as the BI restore, for the CI dates.
                if (isChecked) {
                    cistartTime = _ciStartTime;
                    tvReCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
                    ciendTime = _ciEndTime;
                    tvReCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                }
            }
        });
    }

    /**
     * The tax row is shown only when the returned rule has isSupportCiSolo equal to 1. A null rule
     * or any other value hides it.
     */
    private void getRuleInfo() {
        RenwalUtil renwalUtil = new RenwalUtil(this);
        // 默认未知 1是支持 0 是不支持
        renwalUtil.getRuleInfo(TAG, response.getCompanyStrings(), response.getOrder(), new ResponseBack() {
            @Override
            public void back(RuleInfo ruleInfo) {
                if (ruleInfo != null) {
                    showTax(ruleInfo.getIsSupportCiSolo() == 1);
                } else {
                    showTax(false);
                }
            }
        });

    }

    private void showTax(boolean isShow) {
        if (isShow) {
            rlTax.setVisibility(View.VISIBLE);
        } else {
            rlTax.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow falls through to "暂不投保": both log the event and return to
            // MainActivity with KEY set to "order", then close this screen.
            case R.id.rl_back: //返回
            case R.id.tv_chanel:
                //暂不投保
                MobclickAgent.onEvent(this, "tv_chanel", "重复投保_暂不报价");
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("KEY", "order");
                startActivity(intent);
                finish();
                break;
            // Returns to MainActivity without the "order" extra.
            case R.id.tv_next:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // Toggles between full height, using the same per-line formula as initValue, and the
            // 1.9-line collapsed height. The label, icon and gradient are swapped to match.
            case R.id.ll_shaw:
                isExpand = !isExpand;
                if (isExpand) {
                    tvDesc.setHeight((tvDesc.getLineHeight() + 5) * tvDesc.getLineCount());
                    tvShouHeZhan.setText("收起");
                    rightDrawable = UIUtils.getDrawable(R.mipmap.icon_shouqi);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvShouHeZhan.setCompoundDrawables(null, null, rightDrawable, null);
                    llShaw.setBackground(null);
                } else {
                    tvDesc.setHeight((int) (tvDesc.getLineHeight() * shawline));
                    tvShouHeZhan.setText("展开");
                    rightDrawable = UIUtils.getDrawable(R.mipmap.icon_zhankai);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tvShouHeZhan.setCompoundDrawables(null, null, rightDrawable, null);
                    llShaw.setBackground(UIUtils.getDrawable(R.drawable.repeat_gradient));
                }
                break;
            case R.id.tv_reBiStartTime:
                //商业险开始时间
                style = 1;
                newUseBiStartDateWheel();
                UseBiStartDateWheel.show();
                break;
            case R.id.tv_reBiEndTime:
                //商业险结束时间
                style = 2;
                newUseBiEndDateWheel();
                UseBiEndDateWheel.show();
                break;
            case R.id.tv_reCiStartTime:
                //交强险开始时间
                style = 3;
                newUseCiStartDateWheel();
                UseCiStartDateWheel.show();
                break;
            case R.id.tv_reCiEndTime:
                //交强险结束时间
                style = 4;
                newUseCiEndDateWheel();
                UseCiEndDateWheel.show();
                break;
            // The wheel dialogs' OK button, because each dialog is given this activity as its
            // listener. Each early return leaves the dialog open so the user can pick again.
            case R.id.btn_ok:
                switch (style) {
                    case 1: //商业险-开始时间
                        if (checkCurrentDate(UseBiStartDateWheel)) {//判断所选时间不能小于当前时间
                            return;
                        } else {
                            // Rejects a BI start more than getBiDays days ahead. Example: with 30
                            // allowed days, a start 45 days ahead shows the toast and keeps the
                            // dialog open.
                            if (DateUtils.getDayToNow(UseBiStartDateWheel.getTime()) > SpUtils.getInstance().getBiDays()) {
                                T.showToast("商业险仅能提前" + SpUtils.getInstance().getBiDays() + "天投保");
                                return;
                            }
                        }

                        bistartTime = UseBiStartDateWheel.getTime();
                        tvReBiStartTime.setText(DateUtils.strToDateToChstr(bistartTime));
                        // A new start always resets the end to one year later, discarding any end
                        // picked earlier.
                        biendTime = DateUtils.getUpOrNextYear(bistartTime, yearNum);
                        tvReBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                        UseBiStartDateWheel.dismiss();
                        break;
                    case 2://商业险-结束时间
                        if (checkCurrentDate(UseBiEndDateWheel)) {//判断所选时间不能小于当前时间
                            return;
                        }
                        // An end pick is only checked against the current time here; its range
                        // against the start is checked later in check().
                        biendTime = UseBiEndDateWheel.getTime();
                        tvReBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                        UseBiEndDateWheel.dismiss();
                        break;
                    case 3://交强险-开始时间
                        if (checkCurrentDate(UseCiStartDateWheel)) {//判断所选时间不能小于当前时间
                            return;
                        } else {
                            if (DateUtils.getDayToNow(UseCiStartDateWheel.getTime()) > SpUtils.getInstance().getCiDays()) {
                                T.showToast("交强险仅能提前" + SpUtils.getInstance().getCiDays() + "天投保");
                                return;
                            }
                        }
                        // Mirrors the BI start branch, with the CI advance limit from getCiDays.
                        cistartTime = UseCiStartDateWheel.getTime();
                        tvReCiStartTime.setText(DateUtils.strToDateToChstr(cistartTime));
                        ciendTime = DateUtils.getUpOrNextYear(cistartTime, yearNum);
                        tvReCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                        UseCiStartDateWheel.dismiss();
                        break;
                    case 4://交强险-结束时间
                        if (checkCurrentDate(UseCiEndDateWheel)) {//判断所选时间不能小于当前时间
                            return;
                        }
                        ciendTime = UseCiEndDateWheel.getTime();
                        tvReCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                        UseCiEndDateWheel.dismiss();
                        break;
                }
                break;
            case R.id.tv_requote:
                //修改并重新报价
                MobclickAgent.onEvent(this, "tv_requote", "重复投保_修改并重新报价");
                // Ignores a second tap that comes too soon after the first, so two quotes are not
                // sent.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_requote)) {
                    return;
                }
                // The working dates reach the response only after validation; a failed check
                // leaves the response untouched.
                if (check()) {
                    if (response.getType() == 1) { //交强险
                        response.setCiStartTime(cistartTime);
                        response.setCiEndTime(ciendTime);
                        if (cbTaxToubao.isChecked()) {
                            response.setIsBuyTax(1);
                        } else {
                            response.setIsBuyTax(0);
                        }
                        // The repeat flag is written only while its checkbox is visible, so a flag
                        // the checkbox never showed keeps its server value.
                        if (cbCinstanceRepeatToubao.getVisibility() == View.VISIBLE) {
                            response.setRepeatCiBuy(cbCinstanceRepeatToubao.isChecked() ? 1 : 0);
                        }

                    } else if (response.getType() == 2) { //商业险
                        response.setBiStartTime(bistartTime);
                        response.setBiEndTime(biendTime);
                        // A BI-only order always goes out with no tax purchase.
                        response.setIsBuyTax(0);
                        if (cbBinstanceRepeatToubao.getVisibility() == View.VISIBLE) {
                            response.setRepeatBuy(cbBinstanceRepeatToubao.isChecked() ? 1 : 0);
                        }
                    } else if (response.getType() == 3) { //双险
                        //由双险变成交强险：交强险选中，商业险未选中
                        if (!cbBinstanceToubao.isChecked() && cbCinstanceToubao.isChecked()) {
                            response.setType(1);
                            response.setBiStartTime("");
                            response.setBiEndTime("");
                            response.setCiStartTime(cistartTime);
                            response.setCiEndTime(ciendTime);
                            response.setInsurances(null);
                            if (cbTaxToubao.isChecked()) {
                                response.setIsBuyTax(1);
                            } else {
                                response.setIsBuyTax(0);
                            }
                            if (cbCinstanceRepeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatCiBuy(cbCinstanceRepeatToubao.isChecked() ? 1 : 0);
                            }

                        }

                        //由双险变成商业险：商业险选中，交强险未选中
                        if (cbBinstanceToubao.isChecked() && !cbCinstanceToubao.isChecked()) {
                            response.setType(2);
                            response.setCiStartTime("");
                            response.setCiEndTime("");
                            response.setBiStartTime(bistartTime);
                            response.setBiEndTime(biendTime);
                            response.setIsBuyTax(0);
                            if (cbBinstanceRepeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatBuy(cbBinstanceRepeatToubao.isChecked() ? 1 : 0);
                            }
                        }


                        if (cbBinstanceToubao.isChecked() && cbCinstanceToubao.isChecked()) {
                            //判断是否同投
                            if (ckIsWithBi.isChecked()) {
                                response.setCiStartTime(bistartTime);
                                response.setCiEndTime(biendTime);
                            } else {
                                response.setCiStartTime(cistartTime);
                                response.setCiEndTime(ciendTime);
                            }
                            response.setBiStartTime(bistartTime);
                            response.setBiEndTime(biendTime);
                            if (cbTaxToubao.isChecked()) {
                                response.setIsBuyTax(1);
                            } else {
                                response.setIsBuyTax(0);
                            }
                            if (cbCinstanceRepeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatCiBuy(cbCinstanceRepeatToubao.isChecked() ? 1 : 0);
                            }
                            if (cbBinstanceRepeatToubao.getVisibility() == View.VISIBLE) {
                                response.setRepeatBuy(cbBinstanceRepeatToubao.isChecked() ? 1 : 0);
                            }

                        }

                    }

                    // When the BI start changed, the user chooses: "修改" opens
                    // QuoteSelectInsuranceActivity with the rewritten response, and "不修改" zeroes
                    // the CLSSX amount and quotes at once. Each button's tag holds the dialog it
                    // dismisses.
                    if (checkToastChangCSX()) {
                        //弹出提示框提示，修改车损险的值并重新报价
                        DialogTool.createTwoButErrorStyleOne(this, 11, "hint", false,
                                "商业险投保时间变化会影响车辆损失险保额，是否需要修改保额，如不修改,系统会重新计算并使用推荐保额",
                                "修改", "不修改", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent(OrderRepeatInsuranceActivity.this, QuoteSelectInsuranceActivity.class);
                                        intent.putExtra(Contacts.detailResponse, response);
                                        startActivity(intent);
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showOneTime = false;
                                        setCSXPre();
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });

                    } else {
                        GotoQuote();
                    }
                }
                break;
        }
    }

    private void setCSXPre() {
        // Every insurance with code CLSSX gets amount "0" before the requote. The code is only
        // reached after checkInsuranceCSX found such an entry.
        for (InstanceDetails insuranceType : response.getInsurances()) {
            if (insuranceType.getInsCode().equals("CLSSX")) {
                insuranceType.setAmount("0");
            }
        }
        GotoQuote();
    }

    /**
     * Returns true only for type 2 or 3 with a CLSSX insurance, changeCSX equal to 1 and
     * showOneTime still set, and then only if the original BI start is empty or differs from the
     * working start to the millisecond. Example: a start moved by one day gives different getTime
     * values and returns true.
     */
    private boolean checkToastChangCSX() {
        //1 是可以改变  0 是不能改变
        if (response.getType() == 2 || response.getType() == 3) {
            if (checkInsuranceCSX()) {
                if (response.getChangeCSX() == 1 && showOneTime) {
                    //原商业险开始时间为空或与所选开始时间不同即视为有变化
                    if (TextUtils.isEmpty(_biStartTime)) {
                        return true;
                    } else {
                        Date bilastStart = DateUtils.ymdhmsToDate(bistartTime);
                        Date biorderStart = DateUtils.ymdhmsToDate(_biStartTime);
                        if (bilastStart.getTime() != biorderStart.getTime()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean checkInsuranceCSX() {
        // Expects a non-null insurance list and a non-null code on each entry; the first CLSSX
        // match returns true.
        for (InstanceDetails insuranceType : response.getInsurances()) {
            if (insuranceType.getInsCode().equals("CLSSX")) {
                return true;
            }
        }
        return false;
    }

    // 重新报价
    private void GotoQuote() {
        // The quote helper and its listener are built once. The response is passed again on every
        // call because the compare callback may have replaced it.
        if (modifyQuoteAgainUtil == null) {
            modifyQuoteAgainUtil = new ModifyQuoteAgainUtil(OrderRepeatInsuranceActivity.this, TAG, new ModifyQuoteAgainUtil.OnQuoteListener() {
                //重复投保报价结果返回
                @Override
                public void isRepeatActivityCallBack(SubmitOrderResponse response) {
                    //清空时间选择
                    bistartTime = "";
                    biendTime = "";
                    cistartTime = "";
                    ciendTime = "";
                    // The quote result is attached to the current order, and then the whole screen
                    // is rebuilt from it.
                    OrderRepeatInsuranceActivity.this.response.setSubmitOrderResponse(response);

                    initValue();
                }

                @Override
                public void isCompareRepeatActivityCallBack(OrderDetailsResponse orderDetailsResponse) {
                    //清空时间选择
                    bistartTime = "";
                    biendTime = "";
                    cistartTime = "";
                    ciendTime = "";
                    // The whole order is replaced before the screen is rebuilt, so the next
                    // requote sends this new object.
                    response = orderDetailsResponse;
                    initValue();
                }

                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse response) {

                }

            });
        }
        modifyQuoteAgainUtil.setResponse(response);
        // Tells the helper to skip its driver check and treat this screen as the repeat-insurance
        // caller.
        modifyQuoteAgainUtil.setCheckDriverName(false); // 不要检测驾驶人
        modifyQuoteAgainUtil.setRepeatActivity(true);
        modifyQuoteAgainUtil.quoteAgain();
    }

    //必填项为空判断
    private Boolean check() {
        // BI dates are validated only while both BI containers are visible. The checks run in
        // order: empty start text, empty end text, start too far ahead, start after end, then end
        // beyond start plus yearNum years. The first failure shows its message and stops.
        if (llBiTimeZ.getVisibility() == View.VISIBLE && llBibibi.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvReBiStartTime.getText().toString())) {
                T.showToast("请选择商业险开始时间");
                return false;
            }
            if (TextUtils.isEmpty(tvReBiEndTime.getText().toString())) {
                T.showToast("请选择商业险结束时间");
                return false;
            }
            // Unlike the wheel check, a start too far ahead here shows a dialog from
            // ToastDialogUtil instead of a toast.
            if (DateUtils.getDayToNow(bistartTime) > SpUtils.getInstance().getBiDays()) {
                ToastDialogUtil.showTimeErrorDialog(this);
                return false;
            }
            if (DateUtils.getTimeLong(bistartTime) > DateUtils.getTimeLong(biendTime)) {
                T.showToast("商业险生效时间不能大于商业险到期时间");
                return false;
            }
            Date biEndDate = DateUtils.ymdhmsToDate(biendTime);
            // The latest allowed end is recomputed from the start. Example: an end one day past
            // start plus one year is rejected.
            Date biLatestEndDate = DateUtils.ymdhmsToDate(DateUtils.getUpOrNextYear(bistartTime, yearNum));
            if (biEndDate.getTime() > biLatestEndDate.getTime()) {
                T.showToast("商业险结束时间不能大于开始时间一年");
                return false;
            }

        }
        // CI dates are checked only while the CI row is visible too, so with "same as BI" ticked
        // they are skipped, since the BI dates are sent for CI.
        if (llCiTimeZ.getVisibility() == View.VISIBLE && llCicici.getVisibility() == View.VISIBLE && llCiTime.getVisibility() == View.VISIBLE) {
            //期望有效期时间校验
            if (TextUtils.isEmpty(tvReCiStartTime.getText().toString())) {
                T.showToast("请选择交强险开始时间");
                return false;
            }
            if (TextUtils.isEmpty(tvReCiEndTime.getText().toString())) {
                T.showToast("请选择交强险结束时间");
                return false;
            }
            if (DateUtils.getDayToNow(cistartTime) > SpUtils.getInstance().getCiDays()) {
                ToastDialogUtil.showTimeErrorDialog(this);
                return false;
            }
            if (DateUtils.getTimeLong(cistartTime) > DateUtils.getTimeLong(ciendTime)) {
                T.showToast("交强险生效时间不能大于交强险到期时间");
                return false;
            }
            Date ciEndDate = DateUtils.ymdhmsToDate(ciendTime);
            Date ciLatestEndDate = DateUtils.ymdhmsToDate(DateUtils.getUpOrNextYear(cistartTime, yearNum));
            if (ciEndDate.getTime() > ciLatestEndDate.getTime()) {
                T.showToast("交强险结束时间不能大于开始时间一年");
                return false;
            }
        }
        return true;
    }

    /**
     * 新建商业险开始时间日期
     */
    private void newUseBiStartDateWheel() {
        if (UseBiStartDateWheel == null) {
            if (tvReBiStartTime.getText().toString() == null) {
                UseBiStartDateWheel = new DialogYMDHM(this);
            } else {
                UseBiStartDateWheel = new DialogYMDHM(this, bistartTime);
            }
            UseBiStartDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * 新建商业险结束时间
     */
    private void newUseBiEndDateWheel() {
        if (UseBiEndDateWheel == null) {
            if (tvReBiEndTime.getText().toString() == null) {
                UseBiEndDateWheel = new DialogYMDHM(this);
            } else {
                UseBiEndDateWheel = new DialogYMDHM(this, biendTime);
            }
            UseBiEndDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * 新建交强险开始时间
     */
    private void newUseCiStartDateWheel() {
        if (UseCiStartDateWheel == null) {
            if (tvReCiStartTime.getText().toString() == null) {
                UseCiStartDateWheel = new DialogYMDHM(this);
            } else {
                UseCiStartDateWheel = new DialogYMDHM(this, cistartTime);
            }
            UseCiStartDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * 新建交强险结束时间
     */
    private void newUseCiEndDateWheel() {
        if (UseCiEndDateWheel == null) {
            if (tvReCiEndTime.getText().toString() == null) {
                UseCiEndDateWheel = new DialogYMDHM(this);
            } else {
                UseCiEndDateWheel = new DialogYMDHM(this, ciendTime);
            }
            UseCiEndDateWheel.setWheelOnclickListener(this);
        }
    }

    //比较所选时间与现在时间的大小
    private boolean checkCurrentDate(DialogYMDHM dialogYMDHM) {
        boolean isPast = false;
        Date currentDate = new Date();
        Date dialogDate = DateUtils.ymdhmsToDate(dialogYMDHM.getTime());
        if (dialogDate.getTime() < currentDate.getTime()) {
            isPast = true;
            T.showToast("所选时间不能早于当前时间!");
        }
        return isPast;
    }

    /**
     * Each is null until its first use and then kept for the activity's lifetime.
     */
    private DialogYMDHM UseBiStartDateWheel;
    private DialogYMDHM UseBiEndDateWheel;
    private DialogYMDHM UseCiStartDateWheel;
    private DialogYMDHM UseCiEndDateWheel;


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_Binstance_toubao:
                if (isChecked) {
                    llBibibi.setVisibility(View.VISIBLE);
                    llSameWithBi.setVisibility(View.VISIBLE);
                    tvRequote.setEnabled(true);
                } else {
                    llBibibi.setVisibility(View.GONE);
                    // With BI unticked, CI can no longer copy the BI dates, so its own date row is
                    // shown and "same as BI" is cleared.
                    if (llCiTime.getVisibility() == View.GONE) {
                        llCiTime.setVisibility(View.VISIBLE);
                        ckIsWithBi.setChecked(false);
                    }
                    llSameWithBi.setVisibility(View.GONE);
                    tvRequote.setEnabled(false);
                    if (cbCinstanceToubao.isChecked()) {
                        // 交强险选中
                        tvRequote.setEnabled(true);
                    }
                }
                break;
            case R.id.cb_Cinstance_toubao:
                if (isChecked) {
                    tvRequote.setEnabled(true);
                    llCicici.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the CI block also excludes it from check(), whose CI branch requires
                    // llCicici to be visible.
                    llCicici.setVisibility(View.GONE);
                    tvRequote.setEnabled(false);
                    if (cbBinstanceToubao.isChecked()) {
                        tvRequote.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled: it goes to MainActivity with KEY
        // "order" and consumes the event. Auto-repeat events from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //处理事件
            intent = new Intent(OrderRepeatInsuranceActivity.this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
