package com.flurry.org.codehaus.jackson.sym;

/**
 * Immutable linked list entry holding a String; used to chain
 * strings that fall into the same hash bucket.
 */
final class StringBucket
{
    private final StringBucket next;
    
    private final String value;
    
    public StringBucket(String v, StringBucket n)
    {
        value = v;
        next = n;
    }

    public final String getValue() {
    	return value;
    }
    
    /**
     * Returns the first string in this chain whose characters equal
     * {@code len} characters of {@code buffer} starting at {@code start},
     * or null if there is none.
     */
    public final String findMatch(char[] buffer, int start, int len)
    {
        String curr = value;
        // Tests this entry's own value before walking next, so the head entry is always checked.
        for (StringBucket bucket = next;;) {
            // Comparing length first keeps buffer reads within start to start+len-1.
            if (curr.length() == len) {
                int ix = 0;
                while (true) {
                    if (curr.charAt(ix) != buffer[start+ix]) {
                        break;
                    }
                    if (++ix >= len) {
                        return curr;
                    }
                }
            }
            // Stops once the last entry in the chain has been tested.
            if (bucket == null) break;
            curr = bucket.value;
            bucket = bucket.next;
        }
        return null;
    }
    
    public final StringBucket getNext() { return next; }

}
