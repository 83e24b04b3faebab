/*
 * Runs a barcode scanning loop for MultiScanActivity. start creates a background HandlerThread
 * with its own decode handler, starts the camera preview and asks CameraOperation for a frame
 * through restart. decodeAsyn turns each frame into a bitmap and runs the HMS analyzer. On a hit
 * it freezes the preview image and posts the results back to this handler, where handleMessage
 * sends one code to dealFriend or draws a tappable marker for each code. Each success and failure
 * calls restart again, and quit stops the preview and ends the decode thread.
 */
package com.melrolia.islands.scan;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.MultiScanActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Handler that decodes preview frames and shows the scan results.
 *
 */
public final class CommonHandler extends Handler {
    private static final String TAG = "MainHandler";
    private CameraOperation cameraOperation;
    private HandlerThread decodeThread;
    /**
     * Every restart call in this class passes this zoom value.
     */
    public static final double DEFAULT_ZOOM = 1.0;
    private Handler decodeHandle;
    // Scale factors relative to a 1080x1920 reference screen.
    float widthScaleFactor = ScreenUtils.getAppScreenWidth() / 1080.0f;
    /**
     * Maps coordinates from a 1080x1920 frame space onto the actual screen; on a 720x1280 screen
     * both factors are about 0.667, so 540 becomes 360.
     */
    float heightScaleFactor = ScreenUtils.getAppScreenHeight() / 1920.0f;

    private Activity activity;


    public CommonHandler(final Activity activity, CameraOperation cameraOperation) {
        this.cameraOperation = cameraOperation;
        this.activity = activity;

    }

    public void start() {
        // Both the thread and its handler are created only once, so calling start again reuses
        // them but still restarts the preview and requests a frame.
        if (decodeThread == null) {
            decodeThread = new HandlerThread("DecodeThread");
            decodeThread.start();
        }
        if (decodeHandle == null) {
            // Bound to decodeThread's looper, so frame conversion and the analyzer call run off
            // the thread this handler was created on.
            decodeHandle = new Handler(decodeThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg == null) {
                        return;
                    }
                    // arg1 and arg2 are read as frame width and height and obj as the raw frame
                    // bytes; the scan type mode is fixed to 0.
                    decodeAsyn(msg.arg1, msg.arg2, (byte[]) msg.obj, activity, 0);
                }
            };
        }

        cameraOperation.startPreview();
        restart(DEFAULT_ZOOM);
    }

    /**
     * Converts the NV21 frame to a full-quality JPEG in memory and decodes that back into a
     * Bitmap.
     */
    private Bitmap convertToBitmap(int width, int height, byte[] data) {
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
        return BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length);
    }


    private void decodeAsyn(int width, int height, byte[] data, final Activity activity, int mode) {
        // This bitmap is recycled at the end of both the success and failure listeners.
        final Bitmap previewSizeBitmap = convertToBitmap(width, height, data);
        final MLFrame image = MLFrame.fromBitmap(previewSizeBitmap);
        //Initialize the parsing configurator
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(mode).create();
        HmsScanAnalyzer analyzer = new HmsScanAnalyzer(options);
        // Parse barcode.
        Task<List<HmsScan>> task = analyzer.analyzInAsyn(image);
        task.addOnSuccessListener(new OnSuccessListener<List<HmsScan>>() {
            @Override
            public void onSuccess(List<HmsScan> hmsScans) {
                // A hit needs at least one result whose first entry has a non-empty original
                // value; all results are forwarded anyway.
                if (hmsScans != null && hmsScans.size() > 0 && hmsScans.get(0) != null && !TextUtils.isEmpty(hmsScans.get(0).getOriginalValue())) {
                    // Stopping the preview keeps the frozen image shown while the result view is
                    // visible.
                    cameraOperation.stopPreview();


                    Bitmap mBitmap = image.getPreviewBitmap();
                    ((MultiScanActivity) activity).mImgResource.setImageBitmap(adjustPhotoRotation(mBitmap, 90));

                    ((MultiScanActivity) activity).mFlContent.setVisibility(View.GONE);
                    ((MultiScanActivity) activity).mRlResult.setVisibility(View.VISIBLE);
                    showAnimation();

                    // A new Message has what equal to 0, which is the only case handleMessage acts
                    // on.
                    HmsScan[] result = new HmsScan[hmsScans.size()];
                    Message message = new Message();
                    message.obj = hmsScans.toArray(result);
                    CommonHandler.this.sendMessage(message);
                    restart(DEFAULT_ZOOM);
                } else {
                    restart(DEFAULT_ZOOM);
                }
                previewSizeBitmap.recycle();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                restart(DEFAULT_ZOOM);
                previewSizeBitmap.recycle();
            }
        });
    }

    /**
     * Shows the decoded results.
     *
     * @param msg message
     */
    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled; the array cannot be empty because decodeAsyn sends it only after
        // finding a non-empty first result.
        if (msg.what == 0) {
            ((MultiScanActivity) activity).mFlResult.removeAllViews();
            HmsScan[] list = (HmsScan[]) msg.obj;
            if (list.length == 1) {
                ((MultiScanActivity) activity).mScanHelper.dealFriend(list[0].getOriginalValue());
            } else {
                showMultiScan(list);
            }
        }


    }


    /**
     * Places a 40dp decode icon for each detected code. Frame axes are swapped because the frame
     * is rotated 90 degrees relative to the screen: the frame's top and bottom give x, measured
     * from the right edge, and its left and right give y.
     */
    private void showMultiScan(HmsScan[] list) {
        MultiScanActivity mActivity = (MultiScanActivity) activity;
        for (int i = 0; i < list.length; i++) {
            ImageView mImageView = new ImageView(activity);
            final HmsScan temp = list[i];
            Rect rect = list[i].getBorderRect();
            Rect mRect = new Rect();
            // Example with factor 1 and width 1080: top 200 and bottom 400 give left 880 and right
            // 680; left 100 and right 300 give top 100 and bottom 300.
            mRect.left = (int) (ScreenUtils.getAppScreenWidth() - scaleX(rect.top));
            mRect.top = (int) scaleY(rect.left);
            mRect.right = (int) (ScreenUtils.getAppScreenWidth() - scaleX(rect.bottom));
            mRect.bottom = (int) scaleY(rect.right);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
            // The margin is the midpoint of the mapped rect, so with the numbers above it is 780
            // and 200; this puts the icon's top-left corner there rather than its centre.
            params.leftMargin = mRect.right - (mRect.right - mRect.left) / 2;
            params.topMargin = mRect.bottom - (mRect.bottom - mRect.top) / 2;
            mImageView.setLayoutParams(params);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setImageResource(R.mipmap.ic_decode);

            // temp is captured per loop pass, so each marker hands its own code value to
            // dealFriend.
            mImageView.setOnClickListener(v -> {
                mActivity.mScanHelper.dealFriend(temp.getOriginalValue());
            });
            mActivity.mFlResult.addView(mImageView);
        }
    }

    private void showAnimation() {
        // Fades mIvBg's alpha toward 0.6 over 400 ms once a result is shown.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.6f);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float alpha = (Float) valueAnimator.getAnimatedValue();
            ((MultiScanActivity) activity).mIvBg.setAlpha(alpha);
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }


    /**
     * Exit the thread.
     */
    public void quit() {
        // Order matters: stop frames first, then end the decode looper, then wait up to 500 ms for
        // the thread; an interrupt during the wait is ignored.
        try {
            cameraOperation.stopPreview();
            decodeHandle.getLooper().quit();
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Requests the next preview frame for decoding.
     */

    public void restart(double scale) {
        // Passes the decode handler and scale to CameraOperation; because every decode outcome
        // calls this again, the scan loop keeps running.
        cameraOperation.callbackFrame(decodeHandle, scale);
    }


    public float scaleX(float value) {
        return value * widthScaleFactor;
    }

    public float scaleY(float value) {

        return value * heightScaleFactor;
    }


    /*
     * Image rotating method.
     *
     * @param bm  The source image to be rotated.
     * @param orientationDegree Rotation angle.
     * @return Returns the rotated bitmap.
     */
    public Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        // A bitmap taller than it is wide is returned unrotated; square and landscape bitmaps are
        // rotated.
        int width = bm.getWidth();
        if (bm.getHeight() > width) {
            return bm;
        }

        Matrix matrix = new Matrix();
        // After rotating about the centre, the translation moves the result into a canvas that has
        // width and height swapped. For 90 degrees on a 1920x1080 bitmap, the translation values
        // are 1500 and -420, and postTranslate adds -420 and 420, giving x' = 1080 - y and y' = x.
        // That maps (0,0) to (1080,0) and (1920,1080) to (0,1920).
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);

        float targetX;
        float targetY;
        if (orientationDegree == 90) {
            targetX = bm.getHeight();
            targetY = 0;
        } else {
            targetX = bm.getHeight();
            targetY = bm.getWidth();
        }

        final float[] values = new float[9];
        matrix.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        matrix.postTranslate(targetX - x1, targetY - y1);
        // The output has the source's height as its width and the source's width as its height.
        Bitmap canvasBitmap = Bitmap.createBitmap(bm.getHeight(), bm.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bm, matrix, paint);
        return canvasBitmap;

    }


}
