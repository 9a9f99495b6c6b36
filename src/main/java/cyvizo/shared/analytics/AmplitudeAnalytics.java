/*
 * Builds an Amplitude client from the Android context and registers a JVM shutdown hook that calls
 * flush on it when the runtime exits.
 */
package cyvizo.shared.analytics;

import android.content.Context;

import com.amplitude.android.Amplitude;
import com.amplitude.android.Configuration;

public final class AmplitudeAnalytics implements Analytics {
   public final Amplitude client;

   public AmplitudeAnalytics(Context context) {
      Amplitude amplitude = new Amplitude(new Configuration(context));
      Runtime.getRuntime().addShutdownHook(new Thread(amplitude::flush));
      this.client = amplitude;
   }
}
