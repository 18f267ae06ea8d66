/*
 * Declares the component contract that injects a TextRecognitionScanFragment; its builder takes
 * the AppComponent and, through fragment(), a TextRecognitionScanView before build().
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionScanFragment;
import com.jess.arms.di.component.AppComponent;

public interface TextRecognitionScanComponent {
    void inject(TextRecognitionScanFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder fragment(contract.TextRecognitionScanView view);

        TextRecognitionScanComponent build();
    }
}
