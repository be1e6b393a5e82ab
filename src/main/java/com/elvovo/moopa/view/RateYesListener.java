package com.elvovo.moopa.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.elvovo.moopa.view.activity.GameActivity;

/**
 * Handles the "Rate" button. It saves the flag that stops further prompts, then opens the store
 * page for this app.
 */
final class RateYesListener implements DialogInterface.OnClickListener
{
	final RateDialog owner;
	final SharedPreferences.Editor editor;
	final Context context;

	RateYesListener(RateDialog owner, SharedPreferences.Editor editor, Context context)
	{
		this.owner=owner;
		this.editor = editor;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		editor.putBoolean(RateDialog.NOT_SHOWN_KEY, true);
		// The flag is saved before the store is opened, so it stays set even when no store app
		// is there to open.
		editor.commit();
		//ok, now start the market
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+context.getPackageName()));
		try {
			context.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			// No store app handles market links; the prompt still finishes.
		}

		GameActivity.logFlurryEvent("Rate", "action", "Rate");
		owner.onFinished();
	}
}
