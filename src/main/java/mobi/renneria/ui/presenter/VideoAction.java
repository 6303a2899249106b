/*
 * Action1 adapter that pairs each emitted Video with the id given to create and passes both to
 * TvSeriesPresenter.onVideoLoaded, so the results of several requests can be told apart.
 */
package mobi.renneria.ui.presenter;

import rx.functions.Action1;
import mobi.renneria.model.Video;

final class VideoAction implements Action1 {
    private final TvSeriesPresenter presenter;
    private final long id;

    private VideoAction(TvSeriesPresenter presenter, long id) {
        this.presenter = presenter;
        this.id = id;
    }

    public static Action1 create(TvSeriesPresenter presenter, long id) {
        return new VideoAction(presenter, id);
    }

    @Override
    public void call(Object o) {
        presenter.onVideoLoaded(id, (Video)o);
    }
}
