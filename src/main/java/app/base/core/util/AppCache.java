package app.base.core.util;

import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.utils.DeleteDir;

/**
 * The app's cached files, under its cache folder.
 */
public class AppCache {

    public static void clear() {
        new DeleteDir().deleteDirectory(BB_MyApplication.getmContext().getCacheDir().getAbsolutePath());
    }
}
