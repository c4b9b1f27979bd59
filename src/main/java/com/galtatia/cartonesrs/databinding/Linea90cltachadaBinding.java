/*
 * View binding for the linea90cltachada layout, a 90-ball card row with nine columns, each made of
 * a FrameLayout, an ImageView and a TextView. inflate inflates the layout and hands it to bind.
 * bind can also be called on a view that is already inflated, and it looks up all 27 children by
 * id. It either returns a binding holding every reference or throws, naming the first id it could
 * not find. All fields are final and set once by the private constructor, so a binding never
 * changes which views it points to.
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
 * Binds three parallel sets indexed 1 to 9: fl1-fl9, iv1-iv9 and tvCCL1-tvCCL9, one per column
 * of a 90-ball row. clFila90 is the root itself, not a child.
 */
public final class Linea90cltachadaBinding implements ViewBinding {
  /**
   * Same object as clFila90. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFila90;

  /**
   * First of nine frames. The digit in each field name is the column number 1..9, and all three
   * view sets share that numbering.
   */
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
  public final FrameLayout fl6;

  @NonNull
  public final FrameLayout fl7;

  @NonNull
  public final FrameLayout fl8;

  @NonNull
  public final FrameLayout fl9;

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
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final ImageView iv9;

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

  @NonNull
  public final TextView tvCCL6;

  @NonNull
  public final TextView tvCCL7;

  @NonNull
  public final TextView tvCCL8;

  @NonNull
  public final TextView tvCCL9;

  /**
   * Only bind calls this, and only after all 27 lookups have succeeded, so no field is null. The
   * 29 parameters are the root twice (as rootView and clFila90), then nine frames, nine images and
   * nine texts, each set in ascending order.
   */
  private Linea90cltachadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFila90, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull FrameLayout fl4, @NonNull FrameLayout fl5,
      @NonNull FrameLayout fl6, @NonNull FrameLayout fl7, @NonNull FrameLayout fl8,
      @NonNull FrameLayout fl9, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView iv7, @NonNull ImageView iv8,
      @NonNull ImageView iv9, @NonNull TextView tvCCL1, @NonNull TextView tvCCL2,
      @NonNull TextView tvCCL3, @NonNull TextView tvCCL4, @NonNull TextView tvCCL5,
      @NonNull TextView tvCCL6, @NonNull TextView tvCCL7, @NonNull TextView tvCCL8,
      @NonNull TextView tvCCL9) {
    this.rootView = rootView;
    this.clFila90 = clFila90;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.fl7 = fl7;
    this.fl8 = fl8;
    this.fl9 = fl9;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.tvCCL1 = tvCCL1;
    this.tvCCL2 = tvCCL2;
    this.tvCCL3 = tvCCL3;
    this.tvCCL4 = tvCCL4;
    this.tvCCL5 = tvCCL5;
    this.tvCCL6 = tvCCL6;
    this.tvCCL7 = tvCCL7;
    this.tvCCL8 = tvCCL8;
    this.tvCCL9 = tvCCL9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Linea90cltachadaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes become no LayoutParams and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Linea90cltachadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done after inflation, and when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.linea90cltachada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing child fails the same way whichever path is
    // used.
    return bind(root);
  }

  @NonNull
  public static Linea90cltachadaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException before any child is
      // checked.
      ConstraintLayout clFila90 = (ConstraintLayout) rootView;

      // Frames are checked first, then images, then texts. The first one missing ends the search
      // and is the only one named.
      id = R.id.fl1;
      // The lookup searches inside each child of the root, so it can match any descendant but
      // never the root itself, which is why clFila90 comes from the cast above.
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

      id = R.id.fl6;
      FrameLayout fl6 = ViewBindings.findChildViewById(rootView, id);
      if (fl6 == null) {
        break missingId;
      }

      id = R.id.fl7;
      FrameLayout fl7 = ViewBindings.findChildViewById(rootView, id);
      if (fl7 == null) {
        break missingId;
      }

      id = R.id.fl8;
      FrameLayout fl8 = ViewBindings.findChildViewById(rootView, id);
      if (fl8 == null) {
        break missingId;
      }

      id = R.id.fl9;
      FrameLayout fl9 = ViewBindings.findChildViewById(rootView, id);
      if (fl9 == null) {
        break missingId;
      }

      // All nine frames were found, and the image lookups follow.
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

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv9;
      ImageView iv9 = ViewBindings.findChildViewById(rootView, id);
      if (iv9 == null) {
        break missingId;
      }

      // Reached only with every frame and image present. The nine text lookups come last.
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

      id = R.id.tvCCL6;
      TextView tvCCL6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL6 == null) {
        break missingId;
      }

      id = R.id.tvCCL7;
      TextView tvCCL7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL7 == null) {
        break missingId;
      }

      id = R.id.tvCCL8;
      TextView tvCCL8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL8 == null) {
        break missingId;
      }

      id = R.id.tvCCL9;
      TextView tvCCL9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCCL9 == null) {
        break missingId;
      }

      // Argument order must match the constructor. Fields of the same type could be swapped with
      // no compile error.
      return new Linea90cltachadaBinding((ConstraintLayout) rootView, clFila90, fl1, fl2, fl3, fl4,
          fl5, fl6, fl7, fl8, fl9, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, tvCCL1, tvCCL2,
          tvCCL3, tvCCL4, tvCCL5, tvCCL6, tvCCL7, tvCCL8, tvCCL9);
    }
    // id holds the failed lookup. getResourceName throws Resources.NotFoundException if the id is
    // not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
