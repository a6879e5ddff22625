/*
 * Collects the eight views of the activity_search_app layout into final fields of one binding
 * object. These include an EditText searchText, a RecyclerView rv and a SmartRefreshLayout srl.
 * The inflate overloads create the layout and call bind, while bind alone works on an existing
 * root. bind searches the ids in a fixed order, from back to srl. It returns the binding only if
 * every search succeeds, and otherwise throws a NullPointerException naming the first id not
 * found.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.browser.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchAppBinding implements ViewBinding {
  /**
   * The LinearLayout root, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final ImageView kong;

  @NonNull
  public final TextView netinfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SmartRefreshLayout srl;

  private ActivitySearchAppBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull ImageView kong, @NonNull TextView netinfo, @NonNull RecyclerView rv, @NonNull EditText searchText, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.kong = kong;
    this.netinfo = netinfo;
    this.rv = rv;
    this.searchText = searchText;
    this.srl = srl;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type. The cast in bind makes this
   * type certain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params. It must be added to the screen by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater returns the layout's root rather than
    // the parent. bind needs that root to find the views.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    // Manual attachment. This requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. id keeps the value of the
    // lookup that failed, so the throw can name it.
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

      id = R.id.kong;
      ImageView kong = ViewBindings.findChildViewById(rootView, id);
      if (kong == null) {
        break missingId;
      }

      id = R.id.netinfo;
      TextView netinfo = ViewBindings.findChildViewById(rootView, id);
      if (netinfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // srl is searched last, so it is reported as missing only if the seven views before it were
      // all found.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root passed to bind is some other
      // type.
      return new ActivitySearchAppBinding((LinearLayout) rootView, back, cardOne, cardTwo, kong, netinfo, rv, searchText, srl);
    }
    // Turns the failed id into its resource name. For example, a layout with no searchText
    // produces a message ending in id/searchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
