/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the files the app uploads and the
 * order images they make. Files come three ways: the multipart upload addresses of the app's
 * ApiConfigManager (file/upload for an order's files, file/customer.upload for pictures to
 * recognise), each kept under "<dir>/<file name>" (dir: the order number, else "customer"), and
 * the object store stand-in that the OSS SDK (com.alibaba.sdk.android.oss) PUTs to, kept by object
 * key. An order's images (order/file.upload.new) name such a file by its file name or object key;
 * order/images.files lists them again with the address each file is served at.
 * UploadEndpoints answers the calls from it.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class Uploads {

    private static final Map<State, Uploads> ALL = new WeakHashMap<>();

    /** The upload store of one server state. */
    public static Uploads of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new Uploads());
        }
    }

    /** Files of the multipart uploads, by "<dir>/<file name>". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Objects PUT to the object store, by object key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Security tokens handed out by auxiliary/oss/stsToken/get; the object store takes no other. */
    public final Set<String> stsTokens = ConcurrentHashMap.newKeySet();
    /**
     * Each order's images, in the order they came: {majorCode, majorName, branchCode, branchName,
     * effectDate, fileType, name, _file} where name is what the app sent (file name or object key)
     * and _file says where the file lies ("file:<dir>/<name>" or "object:<key>").
     */
    private final Map<String, List<JsonObject>> images = new LinkedHashMap<>();

    /** Keeps a file under dir by a new name (mark, its number, its own name); returns that name. */
    public synchronized String keepNumbered(String dir, String mark, String fileName, byte[] data) {
        String name = String.format(Locale.ROOT, "%s%05d_%s", mark, files.size() + 1, fileName.substring(fileName.lastIndexOf('/') + 1));
        files.put(dir + "/" + name, data);
        return name;
    }

    public String issueStsToken() {
        String token = "STS" + UUID.randomUUID().toString().replace("-", "");
        stsTokens.add(token);
        return token;
    }

    /**
     * Where the file the app names for an order lies: an object key of the object store, or a file
     * name uploaded with that order; null when there is none.
     */
    public String locate(String order, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (objects.containsKey(name)) {
            return "object:" + name;
        }
        if (files.containsKey(order + "/" + name)) {
            return "file:" + order + "/" + name;
        }
        // a file name the app cut from an object's address (the part after its last "/")
        for (String key : objects.keySet()) {
            if (key.endsWith("/" + name)) {
                return "object:" + key;
            }
        }
        return null;
    }

    /**
     * Adds an image to the order, or gives an image of the same file its new category and date.
     */
    public synchronized void put(String order, JsonObject image) {
        List<JsonObject> list = images.computeIfAbsent(order, k -> new ArrayList<>());
        for (JsonObject old : list) {
            if (Orders.str(old, "name").equals(Orders.str(image, "name"))) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : image.entrySet()) {
                    old.add(e.getKey(), e.getValue().deepCopy());
                }
                return;
            }
        }
        list.add(image);
    }

    /** Drops the order's images of those names; returns how many went. */
    public synchronized int remove(String order, List<String> names) {
        List<JsonObject> list = images.get(order);
        if (list == null) {
            return 0;
        }
        int before = list.size();
        list.removeIf(image -> names.contains(Orders.str(image, "name")));
        return before - list.size();
    }

    /** A copy of the order's images. */
    public synchronized List<JsonObject> images(String order) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject image : images.getOrDefault(order, new ArrayList<>())) {
            copy.add(image.deepCopy());
        }
        return copy;
    }

    /** The bytes of a located file ("file:..." or "object:..."), or null. */
    public byte[] bytes(String location) {
        if (location == null) {
            return null;
        }
        if (location.startsWith("object:")) {
            return objects.get(location.substring("object:".length()));
        }
        if (location.startsWith("file:")) {
            return files.get(location.substring("file:".length()));
        }
        return null;
    }
}
