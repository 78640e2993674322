/*
 * Image view that animates between rotation angles through Flip3dAnimation.flip, passing the angle
 * it last stored as the start and the requested angle as the end.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImgView extends ImageView {
    private int rotationAngle = 0;

    public RotateImgView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setRotationAngle(final int targetAngle) {
        Flip3dAnimation.flip(this, this.rotationAngle, targetAngle);
        this.rotationAngle = targetAngle;
    }
}
