/*
 * Lists saved text drafts of four entity kinds in one list, each bound to its own layout, and runs
 * a shared select mode over them. A delegate maps each element's class to a view type and layout.
 * convert then fills in the name, a shortened time, a content preview and a selection badge for
 * that kind. The selectMode field is shared by every row. When it is off, a tap passes a
 * fast-click check and goes to the listener with the row's position. When it is on, a tap flips
 * the entity's selected flag, rebinds the list and posts an event carrying the result of
 * areAllSelected.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class TextEditDraftsAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    /**
     * Shared by all rows and read both when binding (badge visibility) and inside click handlers
     * at tap time, so changing it through setSelectMode also changes how rows that are already
     * bound react to taps.
     */
    private boolean selectMode = false;
    /**
     * May stay null; every click handler checks it before use, so normal-mode taps are dropped
     * while it is unset.
     */
    private ItemClickListener listener;

    public TextEditDraftsAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(List<? extends Object> data, int position) {
                Object obj = data.get(position);
                if (obj instanceof TransverseFixedEntity) {
                    return 2;
                } else if (obj instanceof VerticalFixedEntity) {
                    return 3;
                } else if (obj instanceof BannerPrintEntity) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        getMultiTypeDelegate()
                .addItemType(1, R.layout.item_te_common)
                .addItemType(2, R.layout.item_te_horizontal)
                .addItemType(3, R.layout.item_te_vertical)
                .addItemType(4, R.layout.item_te_banner);
        // Replaces the delegate set just above, so from here on the nested class decides view
        // types; its class-to-type and type-to-layout mapping for types 1 to 4 is the same.
        setMultiTypeDelegate(new DraftItemTypeDelegate());
    }

    /**
     * Walks every element and returns false at the first one whose selected flag is false.
     * Elements of none of the four draft classes count as selected, and an empty list yields true.
     */
    public boolean areAllSelected() {
        List<Object> data = getData();
        for (Object d : data) {
            boolean result;
            if (d instanceof TransverseFixedEntity) {
                result = ((TransverseFixedEntity) d).isSelected();
            } else if (d instanceof VerticalFixedEntity) {
                result = ((VerticalFixedEntity) d).isSelected();
            } else if (d instanceof BannerPrintEntity) {
                result = ((BannerPrintEntity) d).isSelected();
            } else if (d instanceof ConventionEntity) {
                result = ((ConventionEntity) d).isSelected();
            } else {
                result = true;
            }
            if (!result) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Made visible for every row before the per-kind branches run.
        helper.setVisible(R.id.tvTag, true);
        if (item instanceof ConventionEntity) {
            ConventionEntity draft = (ConventionEntity) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncateText(draft.getName(), 21));
            String time = CommonUtil.getInstance().formatTime(draft.getTime(), "yyyy-MM-dd HH:mm");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Drops the current year from the formatted time: a time that begins with the year and
            // a dash loses that prefix and reads MM-dd HH:mm, while times in any other year keep
            // the full yyyy-MM-dd HH:mm form.
            helper.setText(R.id.tvTime, time.startsWith(String.valueOf(year)) ? time.replace(String.format("%d-", year), "") : time);

            TextView tvContent = helper.getView(R.id.tvContent);
            ImageView imageView = helper.getView(R.id.imgContent);
            // Plain drafts show a screenshot, loaded from the entity's screenshot path through the
            // app's image loader, alongside the text content.
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader()
                    .loadImage(
                            getContext(),
                            ImageRequestBuilder.builder()
                                    .withUrl(draft.getScreenshotPath())
                                    .withImageView(imageView)
                                    .build()
                    );
            tvContent.setText(draft.getContent());

            // The selection badge is shown only while select mode is on; its look below follows
            // the entity's own selected flag.
            helper.setVisible(R.id.llSelected, selectMode);
            final ImageView imageSelected = helper.getView(R.id.imgSelected);
            // The position is taken once, at bind time, and captured by the click handler; the
            // listener receives this value, so it reflects the list order when this row was last
            // bound.
            final int itemPosition = getItemPosition(item);
            // Selected draws a filled circle with a check icon, and unselected draws an outlined
            // circle with a transparent shape. Both branches set both background and image so that
            // a recycled view loses its previous look.
            if (draft.isSelected()) {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                imageSelected.setImageResource(R.mipmap.icon_sure_white);
            } else {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
            }
            // The handler is replaced on each bind, so it always closes over the element currently
            // shown in this view.
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        // Select mode toggles the flag, repaints the badge at once, rebinds the
                        // whole list, then posts a MessageEvent with code 10134 and the
                        // areAllSelected result.
                        draft.setSelected(!draft.isSelected());
                        if (draft.isSelected()) {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                            imageSelected.setImageResource(R.mipmap.icon_sure_white);
                        } else {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                            imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
                        }
                        notifyDataSetChanged();
                        boolean allSelected = areAllSelected();
                        EventBus.getDefault().post(new MessageEvent(10134, allSelected));
                    } else {
                        // In normal mode, taps that ClickUtils reports as too fast for this view
                        // id are ignored before the listener is called.
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (listener != null) {
                            // Plain drafts report R.id.rootItemView as the clicked id, whereas the
                            // other three kinds report R.id.itemView.
                            listener.onCustomItemClick(itemPosition, R.id.rootItemView, item);
                        }
                    }
                }
            });
        } else if (item instanceof TransverseFixedEntity) {
            TransverseFixedEntity transverse = (TransverseFixedEntity) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncateText(transverse.getName(), 21));
            String time = CommonUtil.getInstance().formatTime(transverse.getTime(), "yyyy-MM-dd HH:mm");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            helper.setText(R.id.tvTime, time.startsWith(String.valueOf(year)) ? time.replace(String.format("%d-", year), "") : time);
            final TextView tvContent = helper.getView(R.id.tvContent);
            tvContent.setText(transverse.getContent());
            // Line spacing is reset to no extra spacing and a multiplier of 1 on every bind.
            tvContent.setLineSpacing(0f, 1f);
            tvContent.setTextSize(transverse.getFontSize());
            // getFontColor is used as a color resource id and resolved against the context's
            // resources.
            tvContent.setTextColor(getContext().getResources().getColor(transverse.getFontColor()));
            tvContent.getPaint().setUnderlineText(transverse.isUnderLine());
            // Italic is drawn as a horizontal skew of -0.5 on the paint rather than through the
            // typeface, and bold uses fake bold on the paint, so both work with any font file.
            float skewX = transverse.isItalic() ? -0.5f : 0;
            tvContent.getPaint().setTextSkewX(skewX);
            tvContent.getPaint().setFakeBoldText(transverse.isBold());
            // A font id of -1 selects the system default. Any other id is looked up as a font file
            // and applied only if that file exists; otherwise no typeface is set in this bind.
            if (transverse.getFontTypefaceId() == -1) {
                tvContent.setTypeface(Typeface.DEFAULT);
            } else {
                File file = FileUtil.getFontFile(transverse.getFontTypefaceId());
                if (file.exists()) {
                    tvContent.setTypeface(Typeface.createFromFile(file.getPath()));
                }
            }
            // Shows the page length followed by cm, so a length of 30 shows as 30cm.
            helper.setText(R.id.tv_tag, String.format("%scm", transverse.getPageLength()));

            helper.setVisible(R.id.llSelected, selectMode);
            final ImageView imageSelected = helper.getView(R.id.imgSelected);
            final int itemPosition = getItemPosition(item);
            if (transverse.isSelected()) {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                imageSelected.setImageResource(R.mipmap.icon_sure_white);
            } else {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
            }
            // Same select-mode and normal-mode handling as the plain branch, on the same rootView,
            // but it reports R.id.itemView.
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        transverse.setSelected(!transverse.isSelected());
                        if (transverse.isSelected()) {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                            imageSelected.setImageResource(R.mipmap.icon_sure_white);
                        } else {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                            imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
                        }
                        notifyDataSetChanged();
                        boolean allSelected = areAllSelected();
                        EventBus.getDefault().post(new MessageEvent(10134, allSelected));
                    } else {
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (listener != null) {
                            listener.onCustomItemClick(itemPosition, R.id.itemView, item);
                        }
                    }
                }
            });
        } else if (item instanceof VerticalFixedEntity) {
            // The vertical kind binds the same text styling, font lookup and page-length tag as
            // the horizontal kind; only the layout differs.
            VerticalFixedEntity vertical = (VerticalFixedEntity) item;
            final TextView tvContent = helper.getView(R.id.tvContent);
            int pageLength = vertical.getPageLength();
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncateText(vertical.getName(), 21));
            String time = CommonUtil.getInstance().formatTime(vertical.getTime(), "yyyy-MM-dd HH:mm");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            helper.setText(R.id.tvTime, time.startsWith(String.valueOf(year)) ? time.replace(String.format("%d-", year), "") : time);
            tvContent.setText(vertical.getContent());
            tvContent.setLineSpacing(0f, 1f);
            tvContent.setTextSize(vertical.getFontSize());
            tvContent.setTextColor(getContext().getResources().getColor(vertical.getFontColor()));
            tvContent.getPaint().setUnderlineText(vertical.isUnderLine());
            float skewX = vertical.isItalic() ? -0.5f : 0;
            tvContent.getPaint().setTextSkewX(skewX);
            tvContent.getPaint().setFakeBoldText(vertical.isBold());
            if (vertical.getFontTypefaceId() == -1) {
                tvContent.setTypeface(Typeface.DEFAULT);
            } else {
                File file = FileUtil.getFontFile(vertical.getFontTypefaceId());
                if (file.exists()) {
                    tvContent.setTypeface(Typeface.createFromFile(file.getPath()));
                }
            }
            // The page length read above is shown here with a cm suffix.
            helper.setText(R.id.tv_tag, String.format("%scm", pageLength));
            helper.setVisible(R.id.llSelected, selectMode);
            final ImageView imageSelected = helper.getView(R.id.imgSelected);
            final int itemPosition = getItemPosition(item);
            if (vertical.isSelected()) {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                imageSelected.setImageResource(R.mipmap.icon_sure_white);
            } else {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
            }
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        vertical.setSelected(!vertical.isSelected());
                        if (vertical.isSelected()) {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                            imageSelected.setImageResource(R.mipmap.icon_sure_white);
                        } else {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                            imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
                        }
                        notifyDataSetChanged();
                        boolean allSelected = areAllSelected();
                        EventBus.getDefault().post(new MessageEvent(10134, allSelected));
                    } else {
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (listener != null) {
                            listener.onCustomItemClick(itemPosition, R.id.itemView, item);
                        }
                    }
                }
            });
        } else if (item instanceof BannerPrintEntity) {
            BannerPrintEntity banner = (BannerPrintEntity) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncateText(banner.getName(), 21));
            String time = CommonUtil.getInstance().formatTime(banner.getTime(), "yyyy-MM-dd HH:mm");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            helper.setText(R.id.tvTime, time.startsWith(String.valueOf(year)) ? time.replace(String.format("%d-", year), "") : time);
            // Banner content is written both to a plain TextView and to a TapVerticalView; only
            // one of them is left visible, chosen by isVertical below.
            final TextView tvResult = helper.getView(R.id.tvResult);
            final TapVerticalView verticalTextView = helper.getView(R.id.tvVertical);
            tvResult.setText(banner.getContent());
            verticalTextView.setVerticalTextNoStyle(banner.getContent(), true);
            if (banner.getFontTypefaceId() == -1) {
                // Unlike the fixed kinds, italic is passed as the typeface style to both views.
                // With id -1 the default typeface is used; otherwise the font file is applied only
                // when it exists.
                tvResult.setTypeface(Typeface.DEFAULT, banner.isItalic() ? Typeface.ITALIC : Typeface.NORMAL);
                verticalTextView.setFont(Typeface.DEFAULT, banner.isItalic() ? Typeface.ITALIC : Typeface.NORMAL, true);
            } else {
                File file = FileUtil.getFontFile(banner.getFontTypefaceId());
                if (file.exists()) {
                    Typeface typeface = Typeface.createFromFile(file.getPath());
                    tvResult.setTypeface(typeface, banner.isItalic() ? Typeface.ITALIC : Typeface.NORMAL);
                    verticalTextView.setFont(typeface, banner.isItalic() ? Typeface.ITALIC : Typeface.NORMAL, true);
                }
            }
            boolean isVertical = banner.isVertical();
            // setGone with true hides a view, so a vertical banner hides tvResult and shows
            // tvVertical, and a horizontal banner does the reverse.
            helper.setGone(R.id.tvResult, isVertical);
            helper.setGone(R.id.tvVertical, !isVertical);

            helper.setVisible(R.id.llSelected, selectMode);
            final ImageView imageSelected = helper.getView(R.id.imgSelected);
            final int itemPosition = getItemPosition(item);
            if (banner.isSelected()) {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                imageSelected.setImageResource(R.mipmap.icon_sure_white);
            } else {
                imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
            }
            // Banner rows attach the same handler logic to two views, itemView and
            // itemContentView, so a tap on either one toggles selection or reaches the listener.
            helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        banner.setSelected(!banner.isSelected());
                        if (banner.isSelected()) {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                            imageSelected.setImageResource(R.mipmap.icon_sure_white);
                        } else {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                            imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
                        }
                        notifyDataSetChanged();
                        boolean allSelected = areAllSelected();
                        EventBus.getDefault().post(new MessageEvent(10134, allSelected));
                    } else {
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (listener != null) {
                            listener.onCustomItemClick(itemPosition, R.id.itemView, item);
                        }
                    }
                }
            });
            // Identical to the handler on itemView; a change to one must be mirrored in the other.
            helper.getView(R.id.itemContentView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        banner.setSelected(!banner.isSelected());
                        if (banner.isSelected()) {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_3fac33);
                            imageSelected.setImageResource(R.mipmap.icon_sure_white);
                        } else {
                            imageSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                            imageSelected.setImageResource(R.drawable.shape_rounded_00000000);
                        }
                        notifyDataSetChanged();
                        boolean allSelected = areAllSelected();
                        EventBus.getDefault().post(new MessageEvent(10134, allSelected));
                    } else {
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (listener != null) {
                            listener.onCustomItemClick(itemPosition, R.id.itemView, item);
                        }
                    }
                }
            });
        }

    }

    /**
     * Stores the mode, then rebinds every row so each badge is shown or hidden; the entities'
     * selected flags are left as they are.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Replaces any previous listener; passing null turns off normal-mode taps.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps element class to view type: TransverseFixedEntity gives 2, VerticalFixedEntity 3,
     * BannerPrintEntity 4, and anything else, ConventionEntity included, gives 1. The constructor
     * registers a layout for each of the four types, so every type getItemType can return has a
     * layout.
     */
    final static class DraftItemTypeDelegate extends BaseMultiTypeDelegate<Object> {
        public DraftItemTypeDelegate() {
            addItemType(1, R.layout.item_te_common);
            addItemType(2, R.layout.item_te_horizontal);
            addItemType(3, R.layout.item_te_vertical);
            addItemType(4, R.layout.item_te_banner);
        }

        @Override
        public int getItemType(List<?> data, int position) {
            Object obj = data.get(position);
            if (obj instanceof TransverseFixedEntity) {
                return 2;
            } else if (obj instanceof VerticalFixedEntity) {
                return 3;
            } else if (obj instanceof BannerPrintEntity) {
                return 4;
            } else {
                return 1;
            }
        }
    }
}
