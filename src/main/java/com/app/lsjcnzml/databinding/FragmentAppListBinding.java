/*
 * Binds the fragment_app_list layout, rooted at a CoordinatorLayout, to six typed view fields.
 * These are an image view, a ConstraintLayout, a text view, a RecyclerView, a SmartRefreshLayout
 * and a MaterialButton. inflate creates the tree and hands its root to bind. bind looks each child
 * up by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * absent id ends the search with a NullPointerException whose message joins a stringDecrypt prefix
 * to that id's resource name.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.browser.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView kong;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView netinfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton sx;

  private FragmentAppListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView kong, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView netinfo, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialButton sx) {
    this.rootView = rootView;
    this.kong = kong;
    this.layout = layout;
    this.netinfo = netinfo;
    this.rv = rv;
    this.srl = srl;
    this.sx = sx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment happens separately below,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so after a failed lookup it identifies which child was
    // missing.
    int id;
    // A labeled block: any null lookup breaks to the error path after it, skipping construction
    // entirely.
    missingId: {
      id = R.id.kong;
      AppCompatImageView kong = ViewBindings.findChildViewById(rootView, id);
      if (kong == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.netinfo;
      AppCompatTextView netinfo = ViewBindings.findChildViewById(rootView, id);
      if (netinfo == null) {
        break missingId;
      }

      id = R.id.rv;
      // Local names here differ from the fields they fill. recyclerView becomes rv, refreshLayout
      // becomes srl, and filterButton becomes sx, as the constructor's argument order shows.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentAppListBinding((CoordinatorLayout) rootView, kong, layout, netinfo,
          recyclerView, refreshLayout, filterButton);
    }
    // If, say, the sx button is absent, the kong, layout, netinfo, rv and srl lookups have already
    // succeeded. This then produces a name ending in id/sx.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins stringDecrypt's output with that resource name.
    throw new NullPointerException(stringDecrypt("", 86) + missingId);
  }

  /**
   * Decodes a character-pair string into bytes, chains XORs through them with a key derived from
   * xor_key, and builds a string with a named charset. Any exception makes it return an empty
   * string.
   */
  public static String stringDecrypt(String str, int xor_key) {
    try {
      byte[] byte_array = new byte[str.length()/2];
      char[] ch_array = str.toCharArray();
      // The key byte is xor_key folded with this class's fixed constant. It is applied at every
      // position after the first.
      byte xor_key_byte = (byte)(xor_key ^ 20);

      // Two characters to one byte
      for (int i = 0 ; i < byte_array.length ; i++) {
        // Two characters make one byte. The first character's index in the lookup string gives the
        // high four bits, the second's gives the low four.
        int convert = ("".indexOf(ch_array[2 * i]) << 4 |
                       "".indexOf(ch_array[2 * i + 1]));
        byte_array[i] = (byte)convert;
      }

      // Crypt calculation
      byte_array[0] = (byte)(byte_array[0] ^ 7);
      for (int i = 1 ; i < byte_array.length ; i++) {
        // Each byte is XORed with its already-transformed predecessor as well as the key byte, so
        // a change early in the input alters every later byte.
        byte_array[i] = (byte)(byte_array[i] ^ byte_array[i-1] ^ xor_key_byte);
      }

      return new String(byte_array,"") ;
    } catch(Exception ex) {
      // Catches every exception, including the out-of-range index from an input with fewer than
      // two characters. Control then falls to the empty-string return.
      ex.printStackTrace();
    }
    return new String();
  }
}
