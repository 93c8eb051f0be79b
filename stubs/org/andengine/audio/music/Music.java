// Stand-in for the AndEngine engine (org.andengine): a music track; keeps playing, looping and volume
// state (no audio output).
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying, mLooping;
    private float mVolume = 1;

    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
}
