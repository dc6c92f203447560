/*
 * Shows a ZXing camera preview in a panel that can be dragged vertically, and reports each decoded
 * barcode to the parent fragment manager as a "CAMERA_SCAN" result under the key "barcode". The
 * minimize button posts the same result key with "close" set to true, then hides the fragment. The
 * camera is started and stopped by the resume and pause callbacks after a 1000 ms delay, and also
 * when the fragment is hidden or shown. After each read, the preview resumes after 2000 ms.
 */
package com.nortevik.wms.fragments.utils;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.Result;
import com.nortevik.wms.databinding.FragmentCameraBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CameraScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    FragmentCameraBinding binding;
    /**
     * Holds the offset between the panel's position and the touch point, taken on ACTION_DOWN, so
     * the panel does not jump under the finger. Only dY is used, so dragging is vertical. For
     * example, a panel at y 300 touched at raw y 350 gives dY -50, and moving the finger to 500
     * puts the panel at 450.
     */
    float dX, dY;

    public CameraScannerFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);

        resumeCameraScanner();

        binding.minimizar.setOnClickListener(view -> actionBack());

        binding.expand.setOnClickListener(view -> {
            binding.layoutCamera.setVisibility(View.VISIBLE);
            binding.expand.setVisibility(View.GONE);
        });

        binding.layoutCamera.setOnTouchListener((view, event)-> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    view.animate()
                            .y(event.getRawY() + dY)
                            .setDuration(0)
                            .start();
                    break;

                default:
                    return false;
            }
            // Down and move events are consumed; any other action returns false above.
            return true;
        });

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Handler made with no argument posts to the current thread's looper, and the camera
        // stops one second later.
        new Handler().postDelayed(() -> binding.scannerView.stopCamera(), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {
            // A minimized panel keeps its camera stopped until it is shown again.
            if (isHidden()) return;
            binding.scannerView.setResultHandler(CameraScannerFragment.this);
            binding.scannerView.startCamera();
        }, 1000);
    }

    /**
     * Minimizing hides the panel without pausing it, so the camera stops here and starts again
     * when the panel is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            binding.scannerView.stopCamera();
        } else {
            binding.scannerView.setResultHandler(this);
            binding.scannerView.startCamera();
        }
    }

    @Override
    public void onDestroy() {
        binding.scannerView.removeAllViews();
        binding.scannerView.stopCamera();
        super.onDestroy();
    }

    @Override
    public void handleResult(Result rawResult) {
        Bundle bundle = new Bundle();
        // The bundle carries the result's string form under "barcode".
        bundle.putString("barcode", rawResult.toString());
        getParentFragmentManager().setFragmentResult("CAMERA_SCAN", bundle);

        resumeCameraScanner();
    }

    public void resumeCameraScanner(){
        // The preview handler is registered again 2000 ms later, which spaces out consecutive
        // reads. onCreateView also calls this to start the first preview.
        new Handler().postDelayed(() -> binding.scannerView.resumeCameraPreview(this), 2000);
    }

    private void actionBack() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("close", true);
        getParentFragmentManager().setFragmentResult("CAMERA_SCAN", bundle);

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();

    }
}
