/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the endpoints of the quote
 * screens (QuoteActivity's week figures, QuoteSelectCompanyActivity, QuoteCarInfoActivity and its model and city pickers,
 * QuoteSelectInsuranceActivity, utils.ModifyQuoteAgainUtil, PriceComparisonActivity). The orders a
 * quote creates are kept in Orders; the insurers, the traffic authority's records, the model
 * catalogue, the policies in force and the captchas in QuoteBook, the cars' owners in the renewal
 * platform's records (RenewalBook), the agents' scores and quotes in Accounts. What insurers would
 * answer is a plain stand-in computed from the request (order/detail, which shows a stored order, is
 * OrderEndpoints'): the commercial premium is a rate per coverage times the
 * amount sent (times the insurer's discount), the compulsory premium and the vehicle tax come from
 * the seats and the displacement.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class QuoteEndpoints {

    /** Commercial-insurance rates per unit of amount insured, by coverage code. */
    static final Map<String, Double> RATES = Map.of(
            "CLSSX", 0.0125,   // 机动车损失险, amount: the car's actual value
            "DSZZRX", 0.0012,  // 第三者责任险
            "JSYZRX", 0.004,   // 座位险(司机)
            "CSCKX", 0.0026,   // 座位险(乘客)
            "XZSBX", 0.012);   // 新增设备损失险, amount: the devices' prices
    /** Order states as the app shows them (OrderDetailActivity): 11 quoting failed, 21 quoted. */
    static final String STATUS_QUOTE_FAILED = "11";
    static final String STATUS_QUOTED = "21";
    /** Order states of a paid policy: to issue, to deliver, issued, done. */
    static final List<String> PAID = List.of("51", "61", "71", "81");
    /** Premium of a coverage insured without an amount (投保/不投保 items). */
    static final double FLAT_PREMIUM = 60;
    /** Premium of one copy of a joint-sale non-vehicle product. */
    static final double NONINS_PREMIUM = 100;

    static void register(BackendStandIn server) {
        // OrderViewModel.companies: city, token, order -> InsuranceCompanyResponse {companies: [BXCompany],
        // order}: the agent's order sent, or a new one when none was (a new car, no lookup)
        server.api("ins/companies", call -> {
            Account agent = call.account();
            JsonObject order = call.str("order").isEmpty() ? CreateOrderEndpoints.issueOrder(call, agent)
                    : Orders.of(call.state).of(agent, call.str("order"));
            JsonArray list = new JsonArray();
            int priority = 0;
            for (QuoteBook.Company company : QuoteBook.of(call.state).companies) {
                JsonObject bean = new JsonObject();
                bean.addProperty("insCode", company.code);
                bean.addProperty("insName", company.name);
                bean.addProperty("companyLogo", "");
                bean.addProperty("priority", ++priority);
                JsonArray accounts = new JsonArray();
                for (String[] row : company.accounts) {
                    JsonObject account = new JsonObject();
                    account.addProperty("insAccount", row[0]);
                    account.addProperty("agencyName", row[1]);
                    JsonArray repairs = new JsonArray();
                    for (int i = 2; i + 1 < row.length; i += 2) {
                        JsonObject repair = new JsonObject();
                        repair.addProperty("repairCode", row[i]);
                        repair.addProperty("repairName", row[i + 1]);
                        repair.addProperty("index", (i - 2) / 2);
                        repairs.add(repair);
                    }
                    account.add("repairList", repairs);
                    accounts.add(account);
                }
                bean.add("accountList", accounts);
                list.add(bean);
            }
            JsonObject answer = Answer.success();
            answer.add("companies", list);
            answer.addProperty("order", Orders.str(order, "order"));
            return answer;
        });

        // insuranceNestGet: companyInsList, city, carKindCode, usedType, ... -> InsuranceConfigAppResponse
        server.api("auxiliary/insurance-app/config/get", call -> {
            call.account();
            JsonElement companies = call.data.get("companyInsList");
            if (companies == null || !companies.isJsonArray() || companies.getAsJsonArray().size() == 0) {
                throw Answer.paramError("请选择保险公司");
            }
            JsonObject answer = Answer.success();
            answer.add("insurances", insuranceConfig());
            JsonArray extraRules = new JsonArray();
            JsonObject rule = new JsonObject();
            rule.addProperty("type", 3);
            rule.addProperty("tipsInfo", "车损险与三者险至少投保一项");
            JsonArray codes = new JsonArray();
            codes.add("CLSSX");
            codes.add("DSZZRX");
            rule.add("list", codes);
            extraRules.add(rule);
            answer.add("extraRules", extraRules);
            return answer;
        });

        // carInfoCheck: the car form -> CheckCarInfoResponse
        server.api("ins/car.info.check", call -> {
            call.account();
            QuoteBook book = QuoteBook.of(call.state);
            String vin = call.str("vin").trim().toUpperCase(Locale.ROOT);
            JsonObject answer;
            if (vin.length() != 17) {
                answer = Answer.envelope("CAR_VERIFY_ERROR", "车架号校验失败：车架号应为17位");
            } else if (book.model(call.str("modelCode")) == null) {
                answer = Answer.envelope("CAR_TYPE_ERROR", "车型与车架号不符，请重新选择车型");
                answer.add("models", models(book, vin, ""));
                answer.addProperty("showValue", call.str("brandName"));
            } else {
                JsonObject record = book.trafficRecords.get(vin);
                String diff = record == null ? "" : differences(call.data, record);
                if (!diff.isEmpty() && call.integer("isSkipCgs", 0) == 0) {
                    answer = Answer.envelope("CGS_CHECK", "车辆信息与车管所信息不一致：" + diff + "，是否替换为车管所信息？");
                    answer.addProperty("isCgs", 1);
                    answer.addProperty("errorField", record.toString());
                } else {
                    answer = Answer.success();
                }
            }
            answer.addProperty("energyType", "0");
            answer.addProperty("energyFlag", "0");
            return answer;
        });

        // checkVin: vin, company, insAccount, order -> PpxhResponse {models: the catalogue for the VIN}
        server.api("ins/car.info.complement", call -> {
            call.account();
            String vin = call.required("vin").trim().toUpperCase(Locale.ROOT);
            JsonObject answer = Answer.success();
            answer.add("models", models(QuoteBook.of(call.state), vin, ""));
            answer.addProperty("vinCheckStatus", vin.length() == 17 ? 1 : 0);
            return answer;
        });

        // searchModel: name, company, insAccount, order, page -> PpxhResponse {models: names containing it}
        server.api("ins/model.search", call -> {
            call.account();
            String name = call.str("name").trim();
            JsonObject answer = Answer.success();
            answer.add("models", models(QuoteBook.of(call.state), "", name));
            answer.addProperty("pageSize", 20);
            return answer;
        });

        // user/cities and auxiliary/app.sale.area.list (the city pickers) are AccountEndpoints'.

        // firstStatistics: token -> FirstPageStatisticsResponse: the agent's last seven days (quotes
        // made, policies paid and their premium) and the agent's place among all agents by premium
        server.api("order/firstPage.statistics", call -> {
            Account account = call.account();
            Orders orders = Orders.of(call.state);
            double own = 0;
            int quoted = 0;
            int paid = 0;
            for (JsonObject order : orders.ofUser(account.user)) {
                if (!recent(Orders.str(order, "createTime"))) {
                    continue;
                }
                quoted++;
                if (PAID.contains(Orders.str(order, "status"))) {
                    paid++;
                    own += doubleOf(order, "premium");
                }
            }
            int rank = 1;
            for (Account other : call.state.accounts.values()) {
                double premium = 0;
                for (JsonObject order : orders.ofUser(other.user)) {
                    if (recent(Orders.str(order, "createTime")) && PAID.contains(Orders.str(order, "status"))) {
                        premium += doubleOf(order, "premium");
                    }
                }
                if (!other.user.equals(account.user) && premium > own) {
                    rank++;
                }
            }
            JsonObject answer = Answer.success();
            answer.addProperty("orderCount", quoted);
            answer.addProperty("suOrderCount", paid);
            answer.addProperty("payAmount", String.format(Locale.ROOT, "%.2f", own));
            answer.addProperty("rank", rank);
            return answer;
        });

        // actualValue: enrollDate, modelCode, biStartTime, ... -> ActualValueResponse: the new-car
        // price of the model less 0.6% a month since registration, at least 20% of it
        server.api("ins/actual.value", call -> {
            call.account();
            QuoteBook.Model model = QuoteBook.of(call.state).model(call.str("modelCode"));
            double price = model == null ? 100000 : model.price;
            double value = actualValue(price, call.str("enrollDate"), call.str("biStartTime"));
            JsonObject answer = Answer.success();
            answer.addProperty("actualValue", value);
            answer.addProperty("lowerLimit", round(value * 0.7));
            answer.addProperty("upperLimit", round(value * 1.3));
            return answer;
        });

        // checkPolicy: the coverages chosen -> APIResponse
        server.api("ins/check.policy", call -> {
            call.account();
            int type = call.integer("type", 3);
            JsonElement bi = call.data.get("biInsurances");
            if (type != 1 && (bi == null || !bi.isJsonArray() || bi.getAsJsonArray().size() == 0)) {
                throw new Answer("POLICY_CHECK_FAIL", "请至少选择一项商业险险种");
            }
            return Answer.success();
        });

        // quotedFirst: the whole order -> SubmitOrderResponse; creates the order when "order" is empty
        server.api("ins/quoted", call -> quote(call, false));
        // quotedAgain: the whole order, with the captcha codes -> SubmitOrderResponse
        server.api("ins/quoted.again", call -> quote(call, true));

        // quickCiQuote: order, ciStartTime, ciEndTime, company, insAccount -> SubmitOrderResponse: the
        // order quoted again with the compulsory cover from those times, its commercial coverages
        // and non-vehicle products kept (a commercial order becomes type 3)
        server.api("ins/quoted.quick.ci", call -> {
            Account account = call.account();
            JsonObject order = Orders.of(call.state).of(account, call.required("order"));
            JsonObject request = order.deepCopy();
            int type = Orders.integer(order, "type");
            request.addProperty("type", type == 2 || type == 3 ? 3 : 1);
            if (order.has("insurances")) {
                request.add("biInsurances", order.get("insurances").deepCopy());
            }
            if (order.has("nonins")) {
                request.add("nonInsurance", order.get("nonins").deepCopy());
            }
            request.addProperty("company", call.str("company").isEmpty() ? Orders.str(order, "companyCode") : call.str("company"));
            for (String field : new String[]{"ciStartTime", "ciEndTime", "insAccount", "repairCode", "repairName"}) {
                if (!call.str(field).isEmpty()) {
                    request.addProperty(field, call.str(field));
                }
            }
            if (Orders.str(request, "ciStartTime").isEmpty()) {
                throw new Answer("ORDER_START_TIME_ERROR", "请选择交强险起保时间");
            }
            if (Orders.str(request, "company").isEmpty() || Orders.str(request, "insAccount").isEmpty()) {
                throw new Answer("NEED_COMPANY_OR_INSACCOUNT", "请先选择保险公司与出单账号");
            }
            return priced(call, account, order, request);
        });

        // quotedCompare: compareOrder, companies [QuotedCompany], the order -> QuotedCompareResponse:
        // one new order a company account, each marked with the order it compares for
        server.api("ins/quoted.compare", call -> {
            Account account = call.account();
            JsonElement companies = call.data.get("companies");
            if (companies == null || !companies.isJsonArray() || companies.getAsJsonArray().size() == 0) {
                throw Answer.paramError("请选择比价的保险公司");
            }
            AccountEndpoints.checkQuote(call.state, account);
            String compareOrder = call.str("compareOrder");
            JsonArray results = new JsonArray();
            for (JsonElement element : companies.getAsJsonArray()) {
                JsonObject company = element.getAsJsonObject();
                JsonObject request = call.data.deepCopy();
                request.addProperty("company", Orders.str(company, "company"));
                request.addProperty("insAccount", Orders.str(company, "insAccount"));
                request.addProperty("repairCode", Orders.str(company, "repairCode"));
                request.addProperty("repairName", Orders.str(company, "repairName"));
                JsonObject order = Orders.of(call.state).add(account.user, new JsonObject());
                order.addProperty("_compareOrder", compareOrder);
                JsonObject result;
                try {
                    result = priced(call, account, order, request);
                } catch (Answer answer) {
                    result = answer.body;
                    result.addProperty("order", Orders.str(order, "order"));
                }
                result.addProperty("companyCode", Orders.str(company, "company"));
                result.addProperty("insAccount", Orders.str(company, "insAccount"));
                results.add(result);
            }
            JsonObject answer = Answer.success();
            answer.add("quotedResponse", results);
            return answer;
        });

        // order/detail (the stored order) is OrderEndpoints'.

        // orderDetailCompare: compareOrder -> OrdersCompareDetailResponse {orders: the compare's orders}
        server.api("order/orders.detail.compare", call -> {
            Account account = call.account();
            String compareOrder = call.required("compareOrder");
            JsonArray list = new JsonArray();
            for (JsonObject order : Orders.of(call.state).ofUser(account.user)) {
                if (compareOrder.equals(Orders.str(order, "_compareOrder"))) {
                    list.add(Orders.detail(order));
                }
            }
            JsonObject answer = Answer.success();
            answer.add("orders", list);
            return answer;
        });

        // joinSaleList: company, city, ... -> NonInsJointSaleConfigResponse: the joint-sale product
        server.api("nonins/joint/sale/config/get", call -> {
            call.account();
            JsonObject product = new JsonObject();
            product.addProperty("code", "JCYW");
            product.addProperty("name", "驾乘人员意外险");
            product.addProperty("type", 1);
            product.addProperty("defaultAmount", 0);
            product.addProperty("defaultVersion", "");
            product.addProperty("errorInfo", "投保驾乘人员意外险须同时投保第三者责任险");
            product.addProperty("maxQty", 3);
            JsonArray versions = new JsonArray();
            for (String[] v : new String[][]{{"JCYW-A", "驾乘意外险A款", "A款"}, {"JCYW-B", "驾乘意外险B款", "B款"}}) {
                JsonObject version = new JsonObject();
                version.addProperty("insCode", v[0]);
                version.addProperty("insName", v[1]);
                version.addProperty("versionName", v[2]);
                version.addProperty("insIntrUrl", "");
                versions.add(version);
            }
            product.add("versions", versions);
            JsonObject condition = new JsonObject();
            condition.addProperty("insCode", "DSZZRX");
            condition.addProperty("operator", ">=");
            condition.addProperty("amount", 500000);
            JsonArray must = new JsonArray();
            must.add(condition);
            JsonObject rule = new JsonObject();
            rule.add("mustIns", must);
            JsonArray rules = new JsonArray();
            rules.add(rule);
            product.add("rules", rules);
            JsonArray list = new JsonArray();
            list.add(product);
            JsonObject answer = Answer.success();
            answer.add("nonInsJointSaleBean", list);
            return answer;
        });
    }

    /**
     * ins/quoted and ins/quoted.again: the order of the request (a new one when "order" is empty on
     * a first quote), then the insurer's captcha where its company asks for one, then the price.
     */
    private static JsonObject quote(Call call, boolean again) throws Answer {
        Account account = call.account();
        AccountEndpoints.checkQuote(call.state, account);
        Orders orders = Orders.of(call.state);
        String number = call.str("order");
        JsonObject order;
        if (number.isEmpty()) {
            if (again) {
                throw new Answer("ORDER_ERROR", "订单号不能为空");
            }
            order = orders.add(account.user, new JsonObject());
        } else {
            order = orders.of(account, number);
        }
        QuoteBook book = QuoteBook.of(call.state);
        String company = call.required("company");
        if (book.captchaCompanies.contains(company)) {
            int type = call.integer("type", 3);
            boolean biOk = type == 1 || captchaPassed(book, call.str("biVerificationKey"), call.str("biVerification"));
            boolean ciOk = type == 2 || captchaPassed(book, call.str("ciVerificationKey"), call.str("ciVerification"));
            if (!biOk || !ciOk) {
                boolean tried = !call.str("biVerificationKey").isEmpty() || !call.str("ciVerificationKey").isEmpty();
                JsonObject answer = Answer.envelope("NEED_VERIFICATION", tried ? "验证码错误，请重新输入" : "请输入保险公司验证码");
                JsonArray codes = new JsonArray();
                if (type != 1) {
                    codes.add(captcha(book, "2"));
                }
                if (type != 2) {
                    codes.add(captcha(book, "1"));
                }
                answer.add("verificationCodes", codes);
                answer.addProperty("order", Orders.str(order, "order"));
                answer.addProperty("companyCode", company);
                answer.addProperty("preDiscount", call.data.has("preDiscount") ? call.data.get("preDiscount").getAsDouble() : 0);
                return answer;
            }
        }
        return priced(call, account, order, call.data);
    }

    /**
     * Prices the request for its company and keeps the result on the order: the fields sent, the
     * coverages with their premiums, the totals and status 21 (quoted); the agent's quote is counted
     * and spends a point of score (AccountEndpoints.checkQuote says when the agent may quote). A car
     * whose insurance is still in force past the start asked for answers 重复投保 instead, with the
     * end dates. Refused, the order stays as it was: a model code the catalogue lacks answers
     * CAR_TYPE_ERROR with the catalogue's models for the VIN (as ins/car.info.check does); an owner
     * (users role "1") other than the one the renewal platform's record of the car names (RenewalBook,
     * by plate or VIN) answers CAROWNER_INVALID with the recorded owner.
     */
    static JsonObject priced(Call call, Account account, JsonObject order, JsonObject request) throws Answer {
        AccountEndpoints.checkQuote(call.state, account);
        QuoteBook book = QuoteBook.of(call.state);
        String companyCode = Orders.str(request, "company");
        QuoteBook.Company company = book.company(companyCode);
        if (company == null) {
            throw new Answer("INS_ACCOUNT_DISABLE", "该保险公司暂不支持报价");
        }
        String insAccount = Orders.str(request, "insAccount");
        String agencyName = "";
        for (String[] row : company.accounts) {
            if (row[0].equals(insAccount)) {
                agencyName = row[1];
            }
        }
        if (agencyName.isEmpty()) {
            throw new Answer("INS_ACCOUNT_DISABLE", "出单账号不可用，请重新选择");
        }
        int type = intOf(request, "type", 3);
        String vin = Orders.str(request, "vin").trim().toUpperCase(Locale.ROOT);
        if (book.model(Orders.str(request, "modelCode")) == null) {
            JsonObject answer = submitAnswer(Answer.envelope("CAR_TYPE_ERROR", "车型与车架号不符，请重新选择车型"), order);
            answer.add("models", models(book, vin, ""));
            return answer;
        }
        RenewalBook renewals = RenewalBook.of(call.state);
        JsonObject car = renewals.cars.get(Orders.str(request, "licenseNo"));
        if (car == null && !vin.isEmpty()) {
            car = renewals.carOfVin(vin);
        }
        String recorded = car == null ? "" : ownerName(car.get("users"));
        String sent = ownerName(request.has("relationUsers") ? request.get("relationUsers") : request.get("users"));
        if (!recorded.isEmpty() && !sent.isEmpty() && !recorded.equals(sent)) {
            JsonObject answer = submitAnswer(Answer.envelope("CAROWNER_INVALID", "车主姓名与车辆登记信息不一致"), order);
            answer.addProperty("owner", recorded);
            return answer;
        }

        // The request is kept on the order under the order's own field names.
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            String name = field.getKey();
            switch (name) {
                case "token": case "companies": case "compareOrder": case "biInsurances": case "nonInsurance":
                case "relationUsers": case "company": case "brandName": case "order":
                    break;
                default:
                    order.add(name, field.getValue().deepCopy());
            }
        }
        if (request.has("brandName")) {
            order.addProperty("branName", Orders.str(request, "brandName"));
        }
        if (request.has("relationUsers")) {
            order.add("users", request.get("relationUsers").deepCopy());
        }
        order.addProperty("companyCode", company.code);
        order.addProperty("company", company.name);
        order.addProperty("companyLogo", "");
        order.addProperty("agencyName", agencyName);
        order.addProperty("insAccount", insAccount);
        if (Orders.str(order, "city").isEmpty()) {
            order.addProperty("city", Orders.str(account.profile, "city"));
        }

        // 重复投保: a policy of this car still in force when the new one would start
        String licenseNo = Orders.str(order, "licenseNo");
        String lastBiEnd = "";
        String lastCiEnd = "";
        for (String[] policy : book.policies) {
            if (policy[0].equals(licenseNo)) {
                if (type != 1 && after(policy[2], Orders.str(order, "biStartTime"))) {
                    lastBiEnd = policy[2];
                }
                if (type != 2 && after(policy[3], Orders.str(order, "ciStartTime"))) {
                    lastCiEnd = policy[3];
                }
            }
        }
        order.addProperty("lastBiEndTime", lastBiEnd);
        order.addProperty("lastCiEndTime", lastCiEnd);
        order.addProperty("repeatBuy", lastBiEnd.isEmpty() ? 0 : 1);
        order.addProperty("repeatCiBuy", lastCiEnd.isEmpty() ? 0 : 1);
        if (!lastBiEnd.isEmpty() || !lastCiEnd.isEmpty()) {
            order.addProperty("status", STATUS_QUOTE_FAILED);
            String desc = (!lastBiEnd.isEmpty() ? "商业险重复投保，上年商业险终保日期" + lastBiEnd : "")
                    + (!lastBiEnd.isEmpty() && !lastCiEnd.isEmpty() ? "；" : "")
                    + (!lastCiEnd.isEmpty() ? "交强险重复投保，上年交强险终保日期" + lastCiEnd : "");
            order.addProperty("resDesc", desc);
            order.addProperty("remark", desc);
            return submitAnswer(Answer.envelope("REPEAT_INSURANCE", desc), order);
        }

        // The premiums
        double biPremium = 0;
        JsonArray insurances = new JsonArray();
        if (type != 1 && request.has("biInsurances") && request.get("biInsurances").isJsonArray()) {
            for (JsonElement element : request.getAsJsonArray("biInsurances")) {
                JsonObject detail = element.getAsJsonObject().deepCopy();
                double premium = round(coveragePremium(detail) * company.discount);
                detail.addProperty("premium", String.format(Locale.ROOT, "%.2f", premium));
                biPremium += premium;
                insurances.add(detail);
            }
        }
        double ciPremium = type == 2 ? 0 : (intOf(order, "vehicleSeat", 5) >= 6 ? 1100 : 950);
        double tax = type != 2 && intOf(order, "isBuyTax", 0) == 1 ? vehicleTax(doubleOf(order, "exhaustScale")) : 0;
        double noninsPremium = 0;
        JsonArray nonins = new JsonArray();
        if (request.has("nonInsurance") && request.get("nonInsurance").isJsonArray()) {
            for (JsonElement element : request.getAsJsonArray("nonInsurance")) {
                JsonObject product = element.getAsJsonObject().deepCopy();
                double premium = NONINS_PREMIUM * intOf(product, "insCount", 1);
                product.addProperty("premium", premium);
                noninsPremium += premium;
                nonins.add(product);
            }
        }
        biPremium = round(biPremium);
        order.add("insurances", insurances);
        order.add("nonins", nonins);
        order.addProperty("biPremium", biPremium);
        order.addProperty("ciPremium", ciPremium);
        order.addProperty("tax", tax);
        order.addProperty("noninsPremium", noninsPremium);
        order.addProperty("premium", round(biPremium + ciPremium + tax + noninsPremium));
        order.addProperty("payPremium", round(biPremium + ciPremium + tax + noninsPremium));
        order.addProperty("insDiscount", company.discount);
        order.addProperty("sdBiDiscount", String.format(Locale.ROOT, "%.2f", company.discount));
        order.addProperty("sdCiDiscount", "1.00");
        order.addProperty("status", STATUS_QUOTED);
        order.addProperty("resDesc", "报价成功");
        Accounts.of(call.state).quoted(account.user);
        return submitAnswer(Answer.success(), order);
    }

    /** The name of the owner (role "1") among the users, or "". */
    private static String ownerName(JsonElement users) {
        JsonObject owner = Orders.user(users, "1");
        return owner == null ? "" : Orders.str(owner, "insuredName").trim();
    }

    /** A SubmitOrderResponse: the envelope plus the order's fields of that class. */
    private static JsonObject submitAnswer(JsonObject answer, JsonObject order) {
        for (String field : new String[]{"order", "company", "companyCode", "insAccount", "agencyName", "type",
                "insurances", "nonins", "biPremium", "ciPremium", "tax", "noninsPremium", "premium", "payPremium",
                "insDiscount", "sdBiDiscount", "sdCiDiscount", "status", "licenseNo", "city", "vin", "engine",
                "enrollDate", "modelCode", "branName", "carKindCode", "carUsedType", "vehicleKindCode", "vehicleSeat",
                "exhaustScale", "isNew", "isBuyTax", "biStartTime", "biEndTime", "ciStartTime", "ciEndTime",
                "lastBiEndTime", "lastCiEndTime", "repeatBuy", "repeatCiBuy", "repairCode", "repairName", "users",
                "isEnquiry", "companyLogo"}) {
            if (order.has(field)) {
                answer.add(field, order.get(field).deepCopy());
            }
        }
        return answer;
    }

    /** The premium of one coverage before the insurer's discount. */
    static double coveragePremium(JsonObject detail) {
        String code = Orders.str(detail, "insCode");
        double amount = parse(Orders.str(detail, "amount"));
        if ("XLQBCX".equals(code)) {
            // 修理期补偿险: modelCode {"day": days, "money": a day} -> 10% of what it may pay
            try {
                JsonObject days = JsonParser.parseString(Orders.str(detail, "modelCode")).getAsJsonObject();
                return parse(Orders.str(days, "day")) * parse(Orders.str(days, "money")) * 0.1;
            } catch (RuntimeException e) {
                return FLAT_PREMIUM;
            }
        }
        if ("XZSBX".equals(code) && amount == 0) {
            // 新增设备损失险: modelCode holds the devices; the amount is their price times number
            try {
                for (JsonElement device : JsonParser.parseString(Orders.str(detail, "modelCode")).getAsJsonArray()) {
                    JsonObject d = device.getAsJsonObject();
                    amount += parse(Orders.str(d, "price")) * Math.max(1, parse(Orders.str(d, "num")));
                }
            } catch (RuntimeException e) {
                amount = 0;
            }
        }
        Double rate = RATES.get(code);
        if (rate == null || amount <= 0) {
            return FLAT_PREMIUM;
        }
        return amount * rate;
    }

    /** 车船税 by displacement (litres). */
    static double vehicleTax(double exhaustScale) {
        if (exhaustScale <= 1.0) return 300;
        if (exhaustScale <= 1.6) return 420;
        if (exhaustScale <= 2.0) return 480;
        if (exhaustScale <= 2.5) return 900;
        if (exhaustScale <= 3.0) return 1920;
        if (exhaustScale <= 4.0) return 3480;
        return 5280;
    }

    static double actualValue(double price, String enrollDate, String at) {
        Date enroll = date(enrollDate);
        Date when = date(at);
        if (enroll == null) {
            return price;
        }
        if (when == null) {
            when = new Date();
        }
        Calendar a = Calendar.getInstance();
        a.setTime(enroll);
        Calendar b = Calendar.getInstance();
        b.setTime(when);
        int months = Math.max(0, (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH));
        return round(Math.max(price * 0.2, price * (1 - 0.006 * months)));
    }

    /** The insurance items the app's coverage page shows (AppInsurance). */
    static JsonArray insuranceConfig() {
        JsonArray list = new JsonArray();
        list.add(item("CLSSX", "机动车损失险", "BOOLEAN", 0, 0, null, null));
        list.add(item("DSZZRX", "第三者责任险", "OPTION", 1, 1000000,
                new String[][]{{"50万", "500000"}, {"100万", "1000000"}, {"200万", "2000000"}}, null));
        list.add(item("JSYZRX", "座位险(司机)", "OPTION", 1, 10000,
                new String[][]{{"1万", "10000"}, {"2万", "20000"}, {"5万", "50000"}}, null));
        list.add(item("CSCKX", "座位险(乘客)", "OPTION", 1, -1,
                new String[][]{{"1万/座", "10000"}, {"2万/座", "20000"}}, null));
        list.add(item("XLQBCX", "修理期补偿险", "BOOLEAN", 0, -1, null, "CLSSX"));
        list.add(item("XZSBX", "新增设备损失险", "BOOLEAN", 0, -1, null, "CLSSX"));
        list.add(item("XNY_ZYCDZSSX", "自用充电桩损失险", "BOOLEAN", 0, -1, null, null));
        return list;
    }

    private static JsonObject item(String code, String name, String dataType, int optionScope, double defaultAmount,
                                   String[][] options, String mustIns) {
        JsonObject item = new JsonObject();
        item.addProperty("insCode", code);
        item.addProperty("insName", name);
        item.addProperty("dataType", dataType);
        item.addProperty("optionScope", optionScope);
        item.addProperty("defaultAmount", defaultAmount);
        item.addProperty("coefficient", 10000);
        item.addProperty("unit", "万");
        item.addProperty("showPrecision", 0);
        item.addProperty("storePrecision", 2);
        item.addProperty("type", 1);
        item.addProperty("tipsInfo", mustIns == null ? "" : name + "须同时投保机动车损失险");
        if (options != null) {
            JsonArray array = new JsonArray();
            for (String[] o : options) {
                JsonObject option = new JsonObject();
                option.addProperty("name", o[0]);
                option.addProperty("value", o[1]);
                array.add(option);
            }
            item.add("options", array);
        }
        if (mustIns != null) {
            JsonObject main = new JsonObject();
            main.addProperty("mainIns", mustIns);
            JsonArray must = new JsonArray();
            must.add(main);
            JsonObject rule = new JsonObject();
            rule.add("mustIns", must);
            JsonArray rules = new JsonArray();
            rules.add(rule);
            item.add("rules", rules);
        }
        return item;
    }

    /** The catalogue's models whose VIN prefix starts the VIN (when given) and whose name holds name. */
    private static JsonArray models(QuoteBook book, String vin, String name) {
        JsonArray list = new JsonArray();
        for (QuoteBook.Model model : book.models) {
            if ((vin.isEmpty() || vin.startsWith(model.vinPrefix)) && (name.isEmpty() || model.vehicleName.contains(name))) {
                JsonObject info = new JsonObject();
                info.addProperty("vehicleName", model.vehicleName);
                info.addProperty("vehicleAlias", model.vehicleName);
                info.addProperty("vehicleId", model.vehicleId);
                info.addProperty("years", "2020");
                info.addProperty("exhaustScale", model.exhaustScale);
                info.addProperty("wholeWeight", model.wholeWeight);
                info.addProperty("price", String.valueOf((long) model.price));
                info.addProperty("priceT", String.valueOf((long) model.price));
                info.addProperty("vehicleSeat", model.seats);
                info.addProperty("vehicleClass", "轿车");
                list.add(info);
            }
        }
        return list;
    }

    /** What the entered car differs in from the traffic authority's record, e.g. "初登日期、座位数". */
    private static String differences(JsonObject sent, JsonObject record) {
        List<String> diff = new ArrayList<>();
        String[][] fields = {{"enrollDate", "初登日期"}, {"engine", "发动机号"}, {"vehicleSeat", "座位数"},
                {"carUsedType", "使用性质"}, {"vehicleKindCode", "车辆类型"}};
        for (String[] field : fields) {
            String expected = Orders.str(record, field[0]);
            String actual = Orders.str(sent, field[0]);
            if (!expected.isEmpty() && parse(expected) != 0 && parse(expected) == parse(actual)) {
                continue;
            }
            if (!expected.isEmpty() && !expected.equalsIgnoreCase(actual)) {
                diff.add(field[1]);
            }
        }
        return String.join("、", diff);
    }

    private static boolean captchaPassed(QuoteBook book, String key, String code) {
        return !key.isEmpty() && code.equals(book.captchas.remove(key));
    }

    /** A captcha of the insurer (CodeRes): type "1" CI, "2" BI; the image shows its code. */
    private static JsonObject captcha(QuoteBook book, String type) {
        String key = book.newCaptcha();
        JsonObject code = new JsonObject();
        code.addProperty("type", type);
        code.addProperty("verificationKey", key);
        code.addProperty("verificationCode", image(book.captchas.get(key)));
        return code;
    }

    private static String image(String text) {
        try {
            BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 80, 30);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
            g.drawString(text, 12, 22);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception | Error e) {
            return "";
        }
    }

    /** Whether a time ("yyyy-MM-dd HH:mm:ss") lies within the last seven days. */
    static boolean recent(String time) {
        Date d = date(time);
        return d != null && d.getTime() > System.currentTimeMillis() - 7 * 86_400_000L;
    }

    /** Whether end (a policy's end) lies after start; an empty start counts as today. */
    static boolean after(String end, String start) {
        Date e = date(end);
        if (e == null) {
            return false;
        }
        Date s = date(start);
        return e.after(s == null ? new Date() : s);
    }

    static Date date(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String name, int def) {
        String s = Orders.str(o, name);
        return s.isEmpty() ? def : (int) parse(s);
    }

    private static double doubleOf(JsonObject o, String name) {
        return parse(Orders.str(o, name));
    }

    private static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private QuoteEndpoints() {
    }
}
