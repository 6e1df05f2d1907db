/*
 * Tests how PreviewFileActivity shows a file by its type. Files are put on the backend under docs/
 * and reached at upload/file/docs/. open() launches the preview from a fresh bare Activity, with a
 * cache directory unique to each test. A PDF is downloaded once into that directory and shown in
 * the WebView through the asset page. Word files go to another app through ACTION_VIEW, web pages
 * load in WebViewFragment, and videos play in ExoVideoPlayerActivity, while the agreement screen
 * is checked for its title and its OK result.
 */
package com.gartevio.shengdachexian1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.exoplayer.ExoVideoPlayerActivity;
import com.gartevio.shengdachexian1.fragment.file.OfficeReaderFragment;
import com.gartevio.shengdachexian1.fragment.file.WebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendStandIn;
import backend.SharedBackend;
import backend.Uploads;

/** File previews (PDF through the asset page, other documents in an app, web pages, video). */
@RunWith(RobolectricTestRunner.class)
public class PreviewFileActivityTest {

    private BackendStandIn backend;
    /**
     * Unique to each test, so the first PDF open always downloads, while a second open in the same
     * test finds the kept copy.
     */
    private String dir;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
        dir = new File(AppDriver.app().getCacheDir(), "preview" + System.nanoTime()).getAbsolutePath();
    }

    @Test
    public void pdfIsDownloadedOnceAndShownThroughTheAssetPage() throws IOException {
        // The bytes start with a PDF header and are compared exactly with the downloaded file.
        byte[] pdf = "%PDF-1.4 policy".getBytes(StandardCharsets.US_ASCII);
        String url = serve("policy.pdf", pdf);
        PreviewFileActivity screen = open(url);
        OfficeReaderFragment reader = (OfficeReaderFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_contain);
        // The reader's file is set only once the download completes, so it is polled.
        assertTrue(AppDriver.waitUntil(() -> reader.file != null, AppDriver.WAIT_MILLIS));
        assertTrue(Arrays.equals(pdf, Files.readAllBytes(reader.file.toPath())));
        WebView web = screen.findViewById(R.id.webView);
        // The WebView loads the PDF.js address followed by the file's absolute local path in the
        // cache directory.
        assertEquals(Contacts.PDF_JS_URL + new File(dir, "policy.pdf").getAbsolutePath(), shadowOf(web).getLastLoadedUrl());
        // Checks that the bundled index.html reads location.search.
        try (InputStream page = AppDriver.app().getAssets().open("index.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("location.search"));
        }

        // Opened again, the kept copy is shown without a download.
        Uploads.of(backend.state).files.remove("docs/policy.pdf");
        PreviewFileActivity again = open(url);
        OfficeReaderFragment second = (OfficeReaderFragment) again.getSupportFragmentManager().findFragmentById(R.id.fl_contain);
        // No waiting here: the kept copy is set at once.
        assertNotNull(second.file);
        assertEquals(reader.file, second.file);
    }

    @Test
    public void otherDocumentsOpenInAnAppPagesInTheWebViewVideosInThePlayer() throws IOException {
        String word = serve("clause.docx", "word".getBytes(StandardCharsets.US_ASCII));
        PreviewFileActivity doc = open(word);
        Intent view = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        // The failure message notes that no viewing intent was started for the Word file.
        assertNotNull("FileOpen asks for an app", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent carries the Word MIME type derived from the .docx extension.
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        // Word files still go through OfficeReaderFragment, which hands them to another app
        // instead of showing them itself.
        assertTrue(doc.getSupportFragmentManager().findFragmentById(R.id.fl_contain) instanceof OfficeReaderFragment);

        // An HTML address outside the upload path is opened as a web page.
        String page = backend.url() + "h5/recharge.html";
        PreviewFileActivity web = open(page);
        WebViewFragment fragment = (WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.fl_contain);
        // The URL is checked on the WebView that AgentWeb wraps.
        assertEquals(page, shadowOf(fragment.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());

        // The quote screen's agreement: a web page without title, confirmed with OK.
        Intent agreement = new Intent(AppDriver.app(), AgreementActivity.class);
        // The title is set though setShowTitle is false, and the screen is checked to show it in
        // tv_title.
        agreement.putExtra(Contacts.intentPreviewBuilder, PreviewBuilder.with().setShowTitle(false)
                .setTitle("投保须知").setFileUrl(page).build());
        AgreementActivity terms = AppDriver.launch(agreement);
        assertEquals("投保须知", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        terms.findViewById(R.id.btn_ok).performClick();
        // OK finishes the agreement with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());

        // Sixteen zero bytes are enough, because only the path handed to the player is checked.
        String video = serve("check.mp4", new byte[16]);
        ExoVideoPlayerActivity.playVideo(caller(), video);
        ExoVideoPlayerActivity player = AppDriver.launch(AppDriver.nextStarted(1000));
        // The player gets the server URL itself, not a downloaded copy.
        assertEquals(video, shadowOf((android.widget.VideoView) player.findViewById(R.id.player)).getVideoPath());
    }

    /** The screen the preview is opened from. */
    private static Activity caller() {
        // A new host activity each call, so each preview starts from its own caller.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A file the server keeps; its address. */
    private String serve(String name, byte[] bytes) {
        Uploads.of(backend.state).files.put("docs/" + name, bytes);
        // The address is the file path on the backend's upload/file route, matching the key stored
        // above.
        return backend.url() + "upload/file/docs/" + name;
    }

    /** Opens the preview as the download screens do. */
    private PreviewFileActivity open(String url) {
        // setDir sends downloads into this test's directory.
        PreviewFileActivity.startActivity(caller(), PreviewBuilder.with().setTitle("预览")
                .setFileUrl(url).setDir(dir).setShowShare(true).build());
        return AppDriver.launch(AppDriver.nextStarted(1000));
    }
}
