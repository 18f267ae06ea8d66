package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.TextRecognitionScanFragment;

/**
 * Component interface whose inject call fills the dependencies of a TextRecognitionScanFragment;
 * instances come from its Builder.
 */
public interface TextRecognitionScanComponent {
    void inject(TextRecognitionScanFragment fragment);

    interface Builder {
        Builder setAppComponent(i8.a_2 appComponent);

        Builder setTextRecognitionScanModule(contract.ZipView view);

        TextRecognitionScanComponent build();
    }
}
