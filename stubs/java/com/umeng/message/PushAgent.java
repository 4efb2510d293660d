// Stand-in for the Umeng push SDK (com.umeng.message): keeps the registration id, aliases, tags, click handler
// and whether push is on.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private String registrationId = "";
    private final Map<String, String> aliases = new HashMap<>();
    private final TagManager tagManager = new TagManager();
    private UmengNotificationClickHandler clickHandler;
    private boolean enabled = true;

    /**
     * The context is not used here, whereas the Umeng SDK keeps it for its push work.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Makes the registration id once (there is no push server here) and reports it. */
    public void register(final IUmengRegisterCallback callback) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        // Only onSuccess is ever called here, whereas the Umeng SDK reports a failed registration
        // through onFailure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(registrationId);
                }
            }
        });
    }

    /** Switches the device's push on or off (kept for this run) and reports it. */
    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    /**
     * The switch always reports success here and reaches no server; the Umeng SDK can call
     * onFailure.
     */
    private void setEnabled(boolean on, final IUmengCallback callback) {
        enabled = on;
        Log.i("PushAgent", on ? "push enabled" : "push disabled");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void onAppStart() {
        Log.i("PushAgent", "app start");
    }

    public boolean setAlias(String alias, String type) {
        aliases.put(type, alias);
        return true;
    }

    public String getAlias(String type) {
        return aliases.get(type);
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }
}
