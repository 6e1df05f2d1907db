/*
 * Drives the promotions page that the home page's service grid opens, checking where each link
 * mode leads and how the invitation screen builds its shareable poster. The first test walks one
 * list through every row kind in turn, checking each started intent and launching the screens
 * whose content it reads. The second test empties the activity list and then makes its request
 * fail. HomeData content is reset around each test so cleared activities and failing endpoints do
 * not carry over.
 */
package com.gartevio.shengdachexian1.home;

import static com.gartevio.shengdachexian1.home.HomeSteps.find;
import static com.gartevio.shengdachexian1.home.HomeSteps.home;
import static com.gartevio.shengdachexian1.home.HomeSteps.started;
import static com.gartevio.shengdachexian1.home.HomeSteps.tap;
import static com.gartevio.shengdachexian1.home.HomeSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.sharedpreference.SpUtils;
import com.example.insurance.R;
import com.example.mvvm.net.response.Resource;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.AboutCheXianActivity;
import com.gartevio.shengdachexian1.activity.BxCompanyIntroductionActivity;
import com.gartevio.shengdachexian1.activity.ExcellentActivitiesActivity;
import com.gartevio.shengdachexian1.activity.InvitationActivity;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.activity.ShareBitmapActivity;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.dialog.DialogShareUrl_Bitmap;
import com.gartevio.shengdachexian1.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import backend.HomeData;
import backend.SharedBackend;

/** The promotions page and its link modes, the invitation and its QR poster. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    private BackendStandIn backend;
    /**
     * HomeData view over the backend state whose activities list and failing set these tests
     * change; reset in setUp and tearDown.
     */
    private HomeData content;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        content = HomeData.of(backend.state);
        content.reset();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        content.reset();
    }

    /**
     * Opens the page by tapping the "优享活动" entry in the home header's service grid, then launches
     * the intent that tap started.
     */
    private ExcellentActivitiesActivity openPromotions(MainActivity main) {
        tap(home(main).headBinding.grService, "优享活动");
        return AppDriver.launch(started(ExcellentActivitiesActivity.class));
    }

    @Test
    public void linkModesOpenPageOrScreen_invitationMakesTheQrPoster() {
        MainActivity main = HomeSteps.openMain();
        ExcellentActivitiesActivity promotions = openPromotions(main);
        ListView list = promotions.findViewById(R.id.lv_excellent);
        // Four rows come from the default activity list, one for each row tapped below.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, AppDriver.WAIT_MILLIS));

        // link mode 1: the page, its placeholders filled in
        tapRow(list, "新春展业活动");
        // The page row starts the preview screen; its PreviewBuilder extra carries the URL to
        // load.
        PreviewBuilder page = started(PreviewFileActivity.class).getParcelableExtra(Contacts.intentPreviewBuilder);
        // Link mode 1 fills the page's placeholders: the backend base URL plus the page path, then
        // the saved login token and the city code 110100 as query parameters, for example url() +
        // "home/page/activity.html?token=<token>&city=110100".
        assertEquals(backend.url() + "home/page/activity.html?token=" + SpUtils.getInstance().getToken() + "&city=110100",
                page.getFileUrl());
        // link mode 2: the app's own screens
        tapRow(list, "关于我们");
        // Link mode 2 rows start the app's own screens; the about screen is launched only to prove
        // that it opens.
        AppDriver.launch(started(AboutCheXianActivity.class));
        tapRow(list, "合作机构");
        BxCompanyIntroductionActivity companies = AppDriver.launch(started(BxCompanyIntroductionActivity.class));
        // The company introduction screen lists companies loaded from the backend, so finding one
        // name proves that the list arrived.
        assertNotNull(find(companies.getWindow().getDecorView(), "中国人保财险"));
        tapRow(list, "邀请代理");
        InvitationActivity invitation = AppDriver.launch(started(InvitationActivity.class));

        // invite by picture: the poster with the QR of the share link and the agent's name
        tap(invitation.getWindow().getDecorView(), "立即邀请");
        Dialog share = AppDriver.shownDialog(DialogShareUrl_Bitmap.class);
        assertNotNull(share);
        // ll_tupian is the picture option; it starts the poster screen with the share URL as an
        // extra.
        share.findViewById(R.id.ll_tupian).performClick();
        android.content.Intent open = started(ShareBitmapActivity.class);
        // The share URL is the configured invitation URL with the same token query parameter that
        // the page links get.
        assertEquals(ApiConfigManager.INSTANCE.getApiInvitationUrl() + "?token=" + SpUtils.getInstance().getToken(),
                open.getStringExtra(Contacts.intentShareUrl));
        ShareBitmapActivity poster = AppDriver.launch(open);
        ImageView qr = poster.findViewById(R.id.iv_qr);
        // The QR code of the share URL is drawn into a bitmap 600 pixels wide.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(600, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        // The poster carries the logged-in demo agent's name.
        assertEquals("演示代理", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        tap(poster.getWindow().getDecorView(), "保存图片");
        // Saving the poster reports success with a toast, which is awaited rather than read at
        // once.
        assertTrue(AppDriver.waitUntil(() -> "保存成功,可在相册中查看".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void emptyListLeavesThePageEmpty_failedListShowsTheReason() {
        MainActivity main = HomeSteps.openMain();
        // Activities are cleared after the main screen is open but before the promotions page asks
        // for them.
        content.activities.clear();
        ExcellentActivitiesActivity empty = openPromotions(main);
        // the empty list's answer
        assertTrue(AppDriver.waitUntil(() -> {
            // An empty answer draws nothing, so the test waits on the view model's live data to
            // reach SUCCESS rather than on the view.
            Resource<?> answer = empty.viewModel.getPrivilegeActivityListResponseMutableResourceLiveData().getLiveData().getValue();
            return answer != null && answer.status == Resource.Status.SUCCESS;
        }, AppDriver.WAIT_MILLIS));
        // For an empty list the screen creates no adapter, and the list view is left without one.
        assertNull(empty.adapter);
        assertNull(((ListView) empty.findViewById(R.id.lv_excellent)).getAdapter());

        // The activity list endpoint is made to fail for the second opening; tearDown's reset
        // removes it.
        content.failing.add("auxiliary/privilege.activity.list");
        openPromotions(main);
        assertTrue(AppDriver.waitUntil(() -> "服务繁忙，请稍后再试".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
    }
}
