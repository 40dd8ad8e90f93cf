package com.sollator.sdk.db;

import android.database.sqlite.SQLiteDatabase;

import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.greendao.DaoMaster;
import com.sollator.sdk.greendao.DaoSession;
import com.sollator.sdk.utils.GreenDaoUpDataHelper;

/**
 * Holds one process-wide greenDAO session over the "sollator-db" file; mDaoSession stays null until
 * initDatabase runs, so callers must init first.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "sollator-db";
    private static DaoMaster mDaoMaster;
    public static DaoSession mDaoSession;
    private static SQLiteDatabase mDb;


    public static void initDatabase() {      // 此处获取数据库
        GreenDaoUpDataHelper helper = new GreenDaoUpDataHelper(KLSdkUtil.getContext(), DB_NAME, null);
        // Opening writable here creates or upgrades the schema through the helper before any DAO
        // is used.
        mDb = helper.getWritableDatabase(); // getWritableDatabase数据库
        mDaoMaster = new DaoMaster(mDb);
        mDaoSession = mDaoMaster.newSession();
    }


}
