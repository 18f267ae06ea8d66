/*
 * Collects the inputs for a PlpHistoryComponent: the shared app graph plus two view roles, a
 * FragmentMessageView and a PrintPreviewView, which one fragment can fill at once.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;

import contract.FragmentMessageView;
import contract.PrintPreviewView;

/**
 * Builder of PlpHistoryComponent: the fragment is both the history view and the common (print
 * preview) view.
 */
public interface PlpHistoryComponentBuilder {

    PlpHistoryComponentBuilder appComponent(AppComponent appComponent);

    PlpHistoryComponentBuilder fragmentMessageView(FragmentMessageView view);

    PlpHistoryComponentBuilder printPreviewView(PrintPreviewView view);

    /**
     * Call after all three setters.
     */
    PlpHistoryComponent build();
}
