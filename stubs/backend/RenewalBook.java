/*
 * Stand-in for the app's server (part of backend.BackendStandIn): what the create-order wizard's
 * endpoints (CreateOrderEndpoints) keep beside the quote data (QuoteBook): the cars the insurers'
 * renewal platform knows by plate (their last year's coverages), each insurer's rules for the
 * customer-info form (city.companyInfo), and the renewal errors agents reported. Whether a car has a
 * renewal is QuoteBook's policies in force for its plate. Tests change these to set up a case.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RenewalBook {

    private static final Map<State, RenewalBook> ALL = new WeakHashMap<>();

    /** The renewal data of one server state. */
    public static RenewalBook of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new RenewalBook());
        }
    }

    /**
     * Cars by plate, in the fields of the app's RenewalBean (vin, engine, brandName, enrollDate,
     * modelCode, carKindCode, vehicleKindCode, carUsedType, vehicleSeat, exhaustScale, ...) plus
     * "insurances": last year's coverages as InstanceDetails (insCode, insName, amount).
     */
    public final Map<String, JsonObject> cars = new ConcurrentHashMap<>();
    /** Each insurer's form rules (RuleInfo flags such as isNeedCertifyDate), by company code. */
    public final Map<String, JsonObject> companyRules = new ConcurrentHashMap<>();
    /** The plates agents reported a wrong renewal for (ins/renewal.report), in order. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    RenewalBook() {
        companyRules.put("PICC", rules("isNeedCertifyDate", "isSupportCiSolo", "isNeedIDEffectiveDate"));
        companyRules.put("PAIC", rules("isOwnerPhone", "isInsurerPhone", "isInsuredholderPhone"));
        companyRules.put("CPIC", rules("isCheckAddress", "isNeedKnowLoan", "isSupportCiSolo"));
    }

    /** Adds a car the renewal platform knows; returns its record for more fields. */
    public JsonObject addCar(String licenseNo, String vin, String engine, String brandName, String modelCode,
                             String enrollDate, int vehicleSeat, double exhaustScale) {
        JsonObject car = new JsonObject();
        car.addProperty("licenseNo", licenseNo);
        car.addProperty("vin", vin);
        car.addProperty("engine", engine);
        car.addProperty("brandName", brandName);
        car.addProperty("modelCode", modelCode);
        car.addProperty("enrollDate", enrollDate);
        car.addProperty("carKindCode", "02");
        car.addProperty("vehicleKindCode", "K33");
        car.addProperty("carUsedType", "211");
        car.addProperty("vehicleSeat", vehicleSeat);
        car.addProperty("exhaustScale", exhaustScale);
        JsonArray insurances = new JsonArray();
        insurances.add(coverage("CLSSX", "机动车损失险", ""));
        insurances.add(coverage("DSZZRX", "第三者责任险", "1000000"));
        insurances.add(coverage("JSYZRX", "车上人员责任险(司机)", "10000"));
        car.add("insurances", insurances);
        cars.put(licenseNo, car);
        return car;
    }

    /** The car with that VIN, or null. */
    public JsonObject carOfVin(String vin) {
        for (JsonObject car : cars.values()) {
            if (Orders.str(car, "vin").equalsIgnoreCase(vin)) {
                return car;
            }
        }
        return null;
    }

    private static JsonObject coverage(String code, String name, String amount) {
        JsonObject o = new JsonObject();
        o.addProperty("insCode", code);
        o.addProperty("insName", name);
        o.addProperty("amount", amount);
        return o;
    }

    private static JsonObject rules(String... flags) {
        JsonObject o = new JsonObject();
        for (String flag : flags) {
            o.addProperty(flag, 1);
        }
        return o;
    }
}
