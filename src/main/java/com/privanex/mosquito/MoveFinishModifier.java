/*
 * Move modifier that, once the ad's slide-out ends, opens the options scene and starts loading the
 * next ad.
 */
package com.privanex.mosquito;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class MoveFinishModifier extends MoveModifier {
	private MainActivity activity;
	private HomeAdScene scene;

	public MoveFinishModifier(HomeAdScene scene2, float pDuration, float pX1, float pX2, float pY1, float pY2, IEaseFunction e,
			MainActivity gameActivity) {
		// Every motion argument is replaced by 1; HomeAdScene resets the modifier with real values
		// before registering it.
		super(1, 1, 1, 1, 1, e);
		scene = scene2;
		activity = gameActivity;
	}

	@Override
	protected final void onModifierFinished(IEntity containerSprite) {
		super.onModifierFinished(containerSprite);
		scene.activity.openOptionsScene();
		scene.startLoading();
	}
}
