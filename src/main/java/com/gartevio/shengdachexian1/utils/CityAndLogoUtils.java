package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.bean.TreeBean;
import com.example.common.bean.VehicleBean;
import com.example.common.imageloader.ImageLoaderOptions;
import com.example.common.imageloader.ImageLoaderStrategyManager;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.netlibrary.util.JsonUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AnalysisTeamBean;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean;
import com.gartevio.shengdachexian1.base.bean.MemberDataBean;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CityAndLogoUtils {
    /**
     * 保存车型编码
     */
    public static void saveCarKindCodesOnServer(List<CarKindCodeBean> carKindCodeBeans) {
        SpUtils.getInstance().encode(SpUtils.SpKey.keyCarKindCodes, JsonUtil.jsonFromObject(carKindCodeBeans));
    }

    /**
     * Returns true only when an Activity can be reached through the ContextWrapper chain and that
     * activity is not finishing. Application or service contexts give false, so every image helper
     * below silently skips loading for views that carry such contexts.
     */
    public static boolean isActivityNoFinish(Context context) {
        Activity activity = unwrapActivity(context);
        if (activity != null && !activity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Follows getBaseContext() through nested wrappers until it reaches an Activity. It returns
     * null for null or for any context that is neither an Activity nor a wrapper.
     */
    public static Activity unwrapActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 保存车型树
     */
    public static void setVehicleKindCodes(List<TreeBean> vehicleKindCodes) {
        SpUtils.getInstance().encode(SpUtils.SpKey.keyVehicleKindCodes, JsonUtil.jsonFromObject(vehicleKindCodes));
    }

    /**
     * 保存车型叶子结点属性集合
     */
    public static void setLeafNodeAttribute(Map<String, VehicleBean> leafNodeAttribute) {
        SpUtils.getInstance().encode(SpUtils.SpKey.keyLeafNodeAttribute, JsonUtil.jsonFromObject(leafNodeAttribute));
    }

    /**
     * An empty code, or any code not listed, falls back to loading the logo URL. A listed code
     * always uses the bundled image and ignores the URL. Matching is exact and case-sensitive.
     */
    public static void setBxLogo(String insCode, String logo, ImageView imageView) {
        if (TextUtils.isEmpty(insCode)) {
            CityAndLogoUtils.setImageForUrl(imageView, logo);
        } else {
            switch (insCode) {
                case "AICS":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_yongcheng);
                    break;
                case "AXIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_anxin);
                    break;
                case "CCIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_dadi);
                    break;
                case "CHIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_huanong);
                    break;
                case "CICP":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_zhonghualianhe);
                    break;
                case "CPIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_taipinyang);
                    break;
                case "DBIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_doubang);
                    break;
                case "DHIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_dinghe);
                    break;
                case "FDBX":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_fude);
                    break;
                case "GPIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_renshou);
                    break;
                case "HAIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_huaan);
                    break;
                case "HTIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_huatai);
                    break;
                case "LIHI":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_libao);
                    break;
                case "PAIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_pinan);
                    break;
                case "PCIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_guoren);
                    break;
                case "PICC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_renbao);
                    break;
                case "TAIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_tianan);
                    break;
                case "TPIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_taipin);
                    break;
                case "YDBX":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_yingda);
                    break;
                case "YGBX":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_yangguang);
                    break;
                case "ZAIC":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_zongan);
                    break;
                case "ZMBX":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_zhongmei);
                    break;
                case "AXATP":
                    CityAndLogoUtils.setImageRes(imageView, com.example.insurance.R.mipmap.bx_anshengtianpin);
                    break;
                default:
                    CityAndLogoUtils.setImageForUrl(imageView, logo);
            }
        }
    }

    /**
     * The error placeholder is used for failed loads. An empty URL is passed as "" rather than
     * null.
     */
    public static void setImageScale(final PhotoView photoView, String url) {
        if (photoView != null && isActivityNoFinish(photoView.getContext())) {
            Glide.with(photoView)
                    .asBitmap()
                    .load(TextUtils.isEmpty(url) ? "" : url)
                    .apply(new RequestOptions().error(com.example.insurance.R.mipmap.logo_bxgs_unkonw))
                    .into(new ImageViewTarget<Bitmap>(photoView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The maximum zoom is raised to 5.0 before the bitmap is set, so the
                            // new image can be zoomed up to five times.
                            photoView.setMaximumScale(5.0F);
                            photoView.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * The four URL loaders differ only in their options. This one shows the placeholder on error,
     * the next one shows no error image, the one after passes null options, and the rounded loader
     * adds corner rounding with the given radius.
     */
    public static void setImageForUrl(ImageView imageView, String url) {
        if (imageView != null&&isActivityNoFinish(imageView.getContext())) {
            ImageLoaderStrategyManager.getInstance().showImage(imageView,
                    TextUtils.isEmpty(url) ? "" : url,
                    ImageLoaderOptions.builder().setErrorDrawable(com.example.insurance.R.mipmap.logo_bxgs_unkonw)
                            .build());
        }
    }


    public static void setImageForUrlWithOutDefaultImage(ImageView imageView, String url) {
        if (imageView != null&&isActivityNoFinish(imageView.getContext())) {
            ImageLoaderStrategyManager.getInstance().showImage(imageView,
                    TextUtils.isEmpty(url) ? "" : url,
                    ImageLoaderOptions.builder()
                            .build());
        }
    }

    public static void setImageForUrlWithCache(ImageView imageView, String url) {
        if (imageView != null&&isActivityNoFinish(imageView.getContext())) {
            ImageLoaderStrategyManager.getInstance().showImage(imageView,
                    TextUtils.isEmpty(url) ? "" : url,
                    null);
        }
    }

    public static void setImageRoundCenterCropForUrl(ImageView imageView, String url, int radius) {
        if (imageView != null&&isActivityNoFinish(imageView.getContext())) {
            ImageLoaderStrategyManager.getInstance().showImage(imageView, TextUtils.isEmpty(url) ? "" : url,
                    ImageLoaderOptions.builder()
                            .setErrorDrawable(com.example.insurance.R.mipmap.logo_bxgs_unkonw)
                            .setRoundedCorners(radius)
                            .build());
        }
    }

    /**
     * 加载URL第几秒视频的缩略图
     */
    public static void loadVideoScreenshot(Context context, String uri, ImageView imageView, int frameTimeSeconds) {
        // The finishing check uses the ImageView's own context, while Glide is bound to the
        // context passed in.
        if (imageView != null&&isActivityNoFinish(imageView.getContext())) {
            // frameOf takes microseconds, so the seconds are scaled by one million. For example, 3
            // seconds becomes 3,000,000 µs. The L suffix keeps the product in long arithmetic.
            RequestOptions requestOptions = RequestOptions.frameOf(frameTimeSeconds * 1000000L);
            Glide.with(context).load(uri).apply(requestOptions).into(imageView);
        }
    }

    public static void setImageRes(ImageView imageView, int image) {
        if (imageView != null&&isActivityNoFinish(imageView.getContext())) {
            ImageLoaderStrategyManager.getInstance().showImage(imageView, image, ImageLoaderOptions.builder()
                    .setErrorDrawable(com.example.insurance.R.mipmap.logo_bxgs_unkonw)
                    .build());
        }
    }

    /**
     * Only 1, 2, 3 and 5 have labels. Every other value, including 4 and 0, falls to the
     * incomplete-information label.
     */
    public static String getUType(int utype) {
        switch (utype) {
            case 1:
                return "4S/售车门店";
            case 2:
                return "汽修门店";
            case 3:
                return "个人代理";
            case 5:
                return "SAAS";
            default:
                return "未完善信息";
        }
    }

    /**
     * Writes one line per member with five comma-separated fields, leaving empty fields blank:
     * plate, date, company, pure amount and amount. The final trim removes the trailing newline. A
     * null list gives "".
     */
    public static String getInvitationString(List<MemberDataBean> memberDatas) {
        if (memberDatas == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (MemberDataBean memberDataBean : memberDatas) {
            stringBuilder.append(TextUtils.isEmpty(memberDataBean.getLicenseNo()) ? "" : memberDataBean.getLicenseNo())
                    .append(",")
                    .append(TextUtils.isEmpty(memberDataBean.getDate()) ? "" : memberDataBean.getDate())
                    .append(",")
                    .append(TextUtils.isEmpty(memberDataBean.getCompany()) ? "" : memberDataBean.getCompany())
                    .append(",")
                    .append(TextUtils.isEmpty(memberDataBean.getPureAmount()) ? "" : memberDataBean.getPureAmount())
                    .append(",")
                    .append(TextUtils.isEmpty(memberDataBean.getAmount()) ? "" : memberDataBean.getAmount())
                    .append("\n");
        }
        // trim also removes leading blanks, so a first member whose fields are all empty loses its
        // leading commas.
        return stringBuilder.toString().trim();
    }

    /**
     * 团队分享
     *
     * @param memberDatas 分享会员数据
     * @param settings    筛选条件：保险公司、指定日期
     */
    public static String getInvitationTeamString(List<AnalysisTeamBean> memberDatas, List<String> settings) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("团队业绩");
        if (settings != null && !settings.isEmpty()) {
            if (settings.size() == 1) {
                stringBuilder.append("\n").append("保险公司：");
                stringBuilder.append(settings.get(0));
            }
            if (settings.size() > 1) {
                stringBuilder.append("\n").append("指定日期：");
                stringBuilder.append("\n").append(settings.get(1)).append("\n");
                stringBuilder.append("保险公司：");
                stringBuilder.append(settings.get(0));
            }
        }
        // The separating newline is added only when there are members, so the header alone is not
        // followed by a blank line.
        if (memberDatas != null && memberDatas.size() > 0) {
            stringBuilder.append("\n");
            for (AnalysisTeamBean memberDataBean : memberDatas) {
                stringBuilder.append(TextUtils.isEmpty(memberDataBean.getName()) ? "" : memberDataBean.getName())
                        .append("，")
                        .append("订单量").append(TextUtils.isEmpty(memberDataBean.getCount()) ? "0" : memberDataBean.getCount())//订单量
                        .append("，")
                        .append("纯保费").append(TextUtils.isEmpty(memberDataBean.getPureAmount()) ? "0" : memberDataBean.getPureAmount())
                        .append("，")
                        .append("总保费").append(TextUtils.isEmpty(memberDataBean.getTotal()) ? "0" : memberDataBean.getTotal())
                        .append("\n");
            }
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Uses the same date codes as getOrderDateList, but has no all or yesterday entries.
     */
    public static List<OrderStatus> getSlzDateList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon, "今天", "", "2"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_7, "本周", "", "4"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_30, "本月", "", "5"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_diy, "自定义", "", "6"));
        return mData;
    }

    public static List<OrderStatus> getSlzUsedList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(-1, "消耗", "", "1"));
        mData.add(new OrderStatus(-1, "获得", "", "2"));
        return mData;
    }

    /**
     * Codes "0" and "1" are always present. The "-99" placeholder is added last and only when
     * isAll is true.
     */
    public static List<ServiceNickBean> getLocalUsrList(boolean isAll) {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("0", "否"));
        mData.add(new ServiceNickBean("1", "是"));
        if (isAll) {
            mData.add(new ServiceNickBean("-99", "请选择"));
        }
        return mData;
    }

    public static String getLocalUsrName(String type) {
        if (!TextUtils.isEmpty(type)) {
            // The lookup uses the full list, so "-99" resolves to its placeholder text even though
            // the list shown to users may not include it.
            for (ServiceNickBean actionBean : getLocalUsrList(true)) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }

        return "";
    }

    public static List<ServiceNickBean> getCarCheckStatusList() {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("1", "已验车"));
        mData.add(new ServiceNickBean("2", "免验车"));
        mData.add(new ServiceNickBean("3", "未验车"));
        return mData;
    }

    public static String getCarCheckStatusName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getCarCheckStatusList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }
        return "";
    }

    public static List<ServiceNickBean> getCarCheckReasonList() {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("1", "按期续保，未增加损失类险别"));
        mData.add(new ServiceNickBean("2", "单责任险"));
        mData.add(new ServiceNickBean("3", "新车"));
        mData.add(new ServiceNickBean("4", "团体车"));
        mData.add(new ServiceNickBean("5", "符合免验规定"));
        return mData;
    }

    public static String getCarCheckReasonName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getCarCheckReasonList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }
        return "";
    }

    public static List<ServiceNickBean> getTransferFlagList() {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("1", "交强过户"));
        mData.add(new ServiceNickBean("2", "商业过户"));
        mData.add(new ServiceNickBean("3", "交商过户"));

        return mData;
    }

    public static String getTransferFlagName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getTransferFlagList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }
        return "";
    }

    public static List<ServiceNickBean> getChargingPileTypeList() {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("1", "地面充电桩"));
        mData.add(new ServiceNickBean("2", "壁挂式充电桩"));
        mData.add(new ServiceNickBean("9", "其他类充电桩"));

        return mData;
    }

    public static String getChargingPileTypeToName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getChargingPileTypeList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }
        return "";
    }

    public static List<ServiceNickBean> getChargingPileAddressTypeList() {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("1", "地面停车场"));
        mData.add(new ServiceNickBean("2", "地面停车楼"));
        mData.add(new ServiceNickBean("3", "地下停车场"));

        return mData;
    }

    public static String getChargingPileAddressTypeToName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getChargingPileAddressTypeList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }
        return "";
    }

    /**
     * "-1" means no selection and "105" stands for more than five years. Codes 0 to 5 are year
     * counts.
     */
    public static List<ServiceNickBean> getChargingPileUseYearsList() {
        List<ServiceNickBean> mData = new ArrayList<>();
        mData.add(new ServiceNickBean("-1", "不选择"));
        mData.add(new ServiceNickBean("0", "不满1年"));
        mData.add(new ServiceNickBean("1", "1年"));
        mData.add(new ServiceNickBean("2", "2年"));
        mData.add(new ServiceNickBean("3", "3年"));
        mData.add(new ServiceNickBean("4", "4年"));
        mData.add(new ServiceNickBean("5", "5年"));
        mData.add(new ServiceNickBean("105", "5年以上"));

        return mData;
    }

    public static String getChargingPileUseYearsName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getChargingPileUseYearsList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }
        return "";
    }

    /**
     * Reads and parses the whole city asset on every call. It returns the first entry whose
     * non-empty code equals type, or "" when there is no match, when type is null, or when the
     * JSON is malformed.
     */
    public static String getCityJC(String type) {
        String str = GetJsonDataUtil.getJson(UIUtils.getContext(), "json/citys.json");
        Gson gson = new Gson();
        String PROVINCES = "";
        try {
            List<CityInfo> cityInfoList = gson.fromJson(str, new TypeToken<List<CityInfo>>() {
            }.getType());
            if (cityInfoList != null && cityInfoList.size() > 0) {
                for (CityInfo cityInfo : cityInfoList) {
                    if (!TextUtils.isEmpty(cityInfo.getCode()) && cityInfo.getCode().equals(type)) {
                        PROVINCES = cityInfo.getJc();
                        break;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return PROVINCES;
    }

    /**
     * Works the same way as getCityJC but returns the entry's name instead of its short form.
     */
    public static String getCity(String type) {
        String str = GetJsonDataUtil.getJson(UIUtils.getContext(), "json/citys.json");
        Gson gson = new Gson();
        String PROVINCES = "";
        try {
            List<CityInfo> cityInfoList = gson.fromJson(str, new TypeToken<List<CityInfo>>() {
            }.getType());
            if (cityInfoList != null && cityInfoList.size() > 0) {
                for (CityInfo cityInfo : cityInfoList) {
                    if (!TextUtils.isEmpty(cityInfo.getCode()) && cityInfo.getCode().equals(type)) {
                        PROVINCES = cityInfo.getName();
                        break;
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return PROVINCES;
    }

    /**
     * Always returns a new object. A null info gives an object with every field unset.
     */
    public static OrderDetailsResponse OrderBeanCoverToOrderDetailBean(OrderInfo info) {
        OrderDetailsResponse orderBean = new OrderDetailsResponse();
        if (info != null) {
            orderBean.setUsers(info.getUsers());
            orderBean.setIsIdentityCollect(info.getIsIdentityCollect());
            orderBean.setOrder(info.getOrder());
            orderBean.setPremium(info.getPremium());
            orderBean.setPayPremium(info.getPayPremium());
            orderBean.setCompanyCode(info.getCompany());
            orderBean.setLicenseNo(info.getLicenseNo());
            orderBean.setBranName(info.getBranName());
            orderBean.setType(info.getType());
            orderBean.setBiStartTime(info.getBiStartTime());
            orderBean.setCiStartTime(info.getCiStartTime());
            orderBean.setCompanyLogo(info.getCompanyLogo());
            orderBean.setVerificationExpiryDate(info.getVerificationExpiryDate());
            orderBean.setCity(info.getCity());
            orderBean.setUsers(info.getUsers());
        }
        return orderBean;
    }

    /**
     * Empty input gives 0, "是" gives 1, and any other text gives 2. get4sString maps 1 and 2 back
     * and returns "" for 0.
     */
    public static int get4sCode(String unit4s) {
        if (TextUtils.isEmpty(unit4s)) {
            return 0;
        }
        if (unit4s.equals("是")) {
            return 1;
        } else {
            return 2;
        }
    }

    public static String get4sString(int unit4s) {
        switch (unit4s) {
            case 1:
                return "是";
            case 2:
                return "否";
            default:
                return "";
        }
    }

    /**
     * Unknown or empty names give "0", but getInvoiceNameCcic returns "" for "0", so an unknown
     * name does not survive a round trip. getInvoiceType below follows the same rule.
     */
    public static String getInvoiceTypeCcic(String invoiceType) {
        if (!TextUtils.isEmpty(invoiceType)) {
            switch (invoiceType) {
                case "数电普票":
                    return "1";
                case "数电专票":
                    return "2";
            }
        }
        return "0";
    }

    public static String getInvoiceNameCcic(String typeId) {
        if (!TextUtils.isEmpty(typeId)) {
            switch (typeId) {
                case "1":
                    return "数电普票";
                case "2":
                    return "数电专票";
            }
        }
        return "";
    }

    public static String getTaxUserTypeCcic(String taxUserType) {
        if (!TextUtils.isEmpty(taxUserType)) {
            switch (taxUserType) {
                case "一般纳税人":
                    return "1";
                case "小规模纳税人":
                    return "2";
                case "非增值税纳税人":
                    return "3";
                case "个人":
                    return "4";
            }
        }
        return "";
    }

    public static String getTaxUserNameCcic(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            switch (userId) {
                case "1":
                    return "一般纳税人";
                case "2":
                    return "小规模纳税人";
                case "3":
                    return "非增值税纳税人";
                case "4":
                    return "个人";
            }
        }
        return "";
    }


    /**
     * dateCheckType 1 checks only cytj, 2 checks only caytj, and 3 requires both. Any other type
     * returns false. A date counts as usable while its time is at or after the current moment, so
     * the comparison is inclusive. An empty date string is never usable.
     */
    public static boolean checkDateIsCanUsed(int dateCheckType, String cytj, String caytj) {
        boolean isCanUsed = false;
        if (dateCheckType == 1) {
            if (!TextUtils.isEmpty(cytj) && DateUtils.getTimeLong(cytj) >= new Date().getTime()) {
                isCanUsed = true;
            }
        } else if (dateCheckType == 2) {
            if (!TextUtils.isEmpty(caytj) && DateUtils.getTimeLong(caytj) >= new Date().getTime()) {
                isCanUsed = true;
            }
        } else if (dateCheckType == 3) {
            if (!TextUtils.isEmpty(cytj) && !TextUtils.isEmpty(caytj) && DateUtils.getTimeLong(cytj) >= new Date().getTime() && DateUtils.getTimeLong(caytj) >= new Date().getTime()) {
                isCanUsed = true;
            }
        }
        return isCanUsed;
    }


    /**
     * Strips dashes and spaces first. If a '+' remains anywhere, the first three characters are
     * dropped. For example, "+86 138-0000-0000" becomes "+8613800000000" and then "13800000000".
     */
    public static String getPhoneNum(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        phoneNumber = phoneNumber.replace("-", "").replace(" ", "");
        if (phoneNumber.contains("+")) {
            phoneNumber = phoneNumber.substring(3);
        }
        return phoneNumber;
    }

    /**
     * Either argument may be null. When both are given, every field is copied from orderBeanCcic
     * first and then overwritten from orderBean, so orderBean wins field by field, including null
     * values.
     */
    public static PayObject convert(OrderDetailsResponse orderBeanCcic, OrderInfo orderBean) {
        PayObject order = new PayObject();
        if (orderBeanCcic != null) {
            order.setOrder(orderBeanCcic.getOrder());
            order.setBaofeiMoney(orderBeanCcic.getPremium());
            order.setPayMoney(orderBeanCcic.getPayPremium());
            order.setCompany(orderBeanCcic.getCompanyCode());
            order.setLicenseNo(orderBeanCcic.getLicenseNo());
            order.setBranName(orderBeanCcic.getBranName());
            order.setType(orderBeanCcic.getType());
            order.setBiStartTime(orderBeanCcic.getBiStartTime());
            order.setCiStartTime(orderBeanCcic.getCiStartTime());
            order.setCompanyLogo(orderBeanCcic.getCompanyLogo());
            order.setCity(orderBeanCcic.getCity());
            order.setUsers(orderBeanCcic.getUsers());
        }
        if (orderBean != null) {
            order.setOrder(orderBean.getOrder());
            order.setBaofeiMoney(orderBean.getPremium());
            order.setPayMoney(orderBean.getPayPremium());
            order.setCompany(orderBean.getCompany());
            order.setLicenseNo(orderBean.getLicenseNo());
            order.setBranName(orderBean.getBranName());
            order.setType(orderBean.getType());
            order.setBiStartTime(orderBean.getBiStartTime());
            order.setCiStartTime(orderBean.getCiStartTime());
            order.setCompanyLogo(orderBean.getCompanyLogo());
            order.setCity(orderBean.getCity());
            order.setUsers(orderBean.getUsers());
        }
        return order;
    }

    /**
     * 过滤险种：去掉不计免赔(_MP)和通用条款(_TYTK)
     */
    public static List<InstanceDetails> getItemValue(OrderDetailsResponse orderBean) {
        List<InstanceDetails> items = new ArrayList<>();
        for (InstanceDetails item : orderBean.getInsurances()) {
            if (item.getInsCode() != null && !item.getInsCode().endsWith("_MP")
                    && !item.getInsCode().contains("_TYTK")) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Returns the insured name of the first user whose role is "2". It returns "" when the list is
     * null or no user has that role.
     */
    public static String getToubaoName(List<User> users) {
        if (users == null) return "";
        for (User item : users) {
            if (!TextUtils.isEmpty(item.getRole()) && item.getRole().equals("2")) {
                return item.getInsuredName();
            }
        }
        return "";
    }

    /**
     * Keeps only agreements whose type is "1", in their original order. The list and every item's
     * type must be non-null.
     */
    public static List<AgreementSafe> getFixAgreements(List<AgreementSafe> agreements) {
        List<AgreementSafe> fixAgreements = new ArrayList<>();
        for (AgreementSafe item : agreements) {
            if (item.getType().equals("1")) {
                fixAgreements.add(item);
            }
        }
        return fixAgreements;
    }

    /**
     * True only when the stored tree puts this vehicle kind under the top-level code "G01". Any
     * lookup that yields "" gives false.
     */
    public static boolean isHandCar(String vehicleKind) {
        String parentCode = getVehicleParentCode(vehicleKind);
        return parentCode.equals("G01");
    }

    /**
     * Returns null when nothing has been stored, so callers must check before using the result.
     */
    public static List<TreeBean> getVehicleKindCodes() {
        String jsonValues = SpUtils.getInstance().decodeString(SpUtils.SpKey.keyVehicleKindCodes);
        if (!TextUtils.isEmpty(jsonValues)) {
            return (List<TreeBean>) JsonUtil.objectFromJsonByType(jsonValues, new TypeToken<List<TreeBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Returns null when nothing has been stored, just like getVehicleKindCodes.
     */
    public static Map<String, VehicleBean> getLeafNodeAttribute() {
        String jsonValues = SpUtils.getInstance().decodeString(SpUtils.SpKey.keyLeafNodeAttribute);
        if (!TextUtils.isEmpty(jsonValues)) {
            return (Map<String, VehicleBean>) JsonUtil.objectFromJsonByType(jsonValues, new TypeToken<Map<String, VehicleBean>>() {
            }.getType());
        }
        return null;
    }

    /**
     * 根据车明细查找车辆父级车辆类别码
     *
     * @param vehicleKindCode 车辆明细编码
     */
    public static String getVehicleParentCode(String vehicleKindCode) {
        if (TextUtils.isEmpty(vehicleKindCode)) return "";
        Map<String, VehicleBean> leafAttributes = getLeafNodeAttribute();
        if (leafAttributes == null) return "";
        for (String code : leafAttributes.keySet()) {
            if (vehicleKindCode.equals(code)) {
                if (leafAttributes.get(code) == null) break;
                VehicleBean vehicleBean = leafAttributes.get(code);
                if (vehicleBean == null) break;
                int[] nodeIndexs = vehicleBean.getNodeIndex();
                List<TreeBean> vehicleTrees = getVehicleKindCodes();
                if (vehicleTrees != null && vehicleTrees.size() > 0) {
                    // nodeIndexs[0] must be a valid position in the top-level tree list. A leaf
                    // map saved against a different tree than the one stored now would point at
                    // the wrong node or past the end.
                    TreeBean treeBean = vehicleTrees.get(nodeIndexs[0]);
                    return StringUtils.trimNull(treeBean.getCode());
                }
            }
        }
        return "";
    }

    /**
     * 根据车明细查找车辆名称
     *
     * @param vehicleKindCode 车辆明细编码
     */
    public static String getVehicleName(String vehicleKindCode) {
        if (TextUtils.isEmpty(vehicleKindCode)) return "";
        Map<String, VehicleBean> leafAttributes = getLeafNodeAttribute();
        if (leafAttributes == null) return "";
        for (String code : leafAttributes.keySet()) {
            if (vehicleKindCode.equals(code)) {
                if (leafAttributes.get(code) == null) break;
                VehicleBean vehicleBean = leafAttributes.get(code);
                return StringUtils.trimNull(vehicleBean.getName());
            }
        }
        return "";
    }

    /**
     * The codes are "11", "12" and "2". Unknown or empty names give "0".
     */
    public static String getInvoiceType(String invoiceType) {
        if (!TextUtils.isEmpty(invoiceType)) {
            switch (invoiceType) {
                case "电子普票":
                    return "11";
                case "纸质普票":
                    return "12";
                case "纸质专票":
                    return "2";
            }
        }
        return "0";
    }

    public static String getInvoiceName(String invoiceType) {
        if (!TextUtils.isEmpty(invoiceType)) {
            switch (invoiceType) {
                case "11":
                    return "电子普票";
                case "12":
                    return "纸质普票";
                case "2":
                    return "纸质专票";
            }
        }
        return "";
    }

    /**
     * @param invoiceConfigBean 1.车主；2:投保人；3：被保人
     */
    public static String[] getAllowInvoiceTitles(InvoiceConfigBean invoiceConfigBean) {
        List<String> list = new ArrayList<>();
        if (invoiceConfigBean != null && invoiceConfigBean.getAllowInvoiceTitles() != null) {
            int[] ids = invoiceConfigBean.getAllowInvoiceTitles();
            for (int id : ids) {
                if (id == 1) {
                    list.add("车主");
                }
                if (id == 2) {
                    list.add("投保人");
                }
                if (id == 3) {
                    list.add("被保人");
                }
            }
        }
        return list.toArray(new String[0]);
    }

    public static String getAllowInvoiceName(String allowInvoice) {
        if (!TextUtils.isEmpty(allowInvoice)) {
            switch (allowInvoice) {
                case "1":
                    return "车主";
                case "2":
                    return "投保人";
                case "3":
                    return "被保人";
            }
        }
        return "";
    }

    public static String getAllowInvoiceCode(String titleName) {
        if (!TextUtils.isEmpty(titleName)) {
            switch (titleName) {
                case "车主":
                    return "1";
                case "投保人":
                    return "2";
                case "被保人":
                    return "3";
            }
        }
        return "";
    }


    /**
     * This method and the code, date and usage converters below switch on the String directly, so
     * a null argument throws NullPointerException. Unknown values return "".
     */
    public static String getCustomerType(String customerType) {
        switch (customerType) {
            case "01":
                return "潜在";
            case "02":
                return "意向";
            case "03":
                return "洽谈";
            case "04":
                return "成交";
        }
        return "";
    }

    public static String getCustomerCode(String customerType) {
        switch (customerType) {
            case "潜在":
                return "01";
            case "意向":
                return "02";
            case "洽谈":
                return "03";
            case "成交":
                return "04";
        }
        return "";
    }

    public static List<OrderStatus> getCustomerTypeList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(-1, "潜在", "", "01"));
        mData.add(new OrderStatus(-1, "意向", "", "02"));
        mData.add(new OrderStatus(-1, "洽谈", "", "03"));
        mData.add(new OrderStatus(-1, "成交", "", "04"));
        return mData;
    }

    public static String getServiceDateName(String serviceDate) {
        switch (serviceDate) {
            case "1DAY":
                return "1天";
            case "7DAY":
                return "7天";
            case "1MONTH":
                return "1月";
            case "3MONTH":
                return "3月";
            case "6MONTH":
                return "6月";
            case "1YEAR":
                return "1年";
            case "3YEAR":
                return "3年";
            case "FOREVER":
                return "永久";
        }
        return "";
    }

    public static String getServiceDateCode(String serviceDate) {
        switch (serviceDate) {
            case "1天":
                return "1DAY";
            case "7天":
                return "7DAY";
            case "1月":
                return "1MONTH";
            case "3月":
                return "3MONTH";
            case "6月":
                return "6MONTH";
            case "1年":
                return "1YEAR";
            case "3年":
                return "3YEAR";
            case "永久":
                return "FOREVER";
        }
        return "";
    }

    public static List<OrderStatus> getServiceValidityList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(-1, "1天", "", "1DAY"));
        mData.add(new OrderStatus(-1, "7天", "", "7DAY"));
        mData.add(new OrderStatus(-1, "1月", "", "1MONTH"));
        mData.add(new OrderStatus(-1, "3月", "", "3MONTH"));
        mData.add(new OrderStatus(-1, "6月", "", "6MONTH"));
        mData.add(new OrderStatus(-1, "1年", "", "1YEAR"));
        mData.add(new OrderStatus(-1, "3年", "", "3YEAR"));
        mData.add(new OrderStatus(-1, "永久", "", "FOREVER"));
        return mData;
    }

    /**
     * Matches by substring in the order listed, and the first match wins. The argument must be
     * non-null.
     */
    public static String getBankCode(String bankName) {
        if (bankName.contains("中国工商银行")) {
            return "ICBC";
        } else if (bankName.contains("中国农业银行")) {
            return "ABC";
        } else if (bankName.contains("中国建设银行")) {
            return "CCB";
        } else if (bankName.contains("中国银行")) {
            return "BOC";
        } else if (bankName.contains("中国交通银行")) {
            return "BCOM";
        } else if (bankName.contains("兴业银行")) {
            return "CIB";
        } else if (bankName.contains("中信银行")) {
            return "CITIC";
        } else if (bankName.contains("中国光大银行")) {
            return "CEB";
        } else if (bankName.contains("平安银行")) {
            return "PAB";
        } else if (bankName.contains("中国邮政储蓄银行")) {
            return "PSBC";
        } else if (bankName.contains("上海银行")) {
            return "SHB";
        } else if (bankName.contains("浦东发展银行")) {
            return "SPDB";
        } else if (bankName.contains("中国民生银行")) {
            return "CMBC";
        } else if (bankName.contains("招商银行")) {
            return "CMB";
        } else if (bankName.contains("广发银行")) {
            return "GDB";
        } else if (bankName.contains("华夏银行")) {
            return "HXB";
        } else if (bankName.contains("北京银行")) {
            return "BOB";
        }
        return "";
    }


    /**
     * Exact, case-sensitive code match. Unknown codes return "". A null code throws, because
     * switch on a null String throws.
     */
    public static String getBankName(String bankCode) {
        switch (bankCode) {
            case "ICBC":
                return "中国工商银行";
            case "ABC":
                return "中国农业银行";
            case "CCB":
                return "中国建设银行";
            case "BOC":
                return "中国银行";
            case "BCOM":
                return "中国交通银行";
            case "CIB":
                return "兴业银行";
            case "CITIC":
                return "中信银行";
            case "CEB":
                return "中国光大银行";
            case "PAB":
                return "平安银行";
            case "PSBC":
                return "中国邮政储蓄银行";
            case "SHB":
                return "上海银行";
            case "SPDB":
                return "浦发银行";
            case "CMBC":
                return "中国民生银行";
            case "CMB":
                return "招商银行";
            case "GDB":
                return "广发银行";
            case "HXB":
                return "华夏银行";
            case "BOB":
                return "北京银行";
        }
        return "";
    }

    /**
     * An empty or null code is treated as "", which falls to the default case. Unknown codes
     * return a color resource id rather than a mipmap, so the caller receives a color id for them.
     */
    public static int getBankLogo(String bankCode) {
        if (TextUtils.isEmpty(bankCode)) {
            bankCode = "";
        }
        switch (bankCode) {
            case "ICBC":
                return com.example.insurance.R.mipmap.yh_logo_gsyh;
            case "ABC":
                return com.example.insurance.R.mipmap.yh_logo_nyyh;
            case "CCB":
                return com.example.insurance.R.mipmap.yh_logo_jsyh;
            case "BOC":
                return com.example.insurance.R.mipmap.yh_logo_zgyh;
            case "BCOM":
                return com.example.insurance.R.mipmap.yh_logo_jtyh;
            case "CIB":
                return com.example.insurance.R.mipmap.yh_logo_xyyh;
            case "CITIC":
                return com.example.insurance.R.mipmap.yh_logo_zxyh;
            case "CEB":
                return com.example.insurance.R.mipmap.yh_logo_gdyh;
            case "PAB":
                return com.example.insurance.R.mipmap.yh_logo_payh;
            case "PSBC":
                return com.example.insurance.R.mipmap.yh_logo_yzcxyh;
            case "SHB":
                return com.example.insurance.R.mipmap.yh_logo_shyh;
            case "SPDB":
                return com.example.insurance.R.mipmap.yh_logo_pfyh;
            case "CMBC":
                return com.example.insurance.R.mipmap.yh_logo_msyh;
            case "CMB":
                return com.example.insurance.R.mipmap.yh_logo_zhaoshangyh;
            case "GDB":
                return com.example.insurance.R.mipmap.yh_logo_gfyh;
            case "HXB":
                return com.example.insurance.R.mipmap.hxbank;
            case "BXB":
                return com.example.insurance.R.mipmap.hxbank;
            case "BOB":
                return com.example.insurance.R.mipmap.yh_logo_bjyh;
            default:
                return com.example.common.R.color.white_color;
        }
    }

    public static List<ServiceNickBean> getTaxPayTypeList() {
        List<ServiceNickBean> list = new ArrayList<>();
        list.add(new ServiceNickBean("1", "正常缴税"));
        list.add(new ServiceNickBean("2", "免税"));
        list.add(new ServiceNickBean("4", "已完税"));
        list.add(new ServiceNickBean("9", "补税并缴税"));
        return list;
    }

    public static String getTaxPayTypeName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getTaxPayTypeList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }

        return "";
    }

    public static List<ServiceNickBean> getTrafficVehicleTypeList() {
        List<ServiceNickBean> list = new ArrayList<>();
        list.add(new ServiceNickBean("K11", "K11-大型普通客车"));
        list.add(new ServiceNickBean("K15", "K15-大型越野客车"));
        list.add(new ServiceNickBean("K16", "K16-大型轿车"));
        list.add(new ServiceNickBean("K21", "K21-中型普通客车"));
        list.add(new ServiceNickBean("K25", "K25-中型越野客车"));
        list.add(new ServiceNickBean("K26", "K26-中型轿车"));
        list.add(new ServiceNickBean("K31", "K31-小型普通客车"));
        list.add(new ServiceNickBean("K32", "K32-小型越野客车"));
        list.add(new ServiceNickBean("K33", "K33-小型轿车"));
        list.add(new ServiceNickBean("K39", "K39-小型面包车"));
        list.add(new ServiceNickBean("K41", "K41-微型普通客车"));
        list.add(new ServiceNickBean("K42", "K42-微型越野客车"));
        list.add(new ServiceNickBean("K43", "K43-微型轿车"));
        list.add(new ServiceNickBean("K49", "K49-微型面包车"));
        list.add(new ServiceNickBean("H11", "H11-重型普通货车"));
        list.add(new ServiceNickBean("H21", "H21-中型普通货车"));
        list.add(new ServiceNickBean("H31", "H31-轻型普通货车"));
        list.add(new ServiceNickBean("H41", "H41-微型普通货车"));
        list.add(new ServiceNickBean("H51", "H51-普通低速货车"));
        list.add(new ServiceNickBean("X99", "X99-其它"));
        return list;
    }


    public static String getTrafficVehicleName(String type) {
        if (!TextUtils.isEmpty(type)) {
            for (ServiceNickBean actionBean : getTrafficVehicleTypeList()) {
                if (type.equals(actionBean.getServiceCode())) {
                    return actionBean.getServiceName();
                }
            }
        }

        return "";
    }


    /**
     * Built-in plate kinds come first and stored ones are appended after them, without removing
     * duplicates. Because the lookups below return the first match, a stored entry with the same
     * code as a built-in one never wins.
     */
    public static List<CarKindCodeBean> getAllCarKindCodes() {
        List<CarKindCodeBean> mData = new ArrayList<>(getDefaultCarKindCodes());
        String jsonValues = SpUtils.getInstance().decodeString(SpUtils.SpKey.keyCarKindCodes);
        if (!TextUtils.isEmpty(jsonValues)) {
            List<CarKindCodeBean> carKindCodeBeans = (List<CarKindCodeBean>) JsonUtil.objectFromJsonByType(jsonValues, new TypeToken<List<CarKindCodeBean>>() {
            }.getType());
            if (carKindCodeBeans != null && !carKindCodeBeans.isEmpty()) {
                mData.addAll(carKindCodeBeans);
            }
        }
        return mData;
    }

    /**
     * 默认的号牌种类
     */
    public static List<CarKindCodeBean> getDefaultCarKindCodes() {
        List<CarKindCodeBean> mData = new ArrayList<>();
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_one, 6, 1, "02", "小型汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{5}"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_two, 6, 1, "01", "大型汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{5}"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_three, 7, 1, "52", "小型新能源汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}(([0-9]{5}[A-HJK])|([A-HJK][A-HJ-NP-Z0-9][0-9]{4}))"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_four, 7, 1, "51", "大型新能源汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}(([0-9]{5}[A-HJK])|([A-HJK][A-HJ-NP-Z0-9][0-9]{4}))"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_five, 6, 1, "22", "临时汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{5}"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_six, 6, 1, "04", "领馆汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9领]{1}"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_seven, 6, 1, "05", "境外汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9港]{1}"));
        mData.add(new CarKindCodeBean(com.example.insurance.R.mipmap.icon_eight, 6, 1, "06", "外籍汽车号牌", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{5}"));
        return mData;
    }

    public static String getCarKindName(String carKindCode) {
        if (TextUtils.isEmpty(carKindCode)) return "";
        List<CarKindCodeBean> carKindCodeBeans = getAllCarKindCodes();
        for (CarKindCodeBean carKindCodeBean : carKindCodeBeans) {
            // Every entry, built-in or stored, needs a non-null code, or the comparison throws.
            if (carKindCodeBean.getCode().equals(carKindCode)) {
                return StringUtils.trimNull(carKindCodeBean.getName());
            }
        }
        return "";
    }

    public static CarKindCodeBean getCarKindBean(String carKindCode) {
        if (TextUtils.isEmpty(carKindCode)) return null;
        List<CarKindCodeBean> carKindCodeBeans = getAllCarKindCodes();
        for (CarKindCodeBean carKindCodeBean : carKindCodeBeans) {
            if (carKindCodeBean.getCode().equals(carKindCode)) {
                return carKindCodeBean;
            }
        }
        return null;
    }

    public static String getUsedType(String usedNatureType) {
        switch (usedNatureType) {
            case "111":
                return "出租租赁";
            case "113":
                return "公路客运";
            case "114":
                return "旅游客运";
            case "115":
                return "预约出租客运";
            case "120":
                return "营业货车";
            case "121":
                return "营业挂车";
            case "190":
                return "其他营业车辆";
            case "211":
                return "家庭自用汽车";
            case "212":
                return "非营业企业客车";
            case "213":
                return "非营业机关、事业团体客车";
            case "220":
                return "非营业货车";
            case "221":
                return "非营业挂车";
            case "290":
                return "其他非营业车辆";
            case "000":
                return "不区分营业非营业";
        }
        return "";
    }

    public static String getUsedCode(String usedNatureName) {
        switch (usedNatureName) {
            case "不区分营业非营业":
                return "000";
            case "出租租赁":
                return "111";
            case "公路客运":
                return "113";
            case "旅游客运":
                return "114";
            case "预约出租客运":
                return "115";
            case "营业货车":
                return "120";
            case "营业挂车":
                return "121";
            case "其他营业车辆":
                return "190";
            case "家庭自用汽车":
                return "211";
            case "非营业企业客车":
                return "212";
            case "非营业机关、事业团体客车":
                return "213";
            case "非营业货车":
                return "220";
            case "非营业挂车":
                return "221";
            case "其他非营业车辆":
                return "290";
        }
        return "";
    }

    /**
     * The company label must match exactly, including the ASCII comma. Unknown labels give 0,
     * which getInsuredType maps back to "".
     */
    public static int getDriverCode(String type) {
        switch (type) {
            case "企业,团体客户":
                return 2;
            case "个人客户":
                return 1;
            default:
                return 0;
        }
    }

    public static String getInsuredType(int driver) {
        switch (driver) {
            case 1:
                return "个人客户";
            case 2:
                return "企业,团体客户";
            case 0:
            default:
                return "";
        }
    }

    /**
     * Reads the contact from the first row of the given cursor and closes that cursor before
     * returning, so the caller must not use it afterwards. The result always has two slots: index
     * 0 is the display name and index 1 is the number. Both stay null when the contact has no
     * phone number.
     */
    public static String[] getContactPhone(Cursor cursor, Context context) {
        String[] results = new String[2];
        if (cursor != null) {
            // Only the first row is read. The contact id taken from it is joined straight into the
            // selection string of the phone query.
            cursor.moveToFirst();
            int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
            if (phoneCount > 0) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                // 根据联系人的ID去找到联系人的电话
                ContentResolver resolver = context.getContentResolver();
                // 获得电话号码的Uri
                Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // 查找某个联系人的电话
                Cursor phones = resolver.query(phoneUri, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phones != null && phones.moveToFirst()) {// 有些手机联系人只有姓名，没有电话号码，所以实用moveToFirst判断
                    // Every phone row overwrites both slots, so when a contact has several numbers
                    // the name and number of the last row are what the method returns.
                    while (!phones.isAfterLast()) {
                        String name, number; // 姓名和电话号码
                        int NameIndex = phones.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                        name = phones.getString(NameIndex);// 得到姓名
                        int numberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                        int type = phones.getInt(typeindex);// 根据索引值获取电话号码的类型
                        number = phones.getString(numberIndex);// 得到联系人电话号码
                        results[0] = name;
                        results[1] = number;
                        phones.moveToNext();
                    }
                }
                if (phones != null && !phones.isClosed()) {
                    phones.close();
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * The "全部订单" entry uses "" as its code. The remaining codes are status values, listed in
     * display order rather than numeric order.
     */
    public static List<OrderStatus> getOrderStatusList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_qbdd, "全部订单", "", ""));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_xtbjz, "报价中", "", "11"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_dtjhb, "待核保", "", "21"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_xthbz, "核保中", "", "30"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_dfk, "待付款", "", "31"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_fkqrz, "支付中", "", "41"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_dcd, "待出单", "", "51"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_dps, "待配送", "", "61"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_yth, "退回修改", "", "32"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.ddsx_icon_ygb, "已关闭", "", "91"));
        return mData;
    }

    /**
     * The order of items here is the order they are displayed. When more is true, the week entry
     * "4" and the month entry "5" are inserted between today and custom. The "全部" entry uses "" as
     * its code.
     */
    public static List<OrderStatus> getOrderDateList(boolean more) {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_all, "全部", "", ""));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_last, "昨天", "", "1"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon, "今天", "", "2"));
        if (more) {
            mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_7, "本周", "", "4"));
            mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_30, "本月", "", "5"));
        }
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_diy, "自定义", "", "6"));
        return mData;
    }

    /**
     * Codes: "" means all, 1 is compulsory only, 2 is commercial only and 3 is both.
     */
    public static List<OrderStatus> getInsuranceTypeList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_all, "全部", "", ""));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_ci, "单交强", "", "1"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_bi, "单商业", "", "2"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.sxrq_icon_insall, "交商同保", "", "3"));
        return mData;
    }

    public static List<OrderStatus> getServiceList() {
        List<OrderStatus> mData = new ArrayList<>();
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.icon_ycm, "验车编码", "", "1"));
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.invitation, "邀请同伴", "", "2"));
        // A stored value of 0 shows entry "3"; any other value shows entry "4". Exactly one of the
        // two is ever added, so the list always has four items.
        int isNeedServiceTemp = SpUtils.getInstance().decodeInt(SpUtils.SpKey.keyIsNeedAutoService);
        if (isNeedServiceTemp == 0) {
            mData.add(new OrderStatus(com.example.insurance.R.mipmap.give, "快速理赔", "", "3"));
        } else {
            mData.add(new OrderStatus(com.example.insurance.R.mipmap.added_services, "增值服务", "", "4"));
        }
        mData.add(new OrderStatus(com.example.insurance.R.mipmap.party, "优享活动", "", "5"));
        return mData;
    }
}
