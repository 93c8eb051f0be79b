// Stand-in for the video network's placement state (top-level class named as the project imports it).
package com.unity3d.services.monetization;

public enum UnityMonetization$PlacementContentState { READY, NOT_AVAILABLE, NO_FILL }
