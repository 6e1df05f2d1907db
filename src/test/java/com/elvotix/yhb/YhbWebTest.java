/*
 * Drives the web SDK end to end under Robolectric, with the test playing the page's side of the JS
 * bridge. Each test opens YhbWebActivity, either through the home banner and the agreement screen
 * or straight from YHBAgreeActivity.startYhbSdk. send builds the message the page's bridge script
 * would post and invokes the bridge object's send method by reflection. answer reads the last
 * script the view evaluated and pulls out the _handleMessageFromNative payload whose responseId
 * matches. Both tests use the one backend that SharedBackend keeps per JVM, and the yhb.base.url
 * property points the SDK page at its zfb/ path. Robolectric shadows supply the sensors, location,
 * clipboard, vibrator, media player and activity results the handlers read.
 */
package com.elvotix.yhb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import com.elvotix.yhb.core.YhbWebActivity;
import com.elvotix.yhb.jsbridge.BridgeWebView;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.YHBAgreeActivity;
import com.gartevio.shengdachexian1.banner.AdBannerListener;
import com.gartevio.shengdachexian1.base.bean.LbAds;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;
import backend.SharedBackend;
import backend.State;
import backend.Uploads;
import backend.YhbEndpoints;

/** The web SDK opened from the home banner, and its JS bridge, handler group by group. */
@RunWith(RobolectricTestRunner.class)
public class YhbWebTest {

    /**
     * The JVM-wide backend from SharedBackend, so every test here talks to the same server state.
     */
    private BackendStandIn backend;
    /**
     * Source of the callback ids cb_1, cb_2 and so on. JUnit makes a new instance for each test,
     * so the count restarts with each test and ids never repeat within one.
     */
    private int callbacks;

    @Before
    public void setUp() {
        // SharedBackend.get runs before the app process starts, so its system properties are set
        // before any network client is built.
        backend = SharedBackend.get();
        // Points the SDK page at the backend's zfb/ path. The first test clears this once to check
        // the default address, then puts it back.
        System.setProperty("yhb.base.url", backend.url() + "zfb/");
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        // Cleared so the override does not outlive this class's tests.
        System.clearProperty("yhb.base.url");
    }

    @Test
    public void bannerAgreeOpensTheSdkPage_deviceHandlersAnswerThePage() throws Exception {
        // Logs in the demo account and launches the screen the login leads to.
        Activity main = AppDriver.launch(AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD));
        // the home banner of the SDK asks first; "立即进入" opens the agreement
        LbAds ad = new LbAds();
        ad.setUrl("https://www.banner-host.example/fs/html/rcbIntroduction.jpg");
        // Records a tap on another id first, so the double-tap guard does not swallow the banner
        // click that follows.
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE);
        new AdBannerListener(main).OnBannerClick(ad, 0);
        AppDriver.idle();
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "立即进入"));
        // next fails the test unless the activity started is the agreement screen.
        YHBAgreeActivity agree = AppDriver.launch(next(YHBAgreeActivity.class));
        // on a phone nothing sets the property: the SDK's own server, not the phone itself
        System.clearProperty("yhb.base.url");
        // With the property unset, getYhbBaseUrl falls back to its built-in server address. The
        // property is restored on the next line so the SDK page still loads from the backend.
        assertEquals("https://yhb-node.elvotix.com/zfb/", agree.getYhbBaseUrl());
        System.setProperty("yhb.base.url", backend.url() + "zfb/");

        // sensors and a location fix the device has
        Context app = AppDriver.app();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Registered so that getDefaultSensor finds both sensors later, when the test sends their
        // events.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // Location permission is what makes getSystemInfo report location_enabled as true below.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The simulated reading at 31.23, 121.47 is what getLocation must answer, to within 1e-6.
        shadowOf(locations).simulateLocation(fix);
        // Gives the brightness setting a value, so reading it finds one. 128 lies mid-way in
        // Android's 0 to 255 range.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);

        // agree: the backend's SDK token opens the SDK page that yhb.base.url points at
        agree.findViewById(com.example.insurance.R.id.btn_agree).performClick();
        YhbWebActivity web = AppDriver.launch(next(YhbWebActivity.class));
        // The agreement screen finishes once the SDK page has been started.
        assertTrue(agree.isFinishing());
        BridgeWebView page = web.getXwftWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        // The start and the end are checked separately. The signData value is not predicted, only
        // that it follows the base URL.
        assertTrue(url, url.startsWith(backend.url() + "zfb/?signData="));
        // The hash route must end with the SDK token the backend issued to the demo user.
        assertTrue(url, url.endsWith("#/?token=" + YhbEndpoints.tokens(backend.state).get(State.DEMO_USER)));
        // Fetching the URL from the backend shows that it serves a page whose script uses the
        // getSystemInfo handler.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("getSystemInfo"));
        }
        // the page has loaded: the bridge goes in
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("WebViewJavascriptBridgeReady"));

        // call returns the responseData string. For getLocation that string is a JSON object with
        // latitude and longitude.
        JsonObject location = json(call(page, "getLocation", "{\"type\":\"wgs84\"}"));
        assertEquals(31.23, location.get("latitude").getAsDouble(), 1e-6);
        assertEquals(121.47, location.get("longitude").getAsDouble(), 1e-6);
        // null data sends the message with no data field at all.
        JsonObject system = json(call(page, "getSystemInfo", null));
        assertEquals(android.os.Build.MODEL, system.get("model").getAsString());
        assertTrue("location is granted", system.get("location_enabled").getAsBoolean());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{0.5f, 0f, 9.8f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE), new float[]{0f, 1.25f, 0f}).build());
        // The handlers answer with the last event values: z of the accelerometer and y of the
        // gyroscope. The delta is 1e-3 because a float widened to a double is not exactly 9.8
        // (9.8f widens to about 9.800000190734863).
        assertEquals(9.8, json(call(page, "acceleration", null)).get("z").getAsDouble(), 1e-3);
        assertEquals(1.25, json(call(page, "gyroscope", null)).get("y").getAsDouble(), 1e-3);

        // A Light shock answers an empty object at once and vibrates for 50 ms.
        assertEquals("{}", call(page, "shock", "{\"type\":\"Light\"}"));
        assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // set sends no immediate answer, so call returns null, yet the text still reaches the
        // system clipboard.
        assertNull(call(page, "clipboard", "{\"type\":\"set\",\"text\":\"保单号 P123\"}"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("保单号 P123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // get answers the clipboard text as a JSON string, with its quotes.
        assertEquals("\"保单号 P123\"", call(page, "clipboard", "{\"type\":\"get\"}"));

        call(page, "closeWebview", null);
        // closeWebview finishes the SDK activity.
        assertTrue(web.isFinishing());
    }

    @Test
    public void cameraAlbumFaceVerifyAudioAndVideoAnswerThePage() throws Exception {
        // Granted up front so that no handler stops at a permission request.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the agreement screen starts the SDK with a token
        YHBAgreeActivity agree = AppDriver.launch(new Intent(AppDriver.app(), YHBAgreeActivity.class));
        // Starts the SDK with a fixed token, without going through the agree button and its token
        // request.
        agree.startYhbSdk("t1");
        YhbWebActivity web = AppDriver.launch(next(YhbWebActivity.class));
        BridgeWebView page = web.getXwftWebView();
        // The second web view in the activity, which hosts the camera and face-verify pages.
        BridgeWebView cameraPage = web.findViewById(R.id.xwft_camera_web_view);

        // camera: the camera page opens over the SDK page; the picture taken is uploaded where the
        // page says, and the address it is kept at answers the call
        String cameraUrl = backend.url() + "zfb/camera";
        // Uses send rather than call, because the answer comes only after the picture is uploaded,
        // so the id is kept for polling.
        String id = send(page, "camera", "{\"type\":\"back\",\"quality\":\"mid\",\"path\":\"" + cameraUrl
                + "\",\"picUploadPath\":\"" + backend.url() + "zfb/upload\"}");
        assertEquals(cameraUrl, shadowOf(cameraPage).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getBinding().xwftCameraLayout.getVisibility());
        // The first child of the camera content frame is the JCameraView that the camera handler
        // added.
        com.elvotix.yhb.cameralib.JCameraView camera =
                (com.elvotix.yhb.cameralib.JCameraView) web.getBinding().xwftCameraViewContent.getChildAt(0);
        // Hands the capture listener a 40×30 bitmap directly, as a shot would.
        camera.jCameraListener.captureSuccess(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // Polls until the latest script the page got is the answer to this id.
        assertTrue(AppDriver.waitUntil(() -> answer(page, id) != null, AppDriver.WAIT_MILLIS));
        String src = json(answer(page, id)).get("src").getAsString();
        assertTrue(src, src.startsWith(backend.url()));
        try (InputStream in = new URL(src).openStream()) {
            byte[] kept = in.readAllBytes();
            // JPEG data starts with the bytes FF D8. Masking each byte with 0xFF undoes Java's
            // sign extension, and joining them big-endian turns kept[0]=0xFF and kept[1]=0xD8 into
            // 0xFFD8.
            assertEquals("a JPEG", 0xFFD8, ((kept[0] & 0xFF) << 8) | (kept[1] & 0xFF));
            // The same bytes must be among the backend's stored uploads.
            assertTrue(Uploads.of(backend.state).files.values().stream().anyMatch(f -> java.util.Arrays.equals(f, kept)));
        }

        // face verify: its page makes the camera page see-through, hands a result to the SDK page, closes
        assertNull(call(page, "faceVerify", "{\"path\":\"" + cameraUrl + "\",\"sdkKey\":\"camera\"}"));
        assertEquals("{}", call(cameraPage, "transparentBg", null));
        assertEquals(Color.TRANSPARENT, shadowOf(cameraPage).getBackgroundColor());
        // data is JSON text nested inside the JSON, hence the doubled escapes. The handler passes
        // the result on to the SDK page's onFaceVerifyResult.
        call(cameraPage, "faceVerify", "{\"faceType\":\"action\",\"data\":\"{\\\"pass\\\":true}\"}");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("onFaceVerifyResult"));
        assertEquals("{}", call(cameraPage, "faceVerify", "{\"action\":\"close\"}"));

        // album: the picked picture answers as a data URI
        File picture = new File(web.getCacheDir(), "picked.png");
        // A 20×20 PNG in the cache directory serves as the picked file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String albumId = send(page, "album", "{\"count\":1,\"quality\":\"low\"}");
        // The album handler starts a GET_CONTENT pick for a result. receiveResult returns the
        // file's URI as if the user had picked it.
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppDriver.waitUntil(() -> answer(page, albumId) != null, AppDriver.WAIT_MILLIS));
        // The answer is an array of picked items, each with a data URI as its src.
        assertTrue(JsonParser.parseString(answer(page, albumId)).getAsJsonArray().get(0).getAsJsonObject()
                .get("src").getAsString().startsWith("data:image/"));

        // audio: plays with its text in the floating button; a source the player cannot read answers an error
        String audio = backend.url() + "zfb/guide.mp3";
        // Registers media info for guide.mp3 only: a 1000 ms duration and no preparation delay.
        // a.mp3 gets none, so the player cannot read it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(web, Uri.parse(audio)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A one-element array lets the lambda keep the last MediaPlayer created.
        android.media.MediaPlayer[] player = new android.media.MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        assertNull(call(page, "playAudio", "{\"action\":\"play\",\"url\":\"" + audio + "\",\"text\":\"投保须知\"}"));
        assertEquals(View.VISIBLE, web.getBinding().mediaButton.getVisibility());
        assertTrue(AppDriver.texts(web.getBinding().mediaButton).contains("投保须知"));
        // The floating button is shown with the text sent, and the player is playing.
        assertTrue(player[0].isPlaying());
        // closed, the same audio plays again when the page asks for it
        assertNull(call(page, "playAudio", "{\"action\":\"close\"}"));
        assertNull(call(page, "playAudio", "{\"action\":\"play\",\"url\":\"" + audio + "\",\"text\":\"投保须知\"}"));
        // player[0] is the last player created, so this holds whether the second play made a new
        // player or reused the old one.
        assertTrue(player[0].isPlaying());
        // The unregistered source answers with the error message object.
        assertEquals("{\"msg\":\"播放音频失败\"}", call(page, "playAudio", "{\"action\":\"play\",\"url\":\"" + backend.url() + "zfb/a.mp3\"}"));
        // video: plays over the page; a failing video answers an error
        String videoUrl = backend.url() + "zfb/v.mp4";
        // The video handler answers only on failure, so send keeps its id.
        String videoId = send(page, "playVideo", "{\"url\":\"" + videoUrl + "\"}");
        assertEquals(View.VISIBLE, web.getBinding().flVideo.getVisibility());
        assertEquals(videoUrl, shadowOf(web.getBinding().xwftVideoView).getVideoURIString());
        // Fires the VideoView's error listener with what 1 and extra 0; the MediaPlayer argument
        // is null.
        shadowOf(web.getBinding().xwftVideoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals("{\"msg\":\"播放视频失败\"}", answer(page, videoId));
    }

    private static Intent next(Class<?> type) {
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        // If nothing started, the assertion message carries the latest toast, to show what the app
        // said instead.
        assertNotNull("nothing opened (toast: " + AppDriver.latestToast() + ")", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Sends a call as the page's bridge script does; returns its callback id. */
    private String send(BridgeWebView view, String handler, String data) throws Exception {
        String id = "cb_" + (++callbacks);
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        if (data != null) {
            // data is parsed rather than added as a string, so objects go out as JSON objects, the
            // way the page posts them.
            message.add("data", JsonParser.parseString(data));
        }
        message.addProperty("callbackId", id);
        // The bridge is the JavaScript interface registered under BRIDGE_NAME. Its type is not
        // known here at compile time, so send is found by reflection.
        Object bridge = shadowOf(view).getJavascriptInterface(BridgeWebView.BRIDGE_NAME);
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, message.toString());
        // Idling runs the handler's posted work, so a synchronous answer has already been
        // evaluated when send returns.
        AppDriver.idle();
        return id;
    }

    /** Sends a call and returns the answer the page got at once, or null. */
    private String call(BridgeWebView view, String handler, String data) throws Exception {
        return answer(view, send(view, handler, data));
    }

    /** The answer to the call id, when it is the latest script the page got; else null. */
    private static String answer(BridgeWebView view, String id) {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        String head = "_handleMessageFromNative(";
        if (js == null || !js.contains(head)) {
            return null;
        }
        // The answer is wrapped as _handleMessageFromNative(<json>). The JSON is the text between
        // the head and the last ");".
        JsonObject message = json(js.substring(js.indexOf(head) + head.length(), js.lastIndexOf(");")));
        // A message with no responseId, such as an event pushed to the page, or one with another
        // id, gives null.
        return message.has("responseId") && id.equals(message.get("responseId").getAsString())
                ? message.get("responseData").getAsString() : null;
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
