package mobi.renneria.ui.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import mobi.renneria.data.network.ContentApi;

/**
 * Builds the RxPagedPresenter binding of PagedPresenter, reading the ContentApi provider on each
 * get().
 */
public final class ItemsPresenterProviderFactory implements Factory<PagedPresenter> {
  private final PresenterModule module;

  private final Provider<ContentApi> api;

  public ItemsPresenterProviderFactory(PresenterModule module, Provider<ContentApi> api) {
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert api != null;
    this.api = api;
  }

  @Override
  public PagedPresenter get() {
    // A null result from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideItemsPresenter(api.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PagedPresenter> create(PresenterModule module, Provider<ContentApi> api) {
    return new ItemsPresenterProviderFactory(module, api);
  }
}
