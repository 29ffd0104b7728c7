// Stands in for pdfium-android's PdfiumCore: reads page count and page sizes from the PDF's objects and renders plain white pages.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Page sizes come from a regular-expression scan of the file's objects instead of the PDFium
 * native library, and rendering paints white.
 */
public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b");
    private static final Pattern REFERENCE = Pattern.compile("(\\d+)\\s+\\d+\\s+R\\b");
    private static final Pattern KIDS = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages\\b");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");
    private static final SizeF LETTER = new SizeF(612, 792);

    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * The password is ignored here, while the real core passes it to PDFium to open encrypted
     * files.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = parse(new FileInputStream(fd.getFileDescriptor()).readAllBytes());
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return parse(data);
    }

    public int getPageCount(PdfDocument document) {
        return document.pageSizes.size();
    }

    /**
     * Returns the page index, where the real core returns a native page handle.
     */
    public long openPage(PdfDocument document, int pageIndex) {
        document.openedPages.add(pageIndex);
        return pageIndex;
    }

    public Size getPageSize(PdfDocument document, int index) {
        SizeF points = document.pageSizes.get(index);
        return new Size(Math.round(points.getWidth() * densityDpi / 72), Math.round(points.getHeight() * densityDpi / 72));
    }

    /**
     * Fills the clipped draw area with white instead of drawing the page content, and renderAnnot
     * is ignored.
     */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        int left = Math.max(0, startX);
        int top = Math.max(0, startY);
        int width = Math.min(bitmap.getWidth(), startX + drawSizeX) - left;
        int height = Math.min(bitmap.getHeight(), startY + drawSizeY) - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] white = new int[width * height];
        Arrays.fill(white, Color.WHITE);
        bitmap.setPixels(white, 0, width, left, top, width, height);
    }

    public void closeDocument(PdfDocument document) {
        document.openedPages.clear();
        if (document.parcelFileDescriptor != null) {
            try {
                document.parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
            document.parcelFileDescriptor = null;
        }
    }

    /**
     * Meta, table of contents and page links are always empty here, whereas the real core reads
     * them from the document.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        return new ArrayList<>();
    }

    // Maps page coordinates (points, y upwards) onto the page drawn at (startX, startY) with size sizeX x sizeY.
    public RectF mapRectToDevice(PdfDocument document, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        // Unlike the real core, rotate is ignored here. For example, a 612x792 page drawn at
        // 306x396 from (0,0) maps coords.top 792 to y 0 and coords.top 0 to y 396.
        SizeF page = document.pageSizes.get(pageIndex);
        float scaleX = sizeX / page.getWidth();
        float scaleY = sizeY / page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }

    static PdfDocument parse(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF file");
        }
        Map<Integer, String> objects = new LinkedHashMap<>();
        readObjects(text, objects);
        for (String body : List.copyOf(objects.values())) {
            if (body.contains("/ObjStm")) {
                readObjects(unpackObjectStream(body), objects);
            }
        }
        List<SizeF> pageSizes = new ArrayList<>();
        for (String body : objects.values()) {
            if (PAGES.matcher(body).find() && !body.contains("/Parent")) {
                addPages(objects, body, LETTER, pageSizes, 0);
                break;
            }
        }
        if (pageSizes.isEmpty()) {
            throw new IOException("No pages found");
        }
        return new PdfDocument(pageSizes);
    }

    // Puts every "N G obj ... endobj" body into objects, a later definition replacing an earlier one.
    private static void readObjects(String text, Map<Integer, String> objects) {
        Matcher header = OBJECT.matcher(text);
        int from = 0;
        while (header.find(from)) {
            int end = text.indexOf("endobj", header.end());
            if (end < 0) {
                end = text.length();
            }
            objects.put(Integer.valueOf(header.group(1)), text.substring(header.end(), end));
            from = end;
        }
    }

    // Inflates an object stream and rewrites its objects as "N 0 obj ... endobj" text.
    private static String unpackObjectStream(String body) {
        int start = body.indexOf("stream");
        if (start < 0 || !body.substring(0, start).contains("/FlateDecode")) {
            return "";
        }
        start += "stream".length();
        if (body.charAt(start) == '\r') {
            start++;
        }
        if (body.charAt(start) == '\n') {
            start++;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(body.substring(start).getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        String content = out.toString(StandardCharsets.ISO_8859_1);
        int count = integer(body, "/N");
        int first = integer(body, "/First");
        String[] numbers = content.substring(0, Math.min(first, content.length())).trim().split("\\s+");
        StringBuilder objects = new StringBuilder();
        for (int i = 0; i < count && 2 * i + 1 < numbers.length; i++) {
            int from = first + Integer.parseInt(numbers[2 * i + 1]);
            int to = 2 * i + 3 < numbers.length ? first + Integer.parseInt(numbers[2 * i + 3]) : content.length();
            objects.append(numbers[2 * i]).append(" 0 obj\n").append(content, from, to).append("\nendobj\n");
        }
        return objects.toString();
    }

    private static int integer(String body, String key) {
        Matcher matcher = Pattern.compile(key + "\\s+(\\d+)").matcher(body);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    // Walks the page tree in order; a node without its own /MediaBox inherits its parent's.
    private static void addPages(Map<Integer, String> objects, String body, SizeF inherited, List<SizeF> pageSizes,
                                 int depth) {
        if (body == null || depth > 64) {
            return;
        }
        SizeF size = inherited;
        Matcher box = MEDIA_BOX.matcher(body);
        if (box.find()) {
            size = new SizeF(Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                    Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))));
        }
        if (PAGE.matcher(body).find()) {
            pageSizes.add(size);
            return;
        }
        Matcher kids = KIDS.matcher(body);
        if (kids.find()) {
            Matcher reference = REFERENCE.matcher(kids.group(1));
            while (reference.find()) {
                addPages(objects, objects.get(Integer.valueOf(reference.group(1))), size, pageSizes, depth + 1);
            }
        }
    }
}
