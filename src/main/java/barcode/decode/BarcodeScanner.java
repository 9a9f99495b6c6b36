/*
 * Sets up a barcode reader and its companion worker for one scanning session, and tracks a
 * volatile state shared with the owning fragment's controller. The constructor writes the accepted
 * formats into the reader's hints before anything decodes and starts the state at 1. updateState
 * later moves the state and, on state 4, consults the controller's mode.
 */
package barcode.decode;

import java.util.EnumMap;
import java.util.List;

import cyvizo.worker.ui.profile.checkout.QRScannerHolder;

import decoding.BarcodeReader;
import decoding.DecodeHintType;

public final class BarcodeScanner {
    public final FragmentActionHandler owner;
    public final BarcodeReader reader;
    public final Object lock = new Object();
    public volatile int state;
    public final com.amplitude.android.c worker;
    public volatile FrameDecoder frameDecoder;
    public volatile QRScannerHolder listener;
    public final EnumMap hints;

    public BarcodeScanner(FragmentActionHandler owner, ChatFragmentListener exceptionHandler, List decodeFormats, QRScannerHolder listener) {
        this.owner = owner;
        this.reader = new BarcodeReader();
        this.worker = new com.amplitude.android.c(this);
        this.worker.setUncaughtExceptionHandler(exceptionHandler);
        // EnumMap keyed by DecodeHintType; only POSSIBLE_FORMATS is set, and this same map is
        // handed to the reader.
        this.hints = new EnumMap(DecodeHintType.class);
        this.hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        this.reader.setHints(hints);
        this.listener = listener;
        this.state = 1;
    }

    // Stores the new state; on state 4 the controller's mode decides whether handling goes on
    public static boolean updateState(BarcodeScanner scanner, int state) {
        scanner.state = state;
        FragmentActionHandler owner = scanner.owner;
        boolean result = true;
        if (state == 4) {
            int mode = owner.controller.mode;
            // Mode 3 makes the call return false. Mode 1 flags a pending task and posts it to the
            // main handler, still returning true. Any other mode, or any other state, returns
            // true.
            if (mode == 3) {
                result = false;
            } else if (mode == 1) {
                owner.controller.taskPending = true;
                ScannerController controller = owner.controller;
                controller.mainHandler.post(controller.pendingTask);
            }
        }
        return result;
    }
}
