/*
 * View binding for the lineabingo75 layout, the five-letter header row of a 75-ball card. inflate
 * inflates the layout and passes it to bind. bind finds the five TextViews by id and either
 * returns a binding holding them or throws, naming the first id it could not find. Fields are
 * final and set once in the private constructor.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

/**
 * Binding for lineabingo75: the B-I-N-G-O header row of a 75-ball card, five TextViews tvB, tvI,
 * tvN, tvG and tvO. clBingo75 is the root itself, not a child.
 */
public final class Lineabingo75Binding implements ViewBinding {
  /**
   * Same object as clBingo75. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBingo75;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvI;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvO;

  /**
   * Parameters follow the same alphabetical order as the fields, so tvG and tvI sit between tvB
   * and tvN.
   */
  private Lineabingo75Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBingo75, @NonNull TextView tvB, @NonNull TextView tvG,
      @NonNull TextView tvI, @NonNull TextView tvN, @NonNull TextView tvO) {
    this.rootView = rootView;
    this.clBingo75 = clBingo75;
    this.tvB = tvB;
    this.tvG = tvG;
    this.tvI = tvI;
    this.tvN = tvN;
    this.tvO = tvO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Lineabingo75Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes become no LayoutParams and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Lineabingo75Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done after inflation, and when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.lineabingo75, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing child fails the same way whichever path is
    // used.
    return bind(root);
  }

  @NonNull
  public static Lineabingo75Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException before any child is
      // checked.
      ConstraintLayout clBingo75 = (ConstraintLayout) rootView;

      // Lookups run in field order, which is alphabetical, not the B-I-N-G-O order of the row.
      id = R.id.tvB;
      // The lookup searches inside each child of the root, so it can match any descendant but
      // never the root itself.
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvG;
      TextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tvI;
      TextView tvI = ViewBindings.findChildViewById(rootView, id);
      if (tvI == null) {
        break missingId;
      }

      id = R.id.tvN;
      TextView tvN = ViewBindings.findChildViewById(rootView, id);
      if (tvN == null) {
        break missingId;
      }

      id = R.id.tvO;
      TextView tvO = ViewBindings.findChildViewById(rootView, id);
      if (tvO == null) {
        break missingId;
      }

      // Argument order must match the constructor. Fields of the same type could be swapped with
      // no compile error.
      return new Lineabingo75Binding((ConstraintLayout) rootView, clBingo75, tvB, tvG, tvI, tvN,
          tvO);
    }
    // id holds the failed lookup. getResourceName throws Resources.NotFoundException if the id is
    // not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
