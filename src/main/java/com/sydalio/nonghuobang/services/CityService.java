/*
 * As a started Android service with no binding, each start spawns a background thread that parses
 * the bundled area list. If parsing succeeds, the thread stamps the result with the app version,
 * caches it through AppCache, then walks every city. For each one it fills in the full pinyin and
 * the pinyin initials and writes it to the "DB_CITY_nh" table through a DaoCache. onStartCommand
 * returns at once while the thread works.
 */
package com.sydalio.nonghuobang.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.AreaParser;
import com.sydalio.nonghuobang.utils.PinyinConverter;
import com.sydalio.nonghuobang.utils.VersionUtils;

import java.sql.SQLException;

/**
 * Parses the bundled city list and stores it, with pinyin, in the city database.
 */
public class CityService extends Service
{
    public CityService (  )
    {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind ( Intent intent )
    {
        // Binding yields no interface; the work runs only from onStartCommand.
        return null;
    }

    @Override
    public void onCreate ( )
    {
        super.onCreate();
    }

    @Override
    public int onStartCommand ( final Intent intent, final int flags, int startId )
    {
        // Each start request gets its own thread, so overlapping starts repeat the whole parse and
        // write job in parallel.
        new Thread() {
            @Override
            public void run()
            {
                QuickCity quickCity = AreaParser.parseAreas(getApplicationContext());
                // A null parse result skips everything, leaving both the cache and the database
                // unchanged.
                if (null != quickCity)
                {
                    quickCity.setVerson(VersionUtils.getVersion(CityService.this.getApplicationContext()));
                    AppCache.saveQuickCity(CityService.this.getApplicationContext(), quickCity);
                    BaseDao dao = new DaoCache<>(CityService.this.getApplicationContext(),
                            "DB_CITY_nh", City.class);
                    String pinyin, pinyinLetter;
                    for (int i = 0; i < quickCity.getCityList().size(); i++)
                    {
                        City tmpItem = (City) quickCity.getCityList().get(i);
                        // Each stored city carries both forms computed from its name, e.g. the
                        // full spelling and just its initials.
                        pinyin = PinyinConverter.toPinyin(tmpItem.getCityName());
                        pinyinLetter = PinyinConverter.toPinyinInitials(tmpItem.getCityName());
                        tmpItem.setFullpinyin(pinyin);
                        tmpItem.setAllfirstLetter(pinyinLetter);
                        if (null != dao)
                        {
                            try
                            {
                                // A failed write is only printed; the loop goes on with the next
                                // city, so one bad row does not stop the rest.
                                dao.createOrUpdate(tmpItem);
                            }
                            catch (SQLException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }.start();

        // With START_NOT_STICKY the system does not restart the service for this request if the
        // process is killed, and unfinished thread work is lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy ( )
    {
        super.onDestroy();
    }
}
