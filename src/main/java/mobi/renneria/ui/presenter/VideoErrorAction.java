/*
 * Error counterpart of VideoAction: casts the received value to Throwable and passes it, with the
 * id fixed at creation, to TvSeriesPresenter.onVideoError.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;

final class VideoErrorAction implements Action1 {
    private final TvSeriesPresenter presenter;
    private final long id;

    private VideoErrorAction(TvSeriesPresenter presenter, long id) {
        this.presenter = presenter;
        this.id = id;
    }

    public static Action1 create(TvSeriesPresenter presenter, long id) {
        return new VideoErrorAction(presenter, id);
    }

    @Override
    public void call(Object o) {
        presenter.onVideoError(id, (Throwable)o);
    }
}
