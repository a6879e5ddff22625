/*
 * Converts dp values to whole pixels using the display density, and uses those conversions to set
 * the corner radii of a MaterialCardView.
 */
package utils;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Rounds the card's corners, in dp: top left, top right, bottom right, bottom left. */
    public static void setRoundedCorners(Context context, MaterialCardView card, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // toBuilder keeps the card's other shape settings and replaces only the four corner radii,
        // each converted from dp.
        card.setShapeAppearanceModel(card.getShapeAppearanceModel().toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, dpToPx(context, topLeft))
                .setTopRightCorner(CornerFamily.ROUNDED, dpToPx(context, topRight))
                .setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(context, bottomRight))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(context, bottomLeft))
                .build());
    }
}
