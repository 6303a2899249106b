/*
 * Loads the whole text of one raw Android resource, the SQL that ZonaDbHelper executes.
 */
package mobi.renneria.storage;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SqlResourceReader {
    private final Context context;
    private final int resourceId;

    public SqlResourceReader(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public String readResourceText() {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder text = new StringBuilder();

        try {
            String nextLine;
            // Lines are appended with no separator, so the resource's line breaks are dropped and
            // the lines run end to end.
            while ((nextLine = br.readLine()) != null) {
                text.append(nextLine);
            }
        }
        catch (IOException e) {
            // A read error is only logged. Whatever text was read before it is still returned, and
            // that text may be empty.
            Log.d("SqlQuery", "IOException: " + e.getMessage());
        }
        finally {
            try {
                br.close();
                inputStream.close();
            }
            catch (IOException e) {
                // Close failures are only logged and do not change the returned text.
                Log.d("SqlQuery", "Can't close reader or stream: " + e.getMessage());
            }
        }

        return text.toString();
    }
}
