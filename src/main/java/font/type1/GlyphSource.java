package font.type1;

import java.io.IOException;

import glyphs.Type1Glyph;

public interface GlyphSource {

    /**
     * Returns the glyph with this name; reading it may throw IOException.
     */
    Type1Glyph getGlyph(String name) throws IOException;

}
