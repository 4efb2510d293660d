// Stand-in for the Umeng push SDK (com.umeng.message.tag): keeps the device's push tags.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

public class TagManager {
    private final List<String> tags = new ArrayList<>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public synchronized ITagManager.Result add(String... newTags) {
        for (String tag : newTags) {
            if (tag != null && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        // Reports the fixed status "ok" even when no tag was added, whereas the Umeng SDK takes
        // the status from its server's answer.
        return new ITagManager.Result("ok");
    }

    /** Replaces the tags. */
    public void update(final TCallBack callBack, String... newTags) {
        synchronized (this) {
            tags.clear();
        }
        final ITagManager.Result result = add(newTags);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, result);
            }
        });
    }

    public synchronized List<String> getTags() {
        return new ArrayList<>(tags);
    }
}
