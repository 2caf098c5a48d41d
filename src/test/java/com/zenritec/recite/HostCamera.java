package com.zenritec.recite;

import android.net.Uri;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host stand-in for the device's camera (CameraX over the camera hardware, which the host lacks): the app's camera
 * provider is ready at once, binding its use cases to no hardware, and a picture taken to a file (ImageCapture's
 * takePicture) is what the camera sees: the image files the host gives (sees(...), StartRun's -Dcamera=a.png,b.png),
 * one a shot, the last one staying in view; with none given, a blank grey sheet.
 */
public final class HostCamera {
    private static final LinkedList<String> SEEN = new LinkedList<>();

    private HostCamera() {
    }

    /** The camera sees these image files, one a picture taken, the last one from then on; none: a blank sheet. */
    public static void sees(String... files) {
        SEEN.clear();
        for (String f : files) if (!f.trim().isEmpty()) SEEN.add(f.trim());
    }

    static void shoot(File into) throws IOException {
        String file = SEEN.size() > 1 ? SEEN.poll() : SEEN.peek();
        if (file != null) {
            Files.copy(new File(file).toPath(), into.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        BufferedImage blank = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = blank.getGraphics();
        g.setColor(new java.awt.Color(0xDDDDDD));
        g.fillRect(0, 0, 540, 960);
        g.dispose();
        ImageIO.write(blank, "jpg", into);
    }

    /** ProcessCameraProvider.getInstance (Kotlin callers reach it through its companion): the provider, at once. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class Provider {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
            return Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance"));
        }
    }

    /** The provider binds the use cases to no hardware: there is no Camera to control. */
    @Implements(ProcessCameraProvider.class)
    public static class Binding {
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            return null;
        }

        @Implementation
        protected void unbindAll() {
        }
    }

    /** A picture taken to a file: what the camera sees, saved there, then the app's callback on its executor. */
    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            try {
                shoot(options.getFile());
                executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new androidx.camera.core.ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
            }
        }
    }
}
