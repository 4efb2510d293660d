// Stand-in for the Bmob SDK (cn.bmob.v3): the shape shared by the listeners of calls that return
// no data; the result is told on the main thread.
package cn.bmob.v3.listener;

public abstract class ResultListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
