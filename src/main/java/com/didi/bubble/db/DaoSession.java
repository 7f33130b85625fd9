/*
 * Builds one DAO for each of the four tables from the configs the master registered. Each config
 * is cloned before its identity scope is set, so sessions made from the same master keep separate
 * caches. The getters return the same DAO object on every call for the life of the session.
 */
package com.didi.bubble.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table, all sharing this session's database and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bB_ChatDaoConfig;
    private final DaoConfig bB_LabelDaoConfig;
    private final DaoConfig bB_MoodDaoConfig;
    private final DaoConfig bB_UserDaoConfig;

    private final BB_ChatDao bB_ChatDao;
    private final BB_LabelDao bB_LabelDao;
    private final BB_MoodDao bB_MoodDao;
    private final BB_UserDao bB_UserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If the master did not register this DAO class, get returns null and clone then throws.
        // DaoMaster's constructor registers all four classes.
        bB_ChatDaoConfig = daoConfigMap.get(BB_ChatDao.class).clone();
        bB_ChatDaoConfig.initIdentityScope(type);

        bB_LabelDaoConfig = daoConfigMap.get(BB_LabelDao.class).clone();
        bB_LabelDaoConfig.initIdentityScope(type);

        bB_MoodDaoConfig = daoConfigMap.get(BB_MoodDao.class).clone();
        bB_MoodDaoConfig.initIdentityScope(type);

        bB_UserDaoConfig = daoConfigMap.get(BB_UserDao.class).clone();
        bB_UserDaoConfig.initIdentityScope(type);

        // The configs must be ready before this point, because each DAO is built from its config
        // and this session.
        bB_ChatDao = new BB_ChatDao(bB_ChatDaoConfig, this);
        bB_LabelDao = new BB_LabelDao(bB_LabelDaoConfig, this);
        bB_MoodDao = new BB_MoodDao(bB_MoodDaoConfig, this);
        bB_UserDao = new BB_UserDao(bB_UserDaoConfig, this);

        // Links each entity class to its DAO so that the session's generic methods can find the
        // DAO from an entity.
        registerDao(BB_Chat.class, bB_ChatDao);
        registerDao(BB_Label.class, bB_LabelDao);
        registerDao(BB_Mood.class, bB_MoodDao);
        registerDao(BB_User.class, bB_UserDao);
    }

    public BB_ChatDao getBB_ChatDao() {
        return bB_ChatDao;
    }

    public BB_LabelDao getBB_LabelDao() {
        return bB_LabelDao;
    }

    public BB_MoodDao getBB_MoodDao() {
        return bB_MoodDao;
    }

    public BB_UserDao getBB_UserDao() {
        return bB_UserDao;
    }

}
