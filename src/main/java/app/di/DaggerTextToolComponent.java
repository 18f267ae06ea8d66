package app.di;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welmelio.peripage.base.FragmentPresenterInjector;
import com.welmelio.peripage.mvp.model.CommonFragmentModel_Factory;
import com.welmelio.peripage.mvp.model.TextToolModelFactory;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter_Factory;
import com.welmelio.peripage.mvp.presenter.wrong.TextToolPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextToolPresenter_Factory;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextToolFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.TextToolFragmentMembersInjector;
import contract.LanguageView;
import contract.PrintPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects TextToolFragment with the text tool presenter and the common fragment presenter.
 */
public final class DaggerTextToolComponent implements TextToolComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LanguageView> view0Provider;

  private Provider<PrintPreviewView> view1Provider;

  private Provider model0Provider;

  private Provider<TextToolPresenter> presenter0Provider;

  private Provider model1Provider;

  private Provider<CommonFragmentPresenter> presenter1Provider;

  private DaggerTextToolComponent(AppComponent appComponent, LanguageView view0, PrintPreviewView view1) {
    initialize(appComponent, view0, view1);
  }

  public static TextToolComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final LanguageView view0, final PrintPreviewView view1) {
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.view0Provider = InstanceFactory.create(view0);
    this.view1Provider = InstanceFactory.create(view1);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.model0Provider = DoubleCheck.provider(TextToolModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.presenter0Provider = DoubleCheck.provider(TextToolPresenter_Factory.create(model0Provider, view0Provider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The model and presenter are scoped, so every injection from this component shares them.
    this.model1Provider = DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.presenter1Provider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(model1Provider, view1Provider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TextToolFragment target) {
    FragmentPresenterInjector.injectPresenter(target, presenter0Provider.get());
    TextToolFragmentMembersInjector.injectPresenter(target, presenter1Provider.get());
  }

  private static final class Builder implements TextToolComponent.Builder {
    private AppComponent appComponent;

    private LanguageView view0;

    private PrintPreviewView view1;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LanguageView view) {
      this.view0 = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder commonView(PrintPreviewView view) {
      this.view1 = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TextToolComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view0, LanguageView.class);
      Preconditions.checkBuilderRequirement(view1, PrintPreviewView.class);
      return new DaggerTextToolComponent(appComponent, view0, view1);
    }
  }

  private static final class IRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
