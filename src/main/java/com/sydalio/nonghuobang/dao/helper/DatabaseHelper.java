/*
 * Opens the ORMLite SQLite database file "db_nh.db" and defines its schema of five entity tables.
 * getInstance hands out one shared helper, built on the first call. onCreate creates the tables,
 * and onUpgrade drops and recreates them.
 */
package com.sydalio.nonghuobang.dao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.SearchKeyWord;
import com.sydalio.nonghuobang.beans.SplashBen;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 操作数据库
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // 数据库版本信息
    private static final int DB_VERSION = 1;
    // DBHelper实例
    private static DatabaseHelper instance;
    // 数据库名称
    private static String DB_NAME = null;

    public DatabaseHelper(Context context, String DB_NAME) {
        // The ".db" suffix is added here, so the name "db_nh" from getInstance becomes the file
        // db_nh.db. With version 1, onUpgrade runs only after DB_VERSION is raised.
        super(context, DB_NAME + ".db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // createTableIfNotExists lets a rerun pass over tables that already exist. An SQLException
        // is printed and swallowed, so the tables after it are skipped and no error reaches the
        // caller.
        try {
            TableUtils.createTableIfNotExists(connectionSource, SplashBen.class);
            TableUtils.createTableIfNotExists(connectionSource, Msg.class);
            TableUtils.createTableIfNotExists(connectionSource, NowLoc.class);
            TableUtils.createTableIfNotExists(connectionSource, City.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchKeyWord.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors for tables that are missing. Every row in all five
            // tables is lost before onCreate rebuilds them empty.
            TableUtils.dropTable(connectionSource, SplashBen.class, true);
            TableUtils.dropTable(connectionSource, Msg.class, true);
            TableUtils.dropTable(connectionSource, NowLoc.class, true);
            TableUtils.dropTable(connectionSource, City.class, true);
            TableUtils.dropTable(connectionSource, SearchKeyWord.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 单例获取该Helper
     *
     * @param context
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Once the instance exists, the context passed on later calls is ignored.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    DB_NAME = "db_nh";
                    instance = new DatabaseHelper(context, DB_NAME);
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
    }

}
