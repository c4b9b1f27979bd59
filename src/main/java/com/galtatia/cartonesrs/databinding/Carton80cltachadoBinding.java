/*
 * Binds the carton80cltachado layout: an ImageView, a LinearLayout, a TextView and four included
 * rows, each bound with Linea80cltachadaBinding. The inflate overloads produce the layout root and
 * pass it to bind. bind walks the required ids in a fixed order, binds each include as soon as it
 * is found and builds the outer binding only when all of them are present. The root serves as both
 * rootView and clCarton80. A missing id raises a NullPointerException naming the first one absent.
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

public final class Carton80cltachadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout clCarton80;

  @NonNull
  public final ImageView imageViewQR;

  /**
   * include1 to include4 share one binding type, so each one exposes the same set of fields for
   * its own included layout.
   */
  @NonNull
  public final Linea80cltachadaBinding include1;

  @NonNull
  public final Linea80cltachadaBinding include2;

  @NonNull
  public final Linea80cltachadaBinding include3;

  @NonNull
  public final Linea80cltachadaBinding include4;

  @NonNull
  public final LinearLayout llcarton;

  @NonNull
  public final TextView textViewNCarton;

  private Carton80cltachadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarton80, @NonNull ImageView imageViewQR,
      @NonNull Linea80cltachadaBinding include1, @NonNull Linea80cltachadaBinding include2,
      @NonNull Linea80cltachadaBinding include3, @NonNull Linea80cltachadaBinding include4,
      @NonNull LinearLayout llcarton, @NonNull TextView textViewNCarton) {
    this.rootView = rootView;
    this.clCarton80 = clCarton80;
    this.imageViewQR = imageViewQR;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.llcarton = llcarton;
    this.textViewNCarton = textViewNCarton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Carton80cltachadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Carton80cltachadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind always gets the layout root, not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.carton80cltachado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Carton80cltachadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only descendants, so the root is cast directly rather than
      // looked up. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clCarton80 = (ConstraintLayout) rootView;

      id = R.id.imageViewQR;
      ImageView imageViewQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR == null) {
        break missingId;
      }

      id = R.id.include1;
      // Each include is found as a plain View, checked, then wrapped by
      // Linea80cltachadaBinding.bind. If include3 is absent, the block breaks with id set to
      // R.id.include3 and include4 is never looked up.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      Linea80cltachadaBinding binding_include1 = Linea80cltachadaBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      Linea80cltachadaBinding binding_include2 = Linea80cltachadaBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      Linea80cltachadaBinding binding_include3 = Linea80cltachadaBinding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      Linea80cltachadaBinding binding_include4 = Linea80cltachadaBinding.bind(include4);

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

      return new Carton80cltachadoBinding((ConstraintLayout) rootView, clCarton80, imageViewQR,
          binding_include1, binding_include2, binding_include3, binding_include4, llcarton,
          textViewNCarton);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order rather than every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
