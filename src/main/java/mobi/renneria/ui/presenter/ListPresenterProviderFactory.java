/*
 * Supplies an UpdatePresenterImpl through PresenterModule.provideUpdatePresenter. Both providers
 * are read again on every get(), and no instance is kept.
 */
package mobi.renneria.ui.presenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.network.ZonaApi;

/**
 * Builds an UpdatePresenter from Context and ZonaApi providers.
 */
public final class ListPresenterProviderFactory implements Factory<UpdatePresenter> {
  private final PresenterModule module;

  private final Provider<Context> context;

  private final Provider<ZonaApi> api;

  public ListPresenterProviderFactory(PresenterModule module, Provider<Context> context, Provider<ZonaApi> api) {
    // The asserts are checked only with assertions enabled, so in normal runs a null provider
    // shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert api != null;
    this.api = api;
  }

  @Override
  public UpdatePresenter get() {
    // context.get() is called before api.get(), in argument order. A null result from the module
    // makes checkNotNull throw.
    return Preconditions.checkNotNull(module.provideUpdatePresenter(context.get(), api.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatePresenter> create(PresenterModule module, Provider<Context> context, Provider<ZonaApi> api) {
    return new ListPresenterProviderFactory(module, context, api);
  }
}
