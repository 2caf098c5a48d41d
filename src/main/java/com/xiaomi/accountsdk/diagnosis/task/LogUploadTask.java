/*
 * Background task that bundles the diagnosis logs and uploads them, then tells the caller the
 * outcome. doInBackground delegates to uploadLogs, which returns the random archive prefix as an
 * upload id on success and null otherwise. onPostExecute passes that value to notifyFinished, and
 * notifyFinished treats any non-empty id as success. forceUpload lets the upload go ahead even
 * when the controller's diagnosis domain is empty. The temporary archive and info directories are
 * deleted whether or not the upload worked.
 */
package com.xiaomi.accountsdk.diagnosis.task;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.xiaomi.accountsdk.diagnosis.DiagnosisController;
import com.xiaomi.accountsdk.diagnosis.DiagnosisDirs;
import com.xiaomi.accountsdk.diagnosis.upload.LogUploader;
import com.xiaomi.accountsdk.diagnosis.util.DiagnosisInfoFile;
import com.xiaomi.accountsdk.diagnosis.util.DiagnosisUtils;
import com.xiaomi.accountsdk.diagnosis.util.FileUtils;
import com.xiaomi.accountsdk.diagnosis.util.ZipUtils;
import com.xiaomi.infra.galaxy.fds.android.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Zips the ".log" files of the log directory together with the diagnosis info file,
 * uploads the archive to Galaxy FDS and then deletes the archive and info file directories.
 */
public class LogUploadTask extends AsyncTask<Void, Void, String> {

    /**
     * Receives success as true only together with a non-empty upload id.
     */
    public interface UploadCallback {
        void onFinished(boolean success, String uploadId);
    }

    private Random random = new Random();
    private final UploadCallback callback;
    private final boolean forceUpload;

    public LogUploadTask(UploadCallback callback, boolean forceUpload) {
        this.callback = callback;
        this.forceUpload = forceUpload;
    }

    private String randomSuffix() {
        // Gives a value from 0 to 999999 as decimal text, with no zero padding.
        return String.valueOf(random.nextInt(1000000));
    }

    /**
     * {randomSuffix}-{logName}-{encodedDeviceModel}-{localeName}-{currentTimeSeconds}
     */
    private String buildArchiveName(String randomSuffix) {
        // For example, suffix "42" gives "42-<logName>-<model>-<locale>-<seconds>", where the last
        // part is the current Unix time in whole seconds.
        StringBuilder logFileBuilder = new StringBuilder();
        logFileBuilder.append(randomSuffix).append("-")
                .append(DiagnosisController.getLogName()).append("-")
                .append(encodedDeviceModel()).append("-")
                .append(DiagnosisUtils.localeToString(Locale.getDefault())).append("-")
                .append(System.currentTimeMillis() / 1000);
        return logFileBuilder.toString();
    }

    private String encodedDeviceModel() {
        // URL_SAFE avoids '+' and '/' so the encoded model cannot add path separators to the file
        // name, and NO_WRAP keeps it on one line.
        return Base64.encodeToString(Build.MODEL.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Override
    public String doInBackground(Void... params) {
        return uploadLogs(params);
    }

    /**
     * Public so it can also be run synchronously; it does file and network work, so it should stay
     * off the main thread.
     */
    public String uploadLogs(Void... params) {
        DiagnosisController controller = DiagnosisController.get();
        String bucket = controller.getDiagnosisDomain();
        // With no bucket and no force flag, nothing is zipped or deleted, and the callback later
        // gets false.
        if (TextUtils.isEmpty(bucket) && !forceUpload) return null;

        PutObjectResult putObjectResult = null;
        File fds = DiagnosisInfoFile.getFile();
        File logDir = DiagnosisDirs.getLogDir();
        List<File> fileList = new ArrayList<File>();
        // listFiles returns null when the directory is missing or cannot be read, so that case is
        // looped as an empty array.
        File[] logs = logDir.listFiles();
        for (File log : logs == null ? new File[0] : logs) {
            if (log.isFile() && log.getName().endsWith(".log")) {
                fileList.add(log);
            }
        }
        // The info file is added unconditionally, after the logs.
        fileList.add(fds);

        String randomSuffix = randomSuffix();
        String logArchiveName = buildArchiveName(randomSuffix);

        File archiveFile = new File(DiagnosisDirs.getArchiveDir(), logArchiveName + ".zip");
        //noinspection ResultOfMethodCallIgnored
        File parentDir = archiveFile.getParentFile();
        // The archive directory must exist before zipping writes into it.
        if (!parentDir.exists()) parentDir.mkdirs();
        try {
            // If zipping throws, the upload is skipped and putObjectResult stays null, so the task
            // reports failure.
            ZipUtils.zip(fileList.toArray(new File[0]), archiveFile);
            putObjectResult = LogUploader.upload(archiveFile, bucket);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Cleanup runs on every path past the bucket check, and it deletes the whole archive
            // directory and the info file's parent directory, not just the two files.
            FileUtils.delete(archiveFile.getParentFile());
            FileUtils.delete(fds.getParentFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The random suffix doubles as the upload id because it is the first part of the uploaded
        // archive's name.
        return putObjectResult == null ? null : randomSuffix;
    }

    @Override
    public void onPostExecute(String uploadId) {
        notifyFinished(uploadId);
    }

    public void notifyFinished(String uploadId) {
        // Both null and an empty string count as failure.
        boolean success = !TextUtils.isEmpty(uploadId);
        callback.onFinished(success, uploadId);
    }
}
