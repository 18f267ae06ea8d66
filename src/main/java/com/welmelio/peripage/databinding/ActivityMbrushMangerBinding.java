/*
 * Inflates or wraps the activity_mbrush_manger layout and exposes its root LinearLayout with
 * twenty required child views as final typed fields. Both inflate overloads build the tree and
 * pass it to bind. Bind checks each id in declaration order and calls the private constructor only
 * once all twenty are found. The binding stores references and nothing else. Any state held by the
 * radio buttons, radio groups or switch stays in those views. The first missing id aborts binding
 * with a NullPointerException carrying its resource name.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ActivityMbrushMangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout layoutError;

  /**
   * The three rbDip buttons and rgSetDip are separate lookups. This class does not tie any button
   * to a group, so which group holds which button is set by the layout alone.
   */
  @NonNull
  public final RadioButton rbDip1200;

  @NonNull
  public final RadioButton rbDip300;

  @NonNull
  public final RadioButton rbDip600;

  /**
   * Bound from the resource id rb_left, not rbLeft. Renaming the field or the layout id means
   * keeping this mapping in step.
   */
  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioGroup rgSetDip;

  @NonNull
  public final RadioGroup rgWay;

  @NonNull
  public final FrameLayout rootActionbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as the framework android.widget.Switch. The layout's view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch toolSwitch;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDeviceBattery;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional and must match the order used in bind's return statement. With five
   * RadioButtons and eight TextViews among them, swapping two of the same type still compiles but
   * binds the wrong views.
   */
  private ActivityMbrushMangerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout layoutError, @NonNull RadioButton rbDip1200,
      @NonNull RadioButton rbDip300, @NonNull RadioButton rbDip600, @NonNull RadioButton rbLeft,
      @NonNull RadioButton rbRight, @NonNull RadioGroup rgSetDip, @NonNull RadioGroup rgWay,
      @NonNull FrameLayout rootActionbar, @NonNull NestedScrollView scrollView,
      @NonNull Switch toolSwitch, @NonNull TextView tvBack, @NonNull TextView tvDeviceBattery,
      @NonNull TextView tvDeviceCode, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceVersion, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    // Fields are final and set only here, so a binding never changes which views it refers to.
    this.rootView = rootView;
    this.close = close;
    this.layoutError = layoutError;
    this.rbDip1200 = rbDip1200;
    this.rbDip300 = rbDip300;
    this.rbDip600 = rbDip600;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rgSetDip = rgSetDip;
    this.rgWay = rgWay;
    this.rootActionbar = rootActionbar;
    this.scrollView = scrollView;
    this.toolSwitch = toolSwitch;
    this.tvBack = tvBack;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbrushMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbrushMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is left to the step below so it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_mbrush_manger, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failure here leaves the view already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMbrushMangerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.rbDip1200;
      RadioButton rbDip1200 = ViewBindings.findChildViewById(rootView, id);
      if (rbDip1200 == null) {
        break missingId;
      }

      id = R.id.rbDip300;
      RadioButton rbDip300 = ViewBindings.findChildViewById(rootView, id);
      if (rbDip300 == null) {
        break missingId;
      }

      id = R.id.rbDip600;
      RadioButton rbDip600 = ViewBindings.findChildViewById(rootView, id);
      if (rbDip600 == null) {
        break missingId;
      }

      // Uses the snake_case id rb_left while the local and field are rbLeft. The next step does
      // the same with rb_right.
      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rgSetDip;
      RadioGroup rgSetDip = ViewBindings.findChildViewById(rootView, id);
      if (rgSetDip == null) {
        break missingId;
      }

      id = R.id.rgWay;
      RadioGroup rgWay = ViewBindings.findChildViewById(rootView, id);
      if (rgWay == null) {
        break missingId;
      }

      id = R.id.rootActionbar;
      FrameLayout rootActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rootActionbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If the view under this id is not a Switch, the lookup still finds it and the assignment
      // throws ClassCastException instead of a missing-view error.
      id = R.id.toolSwitch;
      Switch toolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toolSwitch == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDeviceBattery;
      TextView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tvDeviceCode;
      TextView tvDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceVersion;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityMbrushMangerBinding((LinearLayout) rootView, close, layoutError,
          rbDip1200, rbDip300, rbDip600, rbLeft, rbRight, rgSetDip, rgWay, rootActionbar,
          scrollView, toolSwitch, tvBack, tvDeviceBattery, tvDeviceCode, tvDeviceModel,
          tvDeviceName, tvDeviceVersion, tvSave, tvTitle);
    }
    // Only a break reaches this point. getResourceName converts the failed id to
    // package:type/entry form, for example ending in id/rb_left if that button is absent while
    // close, layoutError and the three rbDip buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with some of
    // the twenty views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
