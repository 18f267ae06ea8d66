/*
 * Builds and injects the TranslationActivity's presenter: builder() returns a private Builder
 * typed as TranslationActivityComponent.Builder, whose build() checks both inputs and constructs
 * this class. The constructor wires a scoped model into a scoped presenter without creating
 * either; the first inject call creates both, and later calls reuse them.
 */
package app.di;

import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.base.ActivityPresenterInjector;
import com.welmelio.peripage.mvp.model.TranslationModel_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.TranslationPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TranslationPresenter_Factory;
import com.welmelio.peripage.mvp.ui.activity.wrong.TranslationActivity;
import contract.TranslationView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for the translation activity: one presenter over its TranslationView, with its own
 * model from the app component's repository manager.
 */
public final class TranslationComponentImpl implements TranslationActivityComponent {
  /**
   * Scoped, so every inject on this component receives the same presenter.
   */
  private final Provider<TranslationPresenter> presenterProvider;

  private TranslationComponentImpl(AppComponent appComponent, TranslationView view) {
    // The Provider type is raw; AppComponent accessors are passed as method references, so they
    // are read only when the model is first built.
    Provider modelProvider = DoubleCheck.provider(TranslationModel_Factory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    this.presenterProvider = DoubleCheck.provider(TranslationPresenter_Factory.create(modelProvider,
        InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  /**
   * Callers see only the interface, since the Builder class is private.
   */
  public static TranslationActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TranslationActivity activity) {
    ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
  }

  /**
   * Both setters must be called before build(), or it throws IllegalStateException.
   */
  private static final class Builder implements TranslationActivityComponent.Builder {
    private AppComponent appComponent;

    private TranslationView view;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(TranslationView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TranslationActivityComponent build() {
      // These checks run before construction, so no providers are wired for an incomplete builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, TranslationView.class);
      return new TranslationComponentImpl(appComponent, view);
    }
  }
}
