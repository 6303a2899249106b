/*
 * Supplies the RxPagedPresenter built by PresenterModule.provideItemsPresenter as a PagedPresenter
 * binding. A new one is built per get().
 */
package mobi.renneria.ui.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.network.ZonaApi;

/**
 * Builds the RxPagedPresenter binding of PagedPresenter, reading the ZonaApi provider on each
 * get().
 */
public final class ItemsPresenterProviderFactory implements Factory<PagedPresenter> {
  private final PresenterModule module;

  private final Provider<ZonaApi> api;

  public ItemsPresenterProviderFactory(PresenterModule module, Provider<ZonaApi> api) {
    // These asserts only run when assertions are enabled. Without them a null module or provider
    // is stored and fails inside get().
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
  }

  @Override
  public PagedPresenter get() {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideItemsPresenter(api.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PagedPresenter> create(PresenterModule module, Provider<ZonaApi> api) {
    return new ItemsPresenterProviderFactory(module, api);
  }
}
