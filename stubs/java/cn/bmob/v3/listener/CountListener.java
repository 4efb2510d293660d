// Stand-in for the Bmob SDK (cn.bmob.v3): the number of rows a query matched, told on the main thread.
package cn.bmob.v3.listener;

public abstract class CountListener {
    public abstract void onSuccess(int count);

    public abstract void onFailure(int code, String msg);
}
