/*
 * Holds a volatile instance slot, null unless assigned, and a constant default Config.
 */
package util.dispatch;

import config.Config;

public final class Defaults {
    public static volatile Defaults instance;
    public static final Config DEFAULT_CONFIG = new Config(22, 0);
}
