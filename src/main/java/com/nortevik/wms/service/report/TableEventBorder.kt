/*
 * Draws one rectangle around the whole table after iText lays it out, as a table event.
 */
package com.nortevik.wms.service.report

import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPTableEvent

class TableEventBorder : PdfPTableEvent {

    override fun tableLayout(table: PdfPTable, width: Array<FloatArray>, height: FloatArray,
                             headerRows: Int, rowStart: Int, canvas: Array<PdfContentByte>) {
        // Outer x edges come from the first row's column borders, and y edges from the first and
        // last row borders.
        val xpos = width[0][0]
        val xpos1 = width[0][width[0].size - 1]
        val ypos = height[0]
        val ypos1 = height[height.size - 1]
        val lineCanvas = canvas[PdfPTable.LINECANVAS];
        lineCanvas.rectangle(xpos, ypos, xpos1 - xpos, ypos1 - ypos);
        lineCanvas.stroke()
        lineCanvas.resetRGBColorStroke()
    }
}
