/*
 * Stand-in for the app's server (part of backend.BackendStandIn): uploads and previews of files
 * (the app's InfoCollectionActivity, fragment/supplyinfo, CustomerImageSelectActivity, OssService)
 * and the picture recognition (icr/paperwork.recognition.json.save), kept in Uploads:
 *  - the multipart upload addresses of ApiConfigManager (file/upload, file/customer.upload), plain
 *    HTTP without the envelope, answering UploadFileResponse {code, desc, fileNames} where
 *    fileNames is the JSON text {file name: address the file is served at};
 *  - the files served back under upload/file/<dir>/<name>;
 *  - an object store in place of Aliyun OSS for com.alibaba.sdk.android.oss (its endpoint set to
 *    this server by the app's setting scar.oss.endpoint): PUT and GET of /<bucket>/<object key>,
 *    taking only the security tokens of auxiliary/oss/stsToken/get;
 *  - the order image endpoints order/images.files, order/file.upload.new, order/file.upload.delete,
 *    the upload categories auxiliary/app.file.upload.mold.company and the customer's images by
 *    licence number customer/v1/customer.image.list.by.licenseNo.
 * The recognition hands the picture to Debian's tesseract (tesseract-ocr, tesseract-ocr-chi-sim),
 * run as a process, and answers the fields that the text it reads holds.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class UploadEndpoints {

    /** ApiConfigManager apiUpLoadUrl: an order's files (form field "order", parts "files"). */
    static final String UPLOAD_PATH = "file/upload";
    /** ApiConfigManager apiCustomerUpLoadUrl: pictures to recognise (parts "files"). */
    static final String CUSTOMER_UPLOAD_PATH = "file/customer.upload";
    /** Where uploaded files are served: upload/file/<dir>/<name>. */
    static final String FILE_PREFIX = "upload/file/";
    /** The bucket the app's OssService puts to (StsUtil.defaultBucketName). */
    static final String BUCKET = "ali-oss-ssdl-prod";
    static final String CUSTOMER_DIR = "customer";

    /**
     * The upload categories (auxiliary/app.file.upload.mold.company): a major code and name, then
     * its branches as code/name pairs.
     */
    public static final String[][] MOLDS = {
            {"01", "身份证明", "0101", "身份证正面", "0102", "身份证反面"},
            {"02", "车辆证明", "0201", "行驶证", "0202", "车辆合格证", "0203", "购车发票"},
            {"03", "其他资料", "0301", "验车照片", "0302", "其他"},
    };

    public static void register(BackendStandIn server) {
        Uploads uploads = Uploads.of(server.state);

        // OrderViewModel fileUploadMold: token, company -> FileUploadMoldResponse {images: [TreeBean]}
        server.api("auxiliary/app.file.upload.mold.company", call -> {
            call.account();
            call.required("company");
            JsonArray images = new JsonArray();
            for (String[] mold : MOLDS) {
                JsonObject major = tree(mold[0], mold[1]);
                JsonArray children = new JsonArray();
                for (int i = 2; i + 1 < mold.length; i += 2) {
                    children.add(tree(mold[i], mold[i + 1]));
                }
                major.add("childNodes", children);
                images.add(major);
            }
            JsonObject answer = Answer.success();
            answer.add("images", images);
            return answer;
        });

        // OrderViewModel getImagesFiles: token, order, type -> OrderImageFileResponse {files:
        // [AllClassifyBean {majorCode, majorName, branches: [SmallClassifyBean]}]}, one branch row
        // per image, grouped by major code in the order they came.
        server.api("order/images.files", call -> {
            String order = order(call);
            Map<String, JsonObject> majors = new LinkedHashMap<>();
            for (JsonObject image : uploads.images(order)) {
                JsonObject major = majors.computeIfAbsent(Orders.str(image, "majorCode"), code -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("majorCode", code);
                    m.addProperty("majorName", Orders.str(image, "majorName"));
                    m.add("branches", new JsonArray());
                    return m;
                });
                JsonObject branch = new JsonObject();
                branch.addProperty("branchCode", Orders.str(image, "branchCode"));
                branch.addProperty("branchName", Orders.str(image, "branchName"));
                branch.addProperty("imageUrl", url(call.baseUrl, Orders.str(image, "_file")));
                branch.addProperty("effectDate", Orders.str(image, "effectDate"));
                branch.addProperty("fileType", image.has("fileType") ? image.get("fileType").getAsInt() : 0);
                branch.addProperty("isNeedEffectDate", 0);
                branch.addProperty("isNeedLongPeriod", 0);
                major.getAsJsonArray("branches").add(branch);
            }
            JsonArray files = new JsonArray();
            majors.values().forEach(files::add);
            JsonObject answer = Answer.success();
            answer.add("files", files);
            return answer;
        });

        // OrderViewModel upLoadFileName: token, order, images (JSON text of [UploadClassifyBean
        // {majorCode, majorName, branches: [{branchCode, branchName, imageUrl, effectDate,
        // fileType, uploaded}]}]): each imageUrl names a file uploaded with the order or an object
        // key; the images join the order's (one already there takes its new category).
        server.api("order/file.upload.new", call -> {
            String order = order(call);
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(call.required("images"));
            } catch (RuntimeException e) {
                throw Answer.paramError("影像信息格式错误");
            }
            if (!parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) {
                throw Answer.paramError("缺少影像信息");
            }
            List<JsonObject> images = new ArrayList<>();
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject major = e.getAsJsonObject();
                if (Orders.str(major, "majorCode").isEmpty()) {
                    throw Answer.paramError("缺少资料分类");
                }
                JsonElement branches = major.get("branches");
                if (branches == null || !branches.isJsonArray()) {
                    continue;
                }
                for (JsonElement b : branches.getAsJsonArray()) {
                    JsonObject branch = b.getAsJsonObject();
                    String name = Orders.str(branch, "imageUrl");
                    String location = uploads.locate(order, name);
                    if (location == null) {
                        throw new Answer("FILE_NOT_EXIST", "影像文件不存在: " + name);
                    }
                    JsonObject image = new JsonObject();
                    image.addProperty("majorCode", Orders.str(major, "majorCode"));
                    image.addProperty("majorName", Orders.str(major, "majorName"));
                    image.addProperty("branchCode", Orders.str(branch, "branchCode"));
                    image.addProperty("branchName", Orders.str(branch, "branchName"));
                    image.addProperty("effectDate", Orders.str(branch, "effectDate"));
                    image.addProperty("fileType", branch.has("fileType") ? branch.get("fileType").getAsInt() : 0);
                    image.addProperty("name", name);
                    image.addProperty("_file", location);
                    images.add(image);
                }
            }
            for (JsonObject image : images) {
                uploads.put(order, image);
            }
            return Answer.success();
        });

        // OrderViewModel fileUploadDelete: token, order, imageUrl (the names the images were
        // registered under): the images leave the order; the files themselves stay.
        server.api("order/file.upload.delete", call -> {
            String order = order(call);
            JsonElement names = call.data.get("imageUrl");
            if (names == null || !names.isJsonArray() || names.getAsJsonArray().size() == 0) {
                throw Answer.paramError("缺少参数imageUrl");
            }
            List<String> list = new ArrayList<>();
            for (JsonElement e : names.getAsJsonArray()) {
                list.add(e.isJsonNull() ? "" : e.getAsString());
            }
            uploads.remove(order, list);
            return Answer.success();
        });

        // OrderViewModel getCustomerImageListWithLicenseNo: token, carKindCode, licenseNo, vin,
        // isNew -> CustomerImageResponse {imageList: [CustomerImage]}: the images kept for the
        // agent's customer of that licence number (none: an empty list).
        server.api("customer/v1/customer.image.list.by.licenseNo", call -> {
            Account account = call.account();
            JsonArray list = new JsonArray();
            Customers customers = Customers.of(call.state);
            JsonObject c = customers.byLicense(account.user, call.str("licenseNo"));
            if (c != null) {
                synchronized (customers) {
                    for (JsonElement e : c.getAsJsonArray("images")) {
                        JsonObject image = e.getAsJsonObject();
                        JsonObject row = new JsonObject();
                        row.addProperty("title", title(Orders.str(image, "fileType")));
                        row.addProperty("fileType", Orders.str(image, "fileType"));
                        row.addProperty("fileName", Orders.str(image, "fileName"));
                        row.addProperty("imageUrl", call.baseUrl + CustomerEndpoints.FILE_PREFIX + Orders.str(image, "fileName"));
                        row.addProperty("role", Orders.str(image, "role"));
                        row.addProperty("type", Orders.str(image, "type"));
                        row.addProperty("status", 1);
                        list.add(row);
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("imageList", list);
            return answer;
        });

        // OSSAuthCredentialsProviderLocal: bizType -> StsTokenResponse {sts {accessKeyId,
        // accessKeySecret, stsToken, expiration (device-local "yyyy-MM-dd HH:mm:ss"), ...}}
        server.api("auxiliary/oss/stsToken/get", call -> {
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", "STS.standin");
            sts.addProperty("accessKeySecret", "standin-secret");
            sts.addProperty("stsToken", uploads.issueStsToken());
            sts.addProperty("expiration", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .format(new Date(System.currentTimeMillis() + 60 * 60 * 1000L)));
            sts.addProperty("defaultBucketName", BUCKET);
            sts.addProperty("endpoint", call.baseUrl);
            sts.addProperty("filepath", call.str("bizType"));
            sts.addProperty("regionId", "standin");
            JsonObject answer = Answer.success();
            answer.add("sts", sts);
            return answer;
        });

        // CommonViewModel recognize / uploadAndRecognize: type (the app's OCR code), imageBase
        // (Base64) or imageUrl (from file/customer.upload), role, vin, licenseNo, suffix ->
        // DrivingRecognitionResponse with the bean of that type.
        server.api("icr/paperwork.recognition.json.save", call -> {
            byte[] picture = picture(call, uploads);
            if (picture == null || picture.length == 0) {
                throw new Answer("RECOGNITION_FAIL", "图片识别失败，请上传清晰的图片");
            }
            return recognition(call, picture);
        });

        server.raw(UPLOAD_PATH, exchange -> upload(exchange, uploads, false));
        server.raw(CUSTOMER_UPLOAD_PATH, exchange -> upload(exchange, uploads, true));
        server.raw(FILE_PREFIX, exchange -> {
            String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "").substring(FILE_PREFIX.length());
            serve(exchange, uploads.files.get(name), name);
        });
        server.raw(BUCKET + "/", exchange -> objectStore(exchange, uploads));
    }

    /** The order number of the call, which must be one of the agent's orders. */
    private static String order(Call call) throws Answer {
        return Orders.str(Orders.of(call.state).of(call.account(), call.required("order")), "order");
    }

    /** The address a located file is served at. */
    static String url(String baseUrl, String location) {
        if (location.startsWith("object:")) {
            return baseUrl + BUCKET + "/" + location.substring("object:".length());
        }
        String path = location.substring("file:".length());
        int slash = path.indexOf('/');
        return baseUrl + FILE_PREFIX + path.substring(0, slash + 1) + encode(path.substring(slash + 1));
    }

    private static String encode(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            return name;
        }
    }

    private static JsonObject tree(String code, String name) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        bean.addProperty("name", name);
        return bean;
    }

    private static String title(String fileType) {
        for (String[] slot : CustomerEndpoints.IMAGE_SLOTS) {
            if (slot[0].equals(fileType)) {
                return slot[1];
            }
        }
        return "其他资料";
    }

    // ---------------------------------------------------------------- multipart uploads

    /**
     * POST multipart/form-data: the files of the parts named "files" are kept under the form field
     * "order" (customer pictures under "customer"); the answer names each with its address.
     */
    private static void upload(HttpExchange exchange, Uploads uploads, boolean customer) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer;
        List<Part> parts;
        try {
            parts = parts(exchange);
        } catch (IllegalArgumentException e) {
            parts = null;
        }
        if (parts == null) {
            answer = Answer.envelope("PARAM_ERROR", "请求不是multipart/form-data");
        } else {
            String dir = customer ? CUSTOMER_DIR : "";
            for (Part part : parts) {
                if (!customer && part.fileName == null && "order".equals(part.name)) {
                    dir = new String(part.data, StandardCharsets.UTF_8).trim();
                }
            }
            if (dir.isEmpty()) {
                dir = "common";
            }
            JsonObject names = new JsonObject();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String baseUrl = "http://" + host + "/";
            for (Part part : parts) {
                if (part.fileName != null && "files".equals(part.name)) {
                    String name;
                    if (customer) {
                        name = uploads.keepNumbered(dir, "C", part.fileName, part.data);
                    } else {
                        name = part.fileName.substring(part.fileName.lastIndexOf('/') + 1);
                        uploads.files.put(dir + "/" + name, part.data);
                    }
                    names.addProperty(name, url(baseUrl, "file:" + dir + "/" + name));
                }
            }
            if (names.size() == 0) {
                answer = Answer.envelope("PARAM_ERROR", "没有上传的文件");
            } else {
                answer = Answer.success();
                answer.addProperty("fileNames", names.toString());
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    /** The parts of a multipart/form-data body; null when the request is not one. */
    static List<Part> parts(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            return null;
        }
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                }
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- object store

    /**
     * The object store in place of OSS, path style as the SDK addresses a host given by IP
     * address: PUT /<bucket>/<key> keeps the body (only with a security token this server issued)
     * and answers its ETag and CRC-64 the way OSS does; GET /<bucket>/<key> gives it back.
     */
    private static void objectStore(HttpExchange exchange, Uploads uploads) throws IOException {
        String key = exchange.getRequestURI().getPath().replaceFirst("^/+", "").substring(BUCKET.length() + 1);
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (token == null || !uploads.stsTokens.contains(token) || authorization == null
                    || !authorization.startsWith("OSS ")) {
                exchange.getResponseHeaders().set("x-oss-request-id", requestId());
                send(exchange, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error>"
                        + "<Code>InvalidAccessKeyId</Code><Message>The security token you provided is invalid."
                        + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] data = exchange.getRequestBody().readAllBytes();
            uploads.objects.put(key, data);
            exchange.getResponseHeaders().set("x-oss-request-id", requestId());
            exchange.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", data)).toUpperCase(Locale.ROOT) + "\"");
            exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        } else if ("GET".equals(method)) {
            serve(exchange, uploads.objects.get(key), key);
        } else {
            send(exchange, 405, "text/plain; charset=utf-8", "PUT or GET".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String requestId() {
        return Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT);
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), the checksum OSS answers for an object. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    private static void serve(HttpExchange exchange, byte[] bytes, String name) throws IOException {
        if (bytes == null || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, contentType(name), bytes);
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        } else if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }


    // ---------------------------------------------------------------- recognition

    /** The picture of a recognition call: its Base64 text or the file its imageUrl names. */
    private static byte[] picture(Call call, Uploads uploads) {
        String base = call.str("imageBase");
        if (!base.isEmpty()) {
            try {
                return Base64.getMimeDecoder().decode(base);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        String url = call.str("imageUrl");
        int at = url.indexOf(FILE_PREFIX);
        if (at >= 0) {
            String name = url.substring(at + FILE_PREFIX.length());
            try {
                name = java.net.URLDecoder.decode(name, "UTF-8");
            } catch (IOException ignored) {
            }
            return uploads.files.get(name);
        }
        return null;
    }

    /** A VIN: 17 characters of digits and letters but I, O and Q. */
    private static final String VIN = "(?<![A-Z0-9])([A-HJ-NPR-Z0-9]{17})(?![A-Z0-9])";
    private static final String PLATE = "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]\\s?[A-Z]\\s?[A-Z0-9]{5,6})(?![A-Z0-9])";
    private static final String ID_NUMBER = "(?<![0-9])([0-9]{17}[0-9X])(?![0-9A-Z])";
    private static final String DATE = "\\s*[:：]?\\s*(\\d{4}[-.]?\\d{1,2}[-.]?\\d{1,2})";

    /** The rest of the line after the label. */
    private static String after(String label) {
        return "(?:" + label + ")\\s*[:：]?\\s*([^\\s:：][^\\n]*)";
    }

    /**
     * What each OCR code of the app (CheckPartyUtil.getOcrCode) reads: the bean of the answer, then
     * its fields, each with the pattern whose first group holds it in the picture's text.
     */
    private static final String[][] READINGS = {
            {"1", "licenseBean", "companyName", after("名称"), "unifiedCreditNumber", after("统一社会信用代码"), "address", after("住所")},
            {"3", "drivingBean", "licenseNo", PLATE, "vin", VIN, "engine", after("发动机号码?"), "brandName", after("品牌型号"),
                    "carUsedType", after("车辆类型"), "enrollDate", "注册日期" + DATE, "certifyDate", "发证日期" + DATE},
            {"4", "hongkongPassBean", "name", after("姓名"), "cardNumber", "(?<![A-Z0-9])([CH][0-9]{8})(?![0-9])"},
            {"5", "passPortBean", "name", after("姓名"), "cardNumber", "(?<![A-Z0-9])([EGP][0-9]{8})(?![0-9])"},
            {"6", "certificateBean", "vin", VIN, "engine", after("发动机号码?"), "brandName", after("车辆型号|品牌型号"),
                    "certificationNo", after("合格证编号"), "exhaustScale", "排量\\D{0,6}([0-9]+)",
                    "vehicleSeat", "额定载客\\D{0,6}([0-9]+)", "wholeWeight", "整备质量\\D{0,6}([0-9]+)"},
            {"7", "businessExecution", "companyName", after("名称"), "unifiedCreditNumber", after("统一社会信用代码"), "address", after("住所")},
            {"8", "vehicleInvoice", "vin", VIN, "engine", after("发动机号码?"), "owner", after("购买方名称|购货单位"),
                    "idCardNumber", ID_NUMBER, "invoiceNo", after("发票号码"), "invoiceDate", "开票日期" + DATE,
                    "saler", after("销货单位名称"), "salerAddress", after("地址"), "vehicleSeat", "限乘人数\\D{0,6}([0-9]+)"},
            {"10", "bankCardBean", "bankCardNumber", "(?<![0-9])([0-9]{4}(?: ?[0-9]{4}){3}(?: ?[0-9]{1,3})?)(?![0-9])",
                    "bankName", "([^\\s0-9]{2,10}银行)"},
            {"21", "idCardFrontBean", "name", after("姓名"), "idCardNumber", ID_NUMBER, "address", after("住址")},
            {"22", "idCardBackBean", "issueAdress", after("签发机关"), "effectiveDate", "有效期限" + DATE,
                    "exDate", "有效期限" + DATE + "\\s*-\\s*(\\d{4}[-.]?\\d{1,2}[-.]?\\d{1,2}|长期)"},
    };

    /**
     * The recognition answer of the app's OCR code: the bean the app's RecognizeService reads for
     * it, with the fields that tesseract's reading of the picture holds. A picture of which none
     * is read answers no bean (the app shows that the recognition failed).
     */
    private static JsonObject recognition(Call call, byte[] picture) throws Answer {
        String type = call.required("type");
        for (String[] reading : READINGS) {
            if (!reading[0].equals(type)) {
                continue;
            }
            String text = read(picture);
            JsonObject bean = new JsonObject();
            for (int i = 2; i + 1 < reading.length; i += 2) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(reading[i + 1]).matcher(text);
                if (m.find()) {
                    // without the spaces the reading puts inside numbers and codes
                    bean.addProperty(reading[i], m.group(m.groupCount()).replaceAll("\\s", ""));
                }
            }
            if ("10".equals(type) && bean.has("bankCardNumber")) {
                bean.addProperty("cardNumber", Orders.str(bean, "bankCardNumber"));
                // the card's kind as bank-card OCR codes it: 1 debit, 2 credit, 0 not shown
                bean.addProperty("bankCardType", text.contains("借记") ? "1" : text.contains("信用") || text.contains("贷记") ? "2" : "0");
            }
            JsonObject answer = Answer.success();
            if (bean.size() > 0) {
                answer.add(reading[1], bean);
            }
            return answer;
        }
        throw new Answer("RECOGNITION_TYPE_ERROR", "暂不支持识别当前类型图片");
    }

    /**
     * The text on the picture as tesseract (Debian's tesseract-ocr, Chinese and English) reads it,
     * with the spaces it puts between Chinese characters taken out.
     */
    private static String read(byte[] picture) throws Answer {
        java.nio.file.Path file = null;
        try {
            file = java.nio.file.Files.createTempFile("recognition", ".img");
            java.nio.file.Files.write(file, picture);
            Process tesseract = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            tesseract.waitFor();
            return text.replaceAll("(?<=[^\\x00-\\x7F]) +(?=[^\\x00-\\x7F])", "");
        } catch (IOException e) {
            throw new Answer("RECOGNITION_FAIL", "图片识别服务不可用：" + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new Answer("RECOGNITION_FAIL", "图片识别中断");
        } finally {
            if (file != null) {
                file.toFile().delete();
            }
        }
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private UploadEndpoints() {
    }
}
