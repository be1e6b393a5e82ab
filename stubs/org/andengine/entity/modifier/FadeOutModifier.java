/* Stand-in for the AndEngine GLES2 engine: alpha from 1 to 0. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeOutModifier extends EntityModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onApply(final IEntity pItem, final float pPercentage) {
		pItem.setAlpha(1 - pPercentage);
	}
}
