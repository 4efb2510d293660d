// Stand-in for the Bmob SDK (cn.bmob.v3): a stored object; its non-static fields are its columns.
// Writes go to the local store (see LocalStore); listeners are told on the main thread.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.DeleteListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BmobObject implements Serializable {
    private String objectId;
    String createdAt;
    String updatedAt;
    private transient Map<String, Number> increments;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /** Adds to a number column at the next save or update. */
    public void increment(String key) {
        increment(key, 1);
    }

    public void increment(String key, Number amount) {
        Number old = increments().get(key);
        increments().put(key, old == null ? amount : (Number) (old.doubleValue() + amount.doubleValue()));
    }

    Map<String, Number> increments() {
        if (increments == null) {
            increments = new HashMap<>();
        }
        return increments;
    }

    public void save(Context context, SaveListener listener) {
        LocalStore.report(LocalStore.get(context).write(this, null, true), listener);
    }

    /** Writes the fields that are set (not null) into the stored row. */
    public void update(Context context) {
        update(context, objectId, null);
    }

    public void update(Context context, UpdateListener listener) {
        update(context, objectId, listener);
    }

    public void update(Context context, String objectId, UpdateListener listener) {
        LocalStore.report(LocalStore.get(context).write(this, objectId, false), listener);
    }

    public void delete(Context context, DeleteListener listener) {
        LocalStore.report(LocalStore.get(context).delete(this), listener);
    }
}
