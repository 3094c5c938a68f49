/*
 * Exercises the generic DAO on three stores: the cached one for cities and messages, and the plain
 * one for search history. It covers upsert, ordered queries, prefix searches and a bulk column
 * update.
 */
package com.sydalio.nonghuobang.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.beans.SearchKeyWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The stores behind city search, search history and the message list. */
@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills the name, initials and full-pinyin columns that the prefix queries search.
     */
    private static City city(int id, String name, String initials, String pinyin) {
        City city = new City();
        city.setId(id);
        city.setCityName(name);
        city.setAllfirstLetter(initials);
        city.setFullpinyin(pinyin);
        return city;
    }

    @Test
    public void citiesAreFoundByNameOrPinyinPrefix() throws Exception {
        BaseDao<City, Integer> dao = new DaoCache<>(context, "DB_CITY_nh", City.class);
        dao.createOrUpdate(city(1, "北京市", "bjs", "beijingshi"));
        dao.createOrUpdate(city(2, "保定市", "bds", "baodingshi"));
        dao.createOrUpdate(city(3, "上海市", "shs", "shanghaishi"));
        // Saving id 1 again updates that row instead of adding one, so the count stays 3.
        dao.createOrUpdate(city(1, "北京市", "bjs", "beijingshi"));
        assertEquals(3, dao.queryAll(null, false).size());
        assertEquals("北京市", dao.queryByPrefix("city", "北").get(0).getCityName());
        // The either-query matches the prefix against both columns. b hits the initials bjs and
        // bds, while shang hits only the full pinyin shanghaishi.
        assertEquals(2, dao.queryByPrefixEither("allfirstLetter", "b", "fullpinyin").size());
        assertEquals("上海市", dao.queryByPrefixEither("allfirstLetter", "shang", "fullpinyin").get(0).getCityName());
    }

    @Test
    public void searchHistoryKeepsOneEntryPerTextNewestFirst() throws Exception {
        BaseDao<SearchKeyWord, Integer> dao = new BaseDaoImpl<>(context, "db_Farmer_name_NHB", SearchKeyWord.class);
        String[][] searches = {{"收割", "1000"}, {"打药", "2000"}, {"收割", "3000"}};
        for (String[] s : searches) {
            SearchKeyWord word = new SearchKeyWord();
            word.setContent(s[0]);
            word.setTimestamp(s[1]);
            dao.createOrUpdate(word);
        }
        // The second save of the same text replaced the first. Had the entry with timestamp 1000
        // survived, the other text at 2000 would sort first in this newest-first order.
        List<SearchKeyWord> history = dao.queryAll("timestamp", false);
        assertEquals(2, history.size());
        assertEquals("收割", history.get(0).getContent());
    }

    @Test
    public void openingTheListMarksUnreadMessagesRead() throws Exception {
        BaseDao<Msg, Integer> dao = new DaoCache<>(context, "7DB_MSG_nh", Msg.class);
        for (int unread = 0; unread <= 1; unread++) {
            Msg msg = new Msg();
            msg.setUnread(unread);
            msg.setTimestamp(String.valueOf(unread));
            dao.create(msg);
        }
        dao.create(new Msg());
        // The second argument is the value matched and the third the new value. The unread-0
        // message and the default-built one both match 0, so 2 rows change and every row then
        // reads 1.
        assertEquals(2, dao.updateColumn("unread", 0, 1));
        for (Msg msg : dao.queryAll("timestamp", true)) {
            assertEquals(1, msg.getUnread());
        }
    }
}
