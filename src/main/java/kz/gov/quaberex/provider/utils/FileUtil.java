/*
 * Reads a whole file from a URL or a path into a byte array, turns a path into a file: URL, and
 * writes a byte array to a path. Both readers copy the input in 512-byte chunks into an in-memory
 * buffer that grows as needed, so the whole content is held in memory. The class is marked
 * deprecated.
 */
package kz.gov.quaberex.provider.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

@Deprecated
public class FileUtil {


    /**
     * Content-Length is used only to size the buffer at the start; when it is unknown it is -1,
     * and Math.max turns that into 0. The loop returns only when read reports end of stream with
     * -1.
     */
    public static byte[] readFile(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        try (InputStream is = urlConnection.getInputStream()) {
            try (ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(urlConnection.getContentLength(), 0))) {
                byte[] buffer = new byte[512];

                int read;
                do {
                    read = is.read(buffer);
                    if(read == -1) {
                        return output.toByteArray();
                    }

                    output.write(buffer, 0, read);
                } while(true);
            }
        }
    }

    /**
     * available() only sets the starting buffer size; the loop keeps reading until end of file
     * whatever that value was.
     */
    public static byte[] readFile(String filename) throws IOException {
        try (InputStream inputStream = new FileInputStream(filename)) {
            int len = inputStream.available();
            ByteArrayOutputStream output = new ByteArrayOutputStream(len);
            byte[] mas = new byte[512];
            int read;
            while ((read = inputStream.read(mas)) != -1) {
                output.write(mas, 0, read);
            }
            return output.toByteArray();
        }
    }

    /**
     * A relative path is resolved against the current working directory, because toURI makes the
     * path absolute.
     */
    public static URL getUrl(String filename) throws MalformedURLException {
        return new File(filename).toURI().toURL();
    }

    /**
     * Creates the file, or truncates it if it already exists, and then writes all the bytes.
     */
    public static void writeFile(byte[] bytes, String filename) throws IOException {
        try (OutputStream outputStream = new FileOutputStream(filename)) {
            outputStream.write(bytes);
        }
    }


}
