/*
 * Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse), which is not served here. Where a
 * photo taken from the picker's camera tile is stored. The stand-in picker stores the photo
 * through MediaStore, so it needs no FileProvider and the authority is only kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
