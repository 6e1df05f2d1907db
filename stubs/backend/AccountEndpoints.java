/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the account endpoints of the
 * app's CarApi (register, SMS code, passwords, account state, score, team, PC sign-in by QR code,
 * cancelling the account: user/*, message/sms), the auxiliary lists of the My tab and settings
 * (cities, sales contacts, insurers, company codes, questions, feedback: auxiliary/*) and the
 * performance figures (order/app.analysis, order/app.member.data), answered from the accounts
 * (State.accounts: a registered account then logs in through user/login), what Accounts keeps and
 * the agents' orders (Orders).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AccountEndpoints {

    /** The cities the service covers: code, name, plate short name. */
    static final String[][] CITIES = {
            {"110100", "北京市", "京"}, {"120100", "天津市", "津"}, {"310100", "上海市", "沪"},
            {"320100", "南京市", "苏"}, {"320500", "苏州市", "苏"}, {"330100", "杭州市", "浙"},
            {"440100", "广州市", "粤"}, {"440300", "深圳市", "粤"}, {"510100", "成都市", "川"},
    };
    /** The sales contacts: name and phone; each city has them all. */
    static final String[][] SALES = {{"刘经理", "13700137001"}, {"陈经理", "13700137002"}, {"周经理", "13700137003"}};
    /** Insurers' claim hotlines by company code. */
    static final Map<String, String> HOTLINES = Map.of("PICC", "95518", "PAIC", "95511", "CPIC", "95500");
    /** The questions and answers of the help page, by type (报价, 核保, 支付, 订单, 客户). */
    static final String[][][] QUESTIONS = {
            {{"报价需要哪些信息？", "车牌号、车架号、发动机号和车主信息。"}, {"为什么报价失败？", "请核对车辆信息，或联系客户经理人工报价。"}},
            {{"核保需要多久？", "自动核保即时返回，人工核保一般30分钟内完成。"}},
            {{"支持哪些支付方式？", "支持微信、支付宝扫码支付。"}},
            {{"如何查看保单？", "在订单详情中下载电子保单。"}},
            {{"如何添加客户？", "在续保页点击右上角添加车辆。"}},
    };

    static void register(BackendStandIn server) {
        Accounts book = Accounts.of(server.state);
        seedDemoTeam(server.state, book);

        // ProcessViewModel sendMsgCode: phone -> CheckCodeResponse {checkCode}
        server.api("message/sms", call -> {
            String phone = call.required("phone");
            if (!phone.matches("1\\d{10}")) {
                throw Answer.paramError("手机号格式不正确");
            }
            JsonObject answer = Answer.envelope("SUCCESS", "验证码已发送");
            answer.addProperty("checkCode", book.sendSmsCode(phone).code);
            return answer;
        });

        // ProcessViewModel checkUser: user -> SUCCESS when the number may register
        server.api("user/check", call -> {
            if (call.state.accounts.containsKey(call.required("user"))) {
                throw new Answer("USER_EXIST", "该手机号已注册，请直接登录");
            }
            return Answer.success();
        });

        // ProcessViewModel registerPhone: user, pwd (MD5), city -> RegisterResponse. The new account
        // is a visitor (utype 0) that may log in at once; its profile is completed by register.msg.
        server.api("user/register.phone", call -> {
            String user = call.required("user");
            String pwd = call.required("pwd");
            checkSmsCode(book, user);
            synchronized (call.state.accounts) {
                if (call.state.accounts.containsKey(user)) {
                    throw new Answer("USER_EXIST", "该手机号已注册，请直接登录");
                }
                Account account = new Account(user, "", "", call.str("city"));
                account.pwdMd5 = pwd;
                account.status = "NOT_VERIFY";
                account.profile.addProperty("utype", 0);
                call.state.addAccount(account);
            }
            book.score(user);
            return Answer.envelope("SUCCESS", "注册成功");
        });

        // ProcessViewModel registerMsg: user, city, source, utype, deviceToken, boss, nick, address
        // (stores), idCard (personal agents), saleUser -> RegisterResponse
        server.api("user/register.msg", call -> {
            Account account = call.state.accounts.get(call.required("user"));
            if (account == null) {
                throw new Answer("USER_NOT_EXIST", "该手机号未注册");
            }
            int utype = call.integer("utype", 0);
            if (utype < 1 || utype > 3) {
                throw Answer.paramError("请选择代理类型");
            }
            call.required("boss");
            call.required("saleUser");
            synchronized (account) {
                account.profile.addProperty("utype", utype);
                account.profile.addProperty("boss", call.str("boss"));
                account.profile.addProperty("salesPhone", call.str("saleUser"));
                if (!call.str("city").isEmpty()) {
                    account.profile.addProperty("city", call.str("city"));
                }
                if (utype == 3) {
                    account.profile.addProperty("idCard", call.str("idCard"));
                    account.profile.addProperty("nick", call.str("boss"));
                } else {
                    account.profile.addProperty("nick", call.str("nick"));
                    account.profile.addProperty("address", call.str("address"));
                }
                if ("USERINFO_IMPERFECT".equals(account.status)) {
                    account.status = "NOT_VERIFY";
                }
            }
            return Answer.envelope("SUCCESS", "提交成功");
        });

        // ProcessViewModel saleList: city -> SalesResponse {saleUsers: [{name, phone, index}]}
        server.api("user/sale.list", call -> {
            city(call.required("city"));
            JsonArray list = new JsonArray();
            for (int i = 0; i < SALES.length; i++) {
                JsonObject sale = new JsonObject();
                sale.addProperty("name", SALES[i][0]);
                sale.addProperty("phone", SALES[i][1]);
                sale.addProperty("index", i);
                list.add(sale);
            }
            JsonObject answer = Answer.success();
            answer.add("saleUsers", list);
            return answer;
        });

        // ProcessViewModel getCities: {} -> CitiesResponse {cityList}
        server.api("user/cities", call -> {
            JsonArray list = new JsonArray();
            for (String[] city : CITIES) {
                list.add(cityInfo(city));
            }
            JsonObject answer = Answer.success();
            answer.add("cityList", list);
            return answer;
        });

        // ProcessViewModel getSaleAreas: token, city -> CitiesResponse {saleAreaList}: the cities of
        // the agent's province (the first two digits of the code).
        server.api("auxiliary/app.sale.area.list", call -> {
            call.account();
            String province = call.str("city").length() >= 2 ? call.str("city").substring(0, 2) : "";
            JsonArray list = new JsonArray();
            for (String[] city : CITIES) {
                if (city[0].startsWith(province)) {
                    list.add(cityInfo(city));
                }
            }
            JsonObject answer = Answer.success();
            answer.add("saleAreaList", list);
            return answer;
        });

        // SettingViewModel changePwd: user, opwd, npwd (both MD5)
        server.api("user/password.reset", call -> {
            Account account = call.state.accounts.get(call.required("user"));
            if (account == null) {
                throw new Answer("USER_NOT_EXIST", "该手机号未注册");
            }
            if (!account.passwordMatches(call.required("opwd"))) {
                throw new Answer("PASSWORD_ERROR", "当前密码不正确");
            }
            account.pwdMd5 = call.required("npwd");
            return Answer.envelope("SUCCESS", "密码修改成功，请重新登录");
        });

        // ProcessViewModel resetPwdByCode: user, pwd (MD5); the code was checked by the app, and it
        // must have been sent here and not run out.
        server.api("user/password.reset.bycode", call -> {
            String user = call.required("user");
            Account account = call.state.accounts.get(user);
            if (account == null) {
                throw new Answer("USER_NOT_EXIST", "该手机号未注册");
            }
            checkSmsCode(book, user);
            account.pwdMd5 = call.required("pwd");
            book.smsCodes.remove(user);
            return Answer.envelope("SUCCESS", "密码重置成功，请重新登录");
        });

        // SettingViewModel refreshAccountStatus: token -> LoginResponse (the account as it is now,
        // with its current token)
        server.api("user/message", call -> {
            Account account = call.account();
            JsonObject answer = Answer.success();
            synchronized (account) {
                for (Map.Entry<String, JsonElement> field : account.profile.entrySet()) {
                    answer.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            answer.addProperty("isVerify", "SUCCESS".equals(account.status) ? 1 : 0);
            answer.addProperty("token", account.token);
            answer.addProperty("loginIdentifier", account.loginIdentifier);
            return answer;
        });

        // SettingViewModel userCancel: token, reason: the account is removed (it may register again)
        server.api("user/user.cancel", call -> {
            Account account = call.account();
            String reason = call.required("reason");
            call.state.accounts.remove(account.user, account);
            book.cancelled.add(account.user + ": " + reason);
            return Answer.envelope("SUCCESS", "您的账户已注销");
        });

        // SettingViewModel getScore: token -> UserScoreResponse {bean {score, scoreGift, expiryDate,
        // uname}, isVipSystem}
        server.api("user/score/user.score", call -> {
            Account account = call.account();
            int[] score = book.score(account.user);
            JsonObject bean = new JsonObject();
            bean.addProperty("score", score[0]);
            bean.addProperty("scoreGift", score[1]);
            bean.addProperty("expiryDate", "");
            bean.addProperty("uname", Orders.str(account.profile, "nick"));
            JsonObject answer = Answer.success();
            answer.add("bean", bean);
            answer.addProperty("isVipSystem", account.profile.get("isVipSystem").getAsInt());
            return answer;
        });

        // SettingViewModel getScoreDetail: token, type ("1" used, "2" gained, "" all), startTime,
        // endTime, page, pageSize -> UserScoreChangeListResponse {bean, scoreConsume, scoreGet, total}
        server.api("user/score/user.score.change.record", call -> {
            Account account = call.account();
            book.score(account.user);
            String type = call.str("type"), start = call.str("startTime"), end = call.str("endTime");
            int page = Math.max(1, call.integer("page", 1)), size = Math.max(1, call.integer("pageSize", 10));
            JsonArray rows = new JsonArray();
            int total = 0, used = 0, gained = 0;
            List<JsonObject> records = Accounts.copy(book.scoreRecords.get(account.user));
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                String date = Orders.str(r, "changeDate");
                if (!start.isEmpty() && date.compareTo(start) < 0) continue;
                if (!end.isEmpty() && date.compareTo(end) > 0) continue;
                int changeType = r.get("changeType").getAsInt();
                int value = Math.abs(Integer.parseInt(Orders.str(r, "changeValue")));
                if (changeType == 1) used += value; else gained += value;
                if (!type.isEmpty() && !type.equals(String.valueOf(changeType))) continue;
                if (total >= (page - 1) * size && total < page * size) rows.add(r.deepCopy());
                total++;
            }
            JsonObject answer = Answer.success();
            answer.add("bean", rows);
            answer.addProperty("scoreConsume", used);
            answer.addProperty("scoreGet", gained);
            answer.addProperty("total", total);
            return answer;
        });

        // SettingViewModel getScoreRuleInfo: token -> UserScoreRuleResponse {ruleDesc}
        server.api("user/score/user.score.rule", call -> {
            call.account();
            JsonObject answer = Answer.success();
            answer.addProperty("ruleDesc", "1. 新用户注册赠送" + Accounts.START_SCORE + "积分；\n2. 每次车险报价消耗1积分；\n3. 积分有效期一年。");
            return answer;
        });

        // ProcessViewModel qrCode: token, type (1 scanned, 2 accept, 3 refuse), uuid
        server.api("user/qr.code.operate", call -> {
            Account account = call.account();
            int type = call.integer("type", 0);
            Accounts.QrLogin qr = book.qrLogins.get(call.str("uuid"));
            if (qr == null || qr.expires < System.currentTimeMillis()
                    || qr.state == Accounts.QR_ACCEPTED || qr.state == Accounts.QR_REFUSED) {
                throw new Answer("QRCODE_INVALID", "二维码已失效");
            }
            synchronized (qr) {
                if (type == Accounts.QR_SCANNED && qr.state == Accounts.QR_SHOWN) {
                    qr.user = account.user;
                } else if ((type == Accounts.QR_ACCEPTED || type == Accounts.QR_REFUSED)
                        && qr.state == Accounts.QR_SCANNED && account.user.equals(qr.user)) {
                    // the PC page now signs in (accepted) or shows a refusal
                } else {
                    throw new Answer("QRCODE_INVALID", "二维码已失效");
                }
                qr.state = type;
            }
            return Answer.success();
        });

        // SettingViewModel subClearAndGetAnalysis: token, sublevelUser (a team member leaves the team)
        server.api("user/sublevel.relation.clear", call -> {
            Account account = call.account();
            if (!book.team(account.user).remove(call.required("sublevelUser"))) {
                throw Answer.paramError("该用户不是您的队员");
            }
            return Answer.envelope("SUCCESS", "移除成功");
        });

        // SettingViewModel getBxInfo: token -> AllCompaniesInfoResponse {allCompaniesInfoList}
        server.api("auxiliary/app.companies", call -> {
            call.account();
            JsonArray list = new JsonArray();
            for (QuoteBook.Company company : QuoteBook.of(call.state).companies) {
                JsonObject bean = new JsonObject();
                bean.addProperty("companyName", company.name);
                bean.addProperty("companyLogo", "");
                bean.addProperty("companyHotline", HOTLINES.getOrDefault(company.code, "95500"));
                list.add(bean);
            }
            JsonObject answer = Answer.success();
            answer.add("allCompaniesInfoList", list);
            return answer;
        });

        // CommonViewModel getYcmCompanyList: city, companyName (keyword), company (code), page,
        // pageSize -> CompanyYcmListResponse {list: [{companyName, companyLogo, code}], total}: the
        // insurers' branch codes in the city.
        server.api("auxiliary/company.ycm.list", call -> {
            String city = call.str("city"), keyword = call.str("companyName"), code = call.str("company");
            int page = Math.max(1, call.integer("page", 1)), size = Math.max(1, call.integer("pageSize", 10));
            JsonArray rows = new JsonArray();
            int total = 0;
            for (QuoteBook.Company company : QuoteBook.of(call.state).companies) {
                if (!keyword.isEmpty() && !company.name.contains(keyword)) continue;
                if (!code.isEmpty() && !code.equals(company.code)) continue;
                if (total >= (page - 1) * size && total < page * size) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("companyName", company.name + (city.isEmpty() ? "" : cityName(city)) + "分公司");
                    bean.addProperty("companyLogo", "");
                    bean.addProperty("code", company.code + (city.isEmpty() ? "000000" : city));
                    rows.add(bean);
                }
                total++;
            }
            JsonObject answer = Answer.success();
            answer.add("list", rows);
            answer.addProperty("total", total);
            return answer;
        });

        // ProcessViewModel getQuestionList: token, type (1..5) -> QuestionListResponse {questions}
        server.api("auxiliary/question.list", call -> {
            call.account();
            int type = call.integer("type", 1);
            if (type < 1 || type > QUESTIONS.length) {
                throw Answer.paramError("问题类型不存在");
            }
            JsonArray list = new JsonArray();
            for (String[] q : QUESTIONS[type - 1]) {
                JsonObject question = new JsonObject();
                question.addProperty("title", q[0]);
                question.addProperty("messageContent", q[1]);
                question.addProperty("showDesc", 0);
                list.add(question);
            }
            JsonObject answer = Answer.success();
            answer.add("questions", list);
            return answer;
        });

        // ProcessViewModel addSuggest: token, desc
        server.api("auxiliary/suggest.edit", call -> {
            Account account = call.account();
            String desc = call.str("desc").trim();
            if (desc.isEmpty()) {
                throw Answer.paramError("请输入您的意见或建议");
            }
            book.suggestions.add(account.user + ": " + desc);
            return Answer.envelope("SUCCESS", "感谢您的反馈");
        });

        // SettingViewModel getPersonAnalysis: token, type (0 own orders, 1 the team's), company,
        // startTime, endTime -> AnalysisResponse (counts and premiums; beans: the quote-to-policy
        // funnel; teamBean: per member)
        server.api("order/app.analysis", call -> {
            Account account = call.account();
            String company = call.str("company"), start = call.str("startTime"), end = call.str("endTime");
            boolean team = call.integer("type", 0) == 1;
            List<String> users = new java.util.ArrayList<>();
            if (team) {
                users.addAll(book.team(account.user));
            } else {
                users.add(account.user);
            }
            Figures all = new Figures();
            JsonArray teamBean = new JsonArray();
            for (String user : users) {
                Figures own = new Figures();
                for (JsonObject o : Orders.of(call.state).ofUser(user)) {
                    if (!inRange(o, company, start, end)) continue;
                    own.add(o);
                    all.add(o);
                }
                if (team) {
                    Account member = call.state.accounts.get(user);
                    JsonObject bean = new JsonObject();
                    bean.addProperty("name", member == null ? user : Orders.str(member.profile, "nick"));
                    bean.addProperty("phone", user);
                    bean.addProperty("count", String.valueOf(own.count));
                    bean.addProperty("pureAmount", money(own.pure));
                    bean.addProperty("noninsAmount", money(own.nonins));
                    bean.addProperty("total", money(own.pay));
                    teamBean.add(bean);
                }
            }
            JsonObject answer = all.answer();
            // the funnel: each step's count, and the share of it that reached the next step
            int[] steps = {all.count, all.submitted, all.verified, all.paySubmitted, all.issued};
            String[] ids = {"quoteCount", "verifyCount", "verifySucCount", "payCount", "billingCount"};
            JsonArray beans = new JsonArray();
            for (int i = 0; i < ids.length; i++) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", ids[i]);
                bean.addProperty("ocount", String.valueOf(steps[i]));
                if (i + 1 < steps.length) {
                    bean.addProperty("scale", String.format(Locale.ROOT, "%.4f",
                            steps[i] == 0 ? 0.0 : (double) steps[i + 1] / steps[i]));
                }
                beans.add(bean);
            }
            answer.add("beans", beans);
            answer.add("teamBean", teamBean);
            return answer;
        });

        // SettingViewModel getMemberData: token, user (a team member), company, startTime, endTime
        // -> MemberDataResponse (the member's figures and paid orders)
        server.api("order/app.member.data", call -> {
            Account account = call.account();
            String user = call.required("user");
            if (!book.team(account.user).contains(user)) {
                throw Answer.paramError("该用户不是您的队员");
            }
            Figures figures = new Figures();
            JsonArray rows = new JsonArray();
            for (JsonObject o : Orders.of(call.state).ofUser(user)) {
                if (!inRange(o, call.str("company"), call.str("startTime"), call.str("endTime"))) continue;
                figures.add(o);
                JsonObject bean = new JsonObject();
                bean.addProperty("licenseNo", Orders.str(o, "licenseNo"));
                bean.addProperty("date", Orders.str(o, "createTime"));
                bean.addProperty("company", Orders.str(o, "company"));
                bean.addProperty("pureAmount", money(num(o, "ciPremium") + num(o, "biPremium")));
                bean.addProperty("amount", money(num(o, "premium")));
                rows.add(bean);
            }
            JsonObject answer = figures.answer();
            answer.add("bean", rows);
            return answer;
        });
    }

    /**
     * Answers why the agent may not quote now (QuoteEndpoints asks before each quote): a visitor
     * (utype 0) or an agent not yet verified (NOT_VERIFY) has Accounts.QUOTE_ALLOWANCE quotes, then
     * is answered VISITORQOUTE_EXCEPTION or OPERATIONAL_AUTHORITY_LIMIT; each quote spends a point of
     * score, and an agent with none left is answered SCORE_NOT_ENOUGH.
     */
    static void checkQuote(State state, Account account) throws Answer {
        Accounts book = Accounts.of(state);
        boolean visitor = Orders.integer(account.profile, "utype") == 0;
        if ((visitor || "NOT_VERIFY".equals(account.status))
                && book.quotes.getOrDefault(account.user, 0) >= Accounts.QUOTE_ALLOWANCE) {
            throw visitor ? new Answer("VISITORQOUTE_EXCEPTION", "游客报价额度已用完")
                    : new Answer("OPERATIONAL_AUTHORITY_LIMIT", "账号未审核，报价额度已用完");
        }
        if (book.score(account.user)[0] <= 0) {
            throw new Answer("SCORE_NOT_ENOUGH", "积分不足，请充值后继续报价");
        }
    }

    /** Answers SMS_CODE_EXPIRED unless a code was sent to the number and has not run out. */
    static void checkSmsCode(Accounts book, String phone) throws Answer {
        Accounts.SmsCode code = book.smsCodes.get(phone);
        if (code == null || code.expires < System.currentTimeMillis()) {
            throw new Answer("SMS_CODE_EXPIRED", "验证码已失效，请重新获取验证码");
        }
    }

    /** The order counts and premiums of AnalysisResponse / MemberDataResponse. */
    private static final class Figures {
        int count, verify, waitPay, paid, submitted, verified, paySubmitted, issued;
        double bi, ci, tax, nonins, pure, pay;

        void add(JsonObject o) {
            count++;
            String status = Orders.str(o, "status");
            if (status.compareTo("30") >= 0 && !status.equals("91")) submitted++;
            if ((status.equals("31") || status.compareTo("41") >= 0) && !status.equals("91")) verified++;
            if (status.compareTo("41") >= 0 && !status.equals("91")) paySubmitted++;
            if (status.compareTo("61") >= 0 && !status.equals("91")) issued++;
            if (status.startsWith("2") || status.startsWith("3")) verify++;
            if (status.equals("31") || status.equals("41")) waitPay++;
            if (status.compareTo("51") >= 0 && !status.equals("91")) {
                paid++;
                bi += num(o, "biPremium");
                ci += num(o, "ciPremium");
                tax += num(o, "tax");
                nonins += num(o, "noninsPremium");
                pure += num(o, "biPremium") + num(o, "ciPremium");
                pay += num(o, "premium");
            }
        }

        JsonObject answer() {
            JsonObject answer = Answer.success();
            answer.addProperty("count", String.valueOf(count));
            answer.addProperty("verifyCount", String.valueOf(verify));
            answer.addProperty("waitPayCount", String.valueOf(waitPay));
            answer.addProperty("payCount", String.valueOf(paid));
            answer.addProperty("biAmount", money(bi));
            answer.addProperty("ciAmount", money(ci));
            answer.addProperty("taxAmount", money(tax));
            answer.addProperty("noninsAmount", money(nonins));
            answer.addProperty("pureAmount", money(pure));
            answer.addProperty("payAmount", money(pay));
            return answer;
        }
    }

    private static boolean inRange(JsonObject o, String company, String start, String end) {
        String created = Orders.str(o, "createTime");
        return (company.isEmpty() || company.equals(Orders.str(o, "companyCode")))
                && (start.isEmpty() || created.compareTo(start) >= 0)
                && (end.isEmpty() || created.compareTo(end) <= 0);
    }

    private static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static JsonObject cityInfo(String[] city) {
        JsonObject info = new JsonObject();
        info.addProperty("code", city[0]);
        info.addProperty("name", city[1]);
        info.addProperty("jc", city[2]);
        return info;
    }

    private static String[] city(String code) throws Answer {
        for (String[] city : CITIES) {
            if (city[0].equals(code)) {
                return city;
            }
        }
        throw Answer.paramError("暂不支持该城市");
    }

    private static String cityName(String code) {
        for (String[] city : CITIES) {
            if (city[0].equals(code)) {
                return city[1].replace("市", "");
            }
        }
        return "";
    }

    /** The demo agent leads a team of one member, who has a paid order this month, and has made a quote. */
    private static void seedDemoTeam(State state, Accounts book) {
        if (state.accounts.containsKey(Accounts.DEMO_MEMBER)) {
            return;
        }
        state.addAccount(new Account(Accounts.DEMO_MEMBER, State.DEMO_PASSWORD, "演示队员", "110100"));
        book.team(State.DEMO_USER).add(Accounts.DEMO_MEMBER);
        JsonObject order = Orders.sample("京F97531", "孙七", "13900000007", "61", "110100");
        Orders.of(state).add(Accounts.DEMO_MEMBER, order);
        book.quoted(State.DEMO_USER);
    }

    private AccountEndpoints() {
    }
}
