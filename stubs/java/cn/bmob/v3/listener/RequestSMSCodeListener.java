// Stand-in for the Bmob SDK (cn.bmob.v3): told whether the call succeeded.
package cn.bmob.v3.listener;

public abstract class RequestSMSCodeListener extends ResultListener {
}
