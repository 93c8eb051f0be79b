// Stand-in for the AndEngine engine (org.andengine): the surface fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
