/*
 * Turns an OCR result into the bean that callers consume, in two steps. recognize reads the
 * picture and its content type from an Intent, maps the type to a numeric OCR code through
 * CheckPartyUtil, and hands both to a RecognizeCheckListener. The caller then obtains a
 * DrivingRecognitionResponse and passes it, with that same code, to transform. transform picks the
 * field of the response that matches the code, normalises or repacks it, and reports it through a
 * ServiceListener, or reports errorText when that field is null. One shared instance is reached
 * through getInstance.
 */
package com.gartevio.shengdachexian1.ocr;

import android.content.Intent;
import android.text.TextUtils;

import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.ocr_ui.bean.PictureInfo;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.RecBankCardBean;
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;

public class RecognizeService {
    /**
     * Volatile so that the double-checked locking in getInstance does not hand another thread a
     * reference to a half-built object.
     */
    public static volatile RecognizeService instance;
    /**
     * Read from the app resources once, when the shared instance is built; every failed branch of
     * transform reports this same text.
     */
    public String errorText = UIUtils.getResources().getString(R.string.ocr_error);

    /**
     * Receives the picture and its OCR code once recognize has checked both; transform later
     * switches on that code.
     */
    public interface RecognizeCheckListener {
        void onResult(PictureInfo pictureInfo, int recType);
    }

    public interface ServiceListener {
        void onResult(Recognition result);

        void onError(String msg);
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static RecognizeService getInstance() {
        if (instance == null) {
            synchronized (RecognizeService.class) {
                if (instance == null) {
                    instance = new RecognizeService();
                }
            }
        }
        return instance;
    }

    /**
     * Maps the recognizer's card type code to a display name: "1" gives 借记卡 (debit), "2" gives 信用卡
     * (credit), and any other code gives an empty string.
     */
    public final String getBankCardTypeName(String bankCardTypeCode) {
        String typeName = "";
        if (bankCardTypeCode.equals("1")) {
            typeName = "借记卡";
        } else if (bankCardTypeCode.equals("2")) {
            typeName = "信用卡";
        }
        return typeName;
    }

    /*01=大型汽车 02=小型汽车 51=大型新能源汽车 52=小型新能源汽车*/
    public final void fillCarKindCode(DrivingRecognitionBean drivingBean) {
        // Leaves an existing code alone. A code is inferred only when the bean came back without
        // one and both the use type and the plate number are present.
        if (TextUtils.isEmpty(drivingBean.getCarKindCode())) {
            String carUsedType = drivingBean.getCarUsedType();
            String carLisense = drivingBean.getLicenseNo();
            if (!TextUtils.isEmpty(carUsedType) && !TextUtils.isEmpty(carLisense)) {
                StringBuilder stringBuilder = new StringBuilder();
                // Any use type mentioning 小型 or 轿车 counts as small; everything else, including
                // unknown text, counts as large.
                if (carUsedType.contains("小型") || carUsedType.contains("轿车")) {
                    stringBuilder.append("小型");
                } else {
                    stringBuilder.append("大型");
                }

                // Plates of 8 or more characters are treated as new-energy plates. Example: use
                // type 小型轿车 with a 7-character plate builds 小型汽车号牌 and sets code 02; the same type
                // with an 8-character plate builds 小型新能源汽车号牌 and sets 52.
                if (carLisense.length() >= 8) {
                    stringBuilder.append("新能源汽车号牌");
                } else {
                    stringBuilder.append("汽车号牌");
                }
                // The two choices above yield exactly four strings, so one of these branches
                // always sets the code.
                if (stringBuilder.toString().equals("大型新能源汽车号牌")) {
                    drivingBean.setCarKindCode("51");
                } else if (stringBuilder.toString().equals("小型新能源汽车号牌")) {
                    drivingBean.setCarKindCode("52");
                } else if (stringBuilder.toString().equals("大型汽车号牌")) {
                    drivingBean.setCarKindCode("01");
                } else if (stringBuilder.toString().equals("小型汽车号牌")) {
                    drivingBean.setCarKindCode("02");
                }
            }
        }
    }

    /**
     * Returns without calling the listener when the Intent carries no picture or its content type
     * maps to OCR code 0, showing a toast in both cases. A null listener is tolerated.
     */
    public void recognize(Intent data, RecognizeCheckListener listener) {
        String contentType = StringUtils.trimNull(data.getStringExtra("contentType"));
        PictureInfo pictureInfo = data.getParcelableExtra("contentTypeBean");
        if (pictureInfo == null) {
            T.showToast("识别的图片为空");
            return;
        }
        int ocrCode = CheckPartyUtil.getOcrCode(contentType);
        if (ocrCode == 0) {
            T.showToast("暂不支持识别当前类型图片");
            return;
        }
        if (listener != null) {
            listener.onResult(pictureInfo, ocrCode);
        }
    }

    /**
     * Each case reads only the response field for its ocrCode and calls exactly one of onResult or
     * onError. A code not listed here matches no case, and neither callback fires. The listener
     * must be non-null.
     */
    public void transform(DrivingRecognitionResponse response, int ocrCode, ServiceListener listener) {
        switch (ocrCode) {
            case 1:
                if (response.getLicenseBean() != null) {
                    listener.onResult(response.getLicenseBean());
                } else {
                    listener.onError(errorText);
                }

                break;
            case 3: //行驶证
                if (response.getDrivingBean() != null) {
                    DrivingRecognitionBean bean = response.getDrivingBean();
                    String enrollDate = bean.getEnrollDate();
                    // The enroll date is reformatted and written back into the response's own bean
                    // before the car kind code is filled, so the listener receives that object,
                    // modified in place.
                    enrollDate = DateUtils.strTostrymd(enrollDate);
                    bean.setEnrollDate(enrollDate);
                    fillCarKindCode(bean);
                    listener.onResult(bean);
                } else {
                    listener.onError(errorText);
                }
                break;
            case 4: {//港澳通行证转身份证接口
                if (response.getHongkongPassBean() != null) {
                    // The pass has no address, so the repacked ID-card bean gets an empty address,
                    // and the pass card number goes into the ID number field.
                    RecIDCardBean recIDCardBean = new RecIDCardBean();
                    recIDCardBean.setName(response.getHongkongPassBean().getName());
                    recIDCardBean.setIdNumber(response.getHongkongPassBean().getCardNumber());
                    recIDCardBean.setAddress("");
                    listener.onResult(recIDCardBean);
                } else {
                    listener.onError(errorText);
                }
            }
            break;

            case 5: {
                if (response.getPassPortBean() != null) {
                    // Passports are repacked the same way as the pass in case 4, with an empty
                    // address.
                    RecIDCardBean recIDCardBean = new RecIDCardBean();
                    recIDCardBean.setName(response.getPassPortBean().getName());
                    recIDCardBean.setIdNumber(response.getPassPortBean().getCardNumber());
                    recIDCardBean.setAddress("");
                    listener.onResult(recIDCardBean);
                } else {
                    listener.onError(errorText);
                }
            }
            break;

            case 21: {//身份证正面识别(名称,住址,证号)
                if (response.getIdCardFrontBean() != null) {
                    RecIDCardBean recIDCardBean = new RecIDCardBean();
                    recIDCardBean.setName(response.getIdCardFrontBean().getName());
                    recIDCardBean.setIdNumber(response.getIdCardFrontBean().getIdCardNumber());
                    recIDCardBean.setAddress(response.getIdCardFrontBean().getAddress());
                    listener.onResult(recIDCardBean);
                } else {
                    listener.onError(errorText);
                }
            }
            break;

            case 22://身份证反面识别(签发机关,有效期限)
                if (response.getIdCardBackBean() != null) {
                    // The back side fills only the issuing authority and the two validity dates,
                    // leaving name, number and address unset on the new bean.
                    RecIDCardBean recIDCardBean = new RecIDCardBean();
                    recIDCardBean.setIssueAuthority(response.getIdCardBackBean().getIssueAdress());
                    recIDCardBean.setSignDate(response.getIdCardBackBean().getEffectiveDate());
                    recIDCardBean.setExpiryDate(response.getIdCardBackBean().getExDate());
                    listener.onResult(recIDCardBean);
                } else {
                    listener.onError(errorText);
                }
                break;

            case 7:
                if (response.getBusinessExecution() != null) {
                    // A business licence is repacked into an ID-card bean: the company name
                    // becomes the name and the unified credit number becomes the ID number.
                    RecIDCardBean bean = new RecIDCardBean();
                    bean.setName(response.getBusinessExecution().getCompanyName());
                    bean.setIdNumber(response.getBusinessExecution().getUnifiedCreditNumber());
                    bean.setAddress(response.getBusinessExecution().getAddress());
                    listener.onResult(bean);
                } else {
                    listener.onError(errorText);
                }
                break;

            // Vehicle invoice (8) and certificate (6) results reach the listener as returned, with
            // no conversion.
            case 8: {
                if (response.getVehicleInvoice() != null) {
                    listener.onResult(response.getVehicleInvoice());
                } else {
                    listener.onError(errorText);
                }
            }
            break;

            case 6:
                if (response.getCertificateBean() != null) {
                    listener.onResult(response.getCertificateBean());
                } else {
                    listener.onError(errorText);
                }
                break;

            case 10:
                if (response.getBankCardBean() != null) {
                    RecBankCardBean bean = response.getBankCardBean();
                    // Replaces the numeric card type with its display name on the response's own
                    // bean before handing it on.
                    bean.setBankCardType(getBankCardTypeName(bean.getBankCardType()));
                    listener.onResult(bean);
                } else {
                    listener.onError(errorText);
                }
                break;
        }


    }
}
