/*
 * Tests the non-car insurance mart that a home-tab card opens. Each test resets the home content
 * and starts the test process. It logs the demo agent in, taps a class card, and launches the
 * started InsuranceMartActivity. The first test checks that the card's class is applied, then uses
 * the filter popup to choose all classes and one insurer. It then opens a product's introduction
 * page and previews one of its files. The second test removes a class's products to get the empty
 * view, then makes the product-detail call fail to get the error toast. Product lists are compared
 * as ordered, comma-joined names.
 */
package com.gartevio.shengdachexian1.home;

import static com.gartevio.shengdachexian1.home.HomeSteps.find;
import static com.gartevio.shengdachexian1.home.HomeSteps.home;
import static com.gartevio.shengdachexian1.home.HomeSteps.started;
import static com.gartevio.shengdachexian1.home.HomeSteps.tap;
import static com.gartevio.shengdachexian1.home.HomeSteps.tapRow;
import static com.gartevio.shengdachexian1.home.HomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.InsuranceMartActivity;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.activity.ProductInformationActivity;
import com.gartevio.shengdachexian1.base.bean.NonInsBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import backend.HomeData;
import backend.Orders;
import backend.SharedBackend;

/** The non-car mart opened from a home card, its filter, the product page and its files. */
@RunWith(RobolectricTestRunner.class)
public class MartTest {

    /**
     * Set anew for each test in setUp.
     */
    private BackendStandIn backend;
    private HomeData content;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        content = HomeData.of(backend.state);
        // The reset runs before the process starts, so removed products or failing paths from an
        // earlier test are not served.
        content.reset();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        // Resetting again afterwards leaves the shared backend state clean for the other test
        // classes.
        content.reset();
    }

    /** The mart as the home tab's card of this class opens it. */
    private InsuranceMartActivity openMart(MainActivity main, String card) {
        // The search is limited to the non-car card block, so the same text elsewhere on the home
        // tab is not tapped.
        View cards = home(main).headBinding.constraintNonRootView.getRoot();
        // The cards appear only after the class list answer arrives, so the test waits for the
        // card before tapping it.
        assertTrue(AppDriver.waitUntil(() -> find(cards, card) != null, AppDriver.WAIT_MILLIS));
        tap(cards, card);
        // started fails unless the next started intent targets the mart, and that intent is then
        // launched.
        return AppDriver.launch(started(InsuranceMartActivity.class));
    }

    private static String products(InsuranceMartActivity mart) {
        // Joins names in list order, e.g. two beans "A" and "B" give "A,B"; an empty list gives
        // "".
        StringBuilder names = new StringBuilder();
        for (NonInsBean bean : mart.nonInsList) {
            names.append(names.length() > 0 ? "," : "").append(bean.getName());
        }
        return names.toString();
    }

    @Test
    public void classOfTheCard_filterByInsurer_productPage_file() {
        InsuranceMartActivity mart = openMart(HomeSteps.openMain(), "人寿险");
        // The life class holds just this one product.
        assertTrue(AppDriver.waitUntil(() -> products(mart).equals("定期寿险"), AppDriver.WAIT_MILLIS));
        // The tag row names the class the mart was opened with.
        assertNotNull(find(mart.viewBinding.ryTags, "人寿险"));

        // the filter (built from the mart's class list answer): every class, one insurer
        assertTrue(AppDriver.waitUntil(() -> mart.companyList.size() > 1, AppDriver.WAIT_MILLIS));
        // Clears the double-tap guard and runs due looper work before the direct click, as tap
        // does.
        HomeSteps.later();
        // The title's right image opens the filter popup.
        mart.viewBinding.titleMart.getRightImageView().performClick();
        AppDriver.idle();
        assertTrue(mart.filterPopup.isShowing());
        View filter = mart.filterPopup.getContentView();
        // The insurer list fills asynchronously, so the test waits for the insurer before tapping
        // it.
        assertTrue(AppDriver.waitUntil(() -> find(filter.findViewById(R.id.ryCompanys), "中国人保财险") != null, AppDriver.WAIT_MILLIS));
        tap(filter.findViewById(R.id.ryTypes), "全部");
        tap(filter.findViewById(R.id.ryCompanys), "中国人保财险");
        HomeSteps.later();
        // Applying the filter yields this insurer's products across all classes, in this order.
        filter.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppDriver.waitUntil(() -> products(mart).equals("驾乘意外险,百万医疗险"), AppDriver.WAIT_MILLIS));
        assertNotNull(find(mart.viewBinding.ryTags, "中国人保财险"));

        // a product's page, then one of its files
        RecyclerView rows = mart.viewBinding.ryMart;
        assertTrue(AppDriver.waitUntil(() -> find(rows, "百万医疗险") != null, AppDriver.WAIT_MILLIS));
        // Each row has its own introduction button, so the tap is scoped to the row showing this
        // product.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), "百万医疗险") != null) {
                tap(rows.getChildAt(i), "产品介绍");
            }
        }
        ProductInformationActivity page = AppDriver.launch(started(ProductInformationActivity.class));
        String shown = text(page.getWindow().getDecorView());
        // The page's texts must hold the name, the insurer, 268 and the cover text; on failure the
        // message prints all shown text.
        assertTrue(shown, shown.contains("百万医疗险") && shown.contains("中国人保财险") && shown.contains("268")
                && shown.contains("住院医疗费用报销"));
        ListView files = page.findViewById(R.id.lv_product);
        assertTrue(AppDriver.waitUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() == 2, AppDriver.WAIT_MILLIS));
        // tapRow scrolls the list row by row until the row with this title is visible, then clicks
        // it.
        tapRow(files, "投保须知");
        Intent preview = started(PreviewFileActivity.class);
        PreviewBuilder builder = preview.getParcelableExtra(Contacts.intentPreviewBuilder);
        assertEquals("投保须知", builder.getTitle());
        // The file URL must lie under the backend's home/file/ path and end in .pdf.
        assertTrue(builder.getFileUrl(), builder.getFileUrl().startsWith(backend.url() + "home/file/")
                && builder.getFileUrl().endsWith(".pdf"));
    }

    @Test
    public void emptyClassShowsTheEmptyView_failedDetailShowsTheReason() {
        // Removing every product whose _classify is LIFE leaves the life card's class empty.
        content.products.removeIf(p -> Orders.str(p, "_classify").equals("LIFE"));
        MainActivity main = HomeSteps.openMain();
        InsuranceMartActivity mart = openMart(main, "人寿险");
        assertTrue(AppDriver.waitUntil(() -> mart.viewBinding.llEmpty.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS));
        assertEquals("", products(mart));

        // Added only after the first mart has loaded, so that only the later detail call fails.
        content.failing.add("nonins/insnon/detail");
        InsuranceMartActivity health = openMart(main, "健康险");
        RecyclerView rows = health.viewBinding.ryMart;
        assertTrue(AppDriver.waitUntil(() -> find(rows, "百万医疗险") != null, AppDriver.WAIT_MILLIS));
        // find walks depth-first, so the first row showing the button is tapped.
        tap(rows, "产品介绍");
        // The failed detail answer surfaces as this toast rather than an opened page.
        assertTrue(AppDriver.waitUntil(() -> "服务繁忙，请稍后再试".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
    }
}
