/*
 * Holds static int arrays of attribute resource ids under the names dashedViewAttrs and quadAttrs.
 */
package com.peltemex.hotelpro;

public final class AttrIds {
    public static final int[] dashedViewAttrs = {
        0x7f010000
    };
    public static final int[] quadAttrs = {
        0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
    };
}
