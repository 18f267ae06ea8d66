/*
 * Presents the label editor's bottom edit menu. It builds the menu items, loads or restores the
 * child fragments for the edit panels and the menu, opens the QR or barcode popup, and switches
 * menu items on or off for the current sticker. getMenuList ties each item to an integer opera
 * code. onMenuListStatusClick reads those codes rather than list positions, then asks the root
 * view's edit activity for its sticker and undo lists. The last chosen QR and barcode formats live
 * in two fields shared by onCodeClick and its popup listener; they start unset at -1 and are first
 * read from preferences. The four injected fields are set after construction by the members
 * injector and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelMenuAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelAlignFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelCodeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelFormFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelLineFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMenuFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMoveFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelShapeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTimeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCodePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.KeyboardUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import app.sticker.ImageStickerItem;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import callback.OnSelectListener;

import contract.BusinessLabelEditModel;
import contract.BusinessLabelMenuHomeView;

import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ShapeSticker;

import app.sticker2.Sticker;

/**
 * The model and view come in through the constructor, but the four fields below are filled only
 * after it returns, so they are still null while the constructor runs.
 */
public class BusinessLabelMenuHomePresenter extends BasePresenter<BusinessLabelEditModel, BusinessLabelMenuHomeView> {
    /**
     * These are package-private rather than private so the members injector in this package can
     * assign them directly; onDestroy sets all four back to null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelMenuHomePresenter(BusinessLabelEditModel model, BusinessLabelMenuHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Last QR format picked in the popup; -1 means it has not yet been read from preferences. This
     * class reads the preference but never writes it back, so a pick here lasts only as long as
     * this presenter.
     */
    private int mQrCodeType = -1;
    /**
     * Same as the QR format, for barcodes; the two are loaded independently of each other, as
     * onCodeClick shows.
     */
    private int mBarCodeType = -1;


    /**
     * Builds a path only and does not create the file. Above API level Q, that is from R onward,
     * the internal cache dir is used, otherwise the external one. The name is the current time in
     * milliseconds plus "_qr.st", so two calls within the same millisecond give the same path.
     */
    private File getQRCodeFile() {
        long time = System.currentTimeMillis();
        File qrFile = new File(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ?
                StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir, time + "_qr.st");
        return qrFile;
    }


    // Builds the edit menu items; each opera code identifies one action
    public List<BusinessLabelMenuEntity> getMenuList(Context context) {
        // List order is the on-screen order and does not follow the opera codes (align center with
        // 7 comes first, and there is no code 4). onMenuListStatusClick matches on opera alone, so
        // items can be reordered safely as long as each keeps its code.
        List<BusinessLabelMenuEntity> menuList = new ArrayList<>();
        BusinessLabelMenuEntity alignCenterItem = new BusinessLabelMenuEntity();
        alignCenterItem.setRes(R.mipmap.ic_outline_align_center);
        alignCenterItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_align_center_1));
        alignCenterItem.setOpera(7);
        menuList.add(alignCenterItem);

        BusinessLabelMenuEntity removeItem = new BusinessLabelMenuEntity();
        removeItem.setRes(R.mipmap.ic_outline_trash_x);
        removeItem.setName(context.getResources().getString(R.string.rte_remove_action));
        removeItem.setOpera(0);
        menuList.add(removeItem);


        BusinessLabelMenuEntity zoomInItem = new BusinessLabelMenuEntity();
        zoomInItem.setRes(R.mipmap.ic_outline_zoom_in);
        zoomInItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_zoomin));
        zoomInItem.setOpera(1);
        menuList.add(zoomInItem);

        BusinessLabelMenuEntity zoomOutItem = new BusinessLabelMenuEntity();
        zoomOutItem.setRes(R.mipmap.ic_outline_zoom_out);
        zoomOutItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_zoomout));
        zoomOutItem.setOpera(2);
        menuList.add(zoomOutItem);

        BusinessLabelMenuEntity rotateItem = new BusinessLabelMenuEntity();
        rotateItem.setRes(R.mipmap.editor_list_rotate_enable);
        rotateItem.setName(context.getResources().getString(R.string.str_rotate));
        rotateItem.setOpera(3);
        menuList.add(rotateItem);


        // Undo (5) and redo (6) are not decided by sticker status; onMenuListStatusClick enables
        // undo only while the edit activity holds stickers, and redo only while its undo list is
        // non-empty.
        BusinessLabelMenuEntity undoItem = new BusinessLabelMenuEntity();
        undoItem.setRes(R.mipmap.ic_outline_arrow_back_up);
        undoItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_undo));
        undoItem.setOpera(5);
        menuList.add(undoItem);

        BusinessLabelMenuEntity redoItem = new BusinessLabelMenuEntity();
        redoItem.setRes(R.mipmap.ic_outline_arrow_forward_up);
        redoItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_redo));
        redoItem.setOpera(6);
        menuList.add(redoItem);

        BusinessLabelMenuEntity copyItem = new BusinessLabelMenuEntity();
        copyItem.setRes(R.mipmap.ic_outline_copy);
        copyItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_copy));
        copyItem.setOpera(8);
        menuList.add(copyItem);

        BusinessLabelMenuEntity lockItem = new BusinessLabelMenuEntity();
        lockItem.setRes(R.mipmap.ic_outline_lock);
        lockItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_lock));
        lockItem.setOpera(9);
        menuList.add(lockItem);

        BusinessLabelMenuEntity moveItem = new BusinessLabelMenuEntity();
        moveItem.setRes(R.mipmap.ic_outline_arrows_move);
        moveItem.setName(context.getResources().getString(R.string.str_business_label_label_menu_move));
        moveItem.setOpera(10);
        menuList.add(moveItem);

        // Clear (11) is enabled in onMenuListStatusClick only while the selected sticker contains
        // child stickers, whatever the status branch decided.
        BusinessLabelMenuEntity clearItem = new BusinessLabelMenuEntity();
        clearItem.setRes(R.mipmap.ic_outline_clean_up);
        clearItem.setName(context.getResources().getString(R.string.graffiti_clear_screen));
        clearItem.setOpera(11);
        menuList.add(clearItem);


        // A new list with names freshly read from resources is returned on each call, so the
        // caller owns it and may change the entities' enabled flags freely.
        return menuList;
    }

    /**
     * Fills fragmentArray, which must hold at least 8 slots. The first visit creates the fragments
     * and loads them into editContainer with slot 0 shown. A later visit, such as after state
     * restore, looks up the existing instances instead, so none are added twice. The presence
     * check uses BusinessLabelTxtFragment, which this method loads into slot 0.
     */
    public void initEditFragments(SupportFragment parentFragment, SupportFragment[] fragmentArray) {
        SupportFragment businessLabelMenuFragment = parentFragment.findChildFragment(BusinessLabelTxtFragment.class);
        if (businessLabelMenuFragment == null) {
            fragmentArray[0] = BusinessLabelTxtFragment.newInstance();
            fragmentArray[1] = BusinessLabelCodeFragment.newInstance();
            fragmentArray[2] = BusinessLabelFormFragment.newInstance();
            fragmentArray[3] = BusinessLabelLineFragment.newInstance();
            fragmentArray[4] = BusinessLabelShapeFragment.newInstance();
            fragmentArray[5] = BusinessLabelTimeFragment.newInstance();
            fragmentArray[6] = BusinessLabelAlignFragment.newInstance();
            fragmentArray[7] = BusinessLabelMoveFragment.newInstance();

            parentFragment.loadMultipleRootFragment(R.id.editContainer, 0,
                    fragmentArray);
        } else {
            // The restore branch keeps the same class-to-index mapping as the creation branch, so
            // callers can switch panels by index whichever branch ran.
            fragmentArray[0] = parentFragment.findChildFragment(BusinessLabelTxtFragment.class);
            fragmentArray[1] = parentFragment.findChildFragment(BusinessLabelCodeFragment.class);
            fragmentArray[2] = parentFragment.findChildFragment(BusinessLabelFormFragment.class);
            fragmentArray[3] = parentFragment.findChildFragment(BusinessLabelLineFragment.class);
            fragmentArray[4] = parentFragment.findChildFragment(BusinessLabelShapeFragment.class);
            fragmentArray[5] = parentFragment.findChildFragment(BusinessLabelTimeFragment.class);
            fragmentArray[6] = parentFragment.findChildFragment(BusinessLabelAlignFragment.class);
            fragmentArray[7] = parentFragment.findChildFragment(BusinessLabelMoveFragment.class);
        }
    }

    /**
     * Uses the same create-or-restore pattern as initEditFragments with a single slot. On the
     * first visit a new menu fragment is loaded into R.id.container and shown. On a later visit
     * the existing one is found by class, so it is not added a second time. fragments must have at
     * least one slot.
     */
    public void initMenuFragments(SupportFragment parentFragment, SupportFragment[] fragments) {
        SupportFragment businessLabelMenuFragment = parentFragment.findChildFragment(BusinessLabelMenuFragment.class);
        if (businessLabelMenuFragment == null) {
            fragments[0] = BusinessLabelMenuFragment.newInstance();

            parentFragment.loadMultipleRootFragment(R.id.container, 0,
                    fragments);
        } else {
            fragments[0] = parentFragment.findChildFragment(BusinessLabelMenuFragment.class);
        }
    }

    /**
     * Opens the code popup. Opera 16 takes the QR branch (isCode true) and any other value the
     * barcode branch. Before the popup is shown, the remembered format for that kind decides which
     * option inside it starts selected.
     */
    public void onCodeClick(Context context, int opera) {
        boolean isCode = false;
        if (opera == 16) {
            isCode = true;
        } else {
            isCode = false;
        }
        // Preferences are read only while either format is still -1, and only for the requested
        // kind. Example: a first QR click with nothing saved sets mQrCodeType to 11 and leaves
        // mBarCodeType at -1. The next QR click therefore still enters this block and reads the QR
        // preference again.
        if (mQrCodeType == -1 || mBarCodeType == -1) {
            if (isCode) {
                mQrCodeType = PreferencesUtils.getInt("KEY_NAME_LABEL_QRCODE_FORMAT", 11);
            } else {
                mBarCodeType = PreferencesUtils.getInt("KEY_NAME_LABEL_BARCODE_FORMAT", 2);
            }
        }
        // View.NO_ID tells the popup to preselect nothing; it stays so only if no branch below
        // matches.
        int selectId = View.NO_ID;
        if (isCode) {
            // QR format 17 preselects R.id.llUrlCode; any other value, including the default 11,
            // preselects R.id.llTextCode.
            if (mQrCodeType == 17) {
                selectId = R.id.llUrlCode;
            } else {
                selectId = R.id.llTextCode;
            }
        } else {
            // Each listed barcode format maps to one option view in the popup, and an unlisted
            // value leaves nothing preselected. Example: with no saved preference the format is 2,
            // which selects R.id.tvCODE39.
            switch (mBarCodeType) {
                case 2: {
                    selectId = R.id.tvCODE39;
                }
                break;
                case 1: {
                    selectId = R.id.tvCODABAR;
                }
                break;
                case 4: {
                    selectId = R.id.tvCODE128;
                }
                break;

                case 14: {
                    selectId = R.id.tvUPC_A;
                }
                break;

                case 6: {
                    selectId = R.id.tvEAN_8;
                }
                break;
                case 7: {
                    selectId = R.id.tvEAN_13;
                }
                break;
                case 8: {
                    selectId = R.id.tvITF;
                }
                break;
                default: {
                    selectId = View.NO_ID;
                }
                break;

            }

        }

        // isCode is assigned more than once, so it is not effectively final and the anonymous
        // listener cannot capture it; this copy can be captured.
        boolean finalIsCode = isCode;
        CustomCodePopup customCodePopup = new CustomCodePopup(context, isCode, selectId,
                new OnSelectListener() {
                    // When the user picks a format, it is stored in the matching field so the next
                    // popup preselects it. Event 10102 (QR) or 10103 (barcode) is then posted on
                    // the default EventBus for subscribers elsewhere to act on.
                    @Override
                    public void onSelect(int barcodeFormat, Bitmap bitmap) {

                        if (finalIsCode) {
                            mQrCodeType = barcodeFormat;
                        } else {
                            mBarCodeType = barcodeFormat;
                        }
                        if (finalIsCode) {
                            EventBus.getDefault().post(new MessageEvent(10102, true));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(10103, true));
                        }
                    }

                });
        // autoOpenSoftInput raises the keyboard when the popup opens, and the dismiss callback
        // hides it again, so closing the popup also closes the keyboard. Drag-to-dismiss is off
        // and a dimmed shadow background is drawn behind the popup.
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)

                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Any exception from hiding the keyboard is printed and swallowed, so it
                        // never propagates out of the dismiss callback.
                        try {
                            CommonUtil.getInstance().hideSoftKeyboard(context);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                })
                .enableDrag(false)
                .hasShadowBg(true)
                .asCustom(customCodePopup)
                .show();

    }


    /**
     * Runs the base cleanup first, then drops the four injected references, so a presenter object
     * that outlives its screen no longer holds the Application or the other shared objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    // Enables or disables menu actions from the sticker status and whether the current sticker is locked
    public void onMenuListStatusClick(BusinessLabelMenuAdapter arrayListAdapter, int stickerstatus, Sticker mCurrentSticker) {
        // Each entity in the adapter's own data is changed in place. Many branches only enable or
        // only disable certain codes and leave the rest untouched, so the result depends on the
        // flags left by earlier calls as well as on stickerstatus. The edit activity from
        // mRootView, and its selected sticker, must be non-null when this runs.
        for (BusinessLabelMenuEntity entity : arrayListAdapter.getData()) {
            int opera = entity.getOpera();
            switch (stickerstatus) {
                // Status -2 disables every item. Undo, redo and clear are then recomputed after
                // the switch.
                case -2:
                    if (opera == 7
                            || opera == 0
                            || opera == 1
                            || opera == 2
                            || opera == 3
                            || opera == 8
                            || opera == 9
                            || opera == 10
                            || opera == 11
                    ) {
                        entity.setEnable(false);

                    }
                    break;
                case -4: {
                    // With no current sticker this case changes nothing. Text, time and form
                    // stickers get every item enabled. Any other sticker gets every item except
                    // zoom in and zoom out enabled, and those two keep their previous state.
                    if (mCurrentSticker != null) {
                        if (mCurrentSticker instanceof TextSticker
                                || mCurrentSticker instanceof TimeSticker
                                || mCurrentSticker instanceof FormNewStickerItem
                        ) {
                            if (opera == 7
                                    || opera == 0
                                    || opera == 1
                                    || opera == 2
                                    || opera == 3
                                    || opera == 8
                                    || opera == 9
                                    || opera == 10
                                    || opera == 11
                            ) {
                                entity.setEnable(true);
                            }
                        } else {
                            if (opera == 7
                                    || opera == 0
                                    || opera == 3
                                    || opera == 8
                                    || opera == 9
                                    || opera == 10
                                    || opera == 11
                            ) {
                                entity.setEnable(true);
                            }
                        }
                    }
                }
                break;
                case 0:
                case 5: {
                    // With no sticker, every item is enabled. A sticker that is not a text, time
                    // or form sticker changes nothing in this case.
                    if (mCurrentSticker == null) {
                        if (
                                opera == 7
                                        || opera == 0
                                        || opera == 1
                                        || opera == 2
                                        || opera == 3
                                        || opera == 8
                                        || opera == 9
                                        || opera == 10
                                        || opera == 11

                        ) {
                            entity.setEnable(true);
                        }
                    } else {
                        if (
                                mCurrentSticker instanceof TextSticker
                                        || mCurrentSticker instanceof TimeSticker
                                        || mCurrentSticker instanceof FormNewStickerItem
                        ) {
                            // Only time and text stickers are asked whether they are locked, so a
                            // form sticker always takes the unlocked path here. When locked,
                            // align, zoom in, zoom out, rotate, copy and move are disabled, and
                            // every other item, remove and lock included, is enabled.
                            boolean locked = false;
                            if (mCurrentSticker instanceof TimeSticker) {
                                locked = ((TimeSticker) mCurrentSticker).isLocked();
                            } else if (mCurrentSticker instanceof TextSticker) {
                                locked = ((TextSticker) mCurrentSticker).isLocked();
                            }
                            if (locked) {
                                if (
                                        opera == 7
                                                || opera == 1
                                                || opera == 2
                                                || opera == 3
                                                || opera == 8
                                                || opera == 10

                                ) {
                                    entity.setEnable(false);
                                } else {
                                    entity.setEnable(true);
                                }
                            } else {
                                if (
                                        opera == 7
                                                || opera == 0
                                                || opera == 1
                                                || opera == 2
                                                || opera == 3
                                                || opera == 8
                                                || opera == 9
                                                || opera == 10
                                                || opera == 11
                                ) {
                                    entity.setEnable(true);
                                }

                            }

                        }

                    }
                }
                break;
                case -5: {
                    // Status -5 disables every item except clear, which, like undo and redo, is
                    // recomputed after the switch.
                    if (opera == 7
                            || opera == 0
                            || opera == 1
                            || opera == 2
                            || opera == 3
                            || opera == 8
                            || opera == 9
                            || opera == 10
                    ) {
                        entity.setEnable(false);
                    }
                }
                break;
                case 3:
                case 4:
                case 2:
                case -6: {
                    // With no sticker, every item except zoom in and zoom out is enabled, and
                    // those two keep their previous state.
                    if (mCurrentSticker == null) {
                        if (
                                opera == 7
                                        || opera == 0
                                        || opera == 3
                                        || opera == 8
                                        || opera == 9
                                        || opera == 10
                                        || opera == 11

                        ) {
                            entity.setEnable(true);
                        }
                    } else {
                        if (
                                mCurrentSticker instanceof ShapeSticker
                                        || mCurrentSticker instanceof ImageSticker
                                        || mCurrentSticker instanceof ImageStickerItem
                                        || mCurrentSticker instanceof CodeStickerItem
                                        || mCurrentSticker instanceof FormNewStickerItem
                        ) {

                            // The lock flag is read from whichever of the five types the sticker
                            // is. When locked, align, rotate, copy and move are disabled and every
                            // other item is enabled. Sticker types outside these five change
                            // nothing in this case.
                            boolean locked = false;
                            if (mCurrentSticker instanceof ImageSticker) {
                                locked = ((ImageSticker) mCurrentSticker).isLocked();
                            } else if (mCurrentSticker instanceof ImageStickerItem) {
                                locked = ((ImageStickerItem) mCurrentSticker).isLocked();
                            } else if (mCurrentSticker instanceof CodeStickerItem) {
                                locked = ((CodeStickerItem) mCurrentSticker).isLocked();
                            } else if (mCurrentSticker instanceof ShapeSticker) {
                                locked = ((ShapeSticker) mCurrentSticker).isLocked();
                            } else if (mCurrentSticker instanceof FormNewStickerItem) {
                                locked = ((FormNewStickerItem) mCurrentSticker).isLocked();
                            }
                            if (locked) {
                                if (
                                        opera == 7
                                                || opera == 3
                                                || opera == 8
                                                || opera == 10
                                ) {
                                    entity.setEnable(false);
                                } else {
                                    entity.setEnable(true);
                                }


                            } else {
                                if (
                                        opera == 7
                                                || opera == 0
                                                || opera == 3
                                                || opera == 8
                                                || opera == 9
                                                || opera == 10
                                                || opera == 11
                                ) {
                                    entity.setEnable(true);
                                }

                            }

                        }
                    }
                }
                break;
                case 17:
                    // Status 17 disables align, zoom in, zoom out, rotate and copy. Remove, lock,
                    // move and clear keep whatever state they had.
                    if (
                            opera == 7
                                    || opera == 1
                                    || opera == 2
                                    || opera == 3
                                    || opera == 8

                    ) {
                        entity.setEnable(false);

                    }
                    break;
                case -3:
                    // Status -3 disables the same items as 17 plus move, and leaves remove, lock
                    // and clear as they were.
                    if (
                            opera == 7
                                    || opera == 1
                                    || opera == 2
                                    || opera == 3
                                    || opera == 8
                                    || opera == 10

                    ) {
                        entity.setEnable(false);

                    }
                    break;
                default:
                    // Any status not listed disables every item except undo, redo and clear, which
                    // are recomputed just below.
                    if (
                            opera == 7
                                    || opera == 0
                                    || opera == 1
                                    || opera == 2
                                    || opera == 3
                                    || opera == 8
                                    || opera == 9
                                    || opera == 10

                    ) {
                        entity.setEnable(false);

                    }
            }
            // These three codes override whatever the switch set. Example: after status -2, with
            // two stickers and an empty undo list, undo ends up enabled and redo disabled, and
            // clear follows the child count of the selected sticker.
            if (opera == 5) {
                entity.setEnable(mRootView.getEditActivity().getStickers().size() > 0);
            } else if (opera == 6) {
                entity.setEnable(mRootView.getEditActivity().getUndoList().size() > 0);
            } else if (opera == 11) {
                entity.setEnable(mRootView.getEditActivity().getSelectedSticker().getStickers().size() > 0);
            }
        }

        // A single full refresh after the loop redraws every row, since any item may have changed.
        arrayListAdapter.notifyDataSetChanged();
    }

    /**
     * Watches the activity's soft keyboard. The root view's loading flag is set to true while the
     * keyboard is shown and back to false when it hides.
     */
    public void setSoftKeyListener(Activity activity) {
        KeyboardUtils.watch(activity,
                new KeyboardUtils.KeyboardListener() {
                    @Override
                    public void keyBoardHide(int i) {
                        mRootView.setLoading(false);
                    }

                    @Override
                    public void keyBoardShow(int i) {
                        mRootView.setLoading(true);
                    }
                });

    }
}
