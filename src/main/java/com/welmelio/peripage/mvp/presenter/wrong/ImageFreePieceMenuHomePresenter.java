/*
 * Drives the bottom edit menu of the free-piece label editor. getMenuList builds the fixed list of
 * menu entries, each tagged with an integer opera code. onMenuListStatusClick later walks that
 * same list, held by the adapter, and switches entries on or off from an editing status code, the
 * selected sticker and the host activity's undo, redo and sticker lists. initEditFragments
 * attaches or recovers the eight editing child fragments in one container, and setSoftKeyListener
 * passes keyboard visibility to the view as a lock flag. The four framework fields are filled by
 * the members injector after the constructor runs and are cleared again in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceMenuEntity;
import com.welmelio.peripage.mvp.ui.adapter.a4.ImageFreePieceMenuAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelAlignFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelCodeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelFormFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelLineFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMoveFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelShapeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTimeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;
import com.welmelio.peripage.util.KeyboardUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import contract.IImageFreePieceMenuHomeModel;
import contract.ImageFreePieceMenuView;

import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.yokeyword.fragmentation.SupportFragment;

import com.jess.arms.integration.AppManager;

import app.sticker2.Sticker;

public class ImageFreePieceMenuHomePresenter extends BasePresenter<IImageFreePieceMenuHomeModel, ImageFreePieceMenuView> {
    /**
     * Framework helpers written straight into these package-private fields by
     * ImageFreePieceMenuHomePresenter_MembersInjector after construction; they are null before
     * injection and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * Only the model and view pass through the BasePresenter constructor; the factory injects the
     * other fields after this returns, so the constructor must not read them.
     */
    public ImageFreePieceMenuHomePresenter(IImageFreePieceMenuHomeModel model, ImageFreePieceMenuView rootView) {
        super(model, rootView);
    }
    /**
     * Builds a fresh list of eleven entries on every call, in this order of opera codes: 7, 0, 1,
     * 2, 3, 5, 6, 8, 9, 10, 11. onMenuListStatusClick matches entries by opera code, not by
     * position, so changing a code here also requires changing the checks there. Labels come from
     * the context's resources, so the context must resolve the app's strings.
     */
    public List<ImageFreePieceMenuEntity> getMenuList(Context context){
         List<ImageFreePieceMenuEntity> list =new ArrayList<>() ;
        ImageFreePieceMenuEntity  item0=new ImageFreePieceMenuEntity() ;
        item0.setRes(R.mipmap.ic_outline_align_center);
        item0.setName(context.getResources().getString(R.string.str_business_label_label_menu_align_center_1));
        item0.setOpera(7);
        list.add(item0);

        ImageFreePieceMenuEntity  item=new ImageFreePieceMenuEntity() ;
        item.setRes(R.mipmap.ic_outline_trash_x);
        item.setName(context.getResources().getString(R.string.rte_remove_action));
        item.setOpera(0);
        list.add(item);

        ImageFreePieceMenuEntity  item2=new ImageFreePieceMenuEntity() ;
        item2.setRes(R.mipmap.ic_outline_zoom_in);
        item2.setName(context.getResources().getString(R.string.str_business_label_label_menu_zoomin));
        item2.setOpera(1);
        list.add(item2);

        ImageFreePieceMenuEntity  item3=new ImageFreePieceMenuEntity() ;
        item3.setRes(R.mipmap.ic_outline_zoom_out);
        item3.setName(context.getResources().getString(R.string.str_business_label_label_menu_zoomout));
        item3.setOpera(2);
        list.add(item3);

        ImageFreePieceMenuEntity  item4=new ImageFreePieceMenuEntity() ;
        item4.setRes(R.mipmap.editor_list_rotate_enable);
        item4.setName(context.getResources().getString(R.string.str_rotate));
        item4.setOpera(3);
        list.add(item4);

        ImageFreePieceMenuEntity  item5=new ImageFreePieceMenuEntity() ;
        item5.setRes(R.mipmap.ic_outline_arrow_back_up);
        item5.setName(context.getResources().getString(R.string.str_business_label_label_menu_undo));
        item5.setOpera(5);
        list.add(item5);

        ImageFreePieceMenuEntity  item6=new ImageFreePieceMenuEntity() ;
        item6.setRes(R.mipmap.ic_outline_arrow_forward_up);
        item6.setName(context.getResources().getString(R.string.str_business_label_label_menu_redo));
        item6.setOpera(6);
        list.add(item6);

        ImageFreePieceMenuEntity  item7=new ImageFreePieceMenuEntity() ;
        item7.setRes(R.mipmap.ic_outline_copy);
        item7.setName(context.getResources().getString(R.string.str_business_label_label_menu_copy));
        item7.setOpera(8);
        list.add(item7);

        ImageFreePieceMenuEntity  item8=new ImageFreePieceMenuEntity() ;
        item8.setRes(R.mipmap.ic_outline_lock);
        item8.setName(context.getResources().getString(R.string.str_business_label_label_menu_lock));
        item8.setOpera(9);
        list.add(item8);
        ImageFreePieceMenuEntity  item9=new ImageFreePieceMenuEntity() ;
        item9.setRes(R.mipmap.ic_outline_arrows_move);
        item9.setName(context.getResources().getString(R.string.str_business_label_label_menu_move));
        item9.setOpera(10);
        list.add(item9);
        ImageFreePieceMenuEntity  item10=new ImageFreePieceMenuEntity() ;
        item10.setRes(R.mipmap.ic_outline_clean_up);
        item10.setName(context.getResources().getString(R.string.graffiti_clear_screen));
        item10.setOpera(11);
        list.add(item10);

        return list;

    }
    /**
     * fragments must have at least eight slots and is filled in place. Both branches use the same
     * index order (text, code, form, line, shape, time, align, move), so an index names the same
     * fragment type after recreation.
     */
    public void initEditFragments(SupportFragment parentFragment,SupportFragment[] fragments){
        // The text fragment is used as a marker. If it is already attached (for example after the
        // fragment is recreated), the existing children are reused instead of loading a second set
        // into the container.
        SupportFragment menuFragment = parentFragment.findChildFragment(BusinessLabelTxtFragment.class);
        if (menuFragment == null) {
            fragments[0] = BusinessLabelTxtFragment.newInstance();
            fragments[1] = BusinessLabelCodeFragment.newInstance();
            fragments[2] = BusinessLabelFormFragment.newInstance();
            fragments[3] = BusinessLabelLineFragment.newInstance();
            fragments[4] = BusinessLabelShapeFragment.newInstance();
            fragments[5] = BusinessLabelTimeFragment.newInstance();
            fragments[6] = BusinessLabelAlignFragment.newInstance();
            fragments[7] = BusinessLabelMoveFragment.newInstance();
            // Adds all eight under R.id.editContainer and shows position 0, the text fragment,
            // with the rest added hidden.
            parentFragment.loadMultipleRootFragment(R.id.editContainer, 0, fragments);
        } else {
            // Lookups are by class, so a child that was not restored leaves null in its slot.
            fragments[0] = parentFragment.findChildFragment(BusinessLabelTxtFragment.class);
            fragments[1] = parentFragment.findChildFragment(BusinessLabelCodeFragment.class);
            fragments[2] = parentFragment.findChildFragment(BusinessLabelFormFragment.class);
            fragments[3] = parentFragment.findChildFragment(BusinessLabelLineFragment.class);
            fragments[4] = parentFragment.findChildFragment(BusinessLabelShapeFragment.class);
            fragments[5] = parentFragment.findChildFragment(BusinessLabelTimeFragment.class);
            fragments[6] = parentFragment.findChildFragment(BusinessLabelAlignFragment.class);
            fragments[7] = parentFragment.findChildFragment(BusinessLabelMoveFragment.class);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. The injected helpers are then dropped, so the presenter no
        // longer holds the Application or the app manager once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    //根据当前编辑状态和选中的贴纸更新菜单项是否可用
    public void onMenuListStatusClick(ImageFreePieceMenuAdapter adapter,int status,Sticker nowStck){
        // Edits the adapter's own entries in place and redraws once at the end. Each status branch
        // only turns on or off the codes it names, and every other entry keeps the flag from the
        // previous call, so the result depends on call history. For example, after status -3
        // disables zoom in (1), a later status -6 with an unlocked ImageSticker enables 7, 0, 3,
        // 8, 9, 10 and 11 but leaves 1 disabled.
        List<ImageFreePieceMenuEntity> dataArr=adapter.getData();
        for (ImageFreePieceMenuEntity entity:dataArr){
            int opera=entity.getOpera();
            // Status 0: a null sticker enables the whole action set. A text, time or
            // FormNewStickerItem sticker enables it only when unlocked. Any other sticker type
            // leaves every entry unchanged here.
            if (status == 0) {
                if (nowStck!=null){
                    if (nowStck instanceof TextSticker ||nowStck instanceof TimeSticker||nowStck instanceof FormNewStickerItem) {
                        // Lock state is read only through the TimeSticker and TextSticker casts; a
                        // sticker matching neither stays unlocked here.
                        boolean locked=false ;
                        if (nowStck instanceof TimeSticker) {
                            locked=((TimeSticker) nowStck).isLocked() ;
                        } else if (nowStck instanceof TextSticker) {
                            locked =  ((TextSticker) nowStck).isLocked() ;
                        }
                        // Locked: 7, 1, 2, 3, 8, 10 and 12 go off, and every other entry,
                        // including 0 and 9, goes on.
                        if (locked){
                            if (opera==7||opera==1||opera==2||opera==3||opera==12||opera==8||opera == 10 ){
                                entity.setEnable(false);
                            }else {
                                entity.setEnable(true);
                            }
                        }else {
                            // The unlocked case only enables; 5 and 6 are left to the checks after
                            // the branches.
                            if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 ||opera == 9 ||opera == 10 ||opera == 11 ){
                                entity.setEnable(true);
                            }
                        }
                    }
                }else {
                    if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 ||opera == 9 ||opera == 10 ||opera == 11 ){
                        entity.setEnable(true);
                    }
                }
            } else if (status == -5) {
                // Status -5 disables the action codes except 11.
                if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 || opera == 9 || opera == 10 ){
                    entity.setEnable(false);
                }
            } else if  (status == -6){//点击图像编辑模块
                // Status -6 works like status 0 but for image-like stickers. The lock is read for
                // all five types, and the unlocked and null cases leave zoom 1 and 2 untouched.
                if (nowStck!=null){
                    if (nowStck instanceof ShapeSticker || nowStck instanceof ImageSticker|| nowStck instanceof ImageStickerItem||nowStck instanceof CodeStickerItem ||nowStck instanceof FormNewStickerItem) {
                        boolean locked=false ;
                        if (nowStck instanceof ImageSticker) {
                            locked =  ((ImageSticker) nowStck).isLocked() ;
                        } else if (nowStck instanceof ImageStickerItem) {
                            locked=((ImageStickerItem) nowStck).isLocked() ;
                        } else if (nowStck instanceof CodeStickerItem) {
                            locked=((CodeStickerItem) nowStck).isLocked() ;
                        }   else if (nowStck instanceof ShapeSticker) {
                            locked=((ShapeSticker) nowStck).isLocked() ;
                        }  else if (nowStck instanceof FormNewStickerItem) {
                            locked=((FormNewStickerItem) nowStck).isLocked() ;
                        }
                        if (locked){
                            // Locked: 7, 3, 12, 8 and 10 go off, and everything else, zoom
                            // included, goes on.
                            if (opera==7||opera==3||opera==12||opera==8||opera == 10 ){
                                entity.setEnable(false);
                            }else {
                                entity.setEnable(true);
                            }
                        }else {
                            if (opera==7||opera==0||opera==3||opera==12||opera==8 ||opera == 9 ||opera == 10||opera == 11 ){
                                entity.setEnable(true);
                            }
                        }
                    }
                }else {
                    if (opera==7||opera==0||opera==3||opera==12||opera==8 ||opera == 9 ||opera == 10 ||opera == 11 ){
                        entity.setEnable(true);
                    }
                }
            } else if (status == -4) {//点击文本编辑模块
                // Status -4 only enables entries. Text, time and form stickers also get zoom 1 and
                // 2, other sticker types get the rest without zoom, and a null sticker changes
                // nothing.
                if (nowStck!=null){
                    if (nowStck instanceof TextSticker ||nowStck instanceof TimeSticker||nowStck instanceof FormNewStickerItem) {
                        if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 ||opera == 9 ||opera == 10 ||opera == 11 ){
                            entity.setEnable(true);
                        }
                    }else {
                        if (opera==7||opera==0||opera==3||opera==12||opera==8 ||opera == 9 ||opera == 10 ||opera == 11 ){
                            entity.setEnable(true);
                        }
                    }
                }

            }else if (status == 18 || status == 19){
                // Statuses 18 and 19 enable the action codes except 11, whatever the sticker is.
                if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 || opera == 9 || opera == 10  ){
                    entity.setEnable(true);
                }
            }else if (status==-3){
                // Status -3 disables the same set as a locked text sticker in status 0, leaving 0,
                // 9 and 11 as they were.
                if (opera==7||opera==1||opera==2||opera==3||opera==12||opera==8 ||opera == 10 ){
                    entity.setEnable(false);
                }
            } else if (status == -2) {
                // Status -2 disables every listed code, 11 included.
                if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 || opera == 9 || opera == 10 || opera == 11 ){
                    entity.setEnable(false);
                }
            } else if (status == 17) {
                // Status 17, and every status no branch matches (below), disables the action codes
                // except 11.
                if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 || opera == 9 || opera == 10 ){
                    entity.setEnable(false);
                }
            }      else {
                if (opera==7||opera==0||opera==1||opera==2||opera==3||opera==12||opera==8 || opera == 9 || opera == 10 ){
                    entity.setEnable(false);
                }
            }
            // Runs after the status branch for every entry, so 5, 6 and 11 always end up matching
            // the host activity's undo list, redo list and selected stickers, whatever the status
            // set. getHostActivity() and getSelectedSticker() must not return null here, or this
            // throws a NullPointerException.
            if (opera==5){
                entity.setEnable(mRootView.getHostActivity().getUndoList().size()>0);
            }else if (opera==6){
                entity.setEnable(mRootView.getHostActivity().getRedoList().size()>0);
            }else if (opera==11){
                // 11 is enabled only while the selected sticker group holds at least one sticker.
                entity.setEnable(mRootView.getHostActivity().getSelectedSticker().getStickers().size()>0);
            }
        }
        // A single notify after the loop redraws every row, since any entry may have changed.
        adapter.notifyDataSetChanged();
    }
    public void setSoftKeyListener(Activity act){
        // Each call hands KeyboardUtils.watch a new listener. The reported height is ignored:
        // showing the keyboard sets the view's lock flag to true and hiding it sets it to false.
        KeyboardUtils.watch(act, new KeyboardUtils.KeyboardListener() {
                    @Override
                    public void keyBoardHide(int height) {
                        mRootView.onLockChanged(false);
                    }

                    @Override
                    public void keyBoardShow(int height) {
                        mRootView.onLockChanged(true);
                    }
                }
        );
    }
}
