// Stand-in for com.alibaba.android.arouter.launcher.ARouter (ARouter): resolves a route path to the
// activity that declares it with @Route(path = ...) and starts it. @Route has CLASS retention, so
// the path is read from the class file of each activity the app's manifest lists (once, on first
// use); register(path, class) adds a route by hand.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE_DESC = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static Context sAppContext;
    private static boolean sScanned;

    private ARouter() {
    }

    /**
     * Never checks for init; the library throws until init has been called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        sAppContext = application;
        scan(application);
    }

    /** Adds (or replaces) the activity class for a route path. */
    public static synchronized void register(String path, Class<?> activityClass) {
        ROUTES.put(path, activityClass);
    }

    /**
     * Accepts any path, empty included; the library throws on an empty path.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Context context, Postcard postcard) {
        // Falls back to the current application found by reflection, where the library uses the
        // context given to init.
        Context start = context != null ? context : appContext();
        if (start == null) {
            Log.w(TAG, "no context to start " + postcard.getPath());
            return null;
        }
        Class<?> target;
        synchronized (ARouter.class) {
            scan(start);
            target = ROUTES.get(postcard.getPath());
        }
        if (target == null) {
            // Only logs; the library also tries a registered degrade service when a route is
            // missing.
            Log.w(TAG, "no route for " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent(start, target);
        intent.putExtras(postcard.getExtras());
        if (!(start instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts on the calling thread; the library posts the start to the main thread when called
        // from another.
        start.startActivity(intent);
        return null;
    }

    private static Context appContext() {
        if (sAppContext == null) {
            try {
                sAppContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sAppContext;
    }

    private static void scan(Context context) {
        if (sScanned) {
            return;
        }
        sScanned = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            ClassLoader loader = ARouter.class.getClassLoader();
            for (ActivityInfo activity : info.activities) {
                String path = routePath(loader, activity.name);
                if (path != null && !ROUTES.containsKey(path)) {
                    try {
                        ROUTES.put(path, Class.forName(activity.name, false, loader));
                    } catch (ClassNotFoundException ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot list activities", e);
        }
    }

    /** The path of the class's @Route annotation, read from its class file, or null. */
    private static String routePath(ClassLoader loader, String className) {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new ClassFileReader(bytes.toByteArray()).routePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Reads just enough of a class file to find the class-level invisible annotations. */
    private static final class ClassFileReader {
        private final DataInputStream in;
        private String[] utf8;

        ClassFileReader(byte[] data) {
            in = new DataInputStream(new java.io.ByteArrayInputStream(data));
        }

        String routePath() throws IOException {
            in.readInt();
            in.readUnsignedShort();
            in.readUnsignedShort();
            int count = in.readUnsignedShort();
            utf8 = new String[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1: utf8[i] = in.readUTF(); break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                    case 5: case 6: in.skipBytes(8); i++; break;
                    case 7: case 8: case 16: case 19: case 20: in.skipBytes(2); break;
                    case 15: in.skipBytes(3); break;
                    default: throw new IOException("bad constant tag " + tag);
                }
            }
            in.skipBytes(6);
            in.skipBytes(2 * in.readUnsignedShort());
            for (int members = 0; members < 2; members++) {
                int n = in.readUnsignedShort();
                for (int i = 0; i < n; i++) {
                    in.skipBytes(6);
                    skipAttributes();
                }
            }
            int attributes = in.readUnsignedShort();
            for (int i = 0; i < attributes; i++) {
                String name = utf8[in.readUnsignedShort()];
                int length = in.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(name)) {
                    in.skipBytes(length);
                    continue;
                }
                int annotations = in.readUnsignedShort();
                for (int a = 0; a < annotations; a++) {
                    String path = readAnnotation();
                    if (path != null) {
                        return path;
                    }
                }
            }
            return null;
        }

        private void skipAttributes() throws IOException {
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                in.skipBytes(2);
                in.skipBytes(in.readInt());
            }
        }

        /** Reads one annotation; returns its "path" value if it is @Route. */
        private String readAnnotation() throws IOException {
            boolean route = ROUTE_DESC.equals(utf8[in.readUnsignedShort()]);
            String path = null;
            int pairs = in.readUnsignedShort();
            for (int p = 0; p < pairs; p++) {
                String name = utf8[in.readUnsignedShort()];
                String value = readElementValue();
                if (route && "path".equals(name)) {
                    path = value;
                }
            }
            return path;
        }

        /** Reads one element value; returns it if it is a string constant. */
        private String readElementValue() throws IOException {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 's': return utf8[in.readUnsignedShort()];
                case 'e': in.skipBytes(4); return null;
                case '@': readAnnotation(); return null;
                case '[':
                    int n = in.readUnsignedShort();
                    for (int i = 0; i < n; i++) {
                        readElementValue();
                    }
                    return null;
                default: in.skipBytes(2); return null;
            }
        }
    }
}
