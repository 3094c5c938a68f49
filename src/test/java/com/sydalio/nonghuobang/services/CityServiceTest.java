/*
 * Starts the city import service, then polls every 20 ms for up to about five seconds until both
 * of its outputs exist. These are the quick-city object saved through AppCache and at least seven
 * rows in the city table. It then checks the nested district and street lists of the saved object,
 * and the pinyin columns that the table's prefix searches read.
 */
package com.sydalio.nonghuobang.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The city list import fills the quick-city prefs and the searchable city table with pinyin. */
@RunWith(RobolectricTestRunner.class)
public class CityServiceTest {

    @Test
    public void importsCitiesWithDistrictsStreetsAndPinyin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(CityService.class).create().startCommand(0, 1);
        BaseDao<City, Integer> dao = new DaoCache<>(context, "DB_CITY_nh", City.class);
        for (int i = 0; i < 250 && (AppCache.getQuickCity(context) == null || dao.queryAll(null, true).size() < 7); i++) {
            Thread.sleep(20);
        }
        QuickCity quickCity = AppCache.getQuickCity(context);
        assertEquals(VersionUtils.getAppVersion(context), quickCity.getVerson());
        // The first-letter list is compared joined, so its order matters too.
        assertEquals("BHSZ", String.join("", quickCity.getFirstLetterList()));
        City beijing = quickCity.getCityList().get(0);
        assertEquals("101010100", beijing.getCityId());
        assertEquals("朝阳区", beijing.getDistrictList().get(1).getDistrictName());
        assertEquals("呼家楼街道", beijing.getDistrictList().get(1).getStreetList().get(1).getStreetName());
        // The sixth city carries an empty id rather than none.
        assertEquals("", quickCity.getCityList().get(5).getCityId());

        List<City> found = dao.queryByPrefixEither("allfirstLetter", "shang", "fullpinyin");
        assertEquals(1, found.size());
        assertEquals("上海市", found.get(0).getCityName());
        assertEquals("shanghaishi", found.get(0).getFullpinyin());
        // The import also stores the upper-case first letter and the initials, as sjzs for 石家庄
        // shows.
        assertEquals("S", found.get(0).getFirstLetter());
        assertEquals("sjzs", dao.queryByPrefix("city", "石家庄").get(0).getAllfirstLetter());
    }
}
