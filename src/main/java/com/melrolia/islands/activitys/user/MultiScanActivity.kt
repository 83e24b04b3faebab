/*
 * Drives a scan screen that shows a live camera preview and also lets the user pick one gallery
 * image to decode. Opening the camera waits for the preview surface. A holder callback sets isShow
 * and calls initCamera, which opens CameraOperation on the holder and starts a CommonHandler.
 * onPause quits that handler and closes the camera, and onResume either reopens the camera at once
 * or registers the callback again. Gallery images are decoded by the HMS scan kit, and only the
 * first result's original value is passed to ScanHelper.dealFriend.
 */
package com.melrolia.islands.activitys.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.melrolia.islands.R
import com.melrolia.islands.base.BaseActivity
import com.melrolia.islands.scan.CameraOperation
import com.melrolia.islands.scan.CommonHandler
import com.melrolia.islands.utils.CoreUtils
import com.melrolia.islands.utils.CustomToast
import com.melrolia.islands.utils.GlideEngine
import com.melrolia.islands.utils.ScanHelper
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import java.io.File
import java.io.IOException

class MultiScanActivity : BaseActivity(), View.OnClickListener {
    /**
     * Tracks whether the preview surface currently exists, which decides whether onResume opens
     * the camera directly or waits for surfaceCreated.
     */
    private var isShow = false
    private var surfaceHolder: SurfaceHolder? = null
    private var cameraOperation: CameraOperation? = null
    /**
     * Created lazily in initCamera and set to null in onPause, so each resume builds a fresh
     * handler after the previous one was quit.
     */
    private var handler: CommonHandler? = null
    private var surfaceCallBack: SurfaceCallBack? = null
    private var mRlPcList : RelativeLayout? = null
    private var mLlLight : LinearLayout? = null
    private var mLlQrCode : LinearLayout? = null

    var mSurfaceView: SurfaceView? = null
    lateinit var mImgResource : ImageView
    lateinit var mFlContent : FrameLayout
    lateinit var mFlResult: FrameLayout
    lateinit var mRlResult: RelativeLayout
    lateinit var mIvBg: ImageView
    lateinit var mScanHelper: ScanHelper


    protected override fun initView() {
        mRlPcList = findViewById(R.id.rl_pic_list)
        mLlLight = findViewById(R.id.ll_light)
        mLlQrCode = findViewById(R.id.ll_my_qrcode)

        mFlContent = findViewById(R.id.fl_content)
        mSurfaceView = findViewById(R.id.surfaceView)
        mImgResource = findViewById(R.id.my_view)
        mFlResult = findViewById(R.id.fl_result)
        mRlResult = findViewById(R.id.rl_result)
        mIvBg = findViewById(R.id.iv_bg)
        isShow = false

        mLlLight!!.setOnClickListener(this)
        mRlPcList!!.setOnClickListener(this)
        mLlQrCode!!.setOnClickListener(this)
    }

    protected override fun initData() {
        mScanHelper = ScanHelper(this)
        mScanHelper.adjustSurface(mSurfaceView)

        cameraOperation = CameraOperation()
        surfaceCallBack = SurfaceCallBack()
        // Only the holder is stored here, and onResume is where surfaceCallBack gets registered on
        // it.
        surfaceHolder = mSurfaceView!!.holder
    }

    override fun initBinding(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_multi_scan)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_light -> {
                // Toggles the torch by reading the current flash mode: if the torch is on it is
                // turned off, and any other mode, including null, turns it on.
                if (cameraOperation!!.getParameters().getFlashMode() == Camera.Parameters.FLASH_MODE_TORCH) {
                    cameraOperation!!.setFlash(false)
                } else {
                    cameraOperation!!.setFlash(true)
                }
            }
            R.id.rl_pic_list -> {
                addPic()
            }
        }
    }


    private fun addPic() {
        // The gallery is limited to a single image and has no camera entry.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.create())
            .maxSelectNum(1)
            .scaleEnabled(true)
            .isCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // result[0] is only read after CoreUtils.isSingle(result) returns true.
                    if (CoreUtils.isSingle(result)) {
                        val localMedia : LocalMedia = result.get(0)
                        // decodeFile returns null when the file cannot be decoded, and
                        // translateBitmap then shows the error toast.
                        val bitmap = BitmapFactory.decodeFile(File(localMedia.realPath).absolutePath)
                        translateBitmap(bitmap)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    

    //region ------------------------------- surface view 和相机的回调函数 ------------------------------------------

    inner class SurfaceCallBack : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            // The guard opens the camera only once for each surface lifetime.
            if (!isShow) {
                isShow = true
                initCamera()
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening
            // the camera on a surface that no longer exists.
            isShow = false
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
        }
    }

    /**
     * 重置surfaceview的状态
     */
    fun resetView() {
        // Restarts scanning if a handler exists, shows the preview container again and clears any
        // views added to the result area.
        if (handler != null) {
            handler!!.start()
        }
        mFlContent.visibility = View.VISIBLE
        mFlResult.removeAllViews()
        mRlResult.visibility = View.GONE
    }

    /**
     * 初始化 camera 的回调
     */
    private fun initCamera() {
        try {
            // If open throws IOException, a toast is shown and no handler is created or started.
            cameraOperation!!.open(surfaceHolder)
            // An existing handler is reused, and otherwise one is built on the camera that was
            // just opened.
            if (handler == null) {
                handler = CommonHandler(this, cameraOperation)
            }
            handler!!.start()
        } catch (ioe: IOException) {
            CustomToast.showToast("相机打开失败")
            return
        }
    }

    override fun onResume() {
        super.onResume()
        // When the surface survived the pause, the camera is reopened at once; otherwise
        // surfaceCreated will open it once the callback fires.
        if (isShow) {
            initCamera()
        } else {
            surfaceHolder!!.addCallback(surfaceCallBack)
        }
    }

    override fun onPause() {
        // The handler is quit and discarded before the camera is closed, so scanning stops before
        // the camera it was built with is released.
        if (handler != null) {
            handler!!.quit()
            handler = null
        }
        cameraOperation!!.close()
        // The callback is only removed while the surface is not live, and stays registered
        // otherwise.
        if (!isShow) {
            surfaceHolder!!.removeCallback(surfaceCallBack)
        }
        super.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the result panel is visible, the back key is consumed and resets the view instead
        // of leaving the screen.
        if ((event.keyCode == KeyEvent.KEYCODE_BACK) && (mRlResult.visibility == View.VISIBLE)) {
            resetView()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    protected override fun onDestroy() {
        super.onDestroy()
    }

    //endregion
    /**
     * 对于解析出来的图片进行解析得到二维码内部的内容
     * @param bitmap 识别到的二维码图片
     */
    fun translateBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            val options: HmsScanAnalyzerOptions = HmsScanAnalyzerOptions.Creator()
                .setPhotoMode(true)
                .create()
            val result: Array<HmsScan?> = ScanUtil.decodeWithBitmap(this, bitmap, options)
            showResult(result)
        } else {
            CustomToast.showToast("图片选择错误")
        }
    }
    private fun showResult(obj: Array<HmsScan?>?) {
        // Only the first decoded code is used, and a null array, an empty array, a null first
        // entry or an empty originalValue results in no action and no message.
        if (obj != null && obj.isNotEmpty() && obj[0] != null) {
            if (!TextUtils.isEmpty(obj[0]!!.originalValue)) {
                //生成结果
                mScanHelper.dealFriend(obj[0]!!.originalValue)
            }
        }
    }
}
