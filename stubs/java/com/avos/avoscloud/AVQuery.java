// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): queries, run on the local store.
package com.avos.avoscloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects conditions, orders, includes, limit and skip, then runs them over the rows of one
 * local-store table. When the query comes from an AVRelation, only the ids stored in the parent's
 * relation field are kept. Values pass through norm before they are compared, so pointers and
 * files compare by objectId, dates by milliseconds and numbers as doubles. A comparison between
 * values of different kinds makes that condition fail. In sorting, it counts as a tie for that
 * key.
 */
public class AVQuery<T extends AVObject> {
    /** Accepted; every query reads the store. */
    public enum CachePolicy {
        CACHE_ELSE_NETWORK, CACHE_THEN_NETWORK, NETWORK_ONLY
    }

    private String className;
    private final Class<T> clazz;
    private final List<Object[]> conditions = new ArrayList<>(); // {key, op, value}
    private final List<Object[]> orders = new ArrayList<>();     // {key, ascending}
    private final List<String> includes = new ArrayList<>();
    private int limit = 100;
    private int skip;
    AVObject relationParent;
    String relationKey;

    public AVQuery(String className) {
        this(className, null);
    }

    AVQuery(String className, Class<T> clazz) {
        this.className = className;
        this.clazz = clazz;
    }

    private AVQuery<T> where(String key, String op, Object value) {
        conditions.add(new Object[]{key, op, value});
        return this;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        return where(key, "eq", value);
    }

    public AVQuery<T> whereNotEqualTo(String key, Object value) {
        return where(key, "ne", value);
    }

    public AVQuery<T> whereGreaterThan(String key, Object value) {
        return where(key, "gt", value);
    }

    public AVQuery<T> whereGreaterThanOrEqualTo(String key, Object value) {
        return where(key, "gte", value);
    }

    public AVQuery<T> whereLessThan(String key, Object value) {
        return where(key, "lt", value);
    }

    public AVQuery<T> whereLessThanOrEqualTo(String key, Object value) {
        return where(key, "lte", value);
    }

    public AVQuery<T> whereContainedIn(String key, Collection<? extends Object> values) {
        return where(key, "in", values);
    }

    public AVQuery<T> whereContains(String key, String substring) {
        return where(key, "contains", substring);
    }

    public AVQuery<T> orderByAscending(String key) {
        orders.clear();
        return addAscendingOrder(key);
    }

    public AVQuery<T> orderByDescending(String key) {
        orders.clear();
        return addDescendingOrder(key);
    }

    public AVQuery<T> addAscendingOrder(String key) {
        orders.add(new Object[]{key, true});
        return this;
    }

    public AVQuery<T> addDescendingOrder(String key) {
        orders.add(new Object[]{key, false});
        return this;
    }

    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    /** Like the server: at most 1000, and the default 100 for anything below 1. */
    public AVQuery<T> limit(int limit) {
        this.limit = limit < 1 ? 100 : Math.min(limit, 1000);
        return this;
    }

    public AVQuery<T> setLimit(int limit) {
        return limit(limit);
    }

    public AVQuery<T> skip(int skip) {
        this.skip = Math.max(skip, 0);
        return this;
    }

    /** Accepted; all keys come back. */
    public AVQuery<T> selectKeys(Collection<String> keys) {
        return this;
    }

    public AVQuery<T> setCachePolicy(CachePolicy policy) {
        return this;
    }

    private List<JSONObject> matches() {
        LocalStore store = LocalStore.get();
        Set<String> only = null;
        if (relationParent != null) {
            JSONObject parent = relationParent.getObjectId() == null ? null
                    : store.find(relationParent.getClassName(), relationParent.getObjectId());
            JSONObject rel = parent == null ? null : parent.optJSONObject(relationKey);
            JSONArray ids = rel == null ? null : rel.optJSONArray("objects");
            if (className == null && rel != null) {
                className = rel.optString("className", null);
            }
            only = new HashSet<>();
            for (int i = 0; ids != null && i < ids.length(); i++) {
                only.add(ids.optString(i));
            }
        }
        List<JSONObject> result = new ArrayList<>();
        if (className == null) {
            return result;
        }
        JSONArray rows = store.table(className);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && (only == null || only.contains(row.optString("objectId"))) && accepts(row)) {
                result.add(row);
            }
        }
        return result;
    }

    private boolean accepts(JSONObject row) {
        for (Object[] c : conditions) {
            Object raw = field(row, (String) c[0]);
            String op = (String) c[1];
            Object value = c[2];
            boolean ok;
            if (op.equals("eq")) {
                ok = equal(raw, value);
            } else if (op.equals("ne")) {
                ok = !equal(raw, value);
            } else if (op.equals("in")) {
                ok = false;
                for (Object v : (Collection<?>) value) {
                    ok |= equal(raw, v);
                }
            } else if (op.equals("contains")) {
                Object s = norm(raw);
                ok = s instanceof String && value != null && ((String) s).contains((String) value);
            } else {
                int cmp = compare(norm(raw), norm(value));
                ok = cmp != Integer.MIN_VALUE && (op.equals("gt") ? cmp > 0 : op.equals("gte") ? cmp >= 0
                        : op.equals("lt") ? cmp < 0 : cmp <= 0);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static Object field(JSONObject row, String key) {
        if (key.equals("createdAt") || key.equals("updatedAt")) {
            return LocalStore.parseDate(row.optString(key, null));
        }
        return row.opt(key);
    }

    /** An array field equals a value that it holds. */
    private static boolean equal(Object raw, Object value) {
        if (raw instanceof JSONArray && !(value instanceof Collection)) {
            for (int i = 0; i < ((JSONArray) raw).length(); i++) {
                if (equal(((JSONArray) raw).opt(i), value)) {
                    return true;
                }
            }
            return false;
        }
        Object a = norm(raw);
        Object b = norm(value);
        return a == null ? b == null : a.equals(b);
    }

    /** Comparable form: pointers and files by objectId, numbers as Double, dates as millis. */
    private static Object norm(Object v) {
        if (v == null || v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof AVObject) {
            return ((AVObject) v).getObjectId();
        }
        if (v instanceof AVFile) {
            return ((AVFile) v).getObjectId();
        }
        if (v instanceof Date) {
            return (double) ((Date) v).getTime();
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof JSONObject) {
            JSONObject j = (JSONObject) v;
            String type = j.optString("__type");
            if (type.equals("Pointer") || type.equals("File")) {
                return j.optString("objectId");
            }
            if (type.equals("Date")) {
                return norm(LocalStore.parseDate(j.optString("iso")));
            }
            return j.toString();
        }
        if (v instanceof Collection) {
            return new JSONArray((Collection<?>) v).toString();
        }
        return v instanceof JSONArray ? v.toString() : v;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null || a.getClass() != b.getClass() || !(a instanceof Comparable)) {
            return Integer.MIN_VALUE;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    @SuppressWarnings("unchecked")
    public List<T> find() throws AVException {
        AVOSCloud.checkNetwork();
        List<JSONObject> rows = matches();
        if (!orders.isEmpty()) {
            Collections.sort(rows, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject x, JSONObject y) {
                    for (Object[] order : orders) {
                        Object a = norm(field(x, (String) order[0]));
                        Object b = norm(field(y, (String) order[0]));
                        int cmp = a == null ? (b == null ? 0 : -1) : b == null ? 1 : AVQuery.compare(a, b);
                        if (cmp != 0 && cmp != Integer.MIN_VALUE) {
                            return (Boolean) order[1] ? cmp : -cmp;
                        }
                    }
                    return 0;
                }
            });
        }
        Map<String, Object> tree = LocalStore.includeTree(includes);
        List<T> result = new ArrayList<>();
        for (int i = skip; i < rows.size() && result.size() < limit; i++) {
            result.add((T) AVObject.fromRow(className, rows.get(i), tree, clazz));
        }
        return result;
    }

    public int count() throws AVException {
        return matches().size();
    }

    @SuppressWarnings("unchecked")
    public T get(String objectId) throws AVException {
        for (JSONObject row : matches()) {
            if (row.optString("objectId").equals(objectId)) {
                return (T) AVObject.fromRow(className, row, LocalStore.includeTree(includes), clazz);
            }
        }
        throw new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
    }

    /**
     * Unlike the SDK, which sends the query from a worker thread, this stub runs it synchronously
     * on the calling thread and posts only the callback.
     */
    public void findInBackground(final FindCallback<T> callback) {
        List<T> list = null;
        AVException error = null;
        try {
            list = find();
        } catch (AVException e) {
            error = e;
        }
        final List<T> l = list;
        final AVException e = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(l, e);
            }
        });
    }

    public void getInBackground(String objectId, final GetCallback<T> callback) {
        T object = null;
        AVException error = null;
        try {
            object = get(objectId);
        } catch (AVException e) {
            error = e;
        }
        deliver(object, error, callback);
    }

    public void getFirstInBackground(final GetCallback<T> callback) {
        T object = null;
        AVException error = null;
        try {
            int saved = limit;
            limit = 1;
            List<T> list = find();
            limit = saved;
            if (list.isEmpty()) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
            }
            object = list.get(0);
        } catch (AVException e) {
            error = e;
        }
        deliver(object, error, callback);
    }

    private void deliver(final T object, final AVException e, final GetCallback<T> callback) {
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(object, e);
            }
        });
    }

    public void countInBackground(final CountCallback callback) {
        int count = 0;
        AVException error = null;
        try {
            count = count();
        } catch (AVException e) {
            error = e;
        }
        final int c = count;
        final AVException e = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(c, e);
            }
        });
    }
}
