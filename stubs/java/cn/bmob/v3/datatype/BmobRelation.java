// Stand-in for the Bmob SDK (cn.bmob.v3): objects to add to or remove from a relation column when
// the owner is saved or updated.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BmobRelation implements Serializable {
    private final List<BmobObject> added = new ArrayList<>();
    private final List<BmobObject> removed = new ArrayList<>();

    public void add(BmobObject object) {
        added.add(object);
    }

    public void remove(BmobObject object) {
        removed.add(object);
    }

    /** Read by the store. */
    public List<BmobObject> getAdded() {
        return added;
    }

    /** Read by the store. */
    public List<BmobObject> getRemoved() {
        return removed;
    }
}
