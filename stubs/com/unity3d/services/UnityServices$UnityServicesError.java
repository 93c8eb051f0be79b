// Stand-in for the video network's services error kind (top-level class named as the project imports it).
package com.unity3d.services;

public enum UnityServices$UnityServicesError { INVALID_ARGUMENT, INIT_SANITY_CHECK_FAIL }
