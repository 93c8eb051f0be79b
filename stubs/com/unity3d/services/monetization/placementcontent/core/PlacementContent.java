// Stand-in for the video network's placement content: an id and a type.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
    public final String placementId;
    private final String type;

    public PlacementContent(String placementId, String type) {
        this.placementId = placementId;
        this.type = type;
    }

    public String getType() { return type; }
}
