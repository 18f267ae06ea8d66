/*
 * Builds a table sticker by inflating a layout that holds a RecyclerView, sizing it to the sum of
 * the table's column widths, and filling a grid with one cell per text entry of the table info.
 * The table info must be set before init runs, because init reads its column widths and row
 * heights. The grid's span count equals the column count. The adapter also gets a font list made
 * from the stored fonts plus two marker entries. setTableInfo swaps the table data and reloads the
 * cells through refreshList.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FormStickerAdapter;
import com.welmelio.peripage.util.GridItemDecoration;
import app.storage.TtfDao;
import log.Logger;

import java.util.List;

public class FormNewStickerView extends LinearLayout {

    private TemplateUrl.ControlInfosDTO.TableInfo tableInfo;

    public FormStickerAdapter adapter;
    public RecyclerView formRecycler;

    public FormNewStickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormNewStickerView(Context context, TemplateUrl.ControlInfosDTO.TableInfo tableInfo) {
        super(context);
        // Assigned before init because init reads the column widths, row heights and text entries
        // from it.
        this.tableInfo=tableInfo;
        init(context);
    }

    public FormNewStickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sticker_form_new, this);
        formRecycler = findViewById(R.id.tb_form);

        ViewGroup.LayoutParams layoutParams = formRecycler.getLayoutParams();
        double width=0;
        // Each column width is added into the recycler's total width.
        List<Double> columnWidth = tableInfo.getColumnWidth();
        for (Double width1 : columnWidth) {
            width=width+width1;
        }
        List<Double> rowHeight = tableInfo.getRowHeight();
        Double height=0d;
        for (Double height1 : rowHeight) {
            height=height+height1;
        }
        // For example, columns of 50.5 and 60.7 sum to 111.2, and the int cast truncates that to
        // 111 pixels.
        layoutParams.width= (int) width;

        formRecycler.setLayoutParams(layoutParams);


        // There is one span per column, so the text entries fill the grid row by row, with each
        // row holding as many cells as there are columns.
        int spanCount = columnWidth.size();

        // 创建 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // 设置 RecyclerView 的 LayoutManager
        formRecycler.setLayoutManager(layoutManager);

        // The adapter starts with no data, and the refreshList call at the end of init supplies
        // the text entries.
        adapter = new FormStickerAdapter(null, columnWidth.size(), rowHeight,getFontList(getContext()));

        // Both this listener and the item click listener below only log the tapped position.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Logger.debug("================ position = " + position);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Logger.debug("================ position = " + position);
            }
        });
        formRecycler.setAdapter(adapter);

        // 创建 GridItemDecoration 实例并设置
        GridItemDecoration gridItemDecoration = new GridItemDecoration(
                1,
                1,
                Color.BLACK
                , true
        );
        formRecycler.addItemDecoration(gridItemDecoration);
        refreshList();
    }



    public void refreshList(){
        adapter.setList(tableInfo.getTextInfos());
    }

    public List getFontList(Context mContext){

        // The fetched list is changed in place, so findAll must return a mutable list.
        List<TtfDbEntity> list=TtfDao.getInstance().findAll();
        TtfDbEntity ttfDbEntity=new TtfDbEntity();
        ttfDbEntity.setTtfId(-1);//表示默认字体
        ttfDbEntity.setName(mContext.getResources().getString(R.string.notes_Default_font));
        ttfDbEntity.setSelect(true);
        // With three stored fonts the result has five entries: the id -1 entry, the three fonts,
        // then the id -2 entry. Both added entries are flagged as selected.
        list.add(0,ttfDbEntity);
        TtfDbEntity ttfDbEntity2=new TtfDbEntity();
        ttfDbEntity2.setTtfId(-2);//表示字体库
        ttfDbEntity2.setName(mContext.getResources().getString(R.string.notes_Font_library));
        ttfDbEntity2.setSelect(true);
        list.add(list.size(),ttfDbEntity2);
        Logger.debug("list = " + list);
        return list;
    }



    public TemplateUrl.ControlInfosDTO.TableInfo getTableInfo() {
        return tableInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Only the adapter's data is replaced here. The recycler width, the span count and the row
     * heights given to the adapter keep the values computed in init from the earlier table info.
     */
    public void setTableInfo(TemplateUrl.ControlInfosDTO.TableInfo tableInfo) {
        this.tableInfo = tableInfo;

        refreshList();
    }

}
