/*
 * Declares a member injector for AnalysisFragment and a builder that collects the AppComponent and
 * an AnalysisView before build() produces the component.
 */
package app.di;

import contract.AnalysisView;

import com.welmelio.peripage.mvp.ui.fragment.wrong.AnalysisFragment;
import com.jess.arms.di.component.AppComponent;

public interface AnalysisFragmentComponent {
  void inject(AnalysisFragment fragment);

  interface AnalysisFragmentComponentBuilder {
    AnalysisFragmentComponentBuilder appComponent(AppComponent appComponent);

    AnalysisFragmentComponentBuilder view(
        AnalysisView analysisFragmentModule);

    AnalysisFragmentComponent build();
  }
}
