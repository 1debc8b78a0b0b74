/*
 * Scales dp by densityDpi/160, so 10 dp at 480 dpi gives 30 pixels.
 */
package library.com.core23library.utilities;

import android.content.Context;

public class DpConverter {
    public static float dpToPixels(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
}
