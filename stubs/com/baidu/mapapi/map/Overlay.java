// Stand-in for the Baidu map SDK's Overlay: something added to a map (kept, not drawn).
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
}
