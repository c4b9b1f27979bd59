/*
 * Wraps the inflated dialog_gracias layout, holding typed references to its root, a button, a
 * linear layout and two text views. The inflate variants load the layout and hand its root to
 * bind, which resolves each child by id in a fixed order and builds the holder through the private
 * constructor; bind can also wrap a tree inflated elsewhere. A holder only exists once every child
 * has been found.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

public final class DialogGraciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOk;

  /**
   * Aliases rootView; bind casts the root to fill it, so it needs no id lookup.
   */
  @NonNull
  public final ConstraintLayout contraintLayoutGracias;

  @NonNull
  public final LinearLayout linearLayoutDialogGracias;

  @NonNull
  public final TextView tvGracias;

  @NonNull
  public final TextView tvGraciasTitle;

  private DialogGraciasBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOk,
      @NonNull ConstraintLayout contraintLayoutGracias,
      @NonNull LinearLayout linearLayoutDialogGracias, @NonNull TextView tvGracias,
      @NonNull TextView tvGraciasTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.contraintLayoutGracias = contraintLayoutGracias;
    this.linearLayoutDialogGracias = linearLayoutDialogGracias;
    this.tvGracias = tvGracias;
    this.tvGraciasTitle = tvGraciasTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root itself for bind, with the parent only supplying
    // layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_gracias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraciasBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order and the first one that fails decides which id the exception
      // names, e.g. with buttonOk and tvGracias both missing only buttonOk is reported.
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, after buttonOk
      // was already found.
      ConstraintLayout contraintLayoutGracias = (ConstraintLayout) rootView;

      id = R.id.linearLayoutDialogGracias;
      LinearLayout linearLayoutDialogGracias = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialogGracias == null) {
        break missingId;
      }

      id = R.id.tvGracias;
      TextView tvGracias = ViewBindings.findChildViewById(rootView, id);
      if (tvGracias == null) {
        break missingId;
      }

      id = R.id.tvGraciasTitle;
      TextView tvGraciasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraciasTitle == null) {
        break missingId;
      }

      return new DialogGraciasBinding((ConstraintLayout) rootView, buttonOk, contraintLayoutGracias,
          linearLayoutDialogGracias, tvGracias, tvGraciasTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
