/*
 * Checks the quote rules on their own and on one screen, each test starting a fresh test process.
 * Coverage configs are parsed from JSON with Gson and run through InsuranceControl, which fills
 * default values, drops rows whose required coverage is dropped, and applies the extra rules.
 * NonInsuranceControl checks joint-sale products against the chosen coverages, InsuranceConfig's
 * static rules are pinned for fixed codes, and QuoteCarInfoActivity is fed an order through its
 * intent. Each refused check is confirmed by the toast it shows, read with AppDriver.latestToast.
 */
package com.gartevio.shengdachexian1.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.Insurance;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.InsuranceExtraRule;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceControl;
import com.gartevio.shengdachexian1.fragment.order.isurance.NonInsuranceControl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The coverage rules (InsuranceControl, NonInsuranceControl, InsuranceConfig) and the car-form checks. */
@RunWith(RobolectricTestRunner.class)
public class QuoteRulesTest {

    /** Three coverages as the config endpoint sends them: 修理期补偿 needs 车损. */
    private static final String CONFIG = "["
            + "{insCode:'CLSSX',insName:'机动车损失险',dataType:'BOOLEAN',defaultAmount:0},"
            + "{insCode:'DSZZRX',insName:'第三者责任险',dataType:'OPTION',optionScope:1,defaultAmount:1000000,coefficient:10000,unit:'万',"
            + " options:[{name:'50万',value:'500000'},{name:'100万',value:'1000000'}]},"
            + "{insCode:'XLQBCX',insName:'修理期补偿险',dataType:'BOOLEAN',defaultAmount:0,tipsInfo:'须同时投保机动车损失险',"
            + " rules:[{mustIns:[{mainIns:'CLSSX'}]}]},"
            + "{insCode:'HWCSX',insName:'车身划痕损失险',dataType:'BOOLEAN',defaultAmount:0,tipsInfo:'须投保车损险或三者险',"
            + " rules:[{mustIns:[{mainIns:'CLSSX'}]},{mustIns:[{mainIns:'DSZZRX'}]}]}]";

    @Before
    public void setUp() {
        // No login happens here, unlike the flow tests: the screens below get their order from the
        // intent and the rule classes work on local objects.
        AppDriver.startTestProcess();
    }

    /**
     * The list passed in is the one the control fills, so the returned list holds one row per
     * config item with its default selection set.
     */
    private static List<AppInsurance> shown(InsuranceControl control) {
        List<AppInsurance> list = new ArrayList<>();
        control.initInsurance(list, 0, "PICC", null, null);
        return list;
    }

    private static String value(List<AppInsurance> list, int index) {
        // In these tests "-1" is the value that marks a row as dropped, and the BOOLEAN rows start
        // at "0".
        return list.get(index).getInsuracneController().getSelectInsuranceValue();
    }

    @Test
    public void coverageDefaults_dependencies_andTheExtraRule() throws Exception {
        // CONFIG uses unquoted keys and single quotes, which Gson's fromJson accepts.
        List<AppInsurance> config = new Gson().fromJson(CONFIG, new TypeToken<List<AppInsurance>>() {}.getType());
        InsuranceControl control = new InsuranceControl(config);
        List<AppInsurance> list = shown(control);
        assertEquals("0", value(list, 0));
        // The OPTION row starts at defaultAmount 1000000, which matches the option value
        // '1000000', so its shown name is that option's "100万".
        assertEquals("1000000", value(list, 1));
        assertEquals("100万", list.get(1).getInsuracneController().getSelectInsuranceName());
        assertEquals("0", value(list, 2));

        // 车损 dropped: the repair-period cover that needs it is dropped too, and cannot be chosen
        list.get(0).getInsuracneController().setSelectInsuranceValue("-1");
        // Propagates the change in row 0 to the rows whose rules name CLSSX: 修理期补偿险 has a single
        // mustIns on CLSSX, so its value becomes "-1" and checking it fails with its tipsInfo as
        // the toast.
        control.InsuranceConF(0, list);
        assertEquals("-1", value(list, 2));
        assertFalse(control.checkInsrance(2, list));
        assertEquals("须同时投保机动车损失险", AppDriver.latestToast());
        // its rules are alternatives: with 车损 dropped, 三者 alone lets the scratch cover be chosen
        assertTrue(control.checkInsrance(3, list));

        // extra rule type 3: one of the codes must be insured
        InsuranceExtraRule rule = new Gson().fromJson("{type:3,tipsInfo:'车损险与三者险至少投保一项',list:['CLSSX','DSZZRX']}", InsuranceExtraRule.class);
        // Type 3 passes while any listed code is insured: CLSSX is "-1" but DSZZRX is still
        // 1000000. Dropping DSZZRX next leaves neither, so the rule fails and toasts its tipsInfo.
        assertTrue(control.checkExtraRule(Collections.singletonList(rule), list));
        list.get(1).getInsuracneController().setSelectInsuranceValue("-1");
        assertFalse(control.checkExtraRule(Collections.singletonList(rule), list));
        assertEquals("车损险与三者险至少投保一项", AppDriver.latestToast());

        // items with their rules and options can be serialized, e.g. into an intent
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new Gson().fromJson(CONFIG, Insurance[].class));
    }

    @Test
    public void jointSaleProductsNeedTheirRules_andAStartTime() {
        // maxQty 3 caps the count; the single rule needs DSZZRX at an amount of at least 500000,
        // and errorInfo is the toast when it is not met.
        NonInsJointSaleBean product = new Gson().fromJson("{code:'JCYW',name:'驾乘人员意外险',maxQty:3,errorInfo:'须投保三者险50万以上',"
                + "rules:[{mustIns:[{insCode:'DSZZRX',operator:'>=',amount:500000}]}]}", NonInsJointSaleBean.class);
        NonInsuranceControl control = new NonInsuranceControl();
        // Collects whatever checkNoninsInsurance hands to its callback, so the test can see what
        // would be saved.
        List<NoninsBeanJoin> saved = new ArrayList<>();
        // not chosen: passes with nothing to save, whatever the start time
        assertTrue(control.checkNoninsInsurance(Collections.singletonList(product), Collections.emptyList(), saved::addAll));
        assertTrue(control.checkInsureNoninsTime(Collections.singletonList(product), ""));

        // A select count of "2" marks the product as chosen, with two copies.
        product.setSelectNum("2");
        product.setSelectInsCode("JCYW-A");
        product.setSelectInsName("驾乘意外险A款");
        InstanceDetails thirdParty = new InstanceDetails();
        thirdParty.setInsCode("DSZZRX");
        thirdParty.setAmount("300000");
        // 300000 is below the rule's 500000, so the check fails; 1000000 then passes it.
        assertFalse(control.checkNoninsInsurance(Collections.singletonList(product), Collections.singletonList(thirdParty), saved::addAll));
        assertEquals("须投保三者险50万以上", AppDriver.latestToast());
        thirdParty.setAmount("1000000");
        assertTrue(control.checkNoninsInsurance(Collections.singletonList(product), Collections.singletonList(thirdParty), saved::addAll));
        // One chosen product gives one saved entry: the insCode comes from the selected code, the
        // count is parsed from "2", and the product code is the bean's own code.
        assertEquals(1, saved.size());
        assertEquals("JCYW-A", saved.get(0).getInsCode());
        assertEquals(2, saved.get(0).getInsCount());
        assertEquals("JCYW", saved.get(0).getProductCode());

        // Once the product is chosen, an empty start time no longer passes.
        assertFalse(control.checkInsureNoninsTime(Collections.singletonList(product), ""));
        // With no saved list the product is reported as not among the defaults; once the saved
        // list holds its entry, it is not.
        assertTrue(control.allNotInDefaultNoninsInsurance(null, Collections.singletonList(product)));
        assertFalse(control.allNotInDefaultNoninsInsurance(saved, Collections.singletonList(product)));
    }

    @Test
    public void insuranceConfigRules() {
        // Each assertion pins one answer of a static rule for fixed codes; the two
        // notChangeExhaustScale calls differ only in their second argument, so that argument alone
        // flips the result.
        assertTrue(InsuranceConfig.isBeiJing("110100"));
        assertFalse(InsuranceConfig.isBeiJing(null));
        assertTrue(InsuranceConfig.notChangeExhaustScale("440300", "212", "A01"));
        assertFalse(InsuranceConfig.notChangeExhaustScale("440300", "214", "A01"));
        assertTrue(InsuranceConfig.contactsNoNeedCardId("CICP"));
        assertTrue(InsuranceConfig.tuoBao92Days("320400"));
        assertFalse(InsuranceConfig.isModifyEndTime("310100", 1));
    }

    /** The car form refuses to go on while a field the quote needs is wrong. */
    @Test
    public void carFormChecks() {
        // Every field starts valid, so each refused tap below is caused by the one field changed
        // just before it.
        OrderDetailsResponse order = new Gson().fromJson("{licenseNo:'京A12345',companyCode:'PICC',company:'中国人保',"
                + "vin:'LFV2A21K8C3012345',engine:'CDE123456',enrollDate:'2020-05-01',carUsedType:'211',carKindCode:'02',"
                + "vehicleKindCode:'K33',modelCode:'FV7152BBDBG',branName:'大众FV7152BBDBG轿车',vehicleSeat:5}", OrderDetailsResponse.class);
        Intent intent = new Intent(AppDriver.app(), QuoteCarInfoActivity.class);
        intent.putExtra(Contacts.detailResponse, order);
        QuoteCarInfoActivity screen = AppDriver.launch(intent);
        EditText engine = screen.getViewBinding().etEngineId;
        TextView registered = screen.getViewBinding().tvRegisterDate;

        engine.setText("");
        // QuoteFlowTest.tap waits past the one-second tap guard, so every tap on next is handled.
        QuoteFlowTest.tap(screen.findViewById(R.id.btn_next));
        assertEquals("请输入发动机号", AppDriver.latestToast());
        engine.setText("CDE123456");

        // A far-future date fails the before-today check; "2020-5-1", which lacks zero padding,
        // then fails the format check.
        registered.setText("2999-01-01");
        QuoteFlowTest.tap(screen.findViewById(R.id.btn_next));
        assertEquals("初登日期必须小于当前日期", AppDriver.latestToast());
        registered.setText("2020-5-1");
        QuoteFlowTest.tap(screen.findViewById(R.id.btn_next));
        assertEquals("请选择正确的初登日期格式", AppDriver.latestToast());

        // The date is still malformed here, yet the toast asks for the model, so the form checks
        // the model before the date format.
        screen.getViewBinding().tvPPXH.setText("");
        QuoteFlowTest.tap(screen.findViewById(R.id.btn_next));
        assertEquals("请选择品牌型号", AppDriver.latestToast());

        // the transfer date shows while the car is marked transferred, and is asked for then
        assertFalse(screen.getViewBinding().tvGuohuDate.isShown());
        screen.getViewBinding().ckIsGuohu.setChecked(true);
        assertTrue(screen.getViewBinding().tvGuohuDate.isShown());
        // With the model still empty, the toast asks for the transfer date, so the transfer check
        // comes before the model check.
        QuoteFlowTest.tap(screen.findViewById(R.id.btn_next));
        assertEquals("请选择过户日期", AppDriver.latestToast());
        // 拍照/图片上传: the licence scanner takes the form's place
        QuoteFlowTest.tap(screen.findViewById(R.id.tv_input));
        // After tv_input the VIN field is hidden and the scanner image shows in its place.
        assertFalse(screen.getViewBinding().etVin.isShown());
        assertTrue(screen.getViewBinding().ivScannerDriving.isShown());

        // an order whose model is not known yet opens the form, which asks for the model
        order.setModelCode(null);
        order.setBranName(null);
        // new Intent(intent) copies the first intent, and putExtra replaces its order extra with
        // the same order, now lacking modelCode and branName.
        QuoteCarInfoActivity noModel = AppDriver.launch(new Intent(intent).putExtra(Contacts.detailResponse, order));
        assertEquals("", noModel.getViewBinding().tvPPXH.getText().toString());
        QuoteFlowTest.tap(noModel.findViewById(R.id.btn_next));
        assertEquals("请选择品牌型号", AppDriver.latestToast());
    }

    /** Pasted into the engine field, characters the field refuses are dropped from what it keeps. */
    @Test
    public void engineField_dropsRefusedCharacters() {
        // The engine number starts as "CDE" so that the appended text shows what the field keeps.
        OrderDetailsResponse order = new Gson().fromJson("{licenseNo:'京A12345',companyCode:'PICC',"
                + "engine:'CDE',carUsedType:'211',carKindCode:'02',vehicleKindCode:'K33'}", OrderDetailsResponse.class);
        QuoteCarInfoActivity screen = AppDriver.launch(new Intent(AppDriver.app(), QuoteCarInfoActivity.class)
                .putExtra(Contacts.detailResponse, order));
        // Only the space and the '#' are dropped, leaving "CDE123456" for getEngineNo to read.
        screen.getViewBinding().etEngineId.append("12 3#456");
        assertEquals("CDE123456", screen.getEngineNo());
    }
}
