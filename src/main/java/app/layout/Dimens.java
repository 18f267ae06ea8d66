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


}
