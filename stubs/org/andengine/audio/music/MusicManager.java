// Stand-in for the AndEngine engine (org.andengine): owner of the game's music.
package org.andengine.audio.music;

public class MusicManager {
}
