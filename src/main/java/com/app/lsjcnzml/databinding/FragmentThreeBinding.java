/*
 * Holds the six views of the fragment_three layout in final fields under a LinearLayout root.
 * These are three MaterialCardViews, a RecyclerView rv, and two TextViews. The inflate overloads
 * create the layout and call bind, and bind can also be used directly on an existing root. bind
 * searches in a fixed order and returns a complete binding, or throws a NullPointerException
 * naming the first missing id.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.browser.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.iconCard = iconCard;
    this.rv = rv;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the stored root each time without creating it again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must put the root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, which bind searches
    // from.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the throw below names the first view missing
    // in the order cardOne to title.
    missingId: {
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six views were found. The LinearLayout cast throws ClassCastException if the root is
      // of another type.
      return new FragmentThreeBinding((LinearLayout) rootView, cardOne, cardTwo, iconCard, rv, subtitle, title);
    }
    // Turns the numeric id into its resource name. For example, a layout without subtitle yields a
    // message ending in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
