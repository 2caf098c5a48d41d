/*
 * Opens the system package installer for a downloaded file by wrapping it in a FileProvider
 * content URI and sending it in an APK-typed ACTION_VIEW intent.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zenritec.recite.LearnApp;

import java.io.File;

/**
 * Hands a downloaded upgrade package to the system installer.
 */
public final class DownloadedFileHandler {

    private DownloadedFileHandler() {
    }

    public static void handle(File file) {
        Context context = LearnApp.getInstance().getApplicationContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from the application context, and
        // the read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
