/*
 * Binds the carton75cltachado layout: an ImageView, a LinearLayout, a TextView and six included
 * layouts that use three different binding types. include1, include2, include4 and include5 use
 * Linea75cltachadaBinding, include3 uses Linea75clcentraltachadaBinding and includeBingo uses
 * Lineabingo75Binding, so each slot must be bound with its own class. inflate passes the inflated
 * root to bind, which checks views in a fixed order, binds each include as soon as it is found and
 * throws naming the first missing id. The root doubles as clCarton75.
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

public final class Carton75cltachadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout clCarton75;

  @NonNull
  public final ImageView imageViewQR;

  @NonNull
  public final Linea75cltachadaBinding include1;

  @NonNull
  public final Linea75cltachadaBinding include2;

  /**
   * Unlike the other numbered includes, this one is a Linea75clcentraltachadaBinding, so it
   * exposes that class's fields rather than those of Linea75cltachadaBinding.
   */
  @NonNull
  public final Linea75clcentraltachadaBinding include3;

  @NonNull
  public final Linea75cltachadaBinding include4;

  @NonNull
  public final Linea75cltachadaBinding include5;

  /**
   * Bound with Lineabingo75Binding and required just like the numbered includes, so a layout
   * without includeBingo fails the whole bind.
   */
  @NonNull
  public final Lineabingo75Binding includeBingo;

  @NonNull
  public final LinearLayout llcarton;

  @NonNull
  public final TextView textViewNCarton;

  private Carton75cltachadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarton75, @NonNull ImageView imageViewQR,
      @NonNull Linea75cltachadaBinding include1, @NonNull Linea75cltachadaBinding include2,
      @NonNull Linea75clcentraltachadaBinding include3, @NonNull Linea75cltachadaBinding include4,
      @NonNull Linea75cltachadaBinding include5, @NonNull Lineabingo75Binding includeBingo,
      @NonNull LinearLayout llcarton, @NonNull TextView textViewNCarton) {
    this.rootView = rootView;
    this.clCarton75 = clCarton75;
    this.imageViewQR = imageViewQR;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.includeBingo = includeBingo;
    this.llcarton = llcarton;
    this.textViewNCarton = textViewNCarton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Carton75cltachadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Carton75cltachadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind always gets the layout root, not the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.carton75cltachado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Carton75cltachadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only descendants, so the root is cast directly rather than
      // looked up. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clCarton75 = (ConstraintLayout) rootView;

      id = R.id.imageViewQR;
      ImageView imageViewQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR == null) {
        break missingId;
      }

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      Linea75cltachadaBinding binding_include1 = Linea75cltachadaBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      Linea75cltachadaBinding binding_include2 = Linea75cltachadaBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Bound with Linea75clcentraltachadaBinding instead of Linea75cltachadaBinding, so changing
      // which layout sits in the include3 slot means changing this line and the field type
      // together.
      Linea75clcentraltachadaBinding binding_include3 = Linea75clcentraltachadaBinding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      Linea75cltachadaBinding binding_include4 = Linea75cltachadaBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      Linea75cltachadaBinding binding_include5 = Linea75cltachadaBinding.bind(include5);

      id = R.id.includeBingo;
      View includeBingo = ViewBindings.findChildViewById(rootView, id);
      if (includeBingo == null) {
        break missingId;
      }
      // includeBingo is checked after all five numbered includes. If include5 is missing,
      // includeBingo is never looked up.
      Lineabingo75Binding binding_includeBingo = Lineabingo75Binding.bind(includeBingo);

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

      return new Carton75cltachadoBinding((ConstraintLayout) rootView, clCarton75, imageViewQR,
          binding_include1, binding_include2, binding_include3, binding_include4, binding_include5,
          binding_includeBingo, llcarton, textViewNCarton);
    }
    // id still holds the last id tried. For example, it is R.id.includeBingo when include1 through
    // include5 were found but includeBingo was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
