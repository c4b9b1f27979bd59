/*
 * Binds the main screen's inflated layout to typed fields, so callers reach its buttons, images,
 * texts, guidelines and containers without their own lookups. Callers get an instance in one of
 * two ways: inflate builds R.layout.activity_main and hands the root to bind, or bind is called on
 * a view already inflated from that layout. bind looks up each view by id under the root and
 * passes the results to the private constructor. A missing required view stops it with a
 * NullPointerException, while five guidelines may be absent and are stored as null.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind found every field marked NonNull before building the binding, so these can be used
   * without a null check for as long as the binding lives.
   */
  @NonNull
  public final Button button30;

  @NonNull
  public final Button button75;

  @NonNull
  public final Button button80;

  @NonNull
  public final Button button90;

  @NonNull
  public final Button buttonNoPremium;

  @NonNull
  public final Button buttonPremium;

  @NonNull
  public final ConstraintLayout clBingo30;

  @NonNull
  public final ConstraintLayout clBingo75;

  @NonNull
  public final ConstraintLayout clBingo80;

  @NonNull
  public final ConstraintLayout clBingo90;

  @NonNull
  public final Guideline guidelineLSL20v;

  /**
   * Null when the inflated layout has no view with this id; the same holds for the other guideline
   * fields marked Nullable, so read them only after a null check.
   */
  @Nullable
  public final Guideline guidelineLSL26v;

  @Nullable
  public final Guideline guidelineLSL44v;

  @NonNull
  public final Guideline guidelineLSL50v;

  @NonNull
  public final Guideline guidelineLSL55v;

  @Nullable
  public final Guideline guidelineLSL56v;

  @Nullable
  public final Guideline guidelineLSL66v;

  @Nullable
  public final Guideline guidelineLSL74v;

  @NonNull
  public final Guideline guidelineLSL80v;

  @NonNull
  public final ImageView imageViewCarton30;

  @NonNull
  public final ImageView imageViewCarton75;

  @NonNull
  public final ImageView imageViewCarton80;

  @NonNull
  public final ImageView imageViewCarton90;

  @NonNull
  public final ImageView imageViewPrint;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final ImageView imageViewbola26;

  @NonNull
  public final LinearLayout linearLayoutBingoRS;

  @NonNull
  public final LinearLayout linearLayoutTricks;

  @NonNull
  public final TextView textViewCartonesRS;

  @NonNull
  public final TextView textViewPremium;

  /**
   * Private, so instances come only from bind, and only after every required view has been found;
   * it stores the references it receives and does nothing else.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button button30,
      @NonNull Button button75, @NonNull Button button80, @NonNull Button button90,
      @NonNull Button buttonNoPremium, @NonNull Button buttonPremium,
      @NonNull ConstraintLayout clBingo30, @NonNull ConstraintLayout clBingo75,
      @NonNull ConstraintLayout clBingo80, @NonNull ConstraintLayout clBingo90,
      @NonNull Guideline guidelineLSL20v, @Nullable Guideline guidelineLSL26v,
      @Nullable Guideline guidelineLSL44v, @NonNull Guideline guidelineLSL50v,
      @NonNull Guideline guidelineLSL55v, @Nullable Guideline guidelineLSL56v,
      @Nullable Guideline guidelineLSL66v, @Nullable Guideline guidelineLSL74v,
      @NonNull Guideline guidelineLSL80v, @NonNull ImageView imageViewCarton30,
      @NonNull ImageView imageViewCarton75, @NonNull ImageView imageViewCarton80,
      @NonNull ImageView imageViewCarton90, @NonNull ImageView imageViewPrint,
      @NonNull ImageView imageViewSettings, @NonNull ImageView imageViewbola26,
      @NonNull LinearLayout linearLayoutBingoRS, @NonNull LinearLayout linearLayoutTricks,
      @NonNull TextView textViewCartonesRS, @NonNull TextView textViewPremium) {
    this.rootView = rootView;
    this.button30 = button30;
    this.button75 = button75;
    this.button80 = button80;
    this.button90 = button90;
    this.buttonNoPremium = buttonNoPremium;
    this.buttonPremium = buttonPremium;
    this.clBingo30 = clBingo30;
    this.clBingo75 = clBingo75;
    this.clBingo80 = clBingo80;
    this.clBingo90 = clBingo90;
    this.guidelineLSL20v = guidelineLSL20v;
    this.guidelineLSL26v = guidelineLSL26v;
    this.guidelineLSL44v = guidelineLSL44v;
    this.guidelineLSL50v = guidelineLSL50v;
    this.guidelineLSL55v = guidelineLSL55v;
    this.guidelineLSL56v = guidelineLSL56v;
    this.guidelineLSL66v = guidelineLSL66v;
    this.guidelineLSL74v = guidelineLSL74v;
    this.guidelineLSL80v = guidelineLSL80v;
    this.imageViewCarton30 = imageViewCarton30;
    this.imageViewCarton75 = imageViewCarton75;
    this.imageViewCarton80 = imageViewCarton80;
    this.imageViewCarton90 = imageViewCarton90;
    this.imageViewPrint = imageViewPrint;
    this.imageViewSettings = imageViewSettings;
    this.imageViewbola26 = imageViewbola26;
    this.linearLayoutBingoRS = linearLayoutBingoRS;
    this.linearLayoutTricks = linearLayoutTricks;
    this.textViewCartonesRS = textViewCartonesRS;
    this.textViewPremium = textViewPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params declared on the root are not
    // applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; a given parent still supplies layout params for that root, and the
    // add below attaches it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before binding, so when attaching, the root is already in parent by the time
    // bind checks for the required views.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one leaves its id for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only a
    // run that passes every check reaches the return inside.
    missingId: {
      // id is set before each required lookup, so on a break it names the view just missed.
      // Lookups stop at the first miss: if button30 and button75 are both absent, the error names
      // button30 only.
      id = R.id.button30;
      Button button30 = ViewBindings.findChildViewById(rootView, id);
      if (button30 == null) {
        break missingId;
      }

      id = R.id.button75;
      Button button75 = ViewBindings.findChildViewById(rootView, id);
      if (button75 == null) {
        break missingId;
      }

      id = R.id.button80;
      Button button80 = ViewBindings.findChildViewById(rootView, id);
      if (button80 == null) {
        break missingId;
      }

      id = R.id.button90;
      Button button90 = ViewBindings.findChildViewById(rootView, id);
      if (button90 == null) {
        break missingId;
      }

      id = R.id.buttonNoPremium;
      Button buttonNoPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoPremium == null) {
        break missingId;
      }

      id = R.id.buttonPremium;
      Button buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.clBingo30;
      ConstraintLayout clBingo30 = ViewBindings.findChildViewById(rootView, id);
      if (clBingo30 == null) {
        break missingId;
      }

      id = R.id.clBingo75;
      ConstraintLayout clBingo75 = ViewBindings.findChildViewById(rootView, id);
      if (clBingo75 == null) {
        break missingId;
      }

      id = R.id.clBingo80;
      ConstraintLayout clBingo80 = ViewBindings.findChildViewById(rootView, id);
      if (clBingo80 == null) {
        break missingId;
      }

      id = R.id.clBingo90;
      ConstraintLayout clBingo90 = ViewBindings.findChildViewById(rootView, id);
      if (clBingo90 == null) {
        break missingId;
      }

      id = R.id.guidelineLSL20v;
      Guideline guidelineLSL20v = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLSL20v == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline guidelineLSL26v = ViewBindings.findChildViewById(rootView, R.id.guidelineLSL26v);

      // Like the lookup above, this one neither sets id nor breaks, so a missing view only leaves
      // null for its Nullable field.
      Guideline guidelineLSL44v = ViewBindings.findChildViewById(rootView, R.id.guidelineLSL44v);

      // Required again after the optional pair, so id is reassigned here; a null from the optional
      // lookups never reaches the error path.
      id = R.id.guidelineLSL50v;
      Guideline guidelineLSL50v = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLSL50v == null) {
        break missingId;
      }

      id = R.id.guidelineLSL55v;
      Guideline guidelineLSL55v = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLSL55v == null) {
        break missingId;
      }

      // Three more optional guidelines, each left null when absent, with id untouched.
      Guideline guidelineLSL56v = ViewBindings.findChildViewById(rootView, R.id.guidelineLSL56v);

      Guideline guidelineLSL66v = ViewBindings.findChildViewById(rootView, R.id.guidelineLSL66v);

      Guideline guidelineLSL74v = ViewBindings.findChildViewById(rootView, R.id.guidelineLSL74v);

      id = R.id.guidelineLSL80v;
      Guideline guidelineLSL80v = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLSL80v == null) {
        break missingId;
      }

      id = R.id.imageViewCarton30;
      ImageView imageViewCarton30 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarton30 == null) {
        break missingId;
      }

      id = R.id.imageViewCarton75;
      ImageView imageViewCarton75 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarton75 == null) {
        break missingId;
      }

      id = R.id.imageViewCarton80;
      ImageView imageViewCarton80 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarton80 == null) {
        break missingId;
      }

      id = R.id.imageViewCarton90;
      ImageView imageViewCarton90 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarton90 == null) {
        break missingId;
      }

      id = R.id.imageViewPrint;
      ImageView imageViewPrint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrint == null) {
        break missingId;
      }

      id = R.id.imageViewSettings;
      ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.imageViewbola26;
      ImageView imageViewbola26 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbola26 == null) {
        break missingId;
      }

      id = R.id.linearLayoutBingoRS;
      LinearLayout linearLayoutBingoRS = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBingoRS == null) {
        break missingId;
      }

      id = R.id.linearLayoutTricks;
      LinearLayout linearLayoutTricks = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTricks == null) {
        break missingId;
      }

      id = R.id.textViewCartonesRS;
      TextView textViewCartonesRS = ViewBindings.findChildViewById(rootView, id);
      if (textViewCartonesRS == null) {
        break missingId;
      }

      id = R.id.textViewPremium;
      TextView textViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremium == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, button30, button75, button80,
          button90, buttonNoPremium, buttonPremium, clBingo30, clBingo75, clBingo80, clBingo90,
          guidelineLSL20v, guidelineLSL26v, guidelineLSL44v, guidelineLSL50v, guidelineLSL55v,
          guidelineLSL56v, guidelineLSL66v, guidelineLSL74v, guidelineLSL80v, imageViewCarton30,
          imageViewCarton75, imageViewCarton80, imageViewCarton90, imageViewPrint, imageViewSettings,
          imageViewbola26, linearLayoutBingoRS, linearLayoutTricks, textViewCartonesRS,
          textViewPremium);
    }
    // Reached only through a break, so id always holds a required view's id; getResourceName turns
    // that number into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind's NonNull result promise that every
    // required view is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
