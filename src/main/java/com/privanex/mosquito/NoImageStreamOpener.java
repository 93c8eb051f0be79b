/*
 * Opens gfx/no.png from the app's assets each time AndEngine asks for this texture's stream. A
 * missing file surfaces as an IOException.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class NoImageStreamOpener implements IInputStreamOpener {
    private MainActivity activity;
    NoImageStreamOpener(MainActivity activity) {
        this.activity = activity;
    }
    @Override public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/no.png");
    }  
};
