/*
 * Processor that always allows submission and ignores completion and installation events.
 */
package com.bugsense.trace;

final class a implements BugSense.Processor
{
	@Override
	public boolean beginSubmit()
	{
		return true;
	}
	
	@Override
	public void submitDone()
	{
		
	}
	
	@Override
	public void handlerInstalled()
	{
		
	}
}
