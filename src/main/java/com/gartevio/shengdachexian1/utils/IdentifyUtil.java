/*
 * Holds the certificate-type rules used by identity entry screens, all keyed by the string code of
 * a DocumentVerBean. The builders create fresh DocumentVerBean lists or defaults, and
 * getIdentifyTypeBean and getCertificateList pick from such lists. checkCertificates validates a
 * typed number for the chosen code, delegating to IDCardUtil or ValidateUtils and showing a toast
 * through T on failure, while setEditTextType configures the matching EditText. The remaining
 * predicates tell which extra fields or photos a code needs; every method is static and no mutable
 * state is shared.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean;

import java.util.ArrayList;
import java.util.List;

public class IdentifyUtil
{
    public static final String ID_CARD_NAME = "身份证";
    public static final String ID_CARD_CODE = "1";


    /**
     * Codes 1 to 4 have their number trimmed and uppercased, and any other code has it only
     * trimmed; a null or empty number gives "" whatever the code.
     */
    public static String getUppercase(String identify, String identity)
    {
        if (TextUtils.isEmpty(identity))
        {
            return "";
        }
        if ("1".equals(identify) || "2".equals(identify)
                || "3".equals(identify) || "4".equals(identify))
        {
            return identity.trim().toUpperCase();
        }
        return identity.trim();
    }
    /**
     * 按证件类型校验证件号码，不通过时弹出提示
     */
    public static boolean checkCertificates(String title, DocumentVerBean documentVerBean, String identityNumber)
    {
        // With no selected type there is nothing to check, so the number is accepted.
        if (documentVerBean == null)
        {
            return true;
        }
        String code = StringUtils.trimNull(documentVerBean.getCode());
        String codeName = StringUtils.trimNull(documentVerBean.getName());
        //身份证校验规则
        if (ID_CARD_CODE.equals(code))
        {
            // identityNumber must not be null for codes 1, 2 and 4, since its length is read
            // first; a wrong length gets its own message before the full ID-card check runs.
            if (identityNumber.length() != 15 && identityNumber.length() != 18)
            {
                T.showToast(title + codeName + "位数为15或18位，请核对后再输！");
                return false;
            }
            if (!IDCardUtil.isIDCard(identityNumber))
            {
                T.showToast("请输入正确的" + codeName);
                return false;
            }
        }
        //统一信用代码校验规则
        else if ("2".equals(code))
        {
            // The credit-code branch needs exactly 18 characters, with separate messages for too
            // short and too long, before ValidateUtils.isCreditCode sees the number.
            if (identityNumber.length() < 18)
            {
                T.showToast(title + codeName + "不足18位，请核对后再输！");
                return false;
            }
            else if (identityNumber.length() > 18)
            {
                T.showToast(title + codeName + "大于18位，请核对后再输！");
                return false;
            }
            else if (!ValidateUtils.isCreditCode(identityNumber))
            {
                T.showToast("请输入正确的" + title + codeName);
                return false;
            }
        }
        else if ("3".equals(code))
        {
            // Code 3 has no length pre-check; ValidateUtils.isOrganixationCode decides alone.
            if (!ValidateUtils.isOrganixationCode(identityNumber))
            {
                T.showToast("请输入正确的" + title + codeName);
                return false;
            }
        }
        else if ("4".equals(code))
        {
            if (identityNumber.length() != 15 && identityNumber.length() != 18)
            {
                T.showToast(title + codeName + "位数为15或18位，请核对后再输！");
                return false;
            }
            if (!ValidateUtils.isBussinessCode(identityNumber))
            {
                T.showToast("请输入正确的" + title + codeName);
                return false;
            }
        }
        // Codes other than 1 to 4, for example 5, pass without any check.
        return true;
    }

    /**
     * Splits allList in one pass by getType(): 1 goes to the personal list, any other value to the
     * organisation list. Only the exact customer type "个人客户" returns the personal list; any other
     * string, null included, returns the organisation list. allList must not be null.
     */
    public static List<DocumentVerBean> getCertificateList(String customerType, List<DocumentVerBean> allList)
    {
        List<DocumentVerBean> personList = new ArrayList<>();
        List<DocumentVerBean> orgList = new ArrayList<>();
        for (DocumentVerBean certificate : allList)
        {//type==1个人证件 非1则是机构证件
            if (certificate.getType() == 1)
            {
                personList.add(certificate);
            }
            else
            {
                orgList.add(certificate);
            }
        }
        if ("个人客户".equals(customerType))
        {
            return personList;
        }
        else
        {
            return orgList;
        }
    }

    /**
     * Resolves the bean for a code through fallbacks. With no code, itemType 0 or 1 gives the
     * ID-card default and any other itemType the credit-code default. With a code but a null or
     * empty list, or no entry whose getCode() equals it, the ID-card default is returned.
     */
    public static DocumentVerBean getIdentifyTypeBean(int itemType, String code, List<DocumentVerBean> allList)
    {
        DocumentVerBean entity = null;

        if (TextUtils.isEmpty(code))
        {
            entity = (itemType == 0 || itemType == 1) ? getIdentifyTypeForIdCard() : getIdentifyTypeForCredit();
        }
        else
        {
            boolean isSelected = false;
            if (allList == null || allList.isEmpty())
            {
                entity = getIdentifyTypeForIdCard();
            }
            else
            {
                for (DocumentVerBean tempEntity : allList)
                {
                    if (code.equals(tempEntity.getCode()))
                    {
                        isSelected = true;
                        // The first match wins, and the caller gets the result of clone() rather
                        // than the element held in allList.
                        entity = (DocumentVerBean) tempEntity.clone();
                        break;
                    }
                }
                if (!isSelected)//匹配不上时给身份证
                {
                    entity = getIdentifyTypeForIdCard();
                }
            }
        }

        return entity;
    }

    /**
     * Each call builds a new bean with code 2 and type 2, the same values as the credit-code entry
     * of getIdentifyTypeList.
     */
    public static DocumentVerBean getIdentifyTypeForCredit()
    {
        return new DocumentVerBean(
                "统一信用代码", "2", 2, "",
                18, 18, "");
    }

    /**
     * Each call builds a new bean equal in values to the first entry of getIdentifyTypeList, code
     * 1 and type 1, which getCertificateList files as personal.
     */
    public static DocumentVerBean getIdentifyTypeForIdCard()
    {
        return new DocumentVerBean(
                "身份证", "1", 1, "",
                18, 17, "");
    }

    // 获取本地所有证件类型
    public static List<DocumentVerBean> getIdentifyTypeList()
    {
        // Returns a new list of twelve types on every call: nine with type 1, which
        // getCertificateList treats as personal, then codes 2, 3 and 4 with type 2.
        List<DocumentVerBean> identifyTypeBeanList = new ArrayList<>();
        identifyTypeBeanList.add(new DocumentVerBean(
                "身份证", "1", 1, "",
                18, 17, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "护照", "5", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "往来港澳通行证", "10", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "往来台湾通行证", "11", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "外国人永久居留身份证", "16", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "港澳居民居住证", "17", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "台湾居民居住证", "18", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "港澳居民来往内地通行证", "25", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "台湾居民来往大陆通行证", "26", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "统一信用代码", "2", 2, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "组织机构代码", "3", 2, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "营业执照", "4", 2, "",
                18, 18, ""));
        return identifyTypeBeanList;
    }

    //证件类型代码对应的识别类型
    public static String getRecognizeType(String code)
    {
        // Codes 1, 2, 5 and 10 map to fixed recognition names; any other non-empty code is
        // returned unchanged.
        if (TextUtils.isEmpty(code))
        {
            return "";
        }
        switch (code)
        {
            case "1":
                return "IDCardFront";
            case "2":
                return "creditCode";
            case "5":
                return "passport";
            case "10":
                return "hongkong";
            default:
                return code;
        }
    }

    //获取TPIC用于抽屉关联证件类型
    public static List<DocumentVerBean> getTPICDrawerIdentifyTypeList()
    {
        // A new five-entry list on each call: codes 1, 5, 25 and 26 with type 1, and code 4 with
        // type 2.
        List<DocumentVerBean> identifyTypeBeanList = new ArrayList<>();
        identifyTypeBeanList.add(new DocumentVerBean(
                "身份证", "1", 1, "",
                18, 17, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "护照", "5", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "港澳居民来往内地通行证", "25", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "台湾居民来往大陆通行证", "26", 1, "",
                18, 18, ""));
        identifyTypeBeanList.add(new DocumentVerBean(
                "营业执照", "4", 2, "",
                18, 18, ""));
        return identifyTypeBeanList;
    }

    public static boolean isIdCard(String code)
    {
        return ID_CARD_CODE.equals(code);
    }

    //是否需要上传人脸识别视频
    public static boolean isShowRecon(String code)
    {
        // Calling equals on the literal makes a null code return false here and in the two
        // predicates below.
        return ID_CARD_CODE.equals(code)
                || "5".equals(code)
                || "10".equals(code)
                || "2".equals(code);
    }

    //是否需要生日性别
    public static boolean isShowBirthdaySex(String code)
    {
        return "17".equals(code)
                || "18".equals(code)
                || "25".equals(code)
                || "26".equals(code);
    }

    //是否需要生日性别国籍
    public static boolean isShowBirthdaySexCountry(String code)
    {
        return "5".equals(code)
                || "16".equals(code);
    }

    /**
     * 身份证且拍摄面不为0时需要反面
     */
    public static boolean isWantIdCardBack(String code, int iDcardSide)
    {
        // Any non-zero side value, negatives included, asks for the back of an ID card; every
        // other code returns false whatever the side.
        if (!TextUtils.isEmpty(code)
                && ID_CARD_CODE.equals(code)
                && iDcardSide != 0)
        {
            return true;
        }
        //其它证件都无反面
        return false;
    }

    /**
     * 港澳/台湾居民居住证且location为CPIC时需要拍摄护照
     */
    public static boolean isWantPassPort(String code, String location)
    {
        // Both must hold: code 17 or 18, and a location equal to "CPIC" exactly, compared
        // case-sensitively.
        if (!TextUtils.isEmpty(code)
                && ("17".equals(code) || "18".equals(code))
                && !TextUtils.isEmpty(location)
                && "CPIC".equals(location))
        {
            return true;
        }
        //其它都false
        return false;
    }

    /**
     * 设置证件编辑框输入类型
     */
    public static void setEditTextType(String customerType, String idTypeCode, EditText edit_idcard, Context currentContext)
    {
        // The view's tag, when set, must be a TextWatcher or the cast throws ClassCastException.
        // It is detached here and reattached at the end, so it is not attached while the
        // transformation method, key listener or input type change.
        if (edit_idcard.getTag() != null)
        {
            TextWatcher tempWatcher = (TextWatcher) edit_idcard.getTag();
            edit_idcard.removeTextChangedListener(tempWatcher);
        }

        //没有证件类型时按客户类型设置
        if (TextUtils.isEmpty(idTypeCode))
        {
            // Without a type code both customer kinds get uppercase display; the allowed
            // characters come from string resources, the personal set (also used for codes 1 and
            // 4) or the organisation set (also used for code 2).
            edit_idcard.setTransformationMethod(new AllCapTransformationMethod());//大写显示
            if ("个人客户".equals(customerType))
            {
                edit_idcard.setKeyListener(new MyKeyListener(currentContext.getResources().getString(R.string.org_upperzimu_num_digits)));
            }
            else
            {
                edit_idcard.setKeyListener(new MyKeyListener(currentContext.getResources().getString(R.string.org_digits)));

            }
        }
        else if (ID_CARD_CODE.equals(idTypeCode))
        {
            edit_idcard.setTransformationMethod(new AllCapTransformationMethod());//大写显示
            edit_idcard.setKeyListener(new MyKeyListener(currentContext.getResources().getString(R.string.org_upperzimu_num_digits)));
        }
        else if ("2".equals(idTypeCode))
        {
            edit_idcard.setTransformationMethod(new AllCapTransformationMethod());//大写显示
            edit_idcard.setKeyListener(new MyKeyListener(currentContext.getResources().getString(R.string.org_digits)));
        }
        else if ("3".equals(idTypeCode))
        {
            edit_idcard.setTransformationMethod(new AllCapTransformationMethod());//大写显示
            edit_idcard.setKeyListener(new MyKeyListener(currentContext.getResources().getString(R.string.org_zzjg_digits)));
        }
        else if ("4".equals(idTypeCode))
        {
            edit_idcard.setTransformationMethod(new AllCapTransformationMethod());//大写显示
            edit_idcard.setKeyListener(new MyKeyListener(currentContext.getResources().getString(R.string.org_upperzimu_num_digits)));
        }
        else
        {
            // Codes without a rule of their own, such as 5, lose the uppercase display and switch
            // to plain text input.
            edit_idcard.setTransformationMethod(null);
            edit_idcard.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (edit_idcard.getTag() != null)
        {
            TextWatcher tempWatcher = (TextWatcher) edit_idcard.getTag();
            edit_idcard.addTextChangedListener(tempWatcher);
        }

    }
}
