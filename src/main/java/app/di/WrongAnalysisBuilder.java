/*
 * Fluent setters take the AppComponent and a WrongAnalysisView, and build() returns a
 * WrongAnalysisInjector.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;

import contract.WrongAnalysisView;

/**
 * Builder of WrongAnalysisComponent.
 */
public interface WrongAnalysisBuilder {
    WrongAnalysisBuilder appComponent(AppComponent appComponent);

    WrongAnalysisBuilder view(WrongAnalysisView view);

    WrongAnalysisInjector build();
}
