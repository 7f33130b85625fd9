/*
 * Abstract binding for the edit-profile screen. It holds the root, title and back button. It also
 * holds row containers with their value texts for nickname, gender and birthday, a phone row with
 * no text field, and the bindable handler.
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

import com.didi.bubble.activity.BB_EditUserActivity;

public abstract class BbActivityEditUserBinding extends ViewDataBinding {
  /**
   * Set through setHandler; this class only holds the value.
   */
  @Bindable
  public BB_EditUserActivity.EditHandler mHandler;

  /**
   * The root LinearLayout is kept as a named field in this abstract class. The other bindings in
   * this package keep their root only in the Impl subclass.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView backButton;

  /**
   * Each row container is kept next to the TextView that shows its value. The phone row is the
   * exception, with no text field here.
   */
  @NonNull
  public final RelativeLayout nicknameRow;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final RelativeLayout genderRow;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final RelativeLayout birthdayRow;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final RelativeLayout phoneRow;

  /**
   * Eleven views are passed and all but jointLl are stored. Several are stored under other names:
   * rootLl as rootLayout, nicknameRl as nicknameRow, and phoneRl as phoneRow.
   */
  public BbActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLl, TextView title, ImageView backButton, RelativeLayout nicknameRl,
      LinearLayout jointLl, TextView nicknameText, RelativeLayout genderRl, TextView genderText,
      RelativeLayout birthdayRl, TextView birthdayText, RelativeLayout phoneRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLl;
    this.titleView = title;
    this.backButton = backButton;
    this.nicknameRow = nicknameRl;
    this.nicknameText = nicknameText;
    this.genderRow = genderRl;
    this.genderText = genderText;
    this.birthdayRow = birthdayRl;
    this.birthdayText = birthdayText;
    this.phoneRow = phoneRl;
  }

  /**
   * A concrete subclass must implement this. The argument may be null.
   */
  public abstract void setHandler(@Nullable BB_EditUserActivity.EditHandler editHandler);
}
