/*
 * Background task that sends one error report, made of the code, date, description and extras
 * captured at construction, off the calling thread. When the task finishes it reports completion
 * to the wrapped processor.
 */
package com.bugsense.trace;

import java.util.Date;
import java.util.Map;

final class b extends ActivityAsyncTask
{
    final int errorCode;
    
    final Date date;
    
    final String description;
    
    final Map extras;
    
    b(BugSense.Processor processor, int errorCode, Date date,
                    String description, Map extras)
    {
        super(processor);
        this.errorCode = errorCode;
        this.date = date;
        this.description = description;
        this.extras = extras;
    }
    
    @Override
    protected Object doInBackground(Object... params)
    {
        // The fourth argument is always an empty string, and the task's result is always null.
        BugSense.sendError(errorCode, date, description, "", extras);
		return null;
    }
    
    /**
     * The cast needs mWrapped to be a BugSense.Processor, which holds for the processor passed to
     * the constructor.
     */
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
