/*
 * Declares the contract for DraftFragment injection: DraftComponentBuilder's draftModule setter
 * takes a DraftView and chains with appComponent, and inject() is called on the built component.
 */
package app.di;

import contract.DraftView;

import com.welmelio.peripage.mvp.ui.fragment.wrong.DraftFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects DraftFragment. Its builder needs both the app component and the draft module before
 * build().
 */
public interface DraftComponent {
  void inject(DraftFragment fragment);

  interface DraftComponentBuilder {
    DraftComponentBuilder appComponent(AppComponent appComponent);

    DraftComponentBuilder draftModule(DraftView draftModule);

    DraftComponent build();
  }
}
