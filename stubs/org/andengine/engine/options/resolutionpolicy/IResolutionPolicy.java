// Stand-in for the AndEngine engine (org.andengine): how the surface is sized (unused headless).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
