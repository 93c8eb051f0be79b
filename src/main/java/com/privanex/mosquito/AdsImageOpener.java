/*
 * Supplies the gfx/appsads.png asset, read from the given MainActivity, to AndEngine as an
 * IInputStreamOpener.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AdsImageOpener implements IInputStreamOpener {

    AdsImageOpener(MainActivity mainActivity){
        activity = mainActivity;
    }

    private MainActivity activity;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Interface Methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final InputStream open() throws IOException {
        // A fresh stream comes back on every call and is closed by the caller. A missing file
        // surfaces as IOException.
        return activity.getAssets().open("gfx/appsads.png");
    }
}
