/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the order list and detail, the
 * order's actions (close, refresh, share text, policy and invoice files, revoke, pre-underwriting,
 * inspection QR code), identity collection and payment (CarApi order/..., ins/pay..., ins/identity...),
 * and the agent's bank card (auxiliary/app.bank.*). Everything answers from the orders kept in
 * Orders. What the insurer would answer (files, QR codes, pay pages) is a plain stand-in made from
 * the order; payment answers unpaid: only Orders.markPaid (a test's own call) marks an order paid.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Seeds three demo orders for State.DEMO_USER when that user has none, then binds JSON endpoints
 * that fetch the caller's order through orders.of(account, number), check its status string, and
 * read or rewrite its fields; the endpoints that change status or fields do it while holding the
 * lock on the shared Orders object. Status codes gate each action: closing is allowed only from
 * CLOSABLE, revoking moves 30 or 31 to 32, paying needs 31, and policy files need an ISSUED
 * status. ins/identity.collect stores a six-digit code that expires five minutes later, and
 * ins/identity.check compares it before clearing isIdentityCollect. The raw handlers serve padded
 * PDFs, QR PNGs and small HTML pages under their prefixes, and the PDF and QR handlers answer 404
 * when the order number named in the path is unknown.
 */
final class OrderEndpoints {

    /** Rows of one order/list page. */
    static final int PAGE_SIZE = 10;
    /** Statuses an order can still be closed in. */
    static final List<String> CLOSABLE = Arrays.asList("11", "21", "22", "30", "31", "32");
    /** Statuses that have policies (files can be downloaded). */
    static final List<String> ISSUED = Arrays.asList("61", "71", "81");

    static final String FILE_PREFIX = "order/file/";
    static final String ORDER_QR_PREFIX = "order/qr/";
    static final String PAY_QR_PREFIX = "pay/qr/";
    static final String PAY_PAGE_PREFIX = "pay/page/";
    static final String UPLOAD_PAGE_PREFIX = "order/page/upload/";
    /** ApiConfig ApiPay(): the pay/recharge page WebViewActivity opens, and its return link. */
    static final String RECHARGE_PAGE = "h5/recharge.html";
    static final String RETURN_PATH = "ssdl/cx/app/return";

    private static final Random RANDOM = new Random();

    static void register(BackendStandIn server) {
        Orders orders = Orders.of(server.state);
        if (orders.ofUser(State.DEMO_USER).isEmpty()) {
            seedDemoOrders(orders);
        }

        // OrderViewModel orders: token, key, company, status, startTime, endTime, type, page
        server.api("order/list", call -> {
            Account account = call.account();
            String key = call.str("key"), company = call.str("company"), status = call.str("status");
            String start = call.str("startTime"), end = call.str("endTime"), type = call.str("type");
            JsonArray rows = new JsonArray();
            int total = 0, page = Math.max(1, call.integer("page", 1));
            for (JsonObject o : orders.ofUser(account.user)) {
                JsonObject info = Orders.info(o);
                if (!key.isEmpty() && !(Orders.str(o, "licenseNo").contains(key) || Orders.str(o, "order").contains(key)
                        || Orders.str(info, "owner").contains(key))) continue;
                if (!company.isEmpty() && !company.equals(Orders.str(o, "companyCode"))) continue;
                if (!status.isEmpty() && !status.equals(Orders.str(o, "status"))) continue;
                if (!type.isEmpty() && !type.equals(Orders.str(o, "type"))) continue;
                String created = Orders.str(o, "createTime");
                if (!start.isEmpty() && created.compareTo(start) < 0) continue;
                if (!end.isEmpty() && created.compareTo(end) > 0) continue;
                if (total >= (page - 1) * PAGE_SIZE && total < page * PAGE_SIZE) rows.add(info);
                total++;
            }
            JsonObject answer = Answer.success();
            answer.add("orders", rows);
            answer.addProperty("total", total);
            return answer;
        });

        // OrderViewModel closeOrder: token, order, desc (the reason)
        server.api("order/close", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            synchronized (orders) {
                if (!CLOSABLE.contains(Orders.str(o, "status"))) {
                    throw new Answer("ORDER_STATUS_ERROR", "当前订单状态不可关闭");
                }
                o.addProperty("status", "91");
                o.addProperty("remark", call.str("desc"));
            }
            return Answer.success();
        });

        // OrderViewModel orderUpdate: token, order, deviceNumber -> OrderStatusUpdateResponse {bean}
        server.api("order/update.status", call -> {
            JsonObject answer = Answer.success();
            answer.add("bean", Orders.info(orders.of(call.account(), call.required("order"))));
            return answer;
        });

        // CommonViewModel getOrderDetail and OrderViewModel updateNonStatus: token, order
        Endpoint detail = call -> {
            JsonObject answer = Orders.detail(orders.of(call.account(), call.required("order")));
            answer.addProperty("code", "SUCCESS");
            answer.addProperty("desc", "成功");
            return answer;
        };
        server.api("order/detail", detail);
        server.api("order/update.nonins.status", detail);

        // OrderViewModel shareText: order -> {text, url}
        server.api("order/share.text", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            JsonObject answer = Answer.success();
            answer.addProperty("text", String.format(Locale.ROOT,
                    "车牌号：%s\n保险公司：%s\n交强险：%.2f元\n商业险：%.2f元\n车船税：%.2f元\n非车险：%.2f元\n总保费：%.2f元",
                    Orders.str(o, "licenseNo"), Orders.str(o, "company"), num(o, "ciPremium"), num(o, "biPremium"),
                    num(o, "tax"), num(o, "noninsPremium"), num(o, "premium")));
            answer.addProperty("url", call.baseUrl + FILE_PREFIX + Orders.str(o, "order") + "-quote.pdf");
            return answer;
        });

        // OrderViewModel orderPdf: token, order -> {nonins} (before the policy download page opens)
        server.api("order/order.pdf", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            if (!ISSUED.contains(Orders.str(o, "status"))) {
                throw new Answer("POLICY_NOT_EXIST", "保单尚未生成");
            }
            JsonObject answer = Answer.success();
            answer.add("nonins", o.has("nonins") ? o.get("nonins").deepCopy() : new JsonArray());
            return answer;
        });

        // OrderViewModel downloadPolicyUrl: token, order, type, verificationCode, verificationCodeKey
        server.api("order/epolicy.download", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            if (!ISSUED.contains(Orders.str(o, "status"))) {
                throw new Answer("POLICY_NOT_EXIST", "保单尚未生成");
            }
            return fileAnswer(call, o, "policy-" + call.integer("type", 0));
        });

        // OrderViewModel invoiceDownload: token, order, type
        server.api("order/einvoice.download", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            if (Orders.integer(o, "receiptType") == 0) {
                throw new Answer("INVOICE_NOT_EXIST", "订单尚未开票");
            }
            return fileAnswer(call, o, "invoice-" + call.integer("type", 0));
        });

        // OrderViewModel invoiceInfo: token, order -> ReceiptInfoResponse
        server.api("order/invoice.info", call -> receiptAnswer(orders.of(call.account(), call.required("order"))));

        // OrderViewModel invoiceAdd: token, order, receiptInfo {invoiceType, invoiceTitleType, ...}
        server.api("order/invoice.additionalRecord", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            JsonElement receipt = call.data.get("receiptInfo");
            if (receipt == null || !receipt.isJsonObject() || Orders.str(receipt.getAsJsonObject(), "invoiceType").isEmpty()) {
                throw Answer.paramError("请填写开票信息");
            }
            synchronized (orders) {
                o.add("receiptInfo", receipt.deepCopy());
                o.addProperty("receiptType", 1);
            }
            return receiptAnswer(o);
        });

        // OrderViewModel invoiceConfig: token, city, company -> {bean: InvoiceConfigBean}
        server.api("auxiliary/invoice.config", call -> {
            call.account();
            JsonObject bean = new JsonObject();
            bean.addProperty("allowAfterInvoice", 1);
            JsonArray titles = new JsonArray();
            titles.add(1);
            titles.add(2);
            bean.add("allowInvoiceTitles", titles);
            bean.addProperty("electronGeneral", 6);
            bean.addProperty("paperGeneral", 6);
            bean.addProperty("paperSpecial", 6);
            JsonObject answer = Answer.success();
            answer.add("bean", bean);
            return answer;
        });

        // CommonViewModel payCheck: token, order -> OrderStatusResponse
        server.api("ins/pay.check", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            synchronized (orders) {
                return payCheck(call, o);
            }
        });

        // CommonViewModel pay: token, order, payType, money[, name, number] -> GetPayCertIdResponse
        server.api("ins/pay", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            if (o.has("_paid")) {
                return Answer.success();
            }
            if (!"31".equals(Orders.str(o, "status"))) {
                throw new Answer("ORDER_STATUS_ERROR", "订单状态已变更，请刷新后重试");
            }
            String payType = call.required("payType");
            if ("204".equals(payType)) {
                // SMS payment: the insurer takes the money out of band; the stand-in reports unpaid.
                throw new Answer("PAY_FAIL", "支付未完成，请稍后刷新订单状态");
            }
            JsonObject answer = Answer.success();
            String no = Orders.str(o, "order");
            answer.addProperty("payQrCode", call.baseUrl + PAY_QR_PREFIX + no + "-" + payType + ".png");
            JsonArray info = new JsonArray();
            info.add(deal("订单号", no));
            info.add(deal("支付金额", String.format(Locale.ROOT, "%.2f元", num(o, "payPremium"))));
            answer.addProperty("payInfo", info.toString());
            answer.addProperty("expiryDate", Orders.now(0).substring(0, 11) + "23:59:59");
            return answer;
        });

        // CommonViewModel getIdentityCollect: token, order, user (JSON of the collected User or "")
        server.api("ins/identity.collect", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            synchronized (orders) {
                if (Orders.integer(o, "isIdentityCollect") == 0) {
                    throw new Answer("NOT_NEED_VERIFICATION", "该订单无需身份验证");
                }
                String user = call.str("user");
                if (!user.isEmpty()) {
                    JsonObject sent = JsonParser.parseString(user).getAsJsonObject();
                    JsonObject kept = Orders.user(o, Orders.str(sent, "role"));
                    if (kept != null) {
                        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                            kept.add(e.getKey(), e.getValue().deepCopy());
                        }
                    }
                }
                // The SMS the insurer sends to the customer's phone: the code is kept with the order.
                o.addProperty("_smsCode", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
                String expiry = new java.text.SimpleDateFormat(Orders.TIME, Locale.ROOT)
                        .format(new java.util.Date(System.currentTimeMillis() + 5 * 60_000L));
                o.addProperty("verificationExpiryDate", expiry);
                JsonObject answer = Answer.success();
                answer.addProperty("verificationExpiryDate", expiry);
                return answer;
            }
        });

        // CommonViewModel identityCheck: token, order, checkCode
        server.api("ins/identity.check", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            synchronized (orders) {
                if (Orders.integer(o, "isIdentityCollect") == 0) {
                    return Answer.success();
                }
                String code = Orders.str(o, "_smsCode");
                if (code.isEmpty() || Orders.str(o, "verificationExpiryDate").compareTo(Orders.now(0)) < 0) {
                    throw new Answer("CHECK_CODE_EXPIRED", "验证码已失效，请重新获取");
                }
                if (!code.equals(call.str("checkCode").trim())) {
                    throw new Answer("CHECK_CODE_ERROR", "验证码错误，请重新输入");
                }
                o.addProperty("isIdentityCollect", 0);
                o.remove("_smsCode");
            }
            return Answer.success();
        });

        // CommonViewModel sendDQMessage: token, orderId, phoneNumber (e-signature SMS)
        server.api("ins/sendDQMessage", call -> {
            JsonObject o = orders.of(call.account(), call.required("orderId"));
            if (call.str("phoneNumber").isEmpty()) {
                throw Answer.paramError("请输入手机号");
            }
            o.addProperty("_dqSent", true);
            return Answer.success();
        });

        // OrderViewModel revoke: token, order (withdraw the underwriting: the order goes back, 32)
        server.api("ins/revoke", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            synchronized (orders) {
                String status = Orders.str(o, "status");
                if (!"30".equals(status) && !"31".equals(status)) {
                    throw new Answer("ORDER_STATUS_ERROR", "当前订单状态不可撤销核保");
                }
                o.addProperty("status", "32");
                o.addProperty("remark", "撤销核保");
            }
            return Answer.success();
        });

        // OrderViewModel preVerify: token, order -> PreVerifyResponse
        server.api("ins/preVerify", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            String status = Orders.str(o, "status");
            if (!"21".equals(status) && !"22".equals(status)) {
                throw new Answer("ORDER_STATUS_ERROR", "当前订单状态不可预核保");
            }
            boolean complete = Orders.user(o, "2") != null && Orders.user(o, "3") != null;
            JsonObject answer = Answer.success();
            answer.addProperty("stepCode", "PRE_VERIFY");
            answer.addProperty("preStatus", complete ? 1 : 0);
            answer.addProperty("preMsg", complete ? "预核保通过，可提交核保" : "预核保未通过：投保人或被保人信息不完整");
            return answer;
        });

        // OrderViewModel checkCarQr: token, order -> IsCheckCarQrResponse
        server.api("ins/checkCarQrCode", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            String no = Orders.str(o, "order");
            JsonObject answer = Answer.success();
            answer.addProperty("checkCarCode", Orders.str(o, "_checkCarCode"));
            answer.addProperty("imageName", call.baseUrl + ORDER_QR_PREFIX + no + ".png");
            answer.addProperty("imageUrl", call.baseUrl + ORDER_QR_PREFIX + no + ".png");
            answer.addProperty("serialNo", "YC" + no);
            answer.addProperty("stepCode", "CHECK_CAR");
            return answer;
        });

        // OrderViewModel saveCarQr: token, order, code (the inspection code typed in)
        server.api("ins/checkCarCode", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            o.addProperty("_checkCarCode", call.required("code"));
            return Answer.success();
        });

        // OrderViewModel schemeList: token, order, company, type, desc -> {schemes: [AppScheme]}
        server.api("scheme/scheme/list", call -> {
            orders.of(call.account(), call.required("order"));
            JsonObject scheme = new JsonObject();
            scheme.addProperty("schemeTips", "订单已退回，您可以修改后重新报价");
            JsonArray operations = new JsonArray();
            operations.add(operation("REPEAT-QUOTED", "重新报价"));
            operations.add(operation("UPDATE-INSURANCE", "修改险种"));
            operations.add(operation("UPDATE-USER", "修改关系人"));
            scheme.add("operations", operations);
            JsonArray schemes = new JsonArray();
            schemes.add(scheme);
            JsonObject answer = Answer.success();
            answer.add("schemes", schemes);
            return answer;
        });

        // OrderViewModel zaicUploadUrl: token, order -> {url} (the insurer's image upload page)
        server.api("order/upload.url", call -> {
            JsonObject o = orders.of(call.account(), call.required("order"));
            JsonObject answer = Answer.success();
            answer.addProperty("url", call.baseUrl + UPLOAD_PAGE_PREFIX + Orders.str(o, "order"));
            return answer;
        });

        // PayViewModel addBank: token, bankName, cardNo, cardholder, subbranchName
        server.api("auxiliary/app.bank.add", call -> {
            Account account = call.account();
            String cardNo = call.required("cardNo").replace(" ", "");
            if (!cardNo.matches("\\d{12,19}")) {
                throw Answer.paramError("银行卡号格式不正确");
            }
            JsonObject card = new JsonObject();
            card.addProperty("cardNo", cardNo);
            card.addProperty("bankName", call.required("bankName"));
            card.addProperty("subbranchName", call.str("subbranchName"));
            card.addProperty("cardholder", call.required("cardholder"));
            BankCards.of(call.state).put(account.user, card);
            return Answer.success();
        });

        // PayViewModel bankDelete: token
        server.api("auxiliary/app.bank.delete", call -> {
            if (BankCards.of(call.state).remove(call.account().user) == null) {
                throw new Answer("BANK_NOT_EXIST", "未绑定银行卡");
            }
            return Answer.success();
        });

        // SettingViewModel getBankInfo: token -> BankCardDetailResponse {bean} (no bean: no card)
        server.api("auxiliary/app.bank.detail", call -> {
            JsonObject card = BankCards.of(call.state).get(call.account().user);
            JsonObject answer = Answer.success();
            if (card != null) {
                answer.add("bean", card.deepCopy());
            }
            return answer;
        });

        server.raw(FILE_PREFIX, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1 + FILE_PREFIX.length());
            JsonObject o = orders.get(name.split("-")[0]);
            if (o == null || !name.endsWith(".pdf")) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/pdf", pdf(name, o));
            }
        });
        server.raw(ORDER_QR_PREFIX, exchange -> qr(exchange, ORDER_QR_PREFIX, orders));
        server.raw(PAY_QR_PREFIX, exchange -> qr(exchange, PAY_QR_PREFIX, orders));
        server.raw(PAY_PAGE_PREFIX, exchange -> html(exchange, "支付",
                "<p>订单 " + exchange.getRequestURI().getPath().substring(1 + PAY_PAGE_PREFIX.length()) + " 待支付</p>"
                        + "<p><a href=\"/" + RETURN_PATH + "\">返回APP</a></p>"));
        server.raw(UPLOAD_PAGE_PREFIX, exchange -> html(exchange, "影像上传",
                "<p>请按保险公司要求上传影像资料</p><input type=\"file\" accept=\"image/*\">"));
        server.raw(RECHARGE_PAGE, exchange -> html(exchange, "充值",
                "<p>积分充值</p><p><a href=\"/" + RETURN_PATH + "\">完成，返回APP</a></p>"));
        server.raw(RETURN_PATH, exchange -> html(exchange, "返回", "<p>已完成</p>"));
    }

    /** The pay-check branches, from the order's status, identity collection and pay mode. */
    private static JsonObject payCheck(Call call, JsonObject o) throws Answer {
        String status = Orders.str(o, "status");
        if (!"31".equals(status)) {
            JsonObject answer = Answer.envelope("SUCCESS", statusText(status));
            answer.addProperty("status", Integer.parseInt(status));
            return answer;
        }
        if (Orders.integer(o, "isIdentityCollect") != 0) {
            throw new Answer("NEED_IDENTITY_COLLECT", "请先完成身份信息采集");
        }
        String mode = Orders.str(o, "_payMode");
        if (Orders.PAY_MESSAGE.equals(mode)) {
            throw new Answer("MESSAGE_PAY", "请使用短信验证码支付");
        }
        if (Orders.PAY_NEED_DQ.equals(mode) && !o.has("_dqSent")) {
            throw new Answer("NEED_DQ", "请先发送电子签名短信");
        }
        JsonObject answer = Answer.envelope("SUCCESS", "核保成功，等待您支付");
        answer.addProperty("status", 31);
        answer.addProperty("isDirectPay", Orders.PAY_OFFLINE.equals(mode) ? 0 : 1);
        answer.addProperty("isRedirect", Orders.PAY_REDIRECT.equals(mode) ? 1 : 0);
        answer.addProperty("redirectUrl", Orders.PAY_REDIRECT.equals(mode)
                ? call.baseUrl + PAY_PAGE_PREFIX + Orders.str(o, "order") : "");
        JsonArray payType = new JsonArray();
        payType.add(201);
        payType.add(203);
        answer.add("payType", payType);
        JsonArray types = new JsonArray();
        types.add(paymentType(call, "201", "微信支付", "201", "请使用微信扫码支付"));
        types.add(paymentType(call, "203", "支付宝支付", "203", "请使用支付宝扫码支付"));
        answer.add("paymentTypes", types);
        answer.addProperty("biTbPolicyNo", Orders.str(o, "biTbPolicyNo"));
        answer.addProperty("ciTbPolicyNo", Orders.str(o, "ciTbPolicyNo"));
        return answer;
    }

    static String statusText(String status) {
        switch (status) {
            case "11": return "自动报价失败，客服人工报价中";
            case "21":
            case "22": return "报价成功，等待您提交核保";
            case "30": return "自动核保失败，后台客服人工核保中";
            case "32": return "订单已退回，您可以修改订单后再试";
            case "41": return "已提交支付，等待财务确认";
            case "51": return "订单已支付，等待生成保单";
            case "61": return "保单已生成，等待配送";
            case "71": return "保单正在配送，请耐心等待";
            case "81": return "保单已配送完成";
            case "91": return "订单已关闭";
            default: return "订单状态：" + status;
        }
    }

    private static JsonObject paymentType(Call call, String code, String name, String platform, String desc) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        t.addProperty("name", name);
        t.addProperty("iconUrl", "");
        t.addProperty("imgUrl", "");
        t.addProperty("listDesc", desc);
        t.addProperty("extraDesc", "");
        t.addProperty("payDesc", desc);
        t.addProperty("payPlatformDesc", "");
        t.addProperty("sharePlatform", platform);
        t.addProperty("showType", "1");
        t.addProperty("specialRhetoric", "");
        return t;
    }

    private static JsonObject deal(String name, String value) {
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("value", value);
        return d;
    }

    private static JsonObject operation(String code, String name) {
        JsonObject op = new JsonObject();
        op.addProperty("code", code);
        op.addProperty("name", name);
        return op;
    }

    private static JsonObject fileAnswer(Call call, JsonObject o, String kind) {
        JsonObject answer = Answer.success();
        answer.addProperty("url", call.baseUrl + FILE_PREFIX + Orders.str(o, "order") + "-" + kind + ".pdf");
        answer.addProperty("allGenerate", 1);
        answer.add("generates", new JsonArray());
        answer.add("nonPdfInfos", new JsonArray());
        answer.add("ePolicyDownHelps", new JsonArray());
        return answer;
    }

    private static JsonObject receiptAnswer(JsonObject o) {
        JsonObject answer = Answer.success();
        JsonElement r = o.get("receiptInfo");
        JsonObject receipt = r != null && r.isJsonObject() ? r.getAsJsonObject() : new JsonObject();
        answer.addProperty("downloadType", 1);
        answer.addProperty("invoiceType", Orders.str(receipt, "invoiceType"));
        answer.addProperty("invoiceTitleType", Orders.str(receipt, "invoiceTitleType"));
        answer.addProperty("invoiceTitle", Orders.str(receipt, "invoiceTitleName"));
        answer.addProperty("invoiceAmount", String.format(Locale.ROOT, "%.2f", num(o, "premium")));
        return answer;
    }

    private static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /**
     * A one-page PDF naming the order; padded with a comment to 64 KB, since the app takes files
     * under 50 KB for "not generated yet".
     */
    static byte[] pdf(String name, JsonObject o) {
        String text = "Order " + Orders.str(o, "order") + " " + name;
        String stream = "BT /F1 12 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        while (pdf.length() < 64 * 1024) {
            pdf.append("% padding to the size of a real policy file ..................................\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A PNG QR code of the order's pay or inspection link. */
    private static void qr(HttpExchange exchange, String prefix, Orders orders) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1 + prefix.length());
        String no = name.replaceAll("(-\\d+)?\\.png$", "");
        if (orders.get(no) == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(prefix + name, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void html(HttpExchange exchange, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }


    /** The demo agent's orders: one to underwrite, one to pay, one done. */
    private static void seedDemoOrders(Orders orders) {
        JsonObject toVerify = Orders.sample("京A12345", "张三", "13900000001", "21", "110100");
        orders.add(State.DEMO_USER, toVerify);
        JsonObject toPay = Orders.sample("京B67890", "李四", "13900000002", "31", "110100");
        toPay.addProperty("biTbPolicyNo", "TB" + Orders.str(orders.add(State.DEMO_USER, toPay), "order") + "B");
        toPay.addProperty("ciTbPolicyNo", "TB" + Orders.str(toPay, "order") + "C");
        JsonObject done = Orders.sample("京C24680", "王五", "13900000003", "81", "110100");
        orders.add(State.DEMO_USER, done);
        String no = Orders.str(done, "order");
        done.addProperty("biPolicyNo", "PB" + no);
        done.addProperty("ciPolicyNo", "PC" + no);
        done.addProperty("payTime", Orders.now(-1));
        done.addProperty("_paid", true);
    }

    private OrderEndpoints() {
    }
}
