/*
 * Immutable rectangle given by its left, top, right and bottom edges, with value-based equality.
 */
package barcode.decode;

public final class Rect2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Rect2) {
            Rect2 rect = (Rect2) obj;
            return (this.left == rect.left) && (this.top == rect.top) && (this.right == rect.right) && (this.bottom == rect.bottom);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the four edges, so Rect2(1, 2, 3, 4) hashes to
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        // Renders as [(left; top) - (right; bottom)], for example [(1; 2) - (3; 4)].
        return new StringBuilder("[(").append(left).append("; ").append(top).append(") - (").append(right).append("; ")
                .append(bottom).append(")]").toString();
    }

    public Rect2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
