/*
 * Binds the app details layout: inflate reads R.layout.activity_app_details, and bind looks up
 * fourteen child views by id and fails on the first one missing. The root must be a LinearLayout,
 * because bind casts it. Instances exist only once every view has been found, so the fields are
 * never null.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.browser.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAppDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final LinearLayout hot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView size;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAppDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull MaterialCardView bottom, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull TextView content, @NonNull MaterialButton download, @NonNull LinearLayout hot, @NonNull ImageView image, @NonNull TextView info, @NonNull ImageView infoImage, @NonNull TextView name, @NonNull RecyclerView rv, @NonNull TextView size, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.content = content;
    this.download = download;
    this.hot = hot;
    this.image = image;
    this.info = info;
    this.infoImage = infoImage;
    this.name = name;
    this.rv = rv;
    this.size = size;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind always gets the layout's
    // own root and not the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailsBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: a failed lookup breaks to the error code after it, skipping the constructor.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants; a view with this id but another type
      // throws ClassCastException on assignment instead of reaching the missing-id path.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // When several views are missing, the one reported is the first in this lookup order.
      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.hot;
      LinearLayout hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityAppDetailsBinding((LinearLayout) rootView, back, bottom, cardOne, cardTwo, content, download, hot, image, info, infoImage, name, rv, size, webview);
    }
    // getResourceName gives the package:type/name form for the message, such as
    // com.app.browser:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any required id therefore fails at inflate time, not later when the field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
