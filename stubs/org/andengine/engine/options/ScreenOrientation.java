// Stand-in for the AndEngine engine (org.andengine): screen orientation option.
package org.andengine.engine.options;

public enum ScreenOrientation { LANDSCAPE_FIXED, PORTRAIT_FIXED }
