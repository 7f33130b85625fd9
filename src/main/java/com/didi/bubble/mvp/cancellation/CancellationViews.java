/*
 * Screen callback fired once the cancellation request succeeds.
 */
package com.didi.bubble.mvp.cancellation;

import base.common.core.mvp.BaseView;

public interface CancellationViews extends BaseView {
    void onCancellation();
}
