/*
 * Binds the activity_cartonestablet30kt layout to typed references for 26 views: an ad container,
 * two ConstraintLayouts, eight Guidelines, four ImageButtons, three ImageViews, five
 * LinearLayouts, a ScrollView and two TextViews. inflate builds the view tree and hands it to
 * bind, which looks up each child by ID in a fixed order and constructs the binding only when all
 * are present. Activity code reads the public final fields and shows getRoot. Any absent view
 * makes bind throw, naming that view's resource ID.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

/**
 * Every public field is final and set once in the private constructor, so a binding stays tied to
 * the one view tree it was bound from.
 */
public final class ActivityCartonestablet30ktBinding implements ViewBinding {
  /**
   * Same object as cl; both refer to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Not a separate child: bind sets it to the root view itself, so cl and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clQrCode;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind fail even
   * if no code reads the field.
   */
  @NonNull
  public final Guideline guideline15v;

  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline40v;

  @NonNull
  public final Guideline guideline41v;

  @NonNull
  public final Guideline guideline68v;

  @NonNull
  public final Guideline guideline75v;

  @NonNull
  public final Guideline guideline80v;

  @NonNull
  public final Guideline guideline96v;

  @NonNull
  public final ImageButton imageButtonGenerar;

  @NonNull
  public final ImageButton imageButtonLimpiar;

  @NonNull
  public final ImageButton imageButtonMas;

  @NonNull
  public final ImageButton imageButtonMenos;

  @NonNull
  public final ImageView imageViewCloseQR;

  @NonNull
  public final ImageView imageViewQRShow;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final LinearLayout ll30c;

  @NonNull
  public final LinearLayout ll30d;

  @NonNull
  public final LinearLayout ll30i;

  @NonNull
  public final LinearLayout llCartonQR;

  @NonNull
  public final LinearLayout llVGeneral30;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCartonQR;

  @NonNull
  public final TextView textViewnCartones;

  /**
   * Private: bind is its only caller and passes a non-null view for every parameter, with rootView
   * and cl the same object.
   */
  private ActivityCartonestablet30ktBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clQrCode, @NonNull Guideline guideline15v,
      @NonNull Guideline guideline20v, @NonNull Guideline guideline40v,
      @NonNull Guideline guideline41v, @NonNull Guideline guideline68v,
      @NonNull Guideline guideline75v, @NonNull Guideline guideline80v,
      @NonNull Guideline guideline96v, @NonNull ImageButton imageButtonGenerar,
      @NonNull ImageButton imageButtonLimpiar, @NonNull ImageButton imageButtonMas,
      @NonNull ImageButton imageButtonMenos, @NonNull ImageView imageViewCloseQR,
      @NonNull ImageView imageViewQRShow, @NonNull ImageView imageViewQrCode,
      @NonNull LinearLayout ll30c, @NonNull LinearLayout ll30d, @NonNull LinearLayout ll30i,
      @NonNull LinearLayout llCartonQR, @NonNull LinearLayout llVGeneral30,
      @NonNull ScrollView scrollView, @NonNull TextView textViewCartonQR,
      @NonNull TextView textViewnCartones) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cl = cl;
    this.clQrCode = clQrCode;
    this.guideline15v = guideline15v;
    this.guideline20v = guideline20v;
    this.guideline40v = guideline40v;
    this.guideline41v = guideline41v;
    this.guideline68v = guideline68v;
    this.guideline75v = guideline75v;
    this.guideline80v = guideline80v;
    this.guideline96v = guideline96v;
    this.imageButtonGenerar = imageButtonGenerar;
    this.imageButtonLimpiar = imageButtonLimpiar;
    this.imageButtonMas = imageButtonMas;
    this.imageButtonMenos = imageButtonMenos;
    this.imageViewCloseQR = imageViewCloseQR;
    this.imageViewQRShow = imageViewQRShow;
    this.imageViewQrCode = imageViewQrCode;
    this.ll30c = ll30c;
    this.ll30d = ll30d;
    this.ll30i = ll30i;
    this.llCartonQR = llCartonQR;
    this.llVGeneral30 = llVGeneral30;
    this.scrollView = scrollView;
    this.textViewCartonQR = textViewCartonQR;
    this.textViewnCartones = textViewnCartones;
  }

  /**
   * Because cl is the same view, changing properties through either reference affects one
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartonestablet30ktBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartonestablet30ktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only builds the root's
    // LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_cartonestablet30kt, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException, so
    // pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartonestablet30ktBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it still holds the first ID not found, which
    // the exception reports.
    int id;
    // Each failed lookup breaks out of this labeled block; only a run where every lookup succeeds
    // reaches the return at its end.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names only the
      // earliest, starting with adView_container.
      id = R.id.adView_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // cl is the root itself, taken by cast instead of a lookup; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, before any later view
      // is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.clQrCode;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      // Each of the eight Guidelines is looked up and null-checked the same as a visible view, so
      // each must exist in the layout.
      id = R.id.guideline15v;
      Guideline guideline15v = ViewBindings.findChildViewById(rootView, id);
      if (guideline15v == null) {
        break missingId;
      }

      id = R.id.guideline20v;
      Guideline guideline20v = ViewBindings.findChildViewById(rootView, id);
      if (guideline20v == null) {
        break missingId;
      }

      id = R.id.guideline40v;
      Guideline guideline40v = ViewBindings.findChildViewById(rootView, id);
      if (guideline40v == null) {
        break missingId;
      }

      id = R.id.guideline41v;
      Guideline guideline41v = ViewBindings.findChildViewById(rootView, id);
      if (guideline41v == null) {
        break missingId;
      }

      id = R.id.guideline68v;
      Guideline guideline68v = ViewBindings.findChildViewById(rootView, id);
      if (guideline68v == null) {
        break missingId;
      }

      id = R.id.guideline75v;
      Guideline guideline75v = ViewBindings.findChildViewById(rootView, id);
      if (guideline75v == null) {
        break missingId;
      }

      id = R.id.guideline80v;
      Guideline guideline80v = ViewBindings.findChildViewById(rootView, id);
      if (guideline80v == null) {
        break missingId;
      }

      id = R.id.guideline96v;
      Guideline guideline96v = ViewBindings.findChildViewById(rootView, id);
      if (guideline96v == null) {
        break missingId;
      }

      // The four ImageButtons follow; an absent one stops binding here even though every Guideline
      // above was found.
      id = R.id.imageButtonGenerar;
      ImageButton imageButtonGenerar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGenerar == null) {
        break missingId;
      }

      id = R.id.imageButtonLimpiar;
      ImageButton imageButtonLimpiar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLimpiar == null) {
        break missingId;
      }

      id = R.id.imageButtonMas;
      ImageButton imageButtonMas = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMas == null) {
        break missingId;
      }

      id = R.id.imageButtonMenos;
      ImageButton imageButtonMenos = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenos == null) {
        break missingId;
      }

      id = R.id.imageViewCloseQR;
      ImageView imageViewCloseQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseQR == null) {
        break missingId;
      }

      id = R.id.imageViewQRShow;
      ImageView imageViewQRShow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQRShow == null) {
        break missingId;
      }

      // imageViewQRShow and imageViewQrCode are distinct IDs differing in case; each needs its own
      // view in the layout.
      id = R.id.imageViewQrCode;
      ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      // The five LinearLayouts are required too, including llCartonQR and llVGeneral30 further
      // down.
      id = R.id.ll30c;
      LinearLayout ll30c = ViewBindings.findChildViewById(rootView, id);
      if (ll30c == null) {
        break missingId;
      }

      id = R.id.ll30d;
      LinearLayout ll30d = ViewBindings.findChildViewById(rootView, id);
      if (ll30d == null) {
        break missingId;
      }

      id = R.id.ll30i;
      LinearLayout ll30i = ViewBindings.findChildViewById(rootView, id);
      if (ll30i == null) {
        break missingId;
      }

      id = R.id.llCartonQR;
      LinearLayout llCartonQR = ViewBindings.findChildViewById(rootView, id);
      if (llCartonQR == null) {
        break missingId;
      }

      id = R.id.llVGeneral30;
      LinearLayout llVGeneral30 = ViewBindings.findChildViewById(rootView, id);
      if (llVGeneral30 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewCartonQR;
      TextView textViewCartonQR = ViewBindings.findChildViewById(rootView, id);
      if (textViewCartonQR == null) {
        break missingId;
      }

      // Last lookup: once textViewnCartones is found, all 25 searched views are non-null and the
      // constructor can run.
      id = R.id.textViewnCartones;
      TextView textViewnCartones = ViewBindings.findChildViewById(rootView, id);
      if (textViewnCartones == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already passed as cl.
      return new ActivityCartonestablet30ktBinding((ConstraintLayout) rootView, adViewContainer, cl,
          clQrCode, guideline15v, guideline20v, guideline40v, guideline41v, guideline68v,
          guideline75v, guideline80v, guideline96v, imageButtonGenerar, imageButtonLimpiar,
          imageButtonMas, imageButtonMenos, imageViewCloseQR, imageViewQRShow, imageViewQrCode,
          ll30c, ll30d, ll30i, llCartonQR, llVGeneral30, scrollView, textViewCartonQR,
          textViewnCartones);
    }
    // Reached only through a break. Example: with imageButtonMas missing, id equals
    // R.id.imageButtonMas, getResourceName returns its package:id/imageButtonMas name, and the
    // NullPointerException message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
