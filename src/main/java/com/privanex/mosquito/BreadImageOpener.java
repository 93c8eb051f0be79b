/*
 * Opens the bread image from the app's assets each time a stream is asked for; a missing asset
 * surfaces as the IOException that open throws.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BreadImageOpener implements IInputStreamOpener {
   private MainActivity activity;

   BreadImageOpener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final InputStream open() throws IOException {
      return this.activity.getAssets().open("gfx/bread.png");
   }
}
