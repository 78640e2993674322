/*
 * Drives the app under Robolectric as a device and a finger would. A list of Entry records mirrors
 * the back stack. start pushes, reuses or clears entries, finish pops them and delivers results,
 * and settle idles the main looper and runs the recorded service starts, activity starts and
 * finishes until a round changes nothing. Intents that name no activity or service of this package
 * are kept as URI strings for drainOutside. find, click and key act on the topmost window, which
 * is the last shown dialog of the top activity or else the activity itself. advance moves the
 * clock in 100 ms steps and waits for the app's busy threads between them.
 */
package com.peltemex.hotelpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.aj;
import com.ellaza.android.maps.t;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the Android system for the app under Robolectric: installs it with its permissions, starts
 * the activities and services it asks for, keeps the back stack and hands results back, and
 * collects the intents meant for other apps.
 */
public final class AppHost {
	/** what the user asked for is not on the screen */
	public static final class NotShown extends IllegalArgumentException {
		NotShown(String message) {
			super(message);
		}
	}

	/**
	 * One screen on the back stack. It holds its controller, the intent that started it, which
	 * goes back to the caller with a result, and the request code, which is -1 when no result was
	 * asked for.
	 */
	private static final class Entry {
		ActivityController<? extends Activity> controller;
		Intent intent;
		int requestCode = -1;
	}

	/**
	 * Bottom first; the last entry is the shown activity.
	 */
	private final List<Entry> stack = new ArrayList<Entry>();
	/**
	 * URIs from Intent.toUri(0) of intents meant for other apps, in send order, kept until
	 * drainOutside takes them.
	 */
	private final List<String> outside = new ArrayList<String>();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Start ids passed to startCommand, counting up from 1 over the host's life.
	 */
	private int serviceId;

	/** grants the manifest's permissions, as the installer does, then starts the launcher */
	public Activity launch() throws Exception {
		// The installer grants a manifest's requested permissions, so granting them all here lets
		// the app's permission checks see them as granted.
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		shadowOf(app).grantPermissions(info.requestedPermissions);
		// These registrations make the common implicit intents resolve as on a phone; since they
		// are not of this package, internal() still sends them to outside.
		otherApp("maps", Intent.ACTION_VIEW, null, "geo");
		otherApp("browser", Intent.ACTION_VIEW, null, "http", "https");
		otherApp("market", Intent.ACTION_VIEW, null, "market");
		otherApp("dialer", Intent.ACTION_DIAL, null, "tel");
		otherApp("mail", Intent.ACTION_SENDTO, null, "mailto");
		otherApp("share", Intent.ACTION_SEND, "text/plain");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// get(0) takes the first launcher activity; an app with none throws
		// IndexOutOfBoundsException here.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(app, launcher.activityInfo.name);
		start(main, -1);
		// settle runs what the launcher posts or starts before top() is read.
		settle();
		return top();
	}

	/** another app of the phone, which takes the intents the app sends out of itself */
	private void otherApp(String name, String action, String type, String... schemes) throws Exception {
		// The phone.<name> package differs from the app's, so these activities never count as
		// internal.
		ComponentName c = new ComponentName("phone." + name, "phone." + name + ".Main");
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (type != null) {
			// With a data type, the filter matches only intents that carry that MIME type.
			filter.addDataType(type);
		}
		for (String scheme : schemes) {
			// Each scheme added widens the match, so the browser takes both http and https.
			filter.addDataScheme(scheme);
		}
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	/**
	 * Returns the ActivityInfo for an explicit intent that names an activity of this package. It
	 * returns null for implicit intents, for other packages and for names the manifest lacks, and
	 * start then records those intents as outside.
	 */
	private ActivityInfo internal(Intent intent) {
		ComponentName c = intent.getComponent();
		if (c == null || !c.getPackageName().equals(app.getPackageName())) {
			return null;
		}
		try {
			return app.getPackageManager().getActivityInfo(c, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Starts an activity as the system would for its launch mode and flags. CLEAR_TOP or
	 * singleTask pops the entries above an existing instance. singleTop, or a cleared top, reuses
	 * the instance through onNewIntent. Otherwise a new entry is built and set up, with the old
	 * top paused before it and stopped after.
	 */
	@SuppressWarnings("unchecked")
	private void start(Intent intent, int requestCode) throws Exception {
		ActivityInfo info = internal(intent);
		if (info == null) {
			outside.add(intent.toUri(0));
			return;
		}
		// The cast from Class.forName is unchecked, hence the annotation.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
		// a singleTask activity already started closes the screens above it, as a device does
		boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
				|| info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
		// Stack size before clearing, used to see afterwards whether anything was popped.
		int depth = stack.size();
		boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
				|| (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
		if (clearTop) {
			// Pops from the top down until an instance of cls is on top, and pops nothing when no
			// instance exists anywhere. Example: with A, B, C on the stack, starting A with
			// CLEAR_TOP destroys C, then B.
			for (int i = stack.size() - 1; i >= 0 && !cls.isInstance(stack.get(i).controller.get()); i--) {
				if (indexOf(cls) < 0) {
					break;
				}
				stack.remove(i).controller.pause().stop().destroy();
			}
		}
		Activity top = top();
		// Reuse needs the target on top after clearing. If screens were popped above it, it also
		// returns from stopped through restart and resume.
		if (top != null && cls.isInstance(top) && (singleTop || clearTop)) {
			stack.get(stack.size() - 1).controller.newIntent(intent);
			if (stack.size() < depth) {
				stack.get(stack.size() - 1).controller.restart().resume();
			}
			return;
		}
		Entry e = new Entry();
		e.intent = intent;
		e.requestCode = requestCode;
		// The old top pauses before the new one is created and stops only after setup has resumed
		// the new one.
		if (top != null) {
			stack.get(stack.size() - 1).controller.pause();
		}
		e.controller = Robolectric.buildActivity(cls, intent);
		stack.add(e);
		e.controller.setup();
		if (top != null) {
			// size-2 is the previous top now that the new entry is pushed.
			stack.get(stack.size() - 2).controller.stop();
		}
	}

	/**
	 * Index of the lowest entry that is an instance of cls, subclasses included, or -1.
	 */
	private int indexOf(Class<?> cls) {
		for (int i = 0; i < stack.size(); i++) {
			if (cls.isInstance(stack.get(i).controller.get())) {
				return i;
			}
		}
		return -1;
	}

	/** runs what is due on the main thread, then the starts and finishes that it asked for */
	public void settle() throws Exception {
		// Runs at most 20 rounds, and after 20 busy rounds it returns without drawing. Each round
		// idles the main looper, then runs the recorded service starts, activity starts and
		// finishes. The first round that changes nothing draws a frame and returns.
		for (int round = 0; round < 20; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = false;
			Intent next;
			// Takes recorded service starts one at a time until none is left.
			while ((next = shadowOf(app).getNextStartedService()) != null) {
				startService(next);
				changed = true;
			}
			// an activity's start is listed for it and for the whole app: start it once
			List<Intent> started = new ArrayList<Intent>();
			// Walks the stack from the top down. A start may pop entries, so the index is clamped
			// to the new size before stepping down. Example: at i=3, a clear-top start that leaves
			// size 2 makes the next i 1.
			for (int i = stack.size() - 1; i >= 0; i = Math.min(i, stack.size()) - 1) {
				ShadowActivity shadow = shadowOf(stack.get(i).controller.get());
				ShadowActivity.IntentForResult r;
				// Activity.startActivity goes through startActivityForResult with code -1, so
				// plain starts arrive here too and later get no result.
				while ((r = shadow.getNextStartedActivityForResult()) != null) {
					started.add(r.intent);
					start(r.intent, r.requestCode);
					changed = true;
				}
			}
			// The app-wide list repeats starts already handled above. removeSame drops one match
			// per handled start, so a start made twice still runs twice, and starts from elsewhere
			// run once.
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				if (!removeSame(started, next)) {
					start(next, -1);
					changed = true;
				}
			}
			// Working from the top down keeps lower indexes valid while entries are removed.
			for (int i = stack.size() - 1; i >= 0; i--) {
				Entry e = stack.get(i);
				if (e.controller.get().isFinishing()) {
					finish(i);
					changed = true;
				}
			}
			if (!changed) {
				frame();
				return;
			}
		}
	}

	/**
	 * filterEquals compares action, data, type, class, package and categories but not extras.
	 * Removing only the first match keeps the count of repeats exact.
	 */
	private static boolean removeSame(List<Intent> started, Intent intent) {
		for (int i = 0; i < started.size(); i++) {
			if (started.get(i).filterEquals(intent)) {
				started.remove(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Pops entry i and destroys it. Only when that entry was the top does the screen below come
	 * back. It first receives the result if a non-negative request code asked for one, then
	 * restarts and resumes.
	 */
	private void finish(int i) {
		Entry e = stack.remove(i);
		// After removal, i equals the new size only if the entry was last.
		boolean wasTop = i == stack.size();
		Activity done = e.controller.get();
		e.controller.pause().stop().destroy();
		if (wasTop && !stack.isEmpty()) {
			Entry caller = stack.get(stack.size() - 1);
			if (e.requestCode >= 0) {
				ShadowActivity s = shadowOf(done);
				// The result code and data are whatever the finishing activity set with setResult.
				shadowOf(caller.controller.get()).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
			}
			caller.controller.restart().resume();
		}
	}

	/**
	 * Services of this package are built anew, created and sent onStartCommand with flags 0 and a
	 * fresh start id, so a running instance is never reused. Intents for other packages go to
	 * outside.
	 */
	@SuppressWarnings("unchecked")
	private void startService(Intent intent) throws Exception {
		if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
			outside.add(intent.toUri(0));
			return;
		}
		Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
		Robolectric.buildService(cls, intent).create().startCommand(0, ++serviceId);
	}

	/** opens a posted notification by its title, as a tap in the notification shade does */
	public boolean openNotification(String title) throws Exception {
		// Looks for a match on the title extra. The first match starts the intent that its content
		// PendingIntent was made from, with no result asked for, then settles.
		NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
				start(shadowOf(n.contentIntent).getSavedIntent(), -1);
				settle();
				return true;
			}
		}
		return false;
	}

	public List<String> drainOutside() {
		// Copies the list before clearing it, so each intent is reported once.
		List<String> l = new ArrayList<String>(outside);
		outside.clear();
		return l;
	}

	/**
	 * Keeps dialogs that are showing and whose owner, unwrapped through ContextWrappers, is the
	 * top activity. A dialog with no activity owner is always kept.
	 */
	public List<Dialog> dialogs() {
		List<Dialog> l = new ArrayList<Dialog>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			Context owner = d.getContext();
			while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
				owner = ((ContextWrapper) owner).getBaseContext();
			}
			// a window dies with its activity
			if (d.isShowing() && (!(owner instanceof Activity) || owner == top())) {
				l.add(d);
			}
		}
		return l;
	}

	/**
	 * Holds only the last entry of dialogs(), or the top activity's decor view when none shows.
	 * The list is empty before launch.
	 */
	private List<View> roots() {
		// a dialog takes the touches: what lies under it can't be reached
		List<View> roots = new ArrayList<View>();
		List<Dialog> dialogs = dialogs();
		if (!dialogs.isEmpty()) {
			roots.add(dialogs.get(dialogs.size() - 1).getWindow().getDecorView());
		} else if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		return roots;
	}

	/** a shown view by its id name, its text or its image's name; the topmost window first */
	public View find(String key) {
		// Example: "save#2", with three matching views, returns the second in depth-first order.
		// "#3" and "a#b" stay literal keys, because the # is first or is not followed by digits.
		int n = 1;
		int hash = key.lastIndexOf('#');
		if (hash > 0 && key.substring(hash + 1).matches("\\d+")) {
			// NAME#N: the n-th of the shown views that go by that name, as a list repeats them
			n = Integer.parseInt(key.substring(hash + 1));
			key = key.substring(0, hash);
		}
		for (View root : roots()) {
			List<View> all = new ArrayList<View>();
			findAll(root, key, all);
			// When n exceeds the matches in every root, NotShown is thrown.
			if (all.size() >= n) {
				return all.get(n - 1);
			}
		}
		throw new NotShown("no view shows " + key);
	}

	private static void findAll(View v, String key, List<View> found) {
		// A hidden or off-screen view prunes its whole subtree. Matching is exact on the id name,
		// the shown text or the image name.
		if (v.getVisibility() != View.VISIBLE || offScreen(v)) {
			return;
		}
		if (key.equals(idName(v)) || key.equals(text(v)) || key.equals(imageName(v))) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				findAll(g.getChildAt(i), key, found);
			}
		}
	}

	/** whether a dialog shows a view with this id name or text */
	public static boolean shows(Dialog d, String key) {
		// Searches this dialog whatever window is on top, and image names match here too.
		List<View> found = new ArrayList<View>();
		findAll(d.getWindow().getDecorView(), key, found);
		return !found.isEmpty();
	}

	/**
	 * The first visible AdapterView with at least one item, depth first in the topmost window;
	 * empty lists are skipped.
	 */
	public AdapterView<?> firstList() {
		for (View root : roots()) {
			AdapterView<?> l = firstList(root);
			if (l != null) {
				return l;
			}
		}
		throw new NotShown("no list shown");
	}

	private static AdapterView<?> firstList(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof AdapterView && ((AdapterView<?>) v).getCount() > 0) {
			return (AdapterView<?>) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				AdapterView<?> l = firstList(((ViewGroup) v).getChildAt(i));
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}

	/** a row a finger can pick: headers added as not selectable are not */
	private static boolean enabled(AdapterView<?> list, int n) {
		// An adapter that is not a ListAdapter counts every row as enabled.
		return !(list.getAdapter() instanceof ListAdapter) || ((ListAdapter) list.getAdapter()).isEnabled(n);
	}

	/** scrolls a list to row n, as a finger would, and picks it if the list takes picks */
	public void row(AdapterView<?> list, int n) throws Exception {
		// setSelection brings row n into the window. After settle lays it out, the row's view sits
		// at child n minus the first visible position. The click runs only when the list has a
		// listener and the row is enabled.
		list.setSelection(n);
		settle();
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		if (list.getOnItemClickListener() != null && enabled(list, n)) {
			list.performItemClick(row, n, list.getItemIdAtPosition(n));
		}
	}

	/** a click on the view, or on the nearest one around it that takes clicks, as a finger would */
	public void click(View v) {
		// Walks up from v. The first view with a click listener gets performClick. A clickable
		// view without a listener, or an AdapterView row whose item click is refused, ends the
		// walk, and a real tap then goes to v.
		for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
			if (p.hasOnClickListeners()) {
				p.performClick();
				return;
			}
			if (p.isClickable()) {
				// it takes the touch itself, as a check box does
				break;
			}
			if (p.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) p.getParent();
				int pos = list.getPositionForView(p);
				if (enabled(list, pos) && list.performItemClick(p, pos, list.getItemIdAtPosition(pos))) {
					return;
				}
				break;
			}
		}
		// a finger scrolls a view below the fold into sight before it taps it
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		// Taps v's centre so that touch listeners see a real gesture.
		tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/**
	 * Converts view-local x,y to window coordinates and dispatches from the root view, so parents
	 * can intercept as on a device. The event is recycled after dispatch.
	 */
	private void touch(View v, int action, float x, float y, long down) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0);
		v.getRootView().dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(View v, float x, float y) {
		// DOWN and UP share one down time, so they read as one gesture.
		long down = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, x, y, down);
		touch(v, MotionEvent.ACTION_UP, x, y, down);
	}

	/** a held touch: the finger stays down 0.6 s, on the wall clock too, as some code reads that */
	public void longPress(View v, float x, float y) throws InterruptedException {
		long down = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, x, y, down);
		Thread.sleep(600);
		// Moves the looper clock by the same amount, so long-press callbacks posted on DOWN run
		// before the move and the lift.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		touch(v, MotionEvent.ACTION_MOVE, x, y, down);
		touch(v, MotionEvent.ACTION_UP, x, y, down);
	}

	/** a finger drawn across the view: left, right, up or down */
	public void swipe(View v, String direction) {
		long down = SystemClock.uptimeMillis();
		// Any word other than the four counts as a rightward swipe.
		boolean vertical = direction.equals("up") || direction.equals("down");
		boolean back = direction.equals("left") || direction.equals("up");
		float size = vertical ? v.getHeight() : v.getWidth();
		// Example: left on a 1000 px wide view runs from x=800 to x=100 in six moves of about 117
		// px; right runs from 200 to 900.
		float from = back ? size * 0.8f : size * 0.2f;
		float to = back ? size * 0.1f : size * 0.9f;
		drag(v, MotionEvent.ACTION_DOWN, vertical, from, down);
		for (int i = 1; i <= 6; i++) {
			// Each move follows 16 ms of looper time, so the moves carry increasing event times.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drag(v, MotionEvent.ACTION_MOVE, vertical, from + (to - from) * i / 6, down);
		}
		drag(v, MotionEvent.ACTION_UP, vertical, to, down);
	}

	/** a touch on the view's middle line, at this far along the swipe */
	private void drag(View v, int action, boolean vertical, float along, long down) {
		if (vertical) {
			touch(v, action, v.getWidth() / 2f, along, down);
		} else {
			touch(v, action, along, v.getHeight() / 2f, down);
		}
	}

	/** types into a field as a keyboard does, a character at a time, after clearing it */
	public void type(EditText field, String text) {
		// Focus comes first so that watchers which check focus react. Clearing and then appending
		// one character at a time fires the text watchers once per character.
		field.requestFocus();
		field.setText("");
		for (int i = 0; i < text.length(); i++) {
			field.getText().append(text.charAt(i));
		}
	}

	public void key(int code) {
		// DOWN then UP go to the last shown dialog if there is one, else to the top activity. With
		// neither, NotShown is thrown.
		List<Dialog> dialogs = dialogs();
		KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, code);
		KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, code);
		if (!dialogs.isEmpty()) {
			Dialog d = dialogs.get(dialogs.size() - 1);
			d.dispatchKeyEvent(downEvent);
			d.dispatchKeyEvent(upEvent);
		} else {
			if (top() == null) {
				throw new NotShown("no screen shown");
			}
			top().dispatchKeyEvent(downEvent);
			top().dispatchKeyEvent(upEvent);
		}
	}

	/** moves the clock on, letting background work finish as it goes */
	public void advance(long millis) throws Exception {
		// Moves in steps of 100 ms, with a shorter last step: 250 ms idles 100, 100, then 50. Each
		// step waits for the app's threads, moves the looper clock, draws and settles.
		for (long t = 0; t < millis; t += 100) {
			Thread.sleep(15);
			quiet();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
			frame();
			settle();
		}
	}

	/** the app's threads and the server run in real time: what they are doing ends before the clock moves on */
	private static void quiet() throws InterruptedException {
		// Polls every 5 ms while busy(), for at most 5 s of wall clock, and then returns even if
		// threads are still running.
		long end = System.currentTimeMillis() + 5000;
		while (busy() && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
	}

	private static boolean busy() {
		// A thread counts as busy when it is RUNNABLE and any frame of its stack is in a
		// com.peltemex class; the calling thread is left out.
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			if (e.getKey() != Thread.currentThread() && e.getKey().getState() == Thread.State.RUNNABLE) {
				for (StackTraceElement f : e.getValue()) {
					if (f.getClassName().startsWith("com.peltemex")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** the device's location fix */
	public void gps(double lat, double lon) {
		// Enables the GPS provider before the fix, then sends a fix with 10 m accuracy, stamped
		// with both the wall clock and elapsed realtime.
		LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setAccuracy(10f);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(lm).simulateLocation(l);
	}

	/** draws the screen once, as the display does every frame: scrolls and animations move on */
	public Bitmap frame() {
		// Draws the top activity's decor, then each shown dialog centred over it, into a new ARGB
		// bitmap. It returns null before launch.
		if (top() == null) {
			return null;
		}
		View root = top().getWindow().getDecorView();
		// max(1, ...) because createBitmap rejects a zero width or height, as before layout.
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		root.draw(c);
		for (Dialog d : dialogs()) {
			View dv = d.getWindow().getDecorView();
			c.save();
			// Example: a 600x400 dialog on a 1080x1920 root is drawn with its corner at 240,760.
			c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
			dv.draw(c);
			c.restore();
		}
		return b;
	}

	public void shot(String file) throws Exception {
		Bitmap b = frame();
		FileOutputStream o = new FileOutputStream(file);
		// Quality 100 is passed, but PNG is lossless whatever the quality.
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		o.close();
	}

	/** where the map's markers stand on it, in pixels */
	public static String markers(MapView map) {
		// Appends one " (x,y)" group per item, in overlay order, so two items read like "
		// (120,340) (98,12)"; the result is empty when nothing matches.
		StringBuilder sb = new StringBuilder();
		for (aj overlay : map.e()) {
			if (overlay instanceof t) {
				t<?> items = (t<?>) overlay;
				for (int i = 0; i < items.b(); i++) {
					Point p = map.f().a(items.c(i).c(), null);
					sb.append(" (").append(p.x).append(',').append(p.y).append(')');
				}
			}
		}
		return sb.toString();
	}

	/** a page scrolled off to the side, as a pager keeps its neighbours, or a view held above its parent's top edge */
	public static boolean offScreen(View v) {
		// A view with width is off to the side when its right edge is at or left of 0, or its left
		// edge is at or past the display width. A view with height is above when its bottom, less
		// the parent's scroll, is at or above the parent's top. Example: on a 1080 px display, a
		// page at x=1080 is off screen.
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		int width = v.getResources().getDisplayMetrics().widthPixels;
		boolean above = v.getParent() instanceof View && v.getBottom() - ((View) v.getParent()).getScrollY() <= 0;
		return v.getWidth() > 0 && (at[0] + v.getWidth() <= 0 || at[0] >= width)
				|| v.getHeight() > 0 && above;
	}

	/** the first child of a frame not hidden under a later opaque child that fills the frame */
	static int firstUncovered(ViewGroup g) {
		// Scans from the last child down to index 1 for a visible child with a background that
		// starts at or before the frame's top-left corner and is at least the frame's size. It
		// returns that index, or 0 when none covers. Example: if child 1 fills the frame with a
		// background and child 2 does not, the result is 1.
		for (int i = g.getChildCount() - 1; i > 0; i--) {
			View c = g.getChildAt(i);
			if (c.getVisibility() == View.VISIBLE && c.getBackground() != null && c.getLeft() <= 0 && c.getTop() <= 0
					&& c.getWidth() >= g.getWidth() && c.getHeight() >= g.getHeight() && g.getWidth() > 0) {
				return i;
			}
		}
		return 0;
	}

	static String idName(View v) {
		// Ids below 0x01000000 are not resource ids, generated view ids included, so they get no
		// name.
		if (v.getId() == View.NO_ID || v.getId() < 0x01000000) {
			return null;
		}
		try {
			String name = v.getResources().getResourceEntryName(v.getId());
			// Ids from the android package give null, except list, so android:id/list matches
			// "list".
			return v.getResources().getResourcePackageName(v.getId()).equals("android") && !name.equals("list") ? null : name;
		} catch (Exception e) {
			return null;
		}
	}

	static String text(View v) {
		// A WebView reads as its URL. A TextView reads as the text it draws, masked when it shows
		// a password. Empty text gives null, so it never matches an empty key.
		if (v instanceof WebView) {
			return ((WebView) v).getUrl();
		}
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			// a password shows as the dots it is drawn with
			CharSequence t = tv.getTransformationMethod() instanceof PasswordTransformationMethod
					? tv.getTransformationMethod().getTransformation(tv.getText(), tv) : tv.getText();
			if (t != null && t.length() > 0) {
				return t.toString();
			}
		}
		return null;
	}

	/**
	 * Maps a drawable's ConstantState to its R.drawable field name. The map is built for one
	 * Resources object and rebuilt when a view brings a different one.
	 */
	private static Map<Drawable.ConstantState, String> imageNames;
	private static android.content.res.Resources imageResources;

	/** the name of the app's image that a view shows: images of one resource share their state */
	static String imageName(View v) {
		if (imageResources != v.getResources()) {
			imageResources = v.getResources();
			imageNames = new HashMap<Drawable.ConstantState, String>();
			// Each R.drawable field is loaded once, and fields that fail to load are skipped.
			for (java.lang.reflect.Field f : R.drawable.class.getFields()) {
				try {
					imageNames.put(v.getResources().getDrawable(f.getInt(null), null).getConstantState(), f.getName());
				} catch (Exception e) {
					// not an image this host can load
				}
			}
		}
		// An ImageView's drawable comes first, then any view's background.
		Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
		if (d == null) {
			d = v.getBackground();
		}
		String name = d == null || d.getConstantState() == null ? null : imageNames.get(d.getConstantState());
		// transparent_shape gives no name, so it neither matches in find nor shows in label.
		return "transparent_shape".equals(name) ? null : name;
	}

	/** how a shown view reads: its id name, text (or hint) and, for a bare image, the image's name */
	public static String label(View v) {
		// Example: a TextView with id name user, empty text and hint Name reads "user: (Name)". An
		// ImageView without an id that shows icon reads "[icon]".
		String id = idName(v);
		String text = text(v);
		if (text == null && v instanceof TextView && ((TextView) v).getHint() != null && id != null) {
			text = "(" + ((TextView) v).getHint() + ")";
		}
		// The image name is tried for images, for text views without an id and for views with an
		// id and a click listener.
		if (text == null && (v instanceof ImageView || (v instanceof TextView && id == null) || (id != null && v.hasOnClickListeners()))) {
			String image = imageName(v);
			text = image == null ? null : "[" + image + "]";
		}
		if (id == null && text == null) {
			return null;
		}
		return id == null ? text : text == null ? id : id + ": " + text;
	}
}
