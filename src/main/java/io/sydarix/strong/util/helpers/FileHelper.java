/*
 * Writes a Bitmap as a JPEG or a String as a CSV into a new temporary file and returns that file.
 * Any I/O failure is rethrown as a RuntimeException, and the caller must delete the file when done
 * with it.
 */
package io.sydarix.strong.util.helpers;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class FileHelper {

    /**
     * Compresses at JPEG quality 80 into a new file in the default temporary directory.
     */
    public static File saveImageToFile(Bitmap bitmap) {
        File imageFile;
        try {
            imageFile = File.createTempFile("workout123", ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return imageFile;
    }

    public static File saveCSVFile(String csv) {
        File csvFile;
        try {
            csvFile = File.createTempFile("strong", ".csv");
            FileOutputStream fileOutputStream = new FileOutputStream(csvFile);
            try {
                // getBytes uses the platform default charset, and the finally block closes the
                // stream even if the write fails.
                fileOutputStream.write(csv.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return csvFile;
    }

}
