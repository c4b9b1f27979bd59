/*
 * Holds typed references to every view the activity_cartonestablet80kt layout declares by id, so
 * callers can reach them without their own lookups. An instance comes from inflate, which builds
 * the layout and passes the new root to bind, or from bind alone when the tree already exists.
 * bind checks each id against the root's descendants in one fixed order and calls the private
 * constructor only when none is missing; otherwise it throws with the name of the first missing
 * id. All references are final and fixed to the tree that was bound.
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

public final class ActivityCartonestablet80ktBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind supplies the same object for this field
   * and for cl, so both always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first by bind, so a layout lacking it fails on adView_container before any other id is
   * looked up.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Filled by casting the root, not by an id lookup; it is therefore the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clQrCode;

  /**
   * Eight guidelines are held here; this class never changes them, so their positions are set only
   * in the layout resource.
   */
  @NonNull
  public final Guideline guideline15v;

  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline39v;

  @NonNull
  public final Guideline guideline40v;

  @NonNull
  public final Guideline guideline68v;

  @NonNull
  public final Guideline guideline75v;

  @NonNull
  public final Guideline guideline80v;

  @NonNull
  public final Guideline guideline97v;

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
  public final LinearLayout ll80c;

  @NonNull
  public final LinearLayout ll80d;

  @NonNull
  public final LinearLayout ll80i;

  @NonNull
  public final LinearLayout llCartonQR;

  @NonNull
  public final LinearLayout llVGeneral80;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCartonQR;

  @NonNull
  public final TextView textViewnCartones;

  /**
   * Private, so bind is the only source of instances; it receives every reference after bind's
   * null checks and stores each one unchanged.
   */
  private ActivityCartonestablet80ktBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clQrCode, @NonNull Guideline guideline15v,
      @NonNull Guideline guideline20v, @NonNull Guideline guideline39v,
      @NonNull Guideline guideline40v, @NonNull Guideline guideline68v,
      @NonNull Guideline guideline75v, @NonNull Guideline guideline80v,
      @NonNull Guideline guideline97v, @NonNull ImageButton imageButtonGenerar,
      @NonNull ImageButton imageButtonLimpiar, @NonNull ImageButton imageButtonMas,
      @NonNull ImageButton imageButtonMenos, @NonNull ImageView imageViewCloseQR,
      @NonNull ImageView imageViewQRShow, @NonNull ImageView imageViewQrCode,
      @NonNull LinearLayout ll80c, @NonNull LinearLayout ll80d, @NonNull LinearLayout ll80i,
      @NonNull LinearLayout llCartonQR, @NonNull LinearLayout llVGeneral80,
      @NonNull ScrollView scrollView, @NonNull TextView textViewCartonQR,
      @NonNull TextView textViewnCartones) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cl = cl;
    this.clQrCode = clQrCode;
    this.guideline15v = guideline15v;
    this.guideline20v = guideline20v;
    this.guideline39v = guideline39v;
    this.guideline40v = guideline40v;
    this.guideline68v = guideline68v;
    this.guideline75v = guideline75v;
    this.guideline80v = guideline80v;
    this.guideline97v = guideline97v;
    this.imageButtonGenerar = imageButtonGenerar;
    this.imageButtonLimpiar = imageButtonLimpiar;
    this.imageButtonMas = imageButtonMas;
    this.imageButtonMenos = imageButtonMenos;
    this.imageViewCloseQR = imageViewCloseQR;
    this.imageViewQRShow = imageViewQRShow;
    this.imageViewQrCode = imageViewQrCode;
    this.ll80c = ll80c;
    this.ll80d = ll80d;
    this.ll80i = ll80i;
    this.llCartonQR = llCartonQR;
    this.llVGeneral80 = llVGeneral80;
    this.scrollView = scrollView;
    this.textViewCartonQR = textViewCartonQR;
    this.textViewnCartones = textViewnCartones;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout so no cast is needed by the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, giving a detached root for the caller to
   * place.
   */
  @NonNull
  public static ActivityCartonestablet80ktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps inflation and attachment apart so the value handed to bind is always the layout's own
   * root, never the parent.
   */
  @NonNull
  public static ActivityCartonestablet80ktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted; parent is still passed so the
    // inflater can derive the root's layout params from it, which a null parent prevents.
    View root = inflater.inflate(R.layout.activity_cartonestablet80kt, parent, false);
    // Attachment needs a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the body throws ClassCastException; views
   * are resolved in a fixed order and the method stops at the first one missing.
   */
  @NonNull
  public static ActivityCartonestablet80ktBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block, skipping the return, so the code after it runs
    // only for a missing view and reads the id left behind.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being sought, which is what
      // the error reports if that lookup fails.
      id = R.id.adView_container;
      // Searches the descendants of rootView and yields null when the id is absent; the result is
      // cast to FrameLayout, so a view of another class with this id throws ClassCastException
      // rather than being reported missing.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // cl is the root itself, so no lookup and no null check are needed for it.
      ConstraintLayout cl = (ConstraintLayout) rootView;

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

      id = R.id.guideline20v;
      Guideline guideline20v = ViewBindings.findChildViewById(rootView, id);
      if (guideline20v == null) {
        break missingId;
      }

      id = R.id.guideline39v;
      Guideline guideline39v = ViewBindings.findChildViewById(rootView, id);
      if (guideline39v == null) {
        break missingId;
      }

      id = R.id.guideline40v;
      Guideline guideline40v = ViewBindings.findChildViewById(rootView, id);
      if (guideline40v == null) {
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

      // The last guideline checked; a missing guideline97v is reported only after the seven
      // guidelines before it were found.
      id = R.id.guideline97v;
      Guideline guideline97v = ViewBindings.findChildViewById(rootView, id);
      if (guideline97v == null) {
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

      // The three LinearLayouts are tried in c, d, i order before llCartonQR, so the first absent
      // one decides the error text.
      id = R.id.ll80c;
      LinearLayout ll80c = ViewBindings.findChildViewById(rootView, id);
      if (ll80c == null) {
        break missingId;
      }

      id = R.id.ll80d;
      LinearLayout ll80d = ViewBindings.findChildViewById(rootView, id);
      if (ll80d == null) {
        break missingId;
      }

      id = R.id.ll80i;
      LinearLayout ll80i = ViewBindings.findChildViewById(rootView, id);
      if (ll80i == null) {
        break missingId;
      }

      id = R.id.llCartonQR;
      LinearLayout llCartonQR = ViewBindings.findChildViewById(rootView, id);
      if (llCartonQR == null) {
        break missingId;
      }

      id = R.id.llVGeneral80;
      LinearLayout llVGeneral80 = ViewBindings.findChildViewById(rootView, id);
      if (llVGeneral80 == null) {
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

      // Runs only after every lookup succeeded; arguments must match the constructor's parameter
      // order, since several share a type and a swap would still compile.
      return new ActivityCartonestablet80ktBinding((ConstraintLayout) rootView, adViewContainer, cl,
          clQrCode, guideline15v, guideline20v, guideline39v, guideline40v, guideline68v,
          guideline75v, guideline80v, guideline97v, imageButtonGenerar, imageButtonLimpiar,
          imageButtonMas, imageButtonMenos, imageViewCloseQR, imageViewQRShow, imageViewQrCode,
          ll80c, ll80d, ll80i, llCartonQR, llVGeneral80, scrollView, textViewCartonQR,
          textViewnCartones);
    }
    // Worked case: if guideline68v is missing, adView_container, clQrCode and guidelines 15v, 20v,
    // 39v and 40v are found, the break leaves id at R.id.guideline68v, and getResourceName returns
    // the full package:id/guideline68v name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than null ensures inflate and bind never return a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
