/*
 * Drives the app interactively under Robolectric: main starts the HTTP server once, then runs only
 * the run method through JUnit and exits with 0 if it passed and 1 if it did not. run launches the
 * app through AppHost and reads standard input one line at a time. Each line goes to command, then
 * the looper settles and show prints the screen. show and print share the toast and notification
 * counters, so each toast or notification is printed once, on the first screen after it appears. A
 * crash thrown out of the app is handed to the default uncaught-exception handler and ends the
 * loop.
 */
package com.peltemex.hotelpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.ellaza.android.maps.MapView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user would: the server stand-in on a free loopback port, the manifest's
 * launcher activity, then one command a line from standard input (see README), printing the screen
 * after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
	static final PrintStream out = System.out;

	public static void main(String[] args) {
		// Started before JUnit runs, so the hotelpro.* system properties are already set when the
		// test method launches the app.
		AppStarter.startServer();
		boolean ok = new JUnitCore().run(Request.method(AppRunner.class, "run")).wasSuccessful();
		System.exit(ok ? 0 : 1);
	}

	final AppHost host = new AppHost();
	/**
	 * How many shown toasts show has already reported; only a list longer than this triggers a
	 * toast line.
	 */
	private int toastsSeen;
	/**
	 * Index of the next notification to print; show advances it past every notification it prints.
	 */
	private int notificationsSeen;

	@Test
	public void run() throws Exception {
		host.launch();
		show();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			// Blank lines and lines starting with # are skipped without being echoed or followed
			// by a screen.
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			out.println("> " + line);
			try {
				// The raw line goes along with the split words because click and type need the
				// text after the first words with its inner spaces kept.
				command(line.split("\\s+"), line);
			} catch (AppHost.NotShown | NumberFormatException | ClassCastException | ArrayIndexOutOfBoundsException e) {
				out.println("error: " + e.getMessage());
			} catch (Throwable crash) {
				// thrown by the app on its main thread: the crash goes where a device sends it
				out.println("the app crashed: " + crash);
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
				out.println("activity: (the app's process has ended)");
				return;
			}
			// Settling before show lets the work the command posted run, so the printed screen
			// reflects it.
			host.settle();
			show();
		}
	}

	private void command(String[] w, String line) throws Exception {
		switch (w[0]) {
		case "click":
			// Exactly two whole-number arguments mean a tap at those coordinates, as in "click
			// mapView 120 80". Anything else is the rest of the line after "click " (six
			// characters), so a label with spaces works; it is tried as a notification first and
			// as a view second.
			if (w.length == 4 && w[2].matches("\\d+") && w[3].matches("\\d+")) {
				host.tap(host.find(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
			} else if (!host.openNotification(line.substring(6).trim())) {
				host.click(host.find(line.substring(6).trim()));
			}
			break;
		case "long":
			View lv = host.find(w[1]);
			// With coordinates the press goes there. Otherwise performLongClick is tried first,
			// and only if nothing handled it is the view pressed at its centre, for example at
			// (100, 50) on a 200 by 100 view.
			if (w.length > 3) {
				host.longPress(lv, Float.parseFloat(w[2]), Float.parseFloat(w[3]));
			} else if (!lv.performLongClick()) {
				host.longPress(lv, lv.getWidth() / 2f, lv.getHeight() / 2f);
			}
			break;
		case "type":
			// The text is everything after the first occurrence of the field id in the line,
			// trimmed, so "type nameEdit 张三 李四" types "张三 李四".
			host.type((EditText) host.find(w[1]), line.substring(line.indexOf(w[1]) + w[1].length()).trim());
			break;
		case "key":
			// Any key name other than back is sent as enter.
			host.key("back".equals(w[1]) ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_ENTER);
			break;
		case "row":
			// The row number is always the last word. "row 3" uses the first list on screen, while
			// "row listId 3" casts the named view to a list.
			AdapterView<?> list = w.length > 2 ? (AdapterView<?>) host.find(w[1]) : host.firstList();
			host.row(list, Integer.parseInt(w[w.length - 1]));
			break;
		case "swipe":
			View sv = host.find(w[1]);
			host.swipe(sv, w[2]);
			break;
		case "wait":
			host.advance(Long.parseLong(w[1]));
			break;
		case "gps":
			host.gps(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
			break;
		case "shot":
			host.shot(w[1]);
			out.println("saved " + w[1]);
			break;
		default:
			out.println("unknown command: " + w[0]);
		}
	}

	private void show() {
		Activity top = host.top();
		out.println("activity: " + (top == null ? "(none)" : top.getClass().getSimpleName()));
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		// Only the latest toast's text is printed, even if several appeared since the last screen;
		// the counter still jumps past all of them.
		if (toastsSeen < toasts.size()) {
			toastsSeen = toasts.size();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notes = shadowOf(nm).getAllNotifications();
		// Every notification posted since the last screen is printed in order, as its title and
		// text.
		for (; notificationsSeen < notes.size(); notificationsSeen++) {
			Notification nt = notes.get(notificationsSeen);
			out.println("notification: " + nt.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
					+ nt.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		// Intents sent out of the app since the previous call are printed once each.
		for (String intent : host.drainOutside()) {
			out.println("intent: " + intent);
		}
		// Open dialogs are printed before the activity, each with its own view tree.
		for (Dialog d : host.dialogs()) {
			out.println("dialog:");
			print(d.getWindow().getDecorView(), "  ");
		}
		if (top != null) {
			print(top.getWindow().getDecorView(), "  ");
		}
		out.flush();
	}

	private void print(View v, String indent) {
		// A view that is not visible or that lies off screen is skipped together with all of its
		// children.
		if (v.getVisibility() != View.VISIBLE || AppHost.offScreen(v)) {
			return;
		}
		String label = AppHost.label(v);
		if (v instanceof MapView) {
			label += ": markers" + AppHost.markers((MapView) v);
		}
		if (label != null) {
			out.println(indent + label.replace("\n", " / "));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			// Printing starts at the child firstUncovered returns, so the children before that
			// index and their subtrees are left out.
			for (int i = AppHost.firstUncovered(g); i < g.getChildCount(); i++) {
				print(g.getChildAt(i), indent);
			}
		}
	}
}
