// Stand-in for the video network's show finish state (top-level class named as the project imports it).
package com.unity3d.ads;

public enum UnityAds$FinishState { ERROR, SKIPPED, FINISHED }
