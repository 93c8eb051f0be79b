// Stand-in for the AndEngine engine (org.andengine): sound from an asset; IOException if it's missing.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
    public static Sound createSoundFromAsset(SoundManager pManager, Context pContext, String pPath) throws IOException {
        // Only checks that the asset opens; nothing is decoded.
        pContext.getAssets().open(pPath).close();
        return new Sound();
    }
}
