// Stand-in for androidx.emoji.text.EmojiCompat (androidx.emoji is not served by the registry): a
// process-wide instance set by init; process hands the text back unchanged, leaving emoji to the
// platform's font.
package androidx.emoji.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiCompat {
  private static volatile EmojiCompat instance;

  private final Config config;

  private EmojiCompat(Config config) {
    this.config = config;
  }

  @NonNull
  public static EmojiCompat init(@NonNull Config config) {
    synchronized (EmojiCompat.class) {
      if (instance == null) {
        instance = new EmojiCompat(config);
      }
      return instance;
    }
  }

  /** Throws IllegalStateException until init has run. */
  @NonNull
  public static EmojiCompat get() {
    EmojiCompat current = instance;
    if (current == null) {
      throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
    }
    return current;
  }

  @Nullable
  public CharSequence process(@Nullable CharSequence charSequence) {
    return charSequence;
  }

  /** Configuration handed to init. */
  public abstract static class Config {
    protected Config() {}
  }
}
