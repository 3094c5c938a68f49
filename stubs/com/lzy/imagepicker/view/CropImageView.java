// Stand-in for the lzy image picker's CropImageView; only its crop frame Style is used by the app
// (the stand-in picker keeps the setting and does not crop).
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }
}
