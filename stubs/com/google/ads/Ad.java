/* Stand-in for the AdMob ad service: anything that shows ads. */
package com.google.ads;

public interface Ad {
}
