/*
 * Supplies the default cell style; getDefault returns null.
 */
package app.layout;

/***
 * 布局缺省值的配置
 */
public abstract class CellDefaults {

    //默认的配置设置
    public static CellStyleable getDefault() {
        return null;
    }
}
