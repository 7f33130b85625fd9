/*
 * Declares the set-user-info screen's binding: typed references to its layouts, labels, texts and
 * head photo, plus the bindable handler that a subclass attaches as the click target. The
 * constructor stores each view it is given, and setHandler is left to the subclass, which records
 * the handler and schedules a rebind.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.activity.BB_SetUserInfoActivity;

public abstract class BbActivitySetUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final TextView nickLabel;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView headPhoto;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final RelativeLayout sexValueLayout;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final TextView signText;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The handler currently bound. The subclass writes it in setHandler and reads it in
   * executeBindings; it is null until a handler is set.
   */
  @Bindable
  public BB_SetUserInfoActivity.SetUserHandler mHandler;

  /**
   * Takes the views in the order the subclass reads them from its bindings array. The assignments
   * copy references only, so the views must already be inflated.
   */
  public BbActivitySetUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoContainer, LinearLayout nickLayout, TextView nickLabel,
      LinearLayout topLayout, ImageView headPhoto, RelativeLayout headLayout,
      LinearLayout infoLayout, TextView nickText, RelativeLayout sexValueLayout,
      TextView sexText, LinearLayout sexLayout, RelativeLayout signLayout,
      TextView signText, RelativeLayout backLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContainer = infoContainer;
    this.nickLayout = nickLayout;
    this.nickLabel = nickLabel;
    this.topLayout = topLayout;
    this.headPhoto = headPhoto;
    this.headLayout = headLayout;
    this.infoLayout = infoLayout;
    this.nickText = nickText;
    this.sexValueLayout = sexValueLayout;
    this.sexText = sexText;
    this.sexLayout = sexLayout;
    this.signLayout = signLayout;
    this.signText = signText;
    this.backLayout = backLayout;
  }

  /**
   * The implementation stores the handler and marks the binding dirty. Null is allowed and removes
   * the click listeners on the next rebind.
   */
  public abstract void setHandler(@Nullable BB_SetUserInfoActivity.SetUserHandler handler);
}
