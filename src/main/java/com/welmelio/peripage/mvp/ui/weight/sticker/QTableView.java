/*
 * A frame layout that shows a grid of QTableCellView children separated by black border lines. Row
 * heights and column widths are kept as pixel lists alongside weight lists, the weights being
 * fractions of the space left after the borders. onSizeChanged turns the weights back into pixels,
 * and setRowHeight and setColWidth change one pixel size and then recompute the weights. onMeasure
 * fills grid slots that no cell covers, onLayout places each cell from the size lists and records
 * the inner line segments, and dispatchDraw strokes those segments over the children. A touch
 * release updates a selection list and the selected row and column index, in single-select or
 * multi-select mode.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import log.Logger;
import app.layout.CellDefaults;
import table.CellFactory;
import table.DataPropertyObserver;
import app.layout.Dimens;
import table.PropertyObserver;
import table.TextPropertyObserver;
import table.TypefacePropertyObservable;

/**
 * 表格视图
 */
public class QTableView extends FrameLayout{

    /**
     * Set by updateContentSize: the sum of the sizes plus one border for each of the count+1
     * lines.
     */
    private int contentHeight;
    private int contentWidth;
    /**
     * Pixel totals without borders; these are the divisors in updateRowWeights and
     * updateColumnWeights.
     */
    private float totalRowHeight;
    private float totalColumnWidth;
    private Paint paint;
    private float borderWidth =  Dimens.DEFAULT_BORDER_WIDTH;
    /**
     * Cells in the order they were selected; after an unselect, the first entry supplies the
     * selected index.
     */
    private final List<QTableCellView> selectedCells = new ArrayList<>();
    private final List<QTableCellView> allCells = new ArrayList<>();
    /**
     * One pixel size per row and per column; the lengths of these lists define the grid
     * dimensions.
     */
    private final List<Float>  rowHeightList = new ArrayList<>(),columnWidthList = new ArrayList<>();
    /**
     * Kept index-aligned with the size lists, since initTable appends to both in the same loop.
     */
    private final List<Float> rowWeightList = new ArrayList<>(),columnWeightList  = new ArrayList<>();
    private boolean multiSelectMode = false;

    /**
     * Origin of the most recently added selected cell, or -1 when nothing is selected.
     */
    private int selectedColumn = -1;
    private int selectedRow = -1;

    private final RectF bounds = new RectF();
    /**
     * Four parallel lists with one entry per inner border segment, rebuilt in every onLayout pass.
     */
    private final List<Integer> lineStartXs = new ArrayList<>(), lineStartYs = new ArrayList<>();
    private final List<Integer> lineEndXs = new ArrayList<>(), lineEndYs = new ArrayList<>();
    private final Path path = new Path();
    /**
     * setMergeNode copies the list, but the int arrays inside it are shared with the caller.
     */
    private final List<int[]> mergeNodes = new ArrayList<>();




    public QTableView(Context context) {
        this(context,null);
    }

    public QTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains here, so each instance gets the border paint and the default grid
     * sizes.
     */
    public QTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    /**
     * 初始化边框画笔
     */
    private void initPaint() {
        // ViewGroup sets this flag by default; clearing it marks the view as drawing its own
        // content.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // The stroke width equals the gap reserved between cells, so each line fills its gap.
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);

        initGrid();
    }

    protected QTableCellView createCell(int row, int column){
        getCellFactory();
        new QTableCellView(getContext(), row, column).setTextSizeInt(24);
        CellDefaults.getDefault();
        throw null;
    }
    public void setIPropertyObserver(PropertyObserver iPropertyObserver) {

    }
    public void setCellFactory(CellFactory cellFactory) {
    }
    public CellFactory getCellFactory(){
        return null;
    }
    public void setDataPropertyObserver(DataPropertyObserver observer){

    }
    public DataPropertyObserver getDataPropertyObserver(){
        return null;
    }
    public void setTextIPropertyObserver(TextPropertyObserver textPropertyObserver) {

    }

    public void setTypefacePropertyObservable(TypefacePropertyObservable observable) {

    }
    public TypefacePropertyObservable getTypefacePropertyObservable(){

        return null;
    }

    /**
     * Scans every cell and returns the last one whose span contains the slot, or null if none
     * does. For example, a cell at row 1 with rowOffset 2 covers rows 1 and 2.
     */
    public QTableCellView getCellAt(int row, int column){
        QTableCellView selected = null;

        for (QTableCellView cell : getAllCell()) {
            {
                if(row >= cell.row && row < cell.row+cell.rowOffset){
                    if(column >= cell.column && column < cell.column+cell.columnOffset){
                        selected = cell;
                    }
                }
            }

        }

        return selected;
    }

    public List<QTableCellView> getAllCell(){
        return allCells;
    }


    public float getBorderWidth() {
        return borderWidth;
    }

    public void initGrid() {
        //生成默认行列尺寸
        initTable(Dimens.DEFAULT_ROW_COUNT,Dimens.DEFAULT_COLUMN_COUNT);
    }

    /**
     * Appends to the lists without clearing them; with 4 rows, each new row weight is 0.25.
     */
    public void initTable(int numRows, int numColumns){

        float rowWeight = 1f / numRows;
        for (int i = 0; i < numRows; i++) {
            rowHeightList.add(Dimens.DEFAULT_ROW_HEIGHT);
            rowWeightList.add(rowWeight);
        }

        float colWeight = 1f / numColumns;
        for (int i = 0; i < numColumns; i++) {
            columnWidthList.add(Dimens.DEFAULT_COLUMN_WIDTH);
            columnWeightList.add(colWeight);
        }

    }




    public void setupTableCellInfo(List<Object> list){
        // Existing children and the cell list are emptied before the new list is read.
        removeAllViews();
        getAllCell().clear();

        Iterator<Object> iterator = list.iterator();
        if (iterator.hasNext()) {
            java.util.Objects.requireNonNull(iterator.next());
            throw null;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Missing cells are created before super.onMeasure so the new children are measured in the
        // same pass.
        createMissingCells();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * A slot covered by a spanning cell gets no new cell. For example, a cell at (0,0) with
     * columnOffset 2 also covers (0,1).
     */
    private void createMissingCells(){
        int rowSize = rowHeightList.size();
        int columnSize = columnWidthList.size();
        for(int rowIndex = 0; rowIndex < rowSize; rowIndex++){
            for(int columnIndex = 0; columnIndex < columnSize; columnIndex++){
                QTableCellView view = getCellAt(rowIndex, columnIndex);
                if(view == null){
                    view = createCell(rowIndex,columnIndex);
                    addView(view);
                    getAllCell().add(view);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The segments are rebuilt from scratch on every layout pass, so stale lines from an
        // earlier grid are not drawn.
        lineStartXs.clear();
        lineStartYs.clear();
        lineEndXs.clear();
        lineEndYs.clear();

        List<Float>  rowHeightList = this.rowHeightList;
        List<Float> columnWidthList = this.columnWidthList;
        int view_top  = 0 , view_left = 0 ;
        for (QTableCellView view :getAllCell()){


            int row = view.getRow();
            int rowOffset = view.getRowOffset();

            int column = view.getColumn();
            int columnOffset =  view.getColumnOffset();
            // One border for each column line up to this cell, plus the widths of earlier columns,
            // with the int sum truncating after each addition. For example, border 2 and widths
            // 100 and 100 put column 2 at 6 + 200 = 206.
            view_left = (int)(getBorderWidth() + column * getBorderWidth() );
            if(column > 0){
                int width = 0;
                for (int i=0;i<column;i++) {
                    if (columnWidthList.size() > i){
                        width += columnWidthList.get(i);
                    }
                }
                view_left += width;
            }



            view_top = (int)(getBorderWidth() + row * getBorderWidth());
            if(row > 0){
                int height = 0;
                for (int i=0;i<row;i++) {
                    if(rowHeightList.size() > i) {
                        height += rowHeightList.get(i);
                    }
                }
                view_top += height;
            }
            // A spanned cell covers its column widths plus one border between each pair of
            // columns, so two 100-wide columns with border 2 give right = left + 202. Indices past
            // the end of a list are skipped, and an offset of zero or less uses just the cell's
            // own size.
            int _right = view_left,_bottom=view_top;
            if(columnOffset > 0) {

                for (int i = column; i < column + columnOffset; i++) {
                    if(columnWidthList.size() > i) {
                        _right += columnWidthList.get(i);
                        if(i != column){
                            _right += getBorderWidth();
                        }
                    }
                }
            } else {
                if(columnWidthList.size() > column) {
                    _right = (int) (view_left + columnWidthList.get(column));
                }
            }

            if(rowOffset > 0) {
                for (int i = row; i < row+ rowOffset; i++){
                    if(rowHeightList.size() > i) {
                        _bottom += rowHeightList.get(i);
                        if(i != row){
                            _bottom += getBorderWidth();
                        }
                    }
                }
            } else {
                if(rowHeightList.size() > row) {
                    _bottom = (int) (view_top + rowHeightList.get(row));
                }
            }

            //横线起点与终点
            if(row > 0){
                // The horizontal line runs through the middle of the gap above the cell, from half
                // a border to its left to half a border past its right edge. For example, left 206
                // with border 2 starts at 205.
                int lineStartX = (int)((view_left - getBorderWidth() + view_left)/2f);
                int lineStartY = (int)((view_top - getBorderWidth() + view_top)/2f);
                int lineEndX =(int)(_right + getBorderWidth()/2f);

                lineStartXs.add(lineStartX);
                lineStartYs.add(lineStartY);
                lineEndXs.add(lineEndX);
                lineEndYs.add(lineStartY);
            }

            //竖线起点与终点
            if(column > 0){
                int lineStartX = (int)((view_left - getBorderWidth() + view_left)/2f);
                int lineStartY = (int)((view_top - getBorderWidth() + view_top)/2f);
                int lineEndX = lineStartX;
                int lineEndY = (int)(_bottom + getBorderWidth()/2f);

                lineStartXs.add(lineStartX);
                lineStartYs.add(lineStartY);
                lineEndXs.add(lineEndX);
                lineEndYs.add(lineEndY);
            }


            // Stored on the cell so findCellAt and getViewWidth can use them later.
            view.left = view_left;
            view.top = view_top;
            view.right = _right;
            view.bottom = _bottom;

            // Layout params are created if missing and resized to match the bounds passed to
            // layout.
            FrameLayout.LayoutParams vlp = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (vlp == null) {
                vlp = new LayoutParams(0,0);
                view.setLayoutParams(vlp);
            }
            vlp.width = view.right - view.left;
            vlp.height = view.bottom - view.top;

            view.layout(view.left, view.top, (int)Math.ceil(view.right), (int)Math.ceil(view.bottom));
            view.invalidate();

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.debug("onSizeChanged: ");
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw) { //总宽度变化了
            float avaliableWidth = w - borderWidth * (columnWidthList.size() + 1); //减去分割线占据的宽度
            for (int column = 0; column < columnWidthList.size(); column++) {
                float weight = columnWeightList.get(column);
                columnWidthList.set(column,weight * avaliableWidth);
            }
            totalColumnWidth = avaliableWidth;
        }

        if (h != oldh) { //总高度变化了
            float avaliableHeight = h - borderWidth * (rowHeightList.size() + 1); //减去分割线占据的高度
            for (int row = 0; row < rowHeightList.size(); row++) {
                float weight = rowWeightList.get(row);
                float value = (weight * avaliableHeight);
                if(value < Dimens.MIN_ROW_HEIGHT) value = Dimens.MIN_ROW_HEIGHT;
                rowHeightList.set(row, value);
            }
            totalRowHeight = avaliableHeight;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()== MotionEvent.ACTION_UP){
            Logger.debug("onTouchEvent: ACTION_UP");

            QTableCellView getClickCellView =  findCellAt(event.getX(),event.getY());
            if(getClickCellView != null){
                if(multiSelectMode){
                    if(getSelectedCell().contains(getClickCellView)){
                        unselectCell(getClickCellView);
                        onCellUnselected(getClickCellView);
                    } else {
                        selectCell(getClickCellView);
                        notifySelectionChanged();
                    }
                    invalidateParent();
                    onPrimaryCellChanged(getFirstSelectedCell());
                } else {
                    clearSelection();
                    selectCell(getClickCellView);
                    invalidateParent();
                    onPrimaryCellChanged(getClickCellView);
                    notifySelectionChanged();
                }
                invalidate();

            }
        }
        return super.onTouchEvent(event);
    }
    /**
     * Returns the first cell in list order whose rectangle contains the point, edges included, or
     * null. Stored bounds are used unless any of them is 0.
     */
    private QTableCellView findCellAt(float x, float y){

        List<Float>  rowHeightList = this.rowHeightList;
        List<Float> columnWidthList = this.columnWidthList;
        for (QTableCellView view :getAllCell()){

            int left = view.left,top = view.top,right = view.right,bottom = view.bottom;
            // 尚未布局时按行列尺寸估算位置
            if (left == 0||top ==0 || right==0 || bottom==0){

                int row = view.getRow();
                int rowOffset = view.getRowOffset();

                int column = view.getColumn();
                int columnOffset =  view.getColumnOffset();
                left = (int)(getBorderWidth() + column * getBorderWidth() );
                if(column > 0){
                    int width = 0;
                    // This estimate adds up every column and row, not just the ones before the
                    // cell.
                    for (int i=0;i<columnWidthList.size();i++) {
                        width += columnWidthList.get(i);
                    }
                    left += width;
                }

                top = (int)(getBorderWidth() + row * getBorderWidth());
                if(row > 0){
                    int height = 0;
                    for (int i=0;i<rowHeightList.size();i++) {
                        height += rowHeightList.get(i);
                    }
                    top += height;
                }
                right = left;bottom = top;
                if(columnOffset > 0) {

                    for (int i = column; i < column + columnOffset; i++) {

                        right += columnWidthList.get(i);
                    }
                } else {
                    right = (int) (left + columnWidthList.get(column));
                }

                if(rowOffset > 0) {
                    for (int i = row; i < row+ rowOffset; i++){
                        bottom += rowHeightList.get(i);
                    }
                } else {
                    bottom = (int) (top + rowHeightList.get(row));
                }
            }

            // Edges are inclusive, so a point on an edge shared by two cells matches whichever
            // comes first in the cell list.
            if(x >= left && x <= right && y >= top && y<=bottom){
                return view;
            }
        }
        return null;
    }

    public void invalidateParent(){
        // The instanceof test is already false for null, so the null check only short-circuits.
        if(getParent() != null && getParent() instanceof ViewGroup){
            (((ViewGroup)getParent())).invalidate();
        }

    }

    protected void setSelectedIndex(int row, int column){
        selectedRow = row;
        selectedColumn = column;
    }

    protected  void resetSelectedIndex(){
        setSelectedIndex(-1,-1);
    }


    /**
     * Does nothing if no cell covers the slot; setSelectedCell clears again in single-select mode.
     */
    public void selectCellAt(int row, int column) {
        QTableCellView viewAt = getCellAt(row, column);
        if(viewAt != null){
            if(!isMultiSelectMode()) {
                clearSelection();
            }
            setSelectedCell(viewAt);
        }
    }

    /**
     * The index moves only when the cell is newly added, so selecting a cell that is already
     * selected keeps the current index.
     */
    public void selectCell(QTableCellView view) {
        view.setSelect(true);
        if(!selectedCells.contains(view)) {
            selectedCells.add(view);
            setSelectedIndex(view.row, view.column);
        }
        invalidateParent();
    }

    private void notifySelectionChanged(){

    }
    /**
     * Sorts a copy, so the selection order stays as it was; returns the cell with the lowest row,
     * then the lowest column, or null when the selection is empty.
     */
    public QTableCellView getFirstSelectedCell() {
        List<QTableCellView> selectedCells = getSelectedCell();
        if(selectedCells.size() > 0){
            List<QTableCellView> cellViews = new ArrayList<>(selectedCells);
            Collections.sort(cellViews);

            return cellViews.get(0);
        }

        return null;
    }

    private void onCellUnselected(QTableCellView cellView){

    }
    private void onPrimaryCellChanged(QTableCellView newPrimaryCell){

    }
    public void setMergeNode(List<int[]> list){
        this.mergeNodes.clear();
        this.mergeNodes.addAll(list);
    }
    public List<int[]> getMergeNode() {
        return mergeNodes;
    }
    /**
     * The index falls back to the earliest-selected remaining cell, or to -1,-1 when none remain.
     */
    public void unselectCell(QTableCellView view) {
        view.setSelect(false);
        selectedCells.remove(view);
        if(selectedCells.size() > 0){
            setSelectedIndex(selectedCells.get(0).row, selectedCells.get(0).column);
        } else {
            resetSelectedIndex();
        }
        invalidateParent();
    }

    public void clearSelection(){
        for (QTableCellView rowView : selectedCells){
            rowView.setSelect(false);
        }
        invalidateParent();
        selectedCells.clear();
        resetSelectedIndex();
    }

    public List<QTableCellView> getSelectedCell(){
        return selectedCells;
    }

    public boolean isMultiSelectMode(){
        return multiSelectMode;
    }
    /**
     * Turning multi-select on keeps the selection. Turning it off keeps only the cell at the
     * selected index. For example, selecting (0,0) and then (2,1) keeps (2,1). With no selection
     * the index is -1,-1, which no cell with a non-negative row and column covers.
     */
    public void setMultiSelectMode(boolean b){
        this.multiSelectMode = b;
        if(this.multiSelectMode) {
            return;
        }

        int oldSelectRow = selectedRow;
        int oldSelectedColumn = selectedColumn;
        clearSelection();
        selectCellAt(oldSelectRow, oldSelectedColumn);

    }

    /**
     * Ignored in multi-select mode; with an empty selection, cell (0,0) is selected first.
     * updateContentSize must run before updateColumnWeights because it sets the total used as the
     * divisor. For example, widths 200 and 200 with column 0 set to 100 give a total of 300 and
     * weights of about 0.333 and 0.667, so a later resize keeps these proportions.
     */
    public void setColWidth(float width){
        if(isMultiSelectMode()) {
            return;
        }

        if(getSelectedCell().size() == 0){
            selectCellAt(0,0);
        }

        if (selectedColumn >= 0 && selectedColumn < columnWidthList.size()) {
            columnWidthList.set(selectedColumn, width);
            updateContentSize();
            updateColumnWeights();
        }

        refresh();
    }

    /**
     * Same order as setColWidth. The bound check uses the weight list, which is the same length as
     * the height list.
     */
    public void setRowHeight(float height){
        if(isMultiSelectMode()) {
            return;
        }

        if(getSelectedCell().size() == 0){
            selectCellAt(0,0);
        }

        if(selectedRow >= 0 && selectedRow< rowWeightList.size()) {
            rowHeightList.set(selectedRow, height);
            updateContentSize();
            updateRowWeights();
        }

        refresh();
    }

    public void setSelectedCell(QTableCellView view) {
        if(!isMultiSelectMode()) {
            clearSelection();
        }
        selectCell(view);
        invalidateParent();
    }

    /**
     * The weights add up to 1 because the divisor was just set to the sum of the widths.
     */
    private void updateColumnWeights(){
        for (int column = 0; column < columnWeightList.size(); column++) {
            columnWeightList.set(column, columnWidthList.get(column)/totalColumnWidth);
        }
    }

    private void updateRowWeights(){
        for (int row = 0; row < rowWeightList.size(); row++) {
            float value = (rowHeightList.get(row)/totalRowHeight);

            rowWeightList.set(row, value);
        }
    }

    public void refresh(){
        requestLayout();
        invalidate();
    }

    /**
     * The int accumulators truncate after each addition. For example, widths 100.6 and 100.6 give
     * 200, so totalColumnWidth is 200 and, with border 2, contentWidth is 206.
     */
    protected void updateContentSize() {
        contentWidth = 0;

        final int columnSize = columnWidthList.size();
        for(int index = 0; index < columnSize; index++){
            contentWidth += columnWidthList.get(index);
        }
        totalColumnWidth = contentWidth;

        contentWidth = (int) (contentWidth + (columnSize+1) * getBorderWidth());

        contentHeight = 0;
        final int rowSize = rowHeightList.size();
        for(int index = 0; index < rowSize; index++){
            contentHeight += rowHeightList.get(index);
        }
        totalRowHeight = contentHeight;
        contentHeight = (int) (contentHeight + (rowSize+1) * getBorderWidth());

    }

    /**
     * The size the grid would have with every column at Dimens.DEFAULT_COLUMN_WIDTH, plus the
     * count+1 borders.
     */
    public int getDefaultContentWidth(){
        return (int)(borderWidth*(columnWidthList.size() + 1)+Dimens.DEFAULT_COLUMN_WIDTH*columnWidthList.size());
    }
    public int getDefaultContentHeight(){
        return (int)(borderWidth*(rowHeightList.size() + 1)+Dimens.DEFAULT_ROW_HEIGHT*rowHeightList.size());
    }


    public int getContentHeight() {
        return contentHeight;
    }

    public int getContentWidth() {
        return contentWidth;
    }
    public List<Float> getColumnWidthList() {
        return columnWidthList;
    }
    public List<Float> getRowHeightList() {
        return rowHeightList;
    }

    /**
     * Every row at Dimens.MIN_ROW_HEIGHT, plus the count+1 borders.
     */
    @Override
    public int getMinimumHeight() {
        return (int)(borderWidth*(rowHeightList.size() + 1)+Dimens.MIN_ROW_HEIGHT*rowHeightList.size());
    }

    @Override
    public int getMinimumWidth() {
        return (int)(borderWidth*(columnWidthList.size() + 1)+Dimens.MIN_COLUMN_WIDTH*columnWidthList.size());
    }

    /**
     * Updates the stroke and the content size but does not request a new layout.
     */
    public void setLineWidth(int lineWidth){
        this.borderWidth = lineWidth;
        paint.setStrokeWidth(borderWidth);
        updateContentSize();
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        float lineW_2 = borderWidth / 2f + getPaddingLeft();

        bounds.set(lineW_2, lineW_2, getWidth() - lineW_2, getHeight() - lineW_2);
        canvas.drawRect(bounds, paint);

        int xSize = lineStartXs.size(),ySize = lineStartYs.size(),eXSize =lineEndXs.size(),eYSize = lineEndYs.size();
        // The segments are drawn only when all four lists have the same non-zero length, and they
        // are stroked as one path.
        if(xSize > 0 && xSize == ySize && ySize == eXSize && eXSize == eYSize) {
            path.reset();
            for (int index = 0; index < xSize; index++) {


                path.moveTo(lineStartXs.get(index), lineStartYs.get(index));
                path.lineTo(lineEndXs.get(index), lineEndYs.get(index));



            }
            canvas.drawPath(path, paint);
        }
    }
}
