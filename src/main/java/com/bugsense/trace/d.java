/*
 * Background task that submits a list of stack traces, then keeps running until at least
 * BugSenseHandler.sMinDelay milliseconds have passed since onPreExecute. After that it reports
 * completion to the wrapped processor.
 */
package com.bugsense.trace;

import java.util.ArrayList;

final class d extends ActivityAsyncTask
{
    final ArrayList stackTraces;
    
    /**
     * Set in onPreExecute, which runs before doInBackground, so it is valid when the remaining
     * delay is computed.
     */
    private long startTime;
    
    d(BugSenseHandler.Processor processor,
                    ArrayList stackTraces)
    {
        super(processor);
        this.stackTraces = stackTraces;
    }
    
    @Override
    protected Object doInBackground(Object... params)
    {
        BugSenseHandler.submitStackTraces(stackTraces);
        // keep the task running for at least sMinDelay since it started
        long time = BugSenseHandler.sMinDelay - 
        (System.currentTimeMillis() - startTime);
        // For example, with sMinDelay 2000 and a submission that took 500 ms, the task sleeps 1500
        // ms. If the submission already took 2000 ms or more, the value is not positive and there
        // is no sleep.
        if (time > 0)
        {
            try
            {
                Thread.sleep(time);
            }
            catch (InterruptedException e)
            {
                // An interruption ends the wait early, and the task still completes and calls
                // submitDone.
                e.printStackTrace();
            }
        }
		return null;
    }
    
    @Override
    protected void processPostExecute(Object result)
    {
        ((BugSenseHandler.Processor)mWrapped).submitDone();
    }
    
    @Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The start time is taken here so that it also covers any time the task waits before
		// doInBackground runs.
		startTime = System.currentTimeMillis();
	}
}
