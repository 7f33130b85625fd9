// Stand-in for androidx.multidex.MultiDex (AndroidX MultiDex): on this host every class is on the
// class path already, so install has nothing to add.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
