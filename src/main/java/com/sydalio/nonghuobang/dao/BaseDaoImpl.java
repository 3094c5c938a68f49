/*
 * Adds nothing to DaoCache; it only passes the context, account id and data class through to
 * DaoCache's constructor.
 */
package com.sydalio.nonghuobang.dao;

import android.content.Context;

/**
 * The name some screens use for DaoCache.
 */
public class BaseDaoImpl<T, ID> extends DaoCache<T, ID> {

    public BaseDaoImpl(Context context, String accountId, Class<T> dataClass) {
        super(context, accountId, dataClass);
    }
}
