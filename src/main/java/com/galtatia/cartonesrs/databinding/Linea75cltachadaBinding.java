/*
 * Wraps the inflated linea75cltachada layout, holding typed references to its ConstraintLayout
 * root and to fifteen children: five FrameLayouts, five ImageViews and five TextViews with
 * suffixes 1 to 5. The inflate variants load the layout and give its root to bind, which looks up
 * each child by id and creates the holder only after all fifteen are found; bind can also wrap a
 * view tree inflated elsewhere. The public final fields never change after the private constructor
 * sets them.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

public final class Linea75cltachadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself, so this and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clFila75;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final FrameLayout fl5;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final TextView tvCCL1;

  @NonNull
  public final TextView tvCCL2;

  @NonNull
  public final TextView tvCCL3;

  @NonNull
  public final TextView tvCCL4;

  @NonNull
  public final TextView tvCCL5;

  /**
   * Only bind calls this, and it hands over views it has already checked for null.
   */
  private Linea75cltachadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFila75, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull FrameLayout fl4, @NonNull FrameLayout fl5,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull TextView tvCCL1,
      @NonNull TextView tvCCL2, @NonNull TextView tvCCL3, @NonNull TextView tvCCL4,
      @NonNull TextView tvCCL5) {
    this.rootView = rootView;
    this.clFila75 = clFila75;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.tvCCL1 = tvCCL1;
    this.tvCCL2 = tvCCL2;
    this.tvCCL3 = tvCCL3;
    this.tvCCL4 = tvCCL4;
    this.tvCCL5 = tvCCL5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Linea75cltachadaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Linea75cltachadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not the parent, so bind receives the right
    // view; the parent is still used for layout params, and with attachToParent true it must be
    // non-null.
    View root = inflater.inflate(R.layout.linea75cltachada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Linea75cltachadaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Throws ClassCastException here if the root is not a ConstraintLayout, before any child
      // lookup.
      ConstraintLayout clFila75 = (ConstraintLayout) rootView;

      // Frames are checked first, then images, then texts, and id is set before each lookup; with
      // fl5 and iv2 both absent, the break happens at fl5 and only that id is reported.
      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl3;
      FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl4;
      FrameLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      id = R.id.fl5;
      FrameLayout fl5 = ViewBindings.findChildViewById(rootView, id);
      if (fl5 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.tvCCL1;
      TextView tvCCL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL1 == null) {
        break missingId;
      }

      id = R.id.tvCCL2;
      TextView tvCCL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL2 == null) {
        break missingId;
      }

      id = R.id.tvCCL3;
      TextView tvCCL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL3 == null) {
        break missingId;
      }

      id = R.id.tvCCL4;
      TextView tvCCL4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL4 == null) {
        break missingId;
      }

      id = R.id.tvCCL5;
      TextView tvCCL5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is cast again because the
      // constructor takes the ConstraintLayout type.
      return new Linea75cltachadaBinding((ConstraintLayout) rootView, clFila75, fl1, fl2, fl3, fl4,
          fl5, iv1, iv2, iv3, iv4, iv5, tvCCL1, tvCCL2, tvCCL3, tvCCL4, tvCCL5);
    }
    // Only runs after a break, using the id from the failed step; getResourceName maps it to the
    // readable name placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
