// Part of the backend stand-in: writes the small PDF documents the server sends (an act of a payout, a legal
// document) as plain PDF 1.4 text, one A4 page with a title and lines of Helvetica.
package backend

/** One page showing [title] and [lines]; a character outside printable ASCII prints as '?'. */
fun pdfOf(title: String, lines: List<String>): ByteArray {
    fun text(s: String) = s.map { if (it.code in 32..126) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val content = buildString {
        append("BT /F1 18 Tf 50 780 Td (").append(text(title)).append(") Tj ET\n")
        lines.forEachIndexed { i, line -> append("BT /F1 12 Tf 50 ${750 - 18 * i} Td (").append(text(line)).append(") Tj ET\n") }
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length ${content.length} >>\nstream\n${content}endstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}
