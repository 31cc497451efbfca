package common.ui.util.display;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class DisplayUtils {
    /**
     * dp to pixels at the display's density, rounded.
     */
    public static int toPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
