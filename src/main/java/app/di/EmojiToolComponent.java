/*
 * Declares the contract for EmojiToolFragment injection: setAppComponent, setFragmentModule, which
 * takes a FragmentResultView, and setActivityModule, which takes a PrintPreviewView, chain on one
 * Builder, and the built component's inject() receives the fragment.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.mvp.ui.fragment.wrong.EmojiToolFragment;

import contract.FragmentResultView;
import contract.PrintPreviewView;

/**
 * Injects EmojiToolFragment with the emoji tool presenter and the common fragment presenter.
 */
public interface EmojiToolComponent {
    void inject(EmojiToolFragment fragment);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * The view of the emoji tool presenter.
         */
        Builder setFragmentModule(FragmentResultView view);

        /**
         * The view of the common fragment presenter.
         */
        Builder setActivityModule(PrintPreviewView view);

        EmojiToolComponent build();
    }
}
