// Stand-in for androidx.multidex.MultiDexApplication (AndroidX MultiDex): the JVM loads all
// classes from the class path, so there are no secondary dex files to install.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
