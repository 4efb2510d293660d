// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): a relation field, saved with its parent.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.List;

public class AVRelation<T extends AVObject> {
    private final AVObject parent;
    private final String key;
    String targetClassName;
    final List<String> ids = new ArrayList<>();

    AVRelation(AVObject parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    /** The object must be saved already; the parent's next save stores the change. */
    public void add(T object) {
        if (object.getObjectId() == null) {
            throw new IllegalArgumentException("save the object before adding it to a relation");
        }
        targetClassName = object.getClassName();
        if (!ids.contains(object.getObjectId())) {
            ids.add(object.getObjectId());
        }
        parent.dirty.add(key);
    }

    public void remove(T object) {
        ids.remove(object.getObjectId());
        parent.dirty.add(key);
    }

    /** The related objects as the store holds them for the saved parent. */
    public AVQuery<T> getQuery() {
        AVQuery<T> query = new AVQuery<>(targetClassName);
        query.relationParent = parent;
        query.relationKey = key;
        return query;
    }
}
