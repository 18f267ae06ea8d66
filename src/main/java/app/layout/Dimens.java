package app.layout;

/**
 * 维度配置类。
 **/

public abstract class Dimens {
    /**
     * These are mutable statics, so a change affects every reader in the process.
     */
    public static int MAX_HEIGHT = 64;
    public static int MAX_WIDTH = 40;
    //行距
    public static int LINE_SPACING = 3;
    //默认对齐位置
    public static int PADDING_START = 8;
    //段落结尾对齐
    public static int PADDING_END = 8;

    //段落之间的空数据
    public static int SPACING_BEFORE = 3;
    public static int SPACING_AFTER = 3;

    // Table defaults in pixels for QTableView: border width, row and column counts, cell sizes.
    public static final float DEFAULT_BORDER_WIDTH = 2f;
    public static final int DEFAULT_ROW_COUNT = 3;
    public static final int DEFAULT_COLUMN_COUNT = 3;
    public static final float DEFAULT_ROW_HEIGHT = 60f;
    public static final float DEFAULT_COLUMN_WIDTH = 120f;
    public static final float MIN_ROW_HEIGHT = 30f;
    public static final float MIN_COLUMN_WIDTH = 30f;


}
