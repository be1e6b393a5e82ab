/* Stand-in for the AndEngine GLES2 engine: alpha from 0 to 1. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeInModifier extends EntityModifier {
	public FadeInModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onApply(final IEntity pItem, final float pPercentage) {
		pItem.setAlpha(pPercentage);
	}
}
