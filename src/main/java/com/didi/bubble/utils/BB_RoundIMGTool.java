/*
 * Draws the source image through a shader onto a new bitmap of the same size, shaped as a rounded
 * rectangle. Pixels outside the rounded corners stay transparent.
 */
package com.didi.bubble.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loader transformation that rounds the corners; the radius is given in dp.
 */
public class BB_RoundIMGTool extends BitmapTransformation {
    public float radius;

    public BB_RoundIMGTool(Context context, int radius) {
        // Converts dp to pixels: a radius of 8 on a screen of density 2.0 gives 16.
        this.radius = context.getResources().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap is sized from the source, not from outWidth and outHeight. ARGB_8888 keeps
        // the alpha channel needed for the cut corners.
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }
}
