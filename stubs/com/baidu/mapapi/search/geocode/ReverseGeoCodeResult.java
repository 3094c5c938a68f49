// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (the app only checks its error; no call
// of the app asks for a reverse geocode, so the stand-in never makes one).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }
}
