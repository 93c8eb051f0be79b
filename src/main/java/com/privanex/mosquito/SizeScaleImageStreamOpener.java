/*
 * Opens gfx/sizescale.png from the app's assets each time AndEngine asks for this texture's
 * stream. A missing file surfaces as an IOException.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SizeScaleImageStreamOpener implements IInputStreamOpener {
    private MainActivity activity;
    SizeScaleImageStreamOpener(MainActivity activity) {
        this.activity = activity;
    }
    @Override public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/sizescale.png");
    }  
};
