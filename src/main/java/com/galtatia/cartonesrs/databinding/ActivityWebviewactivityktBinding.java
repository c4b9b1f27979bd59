/*
 * Holds a typed reference to the single WebView in the activity_webviewactivitykt layout. The
 * inflate overloads inflate that layout and hand its root to bind. bind finds webviewCartones
 * among the root's descendants and throws a NullPointerException naming that id if it is absent.
 */
package com.galtatia.cartonesrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.cartonesrs.R;

public final class ActivityWebviewactivityktBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webviewCartones;

  private ActivityWebviewactivityktBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webviewCartones) {
    this.rootView = rootView;
    this.webviewCartones = webviewCartones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewactivityktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewactivityktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand afterwards keeps the returned view the layout
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_webviewactivitykt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewactivityktBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webviewCartones;
      WebView webviewCartones = ViewBindings.findChildViewById(rootView, id);
      if (webviewCartones == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityWebviewactivityktBinding((ConstraintLayout) rootView, webviewCartones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
