// Stand-in for SiliCompressor: writes the video at the Uri as a new file in the destination folder and
// returns its path. Re-encoding at a lower bitrate needs the device's codecs, so the bytes stay as they are.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(Uri videoUri, String destinationDir) throws URISyntaxException {
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new URISyntaxException(destinationDir, "not a writable folder");
        }
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(videoUri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new URISyntaxException(videoUri.toString(), "cannot be read");
            }
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoUri.toString(), e.toString());
        }
        return out.getAbsolutePath();
    }
}
