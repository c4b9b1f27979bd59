/*
 * Gives typed, ready-made references to the views of the activity_imprimir layout, so callers do
 * not look each view up by id. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated root straight to bind. bind searches
 * the root for each child id in a fixed order and builds an instance only when every lookup
 * succeeds, so all fields of a returned instance are non-null and final. If any id is absent, no
 * instance is created and a NullPointerException naming the first absent id is thrown.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Each public field
 * holds a view found in the tree when bind ran, and none can be null, because bind refuses to
 * construct an instance otherwise.
 */
public final class ActivityImprimirBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the root it is given to that type before constructing the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonImprimir;

  @NonNull
  public final CheckBox checkBoxImprimirFecha;

  @NonNull
  public final CheckBox checkBoxImprimirQR;

  @NonNull
  public final EditText editTextNumberCards;

  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline40v;

  @NonNull
  public final Guideline guideline60v;

  @NonNull
  public final Guideline guideline75v;

  @NonNull
  public final LinearLayout llImprimir;

  @NonNull
  public final LinearLayout llImprimirFecha;

  @NonNull
  public final LinearLayout llcolor;

  @NonNull
  public final LinearLayout llswitch;

  @NonNull
  public final LinearLayout lltipobingo;

  @NonNull
  public final ScrollView svcolores;

  @NonNull
  public final ScrollView svimprimir;

  @NonNull
  public final ScrollView svtipobingo;

  /**
   * Unlike the other fields, this type comes from the com.kyleduo.switchbutton library, so the
   * layout must declare a view of that class under this id for the lookup in bind to succeed.
   */
  @NonNull
  public final SwitchButton switchPaginasCartones;

  @NonNull
  public final TextView textViewImprimirFecha;

  @NonNull
  public final TextView textViewImprimirQR;

  @NonNull
  public final TextView textViewWarning;

  @NonNull
  public final TextView tvBingo30;

  @NonNull
  public final TextView tvBingo75;

  @NonNull
  public final TextView tvBingo80;

  @NonNull
  public final TextView tvBingo90;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvRango;

  @NonNull
  public final TextView tvTipoBingo;

  @NonNull
  public final TextView tvcolorazul;

  @NonNull
  public final TextView tvcolornaranja;

  @NonNull
  public final TextView tvcolornegro;

  @NonNull
  public final TextView tvcolorrojo;

  @NonNull
  public final TextView tvcolorrosa;

  @NonNull
  public final TextView tvcolorverde;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The body only stores references and does no checking of its own.
   */
  private ActivityImprimirBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonImprimir,
      @NonNull CheckBox checkBoxImprimirFecha, @NonNull CheckBox checkBoxImprimirQR,
      @NonNull EditText editTextNumberCards, @NonNull Guideline guideline20v,
      @NonNull Guideline guideline40v, @NonNull Guideline guideline60v,
      @NonNull Guideline guideline75v, @NonNull LinearLayout llImprimir,
      @NonNull LinearLayout llImprimirFecha, @NonNull LinearLayout llcolor,
      @NonNull LinearLayout llswitch, @NonNull LinearLayout lltipobingo,
      @NonNull ScrollView svcolores, @NonNull ScrollView svimprimir, @NonNull ScrollView svtipobingo,
      @NonNull SwitchButton switchPaginasCartones, @NonNull TextView textViewImprimirFecha,
      @NonNull TextView textViewImprimirQR, @NonNull TextView textViewWarning,
      @NonNull TextView tvBingo30, @NonNull TextView tvBingo75, @NonNull TextView tvBingo80,
      @NonNull TextView tvBingo90, @NonNull TextView tvColor, @NonNull TextView tvRango,
      @NonNull TextView tvTipoBingo, @NonNull TextView tvcolorazul, @NonNull TextView tvcolornaranja,
      @NonNull TextView tvcolornegro, @NonNull TextView tvcolorrojo, @NonNull TextView tvcolorrosa,
      @NonNull TextView tvcolorverde) {
    this.rootView = rootView;
    this.buttonImprimir = buttonImprimir;
    this.checkBoxImprimirFecha = checkBoxImprimirFecha;
    this.checkBoxImprimirQR = checkBoxImprimirQR;
    this.editTextNumberCards = editTextNumberCards;
    this.guideline20v = guideline20v;
    this.guideline40v = guideline40v;
    this.guideline60v = guideline60v;
    this.guideline75v = guideline75v;
    this.llImprimir = llImprimir;
    this.llImprimirFecha = llImprimirFecha;
    this.llcolor = llcolor;
    this.llswitch = llswitch;
    this.lltipobingo = lltipobingo;
    this.svcolores = svcolores;
    this.svimprimir = svimprimir;
    this.svtipobingo = svtipobingo;
    this.switchPaginasCartones = switchPaginasCartones;
    this.textViewImprimirFecha = textViewImprimirFecha;
    this.textViewImprimirQR = textViewImprimirQR;
    this.textViewWarning = textViewWarning;
    this.tvBingo30 = tvBingo30;
    this.tvBingo75 = tvBingo75;
    this.tvBingo80 = tvBingo80;
    this.tvBingo90 = tvBingo90;
    this.tvColor = tvColor;
    this.tvRango = tvRango;
    this.tvTipoBingo = tvTipoBingo;
    this.tvcolorazul = tvcolorazul;
    this.tvcolornaranja = tvcolornaranja;
    this.tvcolornegro = tvcolornegro;
    this.tvcolorrojo = tvcolorrojo;
    this.tvcolorrosa = tvcolorrosa;
    this.tvcolorverde = tvcolorverde;
  }

  /**
   * Returns the same root object that was given to bind, not a copy or a newly inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprimirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach. With no parent, the inflater has nothing from
    // which to build layout params for the root, so the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprimirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own top view
    // rather than the parent. That top view is what bind needs as its root; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_imprimir, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. The lookups search only within root, so attaching does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityImprimirBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: any break jumps past the return to the error path, with id still holding the
    // id that failed. Normal completion leaves through the return, so the throw runs only after a
    // break.
    missingId: {
      id = R.id.buttonImprimir;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared local type, so a view that exists under this id but has an incompatible
      // class fails here with ClassCastException rather than the missing-view message.
      Button buttonImprimir = ViewBindings.findChildViewById(rootView, id);
      if (buttonImprimir == null) {
        break missingId;
      }

      id = R.id.checkBoxImprimirFecha;
      CheckBox checkBoxImprimirFecha = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImprimirFecha == null) {
        break missingId;
      }

      id = R.id.checkBoxImprimirQR;
      CheckBox checkBoxImprimirQR = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImprimirQR == null) {
        break missingId;
      }

      id = R.id.editTextNumberCards;
      EditText editTextNumberCards = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumberCards == null) {
        break missingId;
      }

      // The guidelines are required like every other view, so removing or renaming any of these
      // four ids in the layout makes every bind call throw, even though a guideline only positions
      // other views.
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

      id = R.id.guideline60v;
      Guideline guideline60v = ViewBindings.findChildViewById(rootView, id);
      if (guideline60v == null) {
        break missingId;
      }

      id = R.id.guideline75v;
      Guideline guideline75v = ViewBindings.findChildViewById(rootView, id);
      if (guideline75v == null) {
        break missingId;
      }

      id = R.id.llImprimir;
      LinearLayout llImprimir = ViewBindings.findChildViewById(rootView, id);
      if (llImprimir == null) {
        break missingId;
      }

      id = R.id.llImprimirFecha;
      LinearLayout llImprimirFecha = ViewBindings.findChildViewById(rootView, id);
      if (llImprimirFecha == null) {
        break missingId;
      }

      id = R.id.llcolor;
      LinearLayout llcolor = ViewBindings.findChildViewById(rootView, id);
      if (llcolor == null) {
        break missingId;
      }

      id = R.id.llswitch;
      LinearLayout llswitch = ViewBindings.findChildViewById(rootView, id);
      if (llswitch == null) {
        break missingId;
      }

      id = R.id.lltipobingo;
      LinearLayout lltipobingo = ViewBindings.findChildViewById(rootView, id);
      if (lltipobingo == null) {
        break missingId;
      }

      id = R.id.svcolores;
      ScrollView svcolores = ViewBindings.findChildViewById(rootView, id);
      if (svcolores == null) {
        break missingId;
      }

      id = R.id.svimprimir;
      ScrollView svimprimir = ViewBindings.findChildViewById(rootView, id);
      if (svimprimir == null) {
        break missingId;
      }

      id = R.id.svtipobingo;
      ScrollView svtipobingo = ViewBindings.findChildViewById(rootView, id);
      if (svtipobingo == null) {
        break missingId;
      }

      // Found through the same generic lookup as the platform widgets; the library class needs no
      // special handling here.
      id = R.id.switchPaginasCartones;
      SwitchButton switchPaginasCartones = ViewBindings.findChildViewById(rootView, id);
      if (switchPaginasCartones == null) {
        break missingId;
      }

      id = R.id.textViewImprimirFecha;
      TextView textViewImprimirFecha = ViewBindings.findChildViewById(rootView, id);
      if (textViewImprimirFecha == null) {
        break missingId;
      }

      id = R.id.textViewImprimirQR;
      TextView textViewImprimirQR = ViewBindings.findChildViewById(rootView, id);
      if (textViewImprimirQR == null) {
        break missingId;
      }

      id = R.id.textViewWarning;
      TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      id = R.id.tvBingo30;
      TextView tvBingo30 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingo30 == null) {
        break missingId;
      }

      id = R.id.tvBingo75;
      TextView tvBingo75 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingo75 == null) {
        break missingId;
      }

      id = R.id.tvBingo80;
      TextView tvBingo80 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingo80 == null) {
        break missingId;
      }

      id = R.id.tvBingo90;
      TextView tvBingo90 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingo90 == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvRango;
      TextView tvRango = ViewBindings.findChildViewById(rootView, id);
      if (tvRango == null) {
        break missingId;
      }

      id = R.id.tvTipoBingo;
      TextView tvTipoBingo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoBingo == null) {
        break missingId;
      }

      id = R.id.tvcolorazul;
      TextView tvcolorazul = ViewBindings.findChildViewById(rootView, id);
      if (tvcolorazul == null) {
        break missingId;
      }

      id = R.id.tvcolornaranja;
      TextView tvcolornaranja = ViewBindings.findChildViewById(rootView, id);
      if (tvcolornaranja == null) {
        break missingId;
      }

      id = R.id.tvcolornegro;
      TextView tvcolornegro = ViewBindings.findChildViewById(rootView, id);
      if (tvcolornegro == null) {
        break missingId;
      }

      id = R.id.tvcolorrojo;
      TextView tvcolorrojo = ViewBindings.findChildViewById(rootView, id);
      if (tvcolorrojo == null) {
        break missingId;
      }

      id = R.id.tvcolorrosa;
      TextView tvcolorrosa = ViewBindings.findChildViewById(rootView, id);
      if (tvcolorrosa == null) {
        break missingId;
      }

      // The last of 33 child lookups. Passing this check means every field can be filled with a
      // non-null view.
      id = R.id.tvcolorverde;
      TextView tvcolorverde = ViewBindings.findChildViewById(rootView, id);
      if (tvcolorverde == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many are TextViews or
      // LinearLayouts, so swapping two of the same type would still compile but would store each
      // view under the other's field.
      return new ActivityImprimirBinding((ConstraintLayout) rootView, buttonImprimir,
          checkBoxImprimirFecha, checkBoxImprimirQR, editTextNumberCards, guideline20v,
          guideline40v, guideline60v, guideline75v, llImprimir, llImprimirFecha, llcolor, llswitch,
          lltipobingo, svcolores, svimprimir, svtipobingo, switchPaginasCartones,
          textViewImprimirFecha, textViewImprimirQR, textViewWarning, tvBingo30, tvBingo75,
          tvBingo80, tvBingo90, tvColor, tvRango, tvTipoBingo, tvcolorazul, tvcolornaranja,
          tvcolornegro, tvcolorrojo, tvcolorrosa, tvcolorverde);
    }
    // Only the first missing view is reported, because the block is left at the first null lookup
    // and later ids are never checked. The name has the form "package:type/entry", for example
    // "com.galtatia.cartonesrs:id/tvRango".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any field is used, and the message carries the
    // full resource name of the failing id rather than its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
