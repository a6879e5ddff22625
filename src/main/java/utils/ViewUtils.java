/*
 * Animates one view morphing into another with a Material container transform that runs inside a
 * parent layout.
 */
package utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

import com.google.android.material.transition.MaterialContainerTransform;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Morphs {@code from} into {@code to}: the first is hidden, the second shown. */
    public static void transformViews(ViewGroup root, View from, View to) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(from);
        transform.setEndView(to);
        transform.addTarget(to);
        transform.setScrimColor(Color.TRANSPARENT);
        // The delayed transition must begin before the visibility changes so that it captures both
        // states, and the transparent scrim leaves the rest of root undimmed.
        TransitionManager.beginDelayedTransition(root, transform);
        from.setVisibility(View.INVISIBLE);
        to.setVisibility(View.VISIBLE);
    }
}
