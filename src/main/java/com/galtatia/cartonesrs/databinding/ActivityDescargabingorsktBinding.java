/*
 * Binds the views of the activity_descargabingorskt layout into one object whose public final
 * fields give direct access to each of them. The inflate methods load the layout and hand its root
 * to bind. bind looks up each required view by ID and either returns a fully populated instance or
 * throws, naming the first view it could not find.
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

/**
 * Does not change once built; the private constructor is reached only through bind, so every field
 * is non-null.
 */
public final class ActivityDescargabingorsktBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonbingors;

  @NonNull
  public final Guideline guidelineLSL55v;

  @NonNull
  public final ImageView imageViewBadget;

  @NonNull
  public final ImageView imageViewBola26;

  @NonNull
  public final LinearLayout linearLayoutDownload;

  @NonNull
  public final TextView textView2Head;

  @NonNull
  public final TextView textViewBingoRS;

  private ActivityDescargabingorsktBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonbingors, @NonNull Guideline guidelineLSL55v,
      @NonNull ImageView imageViewBadget, @NonNull ImageView imageViewBola26,
      @NonNull LinearLayout linearLayoutDownload, @NonNull TextView textView2Head,
      @NonNull TextView textViewBingoRS) {
    this.rootView = rootView;
    this.buttonbingors = buttonbingors;
    this.guidelineLSL55v = guidelineLSL55v;
    this.imageViewBadget = imageViewBadget;
    this.imageViewBola26 = imageViewBola26;
    this.linearLayoutDownload = linearLayoutDownload;
    this.textView2Head = textView2Head;
    this.textViewBingoRS = textViewBingoRS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescargabingorsktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly: the parent only supplies layout params. addView attaches
   * the root afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDescargabingorsktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_descargabingorskt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the ID before the lookup, so a break out of the labeled block leaves id
   * pointing at the missing view; for example, if buttonbingors is present but guidelineLSL55v is
   * not, id holds R.id.guidelineLSL55v when the exception is built.
   */
  @NonNull
  public static ActivityDescargabingorsktBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonbingors;
      Button buttonbingors = ViewBindings.findChildViewById(rootView, id);
      if (buttonbingors == null) {
        break missingId;
      }

      id = R.id.guidelineLSL55v;
      Guideline guidelineLSL55v = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLSL55v == null) {
        break missingId;
      }

      id = R.id.imageViewBadget;
      ImageView imageViewBadget = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadget == null) {
        break missingId;
      }

      id = R.id.imageViewBola26;
      ImageView imageViewBola26 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBola26 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDownload;
      LinearLayout linearLayoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDownload == null) {
        break missingId;
      }

      id = R.id.textView2Head;
      TextView textView2Head = ViewBindings.findChildViewById(rootView, id);
      if (textView2Head == null) {
        break missingId;
      }

      id = R.id.textViewBingoRS;
      TextView textViewBingoRS = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingoRS == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDescargabingorsktBinding((ConstraintLayout) rootView, buttonbingors,
          guidelineLSL55v, imageViewBadget, imageViewBola26, linearLayoutDownload, textView2Head,
          textViewBingoRS);
    }
    // Example message: "Missing required view with ID:
    // com.galtatia.cartonesrs:id/buttonbingors".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
