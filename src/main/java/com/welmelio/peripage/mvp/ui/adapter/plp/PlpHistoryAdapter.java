/*
 * Binds print-history rows whose items may be user labels, editor records or templates, and each
 * branch fills the same row layout: a title, a date string, a thumbnail scaled to a fixed height,
 * a selection mark and a print button. Edit mode, set through setEditMode, swaps the print button
 * for the selection mark and rebinds every row. Row, thumbnail and selection taps go to the
 * listener with the bound position. Print taps run a connection check, then fetch the full image,
 * save it as a PNG under a timestamped path and open the print screen with that timestamp.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPrintCommonEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.Calendar;
import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.GetBitmapCallback;
import callback.ItemClickListener;

import app.printer2.DeviceManager;

public class PlpHistoryAdapter extends BaseQuickAdapter<PlpPrintCommonEntity, BaseViewHolder> {

    /**
     * Thumbnail height in pixels, read from the dp_28 dimension in the constructor; each
     * thumbnail's width is scaled from it.
     */
    private float thumbWidth;
    /**
     * When true, rows show the selection mark and hide the print button; change it only through
     * setEditMode, so that rows are rebound.
     */
    private boolean editMode = false;
    private boolean selectAllFlag = false;
    /**
     * Hosts the connection dialogs and receives the Bluetooth-enable result under request code
     * 1005.
     */
    private Activity activity;

    /**
     * Inside this class the name resolves to the nested ItemClickListener, which shadows the
     * imported callback type; it may be null, and each click handler checks it before calling.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only label items read this flag: when true they show their create time, scaled by 1000,
     * instead of their print time.
     */
    private boolean useCreateTime = false;

    public void setUseCreateTime(boolean useCreateTime) {
        this.useCreateTime = useCreateTime;
    }

    /**
     * notifyDataSetChanged rebinds all rows, because convert reads editMode only while binding.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * getDimension returns pixels for the current display, so thumbWidth already accounts for
     * screen density.
     */
    public PlpHistoryAdapter(Activity activity, List<PlpPrintCommonEntity> data) {
        super(R.layout.item_plp_history, data);
        this.thumbWidth = activity.getResources().getDimension(R.dimen.dp_28);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder holder, PlpPrintCommonEntity item) {
        // Read once per bind and captured by every click handler below, so a tap reports the
        // position the row had when it was bound; the full rebind in setEditMode refreshes it.
        int position = holder.getAdapterPosition();
        if (item instanceof GetUserPlpLabelBean) {
            final GetUserPlpLabelBean d = (GetUserPlpLabelBean) item;
            holder.setText(R.id.tvTitle, CommonUtil.getInstance().truncate(d.getTitle(), 21));
            // create_time is multiplied by 1000L, which treats it as seconds while print time is
            // passed unscaled; the L makes the multiplication run in long arithmetic.
            String _date = CommonUtil.getInstance().formatTime(useCreateTime ? d.getCreate_time() * 1000L : d.getPrintTime(), "yyyy-MM-dd HH:mm");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Dates in the current year lose their year prefix: the pattern yields year-month-day
            // hour:minute, and removing the leading year and its dash leaves month-day
            // hour:minute, while other years keep the full string.
            holder.setText(R.id.tvDate, _date.startsWith(String.valueOf(year)) ? _date.replace(String.format("%d-", year), "") : _date);
            ImageView thumb = holder.getView(R.id.imgThumb);
            // setGone hides a view when its flag is true: the selection mark shows only in edit
            // mode, the print button only outside it, and the bottom spacer only on the last row.
            holder.setGone(R.id.cbSelected, !editMode);
            holder.setGone(R.id.tvPrint, editMode);
            holder.setGone(R.id.bottomSpace, position != getData().size() - 1);
            holder.getView(R.id.imgThumb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomItemClick(view, position);
                    }
                }
            });
            holder.getView(R.id.tvPrint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key is cleared and then set to this label, so a later reader of
                    // plpPrintEntity gets the item whose print button was tapped.
                    PreferencesUtils.saveObject("plpPrintEntity", null);
                    PreferencesUtils.saveObject("plpPrintEntity", d);
                    if (DeviceManager.getInstance().isConnected()) {
                        // With a device connected, its type is checked first: a result of -1 opens
                        // the connect dialog, and any other result goes on to load and print the
                        // label image.
                        CommonUtil.getInstance().checkDeviceType(activity, 41, new callback.ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                if (position == -1) {
                                    CommonUtil.getInstance().showConnectDialog(activity, new callback.ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int position) {
                                            if (position == 1) {
                                                // Dialog choice 1 opens the device screen and choice
                                                // 2 asks the system to enable Bluetooth; any other
                                                // choice does nothing.
                                                DeviceActivity.startWithType(activity, 1);
                                            } else if (position == 2) {
                                                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                activity.startActivityForResult(intent, 1005);
                                            }
                                        }
                                    });
                                } else {
                                    // The full label image is fetched as a bitmap, and the save
                                    // and launch run only when it arrives non-null and not
                                    // recycled.
                                    ImageLoader2.loadBitMap(getContext(), d.getImage_uri(), new GetBitmapCallback() {
                                        @Override
                                        public void onGetBitmap(Bitmap bm) {
                                            if (bm != null && !bm.isRecycled()) {
                                                long now = System.currentTimeMillis();
                                                // The same millisecond timestamp names the saved
                                                // file and goes to the launch, which ties the print
                                                // screen to this file.
                                                BitmapUtils.saveBitmap(bm, FileUtil.getPrintImagePath(now), Bitmap.CompressFormat.PNG, false);
                                                PlpPrintActivity.launchSaved(getContext(), now);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // With no device connected, choice 1 hands over to
                        // DeviceManager.ensureReady and choice 2 requests Bluetooth enabling,
                        // whose result returns to the activity under code 1005.
                        CommonUtil.getInstance().showConnectDialog(activity, new callback.ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                if (position == 1) {
                                    DeviceManager.getInstance().ensureReady(activity);
                                } else if (position == 2) {
                                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    activity.startActivityForResult(intent, 1005);
                                }
                            }
                        });
                    }
                }
            });
            ImageView cbSelect = holder.getView(R.id.cbSelected);
            // Selected rows get the shape_circle_3fac33 background with the icon_sure_white image;
            // other rows get the stroked circle background with a rounded shape as their image.
            if (d.isSelected()) {
                cbSelect.setBackgroundResource(R.drawable.shape_circle_3fac33);
                cbSelect.setImageResource(R.mipmap.icon_sure_white);
            } else {
                cbSelect.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                cbSelect.setImageResource(R.drawable.shape_rounded_00000000);
            }
            cbSelect.setOnClickListener(null);
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Selection taps go through the one-argument callback, which keeps them
                        // apart from row and thumbnail taps, which also pass the view.
                        listener.onCustomItemClick(position);
                    }
                }
            });
            final String thumb_uri = d.getThumb_uri();
            // Rows without a thumbnail URI skip both image loads below.
            if (!TextUtils.isEmpty(thumb_uri)) {
                // The first load only reads the bitmap's dimensions; the second, through the app
                // image loader, draws the thumbnail into the view at the computed size.
                ImageLoader2.loadDisplayImageBitmap(getContext(), thumb_uri, new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        // Zero-sized bitmaps are skipped, which also keeps the width calculation
                        // below from dividing by a zero height.
                        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            // Height is fixed at thumbWidth and width follows the aspect ratio:
                            // with thumbWidth at 84 px and a 300 by 150 bitmap, width is 84 * 300
                            // / 150 = 168, so the request is 168 by 84.
                            int width = (int) (thumbWidth * bitmap.getWidth() / (float) bitmap.getHeight());
                            ArmsUtils.obtainAppComponentFromContext(getContext())
                                    .imageLoader()
                                    .loadImage(getContext(), ImageRequestBuilder.builder()
                                            .withOverrideWidth(width)
                                            .withOverrideHeight((int) thumbWidth)
                                            .withUrl(thumb_uri)
                                            .withImageView(thumb)
                                            .build());
                        }
                    }
                });
            }
        } else if (item instanceof EditorBean) {
            // Editor records have no title and always take their date from print time;
            // useCreateTime does not apply to them.
            final EditorBean d = (EditorBean) item;
            holder.setText(R.id.tvTitle, "");
            String _date = CommonUtil.getInstance().formatTime(d.getPrintTime(), "yyyy-MM-dd HH:mm");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            holder.setText(R.id.tvDate, _date.startsWith(String.valueOf(year)) ? _date.replace(String.format("%d-", year), "") : _date);
            ImageView thumb = holder.getView(R.id.imgThumb);
            holder.setGone(R.id.cbSelected, !editMode);
            holder.setGone(R.id.tvPrint, editMode);
            holder.setGone(R.id.bottomSpace, position != getData().size() - 1);
            holder.getView(R.id.imgThumb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomItemClick(view, position);
                    }
                }
            });
            // The first entry is the image to print and the second is the thumbnail, so the list
            // must hold at least two strings.
            final List<String> imgsList = d.getImgsList();
            holder.getView(R.id.tvPrint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here ensureReady alone gates printing: a false result ends the tap, and this
                    // branch does no device-type check or dialog.
                    if (DeviceManager.getInstance().ensureReady(activity)) {
                        ImageLoader2.loadBitMap(getContext(), imgsList.get(0), new GetBitmapCallback() {
                            @Override
                            public void onGetBitmap(Bitmap bm) {
                                if (bm != null && !bm.isRecycled()) {
                                    long now = System.currentTimeMillis();
                                    BitmapUtils.saveBitmap(bm, FileUtil.getPrintImagePath(now), Bitmap.CompressFormat.PNG, false);
                                    PlpPrintActivity.launchSaved(getContext(), now);
                                }
                            }
                        });

                    }
                }
            });
            ImageView cbSelect = holder.getView(R.id.cbSelected);
            if (d.isSelected()) {
                cbSelect.setBackgroundResource(R.drawable.shape_circle_3fac33);
                cbSelect.setImageResource(R.mipmap.icon_sure_white);
            } else {
                cbSelect.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                cbSelect.setImageResource(R.drawable.shape_rounded_00000000);
            }
            cbSelect.setOnClickListener(null);
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomItemClick(position);
                    }
                }
            });
            // Unlike the other branches, this one takes the thumbnail from the image list rather
            // than from a thumb URI field.
            final String thumb_uri = imgsList.get(1);
            if (!TextUtils.isEmpty(thumb_uri)) {
                ImageLoader2.loadDisplayImageBitmap(getContext(), thumb_uri, new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            int width = (int) (thumbWidth * bitmap.getWidth() / (float) bitmap.getHeight());
                            ArmsUtils.obtainAppComponentFromContext(getContext())
                                    .imageLoader()
                                    .loadImage(getContext(), ImageRequestBuilder.builder()
                                            .withOverrideWidth(width)
                                            .withOverrideHeight((int) thumbWidth)
                                            .withUrl(thumb_uri)
                                            .withImageView(thumb)
                                            .build());
                        }
                    }
                });
            }
        } else if (item instanceof TemplateListBean) {
            final TemplateListBean d = (TemplateListBean) item;
            holder.setText(R.id.tvTitle, "");
            // Templates show the full date with slashes and seconds, and keep the year even for
            // the current year.
            holder.setText(R.id.tvDate, CommonUtil.getInstance().formatTime(d.getPrintTime(), "yyyy/MM/dd HH:mm:ss"));
            ImageView thumb = holder.getView(R.id.imgThumb);
            holder.setGone(R.id.cbSelected, !editMode);
            holder.setGone(R.id.tvPrint, editMode);
            holder.setGone(R.id.bottomSpace, position != getData().size() - 1);
            holder.getView(R.id.imgThumb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomItemClick(view, position);
                    }
                }
            });
            holder.getView(R.id.tvPrint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DeviceManager.getInstance().ensureReady(activity)) {
                        // Prints the template's print_image rather than its thumbnail, through the
                        // same fetch, save and launch steps as the other branches.
                        ImageLoader2.loadBitMap(getContext(), d.getPrint_image(), new GetBitmapCallback() {
                            @Override
                            public void onGetBitmap(Bitmap bm) {
                                if (bm != null && !bm.isRecycled()) {
                                    long now = System.currentTimeMillis();
                                    BitmapUtils.saveBitmap(bm, FileUtil.getPrintImagePath(now), Bitmap.CompressFormat.PNG, false);
                                    PlpPrintActivity.launchSaved(getContext(), now);
                                }
                            }
                        });

                    }
                }
            });
            ImageView cbSelect = holder.getView(R.id.cbSelected);
            if (d.isSelected()) {
                cbSelect.setBackgroundResource(R.drawable.shape_circle_3fac33);
                cbSelect.setImageResource(R.mipmap.icon_sure_white);
            } else {
                cbSelect.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                cbSelect.setImageResource(R.drawable.shape_rounded_00000000);
            }
            cbSelect.setOnClickListener(null);
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomItemClick(position);
                    }
                }
            });
            final String thumb_uri = d.getThumb_uri();
            if (!TextUtils.isEmpty(thumb_uri)) {
                ImageLoader2.loadDisplayImageBitmap(getContext(), thumb_uri, new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            int width = (int) (thumbWidth * bitmap.getWidth() / (float) bitmap.getHeight());
                            ArmsUtils.obtainAppComponentFromContext(getContext())
                                    .imageLoader()
                                    .loadImage(getContext(), ImageRequestBuilder.builder()
                                            .withOverrideWidth(width)
                                            .withOverrideHeight((int) thumbWidth)
                                            .withUrl(thumb_uri)
                                            .withImageView(thumb)
                                            .build());
                        }
                    }
                });
            }
        }
        // This listener is set after the type branches, so every row, whatever its item type,
        // forwards root taps with the view and the bound position.
        holder.getView(R.id.rlRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCustomItemClick(view, position);
                }
            }
        });
    }

    /**
     * One interface carries both callbacks: the view-and-position form for row and thumbnail taps
     * and the position-only form for selection taps, so an implementer must provide both.
     */
    public interface ItemClickListener {
        void onCustomItemClick(View view, int position);

        void onCustomItemClick(int position);
    }
}
