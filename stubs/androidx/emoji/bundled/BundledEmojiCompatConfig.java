// Stand-in for androidx.emoji.bundled.BundledEmojiCompatConfig (androidx.emoji-bundled is not
// served by the registry): the configuration TheApplication hands to EmojiCompat.init.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
  public BundledEmojiCompatConfig(@NonNull Context context) {
    super();
  }
}
