/*
 * One callback lets the presenter push a float font size to the screen.
 */
package contract;

import com.jess.arms.mvp.IView;

/**
 * View that applies a font size.
 */
public interface LabelPrintView extends IView {
    void setFontSize(float fontSize);
}
