// Stand-in for the Bmob SDK (cn.bmob.v3): the server, as a small store in this process. Rows by table
// (a class's simple name, users in "_User") with objectId/createdAt/updatedAt, pointers, relations,
// files, the current user and SMS codes, all kept in one JSON file: the system property bmob.store,
// or else bmob-store.json in the app's files dir. Data put there before the start is served. Form:
// {"tables": {"ActivityBean": [{"objectId": "..", "createdAt": "yyyy-MM-dd HH:mm:ss", "updatedAt": ..,
// column: value}], "_User": [{.., "username", "password", "mobilePhoneNumber"}]},
// "classes": {table: full class name (raw listeners need it; writes add it)}, "currentUser": id,
// "sms": {phone: code}}; a pointer is {"__type": "Pointer", "className", "objectId"}, a date
// {"__type": "Date", "iso"}, a file {"__type": "File", "filename", "url"}, a relation
// {"__type": "Relation", "className", "objects": [ids]}.
// The work runs at once; the SDK classes tell their listeners on the main thread.
package cn.bmob.v3;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.listener.ResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class LocalStore {
    /** Error codes: no such object, or a wrong login. */
    public static final int NOT_FOUND = 101;
    public static final int USERNAME_TAKEN = 202;
    public static final int SMS_CODE_ERROR = 207;
    public static final int PHONE_TAKEN = 209;
    public static final int BAD_INPUT = 301;
    public static final int FILE_ERROR = 9001;
    public static final int UNKNOWN_TABLE = 9002;

    static final String USER_TABLE = "_User";
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Random RANDOM = new Random();
    private static LocalStore current;

    private final File file;
    private long stamp;
    private JSONObject root;

    /** A failed call: its code and message. */
    static class Failure {
        final int code;
        final String message;

        Failure(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private LocalStore(File file) {
        this.file = file.getAbsoluteFile();
    }

    public static synchronized LocalStore get(Context context) {
        String path = System.getProperty("bmob.store");
        File f = new File(path != null ? path : new File(context.getFilesDir(), "bmob-store.json").getPath());
        if (current == null || !current.file.equals(f.getAbsoluteFile())) {
            current = new LocalStore(f);
        }
        current.load();
        return current;
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Tells a listener (may be null) the outcome on the main thread. */
    static void report(final Failure failure, final ResultListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failure == null) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(failure.code, failure.message);
                }
            }
        });
    }

    public static String tableOf(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? USER_TABLE : cls.getSimpleName();
    }

    // ---- the file ----

    private long stampOf() {
        return file.lastModified() * 31 + file.length();
    }

    private void load() {
        if (root != null && stamp == stampOf()) {
            return;
        }
        try {
            root = file.exists() ? new JSONObject(new String(read(new FileInputStream(file)), "UTF-8")) : new JSONObject();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        for (String key : new String[]{"tables", "classes", "sms"}) {
            if (root.optJSONObject(key) == null) {
                put(root, key, new JSONObject());
            }
        }
        stamp = stampOf();
    }

    private void persist() {
        file.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            out.write(root.toString(1).getBytes("UTF-8"));
            out.close();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        stamp = stampOf();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Copies a file into the store's file folder and gives its file:// URL. */
    public synchronized String putFile(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException(String.valueOf(source));
        }
        File dir = new File(file.getParentFile(), "bmob_files");
        dir.mkdirs();
        File target = new File(dir, newId() + "_" + source.getName());
        OutputStream out = new FileOutputStream(target);
        out.write(read(new FileInputStream(source)));
        out.close();
        return Uri.fromFile(target).toString();
    }

    // ---- rows ----

    private static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    private static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** The rows of a table; a new table is added only when made for a write. */
    private JSONArray rows(String table, boolean make) {
        JSONObject tables = root.optJSONObject("tables");
        JSONArray rows = tables.optJSONArray(table);
        if (rows == null) {
            rows = new JSONArray();
            if (make) {
                put(tables, table, rows);
            }
        }
        return rows;
    }

    private JSONObject find(String table, String id) {
        JSONArray rows = rows(table, false);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.optString("objectId").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private String tableHolding(String id) {
        for (Iterator<String> it = root.optJSONObject("tables").keys(); it.hasNext(); ) {
            String table = it.next();
            if (find(table, id) != null) {
                return table;
            }
        }
        return null;
    }

    private String newId() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder id;
        do {
            id = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                id.append(chars.charAt(RANDOM.nextInt(chars.length())));
            }
        } while (tableHolding(id.toString()) != null);
        return id.toString();
    }

    private static String now() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    private void register(Class<?> cls) {
        JSONObject classes = root.optJSONObject("classes");
        if (cls != BmobUser.class || !classes.has(USER_TABLE)) {
            put(classes, tableOf(cls), cls.getName());
        }
    }

    private Class<?> classOf(String table) {
        try {
            String name = root.optJSONObject("classes").optString(table, table.equals(USER_TABLE) ? BmobUser.class.getName() : "");
            return name.isEmpty() ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // ---- objects and columns ----

    /** The columns of a class: its fields and its supers' below BmobObject. */
    private static List<Field> columns(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != BmobObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    private static Object valueOf(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            java.lang.reflect.Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot make a " + cls, e);
        }
    }

    private Object encode(Object v) {
        if (v instanceof String || v instanceof Number || v instanceof Boolean) {
            return v;
        }
        if (v instanceof BmobDate) {
            return json("__type", "Date", "iso", ((BmobDate) v).getDate());
        }
        if (v instanceof BmobFile) {
            BmobFile f = (BmobFile) v;
            return f.getUrl() == null ? null : json("__type", "File", "filename", f.getFilename(), "url", f.getUrl());
        }
        if (v instanceof BmobObject && ((BmobObject) v).getObjectId() != null) {
            register(v.getClass());
            return json("__type", "Pointer", "className", tableOf(v.getClass()), "objectId", ((BmobObject) v).getObjectId());
        }
        if (v instanceof BmobPointer) {
            BmobPointer p = (BmobPointer) v;
            return json("__type", "Pointer", "className", p.getClassName(), "objectId", p.getObjectId());
        }
        return null;
    }

    /** Fills an object from a row: every column or only keys; a pointer holds just its id unless an include path names it. */
    private void fill(BmobObject obj, JSONObject row, List<String> includes, Set<String> keys) {
        obj.setObjectId(row.optString("objectId", null));
        obj.createdAt = row.optString("createdAt", null);
        obj.updatedAt = row.optString("updatedAt", null);
        for (Field f : columns(obj.getClass())) {
            String key = f.getName();
            Object j = row.opt(key);
            if (j == null || j == JSONObject.NULL || key.equals("password") || keys != null && !keys.contains(key)) {
                continue;
            }
            Object v = decode(j, f.getType(), subPaths(includes, key));
            if (v != null) {
                try {
                    f.set(obj, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static List<String> subPaths(List<String> includes, String key) {
        List<String> sub = null;
        for (String path : includes) {
            if (path.equals(key) || path.startsWith(key + ".")) {
                if (sub == null) {
                    sub = new ArrayList<>();
                }
                if (path.length() > key.length()) {
                    sub.add(path.substring(key.length() + 1));
                }
            }
        }
        return sub;
    }

    private Object decode(Object j, Class<?> t, List<String> included) {
        if (t == String.class) {
            return j instanceof JSONObject ? null : String.valueOf(j);
        }
        if (j instanceof Number) {
            Number n = (Number) j;
            if (t == Integer.class || t == int.class) return n.intValue();
            if (t == Long.class || t == long.class) return n.longValue();
            if (t == Double.class || t == double.class) return n.doubleValue();
            if (t == Float.class || t == float.class) return n.floatValue();
            return null;
        }
        if (j instanceof Boolean) {
            return t == Boolean.class || t == boolean.class ? j : null;
        }
        if (!(j instanceof JSONObject)) {
            return null;
        }
        JSONObject o = (JSONObject) j;
        if (t == BmobDate.class) {
            try {
                return new BmobDate(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(o.optString("iso")));
            } catch (ParseException e) {
                return null;
            }
        }
        if (t == BmobFile.class) {
            return new BmobFile(o.optString("filename", null), o.optString("url", null));
        }
        if (BmobObject.class.isAssignableFrom(t) && o.has("objectId")) {
            register(t);
            BmobObject p = (BmobObject) newInstance(t);
            JSONObject target = included == null ? null : find(o.optString("className", tableOf(t)), o.optString("objectId"));
            if (target != null) {
                fill(p, target, included, null);
            } else {
                p.setObjectId(o.optString("objectId"));
            }
            return p;
        }
        return null;
    }

    // ---- writes ----

    /** Adds the object as a new row (create) or merges its set fields and increments into row id. */
    synchronized Failure write(BmobObject obj, String id, boolean create) {
        String table = tableOf(obj.getClass());
        String time = now();
        JSONObject row;
        if (create) {
            if (obj instanceof BmobUser) {
                Failure taken = checkUnique((BmobUser) obj);
                if (taken != null) {
                    return taken;
                }
            }
            id = newId();
            row = json("objectId", id, "createdAt", time);
            rows(table, true).put(row);
        } else {
            row = id == null ? null : find(table, id);
            if (row == null) {
                return new Failure(NOT_FOUND, "object not found for " + id);
            }
        }
        register(obj.getClass());
        Map<String, Number> increments = obj.increments();
        for (Field f : columns(obj.getClass())) {
            Object v = valueOf(f, obj);
            if (v == null || increments.containsKey(f.getName())) {
                continue;
            }
            if (v instanceof BmobRelation) {
                relate(row, f.getName(), (BmobRelation) v);
            } else if (encode(v) != null) {
                put(row, f.getName(), encode(v));
            }
        }
        for (Map.Entry<String, Number> e : increments.entrySet()) {
            Object old = row.opt(e.getKey());
            double sum = (old instanceof Number ? ((Number) old).doubleValue() : 0) + e.getValue().doubleValue();
            put(row, e.getKey(), sum == Math.rint(sum) ? (Object) (long) sum : sum);
        }
        increments.clear();
        put(row, "updatedAt", time);
        obj.setObjectId(id);
        obj.createdAt = row.optString("createdAt");
        obj.updatedAt = time;
        persist();
        return null;
    }

    private Failure checkUnique(BmobUser user) {
        JSONArray rows = rows(USER_TABLE, false);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (user.getUsername() != null && user.getUsername().equals(row.optString("username"))) {
                return new Failure(USERNAME_TAKEN, "username '" + user.getUsername() + "' already taken.");
            }
            if (user.getMobilePhoneNumber() != null && user.getMobilePhoneNumber().equals(row.optString("mobilePhoneNumber"))) {
                return new Failure(PHONE_TAKEN, "mobilePhoneNumber already taken.");
            }
        }
        return null;
    }

    private void relate(JSONObject row, String key, BmobRelation relation) {
        JSONObject r = row.optJSONObject(key);
        if (r == null) {
            r = json("__type", "Relation", "objects", new JSONArray());
            put(row, key, r);
        }
        JSONArray ids = r.optJSONArray("objects");
        for (BmobObject o : relation.getAdded()) {
            register(o.getClass());
            put(r, "className", tableOf(o.getClass()));
            if (indexOf(ids, o.getObjectId()) < 0) {
                ids.put(o.getObjectId());
            }
        }
        for (BmobObject o : relation.getRemoved()) {
            int i = indexOf(ids, o.getObjectId());
            if (i >= 0) {
                ids.remove(i);
            }
        }
    }

    private static int indexOf(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    synchronized Failure delete(BmobObject obj) {
        JSONArray rows = rows(tableOf(obj.getClass()), false);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("objectId").equals(obj.getObjectId())) {
                rows.remove(i);
                persist();
                return null;
            }
        }
        return new Failure(NOT_FOUND, "object not found for " + obj.getObjectId());
    }

    // ---- queries ----

    /** The class a listener's type argument names, e.g. FindListener<CoBean> gives CoBean; null if raw. */
    static Class<?> typeArgument(Class<?> cls, Class<?> base) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            if (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType p = (ParameterizedType) c.getGenericSuperclass();
            TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                bound.put(vars[i], args[i] instanceof TypeVariable ? bound.get(args[i]) : args[i]);
            }
            if (p.getRawType() == base) {
                Type t = bound.get(vars[0]);
                return t instanceof Class ? (Class<?>) t : null;
            }
        }
        return null;
    }

    synchronized <T> List<T> find(Class<T> cls, BmobQuery<?> query) {
        register(cls);
        List<T> out = new ArrayList<>();
        for (JSONObject row : select(tableOf(cls), query, true)) {
            T obj = newInstance(cls);
            fill((BmobObject) obj, row, query.includes, query.keys);
            out.add(obj);
        }
        return out;
    }

    synchronized int count(Class<?> cls, BmobQuery<?> query) {
        register(cls);
        return select(tableOf(cls), query, false).size();
    }

    /** Fetches one object by id; cls may be null (a raw listener), then the table holding the id tells it. */
    synchronized Object get(Class<?> cls, String id, BmobQuery<?> query) {
        String table = cls != null ? tableOf(cls) : tableHolding(id);
        if (cls != null) {
            register(cls);
        }
        Class<?> type = cls != null ? cls : table == null ? null : classOf(table);
        JSONObject row = type == null ? null : find(table, id);
        if (row == null) {
            return null;
        }
        BmobObject obj = (BmobObject) newInstance(type);
        fill(obj, row, query.includes, query.keys);
        return obj;
    }

    private List<JSONObject> select(String table, BmobQuery<?> query, boolean page) {
        JSONArray rows = rows(table, false);
        List<JSONObject> hits = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            if (matches(rows.optJSONObject(i), query)) {
                hits.add(rows.optJSONObject(i));
            }
        }
        if (query.order != null) {
            sort(hits, query.order.split(","));
        }
        if (!page) {
            return hits;
        }
        int from = Math.min(query.skip, hits.size());
        int to = query.limit > 0 ? Math.min(hits.size(), from + query.limit) : hits.size();
        return hits.subList(from, to);
    }

    private boolean matches(JSONObject row, BmobQuery<?> query) {
        for (BmobQuery.Condition c : query.conditions) {
            Object v = row.opt(c.key);
            if (c.op.equals("equal") && !same(v, encode(c.value))) {
                return false;
            }
            if (c.op.equals("contains") && !(v instanceof String && ((String) v).contains((String) c.value))) {
                return false;
            }
            if (c.op.equals("related")) {
                BmobPointer owner = (BmobPointer) c.value;
                JSONObject ownerRow = find(owner.getClassName(), owner.getObjectId());
                JSONObject relation = ownerRow == null ? null : ownerRow.optJSONObject(c.key);
                if (relation == null || indexOf(relation.optJSONArray("objects"), row.optString("objectId")) < 0) {
                    return false;
                }
            }
            if (c.op.equals("matches")) {
                JSONObject target = v instanceof JSONObject ? find(c.table, ((JSONObject) v).optString("objectId")) : null;
                if (target == null || !matches(target, c.inner)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored == null || stored == JSONObject.NULL) {
            return wanted == null;
        }
        if (stored instanceof JSONObject && wanted instanceof JSONObject) {
            return sortKey(stored).equals(sortKey(wanted));
        }
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored.equals(wanted);
    }

    /** What a date, file or pointer column compares by. */
    private static String sortKey(Object v) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            return o.optString("iso") + o.optString("url") + o.optString("objectId");
        }
        return String.valueOf(v);
    }

    /** Sorts by "key" or "-key" (descending) in turn; ties keep the store's order, newest first when the first key descends. */
    private static void sort(List<JSONObject> hits, final String[] keys) {
        final Map<JSONObject, Integer> position = new IdentityHashMap<>();
        for (JSONObject row : hits) {
            position.put(row, position.size());
        }
        Collections.sort(hits, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                for (String key : keys) {
                    key = key.trim();
                    boolean descending = key.startsWith("-");
                    String name = descending ? key.substring(1) : key;
                    int c = compareValues(a.opt(name), b.opt(name));
                    if (c != 0) {
                        return descending ? -c : c;
                    }
                }
                int c = position.get(a) - position.get(b);
                return keys[0].trim().startsWith("-") ? -c : c;
            }
        });
    }

    private static int compareValues(Object a, Object b) {
        boolean noA = a == null || a == JSONObject.NULL;
        boolean noB = b == null || b == JSONObject.NULL;
        if (noA || noB) {
            return noA == noB ? 0 : noA ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return sortKey(a).compareTo(sortKey(b));
    }

    // ---- users and SMS codes ----

    synchronized <T> T currentUser(Class<T> cls) {
        JSONObject row = find(USER_TABLE, root.optString("currentUser"));
        if (row == null) {
            return null;
        }
        T user = newInstance(cls);
        fill((BmobObject) user, row, Collections.<String>emptyList(), null);
        return user;
    }

    synchronized void setCurrentUser(String id) {
        if (id == null) {
            root.remove("currentUser");
        } else {
            put(root, "currentUser", id);
        }
        persist();
    }

    /** Logs in by username or phone number and password. */
    synchronized Failure login(BmobUser user, String name, String password) {
        JSONArray rows = rows(USER_TABLE, false);
        for (int i = 0; name != null && password != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if ((name.equals(row.optString("username")) || name.equals(row.optString("mobilePhoneNumber")))
                    && password.equals(row.optString("password"))) {
                fill(user, row, Collections.<String>emptyList(), null);
                setCurrentUser(user.getObjectId());
                return null;
            }
        }
        return new Failure(NOT_FOUND, "username or password incorrect.");
    }

    /**
     * The code is only made and stored here, while the Bmob service sends it to the phone by SMS.
     */
    synchronized String newSmsCode(String phone) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        put(root.optJSONObject("sms"), phone, code);
        persist();
        return code;
    }

    /** Checks a code sent to the phone; a right code is used up. */
    synchronized boolean useSmsCode(String phone, String code) {
        JSONObject sms = root.optJSONObject("sms");
        if (phone == null || code == null || !code.equals(sms.optString(phone, null))) {
            return false;
        }
        sms.remove(phone);
        persist();
        return true;
    }

    /** Sets a new password for the user whose phone was sent this code. */
    synchronized Failure resetPassword(String code, String password) {
        JSONObject sms = root.optJSONObject("sms");
        for (Iterator<String> it = sms.keys(); it.hasNext(); ) {
            String phone = it.next();
            if (!sms.optString(phone).equals(code)) {
                continue;
            }
            JSONArray rows = rows(USER_TABLE, false);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (phone.equals(row.optString("mobilePhoneNumber"))) {
                    put(row, "password", password);
                    put(row, "updatedAt", now());
                    sms.remove(phone);
                    persist();
                    return null;
                }
            }
            return new Failure(NOT_FOUND, "no user with mobilePhoneNumber " + phone);
        }
        return new Failure(SMS_CODE_ERROR, "sms code error.");
    }
}
