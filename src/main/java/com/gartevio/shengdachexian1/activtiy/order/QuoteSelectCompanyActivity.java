/*
 * Lets the user pick an insurance company and one of its issuing accounts for an existing order,
 * then writes that choice into the order and moves on to the car-info screen or a quote. init
 * reads the order and a source flag from the intent and calls quaryComapny. A successful fetch
 * runs initializationValue, which fills default repair codes, preselects the order's own company
 * and builds the list adapter. The adapter callbacks and onActivityResult change the entries of
 * bxCompanies at seletPosition, and checkInsAccount later reads those entries. The buttons do
 * nothing useful until the company list has loaded, and checkInsAccount guards against an empty
 * list.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.RepairInfoActivity;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.gartevio.shengdachexian1.adapter.CompanyRecycleAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.example.common.bean.CarKindCodeBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RepairBean;
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.RenwalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The response field is the one order object that is filled in here and then passed to the next
 * screen or to ModifyQuoteAgainUtil, so changes to it carry forward.
 */
public class QuoteSelectCompanyActivity extends BaseActivity implements View.OnClickListener {


    private final String TAG = QuoteSelectCompanyActivity.class.getSimpleName();

    private TitleBar instanceCompanyTitle;
    private RecyclerView recyCompany;
    private Button btnNext;
    private Button btnPay;
    private LinearLayout llButton;

    private OrderDetailsResponse response;
    private Intent intentSelect;
    /**
     * Index into bxCompanies of the chosen company; setDefaultValue and item taps set it, and the
     * adapter's highlight is kept in step with it.
     */
    private int seletPosition = 0;

    /**
     * Stays null until the first successful company fetch, which is why checkInsAccount checks it
     * before use.
     */
    private List<BXCompany> bxCompanies;
    private CompanyRecycleAdapter recycleAdapter;
    private String source = "";
    private BXCompany mCompany;

    /**
     * The order's original company code and issuing account, captured once in init so that
     * checkInsAccount can tell whether the user changed either one.
     */
    private String com_code;
    private String com_insAccount;

    //区分立即续保和车险一步
    private ModifyQuoteAgainUtil util;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectinstance_company;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Each lookup assigns its field inside the condition, so the views are bound in this order;
     * the first null stops the chain and throws with that view's resource name, and the method
     * returns only when all five were found.
     */
    @Override
    protected void initViews() {
        // 任一必需的控件缺失时抛出异常，并带上缺失控件的资源名
        int missingId;
        if ((btnNext = findViewById(R.id.btn_next)) == null) {
            missingId = R.id.btn_next;
        } else if ((btnPay = findViewById(R.id.btn_pay)) == null) {
            missingId = R.id.btn_pay;
        } else if ((instanceCompanyTitle = findViewById(R.id.instanceCompany_title)) == null) {
            missingId = R.id.instanceCompany_title;
        } else if ((llButton = findViewById(R.id.ll_button)) == null) {
            missingId = R.id.ll_button;
        } else if ((recyCompany = findViewById(R.id.recy_company)) == null) {
            missingId = R.id.recy_company;
        } else {
            return;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {

        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.companySource));
        }
        // A missing extra falls back to an empty order object, so the getters below and the later
        // request parameters always have an object to read from.
        if (response == null)
            response = new OrderDetailsResponse();
        // In the "onStepCi" mode only the pay button stays visible, and checkInsAccount sends that
        // button to the one-step CI quote instead of the normal quote.
        if (!TextUtils.isEmpty(source) && source.equals("onStepCi")) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }

        instanceCompanyTitle.setCenterText(response.getLicenseNo());

        // Null values become "" here so that the equals checks in setDefaultValue and
        // checkInsAccount never run on a null field.
        com_code = response.getCompanyCode() == null ? "" : response.getCompanyCode();
        com_insAccount = response.getInsAccount() == null ? "" : response.getInsAccount();
        quaryComapny();
        myEvent();
    }


    private void myEvent() {
        instanceCompanyTitle.setOnLeftClickListener(this);
        btnNext.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    /**
     * 1.查询所有保险公司
     */
    private void quaryComapny() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("city", SpUtils.getInstance().getCity());
        map.put("token", SpUtils.getInstance().getToken());
        map.put("order", response.getOrder());

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.companies, new NetResponse<InsuranceCompanyResponse>() {
            @Override
            public void onSuccessResponse(InsuranceCompanyResponse response) {
                hideWaitDialog();
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // A non-empty list is required because setDefaultValue falls back to index 0;
                    // an empty list shows the retry dialog instead.
                    if (response.companies != null && response.companies.size() > 0) {
                        bxCompanies = response.companies;
                        initializationValue();
                    } else {
                        searchAgain("当前未查到可支持保险公司，请联系总部技术人员处理");
                    }
                } else {
                    searchAgain(response.getDesc());
                }
            }


            @Override
            public void onErrorResponse(String message) {
                hideWaitDialog();
                // An empty error message only hides the wait dialog, so the user gets no retry
                // prompt in that case.
                if (!TextUtils.isEmpty(message))
                    searchAgain(message);
            }
        }, map, TAG);
    }


    private void initializationValue() {
        // forMatValue must run before setDefaultValue, because setDefaultRepairValue copies each
        // account's repairCode_ and repairName_, which forMatValue fills in.
        forMatValue();
        setDefaultValue(bxCompanies, com_code);
        recycleAdapter = new CompanyRecycleAdapter(this, bxCompanies, "", "", seletPosition);
        recycleAdapter.setTextAlterClickListener(new CompanyRecycleAdapter.TextAlterClickListener() {
            @Override
            public void alter(int position) {
                // Remembers which account row was opened, so that onActivityResult writes the
                // edited account back into the same slot.
                list_position = position;
                startRepairActivity();
            }

            @Override
            public void itemClick(int position) {
                //处理选择的账号相关
                bxCompanies.get(seletPosition).setSelectIndex(position);
                bxCompanies.get(seletPosition).setChuDanNum(bxCompanies.get(seletPosition).getAccountList().get(position).getInsAccount());
                bxCompanies.get(seletPosition).setJigouName(bxCompanies.get(seletPosition).getAccountList().get(position).getAgencyName());
                bxCompanies.get(seletPosition).setRepairCode_(bxCompanies.get(seletPosition).getAccountList().get(position).getRepairCode_());
                bxCompanies.get(seletPosition).setRepairName_(bxCompanies.get(seletPosition).getAccountList().get(position).getRepairName_());
            }
        });
        recycleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BXCompany>() {
            @Override
            public void onItemClick(int position, BXCompany bxCompany) {
                //切换意向公司的时候
                if (seletPosition != position) {
                    clearLastSelect();
                    setDefaultRepairValue(bxCompanies.get(position));
                    seletPosition = position;
                    recycleAdapter.setSelectIndex(seletPosition);
                }
            }
        });
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        recyCompany.setLayoutManager(linearLayoutManager);
        recyCompany.addItemDecoration(Divider.builder()
                .height(UIUtils.getDimens(R.dimen.space_10))
                .color(UIUtils.getColor(R.color.transparent))
                .build());
        recyCompany.setItemAnimator(new NoAlphaItemAnimator());
        recyCompany.setAdapter(recycleAdapter);
        // Scrolls to the preselected company so the user can see it when it is not near the top.
        recyCompany.scrollToPosition(seletPosition);
    }

    /**
     * 用送修码列表的第一项作为各出单账号的默认送修码
     */
    private void forMatValue() {
        // For example, an account whose repair list holds entries A and B gets A's name and code
        // as its defaults. Accounts with a null or empty repair list keep whatever values they
        // already had.
        for (BXCompany item : bxCompanies) {
            if (item.getAccountList() != null && item.getAccountList().size() > 0) {
                for (AccountAndCodeBean bean : item.getAccountList()) {
                    if (bean.getRepairList() != null && bean.getRepairList().size() > 0) {
                        bean.setRepairName_(bean.getRepairList().get(0).getRepairName());
                        bean.setRepairCode_(bean.getRepairList().get(0).getRepairCode());
                    }
                }
            }
        }
    }

    //选中与原订单相同的保险公司，找不到时选中第一个
    private void setDefaultValue(List<BXCompany> datas, String ins_code) {
        boolean isOriginal = false;
        for (int i = 0; i < datas.size(); i++) {
            // The first company whose code equals the original code wins. With codes [X, Y] and
            // ins_code "Y", seletPosition becomes 1. When ins_code is "" and no company code is
            // "", the loop finds nothing and index 0 is used.
            if (datas.get(i).getInsCode().equals(ins_code)) {
                seletPosition = i;
                setDefaultRepairValue(datas.get(i));
                isOriginal = true;
                break;
            }

        }
        if (!isOriginal) {
            seletPosition = 0;
            setDefaultRepairValue(datas.get(0));
        }
    }

    /**
     * 设置默认的列表，送修码，如果为空就设置为false
     */
    private void setDefaultRepairValue(BXCompany bxCompany) {
        // With no accounts the list is hidden and nothing is copied. With exactly one account it
        // is chosen automatically. With several, the list is shown but no account is chosen, so
        // the user must tap one before checkInsAccount will proceed.
        if (bxCompany.getAccountList() == null || bxCompany.getAccountList().size() == 0) {
            bxCompany.setShowAcountList(false);
        } else if (bxCompany.getAccountList().size() == 1) {
            bxCompany.setShowAcountList(true);
            bxCompany.setChuDanNum(bxCompany.getAccountList().get(0).getInsAccount());
            bxCompany.setJigouName(bxCompany.getAccountList().get(0).getAgencyName());
            bxCompany.setRepairCode_(bxCompany.getAccountList().get(0).getRepairCode_());
            bxCompany.setRepairName_(bxCompany.getAccountList().get(0).getRepairName_());
            bxCompany.setSelectIndex(0);
        } else
            bxCompany.setShowAcountList(true);
    }


    /**
     * Error dialog with two choices: one goes back to MainActivity and finishes this screen, the
     * other runs quaryComapny again. Both reach their dialog through the view's tag in order to
     * dismiss it.
     */
    private void searchAgain(String message) {
        DialogTool.createTwoButErrorStyleOne(this,
                11,
                "hint",
                false,
                message,
                "返回首页", "立即重试", v -> {
                    intentSelect = new Intent(this, MainActivity.class);
                    startActivity(intentSelect);
                    finish();
                    ((Dialog) v.getTag()).dismiss();
                },
                v -> {
                    quaryComapny();
                    ((Dialog) v.getTag()).dismiss();
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.btn_next) {
            // Both buttons pass through the fast-double-click check, so a quick second tap cannot
            // start a second navigation or quote.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_next)) {
                checkInsAccount(R.id.btn_next);
            }
        } else if (id == R.id.btn_pay) {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_pay)) {
                checkInsAccount(R.id.btn_pay);
            }
        }
    }


    /**
     * Resets the company that is being left, so its chosen account and repair code do not linger
     * if the user comes back to it; a selectIndex of -1 marks it as having no chosen account.
     */
    private void clearLastSelect() {
        bxCompanies.get(seletPosition).setShowAcountList(false);
        bxCompanies.get(seletPosition).setSelectIndex(-1);
        bxCompanies.get(seletPosition).setChuDanNum("");
        bxCompanies.get(seletPosition).setJigouName("");
        bxCompanies.get(seletPosition).setRepairCode_("");
        bxCompanies.get(seletPosition).setRepairName_("");
        BXCompany bxCompany = bxCompanies.get(seletPosition);
    }

    private int list_position;

    /**
     * Opens the repair-code editor for the account at list_position of the chosen company, and
     * onActivityResult receives the result under Contacts.REPAIR_INFO.
     */
    private void startRepairActivity() {
        Intent intent = new Intent(this, RepairInfoActivity.class);
        intent.putExtra("AccountAndCodeBean", (Parcelable) bxCompanies.get(seletPosition).getAccountList().get(list_position));
        startActivityForResult(intent, Contacts.REPAIR_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as one returned without an intent, is ignored and the list
        // is left as it was.
        if (data == null)
            return;
        if (requestCode == Contacts.REPAIR_INFO) {
            if (resultCode == RESULT_OK) {
                AccountAndCodeBean code = data.getParcelableExtra("AccountAndCodeBean");
                if (code == null)
                    return;
                // The edited account replaces the old one in the list. If it is also the account
                // currently chosen, its repair values are copied to the company as well, because
                // checkInsAccount reads the company fields rather than the account; empty values
                // are stored as "".
                bxCompanies.get(seletPosition).getAccountList().set(list_position, code);
                if (recycleAdapter != null)
                    recycleAdapter.notifyDataSetChanged();
                if (bxCompanies.get(seletPosition).getSelectIndex() == list_position) {
                    bxCompanies.get(seletPosition).setRepairName_(TextUtils.isEmpty(code.getRepairName_()) ? "" : code.getRepairName_());
                    bxCompanies.get(seletPosition).setRepairCode_(TextUtils.isEmpty(code.getRepairCode_()) ? "" : code.getRepairCode_());
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 把选中的保险公司和出单账号写入订单，再进入车辆信息页面或直接报价
     */
    private void checkInsAccount(int btnClickId) {

        // Guards against a tap before the company list has loaded, or after a failed load.
        if (bxCompanies == null || bxCompanies.size() == 0) {
            T.showToast("没有保险公司列表");
            return;
        }
        mCompany = bxCompanies.get(seletPosition);
        // An empty issuing account means no account was chosen; this happens when a company has
        // several accounts and none was tapped.
        if (TextUtils.isEmpty(mCompany.getChuDanNum())) {
            T.showToast("请选择出单账号");
            return;
        }

        response.setChangeCSX(mCompany.getChangeCSX());     //续保报价显示修改车损
        response.setRepairCode(mCompany.getRepairCode_());        //送修code
        // The special repair name meaning "use no repair code" is sent as an empty repair name,
        // while the repair code itself is still copied.
        if (!TextUtils.isEmpty(mCompany.getRepairName_()) && mCompany.getRepairName_().equals("不使用送修码")) {
            response.setRepairName("");
        } else
            response.setRepairName(mCompany.getRepairName_());        //送修介绍
        response.setCompanyCode(mCompany.getInsCode());
        response.setCompany(mCompany.getInsName());
        response.setNewCarReceipt(mCompany.getNewCarReceipt());        //新车购置发票是否必选
        response.setInsAccount(mCompany.getChuDanNum());
        L.d("companyName--------", "保险公司名称：" + response.getCompany());
        L.d("companyCode--------", "保险公司Code：" + response.getCompanyCode());
        L.d("repairCode--------", "送修码code：" + response.getRepairCode());
        L.d("repairName----------", "送修码名称：" + response.getRepairName());
        L.d("changeCSX---------", "修改车损：" + response.getChangeCSX());
        L.d("IsRepair---------", "新车购置发票和日期是否必填：" + response.getNewCarReceipt());
        L.d("insAccount---------", "出单账号是：" + response.getInsAccount());
        L.d("agencyName---------", "机构名称是：" + mCompany.getJigouName());

        //保险公司或出单账号发生变动时，清空原来的折扣
        if (!com_code.equals(response.getCompanyCode()) || !com_insAccount.equals(response.getInsAccount())) {
            response.setPreDiscount(0.0);
        }
        // The next button carries the updated order to QuoteCarInfoActivity; the pay button quotes
        // directly, using the one-step CI path only in the "onStepCi" mode.
        if (btnClickId == R.id.btn_next) {
            intentSelect = new Intent(this, QuoteCarInfoActivity.class);
            intentSelect.putExtra(Contacts.detailResponse, response);
            startActivity(intentSelect);
        } else if (!TextUtils.isEmpty(source) && source.equals("onStepCi")) {
            gotoOneStepQuote();
        } else
            GotoQuote();
    }

    //直接报价
    private void GotoQuote() {
        // util is created lazily and reused. source is set only in init and fixes which button
        // path runs, so only one of GotoQuote and gotoOneStepQuote ever creates util on a given
        // screen.
        if (util == null)
            util = new ModifyQuoteAgainUtil(this, TAG, null);
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(false);
        util.quoteAgain();
    }


    //CI一步报价
    private void gotoOneStepQuote() {
        if (util == null) {
            util = new ModifyQuoteAgainUtil(this, TAG);
            // The listener handles the two outcomes of the CI quote. goFirstQuote offers to fall
            // back to the normal quote flow by loading the order details. jumpActivity offers to
            // contact the account manager by requesting the CALL_PHONE permission with request
            // code 1.
            util.setOnCiQuoteListener(new ModifyQuoteAgainUtil.OnCiQuoteListener() {
                @Override
                public void goFirstQuote(String order, String message) {
                    //提示用户改走一次报价
                    DialogTool.createTwoButErrorStyleOne(QuoteSelectCompanyActivity.this,
                            11,
                            "hint",
                            false,
                            message,
                            "取消", "继续报价", v -> {
                                //终止一步报价
                                ((Dialog) v.getTag()).dismiss();
                            }, v -> {
                                //查询一次报价详情
                                queryOrderDetails();
                                ((Dialog) v.getTag()).dismiss();
                            });
                }

                @Override
                public void jumpActivity(OrderDetailsResponse response, String message) {
                    DialogTool.createTwoButErrorStyleOne(QuoteSelectCompanyActivity.this,
                            11,
                            "hint",
                            true,
                            message,
                            "重新选择", "联系客户经理", v -> {
                                ((Dialog) v.getTag()).dismiss();
                            }, v -> {
                                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                                ((Dialog) v.getTag()).dismiss();
                            });
                }
            });
        }
        // The order is set again on every tap, so a reused util always quotes the latest company
        // and account choice.
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(false);
        util.OnStepCiQuote();
    }

    // 查询续保订单详情
    private void queryOrderDetails() {
        // The request uses the order number from the activity's order field; inside the callback
        // below, response instead means the freshly loaded details.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("order", response.getOrder());

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.orderDetail, new NetResponse<OrderDetailsResponse>() {
            @Override
            public void onSuccessResponse(OrderDetailsResponse response) {
                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    // A successful load is packed into a PassBean of type 1, together with the
                    // renewal data, the license number and the car kind code with its name, and
                    // RenwalUtil then decides which screen comes next.
                    PassBean passBean = new PassBean();
                    passBean.setType(1);
                    passBean.setResponse(response.backRenwalBean());
                    passBean.setIsNew(response.getIsNew());
                    passBean.setLicenseNo(response.getLicenseNo());
                    CarKindCodeBean carKindCodeBean = new CarKindCodeBean();
                    carKindCodeBean.setCode(response.getCarKindCode());
                    carKindCodeBean.setName(CityAndLogoUtils.getCarKindName(response.getCarKindCode()));
                    passBean.setCarKindCodeBean(carKindCodeBean);
                    RenwalUtil renewalUtil = new RenwalUtil(QuoteSelectCompanyActivity.this);
                    renewalUtil.gotoNextFrame(passBean);
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String message) {
                hideWaitDialog();
                T.showToast(message);
            }
        }, map, TAG);
    }
}
