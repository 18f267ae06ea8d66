/*
 * Estimates a printed length for the text in TextPrintActivity and shows it in the activity
 * banner. onPreExecute runs on the UI thread, shows loading and records the density and the size
 * of whichever tap view is shown. doInBackground derives a line count from those numbers.
 * onPostExecute turns the count into metres, sets the banner and always tries to hide loading. The
 * activity is held through a WeakReference, so it may be gone by the time the result arrives.
 */
package app.task;

import android.os.AsyncTask;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class EstimateLengthTask extends AsyncTask<Void, Void, Float> {
    final WeakReference<TextPrintActivity> activityRef;
    private int viewWidth;
    private int viewHeight;
    private float density;

    public EstimateLengthTask(TextPrintActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    protected Float estimateLength(Void... voids) {
        // For example, width 3200, height 400 and density 2 give lineHeight 200 and lineCount 16.
        float lineHeight = (viewHeight / density);
        float lineCount = viewWidth / lineHeight;
        return lineCount;
    }

    protected void showEstimate(Float lineCount) {
        super.onPostExecute(lineCount);
        TextPrintActivity activityRefObj = activityRef.get();
        try {
            // Counts of 8 or less leave the banner unchanged, but loading is still hidden in
            // finally.
            if (lineCount > 8) {
                // Length in metres, rounded half-up to two decimals
                float length = (lineCount + 96.0F) / 8.0F / 1000.0F;
                double result = new BigDecimal(length).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // If the activity has been collected, the null dereference here is caught and
                // logged.
                activityRefObj.setBannerContent(String.format("%s %sm", MyApplication.getInstance().getResources().getString(R.string.estimated_length), result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (activityRefObj != null) {
                activityRefObj.hideLoading();
            }
        }
    }

    @Override
    protected Float doInBackground(Void... voids) {
        return estimateLength(voids);
    }

    @Override
    protected void onPostExecute(Float aFloat) {
        showEstimate(aFloat);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        density = MyApplication.getInstance().getScale();
        TextPrintActivity activityRefObj = activityRef.get();
        activityRefObj.showLoading();
        // Reads the size of the horizontal text view when it is shown, otherwise the size of the
        // vertical view.
        if (activityRefObj.getTapTextView().isShown()) {
            viewWidth = activityRefObj.getTapTextView().getWidth();
            viewHeight = activityRefObj.getTapTextView().getHeight();
        } else {
            viewWidth = activityRefObj.getTapVerticalView().getWidth();
            viewHeight = activityRefObj.getTapVerticalView().getHeight();
        }

    }
}
