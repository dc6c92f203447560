/*
 * Shows a numeric keypad for entering a quantity or a weight for one item and publishes the
 * entered value to the parent fragment manager under the "KEYPAD" result key. Callers must call
 * setData, and setParameters if needed, before the view is created, because onCreateView runs
 * setupKeypad once and hides the fragment when no item is set. In case-and-units mode, keys are
 * typed into either a cases field or a units field, and every change recomputes a combined decimal
 * quantity in inputValue as cases plus units divided by pack size. Done parses inputValue and
 * stores it as quantity or weight. Clearing an already empty field, or confirming an empty value,
 * hides the keypad without a result.
 */
package com.nortevik.wms.fragments.utils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentKeypadBinding;

import java.util.Locale;

public class KeypadFragment extends Fragment {

    FragmentKeypadBinding binding;
    Struct_ItemKeypad item;
    int whiteColor,lightGreyColor;
    /**
     * Selects which of the two fields (cases when true, units when false) digits, clear and
     * backspace act on in case-and-units mode.
     */
    private  boolean isCase =  true;
    public boolean isWeight =  false;
    public boolean hasDecimal =  true;
    public boolean hasCaseAndUnits =  false;
    public String titleCustom= "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The two colours are read before setupKeypad because selectionInput, which setupKeypad
        // calls, uses them to style the fields.
        binding = FragmentKeypadBinding.inflate(inflater, container, false);
        whiteColor = this.getResources().getColor(R.color.white);
        lightGreyColor = this.getResources().getColor(R.color.mainLightGreyNortevik);
        setupKeypad();

        return binding.getRoot();
    }

    /**
     * Only stores the values in a new item; nothing reaches the view until setupKeypad runs in
     * onCreateView, so this has to be called first.
     */
    public void setData(double quantity, double qtyRequest, int packSize, String itemCode, String itemName) {
        item = new Struct_ItemKeypad();
        item.quantity =  quantity;
        item.packSize = packSize;
        item.itemCode = itemCode;
        item.itemName= itemName;
        item.qtyRequest = qtyRequest;
    }

    /**
     * Like setData, this only takes effect if called before the view is created, since setupKeypad
     * reads these flags once.
     */
    public void setParameters(boolean isWeight, boolean hasDecimal,boolean hasCaseAndUnits,String titleCustom){
        this.isWeight = isWeight;
        this.hasDecimal = hasDecimal;
        this.hasCaseAndUnits = hasCaseAndUnits;
        this.titleCustom = titleCustom;
    }

    public void setupKeypad() {

        if(item != null) {
            // Each setup starts with the cases field active, matching the selectionInput(true)
            // call below.
            isCase =  true;
            // Splitting into cases and units only makes sense when a case holds more than one
            // unit; this also guarantees packSize is at least 2 wherever setFieldQty divides by
            // it. The flag is only ever narrowed here, never turned back on.
            this.hasCaseAndUnits = this.hasCaseAndUnits && item.packSize > 1;

            if(titleCustom != null && !titleCustom.isEmpty()){
                binding.itemCodeKeyword.setText(titleCustom);
            }
            else{
                binding.itemCodeKeyword.setText(item.itemCode);
            }
            binding.itemNameKeyword.setText(item.itemName);

            binding.itemQtyKeyword.setText(String.format(
                    Locale.getDefault(),
                    this.getString(R.string.qtyString).concat(" %s"),
                    AppMgr.decimalFormat.format(item.qtyRequest)
            ));

            // Zero quantities are shown as an empty field instead of "0", so the first key press
            // does not append to a leading zero.
            String defaultText="";
            if (!this.isWeight) {
                if (this.hasCaseAndUnits) {
                    binding.layoutUnits.setVisibility(View.VISIBLE);
                    this.selectionInput(true);
                    // In case-and-units mode both fields take whole numbers only, so the decimal
                    // point key is turned off.
                    binding.t9KeyPoint.setEnabled(false);
                    // Splits the stored decimal quantity back into fields: quantity 2.5 with
                    // packSize 12 shows 2 cases and round(0.5 × 12) = 6 units.
                    binding.inputValueCase.setText(item.getQtyCases() != 0? String.valueOf(item.getQtyCases()): defaultText);
                    binding.inputValueUnit.setText(item.getQtyUnits() != 0? String.valueOf(item.getQtyUnits()):defaultText);
                    // Passing the empty string appends nothing; the call only fills inputValue
                    // with the combined quantity from the two prefilled fields.
                    this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize,defaultText);
                } else {
                    binding.t9KeyPoint.setEnabled(this.hasDecimal);
                    binding.layoutUnits.setVisibility(View.GONE);
                    binding.inputValue.setText(item.quantity != 0? AppMgr.decimalFormat.format(item.quantity):defaultText);
                }
                binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                binding.layoutUnits.setVisibility(View.GONE);
                binding.t9KeyPoint.setEnabled(true);
                binding.inputValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.icon_weight, null),
                            null, null, null);

                // Weight entry always starts empty, regardless of any weight on the item.
                binding.inputValue.setText(defaultText);
            }

            binding.t9Key1.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "1"));
            binding.t9Key2.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "2"));
            binding.t9Key3.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "3"));
            binding.t9Key4.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "4"));
            binding.t9Key5.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "5"));
            binding.t9Key6.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "6"));
            binding.t9Key7.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "7"));
            binding.t9Key8.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "8"));
            binding.t9Key9.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "9"));
            binding.t9Key0.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "0"));
            binding.t9KeyPoint.setOnClickListener(v -> this.setFieldQty(binding.inputValueCase, binding.inputValueUnit, binding.inputValue, item.packSize, "."));
            binding.keyboard.setOnClickListener(v -> this.actionBack());

            binding.inputValueCase.setOnClickListener(v -> {
                binding.inputValueCase.setHint("|");
                binding.inputValueUnit.setHint("");
                isCase = true;
                this.selectionInput(true);
            } );

            binding.inputValueUnit.setOnClickListener(v -> {
                binding.inputValueUnit.setHint("|");
                binding.inputValueCase.setHint("");
                isCase = false;
                this.selectionInput(false);
            } );

            binding.t9KeyClear.setOnClickListener(v -> {
                if(this.hasCaseAndUnits && !this.isWeight) {
                    if (isCase) {
                        // A clear on an empty field hides the keypad, but the field is still reset
                        // below and the combined quantity recomputed.
                        if (binding.inputValueCase.getText().toString().equals("")) { // if its empty
                            this.actionBack(); // close the keypad
                        }
                        binding.inputValueCase.setText("");
                        binding.inputValueCase.setHint("|");
                    } else {
                        if (binding.inputValueUnit.getText().toString().equals("")) { // if its empty
                            this.actionBack(); // close the keypad
                        }
                        binding.inputValueUnit.setText("");
                        binding.inputValueUnit.setHint("|");
                    }
                }else {
                    if (binding.inputValue.getText().toString().equals("")) { // if its empty
                        this.actionBack(); // close the keypad
                    }
                    binding.inputValue.setText("");
                    binding.inputValue.setHint("|");
                }
                // Recomputes the combined value after clearing; in single-field mode the empty
                // string appends nothing.
                this.setFieldQty(binding.inputValueCase,binding.inputValueUnit,binding.inputValue, item.packSize, "");
            } );

            binding.t9KeyDone.setOnClickListener(v -> {
                // The button is disabled first so repeated taps do not publish the result more
                // than once.
                AppMgr.disableView(binding.t9KeyDone);
                String inputValue =  String.valueOf(binding.inputValue.getText()).trim();
                // An empty value or one starting with "." is treated as no input and closes the
                // keypad without publishing a result. In case-and-units mode this parses the
                // combined value that setFieldQty formatted into inputValue.
                if (!inputValue.equals("") && inputValue.indexOf(".") != 0) {
                    float result = Float.parseFloat(inputValue);
                    if(!isWeight) {
                        item.quantity = result;
                    }else{
                        item.weight = result;
                    }
                    returnResult(item);
                } else {
                    actionBack();
                }
            });

            binding.t9KeyBackspace.setOnClickListener(v -> {
                // In case-and-units mode the character is removed from the active field and the
                // combined value is recomputed; otherwise it is removed straight from inputValue.
                if(hasCaseAndUnits && !isWeight){
                    String inputValue = "";
                    if(isCase){
                        inputValue = String.valueOf(binding.inputValueCase.getText()).trim();
                        if (inputValue.length() > 0) // drop the last character
                            inputValue = inputValue.substring(0, inputValue.length() - 1);
                        binding.inputValueCase.setText(inputValue);
                    }else{
                        inputValue = String.valueOf(binding.inputValueUnit.getText()).trim();
                        if (inputValue.length() > 0) // drop the last character
                            inputValue = inputValue.substring(0, inputValue.length() - 1);
                        binding.inputValueUnit.setText(inputValue);
                    }
                    this.setFieldQty(binding.inputValueCase,binding.inputValueUnit,binding.inputValue, item.packSize, "");
                }else {
                    String inputValue = String.valueOf(binding.inputValue.getText()).trim();
                    if (inputValue.length() > 0) // drop the last character
                        inputValue = inputValue.substring(0, inputValue.length() - 1);
                    binding.inputValue.setText(inputValue);
                }
            } );

        } else {
            // close if its wrong the data
            this.actionBack();
        }
    }

    /**
     * Appends one key value to the active field and, in case-and-units mode, rebuilds the combined
     * quantity. Example: cases "3" and units "4" with packing 6 give 3 + 4/6 ≈ 3.67, formatted
     * with AppMgr.decimalFormat. Units are not carried into cases, so 14 units with packing 12 add
     * 14/12 on top of the cases.
     */
    public void setFieldQty(EditText insCase,EditText insUnit ,TextView inputField, int packing, String value) {
        if(this.hasCaseAndUnits && !this.isWeight) {
            if (this.isCase) {
                // A second decimal point is ignored; any other value is appended.
                if (!value.equals(".") || !insCase.getText().toString().contains(".")) {
                    insCase.setText(insCase.getText().toString().concat(value));
                }
            }
            else {
                if (!value.equals(".") || !insUnit.getText().toString().contains(".")) {
                    insUnit.setText(insUnit.getText().toString().concat(value));
                }
            }

            String valueCase = String.valueOf(insCase.getText()).trim();
            // An empty field, or one starting with ".", counts as 0 so Float.parseFloat always
            // gets a parsable value here.
            valueCase = valueCase.equals("") || valueCase.indexOf(".") == 0 ? "0" : valueCase;
            float qtyField1 = Float.parseFloat(valueCase);

            String valueUnit = String.valueOf(insUnit.getText()).trim();
            valueUnit = valueUnit.equals("") || valueUnit.indexOf(".") == 0 ? "0" : valueUnit;
            float qtyUnits = Float.parseFloat(valueUnit);
            // Units are rounded to whole numbers before being divided into a fraction of a case.
            int unitsRound = Math.round(qtyUnits);

            float result = qtyField1 + ((float) unitsRound / packing);
            inputField.setText(AppMgr.decimalFormat.format(result));
        } else{
            boolean canWrite =  !value.equals(".") || !inputField.getText().toString().contains(".");
            if(canWrite) {
                // A point typed into an empty field becomes "0." so the value never starts with
                // "."; the Done handler treats a leading "." as empty input.
                if(inputField.getText().length()==0 && value.equals(".")){
                    inputField.setText(inputField.getText().toString().concat("0."));
                } else{
                    inputField.setText(inputField.getText().toString().concat(value));
                }
            }
        }
    }

    /**
     * Highlights the active field with a light grey background and white text, and gives the other
     * field the reverse colours.
     */
    public void selectionInput(boolean isCase){
        binding.inputCases.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_light_grey: R.drawable.rounded_keyboard_white);
        binding.labelCases.setTextColor(isCase ? whiteColor : lightGreyColor);
        binding.inputValueCase.setTextColor(isCase ? whiteColor : lightGreyColor);
        binding.inputValueCase.setBackgroundTintList(ColorStateList.valueOf(isCase ? lightGreyColor : whiteColor));
        binding.inputValueCase.setHintTextColor(isCase ? whiteColor : lightGreyColor);

        binding.inputUnits.setBackgroundResource(isCase ? R.drawable.rounded_keyboard_white: R.drawable.rounded_keyboard_light_grey);
        binding.labelUnits.setTextColor(!isCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setTextColor(!isCase ? whiteColor : lightGreyColor);
        binding.inputValueUnit.setBackgroundTintList(ColorStateList.valueOf(!isCase ? lightGreyColor : whiteColor));
        binding.inputValueUnit.setHintTextColor(!isCase ? whiteColor : lightGreyColor);
    }

    /**
     * The bundle always carries both quantity and weight; only the one selected by isWeight was
     * updated from the input in the Done handler.
     */
    private void returnResult(Struct_ItemKeypad item) {
        Bundle result = new Bundle();

        result.putDouble("quantity", item.quantity);
        result.putDouble("weight", item.weight);

        getParentFragmentManager().setFragmentResult("KEYPAD", result);
        actionBack();
    }

    /**
     * Holds the item being edited; quantity is a decimal count of cases, and packSize is the
     * number of units per case.
     */
    public static class Struct_ItemKeypad {
        public int cItemId = 0;
        public double quantity = 0;
        public double qtyRequest = 0;
        public int packSize = 0;
        public String itemCode = "";
        public String itemName = "";
        public double weight = 0;

        public int getQtyCases () {
            // Truncates toward zero, so 2.5 gives 2 cases.
            return (int)quantity;}

        public int getQtyUnits(){
            // The fractional part of the quantity times the pack size gives the loose units,
            // rounded to the nearest whole unit.
            double frac = quantity - (int)quantity;
            return (int)Math.round(frac * packSize);
        }
    }

    /**
     * Hides the fragment instead of removing it, so the instance and its view stay in the fragment
     * manager.
     */
    public void actionBack(){
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();
    }
}
