/*
 * Holds a parsed Type 1 font: raw charstring bytes by glyph name, subroutine lists, encoding data
 * and names. It turns charstrings into glyph objects on demand. The static parse methods split the
 * font bytes into segments and hand the first two to Type1FontParser, which returns the filled
 * instance. getGlyph interprets a name's charstring against the subroutines list and caches the
 * result. getGlyphWidth builds that glyph's outline before reading its width.
 */
package font.type1;

import encoding.EncodingVector;

import charstrings.CharStringInterpreter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import fonts.FontEncodingSource;
import fonts.FontSubroutineSource;

import common.Type1FontParser;

import glyphs.Type1Glyph;

import segments.ByteSegmentSplitter;

public final class Type1Font implements GlyphSource, FontSubroutineSource, FontEncodingSource {

    public String fontName = "";
    /**
     * Exposed read-only through getSubrs. getGlyph interprets against subroutines instead, which
     * is a separate list.
     */
    public ArrayList subrs;
    /**
     * The source list for getEncodingNames, which wraps it in a new EncodingVector on each call.
     */
    public ArrayList otherSubrs;
    public final ArrayList subroutines;
    /**
     * Maps glyph name to raw charstring bytes. Insertion order is kept, and toString prints it in
     * that order.
     */
    public final LinkedHashMap charStringsDict;
    /**
     * getGlyph checks this cache and then puts into it without locking. Two concurrent first calls
     * for one name can therefore both interpret the glyph, and the later put is the one kept.
     */
    public final ConcurrentHashMap glyphCache;
    public String fullName = "";
    public android.support.v4.media.c encoding = null;

    public Type1Font() {
        subrs = new ArrayList<>();
        otherSubrs = new ArrayList<>();
        subroutines = new ArrayList<>();
        charStringsDict = new LinkedHashMap<>();
        glyphCache = new ConcurrentHashMap<>();
    }

    /**
     * Reads the whole stream into memory in chunks of up to 65535 bytes, because the splitter
     * needs a single array. The stream is neither closed nor reset here, so the caller keeps
     * ownership of it.
     */
    public static Type1Font parseStream(FileInputStream inputStream) throws IOException {
        Type1Font retval;
        ByteSegmentSplitter splitter = new ByteSegmentSplitter();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[65535];

        int len;
        while ((len = inputStream.read(buf)) != -1)
            outputStream.write(buf, 0, len);

        splitter.split(outputStream.toByteArray());
        Type1FontParser parser = new Type1FontParser(13, 0);
        // Segment 0 spans bytes 0 up to lengths[0], and segment 1 starts right after it. For
        // example, lengths 100 and 400 give ranges [0,100) and [100,500). copyOfRange pads with
        // zero bytes if an end runs past the data.
        retval = parser.parse(
                Arrays.copyOfRange(splitter.data, 0, splitter.lengths[0]),
                Arrays.copyOfRange(splitter.data, splitter.lengths[0], splitter.lengths[0] + splitter.lengths[1]));
        return retval;
    }

    /**
     * Does the same as parseStream for bytes already in memory, skipping the read loop.
     */
    public static Type1Font parseBytes(byte[] data) throws IOException {
        Type1Font retval;
        ByteSegmentSplitter splitter = new ByteSegmentSplitter();

        splitter.split(data);
        Type1FontParser parser = new Type1FontParser(13, 0);
        retval = parser.parse(
                Arrays.copyOfRange(splitter.data, 0, splitter.lengths[0]),
                Arrays.copyOfRange(splitter.data, splitter.lengths[0], splitter.lengths[0] + splitter.lengths[1]));
        return retval;
    }

    @Override
    public List getSubrs() {
        return Collections.unmodifiableList(subrs);
    }

    @Override
    public boolean hasGlyph(String name) {
        // A name counts only if it maps to non-null bytes. Unlike getGlyph, this has no .notdef
        // fallback, so it can be false for a name getGlyph still answers.
        return charStringsDict.get(name) != null;
    }

    @Override
    public Type1Glyph getGlyph(String name) throws IOException {
        Type1Glyph glyph = (Type1Glyph) glyphCache.get(name);
        byte[] gb;
        if (glyph == null) {
            // A missing name falls back to the .notdef charstring. The resulting glyph is still
            // cached under the requested name, so later calls reuse it. If .notdef is also absent,
            // null bytes reach the interpreter.
            gb = (byte[]) charStringsDict.get(name);
            if (gb == null)
                gb = (byte[]) charStringsDict.get(".notdef");
            
            CharStringInterpreter charStringInterpreter = new CharStringInterpreter();
            charStringInterpreter.fontName = fontName;
            charStringInterpreter.glyphName = name;
            ArrayList list = new ArrayList();
            // The interpreter appends its commands into list, which then becomes the glyph's
            // command list.
            charStringInterpreter.interpret(gb, subroutines, list);
            glyph = new Type1Glyph(this, fontName, name);
            glyph.commands = list;
            glyphCache.put(name, glyph);
        }
        return glyph;
    }

    @Override
    public float getGlyphWidth(String name) throws IOException {
        Type1Glyph glyph = getGlyph(name);
        // The width is only known once the outline has been built.
        if (glyph.outline == null) {
            // Building the outline changes the cached glyph object. Later width calls for the same
            // name find the outline set and skip this step.
            glyph.buildOutline();
        }
        return glyph.width;
    }

    @Override
    public android.support.v4.media.c getEncoding() {
        return encoding;
    }

    @Override
    public EncodingVector getEncodingNames() {
        return new EncodingVector(otherSubrs);
    }

    @Override
    public String getName() {
        return fontName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.b_2.y(Type1Font.class, builder, "[fontName=");
        return builder.append(fontName).append(", fullName=").append(fullName).append(", encoding=").append(encoding)
                .append(", charStringsDict=").append(charStringsDict).append("]").toString();
    }

}
