/*
 * Shows the message list screen and starts a MessageListTask as soon as it is created. The task is
 * given this activity, so it can reach waitDialog through the package-visible field. The wait
 * dialog is built with no title, a transparent background and a loading text; its cancellation
 * goes to CancelTaskListener.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

public class MsgListActivity extends Activity {
	Dialog waitDialog;
	MessageListTask loadTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.msg_list_activity);
		
		// set wait dialog
		View view = LayoutInflater.from(this).inflate(R.layout.wait_progress, null);
		TextView textView = (TextView) view.findViewById(R.id.progressContent);
		textView.setText("正在加载...");
		
		waitDialog = new Dialog(this);
		waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		waitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		waitDialog.setContentView(view);
		// The dialog is built but not shown here.
		waitDialog.setOnCancelListener(new CancelTaskListener(this));
		
		loadTask = new MessageListTask(this);
		loadTask.execute();
	}

	@Override
	protected void onDestroy() {
		// A load still running is cancelled and its dialog closed with the screen.
		loadTask.cancel(true);
		waitDialog.dismiss();
		super.onDestroy();
	}

	
}
