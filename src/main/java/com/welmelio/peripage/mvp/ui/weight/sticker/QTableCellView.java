/*
 * A text view that acts as one cell of a grid table. It holds its grid origin and span (row and
 * column, plus offsets counting how many rows and columns it covers) and the pixel bounds written
 * by the parent table's layout pass. It also holds a selected flag and a copy of each text style
 * it forwards to its superclass. When the data type is 1, the content is split into a trailing
 * number and a format string, and the cell drops back to type 0 whenever that split fails. Cells
 * sort by row and then by column, which the table uses to find its first selected cell.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.welmelio.peripage.util.NumberParser;

import app.layout.CellStyleable;

public class QTableCellView extends QTextView implements CellStyleable,Comparable<QTableCellView>{
    /**
     * Pixel bounds inside the parent table, assigned in its layout pass; getViewWidth is right
     * minus left.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * Grid row of the cell's top-left slot; rowOffset is how many rows it spans, so the default of
     * 1 means a single row.
     */
    public int row;
    public int rowOffset = 1;
    /**
     * Grid column of the top-left slot; columnOffset is how many columns it spans, 1 by default.
     */
    public int column;
    public int columnOffset = 1;
    public boolean selected;
    private String content = "";
    /**
     * autoAddNumber becomes 1 when numeric content first parses and is reset to 0 when parsing
     * fails; autoAddCount is only stored and returned here.
     */
    private long autoAddNumber,autoAddCount;
    private long number;
    private String contentFormat;
    private long typefaceId = 0;
    private String typefaceName = "";
    private Typeface typeface = null;
    private int textAlign;
    private boolean verticalCenter2 = false;
    private boolean bold = false;
    private boolean italic = false;
    private boolean underline = false;
    private boolean lineThrough = false;
    private float lineSpacingMult = 1f;
    private float lineSpacingAdd2 = 0f;
    private float letterSpacing = 0f;
    /**
     * Divisor for letter spacing in setLetterSpacing, so the stored spacing and this size share
     * units.
     */
    private int textSizeInt = 21;
    private int excelColumn = -1;
    private int dataType = 0;


    /**
     * Vertical centering is turned on through the setter so the stored flag and the superclass
     * state start out equal.
     */
    public QTableCellView(Context context, int row, int column) {
        super(context);

        this.row = row;
        this.column = column;
        setTextVerticalCenter(true);
    }

    /**
     * When NumberParser.splitTrailingNumber reports success, the text it collected in number is
     * parsed as a long and the text in format becomes the content format. Long.parseLong throws
     * NumberFormatException if that text is not a long in range.
     */
    protected boolean parseNumberContent(){
        StringBuilder number = new StringBuilder() ,format = new StringBuilder();
        if(NumberParser.splitTrailingNumber(getContent(), number, format)){
            setNumber(Long.parseLong(number.toString()));
            setContentFormat(format.toString());
            // A step that is already positive is kept; only zero or a negative step is raised to
            // 1.
            if (getAutoAddNumber()<=0){
                setAutoAddNumber(1);
            }
            return true;
        }else {
            // On failure only the step is cleared, so the previous number and format stay as they
            // were.
            setAutoAddNumber(0);
            return false;
        }

    }

    @Override
    public int getViewWidth() {
        return right - left;
    }

    /**
     * The table calls this from selectCell, unselectCell and clearSelection, so the grey
     * background always follows the selection list.
     */
    public void setSelect(boolean selected){
        this.selected = selected;

        if(this.selected){
            setBackgroundColor(Color.parseColor("#CCCCCC"));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * The state lives in CellStyleable.LayoutHostUtil, not in a field of this class.
     */
    public int getArchType() {
        return CellStyleable.LayoutHostUtil.getLayoutState(this);
    }

    public void setArchType(int arch) {
        CellStyleable.LayoutHostUtil.setLayoutState(this,arch);
    }

    public void setBlackBackground(boolean value) {
        CellStyleable.LayoutHostUtil.setLayoutEnabled(this,value);
    }

    @Override
    public void setBold(boolean bold) {
        this.bold = bold;
        super.setBold(bold);
    }

    public String getContent() {
        return content;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;

    }

    public String getContentFormat() {
        return contentFormat;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getRowOffset() {
        return rowOffset;
    }

    public void setRowOffset(int rowOffset) {
        this.rowOffset = rowOffset;
    }

    public int getColumnOffset() {
        return columnOffset;
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

    public void setContentFormat(String contentFormat) {
        this.contentFormat = contentFormat;
    }

    /**
     * The text is shown first and then re-parsed. A type-1 cell whose new text no longer splits is
     * demoted to type 0, so getDataType reports 1 only while the content parses.
     */
    public void setContent(String content) {
        this.content = content;
        super.setText(this.content);

        if(getDataType() == 1){
            //数字
            if(!parseNumberContent()){
                setDataType(0);
            }
        }
    }

    public long getAutoAddNumber() {
        return autoAddNumber;
    }

    public void setAutoAddNumber(long autoAddNumber) {
        this.autoAddNumber = autoAddNumber;
    }

    public long getAutoAddCount() {
        return autoAddCount;
    }

    public void setAutoAddCount(long autoAddCount) {
        this.autoAddCount = autoAddCount;
    }

    public long getTypefaceId() {
        return typefaceId;
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public int getTextAlign() {
        return textAlign;
    }

    /**
     * 2 centers the text, 3 uses the opposite alignment, and any other value, including 0 and 1,
     * uses normal alignment.
     */
    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;

        if (textAlign == 2){
            setTextAlignmentRaw(android.text.Layout.Alignment.ALIGN_CENTER);
        }else if (textAlign == 3){
            setTextAlignmentRaw(android.text.Layout.Alignment.ALIGN_OPPOSITE);
        }else{
            setTextAlignmentRaw(android.text.Layout.Alignment.ALIGN_NORMAL);
        }
    }

    public void setTextVerticalCenter(boolean textVerticalCenter) {
        this.verticalCenter2 = textVerticalCenter;
        super.setVerticalCenter(textVerticalCenter);
    }


    @Override
    public void setItalic(boolean italic) {
        this.italic = italic;
        super.setItalic(italic);
    }

    /**
     * Letter spacing is applied again because the value passed to the superclass depends on the
     * size.
     */
    public void setTextSizeInt(int textSize) {
        this.textSizeInt = textSize;
        super.setTextSize(textSizeInt);

        this.setLetterSpacing(getLetterSpacing());
        updateLayout();
    }


    public void setUnderline(boolean underline) {
        this.underline = underline;
        super.setUnderlineText(underline);
    }

    public void setLineThrough(boolean lineThrough) {
        this.lineThrough = lineThrough;
        super.setStrikeThruText(lineThrough);
    }


    public void setLineSpacingMult(float lineSpacingMult) {
        this.lineSpacingMult = lineSpacingMult;
        super.setLineSpacingMul(lineSpacingMult);
    }

    public float getLineSpacingMult() {
        return lineSpacingMult;
    }

    @Override
    public void setLineSpacingAdd(float lineSpacingAdd) {
        this.lineSpacingAdd2 = lineSpacingAdd;
        super.setLineSpacingAdd(lineSpacingAdd);
    }

    @Override
    public float getLineSpacingAdd() {
        return lineSpacingAdd2;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    /**
     * The superclass receives the spacing divided by the text size; for example, 4 at size 24
     * passes about 0.1667.
     */
    @Override
    public void setLetterSpacing(float value) {
        this.letterSpacing = value;

        super.setLetterSpacing(value/getTextSizeInt());
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextSizeInt() {
        return textSizeInt;
    }

    public int getExcelColumn() {
        return excelColumn;
    }

    public void setExcelColumn(int excelColumn) {
        this.excelColumn = excelColumn;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * Type 1 is accepted only if the current content parses, otherwise the old type stays; a
     * failed parse also clears the auto-add step. Every other value is stored without checks.
     */
    public void setDataType(int dataType) {
        if(dataType == 1){
            if(parseNumberContent()){
                this.dataType = dataType;
            }
        }else{
            this.dataType = dataType;
        }
    }

    /**
     * Orders by row, then by column. For example, (0,5) before (1,0) gives -1, (1,3) against (1,2)
     * gives 1, and the same row and column give 0.
     */
    @Override
    public int compareTo(QTableCellView o) {
        if(getRow() < o.getRow()){
            return -1;
        }
        if(getRow() > o.getRow()){
            return 1;
        }
        if(getColumn() < o.getColumn()){
            return -1;
        }
        if(getColumn() <= o.getColumn()){
            return 0;
        }
        return 1;
    }
}
