// Stands in for pdfium-android's PdfDocument: an opened PDF's page sizes in points.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.SizeF;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only page sizes, where the real PdfDocument wraps a native PDFium handle.
 */
public class PdfDocument {
    final List<SizeF> pageSizes;
    final Set<Integer> openedPages = new HashSet<>();
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(List<SizeF> pageSizes) {
        this.pageSizes = pageSizes;
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private RectF bounds;
        private Integer destPageIdx;
        private String uri;

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
