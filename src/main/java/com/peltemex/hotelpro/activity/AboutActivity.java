/*
 * Shows the about screen: the installed version name, a "new" badge when a newer version is
 * already stored in the preferences, and rows that each pass their click to a listener built with
 * this activity. onCreate reads a stored newer version from JSON into newVersion. onNewVersion
 * replaces that value when a check finds a version and opens an update dialog. The dialog's two
 * buttons receive the same VersionCheck and the dialog itself.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.VersionCheck;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.view.MessageDialog;

public class AboutActivity extends Activity {

	/**
	 * Log tag, the simple class name, used when the package lookup in onCreate fails.
	 */
	static final String TAG = AboutActivity.class.getSimpleName();

	private HotelApp app;
	
	/**
	 * Null until onCreate finds a stored version or onNewVersion is called. It is package-private,
	 * so listeners in this package that hold this activity can reach it.
	 */
	VersionCheck newVersion;

	/** Keeps the version the check found and offers the update. */
	final void onNewVersion(VersionCheck vc) {
		newVersion = vc;
		showUpdateDialog(vc);
	}

	public final void showUpdateDialog(VersionCheck vc) {
		final MessageDialog d = new MessageDialog(this);

		// One line per new feature of the available version
		StringBuilder sb = new StringBuilder();
		// A null version or a null feature list leaves the message empty, and the dialog still
		// opens with only its title. Features "A" and "B" give "A\nB\n", with a trailing newline.
		if (vc.getVersion() != null && vc.getVersion().getFeature() != null) {
			for (String f : vc.getVersion().getFeature()) {
				sb.append(f).append("\n");
			}
		}

		d.setTitle(R.string.update_version);
		d.setMessage(sb.toString());

		// The download listener gets the VersionCheck and the dialog; the cancel listener gets
		// only the dialog.
		d.setPositiveButton(R.string.go, new DownloadClickListener(this, vc, d));
		d.setNegativeButton(R.string.cancel, new AboutDismissClickListener(this, d));
		d.show();

	}

	@Override
	public void onBackPressed() {
		this.finish();
		// Called right after finish() so this slide-out replaces the default exit animation.
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp14_1", null);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.about);

		app = (HotelApp) getApplication();

		ImageButton backBtn = (ImageButton) this.findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new AboutBackClickListener(this));

		TextView versionView = (TextView) this.findViewById(R.id.versionView);
		// A failed package lookup is only logged, and the version view keeps its text from the
		// layout.
		try {
			String clientVersion = "版本" + getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			versionView.setText(clientVersion);
		} catch (Exception ex) {
			Log.e(TAG, "Exception", ex);
		}

		TextView newVersionView = (TextView) this.findViewById(R.id.newVersionView);
		newVersionView.setTextSize(13);
		// A newer version found earlier is kept as JSON in the preferences
		String s = app.getPreferences().getString("NEW_VERSION", null);
		// A missing or empty entry shows no badge, and so does JSON that Gson turns into null; in
		// those cases newVersionView keeps its state from the layout.
		if (s != null && !s.equals("")) {
			newVersion = new Gson().fromJson(s, VersionCheck.class);
			if (newVersion != null) {
				newVersionView.setText("new");
				newVersionView.setVisibility(View.VISIBLE);
			}
		}
		LinearLayout checkLayout = (LinearLayout) this.findViewById(R.id.versionCheckLayout);
		checkLayout.setOnClickListener(new CheckVersionClickListener(this, newVersionView));

		LinearLayout guideLayout = (LinearLayout) this.findViewById(R.id.userGuideLayout);
		guideLayout.setOnClickListener(new AboutGoStartListener(this));
		
		LinearLayout servicePhoneLayout = (LinearLayout) this.findViewById(R.id.servicePhoneLayout);
		servicePhoneLayout.setOnClickListener(new DialServiceClickListener(this));

		LinearLayout serviceEmailLayout = (LinearLayout) this.findViewById(R.id.serviceEmailLayout);
		serviceEmailLayout.setOnClickListener(new MailClickListener(this));

		LinearLayout weiboLayout = (LinearLayout) this.findViewById(R.id.weiboLayout);
		weiboLayout.setOnClickListener(new WeiboClickListener(this));
	}

}
