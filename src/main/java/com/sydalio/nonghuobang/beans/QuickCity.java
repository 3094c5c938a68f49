/*
 * Both lists are filled by appending. addCity and addfirstLetter only add at the end, so each list
 * keeps the order its caller fed it and accepts duplicates.
 */
package com.sydalio.nonghuobang.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The parsed area list kept as JSON in the session prefs: all cities in document order, the
 * initials that head each letter group, and the app version that parsed it.
 */
public class QuickCity {

    /**
     * Both lists start empty, so the add calls work at once. setCityList swaps in the given list
     * object, and later addCity calls append to that list. firstLetterList has no setter, so it
     * only grows through addfirstLetter.
     */
    private List<City> cityList = new ArrayList<>();
    private List<String> firstLetterList = new ArrayList<>();
    private String verson;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public void addCity(City city) {
        cityList.add(city);
    }

    public List<String> getFirstLetterList() {
        return firstLetterList;
    }

    public void addfirstLetter(String firstLetter) {
        firstLetterList.add(firstLetter);
    }

    public String getVerson() {
        return verson;
    }

    public void setVerson(String verson) {
        this.verson = verson;
    }
}
