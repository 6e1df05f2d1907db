/*
 * Holds the app's shared string keys and values as public static fields: event names, keys for
 * Intent and Bundle extras, a few fixed web addresses, the plate region characters, and size
 * ratios for dialogs. Nothing here has behavior. A value matters only because the sender and the
 * receiver of an event or extra must read the same field, so changing a value here changes both
 * sides at once.
 */
package com.example.common;

public class Contacts {
    /**
     * Key for a company code; the field name and its string are identical.
     */
    public static String companyCode = "companyCode";

    //广播事件
    public static String EVENT_BXREFRESH = "eventBxRefresh";
    /**
     * Every event string in this group is distinct. Two events sharing one string could not be
     * told apart by a receiver, so a new event needs its own value.
     */
    public static String EVENT_BXREFRESH_LICENSE = "eventBxRefreshLiscense";
    public static String EVENT_JPNOREADNUM = "jpNoReadNum";
    public static String EVENT_JPMESSAGE = "jpMessage";//推送消息
    public static String EVENT_SAVECUSTOMERSUCCESS = "saveCustomerSuccess";
    public static String EVENT_MEMO = "memo";
    public static String EVENT_IMAGEADD = "image";
    public static String EVENT_CARINFO = "carinfo";
    public static String EVENT_MODIFY = "modify";
    public static String EVENT_COLLECTION = "collection";
    public static String EVENT_ACCOUNTINPUTSUCCESS = "accountInputSuccess";
    public static String EVENT_NETSTATUS = "netStatus";
    public static String EVENT_SLZSTATUS = "slzStatus";
    public static String EVENT_FINISH = "finish";
    public static String EVENT_QUOTE_BITMAP = "quoteBitmap";

    /**
     * Extra keys for a vehicle kind code and a license, read back by the receiving screen through
     * the same constants.
     */
    public static String carKindCodeIntent = "carKindCode";
    public static String licenseIntent = "license";

    public static String intentProductDetail = "intentProductDetail";
    public static String intentType = "intentType";
    public static String intentUser = "intentUser";
    public static String intentMoney = "intentMoney";
    public static String intentQuestion = "intentQuestion";
    public static String intentPosition = "intentPosition";
    public static String intentSource = "intentSource";
    public static String intentMemo = "intentMemo";
    public static String intentPreviewBuilder = "intentPreviewBuilder";
    public static String intentEditValue = "intentEditValue";
    public static String intentFiles = "intentFiles";
    public static String intentSaleUser = "intentSaleUser";
    public static String intentDevices = "intentDevices";
    public static String intentSelectValue = "intentSelectValue";
    public static String intentPropertyBean = "intentPropertyBean";
    public static String intentAllData = "intentAllData";
    public static String intentDeviceDetail = "intentDeviceDetail";
    public static String intentAccountAndCodeBean = "intentAccountAndCodeBean";
    public static String intentTicketDetail = "intentTicketDetail";
    public static String intentSelectDate = "intentSelectDate";
    public static String intentDays = "intentDays";
    public static String intentArrays = "intentArrays";
    public static String intentShopDetail = "intentShopDetail";
    public static String intentPwd = "intentPwd";
    public static String intentMsg = "intentMsg";
    public static String intentShopServiceBean = "intentShopServiceBean";
    /**
     * The string is "isNew", not the "intent"-prefixed form used by the other fields, so a
     * receiver that hard-codes the key must use "isNew".
     */
    public static String intentIsNew = "isNew";
    public static String intentCustomerDetail = "intentCustomerDetail";
    public static String intentSelectCodes = "intentSelectCodes";
    public static String intentPassBean = "intentPassBean";
    public static String intentResponseList = "intentResponseList";
    public static String intentBxCompany = "intentBxCompany";

    public static String intentChargingPileBean = "intentChargingPileBean";
    public static String intentChargingPiles = "intentChargingPiles";
    public static String intentCustomerSelectBeans = "intentCustomerSelectBeans";

    public static String perfectInformation = "perfectInformation";

    public static String intentOrderListSource = "intentOrderListSource";
    public static String intentQuoteSource = "intentQuoteSource";
    public static String intentVerifySource = "intentVerifySource";

    //intent传递信息
    public static String intentVin = "vin";
    /**
     * In this group the strings do not always match the field names: companySource carries
     * "companyInfo" and intentVin carries "vin". Search by value when tracing who reads an extra.
     */
    public static String companySource = "companyInfo";
    public static String detailSource = "detailSource";
    public static String detailBundle = "detailBundle";
    public static String detailResponse = "detailResponse";
    public static String intentCityCode = "intentCityCode";
    public static String intentScanKey = "intentScanKey";
    public static String intentShareUrl = "intentShareUrl";
    public static String intentExtras = "intentExtras";
    public static String intentCurrentMajorCode = "intentCurrentMajorCode";
    public static String intentCurrentBranchCode = "intentCurrentBranchCode";
    public static String intentCurrentAddress = "intentCurrentAddress";
    public static String intentCompanyCode = "intentCompanyCode";

    public static String information_register = "information_register";
    public static String information_visitor = "information_visitor";
    public static String information_old = "information_old";


    /**
     * Fixed web addresses held as plain constants, so changing a host or path means changing this
     * code and rebuilding.
     */
    public static String service_disclaimer = "https://h5.insureapp.example/autoService/disclaimer.html"; //基础服务的免责声明等
    public static String service_functionDescription = "https://h5.insureapp.example/autoService/funcDesc.html"; //助手功能说明
    public static String download_URL = "http://www.carapp.example/services/cxapp";
    public static String yingLiu_URL = "http://www.epicc.com.cn/wap/views/dataDictionaryConfighoutai/index.jsp?productcode=EAU_GX";
    public static String xinxipilu_URL = "http://camera.carapp.example:8091/xinxipilu/index.html";

    /**
     * Generic Bundle keys not tied to any one screen, so every screen that uses them shares the
     * same two keys.
     */
    public static String KEY1 = "bundle_param1";
    public static String KEY2 = "bundle_param2";



    /**
     * Points into the app's bundled assets and ends with "?", so any text a caller appends becomes
     * the query string of that local page.
     */
    public static String PDF_JS_URL = "file:///android_asset/index.html?";


    public static String bankInfo = "bankInfo";

    public static String modifyGXRSource = "modifyGXRSource";

    public static String order = "order";

    public static String uploadList = "uploadList";
    public static String requestKeyTeam = "requestKeyTeam";
    public static String requestKeyPerson = "requestKeyPerson";
    public static String intentUploadModel = "intentUploadModel";

    /**
     * Holds 31 single-character Chinese region abbreviations that begin vehicle plates. The order
     * is fixed, with 沪 at index 0 and 京 at index 1, so any code that indexes into the array
     * depends on it.
     */
    public static String[] city_first = {"沪", "京", "苏", "川", "浙", "粤", "鄂", "皖", "晋", "冀", "津", "渝",
            "蒙", "辽", "吉", "黑", "闽", "赣", "鲁", "豫", "湘", "桂", "琼", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"};

    /**
     * 对话框宽度的比例
     */
    public static double DIALOG_WIDTH_NORMAL_EIGHT = 0.8;
    /**
     * Each ratio is a fraction of a full size, and the name spells out its digits: NINE_FIVE is
     * 0.95 and EIGHT_FIVE is 0.85. For example, 0.85 of 1000 px gives 850 px.
     */
    public static double DIALOG_WIDTH_NORMAL_NINE = 0.9;
    public static double DIALOG_WIDTH_NORMAL_NINE_FIVE = 0.95;
    public static double DIALOG_WIDTH_NORMAL_EIGHT_FIVE = 0.85;

    /**
     * 对话框全宽及高度的比例
     */
    public static double DIALOG_WIDTH_FULL = 1;
    /**
     * Height fractions of the same kind: HALF is 0.5, THREE 0.3, SIX 0.6 and SEVEN 0.7.
     * DIALOG_WIDTH_FULL above is 1.0, since the int literal widens to double.
     */
    public static double DIALOG_HEIGHT_HALF = 0.5;
    public static double DIALOG_HEIGHT_SIX = 0.6;
    public static double DIALOG_HEIGHT_SEVEN = 0.7;
    public static double DIALOG_HEIGHT_THREE = 0.3;



}
