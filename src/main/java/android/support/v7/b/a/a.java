/*
 * Builds a ColorStateList from a color-selector XML resource. The public entry moves the parser to
 * the root element and accepts only a selector root. It then hands the parser to the private
 * overload, which walks the selector's direct item children. Each item yields one color, with its
 * alpha scaled, and one state spec built from its other attributes. The pairs are kept in parallel
 * arrays in document order, so when the list is resolved, the first item whose spec matches wins.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.c.a_2;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.privanex.mosquito.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a {
   public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
      AttributeSet attrs = Xml.asAttributeSet(parser);

      // skip to the first START_TAG (2) or END_DOCUMENT (1)
      int type;
      do {
         type = parser.next();
      } while(type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

      // Reaching END_DOCUMENT first means the document has no element at all.
      if(type != XmlPullParser.START_TAG) {
         throw new XmlPullParserException("No start tag found");
      } else {
         String name = parser.getName();
         // Any root tag other than selector is rejected, and the error message carries the parser
         // position.
         if(name.equals("selector")) {
            return a(resources, parser, attrs, theme);
         } else {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
         }
      }
   }

   private static ColorStateList a(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      int colorWithAlpha;
      // Items must sit one level below the selector; the depth test below passes over anything
      // nested deeper.
      int innerDepth = 1 + parser.getDepth();
      // Both arrays start with room for 20 entries. Index k of one pairs with index k of the
      // other, and listSize counts the filled slots.
      int[][] stateSpecList = new int[20][];
      int[] colorList = new int[stateSpecList.length];
      int listSize = 0;

      while(true) {
         int type = parser.next();
         if(type == XmlPullParser.END_DOCUMENT) {
            break;
         }

         int depth = parser.getDepth();
         // An END_TAG above item depth is the selector's own closing tag, so parsing stops there.
         if(depth < innerDepth && type == XmlPullParser.END_TAG) {
            break;
         }

         if(type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
            int[] styleableAttrs = android.support.v7.a.b.N;
            TypedArray array;
            // With a theme, theme attribute references in the item can resolve; without one, only
            // plain resource values are read.
            if(theme == null) {
               array = resources.obtainAttributes(attrs, styleableAttrs);
            } else {
               array = theme.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
            }

            // An item without a color falls back to magenta.
            int baseColor = array.getColor(android.support.v7.a.b.O, Color.MAGENTA);
            float alphaMod;
            // Alpha comes from the first of the two alpha indices that has a value; otherwise 1.0
            // leaves the color's own alpha unchanged.
            if(array.hasValue(android.support.v7.a.b.P)) {
               alphaMod = array.getFloat(android.support.v7.a.b.P, 1.0F);
            } else if(array.hasValue(android.support.v7.a.b.Q)) {
               alphaMod = array.getFloat(android.support.v7.a.b.Q, 1.0F);
            } else {
               alphaMod = 1.0F;
            }

            // The typed array is recycled before the raw attributes are read again below.
            array.recycle();
            int attributeCount = attrs.getAttributeCount();
            int[] stateSet = new int[attributeCount];
            int stateCount = 0;

            for(int index = 0; index < attributeCount; ++index) {
               int attrResId = attrs.getAttributeNameResource(index);
               // Every attribute other than color and the two alpha attributes is treated as a
               // state. Its id stays positive when the value is true and is negated when false,
               // e.g. a pressed state set true adds +id and an enabled state set false adds -id.
               if(attrResId != android.R.attr.color && attrResId != android.R.attr.alpha && attrResId != R.attr.alpha) {
                  boolean checked = attrs.getAttributeBooleanValue(index, false);
                  if(!checked) {
                     attrResId = -attrResId;
                  }

                  stateSet[stateCount++] = attrResId;
               }
            }

            // The state array was sized for all attributes, so it is trimmed to stateCount
            // entries. An item with no state attributes gets an empty spec, which matches any
            // state.
            int[] stateSpec = StateSet.trimStateSet(stateSet, stateCount);
            // The alpha is scaled and rounded: a base alpha of 200 with a modifier of 0.5 gives
            // round(100.0) = 100.
            colorWithAlpha = a_2.b(baseColor, Math.round(alphaMod * (float)Color.alpha(baseColor)));
            colorList = d.a(colorList, listSize, colorWithAlpha);
            stateSpecList = d.a(stateSpecList, listSize, stateSpec);
            ++listSize;
         }
      }

      // Only listSize entries are copied, so the ColorStateList gets arrays with no unused tail
      // slots; an empty selector yields empty arrays.
      int[] colors = new int[listSize];
      int[][] stateSpecs = new int[listSize][];
      System.arraycopy(colorList, 0, colors, 0, listSize);
      System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
      return new ColorStateList(stateSpecs, colors);
   }
}
