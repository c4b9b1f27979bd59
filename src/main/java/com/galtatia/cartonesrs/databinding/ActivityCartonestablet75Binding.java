/*
 * Holds typed references to every view the activity_cartonestablet75 layout declares by id, so
 * callers can reach them without their own lookups. An instance comes from inflate, which builds
 * the layout and passes the new root to bind, or from bind directly when the view tree already
 * exists. bind resolves each id against the root's descendants in one fixed order and calls the
 * private constructor only after every lookup has succeeded, so each looked-up field is non-null.
 * All references are final, so an instance keeps pointing at the views of the tree it was bound
 * to.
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

public final class ActivityCartonestablet75Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind passes the same object here and into
   * cl, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind checks; if the layout lacks it, the error names adView_container before any
   * other id is tried.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Not found by id: bind casts the root itself into this field, so cl and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clQrCode;

  /**
   * Guidelines are only held here; this class never moves them, so their positions come from the
   * layout resource alone.
   */
  @NonNull
  public final Guideline guideline15v;

  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline38v;

  @NonNull
  public final Guideline guideline40v;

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
  public final LinearLayout ll75c;

  @NonNull
  public final LinearLayout ll75d;

  @NonNull
  public final LinearLayout ll75i;

  @NonNull
  public final LinearLayout llCartonQR;

  @NonNull
  public final LinearLayout llVGeneral75;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewCartonQR;

  @NonNull
  public final TextView textViewnCartones;

  /**
   * Private, so instances come only from bind, which supplies every argument after its checks; the
   * constructor stores each reference as given and checks nothing itself.
   */
  private ActivityCartonestablet75Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clQrCode, @NonNull Guideline guideline15v,
      @NonNull Guideline guideline20v, @NonNull Guideline guideline38v,
      @NonNull Guideline guideline40v, @NonNull Guideline guideline75v,
      @NonNull Guideline guideline80v, @NonNull Guideline guideline96v,
      @NonNull ImageButton imageButtonGenerar, @NonNull ImageButton imageButtonLimpiar,
      @NonNull ImageButton imageButtonMas, @NonNull ImageButton imageButtonMenos,
      @NonNull ImageView imageViewCloseQR, @NonNull ImageView imageViewQRShow,
      @NonNull ImageView imageViewQrCode, @NonNull LinearLayout ll75c, @NonNull LinearLayout ll75d,
      @NonNull LinearLayout ll75i, @NonNull LinearLayout llCartonQR,
      @NonNull LinearLayout llVGeneral75, @NonNull ScrollView scrollView,
      @NonNull TextView textViewCartonQR, @NonNull TextView textViewnCartones) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cl = cl;
    this.clQrCode = clQrCode;
    this.guideline15v = guideline15v;
    this.guideline20v = guideline20v;
    this.guideline38v = guideline38v;
    this.guideline40v = guideline40v;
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
    this.ll75c = ll75c;
    this.ll75d = ll75d;
    this.ll75i = ll75i;
    this.llCartonQR = llCartonQR;
    this.llVGeneral75 = llVGeneral75;
    this.scrollView = scrollView;
    this.textViewCartonQR = textViewCartonQR;
    this.textViewnCartones = textViewnCartones;
  }

  /**
   * Returns the view bind received, already narrowed to ConstraintLayout, so the caller needs no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Case with no parent: delegates with parent null and attachToParent false, so the inflated root
   * comes back detached.
   */
  @NonNull
  public static ActivityCartonestablet75Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches separately with addView, so bind always receives
   * the layout's own root, not the parent.
   */
  @NonNull
  public static ActivityCartonestablet75Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets the inflater build the root's layout params from
    // it; with a null parent the root's layout_ attributes are not turned into params.
    View root = inflater.inflate(R.layout.activity_cartonestablet75, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Root must be a ConstraintLayout, or the cast of rootView throws ClassCastException; views are
   * checked in a fixed order and the first missing one stops the method.
   */
  @NonNull
  public static ActivityCartonestablet75Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: a failed lookup breaks out with id still
    // holding the missing view's id, and only a full pass reaches the return inside.
    missingId: {
      // id is set before each lookup so that on failure it names the view not found rather than
      // the last one found.
      id = R.id.adView_container;
      // findChildViewById searches below the root and returns null when no view has the id; the
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of counting as missing.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // No lookup: cl is the root view itself, cast here and again in the constructor call.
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

      id = R.id.guideline38v;
      Guideline guideline38v = ViewBindings.findChildViewById(rootView, id);
      if (guideline38v == null) {
        break missingId;
      }

      id = R.id.guideline40v;
      Guideline guideline40v = ViewBindings.findChildViewById(rootView, id);
      if (guideline40v == null) {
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

      // The three LinearLayouts are checked in c, d, i order; a missing one is reported before
      // llCartonQR or any later id is tried.
      id = R.id.ll75c;
      LinearLayout ll75c = ViewBindings.findChildViewById(rootView, id);
      if (ll75c == null) {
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

      id = R.id.llVGeneral75;
      LinearLayout llVGeneral75 = ViewBindings.findChildViewById(rootView, id);
      if (llVGeneral75 == null) {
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

      // Reached only when all lookups succeeded; arguments must follow the constructor's parameter
      // order, since many share a type and a swap would still compile.
      return new ActivityCartonestablet75Binding((ConstraintLayout) rootView, adViewContainer, cl,
          clQrCode, guideline15v, guideline20v, guideline38v, guideline40v, guideline75v,
          guideline80v, guideline96v, imageButtonGenerar, imageButtonLimpiar, imageButtonMas,
          imageButtonMenos, imageViewCloseQR, imageViewQRShow, imageViewQrCode, ll75c, ll75d, ll75i,
          llCartonQR, llVGeneral75, scrollView, textViewCartonQR, textViewnCartones);
    }
    // Worked case: if ll75d is missing, every earlier lookup succeeds, the break leaves id at
    // R.id.ll75d, and getResourceName turns it into the full package:id/ll75d name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
