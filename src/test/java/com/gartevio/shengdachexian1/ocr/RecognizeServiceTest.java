/*
 * Checks the recognition service that turns a camera result into the app's beans. The first test
 * goes from the quote screen's VIN icon through the camera intent, returns a rendered card with a
 * VIN on it as the activity result, and expects the picture to be uploaded, recognised and written
 * into the VIN field. It then returns a blank card that has to fail. The second test calls
 * RecognizeService directly: recognize() rejects a missing picture and an unsupported content type
 * and reports bankCard as type 10, while transform() completes the driving and bank-card beans and
 * gives the service's errorText for type 21. cameraResult, drawn and picture build the intents and
 * cache-directory files these calls take.
 */
package com.gartevio.shengdachexian1.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.ocr_ui.CameraActivity;
import com.example.ocr_ui.bean.PictureInfo;
import com.gartevio.shengdachexian1.AppDriver;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.QuoteActivity;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.RecBankCardBean;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.event.Recognition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.BackendStandIn;
import backend.SharedBackend;
import backend.State;
import backend.Uploads;

/** A picture from the camera screen recognised by the server and mapped into the app's beans. */
@RunWith(RobolectricTestRunner.class)
public class RecognizeServiceTest {

    /**
     * Backend whose upload list is counted before and after recognition.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
        // Logged in first, so the quote screen and the recognition requests run with the demo
        // user's session.
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
    }

    @Test
    public void vehicleLicensePictureFillsTheVin_aPictureWithoutTextFails() throws IOException {
        QuoteActivity quote = AppDriver.launch(new Intent(AppDriver.app(), QuoteActivity.class));
        quote.findViewById(R.id.iv_vin).performClick();
        // nextStarted(1000) waits up to 1000 ms for the intent the VIN icon starts.
        Intent camera = AppDriver.nextStarted(1000);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The content type extra tells the camera screen which kind of card it is shooting; the
        // same key comes back in the result.
        assertEquals("vehiclelicense", camera.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));

        // Upload count before recognition, so exactly one new upload can be checked afterwards.
        int kept = Uploads.of(backend.state).files.size();
        // receiveResult hands the quote screen the result as though the camera screen had finished
        // with RESULT_OK.
        shadowOf(quote).receiveResult(camera, Activity.RESULT_OK, cameraResult("vehiclelicense", drawn("VIN LFV3A23C9J3000001")));
        EditText vin = quote.findViewById(R.id.et_vin);
        assertTrue(AppDriver.waitUntil(() -> vin.getText().length() > 0, AppDriver.WAIT_MILLIS));
        assertEquals("LFV3A23C9J3000001", vin.getText().toString());
        // The count must grow by exactly one: the picture is uploaded before recognition fills the
        // field.
        assertEquals("the picture was uploaded first", kept + 1, Uploads.of(backend.state).files.size());

        // a picture with no text on it: the recognition fails, the VIN stays
        quote.findViewById(R.id.iv_vin).performClick();
        // drawn() with no lines gives a card with only its border, so nothing can be read from it.
        shadowOf(quote).receiveResult(AppDriver.nextStarted(1000), Activity.RESULT_OK, cameraResult("vehiclelicense", drawn()));
        // The failure is reported as the service's own errorText in a toast.
        assertTrue(AppDriver.waitUntil(() -> RecognizeService.getInstance().errorText.equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        assertEquals("LFV3A23C9J3000001", vin.getText().toString());
    }

    @Test
    public void pictureAndTypeAreCheckedAndBeansAreCompleted() throws IOException {
        Intent noPicture = new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, "vehiclelicense");
        // A one-element array lets the lambdas write the reported type; -1 stays if the callback
        // is never called.
        int[] type = {-1};
        // An intent without a picture bean stops at once with a toast; the type stays -1.
        RecognizeService.getInstance().recognize(noPicture, (info, t) -> type[0] = t);
        assertEquals("识别的图片为空", AppDriver.latestToast());
        // The content type "general" is refused before recognition, with its own toast.
        RecognizeService.getInstance().recognize(cameraResult("general", picture()), (info, t) -> type[0] = t);
        assertEquals("暂不支持识别当前类型图片", AppDriver.latestToast());
        RecognizeService.getInstance().recognize(cameraResult("bankCard", picture()), (info, t) -> type[0] = t);
        // Type 10 is read right after the call, so recognize() calls back for bankCard before it
        // returns.
        assertEquals(10, type[0]);

        // A plate of eight characters with a small use type is a small new-energy car (52).
        DrivingRecognitionResponse response = new DrivingRecognitionResponse();
        DrivingRecognitionBean driving = new DrivingRecognitionBean();
        driving.setLicenseNo("京AD12345");
        driving.setCarUsedType("小型轿车");
        // The date comes in compact form; transform adds dashes, so 20200315 becomes 2020-03-15.
        driving.setEnrollDate("20200315");
        response.setDrivingBean(driving);
        RecBankCardBean card = new RecBankCardBean();
        // Card type code 2 is turned into the text "信用卡" by transform.
        card.setBankCardType("2");
        response.setBankCardBean(card);
        Recognition[] result = new Recognition[1];
        String[] error = new String[1];
        // Keeps only the last result and the last error, so each assertion reads what the call
        // just before it produced.
        RecognizeService.ServiceListener listener = new RecognizeService.ServiceListener() {
            @Override
            public void onResult(Recognition r) {
                result[0] = r;
            }

            @Override
            public void onError(String msg) {
                error[0] = msg;
            }
        };
        // Type 3 selects the driving bean, which transform completes with the car kind code and
        // the dashed enroll date.
        RecognizeService.getInstance().transform(response, 3, listener);
        assertEquals("52", ((DrivingRecognitionBean) result[0]).getCarKindCode());
        assertEquals("2020-03-15", ((DrivingRecognitionBean) result[0]).getEnrollDate());
        RecognizeService.getInstance().transform(response, 10, listener);
        assertEquals("信用卡", ((RecBankCardBean) result[0]).getBankCardType());
        // Types 3 and 10 both complete without calling onError.
        assertNull(error[0]);
        // Type 21 is one transform does not map, so it reports errorText through onError.
        RecognizeService.getInstance().transform(response, 21, listener);
        assertEquals(RecognizeService.getInstance().errorText, error[0]);
    }

    /** The result CameraActivity gives back: the content type and the (compressed) picture. */
    private static Intent cameraResult(String contentType, File picture) {
        // The original and compressed paths both point at the one file, so the service gets the
        // same picture whichever path it reads.
        PictureInfo info = new PictureInfo();
        info.setOriginalPath(picture.getAbsolutePath());
        info.setCompressPath(picture.getAbsolutePath());
        return new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType)
                .putExtra(CameraActivity.KEY_CONTENT_BEAN, info);
    }

    /** A picture as the camera takes it: a card with those lines in large black letters. */
    private static File drawn(String... lines) throws IOException {
        BufferedImage image = new BufferedImage(900, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 300);
        g.setColor(Color.BLACK);
        g.drawRect(20, 20, 860, 260);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 50, 120 + 80 * i);
        }
        g.dispose();
        // nanoTime in the name gives each call its own PNG in the app's cache directory.
        File file = new File(AppDriver.app().getCacheDir(), "licence" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * A file with a .jpg name that holds a short text rather than image data; nanoTime makes both
     * its name and its content differ on each call.
     */
    private static File picture() throws IOException {
        File file = new File(AppDriver.app().getCacheDir(), "ocr" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("licence " + System.nanoTime()).getBytes());
        }
        return file;
    }
}
