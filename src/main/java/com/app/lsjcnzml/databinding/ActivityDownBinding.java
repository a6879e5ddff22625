/*
 * Builds a typed holder for the views of the activity_down layout. An inflate overload creates the
 * view tree and passes its root to bind, or bind can be used directly on an existing root. bind
 * searches for nine views in a fixed order. These include two RecyclerViews, rv and switchRv, and
 * a NoticeView under the id gdtz. bind returns a complete binding or throws naming the first
 * absent id. Each field is final, so a binding always points at the same views it was built with.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.browser.R;
import com.app.lsjcnzml.widget.NoticeView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDownBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  /**
   * Found under the gdtz id and cast to NoticeView, so the layout element with that id must be a
   * NoticeView or a subclass of it.
   */
  @NonNull
  public final NoticeView gdtz;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final RecyclerView switchRv;

  private ActivityDownBinding(@NonNull FrameLayout rootView, @NonNull TextView back, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull NoticeView gdtz, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv, @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout, @NonNull RecyclerView switchRv) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.gdtz = gdtz;
    this.iconCard = iconCard;
    this.rv = rv;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root must then be
    // added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout's own root. Attachment, if
    // requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block acts as a shared exit. Any null lookup breaks to the throw after the block,
    // carrying the id that failed.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.gdtz;
      NoticeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      // rv and switchRv are separate ids, so the layout must contain both RecyclerViews for bind
      // to succeed.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.switchCard;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchRv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of any other type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityDownBinding((FrameLayout) rootView, back, cardOne, cardTwo, gdtz, iconCard, rv, switchCard, switchLayout, switchRv);
    }
    // Reached only through a break. The thrown message names the id resource, such as
    // package:id/gdtz when the NoticeView is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
