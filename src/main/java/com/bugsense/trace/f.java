/*
 * Filename filter that accepts only names ending in ".stacktrace", whatever the directory.
 */
package com.bugsense.trace;

import java.io.File;
import java.io.FilenameFilter;

final class f implements FilenameFilter
{
    @Override
    public final boolean accept(final File dir, final String name)
    {
        return name.endsWith(".stacktrace");
    }
}
