// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): callback, run on the main thread.
package com.avos.avoscloud;

public abstract class ProgressCallback {
    public abstract void done(Integer percentDone);
}
