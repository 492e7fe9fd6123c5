/*
 * Runs the update flow across threads. check fetches the version url on a worker thread and lets
 * the configured callback compare the reply with the installed version code. showDialog builds the
 * offer, and download writes the package into the external cache and opens it through a
 * FileProvider uri. Worker threads never touch views; every UI step, including progress, is posted
 * to a main-looper Handler. One shared OkHttpClient serves both requests.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.app.readbook.ui.views.ProgressDialog;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the service for the newest client version and, when it is newer than the running app,
 * offers it in a dialog; "update" downloads the package with a progress dialog, then hands it
 * to the installer.
 */
public class UpdateManager {

    /**
     * Shared by checks and downloads so that they reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The returned builder collects the url, colours, top image and callback; its start calls
     * check.
     */
    public static UpdateConfig.Builder init(Activity activity) {
        return new UpdateConfig.Builder(activity);
    }

    static void check(UpdateConfig config) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // try-with-resources closes the response even when parsing throws. Any failure,
            // whether network, JSON or package lookup, is caught below and simply shows no dialog.
            try (Response response = client.newCall(new Request.Builder().url(config.url).build()).execute()) {
                // getLongVersionCode exists from API level 28 on.
                long current = config.activity.getPackageManager()
                        .getPackageInfo(config.activity.getPackageName(), 0).getLongVersionCode();
                JSONObject newer = config.callback.parseJson(response.body().string(), current);
                // The dialog must be built on the main thread, so it is posted there.
                if (newer != null) main.post(() -> showDialog(config, newer));
            } catch (Exception e) {
                // no answer, no update offered
            }
        }).start();
    }

    static void showDialog(UpdateConfig config, JSONObject version) {
        Activity activity = config.activity;
        // The reply can arrive after the user has left the screen; on a finishing activity the
        // offer is dropped.
        if (activity.isFinishing()) return;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView top = new ImageView(activity);
        top.setImageResource(config.topImageRes);
        top.setAdjustViewBounds(true);
        content.addView(top);
        TextView info = new TextView(activity);
        info.setText("发现新版本 " + version.optString("version_name") + "\n" + version.optString("update_info"));
        info.setPadding(40, 30, 40, 30);
        content.addView(info);
        Button update = new Button(activity);
        update.setText("立即更新");
        update.setBackgroundColor(config.barColor);
        update.setTextColor(config.textColor);
        update.setGravity(Gravity.CENTER);
        content.addView(update);
        // The dialog is shown before the click listener is set because the listener needs the
        // dialog in order to dismiss it; the negative button only closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).setNegativeButton("以后再说", null).show();
        update.setOnClickListener(v -> {
            dialog.dismiss();
            download(activity, version.optString("update_url"));
        });
    }

    static void download(Activity activity, String url) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.show();
        Handler main = new Handler(Looper.getMainLooper());
        // Every download is written to the same update.apk, replacing any earlier one.
        File apk = new File(activity.getExternalCacheDir(), "update.apk");
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                 FileOutputStream out = new FileOutputStream(apk)) {
                ResponseBody body = response.body();
                long total = body.contentLength();
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                long done = 0;
                // Copies in 8 KiB chunks until read reports the end of the stream, posting a
                // progress update after each chunk.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The multiplication is done in long before dividing, so 4,096,000 done of
                    // 8,192,000 gives 50. An unknown length, reported as -1, keeps the bar at 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    main.post(() -> progress.updateProgress(percent));
                }
                main.post(() -> {
                    progress.dismiss();
                    // The authority is the package name plus .fileprovider, which has to match the
                    // provider the app declares; the read grant lets the installer open the file.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                });
            } catch (IOException | RuntimeException e) {
                // On any I/O or runtime failure, the progress dialog is closed and nothing is
                // installed.
                main.post(progress::dismiss);
            }
        }).start();
    }
}
