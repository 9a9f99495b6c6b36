/*
 * Holds a fixed table of 23 integer ids as one public static array, on an abstract class that
 * cannot itself be instantiated.
 */
package barcode.decode;

public abstract class AttrIds {
    public static final int[] attributeIds = {
            2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969205, 2130969467
    };
}
