/*
 * Maps the dialog_text layout, whose top view is a MaterialCardView, onto typed fields. inflate
 * builds the view tree and forwards its root to bind. bind resolves the five named children one by
 * one and constructs the binding only when all are present. Otherwise it raises
 * NullPointerException naming the first missing id, with a prefix built by stringDecrypt.
 */
package com.app.lsjcnzml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.browser.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView line;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private DialogTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialCardView line,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.line = line;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only shapes the root's layout
    // params, and the manual addView below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Every null result jumps out of this block. Falling through to the return therefore means all
    // five views were found.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // A missing view stops the search at once, so the exception names only the first absent id
      // in this order: button1, button2, line, sub_title, title.
      id = R.id.line;
      MaterialCardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTextBinding((MaterialCardView) rootView, button1, button2, line, subTitle,
          title);
    }
    // For a missing sub_title, for instance, this yields a name ending in id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 27) + missingId);
  }

  /**
   * Works like the decoder in the other bindings, but uses its own constants. It converts
   * character pairs to bytes, XORs them in a running chain, and turns them into a string. On any
   * exception it returns an empty string.
   */
  public static String stringDecrypt(String str, int xor_key) {
    try {
      // One byte per pair of characters. Integer division drops a leftover character.
      byte[] byte_array = new byte[str.length()/2];
      char[] ch_array = str.toCharArray();
      // The per-call key byte combines xor_key with this class's constant.
      byte xor_key_byte = (byte)(xor_key ^ 58);

      // Two characters to one byte
      for (int i = 0 ; i < byte_array.length ; i++) {
        // Each character's index in the lookup string becomes one four-bit half of the output
        // byte, high half first.
        int convert = ("".indexOf(ch_array[2 * i]) << 4 |
                       "".indexOf(ch_array[2 * i + 1]));
        byte_array[i] = (byte)convert;
      }

      // Crypt calculation
      byte_array[0] = (byte)(byte_array[0] ^ 36);
      for (int i = 1 ; i < byte_array.length ; i++) {
        // Chained XOR: the already-transformed previous byte and the key byte are both folded into
        // the current byte.
        byte_array[i] = (byte)(byte_array[i] ^ byte_array[i-1] ^ xor_key_byte);
      }

      return new String(byte_array,"") ;
    } catch(Exception ex) {
      // Any failure, such as an input too short to hold one byte, is logged here and reaches the
      // empty-string return below.
      ex.printStackTrace();
    }
    return new String();
  }
}
