/*
 * Record for one random-weight label captured against an order: weight, label text, GTIN, dates,
 * serial, extra data and line number. The four-argument constructor normalises the weight.
 */
package com.nortevik.wms.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Struct_DetailRandomWeight {
    public int cOrderId;
    public double Weight;
    public String Label;
    public String GTIN;
    public String packagingDate;
    public String productionDate;
    public String serialNumber;
    /**
     * With the no-argument constructor, extraData stays empty and isActive stays 1. The
     * four-argument constructor replaces extraData with its argument but leaves isActive at 1.
     */
    public String extraData = "";
    public int lineNumber;
    public int isActive = 1;

    public Struct_DetailRandomWeight(){}

    public Struct_DetailRandomWeight(double weightI, String labelS, String extraDataS, int lineNumberI) {
        // Round the weight to 5 decimal places
        BigDecimal decimal = new BigDecimal(Double.toString(weightI));
        // Building the BigDecimal from Double.toString uses the shortest decimal form of the
        // double, so HALF_UP acts on the digits as printed. For example, 1.123455 becomes 1.12346.
        Weight = decimal.setScale(5, RoundingMode.HALF_UP).doubleValue();
        Label = labelS;
        extraData = extraDataS;
        lineNumber = lineNumberI;
    }
}
