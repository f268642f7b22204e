// Stand-in for ML Kit (not served): reads QR codes from the luminance plane of a camera frame with ZXing.
package com.google.mlkit.vision.barcode;

import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner {
    public Task<List<Barcode>> process(InputImage image) {
        Image frame = image.getMediaImage();
        try {
            Image.Plane luminance = frame.getPlanes()[0];
            ByteBuffer buffer = luminance.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            int width = luminance.getRowStride();
            int height = frame.getHeight();
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, frame.getWidth(), height, false);
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            return Tasks.forResult(Collections.singletonList(new Barcode(text)));
        } catch (Exception e) {
            return Tasks.forResult(Collections.<Barcode>emptyList());
        }
    }
}
