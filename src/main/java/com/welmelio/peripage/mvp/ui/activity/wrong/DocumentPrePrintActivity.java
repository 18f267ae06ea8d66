/*
 * Builds a set of tabs, each a DocumentFragment filtered by document type, over a ViewPager2, and
 * keeps manage mode and the sort order consistent across them. Documents that arrive as intent
 * data or from the picker go to the presenter, which converts and routes them and answers through
 * the UploadDocView callbacks. currentFilePath is the state those callbacks share:
 * showUploadFailure records it, and onPrinted and showUploadResult read it to upload the file and
 * to name the A4 print page.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDocumentPrePrintBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.UploadDocBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DocumentPrePrintPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DocumentViewPageAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DocumentFragment;
import com.welmelio.peripage.mvp.ui.weight.dialog.DocumentLoadingDialog;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import app.di.DocumentPrePrintComponent;
import app.printer2.DeviceManager;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.UploadDocView;

/**
 * 文档打印: the phone's documents in tabs by type (DocumentFragment), with sort, manage/delete and
 * import. A picked or shared document is copied into app storage and routed to the printer flow
 * of the connected device by the presenter.
 */
public class DocumentPrePrintActivity extends BaseBindingActivity<DocumentPrePrintPresenter, ActivityDocumentPrePrintBinding>
        implements UploadDocView, CallbackView {

    /** Request code DocumentFragment uses for the system file picker. */
    private static final int REQUEST_PICK_DOCUMENT = 42;

    /**
     * Filled in by the component built in setupActivityComponent.
     */
    CommonPresenter commonPresenter;

    private TextView titleText;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Holds one fragment for each entry of tabTypes, in the same order, so one index serves
     * fragments, tabTypes and titles alike.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /** The documentType of each tab, as DocumentFragment.newInstance takes it. */
    private int[] tabTypes;
    /**
     * True while the current tab shows its selection; the back key leaves this mode before it
     * closes the page.
     */
    private boolean editMode = false;
    /**
     * Starts false, so the sort icon starts unrotated. Each tap flips the flag, and the new value
     * travels with the sort event.
     */
    private boolean sortAscending = false;
    /** A4 mode: the tab set includes PowerPoint and Excel. */
    private boolean a4Mode;
    /** The imported document now being routed; named by the presenter before it routes. */
    private String currentFilePath = "";

    public static void start(Context context) {
        // Both start and launchFrom open the page without forcing A4 mode; initData can still
        // switch to A4 mode from the saved device type.
        launchWithFlag(context, false);
    }

    public static void launchFrom(Context context) {
        launchWithFlag(context, false);
    }

    public static void launchWithFlag(Context context, boolean a4Mode) {
        Intent intent = new Intent(context, DocumentPrePrintActivity.class);
        // Read once in initData; true forces the A4 tab set.
        intent.putExtra("a4_mode", a4Mode);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DocumentPrePrintComponent.builder().setComponent(appComponent).setSubModule(this).setModule(this).build().inject(this);
    }

    @Override
    protected ActivityDocumentPrePrintBinding createViewBinding() {
        return ActivityDocumentPrePrintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        titleText = binding.tvTitle;
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgManage.setOnClickListener(this::onViewClick);
        binding.imgCancel.setOnClickListener(this::onViewClick);
        binding.tvTextCancel.setOnClickListener(this::onViewClick);
        binding.imgDescending.setOnClickListener(this::onViewClick);
        binding.tvDescending.setOnClickListener(this::onViewClick);
        binding.llOperationVideo.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        titleText.setText(getString(R.string.home_Document_Print));
        // A4 mode also turns on when the current device type is 2 and the saved a4DeviceType is 2,
        // or has not been saved yet.
        a4Mode = getIntent().getBooleanExtra("a4_mode", false)
                || (CommonUtil.getInstance().getDeviceType() == 2 && PreferencesUtils.getInt("a4DeviceType", 2) == 2);
        // documentType values follow DocumentFragment: 0 all, 1 Word, 2 TXT, 3 PDF, 4 PPT, 5 Excel.
        String[] titles;
        if (a4Mode) {
            // The tabs run All, Word, PDF, TXT and then PPT and Excel, so types 3 and 2 appear in
            // reverse numeric order to match the titles.
            tabTypes = new int[]{0, 1, 3, 2, 4, 5};
            titles = new String[]{getString(R.string.textRecognition_all), "Word", "PDF", "TXT", "PPT", "Excel"};
        } else {
            tabTypes = new int[]{0, 1, 3, 2};
            titles = new String[]{getString(R.string.textRecognition_all), "Word", "PDF", "TXT"};
        }
        // Each fragment gets the type at its own index.
        for (int type : tabTypes) {
            fragments.add(DocumentFragment.newInstance(type));
        }
        viewPager.setAdapter(new DocumentViewPageAdapter(this, fragments, titles));
        // All pages are kept created, so switching tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The mediator labels each tab from titles by its position, which relies on titles and
        // fragments having the same length.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A selection never carries over to another tab.
                setEditMode(false);
            }
        });
        updateSortView();
        // At start, the bar buttons and all fragments are put in the non-manage state.
        setEditMode(false);

        // A document opened or shared from another app arrives as the intent data.
        Uri data = getIntent().getData();
        if (data != null) {
            // The import starts at once, and its result comes back through the callbacks below.
            dealWithDocument(data);
        }
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgManage) {
            DocumentFragment fragment = currentFragment();
            // Manage mode is only entered when the current tab has documents; on an empty tab the
            // tap does nothing.
            if (fragment != null && fragment.hasFiles()) {
                setEditMode(true);
            }
        } else if (id == R.id.imgCancel || id == R.id.tvTextCancel) {
            setEditMode(false);
        } else if (id == R.id.imgDescending || id == R.id.tvDescending) {
            // One flag holds the order for all tabs, but the event names only the current tab's
            // type, so this tap does not re-sort the other tabs.
            sortAscending = !sortAscending;
            updateSortView();
            // DocumentFragment re-sorts the tab whose documentType matches and keeps the order for
            // the next reload.
            EventBus.getDefault().post(new MessageEvent(10164, sortAscending, tabTypes[viewPager.getCurrentItem()]));
        } else if (id == R.id.llOperationVideo) {
            OperationalVideoActivity.launch(this, "", "document");
        }
    }

    private DocumentFragment currentFragment() {
        int index = viewPager.getCurrentItem();
        // Returns null for an index outside the list, and the caller checks for it.
        return index >= 0 && index < fragments.size() ? (DocumentFragment) fragments.get(index) : null;
    }

    /**
     * Manage mode shows the selection bars of the current tab; the other tabs leave it.
     */
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        int current = viewPager.getCurrentItem();
        // Every fragment is told the mode: only the current one can turn manage mode on, and all
        // the others turn it off.
        for (int i = 0; i < fragments.size(); i++) {
            ((DocumentFragment) fragments.get(i)).setEditMode(isEditMode && i == current);
        }
        binding.imgManage.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        binding.tvTextCancel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        binding.imgCancel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // Swiping between tabs is turned off while managing.
        viewPager.setUserInputEnabled(!isEditMode);
    }

    private void updateSortView() {
        // A rotation of 180° marks ascending order and 0° descending.
        binding.imgDescending.setRotation(sortAscending ? 180f : 0f);
    }

    /**
     * The dialog shown while a document is converted or uploaded; DocumentFragment shares it.
     */
    public DocumentLoadingDialog getLoadingDialog() {
        // Returns whatever the presenter's initNewLoadingDialog gives for this activity on each
        // call.
        return presenter.initNewLoadingDialog(this);
    }

    private void dealWithDocument(Uri uri) {
        // The base loading dialog is shown, and the presenter's document dialog is prepared,
        // before the document is handed over.
        showLoading();
        presenter.initNewLoadingDialog(this);
        presenter.onDealWithDocument(this, uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a uri is imported; a cancelled picker is ignored.
        if (requestCode == REQUEST_PICK_DOCUMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            dealWithDocument(data.getData());
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * The presenter names the imported file here before it routes it, so the later upload result
     * can be matched to its name and type.
     */
    @Override
    public void showUploadFailure(String filePath) {
        // A null path is stored as empty. onPrinted then stops without uploading, and
        // showUploadResult falls back to a default name and type.
        currentFilePath = filePath == null ? "" : filePath;
    }

    /**
     * The imported document is ready for the mini or business printer: PDFs go to the Flutter PDF
     * print page, other documents to DocumentPrintActivity.
     */
    @Override
    public void showUploadSuccess(String filePath) {
        hideLoading();
        // An empty path closes the loading dialog and opens nothing.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The check ignores case, so a file ending in .PDF counts as a PDF.
        if (!filePath.toLowerCase().endsWith(".pdf")) {
            DocumentPrintActivity.start(this, filePath);
            return;
        }
        // The Flutter page arguments start from the shared common params, and the keys below are
        // added to them.
        HashMap map = MyFlutterBoostDelegate.getCommonParams(this);
        map.put("pdfPath", filePath);
        // The paper width is passed divided by the printer's print density.
        map.put("paperWidth", (int) DeviceManager.getInstance().getPaperWidth2() / DeviceManager.getInstance().getPrintDensity());
        String pageName;
        // Device type 5 reads its own color setting and chooses between two PDF pages by the saved
        // business device type, where 1 picks sheetPdfPage. Other devices use pdfAdjustPrintHome,
        // with type 0 for an A9 Max device and 1 otherwise.
        if (CommonUtil.getInstance().getDeviceType() == 5) {
            map.put("colorType", PreferencesUtils.getInt("printThickness23", 1));
            pageName = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) == 1 ? "sheetPdfPage" : "bsPdfPrintHomeView";
        } else {
            map.put("colorType", PreferencesUtils.getInt("printThickness3", 1));
            map.put("type", DeviceManager.getInstance().isA9MaxDevice() ? 0 : 1);
            pageName = "pdfAdjustPrintHome";
        }
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(map).build();
        FlutterBoost.instance().open(options);
    }

    /**
     * The A4 print account is known (printeBasic): the imported Office document is uploaded for
     * conversion. Spreadsheets go portrait, everything else landscape.
     */
    @Override
    public void onPrinted(PrinteBasicEntity basicEntity) {
        // Without an account or a recorded file there is nothing to upload, so only the document
        // dialog is closed.
        if (basicEntity == null || TextUtils.isEmpty(currentFilePath)) {
            getLoadingDialog().dismiss();
            return;
        }
        // Example: "/x/report.xlsx" gives the suffix "xlsx", so the upload is portrait;
        // "/x/notes.docx" gives "docx" and landscape.
        String suffix = suffixOf(currentFilePath);
        UploadDocBean.DataBean dataBean = new UploadDocBean.DataBean();
        dataBean.setUserId(basicEntity.getEngi_uuid());
        dataBean.setFileTypeNo(presenter.getFileTypeNo(suffix));
        dataBean.setLandscape(!"xls".equalsIgnoreCase(suffix) && !"xlsx".equalsIgnoreCase(suffix));
        dataBean.setSource(1);
        presenter.uploadDoc(new File(currentFilePath), dataBean);
    }

    /**
     * The converted document comes back from the server: spreadsheets open the Excel print page,
     * everything else the A4 document print page.
     */
    @Override
    public void showUploadResult(UploadDocEntity docEntity) {
        hideLoading();
        DocumentLoadingDialog dialog = getLoadingDialog();
        // The dialog is dismissed only if it is showing, since it may already be closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        String fileType = suffixOf(currentFilePath);
        // With no recorded path, the name falls back to a fixed label and the type falls back to
        // "doc" below.
        String fileName = TextUtils.isEmpty(currentFilePath) ? "线上文档打印" : new File(currentFilePath).getName();
        if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {
            // Spreadsheets also store the server's source file id in preferences before the Excel
            // page opens.
            PreferencesUtils.putString("KEY_NAME_2_PDF_SOURCEFILEID", docEntity.getSourceFileId());
            A4ExcelPrintActivity.launch(this, 1, fileName, fileType, "",
                    docEntity.getTotalPage(), docEntity.getUrl(), "A4_文档打印_打印_立即打印", true, true);
        } else {
            A4DocumentPrintActivity.start(this, 1, fileName, TextUtils.isEmpty(fileType) ? "doc" : fileType, "",
                    docEntity.getTotalPage(), docEntity.getUrl(), "A4_文档打印_打印_立即打印", true, true);
        }
    }

    private static String suffixOf(String path) {
        // Takes the text after the last dot: "a/b.pdf" gives "pdf", while a name with no dot or a
        // null path gives "".
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    @Override
    public void onBackPressedSupport() {
        // Back leaves manage mode first; a second back closes the page.
        if (editMode) {
            setEditMode(false);
        } else {
            super.onBackPressedSupport();
        }
    }
}
