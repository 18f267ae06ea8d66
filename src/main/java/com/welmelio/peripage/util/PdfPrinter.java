/*
 * Runs a PrintDocumentAdapter without the print UI to write a PDF file. print opens the output
 * file, then calls onStart and onLayout with a LayoutResultCallback proxy built by ProxyBuilder. A
 * finished layout leads writeDocument to call onWrite for all pages with a WriteResultCallback
 * proxy, and a finished write passes the output path to the callback. The success and error paths
 * both clear printing and call finishJob. The singleton keeps outputPath and attributes between
 * jobs. Error codes are 0 for a null adapter, 1 while busy, 2 for a setup exception, and 3 for
 * other layout or write callbacks.
 */
package com.welmelio.peripage.util;

import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PdfPrinter {
    private static PdfPrinter instance = null;
    //地址
    private String outputPath;
    //回调函数
    private PdfPrinter.PdfPrintCallback callback;
    //适配器
    private PrintDocumentAdapter adapter;
    //文件描述
    private ParcelFileDescriptor fileDescriptor;
    //打印属性
    private PrintAttributes attributes;
    //打印中
    private boolean printing = false;

    private PdfPrinter() {
    }

    /**
     * 初始化设置
     * 实体大小 a4
     * 分辨率 240
     * 设置白纸黑子
     * 设置间隔
     */
    private PrintAttributes createDefaultAttributes() {
        return (new PrintAttributes.Builder()).setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("id", "print", 240, 240)).setColorMode(1).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
    }

    public static PdfPrinter getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (PdfPrinter.class) {
                if (instance == null)
                    instance = new PdfPrinter();
            }
        }

        return instance;
    }

    //布局回调代理
    private InvocationHandler createLayoutHandler() {
        return new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws IOException {
                // Any other callback method, such as a layout failure or cancellation, ends the
                // job with error 3.
                if (method.getName().equals("onLayoutFinished")) {
                    PdfPrinter.this.writeDocument();
                } else
                    PdfPrinter.this.handleError(3);
                return null;
            }
        };
    }

    /**
     * ProxyBuilder generates a subclass at runtime whose method calls are routed to the handler.
     */
    private PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(InvocationHandler handler) throws IOException {
        return (android.print.PrintDocumentAdapter.LayoutResultCallback)
                com.android.dx.stock.ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class)
                .handler(handler).build();
    }

    private PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler handler) throws IOException {
        return (android.print.PrintDocumentAdapter.WriteResultCallback)
                com.android.dx.stock.ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class)
                .handler(handler).build();
    }

    /**
     * State is reset before notifying, so the callback can start a new print right away.
     */
    private void handleError(int errorCode) {
        this.printing = false;
        this.finishJob();
        if (this.callback != null) {
            this.callback.onError(errorCode);
        }

    }

    /**
     * 写入文件
     *
     * @throws IOException
     */
    private void writeDocument() throws IOException {
        // The descriptor opened in print receives the adapter's output.
        this.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, this.fileDescriptor, new CancellationSignal(), this.createWriteCallback(new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("onWriteFinished")) {
                    PdfPrinter.this.deliverResult();
                } else {
                    PdfPrinter.this.handleError(3);
                }

                return null;
            }
        }));
    }

    private void finishJob() {
        // Close failures are ignored; both fields are cleared so the next job starts fresh and
        // onFinish runs at most once per job.
        if (this.fileDescriptor != null) {
            try {
                this.fileDescriptor.close();
            } catch (IOException ignored) {
            }
            this.fileDescriptor = null;
        }
        if (this.adapter != null) {
            this.adapter.onFinish();
            this.adapter = null;
        }
    }

    private void deliverResult() {
        this.printing = false;
        this.finishJob();
        if (this.callback != null) {
            this.callback.onResult(this.outputPath);
        }

    }


    /**
     * While a job runs, every caller is turned away, and a caller with a callback is told so. The
     * running job keeps its own callback.
     */
    public void print(PrintDocumentAdapter adapter, PdfPrinter.PdfPrintCallback callback) {
        //正在执行打印，防止重复打印

        if (printing) {
            if (callback != null) {
                callback.onError(1);
            }
            return;
        }
        // The new callback is stored before the null check, so a null adapter reports error 0 to
        // this caller.
        this.callback = callback;
        if (adapter == null)
            this.handleError(0);
        else {
            try {
                // Set before any I/O; an exception below reaches handleError, which clears it
                // again.
                printing = true;
                this.adapter = adapter;

                // The default is built once and then reused by later jobs: above Android 10 it is
                // internalCacheDir + "document/file/_temp.pdf", otherwise the same path under
                // externalCacheDir.
                if (TextUtils.isEmpty(this.outputPath)) {
                    String outStr = "";
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        outStr = StorageConfig.StorageDirs.internalCacheDir + "document" + "/" + "file";
                    } else {
                        outStr = StorageConfig.StorageDirs.externalCacheDir + "document" + "/" + "file";
                    }
                    outputPath = outStr + "/_temp.pdf";
                }

                File e = new File(this.outputPath);
                // Any old output is deleted, and an empty file is recreated with its parent
                // folders before the descriptor is opened.
                if (e.exists()) {
                    e.delete();
                }

                e.getParentFile().mkdirs();
                e.createNewFile();
                this.fileDescriptor = ParcelFileDescriptor.open(e, 805306368);
                // Attributes given through setAttributes take precedence; the defaults are built
                // only once.
                if (this.attributes == null) {
                    this.attributes = this.createDefaultAttributes();
                }

                // onStart comes before onLayout; the same attributes are passed as both old and
                // new, and a fresh Bundle carries no extra options.
                this.adapter.onStart();
                //layout 流程
                this.adapter.onLayout(this.attributes, this.attributes, new CancellationSignal(), this.createLayoutCallback(this.createLayoutHandler()), new Bundle());
            } catch (Exception e) {
                this.handleError(2);
                e.printStackTrace();
            }

        }
    }

    /**
     * Takes effect on the next print call; an empty value makes print rebuild the default path.
     */
    public PdfPrinter setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    public PdfPrinter setAttributes(PrintAttributes attributes) {
        this.attributes = attributes;
        return this;
    }

    public interface PdfPrintCallback {
        void onResult(String path);

        void onError(int errorCode);
    }
}
