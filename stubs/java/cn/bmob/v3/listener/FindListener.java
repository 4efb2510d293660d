// Stand-in for the Bmob SDK (cn.bmob.v3): the rows a query found, told on the main thread.
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
