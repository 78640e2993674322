/*
 * Moves and zooms a MapView: direct pans and jumps set the centre at once, while animateTo builds
 * a TranslateAnimation that advanceAnimation samples each frame to set intermediate centres. Each
 * centre or zoom change goes through requestRedraw, which raises a volatile flag and posts an
 * invalidate to the view. As a key listener it records which d-pad direction is held in two enum
 * fields and requests a redraw when that state changes. When an animation finishes, a queued
 * message is sent and a queued Runnable is posted to the view.
 */
package com.ellaza.android.maps;

import android.graphics.Point;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.ellaza.core.ZoomLevel;

public final class MapController implements View.OnKeyListener
{
	/** sideways key-pan state */
	public enum HorizPanState {
		NONE, LEFT, RIGHT
	}

	/** up/down key-pan state */
	public enum VertPanState {
		NONE, UP, DOWN
	}

	/**
	 * Shared by every controller; advanceAnimation clears it before each use so no matrix from an
	 * earlier frame carries over.
	 */
	private static final Transformation sharedTransform = new Transformation();

	private final float[] mapPointBuffer = new float[2];
	private final int[] panDelta = { 0, 0 };

	private HorizPanState horizPanState = HorizPanState.NONE;
	private VertPanState vertPanState = VertPanState.NONE;

	private float accumX = 0.0F;
	private float accumY = 0.0F;

	/**
	 * Volatile so a call to isRedrawPending on another thread sees the write made by
	 * requestRedraw.
	 */
	private volatile boolean redrawPending;
	private Animation panAnimation = null;
	private Point animationTarget = null;
	private MapView mapView = null;
	private Message pendingMessage = null;
	private Runnable pendingAction = null;

	private boolean zoomPending = false;
	private int pendingX = -1;
	private int pendingY = -1;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	private void setCenterPoint(Point point)
	{
		mapView.setCenter(point);
		requestRedraw();
	}

	private void requestRedraw()
	{
		redrawPending = true;
		mapView.postInvalidate();
	}

	private void clearAnimation()
	{
		if (panAnimation != null)
		{
			panAnimation = null;
			animationTarget = null;
		}
		pendingMessage = null;
	}

	public final int setZoomLevel(int level)
	{
		// Clamps to 0..22 before the lookup, so 25 becomes 22 and -3 becomes 0; the clamped value
		// is returned so callers learn the level actually set.
		int clamped = Math.min(22, Math.max(0, level));
		ZoomLevel zoom = ZoomLevel.forLevel(clamped);
		mapView.setZoom(zoom);
		requestRedraw();
		return clamped;
	}

	public final void resetPanState()
	{
		horizPanState = HorizPanState.NONE;
		vertPanState = VertPanState.NONE;
	}

	public final void panBy(int dx, int dy)
	{
		// A direct pan drops any running animation so a later frame does not overwrite the new
		// centre.
		clearAnimation();
		setCenterPoint(mapView.pannedCenter(dx, dy));
	}

	public final void animateTo(MapTarget target)
	{
		// Dropping queued callbacks first keeps an earlier request's message or action from firing
		// when this new animation ends.
		pendingAction = null;
		pendingMessage = null;
		Point to = target.toPoint();
		clearAnimation();
		mapView.prepareAnimation();
		animationTarget = to;
		Point from = mapView.getMapCenter().toPoint();
		int dx = from.x - to.x;
		int dy = from.y - to.y;
		// Duration is the straight-line distance plus 200, capped at 300 ms: zero distance gives
		// 200, an offset of 30,40 gives 50+200=250, and any distance over 100 gives 300.
		double distance = Math.sqrt(dx * dx + dy * dy) + 200.0D;
		int duration = (int)Math.min(distance, 300.0D);
		// Coordinates are scaled by 1/100000 and passed with y on the animation's X axis and x on
		// its Y axis; advanceAnimation reverses both the scaling and the swap when it reads the
		// matrix.
		panAnimation = new TranslateAnimation(from.y / 100000.0F, to.y / 100000.0F, from.x / 100000.0F, to.x / 100000.0F);
		panAnimation.setDuration(duration);
		panAnimation.startNow();
		panAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// The from and to values are absolute, so zero sizes for the object and parent are enough
		// to initialise it.
		panAnimation.initialize(0, 0, 0, 0);
		requestRedraw();
	}

	/**
	 * Returns true while the animation is still running, and false once it ends or when none is
	 * active.
	 */
	final boolean advanceAnimation(long time)
	{
		boolean animating = true;
		accumX = 0.0F;
		accumY = 0.0F;
		panDelta[0] = 0;
		panDelta[1] = 0;
		if ((panDelta[0] != 0) || (panDelta[1] != 0))
		{
			panBy(panDelta[0], panDelta[1]);
		}
		else if (panAnimation != null)
		{
			Transformation transformation = sharedTransform;
			transformation.clear();
			if (panAnimation.getTransformation(time, transformation))
			{
				mapPointBuffer[0] = 0.0F;
				mapPointBuffer[1] = 0.0F;
				// Mapping the origin through the matrix yields just the current translation.
				transformation.getMatrix().mapPoints(mapPointBuffer);
				setCenterPoint(new Point((int)(mapPointBuffer[1] * 100000.0D), (int)(mapPointBuffer[0] * 100000.0D)));
			}
			else
			{
				// On finish, snap to the exact target so no rounding from the scaled floats
				// remains, then send the queued message and post the queued action.
				setCenterPoint(animationTarget);
				animationTarget = null;
				panAnimation = null;
				if (pendingMessage != null)
				{
					pendingMessage.sendToTarget();
					pendingMessage = null;
				}
				if (pendingAction != null)
				{
					mapView.post(pendingAction);
					pendingAction = null;
				}
				animating = false;
			}
		}
		else
			animating = false;
		return animating;
	}

	final void checkPendingZoom()
	{
		if (!zoomPending)
		{
			zoomPending = true;
			if (pendingX >= 0)
			{
				int x = pendingX;
				int y = pendingY;
				if (zoomPending)
				{
					mapView.applyPendingZoom();
					requestRedraw();
				}
				else
				{
					pendingX = x;
					pendingY = y;
				}
			}
		}
	}

	final void panByIfIdle(int dx, int dy)
	{
		// Ignores pans for 250 ms after an animation starts, so a drag right after animateTo does
		// not cut the animation short.
		if ((panAnimation != null) && (AnimationUtils.currentAnimationTimeMillis() - panAnimation.getStartTime() < 250L))
			return;
		panBy(dx, dy);
	}

	public final void moveTo(MapTarget target)
	{
		setCenterPoint(target.toPoint());
	}

	final boolean isRedrawPending()
	{
		return redrawPending;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event)
	{
		boolean handled = true;
		int changed;
		// Only ACTION_DOWN and ACTION_UP are handled. Any other action is left unhandled.
		switch (event.getAction())
		{
		default:
			return false;
		case KeyEvent.ACTION_DOWN:
			switch (keyCode)
			{
			default:
				changed = 0;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				horizPanState = HorizPanState.LEFT;
				changed = 1;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				horizPanState = HorizPanState.RIGHT;
				changed = 1;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				changed = 1;
				vertPanState = VertPanState.UP;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				vertPanState = VertPanState.DOWN;
				changed = 1;
				break;
			}
			// Only d-pad keys count as handled; other keys return false so the view can pass them
			// on.
			if (changed != 0)
				requestRedraw();
			else
				handled = false;
			break;
		case KeyEvent.ACTION_UP:
			switch (keyCode)
			{
			default:
				changed = 0;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// A release clears the direction only if it is the one held: releasing LEFT while
				// RIGHT is held leaves RIGHT set and reports the key unhandled.
				if (horizPanState == HorizPanState.LEFT)
				{
					horizPanState = HorizPanState.NONE;
					changed = 1;
				}
				else
				{
					changed = 0;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (horizPanState == HorizPanState.RIGHT)
				{
					horizPanState = HorizPanState.NONE;
					changed = 1;
				}
				else
				{
					changed = 0;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (vertPanState == VertPanState.DOWN)
				{
					vertPanState = VertPanState.NONE;
					changed = 1;
				}
				else
				{
					changed = 0;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				if (vertPanState == VertPanState.UP)
				{
					vertPanState = VertPanState.NONE;
					changed = 1;
				}
				else
				{
					changed = 0;
				}
				break;
			}
			if (changed != 0)
				requestRedraw();
			else
				handled = false;
			break;
		}
		return handled;
	}
}
