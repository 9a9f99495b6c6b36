/*
 * Looks up a glyph's Type 1 charstring by name, and the lookup may fail with IOException.
 */
package font.type1;

import java.io.IOException;

import com.tom_roush.fontbox.cff.Type1CharString;

public interface GlyphSource {

    Type1CharString getGlyph(String name) throws IOException;

}
