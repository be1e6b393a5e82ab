package com.bugsense.trace;

import java.util.Date;
import java.util.Map;

/**
 * Sends one error report in the background, then calls submitDone on the wrapped processor.
 */
final class b extends ActivityAsyncTask
{
    final int a;
    
    final Date b;
    
    final String c;
    
    final Map d;
    
    b(BugSense.Processor processor, int errorCode, Date date,
                    String description, Map extras)
    {
        super(processor);
        this.a = errorCode;
        this.b = date;
        this.c = description;
        this.d = extras;
    }
    
    @Override
    protected Object doInBackground(Object... arg0)
    {
        // The fourth argument is always an empty string; this runs off the calling thread.
        BugSense.sendError(a, b, c, "", d);
		return null;
    }
    
    @Override
    protected void processPostExecute(Object result)
    {
        ((BugSense.Processor)mWrapped).submitDone();
    }
    
    @Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
