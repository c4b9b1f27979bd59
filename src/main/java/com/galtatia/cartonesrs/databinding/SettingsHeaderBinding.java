/*
 * Gives typed access to the views of the settings_header layout, so callers reach its buttons,
 * images, texts, switch and row layouts without looking each one up by id. The inflate methods
 * build the view tree from R.layout.settings_header, attach it to a parent if asked, and pass the
 * root to bind. bind looks up each child by id in a fixed order, stops at the first required view
 * it cannot find and throws, and otherwise hands every view to the private constructor. The root
 * must be a LinearLayout; it is exposed both by getRoot and as the llheaderv field. Two fields may
 * be null, because bind accepts their absence.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances come only from bind, directly or through inflate, so a binding that exists has every
 * non-null field filled with a view from the same tree.
 */
public final class SettingsHeaderBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as llheaderv, since bind casts the root itself for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFondoCarton1;

  @NonNull
  public final Button buttonFondoCarton2;

  @NonNull
  public final Button buttonFondoCarton3;

  @NonNull
  public final Button buttonFondoCarton4;

  @NonNull
  public final Button buttonFondoCarton5;

  @NonNull
  public final Button buttonFondoCarton6;

  @NonNull
  public final Button buttonTextoCarton1;

  @NonNull
  public final Button buttonTextoCarton2;

  @NonNull
  public final Button buttonTextoCarton3;

  @NonNull
  public final Button buttonTextoCarton4;

  @NonNull
  public final Button buttonTextoCarton5;

  @NonNull
  public final Button buttonTextoCarton6;

  @NonNull
  public final ImageButton ibswapcarton1;

  @NonNull
  public final ImageButton ibswapcarton2;

  @NonNull
  public final ImageButton ibswapcarton3;

  @NonNull
  public final ImageButton ibswapcarton4;

  @NonNull
  public final ImageButton ibswapcarton5;

  @NonNull
  public final ImageButton ibswapcarton6;

  @NonNull
  public final ImageButton imageButtonResetHeader;

  @NonNull
  public final ImageView imageViewQR1;

  @NonNull
  public final ImageView imageViewQR2;

  @NonNull
  public final ImageView imageViewQR3;

  @NonNull
  public final ImageView imageViewQR4;

  @NonNull
  public final ImageView imageViewQR5;

  @NonNull
  public final ImageView imageViewQR6;

  /**
   * May be null, because bind looks it up without a check, so callers must test it before use.
   */
  @Nullable
  public final LinearLayout llCabeceraCartones;

  @NonNull
  public final LinearLayout llHeaderH1;

  @NonNull
  public final LinearLayout llHeaderH1a3;

  @NonNull
  public final LinearLayout llHeaderH2;

  @NonNull
  public final LinearLayout llHeaderH3;

  @NonNull
  public final LinearLayout llHeaderH4;

  @NonNull
  public final LinearLayout llHeaderH5;

  @NonNull
  public final LinearLayout llHeaderH6;

  @NonNull
  public final LinearLayout llHeaderV1a3;

  @NonNull
  public final LinearLayout llResetColores;

  /**
   * Never null: bind does not look this up but casts the root view to it, so it is always
   * identical to getRoot().
   */
  @NonNull
  public final LinearLayout llheaderv;

  @NonNull
  public final SwitchMaterial switchDefaultHeader;

  /**
   * May be null for the same reason as llCabeceraCartones: bind keeps whatever the lookup returns,
   * including null.
   */
  @Nullable
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewNCarton1;

  @NonNull
  public final TextView textViewNCarton2;

  @NonNull
  public final TextView textViewNCarton3;

  @NonNull
  public final TextView textViewNCarton4;

  @NonNull
  public final TextView textViewNCarton5;

  @NonNull
  public final TextView textViewNCarton6;

  /**
   * Takes the views in the same order as the fields are declared and stores them unchanged; only
   * bind calls it, and only after every required lookup succeeded.
   */
  private SettingsHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFondoCarton1,
      @NonNull Button buttonFondoCarton2, @NonNull Button buttonFondoCarton3,
      @NonNull Button buttonFondoCarton4, @NonNull Button buttonFondoCarton5,
      @NonNull Button buttonFondoCarton6, @NonNull Button buttonTextoCarton1,
      @NonNull Button buttonTextoCarton2, @NonNull Button buttonTextoCarton3,
      @NonNull Button buttonTextoCarton4, @NonNull Button buttonTextoCarton5,
      @NonNull Button buttonTextoCarton6, @NonNull ImageButton ibswapcarton1,
      @NonNull ImageButton ibswapcarton2, @NonNull ImageButton ibswapcarton3,
      @NonNull ImageButton ibswapcarton4, @NonNull ImageButton ibswapcarton5,
      @NonNull ImageButton ibswapcarton6, @NonNull ImageButton imageButtonResetHeader,
      @NonNull ImageView imageViewQR1, @NonNull ImageView imageViewQR2,
      @NonNull ImageView imageViewQR3, @NonNull ImageView imageViewQR4,
      @NonNull ImageView imageViewQR5, @NonNull ImageView imageViewQR6,
      @Nullable LinearLayout llCabeceraCartones, @NonNull LinearLayout llHeaderH1,
      @NonNull LinearLayout llHeaderH1a3, @NonNull LinearLayout llHeaderH2,
      @NonNull LinearLayout llHeaderH3, @NonNull LinearLayout llHeaderH4,
      @NonNull LinearLayout llHeaderH5, @NonNull LinearLayout llHeaderH6,
      @NonNull LinearLayout llHeaderV1a3, @NonNull LinearLayout llResetColores,
      @NonNull LinearLayout llheaderv, @NonNull SwitchMaterial switchDefaultHeader,
      @Nullable TextView textViewHeader, @NonNull TextView textViewNCarton1,
      @NonNull TextView textViewNCarton2, @NonNull TextView textViewNCarton3,
      @NonNull TextView textViewNCarton4, @NonNull TextView textViewNCarton5,
      @NonNull TextView textViewNCarton6) {
    this.rootView = rootView;
    this.buttonFondoCarton1 = buttonFondoCarton1;
    this.buttonFondoCarton2 = buttonFondoCarton2;
    this.buttonFondoCarton3 = buttonFondoCarton3;
    this.buttonFondoCarton4 = buttonFondoCarton4;
    this.buttonFondoCarton5 = buttonFondoCarton5;
    this.buttonFondoCarton6 = buttonFondoCarton6;
    this.buttonTextoCarton1 = buttonTextoCarton1;
    this.buttonTextoCarton2 = buttonTextoCarton2;
    this.buttonTextoCarton3 = buttonTextoCarton3;
    this.buttonTextoCarton4 = buttonTextoCarton4;
    this.buttonTextoCarton5 = buttonTextoCarton5;
    this.buttonTextoCarton6 = buttonTextoCarton6;
    this.ibswapcarton1 = ibswapcarton1;
    this.ibswapcarton2 = ibswapcarton2;
    this.ibswapcarton3 = ibswapcarton3;
    this.ibswapcarton4 = ibswapcarton4;
    this.ibswapcarton5 = ibswapcarton5;
    this.ibswapcarton6 = ibswapcarton6;
    this.imageButtonResetHeader = imageButtonResetHeader;
    this.imageViewQR1 = imageViewQR1;
    this.imageViewQR2 = imageViewQR2;
    this.imageViewQR3 = imageViewQR3;
    this.imageViewQR4 = imageViewQR4;
    this.imageViewQR5 = imageViewQR5;
    this.imageViewQR6 = imageViewQR6;
    this.llCabeceraCartones = llCabeceraCartones;
    this.llHeaderH1 = llHeaderH1;
    this.llHeaderH1a3 = llHeaderH1a3;
    this.llHeaderH2 = llHeaderH2;
    this.llHeaderH3 = llHeaderH3;
    this.llHeaderH4 = llHeaderH4;
    this.llHeaderH5 = llHeaderH5;
    this.llHeaderH6 = llHeaderH6;
    this.llHeaderV1a3 = llHeaderV1a3;
    this.llResetColores = llResetColores;
    this.llheaderv = llheaderv;
    this.switchDefaultHeader = switchDefaultHeader;
    this.textViewHeader = textViewHeader;
    this.textViewNCarton1 = textViewNCarton1;
    this.textViewNCarton2 = textViewNCarton2;
    this.textViewNCarton3 = textViewNCarton3;
    this.textViewNCarton4 = textViewNCarton4;
    this.textViewNCarton5 = textViewNCarton5;
    this.textViewNCarton6 = textViewNCarton6;
  }

  /**
   * Returns the view the binding was built from, typed as LinearLayout, which is the root of this
   * layout's tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is not added anywhere, and because there is no
   * parent, the inflater ignores the layout attributes on the XML root.
   */
  @NonNull
  public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when the caller wants the view attached, so the inflater
    // returns the layout's own root rather than the parent; the parent, if given, still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.settings_header, parent, false);
    // Attaching is done here explicitly after inflation, so a caller that passes true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same checks and the same exception apply to a freshly
    // inflated tree.
    return bind(root);
  }

  /**
   * Searches rootView's subtree with ViewBindings.findChildViewById, and each result is cast to
   * the field's type on assignment, so a view with a matching id but a different class fails with
   * ClassCastException instead of the missing-view error. rootView must itself be a LinearLayout,
   * or the cast that sets llheaderv throws.
   */
  @NonNull
  public static SettingsHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is named in the error.
    int id;
    // A break from this labelled block skips the return and lands at the throw below, with id
    // still holding the value set just before the failed lookup. For example, if the six
    // buttonFondoCarton views are found but buttonTextoCarton1 is not, id equals
    // R.id.buttonTextoCarton1 at the break and the message names that view.
    missingId: {
      // id is set before every required lookup, so at any break it names the view that was just
      // checked and not an earlier one.
      id = R.id.buttonFondoCarton1;
      Button buttonFondoCarton1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCarton1 == null) {
        break missingId;
      }

      id = R.id.buttonFondoCarton2;
      Button buttonFondoCarton2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCarton2 == null) {
        break missingId;
      }

      id = R.id.buttonFondoCarton3;
      Button buttonFondoCarton3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCarton3 == null) {
        break missingId;
      }

      id = R.id.buttonFondoCarton4;
      Button buttonFondoCarton4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCarton4 == null) {
        break missingId;
      }

      id = R.id.buttonFondoCarton5;
      Button buttonFondoCarton5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCarton5 == null) {
        break missingId;
      }

      id = R.id.buttonFondoCarton6;
      Button buttonFondoCarton6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCarton6 == null) {
        break missingId;
      }

      id = R.id.buttonTextoCarton1;
      Button buttonTextoCarton1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCarton1 == null) {
        break missingId;
      }

      id = R.id.buttonTextoCarton2;
      Button buttonTextoCarton2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCarton2 == null) {
        break missingId;
      }

      id = R.id.buttonTextoCarton3;
      Button buttonTextoCarton3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCarton3 == null) {
        break missingId;
      }

      id = R.id.buttonTextoCarton4;
      Button buttonTextoCarton4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCarton4 == null) {
        break missingId;
      }

      id = R.id.buttonTextoCarton5;
      Button buttonTextoCarton5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCarton5 == null) {
        break missingId;
      }

      id = R.id.buttonTextoCarton6;
      Button buttonTextoCarton6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCarton6 == null) {
        break missingId;
      }

      // The checks run in declaration order, so when several views are missing, only the first one
      // in this sequence is reported.
      id = R.id.ibswapcarton1;
      ImageButton ibswapcarton1 = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcarton1 == null) {
        break missingId;
      }

      id = R.id.ibswapcarton2;
      ImageButton ibswapcarton2 = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcarton2 == null) {
        break missingId;
      }

      id = R.id.ibswapcarton3;
      ImageButton ibswapcarton3 = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcarton3 == null) {
        break missingId;
      }

      id = R.id.ibswapcarton4;
      ImageButton ibswapcarton4 = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcarton4 == null) {
        break missingId;
      }

      id = R.id.ibswapcarton5;
      ImageButton ibswapcarton5 = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcarton5 == null) {
        break missingId;
      }

      id = R.id.ibswapcarton6;
      ImageButton ibswapcarton6 = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcarton6 == null) {
        break missingId;
      }

      // Single reset button, checked after the six numbered ImageButtons; its absence is reported
      // like any other required view.
      id = R.id.imageButtonResetHeader;
      ImageButton imageButtonResetHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonResetHeader == null) {
        break missingId;
      }

      id = R.id.imageViewQR1;
      ImageView imageViewQR1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR1 == null) {
        break missingId;
      }

      id = R.id.imageViewQR2;
      ImageView imageViewQR2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR2 == null) {
        break missingId;
      }

      id = R.id.imageViewQR3;
      ImageView imageViewQR3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR3 == null) {
        break missingId;
      }

      id = R.id.imageViewQR4;
      ImageView imageViewQR4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR4 == null) {
        break missingId;
      }

      id = R.id.imageViewQR5;
      ImageView imageViewQR5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR5 == null) {
        break missingId;
      }

      id = R.id.imageViewQR6;
      ImageView imageViewQR6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR6 == null) {
        break missingId;
      }

      // Optional view: no id is assigned and no check is made, so a null result passes straight to
      // the constructor and a later failure still reports its own id.
      LinearLayout llCabeceraCartones = ViewBindings.findChildViewById(rootView, R.id.llCabeceraCartones);

      // Required lookups resume here, and the order continues from the numbered layouts to the
      // reset row.
      id = R.id.llHeaderH1;
      LinearLayout llHeaderH1 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH1 == null) {
        break missingId;
      }

      id = R.id.llHeaderH1a3;
      LinearLayout llHeaderH1a3 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH1a3 == null) {
        break missingId;
      }

      id = R.id.llHeaderH2;
      LinearLayout llHeaderH2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH2 == null) {
        break missingId;
      }

      id = R.id.llHeaderH3;
      LinearLayout llHeaderH3 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH3 == null) {
        break missingId;
      }

      id = R.id.llHeaderH4;
      LinearLayout llHeaderH4 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH4 == null) {
        break missingId;
      }

      id = R.id.llHeaderH5;
      LinearLayout llHeaderH5 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH5 == null) {
        break missingId;
      }

      id = R.id.llHeaderH6;
      LinearLayout llHeaderH6 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderH6 == null) {
        break missingId;
      }

      id = R.id.llHeaderV1a3;
      LinearLayout llHeaderV1a3 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderV1a3 == null) {
        break missingId;
      }

      id = R.id.llResetColores;
      LinearLayout llResetColores = ViewBindings.findChildViewById(rootView, id);
      if (llResetColores == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup. The cast happens after the earlier
      // lookups, so a non-LinearLayout root with an earlier missing view reports that missing view
      // first, while a root of the wrong type with all earlier views present throws
      // ClassCastException at this point.
      LinearLayout llheaderv = (LinearLayout) rootView;

      // The SwitchMaterial field type means the view under this id must be a SwitchMaterial or a
      // subclass of it, or the assignment throws ClassCastException.
      id = R.id.switchDefaultHeader;
      SwitchMaterial switchDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultHeader == null) {
        break missingId;
      }

      // Optional in the same way as llCabeceraCartones: the result is kept even when null, and id
      // is not changed.
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, R.id.textViewHeader);

      id = R.id.textViewNCarton1;
      TextView textViewNCarton1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton1 == null) {
        break missingId;
      }

      id = R.id.textViewNCarton2;
      TextView textViewNCarton2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton2 == null) {
        break missingId;
      }

      id = R.id.textViewNCarton3;
      TextView textViewNCarton3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton3 == null) {
        break missingId;
      }

      id = R.id.textViewNCarton4;
      TextView textViewNCarton4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton4 == null) {
        break missingId;
      }

      id = R.id.textViewNCarton5;
      TextView textViewNCarton5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton5 == null) {
        break missingId;
      }

      // Last required check; passing it means every required view in the layout was found.
      id = R.id.textViewNCarton6;
      TextView textViewNCarton6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNCarton6 == null) {
        break missingId;
      }

      // Reached only when no break fired. rootView is cast to LinearLayout again for the private
      // root field, which gives the same object as llheaderv.
      return new SettingsHeaderBinding((LinearLayout) rootView, buttonFondoCarton1,
          buttonFondoCarton2, buttonFondoCarton3, buttonFondoCarton4, buttonFondoCarton5,
          buttonFondoCarton6, buttonTextoCarton1, buttonTextoCarton2, buttonTextoCarton3,
          buttonTextoCarton4, buttonTextoCarton5, buttonTextoCarton6, ibswapcarton1, ibswapcarton2,
          ibswapcarton3, ibswapcarton4, ibswapcarton5, ibswapcarton6, imageButtonResetHeader,
          imageViewQR1, imageViewQR2, imageViewQR3, imageViewQR4, imageViewQR5, imageViewQR6,
          llCabeceraCartones, llHeaderH1, llHeaderH1a3, llHeaderH2, llHeaderH3, llHeaderH4,
          llHeaderH5, llHeaderH6, llHeaderV1a3, llResetColores, llheaderv, switchDefaultHeader,
          textViewHeader, textViewNCarton1, textViewNCarton2, textViewNCarton3, textViewNCarton4,
          textViewNCarton5, textViewNCarton6);
    }
    // Only ids from the required checks reach here, and they all come from R.id. The resource name
    // has the form "package:id/entry", for example
    // "com.galtatia.cartonesrs:id/buttonFondoCarton1".
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the resource name appended, for example "Missing required view with ID:
    // com.galtatia.cartonesrs:id/imageViewQR3" when only that view is absent, and the exception
    // type is NullPointerException, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
