/*
 * Gives the hand-written components one place to turn an AppComponent into the six providers their
 * model and presenter factories take, instead of repeating method references at each site.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app component's members as providers, for the hand-written components of the A4 and PLP
 * screens. Each get() asks the app component again and rejects a null result.
 */
public final class AppProviders {
    /**
     * Shared message for every null check below, so a failure reads the same whichever accessor
     * returned null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    public final Provider<IRepositoryManager> repositoryManager;
    public final Provider<Gson> gson;
    public final Provider<Application> application;
    public final Provider<RxErrorHandler> rxErrorHandler;
    public final Provider<ImageLoader> imageLoader;
    public final Provider<AppManager> appManager;

    /**
     * The lambdas capture appComponent, so they stay bound to the instance passed here; nothing is
     * called on it until a provider's get().
     */
    public AppProviders(AppComponent appComponent) {
        // checkNotNull throws NullPointerException with NOT_NULL as its message.
        this.repositoryManager = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
        this.gson = () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
        this.application = () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
        this.rxErrorHandler = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
        this.imageLoader = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
        this.appManager = () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    }
}
