/*
 * Broadcast receiver that saves the referrer string from the received intent's extras into
 * UserSettings and logs it.
 */
package com.elvovo.moopa.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvovo.logging.DebugLog;

public class ReferrerReceiver extends BroadcastReceiver {

   @Override
   public void onReceive(Context context, Intent intent) {
      // Here referrer data is fetched
      Bundle extras = intent.getExtras();
      String referrerString = extras.getString("referrer");
      // Stored under the referrer key and read back through getReferrer.
      UserSettings.saveReferrer(context, referrerString);
      DebugLog.logDebug("Referrer is: " + referrerString);
   }
}
