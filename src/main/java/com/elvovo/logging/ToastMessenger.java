/*
 * Lets code on any thread ask for a toast. It posts a message carrying the text to a ToastHandler,
 * which shows the toast on the thread that built this messenger.
 */
package com.elvovo.logging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class ToastMessenger {

	private final Handler handler;

	public ToastMessenger(final Context context) {
		this.handler = new ToastHandler(this, context);
	}

	public void show(final String msg) {
		final Message message = handler.obtainMessage();
		final Bundle bundle = new Bundle();
		// The key must match the "msg" key that ToastHandler reads.
		bundle.putString("msg", msg);
		message.setData(bundle);
		handler.sendMessage(message);
	}
}
