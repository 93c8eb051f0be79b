// Stand-in for the AndEngine engine (org.andengine): owner of the game's sounds.
package org.andengine.audio.sound;

public class SoundManager {
}
