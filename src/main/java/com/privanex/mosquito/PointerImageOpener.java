/*
 * Hands AndEngine the gfx/pointer.png asset of the supplied MainActivity whenever this
 * IInputStreamOpener is opened.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class PointerImageOpener implements IInputStreamOpener {

    PointerImageOpener(MainActivity mainActivity){
        activity = mainActivity;
    }

    private MainActivity activity;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Interface Methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final InputStream open() throws IOException {
        // A new stream is opened per call, and closing it falls to the caller. A missing asset
        // surfaces as IOException.
        return activity.getAssets().open("gfx/pointer.png");
    }
}
