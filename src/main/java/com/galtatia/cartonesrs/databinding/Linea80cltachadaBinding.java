/*
 * View binding for the linea80cltachada layout, an 80-ball card row with four columns, each made
 * of a FrameLayout, an ImageView and a TextView. Callers get an instance from inflate, which
 * inflates the layout and passes it to bind, or from bind on a view that is already inflated. bind
 * looks up each child by id and either returns a binding holding every reference or throws, naming
 * the first id it could not find. Fields are final and set once in the private constructor, so a
 * binding always refers to a single view tree.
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

/**
 * Binds three parallel sets indexed 1 to 4: fl1-fl4, iv1-iv4 and tvCCL1-tvCCL4, one per column
 * of an 80-ball row. clFila80 is the root itself, not a child.
 */
public final class Linea80cltachadaBinding implements ViewBinding {
  /**
   * Same object as clFila80. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFila80;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView tvCCL1;

  @NonNull
  public final TextView tvCCL2;

  @NonNull
  public final TextView tvCCL3;

  @NonNull
  public final TextView tvCCL4;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null. The 14
   * parameters are the root twice, then four frames, four images and four texts.
   */
  private Linea80cltachadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFila80, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull FrameLayout fl4, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull TextView tvCCL1, @NonNull TextView tvCCL2, @NonNull TextView tvCCL3,
      @NonNull TextView tvCCL4) {
    this.rootView = rootView;
    this.clFila80 = clFila80;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tvCCL1 = tvCCL1;
    this.tvCCL2 = tvCCL2;
    this.tvCCL3 = tvCCL3;
    this.tvCCL4 = tvCCL4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Linea80cltachadaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes become no LayoutParams and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Linea80cltachadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done after inflation, and when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.linea80cltachada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing child fails the same way whichever path is
    // used.
    return bind(root);
  }

  @NonNull
  public static Linea80cltachadaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException before any child is
      // checked.
      ConstraintLayout clFila80 = (ConstraintLayout) rootView;

      // Frames are checked first, then images, then texts. The first one missing ends the search
      // and is the only one named.
      id = R.id.fl1;
      // The lookup searches inside each child of the root, so it can match any descendant but
      // never the root itself, which is why clFila80 comes from the cast above.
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

      // All four frames were found, and the image lookups follow.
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

      // Reached only with every frame and image present.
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

      // Argument order must match the constructor. Fields of the same type could be swapped with
      // no compile error.
      return new Linea80cltachadaBinding((ConstraintLayout) rootView, clFila80, fl1, fl2, fl3, fl4,
          iv1, iv2, iv3, iv4, tvCCL1, tvCCL2, tvCCL3, tvCCL4);
    }
    // id holds the failed lookup. getResourceName throws Resources.NotFoundException if the id is
    // not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
