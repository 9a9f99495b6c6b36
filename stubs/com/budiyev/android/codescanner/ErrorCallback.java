// Stand-in for com.budiyev.android.codescanner.ErrorCallback (code-scanner is not served by the
// registry): receives camera or decoder failures.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
  void onError(Throwable throwable);
}
