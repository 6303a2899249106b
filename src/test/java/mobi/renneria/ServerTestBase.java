/*
 * Base for Robolectric tests that talk to ContentServer over HTTP. The server starts once per test
 * class and stops after the last test in it. Each test begins by pointing both the content URL and
 * the update URL of ZonaApplication at the server, so a test that swaps in deadUrl affects only
 * itself. The helpers build the API service and test Movie items, and provide a polling wait that
 * drives the main looper.
 */
package mobi.renneria;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import mobi.renneria.model.Movie;
import mobi.renneria.network.ZonaService;
import mobi.renneria.stub.ContentServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import static org.junit.Assert.fail;

/**
 * Runs the app under Robolectric against the content server stand-in, which both hosts point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        // Runs before every test, so a setBaseUrl(deadUrl()) left by an earlier test never carries
        // over.
        app().setBaseUrl(server.getBaseUrl());
        app().setUpdateUrl(server.getBaseUrl());
    }

    protected static ZonaApplication app() {
        return (ZonaApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * A base URL on this machine where nothing listens, so requests to it fail.
     */
    protected static String deadUrl() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes when the try block ends, so
        // nothing listens on that port afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /**
     * The API service built as ApiModule builds it, for tests that take the presenters apart.
     */
    protected static ZonaService service() {
        // Uses the same host as the app, with Jackson for bodies and RxJava observables for
        // results.
        return new Retrofit.Builder().baseUrl(server.getBaseUrl() + "/")
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ZonaService.class);
    }

    /**
     * A catalogue item as the lists hand it to the details screens.
     */
    protected static Movie movie(long id, String nameId, long mobiLinkId, boolean tvShow) {
        Movie movie = new Movie();
        movie.setId(id);
        movie.setNameId(nameId);
        movie.setMobiLinkId(mobiLinkId);
        movie.setIsTvShow(tvShow);
        return movie;
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms from now. The looper is idled once before the first check so
        // that work already posted counts.
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop and the test.
                fail("condition not met in time");
            }
            // Sleeps 10 ms so background threads can deliver results before the looper is idled
            // again.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
