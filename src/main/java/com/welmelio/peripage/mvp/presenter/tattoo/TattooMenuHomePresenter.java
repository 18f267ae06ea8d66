/*
 * Drives the tattoo editor's menu and its editing child fragments. getMenuList builds the menu
 * entries, each tagged with an integer operation code. onMenuListStatusClick later walks those
 * same entries in the adapter and turns each on or off from the caller's code, the selected
 * sticker's class and lock, and the edit activity's lists. initEditFragments fills a caller-owned
 * three-slot array with the child fragments. setSoftKeyListener ties the view's edit mode to the
 * soft keyboard.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooMenuEntity;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooMenuAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelAlignFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelMoveFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;
import com.welmelio.peripage.util.KeyboardUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import contract.TattooMenuHomeView;
import contract.TattooModel;
import com.jess.arms.mvp.BasePresenter;

import app.sticker.CodeStickerItem;
import app.sticker.FormNewStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.yokeyword.fragmentation.SupportFragment;

import app.sticker2.Sticker;

public class TattooMenuHomePresenter extends BasePresenter<TattooModel, TattooMenuHomeView> {
    /**
     * Package-private so TattooMenuHomePresenter_MembersInjector can assign it directly; null
     * before injection and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

	public TattooMenuHomePresenter(TattooModel model, TattooMenuHomeView rootView) {
		super(model, rootView);
	}

	/**
	 * Returns a new list of thirteen entries in display order, each with an icon, a label read
	 * from the context's resources and an operation code. onMenuListStatusClick tests the codes,
	 * not list positions, so reordering entries keeps their rules, but changing a code changes
	 * which rules apply.
	 */
	public List<TattooMenuEntity> getMenuList(Context context) {
		List<TattooMenuEntity> menuList = new ArrayList<>();
		TattooMenuEntity menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_align_center);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_align_center_1));
		menuEntity.setOpera(7);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.icon_linear_fliphorizontal);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_fliphorizontal));
		menuEntity.setOpera(13);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.icon_linear_flipvertical);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_flipvertical));
		menuEntity.setOpera(14);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_zoom_in);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_zoomin));
		menuEntity.setOpera(1);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_zoom_out);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_zoomout));
		menuEntity.setOpera(2);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.editor_list_rotate_enable);
		menuEntity.setName(context.getResources().getString(R.string.str_rotate));
		menuEntity.setOpera(3);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_arrow_back_up);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_undo));
		// For codes 5, 6 and 11 the branch rules in onMenuListStatusClick never have the last
		// word; their final state always comes from the edit activity's state at the end of each
		// pass.
		menuEntity.setOpera(5);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_arrow_forward_up);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_redo));
		menuEntity.setOpera(6);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_copy);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_copy));
		menuEntity.setOpera(8);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_trash_x);
		menuEntity.setName(context.getResources().getString(R.string.rte_remove_action));
		menuEntity.setOpera(0);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_lock);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_lock));
		menuEntity.setOpera(9);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_arrows_move);
		menuEntity.setName(context.getResources().getString(R.string.str_business_label_label_menu_move));
		menuEntity.setOpera(10);
		menuList.add(menuEntity);

		menuEntity = new TattooMenuEntity();
		menuEntity.setRes(R.mipmap.ic_outline_clean_up);
		menuEntity.setName(context.getResources().getString(R.string.graffiti_clear_screen));
		menuEntity.setOpera(11);
		menuList.add(menuEntity);

		return menuList;
	}

	/**
	 * Creates the three child fragments on first use, or finds them again when the text fragment
	 * already exists, as after a restore, so no second set gets loaded into editContainer.
	 */
	public void initEditFragments(SupportFragment parentFragment, SupportFragment[] fragments) {
		// Whether the text fragment is present decides between the first-load branch and the
		// restore branch.
		SupportFragment menuFragment = parentFragment.findChildFragment(BusinessLabelTxtFragment.class);
		if (menuFragment == null) {
			// The array needs at least three slots; it is filled in place so the caller ends up
			// holding references to the three fragments.
			fragments[0] = BusinessLabelTxtFragment.newInstance();
			fragments[1] = BusinessLabelAlignFragment.newInstance();
			fragments[2] = BusinessLabelMoveFragment.newInstance();
			// Adds all three to editContainer with index 0, the text fragment, as the shown one
			// and the other two hidden, per the Fragmentation library's showPosition argument.
			parentFragment.loadMultipleRootFragment(R.id.editContainer, 0, fragments);
		} else {
			// 这里我们需要拿到mFragments的引用
			fragments[0] = parentFragment.findChildFragment(BusinessLabelTxtFragment.class);
			fragments[1] = parentFragment.findChildFragment(BusinessLabelAlignFragment.class);
			fragments[2] = parentFragment.findChildFragment(BusinessLabelMoveFragment.class);
		}
	}

	@Override
	public void onDestroy() {
		// The base cleanup runs first; the four injected references are then dropped so the
		// destroyed presenter no longer holds them.
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}

	/**
	 * Recomputes every adapter entry's enabled flag in one pass, then redraws once. Several rules
	 * only switch entries off and leave the rest as an earlier call set them, so results can
	 * depend on call order. Codes 5, 6 and 11 are always overwritten at the end from the edit
	 * activity, so mRootView and its edit activity must be available.
	 */
	public void onMenuListStatusClick(TattooMenuAdapter tattooMenuAdapter, int childOpera, Sticker sticker) {
		List<TattooMenuEntity> menuEntities = tattooMenuAdapter.getData();
		Logger.log("childOpera = " + childOpera);
		for (TattooMenuEntity menuEntity : menuEntities) {
			int opera = menuEntity.getOpera();
			// For code 0, a selected sticker that is not a TextSticker, TimeSticker or
			// FormNewStickerItem matches no rule, so its entries keep their previous state.
			if (childOpera == 0) {
				if (sticker != null) {
					if (sticker instanceof TextSticker || sticker instanceof TimeSticker || sticker instanceof FormNewStickerItem) {
						boolean locked = false;
						// A FormNewStickerItem is counted as locked when its own lock is set.
						if (sticker instanceof TimeSticker) {
							if (((TimeSticker) sticker).isLocked()) {
								locked = true;
							}
						} else if (sticker instanceof TextSticker) {
							if (((TextSticker) sticker).isLocked()) {
								locked = true;
							}
						} else if (sticker instanceof FormNewStickerItem) {
							if (((FormNewStickerItem) sticker).isLocked()) {
								locked = true;
							}
						}

						// Locked example: a locked TextSticker with code 0 disables the entries
						// coded 7, 13, 14, 1, 2, 3, 8 and 10, so only 0, 9, 11, 5 and 6 can end up
						// enabled.
						if (locked) {
							if (opera == 7 || opera == 1 || opera == 2 || opera == 3 || opera == 12 || opera == 13
									|| opera == 14 || opera == 8 || opera == 10) {
								menuEntity.setEnable(false);
							} else {
								menuEntity.setEnable(true);
							}
						} else {
							// Unlocked example: every entry except 5 and 6 is enabled; those two
							// are switched off here and recomputed at the end of the loop.
							if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
									|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10
									|| opera == 11) {
								menuEntity.setEnable(true);
							} else {
								menuEntity.setEnable(false);
							}
						}
					}
				} else {
					if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
							|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10
							|| opera == 11) {
						menuEntity.setEnable(true);
					} else {
						menuEntity.setEnable(false);
					}
				}
			} else if (childOpera == 17) {
				if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12 || opera == 13
						|| opera == 14 || opera == 8 || opera == 9 || opera == 10) {
					menuEntity.setEnable(false);
				}
			} else if (childOpera == 18 || childOpera == 19) {
				if (opera == 7 || opera == 0 || opera == 3 || opera == 12 || opera == 13 || opera == 14
						|| opera == 8 || opera == 9 || opera == 10) {
					menuEntity.setEnable(true);
				} else {
					menuEntity.setEnable(false);
				}
			} else if (childOpera == -3) {
				if (opera == 7 || opera == 1 || opera == 2 || opera == 3 || opera == 12 || opera == 13
						|| opera == 14 || opera == 8 || opera == 10) {
					menuEntity.setEnable(false);
				}
			} else if (childOpera == -4) {
				if (sticker != null) {
					if (sticker instanceof TextSticker || sticker instanceof TimeSticker
							|| sticker instanceof FormNewStickerItem) {
						if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
								|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10
								|| opera == 11) {
							menuEntity.setEnable(true);
						} else {
							menuEntity.setEnable(false);
						}
					} else {
						if (opera == 7 || opera == 0 || opera == 3 || opera == 12 || opera == 13 || opera == 14
								|| opera == 8 || opera == 9 || opera == 10 || opera == 11) {
							menuEntity.setEnable(true);
						} else {
							menuEntity.setEnable(false);
						}
					}
				}
			} else if (childOpera == -5) {
				if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
						|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10) {
					menuEntity.setEnable(false);
				}
			} else if (childOpera == -2) {
				if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
						|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10 || opera == 11) {
					menuEntity.setEnable(false);
				}
			} else if (childOpera == -6 || childOpera == -7) {
				if (sticker != null) {
					if (sticker instanceof ShapeSticker || sticker instanceof ImageSticker
							|| sticker instanceof ImageStickerItem
							|| sticker instanceof CodeStickerItem
							|| sticker instanceof FormNewStickerItem) {
						boolean locked = false;
						if (sticker instanceof ImageSticker) {
							if (((ImageSticker) sticker).isLocked()) {
								locked = true;
							}
						} else if (sticker instanceof ImageStickerItem) {
							if (((ImageStickerItem) sticker).isLocked()) {
								locked = true;
							}
						} else if (sticker instanceof CodeStickerItem) {
							if (((CodeStickerItem) sticker).isLocked()) {
								locked = true;
							}
						} else if (sticker instanceof ShapeSticker) {
							if (((ShapeSticker) sticker).isLocked()) {
								locked = true;
							}
						} else if (sticker instanceof FormNewStickerItem) {
							if (((FormNewStickerItem) sticker).isLocked()) {
								locked = true;
							}
						}

						if (locked) {
							if (opera == 7 || opera == 3 || opera == 1 || opera == 2 || opera == 12 || opera == 13
									|| opera == 14 || opera == 8 || opera == 10) {
								menuEntity.setEnable(false);
							} else {
								menuEntity.setEnable(true);
							}
						} else {
							if (opera == 7 || opera == 0 || opera == 3 || opera == 12 || opera == 13 || opera == 14
									|| opera == 8 || opera == 9 || opera == 10 || opera == 11) {
								menuEntity.setEnable(true);
							} else {
								menuEntity.setEnable(false);
							}
						}
					}
				} else if (childOpera == -7) {
					if (!(sticker instanceof ShapeSticker) && !(sticker instanceof ImageSticker)
							&& !(sticker instanceof ImageStickerItem) && !(sticker instanceof CodeStickerItem)
							&& !(sticker instanceof FormNewStickerItem)) {
						if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
								|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10) {
							menuEntity.setEnable(false);
						}
					} else if (opera == 7 || opera == 0 || opera == 3 || opera == 12 || opera == 13 || opera == 14
							|| opera == 8 || opera == 9 || opera == 10 || opera == 11) {
						menuEntity.setEnable(true);
					} else {
						menuEntity.setEnable(false);
					}
				} else {
					if (opera == 7 || opera == 0 || opera == 3 || opera == 12 || opera == 13 || opera == 14
							|| opera == 8 || opera == 9 || opera == 10 || opera == 11) {
						menuEntity.setEnable(true);
					} else {
						menuEntity.setEnable(false);
					}
				}
			} else {
				if (opera == 7 || opera == 0 || opera == 1 || opera == 2 || opera == 3 || opera == 12
						|| opera == 13 || opera == 14 || opera == 8 || opera == 9 || opera == 10) {
					menuEntity.setEnable(false);
				}
			}

			// Code 5 is enabled exactly when the edit activity's sticker list is non-empty; these
			// overrides run after the chain, so they win over any branch above.
			if (opera == 5) {
				menuEntity.setEnable(mRootView.getTattooEditActivity().getStickers().size() > 0);
			} else if (opera == 6) {
				// Code 6 follows the undo list: it is enabled while that list holds at least one
				// entry.
				menuEntity.setEnable(mRootView.getTattooEditActivity().getUndoList().size() > 0);
			} else if (opera == 11) {
				// Code 11 follows the sticker list of the object getSticker returns, so that call
				// must not return null while an entry coded 11 is present.
				menuEntity.setEnable(mRootView.getTattooEditActivity().getSticker().getStickers().size() > 0);
			}
		}

		// One notify after the loop redraws every row with its new flag; the entities are changed
		// in place, so without it the list would show stale states.
		tattooMenuAdapter.notifyDataSetChanged();
	}

	/**
	 * Puts the view in edit mode while the soft keyboard is shown and takes it out when the
	 * keyboard hides; the reported height is ignored.
	 */
	public void setSoftKeyListener(Activity activity) {
			KeyboardUtils.watch(activity, new KeyboardUtils.KeyboardListener() {
				@Override
				public void keyBoardHide(int height) {
					mRootView.setEditMode(false);
				}

				@Override
				public void keyBoardShow(int height) {
					mRootView.setEditMode(true);
				}
			});
	}
}
