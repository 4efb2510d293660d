// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): callback, run on the main thread.
package com.avos.avoscloud;

public abstract class AVCallback<T> {
    protected abstract void internalDone0(T t, AVException e);
}
