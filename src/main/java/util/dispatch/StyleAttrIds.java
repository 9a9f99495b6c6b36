/*
 * Holds a fixed table of nine integer ids as a public static array.
 */
package util.dispatch;

public abstract class StyleAttrIds {
    public static final int[] attributeIds = {
            2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968691
    };
}
