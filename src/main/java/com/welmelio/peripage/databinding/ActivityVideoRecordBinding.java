/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes seven of its descendant views
 * as final fields, so callers can reach them without looking them up. Either inflate method builds
 * the hierarchy from R.layout.activity_video_record and hands the root to bind. bind looks up
 * every required child by id and builds the binding only when all are found. A binding holds
 * nothing beyond these references, and getRoot returns the same root that bind received.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.ar.ARCountDownView;
import com.welmelio.peripage.mvp.ui.weight.ar.FocusIndicator;
import com.welmelio.peripage.mvp.ui.weight.ar.RecordHeadView;
import com.welmelio.peripage.mvp.ui.weight.ar.RecordScreenSizeView;
import com.welmelio.peripage.mvp.ui.weight.ar.RecordVideoView;

public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARCountDownView countDownView;

  @NonNull
  public final FocusIndicator focusIndicator;

  @NonNull
  public final RecordHeadView headView;

  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final RecordVideoView recordView;

  @NonNull
  public final RecordScreenSizeView screenSizeView;

  @NonNull
  public final TextView tvActionBarPading;

  /**
   * The constructor is private, so an instance can only come from bind, after every view has been
   * found non-null.
   */
  private ActivityVideoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ARCountDownView countDownView, @NonNull FocusIndicator focusIndicator,
      @NonNull RecordHeadView headView, @NonNull SurfaceView preview,
      @NonNull RecordVideoView recordView, @NonNull RecordScreenSizeView screenSizeView,
      @NonNull TextView tvActionBarPading) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.focusIndicator = focusIndicator;
    this.headView = headView;
    this.preview = preview;
    this.recordView = recordView;
    this.screenSizeView = screenSizeView;
    this.tvActionBarPading = tvActionBarPading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is then inflated with no parent to derive
    // layout params from, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than parent. The parent is still passed so the root gets layout params suited
    // to it.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    // Attaching needs a non-null parent; addView on a null parent throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The code after the block turns that id into the error. The lookups run in
    // alphabetical order of id, so when several views are missing, the first in that order is
    // reported.
    missingId: {
      id = R.id.countDownView;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // If the id exists but belongs to a different view class, the assignment throws
      // ClassCastException instead of breaking out.
      ARCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.focusIndicator;
      FocusIndicator focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.headView;
      RecordHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.preview;
      SurfaceView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.recordView;
      RecordVideoView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.screenSizeView;
      RecordScreenSizeView screenSizeView = ViewBindings.findChildViewById(rootView, id);
      if (screenSizeView == null) {
        break missingId;
      }

      id = R.id.tvActionBarPading;
      TextView tvActionBarPading = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarPading == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityVideoRecordBinding((LinearLayout) rootView, countDownView, focusIndicator,
          headView, preview, recordView, screenSizeView, tvActionBarPading);
    }
    // Reached only through a break. Example: if preview is missing, id still holds R.id.preview,
    // and the message ends with its full resource name in the form package:id/preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
