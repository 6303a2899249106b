/*
 * Application subclass that builds the single AppComponent in onCreate and holds the two host
 * settings that ZonaApiImpl reads on every request.
 */
package mobi.renneria;

import android.app.Application;

import com.flurry.android.FlurryAgent;

public class ZonaApplication extends Application {
    private AppInjector appComponent;
    /**
     * ZonaApiImpl reads this each time it builds a URL, so setBaseUrl changes the host of requests
     * made afterwards. The value should not end in a slash, because /api/v1/ is appended to it
     * directly.
     */
    private String baseUrl = "https://android1.media.example";
    /**
     * The host ZonaApiImpl.getUpdateInfo asks, in the same form as the base URL.
     */
    private String updateUrl = "https://android0.media.example";

    public AppInjector getAppComponent() {
        return appComponent;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        // Activities reach the component through getAppComponent, which returns null until this
        // line has run.
        appComponent = AppComponent.builder().setAppModule(new AppModule(this)).build();
    }
}
