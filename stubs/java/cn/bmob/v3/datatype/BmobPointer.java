// Stand-in for the Bmob SDK (cn.bmob.v3): a reference to a stored object, used in query conditions.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.LocalStore;

public class BmobPointer {
    private final String className;
    private final String objectId;

    public BmobPointer(BmobObject object) {
        className = LocalStore.tableOf(object.getClass());
        objectId = object.getObjectId();
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }
}
