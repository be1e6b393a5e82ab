/* Stand-in for the Jackson JSON library bundled with Flurry: a symbol name with its hash. */
package com.flurry.org.codehaus.jackson.sym;

public abstract class Name {
	protected final String name;
	protected final int hashCode;

	protected Name(final String name, final int hashCode) {
		this.name = name;
		this.hashCode = hashCode;
	}

	public String getName() {
		return name;
	}

	@Override
	public final int hashCode() {
		return hashCode;
	}

	public abstract boolean equals(int quad1, int quad2);

	public abstract boolean equals(int[] quads, int qlen);
}
