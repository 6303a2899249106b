/*
 * The start command's host: Robolectric stands in for the device. It starts the content server
 * stand-in, points the app's two hosts at it, launches MainActivity as the launcher would, waits
 * for the first page, prints what the screen shows and writes it to target/screen.png.
 */
package mobi.renneria.stub;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.MainActivity;

/**
 * Runs under Robolectric with native graphics so the decor view draws into a real bitmap. It idles
 * the main looper every 20 ms, for at most 15 seconds, until the grid has items; on timeout it
 * still reports, perhaps zero movies. The finally stops the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start();
        try {
            ZonaApplication app = (ZonaApplication) RuntimeEnvironment.getApplication();
            app.setBaseUrl(server.getBaseUrl());
            app.setUpdateUrl(server.getBaseUrl());
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            GridView grid = (GridView) activity.findViewById(R.id.movies);
            long end = System.currentTimeMillis() + 15000;
            while ((grid.getAdapter() == null || grid.getAdapter().isEmpty())
                    && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper();

            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            System.out.println("Content server: " + server.getBaseUrl());
            System.out.println("Toolbar: " + (toolbar.getLogo() != null ? "logo" : "no logo")
                    + ", title: " + toolbar.getTitle());
            int count = grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
            System.out.println("Movies in the grid (" + count + " loaded):");
            for (int i = 0; i < count; i++) {
                System.out.println("  " + ((Movie) grid.getAdapter().getItem(i)).getNameRus());
            }

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");
        } finally {
            server.stop();
        }
    }
}
