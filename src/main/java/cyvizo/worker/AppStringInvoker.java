/*
 * Adapts the application to a Kotlin one-argument function: invoke casts its argument to String
 * and returns TheApplication.initMindboxWithUuid's result for this application and that string.
 */
package cyvizo.worker;

import kotlin.jvm.functions.Function1;

public final class AppStringInvoker implements Function1 {
   public final TheApplication application;

   public AppStringInvoker(TheApplication application) {
      this.application = application;
   }

   @Override
   public final Object invoke(Object value) {
      String uuid = (String)value;
      return TheApplication.initMindboxWithUuid(this.application, uuid);
   }
}
