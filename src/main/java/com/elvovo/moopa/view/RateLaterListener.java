package com.elvovo.moopa.view;

import android.content.DialogInterface;

import com.elvovo.moopa.view.activity.GameActivity;

/**
 * Handles the "Later" button, and a dismissal of the prompt. Nothing is stored, so the prompt
 * appears again on the next show call.
 */
final class RateLaterListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener
{
	final RateDialog owner;

	RateLaterListener(RateDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GameActivity.logFlurryEvent("Rate", "action", "Later");
		owner.onFinished();
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
