/*
 * Adapts a two-argument callback to one of two static helpers in PdfDocumentScreenKt, passing
 * along the stored title and index; the kind fixed at construction picks the helper.
 */
package cyvizo.worker.compose.ui.screens.common.pdf;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PdfDocumentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final int index;

    public PdfDocumentLambda(String title, int index, int kind) {
        this.kind = kind;
        this.title = title;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int index = this.index;
        String title = this.title;
        // The first argument is cast to Composer and the second is unboxed from Integer, so other
        // argument types throw ClassCastException and a null second argument throws
        // NullPointerException.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;

        // Kind 0 renders through displayImage$lambda$4; every other value, such as 1 or -1, goes
        // to displayPdf$lambda$2.
        switch (kind) {
            case 0:
                return PdfDocumentScreenKt.displayImage$lambda$4(title, index, composer, intValue);
            default:
                return PdfDocumentScreenKt.displayPdf$lambda$2(title, index, composer, intValue);
        }
    }
}
