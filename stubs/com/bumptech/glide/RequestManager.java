// Stand-in for com.bumptech.glide.RequestManager (Glide 4 image loader): starts a request for a
// URL / file path (String) or a drawable resource id (Integer).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<Drawable>(context, string);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<Drawable>(context, resourceId);
    }
}
