// Stand-in for com.umeng.socialize.shareboard.ShareBoardConfig of the Umeng share SDK (not
// served). Called members only; the stand-in's board is a plain list, so the shape is kept only.
package com.umeng.socialize.shareboard;

/** Look of the share board. */
public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    private int menuItemBackgroundShape;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }
}
