/*
 * Mutable holder of label size, home position, left margin, print-mode flags and
 * characters-per-line, exposed as public fields.
 */
package com.nortevik.wms.service.print.models;

public class Struct_Label {

    public int lengthLabel = 0;
    public int widthLabel = 0;

    public int positionHomeX = 0;
    public int positionHomeY = 0;

    public int marginLeft = 0;
    /**
     * Has no initializer, so it starts at 0 like the other ints; the two flags below start false.
     */
    public int widthLabelWithoutMargin;

    public boolean isZPL;
    public boolean isPreview;
    public int iCPL = 0; // characters per line

}
