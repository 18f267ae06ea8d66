/*
 * Draws an editable table as an Android view: it lays out a grid of cells from the view size,
 * padding, outer border width and inner gap, then paints borders, grid lines, cell fills and cell
 * text onto the canvas. A FormBean supplies the row and column counts, border styles and alpha,
 * first-row and first-column fill types, and per-cell font settings; loadCells copies these into
 * fields and must run after setFormBean for them to take effect. onMeasure fixes viewWidth and
 * viewHeight, and each onDraw rebuilds the cell rectangles and then draws borders, lines,
 * backgrounds and text in that order. getRects exposes the rectangles from the latest draw, and
 * setRecBackground picks one cell to highlight.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.Cell;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.FormBean;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘制表格
 * 思路：
 *  1.绘制最外层边框
 *  2.根据行数、列数绘制内分割线
 *  3.填充单元格背景
 *  4.绘制单元格文字
 */
public class TableView extends View {

    /**
     * One string per cell in row-major order, filled by loadCells; drawText indexes it with the
     * same index as cellRects, so it needs at least rowCount*columnCount entries.
     */
    private List texts = new ArrayList<>();
    private TextPaint textPaint;
    /**
     * Rebuilt on every onDraw; entry i covers row i/columnCount and column i%columnCount.
     */
    private List cellRects = new ArrayList<>();
    private float cellHeight, cellWidth;                    //单元格宽高
    /**
     * -1 highlights nothing because no cell index is negative.
     */
    private int highlightIndex = -1;              //点击的单元格高亮背景

    /**
     * Both widths are used as the thickness of the drawn strips and as the space reserved for them
     * in the cell-size arithmetic.
     */
    private float borderWidth = 2;                  //外边框宽度
    private float gap = 2;                          //内边框宽度
    /**
     * Stays 3x3 until loadCells reads counts from a FormBean.
     */
    private int rowCount = 3;
    private int columnCount = 3;
    private boolean innerBorderVisible;                 //内边框是否可见
    private boolean outerBorderVisible;                 //外边框是否可见
    private Paint innerBorderPaint;
    private Paint outerBorderPaint;

    private int viewHeight;
    private int viewWidth;
    private Paint fillPaint;
    private Layout.Alignment align;
    private int scrollOffset = 0;
    /**
     * Temporary per-cell bitmap in drawText; it is recycled right after it is copied to the
     * canvas.
     */
    private Bitmap cellBitmap;

    /**
     * 0 leaves the first row unfilled; any other value gives it a black background with white
     * text.
     */
    private int firstRowType;            //第一行填充类型
    private int firstColumnType;         //第一列填充类型
    /**
     * Stretched over each border strip; replaced whenever setOuterBorderStyle or
     * setInnerBorderStyle gets a type from 1 to 4.
     */
    private Bitmap outerBorderBitmap;
    private Bitmap innerBorderBitmap;
    /**
     * Null until setFormBean; while null, loadCells and drawText skip every bean-driven setting.
     */
    private FormBean formBean;


    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initPaints ends by calling loadCells while formBean is still null, so the view starts
        // with default texts for a 3x3 grid.
        initPaints(attrs);
    }

    /**
     * Splits the inner area evenly after taking out padding, two border widths and the gaps
     * between cells. Example: width 300, no padding, border 2, gap 2, 3 columns gives cellWidth
     * (300-4-4)/3 = 97.33; cell 4 (row 1, column 1) then gets left 2+97.33+2 = 101 and right
     * 2+97.33+97.33+2 = 198 after truncation.
     */
    private void computeCellRects() {
        this.cellWidth = (this.viewWidth - this.getPaddingLeft() - this.getPaddingRight() - this.borderWidth * 2 -
                (this.columnCount - 1) * this.gap) * 1.0f / this.columnCount;
        this.cellHeight = (this.viewHeight - this.getPaddingTop() - this.getPaddingBottom() - this.borderWidth * 2 -
                (this.rowCount - 1) * this.gap) * 1.0f / this.rowCount;

        // Clearing first keeps repeated draws from piling up duplicate rectangles.
        this.cellRects.clear();
        for (int i = 0; i < this.columnCount * this.rowCount; ++i) {
            Rect rect = new Rect();
            // The int cast truncates, so neighbouring cells can differ by one pixel in size. The
            // horizontal position starts from the start padding.
            rect.left = (int) (this.borderWidth + this.getPaddingStart() + (i % this.columnCount) * this.cellWidth + (i % this.columnCount) * this.gap);
            rect.top = (int) (this.borderWidth + this.getPaddingTop() + (i / this.columnCount) * this.cellHeight + (i / this.columnCount) * this.gap);
            rect.right = (int) (this.borderWidth + this.getPaddingStart() + (i % this.columnCount) * this.cellWidth + this.cellWidth + (i % this.columnCount) * this.gap);
            rect.bottom = (int) (this.borderWidth + this.getPaddingTop() + (i / this.columnCount) * this.cellHeight + this.cellHeight + (i / this.columnCount) * this.gap);
            this.cellRects.add(rect);
        }
    }

    //外边框
    private void drawBorders(Canvas canvas) {
        //上边框
        drawTopBorder(canvas);
        //底部边框
        drawBottomBorder(canvas);
        //左侧边框
        drawLeftBorder(canvas);
        //右侧边框
        drawRightBorder(canvas);
    }

    /**
     * Stretches the outer border bitmap along the last borderWidth pixels of the view height, with
     * both ends pulled in by half the border width. Example: border 2 gives 2/2 = 1, minus 1
     * because 2 is even, so the inset is 0; border 3 gives an inset of 1.5.
     */
    private void drawBottomBorder(Canvas canvas) {
        canvas.save();

        //按线宽取半偏移
        float offsetX = 0;
        float v = (this.borderWidth / 2 - offsetX);
        if (this.borderWidth % 2 == 0) {
            v -= 1;
        }
        offsetX += v;
        // The source is the whole bitmap, so it is scaled to fill the destination strip.
        Rect src = new Rect(0, 0, outerBorderBitmap.getWidth(), outerBorderBitmap.getHeight());
        RectF dst = new RectF(this.getPaddingLeft() + offsetX, this.viewHeight - borderWidth,
                this.viewWidth - this.getPaddingRight() - offsetX, this.viewHeight);
        canvas.drawBitmap(outerBorderBitmap, src, dst, this.outerBorderPaint);
        canvas.restore();

    }

    /**
     * For each cell, picks a text colour that contrasts with the fill chosen in
     * drawCellBackgrounds, applies that cell's font settings from the bean, wraps the text to the
     * cell width and draws it centred in the cell rectangle.
     */
    private void drawText(Canvas canvas) {
        for (int i = 0; i < this.rowCount * this.columnCount; ++i) {

                // The branches match drawCellBackgrounds case by case, giving white text on black
                // cells. Example: both types non-zero and 3 columns gives white text for cells 0,
                // 1, 2, 3 and 6, and black text for the rest.
                if (firstRowType == 0) {   //第一行无填充
                    if(firstColumnType==0){
                        textPaint.setColor(Color.BLACK);
                    }else if(i%columnCount==0){
                        textPaint.setColor(Color.WHITE);
                    }else {
                        textPaint.setColor(Color.BLACK);
                    }
                } else if (firstColumnType == 0) {
                    if (i < columnCount) {
                        textPaint.setColor(Color.WHITE);
                    } else {
                        //设置字体颜色
                        textPaint.setColor(Color.BLACK);
                    }
                } else {
                    if (i % columnCount == 0) {
                        textPaint.setColor(Color.WHITE);
                    } else if (i < columnCount) {
                        textPaint.setColor(Color.WHITE);
                    } else {
                        //设置字体颜色
                        textPaint.setColor(Color.BLACK);
                    }
                }

            //设置字体样式
            if (formBean != null) {   //重置属性
                // When the list is non-empty it is read with get(i) for every cell, so it needs
                // rowCount*columnCount entries; an exception here ends drawText, and onDraw
                // catches it, leaving the remaining cells without text.
                List<Cell> cells = formBean.getCellList();
                if (cells != null && cells.size() > 0) {
                    TtfEntity fontTtf = cells.get(i).getFontTtf();
                    if (fontTtf != null) {
                        // Id -1 selects the default typeface. Other ids resolve to a font file
                        // through FileUtil; if the file is missing or loading throws, the paint
                        // keeps the typeface from the previous cell.
                        if (fontTtf.getId() == -1) {
                            textPaint.setTypeface(Typeface.DEFAULT);
                        } else {
                            File fontFile = FileUtil.getFontFile(fontTtf.getId());
                            if (fontFile.exists()) {
                                try {
                                    Logger.log("filePath = " + fontFile.getPath());
                                    Typeface typeface = Typeface.createFromFile(fontFile.getPath());
                                    textPaint.setTypeface(typeface);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // A null typeface makes the paint fall back to the platform default.
                        textPaint.setTypeface(null);
                    }
                    textPaint.setTextSize(cells.get(i).getFontSize());

                    // Copies the displayed string back into the bean's cell, so the bean holds the
                    // same text as texts.
                    cells.get(i).setText((String) texts.get(i));

                    // Align 0 maps to normal, 1 to centre, and any other value to opposite.
                    if (cells.get(i).getAlign() == 0) {
                        this.align = Layout.Alignment.ALIGN_NORMAL;
                    } else if (cells.get(i).getAlign() == 1) {
                        this.align = Layout.Alignment.ALIGN_CENTER;
                    } else {
                        this.align = Layout.Alignment.ALIGN_OPPOSITE;
                    }

                    textPaint.setFakeBoldText(cells.get(i).isBold());

                    // A negative horizontal skew slants the glyphs to imitate italics; 0 removes
                    // the slant.
                    textPaint.setTextSkewX(cells.get(i).isItalic() ? -0.5f : 0);

                    textPaint.setUnderlineText(cells.get(i).isUnderline());


                }
            }


            canvas.save();

            Rect rect = (Rect) this.cellRects.get(i);
            // Frees any bitmap left from an earlier pass before a new one replaces it.
            if (cellBitmap != null && !cellBitmap.isRecycled()) {
                cellBitmap.recycle();
            }
            // Wraps to the cell width with line spacing multiplier 1, no extra spacing, and font
            // padding included.
            StaticLayout staticLayout = new StaticLayout((String) texts.get(i),
                    textPaint, rect.width(), align, 1,
                    0, true);


            //超过三行时缩小字号
            while (staticLayout.getLineCount() > 3 && textPaint.getTextSize() > 1) {
                float textSize = textPaint.getTextSize();
                textSize -= 1;
                textPaint.setTextSize(textSize);
                staticLayout = new StaticLayout((String) texts.get(i),
                        textPaint, rect.width(), align, 1,
                        0, true);
            }


            // The bitmap is as tall as the laid-out text, which can exceed the cell height;
            // centring then spreads the overflow equally above and below the rectangle.
            cellBitmap = Bitmap.createBitmap(rect.width(), staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
            staticLayout.draw(new Canvas(cellBitmap));
            if (cellBitmap != null) {
                // The horizontal offset is always 0 because the bitmap width equals the rectangle
                // width; integer division sets the vertical offset.
                canvas.drawBitmap(cellBitmap, rect.left + (rect.width() - cellBitmap.getWidth()) / 2,
                        rect.top + (rect.height() - cellBitmap.getHeight()) / 2, null);
                cellBitmap.recycle();
            }
            canvas.restore();


        }
    }

    private void drawGridLines(Canvas canvas) {
        canvas.save();
        //按线宽取半偏移
        float offsetX = 0, offsetY = 0;
        // The half-gap offset works like the border offset; a gap of 2 gives an offset of 0.
        float v = (this.gap / 2 - offsetX);
        if (this.gap % 2 == 0) {
            v -= 1;
        }
        offsetY += v;
        float startx = this.getPaddingLeft() + borderWidth, stopx = this.viewWidth - this.getPaddingRight() - borderWidth;
        for (int i = 1; i < this.rowCount; ++i) {
            float starty = this.getPaddingTop() + offsetY + borderWidth + i * this.cellHeight + (i - 1) * this.gap;
            Rect src = new Rect(0, 0, innerBorderBitmap.getWidth(), innerBorderBitmap.getHeight());
            RectF dst = new RectF(startx, starty, stopx, starty + this.gap);
            canvas.drawBitmap(innerBorderBitmap, src, dst, this.innerBorderPaint);
        }
        offsetX = 0;
        v = (this.gap / 2 - offsetX);
        if (this.gap % 2 == 0) {
            v -= 1;
        }
        offsetX += v;
        float starty = this.getPaddingTop() + borderWidth, stopy = this.viewHeight - this.getPaddingBottom() - borderWidth;

        //竖线使用旋转后的图片
        Bitmap rotateBitmap = BitmapUtils.rotateBitmap(innerBorderBitmap, 90, false);
        if (rotateBitmap != null) {
            for (int i = 1; i < this.columnCount; ++i) {
                float startX = this.getPaddingLeft() + offsetX + borderWidth + i * this.cellWidth + (i - 1) * this.gap;
                Rect src = new Rect(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());
                RectF dst = new RectF(startX, starty, startX + this.gap, stopy);
                canvas.drawBitmap(rotateBitmap, src, dst, this.innerBorderPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Stretches the rotated outer bitmap over a borderWidth-wide strip at the left edge, running
     * the full view height from the half-width offset. Padding is not applied, so with border 2
     * the strip covers x 0..2.
     */
    private void drawLeftBorder(Canvas canvas) {
        canvas.save();
        this.outerBorderPaint.setStrokeWidth(this.borderWidth);
        //按线宽取半偏移
        float offsetX = 0, offsetY = 0;
        float v = (this.borderWidth / 2 - offsetX);
        if (this.borderWidth % 2 == 0) {
            v -= 1;
        }
        offsetY += v;

        Bitmap bitmap = BitmapUtils.rotateBitmap(outerBorderBitmap, 90, false);
        if (bitmap != null) {
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF dst = new RectF(offsetY, offsetY, offsetY + this.borderWidth, offsetY + this.viewHeight);
            canvas.drawBitmap(bitmap, src, dst, this.outerBorderPaint);
        }

        canvas.restore();
    }

    /**
     * Fills every cell rectangle; the highlighted index overrides the fill rule. If both types are
     * 0, every cell is white. If only the column type is set, column 0 is black. If only the row
     * type is set, row 0 is black. If both are set, row 0 and column 0 are black.
     */
    private void drawCellBackgrounds(Canvas canvas) {
        canvas.save();
        this.fillPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < this.cellRects.size(); i++) {
            if (i == highlightIndex) {   //高亮
                this.fillPaint.setColor(getResources().getColor(R.color.colorEDEAED));
            } else {
                if (firstRowType == 0) {   //第一行无填充
                    if(firstColumnType==0){
                        this.fillPaint.setColor(Color.WHITE);
                    }else if(i%columnCount==0){
                        this.fillPaint.setColor(Color.BLACK);
                    }else {
                        this.fillPaint.setColor(Color.WHITE);
                    }
                } else if (firstColumnType == 0) {   //仅第一行有填充
                    if (i < columnCount) {
                        this.fillPaint.setColor(Color.BLACK);
                    } else {
                        this.fillPaint.setColor(Color.WHITE);
                    }
                } else {
                    // With both fills on, cell 0 matches the first test; the second test catches
                    // the rest of row 0.
                    if (i % columnCount == 0) {
                        this.fillPaint.setColor(Color.BLACK);
                    } else if (i < columnCount) {
                        this.fillPaint.setColor(Color.BLACK);
                    } else {
                        this.fillPaint.setColor(Color.WHITE);
                    }
                }


            }
            canvas.drawRect((Rect) this.cellRects.get(i), this.fillPaint);
        }
        canvas.restore();
    }

    /**
     * Mirrors drawLeftBorder at the right edge, ending at the view width minus the end padding.
     */
    private void drawRightBorder(Canvas canvas) {
        canvas.save();
        float offsetX = 0, offsetY = 0;
        float v = (this.borderWidth / 2 - offsetX);
        if (this.borderWidth % 2 == 0) {
            v -= 1;
        }
        offsetY += v;

        Bitmap bitmap = BitmapUtils.rotateBitmap(outerBorderBitmap, 90, false);
        if (bitmap != null) {
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF dst = new RectF(this.viewWidth - this.getPaddingEnd() - this.borderWidth, offsetY,
                    this.viewWidth - this.getPaddingEnd(), offsetY + this.viewHeight);
            canvas.drawBitmap(bitmap, src, dst, this.outerBorderPaint);
        }

        canvas.restore();
    }

    /**
     * Stretches the outer bitmap across the top. With no top padding and border 2, the strip spans
     * y 0..2 from x = paddingLeft to viewWidth - paddingRight.
     */
    private void drawTopBorder(Canvas canvas) {
        canvas.save();
        this.outerBorderPaint.setStrokeWidth(this.borderWidth);
        //按线宽取半偏移
        float offsetX = 0;
        float v = (this.borderWidth / 2 - offsetX);
        if (this.borderWidth % 2 == 0) {
            v -= 1;
        }
        offsetX += v;
        Rect src = new Rect(0, 0, outerBorderBitmap.getWidth(), outerBorderBitmap.getHeight());
        RectF dst = new RectF(this.getPaddingLeft() + offsetX, this.getPaddingTop() + offsetX, viewWidth - this.getPaddingRight() - offsetX, borderWidth + offsetX);
        canvas.drawBitmap(outerBorderBitmap, src, dst, this.outerBorderPaint);

        canvas.restore();
    }

    /**
     * Sets up the text paint, fill paint and border paints, and loads the same initial bitmap for
     * both border kinds. Each border paint copies the text paint's settings before taking its own
     * style, colour and width; the setters later adjust its alpha.
     */
    private void initPaints(AttributeSet attrs) {
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTextSize(20);

        this.outerBorderVisible = true;
        this.innerBorderVisible = true;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_xsx);
        this.innerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_xsx);

        this.innerBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.innerBorderPaint.set(this.textPaint);
        this.innerBorderPaint.setStyle(Paint.Style.STROKE);
        this.innerBorderPaint.setColor(Color.BLACK);
        this.innerBorderPaint.setStrokeWidth(this.gap);

        this.outerBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outerBorderPaint.set(this.textPaint);
        this.outerBorderPaint.setStyle(Paint.Style.STROKE);
        this.outerBorderPaint.setColor(Color.BLACK);
        this.outerBorderPaint.setStrokeWidth(this.borderWidth);

        if (attrs != null) {
            // The styled attributes are obtained and recycled without reading any value.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TableView);
            array.recycle();
        }

        loadCells();
        // Centre alignment is the default for drawText unless bean cells set their own.
        this.align = Layout.Alignment.ALIGN_CENTER;
    }

    /**
     * Uses an exact size larger than padding plus both borders as is, and derives cellHeight from
     * it. Any other spec ignores the given size and builds the height from cellHeight. Example:
     * cellHeight 50, 3 rows, border 2, gap 2, no padding gives 150+4+4 = 158.
     */
    private int measureHeight(int maxHeight) {
        int heightMode = MeasureSpec.getMode(maxHeight);
        int heightSize = MeasureSpec.getSize(maxHeight);

        //指定高度
        if (heightMode == MeasureSpec.EXACTLY && heightSize > (getPaddingTop() + getPaddingBottom() + this.borderWidth * 2)) {
            this.viewHeight = heightSize;
            this.cellHeight = 1.0f * (heightSize - getPaddingTop() - getPaddingBottom() - this.borderWidth * 2 - (this.rowCount - 1) * this.gap) / (this.rowCount);
        } else {
            // A non-positive cellHeight, such as the negative value loadCells leaves before the
            // first measure, is recomputed from the current viewHeight.
            if (this.cellHeight <= 0) {
                this.cellHeight = 1.0f * (this.viewHeight - getPaddingTop() - getPaddingBottom() - this.borderWidth * 2 - (this.rowCount - 1) * this.gap) / this.rowCount;
            }
            this.viewHeight = Math.round(this.getPaddingTop() + this.getPaddingBottom() + this.cellHeight * this.rowCount + this.borderWidth * 2 + this.gap * (this.rowCount - 1));
        }

        return this.viewHeight;
    }

    /**
     * Same rules as measureHeight, applied to columns, padding left and right, and cellWidth.
     */
    private int measureWidth(int maxWidth) {
        int widthMode = MeasureSpec.getMode(maxWidth);
        int widthSize = MeasureSpec.getSize(maxWidth);

        if (widthMode == MeasureSpec.EXACTLY && widthSize > (getPaddingLeft() + getPaddingRight() + this.borderWidth * 2)) {
            this.viewWidth = widthSize;
            this.cellWidth = 1.0f * (widthSize - getPaddingLeft() - getPaddingRight() - this.borderWidth * 2 - (this.columnCount - 1) * this.gap) / (this.columnCount);
        } else {
            if (this.cellWidth <= 0) {
                this.cellWidth = 1.0f * (this.viewWidth - getPaddingLeft() - getPaddingRight() - this.borderWidth * 2 - (this.columnCount - 1) * this.gap) / this.columnCount;
            }
            this.viewWidth = Math.round(this.getPaddingLeft() + this.getPaddingRight() + this.cellWidth * this.columnCount + this.borderWidth * 2 + this.gap * (this.columnCount - 1));
        }

        return this.viewWidth;
    }

    /**
     * 获取表格方向
     */
    public int getDirection() {
        // Reads straight from the bean, so setFormBean must have been called first.
        return this.formBean.getDirection();
    }

    public FormBean getFormBean() {
        return formBean;
    }

    /**
     * 获取单元格区域
     */
    public List<Rect> getRects() {
        // Returns the live list, which is empty before the first draw and rebuilt on each later
        // draw.
        return this.cellRects;
    }

    public SingleClickListener getSingleClickListener() {
        return null;
    }

    //提供给外部设置文本
    public void loadCells() {
        List<Cell> cellsFromBean = new ArrayList<>();
        if (formBean != null) {
            //初始化
            this.rowCount = formBean.getRow();
            this.columnCount = formBean.getColumn();
            // The style setters decode fresh bitmaps and set visibility before drawing uses them.
            setInnerBorderStyle(formBean.getInnerBorderType());
            setInnerBorderAlpha(formBean.getInnerBorderColor());
            setOuterBorderStyle(formBean.getOuterBorderType());
            setOuterBorderAlpha(formBean.getOuterBorderColor());
            firstRowType = formBean.getFirstRowType();
            firstColumnType = formBean.getFirstColumnType();
            cellsFromBean = formBean.getCellList();

        }

        this.texts.clear();
        for (int i = 0; i < this.rowCount * this.columnCount; i++) {

            String string = "";
            if (cellsFromBean != null && cellsFromBean.size() > i) {
                Cell cell = cellsFromBean.get(i);
                if (cell != null) {
                    string = cell.getText();
                }
            }

            if (i == 0) {
                //首个单元格为空时显示提示文本
                if ("".equals(string)) {
                    string = "\u5355\u51fb\u7f16\u8f91\n\u6587\u672c\u5185\u5bb9";
                }
                this.texts.add(string);
            } else {
                this.texts.add("".equals(string) ? "" : string);
            }
        }

        // A rough estimate that ignores padding and gaps; computeCellRects replaces it on draw.
        // Before the first measure viewWidth is 0, so (0-4)/3 = -1.33, and the measure methods
        // treat that non-positive value as unset.
        this.cellWidth = (this.viewWidth - this.borderWidth * 2) / this.columnCount;
        this.cellHeight = (this.viewHeight - this.borderWidth * 2) / this.rowCount;
        // Only asks for a redraw; it does not request a new layout pass.
        this.invalidate();
    }

    /**
     * Releases the cell bitmap and both border bitmaps and nulls the fields. Before the view draws
     * again, each visible border kind needs its bitmap set again through its style setter with a
     * type from 1 to 4.
     */
    public void recycleBitmaps() {
        if (cellBitmap != null && !cellBitmap.isRecycled())
            cellBitmap.recycle();
        cellBitmap = null;

        if (innerBorderBitmap != null && !innerBorderBitmap.isRecycled())
            innerBorderBitmap.recycle();
        innerBorderBitmap = null;

        if (outerBorderBitmap != null && !outerBorderBitmap.isRecycled())
            outerBorderBitmap.recycle();
        outerBorderBitmap = null;

    }


    /**
     * Cell rectangles are recomputed first because the drawing steps read them or the cell sizes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算单元格位置
        this.computeCellRects();
        if (this.outerBorderVisible) {
            //绘制边框  横线 ， 竖线
            this.drawBorders(canvas);
        }

        //绘制线
        if (this.innerBorderVisible) {
            this.drawGridLines(canvas);
        }
        // Each drawing step has its own catch, so a failure while filling backgrounds does not
        // stop the text pass.
        try {
            //填充单元格颜色
            this.drawCellBackgrounds(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //绘制内容
            this.drawText(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced by the sizes from the two measure helpers, which also
        // update the cell width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
    }

    /**
     * Only stores the bean; loadCells must follow to apply its counts, styles and texts, though
     * drawText reads its cells directly.
     */
    public void setFormBean(FormBean formBean) {
        this.formBean = formBean;
    }

    /**
     * 0 makes the inner lines opaque (255); any other value draws them at about half opacity
     * (125), because the paint's alpha also applies to drawn bitmaps.
     */
    public void setInnerBorderAlpha(int alpha) {
        if (alpha == 0) {
            innerBorderPaint.setAlpha(255);
        } else {
            innerBorderPaint.setAlpha(125);
        }
    }

    /**
     * 0 hides the inner lines. Types 1 to 4 show them with a different decoded bitmap each, and
     * any other value leaves visibility and bitmap unchanged.
     */
    public void setInnerBorderStyle(int type) {
        switch (type) {
            case 0:
                innerBorderVisible = false;
                break;
            case 1:
                innerBorderVisible = true;
                innerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_xsx);
                break;
            case 2:
                innerBorderVisible = true;
                innerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_xx);
                break;
            case 3:
                innerBorderVisible = true;
                innerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_dxx);
                break;
            case 4:
                innerBorderVisible = true;
                innerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_yxx);
                break;
        }
    }

    /**
     * Same mapping as setInnerBorderAlpha, applied to the outer border paint.
     */
    public void setOuterBorderAlpha(int alpha) {
        if (alpha == 0) {
            outerBorderPaint.setAlpha(255);
        } else {
            outerBorderPaint.setAlpha(125);
        }
    }

    /**
     * 0 hides the outer border. Types 1 to 4 show it with a different decoded bitmap each, and
     * other values change nothing.
     */
    public void setOuterBorderStyle(int type) {

        switch (type) {
            case 0:
                outerBorderVisible = false;
                break;
            case 1:
                outerBorderVisible = true;

                outerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_xsx);

                break;
            case 2:
                outerBorderVisible = true;

                outerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_xx);

                break;
            case 3:
                outerBorderVisible = true;

                outerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_dxx);

                break;
            case 4:
                outerBorderVisible = true;
                outerBorderBitmap = BitmapUtils.decodeResource(getResources(), R.mipmap.ic_notes_yxx);
                break;
        }
    }

    /**
     * -1, or any index outside the cell range, leaves every cell with its normal fill.
     */
    public void setRecBackground(int position) {
        this.highlightIndex = position;
        this.invalidate();
    }

    public void setSingleClickListener(SingleClickListener singleClickListener) {
    }

    public interface SingleClickListener {
    }



}
