// Stand-in for com.budiyev.android.codescanner.AutoFocusMode (code-scanner is not served by the
// registry).
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
  SAFE,
  CONTINUOUS
}
