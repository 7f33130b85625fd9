// Stand-in for com.bumptech.glide.RequestBuilder (Glide 4 image loader): loads a drawable id, a
// file path or an http(s) URL into an ImageView. Drawable ids and files are loaded at once; URLs are
// fetched and decoded on a background thread and set on the main thread. One transformation
// (centerCrop, circleCrop or RequestOptions.bitmapTransform; the last one set wins) is applied to
// the decoded bitmap at the view's size (a request with a transformation waits for the view's
// first layout). A null model shows the fallback (else error, else placeholder) drawable; a
// failed load shows the error (else placeholder) drawable.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService FETCHER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-fetch");
        t.setDaemon(true);
        return t;
    });
    /** The request each view shows last; a late answer of an older request is dropped. */
    private static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private Transformation<Bitmap> transformation;
    private int placeholderId;
    private int errorId;
    private int fallbackId;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        transformation = new CenterCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> circleCrop() {
        transformation = new CircleCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> fallback(int resourceId) {
        fallbackId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        if (options.getTransformation() != null) {
            transformation = options.getTransformation();
        }
        return this;
    }

    /**
     * Unlike Glide, no transformation is picked from the view's scale type when none is set, and
     * the whole image is decoded at full size rather than downsampled to the view.
     */
    public void into(final ImageView view) {
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        if (model == null) {
            showResource(view, fallbackId != 0 ? fallbackId : errorId != 0 ? errorId : placeholderId);
            return;
        }
        // Only requests with a transformation wait for layout in this stub, while Glide waits for
        // the view's size on every request.
        if (transformation != null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            // A transformation needs the target size: wait until the view is laid out.
            showResource(view, placeholderId);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left > 0 && bottom - top > 0) {
                        v.removeOnLayoutChangeListener(this);
                        if (isCurrent(view)) {
                            start(view, right - left, bottom - top);
                        }
                    }
                }
            });
            return;
        }
        start(view, view.getWidth(), view.getHeight());
    }

    private void start(final ImageView view, final int width, final int height) {
        // Resource ids, files and content URIs are decoded on the calling thread here, while Glide
        // decodes them off the main thread.
        if (model instanceof Integer) {
            int id = (Integer) model;
            Bitmap bitmap = transformation == null ? null : decodeResource(id);
            if (bitmap == null) {
                view.setImageResource(id);
            } else {
                view.setImageBitmap(transform(bitmap, width, height));
            }
            return;
        }
        final String source = model.toString();
        if (source.startsWith("http://") || source.startsWith("https://")) {
            showResource(view, placeholderId);
            final Handler main = new Handler(Looper.getMainLooper());
            // Nothing is cached in this stub, so a repeated URL is fetched again, unlike Glide
            // with its memory and disk caches.
            FETCHER.execute(() -> {
                Bitmap bitmap;
                try {
                    bitmap = fetch(source);
                    if (bitmap != null) {
                        bitmap = transform(bitmap, width, height);
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                // A request replaced by a newer one on the same view still fetches to the end and
                // only has its result dropped in deliver, while Glide cancels it.
                main.post(() -> deliver(view, result));
            });
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = decodeLocal(source);
            if (bitmap != null) {
                bitmap = transform(bitmap, width, height);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        deliver(view, bitmap);
    }

    private boolean isCurrent(ImageView view) {
        synchronized (CURRENT) {
            return CURRENT.get(view) == this;
        }
    }

    private void deliver(ImageView view, Bitmap bitmap) {
        if (!isCurrent(view)) {
            return;
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            showResource(view, errorId != 0 ? errorId : placeholderId);
        }
    }

    private void showResource(ImageView view, int resourceId) {
        if (resourceId != 0) {
            view.setImageResource(resourceId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private Bitmap transform(Bitmap bitmap, int width, int height) {
        if (transformation == null) {
            return bitmap;
        }
        Bitmap result = transformation.transform(context, bitmap, width, height);
        return result == null ? bitmap : result;
    }

    private Bitmap decodeResource(int id) {
        Resources res = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = context.getDrawable(id);
        if (drawable == null) {
            return null;
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap decodeLocal(String source) throws Exception {
        if (source.startsWith("content:") || source.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                return in == null ? null : decodeBytes(in);
            }
        }
        String path = source.startsWith("file:") ? Uri.parse(source).getPath() : source;
        try (InputStream in = new FileInputStream(path)) {
            return decodeBytes(in);
        }
    }

    private static Bitmap fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return decodeBytes(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes from the bytes (not from a file descriptor), so no stream type matters. */
    private static Bitmap decodeBytes(InputStream in) throws java.io.IOException {
        byte[] bytes = in.readAllBytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Scales the bitmap to cover outWidth x outHeight and crops the middle. */
    private static final class CenterCrop extends BitmapTransformation {
        @Override
        protected Bitmap transform(Bitmap src, int outWidth, int outHeight) {
            if (src.getWidth() == outWidth && src.getHeight() == outHeight) {
                return src;
            }
            float scale = Math.max(outWidth / (float) src.getWidth(), outHeight / (float) src.getHeight());
            float dx = (outWidth - src.getWidth() * scale) / 2f;
            float dy = (outHeight - src.getHeight() * scale) / 2f;
            Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
            canvas.drawBitmap(src, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            return out;
        }
    }

    /** Center-crops to a square of the smaller side and keeps only the inscribed circle. */
    private static final class CircleCrop extends BitmapTransformation {
        @Override
        protected Bitmap transform(Bitmap src, int outWidth, int outHeight) {
            int size = Math.min(outWidth, outHeight);
            float scale = Math.max(size / (float) src.getWidth(), size / (float) src.getHeight());
            float dx = (size - src.getWidth() * scale) / 2f;
            float dy = (size - src.getHeight() * scale) / 2f;
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        }
    }
}
