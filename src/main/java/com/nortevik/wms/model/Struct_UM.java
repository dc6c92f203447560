/*
 * Holds one unit of measure for an item, mapped by Gson, with numberUnits worked out in code and
 * shown by toString.
 */
package com.nortevik.wms.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class Struct_UM {
    @SerializedName("cItemUMId")
    public int cItemUMId;
    @SerializedName("cUnitTypeId")
    public int cUnitTypeId;
    @SerializedName("Ratio")
    public double ratio;
    @SerializedName(value = "Code", alternate = {"UnitCode"})
    public String code;
    @SerializedName("Description")
    public String description;
    @SerializedName("UnitType")
    public String unitType;
    @SerializedName("Active")
    public boolean active;

    /**
     * Neither annotated nor transient, so Gson reads and writes it as "numberUnits".
     */
    public long numberUnits;

    @Override
    public String toString() {
        // Code "CS" with numberUnits 12 gives "CS [12]"; a null code gives "".
        return (code != null) ? String.format(Locale.getDefault(),"%s [%s]", code, String.valueOf(numberUnits)) : "";
    }

    /**
     * A ratio below 1 scales unit, so 0.5 with unit 12 gives 6; otherwise unit is ignored and the
     * ratio is rounded, so 24.0 gives 24.
     */
    public void setNumberUnits(int unit) {

        if (ratio < 1.0){
            numberUnits = Math.round(ratio * unit);
        } else{
            numberUnits =  Math.round(ratio);
        }
    }
}
