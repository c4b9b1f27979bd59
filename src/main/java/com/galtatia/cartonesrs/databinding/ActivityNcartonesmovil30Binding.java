/*
 * Binds R.layout.activity_ncartonesmovil30 to typed fields for its ad container, QR code views,
 * image buttons, scroll view and several linear layouts. inflate creates the view tree and passes
 * its root to bind, or bind can be called on a view already inflated from that layout. bind looks
 * up each view by id and passes them to the private constructor. Every field is required: the
 * first view not found stops bind with a NullPointerException naming it.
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

public final class ActivityNcartonesmovil30Binding implements ViewBinding {
  /**
   * Holds the same object as CL30tablet, since bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CL30tablet;

  /**
   * Looked up under the resource id adView_container, so searches for it by id must use that
   * underscored name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final Guideline guideline15v;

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
   * Private and reached only from bind, which passes the same view for both rootView and
   * CL30tablet.
   */
  private ActivityNcartonesmovil30Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CL30tablet, @NonNull FrameLayout adViewContainer,
      @NonNull ConstraintLayout clQrCode, @NonNull Guideline guideline15v,
      @NonNull ImageButton imageButtonGenerar, @NonNull ImageButton imageButtonLimpiar,
      @NonNull ImageButton imageButtonMas, @NonNull ImageButton imageButtonMenos,
      @NonNull ImageView imageViewCloseQR, @NonNull ImageView imageViewQRShow,
      @NonNull ImageView imageViewQrCode, @NonNull LinearLayout ll30c, @NonNull LinearLayout ll30d,
      @NonNull LinearLayout ll30i, @NonNull LinearLayout llCartonQR,
      @NonNull LinearLayout llVGeneral30, @NonNull ScrollView scrollView,
      @NonNull TextView textViewCartonQR, @NonNull TextView textViewnCartones) {
    this.rootView = rootView;
    this.CL30tablet = CL30tablet;
    this.adViewContainer = adViewContainer;
    this.clQrCode = clQrCode;
    this.guideline15v = guideline15v;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcartonesmovil30Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not applied until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcartonesmovil30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; a given parent only
    // supplies layout params here, and the add below attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ncartonesmovil30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcartonesmovil30Binding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one leaves its id for the error below.
    int id;
    missingId: {
      // The root is itself the CL30tablet view, so it is taken by a cast rather than a lookup. If
      // the root is not a ConstraintLayout, this throws ClassCastException before any lookup runs.
      ConstraintLayout CL30tablet = (ConstraintLayout) rootView;

      // Each required lookup stores its id first, so a break leaves id naming this view; with
      // adView_container and clQrCode both absent, the message names adView_container only.
      id = R.id.adView_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.clQrCode;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.guideline15v;
      Guideline guideline15v = ViewBindings.findChildViewById(rootView, id);
      if (guideline15v == null) {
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

      id = R.id.textViewnCartones;
      TextView textViewnCartones = ViewBindings.findChildViewById(rootView, id);
      if (textViewnCartones == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it already passed the same cast when CL30tablet
      // was set, so this one cannot fail.
      return new ActivityNcartonesmovil30Binding((ConstraintLayout) rootView, CL30tablet,
          adViewContainer, clQrCode, guideline15v, imageButtonGenerar, imageButtonLimpiar,
          imageButtonMas, imageButtonMenos, imageViewCloseQR, imageViewQRShow, imageViewQrCode,
          ll30c, ll30d, ll30i, llCartonQR, llVGeneral30, scrollView, textViewCartonQR,
          textViewnCartones);
    }
    // Reached only by a break, so id always holds the id of the view that was missed;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
