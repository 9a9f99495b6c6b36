// Stand-in for com.budiyev.android.codescanner.DecodeCallback (code-scanner is not served by the
// registry): receives each decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
  void onDecoded(Result result);
}
