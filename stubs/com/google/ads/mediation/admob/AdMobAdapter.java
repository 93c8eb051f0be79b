// Stand-in for the ad network's mediation adapter class, used only as the key of a request's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
