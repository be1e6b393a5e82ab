/*
 * Writes debug and error messages to the Android log under one fixed tag. Each message is prefixed
 * with "[Class:method:line]: " for the code that called the logger. The caller is found by walking
 * the current thread's stack: skip frames until the first DebugLog frame, then take the first
 * later frame that is not DebugLog and whose class can be loaded.
 */
package com.elvovo.logging;

import android.text.TextUtils;
import android.util.Log;

public final class DebugLog {

	private static final String TAG = "LaserSquad";
	
	/**
	 * Returns "[]: " when no suitable caller frame exists.
	 */
	private static String callerLocation() {
		final String logClassName = DebugLog.class.getName();
		final StackTraceElement[] elements = Thread.currentThread().getStackTrace();

		boolean foundLogClass = false;
		for (int index = 0; index < elements.length; index++) {
			final StackTraceElement element = elements[index];
			final String callerClass = element.getClassName();
			if (foundLogClass == false) {
				// startsWith also matches nested classes of DebugLog, such as DebugLog$1, so those
				// frames are skipped too.
				if (callerClass.startsWith(logClassName)) {
					foundLogClass = true;
					continue; // we want the info from the caller at the next
								// iteration
				}
			} else if (!callerClass.startsWith(logClassName)) {
				try {
					// The class is loaded to get its simple name, and a ClassNotFoundException
					// moves the search on to the next frame.
					return "[" + simpleClassName(Class.forName(callerClass)) + ":" + element.getMethodName() + ":" + element.getLineNumber() + "]: ";
				} catch (final ClassNotFoundException e) {
					// class cannot be resolved, try the next frame
				}
			}
		}
		return "[]: ";
	}
	
	/**
	 * Anonymous classes have an empty simple name, so the walk climbs to enclosing classes. For
	 * example, an anonymous Runnable inside Foo yields "Foo". The result is "" if no class in the
	 * chain has a name.
	 */
	private static String simpleClassName(final Class< ? > cls) {
		Class klass = cls;
		while(klass != null) {
			if(!TextUtils.isEmpty(klass.getSimpleName())) {
				return klass.getSimpleName();
			}
			klass = klass.getEnclosingClass();
		}
		return "";
	}

	public static void logDebug(final String aLogMsg) {
		Log.d(TAG, callerLocation() + aLogMsg);
	}

	public static void logError(final String aLogMsg) {
		Log.e(TAG, callerLocation() + aLogMsg);
	}

}
