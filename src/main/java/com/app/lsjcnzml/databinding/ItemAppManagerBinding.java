/*
 * Binds the item_app_manager layout, a frame-layout root holding an icon image, name, size and
 * version texts, and a slanted label view named st. inflate builds the view and routes it through
 * bind. bind resolves the five children by id in a fixed order and throws on the first missing
 * one, so every public field is non-null once construction succeeds.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.browser.R;
import com.haozhang.lib.SlantedTextView;

public final class ItemAppManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final SlantedTextView st;

  @NonNull
  public final TextView versionName;

  private ItemAppManagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView name, @NonNull TextView size, @NonNull SlantedTextView st, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.name = name;
    this.size = size;
    this.st = st;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created detached and only added to the parent on request. A true attachToParent
   * needs a non-null parent, and the returned binding always wraps the item root, not the parent.
   */
  @NonNull
  public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks to the error path below
    // with id still holding that view's id.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.st;
      SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout for the cast to
      // pass.
      return new ItemAppManagerBinding((FrameLayout) rootView, imgIcon, name, size, st, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
