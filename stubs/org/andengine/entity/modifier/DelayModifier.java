/* Stand-in for the AndEngine GLES2 engine: changes nothing; its listener hears when the delay starts and ends. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void onApply(final IEntity pItem, final float pPercentage) {
	}
}
