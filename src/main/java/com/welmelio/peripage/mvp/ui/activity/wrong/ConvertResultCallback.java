/*
 * Sends the print job record once the local document upload returns its URL, reusing the result
 * code, message and print type of the PrintResultCallback that created it.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

class ConvertResultCallback implements ItemClickListener<String> {
    final PrintResultCallback parent;
    final int fileType;
    final int flag;

    ConvertResultCallback(PrintResultCallback parent, int fileType, int flag) {
        this.parent = parent;
        this.fileType = fileType;
        this.flag = flag;
    }

    @Override
    public void onCustomItemClick(String url) {
        // The flag comes from the creator, and PrintResultCallback passes 0.
        CommonUtil.getInstance().sendPrintJob(parent.activity, parent.activity.commonPresenter, parent.code, parent.message, parent.printType,
                fileType, 2, parent.activity.chromaMode == 0 ? 1 : (parent.activity.chromaMode == 2 ? 3 : 2),
                parent.activity.copies, parent.activity.pendingPages.size(), flag, 1, "实际大小", 1, url);
    }
}
