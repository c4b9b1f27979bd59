/*
 * Wraps an inflated dialog-title layout, holding typed references to its root and to an image and
 * a text view inside it. Both inflate variants load the layout and pass the root to bind, which
 * looks up each child by id and builds the holder; bind alone wraps a tree inflated elsewhere.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

public final class CustomDialogAlertTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clAlertTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvTitle2;

  private CustomDialogAlertTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlertTitle, @NonNull ImageView imageView2,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clAlertTitle = clAlertTitle;
    this.imageView2 = imageView2;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not the parent, while the parent still sets
    // layout params; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_alert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      ConstraintLayout clAlertTitle = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new CustomDialogAlertTitleBinding((ConstraintLayout) rootView, clAlertTitle, imageView2,
          tvTitle2);
    }
    // Reached only by a break; if tvTitle2 is absent, id still holds R.id.tvTitle2 and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
