/*
 * Binds saved text drafts of four kinds into one list layout, choosing what to show by the item's
 * class. Plain text drafts show a screenshot image. Horizontal and vertical fixed drafts render
 * their content in tvContent with the draft's own font settings. Banner drafts render through
 * TapTextView or TapVerticalView depending on orientation. Each branch sets the visibility of the
 * content views it uses and the height of llContentView, whose layout params are applied once
 * after the branch. Row taps pass the raw item to the ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.ui.weight.tape.TapTextView;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.network.ImageRequestBuilder;

import callback.ItemClickListener;

import click.ClickUtils;

public class WrongTextDraftAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private ItemClickListener listener;

    public WrongTextDraftAdapter(List<Object> data) {
        super(R.layout.item_wrong_text_print, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final int position = getItemPosition(item);
        LinearLayout llContentView = helper.getView(R.id.llContentView);
        // The existing params object is changed in place by the branches and set again at the end,
        // so the new height takes effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContentView.getLayoutParams();

        // Plain text draft: at least 85dp with wrap-content height, only the screenshot visible
        // and no size tag; setGone(id, true) hides a view and false shows it.
        if (item instanceof ConventionEntity){
            //文本
            llContentView.setMinimumHeight(AutoSizeUtils.dp2px(getContext(),85));
            // WRAP_CONTENT replaces the fixed height that a banner binding may have left on this
            // recycled row.
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;

            helper.setGone(R.id.imgContent,false);
            helper.setGone(R.id.tvContent,true);
            helper.setGone(R.id.tvResult,true);
            helper.setGone(R.id.tvVertical,true);
            ConventionEntity billDraft = (ConventionEntity) item;
            // Names are cut to 21 characters here and in the other three branches.
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncate(billDraft.getName(),21));
            String formattedTime = CommonUtil.getInstance().formatTime(billDraft.getTime(), "yyyy-MM-dd HH:mm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (formattedTime.startsWith(String.valueOf(currentYear))) {
                formattedTime = formattedTime.replace(String.format("%d-", currentYear), "");
            }
            helper.setText(R.id.tvTime,formattedTime);
            ImageView imgContent = helper.getView(R.id.imgContent);
            // Loads the stored screenshot path as a URL into imgContent.
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                            ImageRequestBuilder.builder()
                                    .withUrl(billDraft.getScreenshotPath())
                                    .withImageView(imgContent)
                                    .build());
            helper.setGone(R.id.tv_tag,true);

        }else if (item instanceof TransverseFixedEntity){
            //横向文本
            llContentView.setMinimumHeight(AutoSizeUtils.dp2px(getContext(),186));
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;

            helper.setGone(R.id.imgContent,true);
            helper.setGone(R.id.tvContent,false);
            helper.setGone(R.id.tvResult,true);
            helper.setGone(R.id.tvVertical,true);

            TransverseFixedEntity billDraft = (TransverseFixedEntity) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncate(billDraft.getName(),21));
            String formattedTime = CommonUtil.getInstance().formatTime(billDraft.getTime(), "yyyy-MM-dd HH:mm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (formattedTime.startsWith(String.valueOf(currentYear))) {
                formattedTime = formattedTime.replace(String.format("%d-", currentYear), "");
            }
            helper.setText(R.id.tvTime,formattedTime);

            TextView tvContent = helper.getView(R.id.tvContent);
            tvContent.setMaxLines(5);
            tvContent.setText(billDraft.getContent());
            tvContent.setLineSpacing(0,1.0f);
            // The font size goes in as a plain float, which TextView reads as sp, and the font
            // color value is used as a color resource id.
            tvContent.setTextSize(billDraft.getFontSize());
            tvContent.setTextColor(getContext().getResources().getColor(billDraft.getFontColor()));
            tvContent.getPaint().setUnderlineText(billDraft.isUnderLine());
            // Italic is drawn as a skew of -0.5 on the paint, which the one-argument setTypeface
            // below keeps.
            tvContent.getPaint().setTextSkewX(billDraft.isItalic()?-0.5f : 0);
            // Bold is faked on the paint rather than taken from a bold typeface, so it stays in
            // effect whichever typeface is chosen below.
            tvContent.getPaint().setFakeBoldText(billDraft.isBold());
            // A typeface id of -1 selects the system default. Any other id loads that font file
            // only if it exists on disk, and otherwise the current typeface is kept.
            if (billDraft.getFontTypefaceId() == -1){
                tvContent.setTypeface(Typeface.DEFAULT);
            }else {
                File fontFile = FileUtil.getFontFile(billDraft.getFontTypefaceId());
                if (fontFile.exists()){
                    tvContent.setTypeface(Typeface.createFromFile(fontFile.getPath()));
                }
            }

            // The tag shows the page length followed by cm; e.g. a length of 30 reads 30cm.
            helper.setText(R.id.tv_tag, String.format("%scm", billDraft.getPageLength()));

            helper.setGone(R.id.tv_tag,false);
        }else if (item instanceof VerticalFixedEntity){
            //纵向文本
            llContentView.setMinimumHeight(AutoSizeUtils.dp2px(getContext(),300));
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;


            helper.setGone(R.id.imgContent,true);
            helper.setGone(R.id.tvContent,false);
            helper.setGone(R.id.tvResult,true);
            helper.setGone(R.id.tvVertical,true);
            VerticalFixedEntity billDraft = (VerticalFixedEntity) item;
            TextView tvContent = helper.getView(R.id.tvContent);
            int pageLength = billDraft.getPageLength();
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncate(billDraft.getName(),21));
            String formattedTime = CommonUtil.getInstance().formatTime(billDraft.getTime(), "yyyy-MM-dd HH:mm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (formattedTime.startsWith(String.valueOf(currentYear))) {
                formattedTime = formattedTime.replace(String.format("%d-", currentYear), "");
            }
            helper.setText(R.id.tvTime,formattedTime);

            tvContent.setMaxLines(7);
            tvContent.setText(billDraft.getContent());
            tvContent.setLineSpacing(0,1.0f);
            tvContent.setTextSize(billDraft.getFontSize());
            tvContent.setTextColor(getContext().getResources().getColor(billDraft.getFontColor()));
            tvContent.getPaint().setUnderlineText(billDraft.isUnderLine());
            tvContent.getPaint().setTextSkewX(billDraft.isItalic()?-0.5f : 0);
            tvContent.getPaint().setFakeBoldText(billDraft.isBold());
            if (billDraft.getFontTypefaceId() == -1){
                tvContent.setTypeface(Typeface.DEFAULT);
            }else {
                File fontFile = FileUtil.getFontFile(billDraft.getFontTypefaceId());
                if (fontFile.exists()){
                    tvContent.setTypeface(Typeface.createFromFile(fontFile.getPath()));
                }
            }
            helper.setText(R.id.tv_tag, String.format("%scm", pageLength));
            helper.setGone(R.id.tv_tag,false);
        }else if (item instanceof BannerPrintEntity){

            //横幅文本
            layoutParams.height= AutoSizeUtils.dp2px(getContext(),118);

            helper.setGone(R.id.imgContent,true);
            helper.setGone(R.id.tvContent,true);

            BannerPrintEntity billDraft = (BannerPrintEntity) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncate(billDraft.getName(),21));
            String formattedTime = CommonUtil.getInstance().formatTime(billDraft.getTime(), "yyyy-MM-dd HH:mm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (formattedTime.startsWith(String.valueOf(currentYear))) {
                formattedTime = formattedTime.replace(String.format("%d-", currentYear), "");
            }
            helper.setText(R.id.tvTime,formattedTime);
            TapTextView tvResult = helper.getView(R.id.tvResult);
            TapVerticalView tvVertical = helper.getView(R.id.tvVertical);

            // Both banner views receive the content, so whichever one the orientation check below
            // shows is already filled.
            tvResult.setAutoSizedText(billDraft.getContent(),true);
            tvVertical.setVerticalTextNoStyle(billDraft.getContent(),true);
            // Style is passed to setTypeface as ITALIC or NORMAL rather than skewing the paint;
            // bold and underline are not applied in this branch.
            if (billDraft.getFontTypefaceId() == -1){
                tvResult.setTypeface(Typeface.DEFAULT,billDraft.isItalic() ? Typeface.ITALIC:Typeface.NORMAL);
                tvVertical.setFont(Typeface.DEFAULT,billDraft.isItalic() ? Typeface.ITALIC:Typeface.NORMAL,true);
            }else {
                File fontFile = FileUtil.getFontFile(billDraft.getFontTypefaceId());
                if (fontFile.exists()){
                    Typeface typeface = Typeface.createFromFile(fontFile.getPath());
                    tvResult.setTypeface(typeface,billDraft.isItalic() ? Typeface.ITALIC :Typeface.NORMAL);
                    tvVertical.setFont(typeface,billDraft.isItalic() ? Typeface.ITALIC :Typeface.NORMAL,true);
                }
            }
            // setGone hides tvResult for vertical banners and hides tvVertical otherwise, so
            // exactly one of the two is visible.
            boolean vertical = billDraft.isVertical();
            helper.setGone(R.id.tvResult,vertical);
            helper.setGone(R.id.tvVertical,!vertical);
            helper.setGone(R.id.tv_tag,true);
        }
        // Runs for every item, including types that match no branch, whose params go back
        // unchanged.
        llContentView.setLayoutParams(layoutParams);
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps flagged by ClickUtils.isFastClick and does nothing until
                // setListener has been called; the listener receives the item as bound, whatever
                // its type.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (listener != null) {
                    listener.onCustomItemClick(position, item);
                }
            }
        });

    }
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
