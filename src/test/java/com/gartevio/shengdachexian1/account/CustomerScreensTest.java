/*
 * Drives the renewal tab of the main screen as the demo agent against the in-process backend. It
 * lists this month's customers, filters by type, searches by plate, edits a phone and deletes, and
 * it creates or edits customers in the detail screen with memos and image slots. renewalTab logs
 * in and waits for the tab's first load. search types a keyword, fires the keyboard's search
 * action and waits for the expected row count. Most tests first add their own customer with a
 * fresh plate through AccountFlows, so searches find exactly that one. Assertions read the
 * customer JsonObjects the backend holds, which its handlers change in place, so edits show on the
 * same object.
 */
package com.gartevio.shengdachexian1.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.AddRemarkActivity;
import com.gartevio.shengdachexian1.activity.CustomerCollectionActivity;
import com.gartevio.shengdachexian1.activity.CustomerDetailActivity;
import com.gartevio.shengdachexian1.activity.ShowRemarkActivity;
import com.gartevio.shengdachexian1.dialog.DialogInputTel;
import com.gartevio.shengdachexian1.fragment.car.ShowInsuranceStatisticsFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.recyclerview.widget.RecyclerView;

import backend.Customers;
import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** The renewal tab, the expiring list, and a customer's detail, memos and images. */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeLaunched();
    }

    /** Logs in as the demo agent and opens the renewal tab of the main screen. */
    private static ShowInsuranceStatisticsFragment renewalTab() {
        // logIn returns the intent that opens the main screen, and it is launched here.
        MainActivity main = AppDriver.launch(AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD));
        BottomNavigationView navigation = main.findViewById(com.gartevio.shengdachexian1.R.id.bottomNavigationView);
        // The third menu item opens the renewal tab, and the fragment at index 2 is checked to be
        // that tab.
        navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        AppDriver.idle();
        Fragment tab = main.getFragments().get(2);
        assertTrue(tab instanceof ShowInsuranceStatisticsFragment);
        // the tab's first load (this month's customers) has come
        ListView list = tab.requireView().findViewById(R.id.lv_order);
        // Waiting for the first load keeps a later filter or search from racing it and being
        // overwritten by its reply.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0,
                AppDriver.WAIT_MILLIS));
        return (ShowInsuranceStatisticsFragment) tab;
    }

    /**
     * Sets the keyword and fires IME_ACTION_SEARCH as the keyboard's search key would. It then
     * waits until the list has exactly rows rows and the total label shows its 全部客户数 ("all
     * customers") form.
     */
    private static void search(View page, String keyword, int rows) {
        SearchEditText box = page.findViewById(R.id.searchView);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = page.findViewById(R.id.lv_order);
        TextView total = page.findViewById(R.id.tv_date);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows
                && total.getText().toString().startsWith("全部客户数"), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void renewalTabListsFiltersSearchesEditsPhoneAndDeletes() {
        // Type 03 with both policies ending this month puts the customer in the tab's first load
        // and in the filtered count below.
        JsonObject customer = AccountFlows.newCustomer("03", AccountFlows.endOfThisMonth());
        String plate = Orders.str(customer, "licenseNo");
        View page = renewalTab().requireView();
        ListView list = page.findViewById(R.id.lv_order);
        String due = ((TextView) page.findViewById(R.id.tv_num)).getText().toString();
        // The due label is expected to start with （车险到期：, the car-insurance due form.
        assertTrue(due, due.startsWith("（车险到期："));

        // the filter: this month's customers of one type (洽谈)
        int all = list.getAdapter().getCount();
        // The expected filter result is the demo agent's type 03 customers due in the new
        // customer's month. Being smaller than all shows the filter really narrows the list.
        long talks = Customers.of(SharedBackend.get().state).ofUser(State.DEMO_USER).stream().filter(c ->
                "03".equals(Orders.str(c, "customerType")) && Customers.dueMonth(c).equals(Customers.dueMonth(customer))).count();
        assertTrue(talks < all);
        AccountFlows.click(page.findViewById(R.id.iv_type));
        assertTrue(AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).getLatestPopupWindow() != null, AppDriver.WAIT_MILLIS));
        View filter = shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        ((GridView) filter.findViewById(R.id.gvCustomerType)).performItemClick(null, 3, 0);
        AccountFlows.click(filter.findViewById(R.id.btn_ok));
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getCount() == talks, AppDriver.WAIT_MILLIS));

        // The plate is fresh, so the search finds exactly one row and the total reads 1.
        search(page, plate, 1);
        assertEquals("全部客户数：1个", ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        // The list is laid out again because the search replaced its rows.
        View row = AccountFlows.laidOut(list).getChildAt(0);
        assertEquals(plate, ((TextView) row.findViewById(R.id.tv_licenseNo)).getText().toString());

        // The contact icon opens DialogInputTel. Entering a number and pressing OK sends it to the
        // server, which writes it into this same customer object.
        AccountFlows.click(row.findViewById(R.id.iv_contact_driver));
        DialogInputTel phone = AppDriver.shownDialog(DialogInputTel.class);
        assertNotNull(phone);
        phone.inputField.setText("13911112222");
        phone.okButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> "13911112222".equals(Orders.str(customer, "phone")), AppDriver.WAIT_MILLIS));

        AccountFlows.click(AccountFlows.laidOut(list).getChildAt(0).findViewById(R.id.tv_delete));
        // The dialog asks whether to delete the vehicle record, and its 确认删除 ("confirm delete")
        // button is tapped by its text.
        assertTrue(AppDriver.dialogText().contains("是否确认删除该车辆信息"));
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "确认删除"));
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getCount() == 0, AppDriver.WAIT_MILLIS));
        // The server marks the deleted customer with _black set to true, and the list then no
        // longer shows it.
        assertTrue(customer.get("_black").getAsBoolean());
    }

    @Test
    public void newCustomerIsSavedWithThePlateTypeTheScreenStartsWith() {
        // The add icon opens a blank customer detail screen.
        AccountFlows.click(renewalTab().requireView().findViewById(R.id.iv_add));
        CustomerDetailActivity detail = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        // The screen starts with the 小型汽车号牌 (small car plate) type, and the saved customer is
        // expected to carry carKindCode 02.
        assertEquals("小型汽车号牌", ((TextView) detail.findViewById(R.id.tv_licenseType)).getText().toString());
        // Builds the plate from the city label, the letter R and a five-digit number; nanoTime
        // ending in 12345 gives 10000 + 12345 = 22345. Only the part after the first character is
        // typed, since the label already shows that first character.
        String plate = ((TextView) detail.findViewById(R.id.tv_city)).getText() + "R" + (10000 + System.nanoTime() % 90000);
        ((EditText) detail.findViewById(R.id.et_license)).setText(plate.substring(1));
        AccountFlows.click(detail, R.id.tv_customerType);
        RecyclerView types = AppDriver.shownDialog().findViewById(R.id.cyItem);
        // A RecyclerView creates its item views only when measured and laid out, so the rows are
        // reachable only after this.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 2000);
        for (int i = 0; i < types.getChildCount(); i++) {
            // The 意向 type is chosen by its label, and it is saved as customerType 02.
            if ("意向".contentEquals(((TextView) types.getChildAt(i).findViewById(R.id.tv_item)).getText())) {
                types.getChildAt(i).performClick();
            }
        }
        AccountFlows.click(detail, R.id.btn_save);
        // The latest toast is the failure message, so a rejected save shows its reason.
        assertTrue(AppDriver.latestToast(), AppDriver.waitUntil(() -> Customers.of(SharedBackend.get().state).ofUser(State.DEMO_USER)
                .stream().anyMatch(c -> plate.equals(Orders.str(c, "licenseNo"))), AppDriver.WAIT_MILLIS));
        JsonObject saved = Customers.of(SharedBackend.get().state).ofUser(State.DEMO_USER).stream()
                .filter(c -> plate.equals(Orders.str(c, "licenseNo"))).findFirst().get();
        assertEquals("02", Orders.str(saved, "carKindCode"));
        assertEquals("02", Orders.str(saved, "customerType"));
    }

    /** The save a memo asks for checks the form as the save button does. */
    @Test
    public void newCustomerSavedForAMemoIsCheckedFirst() {
        AccountFlows.click(renewalTab().requireView().findViewById(R.id.iv_add));
        CustomerDetailActivity detail = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        String plate = ((TextView) detail.findViewById(R.id.tv_city)).getText() + "R" + (10000 + System.nanoTime() % 90000);
        ((EditText) detail.findViewById(R.id.et_license)).setText(plate.substring(1));
        AccountFlows.click(detail, R.id.tv_customerType);
        RecyclerView types = AppDriver.shownDialog().findViewById(R.id.cyItem);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 2000);
        // Any type will do here; only the phone check is under test.
        types.getChildAt(0).performClick();
        EditText phone = detail.findViewById(R.id.ed_contactNum);
        // A ten-digit number, one digit short, must be refused by the save that the memo button
        // asks for.
        phone.setText("1391111222");
        AccountFlows.click(detail, R.id.tv_addMemo);
        // On a customer not yet saved, the memo button shows a dialog whose 保存 (save) runs the
        // form check; here it answers 请输入正确的手机号 ("enter a correct phone number").
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "保存"));
        assertEquals("请输入正确的手机号", AppDriver.latestToast());

        phone.setText("13911112222");
        AccountFlows.click(detail, R.id.tv_addMemo);
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "保存"));
        // With a valid phone the customer is saved first, and then the memo screen opens.
        Intent memo = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(AddRemarkActivity.class.getName(), memo.getComponent().getClassName());
        JsonObject saved = Customers.of(SharedBackend.get().state).ofUser(State.DEMO_USER).stream()
                .filter(c -> plate.equals(Orders.str(c, "licenseNo"))).findFirst().get();
        // The saved record carries the corrected phone, so the memo's save sent the whole form.
        assertEquals("13911112222", Orders.str(saved, "phone"));
    }

    @Test
    public void customerDetailSavesAddsMemoAndOpensImages() {
        JsonObject customer = AccountFlows.newCustomer("01", AccountFlows.endOfThisMonth());
        String plate = Orders.str(customer, "licenseNo");
        View page = renewalTab().requireView();
        search(page, plate, 1);
        ListView list = AccountFlows.laidOut(page.findViewById(R.id.lv_order));
        // Tapping the single found row opens the detail screen for that customer, with its plate
        // filled in.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(CustomerDetailActivity.class.getName(), open.getComponent().getClassName());
        CustomerDetailActivity detail = AppDriver.launch(open);
        assertEquals(plate, ((EditText) detail.findViewById(R.id.et_license)).getText().toString());

        // a memo: the add screen, then the list of memos
        AccountFlows.click(detail, R.id.tv_addMemo);
        AddRemarkActivity add = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        // The cb_warn reminder box is not shown when adding a memo here.
        assertFalse(add.findViewById(com.gartevio.shengdachexian1.R.id.cb_warn).isShown());
        ((EditText) add.findViewById(R.id.et_add)).setText("下周回访");
        AccountFlows.click(add, R.id.btn_save);
        // The memo is stored in the customer's marks array, which is waited on until it holds one
        // entry.
        assertTrue(AppDriver.waitUntil(() -> customer.getAsJsonArray("marks").size() == 1, AppDriver.WAIT_MILLIS));
        assertEquals("下周回访", Orders.str(customer.getAsJsonArray("marks").get(0).getAsJsonObject(), "mark"));
        // With a memo present, the same button now opens the memo list instead of the add screen.
        AccountFlows.click(detail, R.id.tv_addMemo);
        ShowRemarkActivity shown = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(shown).contains("下周回访"), AppDriver.WAIT_MILLIS));

        // the image page shows the customer's image slots
        AccountFlows.click(detail, R.id.tv_addImageData);
        CustomerCollectionActivity images = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        RecyclerView slots = images.findViewById(R.id.ry_addInfo);
        // The image page loads its slots from the server, so this waits for more than four of
        // them.
        assertTrue(AppDriver.waitUntil(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 4,
                AppDriver.WAIT_MILLIS));

        // edit and save: the server keeps it and the list reloads
        ((EditText) detail.findViewById(R.id.ed_contactName)).setText("吴十一");
        AccountFlows.click(detail, R.id.btn_save);
        // The save updates the customer's name in place, the detail screen finishes, and the plate
        // still maps to exactly one customer, so editing created no copy.
        assertTrue(AppDriver.waitUntil(() -> "吴十一".equals(Orders.str(customer, "name")), AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.waitUntil(detail::isFinishing, AppDriver.WAIT_MILLIS));
        assertEquals(1, Customers.of(SharedBackend.get().state).ofUser(State.DEMO_USER).stream()
                .filter(c -> plate.equals(Orders.str(c, "licenseNo"))).count());
    }

    /** The memo's tags take only their own line, so the fields below them stay on the screen. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void customerDetailKeepsTheImageRowBelowTheMemoTagsOnScreen() {
        // A customer is added with a memo whose tags field carries two tags separated by a
        // semicolon, one of which the detail screen must show.
        JsonObject customer = AccountFlows.newCustomer("01", AccountFlows.endOfThisMonth());
        Customers.of(SharedBackend.get().state).mark(customer, "", "下周回访", "快到期;有意向", 0, "");
        View page = renewalTab().requireView();
        search(page, Orders.str(customer, "licenseNo"), 1);
        ListView list = AccountFlows.laidOut(page.findViewById(R.id.lv_order));
        list.performItemClick(list.getChildAt(0), 0, 0);
        CustomerDetailActivity detail = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.screen(detail).contains("有意向"));
        // getGlobalVisibleRect returns true only if part of the view is on screen, so the image
        // row stays visible on this 1200dp-high display below the tags.
        assertTrue(detail.findViewById(R.id.tv_addImageData).getGlobalVisibleRect(new Rect()));
    }
}
