/* Stand-in for the AndEngine GLES2 engine: fast at first, slowing to the end. */
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
	private static final EaseCubicOut INSTANCE = new EaseCubicOut();

	public static EaseCubicOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float rest = pSecondsElapsed / pDuration - 1;
		return rest * rest * rest + 1;
	}
}
