package unnamed;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A module's settings kept outside the app's own files: a system property under the module's
 * name, else the file .SystemConfig/&lt;name&gt; on external storage. Blank names are refused.
 */
public class SystemConfigStore {

    public static String read(String modName) {
        if (StringUtil.isBlank(modName)) return null;
        String value = System.getProperty(modName);
        // A blank property counts as unset and falls through to the file.
        if (StringUtil.isNotBlank(value)) return value;
        if (!StorageUtil.canUseExternalStorage()) return null;
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + modName);
        try {
            // The whole file is read as UTF-8 and returned untrimmed. No file, or a read error,
            // gives null. java.nio.file needs API 26.
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
