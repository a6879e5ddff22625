/*
 * Binds the fragment_one layout's ViewPager2 banner, FrameLayout list and RecyclerView tools under
 * a LinearLayout root. inflate creates the view tree and passes its root to bind. bind searches
 * for the three views in order and returns a binding only when all are present, otherwise throwing
 * for the first that is absent.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.browser.R;

public final class FragmentOneBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  /**
   * Bound as a FrameLayout under the list id, so the layout element with that id must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout list;

  @NonNull
  public final RecyclerView tools;

  private FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 banner, @NonNull FrameLayout list, @NonNull RecyclerView tools) {
    this.rootView = rootView;
    this.banner = banner;
    this.list = list;
    this.tools = tools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the fragment layout's root.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    // Attaching requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    int id;
    // Searches banner, then list, then tools. Because id is updated first each time, a break
    // leaves the id of the failing view.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.list;
      FrameLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tools;
      RecyclerView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a root of any other type.
      return new FragmentOneBinding((LinearLayout) rootView, banner, list, tools);
    }
    // For example, if tools were absent, the message would end with id/tools.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
