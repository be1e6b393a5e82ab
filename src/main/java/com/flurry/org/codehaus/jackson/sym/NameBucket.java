/*
 * Forms a singly linked chain of Name entries that share a hash slot; lookups test the head entry
 * first, then walk the chain, matching on hash and quad content.
 */
package com.flurry.org.codehaus.jackson.sym;

/**
 * Immutable linked list entry holding a {@link Name}; used to chain
 * names whose hashes collide in the same hash bucket.
 */
final class NameBucket
{
    protected final Name name;
    protected final NameBucket next;

    NameBucket(Name name, NameBucket next)
    {
        this.name = name;
        this.next = next;
    }

    public final int chainLength()
    {
        // Counts this entry plus every following one, so a lone entry yields 1.
        int len = 1;
        NameBucket curr = next;
        while (curr != null) {
            ++len;
            curr = curr.next;
        }
        return len;
    }
    
    public final Name findByQuad(int elemHash, int firstQuad, int secondQuad)
    {
        // Hash is compared before equals as a cheap filter; null comes back when no chained entry
        // matches.
        if (name.hashCode() != elemHash || !name.equals(firstQuad, secondQuad)) {
            for (NameBucket curr = next; curr != null; curr = curr.next) {
                Name currName = curr.name;
                if (currName.hashCode() == elemHash && currName.equals(firstQuad, secondQuad)) {        
                    return currName;
                }
            }
            return null;
        }
        return name;
    }

    public final Name findByArray(int elemHash, int[] quads, int qlen)
    {
        // Same scan as findByQuad, but compares the first qlen quads of the array.
        if (name.hashCode() != elemHash || !name.equals(quads, qlen)) {
            for (NameBucket curr = next; curr != null; curr = curr.next) {
                Name currName = curr.name;
                if (currName.hashCode() == elemHash && currName.equals(quads, qlen)) {        
                    return currName;
                }
            }
            return null;
        }
        return name;
    }
}
