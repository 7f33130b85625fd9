/*
 * Lets an editor report submitted text, cancellation and attachment to its container.
 */
package com.didi.bubble.edit_box;

import android.view.ViewGroup;

public interface BB_EditorCallback {
    void onSubmit(String msgContent);

    void onCancel();

    void onAttached(final ViewGroup layoutContainer);
}
