/*
 * Walks the create-order wizard that QuoteActivity's RenewalUtil opens after a renewal lookup,
 * against the shared backend, which setUp seeds with one car for PLATE and VIN. lookUp runs
 * queryRenewal and returns the intent for CreateOrderActivity, whose PassBean extra carries the
 * lookup's type and data; shown() waits until the fragment_content container holds a given
 * fragment class. The tests click through prediction, insurer choice, the car form, the coverages
 * and the customer info, then check the intents passed on and the order the backend keeps.
 * tearDown empties the policies and cars so each test seeds its own; endpoints replaced in a test
 * are put back in finally.
 */
package com.gartevio.shengdachexian1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.bean.VehicleLicense;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogSelect;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSpecialActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.fragment.order.child.FillCarinFragment;
import com.gartevio.shengdachexian1.fragment.order.child.PredictionFragment;
import com.gartevio.shengdachexian1.fragment.order.child.PriceComparisonCompanyFragment;
import com.gartevio.shengdachexian1.fragment.order.child.SelectInstanceFragment;
import com.gartevio.shengdachexian1.fragment.order.child.SelectInsuranceCompanyFragment;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Answer;
import backend.BackendStandIn;
import backend.Endpoint;
import backend.Orders;
import backend.QuoteBook;
import backend.RenewalBook;
import backend.SharedBackend;
import backend.State;

/** The create-order wizard, opened by QuoteActivity's RenewalUtil (its renewal lookup). */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderWizardTest {

    /**
     * PLATE and VIN are seeded together; the car form shows the VIN masked, so only its last seven
     * characters are checked.
     */
    private static final String PLATE = "京B54321";
    private static final String VIN = "LFV2A21K8C3054321";

    private BackendStandIn backend;
    private RenewalUtil renewalUtil;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
        // The car for PLATE and VIN must be in the renewal book before any lookup runs.
        RenewalBook.of(backend.state).addCar(PLATE, VIN, "CDE654321", "大众FV7152BBDBG轿车", "FV7152BBDBG",
                "2020-05-01", 5, 1.498);
        // The RenewalUtil is taken from a launched QuoteActivity, so lookups run with that screen
        // as their host.
        renewalUtil = AppDriver.<QuoteActivity>launch(new Intent(AppDriver.app(), QuoteActivity.class)).renewalUtil;
    }

    @After
    public void tearDown() {
        // Both books are emptied so that no policy or car carries over into the next test.
        QuoteBook.of(backend.state).policies.clear();
        RenewalBook.of(backend.state).cars.clear();
    }

    /** The plate as QuoteActivity passes it: the plate, the default plate type, the VIN field. */
    private static PassBean plate(String licenseNo, String vin) {
        // Built the way the comment above describes, with isNew 0 and the first of the default car
        // kinds.
        PassBean passBean = new PassBean();
        passBean.setIsNew(0);
        passBean.setLicenseNo(licenseNo);
        passBean.setCarKindCodeBean(CityAndLogoUtils.getDefaultCarKindCodes().get(0));
        passBean.setVin(vin);
        return passBean;
    }

    /** Looks the plate up; the screen the lookup opens. */
    private Intent lookUp(PassBean passBean, VehicleLicense license) {
        renewalUtil.queryRenewal(passBean, license);
        // The lookup itself starts the wizard, so the next started intent must be
        // CreateOrderActivity.
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull("the lookup opens the wizard", next);
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Fragment> T shown(CreateOrderActivity wizard, Class<T> type) {
        // A one-element array, because the lambda cannot assign a local; it holds the last
        // fragment seen.
        Fragment[] found = new Fragment[1];
        // The result of waitUntil is ignored; the assertTrue below reports which class was
        // expected.
        AppDriver.waitUntil(() -> type.isInstance(found[0] = wizard.getSupportFragmentManager()
                .findFragmentById(com.gartevio.shengdachexian1.R.id.fragment_content)), AppDriver.WAIT_MILLIS);
        assertTrue("shows " + type.getSimpleName(), type.isInstance(found[0]));
        return type.cast(found[0]);
    }

    /** A renewal found: prediction, the company (last year's preselected), the car form filled, the coverages, the customer info. */
    @Test
    public void wizard_fromTheRenewalThroughEachStep() {
        // A PICC policy on PLATE with both end times set, which the lookup turns into a type 2
        // renewal.
        QuoteBook.of(backend.state).addPolicy(PLATE, "PICC", Orders.now(20), Orders.now(20));
        // A compare number of 1 takes the wizard to the single-insurer page, where the test that
        // sets it to 3 gets PriceComparisonCompanyFragment.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyCompareNumber, 1);
        SpUtils.getInstance().encode(SpUtils.SpKey.keyCompanyDialogShowTime, DateUtils.getStringToday());

        Intent next = lookUp(plate(PLATE, ""), null);
        PassBean passed = next.getParcelableExtra(Contacts.intentPassBean);
        assertEquals("a renewal with end times is type 2", 2, passed.getType());
        CreateOrderActivity wizard = AppDriver.launch(next);

        PredictionFragment prediction = shown(wizard, PredictionFragment.class);
        // The prediction shows last year's insurer, taken from the PICC policy added above.
        assertEquals("中国人保(商业险)", ((TextView) prediction.requireView().findViewById(R.id.tv_biCompanyAndName)).getText().toString());
        prediction.requireView().findViewById(R.id.tv_nextGo).performClick();

        SelectInsuranceCompanyFragment companies = shown(wizard, SelectInsuranceCompanyFragment.class);
        androidx.recyclerview.widget.RecyclerView list = companies.requireView().findViewById(R.id.recy_company);
        // Three insurers load for this city before the next step is taken.
        assertTrue("the insurers load", AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, AppDriver.WAIT_MILLIS));
        companies.requireView().findViewById(R.id.btn_next).performClick();

        FillCarinFragment car = shown(wizard, FillCarinFragment.class);
        // idle() lets the form fill in from the renewal before submitOrder is read.
        AppDriver.idle();
        assertEquals("PICC", car.submitOrder.getCompany());
        assertEquals("the insurer's rules come with the order", 1, car.submitOrder.getCompanyInfo().getIsNeedCertifyDate());
        // the form comes filled from the renewal (the VIN shown masked)
        assertTrue(((TextView) car.requireView().findViewById(R.id.et_Vin)).getText().toString().endsWith("3054321"));
        car.requireView().findViewById(R.id.btn_next).performClick();

        SelectInstanceFragment coverages = shown(wizard, SelectInstanceFragment.class);
        assertTrue("the coverages load", AppDriver.waitUntil(() -> com.gartevio.shengdachexian1.activity.order.QuoteFlowTest.allText(coverages.requireView()).contains("第三者责任险"), AppDriver.WAIT_MILLIS));
        assertTrue("the car's actual value", AppDriver.waitUntil(() -> com.gartevio.shengdachexian1.activity.order.QuoteFlowTest.answered(coverages.viewModel.getActualValueResponseMutableResourceLiveData()), AppDriver.WAIT_MILLIS));
        // PICC sells the compulsory cover alone, tax off: the tax is ticked (else its paid-tax proof is asked)
        coverages.requireView().findViewById(R.id.cb_Tax).performClick();
        // A passing policy check starts the customer-info screen; the latest toast is the failure
        // message if it does not.
        com.gartevio.shengdachexian1.activity.order.QuoteFlowTest.tap(coverages.requireView().findViewById(R.id.btn_modify));
        // ins/check.policy passed: the customer info of a Beijing order
        Intent customer = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(AppDriver.latestToast(), customer);
        assertEquals(CustomerInfoSpecialActivity.class.getName(), customer.getComponent().getClassName());
        OrderDetailsResponse order = customer.getParcelableExtra(Contacts.detailResponse);
        // The order handed on here is type 3, with the tax bought and the renewal's VIN.
        assertEquals(3, order.getType());
        assertEquals(1, order.getIsBuyTax());
        assertEquals(VIN, order.getVin());
        assertFalse(order.getInsurances().isEmpty());
        // the order the lookup issued, quoted with the one insurer: its detail opens
        assertFalse(passed.getOrder().isEmpty());
        // The order number the lookup issued runs through to the customer info and on to the
        // detail page.
        assertEquals(passed.getOrder(), order.getOrder());
        CustomerInfoSpecialActivity info = AppDriver.launch(customer);
        info.viewBinding.tvToubaorenType.performClick();
        AppDriver.idle();
        // The row for personal customers is found by its text in the select dialog's items, and
        // that index is clicked.
        int personal = java.util.Arrays.asList(AppDriver.shownDialog(DialogSelect.class).items).indexOf("个人客户");
        ((android.widget.ListView) AppDriver.shownDialog(DialogSelect.class).findViewById(R.id.lv_select)).performItemClick(null, personal, personal);
        AppDriver.idle();
        info.viewBinding.edToubaorenName.setText("孙八");
        info.viewBinding.edToubaorenCardId.setText("110101199001011237");
        // A name and an ID number are filled in before submitting, since the detail page must open
        // next.
        com.gartevio.shengdachexian1.activity.order.QuoteFlowTest.tap(info.viewBinding.btnSpecial);
        Intent detail = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(AppDriver.latestToast() + " / " + AppDriver.dialogText(), detail);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(passed.getOrder(), ((OrderDetailsResponse) detail.getParcelableExtra(Contacts.detailResponse)).getOrder());
        JsonObject kept = Orders.of(backend.state).get(passed.getOrder());
        // The backend keeps the order with status "21", PICC as its company and the plate.
        assertEquals("21", Orders.str(kept, "status"));
        assertEquals("PICC", Orders.str(kept, "companyCode"));
        assertEquals(PLATE, Orders.str(kept, "licenseNo"));
    }

    /** The server refuses the car check: its loading dialog closes, so the car form stays usable. */
    @Test
    public void carCheckRefused_closesItsLoadingDialog() {
        QuoteBook.of(backend.state).addPolicy(PLATE, "PICC", Orders.now(20), Orders.now(20));
        SpUtils.getInstance().encode(SpUtils.SpKey.keyCompareNumber, 1);
        SpUtils.getInstance().encode(SpUtils.SpKey.keyCompanyDialogShowTime, DateUtils.getStringToday());
        CreateOrderActivity wizard = AppDriver.launch(lookUp(plate(PLATE, ""), null));
        shown(wizard, PredictionFragment.class).requireView().findViewById(R.id.tv_nextGo).performClick();
        SelectInsuranceCompanyFragment companies = shown(wizard, SelectInsuranceCompanyFragment.class);
        androidx.recyclerview.widget.RecyclerView list = companies.requireView().findViewById(R.id.recy_company);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, AppDriver.WAIT_MILLIS));
        companies.requireView().findViewById(R.id.btn_next).performClick();
        FillCarinFragment car = shown(wizard, FillCarinFragment.class);
        AppDriver.idle();

        // Keeps the current car-check handler so that finally can restore it.
        Endpoint check = backend.api("ins/car.info.check");
        backend.api("ins/car.info.check", call -> {
            // The thrown parameter error's message is what the app shows as the toast awaited
            // below.
            throw Answer.paramError("车辆信息校验失败");
        });
        try {
            car.requireView().findViewById(R.id.btn_next).performClick();
            assertTrue(AppDriver.waitUntil(() -> "车辆信息校验失败".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
            // Checked right after the toast: a failed check must not leave the loading dialog open
            // over the form.
            assertFalse(car.gifLoadingDialog.isShowing());
        } finally {
            backend.api("ins/car.info.check", check);
        }
    }

    /** Not found, found only by the VIN the platform returns, and the insurers' rules. */
    @Test
    public void renewalBranches_notFound_foundByVin_companyRules() {
        // not found: the licence's own fields, type 1
        VehicleLicense license = new VehicleLicense();
        license.setLicenseNo("京C11111");
        license.setVin("LSV2A21K8C3011111");
        license.setBrandName("大众SVW71810KJ轿车");
        // With no policy found, the type is 1 and the response takes its VIN from the licence
        // passed in, with no last company.
        Intent newCar = lookUp(plate("京C11111", ""), license);
        PassBean notFound = newCar.getParcelableExtra(Contacts.intentPassBean);
        assertEquals(1, notFound.getType());
        assertEquals("LSV2A21K8C3011111", notFound.getResponse().getVin());
        assertNull(notFound.getResponse().getLastBiCompanyCode());
        // it starts at the insurers, here (the agent may compare 3) the list to compare them
        PriceComparisonCompanyFragment compare = shown(AppDriver.launch(newCar), PriceComparisonCompanyFragment.class);
        androidx.recyclerview.widget.RecyclerView insurers = compare.requireView().findViewById(R.id.recy_company);
        assertTrue(AppDriver.waitUntil(() -> insurers.getAdapter() != null && insurers.getAdapter().getItemCount() == 3, AppDriver.WAIT_MILLIS));
        // the compare hint, shown the first time, can't be cancelled: its one button closes it
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("确定"), AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "确定"));
        assertNull(AppDriver.shownDialog());

        // the plate has no policy, its car one under its old plate: the lookup asks again by VIN
        RenewalBook.of(backend.state).addCar("京B00001", VIN, "CDE654321", "大众FV7152BBDBG轿车", "FV7152BBDBG",
                "2020-05-01", 5, 1.498);
        // The old plate's CPIC policy has an empty second end time, yet the lookup by VIN still
        // yields type 2 with CPIC as last company.
        QuoteBook.of(backend.state).addPolicy("京B00001", "CPIC", Orders.now(30), "");
        PassBean byVin = lookUp(plate(PLATE, ""), null).getParcelableExtra(Contacts.intentPassBean);
        assertEquals(VIN, byVin.getVin());
        assertEquals(2, byVin.getType());
        assertEquals("CPIC", byVin.getResponse().getLastBiCompanyCode());

        // the rules of several insurers add up; an insurer the city lacks answers no rules
        RuleInfo[] rules = new RuleInfo[1];
        // Rules for PICC and PAIC are combined into one RuleInfo, each flag 1 if either insurer
        // sets it, here certify date and owner phone but not address.
        renewalUtil.getRuleInfo(Arrays.asList("PICC", "PAIC"), "", info -> rules[0] = info);
        assertTrue(AppDriver.waitUntil(() -> rules[0] != null, AppDriver.WAIT_MILLIS));
        assertEquals(1, rules[0].getIsNeedCertifyDate());
        assertEquals(1, rules[0].getIsOwnerPhone());
        assertEquals(0, rules[0].getIsCheckAddress());
        // Cleared so that the next check can tell whether the callback ran at all.
        rules[0] = null;
        renewalUtil.getRuleInfo(Arrays.asList("XXXX"), "", info -> rules[0] = info);
        // For a code the city lacks, a toast naming that code appears and the callback is never
        // called.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.latestToast() != null && AppDriver.latestToast().contains("XXXX"), AppDriver.WAIT_MILLIS));
        assertNull(rules[0]);
    }
}
