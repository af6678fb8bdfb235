/*
 * Both barcode methods encode with ZXing's MultiFormatWriter and turn the resulting BitMatrix into
 * a black-and-white bitmap through toBitmap. The two version getters share packageInfo and fall
 * back to 0 or an empty string when the package is not found. fileToBase64 reads the whole file
 * into memory before passing it to Base64Utils.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers: QR and CODE-128 bitmaps, units, money and code formatting, the app version and
 * file contents as base64.
 */
public class CommonUtils {

    /**
     * The QR code is size x size pixels. UTF-8 lets non-ASCII content encode, and margin 1 keeps a
     * thin quiet zone around it.
     */
    public static Bitmap createQrBitmap(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
    }

    /**
     * A CODE-128 barcode of width x height pixels with the text drawn under the bars.
     */
    public static Bitmap createBarcodeBitmap(String content, int width, int height, Context context, String text)
            throws WriterException {
        // 14sp is converted to pixels through scaledDensity, so at scaledDensity 3 the text is
        // 42px and 63px is reserved under the bars.
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        int textHeight = (int) (textSize * 1.5f);
        // The bars take the height left over after the text band, at least 1 so that encode never
        // gets a zero or negative height. With height 200 and scaledDensity 3 the bars are 137px
        // tall.
        Bitmap bars = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width,
                Math.max(1, height - textHeight)));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centred at width/2, with its baseline 0.3 text sizes above the bottom so
        // that descenders stay inside. At height 200 and text size 42 the baseline is at 187.4.
        canvas.drawText(text, width / 2f, height - textSize * 0.3f, paint);
        return bitmap;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One ARGB int per module, row by row: pixel (x, y) sits at index y * width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. 3dip at density
        // 1.5 gives 4.5, which becomes 5, and 10dip gives 15.5, which becomes 15.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatDecimal(float value) {
        // DecimalFormat built from a pattern uses the default locale's symbols, so the separator
        // may be a comma.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Groups of four characters separated by a space, e.g. "12345678" gives "1234 5678".
     */
    public static String formatWithSpaces(String code) {
        // An empty code gives an empty string. A space goes before indexes 4, 8 and so on, so
        // "123456" gives "1234 56".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(code.charAt(i));
        }
        return builder.toString();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package gives version code 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The file's bytes as base64 without line breaks; null when it cannot be read.
     */
    public static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(), and the loop reads until it is full or the
            // stream ends, because a single read may return fewer bytes.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64Utils.encode(data);
        } catch (IOException e) {
            // Opening or reading failures, including a missing file, give null.
            return null;
        }
    }
}
