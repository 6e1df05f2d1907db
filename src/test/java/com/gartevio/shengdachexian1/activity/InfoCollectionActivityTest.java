/*
 * Tests the supplementary-file upload of an order under Robolectric against a shared backend whose
 * state the tests read directly. Each test logs the demo agent in, drives the screens by tapping
 * views, hands activity results and album picks back by hand, and then checks what the backend
 * stored. The helpers build the launch intents and category beans, replay the category picker and
 * the photo dialog, and write one-off picture files. chooseCategory has to run before fromAlbum,
 * because an upload without a category is refused. The OSS test switches uploads on through system
 * properties, and tearDown clears them after every test.
 */
package com.gartevio.shengdachexian1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.fragment.supplyinfo.MultipleImageUploadFragment;
import com.gartevio.shengdachexian1.fragment.supplyinfo.SingleImageUploadFragmentWithOss;
import com.gartevio.shengdachexian1.order.OrderFlows;
import com.gartevio.shengdachexian1.oss.StsUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import backend.Orders;
import backend.SharedBackend;
import backend.State;
import backend.UploadEndpoints;
import backend.Uploads;

/** The supplementary-file upload of an order (local and OSS), its categories and previews. */
@RunWith(RobolectricTestRunner.class)
public class InfoCollectionActivityTest {

    /**
     * Fetched again in every setUp from SharedBackend, so its state carries over between tests;
     * tests therefore create their own orders rather than count everything stored.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        // The process is started and the demo agent logged in before each test, so every screen
        // below runs with that session.
        AppDriver.startTestProcess();
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
    }

    @After
    public void tearDown() {
        // Both properties are cleared even after tests that never set them, so an OSS run cannot
        // leave the next test on the OSS path.
        System.clearProperty(ApiConfigManager.OSS_UPLOAD_PROPERTY);
        System.clearProperty(StsUtil.ENDPOINT_PROPERTY);
    }

    @Test
    public void localUploadIsKeptListedAgainAndPreviewed() throws Exception {
        // A fresh order per test keeps the image count below at exactly one, whatever earlier
        // tests uploaded to the shared backend.
        String order = newOrder("CPIC");
        InfoCollectionActivity screen = AppDriver.launch(uploadIntent(order, "CPIC"));
        MultipleImageUploadFragment page = (MultipleImageUploadFragment) fragmentOf(screen);
        // The page's adapter is filled after launch; waiting for it makes sure the module list
        // exists before the upload button is tapped.
        assertTrue(AppDriver.waitUntil(() -> page.adapter != null, AppDriver.WAIT_MILLIS));

        // Tapping upload with no category chosen is refused with a toast that names the first
        // module.
        screen.findViewById(R.id.btn_upload).performClick();
        assertEquals("请选择正确的【资料1】资料分类", AppDriver.latestToast());

        // The two numbers are list positions in ClassifyActivity, big list then small list, in the
        // order categories() builds from UploadEndpoints.MOLDS.
        chooseCategory(screen, 1, 0); // 车辆证明 / 行驶证
        File picture = picture("xsz-front.jpg");
        fromAlbum(screen, picture);
        // Without this pause the upload tap would come too soon after the taps that opened the
        // photo dialog, and the double-tap guard would drop it.
        pause();
        screen.findViewById(R.id.btn_upload).performClick();
        // The result arrives asynchronously, so the dialog text is polled rather than checked
        // right after the click.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("资料提交成功"), AppDriver.WAIT_MILLIS));

        List<JsonObject> images = Uploads.of(backend.state).images(order);
        assertEquals(1, images.size());
        // A local upload stores the chosen branch code and keeps the file's own name, unlike the
        // OSS path below, which stores a generated key.
        assertEquals("0201", Orders.str(images.get(0), "branchCode"));
        assertEquals("xsz-front.jpg", Orders.str(images.get(0), "name"));

        // The page opened again lists the kept image, which the preview shows from the server.
        InfoCollectionActivity again = AppDriver.launch(uploadIntent(order, "CPIC"));
        MultipleImageUploadFragment restored = (MultipleImageUploadFragment) fragmentOf(again);
        assertTrue(AppDriver.waitUntil(() -> restored.adapter != null, AppDriver.WAIT_MILLIS));
        // Reopened, the page rebuilds its one module from the server, with the branch name
        // resolved from the category list.
        assertEquals(1, restored.uploadModels.size());
        assertEquals("行驶证", restored.uploadModels.get(0).getBranchName());
        String url = restored.uploadModels.get(0).getSupplyBeans().get(0).getFilePathOrUrl();
        // Each picture's bytes include a nanoTime stamp, so a byte match proves the URL serves
        // this very upload.
        assertTrue(Arrays.equals(bytesOf(picture), download(url)));

        // The preview is started with the module's file list and index 0; the intent it fires is
        // captured and launched by hand.
        PreviewBitmapActivity.startActivity(again, restored.uploadModels.get(0).getSupplyBeans(), 0);
        PreviewBitmapActivity preview = AppDriver.launch(AppDriver.nextStarted(1000));
        assertEquals(List.of(url), preview.fileList);
        // One URL in the list gives exactly one page in the pager.
        assertEquals(1, ((ViewPager2) preview.findViewById(R.id.vp_preview)).getAdapter().getItemCount());
    }

    @Test
    public void ossUploadPutsTheObjectThroughTheSdkAndRegistersItsKey() throws Exception {
        // Both properties are set before launch, because the cast to
        // SingleImageUploadFragmentWithOss below depends on the OSS switch being on when the
        // screen opens.
        System.setProperty(ApiConfigManager.OSS_UPLOAD_PROPERTY, "true");
        // Points the STS endpoint at the backend, so the SDK's object put lands in
        // Uploads.objects.
        System.setProperty(StsUtil.ENDPOINT_PROPERTY, backend.url());
        String order = newOrder("PICC");
        InfoCollectionActivity screen = AppDriver.launch(uploadIntent(order, "PICC"));
        SingleImageUploadFragmentWithOss page = (SingleImageUploadFragmentWithOss) fragmentOf(screen);
        assertTrue(AppDriver.waitUntil(() -> page.picUploadAdapter != null, AppDriver.WAIT_MILLIS));

        chooseCategory(screen, 0, 1); // 身份证明 / 身份证反面
        File picture = picture("id-back.jpg");
        fromAlbum(screen, picture);
        // No upload tap here: on this path the album pick alone puts the object and registers it,
        // so the test waits for the backend to list one image.
        assertTrue(AppDriver.waitUntil(() -> Uploads.of(backend.state).images(order).size() == 1, AppDriver.WAIT_MILLIS));

        JsonObject image = Uploads.of(backend.state).images(order).get(0);
        String key = Orders.str(image, "name");
        // Only the prefix and suffix of the generated key are fixed; the middle varies between
        // runs and is not checked.
        assertTrue(key, key.startsWith("insuranceImages/") && key.endsWith("_android.jpg"));
        assertEquals("0102", Orders.str(image, "branchCode"));
        // The bytes put through the SDK are stored under the same key that was registered as the
        // image name.
        assertTrue(Arrays.equals(bytesOf(picture), Uploads.of(backend.state).objects.get(key)));
        // Registration finishes after the put, so the test polls until the file entry's status is
        // 0 and then expects its name to be the object key.
        assertTrue(AppDriver.waitUntil(() -> page.modules.get(0).getSupplyBeans().get(0).getStatus() == 0, AppDriver.WAIT_MILLIS));
        assertEquals(key, page.modules.get(0).getSupplyBeans().get(0).getName());
    }

    @Test
    public void classifyHidesUploadedBranchesButTheOneEdited() throws InterruptedException {
        List<AllClassifyBean> all = categories();
        // Both branches of major 01 are marked uploaded, but only one of 02.
        ArrayList<UploadCodeBean> uploaded = new ArrayList<>(List.of(code("01", "0101"), code("01", "0102"), code("02", "0201")));

        // 01 has both branches uploaded and goes; 02 keeps its other branches; 03 keeps all.
        ClassifyActivity pick = AppDriver.launch(classifyIntent("", "", uploaded, all));
        assertEquals(List.of("02", "03"), majors(pick.bigList));
        // 02 keeps only the branches not yet uploaded, and 03, with none uploaded, keeps both of
        // its branches.
        assertEquals(List.of("0202", "0203"), branches(pick.bigList.get(0)));
        assertEquals(2, branches(pick.bigList.get(1)).size());

        // The branch being edited (01/0102) stays choosable.
        ClassifyActivity edit = AppDriver.launch(classifyIntent("01", "0102", uploaded, all));
        assertEquals(List.of("01", "02", "03"), majors(edit.bigList));
        // Only the edited branch comes back; 0101 stays hidden because it is uploaded and not the
        // one being edited.
        assertEquals(List.of("0102"), branches(edit.bigList.get(0)));

        // Confirming needs a major and then a branch of it.
        pick.findViewById(R.id.btn_confirm).performClick();
        // The picker opened with nothing selected, so confirm stops at the first check.
        assertEquals("请选择大分类", AppDriver.latestToast());
        ((ListView) pick.findViewById(R.id.lv_big)).performItemClick(null, 0, 0);
        // Pausing lets the second confirm tap get past the double-tap guard, so it is not dropped.
        pause();
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择小分类", AppDriver.latestToast());
        // With no branch chosen, confirm leaves the picker open instead of returning a result.
        assertTrue(!pick.isFinishing());
    }

    /** A returned order's 影像上传 (PicUploadFileActivity) stores the picture and submits it for underwriting. */
    @Test
    public void returnedOrderPictureUploadSubmitsAndShowsTheSuccessDialog() throws IOException {
        JsonObject order = uploadForReturnedOrder("110101199001011237");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("立即支付"), AppDriver.WAIT_MILLIS));
        // The submitted order's status is read straight from the backend's order object.
        assertEquals("31", Orders.str(order, "status"));
    }

    /** Underwriting refuses the upload (the owner's ID fails its check digit): the detail gives the reason. */
    @Test
    public void refusedUploadLeavesItsReasonInTheOrderDetail() throws IOException {
        JsonObject order = uploadForReturnedOrder("110101199001011234");
        // Underwriting answers asynchronously, so the test polls the order's remark before opening
        // the detail.
        assertTrue(AppDriver.waitUntil(() -> Orders.str(order, "remark").startsWith("核保未通过"), AppDriver.WAIT_MILLIS));
        // A bare Activity hosts openDetail, which opens the detail for the given order.
        OrderDetailActivity detail = OrderFlows.openDetail(AppDriver.launch(new Intent(AppDriver.app(), Activity.class)), order);
        assertTrue(detail.viewBinding.tvStatus.getText().toString().endsWith("报价提示：核保未通过：车主身份证号码有误"));
    }

    // ------------------------------------------------------------------ the app's joins

    /** A returned order with the parties' ID number, its 影像上传 from the detail with a picture from the album, submitted. */
    private JsonObject uploadForReturnedOrder(String idNumber) throws IOException {
        // The backend fields are filled in on creation; every party gets the same ID number, so
        // the ID check sees that number whichever role it reads.
        JsonObject order = OrderFlows.newOrder("32", o -> {
            o.addProperty("biTbPolicyNo", "TB1B");
            o.addProperty("isSupportBackUpload", 1);
            o.getAsJsonArray("users").forEach(u -> u.getAsJsonObject().addProperty("identifyNumber", idNumber));
        });
        OrderDetailActivity detail = OrderFlows.openDetail(AppDriver.launch(new Intent(AppDriver.app(), Activity.class)), order);
        // For this returned order, the detail's second button is labelled for image upload.
        assertEquals("影像上传", detail.viewBinding.btnOrderDetailTwo.getText().toString());
        AppDriver.guardedClick(detail.viewBinding.btnOrderDetailTwo, 0);
        // The intent the detail fired is captured and checked before it is launched by hand.
        Intent opened = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(PicUploadFileActivity.class.getName(), opened.getComponent().getClassName());
        PicUploadFileActivity upload = AppDriver.launch(opened);
        RecyclerView modules = upload.findViewById(R.id.ry_upload);
        // The upload screen starts with a single module once its list is bound.
        assertTrue(AppDriver.waitUntil(() -> modules.getChildCount() == 1, AppDriver.WAIT_MILLIS));

        // 资料1: 车辆证明 / 行驶证, a picture from the album
        modules.getChildAt(0).findViewById(R.id.tv_select).performClick();
        Intent classify = AppDriver.nextStarted(1000);
        ClassifyActivity pick = AppDriver.launch(classify);
        ((ListView) pick.findViewById(R.id.lv_big)).performItemClick(null, 1, 1);
        AppDriver.idle();
        ((ListView) pick.findViewById(R.id.lv_small)).performItemClick(null, 0, 0);
        AppDriver.idle();
        pick.findViewById(R.id.btn_confirm).performClick();
        // The result goes back with the original intent, so the screen's pending request for the
        // picker is the one answered.
        shadowOf(upload).receiveResult(classify, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        AppDriver.idle();
        RecyclerView files = modules.getChildAt(0).findViewById(R.id.ry_item);
        // The last child of the module's file list is the add tile.
        files.getChildAt(files.getChildCount() - 1).findViewById(R.id.rl_addInfo).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "从相册选择"));
        // The pick is handed straight to the listener the page gave the album, so the album screen
        // itself never runs.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(compressed(picture("xsz.jpg")))));
        AppDriver.idle();

        // Callers poll fields of the returned order object after this submit.
        AppDriver.guardedClick(upload.findViewById(R.id.btn_upload), 0);
        return order;
    }

    /** A new order of the demo agent with that insurer. */
    private String newOrder(String company) {
        JsonObject o = new JsonObject();
        o.addProperty("companyCode", company);
        // nanoTime % 90000 plus 10000 keeps the plate number at five digits; for example a
        // remainder of 33456 gives 43456.
        o.addProperty("licenseNo", "京A" + (10000 + System.nanoTime() % 90000));
        o.addProperty("carKindCode", "02");
        o.addProperty("vin", "LSVAU2180N2183294");
        o.addProperty("isNew", 0);
        // Orders.add files the order under the demo agent, and its "order" field is the order
        // number used in every intent below.
        return Orders.str(Orders.of(backend.state).add(State.DEMO_USER, o), "order");
    }

    /** The intent the order screens build after auxiliary/app.file.upload.mold.company. */
    private Intent uploadIntent(String order, String company) {
        // The licence, car kind and VIN extras are read back from the stored order, so the screen
        // sees the same car the backend holds.
        JsonObject o = Orders.of(backend.state).get(order);
        Intent intent = new Intent(AppDriver.app(), InfoCollectionActivity.class);
        // Each call builds fresh beans from categories(), so changes one screen makes to its list
        // do not reach the next launch.
        intent.putParcelableArrayListExtra(Contacts.uploadList, categories());
        intent.putExtra(Contacts.order, order);
        intent.putExtra(Contacts.companyCode, company);
        intent.putExtra(Contacts.licenseIntent, Orders.str(o, "licenseNo"));
        intent.putExtra(Contacts.carKindCodeIntent, Orders.str(o, "carKindCode"));
        intent.putExtra(Contacts.intentIsNew, 0);
        intent.putExtra(Contacts.intentVin, Orders.str(o, "vin"));
        return intent;
    }

    /** The categories of the mold endpoint, turned into beans as OrderDetailActivity does. */
    private static ArrayList<AllClassifyBean> categories() {
        ArrayList<AllClassifyBean> list = new ArrayList<>();
        // Each MOLDS row holds a major code and name, then branch code and name pairs.
        for (String[] mold : UploadEndpoints.MOLDS) {
            AllClassifyBean major = new AllClassifyBean();
            major.setMajorCode(mold[0]);
            major.setMajorName(mold[1]);
            List<SmallClassifyBean> branches = new ArrayList<>();
            // The loop steps over pairs from index 2 and stops when no full pair is left, so a
            // trailing odd entry is ignored; a six-element row gives two branches.
            for (int i = 2; i + 1 < mold.length; i += 2) {
                SmallClassifyBean branch = new SmallClassifyBean();
                branch.setBranchCode(mold[i]);
                branch.setBranchName(mold[i + 1]);
                branches.add(branch);
            }
            major.setBranches(branches);
            list.add(major);
        }
        return list;
    }

    /** Taps the first module's category, picks in ClassifyActivity and hands its result back. */
    private static void chooseCategory(InfoCollectionActivity screen, int major, int branch) {
        // Only the first module is used; idle lets its rows bind before a child is looked up.
        RecyclerView modules = screen.findViewById(R.id.ry_upload);
        AppDriver.idle();
        modules.getChildAt(0).findViewById(R.id.tv_select).performClick();
        Intent started = AppDriver.nextStarted(1000);
        assertEquals(ClassifyActivity.class.getName(), started.getComponent().getClassName());
        ClassifyActivity pick = AppDriver.launch(started);
        ((ListView) pick.findViewById(R.id.lv_big)).performItemClick(null, major, major);
        AppDriver.idle();
        ((ListView) pick.findViewById(R.id.lv_small)).performItemClick(null, branch, branch);
        AppDriver.idle();
        pick.findViewById(R.id.btn_confirm).performClick();
        // The picker finishes only when both a major and a branch are chosen, so this checks that
        // the positions given were valid.
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        // The result must carry the chosen UploadModle; the screen reads its category from it.
        UploadModle chosen = result.getParcelableExtra(Contacts.intentUploadModel);
        assertNotNull(chosen);
        // Handing the result back with the started intent lets the screen match it to its pending
        // request.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
        AppDriver.idle();
    }

    /**
     * Taps 上传图片 of the first module, chooses 从相册选择 in the photo dialog it opens, and hands the
     * album's pick to the listener the page gave the album.
     */
    private static void fromAlbum(InfoCollectionActivity screen, File picture) {
        RecyclerView files = ((RecyclerView) screen.findViewById(R.id.ry_upload)).getChildAt(0).findViewById(R.id.ry_item);
        // The last child of the module's file list is the add tile that opens the photo dialog.
        files.getChildAt(files.getChildCount() - 1).findViewById(R.id.rl_addInfo).performClick();
        AppDriver.idle();
        DialogPhotoSelect dialog = AppDriver.shownDialog(DialogPhotoSelect.class);
        assertNotNull(dialog);
        String choices = AppDriver.dialogText();
        assertTrue(choices, choices.contains("拍照") && choices.contains("从相册选择") && choices.contains("取消"));
        // The video and client-image options must appear exactly when the dialog's type is 3, and
        // be absent otherwise.
        assertEquals(dialog.type == 3, choices.contains("上传视频") && choices.contains("客户影像资料"));
        assertTrue(AppDriver.clickText(dialog.getWindow().getDecorView(), "从相册选择"));
        // Choosing from the album closes the dialog before the album opens.
        assertFalse(dialog.isShowing());
        assertEquals(PictureSelectorSupporterActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        SelectorConfig album = SelectorProviders.getInstance().getSelectorConfig();
        // The album is set to pick images only.
        assertEquals(SelectMimeType.ofImage(), album.chooseMode);
        // The compressed copy is passed to the listener directly, in place of a pick on the album
        // screen.
        album.onResultCallListener.onResult(new ArrayList<>(List.of(compressed(picture))));
    }

    /**
     * Empty major and branch codes mean no branch is being edited; both lists are copied, because
     * the extras need ArrayLists.
     */
    private static Intent classifyIntent(String major, String branch, ArrayList<UploadCodeBean> uploaded, List<AllClassifyBean> all) {
        Intent intent = new Intent(AppDriver.app(), ClassifyActivity.class);
        intent.putExtra(Contacts.intentCurrentMajorCode, major);
        intent.putExtra(Contacts.intentCurrentBranchCode, branch);
        intent.putParcelableArrayListExtra(Contacts.intentSelectCodes, new ArrayList<>(uploaded));
        intent.putParcelableArrayListExtra(Contacts.intentAllData, new ArrayList<>(all));
        return intent;
    }

    /** Waits longer than the app's guard against double taps (ButtonUtils, on the wall clock). */
    private static void pause() throws InterruptedException {
        // A real sleep, so the guard's wall-clock window passes; idle then runs whatever was
        // posted meanwhile.
        Thread.sleep(1100);
        AppDriver.idle();
    }

    private static Fragment fragmentOf(InfoCollectionActivity screen) {
        // fl_container holds whichever upload page the screen picked, so callers cast the result
        // to the page they expect.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** A picture the album would give (its compressed copy). */
    private static File picture(String name) throws IOException {
        // A new directory per call lets tests reuse a file name without overwriting an earlier
        // picture.
        File dir = new File(AppDriver.app().getCacheDir(), "album" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The name and a nanoTime stamp make each file's bytes unique, which the byte
            // comparisons rely on.
            out.write(("picture " + name + " " + System.nanoTime()).getBytes());
        }
        return file;
    }

    private static LocalMedia compressed(File file) {
        // Every path is set to the same file, so whichever path the app reads, compressed or real,
        // it gets these bytes.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        return media;
    }

    private static UploadCodeBean code(String major, String branch) {
        UploadCodeBean bean = new UploadCodeBean();
        bean.setMajorCode(major);
        bean.setBranchCode(branch);
        return bean;
    }

    private static List<String> majors(List<AllClassifyBean> list) {
        List<String> codes = new ArrayList<>();
        list.forEach(m -> codes.add(m.getMajorCode()));
        return codes;
    }

    private static List<String> branches(AllClassifyBean major) {
        List<String> codes = new ArrayList<>();
        major.getBranches().forEach(b -> codes.add(b.getBranchCode()));
        return codes;
    }

    private static byte[] bytesOf(File file) throws IOException {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    private static byte[] download(String url) throws IOException {
        // Reads the whole response body; disconnect runs in finally, so the connection is released
        // even if the read throws.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getInputStream().readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
