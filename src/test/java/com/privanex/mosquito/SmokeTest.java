package com.privanex.mosquito;

import static org.junit.Assert.*;
import org.junit.Test;

public class SmokeTest extends GameDriver {
    @Test
    public void laterRunReachesStartScene() {
        launchToStartScene(1);
        assertSame(activity.startScene, activity.mEngine.getScene());
        tap(240, 365);
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.mainMenuScene, 6000));
    }
}
