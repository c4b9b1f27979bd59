/*
 * Collects the views of the activity_iap layout behind one object so callers use fields instead of
 * repeated findViewById calls. Creation always ends in bind: the inflate overloads inflate the
 * layout, optionally add it to a parent, then pass the root to bind. bind checks each required
 * view in a fixed order and builds the instance only when all are present. Otherwise it throws an
 * exception naming the first view not found.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

/**
 * Instances hold only view references and never change after construction.
 */
public final class ActivityIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrecio;

  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline80v;

  @NonNull
  public final LinearLayout llEspera;

  @NonNull
  public final ProgressBar pbEspera;

  @NonNull
  public final TextView textViewEspera;

  @NonNull
  public final TextView textViewInfo1;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewInfo3;

  @NonNull
  public final TextView tvCompraPremium;

  @NonNull
  public final TextView tvNombreItem;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityIapBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPrecio,
      @NonNull Guideline guideline20v, @NonNull Guideline guideline80v,
      @NonNull LinearLayout llEspera, @NonNull ProgressBar pbEspera, @NonNull TextView textViewEspera,
      @NonNull TextView textViewInfo1, @NonNull TextView textViewInfo2,
      @NonNull TextView textViewInfo3, @NonNull TextView tvCompraPremium,
      @NonNull TextView tvNombreItem) {
    this.rootView = rootView;
    this.buttonPrecio = buttonPrecio;
    this.guideline20v = guideline20v;
    this.guideline80v = guideline80v;
    this.llEspera = llEspera;
    this.pbEspera = pbEspera;
    this.textViewEspera = textViewEspera;
    this.textViewInfo1 = textViewInfo1;
    this.textViewInfo2 = textViewInfo2;
    this.textViewInfo3 = textViewInfo3;
    this.tvCompraPremium = tvCompraPremium;
    this.tvNombreItem = tvNombreItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false even when a parent is given, so bind always
   * receives the layout's own root view rather than the parent. The parent gains the root only
   * afterwards, through addView, and a null parent with attachToParent true ends in
   * NullPointerException.
   */
  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order; a null result breaks out of the labeled block with id
   * still set to that ID, skipping the constructor call. With all views present, the instance is
   * built with the root cast to ConstraintLayout.
   */
  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonPrecio;
      Button buttonPrecio = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrecio == null) {
        break missingId;
      }

      id = R.id.guideline20v;
      Guideline guideline20v = ViewBindings.findChildViewById(rootView, id);
      if (guideline20v == null) {
        break missingId;
      }

      id = R.id.guideline80v;
      Guideline guideline80v = ViewBindings.findChildViewById(rootView, id);
      if (guideline80v == null) {
        break missingId;
      }

      id = R.id.llEspera;
      LinearLayout llEspera = ViewBindings.findChildViewById(rootView, id);
      if (llEspera == null) {
        break missingId;
      }

      id = R.id.pbEspera;
      ProgressBar pbEspera = ViewBindings.findChildViewById(rootView, id);
      if (pbEspera == null) {
        break missingId;
      }

      id = R.id.textViewEspera;
      TextView textViewEspera = ViewBindings.findChildViewById(rootView, id);
      if (textViewEspera == null) {
        break missingId;
      }

      id = R.id.textViewInfo1;
      TextView textViewInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo1 == null) {
        break missingId;
      }

      id = R.id.textViewInfo2;
      TextView textViewInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo2 == null) {
        break missingId;
      }

      id = R.id.textViewInfo3;
      TextView textViewInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo3 == null) {
        break missingId;
      }

      id = R.id.tvCompraPremium;
      TextView tvCompraPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvCompraPremium == null) {
        break missingId;
      }

      id = R.id.tvNombreItem;
      TextView tvNombreItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreItem == null) {
        break missingId;
      }

      // Every local here passed its null check, matching the @NonNull contract on the constructor
      // parameters.
      return new ActivityIapBinding((ConstraintLayout) rootView, buttonPrecio, guideline20v,
          guideline80v, llEspera, pbEspera, textViewEspera, textViewInfo1, textViewInfo2,
          textViewInfo3, tvCompraPremium, tvNombreItem);
    }
    // Example message: "Missing required view with ID:
    // com.galtatia.cartonesrs:id/tvNombreItem".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name lookup turns the integer ID kept in id into a readable name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
