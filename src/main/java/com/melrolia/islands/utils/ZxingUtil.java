/*
 * Renders text as a QR code bitmap with ZXing. The content is encoded into a bit matrix at the
 * requested pixel size, using the given charset, error-correction level and quiet-zone margin as
 * hints. Each set module then becomes colorBlack and every other pixel becomes colorWhite in an
 * ARGB bitmap of the same size.
 */
package com.melrolia.islands.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZxingUtil {

    /**
     * @param content              内容
     * @param width                宽（px）
     * @param height               高（px）
     * @param characterSet         字符集，如 "UTF-8"
     * @param errorCorrectionLevel 容错级别 "L" "M" "Q" "H"
     * @param margin               空白边距（模块数）
     * @param colorBlack           码点颜色
     * @param colorWhite           背景颜色
     * @return 内容为空或生成失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // Null or empty content returns null before any encoding work is done.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        // The level string must match an ErrorCorrectionLevel constant name exactly, such as "M";
        // any other string makes valueOf throw IllegalArgumentException, which this method does
        // not catch.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrectionLevel));
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the code to fill width by height, so the matrix has those
            // dimensions and can be read pixel by pixel below; an encoding failure returns null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // Pixels are stored row by row: pixel (x, y) sits at index y * width + x, so in a 200 px
        // wide bitmap the pixel at (3, 2) is index 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array has no padding between rows; ARGB_8888 keeps
        // the two colors exactly as passed.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
