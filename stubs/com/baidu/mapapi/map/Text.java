// Stand-in for the Baidu map SDK's Text overlay (kept with its options, not drawn).
package com.baidu.mapapi.map;

public final class Text extends Overlay {
    final TextOptions options;

    Text(TextOptions options) {
        this.options = options;
    }
}
