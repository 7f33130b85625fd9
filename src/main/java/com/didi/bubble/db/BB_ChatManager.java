/*
 * Singleton that saves BB_Chat records through the chat DAO of BB_DataBaseManager's shared
 * DaoSession.
 */
package com.didi.bubble.db;

import com.didi.bubble.base.BB_DataBaseManager;

public class BB_ChatManager {
    public volatile static BB_ChatManager INSTANCE;

    public static BB_ChatManager getINSTANCE() {
        // The second null check, made under the class lock, keeps racing threads from each
        // creating an instance.
        if (INSTANCE == null) {
            synchronized (BB_ChatManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BB_ChatManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BB_Chat chat) {
        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().insert(chat);
    }
}
