// Stand-in for com.budiyev.android.codescanner.ScanMode (code-scanner is not served by the
// registry): SINGLE stops decoding after the first result, CONTINUOUS keeps going, PREVIEW decodes
// nothing.
package com.budiyev.android.codescanner;

public enum ScanMode {
  SINGLE,
  CONTINUOUS,
  PREVIEW
}
