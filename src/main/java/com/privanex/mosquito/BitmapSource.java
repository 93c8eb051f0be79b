/*
 * Texture atlas source that copies a Bitmap's pixels into an int array when it is built. It
 * rebuilds ARGB_8888 bitmaps from that copy whenever the texture is loaded or duplicated, and it
 * holds no reference to the passed bitmap.
 */
package com.privanex.mosquito;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public final class BitmapSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
   private final int[] pixels;

   public BitmapSource(Bitmap bitmap) {
      super(0, 0, bitmap.getWidth(), bitmap.getHeight());
      this.pixels = new int[this.mTextureWidth * this.mTextureHeight];

      for(int y = 0; y < this.mTextureHeight; ++y) {
         for(int x = 0; x < this.mTextureWidth; ++x) {
            // Pixels are stored row by row: with width 4, pixel (1, 2) lands at index 1 + 2 * 4 =
            // 9, which matches createBitmap with a stride equal to the width.
            this.pixels[x + y * this.mTextureWidth] = bitmap.getPixel(x, y);
         }
      }

   }

   @Override
   public final Bitmap onLoadBitmap(Bitmap.Config config) {
      // The requested config is ignored; the output is always ARGB_8888.
      return Bitmap.createBitmap(this.pixels, this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888);
   }

   @Override
   public final IBitmapTextureAtlasSource deepCopy() {
      return new BitmapSource(Bitmap.createBitmap(this.pixels, this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888));
   }

}
