/*
 * Binds the carton30cltachado layout: an ImageView, a LinearLayout, a TextView and three included
 * rows, each wrapped in its own Linea30cltachadaBinding. inflate inflates the layout and passes
 * its root to bind. bind checks each required view in turn and binds each include as soon as it is
 * found, so the outer binding is built only once every nested binding exists. The root serves as
 * both rootView and clCarton30. Any missing id aborts with an exception naming the first one
 * absent.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

public final class Carton30cltachadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout clCarton30;

  @NonNull
  public final ImageView imageViewQR;

  @NonNull
  public final Linea30cltachadaBinding include1;

  @NonNull
  public final Linea30cltachadaBinding include2;

  @NonNull
  public final Linea30cltachadaBinding include3;

  @NonNull
  public final LinearLayout llcarton;

  @NonNull
  public final TextView textViewNCarton;

  private Carton30cltachadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarton30, @NonNull ImageView imageViewQR,
      @NonNull Linea30cltachadaBinding include1, @NonNull Linea30cltachadaBinding include2,
      @NonNull Linea30cltachadaBinding include3, @NonNull LinearLayout llcarton,
      @NonNull TextView textViewNCarton) {
    this.rootView = rootView;
    this.clCarton30 = clCarton30;
    this.imageViewQR = imageViewQR;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.llcarton = llcarton;
    this.textViewNCarton = textViewNCarton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Carton30cltachadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Carton30cltachadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind always gets the layout root, not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.carton30cltachado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Carton30cltachadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only descendants and cannot return the root itself, so the root
      // is cast directly. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clCarton30 = (ConstraintLayout) rootView;

      id = R.id.imageViewQR;
      ImageView imageViewQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR == null) {
        break missingId;
      }

      id = R.id.include1;
      // The include is fetched as a plain View and then passed to Linea30cltachadaBinding.bind. If
      // it is missing, id is already R.id.include1, so the exception names it.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      Linea30cltachadaBinding binding_include1 = Linea30cltachadaBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      Linea30cltachadaBinding binding_include2 = Linea30cltachadaBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      Linea30cltachadaBinding binding_include3 = Linea30cltachadaBinding.bind(include3);

      id = R.id.llcarton;
      LinearLayout llcarton = ViewBindings.findChildViewById(rootView, id);
      if (llcarton == null) {
        break missingId;
      }

      id = R.id.textViewNCarton;
      TextView textViewNCarton = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton == null) {
        break missingId;
      }

      return new Carton30cltachadoBinding((ConstraintLayout) rootView, clCarton30, imageViewQR,
          binding_include1, binding_include2, binding_include3, llcarton, textViewNCarton);
    }
    // id still holds the last id tried. For example, it is R.id.llcarton if everything up to
    // include3 was found, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
