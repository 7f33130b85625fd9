/*
 * Singleton that saves BB_Mood records through the mood DAO of BB_DataBaseManager's shared
 * DaoSession.
 */
package com.didi.bubble.db;

import com.didi.bubble.base.BB_DataBaseManager;

public class BB_MoodManager {

    public static volatile BB_MoodManager INSTANCE;

    public static BB_MoodManager getINSTANCE() {
        // The second check, made under the class lock, stops concurrent first callers from each
        // building an instance.
        if (INSTANCE == null) {
            synchronized (BB_MoodManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BB_MoodManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BB_Mood mood){
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().insert(mood);
    }
}
