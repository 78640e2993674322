package com.peltemex.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates about X (axis 1), Y (axis 2) or Z (any other value) around a pivot, with a camera z
 * offset scaled by depth.
 */
public final class Flip3dAnimation extends Animation {

	private float fromDegrees;
	private float toDegrees;
	private float centerX;
	private float centerY;
	private float depth;
	private boolean reverse;
	private Camera camera;
	private int axis;

	/**
	 * Creates a new 3D flip animation.
	 *
	 * @param from
	 *            the start angle of the 3D rotation
	 * @param to
	 *            the end angle of the 3D rotation
	 * @param centerX
	 *            the x center of the 3D rotation
	 * @param centerY
	 *            the y center of tje 3D rotation
	 * @param reverse
	 *            flag to indicate if this is a transform to a position that is
	 *            greater or less than the current and control z-order direction
	 */
	public Flip3dAnimation(final float from, final float to,final float centerX,final float centerY,
			final boolean reverse, final int axis) {
		this.fromDegrees = from;
		this.toDegrees = to;
		this.centerX = centerX;
		this.centerY = centerY;
		// depth is only ever 0 in this class, so the z translation in applyTransformation has no
		// effect.
		this.depth = 0;
		this.reverse = reverse;
		this.axis = axis;
	}

	public static void flip(final View view, final float from, final float to) {
		float start = from;
		float end = to;
		// 270-degree turns are rewritten to take the short way: 270 to 0 becomes 270 to 359, and 0
		// to 270 becomes 359 to 270.
		if ((start - end) == 270.0f) {
			end = 359.0f;
		} else if ((start - end) == -270.0f) {
			start = 359.0f;
		}

		Rect rect = new Rect();
		view.getDrawingRect(rect);
		// The pivot is the centre of the drawing rect and the rotation is about Z. fillAfter keeps
		// the final angle once the animation ends.
		final Flip3dAnimation rotation = new Flip3dAnimation(start, end,
				(rect.right - rect.left) / 2, (rect.bottom - rect.top) / 2, true, 3);
		rotation.setDuration(300);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(rotation);
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,Transformation t) {
		final float fromDegrees = this.fromDegrees;
		float degrees = fromDegrees + (this.toDegrees - fromDegrees)
				* interpolatedTime;
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();
		// save and restore keep each frame's rotation from adding onto the previous frame.
		camera.save();
		if (this.reverse) {
			camera.translate(0.0f, 0.0f, this.depth * interpolatedTime);
		} else {
			camera.translate(0.0f, 0.0f, this.depth * (1.0f - interpolatedTime));
		}
		if(axis==1){
			camera.rotateX(degrees);
		}else if(axis==2){
			camera.rotateY(degrees);
		}else{
			camera.rotateZ(degrees);
		}
		camera.getMatrix(matrix);
		camera.restore();

		// These two translations move the pivot from the top-left origin to (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	/**
	 * The camera is created here, and Animation calls initialize before applyTransformation runs.
	 */
	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.camera = new Camera();
	}
}
