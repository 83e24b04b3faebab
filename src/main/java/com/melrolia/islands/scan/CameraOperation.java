/*
 * Drives the old android.hardware.Camera API for scanning: open it on a surface, start or stop the
 * preview, switch the torch, and grab one frame at a time. All methods synchronize on the
 * instance, so calls from different threads do not overlap. open must succeed before anything else
 * does real work; most methods quietly do nothing while the camera is closed. close clears the
 * frame callback before release, so no frame arrives afterwards. The expected order is open,
 * startPreview, then repeated callbackFrame calls, and finally close.
 */
package com.melrolia.islands.scan;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 相机：打开、预览、取单帧、闪光灯。
 * 取到的帧以 Message 发给 callbackFrame 传入的 Handler：arg1 宽，arg2 高，obj 为 NV21 数据。
 */
public class CameraOperation {

    private Camera camera;

    /**
     * A second open while a camera is held does nothing, so it is safe to call again from
     * surfaceCreated.
     */
    public synchronized void open(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        try {
            // A busy or missing camera makes Camera.open throw RuntimeException; it is rethrown as
            // IOException, leaving camera null.
            camera = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        camera.setPreviewDisplay(holder);
        // Rotates the preview by 90 degrees for portrait; this changes only the display, not the
        // frame data sent to the handler.
        camera.setDisplayOrientation(90);
        // 识别结果的坐标按 1920x1080 的预览帧换算（见 CommonHandler），支持时用这个尺寸
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // If 1920x1080 is not offered, the camera keeps its default preview size, and
                // frames report that size instead.
                if (size.width == 1920 && size.height == 1080) {
                    parameters.setPreviewSize(1920, 1080);
                }
            }
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is requested only when supported, so the camera keeps focusing between
        // frame grabs.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    public synchronized void close() {
        if (camera != null) {
            // The pending one-shot callback is removed first, so no frame is delivered to a
            // released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Reads camera directly with no null check, so call it only between a successful open and
     * close.
     */
    public synchronized Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    /**
     * 打开（常亮）或关闭闪光灯
     */
    public synchronized void setFlash(boolean open) {
        // Like getParameters, this needs an open camera. TORCH keeps the flash on continuously
        // rather than firing per shot.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * 按倍数缩放后取下一帧预览，交给 handler
     */
    public synchronized void callbackFrame(final Handler handler, double zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            List<Integer> ratios = parameters.getZoomRatios();
            int index = 0;
            // Picks the largest zoom index whose ratio, in hundredths, is at most the request. For
            // zoom 2.0 the target is 200; with ratios 100, 150, 200, 250 the index stops at 2. The
            // loop is bounded by getMaxZoom, so index + 1 stays inside the list.
            while (index < parameters.getMaxZoom() && ratios.get(index + 1) <= zoom * 100) {
                index++;
            }
            // setParameters is skipped when the zoom is unchanged, avoiding a parameter write on
            // every frame request.
            if (parameters.getZoom() != index) {
                parameters.setZoom(index);
                camera.setParameters(parameters);
            }
        }
        // One-shot: exactly one frame is delivered per call, so the caller must call callbackFrame
        // again for the next frame.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                // The size is read at delivery time, so arg1 and arg2 match the frame actually
                // returned, even if the preview size was not 1920x1080.
                Camera.Size size = camera.getParameters().getPreviewSize();
                Message message = handler.obtainMessage(0, size.width, size.height, data);
                message.sendToTarget();
            }
        });
    }
}
