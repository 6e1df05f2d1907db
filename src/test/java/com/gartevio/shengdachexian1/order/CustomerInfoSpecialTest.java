package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSpecialActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSupplySpecialActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.google.gson.JsonObject;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Orders;
import backend.SharedBackend;

/** In Beijing: the owner's "同投保人" label and the supply screen's invoice switch, opened from the order detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoSpecialTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    /** The order's detail, then the screen its button starts. */
    static <T extends Activity> T fromDetail(JsonObject order, Function<OrderDetailActivity, View> button, Class<T> screen) {
        button.apply(OrderFlows.openDetail(order)).performClick();
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppDriver.launch(next);
    }

    @Test
    public void ownerIdOf17DigitsIsRefusedOnceTheOwnerDiffers() {
        JsonObject order = CustomerInfoTest.order("21", "110100");
        CustomerInfoTest.kept(order).addProperty("isNew", 1); // a new car's order: the screen cuts its tip labels
        CustomerInfoSpecialActivity screen = fromDetail(order, d -> d.viewBinding.tvGxrModify, CustomerInfoSpecialActivity.class);
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.edToubaorenName.getText().length() > 0, AppDriver.WAIT_MILLIS));
        // The owner is the policyholder: the label says so and the owner's own fields are hidden.
        assertEquals("同投保人", screen.viewBinding.tvDriverSameWithTou.getText().toString());
        assertFalse(screen.viewBinding.edCardId.isShown());

        CustomerInfoTest.choose(screen.viewBinding.tvDriverSameWithTou, "不同");
        assertTrue(screen.viewBinding.edCardId.isShown());
        screen.viewBinding.edCardId.setText("11010519880315421");
        screen.viewBinding.btnSpecial.performClick();
        assertEquals("车主身份证位数为15或18位，请核对后再输！", AppDriver.latestToast());
    }

    @Test
    public void supplyScreenUnderwritesWithoutAnInvoiceWhileItsSwitchIsOff() {
        JsonObject order = CustomerInfoTest.order("21", "110100");
        CustomerInfoSupplySpecialActivity screen = fromDetail(order, d -> d.viewBinding.btnOrderDetailTwo, CustomerInfoSupplySpecialActivity.class);
        // The form is filled when the document types arrive, which may come after the invoice block.
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.llFpInfo.getVisibility() == View.VISIBLE
                && !screen.getIdentifyTypeList().isEmpty(), AppDriver.WAIT_MILLIS));
        assertFalse(screen.viewBinding.cbFp.isChecked());
        assertFalse(screen.viewBinding.tvFpHeader.isShown());
        screen.viewBinding.edToubaorenEmail.setText("zhao@example.com");
        screen.viewBinding.btnSupplySpecial.performClick();
        CustomerInfoTest.assertStatus(order, "31");
        assertEquals("0", Orders.str(CustomerInfoTest.kept(order).getAsJsonObject("receiptInfo"), "invoiceType"));

        // Switched on, the pickers show and the title is asked for.
        screen.viewBinding.cbFp.setChecked(true);
        assertTrue(screen.viewBinding.tvFpHeader.isShown());
        CustomerInfoTest.pass();
        screen.viewBinding.btnSupplySpecial.performClick();
        assertEquals("请选择开票抬头", AppDriver.latestToast());
    }
}
