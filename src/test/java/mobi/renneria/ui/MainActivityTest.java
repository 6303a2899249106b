package mobi.renneria.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import mobi.renneria.R;
import mobi.renneria.ServerTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class MainActivityTest extends ServerTestBase {

    private MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static List<String> titles(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    @Test
    public void startShowsFirstPageOfMovies() throws Exception {
        MainActivity activity = launch();
        final GridView grid = (GridView) activity.findViewById(R.id.movies);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 8);

        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getLogo());
        assertNotNull(activity.findViewById(R.id.navigation_view));
        assertEquals("Последний маяк", titles(grid).get(0));
    }
}
