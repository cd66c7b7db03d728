package app.work;

import android.webkit.URLUtil;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.raldeno.gfx.activities.DownloadTaskCallback;

import bindings.ActivityController;
import network.DataServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Kind 0: downloads the address into the controller's external files folder
 * (getExternalFilesDir(storage)) and completes the future with the file's path, or with the failure.
 * The future's listener reports to the callback.
 */
public final class DownloadTask implements Runnable {
    public final ActivityController controller;
    public final String url;
    public final DownloadTaskCallback callback;
    public final ListenableFuture future;
    public final int kind;

    public DownloadTask(ActivityController controller, String url, DownloadTaskCallback callback, ListenableFuture future, int kind) {
        this.controller = controller;
        this.url = url;
        this.callback = callback;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettableFuture result = (SettableFuture) future;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(DataServer.resolve(url)).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP error " + connection.getResponseCode());
            }
            File dir = controller.context.getExternalFilesDir(controller.storage);
            File file = new File(dir, URLUtil.guessFileName(url, null, null));
            byte[] buffer = new byte[8192];
            try (BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                 FileOutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            result.set(file.getAbsolutePath());
        } catch (Throwable th) {
            result.setException(th);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
