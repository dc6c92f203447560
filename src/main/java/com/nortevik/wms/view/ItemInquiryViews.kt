/*
 * Lays out an item's custom fields as a block of label and value rows in Jetpack Compose, with
 * text sizes that ignore the user's system font scale. SectionField draws a divider, then an
 * optional heading, then one row per field. The nonScaledSp extension gives SectionField its font
 * sizes. It reads LocalDensity, so it can only be used inside composable code. The preview passes
 * one sample field through SectionField.
 */
package com.nortevik.wms.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nortevik.wms.R
import com.nortevik.wms.model.ItemCustomField

@Composable
fun SectionField(sectionName:String, fields: ArrayList<ItemCustomField>){
    Column(
        modifier= Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.padding(vertical = 6.dp),
            color = colorResource(id = R.color.lineDividerBackground),
            thickness = 1.dp
        )
        // The heading appears only when the name has at least one character. An empty name leaves
        // just the divider and the rows.
        if(sectionName.length > 0){
            val montserratFontFamily = FontFamily(
                Font(R.font.montserrat_medium)
            )
            // The size comes from a dimension resource, is taken as sp and then passed through
            // nonScaledSp. For example, 12 at font scale 1.5 becomes 8sp, which then shows at the
            // size of 12.
            Text(
                text= sectionName,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                fontSize = dimensionResource(R.dimen.font_size_small).value.sp.nonScaledSp,
                fontFamily = montserratFontFamily,
                color = colorResource(id = R.color.black),
            )
        }
        // Rows follow the list's order. An empty list draws only the divider and the optional
        // heading.
        fields.forEach { field ->
            field?.let {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    val montserratFontFamily = FontFamily(
                        Font(R.font.montserrat_semibold)
                    )
                    // The weights 4.5 and 5.5 give the label 45% and the value 55% of the row's
                    // width, after the row's 10dp horizontal padding.
                    Text(
                        text= it.label.toString(),
                        modifier = Modifier.weight(4.5f).padding(2.dp),
                        color = colorResource(id = R.color.black),
                        fontSize = dimensionResource(R.dimen.font_size_normal).value.sp.nonScaledSp,
                        fontFamily = montserratFontFamily
                    )
                    val montserratFontFamilyValue = FontFamily(
                        Font(R.font.montserrat_semibold)
                    )
                    Text(
                        text= it.value.toString(),
                        modifier = Modifier.weight(5.5f).padding(2.dp),
                        color = colorResource(id = R.color.mainBlueNortevik),
                        fontSize = dimensionResource(R.dimen.font_size_normal).value.sp.nonScaledSp,
                        fontFamily = montserratFontFamilyValue,
                    )
                }
            }

        }
    }

}

// Size that cancels out the system font scale
val TextUnit.nonScaledSp: TextUnit
    /**
     * The size is divided by the current font scale. For example, 14 at scale 2.0 gives 7sp, which
     * the system scales back up to 14.
     */
    @Composable
    get() = (this.value / LocalDensity.current.fontScale).sp

@Composable
@Preview
fun Preview(){
    // One label and value pair is enough to show the heading, the divider and a single row in the
    // preview.
    val customList:ArrayList<ItemCustomField> = ArrayList<ItemCustomField>()
    customList.add(ItemCustomField("Label", "Value"))
    SectionField("Custom Field", customList)
}
