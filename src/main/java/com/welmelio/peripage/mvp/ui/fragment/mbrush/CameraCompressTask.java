/*
 * Background job for one camera-captured image. It decodes the first path, re-saves it as a PNG
 * under the data directory's pic folder, and posts the outcome to the UI thread. The posted list
 * always holds exactly one path: the new file when saveBitmap returns true, otherwise the source
 * path, which is also used when anything in the try block throws.
 */
package com.welmelio.peripage.mvp.ui.fragment.mbrush;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

class CameraCompressTask implements Runnable {
        CameraPickListener pickListener;
        List paths;
        CameraCompressTask(CameraPickListener pickListener, List paths) { this.pickListener = pickListener; this.paths = paths; }
        @Override
        public void run() {
            // Only the first element is read. CameraPickListener starts this task only with a
            // non-empty list.
            String sourcePath = (String) paths.get(0);
            java.util.List compressed = new ArrayList<>();
            try {
                android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
                String destFilePath = FileUtil.getOrCreateDataDir() + "pic/" + System.currentTimeMillis() + ".png";
                compressed.add(BitmapUtils.saveBitmap(bitmap, destFilePath, Bitmap.CompressFormat.PNG) ? destFilePath : sourcePath);
            } catch (Exception e) { compressed.add(sourcePath); e.printStackTrace(); }
            ThreadUtils.runOnUiThread(new CameraCompressDoneTask(this, compressed));
        }
}
