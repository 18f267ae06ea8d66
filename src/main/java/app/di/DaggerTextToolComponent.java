/*
 * Equips TextToolFragment with two presenters. One is a TextToolPresenter on a text-tool model and
 * the TextToolView; the other is a CommonFragmentPresenter on a common fragment model and the
 * PrintPreviewView. The Builder requires the AppComponent and both views. initialize() creates six
 * lookup providers shared by both chains, two constant view providers, and two cached
 * model-presenter chains that share nothing but those lookups. inject() reads both presenters and
 * writes them through the base fragment injector and the fragment-specific one respectively.
 */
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
import contract.TextToolView;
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
  /**
   * The six service providers starting here are read by both presenter chains; each is assigned
   * once in initialize().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the TextToolView from the builder's view() setter; only the TextToolPresenter factory
   * reads it.
   */
  private Provider<TextToolView> languageViewProvider;

  /**
   * Holds the PrintPreviewView from commonView(); only the CommonFragmentPresenter factory reads
   * it.
   */
  private Provider<PrintPreviewView> printPreviewViewProvider;

  /**
   * Raw, as is commonFragmentModelProvider; passing raw providers into typed factories draws
   * unchecked warnings, which initialize() suppresses.
   */
  private Provider textToolModelProvider;

  private Provider<TextToolPresenter> textToolPresenterProvider;

  /**
   * A separate model from textToolModelProvider. The two presenters never share a model, even
   * though both models read the same repository manager, Gson and application providers.
   */
  private Provider commonFragmentModelProvider;

  private Provider<CommonFragmentPresenter> commonFragmentPresenterProvider;

  /**
   * Private: reached only from build(), after all three arguments pass its checks.
   */
  private DaggerTextToolComponent(AppComponent appComponent, TextToolView languageView, PrintPreviewView printPreviewView) {
    initialize(appComponent, languageView, printPreviewView);
  }

  public static TextToolComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final TextToolView languageView, final PrintPreviewView printPreviewView) {
    // The service lookups must exist before any model or presenter factory is created, because
    // create() receives the field values as they are at that moment.
    this.repositoryManagerProvider = new IRepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Each view gets its own constant provider, which keeps each view tied to exactly one
    // presenter chain.
    this.languageViewProvider = InstanceFactory.create(languageView);
    this.printPreviewViewProvider = InstanceFactory.create(printPreviewView);
    // The model and presenter are scoped, so every injection from this component shares them.
    this.textToolModelProvider = DoubleCheck.provider(TextToolModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Argument order must match TextToolPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.textToolPresenterProvider = DoubleCheck.provider(TextToolPresenter_Factory.create(textToolModelProvider, languageViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The model and presenter are scoped, so every injection from this component shares them.
    this.commonFragmentModelProvider = DoubleCheck.provider(CommonFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Same argument order for CommonFragmentPresenter_Factory.create, but with the common fragment
    // model and the PrintPreviewView.
    this.commonFragmentPresenterProvider = DoubleCheck.provider(CommonFragmentPresenter_Factory.create(commonFragmentModelProvider, printPreviewViewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TextToolFragment target) {
    // The first inject() builds both chains, the text tool one first. Later calls, or a second
    // fragment injected from this component, get the same two presenters, still bound to the views
    // given at build time.
    FragmentPresenterInjector.injectPresenter(target, textToolPresenterProvider.get());
    TextToolFragmentMembersInjector.injectPresenter(target, commonFragmentPresenterProvider.get());
  }

  /**
   * The setters reject null at once with NullPointerException and return this; a repeated call
   * replaces the earlier value.
   */
  private static final class Builder implements TextToolComponent.Builder {
    private AppComponent appComponent;

    private TextToolView languageView;

    private PrintPreviewView printPreviewView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TextToolView view) {
      // Stored under languageView, the field that build() checks and the constructor reads.
      this.languageView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder commonView(PrintPreviewView view) {
      this.printPreviewView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TextToolComponent build() {
      // Checked as appComponent, then the TextToolView, then the PrintPreviewView; the first
      // missing one is named in the IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(languageView, TextToolView.class);
      Preconditions.checkBuilderRequirement(printPreviewView, PrintPreviewView.class);
      return new DaggerTextToolComponent(appComponent, languageView, printPreviewView);
    }
  }

  /**
   * Queries the AppComponent on every get() and throws NullPointerException with this message when
   * it returns null. Each class below follows the same pattern for one service.
   */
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

  /**
   * Read only by the two model factories.
   */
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

  /**
   * Shared by both models and both presenters.
   */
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

  /**
   * This and the next two classes reach only the presenters, never the models.
   */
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
