/*
 * Carries the Context passed at startup into the graph; AppContextFactory reads it through the
 * package-private getter.
 */
package mobi.renneria;

import android.content.Context;

public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
