// Stand-in for the video network's banner position.
package com.unity3d.services.banners.view;

public enum BannerPosition { TOP_CENTER, BOTTOM_CENTER }
