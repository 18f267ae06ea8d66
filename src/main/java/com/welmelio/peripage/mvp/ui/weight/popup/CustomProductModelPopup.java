/*
 * Shows a bottom sheet for picking a product model, with a left list of eight machine categories
 * and a right list of products from the chosen category. The constructor copies the given
 * products. onCreate wires both adapters, builds the category rows with current connection flags,
 * then sorts the products and splits them into per-series lists of fresh copies, each with its
 * first entry flagged. If the passed event carries a product id, that product's series decides
 * which category and list open and which entry is marked. Taps on either list update selectedId
 * and selectedName, and the confirm button posts them as a new event on the default EventBus.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.event.ProductPopupClickEvent;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ProductLeftAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ProductRightAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomProductModelPopup extends BaseBottomPopupView {
    private RecyclerView leftRecycler, rightRecycler;
    private ProductLeftAdapter leftAdapter;
    private ProductRightAdapter rightAdapter;
    private ProductPopupClickEvent clickEvent;
    /**
     * Current choice sent by the confirm button. Both stay null until a right-list item is tapped
     * or matched, and confirm does nothing while either is empty.
     */
    private String selectedId;
    private String selectedName;
    /**
     * The per-series lists are filled once by groupProductsBySeries and handed directly to the
     * right adapter when a category is chosen, so isSelected flags on their entries persist across
     * category switches. defaultList takes every product whose series matches none of the named
     * cases.
     */
    private List defaultList = new ArrayList<>();

    private List a4List = new ArrayList<>();
    private List tattooList = new ArrayList<>();
    private List fingerprintCupList = new ArrayList<>();
    private List businessLabelList = new ArrayList<>();
    private List labelPrinterList = new ArrayList<>();
    private List d2List = new ArrayList<>();
    private List c1List = new ArrayList<>();
    private Map<String, String> seriesMap = new HashMap<>();
    /**
     * Copy of the constructor's list. groupProductsBySeries sorts it in place, and onCreate
     * searches it to find the series of the preselected product id.
     */
    private List<ProductSelectEntity> productList = new ArrayList<>();

    public CustomProductModelPopup(Context context, ProductPopupClickEvent event, List<ProductSelectEntity> list) {
        super(context);
        // ArrayList.addAll throws NullPointerException if list is null.
        productList.addAll(list);
        clickEvent = event;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        leftRecycler = findViewById(R.id.rvLeft);
        rightRecycler = findViewById(R.id.rvRight);
        findViewById(R.id.tvClose).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onViewClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        leftRecycler.setLayoutManager(layoutManager);
        leftAdapter = new ProductLeftAdapter(null);
        // Maps the tapped category's machine type to a series string, then that string to its
        // list. Any machine type outside 1 to 7 ends in defaultList; for example, type 6 gives
        // "纹身机" and so tattooList.
        leftAdapter.setClickListener(new ItemClickListener<HomeDeviceItemEntity>() {
            @Override
            public void onCustomItemClick(HomeDeviceItemEntity item) {
                try {
                    int machineType = item.getMachineType();
                    String selectSeries = null;
                    if (machineType == 2) {
                        selectSeries = "A4";
                    } else if (machineType == 6) {
                        selectSeries = "纹身机";
                    } else if (machineType == 7) {
                        selectSeries = "指纹杯";
                    } else if (machineType == 5) {
                        selectSeries = "商用标签机";
                    } else if (machineType == 1) {
                        selectSeries = "标签打印机";
                    } else if (machineType == 3) {
                        selectSeries = "D2";
                    } else if (machineType == 4) {
                        selectSeries = "C1";
                    } else {
                        selectSeries = "错题打印机";
                    }
                    switch (selectSeries) {
                        case "错题打印机":
                            rightAdapter.setList(defaultList);
                            break;
                        case "A4":
                            rightAdapter.setList(a4List);
                            break;
                        case "纹身机":
                            rightAdapter.setList(tattooList);
                            break;
                        case "指纹杯":
                            rightAdapter.setList(fingerprintCupList);
                            break;
                        case "商用标签机":
                            rightAdapter.setList(businessLabelList);
                            break;
                        case "标签打印机":
                            rightAdapter.setList(labelPrinterList);
                            break;
                        case "D2":
                            rightAdapter.setList(d2List);
                            break;
                        case "C1":
                            rightAdapter.setList(c1List);
                            break;
                        default:
                            rightAdapter.setList(defaultList);
                            break;
                    }
                    // The selection is reset and rebuilt from the new list's flags. If several
                    // entries are flagged, the last one wins, and a match past index 4 is scrolled
                    // into view.
                    selectedName = "";
                    selectedId = "";
                    for (int i = 0; i < rightAdapter.getData().size(); i++) {
                        ProductSelectEntity productSelectEntity = (ProductSelectEntity) rightAdapter.getData().get(i);
                        if (productSelectEntity.isSelected()) {
                            selectedName = productSelectEntity.getName();
                            selectedId = productSelectEntity.getId();

                            if (i > 4)
                                rightRecycler.scrollToPosition(i);
                        }
                    }
                    // When no entry in the list is flagged, the first one is marked and chosen. An
                    // empty list leaves both values empty, which blocks confirm.
                    if ("".equals(selectedName) || "".equals(selectedId)) {
                        if (rightAdapter.getData().size() > 0) {
                            ProductSelectEntity productSelectEntity = (ProductSelectEntity) rightAdapter.getData().get(0);
                            productSelectEntity.setSelected(true);
                            rightAdapter.notifyDataSetChanged();
                            selectedName = productSelectEntity.getName();
                            selectedId = productSelectEntity.getId();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        leftRecycler.setAdapter(leftAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        rightRecycler.setLayoutManager(layoutManager1);
        rightAdapter = new ProductRightAdapter(null);
        // Only records the tapped item's name and id; this listener does not change any isSelected
        // flag itself.
        rightAdapter.setClickListener(new ItemClickListener<ProductSelectEntity>() {
            @Override
            public void onCustomItemClick(ProductSelectEntity item) {
                try {
                    selectedName = item.getName();
                    selectedId = item.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        rightRecycler.setAdapter(rightAdapter);
        // Both adapters must exist before these two calls, since each ends in setList.
        // groupProductsBySeries leaves defaultList showing.
        buildMachineList();
        groupProductsBySeries();
        // On either early return the popup opens on defaultList with its first entry flagged, but
        // selectedId and selectedName are not set, so confirm posts nothing until an item is
        // tapped.
        if (clickEvent == null) {
            return;
        }
        String productId = clickEvent.getProductId();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // Searches the sorted originals for the given id. If no product matches, the series stays
        // "错题打印机" and the first category is shown.
        String selectSeries = "错题打印机";
        for (ProductSelectEntity productSelectEntity : productList) {
            if (productSelectEntity.getId().equals(productId)) {
                selectSeries = productSelectEntity.getSeries();
                break;
            }
        }
        // The positions passed to setSelectedPosition must match the row order built in
        // buildMachineList: 0 is machine type 0, then 1 is A4, 2 is type 6, 3 is type 7, 4 is type
        // 5, 5 is type 1, 6 is D2 and 7 is C1. Any series string outside these cases also lands on
        // position 0.
        switch (selectSeries) {
            case "A4":
                leftAdapter.setSelectedPosition(1);
                rightAdapter.setList(a4List);
                break;
            case "纹身机":
                leftAdapter.setSelectedPosition(2);
                rightAdapter.setList(tattooList);
                leftRecycler.scrollToPosition(2);
                break;
            case "指纹杯":
                leftAdapter.setSelectedPosition(3);
                rightAdapter.setList(fingerprintCupList);
                leftRecycler.scrollToPosition(3);
                break;
            case "商用标签机":
                leftAdapter.setSelectedPosition(4);
                rightAdapter.setList(businessLabelList);
                leftRecycler.scrollToPosition(4);
                break;
            case "标签打印机":
                leftAdapter.setSelectedPosition(5);
                rightAdapter.setList(labelPrinterList);
                leftRecycler.scrollToPosition(5);
                break;
            case "D2":
                leftAdapter.setSelectedPosition(6);
                leftRecycler.scrollToPosition(6);
                rightAdapter.setList(d2List);
                break;
            case "C1":
                leftAdapter.setSelectedPosition(7);
                leftRecycler.scrollToPosition(7);
                rightAdapter.setList(c1List);
                break;
            default:
                leftAdapter.setSelectedPosition(0);
                rightAdapter.setList(defaultList);
                break;
        }
        // Marks only the entry whose id equals productId and clears the rest, overriding the
        // first-entry flag set during grouping. When no entry matches, none is left flagged and
        // the selection stays unset.
        for (int i = 0; i < rightAdapter.getData().size(); i++) {
            ProductSelectEntity productSelectEntity = (ProductSelectEntity) rightAdapter.getData().get(i);
            if (productSelectEntity.getId().equals(productId)) {
                productSelectEntity.setSelected(true);
                selectedName = productSelectEntity.getName();
                selectedId = productSelectEntity.getId();
                if (i > 4) {
                    rightRecycler.scrollToPosition(i);
                }
            } else {
                productSelectEntity.setSelected(false);
            }
            rightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_product_model_popup;
    }

    @Override
    protected int getMaxHeight() {
        // 85% of the app height; for example, 2000 px gives 1700.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onViewClick(View view) {
        // Repeated fast taps are dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvClose) {
            dismiss();
        } else if (id == R.id.tvSure) {
            // Confirm needs both values. It posts a new event rather than reusing clickEvent, and
            // it leaves the popup open.
            if (TextUtils.isEmpty(selectedName) || TextUtils.isEmpty(selectedId)) {
                return;
            }
            ProductPopupClickEvent eventEntity = new ProductPopupClickEvent(0, selectedId, selectedName);
            EventBus.getDefault().post(eventEntity);
        }
    }

    private void buildMachineList() {
        // Builds the eight category rows in the fixed order that onCreate's position switch
        // depends on. Connected flags are read from DeviceManager only here, once per onCreate.
        List<HomeDeviceItemEntity> leftList = new ArrayList<>();
        HomeDeviceItemEntity item = new HomeDeviceItemEntity();
        item.setItemIcon(R.drawable.ic_product_dev_wrong);
        item.setName(getResources().getString(R.string.plp_mini_printer));
        item.setMachineType(0);
        boolean connected = DeviceManager.getInstance().isPrinterConnected() && DeviceManager.getInstance().isMiniPrinter();
        item.setConnected(connected);
        leftList.add(item);

        HomeDeviceItemEntity item1 = new HomeDeviceItemEntity();
        item1.setItemIcon(R.drawable.ic_product_dev_a40);
        item1.setName(getResources().getString(R.string.plp_a4_printer));
        item1.setMachineType(2);
        connected = DeviceManager.getInstance().isPrinterConnected() && DeviceManager.getInstance().isA4Printer();
        item1.setConnected(connected);
        leftList.add(item1);

        HomeDeviceItemEntity item2 = new HomeDeviceItemEntity();
        item2.setItemIcon(R.drawable.ic_product_dev_tattoo);
        item2.setName(getResources().getString(R.string.str_tattoo_printer));
        item2.setMachineType(6);
        connected = DeviceManager.getInstance().isPrinterConnected() && DeviceManager.getInstance().isTattooPrinter();
        item2.setConnected(connected);
        leftList.add(item2);

        HomeDeviceItemEntity item3 = new HomeDeviceItemEntity();
        item3.setItemIcon(R.drawable.ic_product_dev_cup);
        item3.setName(getResources().getString(R.string.fingerprint_cup_printer));
        item3.setMachineType(7);
        // The cup row counts as connected only when no printer is connected, cup mode is on, and
        // the stored cup device info exists and reports a connection.
        DevInfoEntity mCurrentInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        connected = !DeviceManager.getInstance().isPrinterConnected() && DeviceManager.getInstance().isCupPrinterMode() &&
                mCurrentInfo != null && mCurrentInfo.isCurrentConnectStatus();
        item3.setConnected(connected);
        leftList.add(item3);

        HomeDeviceItemEntity item4 = new HomeDeviceItemEntity();
        item4.setItemIcon(R.drawable.ic_product_dev_business);
        item4.setName(getResources().getString(R.string.plp_business_label_printer));
        item4.setMachineType(5);
        connected = DeviceManager.getInstance().isPrinterConnected() && DeviceManager.getInstance().isBusinessLabelPrinter();
        item4.setConnected(connected);
        leftList.add(item4);

        HomeDeviceItemEntity item5 = new HomeDeviceItemEntity();
        item5.setItemIcon(R.drawable.ic_product_dev_plp);
        item5.setName(getResources().getString(R.string.plp_label_printer));
        item5.setMachineType(1);
        connected = DeviceManager.getInstance().isPrinterConnected() && DeviceManager.getInstance().isLabelPrinter();
        item5.setConnected(connected);
        leftList.add(item5);

        HomeDeviceItemEntity item6 = new HomeDeviceItemEntity();
        item6.setItemIcon(R.drawable.ic_product_dev_epen);
        item6.setName(getResources().getString(R.string.plp_epen_printer));
        item6.setMachineType(3);
        // The rows for machine types 3 and 4 are never marked connected.
        item6.setConnected(false);
        leftList.add(item6);

        HomeDeviceItemEntity item7 = new HomeDeviceItemEntity();
        item7.setItemIcon(R.drawable.ic_product_dev_mbrush);
        item7.setName(getResources().getString(R.string.plp_c1_printer));
        item7.setMachineType(4);
        item7.setConnected(false);
        leftList.add(item7);
        leftAdapter.setList(leftList);
    }

    private void groupProductsBySeries() {
        // Sorts by id in descending string order, so ids "3", "12", "5" end as "5", "3", "12".
        // Each product is then copied into a fresh entity with isSelected false, leaving the
        // originals unmodified here, and the first copy added to each series list is flagged.
        if (null != productList && productList.size() > 0) {
            Collections.sort(productList, new Comparator<ProductSelectEntity>() {
                public int compare(ProductSelectEntity o1, ProductSelectEntity o2) {
                    return o2.getId().compareTo(o1.getId());
                }
            });
            for (int i = 0; i < productList.size(); i++) {
                ProductSelectEntity product = productList.get(i);
                String series = product.getSeries();
                if (!seriesMap.containsKey(series)) {
                    seriesMap.put(series, series);
                }
                ProductSelectEntity product1 = new ProductSelectEntity();
                product1.setId(product.getId());
                product1.setName(product.getName());
                product1.setImage_uri(product.getImage_uri());
                product1.setSeries(series);
                product1.setStatus(product.getStatus());
                product1.setNew_icon(product.getNew_icon());
                product1.setThumb_uri(product.getThumb_uri());
                product1.setSelected(false);
                // Series strings not listed here go to defaultList.
                switch (series) {
                    case "纹身机":
                        if (tattooList.size() == 0) {
                            product1.setSelected(true);
                        }
                        tattooList.add(product1);
                        break;
                    case "指纹杯":
                        if (fingerprintCupList.size() == 0) {
                            product1.setSelected(true);
                        }
                        fingerprintCupList.add(product1);
                        break;
                    case "商用标签机":
                        if (businessLabelList.size() == 0) {
                            product1.setSelected(true);
                        }
                        businessLabelList.add(product1);
                        break;
                    case "标签打印机":
                        if (labelPrinterList.size() == 0) {
                            product1.setSelected(true);
                        }
                        labelPrinterList.add(product1);
                        break;
                    case "D2":
                        if (d2List.size() == 0) {
                            product1.setSelected(true);
                        }
                        d2List.add(product1);
                        break;
                    case "C1":
                        if (c1List.size() == 0) {
                            product1.setSelected(true);
                        }
                        c1List.add(product1);
                        break;
                    case "A4":
                        if (a4List.size() == 0) {
                            product1.setSelected(true);
                        }
                        a4List.add(product1);
                        break;
                    default:
                        if (defaultList.size() == 0) {
                            product1.setSelected(true);
                        }
                        defaultList.add(product1);
                        break;
                }
            }
        }
        // Runs even when productList is empty, leaving the right list empty.
        rightAdapter.setList(defaultList);
    }
}
