// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): an object of a server class, kept in the local store.
package com.avos.avoscloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one object of a server class as a key-value map read from a row of the shared LocalStore,
 * with a dirty set of keys changed by put since the last read or save. Reads, saves, refreshes and
 * deletes all work on that local store rather than on a LeanCloud server. Registered subclasses
 * are looked up by class name, so rows come back as the app's own types.
 */
public class AVObject {
    private static final Map<String, Class<? extends AVObject>> SUBCLASSES = new HashMap<>();

    private String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    final Map<String, Object> data = new HashMap<>();
    final Set<String> dirty = new HashSet<>();

    public AVObject() {
        className = classNameOf(getClass());
    }

    public AVObject(String className) {
        this.className = className;
    }

    public static <T extends AVObject> void registerSubclass(Class<T> clazz) {
        SUBCLASSES.put(classNameOf(clazz), clazz);
    }

    static String classNameOf(Class<?> clazz) {
        if (AVUser.class.isAssignableFrom(clazz)) {
            return "_User";
        }
        AVClassName name = clazz.getAnnotation(AVClassName.class);
        return name != null ? name.value() : clazz.getSimpleName();
    }

    /** An empty instance of the registered subclass (or of preferred). */
    static AVObject newInstance(String className, Class<?> preferred) {
        Class<?> clazz = preferred != null ? preferred : SUBCLASSES.get(className);
        AVObject o;
        if (clazz == null) {
            o = "_User".equals(className) ? new AVUser() : new AVObject(className);
        } else {
            try {
                o = (AVObject) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no public no-arg constructor: " + clazz, e);
            }
        }
        o.className = className;
        o.data.clear();
        o.dirty.clear();
        return o;
    }

    static AVObject fromRow(String className, JSONObject row, Map<String, Object> include, Class<?> preferred) {
        AVObject o = newInstance(className, preferred);
        o.fill(row, include);
        return o;
    }

    @SuppressWarnings("unchecked")
    void fill(JSONObject row, Map<String, Object> include) {
        data.clear();
        dirty.clear();
        objectId = row.optString("objectId", null);
        createdAt = LocalStore.parseDate(row.optString("createdAt", null));
        updatedAt = LocalStore.parseDate(row.optString("updatedAt", null));
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")) {
                continue;
            }
            Object v = row.opt(key);
            JSONObject j = row.optJSONObject(key);
            if (j != null && j.optString("__type").equals("Relation")) {
                data.put(key, relation(key, j));
            } else {
                data.put(key, LocalStore.decode(v, include == null ? null : (Map<String, Object>) include.get(key)));
            }
        }
    }

    private <T extends AVObject> AVRelation<T> relation(String key, JSONObject j) {
        AVRelation<T> r = new AVRelation<>(this, key);
        JSONArray ids = j == null ? null : j.optJSONArray("objects");
        r.targetClassName = j == null ? null : j.optString("className", null);
        for (int i = 0; ids != null && i < ids.length(); i++) {
            r.ids.add(ids.optString(i));
        }
        return r;
    }

    /** The same object as an instance of clazz. */
    @SuppressWarnings("unchecked")
    static <T extends AVObject> T cast(AVObject o, Class<T> clazz) {
        if (o == null || clazz.isInstance(o)) {
            return (T) o;
        }
        AVObject t = newInstance(o.className, clazz);
        t.objectId = o.objectId;
        t.createdAt = o.createdAt;
        t.updatedAt = o.updatedAt;
        t.data.putAll(o.data);
        t.dirty.addAll(o.dirty);
        return (T) t;
    }

    public static AVObject create(String className) {
        return newInstance(className, null);
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> clazz) {
        return new AVQuery<>(classNameOf(clazz), clazz);
    }

    public static <T extends AVObject> T createWithoutData(Class<T> clazz, String objectId) throws AVException {
        AVObject t = newInstance(classNameOf(clazz), clazz);
        t.objectId = objectId;
        return clazz.cast(t);
    }

    void setObjectIdInternal(String objectId) {
        this.objectId = objectId;
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void put(String key, Object value) {
        data.put(key, value);
        dirty.add(key);
    }

    public Object get(String key) {
        if (key.equals("objectId")) {
            return objectId;
        }
        if (key.equals("createdAt")) {
            return createdAt;
        }
        if (key.equals("updatedAt")) {
            return updatedAt;
        }
        return data.get(key);
    }

    public String getString(String key) {
        Object v = get(key);
        return v == null || v instanceof String ? (String) v : String.valueOf(v);
    }

    public int getInt(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public boolean getBoolean(String key) {
        Object v = get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public Date getDate(String key) {
        Object v = get(key);
        return v instanceof String ? LocalStore.parseDate((String) v) : (Date) v;
    }

    public List getList(String key) {
        Object v = get(key);
        return v instanceof List ? (List) v : null;
    }

    public AVFile getAVFile(String key) {
        Object v = get(key);
        return v instanceof AVFile ? (AVFile) v : null;
    }

    public AVGeoPoint getAVGeoPoint(String key) {
        Object v = get(key);
        return v instanceof AVGeoPoint ? (AVGeoPoint) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> T getAVObject(String key) {
        Object v = get(key);
        return v instanceof AVObject ? (T) v : null;
    }

    public <T extends AVObject> T getAVObject(String key, Class<T> clazz) {
        Object v = get(key);
        return v instanceof AVObject ? cast((AVObject) v, clazz) : null;
    }

    public <T extends AVUser> T getAVUser(String key, Class<T> clazz) {
        return getAVObject(key, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T extends AVObject> AVRelation<T> getRelation(String key) {
        Object v = data.get(key);
        if (v instanceof AVRelation) {
            return (AVRelation<T>) v;
        }
        // a bare pointer (createWithoutData) gets the stored relation
        JSONObject row = objectId == null ? null : LocalStore.get().find(className, objectId);
        AVRelation<T> r = relation(key, row == null ? null : row.optJSONObject(key));
        data.put(key, r);
        return r;
    }

    /** Writes a new object whole, an existing one only with the keys put since it was read. */
    public void save() throws AVException {
        // Unlike the SDK's save, which sends the object to the LeanCloud server, this writes the
        // row into the local store and then writes the store out with store.save.
        LocalStore store = LocalStore.get();
        JSONObject row = objectId == null ? new JSONObject() : store.find(className, objectId);
        if (row == null) {
            throw new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
        }
        for (String key : objectId == null ? data.keySet() : dirty) {
            LocalStore.put(row, key, LocalStore.encode(data.get(key)));
        }
        String now = LocalStore.iso(new Date());
        if (objectId == null) {
            objectId = LocalStore.newId();
            LocalStore.put(row, "objectId", objectId);
            LocalStore.put(row, "createdAt", now);
            store.table(className).put(row);
        }
        LocalStore.put(row, "updatedAt", now);
        createdAt = LocalStore.parseDate(row.optString("createdAt"));
        updatedAt = LocalStore.parseDate(now);
        dirty.clear();
        store.save();
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    /**
     * Unlike the SDK, which saves on a worker thread, this stub saves synchronously on the calling
     * thread and posts only the callback.
     */
    public void saveInBackground(final SaveCallback callback) {
        AVException error = null;
        try {
            save();
        } catch (AVException e) {
            error = e;
        }
        final AVException e = error;
        if (callback != null) {
            AVOSCloud.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(e);
                }
            });
        }
    }

    public void deleteInBackground(final DeleteCallback callback) {
        LocalStore store = LocalStore.get();
        if (objectId != null) {
            store.remove(className, objectId);
            store.save();
        }
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }

    /** Reads the object again from the store, filling the pointers named in includeKeys ("a,b.c"). */
    @SuppressWarnings("unchecked")
    public <T extends AVObject> void refreshInBackground(String includeKeys, final RefreshCallback<T> callback) {
        JSONObject row = objectId == null ? null : LocalStore.get().find(className, objectId);
        final AVException error = row == null ? new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.") : null;
        if (row != null) {
            fill(row, LocalStore.includeTree(java.util.Arrays.asList(includeKeys == null ? new String[0] : includeKeys.split(","))));
        }
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(error == null ? (T) AVObject.this : null, error);
            }
        });
    }
}
