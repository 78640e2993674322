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
	private static final Transformation sharedTransform = new Transformation();

	private final float[] mapPointBuffer = new float[2];
	private final int[] panDelta = { 0, 0 };

	private MapController$HorizPanState horizPanState = MapController$HorizPanState.NONE;
	private MapController$VertPanState vertPanState = MapController$VertPanState.NONE;

	private float accumX = 0.0F;
	private float accumY = 0.0F;

	private volatile boolean redrawPending;
	private Animation panAnimation = null;
	private Point animationTarget = null;
	private MapView mapView = null;
	private Message pendingMessage = null;
	private Runnable pendingAction = null;

	private boolean zoomPending = false;
	private int pendingX = -1;
	private int pendingY = -1;

	MapController(MapView paramMapView)
	{
		mapView = paramMapView;
	}

	private void setCenterPoint(Point paramPoint)
	{
		mapView.setCenter(paramPoint);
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

	public final int setZoomLevel(int paramInt)
	{
		// The level is clamped to 0..22: 25 becomes 22 and -3 becomes 0. The caller gets the
		// clamped value.
		int i = Math.min(22, Math.max(0, paramInt));
		ZoomLevel localZoom = ZoomLevel.forLevel(i);
		mapView.setZoom(localZoom);
		requestRedraw();
		return i;
	}

	public final void resetPanState()
	{
		horizPanState = MapController$HorizPanState.NONE;
		vertPanState = MapController$VertPanState.NONE;
	}

	public final void panBy(int paramInt1, int paramInt2)
	{
		clearAnimation();
		setCenterPoint(mapView.pannedCenter((float)paramInt1, (float)paramInt2));
	}

	public final void animateTo(MapTarget paramMapTarget)
	{
		// Callbacks queued for an earlier animation are dropped, so they never fire for this one.
		pendingAction = null;
		pendingMessage = null;
		Point localPoint1 = paramMapTarget.toPoint();
		clearAnimation();
		mapView.prepareAnimation();
		animationTarget = localPoint1;
		Point localPoint2 = mapView.getMapCenter().toPoint();
		int i = localPoint2.x - localPoint1.x;
		int j = localPoint2.y - localPoint1.y;
		// Duration is the pixel distance plus 200 ms, capped at 300. A 50-unit move gives 250 ms;
		// any move of 100 or more gives 300.
		double d = Math.sqrt(i * i + j * j) + 200.0D;
		int k = (int)Math.min(d, 300.0D);
		// Axes are swapped on purpose: the animation's X carries the point's y and its Y carries
		// x, each divided by 100000. advanceAnimation undoes both, so change them together.
		panAnimation = new TranslateAnimation(localPoint2.y / 100000.0F, localPoint1.y / 100000.0F, localPoint2.x / 100000.0F, localPoint1.x / 100000.0F);
		panAnimation.setDuration(k);
		panAnimation.startNow();
		panAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		// Sizes are irrelevant because the deltas are absolute, but getTransformation needs the
		// animation initialized.
		panAnimation.initialize(0, 0, 0, 0);
		requestRedraw();
	}

	final boolean advanceAnimation(long paramLong)
	{
		boolean bool = true;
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
			// This Transformation is static and shared by every controller, so it is cleared
			// before each use.
			Transformation localTransformation = sharedTransform;
			localTransformation.clear();
			if (panAnimation.getTransformation(paramLong, localTransformation))
			{
				mapPointBuffer[0] = 0.0F;
				mapPointBuffer[1] = 0.0F;
				localTransformation.getMatrix().mapPoints(mapPointBuffer);
				setCenterPoint(new Point((int)(mapPointBuffer[1] * 100000.0D), (int)(mapPointBuffer[0] * 100000.0D)));
			}
			else
			{
				// On completion the center snaps to the exact target, since the scaled float
				// result can round off. The message is sent and the action posted once each, then
				// both are cleared.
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
				bool = false;
			}
		}
		else
			bool = false;
		return bool;
	}

	final void checkPendingZoom()
	{
		if (!zoomPending)
		{
			zoomPending = true;
			if (pendingX >= 0)
			{
				int i = pendingX;
				int j = pendingY;
				if (zoomPending)
				{
					mapView.applyPendingZoom();
					requestRedraw();
				}
				else
				{
					pendingX = i;
					pendingY = j;
				}
			}
		}
	}

	final void panByIfIdle(int paramInt1, int paramInt2)
	{
		// Pans that arrive within 250 ms of an animation's start are ignored, so the animation is
		// not cut short.
		if ((panAnimation != null) && (AnimationUtils.currentAnimationTimeMillis() - panAnimation.getStartTime() < 250L))
			return;
		panBy(paramInt1, paramInt2);
	}

	public final void moveTo(MapTarget paramMapTarget)
	{
		setCenterPoint(paramMapTarget.toPoint());
	}

	final boolean isRedrawPending()
	{
		return redrawPending;
	}

	@Override
	public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
	{
		boolean bool1 = true;
		int i;
		// Only ACTION_DOWN (0) and ACTION_UP (1) are handled. Any other action is left unhandled.
		switch (paramKeyEvent.getAction())
		{
		default:
			return false;
		case 0:
			switch (paramInt)
			{
			default:
				i = 0;
				break;
			case 21:
				horizPanState = MapController$HorizPanState.LEFT;
				i = 1;
				break;
			case 22:
				horizPanState = MapController$HorizPanState.RIGHT;
				i = 1;
				break;
			case 19:
				i = 1;
				vertPanState = MapController$VertPanState.UP;
				break;
			case 20:
				vertPanState = MapController$VertPanState.DOWN;
				i = 1;
				break;
			}
			if (i != 0)
				requestRedraw();
			else
				bool1 = false;
			break;
		case 1:
			switch (paramInt)
			{
			default:
				i = 0;
				break;
			case 21:
				// Releasing a key clears only its own direction, so letting go of LEFT while RIGHT
				// is held keeps RIGHT.
				if (horizPanState == MapController$HorizPanState.LEFT)
				{
					horizPanState = MapController$HorizPanState.NONE;
					i = 1;
				}
				else
				{
					i = 0;
				}
				break;
			case 22:
				if (horizPanState == MapController$HorizPanState.RIGHT)
				{
					horizPanState = MapController$HorizPanState.NONE;
					i = 1;
				}
				else
				{
					i = 0;
				}
				break;
			case 20:
				if (vertPanState == MapController$VertPanState.DOWN)
				{
					vertPanState = MapController$VertPanState.NONE;
					i = 1;
				}
				else
				{
					i = 0;
				}
				break;
			case 19:
				if (vertPanState == MapController$VertPanState.UP)
				{
					vertPanState = MapController$VertPanState.NONE;
					i = 1;
				}
				else
				{
					i = 0;
				}
				break;
			}
			if (i != 0)
				requestRedraw();
			else
				bool1 = false;
			break;
		}
		return bool1;
	}
}
