package app.di;

import com.jess.arms.di.component.AppComponent;
import contract.ErrorView;

/**
 * Builder of TECommonFragmentComponentContract; the fragment is its view.
 */
public interface TECommonFragmentComponentContractBuilder {

    TECommonFragmentComponentContractBuilder appComponent(AppComponent appComponent);

    TECommonFragmentComponentContractBuilder view(ErrorView view);

    TECommonFragmentComponentContract build();
}
