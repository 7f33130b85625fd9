package com.didi.bubble.db;

import com.didi.bubble.base.BB_DataBaseManager;

public class BB_UserManager {
    public static volatile BB_UserManager INSTANCE;

    public static BB_UserManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BB_UserManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BB_UserManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores the user on the caller's thread. userId is the key, so storing the same user again
     * replaces the earlier row instead of failing or adding a second one.
     */
    public void insert(BB_User user) {
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().insertOrReplace(user);
    }
}
