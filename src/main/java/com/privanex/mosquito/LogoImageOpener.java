/*
 * Opens the bundled asset gfx/logo.png on each open() call, giving AndEngine a fresh stream from
 * which to load that image into a texture.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LogoImageOpener
implements IInputStreamOpener {
    private MainActivity activity;

    LogoImageOpener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/logo.png");
    }
}
