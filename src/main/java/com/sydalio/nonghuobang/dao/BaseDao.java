/*
 * Wraps an ORMLite Dao that each subclass supplies through getDao, adding insert, upsert, ordered
 * listing, prefix search and a bulk column update. Every helper calls getDao afresh and passes any
 * SQLException straight up to its caller.
 */
package com.sydalio.nonghuobang.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sydalio.nonghuobang.dao.helper.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * Rows of one table in one store. Each store is its own database file, named by the caller
 * (e.g. "DB_CITY_nh", or a user id plus "DB_CITY_HISTORY_nh"); without a name it is "db_nh".
 */
public abstract class BaseDao<T, ID> {

    protected DatabaseHelper helper;

    /**
     * Uses the shared helper instance, so every BaseDao built this way shares one helper for the
     * default store.
     */
    public BaseDao(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * Makes a new DatabaseHelper on each call, so two daos on the same dbName hold separate
     * helpers over the same file.
     */
    public BaseDao(Context context, String dbName) {
        helper = new DatabaseHelper(context, dbName);
    }

    public abstract Dao<T, ID> getDao() throws SQLException;

    public int create(T t) throws SQLException {
        return getDao().create(t);
    }

    /**
     * Updates the row if one with the same id exists, otherwise inserts it; the returned status
     * says which happened.
     */
    public Dao.CreateOrUpdateStatus createOrUpdate(T t) throws SQLException {
        return getDao().createOrUpdate(t);
    }

    /**
     * All rows, ordered by orderColumn (ascending or not), or in stored order when it is null.
     */
    public List<T> queryAll(String orderColumn, boolean ascending) throws SQLException {
        if (orderColumn == null) {
            return getDao().queryForAll();
        }
        return getDao().queryBuilder().orderBy(orderColumn, ascending).query();
    }

    /**
     * Rows whose column starts with prefix.
     */
    public List<T> queryByPrefix(String column, String prefix) throws SQLException {
        // The pattern is bound through SelectArg rather than spliced into the SQL. For example,
        // prefix "ab" becomes "ab%", which matches "abc" but not "cab"; % and _ inside prefix
        // still act as wildcards.
        return getDao().queryBuilder().where().like(column, new SelectArg(prefix + "%")).query();
    }

    /**
     * Rows where either column starts with prefix.
     */
    public List<T> queryByPrefixEither(String column1, String prefix, String column2) throws SQLException {
        return getDao().queryBuilder().where().like(column1, new SelectArg(prefix + "%"))
                .or().like(column2, new SelectArg(prefix + "%")).query();
    }

    /**
     * Sets column to newValue in every row where it holds currentValue; returns the rows changed.
     */
    public int updateColumn(String column, Object currentValue, Object newValue) throws SQLException {
        UpdateBuilder<T, ID> builder = getDao().updateBuilder();
        // For example, updateColumn("flag", 1, 0) runs SET flag = ? WHERE flag = ? with 0 and 1
        // bound as parameters.
        builder.updateColumnValue(column, new SelectArg(newValue));
        builder.where().eq(column, new SelectArg(currentValue));
        return builder.update();
    }
}
