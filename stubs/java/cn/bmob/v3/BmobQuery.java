// Stand-in for the Bmob SDK (cn.bmob.v3): a query run on the local store (see LocalStore), with real
// filtering, ordering, include, selected keys, limit/skip and counts. The table comes from the
// listener's type argument (or the class given to count). There is no separate cache: every
// policy reads the store.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.GetListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BmobQuery<T> {
    public enum CachePolicy {
        NETWORK_ONLY, CACHE_ELSE_NETWORK, CACHE_THEN_NETWORK
    }

    static class Condition {
        final String op;
        final String key;
        final Object value;
        final String table;
        final BmobQuery<?> inner;

        Condition(String op, String key, Object value, String table, BmobQuery<?> inner) {
            this.op = op;
            this.key = key;
            this.value = value;
            this.table = table;
            this.inner = inner;
        }
    }

    final List<Condition> conditions = new ArrayList<>();
    final List<String> includes = new ArrayList<>();
    Set<String> keys;
    String order;
    int limit;
    int skip;
    CachePolicy cachePolicy = CachePolicy.NETWORK_ONLY;

    /** value: a String, number, Boolean, BmobPointer or saved BmobObject. */
    public void addWhereEqualTo(String key, Object value) {
        conditions.add(new Condition("equal", key, value, null, null));
    }

    public void addWhereContains(String key, String value) {
        conditions.add(new Condition("contains", key, value, null, null));
    }

    /** Objects in the relation column key of owner. */
    public void addWhereRelatedTo(String key, BmobPointer owner) {
        conditions.add(new Condition("related", key, owner, null, null));
    }

    /** Objects whose pointer column key points at a row of table that inner matches. */
    public void addWhereMatchesQuery(String key, String table, BmobQuery<?> inner) {
        conditions.add(new Condition("matches", key, null, table, inner));
    }

    /** Pointer columns to fetch whole: "a,b.c" */
    public void include(String keys) {
        for (String key : keys.split(",")) {
            includes.add(key.trim());
        }
    }

    /** Only these columns: "a,b" */
    public void addQueryKeys(String keys) {
        this.keys = new HashSet<>();
        for (String key : keys.split(",")) {
            this.keys.add(key.trim());
        }
    }

    /** "key" ascending, "-key" descending, several comma separated. */
    public void order(String order) {
        this.order = order;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCachePolicy(CachePolicy policy) {
        cachePolicy = policy;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(Context context, final FindListener<T> listener) {
        Class<?> cls = LocalStore.typeArgument(listener.getClass(), FindListener.class);
        final List<T> found = cls == null ? null : (List<T>) LocalStore.get(context).find(cls, this);
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                if (found != null) {
                    listener.onSuccess(found);
                } else {
                    listener.onError(LocalStore.UNKNOWN_TABLE, "no table for " + listener.getClass());
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void getObject(Context context, final String objectId, final GetListener<T> listener) {
        Class<?> cls = LocalStore.typeArgument(listener.getClass(), GetListener.class);
        final T found = (T) LocalStore.get(context).get(cls, objectId, this);
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                if (found != null) {
                    listener.onSuccess(found);
                } else {
                    listener.onFailure(LocalStore.NOT_FOUND, "object not found for " + objectId);
                }
            }
        });
    }

    public void count(Context context, Class<T> cls, final CountListener listener) {
        final int count = LocalStore.get(context).count(cls, this);
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(count);
            }
        });
    }
}
