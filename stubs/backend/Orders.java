/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the car-insurance orders it keeps.
 * Each order is one JSON object in the shape of the app's OrderDetailsResponse
 * (com.gartevio.shengdachexian1.base.response), the answer of order/detail; the list rows
 * (OrderInfo) and the other order answers are computed from it. Fields whose name starts with "_"
 * are the server's own (owner, SMS code, pay mode, ...) and are never sent to the app.
 * The quote endpoints store the orders they create here (add); the order and pay endpoints
 * (OrderEndpoints) read and change them. Payment stays unpaid unless markPaid is called (tests).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class Orders {

    /** The date-time form the app parses (DateUtils.YMDHMS). */
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Pay-check answers an order can be set up for (field "_payMode"). */
    public static final String PAY_DIRECT = "DIRECT";          // pay types page, then QR code
    public static final String PAY_REDIRECT = "REDIRECT";      // the insurer's pay page
    public static final String PAY_MESSAGE = "MESSAGE_PAY";    // SMS code payment
    public static final String PAY_NEED_DQ = "NEED_DQ";        // e-signature SMS first
    public static final String PAY_OFFLINE = "OFFLINE";        // no direct pay: call the sales contact

    private static final Map<State, Orders> ALL = new WeakHashMap<>();

    /** The order store of one server state. */
    public static Orders of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new Orders());
        }
    }

    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int seq;

    /**
     * Keeps an order of the agent user: gives it an order number ("order"), a create time and the
     * status "11" (quoting) when it has none, and returns it.
     */
    public synchronized JsonObject add(String user, JsonObject order) {
        if (str(order, "order").isEmpty()) {
            order.addProperty("order", String.format(Locale.ROOT, "SD%s%04d",
                    new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), ++seq));
        }
        if (str(order, "createTime").isEmpty()) {
            order.addProperty("createTime", now(0));
        }
        if (str(order, "status").isEmpty()) {
            order.addProperty("status", "11");
        }
        order.addProperty("_user", user);
        orders.put(str(order, "order"), order);
        return order;
    }

    public synchronized JsonObject get(String order) {
        return orders.get(order);
    }

    /** The order of that number if it belongs to the account, else ORDER_NOT_EXIST. */
    public synchronized JsonObject of(Account account, String order) throws Answer {
        JsonObject o = orders.get(order);
        if (o == null || !account.user.equals(str(o, "_user"))) {
            throw new Answer("ORDER_NOT_EXIST", "订单不存在");
        }
        return o;
    }

    /** The agent's orders, newest first. */
    public synchronized List<JsonObject> ofUser(String user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (user.equals(str(o, "_user"))) {
                list.add(o);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * What the insurer reports once the premium is paid (tests only: payment is never made through
     * the stand-in): status 51, pay time and amount paid.
     */
    public synchronized void markPaid(String order) {
        JsonObject o = orders.get(order);
        o.addProperty("status", "51");
        o.addProperty("_paid", true);
        o.addProperty("payTime", now(0));
        o.addProperty("payPremium", o.has("premium") ? o.get("premium").getAsDouble() : 0);
    }

    /** The answer of order/detail: the order without the server's own fields. */
    public static JsonObject detail(JsonObject order) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                d.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return d;
    }

    /** One row of order/list (the app's OrderInfo): "company" is the company code there. */
    public static JsonObject info(JsonObject o) {
        JsonObject i = new JsonObject();
        for (String f : new String[]{"type", "order", "licenseNo", "companyLogo", "premium", "ciPremium",
                "biPremium", "tax", "noninsPremium", "payPremium", "status", "createTime", "isBuyTax",
                "isEnquiry", "branName", "city", "payTime", "agencyName", "ciPolicyNo", "biPolicyNo",
                "ciStartTime", "ciEndTime", "biStartTime", "biEndTime", "isIdentityCollect", "remark",
                "images", "users", "verificationExpiryDate", "allowAfterInvoice", "receiptType",
                "carKindCode", "isSupportBackUpload", "biTbPolicyNo", "ciTbPolicyNo", "repairName", "vin",
                "isNew", "newCarInstantInsurance", "nonStartTime", "nonEndTime"}) {
            if (o.has(f)) {
                i.add(f, o.get(f).deepCopy());
            }
        }
        i.addProperty("company", str(o, "companyCode"));
        i.addProperty("companyName", str(o, "company"));
        JsonObject owner = user(o, "1");
        i.addProperty("owner", owner == null ? "" : str(owner, "insuredName"));
        i.addProperty("ownerInsuredType", owner == null || !owner.has("insuredType") ? 1 : integer(owner, "insuredType"));
        return i;
    }

    /** The order's user of that role ("1" owner, "2" applicant, "3" insured), or null. */
    public static JsonObject user(JsonObject order, String role) {
        return user(order.get("users"), role);
    }

    /** The user of that role among the users (an order's users or relationUsers), or null. */
    public static JsonObject user(JsonElement users, String role) {
        if (users != null && users.isJsonArray()) {
            for (JsonElement u : users.getAsJsonArray()) {
                if (role.equals(str(u.getAsJsonObject(), "role"))) {
                    return u.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A complete order as a quote of the demo insurer leaves it: owner, applicant and insured are
     * the same person; type 3 (CI and BI); premiums computed from the amounts.
     */
    public static JsonObject sample(String licenseNo, String owner, String phone, String status, String city) {
        JsonObject o = new JsonObject();
        o.addProperty("licenseNo", licenseNo);
        o.addProperty("status", status);
        o.addProperty("city", city);
        o.addProperty("type", 3);
        o.addProperty("company", "演示财产保险");
        o.addProperty("companyCode", "DEMO");
        o.addProperty("companyLogo", "");
        o.addProperty("agencyName", "演示代理机构");
        o.addProperty("branName", "大众FV7152BBDBG轿车");
        o.addProperty("modelCode", "FV7152BBDBG");
        o.addProperty("vin", "LFV2A21K8C3012345");
        o.addProperty("engine", "CDE123456");
        o.addProperty("enrollDate", "2020-05-01");
        o.addProperty("carUsedType", "1");
        o.addProperty("carKindCode", "02");
        o.addProperty("vehicleKindCode", "K33");
        o.addProperty("vehicleSeat", 5);
        o.addProperty("exhaustScale", 1.5);
        double ci = 950.0, bi = 2860.5, tax = 360.0;
        o.addProperty("ciPremium", ci);
        o.addProperty("biPremium", bi);
        o.addProperty("tax", tax);
        o.addProperty("isBuyTax", 1);
        o.addProperty("noninsPremium", 0.0);
        o.addProperty("premium", ci + bi + tax);
        o.addProperty("payPremium", ci + bi + tax);
        o.addProperty("ciStartTime", now(1));
        o.addProperty("ciEndTime", now(366));
        o.addProperty("biStartTime", now(1));
        o.addProperty("biEndTime", now(366));
        o.addProperty("biType", "");
        o.addProperty("isEnquiry", 1);
        o.addProperty("isIdentityCollect", 0);
        o.addProperty("verificationExpiryDate", "");
        o.addProperty("allowAfterInvoice", 1);
        o.addProperty("receiptType", 0);
        o.addProperty("isSupportBackUpload", 0);
        o.addProperty("isAllowChangeDiscount", 0);
        o.addProperty("isNew", 0);
        o.addProperty("newCarInstantInsurance", 0);
        o.addProperty("ciClaimNumber", 0);
        o.addProperty("biClaimNumber", 0);
        o.addProperty("remark", "");
        o.addProperty("ciTbPolicyNo", "");
        o.addProperty("biTbPolicyNo", "");
        o.addProperty("ciPolicyNo", "");
        o.addProperty("biPolicyNo", "");
        o.addProperty("stepCode", "");
        o.addProperty("yxUrl", "");
        JsonArray users = new JsonArray();
        for (String role : new String[]{"1", "2", "3"}) {
            JsonObject u = new JsonObject();
            u.addProperty("role", role);
            u.addProperty("insuredType", 1);
            u.addProperty("insuredName", owner);
            u.addProperty("identifyType", "1");
            u.addProperty("identifyNumber", "110101199001011234");
            u.addProperty("insuredAddress", "北京市东城区演示路1号");
            u.addProperty("phone", phone);
            u.addProperty("mailbox", "");
            users.add(u);
        }
        o.add("users", users);
        o.add("nonins", new JsonArray());
        o.add("nestInsurances", new JsonArray());
        o.add("agreements", new JsonArray());
        o.add("images", new JsonArray());
        JsonObject companyInfo = new JsonObject();
        companyInfo.addProperty("isPreCore", 1);
        companyInfo.addProperty("isCheckCarQr", 1);
        o.add("companyInfo", companyInfo);
        o.addProperty("_payMode", PAY_DIRECT);
        return o;
    }

    /** The time days from now, in the app's form. */
    public static String now(int days) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** A number field, 0 when absent. */
    public static int integer(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
