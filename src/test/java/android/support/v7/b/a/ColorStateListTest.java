/*
 * Builds selector documents by hand, passes them to a.a and checks the colors of the returned
 * ColorStateList. The helpers color, alpha and state make {id, type, data} triples, and item
 * concatenates them. compiled() serialises the items into binary XML bytes that XmlBlock turns
 * into a parser. The tests expect each item's color to be scaled by its alpha, android's alpha to
 * take precedence over the app's, and a root other than selector to throw.
 */
package android.support.v7.b.a;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlBlock;
import android.content.res.XmlResourceParser;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {
    static final int COLOR = android.R.attr.color, ALPHA = android.R.attr.alpha, APP_ALPHA = com.privanex.mosquito.R.attr.alpha;
    static final int PRESSED = android.R.attr.state_pressed, ENABLED = android.R.attr.state_enabled;

    /** Typed attribute values as aapt compiles them: {attribute id, value type, data}. */
    static int[] color(int argb) { return new int[] {COLOR, 0x1c, argb}; }
    static int[] alpha(int attr, float a) { return new int[] {attr, 0x04, Float.floatToIntBits(a)}; }
    static int[] state(int attr, boolean on) { return new int[] {attr, 0x12, on ? -1 : 0}; }

    /**
     * Resources read attributes only from compiled XML, so the document is written in Android's
     * binary XML format: a string pool, the attribute ids, then the element chunks.
     */
    static XmlResourceParser compiled(String root, int[]... items) {
        // A TreeMap iterates ids in ascending order. The next loop stores each id's string index,
        // and the id table is written in the same order, so string k and id-table entry k belong
        // to the same attribute.
        TreeMap<Integer, Integer> ids = new TreeMap<>(); // attribute id -> name string index
        for (int[] item : items) for (int k = 0; k < item.length; k += 3) ids.put(item[k], 0);
        List<String> strings = new ArrayList<>();
        for (int id : ids.keySet()) { ids.put(id, strings.size()); strings.add("a" + id); }
        // The two tag names follow the attribute names; with three distinct ids, rootName is 3 and
        // itemName is 4.
        int rootName = strings.size(), itemName = rootName + 1;
        strings.addAll(Arrays.asList(root, "item"));
        // The whole document must fit in 8192 bytes, because a ByteBuffer throws
        // BufferOverflowException rather than growing.
        ByteBuffer b = ByteBuffer.allocate(8192).order(ByteOrder.LITTLE_ENDIAN);
        // This is the document header, whose total size at offset 4 is left 0 until every chunk is
        // written.
        b.putShort((short) 3).putShort((short) 8).putInt(0);
        int pool = b.position(), n = strings.size();
        // The pool's own size at pool + 4 is patched below, and its string data begins after the
        // 28-byte header and n four-byte offsets.
        b.putShort((short) 1).putShort((short) 28).putInt(0).putInt(n).putInt(0).putInt(0).putInt(28 + 4 * n).putInt(0);
        // Each offset skips the earlier strings: 2 bytes of length, 2 per char and a 2-byte
        // terminator, so "item" takes 4 + 8 = 12 bytes.
        for (int k = 0, offset = 0; k < n; offset += 4 + 2 * strings.get(k++).length()) b.putInt(offset);
        for (String s : strings) {
            b.putShort((short) s.length());
            for (char c : s.toCharArray()) b.putChar(c);
            b.putShort((short) 0);
        }
        // Every string takes an even number of bytes, so at most one short of padding reaches a
        // 4-byte boundary.
        if (b.position() % 4 != 0) b.putShort((short) 0);
        b.putInt(pool + 4, b.position() - pool);
        // The id table's size is 8 header bytes plus 4 per id, and it is followed by the ids in
        // the same ascending order as their names.
        b.putShort((short) 0x180).putShort((short) 8).putInt(8 + 4 * ids.size());
        for (int id : ids.keySet()) b.putInt(id);
        startTag(b, rootName, new int[0], ids);
        for (int[] item : items) {
            startTag(b, itemName, item, ids);
            endTag(b, itemName);
        }
        endTag(b, rootName);
        b.putInt(4, b.position());
        // Only the written bytes are copied, so the parser sees the document's exact length.
        return new XmlBlock(Arrays.copyOf(b.array(), b.position())).newParser();
    }

    static void startTag(ByteBuffer b, int name, int[] attrs, TreeMap<Integer, Integer> ids) {
        int count = attrs.length / 3;
        // The chunk size is a fixed 36 bytes plus 20 per attribute; an item with three attributes
        // gives 96.
        b.putShort((short) 0x102).putShort((short) 16).putInt(36 + 20 * count).putInt(1).putInt(-1);
        b.putInt(-1).putInt(name).putShort((short) 20).putShort((short) 20).putShort((short) count).putInt(0).putShort((short) 0);
        // Attributes are written in id order whatever order item() received them in, and a
        // repeated id keeps only its last position.
        TreeMap<Integer, Integer> byId = new TreeMap<>(); // attributes must be sorted by id
        for (int k = 0; k < attrs.length; k += 3) byId.put(attrs[k], k);
        for (int k : byId.values()) {
            // Each record puts -1 in the namespace and raw-string slots, followed by the name
            // index, a value size of 8, and the type and data from the triple.
            b.putInt(-1).putInt(ids.get(attrs[k])).putInt(-1).putShort((short) 8).put((byte) 0).put((byte) attrs[k + 1]).putInt(attrs[k + 2]);
        }
    }

    static void endTag(ByteBuffer b, int name) {
        b.putShort((short) 0x103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(name);
    }

    /**
     * The triples are concatenated. Each argument needs at least three entries, and only its first
     * three are kept.
     */
    static int[] item(int[]... attrs) {
        int[] all = new int[0];
        for (int[] a : attrs) {
            all = Arrays.copyOf(all, all.length + 3);
            System.arraycopy(a, 0, all, all.length - 3, 3);
        }
        return all;
    }

    static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void selectorBecomesStatesWithColorsScaledByAlpha() throws Exception {
        ColorStateList list = a.a(resources(), compiled("selector",
                item(state(PRESSED, true), color(0x80ff0000), alpha(ALPHA, 0.5f)),
                item(state(ENABLED, false), color(0xff00ff00), alpha(APP_ALPHA, 0.25f)),
                item(color(0xff0000ff))), null);
        // Pressed and enabled match the first item, where an alpha byte of 0x80 times 0.5 gives
        // 0x40.
        assertEquals(0x40ff0000, list.getColorForState(new int[] {PRESSED, ENABLED}, 0));
        // With no states, pressed fails the first item, and the second matches because enabled is
        // absent; 0xff times 0.25 is 63.75, and the expected 0x40 shows it rounded.
        assertEquals(0x4000ff00, list.getColorForState(new int[0], 0));
        // Enabled alone fails both state items, so the item without states applies, and it is also
        // the expected default.
        assertEquals(0xff0000ff, list.getColorForState(new int[] {ENABLED}, 0));
        assertEquals(0xff0000ff, list.getDefaultColor());
    }

    @Test
    public void androidAlphaWinsOverAppAlphaAndOnlySelectorsAreRead() throws Exception {
        ColorStateList list = a.a(resources(), compiled("selector",
                item(color(0xff112233), alpha(ALPHA, 0.5f), alpha(APP_ALPHA, 0.25f))), resources().newTheme());
        // The expected 0x80 is 0xff times 0.5, so android's alpha is applied and the app's 0.25 is
        // not.
        assertEquals(0x80112233, list.getDefaultColor());
        assertThrows(XmlPullParserException.class, () -> a.a(resources(), compiled("item"), null));
    }
}
