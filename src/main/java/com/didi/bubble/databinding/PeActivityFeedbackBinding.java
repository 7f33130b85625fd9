/*
 * Declares the views of the feedback screen binding (a back ImageView, a title TextView and two
 * EditText fields) plus the FeedBackHandler variable. The constructor stores the views in the
 * order back image, title, feedback edit, contact edit. A subclass must cast its bindings slots in
 * that order. setFeedBackHandler is abstract, so storing the handler and rewiring the views is up
 * to the subclass.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.activity.PE_FeedBackActivity;

public abstract class PeActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText contactEdit;

  @Bindable
  public PE_FeedBackActivity.FeedBackHandler mFeedBackHandler;

  public PeActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, EditText feedbackEdit, EditText contactEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.feedbackEdit = feedbackEdit;
    this.contactEdit = contactEdit;
  }

  public abstract void setFeedBackHandler(@Nullable PE_FeedBackActivity.FeedBackHandler feedBackHandler);
}
