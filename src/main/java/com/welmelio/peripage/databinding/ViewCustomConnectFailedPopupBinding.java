/*
 * Binds the connection-failure popup layout to typed, non-null references for its close image, an
 * inner layout and five text views. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be used on a view inflated elsewhere. bind finds each child by id and
 * only then calls the private constructor, so a returned binding never holds a null field. The
 * first child that cannot be found makes bind throw, naming the missing id.
 */
package com.welmelio.peripage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmelio.peripage.R;

public final class ViewCustomConnectFailedPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView bleConnectText;

  @NonNull
  public final TextView connectCheckText;

  @NonNull
  public final TextView docHelpText;

  @NonNull
  public final TextView periPageHelpText;

  @NonNull
  public final TextView stepsTitle;

  private ViewCustomConnectFailedPopupBinding(@NonNull LinearLayout root,
      @NonNull ImageView closeImage, @NonNull LinearLayout rootLayout,
      @NonNull TextView bleConnectText, @NonNull TextView connectCheckText,
      @NonNull TextView docHelpText, @NonNull TextView periPageHelpText,
      @NonNull TextView stepsTitle) {
    this.root = root;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.bleConnectText = bleConnectText;
    this.connectCheckText = connectCheckText;
    this.docHelpText = docHelpText;
    this.periPageHelpText = periPageHelpText;
    this.stepsTitle = stepsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller places getRoot() in the
   * hierarchy.
   */
  @NonNull
  public static ViewCustomConnectFailedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflating with attach set to false.
   */
  @NonNull
  public static ViewCustomConnectFailedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_connect_failed_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomConnectFailedPopupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so once the block is left early it names the lookup that
    // failed.
    int id;
    // A null lookup breaks out of this block, which skips the return and reaches the exception
    // after it.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvBleConnect;
      TextView bleConnectText = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectText == null) {
        break missingId;
      }

      id = R.id.tvConnectCheck;
      TextView connectCheckText = ViewBindings.findChildViewById(rootView, id);
      if (connectCheckText == null) {
        break missingId;
      }

      id = R.id.tvDocHelp;
      TextView docHelpText = ViewBindings.findChildViewById(rootView, id);
      if (docHelpText == null) {
        break missingId;
      }

      id = R.id.tvPeriPageHelp;
      TextView periPageHelpText = ViewBindings.findChildViewById(rootView, id);
      if (periPageHelpText == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      TextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      return new ViewCustomConnectFailedPopupBinding((LinearLayout) rootView, closeImage, rootLayout,
          bleConnectText, connectCheckText, docHelpText, periPageHelpText, stepsTitle);
    }
    // Builds the message from the resource name rather than the raw int, so the missing child can
    // be identified in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
