package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.readbook.bsae.App;

/**
 * What the downloader needs of the app: its context and whether a permission is granted.
 */
public class AppContext {

    public interface PermissionChecker {
        boolean hasPermission(Context context, String permission);
    }

    public static Context getContext() {
        return App.getAppContext();
    }

    public static PermissionChecker getPermissionChecker() {
        // Asks the context it is given, not getContext(). Context.checkSelfPermission needs API 23
        // or later.
        return (context, permission) -> context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
