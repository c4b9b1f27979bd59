/*
 * Holds typed references to the views of the activity_settingsactivity layout, so callers do not
 * have to look each one up themselves. A caller builds it with either inflate overload, which
 * inflates the layout and passes the root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each required view by id in a fixed order and stops at the first
 * one missing, throwing an exception that names that id. llmenu is the only view allowed to be
 * absent. The instance is immutable once built, and getRoot returns the root that was handed to
 * bind.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivitySettingsactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Guideline guideline35v;

  @NonNull
  public final Guideline guideline50v2;

  @NonNull
  public final LinearLayout llcontainer;

  /**
   * This is the only field that may be null. bind looks it up without a check, so code that uses
   * it must test for null first.
   */
  @Nullable
  public final LinearLayout llmenu;

  @NonNull
  public final ScrollView scrollviewOpciones;

  @NonNull
  public final ScrollView scroolviewShow;

  @NonNull
  public final TextView textViewBingo30;

  @NonNull
  public final TextView textViewBingo75;

  @NonNull
  public final TextView textViewBingo80;

  @NonNull
  public final TextView textViewBingo90;

  @NonNull
  public final TextView textViewCabecera;

  @NonNull
  public final View view3h2;

  private ActivitySettingsactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Guideline guideline35v,
      @NonNull Guideline guideline50v2, @NonNull LinearLayout llcontainer,
      @Nullable LinearLayout llmenu, @NonNull ScrollView scrollviewOpciones,
      @NonNull ScrollView scroolviewShow, @NonNull TextView textViewBingo30,
      @NonNull TextView textViewBingo75, @NonNull TextView textViewBingo80,
      @NonNull TextView textViewBingo90, @NonNull TextView textViewCabecera, @NonNull View view3h2) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.guideline35v = guideline35v;
    this.guideline50v2 = guideline50v2;
    this.llcontainer = llcontainer;
    this.llmenu = llmenu;
    this.scrollviewOpciones = scrollviewOpciones;
    this.scroolviewShow = scroolviewShow;
    this.textViewBingo30 = textViewBingo30;
    this.textViewBingo75 = textViewBingo75;
    this.textViewBingo80 = textViewBingo80;
    this.textViewBingo90 = textViewBingo90;
    this.textViewCabecera = textViewCabecera;
    this.view3h2 = view3h2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and layout params from a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards, so bind
    // always receives the layout root rather than the parent. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_settingsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsactivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the first missing view, which
    // the error message reports.
    int id;
    // Labeled block: every failed check breaks out past the return and reaches the throw below, so
    // reaching the return means every required view was found.
    missingId: {
      id = R.id.adView_container;
      // findChildViewById searches the descendants of rootView. Lookups run in this order, so if
      // adView_container is present but guideline35v is absent, id is R.id.guideline35v when the
      // throw runs.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.guideline35v;
      Guideline guideline35v = ViewBindings.findChildViewById(rootView, id);
      if (guideline35v == null) {
        break missingId;
      }

      id = R.id.guideline50v2;
      Guideline guideline50v2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50v2 == null) {
        break missingId;
      }

      id = R.id.llcontainer;
      LinearLayout llcontainer = ViewBindings.findChildViewById(rootView, id);
      if (llcontainer == null) {
        break missingId;
      }

      // Has no null check and does not update id, so a missing llmenu leaves the field null
      // instead of failing the bind.
      LinearLayout llmenu = ViewBindings.findChildViewById(rootView, R.id.llmenu);

      id = R.id.scrollviewOpciones;
      ScrollView scrollviewOpciones = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewOpciones == null) {
        break missingId;
      }

      id = R.id.scroolviewShow;
      ScrollView scroolviewShow = ViewBindings.findChildViewById(rootView, id);
      if (scroolviewShow == null) {
        break missingId;
      }

      id = R.id.textViewBingo30;
      TextView textViewBingo30 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingo30 == null) {
        break missingId;
      }

      id = R.id.textViewBingo75;
      TextView textViewBingo75 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingo75 == null) {
        break missingId;
      }

      id = R.id.textViewBingo80;
      TextView textViewBingo80 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingo80 == null) {
        break missingId;
      }

      id = R.id.textViewBingo90;
      TextView textViewBingo90 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingo90 == null) {
        break missingId;
      }

      id = R.id.textViewCabecera;
      TextView textViewCabecera = ViewBindings.findChildViewById(rootView, id);
      if (textViewCabecera == null) {
        break missingId;
      }

      id = R.id.view3h2;
      View view3h2 = ViewBindings.findChildViewById(rootView, id);
      if (view3h2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivitySettingsactivityBinding((ConstraintLayout) rootView, adViewContainer,
          guideline35v, guideline50v2, llcontainer, llmenu, scrollviewOpciones, scroolviewShow,
          textViewBingo30, textViewBingo75, textViewBingo80, textViewBingo90, textViewCabecera,
          view3h2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
