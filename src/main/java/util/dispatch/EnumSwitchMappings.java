/*
 * Builds eight lookup tables, one per enum. Each table is sized to that enum's value count and
 * maps a value's ordinal position to a small case number from 1 upward. Every write sits in its
 * own try that reads a field of the enum and catches NoSuchFieldError, so a missing member leaves
 * that slot 0 rather than failing class initialization, and slots never written also stay 0. The
 * writes use fixed indexes, so each enum needs more values than its highest written index, or
 * initialization throws ArrayIndexOutOfBoundsException.
 */
package util.dispatch;

import animation.AnimationStyle;

import config.Config;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;

    static {
        // PlacementType: ordinals 0 to 3 map to cases 1 to 4 in order.
        int[] mapping0 = new int[PlacementType.values().length];
        try {
            Config config = PlacementType.config;
            mapping0[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Config config = PlacementType.config;
            mapping0[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Config config = PlacementType.config;
            mapping0[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Config config = PlacementType.config;
            mapping0[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Each table is published to its static field only after all of its writes finish.
        $EnumSwitchMapping$0 = mapping0;
        // AlignRule: ordinal 0 gives case 1 and ordinal 1 gives case 2.
        int[] mapping1 = new int[AlignRule.values().length];
        try {
            AlignRule constant = AlignRule.ALIGN_BALLOON;
            mapping1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AlignRule constant = AlignRule.ALIGN_BALLOON;
            mapping1[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = mapping1;
        // AnimationType uses a shuffled order: ordinal 1 gives 1, 3 gives 2, 2 gives 3, 4 gives 4,
        // and ordinal 0 gives 5.
        int[] mapping2 = new int[AnimationType.values().length];
        try {
            AnimationType constant = AnimationType.FADE;
            mapping2[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AnimationType constant = AnimationType.FADE;
            mapping2[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AnimationType constant = AnimationType.FADE;
            mapping2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AnimationType constant = AnimationType.FADE;
            mapping2[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AnimationType constant = AnimationType.FADE;
            mapping2[0] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = mapping2;
        // AnimationStyle: only ordinal 1 is mapped, to case 1; every other ordinal stays 0.
        int[] mapping3 = new int[AnimationStyle.values().length];
        try {
            AnimationStyle constant = AnimationStyle.FADE;
            mapping3[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = mapping3;
        // EffectType: ordinals 1 to 4 give cases 1 to 4, while ordinal 0 stays 0.
        int[] mapping4 = new int[EffectType.values().length];
        try {
            EffectType constant = EffectType.NONE;
            mapping4[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EffectType constant = EffectType.NONE;
            mapping4[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EffectType constant = EffectType.NONE;
            mapping4[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EffectType constant = EffectType.NONE;
            mapping4[4] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = mapping4;
        // AlignmentMode: ordinal 1 gives 1, 0 gives 2, and 2 gives 3.
        int[] mapping5 = new int[AlignmentMode.values().length];
        try {
            AlignmentMode constant = AlignmentMode.ALIGNMENT;
            mapping5[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AlignmentMode constant = AlignmentMode.ALIGNMENT;
            mapping5[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AlignmentMode constant = AlignmentMode.ALIGNMENT;
            mapping5[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$5 = mapping5;
        // Direction: ordinal 2 gives 1, 3 gives 2, 0 gives 3, and 1 gives 4.
        int[] mapping6 = new int[Direction.values().length];
        try {
            Direction constant = Direction.TOP;
            mapping6[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Direction constant = Direction.TOP;
            mapping6[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Direction constant = Direction.TOP;
            mapping6[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Direction constant = Direction.TOP;
            mapping6[1] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$6 = mapping6;
        // Placement follows the same order as Direction, reading its $VALUES array as the guarded
        // access.
        int[] mapping7 = new int[Placement.values().length];
        try {
            Placement[] values = Placement.$VALUES;
            mapping7[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Placement[] values = Placement.$VALUES;
            mapping7[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Placement[] values = Placement.$VALUES;
            mapping7[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Placement[] values = Placement.$VALUES;
            mapping7[1] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$7 = mapping7;
    }
}
