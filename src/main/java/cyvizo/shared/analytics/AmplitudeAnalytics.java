package cyvizo.shared.analytics;

import android.content.Context;

import com.amplitude.android.c;
import com.amplitude.android.e_2;
import com.amplitude.android.f;

/**
 * Analytics implementation that owns one client, built from the given context.
 */
public final class AmplitudeAnalytics implements Analytics {
   public final e_2 client;

   public AmplitudeAnalytics(Context context) {
      e_2 amplitude = new e_2(new f(context));
      // The shutdown hook is registered before the client is stored, so it receives the same
      // instance the field holds.
      Runtime.getRuntime().addShutdownHook(new c(amplitude, 0));
      this.client = amplitude;
   }
}
