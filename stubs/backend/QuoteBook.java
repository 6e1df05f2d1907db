/*
 * Stand-in for the app's server (part of backend.BackendStandIn): what the quote endpoints
 * (QuoteEndpoints) keep beside the orders (Orders): the insurers an agent may quote with, the cars
 * the traffic authority knows, the model catalogue, the policies already in force (which make a new
 * quote a repeat insurance, 重复投保) and the insurers' captchas. Tests change these to set up a
 * case.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class QuoteBook {

    private static final Map<State, QuoteBook> ALL = new WeakHashMap<>();

    /** The quote data of one server state. */
    public static QuoteBook of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new QuoteBook());
        }
    }

    /** An insurer: code, name, the commercial-insurance discount it grants, its issuing accounts. */
    public static final class Company {
        public final String code;
        public final String name;
        public final double discount;
        /** Issuing accounts: account, agency name, repair codes as code/name pairs. */
        public final List<String[]> accounts = new CopyOnWriteArrayList<>();

        public Company(String code, String name, double discount) {
            this.code = code;
            this.name = name;
            this.discount = discount;
        }

        public Company account(String insAccount, String agencyName, String... repairCodeNamePairs) {
            String[] row = new String[2 + repairCodeNamePairs.length];
            row[0] = insAccount;
            row[1] = agencyName;
            System.arraycopy(repairCodeNamePairs, 0, row, 2, repairCodeNamePairs.length);
            accounts.add(row);
            return this;
        }
    }

    /** A vehicle model of the catalogue (PpxhInfo). */
    public static final class Model {
        public final String vinPrefix;
        public final String vehicleId;
        public final String vehicleName;
        public final int seats;
        public final double exhaustScale;
        public final double wholeWeight;
        public final double price;

        public Model(String vinPrefix, String vehicleId, String vehicleName, int seats, double exhaustScale,
                     double wholeWeight, double price) {
            this.vinPrefix = vinPrefix;
            this.vehicleId = vehicleId;
            this.vehicleName = vehicleName;
            this.seats = seats;
            this.exhaustScale = exhaustScale;
            this.wholeWeight = wholeWeight;
            this.price = price;
        }
    }

    /** Insurers, in the order the company list shows them. */
    public final List<Company> companies = new CopyOnWriteArrayList<>();
    public final List<Model> models = new CopyOnWriteArrayList<>();
    /**
     * The traffic authority's record (车管所) of a car by VIN, in the fields of the app's TrafficBean;
     * car.info.check compares what the agent entered with it.
     */
    public final Map<String, JsonObject> trafficRecords = new ConcurrentHashMap<>();
    /** Companies that ask for their captcha (NEED_VERIFICATION) before they price a quote. */
    public final List<String> captchaCompanies = new CopyOnWriteArrayList<>();
    /**
     * Policies already in force, by plate: {licenseNo, company, biEndTime, ciEndTime} (times
     * "yyyy-MM-dd HH:mm:ss", "" for a part not insured).
     */
    public final List<String[]> policies = new CopyOnWriteArrayList<>();
    /** The code each issued captcha key expects. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    public final AtomicInteger captchaSequence = new AtomicInteger();

    QuoteBook() {
        companies.add(new Company("PICC", "中国人保", 0.85)
                .account("PICC-BJ-001", "人保北京分公司", "R001", "北京4S店一号", "R002", "北京4S店二号"));
        companies.add(new Company("PAIC", "平安保险", 0.9)
                .account("PAIC-BJ-001", "平安北京分公司"));
        companies.add(new Company("CPIC", "太平洋保险", 0.88)
                .account("CPIC-BJ-001", "太保北京一部")
                .account("CPIC-BJ-002", "太保北京二部"));
        captchaCompanies.add("PAIC");
        models.add(new Model("LFV", "FV7152BBDBG", "大众FV7152BBDBG轿车", 5, 1.498, 1320, 139800));
        models.add(new Model("LFV", "FV7202BBDBG", "大众FV7202BBDBG轿车", 5, 1.984, 1530, 189800));
        models.add(new Model("LSV", "SVW71810KJ", "大众SVW71810KJ轿车", 5, 1.395, 1270, 119900));
        models.add(new Model("LGB", "DFL7201VBL2", "东风日产DFL7201VBL2轿车", 5, 1.997, 1430, 159800));
    }

    /** A policy in force for the car with that plate, ending at those times ("" for none). */
    public void addPolicy(String licenseNo, String company, String biEndTime, String ciEndTime) {
        policies.add(new String[]{licenseNo, company, biEndTime, ciEndTime});
    }

    public Company company(String code) {
        for (Company company : companies) {
            if (company.code.equals(code)) {
                return company;
            }
        }
        return null;
    }

    public Model model(String vehicleId) {
        for (Model model : models) {
            if (model.vehicleId.equals(vehicleId)) {
                return model;
            }
        }
        return null;
    }

    /** A new captcha for a quote: its key; the code it expects is kept in captchas. */
    public String newCaptcha() {
        int n = captchaSequence.incrementAndGet();
        String key = "VK" + n;
        captchas.put(key, String.format("%04d", (n * 7919) % 10000));
        return key;
    }
}
