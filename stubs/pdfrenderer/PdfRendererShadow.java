/*
 * Stand-in for Android's PdfRenderer under Robolectric, which has no PDF engine for it: a
 * Robolectric shadow that opens the PDF with PDFBox and answers its page count, the one thing the
 * app reads. A password-protected PDF throws SecurityException and an unreadable one IOException,
 * as the renderer does; close has nothing to release. robolectric.properties registers it.
 */
package pdfrenderer;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    private int pageCount;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays open: its owner closes it.
        try (PDDocument pdf = Loader.loadPDF(new RandomAccessReadBuffer(new FileInputStream(input.getFileDescriptor())))) {
            pageCount = pdf.getNumberOfPages();
        } catch (InvalidPasswordException e) {
            throw new SecurityException(e.getMessage());
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected void close() {
    }
}
