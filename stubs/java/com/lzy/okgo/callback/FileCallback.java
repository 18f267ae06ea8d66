// Stand-in for OkGo (com.lzy.okgo): only what this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes the response body into the given folder, under the last segment of the request URL,
 * reporting progress; onSuccess receives the written file.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;

    /**
     * The single argument is the target folder in this stub, while OkGo's one-argument
     * FileCallback takes the file name.
     */
    public FileCallback(String destFileDir) {
        this.destFileDir = destFileDir;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        // The name comes from the URL only here; OkGo checks the Content-Disposition header first.
        String name = response.request().url().pathSegments()
                .get(response.request().url().pathSize() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        final Progress progress = new Progress();
        try (ResponseBody body = response.body();
             InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            progress.totalSize = body.contentLength();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                final Progress snapshot = new Progress();
                snapshot.totalSize = progress.totalSize;
                snapshot.currentSize = progress.currentSize;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(snapshot));
            }
        }
        return file;
    }
}
