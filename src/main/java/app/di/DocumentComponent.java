/*
 * Declares the builder-then-inject contract for DocumentFragment: fragmentModule takes a
 * PrintPreviewView and fragmentModel a DocUploadView, each chained on the Builder before build()
 * and inject().
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DocumentFragment;
import contract.DocUploadView;
import contract.PrintPreviewView;

/**
 * Component that injects DocumentFragment given the app component and its views.
 */
public interface DocumentComponent {

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder fragmentModule(PrintPreviewView fragmentModule);

        Builder fragmentModel(DocUploadView fragmentModel);

        DocumentComponent build();
    }

    void inject(DocumentFragment instance);
}
