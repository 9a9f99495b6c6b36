/*
 * Represents one token read from Type 1 font data: either text of a given kind, or a binary
 * charstring token. The binary token always has kind 13 and carries bytes instead of text.
 */
package font.type1;

import com.amplitude.core.platform.l_2;

public final class Type1Token {
    public String text;
    public byte[] data;
    public final int kind;

    public Type1Token(int kind, String text) {
        this.text = text;
        this.kind = kind;
    }

    public Type1Token(byte[] data) {
        this.data = data;
        this.kind = 13;
    }

    public Type1Token(char text, int kind) {
        this.text = Character.toString(text);
        this.kind = kind;
    }

    /**
     * Parses the text as a float and truncates toward zero, so "3.9" gives 3 and "-2.5" gives -2.
     * A charstring token has null text and throws.
     */
    public int toInt() {
        return (int) Float.parseFloat(text);
    }

    @Override
    public String toString() {
        // Kind 13 prints its byte count. Any other kind prints l_2.v(kind) along with the text.
        if (kind == 13)
            return "Token[kind=CHARSTRING, data=" + data.length + " bytes]";
        else
            return "Token[kind=" + l_2.v(kind) + ", text=" + text + "]";
    }

}
