/*
 * Stand-in server (see StandInServer, ExportRoutes): a small PDF writer for the word lists the export service makes:
 * A4 pages of text and lines. Latin text is set in Helvetica, Chinese in the standard Adobe-GB1 font STSong-Light
 * (not embedded: PDF readers bring it or a substitute), both as PDF's base fonts; no library is needed.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class PdfPages {
    static final int WIDTH = 595, HEIGHT = 842;

    private final List<StringBuilder> pages = new ArrayList<>();
    private StringBuilder page;

    /** Starts a new page; what is drawn next goes on it. */
    void newPage() {
        page = new StringBuilder();
        pages.add(page);
    }

    /** Text with its baseline starting at x, y (from the page's bottom left), in points. */
    void text(double x, double y, double size, String text) {
        boolean latin = text.chars().allMatch(c -> c >= 32 && c < 127);
        page.append("BT /").append(latin ? "F1 " : "F2 ").append(num(size)).append(" Tf ").append(num(x)).append(' ')
                .append(num(y)).append(" Td ").append(latin ? literal(text) : hex(text)).append(" Tj ET\n");
    }

    /** A line; dashed or solid. */
    void line(double x1, double y1, double x2, double y2, boolean dashed) {
        page.append(dashed ? "[3 3] 0 d " : "[] 0 d ").append("0.5 w ").append(num(x1)).append(' ').append(num(y1)).append(" m ")
                .append(num(x2)).append(' ').append(num(y2)).append(" l S\n");
    }

    void box(double x, double y, double w, double h) {
        page.append("[] 0 d 0.5 w ").append(num(x)).append(' ').append(num(y)).append(' ').append(num(w)).append(' ')
                .append(num(h)).append(" re S\n");
    }

    /** The file: catalogue, page tree, the two fonts, then each page with its content. */
    byte[] bytes() {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(7 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) "
                + "/Ordering (GB1) /Supplement 2 >> /FontDescriptor 6 0 R /DW 1000 /W [1 95 500] >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 "
                + "/Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT + "] /Resources << /Font << /F1 3 0 R "
                    + "/F2 4 0 R >> >> /Contents " + (8 + 2 * i) + " 0 R >>");
            String content = pages.get(i).toString();
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        write(out, table + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static String literal(String s) {
        return "(" + s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")";
    }

    /** UCS-2 (UTF-16 big-endian) code units, as UniGB-UCS2-H reads them. */
    private static String hex(String s) {
        StringBuilder out = new StringBuilder("<");
        for (char c : s.toCharArray()) out.append(String.format("%04X", (int) c));
        return out.append('>').toString();
    }
}
