/*
 * Renders the cells of a table sticker as text views, each sized and styled from its own
 * CellTextDTO. A cell's column, its position modulo columnCount, picks its height from heights.
 * The cell's font id is resolved against the fonts list of TtfDbEntity records. Tapping a cell
 * makes it the only selected cell in the data and rebinds all cells, so the selection is redrawn
 * as a background color.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.util.BarcodeUtils;

import java.util.List;

import click.ClickUtils;

import log.Logger;

public class FormStickerAdapter extends BaseQuickAdapter<TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO, BaseViewHolder> {


    /**
     * Number of columns, used as a divisor, so it must be non-zero.
     */
    private int columnCount;
    /**
     * One height per column, read as Double values. For example, columnCount 3 and position 7 give
     * column 1, so the height is heights.get(1).
     */
    private List heights;

    private int viewTypeFour = 1;
    private int viewTypeFive = 2;
    private int viewTypeThree = 3;
    private int viewTypeOther = 4;

    /**
     * Font records searched by ttf id when a cell names a font.
     */
    private final List fonts;

    public FormStickerAdapter(List data, int columnCount, List heights, List fonts) {
        super(R.layout.item_sticker_form_new, data);
        this.columnCount = columnCount;
        this.heights = heights;
        this.fonts = fonts;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO item) {
        final int position = helper.getAdapterPosition();

        final TextView tvForm = helper.getView(R.id.tvForm);
        int index = position % columnCount;
        double height = (double) heights.get(index);
        ViewGroup.LayoutParams layoutParams = tvForm.getLayoutParams();
        layoutParams.height = (int) height;
        tvForm.setLayoutParams(layoutParams);

        TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO.CellTextDTO cellText = item.getCellText();
        //选中的状态显示背景
        tvForm.setBackgroundColor(getContext().getResources().getColor(cellText.isSelected() ? R.color.colorCCCCCC : R.color.colorFFFFFF));
        //文本内容
        tvForm.setText(cellText.getText());
        int aligment;
        int fontIntSize;
        try {
            String fontID = cellText.getFontID();
            // "-1" selects the default typeface. Any other id is looked up; if no record matches,
            // the typeface the recycled view already had is left in place.
            if (!fontID.equals("-1")) {
                for (int i = 0; i < fonts.size(); i++) {
                    TtfDbEntity ttfDbEntity = (TtfDbEntity) fonts.get(i);
                    if (fontID.equals(String.valueOf(ttfDbEntity.getTtfId()))) {//找到字体文件路径
                        // If the matched font file fails to load, the search ends without changing
                        // the typeface.
                        try {
                            tvForm.setTypeface(Typeface.createFromFile(ttfDbEntity.getLocalFile_ttf()));
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            } else {//按照系统方式显示
                tvForm.setTypeface(Typeface.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //对齐方式
        try {
            aligment = cellText.getAligment();
            switch (aligment) {
                case 5://右对齐
                    tvForm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                case 17://居中
                    tvForm.setGravity(Gravity.CENTER);
                    break;
                case 0://默认
                default: //左对齐
                    tvForm.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
            }
            //行间距 = 原行间距 + 设置
            float lineSpace = cellText.getLineSpace();
            // The spacing multiplier is one plus the stored value: lineSpace 0.5 gives 1.5 times
            // normal line height, and 0 keeps normal spacing.
            tvForm.setLineSpacing(0f, lineSpace + 1);

            //字间距
            float kerning = cellText.getKerning();
            // setLetterSpacing takes em units, so kerning is a fraction of the text size.
            tvForm.setLetterSpacing(kerning);

            //字体大小
            fontIntSize = BarcodeUtils.fontSizeOf(cellText.getFontSize());
            // The computed size is written back into the cell model as well as applied to the
            // view.
            cellText.setFontIntSize(fontIntSize);
            tvForm.setTextSize(fontIntSize);

            //字体加粗
            tvForm.getPaint().setFakeBoldText(cellText.isBold());

            //字体样式 斜体
            tvForm.getPaint().setTextSkewX(cellText.isItalic() ? -0.5f : 0f);
            String text = cellText.getText();
            // Italic text gets one trailing space unless it already ends with one. Setting the
            // text again first keeps the space from piling up across binds.
            if (cellText.isItalic()) {
                tvForm.setText(text);
                if (text.endsWith(" ")) {
                } else{
                    tvForm.append(" ");
                }
            } else {
                tvForm.setText(cellText.getText());
            }

            //下划线
            tvForm.getPaint().setUnderlineText(cellText.isUnderline());

            //删除线
            tvForm.getPaint().setStrikeThruText(cellText.isStrikethrough());
        } catch (Exception e) {
            // A failure anywhere in this block skips the remaining style steps for this cell, but
            // the click handler below is still attached.
            e.printStackTrace();
        }

        tvForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("================ position = " + position);
                if (ClickUtils.isFastClick(view)) return; //时间间隔内 不执行点击事件
                List<TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    TemplateUrl.ControlInfosDTO.TableInfo.TextInfosDTO textInfosDTO = data.get(i);
                    // position is the adapter position captured at bind time and is compared with
                    // data indexes. The cell whose index equals it is marked selected and every
                    // other cell is cleared.
                    boolean selectedX = i == position;
                    textInfosDTO.getCellText().setSelected(selectedX);
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the order 4, 5, 3, so a position divisible by several takes the first
        // match: 0 and 20 give 1, 15 gives 2, 9 gives 3, and 7 gives 4.
        if (position % 4 == 0) {
            return viewTypeFour;
        } else if (position % 5 == 0) {
            return viewTypeFive;
        } else if (position % 3 == 0) {
            return viewTypeThree;
        } else {
            return viewTypeOther;
        }
    }
}
