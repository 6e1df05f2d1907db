package com.gartevio.shengdachexian1.home;

import static com.gartevio.shengdachexian1.home.HomeSteps.find;
import static com.gartevio.shengdachexian1.home.HomeSteps.home;
import static com.gartevio.shengdachexian1.home.HomeSteps.imageRes;
import static com.gartevio.shengdachexian1.home.HomeSteps.started;
import static com.gartevio.shengdachexian1.home.HomeSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.service.ui.ServiceStartActivity;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.InvitationActivity;
import com.gartevio.shengdachexian1.activity.InsuranceStatisticsActivity;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.activity.QuoteActivity;
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity;
import com.gartevio.shengdachexian1.activity.YHBAgreeActivity;
import com.gartevio.shengdachexian1.base.bean.NonInsBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.dialog.DialogQuoteAgreement;
import com.gartevio.shengdachexian1.fragment.chexian.CheXianFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.BackendStandIn;
import backend.HomeData;
import backend.SharedBackend;

/** The home tab of the main screen, against the backend stand-in's home content. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private BackendStandIn backend;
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

    @Test
    public void homeShowsItsContent_quoteAsksForTheAgreementOnce_cardsAndGridOpenTheirScreens() {
        MainActivity main = HomeSteps.openMain();
        CheXianFragment home = home(main);
        View screen = home.getView();
        // classes (server remarks), the first tag's products, the ad block, the welcome ticker
        assertTrue(AppDriver.waitUntil(() -> products(home).equals("驾乘意外险,家庭财产综合险") && find(screen, "守护家人") != null,
                AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.waitUntil(() -> home.headBinding.llAd.ad.getAdapter() != null, AppDriver.WAIT_MILLIS));
        assertEquals(View.VISIBLE, home.headBinding.llAd.getRoot().getVisibility());
        // the expiry ticker: the agent's customers whose policies end soon
        assertTrue(AppDriver.waitUntil(() -> find(home.headBinding.verticalbanner, "到期") != null, AppDriver.WAIT_MILLIS));
        // which opens the expiring list
        tap(home.headBinding.verticalbanner, "到期");
        ListView due = AppDriver.launch(started(InsuranceStatisticsActivity.class)).findViewById(R.id.lv_order);
        assertTrue(AppDriver.waitUntil(() -> due.getAdapter() != null && due.getAdapter().getCount() > 0, AppDriver.WAIT_MILLIS));
        // one unread notice: the bell shows its unread picture
        assertTrue(AppDriver.waitUntil(() -> imageRes(home.getViewBinding().ivTishi) == R.mipmap.icon_xiaoxi1, AppDriver.WAIT_MILLIS));

        // a tag shows its own products
        tap(home.headBinding.ryGood, "驾乘");
        assertTrue(AppDriver.waitUntil(() -> products(home).equals("驾乘意外险"), AppDriver.WAIT_MILLIS));

        // the car card: the agreement with the server's clauses first, then the quote screen
        HomeSteps.later();
        home.headBinding.constraintNonRootView.llOne.performClick();
        AppDriver.idle();
        DialogQuoteAgreement agreement = AppDriver.shownDialog(DialogQuoteAgreement.class);
        assertNotNull(agreement);
        assertTrue(AppDriver.waitUntil(() -> agreement.binding.tvText.getText().toString().contains("《投保须知》、《保险条款》"),
                AppDriver.WAIT_MILLIS));
        HomeSteps.later();
        agreement.binding.btnOk.performClick();
        started(QuoteActivity.class);
        HomeSteps.later();
        home.headBinding.constraintNonRootView.llOne.performClick();
        assertNull("asked once", AppDriver.shownDialog(DialogQuoteAgreement.class));
        started(QuoteActivity.class);

        // the service grid (its mart cards and activities: MartTest, PromotionsTest)
        tap(home.headBinding.grService, "验车编码");
        assertEquals("companyCode", started(UserCenterSettingActivity.class).getStringExtra(Contacts.intentType));
        tap(home.headBinding.grService, "快速理赔");
        assertEquals("claim", started(UserCenterSettingActivity.class).getStringExtra(Contacts.intentType));
        tap(home.headBinding.grService, "邀请同伴");
        started(InvitationActivity.class);
    }

    @Test
    public void emptyAndFailedAnswers() {
        // a new agent with the service shop: no customers (the welcome slide), no message (the
        // plain bell); no ads: the ad block hides; a failed class list: the five default cards,
        // no products
        Account agent = new Account("137" + (System.nanoTime() % 100_000_000L), "Lotus#4821k", "周七", "110100");
        agent.profile.addProperty("isNeedAutoService", 1);
        backend.state.addAccount(agent);
        content.ads.removeIf(ad -> ad.get("_position").getAsInt() == HomeData.AD);
        content.failing.add("nonins/classify/list");
        MainActivity main = AppDriver.launch(AppDriver.logIn(agent.user, "Lotus#4821k"));
        CheXianFragment home = home(main);
        View screen = home.getView();
        assertTrue(AppDriver.waitUntil(() -> home.headBinding.llAd.getRoot().getVisibility() == View.GONE
                && imageRes(home.getViewBinding().ivTishi) == R.mipmap.icon_xiaoxi, AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.waitUntil(() -> find(home.headBinding.verticalbanner, "体验更快，更准，更贴心的车险服务") != null,
                AppDriver.WAIT_MILLIS));
        // the failed class list's answer: the default cards
        assertTrue(AppDriver.waitUntil(() -> find(screen, "健康险") != null, AppDriver.WAIT_MILLIS));
        assertNull(find(screen, "守护家人"));
        assertEquals("", products(home));

        // the service shop: no shop yet opens its start page without a shop
        tap(home.headBinding.grService, "增值服务");
        Intent shop = started(ServiceStartActivity.class);
        assertFalse(shop.hasExtra(Contacts.intentShopDetail));
    }

    @Test
    public void bannersShowTheirPagesAndOpenThem_theWebSdksAdAsksFirst() {
        // the ad block holds the web SDK's entry ad
        content.ads.removeIf(ad -> ad.get("_position").getAsInt() == HomeData.AD);
        JsonObject sdk = new JsonObject();
        sdk.addProperty("imgName", "home/img/ad-sdk.png");
        sdk.addProperty("title", "");
        sdk.addProperty("url", "https://www.banner-host.example/fs/html/rcbIntroduction.jpg");
        sdk.addProperty("_position", HomeData.AD);
        sdk.addProperty("_city", "");
        content.ads.add(sdk);
        CheXianFragment home = home(HomeSteps.openMain());
        Banner<?, ?> quick = home.headBinding.constraintQuoteBannerRootView.banner;
        Banner<?, ?> ad = home.headBinding.llAd.ad;
        assertTrue(AppDriver.waitUntil(() -> quick.getAdapter() != null && ad.getAdapter() != null, AppDriver.WAIT_MILLIS));

        tapPage(quick);
        PreviewBuilder page = started(PreviewFileActivity.class).getParcelableExtra(Contacts.intentPreviewBuilder);
        assertEquals(backend.url() + "home/page/quote-guide.html", page.getFileUrl());
        tapPage(ad);
        assertTrue(AppDriver.dialogText().contains("即将进入第三方提供的服务，进入前请阅读并同意其免责声明。"));
        AppDriver.shownDialog().findViewById(R.id.btn_ok).performClick();
        started(YHBAgreeActivity.class);
    }

    /** Taps the page the banner shows: it has one only while the banner has a height. */
    private static void tapPage(Banner<?, ?> banner) {
        AppDriver.idle();
        assertTrue(banner.getHeight() > 0);
        ViewPager2 pager = banner.getViewPager2();
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        assertNotNull(page);
        HomeSteps.later();
        page.performClick();
        AppDriver.idle();
    }

    /** The names of the products the home list holds, in order. */
    private static String products(CheXianFragment home) {
        StringBuilder names = new StringBuilder();
        if (home.cxAdapter.data != null) {
            for (NonInsBean bean : home.cxAdapter.data) {
                names.append(names.length() > 0 ? "," : "").append(bean.getName());
            }
        }
        return names.toString();
    }
}
