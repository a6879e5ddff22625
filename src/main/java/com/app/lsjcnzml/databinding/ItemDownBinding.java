/*
 * Binds the item_down layout, whose root is itself a Material card containing an action button, an
 * icon card with an image, name, file-size and speed texts, and a progress bar. Both inflate
 * overloads end in bind, which looks up seven children by id. bind throws with the first missing
 * id's name and otherwise builds the binding. The cardview field is not looked up: it is the root
 * itself, so cardview and getRoot return the same object.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.browser.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as rootView, exposed publicly as a card while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView speed;

  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button, @NonNull MaterialCardView cardview, @NonNull TextView fileSize, @NonNull MaterialCardView iconCard, @NonNull ImageView imageview1, @NonNull TextView name, @NonNull ProgressBar progressBar, @NonNull TextView speed) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached and added manually only when asked, so the result always wraps the card
   * root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root view is taken as the card directly, with no id check before it. A root of any
      // other type fails here with a ClassCastException rather than a missing-view error.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard, imageview1, name, progressBar, speed);
    }
    // Only reached through a break, so id is the first of button, fileSize, iconCard, imageview1,
    // name, progressBar and speed that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
