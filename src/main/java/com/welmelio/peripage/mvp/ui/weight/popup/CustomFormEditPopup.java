/*
 * Edits the layout and styling of a table held in a FormBean from a bottom popup: row and column
 * counts, direction, inner and outer border colors and types, and first-row and first-column
 * styles. onCreate calls bindListeners, which attaches a click handler to each control and then
 * calls refreshViews once so the controls show the bean's current values. Handlers change the
 * shared formBean in place, update the matching controls and call updateFormAttributes. The row
 * and column handlers also grow or shrink the flat cell list. formBean, activity and the view
 * fields must be assigned before onCreate, since bindListeners dereferences them without null
 * checks.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.Cell;
import com.welmelio.peripage.mvp.ui.weight.sticker.form.bean.FormBean;
import com.welmelio.peripage.util.LanguageManager;

import java.util.ArrayList;
import java.util.List;

import listener.FormEditListener;

public class CustomFormEditPopup extends BaseBottomPopupView {

    protected CustomFormEditPopup() {
        super(null);
    }

    @Override
    protected int getImplLayoutId() {

        return 0;
    }

    /**
     * The shared model that every handler mutates in place; its cell list is a flat list meant to
     * hold row times column cells.
     */
    private FormBean formBean;
    private BaseBindingActivity activity;
    /**
     * Drawable resource ids indexed by border type minus one; refreshViews uses this array for
     * both the inner and the outer preview.
     */
    private int[] innerBorderDrawables;
    private LinearLayout addColumnButton, removeColumnButton;
    private LinearLayout addRowButton, removeRowButton;
    private TextView columnCountText;
    private TextView rowCountText;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView horizontalDirectionText;
    private TextView verticalDirectionText;
    /**
     * In refreshViews this picks between the checked and unchecked drawable and text color for the
     * two direction options.
     */
    private boolean isCheckBoxChecked;

    private RadioButton innerColorBlackRadio, innerColorWhiteRadio;
    private RadioButton outerColorBlackRadio, outerColorWhiteRadio;
    private TextView innerBorderImage;
    private TextView outerBorderImage;
    private TextView innerBorderNoneView;
    private TextView outerBorderNoneView;
    private TextView firstRowStyleOne;
    private TextView firstRowStyleTwo;
    private TextView firstColumnStyleOne;
    private TextView firstColumnStyleTwo;
    private LinearLayout innerBorderOption;
    private LinearLayout outerBorderOption;

    // 边框目标：内边框或外边框
    private static final int TARGET_INNER = 0;
    private static final int TARGET_OUTER = 1;
    private int borderTarget = TARGET_INNER; // 默认目标为内边框

    @Override
    protected void onCreate() {
        super.onCreate();


        // bindListeners ends by calling refreshViews, so the controls are synced once right after
        // creation.
        bindListeners();
    }
    private void bindListeners() {

        // Cancel and confirm run the same two steps. The other handlers have already written each
        // change into formBean, so closing keeps those changes.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFormAttributes();
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFormAttributes();
                dismiss();
            }
        });

        // remove row
        removeRowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row and column handlers wrap their list edits between showLoading2(false)
                // and dismissLoadingDialog on the host activity.
                activity.showLoading2(false);

                // 解禁
                addRowButton.setClickable(true);
                // 如果 row 数量小于等于2，则禁用减号按钮
                if (formBean.getRow() <= 2) {
                    removeRowButton.setClickable(false);
                }
                // Without the row count text, the bean and cell list stay unchanged, yet the
                // clickability toggles above and updateFormAttributes still run.
                if (rowCountText != null) {
                    int previousRow = formBean.getRow();
                    int newRow = previousRow - 1;
                    rowCountText.setText(String.valueOf(newRow));
                    formBean.setRow(newRow);
                    // Removes one trailing cell per column, which is exactly one row of the
                    // row-major list.
                    for (int index = 0; index < formBean.getColumn(); index++) {
                        // The lastIndex > 0 check always leaves at least one cell, even if the
                        // list is shorter than expected. Example: 3 rows by 4 columns is 12 cells;
                        // this drops 4 and leaves 8.
                        int lastIndex = formBean.getCellList().size() - 1;
                        if (lastIndex > 0) {
                            formBean.getCellList().remove(lastIndex);
                        }
                    }
                }
                updateFormAttributes();
                activity.dismissLoadingDialog();
            }
        });
        // append row
        addRowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showLoading2(false);
                // 解禁
                removeRowButton.setClickable(true);
                // This is checked before incrementing, so a click at 7 rows disables the button
                // and yields 8, the upper limit refreshViews also uses.
                if (formBean.getRow() >= 7) {
                    addRowButton.setClickable(false);
                }
                if (rowCountText != null) {
                    int previousRow = formBean.getRow();
                    int newRow = previousRow + 1;
                    rowCountText.setText(String.valueOf(newRow));
                    formBean.setRow(newRow);
                    // Appends one default cell per column at the end, which forms a new last row
                    // in the row-major list. Each cell gets font size 24, align 1, no bold, italic
                    // or underline, and empty text.
                    for (int col = 0; col < formBean.getColumn(); col++) {
                        Cell cellItem=new Cell();
                        cellItem.setFontSize(24);
                        cellItem.setAlign(1);
                        cellItem.setBold(false);
                        cellItem.setItalic(false);
                        cellItem.setUnderline(false);
                        cellItem.setText("");
                        formBean.getCellList().add(cellItem);
                    }
                }
                updateFormAttributes();
                activity.dismissLoadingDialog();
            }
        });

        // remove column
        removeColumnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showLoading2(false);
                // 解禁
                addColumnButton.setClickable(true);
                // 如果 column 数量小于等于2，则禁用减号按钮
                if (formBean.getColumn() <= 2) {
                    removeColumnButton.setClickable(false);
                }
                if (columnCountText != null) {
                    int newColumn = formBean.getColumn() - 1;
                    columnCountText.setText(String.valueOf(newColumn));
                    // The loop needs the old column count, which is why setColumn is called only
                    // after it.
                    int originalColumn=formBean.getColumn();
                    int finalRowAndColumn = formBean.getRow()*formBean.getColumn();
                    List<Cell> cellList = formBean.getCellList();
                    // Walks from the end so that removals do not shift indices still to be
                    // visited. Each index that is a multiple of the old column count marks the
                    // last cell of a row. Example: 2 rows by 3 columns; indices 6 and 3 remove
                    // positions 5 and then 2, leaving 4 cells. Position 0 is never removed, so
                    // with one column the first cell stays.
                    for (int index = finalRowAndColumn; index > 0; index--) {
                        if (index % originalColumn == 0) { // 如果当前索引是原来列的最后一个元素
                            int finalIndex = index - 1;
                            if (cellList.size() > 0&&finalIndex>0) {
                                cellList.remove(finalIndex);
                            }
                        }
                    }
                    formBean.setColumn(newColumn);
                }
                updateFormAttributes();
                activity.dismissLoadingDialog();
            }
        });


        // appendColumn
        addColumnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showLoading2(false);
                // 解禁
                removeColumnButton.setClickable(true);
                // As with rows, this is checked before incrementing, so a click at 7 yields 8
                // columns and disables further adds.
                if (formBean.getColumn() >= 7) {
                    addColumnButton.setClickable(false);
                }
                if (columnCountText != null) {
                    int newColumn = formBean.getColumn() + 1;
                    columnCountText.setText(String.valueOf(newColumn));
                    // The column count is set first because the loop below computes insert
                    // positions from the new row width.
                    formBean.setColumn(newColumn);
                    int finalCount=formBean.getColumn()*formBean.getRow();
                    // Ascending order is needed because each insertion shifts later cells right,
                    // so position index - 1 already accounts for earlier inserts. Example: the 2
                    // by 2 list [a,b,c,d] going to 3 columns gives finalCount 6. Index 3 inserts
                    // at 2, giving [a,b,N,c,d]; index 6 inserts at 5, giving [a,b,N,c,d,N], a new
                    // last cell in each row.
                    for(int index=1;index<finalCount+1;index++){
                        if(index%formBean.getColumn()==0){
                            Cell cellItem=new Cell();
                            cellItem.setFontSize(24);
                            cellItem.setAlign(1);
                            cellItem.setBold(false);
                            cellItem.setItalic(false);
                            cellItem.setUnderline(false);
                            cellItem.setText("");
                            formBean.getCellList().add(index-1,cellItem);
                        }
                    }
                }
                updateFormAttributes();
                activity.dismissLoadingDialog();
            }
        });
        horizontalDirectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Direction 0 is horizontal and 1 is vertical; refreshViews treats any non-zero
                // value as vertical.
                formBean.setDirection(0);
                horizontalDirectionText.setSelected(true);
                verticalDirectionText.setSelected(false);
                updateFormAttributes();
            }
        });
        verticalDirectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setDirection(1);
                horizontalDirectionText.setSelected(false);
                verticalDirectionText.setSelected(true);
                updateFormAttributes();
            }
        });
        innerColorBlackRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Color 0 marks black. Each handler sets both the selected and checked states of
                // the pair together; refreshViews shows any other value as white.
                formBean.setInnerBorderColor(0);
                innerColorBlackRadio.setSelected(true);
                innerColorBlackRadio.setChecked(true);
                innerColorWhiteRadio.setChecked(false);
                innerColorWhiteRadio.setSelected(false);
                updateFormAttributes();
            }
        });
        innerColorWhiteRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setInnerBorderColor(1);
                innerColorWhiteRadio.setSelected(true);
                innerColorWhiteRadio.setChecked(true);
                innerColorBlackRadio.setChecked(false);
                innerColorBlackRadio.setSelected(false);
                updateFormAttributes();
            }
        });
        outerColorBlackRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setOuterBorderColor(0);
                outerColorBlackRadio.setSelected(true);
                outerColorBlackRadio.setChecked(true);
                outerColorWhiteRadio.setChecked(false);
                outerColorWhiteRadio.setSelected(false);
                updateFormAttributes();
            }
        });
        outerColorWhiteRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setOuterBorderColor(1);
                outerColorWhiteRadio.setSelected(true);
                outerColorWhiteRadio.setChecked(true);
                outerColorBlackRadio.setChecked(false);
                outerColorBlackRadio.setSelected(false);
                updateFormAttributes();
            }
        });
        firstRowStyleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First-row type 0 selects style one and 1 selects style two; the first-column
                // handlers below use the same encoding.
                formBean.setFirstRowType(0);
                firstRowStyleOne.setSelected(true);
                firstRowStyleTwo.setSelected(false);
                updateFormAttributes();
            }
        });
        firstRowStyleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setFirstRowType(1);
                firstRowStyleOne.setSelected(false);
                firstRowStyleTwo.setSelected(true);
                updateFormAttributes();
            }
        });
        firstColumnStyleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setFirstColumnType(0);
                firstColumnStyleOne.setSelected(true);
                firstColumnStyleTwo.setSelected(false);
                updateFormAttributes();
            }
        });
        firstColumnStyleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formBean.setFirstColumnType(1);
                firstColumnStyleOne.setSelected(false);
                firstColumnStyleTwo.setSelected(true);
                updateFormAttributes();
            }
        });
        innerBorderOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only records the target in borderTarget; no other state or view changes
                // here.
                borderTarget = TARGET_INNER;
            }
        });
        outerBorderOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                borderTarget = TARGET_OUTER;
            }
        });
        refreshViews();
    }


    /**
     * Rebuilds the cell list as row times column default cells only when it is missing or its
     * size does not match; then syncs every control to formBean.
     */
    public CustomFormEditPopup refreshViews() {

        // A full default list is built on each call but installed only when the bean has no list
        // or its size differs from row times column. A list of the right size therefore keeps its
        // cell content.
        List<Cell> list = new ArrayList<>();
        int rowCount = formBean.getRow();
        int columnCount = formBean.getColumn();
        int count = rowCount * columnCount;
        for (int i = 0; i < count; i++) {
            Cell cellItem=new Cell();
            cellItem.setFontSize(24);
            cellItem.setAlign(1);
            cellItem.setBold(false);
            cellItem.setItalic(false);
            cellItem.setUnderline(false);
            list.add(cellItem);
        }
        if (formBean.getCellList() == null || formBean.getCellList().size() != count) {
            formBean.setCellList(list);
        }

        if (rowCountText != null) {
            rowCountText.setText(String.valueOf(rowCount));
            // Only the extremes change clickability: at 8 or more, adding is blocked; at 1 or
            // less, removing is blocked. Counts in between leave the buttons as the handlers last
            // set them; for example, 4 rows changes nothing.
            if (rowCount >= 8) {
                addRowButton.setClickable(false);
                removeRowButton.setClickable(true);
            } else if (rowCount <= 1) {
                addRowButton.setClickable(true);
                removeRowButton.setClickable(false);
            }

        }
        // Columns follow the same limits of 1 and 8 as rows.
        if (columnCountText != null) {
            columnCountText.setText(String.valueOf(columnCount));
            if (columnCount >= 8) {
                addColumnButton.setClickable(false);
                removeColumnButton.setClickable(true);
            } else if (columnCount <= 1) {
                addColumnButton.setClickable(true);
                removeColumnButton.setClickable(false);
            }

        }
        // The check box drawable is sized from the dp_7 dimension.
        int borderWidth=(int)getResources().getDimension(R.dimen.dp_7);
        // When the current language id is 18, the drawable goes on the right of each direction
        // text; for any other id it goes on the left. In both branches isCheckBoxChecked picks
        // either the checked drawable with color000000 or the unchecked one with color07000000.
        if(LanguageManager.getInstance().getCurrentLanguageId()==18){
            if(isCheckBoxChecked){
                if(horizontalDirectionText!=null) {
                    horizontalDirectionText.setTextColor(getResources().getColor(R.color.color000000));
                    DashedBorderHelper.setDrawableRight(getContext(),borderWidth, R.drawable.selector_form_check_box_bg,horizontalDirectionText);
                }
                if(verticalDirectionText!=null) {
                    verticalDirectionText.setTextColor(getResources().getColor(R.color.color000000));
                    DashedBorderHelper.setDrawableRight(getContext(),borderWidth, R.drawable.selector_form_check_box_bg,verticalDirectionText);

                }
            }else{
                if(horizontalDirectionText!=null) {
                    horizontalDirectionText.setTextColor(getResources().getColor(R.color.color07000000));
                    DashedBorderHelper.setDrawableRight(getContext(),borderWidth, R.drawable.selector_form_uncheck_box_bg,horizontalDirectionText);

                }
                if(verticalDirectionText!=null) {
                    verticalDirectionText.setTextColor(getResources().getColor(R.color.color07000000));
                    DashedBorderHelper.setDrawableRight(getContext(),borderWidth, R.drawable.selector_form_uncheck_box_bg,verticalDirectionText);
                }
            }
        }else{
            if(isCheckBoxChecked){
                if(horizontalDirectionText!=null) {
                    horizontalDirectionText.setTextColor(getResources().getColor(R.color.color000000));
                    DashedBorderHelper.setDrawableLeft(getContext(),borderWidth, R.drawable.selector_form_check_box_bg,horizontalDirectionText);
                }
                if(verticalDirectionText!=null) {
                    verticalDirectionText.setTextColor(getResources().getColor(R.color.color000000));
                    DashedBorderHelper.setDrawableLeft(getContext(),borderWidth, R.drawable.selector_form_check_box_bg,verticalDirectionText);

                }
            }else{
                if(horizontalDirectionText!=null) {
                    horizontalDirectionText.setTextColor(getResources().getColor(R.color.color07000000));
                    DashedBorderHelper.setDrawableLeft(getContext(),borderWidth, R.drawable.selector_form_uncheck_box_bg,horizontalDirectionText);

                }
                if(verticalDirectionText!=null) {
                    verticalDirectionText.setTextColor(getResources().getColor(R.color.color07000000));
                    DashedBorderHelper.setDrawableLeft(getContext(),borderWidth, R.drawable.selector_form_uncheck_box_bg,verticalDirectionText);

                }
            }
        }

        // Direction
        if (formBean.getDirection() == 0) {
            if (horizontalDirectionText != null) {horizontalDirectionText.setSelected(true);}
            if (verticalDirectionText != null) {verticalDirectionText.setSelected(false);};
        } else {
            if (horizontalDirectionText != null) {horizontalDirectionText.setSelected(false);}
            if (verticalDirectionText != null) {verticalDirectionText.setSelected(true);}
        }

        //  Inner
        if(innerBorderImage!=null){
            // Type 0 hides the preview and shows the "none" view instead. Type n uses
            // innerBorderDrawables[n - 1], so the type must lie between 1 and the array length.
            // innerBorderNoneView is used whenever innerBorderImage is present.
            if (formBean.getInnerBorderType() == 0) {
                    innerBorderImage.setVisibility(View.GONE);
                    innerBorderNoneView.setVisibility(View.VISIBLE);
            } else {
                innerBorderImage.setVisibility(View.VISIBLE);
                innerBorderNoneView.setVisibility(View.GONE);
                innerBorderImage.setBackground(ContextCompat.getDrawable(activity,innerBorderDrawables[formBean.getInnerBorderType() - 1]));

            }
        }
        // Any non-zero inner color shows as white.
        if (formBean.getInnerBorderColor() == 0) {
            if (innerColorBlackRadio != null) {
                innerColorBlackRadio.setSelected(true);
                innerColorBlackRadio.setChecked(true);
            }
            if (innerColorWhiteRadio != null) {
                innerColorWhiteRadio.setSelected(false);
                innerColorWhiteRadio.setChecked(false);
            }
        } else {
            if (innerColorBlackRadio != null) {
                innerColorBlackRadio.setSelected(false);
                innerColorBlackRadio.setChecked(false);
            }
            if (innerColorWhiteRadio != null) {
                innerColorWhiteRadio.setSelected(true);
                innerColorWhiteRadio.setChecked(true);
            }
        }
        // Outer
        if(outerBorderImage!=null){
            if (formBean.getOuterBorderType() == 0) {
                outerBorderImage.setVisibility(View.GONE);
                outerBorderNoneView.setVisibility(View.VISIBLE);
            } else {
                outerBorderImage.setVisibility(View.VISIBLE);
                outerBorderNoneView.setVisibility(View.GONE);
                // The outer preview is taken from the same innerBorderDrawables array with the
                // same n - 1 mapping.
                outerBorderImage.setBackground(ContextCompat.getDrawable(activity,innerBorderDrawables[formBean.getOuterBorderType() - 1]));
            }
        }
        if (formBean.getOuterBorderColor()==0) {
            if (outerColorBlackRadio != null) {
                outerColorBlackRadio.setSelected(true);
                outerColorBlackRadio.setChecked(true);
            }
            if(outerColorWhiteRadio!=null) {
                outerColorWhiteRadio.setSelected(false);
                outerColorWhiteRadio.setChecked(false);
            }
        } else {
            if (outerColorBlackRadio != null) {
                outerColorBlackRadio.setSelected(false);
                outerColorBlackRadio.setChecked(false);
            }
            if(outerColorWhiteRadio!=null) {
                outerColorWhiteRadio.setSelected(true);
                outerColorWhiteRadio.setChecked(true);
            }
        }

        // first Row
        if(formBean.getFirstRowType()==0){

            if(firstRowStyleOne!=null) {
                firstRowStyleOne.setSelected(true);
            }
            if(firstRowStyleTwo!=null) {
                firstRowStyleTwo.setSelected(false);
            }
        }else{

            if(firstRowStyleOne!=null){
                firstRowStyleOne.setSelected(false);
            }
            if(firstRowStyleTwo!=null) {
                firstRowStyleTwo.setSelected(true);
            }
        }

        // first column
        if(formBean.getFirstColumnType()==0){

            if(firstColumnStyleOne!=null) {
                firstColumnStyleOne.setSelected(true);
            }
            if(firstColumnStyleTwo!=null) {
                firstColumnStyleTwo.setSelected(false);
            }
        }else{
            if(firstColumnStyleOne!=null){
                firstColumnStyleOne.setSelected(false);
            }
            if(firstColumnStyleTwo!=null) {
                firstColumnStyleTwo.setSelected(true);
            }
        }

        // Returns the popup itself so the call can be chained.
        return this;
    }
    ;

    // 未设置表单监听器，始终返回 null
    private FormEditListener updateFormAttributes() {
        return null;
    }


}
