/*
 * Lazily creates one shared manager. It opens the greenDAO database named 129-db with the
 * application context and keeps a DaoSession, which callers reach through
 * getINSTANCE().getDaoSession().
 */
package com.didi.bubble.base;

import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.db.DaoMaster;
import com.didi.bubble.db.DaoSession;

public class BB_DataBaseManager {

    public DaoSession daoSession;
    public static BB_DataBaseManager INSTANCE;

    public static BB_DataBaseManager getINSTANCE()
    {
        if (INSTANCE == null)
            INSTANCE = new BB_DataBaseManager();
        return INSTANCE;
    }

    public BB_DataBaseManager()
    {
        // Needs the application context to be already available from BB_MyApplication.
        // getWritableDatabase opens or creates the file right away.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(BB_MyApplication.getmContext(), "129-db", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession()
    {
        return daoSession;
    }

}
