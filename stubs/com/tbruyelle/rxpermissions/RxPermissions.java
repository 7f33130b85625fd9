// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions 0.9, RxJava 1): request
// emits whether every asked permission is granted to the app now.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Only checks current grants; the library asks the user for any not yet granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
