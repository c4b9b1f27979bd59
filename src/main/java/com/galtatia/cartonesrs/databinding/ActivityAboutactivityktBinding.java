/*
 * Binds the activity_aboutactivitykt layout to typed view references. inflate builds the view tree
 * and hands it to bind, which looks up six required children by ID and wraps them with the root in
 * one immutable object. Callers show getRoot and reach each child through its public final field.
 * A missing child makes bind throw rather than return a partial binding.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

public final class ActivityAboutactivityktBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIcono;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCartonesBingoRS;

  @NonNull
  public final TextView textViewVersion;

  /**
   * Private, so instances come only from bind, which has null-checked every view before calling
   * it.
   */
  private ActivityAboutactivityktBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIcono, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView textViewCartonesBingoRS, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.imageViewIcono = imageViewIcono;
    this.imageViewLogo = imageViewLogo;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textViewCartonesBingoRS = textViewCartonesBingoRS;
    this.textViewVersion = textViewVersion;
  }

  /**
   * The root is the view bind received, cast to ConstraintLayout, so it is the view to display for
   * this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutactivityktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutactivityktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aboutactivitykt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutactivityktBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the code after it means some
    // view was missing.
    missingId: {
      id = R.id.imageViewIcono;
      ImageView imageViewIcono = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcono == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewCartonesBingoRS;
      TextView textViewCartonesBingoRS = ViewBindings.findChildViewById(rootView, id);
      if (textViewCartonesBingoRS == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAboutactivityktBinding((ConstraintLayout) rootView, imageViewIcono,
          imageViewLogo, linearLayout, textView, textViewCartonesBingoRS, textViewVersion);
    }
    // Example: with imageViewLogo absent, id is R.id.imageViewLogo here and the message ends with
    // its full package:id/imageViewLogo resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
