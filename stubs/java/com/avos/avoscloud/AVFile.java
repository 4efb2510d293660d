// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): files, copied into the store's folder (class "_File").
package com.avos.avoscloud;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Saving and reading happen on the calling thread, with only the callbacks posted to the main
 * thread, unlike the LeanCloud SDK, which does this work in the background.
 */
public class AVFile {
    private String objectId;
    private String name;
    private String url;
    private File local;

    private AVFile() {
    }

    public static AVFile withFile(String name, File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        AVFile f = new AVFile();
        f.name = name;
        f.local = file;
        f.url = "file://" + file.getAbsolutePath();
        return f;
    }

    /** A file field of a stored row: the "_File" row wins, else what the field itself holds. */
    static AVFile fromJson(JSONObject j) {
        AVFile f = new AVFile();
        f.objectId = j.optString("objectId", null);
        JSONObject row = f.objectId == null ? null : LocalStore.get().find("_File", f.objectId);
        JSONObject src = row != null ? row : j;
        f.name = src.isNull("name") ? null : src.optString("name", null);
        f.url = src.isNull("url") ? null : src.optString("url", null);
        return f;
    }

    /** Cloud functions refer to files by objectId. */
    static AVFile withObjectId(String objectId) {
        JSONObject j = new JSONObject();
        LocalStore.put(j, "objectId", objectId);
        return fromJson(j);
    }

    public String getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gives the plain URL and ignores the size and fit arguments, where the LeanCloud SDK builds a
     * resized-image URL.
     */
    public String getThumbnailUrl(boolean scaleToFit, int width, int height) {
        return url;
    }

    void saveFile() throws AVException {
        if (objectId != null) {
            return;
        }
        LocalStore store = LocalStore.get();
        String id = LocalStore.newId();
        File copy = new File(store.filesDir(), id + "-" + new File(name == null ? "file" : name).getName());
        try {
            copy.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(copy);
            try {
                out.write(LocalStore.readBytes(local));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new AVException(AVException.OTHER_CAUSE, "Can't store the file: " + e.getMessage());
        }
        objectId = id;
        url = "file://" + copy.getAbsolutePath();
        JSONObject row = new JSONObject();
        String now = LocalStore.iso(new Date());
        LocalStore.put(row, "objectId", id);
        LocalStore.put(row, "name", name);
        LocalStore.put(row, "url", url);
        LocalStore.put(row, "createdAt", now);
        LocalStore.put(row, "updatedAt", now);
        store.table("_File").put(row);
        store.save();
    }

    public void saveInBackground(SaveCallback callback) {
        saveInBackground(callback, null);
    }

    public void saveInBackground(final SaveCallback callback, final ProgressCallback progress) {
        AVException error = null;
        try {
            saveFile();
        } catch (AVException e) {
            error = e;
        }
        final AVException e = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                if (progress != null && e == null) {
                    // Progress is told once, as 100 after success, where the LeanCloud SDK reports
                    // it as the upload proceeds.
                    progress.done(100);
                }
                if (callback != null) {
                    callback.done(e);
                }
            }
        });
    }

    /** Reads a file:// URL (there is no network here). */
    public void getDataInBackground(final GetDataCallback callback, final ProgressCallback progress) {
        byte[] data = null;
        AVException error = null;
        try {
            if (url == null || !url.startsWith("file://")) {
                throw new IOException("not a local file: " + url);
            }
            data = LocalStore.readBytes(new File(url.substring("file://".length())));
        } catch (IOException e) {
            error = new AVException(AVException.OTHER_CAUSE, "Can't read the file: " + e.getMessage());
        }
        final byte[] d = data;
        final AVException e = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                if (progress != null && e == null) {
                    progress.done(100);
                }
                callback.done(d, e);
            }
        });
    }
}
