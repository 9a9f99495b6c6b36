// Stand-in for com.budiyev.android.codescanner.CodeScanner (code-scanner is not served by the
// registry). There is no camera on the JVM: the preview is a state flag, and frames handed to
// decodeFrame are decoded with ZXing under the configured formats and scan mode.
package com.budiyev.android.codescanner;

import android.content.Context;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner {
  public static final int CAMERA_BACK = -1;
  public static final int CAMERA_FRONT = -2;

  private final Context context;
  private final CodeScannerView view;
  private int camera = CAMERA_BACK;
  private List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
  private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
  private ScanMode scanMode = ScanMode.SINGLE;
  private boolean autoFocusEnabled = true;
  private DecodeCallback decodeCallback;
  private ErrorCallback errorCallback;
  private boolean previewActive;

  public CodeScanner(Context context, CodeScannerView view) {
    this.context = context;
    this.view = view;
  }

  public int getCamera() { return camera; }
  public void setCamera(int camera) { this.camera = camera; }
  public List<BarcodeFormat> getFormats() { return formats; }
  public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
  public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
  public void setAutoFocusMode(AutoFocusMode mode) { this.autoFocusMode = mode; }
  public ScanMode getScanMode() { return scanMode; }
  public void setScanMode(ScanMode mode) { this.scanMode = mode; }
  public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
  public void setAutoFocusEnabled(boolean enabled) { this.autoFocusEnabled = enabled; }
  public DecodeCallback getDecodeCallback() { return decodeCallback; }
  public void setDecodeCallback(DecodeCallback callback) { this.decodeCallback = callback; }
  public ErrorCallback getErrorCallback() { return errorCallback; }
  public void setErrorCallback(ErrorCallback callback) { this.errorCallback = callback; }

  public boolean isPreviewActive() { return previewActive; }

  public void startPreview() { previewActive = true; }

  public void stopPreview() { previewActive = false; }

  public void releaseResources() { previewActive = false; }

  /** Decodes one camera frame while the preview runs; SINGLE mode stops the preview on a hit. */
  public void decodeFrame(LuminanceSource frame) {
    if (!previewActive || scanMode == ScanMode.PREVIEW) return;
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    try {
      Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(frame)), hints);
      if (scanMode == ScanMode.SINGLE) previewActive = false;
      if (decodeCallback != null) decodeCallback.onDecoded(result);
    } catch (NotFoundException notFound) {
      // no code in this frame; the next one is tried
    } catch (RuntimeException e) {
      if (errorCallback != null) errorCallback.onError(e);
    }
  }
}
