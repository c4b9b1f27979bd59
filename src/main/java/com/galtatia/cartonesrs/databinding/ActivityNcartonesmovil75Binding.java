/*
 * Binds the views of the activity_ncartonesmovil75 layout to typed final fields so callers can
 * reach them without their own lookups. Both inflate methods end in bind, which can also take a
 * view inflated elsewhere. bind searches the hierarchy for every required id and only then calls
 * the private constructor. An instance exists only when each listed view was found, so none of its
 * fields is null, and a failed lookup makes bind throw rather than return a partly filled object.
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

public final class ActivityNcartonesmovil75Binding implements ViewBinding {
  /**
   * Root of the layout: the view bind received, cast to ConstraintLayout, which getRoot returns
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from id adView_container; the field name drops the underscore, so search the layout for
   * the id, not for this name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clQrCode;

  /**
   * A Guideline only anchors constraints inside the ConstraintLayout and draws nothing, yet bind
   * still requires it like the other views.
   */
  @NonNull
  public final Guideline guideline15v2;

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
  public final LinearLayout linearLayoutCartones75;

  @NonNull
  public final LinearLayout ll75d;

  @NonNull
  public final LinearLayout ll75i;

  @NonNull
  public final LinearLayout llCartonQR;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCartonQR;

  @NonNull
  public final TextView textViewnCartones;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; it
   * only stores references.
   */
  private ActivityNcartonesmovil75Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout clQrCode,
      @NonNull Guideline guideline15v2, @NonNull ImageButton imageButtonGenerar,
      @NonNull ImageButton imageButtonLimpiar, @NonNull ImageButton imageButtonMas,
      @NonNull ImageButton imageButtonMenos, @NonNull ImageView imageViewCloseQR,
      @NonNull ImageView imageViewQRShow, @NonNull ImageView imageViewQrCode,
      @NonNull LinearLayout linearLayoutCartones75, @NonNull LinearLayout ll75d,
      @NonNull LinearLayout ll75i, @NonNull LinearLayout llCartonQR, @NonNull ScrollView scrollView,
      @NonNull TextView textViewCartonQR, @NonNull TextView textViewnCartones) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.clQrCode = clQrCode;
    this.guideline15v2 = guideline15v2;
    this.imageButtonGenerar = imageButtonGenerar;
    this.imageButtonLimpiar = imageButtonLimpiar;
    this.imageButtonMas = imageButtonMas;
    this.imageButtonMenos = imageButtonMenos;
    this.imageViewCloseQR = imageViewCloseQR;
    this.imageViewQRShow = imageViewQRShow;
    this.imageViewQrCode = imageViewQrCode;
    this.linearLayoutCartones75 = linearLayoutCartones75;
    this.ll75d = ll75d;
    this.ll75i = ll75i;
    this.llCartonQR = llCartonQR;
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
   * Inflates with no parent, so the root gets no layout params from a container and is left for
   * the caller to attach.
   */
  @NonNull
  public static ActivityNcartonesmovil75Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params and addView alone does the attaching. attachToParent true therefore needs a
   * non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityNcartonesmovil75Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ncartonesmovil75, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stores the id being tried in id
   * first. When a lookup returns null, the break leaves the labeled block with id still naming
   * that view.
   */
  @NonNull
  public static ActivityNcartonesmovil75Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adView_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.clQrCode;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.guideline15v2;
      Guideline guideline15v2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15v2 == null) {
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

      id = R.id.linearLayoutCartones75;
      LinearLayout linearLayoutCartones75 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCartones75 == null) {
        break missingId;
      }

      id = R.id.ll75d;
      LinearLayout ll75d = ViewBindings.findChildViewById(rootView, id);
      if (ll75d == null) {
        break missingId;
      }

      id = R.id.ll75i;
      LinearLayout ll75i = ViewBindings.findChildViewById(rootView, id);
      if (ll75i == null) {
        break missingId;
      }

      id = R.id.llCartonQR;
      LinearLayout llCartonQR = ViewBindings.findChildViewById(rootView, id);
      if (llCartonQR == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityNcartonesmovil75Binding((ConstraintLayout) rootView, adViewContainer,
          clQrCode, guideline15v2, imageButtonGenerar, imageButtonLimpiar, imageButtonMas,
          imageButtonMenos, imageViewCloseQR, imageViewQRShow, imageViewQrCode,
          linearLayoutCartones75, ll75d, ll75i, llCartonQR, scrollView, textViewCartonQR,
          textViewnCartones);
    }
    // id is the first id that failed, so with both ll75d and scrollView absent the message names
    // ll75d, which is checked earlier. getResourceName gives the full package:type/entry name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field's NonNull promise instead of handing back a binding with
    // gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
