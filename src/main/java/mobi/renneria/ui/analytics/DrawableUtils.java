/*
 * Loads a drawable resource. On SDK levels below LOLLIPOP_MR1 it uses Resources.getDrawable, and
 * otherwise Context.getDrawable.
 */
package mobi.renneria.ui.analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableUtils {

    public static Drawable getDrawable(Context context, int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            //noinspection deprecation
            return context.getResources().getDrawable(resId);
        }
        return context.getDrawable(resId);
    }
}
