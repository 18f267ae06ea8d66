/*
 * Shows a document as swipeable page images and prints the chosen pages to a connected printer.
 * The file path comes from a view intent or the "path" extra. PDFs open directly, while doc, docx,
 * xls, xlsx and txt files are first converted to HTML on a worker thread, loaded into an
 * off-screen WebView, printed to a temporary PDF through PdfPrinter and then opened the same way.
 * The opened MuPDFCoreEntity backs one child fragment per page, and selectedPages, pendingPages
 * and uploadCount are shared with the print dialogs and the two callback classes in this package.
 * Printing sends one page per call, and the next page waits for a device progress event that
 * reports the page finished; each job reports its result only once.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDocumentPrintBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrintPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DocumentPageNewAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DocumentPrintChildFragment;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.dialog.OfficePrintDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintPageDialog;
import com.welmelio.peripage.mvp.ui.weight.dialog.PrintProgressDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomInsertTypePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectorLanguagePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWarmPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DocumentToHtmlConverter;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PdfPrinter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WebViewConfigurator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DocumentPrintComponentImpl;
import com.jess.arms.di.component.AppComponent;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;
import app.session.AppSession;
import callback.ItemClickListener;
import callback.ThicknessCallback;
import click.ClickUtils;
import contract.CallbackView;
import contract.DocumentPrintModule;
import com.jess.arms.integration.AppManager;
import log.Logger;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;

public class DocumentPrintActivity extends BaseBindingActivity<DocumentPrintPresenter, ActivityDocumentPrintBinding> implements DocumentPrintModule, CallbackView {
    private View rootView;
    private TextView titleView;
    private ImageView ivPrint;
    private ViewPager2 viewPager;
    private DocumentPageNewAdapter pageAdapter;
    private TextView pageCountText;
    private TextView resultText;
    private ImageView ivPageSelect;
    private LinearLayout layoutFontTool;
    private ImageView ivPrevHint, ivNextHint, ivFontReduce, ivFontAdd;
    private LinearLayout layoutPageTool;
    private ImageView ivPdfTip;
    private LinearLayout layoutImgPrint;
    private OfficePrintDialog printDialog;
    private PrintProgressDialog progressDialog;
    /**
     * filePath and fileExtension are package-private because PrintResultCallback reads them.
     * fileExtension stays empty when the path has no usable dot suffix.
     */
    String filePath = "";
    String fileExtension = "";
    private String fileName = "";
    private String savePath = "";
    /**
     * Open PDF core behind the displayed pages. It is null before loading finishes and after
     * releaseDocument, and most click handlers check it before acting.
     */
    private MuPDFCoreEntity document;
    private WebView webView;
    /**
     * False while printToPdf is turning the WebView into a PDF. The font buttons do nothing until
     * onError or onResult sets it back to true.
     */
    private boolean canConvert = true;
    /**
     * Maps each page index to a Boolean selection flag. loadPdf marks every page true, and the
     * page-count toggle flips the entry for the visible page.
     */
    private SparseArray selectedPages = new SparseArray();
    private Handler mHandler = new Handler();
    /**
     * Set from the device model in initData(Bundle), then replaced by getLineSpacing each time
     * updatePriceText runs.
     */
    private float pageScale = 48F;
    private float pageWidth = 0;
    private float pageHeight = 0;
    private PrintPageDialog printParamDialog;
    /**
     * WebView text zoom in percent, kept between 150 and 750 in steps of 50 and stored under
     * "font_size7". The default is 300.
     */
    private int fontZoom = 300;
    /**
     * Reset to -1 in showPrintOptions whenever it is not below the page count.
     */
    private int currentPage = -1;
    /**
     * Chroma choice from the print dialog, package-private for the callback classes. Those classes
     * map 0 to 1, 2 to 3 and any other value to 2 before sending.
     */
    int chromaMode = 1;
    int copies = 1;
    /**
     * Queue of page indices still to print, holding the chosen pages once per copy. printPage
     * sends the head and then removes it.
     */
    List pendingPages = new ArrayList();
    CommonPresenter commonPresenter;
    /**
     * Set to 0 when a print starts and to 1 after the first page image is uploaded.
     * PrintResultCallback raises it again to gate its job record.
     */
    int uploadCount;
    /**
     * Holds one DocumentPrintChildFragment per PDF page and is rebuilt on every loadPdf.
     */
    private List pageFragments = new ArrayList();

    /**
     * Opens the activity for a local file path. The path travels as the "path" extra, which
     * onCreate reads when the intent is not ACTION_VIEW.
     */
    public static void start(Context context, String pathName) {
        Intent intent = new Intent(context, DocumentPrintActivity.class);
        intent.putExtra("path", pathName);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleView.setText(getString(R.string.home_Document_Print));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);
        // pageScale depends on the device. A3 uses 7.2. A9, P1 and Q10s devices pick by paper
        // width: 1236 or 824 give 10.3, 864 or 576 give 7.2, and other widths give 4.8. All other
        // devices use 4.8. For example, a Q10s reporting width 864 gets 7.2.
        boolean isA3 = DeviceManager.getInstance().isA3Device();
        boolean isP1 = DeviceManager.getInstance().isP1Device();
        boolean isA9Device = DeviceManager.getInstance().isA9Connected();
        float maxWidth = DeviceManager.getInstance().getPaperWidth2();
        boolean q10s = DeviceManager.getInstance().isQ10sDevice();
        if (isA3) {
            pageScale = 7.2F;
        } else {
            if (!isA9Device && !isP1) {
                if (q10s) {
                    if (maxWidth == 1236 || maxWidth == 824) {
                        pageScale = 10.3f;
                    } else if (maxWidth == 864 || maxWidth == 576) {
                        pageScale = 7.2f;
                    } else {
                        pageScale = 4.8f;
                    }
                } else {
                    pageScale = 4.8F;
                }
            } else {
                if (maxWidth == 1236 || maxWidth == 824) {
                    pageScale = 10.3f;
                } else if (maxWidth == 864 || maxWidth == 576) {
                    pageScale = 7.2f;
                } else {
                    pageScale = 4.8f;
                }
            }
        }
        // Conversion output folder under internal storage. The HTML files and the temporary PDF go
        // here, and onDestroy deletes the folder recursively.
        savePath = getFilesDir().getPath() + File.separator + "sampleDocApp/documents/temp/";
        Logger.warn("savePath = " + savePath);
        // setupWebView reads ivFontAdd and ivFontReduce, so initView must already have filled
        // those fields.
        setupWebView();
        // The loading dialog stays up until a PDF has loaded or loading fails. Meanwhile the
        // indicator starts empty with nothing selected.
        showLoading();
        updatePageIndicator(-1, 0);
    }

    @Override
    public void onPagedList(List list, int code) {
        try {
            if (list != null) {
                // An OCR language saved with a non-empty remark is passed to the popup as the
                // preselected id, otherwise -1. A null list shows a failure toast instead of the
                // popup.
                LanguageEntity entity = (LanguageEntity) PreferencesUtils.getObject("ocr_language", LanguageEntity.class);
                boolean lexiconState = entity != null && !TextUtils.isEmpty(entity.getRemark());
                CustomSelectorLanguagePopup popup = new CustomSelectorLanguagePopup(this, list, code, false, lexiconState ? entity.getId() : -1);
                new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();
            } else {
                ToastUtils.showText(getResources().getString(R.string.failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity registered as both the module and the callback
        // view, then injects into it.
        DocumentPrintComponentImpl.builder().appComponent(appComponent).documentPrintModule(this).callbackView(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // Caches the binding views. Later methods such as setupWebView, updateFileIcon and
        // updatePageIndicator use these fields without null checks.
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        layoutImgPrint = binding.llImgPrint;
        ivPrint = binding.imgPrint;
        viewPager = binding.viewPager;
        pageCountText = binding.tvPageCount;
        resultText = binding.tvPageResult;
        ivPageSelect = binding.imgPageCount;
        layoutFontTool = binding.llFontTool;
        layoutPageTool = binding.llPageTool;
        ivPdfTip = binding.imgOcr;
        ivPrevHint = binding.imgLeft;
        ivNextHint = binding.imgRight;
        ivFontReduce = binding.imgFontReduce;
        ivFontAdd = binding.imgFontAdd;
    }

    @Override
    protected void initData() {
        // Every clickable control routes through onViewClick.
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgFontAdd.setOnClickListener(this::onViewClick);
        binding.imgFontReduce.setOnClickListener(this::onViewClick);
        binding.imgLeft.setOnClickListener(this::onViewClick);
        binding.imgRight.setOnClickListener(this::onViewClick);
        binding.llImgPrint.setOnClickListener(this::onViewClick);
        binding.llPageCount.setOnClickListener(this::onViewClick);
        binding.imgInsertEditor.setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View v) {
        // Taps that ClickUtils.isFastClick flags are ignored, before any action runs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.close:
                // Releases the printer before closing. This step is skipped once the activity is
                // already destroyed.
                if (!isDestroyed()) {
                    CommonUtil.getInstance().releasePrinter(this);
                    finish();
                }
                break;
            case R.id.imgLeft:
                if (viewPager != null && document != null) {
                    int currentIndex = viewPager.getCurrentItem();
                    // Clamped to the first page, so pressing back on index 0 stays on index 0.
                    int prevIndex = Math.max(currentIndex - 1, 0);
                    viewPager.setCurrentItem(prevIndex);
                }
                break;
            case R.id.imgRight:
                if (viewPager != null && document != null) {
                    int currentIndex = viewPager.getCurrentItem();
                    // Clamped to countPages() - 1. With 5 pages, pressing next on index 4 stays at
                    // 4.
                    int prevIndex = Math.min(currentIndex + 1, document.countPages() - 1);
                    viewPager.setCurrentItem(prevIndex);
                }
                break;
            case R.id.llPageCount:
                if (pageAdapter != null && viewPager != null) {
                    // Flips the selection of the visible page in both the check icon and
                    // selectedPages, overwriting the existing entry for that key. It then
                    // recomputes the selected count and length text.
                    boolean currentState = ivPageSelect.isSelected();
                    ivPageSelect.setSelected(!currentState);
                    selectedPages.append(viewPager.getCurrentItem(), !currentState);
                    updatePriceText();
                }
                break;
            case R.id.imgFontAdd:
                // Font changes need a loaded document, no visible loading dialog and no conversion
                // in progress. Each step drops the current PDF, raises the zoom by 50 up to 750,
                // stores it and prints the WebView to a new PDF. At 750 the add button dims to 0.3
                // alpha. From the default 300 it takes nine taps to reach 750.
                if (document != null && !isLoadingDialogShowing()) {
                    if (canConvert) {
                        ivFontReduce.setAlpha(1);
                        if (fontZoom < 750) {
                            releaseDocument();
                            fontZoom += 50;
                            if (fontZoom >= 750) {
                                ivFontAdd.setAlpha(0.3F);
                            }
                            Logger.info("放大字体:" + fontZoom);
                            PreferencesUtils.putInt("font_size7", fontZoom);
                            webView.getSettings().setTextZoom(fontZoom);
                            printToPdf();
                        }
                    }
                }
                break;
            case R.id.imgFontReduce:
                // Mirrors the add case. It lowers the zoom by 50 down to 150, restores the add
                // button to full alpha and dims the reduce button at the lower limit.
                if (document != null && !isLoadingDialogShowing()) {
                    if (canConvert) {
                        ivFontAdd.setAlpha(1);
                        if (fontZoom > 150) {
                            releaseDocument();
                            fontZoom -= 50;
                            if (fontZoom <= 150) {
                                ivFontReduce.setAlpha(0.3F);
                            }
                            Logger.info("缩小字体:" + fontZoom);
                            PreferencesUtils.putInt("font_size7", fontZoom);
                            webView.getSettings().setTextZoom(fontZoom);
                            printToPdf();
                        }
                    }
                }
                break;
            case R.id.imgInsertEditor:
                // Position 0 fetches the document text for insertion. Position 1 renders the
                // visible page to a JPEG and opens the editor, and saveAndEdit hides the loading
                // dialog when done.
                CustomInsertTypePopup insertTypePopup = new CustomInsertTypePopup(this, 0, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            showInsertOptions();
                        } else if (position == 1) {
                            showLoading();
                            saveAndEdit();
                        }
                    }
                });
                new XPopup.Builder(this).enableDrag(false).asCustom(insertTypePopup).show();
                break;
            case R.id.llImgPrint:
                if (document == null || pageAdapter == null) {
                    return;
                }
                // Each new print job clears the one-report guard and the upload counter before the
                // printer is chosen.
                printing = false;
                uploadCount = 0;
                CommonUtil.getInstance().showPrinterSelector(this, 3, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int selectedPrinterType) {
                        // A value of -1 from the selector means no printer was picked, so the user
                        // is asked to connect one.
                        if (selectedPrinterType == -1) {
                            DeviceManager.getInstance().showConnectPrompt(DocumentPrintActivity.this);
                        } else {
                            boolean a40 = DeviceManager.getInstance().isCurrentA40Series();
                            boolean newDevice = DeviceManager.getInstance().isNewPpgDevice();
                            // A40 series and new devices first ask for the paper type. The chosen
                            // size is pushed to the connected device before the page options open.
                            if (a40 || newDevice) {
                                CustomA4SelectPaperPopup paperPopup = new CustomA4SelectPaperPopup(DocumentPrintActivity.this, false, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isSend) {
                                        DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                                        if (connectedDevice != null) {
                                            // The stored popup type defaults to 0 when the stored
                                            // device type is 2, and to 3 otherwise. A value of 1
                                            // maps to 0, 2 maps to 1, and anything else maps to 2,
                                            // so a default of 3 gives 2.
                                            int defaultType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                                            int type = 2;
                                            if (defaultType == 1) {
                                                type = 0;
                                            } else if (defaultType == 2) {
                                                type = 1;
                                            }
                                            connectedDevice.setA9576(type);
                                            DeviceManager.getInstance().applyA9InchesDefault(type);
                                            DeviceManager.getInstance().sendPaperType(0);
                                        }
                                        showPrintOptions();
                                    }
                                });
                                new XPopup.Builder(DocumentPrintActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(paperPopup).show();
                            } else {
                                showPrintOptions();
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Starts OCR through commonPresenter, but only once a document and page adapter exist.
     */
    public void onOcr(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (this.document == null || pageAdapter == null) {
            return;
        }
        commonPresenter.ocr();
    }

    public void onHorizontal(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Sets the adapter's page index to 1 and switches each fragment whose orientation is not
        // already 1, recomputing the length text after each change. printPage and updatePriceText
        // read that adapter value.
        for (Object object : pageFragments) {
            try {
                DocumentPrintChildFragment fragment = (DocumentPrintChildFragment) object;
                if (pageAdapter != null) {
                    pageAdapter.setPageIndex(1);
                }
                if (fragment == null || fragment.getOrientation() == 1) {
                    continue;
                }
                fragment.updateOrientation(1);
                updatePriceText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onVertical(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Same walk as onHorizontal, but with page index and orientation 0.
        for (Object object : pageFragments) {
            try {
                DocumentPrintChildFragment fragment = (DocumentPrintChildFragment) object;
                if (pageAdapter != null) {
                    pageAdapter.setPageIndex(0);
                }
                if (fragment == null || fragment.getOrientation() == 0) {
                    continue;
                }
                fragment.updateOrientation(0);
                updatePriceText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the visible page at 2500 px wide, saves it as a JPEG in the template file and opens
     * DocumentEditActivity on it. If rendering or saving fails, nothing opens.
     */
    public void onInsertPdfEditor(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (this.document == null || pageAdapter == null) {
            return;
        }
        Bitmap bitmap = renderPage(viewPager.getCurrentItem());
        if (bitmap != null) {
            File saveFile = FileUtil.createTemplateFile();
            boolean returnBool = BitmapUtils.saveBitmap(bitmap, saveFile, Bitmap.CompressFormat.JPEG, false);
            if (returnBool) {
                DocumentEditActivity.start(this, saveFile.getPath());
            }
        }
    }

    private void saveAndEdit() {
        if (document != null && pageAdapter != null) {
            Bitmap bitmap = renderPage(viewPager.getCurrentItem());
            if (bitmap != null) {
                File saveFile = FileUtil.createTemplateFile();
                if (BitmapUtils.saveBitmap(bitmap, saveFile, Bitmap.CompressFormat.JPEG, false)) {
                    DocumentEditActivity.start(this, saveFile.getPath());
                }
            }
        }
        // Runs whether or not a page was saved, closing the loading dialog shown by the insert
        // popup.
        hideLoading();
    }

    private Bitmap renderPage(int index) {
        if (document == null) {
            return null;
        }
        PointF pageSize = document.getPageSize(index);
        // Fixes the width at 2500 px and scales the height by the page aspect. A 595 x 842 page
        // gives a scale of about 4.2017 and a height of 3537. A new ARGB_8888 bitmap is allocated
        // on each call and drawn over its full area.
        float scale = 2500f / pageSize.x;
        int renderWidth = (int) 2500f;
        int renderHeight = (int) (pageSize.y * scale);
        Bitmap bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888);
        document.drawPage(bitmap, index, renderWidth, renderHeight, 0, 0, renderWidth, renderHeight, null);
        return bitmap;
    }

    private void parseFileName() {
        // The extension is taken only when the last dot is past index 0 and is not the final
        // character. For /sdcard/docs/report.docx the extension is docx and the name becomes
        // report. The extension then picks the toolbar and icon, and convertOffice starts loading.
        int suffixIndex = filePath.lastIndexOf(".");
        if (suffixIndex > 0 && suffixIndex + 1 < filePath.length()) {
            fileExtension = filePath.substring(suffixIndex + 1);
        }
        int lastPathIndex = filePath.lastIndexOf(File.separatorChar);
        if (lastPathIndex > 0 && lastPathIndex + 1 < filePath.length()) {
            fileName = filePath.substring(lastPathIndex + 1).replaceAll("." + fileExtension, "");
        }
        updateFileIcon(fileExtension);
        convertOffice();
    }

    private void setupWebView() {
        // Created here without being added to the layout. It only renders converted HTML so that
        // the HTML can be printed to PDF.
        webView = new WebView(this);
        fontZoom = PreferencesUtils.getInt("font_size7", 300);
        // Button alpha reflects the saved zoom, with 0.3 marking whichever limit has been reached.
        if (fontZoom >= 750) {
            ivFontAdd.setAlpha(0.3F);
            ivFontReduce.setAlpha(1);
        } else if (fontZoom <= 150) {
            ivFontAdd.setAlpha(1);
            ivFontReduce.setAlpha(0.3F);
        } else {
            ivFontAdd.setAlpha(1);
            ivFontReduce.setAlpha(1);
        }
        WebViewConfigurator.getInstance().configureAndGetSettings(this, webView);
        webView.getSettings().setTextZoom(fontZoom);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                printToPdf();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps link navigation inside this WebView.
                return false;
            }
        });
    }

    private void convertOffice() {
        Logger.info("office convert to html.");
        // Conversion runs on a ThreadUtils worker. Results go back to the UI thread through
        // loadHtml, loadPdf or showLoadFailed.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String htmlUrl = "";
                // doc/docx, xls/xlsx and txt are converted to an HTML file under savePath, while
                // pdf skips conversion. Any other extension, including ppt and pptx, shows the
                // failure toast.
                if ("doc".equalsIgnoreCase(fileExtension) || "docx".equalsIgnoreCase(fileExtension)) {
                    htmlUrl = DocumentToHtmlConverter.convertToHtml(DocumentPrintActivity.this, filePath, savePath);
                } else if ("xls".equalsIgnoreCase(fileExtension) || "xlsx".equalsIgnoreCase(fileExtension)) {
                    htmlUrl = DocumentToHtmlConverter.excel2Html(DocumentPrintActivity.this, filePath, savePath);
                } else if ("txt".equalsIgnoreCase(fileExtension)) {
                    htmlUrl = DocumentToHtmlConverter.txt2Html(DocumentPrintActivity.this, filePath, savePath);
                } else if ("pdf".equalsIgnoreCase(fileExtension)) {
                    loadPdf(filePath);
                    return;
                } else {
                    showLoadFailed();
                }
                Logger.info("convert to html finish. htmlUrl = " + htmlUrl);
                // A returned "1" closes the activity. Any other non-empty value is treated as the
                // HTML file path, and an empty one as failure.
                if ("1".equals(htmlUrl)) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            finish();
                        }
                    });
                } else if (!TextUtils.isEmpty(htmlUrl)) {
                    loadHtml(htmlUrl);
                } else {
                    showLoadFailed();
                }
            }
        });
    }

    /**
     * Posts to the UI thread, so worker threads and callbacks can call it. It hides loading and
     * shows the cannot-open toast without closing the activity.
     */
    private void showLoadFailed() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.showText(getResources().getString(R.string.doc_not_open));
            }
        });
    }

    private void loadPdf(String filePath) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the UI thread. Selections are cleared first, so a PDF rebuilt after
                    // a font change starts from fresh flags.
                    selectedPages.clear();
                    document = new MuPDFCoreEntity(filePath);
                    // Password-protected PDFs are not supported, so the activity shows a toast and
                    // closes.
                    if (document.needsPassword()) {
                        ToastUtils.showText(getResources().getString(R.string.str_not_supported_encrypted_document));
                        finish();
                        return;
                    }
                    int pageCount = document.countPages();
                    if (pageCount > 0) {
                        // Sizes come from page index 1 and are converted with toDisplayUnit: x
                        // goes to pageHeight and y to pageWidth. Both values feed the print
                        // dialogs and the length estimate.
                        PointF pageSize = document.getPageSize(1);
                        pageHeight = CommonUtil.getInstance().toDisplayUnit(DocumentPrintActivity.this, pageSize.x);
                        pageWidth = CommonUtil.getInstance().toDisplayUnit(DocumentPrintActivity.this, pageSize.y);
                    }
                    pageFragments.clear();
                    // Each fragment gets its page index, orientation 0 and the shared document,
                    // plus a click listener that toggles the arrow hints.
                    for (int i = 0; i < pageCount; i++) {
                        DocumentPrintChildFragment childFragment = DocumentPrintChildFragment.newInstance(i, 0, document);
                        childFragment.setPageClickListener(new DocumentPrintChildFragment.PageClickListener() {
                            @Override
                            public void onPageClick(int index) {
                                // A tap shows the next arrow when it is hidden and a later page
                                // exists, otherwise it hides it. The previous arrow works the same
                                // way for any page but the first. hideControls then hides both
                                // after 5 seconds.
                                if (ivNextHint.getVisibility() != View.VISIBLE && index < pageCount - 1) {
                                    ivNextHint.setVisibility(View.VISIBLE);
                                } else {
                                    ivNextHint.setVisibility(View.GONE);
                                }
                                if (ivPrevHint.getVisibility() != View.VISIBLE && index != 0) {
                                    ivPrevHint.setVisibility(View.VISIBLE);
                                } else {
                                    ivPrevHint.setVisibility(View.GONE);
                                }
                                hideControls();
                            }
                        });
                        pageFragments.add(childFragment);
                    }
                    pageAdapter = new DocumentPageNewAdapter(DocumentPrintActivity.this, pageFragments);

                    // Pages swipe horizontally. The adapter is replaced on every load, so the
                    // pager always shows the fragments just built.
                    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    viewPager.setAdapter(pageAdapter);
                    viewPager.setSaveEnabled(false);
                    ivPrevHint.setVisibility(View.GONE);
                    ivNextHint.setVisibility(View.GONE);
                    for (int j = 0; j < pageCount; j++) {
                        // All selected by default
                        selectedPages.append(j, Boolean.TRUE);
                    }
                    updatePageIndicator(0, pageCount);
                    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Middle pages briefly raise the loading dialog, which is hidden again
                            // at the end of this method.
                            if (position != pageCount - 1 && position != 0) {
                                showLoading();
                            }
                            // Arrow hints change only when one is already showing. On the first
                            // page they become next-only, on the last page previous-only, and in
                            // between both show.
                            if (position == 0) {
                                if (ivPrevHint.getVisibility() == View.VISIBLE) {
                                    ivNextHint.setVisibility(View.VISIBLE);
                                    ivPrevHint.setVisibility(View.GONE);
                                }
                            } else if (position >= pageCount - 1) {
                                if (ivNextHint.getVisibility() == View.VISIBLE) {
                                    ivPrevHint.setVisibility(View.VISIBLE);
                                    ivNextHint.setVisibility(View.GONE);
                                }
                            } else {
                                if (ivPrevHint.getVisibility() == View.VISIBLE || ivNextHint.getVisibility() == View.VISIBLE) {
                                    ivNextHint.setVisibility(View.VISIBLE);
                                    ivPrevHint.setVisibility(View.VISIBLE);
                                }
                            }
                            hideControls();

                            updatePageIndicator(position, pageCount);
                            hideLoading();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadFailed();
                    Logger.info(e.toString());
                } finally {
                    // Runs after success or failure, closing the dialog shown during conversion or
                    // by releaseDocument.
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(true);
    }

    private void loadHtml(String htmlUrl) {
        if (webView == null || TextUtils.isEmpty(htmlUrl)) {
            showLoadFailed();
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("file://" + htmlUrl);
            }
        });
    }

    private void updateFileIcon(String fileExtension) {
        // Both tool rows start hidden. doc, xls and txt files show the font-size tools, while ppt
        // and pdf show the page tools. Unknown extensions keep the transparent icon.
        layoutFontTool.setVisibility(View.GONE);
        layoutPageTool.setVisibility(View.GONE);
        int icon = R.drawable.shape_rounded_00000000;
        if ("doc".equalsIgnoreCase(fileExtension) || "docx".equalsIgnoreCase(fileExtension)) {
            layoutFontTool.setVisibility(View.VISIBLE);
            icon = R.mipmap.icon_word_s;
        } else if ("xls".equalsIgnoreCase(fileExtension) || "xlsx".equalsIgnoreCase(fileExtension)) {
            layoutFontTool.setVisibility(View.VISIBLE);
            icon = R.mipmap.icon_excel_s;
        } else if ("ppt".equalsIgnoreCase(fileExtension) || "pptx".equalsIgnoreCase(fileExtension)) {
            layoutPageTool.setVisibility(View.VISIBLE);
            icon = R.mipmap.icon_ppt_s;
        } else if ("pdf".equalsIgnoreCase(fileExtension)) {
            // The pdf tip image is hidden when the current language id is 6.
            if (LanguageManager.getInstance().getCurrentLanguageId() == 6) {
                ivPdfTip.setVisibility(View.GONE);
            } else {
                ivPdfTip.setVisibility(View.VISIBLE);
            }
            layoutPageTool.setVisibility(View.VISIBLE);
            icon = R.mipmap.icon_pdf_s;
        } else if ("txt".equalsIgnoreCase(fileExtension)) {
            layoutFontTool.setVisibility(View.VISIBLE);
            icon = R.mipmap.icon_txt_s;
        }
        // With language id 18 the icon is drawn on the right of the title, otherwise on the left.
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
            DashedBorderHelper.setDrawableRight(this, 10, icon, titleView);
        } else {
            DashedBorderHelper.setDrawableLeft(this, 10, icon, titleView);
        }
    }

    private void showPrintOptions() {
        if (viewPager == null || document == null) {
            return;
        }
        // When the paper mode is 2, an extra event records the stored paper size, with 1 and 2
        // named and any other value reported as the third size.
        if (CommonUtil.getInstance().getPaperMode() == 2) {
            int type = PreferencesUtils.getInt("a4PaperTypePopup", 3);
            Map map = new HashMap();
            map.put("尺寸", type == 1 ? "2寸" : type == 2 ? "3寸" : "4寸");
            EventReporter.getInstance().reportEvent("A4_小纸宽_打印", map);
        }
        Map map = new HashMap();
        map.put("类型", fileExtension);
        EventReporter.getInstance().reportLanguageEvent("PF_文档打印_打印");
        // The page dialog is created once and reused. It opens on the visible page (1-based),
        // defaults to print-all when every page is selected, and is told whether any page is
        // selected.
        if (printParamDialog == null) {
            printParamDialog = new PrintPageDialog(DocumentPrintActivity.this);
        }
        printParamDialog.setPrintAllDefault(isAllSelected());
        printParamDialog.showWithOptions(hasAnySelected(), viewPager.getCurrentItem() + 1, document.countPages(), new PrintPageDialog.PrintPageListener() {
            @Override
            public boolean onConfirm(int chroma, int type, int min, int max, int copiesNum) {
                EventReporter.getInstance().reportEvent("PF_文档打印_立即打印", map);
                chromaMode = chroma;
                copies = copiesNum;
                Logger.info("chroma = " + chromaMode + ", type = " + type + ", min = " + min + ", max =" + max + ", copiesNum = " + copiesNum);
                List pages = new ArrayList();
                // The type picks the pages: 0 means all, 1 the selected ones, 2 the visible page,
                // and 3 the 1-based inclusive range min..max. For example, min 2 and max 4 give
                // indices 1, 2 and 3. Any other type leaves the list empty.
                if (type == 0) {
                    for (int j = 0; j < document.countPages(); j++) {
                        pages.add(j);
                    }
                } else if (type == 1) {
                    for (int j = 0; j < document.countPages(); j++) {
                        boolean needPrint = (boolean) selectedPages.get(j);
                        if (needPrint) {
                            pages.add(j);
                        }
                    }
                } else if (type == 2) {
                    int currentPage = viewPager.getCurrentItem();
                    pages.add(currentPage);
                } else if (type == 3) {
                    for (int j = min - 1; j < max; j++) {
                        pages.add(j);
                    }
                }
                // Pages are queued once per copy, in order. Pages [0, 2] with 2 copies become [0,
                // 2, 0, 2].
                pendingPages.clear();
                for (int current = 0; current < copies; current++) {
                    pendingPages.addAll(pages);
                }
                if (currentPage >= document.countPages()) {
                    currentPage = -1;
                }
                int direction;
                // Adapter page index 1 gives direction 1. Direction decides which stored dimension
                // each dialog receives first, and printPage reads the same adapter value.
                if (pageAdapter.getPageIndex() == 1) {
                    direction = 1;
                } else {
                    direction = 0;
                }
                // A3 devices use PrintProgressDialog and all others use OfficePrintDialog, wired
                // the same way. Dismissing either one ends the print flow through closePrintFlow.
                if (DeviceManager.getInstance().isA3Device()) {
                    if (progressDialog == null) {
                        progressDialog = new PrintProgressDialog(DocumentPrintActivity.this);
                    }
                    if (direction != 0) {
                        progressDialog.updatePageInfo(pendingPages.size(), pageWidth, pageHeight);
                    } else {
                        progressDialog.updatePageInfo(pendingPages.size(), pageHeight, pageWidth);
                    }
                    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                CommonUtil.getInstance().closePrintFlow();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    progressDialog.setCallback(new PrintProgressDialog.PrintCallback() {
                        @Override
                        public void onShow() {
                            // The chroma level is set on the device first, and printing starts
                            // only after that succeeds. A failure reports result "0" and shows the
                            // print-failed toast.
                            DeviceManager.getInstance().startSetThickness(chromaMode, new ThicknessCallback() {
                                @Override
                                public void onSetThickness(boolean isSuccess) {
                                    if (isSuccess) {
                                        printPage();
                                    } else {
                                        reportPrintResult("0", "浓度设置失败");
                                        hideLoading();
                                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                                        Logger.warn("onSetThickness() !isSuccess");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancelPrint() {
                            // Clearing the queue means the next completion event finds it empty
                            // and takes the finishing branch.
                            pendingPages.clear();
                        }
                    });
                    if (progressDialog != null) {
                        if (pendingPages.size() > 1) {
                            // Multiple pages
                            progressDialog.showCancelButton();
                        } else {
                            // Single page
                            progressDialog.hideCancelButton();
                        }
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }
                } else {
                    if (printDialog == null) {
                        printDialog = new OfficePrintDialog(DocumentPrintActivity.this);
                    }
                    if (direction != 0) {
                        printDialog.updatePageInfo(pendingPages.size(), pageWidth, pageHeight);
                    } else {
                        printDialog.updatePageInfo(pendingPages.size(), pageHeight, pageWidth);
                    }
                    printDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                CommonUtil.getInstance().closePrintFlow();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    printDialog.setCallback(new OfficePrintDialog.PrintCallback() {
                        @Override
                        public void onShow() {
                            DeviceManager.getInstance().startSetThickness(chromaMode, new ThicknessCallback() {
                                @Override
                                public void onSetThickness(boolean isSuccess) {
                                    if (isSuccess) {
                                        printPage();
                                    } else {
                                        reportPrintResult("0", "浓度设置失败");
                                        hideLoading();
                                        ToastUtils.showText(getResources().getString(R.string.print_failed));
                                        Logger.warn("onSetThickness() !isSuccess");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancelPrint() {
                            pendingPages.clear();
                        }
                    });
                    if (!printDialog.isShowing()) {
                        if (pendingPages.size() > 1) {
                            // Multiple pages
                            printDialog.showCancelButton();
                        } else {
                            // Single page
                            printDialog.hideCancelButton();
                        }
                        printDialog.show();
                    }
                }
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
    }

    public void printPage() {
        // An empty queue means the job is done. It reports success once, closes whichever dialog
        // exists and shows the completion prompt, whose click ends the print flow.
        if (pendingPages.isEmpty()) {
            reportPrintResult("1", "打印成功");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (printDialog != null) {
                printDialog.dismiss();
            }
            // Print complete prompt
            commonPresenter.printComplete(DocumentPrintActivity.this, 3, filePath, chromaMode, 1, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean hasSelected) {
                    CommonUtil.getInstance().closePrintFlow();
                }
            });
            return;
        }
        // Each call prints only the queue head. The next call comes from event 10144 once the
        // device reports that page as finished.
        Bitmap bitmap = ((DocumentPrintPresenter) presenter).getPage(document, (int) this.pendingPages.get(0));
        // If the page cannot be rendered, the method returns with the queue unchanged, so nothing
        // advances until another call.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Only the first page of a job is written to the temporary PNG and uploaded. Setting
        // uploadCount to 1 blocks later uploads within the same job.
        if (uploadCount == 0) {
            uploadCount++;
            File tmp = FileUtil.createPrintTempFile();
            BitmapUtils.writeBitmap(bitmap, tmp, Bitmap.CompressFormat.PNG);
            commonPresenter.uploadFile("doc");
        }
        // In horizontal layout the image passes through compressBitmap with 90 and true before
        // thresholding; the vertical branch thresholds the bitmap as rendered.
        boolean horizontal = pageAdapter.getPageIndex() == 1;
        if (horizontal) {
            bitmap = BitmapUtils.compressBitmap(bitmap, 90, true);
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            boolean isA3Device = DeviceManager.getInstance().isA3Device();
            // The dialog shows how many pages remain, counting the one being sent.
            if (isA3Device && progressDialog != null) {
                progressDialog.updateCurrentPage(pendingPages.size());
            } else {
                if (!isA3Device && printDialog != null) {
                    printDialog.updateCurrentPage(pendingPages.size());
                }
            }
            bitmap = BitmapProcessor.toThresholdBitmap(bitmap);
            if (bitmap != null && !bitmap.isRecycled()) {
                // The first argument tells the device whether this is the last queued page. The
                // head is removed only after thresholding succeeds, so a failure leaves it queued.
                DeviceManager.getInstance().startPrintBitmap(pendingPages != null && pendingPages.size() == 1, bitmap);
                pendingPages.remove(0);
            }
        } else {
            if (pendingPages != null && pendingPages.size() > 0) {
                boolean isA3Device = DeviceManager.getInstance().isA3Device();
                if (isA3Device && progressDialog != null) {
                    progressDialog.updateCurrentPage(pendingPages.size());
                } else {
                    if (!isA3Device && printDialog != null) {
                        printDialog.updateCurrentPage(pendingPages.size());
                    }
                }
                bitmap = BitmapProcessor.toThresholdBitmap(bitmap);
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                DeviceManager.getInstance().startPrintBitmap(pendingPages != null && pendingPages.size() == 1, bitmap);
                if (pendingPages.size() > 0) {
                    pendingPages.remove(0);
                }
            }
        }
    }

    /**
     * Guards reportPrintResult so that a job reports only one result. The print button's click
     * handler resets it.
     */
    private boolean printing;

    /**
     * The first result of a job wins, and later success or failure calls return early. The report
     * goes through requestPrintTask with print type 4 and a PrintResultCallback that carries the
     * code and message.
     */
    private void reportPrintResult(String code, String message) {
        try {
            if (printing) {
                return;
            }
            printing = true;
            CommonUtil.getInstance().requestPrintTask(this, commonPresenter, 4, new PrintResultCallback(this, code, message, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInsertOptions() {
        if (document == null) {
            return;
        }
        // Only doc, docx and txt have text to insert. A warning popup comes first until it is
        // confirmed with the checkbox ticked, because the checkbox state is stored under
        // "office_insert_checkbox" each time. The text request starts afterwards.
        if ("doc".equalsIgnoreCase(fileExtension) || "docx".equalsIgnoreCase(fileExtension) || "txt".equalsIgnoreCase(fileExtension)) {
            boolean outlineState = PreferencesUtils.getBoolean("office_insert_checkbox", false);
            if (!outlineState) {
                CustomWarmPopup insertPopup = new CustomWarmPopup(this, new CustomWarmPopup.ConfirmCallback() {
                    @Override
                    public void onConfirm(boolean hasChecked) {
                        showLoading();
                        PreferencesUtils.putBoolean("office_insert_checkbox", hasChecked);
                        presenter.getWordText(DocumentPrintActivity.this, filePath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(insertPopup).show();
            } else {
                showLoading();
                presenter.getWordText(this, filePath);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getEventCode()) {
            // Closes the print dialogs only when no pages are left in the queue.
            case 10022: {
                if (pendingPages.size() == 0) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (printDialog != null) {
                        printDialog.dismiss();
                    }
                }
            }
            break;
            case 10144: {
                // Progress events are ignored unless this activity is on top, so a backgrounded
                // instance does not advance its queue.
                if (!(AppManager.getAppManager().getTopActivity() instanceof DocumentPrintActivity)) {
                    return;
                }
                PrintPorgress progress = (PrintPorgress) event.getMessage();
                if (progress == null) {
                    return;
                }
                boolean isA3Device = DeviceManager.getInstance().isA3Device();
                // A page is finished when the remaining count is 0 and progress is 100. A3 dialogs
                // show the positive count, while others get progress as a fraction; for example,
                // 45 becomes 0.45.
                boolean finish = progress.getCount() == 0;
                if (isA3Device && progressDialog != null) {
                    if (progress.getCount() > 0) {
                        progressDialog.updateCurrentPage(progress.getCount());
                    }
                } else if (!isA3Device && printDialog != null) {
                    float percent = progress.getProgress() / 100F;
                    printDialog.logPercent(percent);
                }
                Logger.info("over:" + finish + " progress:" + progress.getProgress());
                if (finish && progress.getProgress() == 100) {
                    // Drives the queue. Another page prints if any remain; otherwise the job
                    // reports success and shows the completion prompt, the same steps printPage
                    // takes on an empty queue.
                    if (!pendingPages.isEmpty()) {
                        printPage();
                    } else {
                        reportPrintResult("1", "打印成功");
                        hideLoading();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (printDialog != null) {
                            printDialog.dismiss();
                        }
                        // Print complete prompt
                        commonPresenter.printComplete(DocumentPrintActivity.this, 3, filePath, chromaMode, 1, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean hasSelected) {
                                CommonUtil.getInstance().closePrintFlow();
                            }
                        });
                    }
                }
            }
            break;
            case 10092: {
                hideLoading();
            }
            break;
            case 10131: {
                // The range arrives as message (start) and object (end), both Integers. OCR then
                // runs over those pages of the current document.
                int start = (int) event.getMessage();
                int end = (int) event.getObject();
                ((DocumentPrintPresenter) presenter).ocr(DocumentPrintActivity.this, commonPresenter, document, viewPager, pageAdapter, start, end);
            }
            break;
            case 10139: {
                int showState = (int) event.getMessage();
                // State 3 carries a String in getObject. Empty text shows a 4000 ms toast.
                // Otherwise the text is stored under "documentContent" and opened in
                // TextPrintActivity, after the template file is deleted.
                if (showState == 3) {
                    String content = (String) event.getObject();
                    if (TextUtils.isEmpty(content)) {
                        int duration = 4000;
                        ToastUtils.showIconToastDelayed(R.mipmap.ocr_no_text, getResources().getString(R.string.ocr_no_text_tip), duration);
                        hideLoading();
                        return;
                    }
                    FileUtil.deleteFile(FileUtil.createTemplateFile());
                    PreferencesUtils.putString("documentContent", content);
                    TextPrintActivity.startTextPrintFromActivity(DocumentPrintActivity.this, content, 0, true);
                }
            }
            break;
            case 10146:
                // Reports failure, closes any showing print dialog, hides loading and finishes the
                // activity.
                reportPrintResult("0", "连接断开");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (printDialog != null && printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                hideLoading();
                finish();
                break;
            case 10140:
                try {
                    Object code = event.getMessage();
                    if (code instanceof Integer) {
                        // Integer device codes 1, 2 and 3 get fixed failure messages, and others a
                        // generic message that includes the number. Only code 1 also hides the
                        // loading dialog.
                        reportPrintResult("0", (int) code == 1 ? "开盖" : (int) code == 2 ? "缺纸" : (int) code == 3 ? "过热" : "未定义设备返回的错误类型：" + (int) code);
                        if ((int) code == 1) {
                            hideLoading();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10170:
                String command = (String) event.getMessage();
                // "0x01" reports a cancellation, stops the printer task and closes the print flow.
                // "0x02" closes the dialogs and marks the device job inactive without reporting
                // anything.
                if ("0x01".equals(command)) {
                    reportPrintResult("0", "用户主动取消");
                    hideLoading();
                    DeviceManager.getInstance().stopPrinterTask();
                    try {
                        CommonUtil.getInstance().closePrintFlow();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("0x02".equals(command)) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (printDialog != null && printDialog.isShowing()) {
                        printDialog.dismiss();
                    }
                    hideLoading();
                    DeviceManager.getInstance().setJobActive(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns 1 when no adapter exists, matching the horizontal value used elsewhere.
     */
    public int getPageIndex() {
        return pageAdapter != null ? pageAdapter.getPageIndex() : 1;
    }

    @Override
    protected ActivityDocumentPrintBinding createViewBinding() {
        return ActivityDocumentPrintBinding.inflate(getLayoutInflater());
    }

    /**
     * Without a user id, a fileSize of 0 or below shows the limit toast, except -1, which is sent
     * as 1. A positive size is sent as is. Signed-in users send code instead.
     */
    @Override
    public void onSizeChanged(int code, int fileSize) {
        if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
            if (fileSize <= 0 && fileSize != -1) {
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            } else {
                commonPresenter.getLanguageList(fileSize == -1 ? 1 : fileSize);
            }
        } else {
            commonPresenter.getLanguageList(code);
        }
    }

    /**
     * An empty selection map counts as all selected, while hasAnySelected returns false for the
     * same empty map.
     */
    private boolean isAllSelected() {
        for (int i = 0; i < selectedPages.size(); i++) {
            boolean selected = (boolean) selectedPages.valueAt(i);
            if (!selected) {
                return false;
            }
        }
        return true;
    }

    private boolean hasAnySelected() {
        for (int i = 0; i < selectedPages.size(); i++) {
            boolean selected = (boolean) selectedPages.valueAt(i);
            if (selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the true entries for the selected-pages text and the total length.
     */
    private int countSelectedPages() {
        int total = 0;
        for (int i = 0; i < selectedPages.size(); i++) {
            boolean selected = (boolean) selectedPages.valueAt(i);
            if (selected) {
                total += 1;
            }
        }
        return total;
    }

    private void updatePriceText() {
        float maxWidth = DeviceManager.getInstance().getPaperWidth2();
        // pageScale is refreshed here from the paper width, overwriting the value chosen in
        // initData(Bundle).
        pageScale = DeviceManager.getInstance().getLineSpacing(maxWidth);
        int total = countSelectedPages();
        String printIndex = String.format(getResources().getString(R.string.page_result_select), total);
        String priceText;
        // With no document loaded or the printer not ready, the offline text is shown.
        boolean offline = document == null || !DeviceManager.getInstance().isPrinterReady();
        if (offline) {
            priceText = getResources().getString(R.string.page_result_outline);
        } else {
            float height = 0;
            try {
                // The length per page is the paper width scaled by the page aspect, plus 100,
                // passed through computeScaledLength; page index 0 uses pageWidth / pageHeight.
                // With width 576, pageWidth 800 and pageHeight 600, that is 768 + 100 = 868 before
                // scaling. The total multiplies by the selected count. A thrown exception leaves
                // height at 0.
                if (pageAdapter.getPageIndex() == 0) {
                    height = maxWidth * pageWidth / pageHeight;
                } else {
                    height = maxWidth * pageHeight / pageWidth;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            float price = DeviceManager.getInstance().computeScaledLength(100 + height);
            float totalLength = total * price;
            priceText = String.format(getResources().getString(R.string.page_result_length), totalLength);
        }
        if (resultText != null) {
            resultText.setText(printIndex + "," + priceText);
        }
    }

    /**
     * Shows pageIndex + 1 of pageCount. An index below 0 or zero pages also clears all selections,
     * as releaseDocument does with (-1, 0). Otherwise the check icon follows the stored flag, or
     * false when none is stored.
     */
    private void updatePageIndicator(int pageIndex, int pageCount) {
        pageCountText.setText(String.format(getResources().getString(R.string.page_selete), pageIndex + 1, pageCount));
        if (pageIndex < 0 || pageCount == 0) {
            selectedPages.clear();
            ivPageSelect.setSelected(false);
        } else {
            if (selectedPages.indexOfKey(pageIndex) >= 0) {
                ivPageSelect.setSelected((boolean) selectedPages.get(pageIndex));
            } else {
                ivPageSelect.setSelected(false);
            }
        }
        updatePriceText();
    }

    /**
     * Request 1010 with RESULT_OK repeats the paper-type step of the print button, provided
     * permission is granted, then opens the page options.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (!CommonUtil.getInstance().isPermissionGranted(this)) {
                return;
            }
            boolean a40 = DeviceManager.getInstance().isCurrentA40Series();
            boolean newDevice = DeviceManager.getInstance().isNewPpgDevice();
            if (a40 || newDevice) {
                CustomA4SelectPaperPopup paperPopup = new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isSend) {
                        DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                        if (connectedDevice != null) {
                            int defaultType = PreferencesUtils.getInt("a4PaperTypePopup", PreferencesUtils.getInt("a4DeviceType", 2) == 2 ? 0 : 3);
                            int type = 2;
                            if (defaultType == 1) {
                                type = 0;
                            } else if (defaultType == 2) {
                                type = 1;
                            }
                            connectedDevice.setA9576(type);
                            DeviceManager.getInstance().applyA9InchesDefault(type);
                            DeviceManager.getInstance().sendPaperType(0);
                        }
                        showPrintOptions();
                    }
                });
                new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(paperPopup).show();
            } else {
                showPrintOptions();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // ACTION_VIEW intents give a file or content URI, which is resolved to a path; other
            // intents carry the path in the "path" extra. Other URI schemes leave filePath empty,
            // which shows the failure toast.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    if (uri.getScheme() != null && uri.getScheme().equals("file")) {
                        filePath = uri.getPath();
                    } else if (uri.getScheme() != null && uri.getScheme().equals("content")) {
                        filePath = FileUtil.getPathFromUri(this, uri);
                    }
                }
            } else {
                filePath = getIntent().getStringExtra("path");
            }
        }
        if (!TextUtils.isEmpty(filePath)) {
            Logger.info("filePath = " + filePath);
            File file = new File(filePath);
            // Only existing, non-empty files are parsed. parseFileName uses the cached views and
            // savePath, so those must be set by the time super.onCreate returns.
            if (file.exists() && file.length() > 0) {
                parseFileName();
            } else {
                showLoadFailed();
            }
        } else {
            showLoadFailed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePriceText();
    }

    /**
     * Frees the PDF core and the WebView, then deletes the whole conversion folder. Because
     * savePath ends with a separator, the temporary PDF at savePath + "_temp.pdf" lies inside that
     * folder.
     */
    @Override
    protected void onDestroy() {
        releaseDocument();
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        deleteRecursive(new File(savePath));
        super.onDestroy();
    }

    /**
     * Works depth-first, removing children before their directory, since File.delete does not
     * remove a non-empty directory.
     */
    private void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] fileArray = file.listFiles();
            for (int i = 0; i < fileArray.length; i++) {
                File itemFile = fileArray[i];
                deleteRecursive(itemFile);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Called before each font change and on destroy. When pages were showing, it raises the
     * loading dialog (hidden by loadPdf's finally) and clears the indicator and selections. It
     * then destroys the native document and nulls the field, which disables the handlers that
     * check it.
     */
    private void releaseDocument() {
        if (pageAdapter != null) {
            showLoading();
            updatePageIndicator(-1, 0);
            pageAdapter = null;
        }
        if (document != null) {
            document.onDestroy();
        }
        document = null;
    }

    private void printToPdf() {
        try {
            Logger.info("convert to pdf.");
            // canConvert blocks font changes until PdfPrinter reports a result or an error.
            canConvert = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later, the dexmaker.dexcache property is pointed at the app
                // cache directory before the print adapter is created.
                System.setProperty("dexmaker.dexcache", getCacheDir().getPath());
            }
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            // The PDF is written to savePath + "_temp.pdf" inside the conversion folder, and
            // onResult passes the written path straight to loadPdf.
            PdfPrinter.getInstance().setOutputPath(savePath + "_temp.pdf").print(printAdapter, new PdfPrinter.PdfPrintCallback() {
                @Override
                public void onError(int errorCode) {
                    Logger.info("onError: " + errorCode);
                    canConvert = true;
                    showLoadFailed();
                }

                @Override
                public void onResult(String htmlUrl) {
                    Logger.info("convert to pdf finish. path = " + htmlUrl);
                    canConvert = true;
                    loadPdf(htmlUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            try {
                canConvert = true;
                showLoadFailed();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Cancels any pending hide and, while an arrow hint is visible, schedules both to hide after
     * 5000 ms, so each tap or page change restarts the timer. Passing null also drops any other
     * posts on mHandler.
     */
    private void hideControls() {
        mHandler.removeCallbacksAndMessages(null);
        if (ivNextHint.getVisibility() == View.VISIBLE || ivPrevHint.getVisibility() == View.VISIBLE) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ivNextHint != null && ivPrevHint != null) {
                        ivNextHint.setVisibility(View.GONE);
                        ivPrevHint.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }
}
