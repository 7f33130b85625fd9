/*
 * Declares the four text views of the agreement dialog binding and the AgreementHandler variable
 * they serve. The constructor stores the views in the order title, message, agree, cancel. A
 * subclass must cast its bindings slots in that same order. Storing a new handler and scheduling
 * the rebind is left to the subclass's setAgreementHandler.
 */
package com.didi.bubble.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.dialog.AgreementPrivacyDialog;

public abstract class DialogAgreementPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cancelText;

  @Bindable
  public AgreementPrivacyDialog.AgreementHandler mAgreementHandler;

  public DialogAgreementPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView messageText, TextView agreeText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
  }

  public abstract void setAgreementHandler(@Nullable AgreementPrivacyDialog.AgreementHandler agreementHandler);
}
