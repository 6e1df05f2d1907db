/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the customer (renewal) endpoints,
 * customer/v1/* of the app's CarApi, answered from the customers it keeps (Customers), and the
 * image recognition of the customer image page (icr/paperwork.recognition.json.check), which keeps
 * the image and serves it back under customer/file/<name>. What the insurers' renewal records would
 * say (end times, last insurer, premiums) is taken from the agent's latest order of the same licence
 * number (Orders), when there is one.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CustomerEndpoints {

    static final String FILE_PREFIX = "customer/file/";
    /** The type of the image page's free slots ("其他资料"); the app's CustomerCollectionActivity. */
    static final String OTHER_FILE_TYPE = "99";
    /** The image page's fixed slots: file type and title. */
    static final String[][] IMAGE_SLOTS = {{"1", "行驶证"}, {"2", "身份证正面"}, {"3", "身份证反面"}, {"4", "车辆照片"}};
    static final int OTHER_IMAGE_LIMIT = 10;

    static void register(BackendStandIn server) {
        Customers customers = Customers.of(server.state);
        if (customers.ofUser(State.DEMO_USER).isEmpty()) {
            seedDemoCustomers(customers);
        }

        // CustomerOrderViewModel statistics: token -> StatisticsResponse {beans: [{year, mouth,
        // count}]}: this month and the eleven after it, then the customers of unknown end (0, 0).
        server.api("customer/v1/statistics", call -> {
            List<JsonObject> list = customers.ofUser(call.account().user);
            Map<String, int[]> months = new LinkedHashMap<>();
            Calendar cal = Calendar.getInstance();
            for (int i = 0; i < 12; i++) {
                months.put("" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1),
                        new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, 0});
                cal.add(Calendar.MONTH, 1);
            }
            int unknown = 0;
            for (JsonObject c : list) {
                String month = Customers.dueMonth(c);
                if (month.isEmpty()) {
                    unknown++;
                } else if (months.containsKey(month)) {
                    months.get(month)[2]++;
                }
            }
            JsonArray beans = new JsonArray();
            for (int[] m : months.values()) {
                beans.add(statistics(m[0], m[1], m[2]));
            }
            if (unknown > 0) {
                beans.add(statistics(0, 0, unknown));
            }
            JsonObject answer = Answer.success();
            answer.add("beans", beans);
            return answer;
        });

        // CustomerOrderViewModel statisticsDetail: token, licenseNo (keyword), page, mouth (year and
        // month, "" for an unknown end), customerType ("" for all) -> ResultBxtjResponse {beans,
        // total}. A keyword searches all customers and ignores the other filters.
        server.api("customer/v1/statistics.detail", call -> {
            String user = call.account().user;
            String keyword = call.str("licenseNo").trim().toUpperCase(Locale.ROOT);
            String month = call.str("mouth"), type = call.str("customerType");
            int page = Math.max(1, call.integer("page", 1));
            JsonArray beans = new JsonArray();
            int total = 0;
            for (JsonObject c : customers.ofUser(user)) {
                if (!keyword.isEmpty()) {
                    if (!Orders.str(c, "licenseNo").toUpperCase(Locale.ROOT).contains(keyword)) continue;
                } else {
                    if (!month.equals(Customers.dueMonth(c))) continue;
                    if (!type.isEmpty() && !type.equals(Orders.str(c, "customerType"))) continue;
                }
                if (total >= (page - 1) * Customers.PAGE_SIZE && total < page * Customers.PAGE_SIZE) {
                    beans.add(customers.row(c));
                }
                total++;
            }
            JsonObject answer = Answer.success();
            answer.add("beans", beans);
            answer.addProperty("total", total);
            return answer;
        });

        // CommonViewModel statisticsIndex: token, licenseNo -> SyMessageResponse {beans}: the
        // customers whose first end is past or within the renewal window.
        server.api("customer/v1/statistics.index", call -> {
            String keyword = call.str("licenseNo").trim().toUpperCase(Locale.ROOT);
            JsonArray beans = new JsonArray();
            for (JsonObject c : customers.ofUser(call.account().user)) {
                if (!keyword.isEmpty() && !Orders.str(c, "licenseNo").toUpperCase(Locale.ROOT).contains(keyword)) continue;
                Integer bi = Customers.days(Orders.str(c, "biEndTime"));
                Integer ci = Customers.days(Orders.str(c, "ciEndTime"));
                if ((bi != null && bi <= Customers.RENEW_DAYS) || (ci != null && ci <= Customers.RENEW_DAYS)) {
                    beans.add(customers.row(c));
                }
            }
            JsonObject answer = Answer.success();
            answer.add("beans", beans);
            return answer;
        });

        // CustomerOrderViewModel customerUpdate: token, licenseNo, carKindCode, vin, deviceNumber ->
        // ResultBxtjResponse {beans: [the refreshed row]}: the end times, insurer and car of the
        // latest order of that licence number.
        server.api("customer/v1/data.update", call -> {
            Account account = call.account();
            JsonObject c = customers.byLicense(account.user, call.required("licenseNo"));
            if (c == null) {
                throw new Answer("CUSTOMER_NOT_EXIST", "客户不存在");
            }
            JsonObject order = latestOrder(call.state, account.user, Orders.str(c, "licenseNo"));
            if (order == null) {
                throw new Answer("NO_RENEWAL_INFO", "未查询到该车辆的投保信息");
            }
            synchronized (customers) {
                for (String f : new String[]{"ciEndTime", "biEndTime", "vin", "engine", "companyLogo"}) {
                    c.addProperty(f, Orders.str(order, f));
                }
                c.addProperty("brandName", Orders.str(order, "branName"));
                c.addProperty("company", Orders.str(order, "companyCode"));
                c.addProperty("companyName", Orders.str(order, "company"));
            }
            JsonArray beans = new JsonArray();
            beans.add(customers.row(c));
            JsonObject answer = Answer.success();
            answer.add("beans", beans);
            answer.addProperty("total", 1);
            return answer;
        });

        // CustomerOrderViewModel profileUpdate: token, licenseNo, carKindCode, phone
        server.api("customer/v1/profile.update", call -> {
            Account account = call.account();
            JsonObject c = customers.byLicense(account.user, call.required("licenseNo"));
            if (c == null) {
                throw new Answer("CUSTOMER_NOT_EXIST", "客户不存在");
            }
            String phone = call.required("phone");
            if (!phone.matches("1\\d{10}")) {
                throw Answer.paramError("手机号格式不正确");
            }
            synchronized (customers) {
                c.addProperty("phone", phone);
            }
            return Answer.success();
        });

        // CustomerOrderViewModel deleteCustomer: token, customerId (the customer goes on the
        // blacklist and leaves the lists)
        server.api("customer/v1/black", call -> {
            customers.black(customers.of(call.account(), call.required("customerId")));
            return Answer.success();
        });

        // CommonViewModel / AppApi queryCustomerDetail: token, customerNo -> CustomerDetailResponse
        server.api("customer/v1/customer.detail", call -> {
            JsonObject c = customers.of(call.account(), call.required("customerNo"));
            JsonObject answer = Answer.success();
            synchronized (customers) {
                answer.addProperty("licenseNo", Orders.str(c, "licenseNo"));
                answer.addProperty("customerBiEndTime", Orders.str(c, "biEndTime"));
                answer.addProperty("customerCiEndTime", Orders.str(c, "ciEndTime"));
                answer.addProperty("name", Orders.str(c, "name"));
                answer.addProperty("phone", Orders.str(c, "phone"));
                answer.addProperty("carKindCode", Orders.str(c, "carKindCode"));
                answer.addProperty("customerType", Orders.str(c, "customerType"));
                answer.addProperty("customerNo", Orders.str(c, "customerId"));
                answer.addProperty("imegeNum", c.getAsJsonArray("images").size());
                if (c.has("renewal")) {
                    answer.add("renewal", c.get("renewal").deepCopy());
                }
                List<JsonObject> marks = customers.marks(c);
                if (!marks.isEmpty()) {
                    answer.add("mark", marks.get(0).deepCopy());
                }
            }
            return answer;
        });

        // CustomerOrderViewModel customerSave: token, uname, phone, licenseNo, customerType,
        // carKindCode, ciEndTime, biEndTime, customerId ("" for a new one) -> SaveResponse
        // {customerId}. A new customer whose licence number the agent has already is that one.
        server.api("customer/v1/data.save", call -> {
            Account account = call.account();
            String licenseNo = call.required("licenseNo").toUpperCase(Locale.ROOT);
            if (call.str("customerType").isEmpty()) {
                throw Answer.paramError("请选择客户类型");
            }
            JsonObject c;
            if (!call.str("customerId").isEmpty()) {
                c = customers.of(account, call.str("customerId"));
            } else {
                c = customers.byLicense(account.user, licenseNo);
            }
            JsonObject fields = new JsonObject();
            fields.addProperty("licenseNo", licenseNo);
            fields.addProperty("name", call.str("uname"));
            for (String f : new String[]{"phone", "customerType", "carKindCode", "ciEndTime", "biEndTime"}) {
                fields.addProperty(f, call.str(f));
            }
            if (c == null) {
                c = customers.add(account.user, fields);
            } else {
                synchronized (customers) {
                    for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                        c.add(e.getKey(), e.getValue());
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.addProperty("customerId", Orders.str(c, "customerId"));
            return answer;
        });

        // CustomerOrderViewModel customerRenewal: token, licenseNo, carKindCode ->
        // CustomerRenewalResponse {renewal}: last year's insurance, from the latest order of the
        // licence number.
        server.api("customer/v1/customer.renewal", call -> {
            Account account = call.account();
            String licenseNo = call.required("licenseNo");
            JsonObject order = latestOrder(call.state, account.user, licenseNo);
            if (order == null) {
                throw new Answer("NO_RENEWAL_INFO", "未查询到该车辆的续保信息");
            }
            JsonObject renewal = new JsonObject();
            renewal.addProperty("lastBiCompanyCode", Orders.str(order, "companyCode"));
            renewal.addProperty("lastBiCompany", Orders.str(order, "company"));
            renewal.addProperty("lastCiCompanyCode", Orders.str(order, "companyCode"));
            renewal.addProperty("lastCiCompany", Orders.str(order, "company"));
            renewal.addProperty("licenseNo", Orders.str(order, "licenseNo"));
            renewal.addProperty("brandName", Orders.str(order, "branName"));
            for (String f : new String[]{"ciEndTime", "biEndTime", "carUsedType", "engine", "enrollDate", "vin"}) {
                renewal.addProperty(f, Orders.str(order, f));
            }
            for (String f : new String[]{"ciPremium", "tax", "biPremium"}) {
                renewal.addProperty(f, order.has(f) ? order.get(f).getAsDouble() : 0.0);
            }
            JsonElement users = order.get("users");
            renewal.add("users", users != null && users.isJsonArray() ? users.deepCopy() : new JsonArray());
            JsonObject c = customers.byLicense(account.user, licenseNo);
            if (c != null) {
                synchronized (customers) {
                    c.add("renewal", renewal.deepCopy());
                }
            }
            JsonObject answer = Answer.success();
            answer.add("renewal", renewal);
            return answer;
        });

        // CustomerOrderViewModel addRemark: token, customerId, mark, markId ("" for a new memo),
        // markTag, isRemind, remindDate -> MarkResponse
        server.api("customer/v1/mark", call -> {
            JsonObject c = customers.of(call.account(), call.required("customerId"));
            String text = call.str("mark").trim();
            if (text.isEmpty() && call.str("markTag").isEmpty()) {
                throw Answer.paramError("请输入备忘信息");
            }
            int isRemind = call.integer("isRemind", 0);
            if (isRemind == 1 && call.str("remindDate").isEmpty()) {
                throw Answer.paramError("请选择提醒时间");
            }
            JsonObject mark = customers.mark(c, call.str("markId"), text, call.str("markTag"), isRemind,
                    call.str("remindDate"));
            JsonObject answer = Answer.success();
            synchronized (customers) {
                for (Map.Entry<String, JsonElement> e : mark.entrySet()) {
                    answer.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            return answer;
        });

        // CustomerOrderViewModel searchMark: token, customerId, page -> RemarkInfoResponse {marks}
        server.api("customer/v1/mark.search", call -> {
            JsonObject c = customers.of(call.account(), call.required("customerId"));
            int page = Math.max(1, call.integer("page", 1));
            List<JsonObject> marks = customers.marks(c);
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * Customers.PAGE_SIZE; i < Math.min(marks.size(), page * Customers.PAGE_SIZE); i++) {
                rows.add(marks.get(i).deepCopy());
            }
            JsonObject answer = Answer.success();
            answer.add("marks", rows);
            return answer;
        });

        // CustomerOrderViewModel markDelete: token, markId
        server.api("customer/v1/mark.delete", call -> {
            if (!customers.deleteMark(call.account().user, call.required("markId"))) {
                throw new Answer("MARK_NOT_EXIST", "备忘信息不存在");
            }
            return Answer.success();
        });

        // CustomerOrderViewModel getCustomerImageList: token, customerId -> CustomerImageResponse
        // {imageList, otherTypeCountLimit}: the fixed slots, filled where an image was kept, then the
        // kept other images.
        server.api("customer/v1/customer.image.list.n", call -> {
            JsonObject c = customers.of(call.account(), call.required("customerId"));
            JsonArray list = new JsonArray();
            synchronized (customers) {
                JsonArray images = c.getAsJsonArray("images");
                for (String[] slot : IMAGE_SLOTS) {
                    JsonObject row = image(slot[1], slot[0]);
                    for (JsonElement e : images) {
                        if (slot[0].equals(Orders.str(e.getAsJsonObject(), "fileType"))) {
                            fill(row, e.getAsJsonObject(), call.baseUrl);
                        }
                    }
                    list.add(row);
                }
                for (JsonElement e : images) {
                    if (OTHER_FILE_TYPE.equals(Orders.str(e.getAsJsonObject(), "fileType"))) {
                        JsonObject row = image("其他资料", OTHER_FILE_TYPE);
                        fill(row, e.getAsJsonObject(), call.baseUrl);
                        list.add(row);
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("imageList", list);
            answer.addProperty("otherTypeCountLimit", OTHER_IMAGE_LIMIT);
            return answer;
        });

        // CustomerOrderViewModel uploadCustomerImage: token, customerId, imageList [{fileName,
        // fileType, role, type}] of files this server recognised: the customer's images become
        // that list.
        server.api("customer/v1/customer.image.saveBatch", call -> {
            JsonObject c = customers.of(call.account(), call.required("customerId"));
            JsonElement list = call.data.get("imageList");
            JsonArray images = new JsonArray();
            int others = 0;
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject image = e.getAsJsonObject();
                    String name = Orders.str(image, "fileName");
                    if (!customers.files.containsKey(name)) {
                        throw Answer.paramError("影像文件不存在: " + name);
                    }
                    if (OTHER_FILE_TYPE.equals(Orders.str(image, "fileType")) && ++others > OTHER_IMAGE_LIMIT) {
                        throw Answer.paramError("其他资料最多" + OTHER_IMAGE_LIMIT + "张");
                    }
                    images.add(image.deepCopy());
                }
            }
            synchronized (customers) {
                c.add("images", images);
            }
            return Answer.success();
        });

        // CustomerCollectionActivity recognizeCheck: type (file type), imageBase (Base64), suffix ->
        // ICRCheckResponse {fileName}: the image is kept under that name.
        server.api("icr/paperwork.recognition.json.check", call -> {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(call.str("imageBase"));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) {
                throw new Answer("RECOGNITION_FAIL", "图片识别失败，请上传清晰的图片");
            }
            String suffix = call.str("suffix").isEmpty() ? "jpg" : call.str("suffix");
            String name;
            synchronized (customers) {
                name = String.format(Locale.ROOT, "IMG%06d.%s", customers.files.size() + 1, suffix);
                customers.files.put(name, bytes);
            }
            JsonObject answer = Answer.success();
            answer.addProperty("fileName", name);
            return answer;
        });

        // The kept images, for the imageUrl of customer.image.list.n
        server.raw(FILE_PREFIX, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1 + FILE_PREFIX.length());
            byte[] bytes = customers.files.get(name);
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
    }

    private static JsonObject statistics(int year, int month, int count) {
        JsonObject bean = new JsonObject();
        bean.addProperty("year", year);
        bean.addProperty("mouth", month);
        bean.addProperty("count", count);
        return bean;
    }

    private static JsonObject image(String title, String fileType) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("fileType", fileType);
        row.addProperty("imageUrl", "");
        row.addProperty("status", 0);
        return row;
    }

    private static void fill(JsonObject row, JsonObject image, String baseUrl) {
        row.addProperty("imageUrl", baseUrl + FILE_PREFIX + Orders.str(image, "fileName"));
        row.addProperty("fileName", Orders.str(image, "fileName"));
        row.addProperty("role", Orders.str(image, "role"));
        row.addProperty("type", Orders.str(image, "type"));
    }

    /** The agent's newest order of that licence number, or null. */
    static JsonObject latestOrder(State state, String user, String licenseNo) {
        for (JsonObject o : Orders.of(state).ofUser(user)) {
            if (Orders.str(o, "licenseNo").equalsIgnoreCase(licenseNo)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The demo agent's customers: one due at the end of this month, one next month, one expired
     * and one of unknown end.
     */
    private static void seedDemoCustomers(Customers customers) {
        customers.add(State.DEMO_USER, customer("京A12345", "张三", "13900000001", "02", endOfMonth(0)));
        customers.add(State.DEMO_USER, customer("京C24680", "王五", "13900000003", "04", endOfMonth(1)));
        customers.add(State.DEMO_USER, customer("京D13579", "赵六", "", "01", Orders.now(-5)));
        customers.add(State.DEMO_USER, customer("京E11223", "", "", "01", ""));
    }

    /** The last day of the month that many months from now, at 23:59:59, in the app's form. */
    static String endOfMonth(int monthsAhead) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, monthsAhead);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(cal.getTime()) + " 23:59:59";
    }

    private static JsonObject customer(String licenseNo, String name, String phone, String type, String end) {
        JsonObject c = new JsonObject();
        c.addProperty("licenseNo", licenseNo);
        c.addProperty("carKindCode", "02");
        c.addProperty("name", name);
        c.addProperty("phone", phone);
        c.addProperty("customerType", type);
        c.addProperty("ciEndTime", end);
        c.addProperty("biEndTime", end);
        c.addProperty("brandName", end.isEmpty() ? "" : "大众FV7152BBDBG轿车");
        return c;
    }

    private CustomerEndpoints() {
    }
}
