// Stand-in for the AndEngine engine (org.andengine): music from an asset; IOException if it's missing.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
    public static Music createMusicFromAsset(MusicManager pManager, Context pContext, String pPath) throws IOException {
        // Only checks that the asset opens; nothing is decoded.
        pContext.getAssets().open(pPath).close();
        return new Music();
    }
}
