// Stand-in for com.bumptech.glide.load.Transformation (Glide 4 image loader): turns a decoded
// resource into another one sized for a target of outWidth x outHeight.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
