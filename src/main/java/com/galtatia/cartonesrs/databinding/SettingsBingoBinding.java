/*
 * Binds the views of the settings_bingo layout to typed, final fields so that callers can reach
 * each view without looking it up by id. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. Bind looks up each id in a fixed order and stops at the first required one not found,
 * throwing with that id's resource name. Only llconfirmhide and llqrV may be absent, and they stay
 * null. The binding holds references to the same view objects that sit in the hierarchy, so
 * anything done through its fields acts on those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds one final reference per view, each set once by the private constructor, so a binding never
 * changes which views it points to; a fresh inflation of the layout needs a fresh binding from
 * inflate or bind.
 */
public final class SettingsBingoBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, handed back by getRoot; bind obtains it by casting the view it was
   * given, so it is the very same object as llbingoallv.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to the view whose resource id has the same name; bind fills it from a
   * lookup under the root, and all of them are non-null except the two marked Nullable.
   */
  @NonNull
  public final Button buttonBackgroundEmpty;

  @NonNull
  public final Button buttonBackgroundMarked;

  @NonNull
  public final Button buttonBackgroundNormal;

  @NonNull
  public final Button buttonCuadricula;

  @NonNull
  public final Button buttonMarcador;

  @NonNull
  public final Button buttonNumeroMarked;

  @NonNull
  public final Button buttonNumeroNormal;

  /**
   * First of four ConstraintLayouts whose ids differ only by the digit; bind looks up and checks
   * each one on its own, so a layout lacking any single one of them makes the whole bind fail.
   */
  @NonNull
  public final ConstraintLayout cl1marked80;

  @NonNull
  public final ConstraintLayout cl2marked80;

  @NonNull
  public final ConstraintLayout cl3marked80;

  @NonNull
  public final ConstraintLayout cl4marked80;

  @NonNull
  public final ConstraintLayout clSwitches;

  @NonNull
  public final ConstraintLayout clempty;

  @NonNull
  public final ConstraintLayout clmarcadores;

  @NonNull
  public final ConstraintLayout clmarked;

  @NonNull
  public final ConstraintLayout clnormal;

  @NonNull
  public final Guideline guideline50v;

  @NonNull
  public final ImageButton ibswapmarked;

  @NonNull
  public final ImageButton ibswapnormal;

  @NonNull
  public final ImageButton imageButtonReset;

  @NonNull
  public final ImageView ivmarcador;

  @NonNull
  public final ImageView ivmarcador1;

  @NonNull
  public final ImageView ivmarcador2;

  @NonNull
  public final ImageView ivmarcador3;

  @NonNull
  public final ImageView ivmarcador4;

  @NonNull
  public final ImageView ivmarcadorcheck;

  @NonNull
  public final ImageView ivmarcadorcirculo;

  @NonNull
  public final ImageView ivmarcadorcruz;

  @NonNull
  public final ImageView ivmarcadorcuadrado;

  @NonNull
  public final ImageView ivmarcadorestrella;

  @NonNull
  public final ImageView ivmarcadortriangulo;

  @NonNull
  public final LinearLayout linearLayoutEmpty90;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final LinearLayout linearLayoutMarked;

  @NonNull
  public final LinearLayout linearLayoutNormal;

  @NonNull
  public final LinearLayout linearLayoutallh;

  @NonNull
  public final LinearLayout llQRAll;

  @NonNull
  public final LinearLayout llanim;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llbingoallv;

  @NonNull
  public final LinearLayout llconfirm;

  /**
   * May be null: bind looks this id up without a null check, so a root lacking it still binds and
   * leaves this field null; test it before use.
   */
  @Nullable
  public final LinearLayout llconfirmhide;

  @NonNull
  public final LinearLayout lldefault;

  @NonNull
  public final LinearLayout llfila1marcadores;

  @NonNull
  public final LinearLayout llfila2marcadores;

  @NonNull
  public final LinearLayout llhide;

  @NonNull
  public final LinearLayout llmarcador;

  @NonNull
  public final LinearLayout llmarked80;

  @NonNull
  public final LinearLayout llqr;

  /**
   * Follows the same rule as llconfirmhide: it is null when the root holds no view with the llqrV
   * id, and no exception is raised for that.
   */
  @Nullable
  public final LinearLayout llqrV;

  @NonNull
  public final Slider slidertransparencia;

  /**
   * Ten SwitchMaterial fields start here; bind requires every one of them and checks them in this
   * same declared order, switchAnimQR first and switchOcultar last.
   */
  @NonNull
  public final SwitchMaterial switchAnimQR;

  @NonNull
  public final SwitchMaterial switchCambioColor;

  @NonNull
  public final SwitchMaterial switchConfirmacion;

  @NonNull
  public final SwitchMaterial switchDefault;

  @NonNull
  public final SwitchMaterial switchGenerarQR;

  @NonNull
  public final SwitchMaterial switchGenerarQRtodos;

  @NonNull
  public final SwitchMaterial switchMarcador;

  @NonNull
  public final SwitchMaterial switchNegritaMarked;

  @NonNull
  public final SwitchMaterial switchNegritaNormal;

  @NonNull
  public final SwitchMaterial switchOcultar;

  @NonNull
  public final TextView textViewEmpty90;

  @NonNull
  public final TextView textViewMarked;

  @NonNull
  public final TextView textViewNormal;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDefaultColors;

  @NonNull
  public final TextView tvDownloadBRS;

  /**
   * A separate id and view from textViewEmpty90 above; bind resolves and checks the two
   * independently.
   */
  @NonNull
  public final TextView tvEmpty90;

  @NonNull
  public final TextView tvGenerateQR;

  @NonNull
  public final TextView tvHideButtons;

  @NonNull
  public final TextView tvNumero1Marked80;

  @NonNull
  public final TextView tvNumero2Marked80;

  @NonNull
  public final TextView tvNumero3Marked80;

  @NonNull
  public final TextView tvNumero4Marked80;

  @NonNull
  public final TextView tvNumeroMarked;

  @NonNull
  public final TextView tvNumeroNormal;

  @NonNull
  public final TextView tvQRAll;

  @NonNull
  public final TextView tvQRAnim;

  @NonNull
  public final TextView tvtransparency;

  /**
   * Only bind calls this, and only after every required lookup has returned non-null. The call
   * passes the views by position, so two same-typed arguments swapped here or at the call site
   * would still compile but wire each field to the other's view.
   */
  private SettingsBingoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBackgroundEmpty,
      @NonNull Button buttonBackgroundMarked, @NonNull Button buttonBackgroundNormal,
      @NonNull Button buttonCuadricula, @NonNull Button buttonMarcador,
      @NonNull Button buttonNumeroMarked, @NonNull Button buttonNumeroNormal,
      @NonNull ConstraintLayout cl1marked80, @NonNull ConstraintLayout cl2marked80,
      @NonNull ConstraintLayout cl3marked80, @NonNull ConstraintLayout cl4marked80,
      @NonNull ConstraintLayout clSwitches, @NonNull ConstraintLayout clempty,
      @NonNull ConstraintLayout clmarcadores, @NonNull ConstraintLayout clmarked,
      @NonNull ConstraintLayout clnormal, @NonNull Guideline guideline50v,
      @NonNull ImageButton ibswapmarked, @NonNull ImageButton ibswapnormal,
      @NonNull ImageButton imageButtonReset, @NonNull ImageView ivmarcador,
      @NonNull ImageView ivmarcador1, @NonNull ImageView ivmarcador2,
      @NonNull ImageView ivmarcador3, @NonNull ImageView ivmarcador4,
      @NonNull ImageView ivmarcadorcheck, @NonNull ImageView ivmarcadorcirculo,
      @NonNull ImageView ivmarcadorcruz, @NonNull ImageView ivmarcadorcuadrado,
      @NonNull ImageView ivmarcadorestrella, @NonNull ImageView ivmarcadortriangulo,
      @NonNull LinearLayout linearLayoutEmpty90, @NonNull LinearLayout linearLayoutGrid,
      @NonNull LinearLayout linearLayoutMarked, @NonNull LinearLayout linearLayoutNormal,
      @NonNull LinearLayout linearLayoutallh, @NonNull LinearLayout llQRAll,
      @NonNull LinearLayout llanim, @NonNull LinearLayout llbingoallv,
      @NonNull LinearLayout llconfirm, @Nullable LinearLayout llconfirmhide,
      @NonNull LinearLayout lldefault, @NonNull LinearLayout llfila1marcadores,
      @NonNull LinearLayout llfila2marcadores, @NonNull LinearLayout llhide,
      @NonNull LinearLayout llmarcador, @NonNull LinearLayout llmarked80,
      @NonNull LinearLayout llqr, @Nullable LinearLayout llqrV,
      @NonNull Slider slidertransparencia, @NonNull SwitchMaterial switchAnimQR,
      @NonNull SwitchMaterial switchCambioColor, @NonNull SwitchMaterial switchConfirmacion,
      @NonNull SwitchMaterial switchDefault, @NonNull SwitchMaterial switchGenerarQR,
      @NonNull SwitchMaterial switchGenerarQRtodos, @NonNull SwitchMaterial switchMarcador,
      @NonNull SwitchMaterial switchNegritaMarked, @NonNull SwitchMaterial switchNegritaNormal,
      @NonNull SwitchMaterial switchOcultar, @NonNull TextView textViewEmpty90,
      @NonNull TextView textViewMarked, @NonNull TextView textViewNormal, @NonNull TextView tvConfirm,
      @NonNull TextView tvDefaultColors, @NonNull TextView tvDownloadBRS,
      @NonNull TextView tvEmpty90, @NonNull TextView tvGenerateQR, @NonNull TextView tvHideButtons,
      @NonNull TextView tvNumero1Marked80, @NonNull TextView tvNumero2Marked80,
      @NonNull TextView tvNumero3Marked80, @NonNull TextView tvNumero4Marked80,
      @NonNull TextView tvNumeroMarked, @NonNull TextView tvNumeroNormal,
      @NonNull TextView tvQRAll, @NonNull TextView tvQRAnim, @NonNull TextView tvtransparency) {
    // Plain assignments with no checks; the NonNull promises rest entirely on bind having tested
    // each value before the call.
    this.rootView = rootView;
    this.buttonBackgroundEmpty = buttonBackgroundEmpty;
    this.buttonBackgroundMarked = buttonBackgroundMarked;
    this.buttonBackgroundNormal = buttonBackgroundNormal;
    this.buttonCuadricula = buttonCuadricula;
    this.buttonMarcador = buttonMarcador;
    this.buttonNumeroMarked = buttonNumeroMarked;
    this.buttonNumeroNormal = buttonNumeroNormal;
    this.cl1marked80 = cl1marked80;
    this.cl2marked80 = cl2marked80;
    this.cl3marked80 = cl3marked80;
    this.cl4marked80 = cl4marked80;
    this.clSwitches = clSwitches;
    this.clempty = clempty;
    this.clmarcadores = clmarcadores;
    this.clmarked = clmarked;
    this.clnormal = clnormal;
    this.guideline50v = guideline50v;
    this.ibswapmarked = ibswapmarked;
    this.ibswapnormal = ibswapnormal;
    this.imageButtonReset = imageButtonReset;
    this.ivmarcador = ivmarcador;
    this.ivmarcador1 = ivmarcador1;
    this.ivmarcador2 = ivmarcador2;
    this.ivmarcador3 = ivmarcador3;
    this.ivmarcador4 = ivmarcador4;
    this.ivmarcadorcheck = ivmarcadorcheck;
    this.ivmarcadorcirculo = ivmarcadorcirculo;
    this.ivmarcadorcruz = ivmarcadorcruz;
    this.ivmarcadorcuadrado = ivmarcadorcuadrado;
    this.ivmarcadorestrella = ivmarcadorestrella;
    this.ivmarcadortriangulo = ivmarcadortriangulo;
    this.linearLayoutEmpty90 = linearLayoutEmpty90;
    this.linearLayoutGrid = linearLayoutGrid;
    this.linearLayoutMarked = linearLayoutMarked;
    this.linearLayoutNormal = linearLayoutNormal;
    this.linearLayoutallh = linearLayoutallh;
    this.llQRAll = llQRAll;
    this.llanim = llanim;
    this.llbingoallv = llbingoallv;
    this.llconfirm = llconfirm;
    // Stored as given, even when null; llqrV below is stored the same way, and these are the only
    // two fields that can end up null.
    this.llconfirmhide = llconfirmhide;
    this.lldefault = lldefault;
    this.llfila1marcadores = llfila1marcadores;
    this.llfila2marcadores = llfila2marcadores;
    this.llhide = llhide;
    this.llmarcador = llmarcador;
    this.llmarked80 = llmarked80;
    this.llqr = llqr;
    this.llqrV = llqrV;
    this.slidertransparencia = slidertransparencia;
    this.switchAnimQR = switchAnimQR;
    this.switchCambioColor = switchCambioColor;
    this.switchConfirmacion = switchConfirmacion;
    this.switchDefault = switchDefault;
    this.switchGenerarQR = switchGenerarQR;
    this.switchGenerarQRtodos = switchGenerarQRtodos;
    this.switchMarcador = switchMarcador;
    this.switchNegritaMarked = switchNegritaMarked;
    this.switchNegritaNormal = switchNegritaNormal;
    this.switchOcultar = switchOcultar;
    this.textViewEmpty90 = textViewEmpty90;
    this.textViewMarked = textViewMarked;
    this.textViewNormal = textViewNormal;
    this.tvConfirm = tvConfirm;
    this.tvDefaultColors = tvDefaultColors;
    this.tvDownloadBRS = tvDownloadBRS;
    this.tvEmpty90 = tvEmpty90;
    this.tvGenerateQR = tvGenerateQR;
    this.tvHideButtons = tvHideButtons;
    this.tvNumero1Marked80 = tvNumero1Marked80;
    this.tvNumero2Marked80 = tvNumero2Marked80;
    this.tvNumero3Marked80 = tvNumero3Marked80;
    this.tvNumero4Marked80 = tvNumero4Marked80;
    this.tvNumeroMarked = tvNumeroMarked;
    this.tvNumeroNormal = tvNumeroNormal;
    this.tvQRAll = tvQRAll;
    this.tvQRAnim = tvQRAnim;
    this.tvtransparency = tvtransparency;
  }

  /**
   * Meets the ViewBinding contract by returning the outermost view, the one to attach to a window
   * or parent when the binding came from the one-argument inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams from a
   * parent at inflation, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SettingsBingoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the one combination that keeps the three-argument
    // overload from calling addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates settings_bingo, optionally adds the result to parent, then binds it. A true
   * attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static SettingsBingoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Parent only supplies layout params for the root,
    // and the returned View is the layout's own root rather than parent, which is the view bind
    // has to search beneath.
    View root = inflater.inflate(R.layout.settings_bingo, parent, false);
    // Adding the view by hand after inflation gives the same tree as inflating with attach on,
    // while keeping root pointed at the inflated LinearLayout instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout surfaces here as the NullPointerException
    // that bind throws; nothing is caught, so the caller receives it.
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated elsewhere. The root must be a LinearLayout, because it
   * is cast to one both for llbingoallv and for the constructor, and any other class throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static SettingsBingoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Every lookup lives in this one block, so the success path ends in the return inside it.
    // Falling out of the block can only happen through a break, which makes the code after the
    // block reachable only on failure.
    missingId: {
      // id is set before each lookup, not after, so its value at a break is the id of the view
      // just not found. Dropping one of these assignments would make a failure blame the previous
      // view instead.
      id = R.id.buttonBackgroundEmpty;
      // Returns null when no view under rootView carries this id, and that null is the only
      // failure this block tests for.
      Button buttonBackgroundEmpty = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundEmpty == null) {
        break missingId;
      }

      id = R.id.buttonBackgroundMarked;
      Button buttonBackgroundMarked = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundMarked == null) {
        break missingId;
      }

      id = R.id.buttonBackgroundNormal;
      Button buttonBackgroundNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundNormal == null) {
        break missingId;
      }

      // Only the first missing view is reported. If, say, both buttonCuadricula and clempty were
      // absent, the break here would fire first and the message would name buttonCuadricula, while
      // clempty's lookup would never run.
      id = R.id.buttonCuadricula;
      Button buttonCuadricula = ViewBindings.findChildViewById(rootView, id);
      if (buttonCuadricula == null) {
        break missingId;
      }

      id = R.id.buttonMarcador;
      Button buttonMarcador = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarcador == null) {
        break missingId;
      }

      id = R.id.buttonNumeroMarked;
      Button buttonNumeroMarked = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumeroMarked == null) {
        break missingId;
      }

      id = R.id.buttonNumeroNormal;
      Button buttonNumeroNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumeroNormal == null) {
        break missingId;
      }

      id = R.id.cl1marked80;
      ConstraintLayout cl1marked80 = ViewBindings.findChildViewById(rootView, id);
      if (cl1marked80 == null) {
        break missingId;
      }

      id = R.id.cl2marked80;
      ConstraintLayout cl2marked80 = ViewBindings.findChildViewById(rootView, id);
      if (cl2marked80 == null) {
        break missingId;
      }

      id = R.id.cl3marked80;
      ConstraintLayout cl3marked80 = ViewBindings.findChildViewById(rootView, id);
      if (cl3marked80 == null) {
        break missingId;
      }

      id = R.id.cl4marked80;
      ConstraintLayout cl4marked80 = ViewBindings.findChildViewById(rootView, id);
      if (cl4marked80 == null) {
        break missingId;
      }

      id = R.id.clSwitches;
      ConstraintLayout clSwitches = ViewBindings.findChildViewById(rootView, id);
      if (clSwitches == null) {
        break missingId;
      }

      id = R.id.clempty;
      ConstraintLayout clempty = ViewBindings.findChildViewById(rootView, id);
      if (clempty == null) {
        break missingId;
      }

      id = R.id.clmarcadores;
      ConstraintLayout clmarcadores = ViewBindings.findChildViewById(rootView, id);
      if (clmarcadores == null) {
        break missingId;
      }

      id = R.id.clmarked;
      ConstraintLayout clmarked = ViewBindings.findChildViewById(rootView, id);
      if (clmarked == null) {
        break missingId;
      }

      id = R.id.clnormal;
      ConstraintLayout clnormal = ViewBindings.findChildViewById(rootView, id);
      if (clnormal == null) {
        break missingId;
      }

      id = R.id.guideline50v;
      // findChildViewById's result is cast to the declared type on assignment. A view of some
      // other class under this id therefore throws ClassCastException here instead of taking the
      // missing-view path, and the same holds for every typed lookup in this block.
      Guideline guideline50v = ViewBindings.findChildViewById(rootView, id);
      if (guideline50v == null) {
        break missingId;
      }

      id = R.id.ibswapmarked;
      ImageButton ibswapmarked = ViewBindings.findChildViewById(rootView, id);
      if (ibswapmarked == null) {
        break missingId;
      }

      id = R.id.ibswapnormal;
      ImageButton ibswapnormal = ViewBindings.findChildViewById(rootView, id);
      if (ibswapnormal == null) {
        break missingId;
      }

      id = R.id.imageButtonReset;
      ImageButton imageButtonReset = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonReset == null) {
        break missingId;
      }

      // Eleven ImageView lookups run from here through ivmarcadortriangulo. All of them are
      // required, so removing any one of these ids from the layout also means editing this method
      // and the constructor.
      id = R.id.ivmarcador;
      ImageView ivmarcador = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcador == null) {
        break missingId;
      }

      id = R.id.ivmarcador1;
      ImageView ivmarcador1 = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcador1 == null) {
        break missingId;
      }

      id = R.id.ivmarcador2;
      ImageView ivmarcador2 = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcador2 == null) {
        break missingId;
      }

      id = R.id.ivmarcador3;
      ImageView ivmarcador3 = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcador3 == null) {
        break missingId;
      }

      id = R.id.ivmarcador4;
      ImageView ivmarcador4 = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcador4 == null) {
        break missingId;
      }

      id = R.id.ivmarcadorcheck;
      ImageView ivmarcadorcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcadorcheck == null) {
        break missingId;
      }

      id = R.id.ivmarcadorcirculo;
      ImageView ivmarcadorcirculo = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcadorcirculo == null) {
        break missingId;
      }

      id = R.id.ivmarcadorcruz;
      ImageView ivmarcadorcruz = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcadorcruz == null) {
        break missingId;
      }

      id = R.id.ivmarcadorcuadrado;
      ImageView ivmarcadorcuadrado = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcadorcuadrado == null) {
        break missingId;
      }

      id = R.id.ivmarcadorestrella;
      ImageView ivmarcadorestrella = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcadorestrella == null) {
        break missingId;
      }

      id = R.id.ivmarcadortriangulo;
      ImageView ivmarcadortriangulo = ViewBindings.findChildViewById(rootView, id);
      if (ivmarcadortriangulo == null) {
        break missingId;
      }

      // Required LinearLayout lookups run from here through llqr, in the same order as the fields
      // are declared, with the root cast and the two optional lookups placed among them.
      id = R.id.linearLayoutEmpty90;
      LinearLayout linearLayoutEmpty90 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty90 == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.linearLayoutMarked;
      LinearLayout linearLayoutMarked = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMarked == null) {
        break missingId;
      }

      id = R.id.linearLayoutNormal;
      LinearLayout linearLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNormal == null) {
        break missingId;
      }

      id = R.id.linearLayoutallh;
      LinearLayout linearLayoutallh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutallh == null) {
        break missingId;
      }

      id = R.id.llQRAll;
      LinearLayout llQRAll = ViewBindings.findChildViewById(rootView, id);
      if (llQRAll == null) {
        break missingId;
      }

      id = R.id.llanim;
      LinearLayout llanim = ViewBindings.findChildViewById(rootView, id);
      if (llanim == null) {
        break missingId;
      }

      // The root is taken as llbingoallv by cast, not by lookup, and id is left unchanged, so this
      // step can never break out of the block. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llbingoallv = (LinearLayout) rootView;

      id = R.id.llconfirm;
      LinearLayout llconfirm = ViewBindings.findChildViewById(rootView, id);
      if (llconfirm == null) {
        break missingId;
      }

      // Neither id nor a null check is involved, since this lookup can never trigger a break. A
      // missing view simply leaves the local null, binding carries on, and the constructor stores
      // that null.
      LinearLayout llconfirmhide = ViewBindings.findChildViewById(rootView, R.id.llconfirmhide);

      id = R.id.lldefault;
      LinearLayout lldefault = ViewBindings.findChildViewById(rootView, id);
      if (lldefault == null) {
        break missingId;
      }

      id = R.id.llfila1marcadores;
      LinearLayout llfila1marcadores = ViewBindings.findChildViewById(rootView, id);
      if (llfila1marcadores == null) {
        break missingId;
      }

      id = R.id.llfila2marcadores;
      LinearLayout llfila2marcadores = ViewBindings.findChildViewById(rootView, id);
      if (llfila2marcadores == null) {
        break missingId;
      }

      id = R.id.llhide;
      LinearLayout llhide = ViewBindings.findChildViewById(rootView, id);
      if (llhide == null) {
        break missingId;
      }

      id = R.id.llmarcador;
      LinearLayout llmarcador = ViewBindings.findChildViewById(rootView, id);
      if (llmarcador == null) {
        break missingId;
      }

      id = R.id.llmarked80;
      LinearLayout llmarked80 = ViewBindings.findChildViewById(rootView, id);
      if (llmarked80 == null) {
        break missingId;
      }

      id = R.id.llqr;
      LinearLayout llqr = ViewBindings.findChildViewById(rootView, id);
      if (llqr == null) {
        break missingId;
      }

      // Optional like llconfirmhide: the result, null or not, goes straight to the constructor,
      // and no failure message can ever name this id.
      LinearLayout llqrV = ViewBindings.findChildViewById(rootView, R.id.llqrV);

      // Typed as the Material Slider, so the view under this id must be that class or a subclass
      // of it for the assignment to succeed.
      id = R.id.slidertransparencia;
      Slider slidertransparencia = ViewBindings.findChildViewById(rootView, id);
      if (slidertransparencia == null) {
        break missingId;
      }

      // Ten switch lookups follow one after another, each with its own break. The first absent
      // switch id in this order is the one reported, regardless of which others are also missing.
      id = R.id.switchAnimQR;
      SwitchMaterial switchAnimQR = ViewBindings.findChildViewById(rootView, id);
      if (switchAnimQR == null) {
        break missingId;
      }

      id = R.id.switchCambioColor;
      SwitchMaterial switchCambioColor = ViewBindings.findChildViewById(rootView, id);
      if (switchCambioColor == null) {
        break missingId;
      }

      id = R.id.switchConfirmacion;
      SwitchMaterial switchConfirmacion = ViewBindings.findChildViewById(rootView, id);
      if (switchConfirmacion == null) {
        break missingId;
      }

      id = R.id.switchDefault;
      SwitchMaterial switchDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.switchGenerarQR;
      SwitchMaterial switchGenerarQR = ViewBindings.findChildViewById(rootView, id);
      if (switchGenerarQR == null) {
        break missingId;
      }

      id = R.id.switchGenerarQRtodos;
      SwitchMaterial switchGenerarQRtodos = ViewBindings.findChildViewById(rootView, id);
      if (switchGenerarQRtodos == null) {
        break missingId;
      }

      id = R.id.switchMarcador;
      SwitchMaterial switchMarcador = ViewBindings.findChildViewById(rootView, id);
      if (switchMarcador == null) {
        break missingId;
      }

      id = R.id.switchNegritaMarked;
      SwitchMaterial switchNegritaMarked = ViewBindings.findChildViewById(rootView, id);
      if (switchNegritaMarked == null) {
        break missingId;
      }

      id = R.id.switchNegritaNormal;
      SwitchMaterial switchNegritaNormal = ViewBindings.findChildViewById(rootView, id);
      if (switchNegritaNormal == null) {
        break missingId;
      }

      id = R.id.switchOcultar;
      SwitchMaterial switchOcultar = ViewBindings.findChildViewById(rootView, id);
      if (switchOcultar == null) {
        break missingId;
      }

      // The TextView lookups run last. Lookup order matters only in choosing which missing view
      // gets reported first, since each lookup is independent of the others.
      id = R.id.textViewEmpty90;
      TextView textViewEmpty90 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty90 == null) {
        break missingId;
      }

      id = R.id.textViewMarked;
      TextView textViewMarked = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarked == null) {
        break missingId;
      }

      id = R.id.textViewNormal;
      TextView textViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (textViewNormal == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDefaultColors;
      TextView tvDefaultColors = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultColors == null) {
        break missingId;
      }

      id = R.id.tvDownloadBRS;
      TextView tvDownloadBRS = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadBRS == null) {
        break missingId;
      }

      id = R.id.tvEmpty90;
      TextView tvEmpty90 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty90 == null) {
        break missingId;
      }

      id = R.id.tvGenerateQR;
      TextView tvGenerateQR = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateQR == null) {
        break missingId;
      }

      id = R.id.tvHideButtons;
      TextView tvHideButtons = ViewBindings.findChildViewById(rootView, id);
      if (tvHideButtons == null) {
        break missingId;
      }

      id = R.id.tvNumero1Marked80;
      TextView tvNumero1Marked80 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero1Marked80 == null) {
        break missingId;
      }

      id = R.id.tvNumero2Marked80;
      TextView tvNumero2Marked80 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero2Marked80 == null) {
        break missingId;
      }

      id = R.id.tvNumero3Marked80;
      TextView tvNumero3Marked80 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero3Marked80 == null) {
        break missingId;
      }

      id = R.id.tvNumero4Marked80;
      TextView tvNumero4Marked80 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero4Marked80 == null) {
        break missingId;
      }

      id = R.id.tvNumeroMarked;
      TextView tvNumeroMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroMarked == null) {
        break missingId;
      }

      id = R.id.tvNumeroNormal;
      TextView tvNumeroNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroNormal == null) {
        break missingId;
      }

      id = R.id.tvQRAll;
      TextView tvQRAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQRAll == null) {
        break missingId;
      }

      id = R.id.tvQRAnim;
      TextView tvQRAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvQRAnim == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every checked local is non-null and the return
      // below runs.
      id = R.id.tvtransparency;
      TextView tvtransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvtransparency == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the cast for llbingoallv has passed, since
      // both cast the same object. The argument order follows the constructor's parameter list
      // exactly.
      return new SettingsBingoBinding((LinearLayout) rootView, buttonBackgroundEmpty,
          buttonBackgroundMarked, buttonBackgroundNormal, buttonCuadricula, buttonMarcador,
          buttonNumeroMarked, buttonNumeroNormal, cl1marked80, cl2marked80, cl3marked80, cl4marked80,
          clSwitches, clempty, clmarcadores, clmarked, clnormal, guideline50v, ibswapmarked,
          ibswapnormal, imageButtonReset, ivmarcador, ivmarcador1, ivmarcador2, ivmarcador3,
          ivmarcador4, ivmarcadorcheck, ivmarcadorcirculo, ivmarcadorcruz, ivmarcadorcuadrado,
          ivmarcadorestrella, ivmarcadortriangulo, linearLayoutEmpty90, linearLayoutGrid,
          linearLayoutMarked, linearLayoutNormal, linearLayoutallh, llQRAll, llanim, llbingoallv,
          llconfirm, llconfirmhide, lldefault, llfila1marcadores, llfila2marcadores, llhide,
          llmarcador, llmarked80, llqr, llqrV, slidertransparencia, switchAnimQR, switchCambioColor,
          switchConfirmacion, switchDefault, switchGenerarQR, switchGenerarQRtodos, switchMarcador,
          switchNegritaMarked, switchNegritaNormal, switchOcultar, textViewEmpty90, textViewMarked,
          textViewNormal, tvConfirm, tvDefaultColors, tvDownloadBRS, tvEmpty90, tvGenerateQR,
          tvHideButtons, tvNumero1Marked80, tvNumero2Marked80, tvNumero3Marked80, tvNumero4Marked80,
          tvNumeroMarked, tvNumeroNormal, tvQRAll, tvQRAnim, tvtransparency);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName turns
    // it into the full package:type/entry name, which ends in id/llconfirm when llconfirm was the
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that callers of bind and inflate never receive a
    // binding with a required field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
