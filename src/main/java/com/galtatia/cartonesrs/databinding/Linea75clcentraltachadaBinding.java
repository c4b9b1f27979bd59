/*
 * Wraps the inflated linea75clcentraltachada layout, holding typed references to its
 * ConstraintLayout root and to thirteen children: FrameLayout, ImageView and TextView sets
 * numbered 1, 2, 4 and 5, plus one unnumbered ImageView. No view with suffix 3 is bound here. The
 * inflate variants load the layout and pass the root to bind, which looks up each child by id in
 * field order and builds the holder only if none is missing; bind alone can wrap a tree inflated
 * elsewhere.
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

public final class Linea75clcentraltachadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds rootView itself, not a child, so it needs no lookup.
   */
  @NonNull
  public final ConstraintLayout clFila75Central;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final FrameLayout fl5;

  /**
   * The only image without a number; bind requires it like the others.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final TextView tvCCL1;

  @NonNull
  public final TextView tvCCL2;

  @NonNull
  public final TextView tvCCL4;

  @NonNull
  public final TextView tvCCL5;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private Linea75clcentraltachadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFila75Central, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl4, @NonNull FrameLayout fl5, @NonNull ImageView imageView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull TextView tvCCL1, @NonNull TextView tvCCL2,
      @NonNull TextView tvCCL4, @NonNull TextView tvCCL5) {
    this.rootView = rootView;
    this.clFila75Central = clFila75Central;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.imageView = imageView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.tvCCL1 = tvCCL1;
    this.tvCCL2 = tvCCL2;
    this.tvCCL4 = tvCCL4;
    this.tvCCL5 = tvCCL5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Linea75clcentraltachadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Linea75clcentraltachadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the new root rather than the parent, which bind
    // needs, while the parent still supplies layout params; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.linea75clcentraltachada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Linea75clcentraltachadaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout clFila75Central = (ConstraintLayout) rootView;

      // Assigning id before each lookup keeps it pointing at the view being checked, so the first
      // missing one in this sequence is the one reported.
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

      // Checked between the frames and the numbered images; if imageView is missing but every
      // frame is present, the exception names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      return new Linea75clcentraltachadaBinding((ConstraintLayout) rootView, clFila75Central, fl1,
          fl2, fl4, fl5, imageView, iv1, iv2, iv4, iv5, tvCCL1, tvCCL2, tvCCL4, tvCCL5);
    }
    // Reached only through a break; the id left from the failed step is turned into its resource
    // name, e.g. a missing tvCCL4 after tvCCL1 and tvCCL2 were found yields a message ending in
    // the name of tvCCL4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
