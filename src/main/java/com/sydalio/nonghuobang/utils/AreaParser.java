/*
 * Streams the bundled assets file Areas_Android.xml with an XmlPullParser and builds one QuickCity
 * holding the index letters and the cities, each with its districts and their streets. The city
 * and district being filled live in local variables and are handed to their parent only when the
 * next sibling or a head tag begins, so the last city and district are attached after the loop
 * ends. Any parse or I/O failure yields null instead of a partial result.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.util.Xml;

import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.QuickCity;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AreaParser {

    /**
     * 获取省市区
     */
    public static QuickCity parseAreas(Context context) {
        AppLog.info("XmlUtils+++++++++");
        XmlPullParser parser;
        QuickCity quickCity = new QuickCity();
        try {
            parser = Xml.newPullParser();
            InputStream inputStream = context.getAssets().open("Areas_Android.xml");
            parser.setInput(inputStream, "UTF-8"); //为Pull解释器设置要解释的XML数据
            int eventType = parser.getEventType();
            City city = null;
            City.District district = null;
            City.District.Street street = null;
            String firstLetter = "";//城市的首字母
            // Running count of city tags: the first city in the file gets id 1, the second 2, and
            // so on.
            int id = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();

                        if ("head".equals(name)) {//拼音首字母
                            // A new index letter closes the district in progress; the current city
                            // stays open until the next city tag.
                            if (district != null) {
                                city.addDistrict(district);
                                district = null;
                            }
                            // next() steps onto the tag's text event so getText reads its content;
                            // the loop's own next() at the bottom then moves past it.
                            eventType = parser.next();

                            // Every city that follows takes this letter until the next head tag.
                            firstLetter = parser.getText();

                            quickCity.addfirstLetter(firstLetter);
                        } else if ("city".equals(name)) {//城市
                            id += 1;

                            eventType = parser.next();
                            String text = parser.getText();

                            // The previous city's last district must be attached before that city
                            // is stored and replaced.
                            if (district != null) {
                                city.addDistrict(district);
                                district = null;
                            }

                            // The first city tag only creates a City; each later one first stores
                            // the finished city in quickCity.
                            if (city == null) {
                                city = new City();
                            } else {
                                quickCity.addCity(city);
                                city = new City();
                            }

                            // Text is '&'-separated, e.g. "A&B&123" gives province A, city B and
                            // code 123; with two parts the code is set to "", and any other count
                            // leaves the new City's fields unset.
                            String[] s = text.split("&");

                            if (s.length == 3) { //分别保存省级、城市、城市编码
                                city.setProvinceName(s[0]);
                                city.setCityName(s[1]);
                                city.setCityId(s[2]);
                                city.setFirstLetter(firstLetter);
                                city.setId(id);
                            } else if (s.length == 2) {
                                city.setProvinceName(s[0]);
                                city.setCityName(s[1]);
                                city.setCityId("");
                                city.setFirstLetter(firstLetter);
                                city.setId(id);
                            }
                        } else if ("district".equals(name)) {//县/区
                            // The finished district is attached to the current city before a new
                            // one starts, so district tags must follow a city tag.
                            if (district == null) {
                                district = new City.District();
                            } else {
                                city.addDistrict(district);
                                district = new City.District();
                            }
                            eventType = parser.next();
                            district.setDistrictName(parser.getText());
                        } else if ("street".equals(name)) {//街道
                            // A street is attached at once to the open district, so street tags
                            // must follow a district tag.
                            street = new City.District.Street();
                            eventType = parser.next();
                            street.setStreetName(parser.getText());
                            district.addStreet(street);
                        }
                        break;
                }
                eventType = parser.next();
            }
            AppLog.info("end___");
            // Attaches the district and city still open when the document ends; this needs at
            // least one city tag in the file.
            city.addDistrict(district);
            quickCity.addCity(city);

        } catch (XmlPullParserException e) {
            e.printStackTrace();

            // Null tells callers the areas could not be loaded; anything parsed before the failure
            // is dropped.
            quickCity = null;
        } catch (IOException e) {
            e.printStackTrace();

            quickCity = null;
        }
        return quickCity;
    }


}
