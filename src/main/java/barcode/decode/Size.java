/*
 * Immutable width and height pair with value-based equality.
 */
package barcode.decode;

public final class Size {
    public final int width;
    public final int height;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Size) {
            Size size = (Size) obj;
            return (this.width == size.width) && (this.height == size.height);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Rotates height by 16 bits before the XOR with width, so Size(3, 2) hashes to 3 ^ 131072
        // = 131075 while Size(2, 3) gives 196610.
        return this.width ^ ((this.height << 16) | (this.height >>> 16));
    }

    @Override
    public final String toString() {
        // Renders as (width; height), for example (3; 2).
        return new StringBuilder("(").append(width).append("; ").append(height).append(")").toString();
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
