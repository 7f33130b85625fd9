// Stand-in for com.bumptech.glide.Glide (Glide 4 image loader): entry point giving a
// RequestManager for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
