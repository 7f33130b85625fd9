/*
 * Singleton that saves BB_Label records through the label DAO of BB_DataBaseManager's shared
 * DaoSession.
 */
package com.didi.bubble.db;

import com.didi.bubble.base.BB_DataBaseManager;

public class BB_LabelManager {
    public static volatile BB_LabelManager INSTANCE;

    public static BB_LabelManager getINSTANCE() {
        // The second check, made under the class lock, keeps concurrent first callers from
        // creating two instances.
        if (INSTANCE == null) {
            synchronized (BB_LabelManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BB_LabelManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BB_Label label) {
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_LabelDao().insert(label);
    }
}
