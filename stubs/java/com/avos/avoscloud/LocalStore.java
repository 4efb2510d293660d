// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): the local store that plays the server.
package com.avos.avoscloud;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * One JSON file: {"currentUser": "<_User objectId>", "classes": {"<className>": [{objectId, createdAt,
 * updatedAt, fields...}]}}. Field values: plain JSON, {"__type":"Pointer","className","objectId"},
 * {"__type":"Date","iso"}, {"__type":"File","objectId","url","name"}, {"__type":"GeoPoint","latitude",
 * "longitude"}, {"__type":"Relation","className","objects":[ids]}. Files live in "leancloud_files" beside it.
 * The path is the system property leancloud.store, else leancloud_store.json in the app's files dir.
 */
final class LocalStore {
    private static final Random RANDOM = new Random();
    private static LocalStore instance;

    final File file;
    private long stamp;
    private JSONObject root;
    AVUser currentUser;

    private LocalStore(File file) {
        this.file = file;
        root = new JSONObject();
        boolean filled = false;
        if (file.length() > 0) {
            try {
                root = new JSONObject(new String(readBytes(file), "UTF-8"));
                filled = fillMissing();
            } catch (Exception e) {
                throw new IllegalStateException("LeanCloud stand-in: can't read " + file, e);
            }
        }
        stamp = stampOf(file);
        if (filled) {
            save();
        }
    }

    /** The store for the current path; read again when the file was changed by someone else. */
    static synchronized LocalStore get() {
        File f = storeFile();
        if (instance == null || !instance.file.equals(f) || instance.stamp != stampOf(f)) {
            instance = new LocalStore(f);
        }
        return instance;
    }

    private static File storeFile() {
        String path = System.getProperty("leancloud.store");
        if (path != null && path.length() > 0) {
            return new File(path);
        }
        Context context = currentApplication();
        if (context == null) {
            context = AVOSCloud.applicationContext;
        }
        File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, "leancloud_store.json");
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }

    private static long stampOf(File f) {
        return f.lastModified() * 31 + f.length();
    }

    /** Rows written by hand may lack objectId or dates. */
    private boolean fillMissing() {
        boolean filled = false;
        JSONObject classes = root.optJSONObject("classes");
        if (classes == null) {
            return false;
        }
        String now = iso(new Date());
        Iterator<String> names = classes.keys();
        while (names.hasNext()) {
            JSONArray rows = classes.optJSONArray(names.next());
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                for (String key : new String[]{"objectId", "createdAt", "updatedAt"}) {
                    if (row != null && !row.has(key)) {
                        put(row, key, key.equals("objectId") ? newId() : now);
                        filled = true;
                    }
                }
            }
        }
        return filled;
    }

    /**
     * Writes the whole store back to its single JSON file on every call, where the LeanCloud SDK
     * sends each change to the LeanCloud server instead.
     */
    void save() {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(root.toString(1).getBytes("UTF-8"));
            } finally {
                out.close();
            }
            stamp = stampOf(file);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("LeanCloud stand-in: can't write " + file, e);
        }
    }

    File filesDir() {
        return new File(file.getAbsoluteFile().getParentFile(), "leancloud_files");
    }

    JSONArray table(String className) {
        JSONObject classes = root.optJSONObject("classes");
        if (classes == null) {
            classes = new JSONObject();
            put(root, "classes", classes);
        }
        JSONArray rows = classes.optJSONArray(className);
        if (rows == null) {
            rows = new JSONArray();
            put(classes, className, rows);
        }
        return rows;
    }

    JSONObject find(String className, String objectId) {
        JSONArray rows = table(className);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.optString("objectId").equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    void remove(String className, String objectId) {
        JSONArray rows = table(className);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.optString("objectId").equals(objectId)) {
                rows.remove(i);
                return;
            }
        }
    }

    String currentUserId() {
        return root.isNull("currentUser") ? null : root.optString("currentUser");
    }

    void setCurrentUserId(String id) {
        put(root, "currentUser", id == null ? JSONObject.NULL : id);
    }

    // ---- values: object values <-> JSON ----

    static Object encode(Object v) throws AVException {
        if (v == null) {
            return JSONObject.NULL;
        }
        if (v instanceof AVObject) {
            AVObject o = (AVObject) v;
            if (o.getObjectId() == null) {
                o.save();
            }
            return pointer(o.getClassName(), o.getObjectId());
        }
        if (v instanceof AVFile) {
            AVFile f = (AVFile) v;
            f.saveFile();
            JSONObject j = typed("File");
            put(j, "objectId", f.getObjectId());
            put(j, "url", f.getUrl());
            put(j, "name", f.getName());
            return j;
        }
        if (v instanceof Date) {
            JSONObject j = typed("Date");
            put(j, "iso", iso((Date) v));
            return j;
        }
        if (v instanceof AVGeoPoint) {
            JSONObject j = typed("GeoPoint");
            put(j, "latitude", ((AVGeoPoint) v).getLatitude());
            put(j, "longitude", ((AVGeoPoint) v).getLongitude());
            return j;
        }
        if (v instanceof AVRelation) {
            AVRelation<?> r = (AVRelation<?>) v;
            JSONObject j = typed("Relation");
            put(j, "className", r.targetClassName);
            put(j, "objects", new JSONArray(r.ids));
            return j;
        }
        if (v instanceof Object[]) {
            v = java.util.Arrays.asList((Object[]) v);
        }
        if (v instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object e : (Collection<?>) v) {
                a.put(encode(e));
            }
            return a;
        }
        if (v instanceof Map) {
            JSONObject j = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                put(j, String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return j;
        }
        return v;
    }

    /** include: the include tree below this value (null = pointers stay bare objectIds). */
    static Object decode(Object j, Map<String, Object> include) {
        if (j == null || j == JSONObject.NULL) {
            return null;
        }
        if (j instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) j).length(); i++) {
                list.add(decode(((JSONArray) j).opt(i), include));
            }
            return list;
        }
        if (!(j instanceof JSONObject)) {
            return j;
        }
        JSONObject o = (JSONObject) j;
        String type = o.optString("__type");
        if (type.equals("Pointer")) {
            String className = o.optString("className");
            String id = o.optString("objectId");
            JSONObject row = include == null ? null : get().find(className, id);
            if (row != null) {
                return AVObject.fromRow(className, row, include, null);
            }
            AVObject bare = AVObject.newInstance(className, null);
            bare.setObjectIdInternal(id);
            return bare;
        }
        if (type.equals("Date")) {
            return parseDate(o.optString("iso"));
        }
        if (type.equals("File")) {
            return AVFile.fromJson(o);
        }
        if (type.equals("GeoPoint")) {
            return new AVGeoPoint(o.optDouble("latitude"), o.optDouble("longitude"));
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            map.put(k, decode(o.opt(k), null));
        }
        return map;
    }

    /** "a,b.c" -> {a:{}, b:{c:{}}} */
    static Map<String, Object> includeTree(Collection<String> paths) {
        Map<String, Object> tree = new HashMap<>();
        for (String path : paths) {
            Map<String, Object> node = tree;
            for (String part : path.trim().split("\\.")) {
                if (part.length() == 0) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> next = (Map<String, Object>) node.get(part);
                if (next == null) {
                    next = new HashMap<>();
                    node.put(part, next);
                }
                node = next;
            }
        }
        return tree;
    }

    /** Every pointer of the row, depth levels down (the cached current user as the SDK keeps it). */
    Map<String, Object> allPointers(JSONObject row, int depth) {
        Map<String, Object> tree = new HashMap<>();
        Iterator<String> keys = row.keys();
        while (depth > 0 && keys.hasNext()) {
            String k = keys.next();
            JSONObject v = row.optJSONObject(k);
            if (v != null && v.optString("__type").equals("Pointer")) {
                JSONObject target = find(v.optString("className"), v.optString("objectId"));
                tree.put(k, target == null ? new HashMap<String, Object>() : allPointers(target, depth - 1));
            }
        }
        return tree;
    }

    static JSONObject pointer(String className, String objectId) {
        JSONObject j = typed("Pointer");
        put(j, "className", className);
        put(j, "objectId", objectId);
        return j;
    }

    private static JSONObject typed(String type) {
        JSONObject j = new JSONObject();
        put(j, "__type", type);
        return j;
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key + ": " + value, e);
        }
    }

    static String newId() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            b.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return b.toString();
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static Date parseDate(String s) {
        if (s == null) {
            return null;
        }
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static byte[] readBytes(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
