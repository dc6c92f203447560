/*
 * A fragment that shows a list of photo records as a horizontal strip with one enlarged image, and
 * lets a user with edit rights capture new photos with the back camera through CameraX, save them,
 * delete them or mark one as default. setData must run before the view is created, because
 * onCreateView reads the list, the photo limit and the edit flag. The screen switches between a
 * gallery layout (layoutPhotos) and a camera layout (layoutNewPhoto). Records are stored through
 * AppMgr.MainDBHelper with calls chosen by mode, image files live under path, and every change is
 * reported to the parent fragment manager as the "take_photo" fragment result.
 */
package com.nortevik.wms.fragments.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.utils.PhotoAdapter;
import com.nortevik.wms.databinding.FragmentTakePhotoBinding;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.utils.DateConvert;
import com.nortevik.wms.utils.ImageConvert;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TakePhotoFragment extends Fragment {
    /**
     * Picks the database calls: 1 uses insertFile and deleteFileByNameFile, 2 uses
     * insertOrReplaceFileRef and deleteTempPicById; any other value skips the database but still
     * changes the list and the file on disk.
     */
    public int mode;
    public FragmentTakePhotoBinding binding;

    public String path;
    /**
     * Records shown in the strip; setData replaces it with the caller's list, and photos are
     * appended to or removed from it here.
     */
    public ArrayList<Struct_FileTemp> fileTemps = new ArrayList<>();
    /**
     * When false the add button is hidden, and an empty list shows the not-found message instead
     * of opening the camera.
     */
    public boolean hasPermissionEdition=false;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's own
     * request.
     */
    private final int REQUEST_CODE_PERMISSIONS = 1001;
    private final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Capture callbacks run on this single background thread, so every view change inside them is
     * posted back with runOnUiThread.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private Camera camera;
    /**
     * Bitmap of the last capture shown in picPreview; cleared by clearControls and onDestroy.
     */
    private Bitmap previewNewPhoto;

    /**
     * File name given to the pending capture by saveFile; clearControls sets it to an empty
     * string, and actionSavePhoto stores whatever value it holds.
     */
    private String cFileName;
    /**
     * The camera opens only while the list holds fewer records than this; at the default of 0 it
     * never opens until setData raises it.
     */
    private int maxQtyPhotos = 0;
    private int transactionId = 0;
    private int cTypeId = 1;
    private int cItemId = 0;

    PhotoAdapter photoAdapter;
    /**
     * Only one dialog is kept; hideDialog closes a showing one before a new dialog is assigned
     * here.
     */
    Dialog dialog;


    @Override
    @ExperimentalGetImage
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @ExperimentalGetImage
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTakePhotoBinding.inflate(inflater, container, false);
        // Binds the camera at once if permissions are already granted; otherwise it asks, and the
        // binding happens in onRequestPermissionsResult.
        checkPermissions();

        binding.clearPic.setOnClickListener(v -> clearPhoto());
        binding.closePic.setOnClickListener(v -> actionBack());
        binding.layoutAddPhoto.setOnClickListener(v -> showCamera());
        binding.closeNewPic.setOnClickListener(v -> backNewPhoto());

        // The adapter and the first screen choice are set up only on the first view creation of
        // this fragment instance.
        if (photoAdapter ==null){
            photoAdapter = new PhotoAdapter(fileTemps,TakePhotoFragment.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerPhotos.setLayoutManager(layoutManager);
            binding.recyclerPhotos.setAdapter(photoAdapter);

            // A non-empty list opens the gallery on the first photo; an empty one opens the camera
            // for editors and the not-found message for everyone else.
            if (fileTemps.size()>0){
                showPhotos(0);
            }else{
                if (hasPermissionEdition) showCamera();
                else showMessageImageNotFound();
            }
        }

        if (hasPermissionEdition) binding.layoutAddPhoto.setVisibility(View.VISIBLE);
        else binding.layoutAddPhoto.setVisibility(View.GONE);

        return binding.getRoot();
    }

    /**
     * Keeps the caller's list by reference, so photos added or removed here also change the
     * caller's list.
     */
    public void setData(ArrayList<Struct_FileTemp> fileTemps, int maxQtyPhotos, int transactionId,
                        int cTypeId, int cItemId, String path, int mode, boolean hasPermissionEdition){
        this.fileTemps=fileTemps;
        this.maxQtyPhotos=maxQtyPhotos;
        this.transactionId = transactionId;
        this.cTypeId=cTypeId;
        this.cItemId=cItemId;
        this.path=path;
        this.mode=mode;
        this.hasPermissionEdition=hasPermissionEdition;
    }

    private void showMessageImageNotFound(){
        // Passing -1 only switches to the gallery layout, because it fails the range check in
        // showPhotos.
        showPhotos(-1);
        binding.picFull.setImageBitmap(null);
        binding.layoutNotFound.setVisibility(View.VISIBLE);
        binding.detailPhotos.setVisibility(View.GONE);
    }

    private void showPhotos(int position){
        binding.layoutPhotos.setVisibility(View.VISIBLE);
        binding.layoutNewPhoto.setVisibility(View.GONE);

        // Out-of-range positions such as -1 or the item count only swap layouts; selection,
        // counter and big image stay as they were.
        if (position>=0 && position<photoAdapter.getItemCount()){
            photoAdapter.current=position;

            setLabelQtyPhotos();
            renderFullImage(fileTemps.get(position));
        }
    }

    /**
     * Closing the camera returns to the gallery when there are photos, and leaves the fragment
     * when there is nothing to show.
     */
    private void backNewPhoto(){
        if (fileTemps.size()>0)
            showPhotos(-1);
        else
            actionBack();
    }

    public void deletePhoto(){
        if(photoAdapter!=null){
            // The index is captured before the dialog opens, so the confirmation acts on the photo
            // that was selected at that moment.
            int selected = photoAdapter.current;
            if (selected>=0 && selected<photoAdapter.getItemCount()){
                hideDialog();
                dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(),
                        getString(R.string.warning),
                        getString(R.string.deleteFile),
                        getString(R.string.confirmDeleteFile),
                        "WARNING");
                // The negative button of this dialog confirms the deletion
                Button btnNegative = dialog.findViewById(R.id.btnNegative);
                btnNegative.setOnClickListener(v -> {
                    Struct_FileTemp fileTemp = photoAdapter.fileTemps.get(selected);
                    // Mode 1 deletes by file name and item id, mode 2 by the record's cPicId.
                    switch (mode){
                        case 1: AppMgr.MainDBHelper.deleteFileByNameFile(fileTemp.cFileName,fileTemp.itemId);
                            break;
                        case 2: AppMgr.MainDBHelper.deleteTempPicById(fileTemp.cPicId);
                            break;
                    }

                    // The image file under path is removed whatever the mode.
                    removeFile(path, fileTemp.cFileName);
                    photoAdapter.fileTemps.remove(selected);
                    // After a removal the selection resets to the first photo; when none remain,
                    // the big image is cleared and the camera or the limit dialog is opened.
                    if (fileTemps.size()>0){
                        photoAdapter.current=0;
                        setLabelQtyPhotos();
                        renderFullImage(fileTemps.get(0));
                    }else {
                        binding.picFull.setImageBitmap(null);
                        showCamera();
                    }

                    // An empty bundle tells the parent only that the list changed.
                    getParentFragmentManager().setFragmentResult("take_photo", new Bundle());
                    photoAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                });
                dialog.show();
            }
        }
    }

    /**
     * Clears the selected flag on every record, stores the choice for cItemId, sends the file name
     * under "fileNameDefault" to the parent and marks this record as selected.
     */
    public void makeDefaultPhoto(Struct_FileTemp fileTemp){
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(requireContext(),
                getString(R.string.warning),
                getString(R.string.makeDefault),
                getString(R.string.confirmMakeDefault),
                "WARNING");
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(v -> {
            photoAdapter.setUnselectAllFiles();
            AppMgr.MainDBHelper.makeDefaultPhotoItem(fileTemp.cFileName, cItemId);
            Bundle bundle=new Bundle();
            bundle.putString("fileNameDefault", fileTemp.cFileName);
            getParentFragmentManager().setFragmentResult("take_photo", bundle);
            fileTemp.selected=true;
            photoAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showCamera(){
        // Example: with a limit of 5 and 5 photos, this branch is skipped and the dialog reports
        // the limit formatted as "5".
        if (maxQtyPhotos>fileTemps.size()){
            binding.layoutPhotos.setVisibility(View.GONE);
            binding.layoutNewPhoto.setVisibility(View.VISIBLE);
            clearControls();
        }
        else {
            hideDialog();
            dialog = AppMgr.renderNewDialogOk(requireContext(),
                    getString(R.string.warning),
                    getString(R.string.limitExceeded),
                    String.format(Locale.getDefault(), getString(R.string.maximumNumberPhoto), String.valueOf(maxQtyPhotos)),
                    "WARNING");
            dialog.show();
        }
    }

    public void hideDialog(){
        // A dialog that is no longer showing keeps its reference; only a showing one is closed and
        // dropped.
        if (dialog!=null && dialog.isShowing()){
            dialog.cancel();
            dialog.dismiss();
            dialog=null;
        }
    }

    /**
     * Runs on the UI thread so it can be called from any thread.
     */
    public void renderFullImage(Struct_FileTemp fileTemp){
        requireActivity().runOnUiThread(() -> {
            // A syncFlag of 1 loads cFileName directly as the Glide source; any other value looks
            // the name up under path.
            if (fileTemp.syncFlag == 1) {
                Glide.with(requireActivity())
                        .load(fileTemp.cFileName)
                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                        .into(binding.picFull);
            }else {
                File imgFile = new File(path, fileTemp.cFileName);
                // A missing local file leaves the view with its previous image.
                if(imgFile.exists()){
                    Glide.with(requireActivity())
                            .load(Uri.fromFile(imgFile))
                            .override(600)
                            .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.no_pic_available, null))
                            .into(binding.picFull);
                }
            }
        });
    }

    private void setLabelQtyPhotos() {
        // Example: 3 photos with a limit of 5 shows "3 / 5".
        binding.labelQtyPhotos.setText(String.format(Locale.getDefault(), "%d / %d",fileTemps.size(),maxQtyPhotos));
    }

    private boolean allPermissionsGranted() {
        // Returns false at the first permission not granted, true only when every one is.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void checkPermissions() {
        if (allPermissionsGranted()) {
            startCameraPicture();
        } else {
            this.requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCameraPicture();
                binding.takePicture.setEnabled(true);
            } else {
                binding.takePicture.setEnabled(false);
                Toast.makeText(getActivity(),
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * The provider arrives asynchronously; the listener runs on the main executor so bindPreview
     * can touch views, and a failure is only printed, leaving the camera unbound.
     */
    private void startCameraPicture() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireActivity());

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(requireActivity()));
    }

    /**
     * Builds a preview, an image analysis use case (target 1024x720, keeping only the latest
     * frame) and a low-latency image capture, wires the take and save buttons to that capture,
     * then binds everything to this fragment's lifecycle.
     */
    @ExperimentalGetImage
    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview previewCamera = new Preview.Builder()
                .build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();


        ImageAnalysis.Builder imageAnalyzer = new ImageAnalysis.Builder()
                .setTargetRotation(Surface.ROTATION_0)
                .setTargetResolution(new Size(1024, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);

        ImageCapture.Builder builder = new ImageCapture.Builder()
                .setTargetRotation(Surface.ROTATION_0);


        final ImageCapture imageCapture = builder
                .setTargetRotation(Surface.ROTATION_0)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        binding.takePicture.setOnClickListener(view -> actionTakePhoto(imageCapture));
        // The save button is disabled for 500 ms so a double tap cannot add the same capture
        // twice.
        binding.savePic.setOnClickListener(v -> {
                    binding.savePic.setEnabled(false);
                    new Handler().postDelayed(() -> binding.savePic.setEnabled(true), 500);
                    actionSavePhoto();
                }
        );

        // clearControls rebinds on every camera opening, so use cases from an earlier binding are
        // released first.
        if (camera != null) cameraProvider.unbindAll();
        try {
            // Binding to the fragment lifecycle makes CameraX stop and restart the camera together
            // with the fragment.
            camera = cameraProvider.bindToLifecycle((androidx.lifecycle.LifecycleOwner) this, cameraSelector,
                    previewCamera, imageCapture, imageAnalyzer.build());
            previewCamera.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            setEnableControls(true, binding.takePicture);
        } catch (Exception e) {
            System.out.println("USE CASE FAILED : " + e.getMessage());
            Toast.makeText(requireContext(),
                    "Camera could not be started.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tells the parent through the "close" flag that the screen is closing, then removes this
     * fragment.
     */
    private void actionBack(){
        Bundle bundle=new Bundle();
        bundle.putBoolean("close",true);
        getParentFragmentManager().setFragmentResult("take_photo",bundle);

        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.remove(TakePhotoFragment.this);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();
    }


    /**
     * Discards the pending capture by deleting its file and returning to the live preview.
     */
    private void clearPhoto(){
        removeFile(path, cFileName);
        clearControls();
    }

    private void clearControls(){
        // Restores the live-preview state: only the shutter is enabled, the camera is rebound and
        // the last capture is dropped.
        cFileName = "";
        setEnableControls(false, binding.clearPic);
        setEnableControls(false, binding.savePic);
        setEnableControls(true, binding.takePicture);

        startCameraPicture();

        binding.cameraPreview.setVisibility(View.VISIBLE);
        binding.picPreview.setVisibility(View.GONE);
        binding.picPreview.setImageBitmap(null);
        previewNewPhoto = null;
    }

    private void actionSavePhoto(){
        Struct_FileTemp fileTemp = new Struct_FileTemp();
        fileTemp.cFileName = cFileName;
        // A syncFlag of -1 makes renderFullImage load this record from the file under path.
        fileTemp.syncFlag = -1;

        fileTemp.transactionId = transactionId;
        fileTemp.cTypeId = cTypeId;
        fileTemp.itemId=cItemId;

        switch (mode){
            // In mode 1 the id returned by insertFile is kept in cPicId, which mode-2 style
            // deletion would use.
            case 1: fileTemp.cPicId = AppMgr.MainDBHelper.insertFile(fileTemp.itemId, fileTemp.cFileName, 0);
                break;
            case 2: AppMgr.MainDBHelper.insertOrReplaceFileRef(fileTemp);
                break;
        }
        fileTemps.add(fileTemp);

        Bundle bundle=new Bundle();
        getParentFragmentManager().setFragmentResult("take_photo",bundle);

        photoAdapter.notifyDataSetChanged();
        // Selects the newly added last item; with 2 photos before saving, the count becomes 3 and
        // position 2 is shown.
        showPhotos(photoAdapter.getItemCount()-1);
    }

    @ExperimentalGetImage
    private void actionTakePhoto(ImageCapture imageCapture){
        binding.loadingView.setVisibility(View.VISIBLE);

        // The first capture is delivered in memory on the background executor; its rotation is
        // read there and also stored in AppMgr.
        imageCapture.takePicture(executor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                super.onCaptureSuccess(image);
                float rotate = image.getImageInfo().getRotationDegrees();
                AppMgr.rotationDegrees =  image.getImageInfo().getRotationDegrees();

                // Bitmap conversion, rotation and all view changes are done on the UI thread, and
                // saveFile follows only after the preview is in place.
                requireActivity().runOnUiThread(() -> {
                    previewNewPhoto = ImageConvert.imageProxyToBitmap(image);
                    previewNewPhoto = ImageConvert.rotateBitmap(previewNewPhoto, rotate);
                    binding.picPreview.setImageBitmap(previewNewPhoto);

                    binding.picPreview.setVisibility(View.VISIBLE);
                    binding.cameraPreview.setVisibility(View.GONE);

                    setEnableControls(false, binding.takePicture);
                    setEnableControls(true, binding.savePic);
                    setEnableControls(true, binding.clearPic);
                    saveFile(imageCapture);
                });
            }
        });
    }

    // Takes a second capture that is written straight to a file in the target folder
    private void saveFile(ImageCapture imageCapture){
        // The name is "<transactionId>_<yyyy-MM-dd'T'HH:mm:ss>.jpg", so two captures for one
        // transaction within the same second get the same name.
        String date = DateConvert.dateToStringWithFormat(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
        cFileName = String.format(Locale.getDefault(), "%s_%s.jpg", String.valueOf(transactionId), date);
        File file = new File(path, cFileName);

        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();

        // Results arrive on the background executor; on error the UI is reset on the UI thread,
        // but only while the fragment still has an activity.
        imageCapture.takePicture(outputFileOptions, executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                System.out.println("IMAGE SAVED  ");
            }

            @Override
            public void onError(@NonNull ImageCaptureException error) {
                System.out.println("IMAGE NOT SAVED  ");
                error.printStackTrace();
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    clearControls();
                    Toast.makeText(requireContext(),
                            "Photo could not be saved.",
                            Toast.LENGTH_SHORT).show();
                });
            }
        });
        // The loading overlay is hidden 200 ms after the request, whether or not the file has been
        // written by then.
        new Handler().postDelayed(() -> binding.loadingView.setVisibility(View.GONE), 200);
    }

    private void removeFile(String path, String fileName){
        // Deletes only an existing file and prints the outcome of the delete call.
        File file = new File(path, fileName);
        if (file.exists())
            System.out.printf(Locale.getDefault(),"DELETED FILE %s Result: %s%n", fileName, file.delete());
        else
            System.out.println("FILE DOEST EXISTS");
    }

    private void setEnableControls(boolean enabled, Button btn){
        // Disabled buttons are dimmed to 0.3 alpha and enabled ones are shown at full opacity.
        float alpha = 1.0f;
        if (!enabled)
            alpha = 0.3f;
        btn.setEnabled(enabled);
        btn.setAlpha(alpha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmap and camera references when the fragment is destroyed.
        previewNewPhoto = null;
        camera = null;
    }
}
