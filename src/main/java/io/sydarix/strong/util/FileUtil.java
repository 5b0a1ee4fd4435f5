/*
 * Gives the File for avatar.jpg in the JVM temp directory, or in the working directory "." when
 * that property is unset; the file itself is not created.
 */
package io.sydarix.strong.util;

import java.io.File;

public final class FileUtil {

    private static final String AVATAR_FILENAME = "avatar.jpg";

    public static File createTempAvatar() {
        String property = "java.io.tmpdir";
        String tempDir = System.getProperty(property, ".");
        return new File(new File(tempDir), AVATAR_FILENAME);
    }

}
