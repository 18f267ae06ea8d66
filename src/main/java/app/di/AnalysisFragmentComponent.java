package app.di;

import app.contract.AnalysisFragmentModule;

import com.welmelio.peripage.mvp.ui.fragment.wrong.AnalysisFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects AnalysisFragment. Its builder needs both the app component and the fragment module
 * before build().
 */
public interface AnalysisFragmentComponent {
  void inject(AnalysisFragment fragment);

  interface AnalysisFragmentComponentBuilder {
    AnalysisFragmentComponentBuilder setAppComponent(AppComponent appComponent);

    AnalysisFragmentComponentBuilder setAnalysisFragmentModule(
        AnalysisFragmentModule analysisFragmentModule);

    AnalysisFragmentComponent build();
  }
}
