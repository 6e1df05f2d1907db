/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the endpoints the main screen
 * calls when it opens (the plate kinds and the vehicle kind tree, AppApi queryCarKindCodes and
 * queryVehicleKindCode). Both lists are fixed data the server would keep; each needs the user's
 * login token.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class MainEndpoints {

    /** Plate kinds beyond the app's built-in ones: code, name, plate length, plate rule. */
    static final String[][] CAR_KINDS = {
            {"15", "挂车号牌", "6", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}挂"},
            {"16", "教练汽车号牌", "6", "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}学"},
    };

    /** The vehicle kind tree: each row is a top-level code and name, then child code/name pairs. */
    static final String[][] VEHICLE_KINDS = {
            {"G01", "客车", "K31", "小型普通客车", "K32", "小型越野客车", "K33", "小型轿车", "K39", "小型面包车", "K21", "中型普通客车", "K11", "大型普通客车"},
            {"G02", "货车", "H31", "轻型普通货车", "H21", "中型普通货车", "H11", "重型普通货车"},
            {"G03", "挂车", "B11", "重型普通半挂车"},
    };

    public static void register(BackendStandIn server) {
        // AppApi queryCarKindCodes: token -> CarKindCodeListResponse {carKindCodes: [CarKindCodeBean]}
        server.api("auxiliary/carType.carKindCode", call -> {
            call.account();
            JsonArray list = new JsonArray();
            for (String[] kind : CAR_KINDS) {
                JsonObject bean = new JsonObject();
                bean.addProperty("code", kind[0]);
                bean.addProperty("name", kind[1]);
                bean.addProperty("maxLength", Integer.parseInt(kind[2]));
                bean.addProperty("isNeedShorterName", 1);
                bean.addProperty("regular", kind[3]);
                list.add(bean);
            }
            JsonObject answer = Answer.success();
            answer.add("carKindCodes", list);
            return answer;
        });

        // AppApi queryVehicleKindCode: token -> VehicleKindCodeListResponse {vehicleKindCodes:
        // [TreeBean {code, name, childNodes}], leafNodeAttribute: {leafCode: {name, nodeIndex}}}
        server.api("auxiliary/carType.vehicleKindCode", call -> {
            call.account();
            JsonArray tree = new JsonArray();
            JsonObject leaves = new JsonObject();
            for (int i = 0; i < VEHICLE_KINDS.length; i++) {
                String[] row = VEHICLE_KINDS[i];
                JsonObject parent = node(row[0], row[1]);
                JsonArray children = new JsonArray();
                for (int j = 2; j + 1 < row.length; j += 2) {
                    children.add(node(row[j], row[j + 1]));
                    JsonObject leaf = new JsonObject();
                    leaf.addProperty("name", row[j + 1]);
                    JsonArray index = new JsonArray();
                    index.add(i);
                    index.add(j / 2 - 1);
                    leaf.add("nodeIndex", index);
                    leaves.add(row[j], leaf);
                }
                parent.add("childNodes", children);
                tree.add(parent);
            }
            JsonObject answer = Answer.success();
            answer.add("vehicleKindCodes", tree);
            answer.add("leafNodeAttribute", leaves);
            return answer;
        });
    }

    private static JsonObject node(String code, String name) {
        JsonObject node = new JsonObject();
        node.addProperty("code", code);
        node.addProperty("name", name);
        return node;
    }

    private MainEndpoints() {
    }
}
