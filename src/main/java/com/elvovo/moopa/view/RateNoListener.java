package com.elvovo.moopa.view;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.elvovo.moopa.view.activity.GameActivity;

/**
 * Handles the neutral "No" button. It saves the refusal so that later show calls skip the prompt.
 */
final class RateNoListener implements DialogInterface.OnClickListener
{
	final RateDialog owner;
	final SharedPreferences.Editor editor;

	RateNoListener(RateDialog owner, SharedPreferences.Editor editor)
	{
		this.owner=owner;
		this.editor=editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GameActivity.logFlurryEvent("Rate", "action", "Dismiss");
		editor.putBoolean(RateDialog.NOT_SHOWN_KEY, true);
		// Commit here, because the prompt has already been shown and show will not commit again.
		editor.commit();
		owner.onFinished();
	}
}
