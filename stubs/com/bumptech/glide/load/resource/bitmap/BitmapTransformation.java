// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide 4 image
// loader): base class of bitmap transformations; subclasses implement transform(Bitmap, w, h).
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    public BitmapTransformation() {
    }

    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        // Sizes of 0 or less mean the bitmap's own size here; Glide throws unless SIZE_ORIGINAL.
        int width = outWidth > 0 ? outWidth : resource.getWidth();
        int height = outHeight > 0 ? outHeight : resource.getHeight();
        Bitmap result = transform(resource, width, height);
        return result == null ? resource : result;
    }

    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
