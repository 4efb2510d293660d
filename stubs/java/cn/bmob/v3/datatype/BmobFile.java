// Stand-in for the Bmob SDK (cn.bmob.v3): a file column. upload() copies the local file into the
// store's file folder and gives it a file:// URL.
package cn.bmob.v3.datatype;

import android.content.Context;

import cn.bmob.v3.LocalStore;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * Copies the file on the calling thread inside upload() and posts only the listener call to the
 * main thread, whereas the Bmob SDK uploads in the background.
 */
public class BmobFile implements Serializable {
    private String filename;
    private String url;
    private File localFile;

    public BmobFile(File file) {
        localFile = file;
        filename = file.getName();
    }

    public BmobFile(String filename, String url) {
        this.filename = filename;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }

    public File getLocalFile() {
        return localFile;
    }

    public String getFileUrl(Context context) {
        return url;
    }

    public void upload(Context context, final UploadFileListener listener) {
        LocalStore store = LocalStore.get(context);
        String message = null;
        try {
            url = store.putFile(localFile);
        } catch (IOException e) {
            message = "upload failed: " + e.getMessage();
        }
        final String failure = message;
        LocalStore.post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(LocalStore.FILE_ERROR, failure);
                }
            }
        });
    }
}
