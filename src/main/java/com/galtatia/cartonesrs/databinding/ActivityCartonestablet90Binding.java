/*
 * Holds direct references to the views of the activity_cartonestablet90 layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated root to bind. bind
 * resolves each required view by ID in a fixed order. It then either builds an instance holding
 * them all or throws on the first one it cannot find. After construction the object only hands out
 * the root through getRoot and the public final fields, and keeps no other state.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Every field is final and assigned once in the private constructor, so an instance can only come
 * from bind and always holds a non-null reference for each view.
 */
public final class ActivityCartonestablet90Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Refers to the same object as rootView, because bind assigns it from a cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final Guideline guideline11v;

  @NonNull
  public final Guideline guideline4h;

  @NonNull
  public final Guideline guideline52v;

  @NonNull
  public final Guideline guideline53v;

  @NonNull
  public final Guideline guideline98v;

  @NonNull
  public final Guideline guidelineLSL50v;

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
  public final LinearLayout ll90d;

  @NonNull
  public final LinearLayout ll90i;

  @NonNull
  public final LinearLayout llCartonQR;

  @NonNull
  public final ProgressBar progressBarC;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCartonQR;

  @NonNull
  public final TextView textViewnCartones;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance; it
   * stores the arguments as given.
   */
  private ActivityCartonestablet90Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clQrCode, @NonNull Guideline guideline11v,
      @NonNull Guideline guideline4h, @NonNull Guideline guideline52v, @NonNull Guideline guideline53v,
      @NonNull Guideline guideline98v, @NonNull Guideline guidelineLSL50v,
      @NonNull ImageButton imageButtonGenerar, @NonNull ImageButton imageButtonLimpiar,
      @NonNull ImageButton imageButtonMas, @NonNull ImageButton imageButtonMenos,
      @NonNull ImageView imageViewCloseQR, @NonNull ImageView imageViewQRShow,
      @NonNull ImageView imageViewQrCode, @NonNull LinearLayout ll90d, @NonNull LinearLayout ll90i,
      @NonNull LinearLayout llCartonQR, @NonNull ProgressBar progressBarC,
      @NonNull ScrollView scrollView, @NonNull TextView textViewCartonQR,
      @NonNull TextView textViewnCartones) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cl = cl;
    this.clQrCode = clQrCode;
    this.guideline11v = guideline11v;
    this.guideline4h = guideline4h;
    this.guideline52v = guideline52v;
    this.guideline53v = guideline53v;
    this.guideline98v = guideline98v;
    this.guidelineLSL50v = guidelineLSL50v;
    this.imageButtonGenerar = imageButtonGenerar;
    this.imageButtonLimpiar = imageButtonLimpiar;
    this.imageButtonMas = imageButtonMas;
    this.imageButtonMenos = imageButtonMenos;
    this.imageViewCloseQR = imageViewCloseQR;
    this.imageViewQRShow = imageViewQRShow;
    this.imageViewQrCode = imageViewQrCode;
    this.ll90d = ll90d;
    this.ll90i = ll90i;
    this.llCartonQR = llCartonQR;
    this.progressBarC = progressBarC;
    this.scrollView = scrollView;
    this.textViewCartonQR = textViewCartonQR;
    this.textViewnCartones = textViewnCartones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root is left detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCartonestablet90Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_cartonestablet90 and binds it. The parent is passed to the inflater only so
   * the root gets layout params suited to it, and attachment is always false there. The root is
   * added afterwards with addView when attachToParent is true, which requires a non-null parent or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCartonestablet90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cartonestablet90, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and builds the binding. Each step first stores its
   * ID in id and leaves the labeled block on a null result, so when control reaches the code after
   * the block, id names the first view that was missing. Lookups run in the order shown, so if an
   * earlier view is also missing, a later missing view is not the one reported.
   */
  @NonNull
  public static ActivityCartonestablet90Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView_container;
      // findChildViewById searches below rootView and returns null when no view with this ID
      // exists, which is what triggers the break.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up; this cast also fails right away if the
      // root is not a ConstraintLayout, before any lookup after adView_container runs.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.clQrCode;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.guideline11v;
      Guideline guideline11v = ViewBindings.findChildViewById(rootView, id);
      if (guideline11v == null) {
        break missingId;
      }

      id = R.id.guideline4h;
      Guideline guideline4h = ViewBindings.findChildViewById(rootView, id);
      if (guideline4h == null) {
        break missingId;
      }

      id = R.id.guideline52v;
      Guideline guideline52v = ViewBindings.findChildViewById(rootView, id);
      if (guideline52v == null) {
        break missingId;
      }

      id = R.id.guideline53v;
      Guideline guideline53v = ViewBindings.findChildViewById(rootView, id);
      if (guideline53v == null) {
        break missingId;
      }

      id = R.id.guideline98v;
      Guideline guideline98v = ViewBindings.findChildViewById(rootView, id);
      if (guideline98v == null) {
        break missingId;
      }

      id = R.id.guidelineLSL50v;
      Guideline guidelineLSL50v = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLSL50v == null) {
        break missingId;
      }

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

      id = R.id.imageViewQrCode;
      ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.ll90d;
      LinearLayout ll90d = ViewBindings.findChildViewById(rootView, id);
      if (ll90d == null) {
        break missingId;
      }

      id = R.id.ll90i;
      LinearLayout ll90i = ViewBindings.findChildViewById(rootView, id);
      if (ll90i == null) {
        break missingId;
      }

      id = R.id.llCartonQR;
      LinearLayout llCartonQR = ViewBindings.findChildViewById(rootView, id);
      if (llCartonQR == null) {
        break missingId;
      }

      id = R.id.progressBarC;
      ProgressBar progressBarC = ViewBindings.findChildViewById(rootView, id);
      if (progressBarC == null) {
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

      id = R.id.textViewnCartones;
      TextView textViewnCartones = ViewBindings.findChildViewById(rootView, id);
      if (textViewnCartones == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null; the root is
      // passed twice, once as rootView and once as cl.
      return new ActivityCartonestablet90Binding((ConstraintLayout) rootView, adViewContainer, cl,
          clQrCode, guideline11v, guideline4h, guideline52v, guideline53v, guideline98v,
          guidelineLSL50v, imageButtonGenerar, imageButtonLimpiar, imageButtonMas, imageButtonMenos,
          imageViewCloseQR, imageViewQRShow, imageViewQrCode, ll90d, ll90i, llCartonQR, progressBarC,
          scrollView, textViewCartonQR, textViewnCartones);
    }
    // Example message: "Missing required view with ID: com.galtatia.cartonesrs:id/clQrCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource's full name, so the failure names the view
    // the binding required but could not find; the local missingId string is separate from the
    // block label of the same name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
