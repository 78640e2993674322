/*
 * Loads one page of messages for the message list screen, with the activity's wait dialog shown
 * meanwhile. The API call runs in doInBackground, and a failure is kept in a field instead of
 * being thrown. onPostExecute, back on the UI thread, then dismisses the dialog and logs either
 * each loaded message or the stored exception.
 */
package com.peltemex.hotelpro.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.Message;
import com.peltemex.hotelpro.api.types.MessageList;

import java.util.List;

final class MessageListTask extends AsyncTask {
    private int limit;
    private int offset;
    final MsgListActivity activity;
    private Exception exception;

    public MessageListTask(MsgListActivity msgListActivity) {
        activity = msgListActivity;
        // The page is fixed at the first 15 messages, because nothing in this class changes offset
        // or limit after construction.
        offset = 0;
        limit = 15;
    }

    private MessageList loadMessages() {
        HotelApp app = (HotelApp)activity.getApplication();
        MessageList messageList;
        try {
            messageList = app.getApiClient().getMessages(offset, limit);
        } catch (Exception e) {
            // Returning null with the exception saved keeps the worker from throwing, and
            // onPostExecute then logs the cause.
            exception = e;
            messageList = null;
        }
        return messageList;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return loadMessages();
    }

    @Override
    protected final void onPostExecute(Object result) {
        MessageList messageList = (MessageList)result;
        // The dialog is closed before the list is examined, so it goes away on success and failure
        // alike.
        activity.waitDialog.dismiss();
        super.onPostExecute(messageList);
        if(messageList != null && messageList.getMessages() != null) {
            List list = messageList.getMessages();
            for(int i = 0; i < list.size(); i++) {
                Log.e("MsgListActivity", (new StringBuilder("msg=")).append((Message)list.get(i)).toString());
            }

        } else
        if(exception != null)
            Log.e("MsgListActivity", "MsgTask", exception);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.waitDialog.show();
    }
}
