/*
 * Lists photos attached to a record as thumbnails and lets the user view one full size or open an
 * options dialog for it. When syncFlag is 1, each Struct_FileTemp is loaded from its cFileName as
 * given. Otherwise it is loaded from a file of that name under the fragment's path, with a
 * placeholder when that file is missing. Taps and long presses record the row in current and call
 * back into TakePhotoFragment, which renders the full image, makes a photo the default or deletes
 * it. Which edit controls appear depends on the fragment's hasPermissionEdition and mode.
 */
package com.nortevik.wms.adapter.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ItemPhotoBinding;
import com.nortevik.wms.databinding.ModalOptionPhotoBinding;
import com.nortevik.wms.fragments.utils.TakePhotoFragment;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.utils.SlideAnimationUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    public ArrayList<Struct_FileTemp> fileTemps = new ArrayList<>();
    /**
     * Adapter position of the last photo acted on; it stays -1 until a row is tapped.
     */
    public int current = -1;
    TakePhotoFragment takePhotoFragment;

    public PhotoAdapter(ArrayList<Struct_FileTemp> files, TakePhotoFragment takePhotoFragment) {
        this.fileTemps = files;
        this.takePhotoFragment = takePhotoFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row takes its layout params from the RecyclerView
        // rather than from a parent's layout attributes.
        ItemPhotoBinding itemPhotoBinding = ItemPhotoBinding.inflate(takePhotoFragment.getLayoutInflater(), null, false);
        return new ViewHolder(itemPhotoBinding);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Struct_FileTemp item = fileTemps.get(holder.getAdapterPosition());
        // syncFlag 1 passes cFileName straight to Glide; any other value resolves it as a file
        // under takePhotoFragment.path.
        if (item.syncFlag == 1) {
            Glide.with(takePhotoFragment.requireActivity()).load(item.cFileName)
                    .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                    .into(holder.binding.itemImage);
        } else {
            File file = new File(takePhotoFragment.path, item.cFileName);
            if (file.exists()) {
                Glide.with(takePhotoFragment.requireActivity())
                        .load(Uri.fromFile(file))
                        .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                        .into(holder.binding.itemImage);
            } else {
                // Clearing the earlier Glide request stops a recycled holder from later showing
                // the image of the row it was bound to before.
                Glide.with(takePhotoFragment.requireActivity()).clear(holder.binding.itemImage);
                holder.binding.itemImage.setImageDrawable(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null));
            }
        }

        // The selection indicator is shown only to users with edit permission.
        if (takePhotoFragment.hasPermissionEdition) {
            holder.binding.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.binding.selectedIndicator.setVisibility(View.GONE);
        }

        // The selected flag picks the check icon here; the same flag disables the make-default
        // button in the options dialog.
        holder.binding.selectedIndicator.setImageResource(item.selected ? R.drawable.icon_success_check : R.drawable.indicator_status_new);
        holder.binding.selectedIndicator.setOnClickListener(__ -> {
            current = holder.getAdapterPosition();
            actionPhoto(item);
        });

        // A long press opens the options only with edit permission. Returning false otherwise
        // leaves the event unconsumed.
        holder.binding.itemImage.setOnLongClickListener(__ -> {
            if (takePhotoFragment.hasPermissionEdition) {
                current = holder.getAdapterPosition();
                actionPhoto(item);
                return true;
            }
            return false;
        });

        holder.binding.itemImage.setOnClickListener(__ -> {
            current = holder.getAdapterPosition();
            renderFullImage(item);
        });
    }

    /**
     * Shows the photo full size first, then opens the options dialog over it.
     */
    public void actionPhoto(Struct_FileTemp fileTemp) {
        renderFullImage(fileTemp);
        renderDialogOptionsPhoto(fileTemp);
    }

    public void renderFullImage(Struct_FileTemp fileTemp) {
        takePhotoFragment.renderFullImage(fileTemp);
    }

    /**
     * Only clears the flags. Rows keep their old indicator until the adapter is notified of the
     * change.
     */
    public void setUnselectAllFiles() {
        for (Struct_FileTemp file : fileTemps) {
            file.selected = false;
        }
    }

    public void renderDialogOptionsPhoto(Struct_FileTemp item) {
        final Dialog dialog = new Dialog(takePhotoFragment.requireContext(), R.style.CustomDialog);
        ModalOptionPhotoBinding binding = ModalOptionPhotoBinding.inflate(takePhotoFragment.getLayoutInflater(), null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Mode 1 offers make-default, greyed and disabled when the photo is already selected, and
        // mode 2 hides it. Any other mode leaves the layout's own visibility.
        switch (takePhotoFragment.mode) {
            case 1:
                binding.makeDefault.setVisibility(View.VISIBLE);
                binding.makeDefault.setEnabled(!item.selected);
                binding.makeDefault.setAlpha(item.selected ? 0.5f : 1.0f);
                binding.makeDefault.setOnClickListener(v -> {
                    // Each button disables itself first so that a double tap does not run its
                    // action twice.
                    AppMgr.disableView(binding.makeDefault);
                    takePhotoFragment.makeDefaultPhoto(item);
                    dialog.dismiss();
                });
                break;
            case 2:
                binding.makeDefault.setVisibility(View.GONE);
                break;
        }
        binding.closeView.setOnClickListener(v -> {
            AppMgr.disableView(binding.closeView);
            dialog.dismiss();
        });
        binding.deleteOption.setOnClickListener(v -> {
            AppMgr.disableView(binding.deleteOption);
            // deletePhoto takes no argument; current, set when the row was tapped, holds the
            // position the dialog was opened for.
            takePhotoFragment.deletePhoto();
            dialog.dismiss();
        });

        // Only the buttons close the dialog; a touch outside it does nothing.
        dialog.setCanceledOnTouchOutside(false);

        // Photos with syncFlag 1 cannot be deleted from here, so the delete option is hidden for
        // them.
        if (item.syncFlag == 1) {
            binding.deleteOption.setVisibility(View.GONE);
            Glide.with(takePhotoFragment.requireActivity()).load(item.cFileName)
                    .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                    .into(binding.image);
        } else {
            binding.deleteOption.setVisibility(View.VISIBLE);
            File file = new File(takePhotoFragment.path, item.cFileName);
            if (file.exists()) {
                // Glide resizes the preview to fit 600 by 600 pixels. When the local file is
                // missing, the image view keeps the layout's default.
                Glide.with(takePhotoFragment)
                        .load(Uri.fromFile(file))
                        .override(600)
                        .placeholder(ResourcesCompat.getDrawable(takePhotoFragment.getResources(), R.drawable.no_pic_available, null))
                        .into(binding.image);
            }
        }

        // The content is set before the slide-in animation runs and the dialog is shown.
        dialog.setContentView(binding.getRoot());
        SlideAnimationUtils.slideFadeIn(takePhotoFragment.requireContext(), binding.modalOptionPhotoView);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return fileTemps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPhotoBinding binding;

        public ViewHolder(ItemPhotoBinding itemPhotoBinding) {
            super(itemPhotoBinding.getRoot());
            this.binding = itemPhotoBinding;
        }
    }
}
