/*
 * Holds a list of search strings, and the getter returns the stored list itself, which is null
 * until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class Hot {

    private List<String> hotSearch;

    public List<String> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<String> hotSearch) {
        this.hotSearch = hotSearch;
    }

}
