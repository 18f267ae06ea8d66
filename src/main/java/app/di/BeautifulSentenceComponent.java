/*
 * Declares how a BeautifulSentenceFragment gets its dependencies: the Builder takes a
 * BeautifulSentenceView, a PrintPreviewView and the AppComponent, each setter returns the Builder
 * for chaining, and build() yields the component.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.BeautifulSentenceFragment;

import com.jess.arms.di.component.AppComponent;
import contract.BeautifulSentenceView;
import contract.PrintPreviewView;

public interface BeautifulSentenceComponent {
    void inject(BeautifulSentenceFragment beautifulSentenceFragment);

    interface Builder {
        Builder view(BeautifulSentenceView view);

        Builder printPreviewView(PrintPreviewView module);

        BeautifulSentenceComponent build();

        Builder appComponent(AppComponent appComponent);
    }
}
