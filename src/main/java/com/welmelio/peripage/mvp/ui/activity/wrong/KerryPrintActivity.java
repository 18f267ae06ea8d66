/*
 * Shows a list of shipments, passed in through the intent, one page at a time and prints them all.
 * start serialises the shipment list and the position-to-result map; initData(Bundle) restores
 * them, reads the saved density and draws page 0. showPage fills the one preview layout from
 * shipments.get(index) and results.get(index) and updates the pager. print reuses that layout: it
 * shows each page in turn, takes a bitmap of it, then goes back to the page that was open. The
 * printer density is set first and the pages are sent only if that succeeds; the popup's choices
 * arrive as event 10078.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityKerryPrintBinding;
import com.welmelio.peripage.mvp.model.entity.KerryEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.KerryPrintPresenter;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerKerryPrintComponent;
import app.printer2.DeviceManager;
import callback.ThicknessCallback;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.KerryPrintView;

/**
 * Kerry Express waybills: one preview per submitted shipment (tracking number and QR code,
 * recipient, sender, COD), paged with previous/next, printed all at once on the mini printer.
 */
public class KerryPrintActivity extends BaseBindingActivity<KerryPrintPresenter, ActivityKerryPrintBinding>
        implements KerryPrintView, CallbackView {

    CommonPresenter commonPresenter;

    /**
     * Starts empty, so a missing extra leaves zero pages instead of null.
     */
    private List<KerryRequestEntity> shipments = new ArrayList<>();
    /** The server's answer per shipment position, holding the tracking (consignment) number. */
    private Map<Integer, KerryEntity> results = new HashMap<>();
    /**
     * The page on screen; showPage keeps it between 0 and shipments.size() - 1.
     */
    private int index = 0;
    /** Print parameters from the popup: mode 0 image / 1 text / 2 grayscale, density 0..2, copies. */
    private int printMode = 1;
    private int density = 1;
    private int copies = 1;

    public static void start(Context context, List<KerryRequestEntity> shipments, Map<Integer, KerryEntity> results) {
        Intent intent = new Intent(context, KerryPrintActivity.class);
        // ArrayList and HashMap are Serializable, so the copies go through putExtra(String,
        // Serializable) and are read back under the same keys in initData(Bundle).
        intent.putExtra("shipments", new ArrayList<>(shipments));
        intent.putExtra("results", new HashMap<>(results));
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerKerryPrintComponent.builder().appComponent(appComponent).settingsView2(this).callbackView(this).build().inject(this);
    }

    @Override
    protected ActivityKerryPrintBinding createViewBinding() {
        return ActivityKerryPrintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.rlPrevious.setOnClickListener(this::onViewClick);
        binding.rlNext.setOnClickListener(this::onViewClick);
        binding.llShowParameters.setOnClickListener(this::onViewClick);
        binding.imBtnPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        Serializable list = getIntent().getSerializableExtra("shipments");
        Serializable map = getIntent().getSerializableExtra("results");
        // The type checks keep the empty defaults when an extra is missing or is of another type.
        if (list instanceof List) {
            shipments = (List<KerryRequestEntity>) list;
        }
        if (map instanceof Map) {
            results = (Map<Integer, KerryEntity>) map;
        }
        // The density chosen last time is reused, default 1; copies always start again at 1.
        density = PreferencesUtils.getInt("printThicknessKerry", 1);
        copies = 1;
        updateParameters();
        // The parameters are filled before the first page, so the bottom count is correct as soon
        // as the screen shows.
        showPage(0);
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.rlPrevious) {
            // The bounds checks make taps on previous at the first page, or next at the last, do
            // nothing.
            if (index > 0) {
                showPage(index - 1);
            }
        } else if (id == R.id.rlNext) {
            if (index < shipments.size() - 1) {
                showPage(index + 1);
            }
        } else if (id == R.id.llShowParameters) {
            // The popup opens with the current values, and its answer comes back as event 10078 in
            // onEvent.
            presenter.showPopup(this, printMode, density, copies);
        } else if (id == R.id.imBtnPrint) {
            print();
        }
    }

    /**
     * Fills the preview with one shipment and its tracking number.
     */
    private void showPage(int position) {
        // With no shipments the preview keeps its layout contents and index stays 0.
        if (shipments.isEmpty()) {
            return;
        }
        // The position is clamped: with 3 shipments, 5 becomes 2 and -1 becomes 0.
        index = Math.max(0, Math.min(position, shipments.size() - 1));
        KerryRequestEntity.ReqBean.ShipmentBean shipment = shipments.get(index).getReq().getShipment();
        String trackingNo = trackingNumber(index);
        binding.tvTrackingNo.setText(trackingNo);
        binding.tvQrCodeNum.setText(trackingNo);
        // A QR code of 300 by 300 pixels is drawn only when a tracking number is known; otherwise
        // the image is cleared.
        binding.imgQrCode.setImageBitmap(TextUtils.isEmpty(trackingNo) ? null
                : BarcodeUtils.createQrCodeWithLogo(trackingNo, 300, 300, null));
        binding.tvRecipientName.setText(shipment.getR_name());
        binding.tvRecipientMobile.setText(shipment.getR_phone());
        binding.tvRecipientAddress.setText(join(shipment.getR_address(), shipment.getR_subdistrict(),
                shipment.getR_district(), shipment.getR_province()));
        binding.tvRecipientPostal.setText(shipment.getR_zipcode());
        binding.tvSenderName.setText(shipment.getS_name());
        binding.tvSenderMobile.setText(shipment.getS_phone());
        // cod_amount stays -1 when no cash on delivery was entered.
        boolean cod = shipment.getCod_amount() > 0;
        binding.tvCOD.setVisibility(cod ? View.VISIBLE : View.GONE);
        binding.codLine.setVisibility(cod ? View.VISIBLE : View.GONE);
        binding.tvCOD.setText(cod ? "COD " + shipment.getCod_amount() : "");
        binding.tvRemark.setText(shipment.getProduct_description());

        // The pager counts from 1, so index 0 shows "1 / 3" for three shipments.
        binding.tvCurNum.setText(String.valueOf(index + 1));
        binding.tvTotalNum.setText(String.valueOf(shipments.size()));
        // The arrows are dimmed to 0.3 at the ends, the same conditions under which onViewClick
        // ignores them.
        binding.imgPrevious.setAlpha(index > 0 ? 1f : 0.3f);
        binding.tvPrevious.setAlpha(index > 0 ? 1f : 0.3f);
        binding.imgNext.setAlpha(index < shipments.size() - 1 ? 1f : 0.3f);
        binding.tvNext.setAlpha(index < shipments.size() - 1 ? 1f : 0.3f);
    }

    private String trackingNumber(int position) {
        // Results are keyed by shipment position; a missing result or any null level inside it
        // gives "", which also hides the QR code.
        KerryEntity result = results.get(position);
        if (result == null || result.getRes() == null || result.getRes().getShipment() == null) {
            return "";
        }
        return result.getRes().getShipment().getCon_no();
    }

    /**
     * Joins the non-empty parts with single spaces: ("12 Main St", "", "Bang Rak", null) gives "12
     * Main St Bang Rak".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    private void updateParameters() {
        String[] densities = {getString(R.string.print_density_lig), getString(R.string.print_density_med), getString(R.string.print_density_dar)};
        // The density is clamped to 0..2 for the label lookup, so a stored 5 shows the dark label
        // and never indexes past the array.
        binding.tvConcentration.setText(densities[Math.max(0, Math.min(density, 2))]);
        // The total is sheets, not shipments: 3 shipments at 2 copies shows 6.
        binding.tvBottomPrintNum.setText(String.valueOf(shipments.size() * copies));
    }

    /**
     * Draws the preview of every shipment, each copies times, and sends them to the printer once
     * the density is set.
     */
    private void print() {
        // Without a connected printer only the connect prompt is shown and no pages are rendered.
        if (!DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().showConnectPrompt(this);
            return;
        }
        // The open page is saved because rendering moves index through every shipment.
        int current = index;
        List<Bitmap> pages = new ArrayList<>();
        for (int i = 0; i < shipments.size(); i++) {
            // Each page must be on screen before its snapshot, since renderPreview draws the live
            // layout.
            showPage(i);
            Bitmap page = renderPreview();
            // The same bitmap is added once per copy, so all copies of a shipment come before the
            // next shipment.
            for (int c = 0; c < copies; c++) {
                pages.add(page);
            }
        }
        showPage(current);
        showLoading();
        // Pages are sent only after the printer confirms the density; on failure a toast is shown
        // and nothing is printed.
        DeviceManager.getInstance().startSetThickness(density, new ThicknessCallback() {
            @Override
            public void onSetThickness(boolean isSuccess) {
                hideLoading();
                if (isSuccess) {
                    DeviceManager.getInstance().startPrintBitmaps(pages);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.print_failed));
                }
            }
        });
    }

    private Bitmap renderPreview() {
        View preview = binding.llPreview;
        // Before the first layout the view width is 0, so the screen width is used instead.
        int width = preview.getWidth() > 0 ? preview.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The height is left unspecified so the whole content is measured, not clipped to the
        // screen.
        preview.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        preview.layout(preview.getLeft(), preview.getTop(), preview.getLeft() + preview.getMeasuredWidth(),
                preview.getTop() + preview.getMeasuredHeight());
        // Bitmap.createBitmap rejects a width or height of 0, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getMeasuredWidth()), Math.max(1, preview.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new bitmap starts transparent, so it is filled with white first and any part the
        // view leaves unpainted prints as paper.
        canvas.drawColor(Color.WHITE);
        preview.draw(canvas);
        // The printer takes pages of its head's width: the screen-wide picture is scaled to it,
        // as the other print screens scale theirs.
        float ratio = DeviceManager.getInstance().getPrintWidth() / bitmap.getWidth();
        return BitmapUtils.scale(bitmap, ratio, ratio, true);
    }

    /**
     * 10078 carries the popup's choices: mode, density and copies.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getEventCode() == 10078) {
            printMode = (Integer) event.getMessage();
            density = (Integer) event.getObject();
            // copies is never below 1, so a 0 from the popup still prints one set; the density is
            // stored for the next visit.
            copies = Math.max(1, (Integer) event.getObject2());
            PreferencesUtils.putInt("printThicknessKerry", density);
            updateParameters();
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
}
