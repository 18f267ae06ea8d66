package app.di;

import com.jess.arms.di.component.AppComponent;

import contract.ProductView;

/**
 * Builder of WrongAnalysisComponent.
 */
public interface WrongAnalysisBuilder {
    WrongAnalysisBuilder appComponent(AppComponent appComponent);

    WrongAnalysisBuilder view(ProductView view);

    WrongAnalysisInjector build();
}
