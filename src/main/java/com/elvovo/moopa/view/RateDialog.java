package com.elvovo.moopa.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.elvovo.moopa.R;
import com.elvovo.moopa.presenter.DebugFlags;

/**
 * Shows the rate-the-app prompt until the user picks Yes or No, and always shows it while debug is
 * enabled. Subclasses override onFinished to continue after the prompt.
 */
public class RateDialog 
{
	static String NOT_SHOWN_KEY = "NotShow";
	private static String PREFS_NAME = "RateMe";
			
	/**
	 * Runs right away when the prompt is suppressed, or from the Yes, Later or No button handlers.
	 * Dismissing the prompt with back or a touch outside it counts as Later.
	 */
	protected void onFinished()
	{		
	}
	
	public final void show(Context context)
	{
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        // The debug flag ignores the stored choice so the prompt can be tested again and again.
        if( prefs.getBoolean(NOT_SHOWN_KEY, false) && !DebugFlags.debugEnabled )
        {
        	onFinished();
        }
        else
        {
        	// The Yes and No listeners share this editor and each commits its own write.
        	SharedPreferences.Editor editor = prefs.edit();

        	AlertDialog.Builder alert = new AlertDialog.Builder(context);
        	alert.setIcon(android.R.drawable.ic_dialog_info);
        	alert.setTitle(R.string.RateDialog_Title);
        	alert.setMessage(R.string.RateDialog_Text);
        	alert.setPositiveButton(R.string.RateDialog_Yes, new RateYesListener(this, editor, context));
        	alert.setNegativeButton(R.string.RateDialog_Later, new RateLaterListener(this));
        	alert.setNeutralButton(R.string.RateDialog_No, new RateNoListener(this,editor));
        	alert.setOnCancelListener(new RateLaterListener(this));
        	alert.show();
            
            editor.commit();
        }
    }
}
