// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): callback, run on the main thread.
package com.avos.avoscloud;

public abstract class FunctionCallback<T> {
    public abstract void done(T result, AVException e);
}
