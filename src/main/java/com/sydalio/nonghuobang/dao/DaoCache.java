/*
 * Supplies an ORMLite Dao for one entity class, fetching it from the inherited helper on first use
 * and reusing it afterwards.
 */
package com.sydalio.nonghuobang.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * BaseDao缓存
 */
public class DaoCache<T, Integer> extends BaseDao<T, Integer> {
    private Class<T> dataClass;
    private Dao<T, Integer> dao;
    private Map<Class<T>, Dao<T, Integer>> daoMap = new HashMap<>();

    public DaoCache(Context mContext, Class<T> dataClass) {
        super(mContext);
        this.dataClass = dataClass;
    }

    public DaoCache(Context mContext, String accountId, Class<T> dataClass) {
        super(mContext, accountId);
        this.dataClass = dataClass;
    }
    @Override
    public Dao<T, Integer> getDao() throws SQLException {
        // The map belongs to this instance and is keyed only by the fixed dataClass, so it holds
        // at most one entry.
        dao = daoMap.get(dataClass);
        if (dao == null) {
            dao = helper.getDao(dataClass);
            daoMap.put(dataClass, dao);
        }
        return dao;
    }
}
