package app.span;

import android.text.Spannable;

public abstract class SpanUtils {

    /**
     * 更新span
     *
     * @param s     字符串
     * @param span  新的span
     * @param start 开始位置
     * @param end   结束位置
     * @param flags 标识
     */
    public static void replaceSpan(Spannable s, Object span, int start, int end, int flags) {
        // Only a span of the same class with exactly the same start, end and flags is removed;
        // other spans of that class in the range stay.
        Object[] spans = s.getSpans(start, end, span.getClass());
        for (Object oldSpan : spans) {
            int oldStart = s.getSpanStart(oldSpan);
            int oldEnd = s.getSpanEnd(oldSpan);
            int oldFlags = s.getSpanFlags(oldSpan);
            if (oldStart == start && oldEnd == end && oldFlags == flags) {
                s.removeSpan(oldSpan);
            }
        }
        s.setSpan(span, start, end, flags);
    }
}
