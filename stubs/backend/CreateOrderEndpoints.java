/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the endpoints of the create-order
 * wizard (utils.RenewalUtil, activity.CreateOrderActivity and its fragments) that no other part
 * answers: the renewal lookup, the insurers' form rules, the renewal error report and the one-step
 * quote. What an insurer would answer is computed from the request and the stored state
 * (QuoteBook, RenewalBook, Orders).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class CreateOrderEndpoints {

    static void register(BackendStandIn server) {
        // CommonViewModel.queryRenewal / queryRenewalAgain: token, licenseNo, carKindCode, vin,
        // lastOwnerIDNo or company -> RenewalResponse {order, renewals: [RenewalBean]}.
        // A plate with a policy in force: its renewal. A car known by plate, asked without a VIN and
        // without a policy: one entry GET_VIN_NO_RENEWAL with its VIN (the app asks again by VIN,
        // which finds a policy under another plate of the same car). Otherwise no renewals.
        // Each lookup issues the number of the order that the wizard goes on to quote (kept in
        // Orders, status 11 quoting, with the plate and VIN asked for).
        server.api("ins/renewal", call -> {
            Account account = call.account();
            JsonObject answer = Answer.success();
            answer.addProperty("order", Orders.str(issueOrder(call, account), "order"));
            JsonArray renewals = new JsonArray();
            JsonObject renewal = renewal(call.state, call.str("licenseNo").trim(), call.str("vin").trim());
            if (renewal != null) {
                renewals.add(renewal);
            }
            answer.add("renewals", renewals);
            return answer;
        });

        // RenewalUtil.getRuleInfo: companies, city, token, order -> InsCompanyInfoResponse
        // {companyInfo: RuleInfo}: each flag set when any of the companies asks for it.
        server.api("auxiliary/city.companyInfo", call -> {
            call.account();
            RenewalBook book = RenewalBook.of(call.state);
            JsonObject info = new JsonObject();
            for (String flag : new String[]{"isAllowSplitVerify", "changeCSX", "isAllowChangeDiscount", "isCheckAddress",
                    "isInsuredholderPhone", "isInsurerPhone", "isNeedCertifyDate", "isNeedExhaustScale",
                    "isNeedInsurePhoneHolder", "isNeedInsuredPhoneHolder", "isNeedKnowLoan", "isNeedOperator",
                    "isNeedOperatorPhoneHolder", "isNeedPriceT", "isNeedSaleInfo", "isOwnerPhone", "isSupportCiSolo",
                    "isVerifyAddress", "newCarReceipt", "isNeedIDEffectiveDate", "isNeedCarCheckStatus",
                    "isNeedVerifyInform", "isCheckCarQr", "isPreCore", "isTransferFlag", "isLocalUse",
                    "isLocalLicense", "isNeedOfferLocalUseProof", "isNewCarInstantInsurance", "isVehiclePower",
                    "isUsedCarInvoiceAmount"}) {
                info.addProperty(flag, 0);
            }
            JsonElement companies = call.data.get("companies");
            if (companies != null && companies.isJsonArray()) {
                for (JsonElement company : companies.getAsJsonArray()) {
                    JsonObject rules = book.companyRules.get(company.getAsString());
                    if (rules == null) {
                        throw new Answer("INS_ACCOUNT_DISABLE", "该城市暂不支持" + company.getAsString() + "投保");
                    }
                    for (String flag : rules.keySet()) {
                        info.addProperty(flag, Math.max(Orders.integer(info, flag), Orders.integer(rules, flag)));
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("companyInfo", info);
            return answer;
        });

        // OrderViewModel.renewalReport: token, licenseNo -> APIResponse; the report is kept.
        server.api("ins/renewal.report", call -> {
            call.account();
            RenewalBook.of(call.state).reports.add(call.required("licenseNo"));
            return Answer.success();
        });

        // OrderViewModel.oneStepQuote: token, licenseNo, insAccount, repairName, repairCode, order,
        // carKindCode -> OneStepResponse {isGetQuote, quotedResponse: SubmitOrderResponse}. The car's
        // renewal is quoted again with last year's insurer, its first issuing account and last year's
        // coverages, from the day after last year's policies end. isGetQuote 0 when there is no
        // renewal or the insurer wants its captcha (one step can't answer it).
        server.api("ins/onestep", call -> {
            Account account = call.account();
            QuoteBook quotes = QuoteBook.of(call.state);
            JsonObject renewal = renewal(call.state, call.required("licenseNo").trim(), "");
            JsonObject answer = Answer.success();
            String company = renewal == null ? "" : Orders.str(renewal, "lastBiCompanyCode");
            QuoteBook.Company insurer = quotes.company(company);
            if (renewal == null || !Orders.str(renewal, "code").isEmpty() || insurer == null
                    || insurer.accounts.isEmpty() || quotes.captchaCompanies.contains(company)) {
                answer.addProperty("isGetQuote", 0);
                return answer;
            }
            Orders orders = Orders.of(call.state);
            String number = call.str("order");
            JsonObject order = number.isEmpty() ? orders.add(account.user, new JsonObject()) : orders.of(account, number);
            JsonObject request = new JsonObject();
            for (String field : new String[]{"licenseNo", "vin", "engine", "enrollDate", "modelCode", "carKindCode",
                    "vehicleKindCode", "carUsedType", "vehicleSeat", "exhaustScale"}) {
                if (renewal.has(field)) {
                    request.add(field, renewal.get(field).deepCopy());
                }
            }
            if (!call.str("carKindCode").isEmpty()) {
                request.addProperty("carKindCode", call.str("carKindCode"));
            }
            request.addProperty("brandName", Orders.str(renewal, "brandName"));
            request.addProperty("company", company);
            String insAccount = call.str("insAccount");
            request.addProperty("insAccount", insAccount.isEmpty() ? insurer.accounts.get(0)[0] : insAccount);
            request.addProperty("repairCode", call.str("repairCode"));
            request.addProperty("repairName", call.str("repairName"));
            request.addProperty("type", 3);
            request.addProperty("isBuyTax", 1);
            request.addProperty("biStartTime", nextStart(Orders.str(renewal, "biEndTime")));
            request.addProperty("ciStartTime", nextStart(Orders.str(renewal, "ciEndTime")));
            request.addProperty("biEndTime", oneYearAfter(Orders.str(request, "biStartTime")));
            request.addProperty("ciEndTime", oneYearAfter(Orders.str(request, "ciStartTime")));
            request.add("biInsurances", renewal.get("insurances").deepCopy());
            answer.addProperty("isGetQuote", 1);
            answer.add("quotedResponse", QuoteEndpoints.priced(call, account, order, request));
            return answer;
        });
    }

    /** A new order of the agent for the plate, VIN and plate type of the call. */
    static JsonObject issueOrder(Call call, Account account) {
        JsonObject order = new JsonObject();
        for (String field : new String[]{"licenseNo", "vin", "carKindCode"}) {
            if (!call.str(field).trim().isEmpty()) {
                order.addProperty(field, call.str(field).trim());
            }
        }
        return Orders.of(call.state).add(account.user, order);
    }

    /**
     * The renewal (RenewalBean) of the car with that plate, or by VIN when one is given; an entry
     * with code GET_VIN_NO_RENEWAL when the plate's car is known but has no policy and no VIN was
     * given; null when nothing is found.
     */
    static JsonObject renewal(State state, String licenseNo, String vin) {
        QuoteBook quotes = QuoteBook.of(state);
        RenewalBook book = RenewalBook.of(state);
        JsonObject car = vin.isEmpty() ? book.cars.get(licenseNo) : book.carOfVin(vin);
        String[] policy = null;
        for (String[] p : quotes.policies) {
            JsonObject policyCar = book.cars.get(p[0]);
            boolean same = p[0].equals(licenseNo)
                    || (!vin.isEmpty() && policyCar != null && Orders.str(policyCar, "vin").equalsIgnoreCase(vin));
            if (same) {
                policy = p;
                if (car == null) {
                    car = policyCar;
                }
            }
        }
        if (policy == null) {
            if (vin.isEmpty() && car != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", "GET_VIN_NO_RENEWAL");
                entry.addProperty("desc", "未查到续保信息");
                entry.addProperty("licenseNo", licenseNo);
                entry.addProperty("vin", Orders.str(car, "vin"));
                return entry;
            }
            return null;
        }
        JsonObject renewal = car == null ? new JsonObject() : car.deepCopy();
        if (!renewal.has("insurances")) {
            renewal.add("insurances", new JsonArray());
        }
        renewal.addProperty("code", "");
        renewal.addProperty("desc", "");
        renewal.addProperty("licenseNo", licenseNo);
        QuoteBook.Company company = quotes.company(policy[1]);
        String name = company == null ? policy[1] : company.name;
        renewal.addProperty("type", 1);
        renewal.addProperty("companyCode", policy[1]);
        renewal.addProperty("biEndTime", policy[2]);
        renewal.addProperty("ciEndTime", policy[3]);
        renewal.addProperty("lastBiEndTime", policy[2]);
        renewal.addProperty("lastCiEndTime", policy[3]);
        QuoteBook.Model model = quotes.model(Orders.str(renewal, "modelCode"));
        if (model != null) {
            renewal.addProperty("wholeWeight", model.wholeWeight);
            renewal.addProperty("newCarPrice", String.valueOf(model.price));
            // 车损险: insured for the car's actual value
            for (JsonElement coverage : renewal.getAsJsonArray("insurances")) {
                JsonObject detail = coverage.getAsJsonObject();
                if ("CLSSX".equals(Orders.str(detail, "insCode")) && Orders.str(detail, "amount").isEmpty()) {
                    detail.addProperty("amount", String.valueOf(QuoteEndpoints.actualValue(model.price,
                            Orders.str(renewal, "enrollDate"), Orders.now(0))));
                }
            }
        }
        double discount = company == null ? 1 : company.discount;
        double biPremium = 0;
        if (!policy[2].isEmpty()) {
            renewal.addProperty("lastBiCompanyCode", policy[1]);
            renewal.addProperty("lastBiCompany", name);
            renewal.addProperty("biPolicy", "B" + policy[1] + Math.abs(licenseNo.hashCode()));
            for (JsonElement coverage : renewal.getAsJsonArray("insurances")) {
                JsonObject detail = coverage.getAsJsonObject();
                double premium = QuoteEndpoints.round(QuoteEndpoints.coveragePremium(detail) * discount);
                detail.addProperty("premium", String.format(Locale.ROOT, "%.2f", premium));
                biPremium += premium;
            }
        }
        double seats = renewal.has("vehicleSeat") ? renewal.get("vehicleSeat").getAsDouble() : 5;
        double exhaust = renewal.has("exhaustScale") ? renewal.get("exhaustScale").getAsDouble() : 0;
        if (!policy[3].isEmpty()) {
            renewal.addProperty("lastCiCompanyCode", policy[1]);
            renewal.addProperty("lastCiCompany", name);
            renewal.addProperty("ciPolicy", "C" + policy[1] + Math.abs(licenseNo.hashCode()));
            renewal.addProperty("ciPremium", seats >= 6 ? 1100 : 950);
            renewal.addProperty("tax", QuoteEndpoints.vehicleTax(exhaust));
        }
        renewal.addProperty("biPremium", QuoteEndpoints.round(biPremium));
        // one step needs last year's insurer and the car's model
        renewal.addProperty("isOneStep", company != null && renewal.has("modelCode") ? 1 : 0);
        return renewal;
    }

    /** The start of a new policy after one ending at end: that day when it is still to come, else tomorrow. */
    private static String nextStart(String end) {
        Date date = QuoteEndpoints.date(end);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        if (date != null && date.after(c.getTime())) {
            c.setTime(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()) + " 00:00:00";
    }

    private static String oneYearAfter(String start) {
        Calendar c = Calendar.getInstance();
        c.setTime(QuoteEndpoints.date(start));
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.SECOND, -1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(c.getTime());
    }

    private CreateOrderEndpoints() {
    }
}
