/*
 * Collects, as static fields on one class, values that the app's screens share: server endpoint
 * addresses, activity request codes, Intent extra keys, fixed web page addresses, dialog size
 * ratios and event tags. Each endpoint address is built once, when the class is first initialized,
 * by joining the base address from ApiConfig, a module prefix and a method path. Java runs static
 * initializers in textual order, so BASE and the module prefixes must stay declared above the
 * fields that use them, and Java rejects a simple-name forward reference in an initializer. The
 * joined strings are stored, so assigning a new BASE or module prefix at runtime leaves every
 * endpoint already built unchanged.
 */
package com.gartevio.shengdachexian1;

import com.example.common.api.ApiConfig;

/**
 * desc   :接口文档管理
 */
public class Contacts {
    /**
     * These seven are final compile-time constants, unlike the request codes further down. Callers
     * get the values inlined and may use them as switch case labels. The values 120, 122 and 135
     * to 139 do not overlap the 200 to 211 block, so one result handler can tell results from the
     * two sets apart.
     */
    public static final int REQUEST_CODE_VEHICLE_LICENSE = 120;//行驶证
    public static final int REQUEST_CODE_LICENSE_PLATE = 122;//车牌
    public static final int REQUEST_CODE_CAMERA = 135;//拍照
    public static final int REQUEST_CODE_RECOGIN = 136;//识别
    public static final int REQUEST_CODE_CERTIFICATE = 137;//证件信息
    public static final int REQUEST_CODE_BANKCARD = 138;//银行卡
    /**
     * The date picker code is the highest in this block, at 139. A new code added here must not
     * reuse any value from 120 to 139 or from 200 to 211, or two result paths would match the same
     * case.
     */
    public static final int REQUEST_CODE_DATE = 139;//时间选择器

    //API接口

    public static String BASE = ApiConfig.getInstance().ApiUrl();
    /**
     * Each module prefix ends with a slash, and no endpoint path starts with one, because plain
     * concatenation adds no separator. With BASE equal to "X/", the login field becomes
     * "X/user/login". BASE must therefore end with a separator itself for the join to form a valid
     * path.
     */
    public static String MODULE_APP = "auxiliary/";
    public static String MODULE_INS = "ins/";
    public static String MODULE_USER = "user/";
    public static String MODULE_MESSAGE = "message/";
    /**
     * The customer prefix carries a version segment, so every customer endpoint below resolves
     * under "customer/v1/". Editing this literal moves all of them together.
     */
    public static String MODULE_CUSTOMER = "customer/v1/";
    public static String MODULE_ORDER = "order/";
    public static String MODULE_ICR = "icr/";
    public static String MODULE_NON = "nonins/";
    public static String MODULE_SCHEME = "scheme/";
    /**
     * Used only by the shop, service and ticket endpoints near the end of the endpoint list. Each
     * of them resolves as BASE followed by "autoService/" and the method name.
     */
    public static String MODULE_SERVICE = "autoService/";//汽车服务


    /**
     * MODULE_APP
     */
    public static String index = BASE + MODULE_APP + "ad.index";
    //版本检测
    public static String version = BASE + MODULE_APP + "app.version.check";
    //分析报告
    public static String analysis = BASE + MODULE_APP + "app.analysis";
    //分析报告-(新需求)
    public static String analysis_member = BASE + MODULE_APP + "app.member.data";

    //全部险企
    public static String allConmpanies = BASE + MODULE_APP + "app.companies";
    //常见问题
    public static String questionList = BASE + MODULE_APP + "question.list";
    //我的建议
    public static String addSuggest = BASE + MODULE_APP + "suggest.edit";
    //保存联系方式
    public static String contactSave = BASE + MODULE_APP + "app.contact.save";
    //获取accessToken
    public static String accessToken = BASE + MODULE_APP + "accessToken/get";
    //我的特权
    public static String privilege = BASE + MODULE_APP + "privilege.activity.list";

    //获取银行卡信息
    public static String getBankInfo = BASE + MODULE_APP + "app.bank.detail";
    //银行卡删除
    public static String bankDelete = BASE + MODULE_APP + "app.bank.delete";
    //银行卡添加
    public static String addBankInfo = BASE + MODULE_APP + "app.bank.add";
    //车型查询
    public static String carKindCode = BASE + MODULE_APP + "carType.carKindCode";
    //车辆类型查询
    public static String vehicleKindCod = BASE + MODULE_APP + "carType.vehicleKindCode";
    /**
     * Built from the app prefix, so the full address is BASE followed by
     * "auxiliary/app.file.upload.mold.company". It is separate from the file upload endpoints
     * under the order prefix further down.
     */
    public static String uploadMold = BASE + MODULE_APP + "app.file.upload.mold.company";
    /**
     * Invoice configuration sits under the app prefix. The invoice info, download and add
     * endpoints below use the order prefix instead, so the two groups resolve to different module
     * paths.
     */
    public static String invoiceConfig = BASE + MODULE_APP + "invoice.config";
    //险种名
    public static String insuranceGet = BASE + MODULE_APP + "insurance/config/get";
    //险种名
    public static String insuranceNestGet = BASE + MODULE_APP + "insurance/config/getNest";

    //查询保险项目
    public static String insuranceList = BASE + MODULE_APP + "insure.clause.list";
    //销售范围请求
    public static String saleCityList = BASE + MODULE_APP + "app.sale.area.list";
    //地域判断
    public static String companyRule = BASE + MODULE_APP + "city.companyInfo";
    //获取优合宝授权
    public static String yhbToken = BASE + MODULE_APP + "rcb/accessToken/get";
    //获取地域信息
    public static String areaInfo = BASE + MODULE_APP + "areaInfo";

    /**
     * MODULE_INS
     */
    //获取报价信息
    public static String report = BASE + MODULE_INS + "renewal.report";
    //获取报价
    public static String renewal = BASE + MODULE_INS + "renewal";
    //一步出单
    public static String oneStep = BASE + MODULE_INS + "onestep";
    //报价正常
    public static String quoted = BASE + MODULE_INS + "quoted";
    //报价再次提交
    public static String quotedAgain = BASE + MODULE_INS + "quoted.again";
    //报价对比
    public static String quotedCompare = BASE + MODULE_INS + "quoted.compare";
    //报价核查
    public static String verify = BASE + MODULE_INS + "verify";
    //临牌补录
    public static String carInfoComplement = BASE + MODULE_INS + "car.info.complement";
    //车型查询
    public static String searchModel = BASE + MODULE_INS + "model.search";
    //车辆标准校验
    public static String checkCarInfo = BASE + MODULE_INS + "car.info.check";
    //获取险企
    public static String companies = BASE + MODULE_INS + "companies";
    //险企账号状态
    public static String checkInsAccount = BASE + MODULE_INS + "account.status";
    //图片添加险种
    public static String imageUpload = BASE + MODULE_INS + "imageUpload";
    //实际价值
    public static String actualValue = BASE + MODULE_INS + "actual.value";
    //投保确认书文件路径
    public static String agreement = BASE + MODULE_INS + "agree.list";
    /**
     * Policy checking lives under the ins prefix and resolves to BASE followed by
     * "ins/check.policy". It sits alongside the identity and payment steps declared after it.
     */
    public static String checkPolicy = BASE + MODULE_INS + "check.policy";
    //身份信息提交
    public static String identityCollect = BASE + MODULE_INS + "identity.collect";
    //身份比对
    public static String identityCheck = BASE + MODULE_INS + "identity.check";
    //支付
    public static String pay = BASE + MODULE_INS + "pay";
    //支付检查
    public static String checkPay = BASE + MODULE_INS + "pay.check";
    //撤销订单
    public static String revoke = BASE + MODULE_INS + "revoke";
    //代签名短信
    public static String dqSms = BASE + MODULE_INS + "sendDQMessage";
    //快速通道
    public static String quickCiQuote = BASE + MODULE_INS + "quoted.quick.ci";
    //核保转投保
    public static String quoteTrans = BASE + MODULE_INS + "quoteTransProposal";
    //投保后核保
    public static String submitVerify = BASE + MODULE_INS + "submitVerify";

    /**
     * MODULE_USER
     */
    //登录
    public static String login = BASE + MODULE_USER + "login";
    //检测
    public static String checkUser = BASE + MODULE_USER + "check";
    //注册1
    public static String registerPhone = BASE + MODULE_USER + "register.phone";
    //注册2
    public static String registerMsg = BASE + MODULE_USER + "register.msg";
    //忘记密码
    public static String changPwdByCode = BASE + MODULE_USER + "password.reset.bycode";
    //修改密码
    public static String changPwd = BASE + MODULE_USER + "password.reset";
    //销售列表
    public static String saleList = BASE + MODULE_USER + "sale.list";
    //身份证信息
    public static String idCardUpload = BASE + MODULE_USER + "id.upload";
    //认证
    public static String accountStatus = BASE + MODULE_USER + "message";
    //城市
    public static String cities = BASE + MODULE_USER + "cities";
    //推荐码点击同步
    public static String qrCode = BASE + MODULE_USER + "qr.code.operate";
    //解除上下级
    public static String sublevelClear = BASE + MODULE_USER + "sublevel.relation.clear";
    //个人积分
    public static String userScore = BASE + MODULE_USER + "score/user.score";
    //积分规则
    public static String userScoreRule = BASE + MODULE_USER + "score/user.score.rule";
    //积分规则记录
    public static String userScoreRuleRecord = BASE + MODULE_USER + "score/user.score.change.record";
    //默认邮箱
    public static String emailDefault = BASE + MODULE_USER + "email.default";

    //短信
    public static String sendMsg = BASE + MODULE_MESSAGE + "sms";
    //消息更新
    public static String msgOperation = BASE + MODULE_MESSAGE + "update";
    //消息列表
    public static String msgList = BASE + MODULE_MESSAGE + "list";
    //消息详情
    public static String msgDetail = BASE + MODULE_MESSAGE + "detail";
    //未读消息
    public static String noReadNum = BASE + MODULE_MESSAGE + "notReadNum";

    //统计
    public static String statisticsIndex = BASE + MODULE_CUSTOMER + "statistics.index";
    //统计详情
    public static String statisticsDetail = BASE + MODULE_CUSTOMER + "statistics.detail";
    //客户列表
    public static String statistics = BASE + MODULE_CUSTOMER + "statistics";
    //添加标注
    public static String addMark = BASE + MODULE_CUSTOMER + "mark";
    //搜索标注
    public static String searchMark = BASE + MODULE_CUSTOMER + "mark.search";
    //删除标注
    public static String markDelete = BASE + MODULE_CUSTOMER + "mark.delete";
    //修改客户信息
    public static String update = BASE + MODULE_CUSTOMER + "profile.update";
    //加入or取消客户黑名单
    public static String black = BASE + MODULE_CUSTOMER + "black";
    //保存客户
    public static String customerSave = BASE + MODULE_CUSTOMER + "data.save";
    //客户详情
    public static String customerDetail = BASE + MODULE_CUSTOMER + "customer.detail";
    //修改客户信息 V1
    public static String customer_update = BASE + MODULE_CUSTOMER + "data.update";
    //续保客户
    public static String customerRenewal = BASE + MODULE_CUSTOMER + "customer.renewal";

    //新件-车主带看
    public static String customerImageList = BASE + MODULE_CUSTOMER + "customer.image.list";
    //续保-车主带看
    public static String customerImageListLicenseNo = BASE + MODULE_CUSTOMER + "customer.image.list.licenseNo";
    //续保-车主带看-追加
    public static String customerImageAdd = BASE + MODULE_CUSTOMER + "customer.image.append";

    //订单详情
    public static String orderDetail = BASE + MODULE_ORDER + "detail";
    //关闭订单
    public static String orderClose = BASE + MODULE_ORDER + "close";
    //订单列表
    public static String orders = BASE + MODULE_ORDER + "list";
    //支付结果
    public static String payStatus = BASE + MODULE_ORDER + "status";
    //获取文件列表
    public static String getFiles = BASE + MODULE_ORDER + "file.list";
    //上传文件名称
    public static String uploadFileNames = BASE + MODULE_ORDER + "file.upload";
    //上传文件名称-NEW
    public static String uploadFileNamesNEW = BASE + MODULE_ORDER + "file.upload.new";
    //获取上传地址
    public static String zaicUploadUrl = BASE + MODULE_ORDER + "upload.url";
    //账单详情
    public static String BillDetail = BASE + MODULE_ORDER + "bill.detail";
    //电子保单-下载
    public static String downloadPolicyUrl = BASE + MODULE_ORDER + "epolicy.download";
    //标注订单状态
    public static String orderUpdate = BASE + MODULE_ORDER + "update.status";
    //首页刷新
    public static String firstStatistics = BASE + MODULE_ORDER + "firstPage.statistics";
    //发票指定
    public static String invoiceInfo = BASE + MODULE_ORDER + "invoice.info";
    //发票地址
    public static String invoiceDownload = BASE + MODULE_ORDER + "einvoice.download";
    //新增发票
    public static String invoiceAdd = BASE + MODULE_ORDER + "invoice.additionalRecord";
    //订单详情里面对比报价
    public static String orderDetailCompare = BASE + MODULE_ORDER + "orders.detail.compare";
    //订单详图片
    public static String imagesFiles = BASE + MODULE_ORDER + "images.files";
    //分享文字
    public static String shareText = BASE + MODULE_ORDER + "share.text";
    //更新非车订单状态
    public static String updateNonStatus = BASE + MODULE_ORDER + "update.nonins.status";
    //获取PDF
    public static String orderPdf = BASE + MODULE_ORDER + "order.pdf";

    /**
     * MODULE_ICR
     */
    //识别图片
    public static String imageOcr = BASE + MODULE_ICR + "paperwork.recognition.json";

    /**
     * MODULE_NON
     */
    public static String insnonList = BASE + MODULE_NON + "insnon/list";
    /**
     * Non-insurance paths add their own inner slashes. For example, BASE plus "nonins/" plus
     * "insnon/detail" gives three segments after the base, where most other endpoints have two.
     */
    public static String insnonDetail = BASE + MODULE_NON + "insnon/detail";
    public static String classifyList = BASE + MODULE_NON + "classify/list";
    /**
     * This path adds four segments after the base: the prefix, then "joint/sale/config/get". Every
     * slash in it comes from the literal itself.
     */
    public static String joinSaleList = BASE + MODULE_NON + "joint/sale/config/get";

    /**
     * MODULE_SCHEME
     */
    public static String schemeList = BASE + MODULE_SCHEME + "scheme/list";
    /**
     * MODULE_SERVICE 汽车服务
     */
    //查询店铺
    public static String serviceStore = BASE + MODULE_SERVICE + "shop.detail";
    //创建店铺
    public static String createStore = BASE + MODULE_SERVICE + "shop.create";
    //修改店铺电话号码
    public static String shopPhoneEdit = BASE + MODULE_SERVICE + "shop.edit";
    //服务列表
    public static String serviceList = BASE + MODULE_SERVICE + "service.list";
    //服务码列表
    public static String serviceCodeList = BASE + MODULE_SERVICE + "service.code.list";
    //添加编辑服务
    public static String serviceEdit = BASE + MODULE_SERVICE + "service.create.edit";
    //套餐删除
    public static String serviceDelete = BASE + MODULE_SERVICE + "service.delete";
    //服务授权
    public static String serviceGrant = BASE + MODULE_SERVICE + "service.grant";
    //服务详情
    public static String ticketDetail = BASE + MODULE_SERVICE + "ticket.detail";
    //服务核销
    public static String ticketVerification = BASE + MODULE_SERVICE + "ticket.verification";
    //服务订单
    public static String ticketOrderList = BASE + MODULE_SERVICE + "ticket.order.list";

    // 账户管理 绑定银行卡
    public static String bindBankCard = "app.bank.card.bind";
    // 账户管理 变更付款账户
    public static String changePayBankCard = "app.bank.card.update";
    // 账户管理 变更返佣账户
    public static String addRebateBankCard = "app.bank.card.rebate.update";
    // 账户管理 删除已绑定的银行卡
    public static String deleteBankCard = "app.bank.card.delete";
    // 银行卡列表
    public static String getBankCard = "app.bank.card.list";

    /**
     * Intent传值数据储存 上个界面
     */
    public static String detailSource = "detailSource";//用于区分续保的车险详情和新保的车险详情
    /**
     * The value of each key, not the field name, is what gets written into and read back from an
     * Intent or Bundle. Sender and receiver must both use the same field. Editing a value breaks
     * any screen that still expects the old key.
     */
    public static String detailResponse = "detailResponse";//用于传item详情
    public static String detailBundle = "detailBundle";//用于传计算的各险种保费
    public static String modifyGXRSource = "modifyGXRSource";//用于区分被保人，投保人，车主信息修改的界面
    /**
     * Like the three registration keys after it, this is used as a marker to tell apart which
     * screen or flow opened the next one. The receiving screen compares the stored string, so the
     * literal has to match exactly.
     */
    public static String perfectInformation = "perfectInformation";//用于区分2件资料完善的界面
    public static String information_register = "information_register";//用于区分新用户的注册界面
    public static String information_old = "information_old";//用于区分老用户的注册界面
    public static String information_youke = "information_youke";//用于区分游客的注册界面
    public static String bankInfo = "bankInfo";//用于传银行卡信息至上一界面
    /**
     * The field name and the stored key differ here. The extra is written under "companyInfo", so
     * reading it with the literal "companySource" would find nothing.
     */
    public static String companySource = "companyInfo";//用于区分选择公司的来源
    public static String uploadList = "uploadList";//用于传递报价上传文件的信息
    public static String order = "order";//用于传递商家的订单信息
    /**
     * The key is stored as "liscense", exactly as written. That spelling is part of the key and
     * must stay the same on both the sending and the receiving side.
     */
    public static String liscenseIntent = "liscense";//用于传递车辆信息
    public static String carKindCodeIntent = "carKindCode";//用于传递车辆品牌型号
    /**
     * These last three keys have no description, and each stores a value equal to its own field
     * name.
     */
    public static String companyCode = "companyCode";
    public static String intentSource = "intentSource";
    public static String intentExtral = "intentExtral";

    /**
     * Intent INTENT传值数据储存 上个界面 end
     */

    // PDF预览页面
    public static String PDF_JS_URL = "file:///android_asset/pdfjs-2.5.207-es5-dist/web/viewer.html?file=";

    /**
     * This field differs from userAgreement below only in the case of its first letter. Java
     * treats them as two separate fields that hold different page addresses.
     */
    public static String UserAgreement = "https://www.portal-site.example/file/index.html";

    // 用户协议 隐私政策
    public static String userAgreement = "http://camera.media-host.example:8091/html/yonghuxieyi.html";
    /**
     * The agreement and privacy pages are fixed strings that do not depend on BASE. Switching the
     * API environment through ApiConfig leaves them pointing at the same pages.
     */
    public static String privacyPolicy = "http://camera.media-host.example:8091/html/yinsizhengce.html";

    /**
     * This external page has its product parameter fixed in the query string. Like the other page
     * addresses, it is not derived from BASE.
     */
    public static String yingLiu_URL = "http://www.epicc.com.cn/wap/views/dataDictionaryConfighoutai/index.jsp?productcode=EAU_GX";
    public static String download_URL = "http://www.media-web.example/services/cxapp";
    /**
     * This disclosure page uses the same fixed host and port as the agreement and privacy pages
     * above.
     */
    public static String xinxipilu_URL = "http://camera.media-host.example:8091/xinxipilu/index.html";
    //优合宝免责声明
    public static String yhb_URL = "https://www.portal-site.example/rcbDisclaimers/index.html";
    //汽车服务 功能说明 免责声明
    public static String service_functionDescription = "https://h5.portal-site.example/autoService/funcDesc.html";
    /**
     * Both auto-service pages use a separate fixed host, which also does not follow BASE.
     */
    public static String service_disclaimer = "https://h5.portal-site.example/autoService/disclaimer.html";

    //车牌省份简称
    public static String[] city_first = {"沪", "京", "苏", "川", "浙", "粤", "鄂", "皖", "晋", "冀", "津", "渝", "蒙", "辽", "吉", "黑", "闽", "赣", "鲁", "豫", "湘", "桂", "琼", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"};
    //请求码
    public static int FROM_ALBUM_CAMERA = 200;
    /**
     * These request codes are not final, unlike the REQUEST_CODE block. They cannot serve as
     * switch case labels, and any code may reassign them at runtime. As declared, they run from
     * 200 to 211 with no gaps or repeats.
     */
    public static int FROM_ALBUM_PHOTO = 201;
    public static int CAR_USE_TYPE = 202;
    public static int INSURANCE_XLQBCX = 203;
    public static int INSURANCE_XZSBX = 204;
    public static int CONTACT_PERSION = 205;
    public static int REPAIR_LIST = 206;
    public static int REPAIR_INFO = 207;
    public static int MODIFY_BANK_INFO = 208;
    public static int CAR_TYPE = 209;
    public static int COUNTRY_TYPE = 210;
    /**
     * The block ends here at 211. A new code should continue from 212 so it stays clear of both
     * this range and the 120 to 139 block.
     */
    public static int CUSTOMER_IMAGE = 211;
    //dialog length params
    public static double DIALOG_WIDTH_NORMAL_EIGHT = 0.8;
    /**
     * All of these ratios are fractions, from 0.3 up to 1.0. Their names pair each one with either
     * width or height. They all share the double type, so the compiler will not catch a width
     * ratio passed where a height ratio is expected.
     */
    public static double DIALOG_WIDTH_NORMAL_NINE = 0.9;
    public static double DIALOG_WIDTH_NORMAL_EIGHT_FIVE = 0.85;
    /**
     * The int literal 1 widens to 1.0 when it is stored in this double field.
     */
    public static double DIALOG_WIDTH_FULL = 1;
    public static double DIALOG_HEIGHT_HALF = 0.5;
    public static double DIALOG_HEIGHT_SIX = 0.6;
    public static double DIALOG_HEIGHT_SEVEN = 0.7;
    /**
     * At 0.3, this is the smallest ratio in the group, and it sits last even though it is below
     * the half and sixty percent height values.
     */
    public static double DIALOG_HEIGHT_THREE = 0.3;


    /*************************eventbus*****************************/
    public static String EVENT_BXREFRESH = "eventBxRefresh";
    /**
     * Every event tag is just a string that posters and subscribers compare. Both sides must use
     * the same field so the values match. This value is spelled "eventBxRefreshLiscense", and that
     * spelling must stay unless every sender and receiver changes with it.
     */
    public static String EVENT_BXREFRESH_LICENSE = "eventBxRefreshLiscense";
    public static String EVENT_JPNOREADNUM = "jpNoReadNum";
    public static String EVENT_JPMESSAGE = "jpMessage";
    public static String EVENT_SAVECUSTOMERSUCCESS = "saveCustomerSuccess";
    public static String EVENT_MEMO = "memo";
    public static String EVENT_IMAGEADD = "image";
    /**
     * Several tags, such as "image", "carinfo" and "modify", are short generic words. Any new tag
     * must avoid reusing one of these values, or its events would reach subscribers meant for the
     * existing one.
     */
    public static String EVENT_CARINFO = "carinfo";
    public static String EVENT_MODIFY = "modify";
    public static String EVENT_COLLECTION = "collection";
    public static String EVENT_ACCOUNTINPUTSUCCESS = "accountInputSuccess";
    public static String EVENT_NETSTATUS = "netStatus";
    public static String EVENT_SLZSTATUS = "slzStatus";
    /**
     * The "finish" tag is the last in the group. Like the others, it is not final, so reassigning
     * it at runtime would stop it matching listeners that compare against the original literal.
     */
    public static String EVENT_FINISH = "finish";
    /*************************eventbus end*****************************/
}
