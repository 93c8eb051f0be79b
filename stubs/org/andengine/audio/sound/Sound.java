// Stand-in for the AndEngine engine (org.andengine): a sound effect; counts its plays (no audio output).
package org.andengine.audio.sound;

public class Sound {
    private int mPlayCount;

    public void play() { mPlayCount++; }
    public int getPlayCount() { return mPlayCount; }
}
