/*
 * STAND-IN for the device camera behind CameraX, which Robolectric has not got (no camera, no
 * CameraX implementation configured). Two Robolectric shadows at the camera boundary let
 * TakePhotoFragment's own code run unchanged: ProcessCameraProvider hands out a provider at once and
 * binds the use cases to nothing, and ImageCapture "captures" a plain frame of one colour (a JPEG)
 * for the in-memory capture, and writes such a JPEG to the file the fragment names for the
 * capture to a file. Use with @Config(shadows = {CameraStandIn.Provider.class, CameraStandIn.Capture.class}).
 */
package standin.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class CameraStandIn {

    private CameraStandIn() {
    }

    /** A frame the lens "sees": 640x480 of one colour, as JPEG. */
    static byte[] frame() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Implements(ProcessCameraProvider.class)
    public static class Provider {
        @Implementation
        protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl())));
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            return null;
        }
    }

    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            byte[] jpeg = frame();
            executor.execute(() -> callback.onCaptureSuccess(new JpegFrame(jpeg)));
        }

        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            byte[] jpeg = frame();
            executor.execute(() -> {
                try (FileOutputStream out = new FileOutputStream(options.getFile())) {
                    out.write(jpeg);
                    callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile())));
                } catch (IOException e) {
                    callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
                }
            });
        }
    }

    /** One captured JPEG frame (a single plane holding the file's bytes), upright. */
    private static final class JpegFrame implements ImageProxy, ImageInfo, ImageProxy.PlaneProxy {
        private final byte[] jpeg;
        private Rect crop = new Rect(0, 0, 640, 480);

        JpegFrame(byte[] jpeg) {
            this.jpeg = jpeg;
        }

        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return 480; }
        @Override public int getWidth() { return 640; }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {this}; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return null; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return 0; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder exifBuilder) { }
        @Override public int getRowStride() { return 0; }
        @Override public int getPixelStride() { return 0; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
    }
}
