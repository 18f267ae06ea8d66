/*
 * Handles the checkPrintResult answer for one reportPrintResult call. On a non-zero result, and
 * only while retryCount is 0 and the event id is not the learn-Chinese one, it increments
 * retryCount and sends a print record built from the activity's settings. The answer "0" sends the
 * record directly with an empty image URL; any other answer first uploads printFilePath and lets
 * UploadCallback send the record with the returned URL.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import callback.ItemClickListener;
import app.printer2.DeviceManager;

class PrintResultCallback implements ItemClickListener {
        final A4WrongPrintActivity activity;
        final String resultCode;
        final String resultMessage;
        final int printType;
        PrintResultCallback(A4WrongPrintActivity a, String c, String m, int t) {
            this.activity = a;
            this.resultCode = c;
            this.resultMessage = m;
            this.printType = t;
        }

        public void handleResult(int i, String s) {
            // Incrementing retryCount also makes later reportPrintResult calls send nothing.
            if (i != 0 && activity.retryCount <= 0 && !"a4_click_learn_chinese".equals(activity.eventId)) {
                activity.retryCount ++;
                boolean b = "A4_图文便签_打印_立即打印".equals(activity.eventId);
                int pageTypeReprint = b ? 1 : 2;
                // The label set before sending depends on KEY_NAME_SHOW_A4_MINIMO_TYPE: one text
                // for 2, one for 4 and one for any other value.
                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                String minimoLabel;
                if (minimoType == 2) {
                    minimoLabel = "缩印(2页/张)";
                } else if (minimoType == 4) {
                    minimoLabel = "缩印(4页/张)";
                } else {
                    minimoLabel = "缩印(1页/张)";
                }
                CommonUtil.getInstance().setPrintTypeLabel(minimoLabel);
                boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
                if ("0".equals(s)) {
                    // Codes: adaptive paper 2 else 1; density 0 gives 1, 2 gives 3, others 2;
                    // pages pageEnd - pageStart + 1, so 2 to 5 gives 4; paper black 4, type 3
                    // gives 2, 2 gives 1, 1 gives 2 on the listed devices and 4 otherwise,
                    // anything else 1.
                    CommonUtil.getInstance().sendPrintRecord(activity, activity.commonPresenter,
                            resultCode, resultMessage, printType,
                            pageTypeReprint, !activity.adaptivePaper ? 1 : 2,
                            activity.density == 0 ? 1 : activity.density == 2 ? 3 : 2,
                            activity.copies, activity.pageEnd - activity.pageStart + 1, 0,
                            activity.printMode == 1 ? 1 : 2,
                            activity.printMode == 1 ? "实际大小" : "适应纸张",
                            blackPaper ? 4 : activity.paperType == 3 ?
                                    2 :
                                    activity.paperType == 2 ? 1 :
                                            activity.paperType == 1 ? DeviceManager.getPrinter().isP50OrP80Device()
                                                    || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected() ?
                                                    2 : 4 : 1, "");
                } else {
                    activity.commonPresenter.uploadPrintInfo(activity.printFilePath, new UploadCallback(this, pageTypeReprint, 0, blackPaper));
                }
            }
        }
        @Override
        public void onCustomItemClick(final int i, final Object s) { handleResult(i, (String)s); }
    }
