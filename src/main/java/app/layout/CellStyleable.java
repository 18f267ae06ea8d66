/*
 * Declares an empty cell style interface. Its nested helper has static layout-state setters, which
 * do nothing, and a getter, which returns 0.
 */
package app.layout;

/**
 * 单元格样式接口
 **/

public interface CellStyleable {

    /**
     * 样式通用操作类
     */
    public abstract class  LayoutHostUtil{

            public static void setLayoutState(final CellStyleable o, final int value) {
            }

            public static void setLayoutEnabled(final CellStyleable o, final boolean value) {
            }

            public static int getLayoutState(final CellStyleable o) {
                return 0;
            }

    }

}
