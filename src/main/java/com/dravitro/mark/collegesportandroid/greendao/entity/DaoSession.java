/*
 * Ties the T001 DAO to one database and to its own cache of loaded entities.
 */
package com.dravitro.mark.collegesportandroid.greendao.entity;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding the DAO for T001.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig t001DaoConfig;

    private final T001Dao t001Dao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloned so this session's identity scope stays apart from other sessions built from the
        // same config map.
        t001DaoConfig = daoConfigMap.get(T001Dao.class).clone();
        t001DaoConfig.initIdentityScope(type);
        t001Dao = new T001Dao(t001DaoConfig, this);
        // Lets session-level calls given a T001 object find T001Dao.
        registerDao(T001.class, t001Dao);
    }
    
    /**
     * Later loads read rows again instead of reusing cached objects.
     */
    public void clear() {
        t001DaoConfig.getIdentityScope().clear();
    }

    public T001Dao getT001Dao() {
        return t001Dao;
    }

}
