/*
 * Layout choice read by LayoutManagerHelper.applyLayoutManager; Strag selects the staggered grid.
 */
package com.sydalio.nonghuobang.adapters.base;

public enum LayoutMangerType {
    Linear,
    Grid,
    Strag
}
