/*
 * Handler that shows the "msg" string from each message's data bundle as a long toast, using the
 * stored context. The no-argument constructor binds it to the looper of the thread that creates
 * it.
 */
package com.elvovo.logging;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {

	final ToastMessenger owner;
	final Context context;
	
	ToastHandler(final ToastMessenger owner, final Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void handleMessage(final Message msg) {
		final String msgStr = msg.getData().getString("msg");
		Toast.makeText(context, msgStr, Toast.LENGTH_LONG).show();
	}

}
