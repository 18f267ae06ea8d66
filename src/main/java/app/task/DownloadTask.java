/*
 * Downloads the URL passed as the first execute argument into a local file picked by a numeric
 * target type, then reports progress and a final status to a DownloadCallback. The network and
 * file work runs in doInBackground through download, which returns a status code. onPostExecute
 * hands that code to onResult, which calls exactly one listener method, or onFailed if that call
 * throws. Progress goes through publishProgress, onProgressUpdate and onProgress, which forwards
 * only rising values. targetFile is set on the background thread and read by onResult, so the
 * success callback receives the file that was written.
 */
package app.task;

import android.os.AsyncTask;

import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import callback.DownloadCallback;
import com.jess.arms.integration.AppManager;

// Result codes: 0 success, 1 failed, 2 paused, 3 canceled, 4 error
public class DownloadTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Selects the destination branch in download; a type that matches no branch leaves targetFile
     * null.
     */
    private int targetType;
    private int targetId;
    private DownloadCallback listener;
    /**
     * UI-thread copy of the last value forwarded to the listener, separate from the local of the
     * same name inside download.
     */
    private int lastProgress;
    private int contentLength;
    private boolean cancelled = false;
    private boolean finished = false;
    private File targetFile = null;
    private String fileName;

    /**
     * For id-based targets; fileName stays null.
     */
    public DownloadTask(int targetType, int targetId, DownloadCallback listener) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.listener = listener;
    }

    /**
     * For name-based targets (types 9, 12, 14, 15, 16); targetId stays 0.
     */
    public DownloadTask(int targetType, String fileName, DownloadCallback listener) {
        this.targetType = targetType;
        this.fileName = fileName;
        this.listener = listener;
    }

    protected Integer download(String... params) {
        String urlString = params[0];
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            contentLength = connection.getContentLength();
            connection.setConnectTimeout(25000);
            connection.setReadTimeout(2500);
            // Any non-200 response returns 4 (error) before a destination file is chosen or
            // created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return 4;
            }
            in = connection.getInputStream();
            // Types 15 and 16 both resolve to cacheDir/fileName, and 14 resolves to
            // filesDir/fileName; every other branch delegates the path to FileUtil.
            if (targetType == 0) {
                targetFile = FileUtil.getEmojiFile(targetId);
            } else if (targetType == 1) {
                targetFile = FileUtil.getBubbleFile(targetId);
            } else if (targetType == 2) {
                targetFile = FileUtil.getThemeFile(targetId);
            } else if (targetType == 3) {
                targetFile = FileUtil.getFontFile(targetId);
            } else if (targetType == 11) {
                targetFile = FileUtil.getScanPlpFontFile(targetId);
            } else if (targetType == 7) {
                targetFile = FileUtil.getArPreviewFile();
            } else if (targetType == 8) {
                targetFile = FileUtil.getResourceFile(targetId);
            } else if (targetType == 9) {
                targetFile = FileUtil.getArFile(fileName);
            } else if (targetType == 10) {
                targetFile = FileUtil.getApkDownloadFile();
            } else if (targetType == 12) {
                targetFile = FileUtil.createTempPdfFileNamed(fileName);
            } else if (targetType == 15) {
                targetFile = new File(AppManager.getAppManager().getContext().getCacheDir() + File.separator + fileName);
            } else if (targetType == 14) {
                targetFile = new File(AppManager.getAppManager().getContext().getFilesDir() + File.separator + fileName);
            } else if (targetType == 16) {
                targetFile = new File(AppManager.getAppManager().getContext().getCacheDir() + File.separator + fileName);
            }
            // Creates the missing parent directories so the FileOutputStream can open the file.
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(targetFile);
            // Tracks the last percent published in this loop, so a repeated value is not published
            // again.
            int lastProgress = 0;
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                // Cancellation (AsyncTask.cancel) is checked once per 1 KB read, and the finally
                // block removes the partial file.
                if (isCancelled()) {
                    return 3;
                } else {
                    out.write(buffer, 0, len);
                    // Uses the bytes already on disk as the numerator. For example, 5120 of 20480
                    // bytes gives 25, which is skipped because it is not a multiple of 10, 4 or 7;
                    // 24 would be published.
                    int downloadPercent =
                            (int) ((targetFile.length() * 100) / contentLength);
                    if (lastProgress != downloadPercent) {
                        // Only report progress at multiples of 10, 4 or 7
                        if (downloadPercent % 10 != 0
                                && downloadPercent % 4 != 0
                                && downloadPercent % 7 != 0
                        ) continue;
                        publishProgress(downloadPercent);
                        lastProgress = downloadPercent;
                    }
                }
            }
            // Reaching end of stream counts as success whatever contentLength reported.
            out.flush();
            return 0;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return 1;
        } catch (SocketTimeoutException e) {
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (isCancelled() && targetFile != null) {
                targetFile.delete();
            }
        }
    }

    /**
     * If the listener callback throws, onFailed is called as well, so a listener can see both
     * onSuccess and onFailed.
     */
    protected void onResult(Integer status) {
        try {
            switch (status) {
                case 0:
                    listener.onSuccess(targetFile);
                    break;
                case 1:
                    listener.onFailed();
                    break;
                case 2:
                    listener.onPaused();
                    break;
                case 3:
                    listener.onCanceled();
                    break;
                case 4:
                    listener.onError();
                    break;
                default:
                    listener.onFailed();
                    break;
            }
        } catch (Exception e) {
            listener.onFailed();
            e.printStackTrace();
        }

    }

    protected void onProgress(Integer... values) {
        int progress = values[0];
        // Values at or below the last forwarded one are dropped, so the listener sees a strictly
        // increasing sequence.
        if (progress > lastProgress) {
            listener.onProgress(progress);
            lastProgress = progress;
        }
    }


    @Override
    protected Integer doInBackground(String... params) {
        return download(params);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        onResult(integer);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgress(values);
    }
}
