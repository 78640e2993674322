/*
 * Started service that fetches the first page of messages on a new thread and posts a notification
 * for each message whose id is not yet in the NOTIFIED_MSG_IDS preference set. Each start id is
 * handed to a MsgFetchRunnable, which runs fetchAndNotify and then stopSelf. Tapping a
 * notification opens HotelsActivity with a NotiIQ of the message.
 */
package com.peltemex.hotelpro.msg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.activity.HotelsActivity;
import com.peltemex.hotelpro.api.types.Message;
import com.peltemex.hotelpro.api.types.MessageList;

/**
 * 消息服务：取一次消息列表，为还没通知过的每条消息发一条通知，然后停止。
 */
public class MsgService extends Service {
	private static final String TAG = MsgService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new MsgFetchRunnable(this, startId)).start();
		// If the process is killed, the service is not restarted until another explicit start.
		return START_NOT_STICKY;
	}

	void fetchAndNotify() {
		HotelApp app = (HotelApp) getApplication();
		try {
			MessageList list = app.getApiClient().getMessages(0, 20);
			// Anything other than a non-null reply with stat 1 and a message list returns without
			// notifying.
			if (list == null || list.getStat() != 1 || list.getMessages() == null) {
				return;
			}
			for (Message message : list.getMessages()) {
				if (!app.getPreferenceSet("NOTIFIED_MSG_IDS").contains(message.getMsgId())) {
					notify(message);
					// The id is recorded only after notify returns. If notify throws, the id stays
					// unrecorded, and the catch below skips the rest of the page.
					app.addToStringSet("NOTIFIED_MSG_IDS", message.getMsgId());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "fetch messages", e);
		}
	}

	private void notify(Message message) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel("msg", getString(R.string.app_name),
				NotificationManager.IMPORTANCE_DEFAULT));
		Intent intent = new Intent(this, HotelsActivity.class);
		intent.putExtra("EXTRA_NOTIIQ", new NotiIQ(message));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The hash of the message id serves as both the request code and the notification id, so a
		// repeat of the same id replaces the earlier notification, and FLAG_UPDATE_CURRENT
		// refreshes its extras.
		PendingIntent pending = PendingIntent.getActivity(this, message.getMsgId().hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(this, "msg").setSmallIcon(R.drawable.icon)
				.setContentTitle(message.getTitle()).setContentText(message.getMessage())
				.setContentIntent(pending).setAutoCancel(true).build();
		manager.notify(message.getMsgId().hashCode(), notification);
	}
}
