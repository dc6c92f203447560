/*
 * Shows a signature pad with a signer-name field that slides in over the screen, and returns the
 * drawing as Base64 text plus the name to the parent fragment manager under the key signature.
 * Arguments may carry an existing signature, shown as an image in place of the pad, and a
 * read-only flag that hides the options and locks the name field. Each finished stroke re-encodes
 * the whole pad into currentSignatureB64, and save posts that value; closing without saving posts
 * nothing.
 */
package com.nortevik.wms.fragments.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nortevik.wms.databinding.FragmentSignatureBinding;
import com.nortevik.wms.utils.ImageConvert;
import com.nortevik.wms.utils.SlideAnimationUtils;

public class SignatureFragment extends Fragment {

    String currentSignatureB64;
    String currentSignedBy;
    FragmentSignatureBinding binding;
    boolean isReadOnly = false;

    public SignatureFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys default to empty text and an editable screen.
            currentSignatureB64 = getArguments().getString("SignatureB64", "");
            currentSignedBy = getArguments().getString("SignBy", "");
            isReadOnly = getArguments().getBoolean("IsReadOnly", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSignatureBinding.inflate(inflater, container, false);

        showLayout(binding.SignSummaryMain);

        renderSignature(currentSignatureB64, currentSignedBy);

        // Events Click
        binding.clearSign.setOnClickListener(v -> clearSignature());
        binding.saveSign.setOnClickListener(v -> doneSignature());
        // Tapping the background closes the screen without posting a result.
        binding.baseSignature.setOnClickListener(v -> actionBack());
        binding.sign.setOnTouchListener((view, event) -> {
            // Each lifted stroke re-encodes the full pad. Returning false lets the pad still
            // receive the touch so it can draw.
            if(event.getAction() == MotionEvent.ACTION_UP){
                saveSignature();
            }

            return false;
        });

        if (isReadOnly) {
            binding.optionSignature.setVisibility(View.GONE);
            binding.edtSignBy.setEnabled(false);
        }

        return binding.getRoot();
    }

    public void showLayout(View layout) {
        SlideAnimationUtils.slideFromBottom(getContext(), layout);
        layout.setVisibility(View.VISIBLE);
    }

    public void hideLayout(View layout) {
        SlideAnimationUtils.slideOutBottom(getContext(), layout);
        layout.setVisibility(View.GONE);
    }

    // Signature Process
    private void renderSignature(String strInitialText, String strSignBy) {
        try {
            // A stored signature replaces the pad with its image; with none, an editable screen
            // starts with a blank pad and the clear button disabled.
            if (strInitialText != null && !strInitialText.isEmpty()) {
                Bitmap bmSignature = ImageConvert.convert(strInitialText);
                binding.signImage.setImageBitmap(bmSignature);
                binding.signImage.setVisibility(View.VISIBLE);
                binding.sign.setVisibility(View.GONE);
            } else if (!isReadOnly) {
                clearSignature();
            }
            // If decoding throws, this line is skipped, so the name field stays empty.
            binding.edtSignBy.setText(strSignBy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clearSignature() {
        binding.signImage.setVisibility(View.GONE);
        binding.sign.setVisibility(View.VISIBLE);
        binding.sign.clearCanvas();
        // Empty text means no signature, so saving right after a clear posts an empty
        // SignatureB64.
        currentSignatureB64 = "";
        binding.clearSign.setEnabled(false);
    }

    private void saveSignature() {
        Bitmap btSignature = binding.sign.getSignatureBitmap();
        try {
            currentSignatureB64 = ImageConvert.convert(btSignature);
            binding.clearSign.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doneSignature() {
        // The name is read at save time, so edits made after the last stroke are included.
        currentSignedBy = binding.edtSignBy.getText().toString();

        Bundle response = new Bundle();
        response.putString("SignatureB64", currentSignatureB64);
        response.putString("SignBy", currentSignedBy);

        getParentFragmentManager().setFragmentResult("signature", response);
        actionBack();
    }

    public void actionBack(){
        hideLayout(binding.SignSummaryMain);

        // Removal waits 200 ms so the slide-out can play first. A second tap within that time
        // finds the fragment already removed and does nothing.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        }, 200L);
    }
}
