/*
 * Runs on the UI thread once CameraCompressTask has finished. It hides the fragment's loading
 * dialog and passes the list of one path that the task built to the fragment's common presenter.
 */
package com.welmelio.peripage.mvp.ui.fragment.mbrush;

import java.util.List;

class CameraCompressDoneTask implements Runnable {
        CameraCompressTask compressTask;
        List compressed;
        CameraCompressDoneTask(CameraCompressTask compressTask, List compressed) { this.compressTask = compressTask; this.compressed = compressed; }
        @Override
        public void run() {
            // The loading dialog is hidden first. This pairs with the showLoading call that
            // CameraPickListener made before it started the task.
            compressTask.pickListener.fragment.hideLoading();
            compressTask.pickListener.fragment.commonPresenter.compress(compressed);
        }
}
