/* Stand-in for the AdMob ad service: a plain, empty banner view; it never reaches a network. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(final Activity activity, final AdSize size, final String publisherId) {
		super(activity);
		final float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(size.width * density));
		setMinimumHeight(Math.round(size.height * density));
	}

	@Override
	protected void onMeasure(final int widthSpec, final int heightSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec),
				resolveSize(getSuggestedMinimumHeight(), heightSpec));
	}

	public void setAdListener(final AdListener listener) {
		this.listener = listener;
	}

	/** No ad server exists: nothing loads, and the listener is told so at once. */
	public void loadAd(final AdRequest request) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public void destroy() {
		listener = null;
	}
}
