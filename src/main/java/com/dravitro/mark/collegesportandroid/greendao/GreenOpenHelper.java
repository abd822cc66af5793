/*
 * Opens the database file ggsport.db and hands out greenDAO sessions from one shared DaoMaster.
 * init must run first: it stores the context, opens a writable database through
 * DaoMaster.DevOpenHelper, wraps it in the DaoMaster and creates the tables. getSession,
 * dropAllTables and createAllTables all dereference daoMaster, which stays null until then.
 */
package com.dravitro.mark.collegesportandroid.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravitro.mark.collegesportandroid.greendao.entity.DaoMaster;
import com.dravitro.mark.collegesportandroid.greendao.entity.DaoSession;

public class GreenOpenHelper {
    private static final String dbName = "ggsport.db";
    private static DaoMaster daoMaster = null;
    private static Context context = null;

    public static void init(Context context){
        GreenOpenHelper.context = context;
        daoMaster = instanceDaoMaster(context);
        createAllTables();
    }

    private static synchronized DaoMaster instanceDaoMaster(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        return new DaoMaster(db);
    }

    /**
     * Each call returns a new session over the same database.
     */
    public static synchronized DaoSession getSession(){
        return daoMaster.newSession();
    }

    public static void dropAllTables(){
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
    }

    public static void createAllTables(){
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
    }
}
