/*
 * Holds a grid of strings, rows by cols cells, together with a time stamp, and is stored through
 * LitePal and mapped to JSON by its Gson names. The grid is created lazily by the first
 * setTableData or addTableData call at whatever sizes rows and cols hold at that moment, so sizes
 * must be set before any data is written. The indexed reads and clears check their indices against
 * rows and cols rather than against the array.
 */
package com.welmelio.peripage.mvp.model.entity;

import androidx.annotation.IntRange;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import org.litepal.crud.LitePalSupport;

public class TimeTableEntity extends LitePalSupport implements Serializable {

    private static final long serialVersionUID = -2606533829049886134L;


    /**
     * Row-major grid indexed [row][col]; it stays null until a data setter allocates it or
     * setmData supplies one.
     */
    @SerializedName("mData")
    private String[][] mData;

    @SerializedName("time")
    private long time;    //数据时间标签

    /**
     * Grid sizes used for allocation and for every bounds check; the no-argument constructor keeps
     * these defaults.
     */
    @SerializedName("rows")
    private int rows = 13;
    @SerializedName("cols")
    private int cols = 8;


    public TimeTableEntity() {

    }

    /**
     * Copies the block into the grid starting at the top-left cell.
     */
    public boolean setTableData(String[][] data) {

        return setTableData(0, 0, data);

    }

    /**
     * 设置课表数据（选填）
     */
    public boolean setTableData(int row, int col, String[][] data) {
        // The grid is allocated before the arguments are checked, so even a rejected call leaves
        // an empty grid in place.
        if (mData == null && mData == null) {
            mData = (String[][]) Array.newInstance(String.class, rows, cols);
        }

        // Only the start offset is checked here; cells that run past the grid are dropped one at a
        // time below.
        if (data == null || row >= rows || col >= cols) {
            return false;
        }


        for (int i = 0; i < data.length; i++) {

            // A null input row is skipped, and the grid row it would cover keeps its old values.
            if (data[i] == null) {
                continue;
            }

            for (int j = 0; j < data[i].length; j++) {
                int rowIndex = i + row;
                int colIndex = j + col;

                // For example, with 13 by 8 and offset (12, 6), a 2 by 3 block writes only
                // data[0][0] and data[0][1], to (12, 6) and (12, 7), and skips the rest.
                if (rowIndex >= rows || colIndex >= cols) {
                    continue;
                }
                mData[rowIndex][colIndex] = data[i][j];

            }
        }
        return true;
    }


    /**
     * 构造函数
     *
     * @param rows 表格行数
     * @param cols 表格列数
     */
    public TimeTableEntity(@IntRange(from = 1) int rows, @IntRange(from = 1) int cols) {
        // Only records the sizes; the first data setter later allocates the grid at these sizes.
        setRows(rows);
        setCols(cols);
    }

    /**
     * 向表格中添加数据
     *
     * @param row  行号（从0开始）
     * @param col  列号（从0开始）
     * @param data 数据内容
     */
    public boolean addTableData(int row, int col, String data) {
        // Allocates lazily, as setTableData does, before the index check.
        if (mData == null) {
            mData = (String[][]) Array.newInstance(String.class, rows, cols);
        }

        if (row >= rows || col >= cols || row < 0 || col < 0) {
            return false;
        }
        mData[row][col] = data;
        return true;
    }

    public int getCols() {
        return cols;
    }

    public int getRows() {
        return rows;
    }

    /**
     * Returns null both for an out-of-range cell and for a cell that was never set.
     */
    public String getTableData(int row, int col) {
        if (row >= rows || col >= cols || row < 0 || col < 0) {
            return null;
        }
        return mData[row][col];
    }

    public long getTime() {
        return time;
    }

    /**
     * Copies rows startRow to endRow-1 and columns startCol to endCol-1 into a new array; for
     * example, (1, 3, 0, 2) gives a 2 by 2 array holding mData[1][0], mData[1][1], mData[2][0] and
     * mData[2][1]. Returns null when a range is empty or runs past the grid.
     */
    public String[][] getTimeTableData(@IntRange(from = 0) int startRow, @IntRange(from = 1) int endRow, @IntRange(from = 0) int startCol, @IntRange(from = 1) int endCol) {
        if (startRow >= rows || startRow >= endRow || endRow > rows || startCol >= cols || startCol >= endCol || endCol > cols) {
            return null;
        }
        String[][] result = (String[][]) Array.newInstance(String.class, endRow - startRow, endCol - startCol);
        for (int i = startRow; i < endRow; i++) {
            for (int j = startCol; j < endCol; j++) {

                result[i - startRow][j - startCol] = mData[i][j];
            }
        }
        return result;
    }

    public String[][] getmData() {
        return mData;
    }

    /**
     * 移除表格所对应的值
     */
    public boolean removeCol(int col) {

        // Sets each cell of the column to null; cols and the grid shape stay as they were.
        if (col < cols && col >= 0) {
            for (int i = 0; i < rows; i++) {

                mData[i][col] = null;
            }
        }

        return false;
    }

    /**
     * 移除数据所对应的值
     */
    public boolean removeRow(int row) {

        // Sets each cell of the row to null without changing rows or the grid shape.
        if (row < rows && row >= 0) {

            for (int i = 0; i < cols; i++) {

                mData[row][i] = null;
            }
        }

        return false;

    }


    public void setCols(@IntRange(from = 1) int cols) {
        this.cols = cols;
    }

    public void setRows(@IntRange(from = 1) int rows) {
        this.rows = rows;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Stores the array as given; its shape is not checked against rows and cols.
     */
    public void setmData(String[][] mData) {
        this.mData = mData;
    }

    @Override
    public String toString() {
        return "TimeTableEntity{" +
                "time=" + time +
                ", rows=" + rows +
                ", cols=" + cols +
                ", mData=" + Arrays.toString(mData) +
                '}';
    }
}
