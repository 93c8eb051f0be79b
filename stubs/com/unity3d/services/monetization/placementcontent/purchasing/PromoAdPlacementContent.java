// Stand-in for the video network's promo content (a kind of show-ad content the project skips).
package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

public class PromoAdPlacementContent extends ShowAdPlacementContent {
    public PromoAdPlacementContent(String placementId) {
        super(placementId);
    }
}
