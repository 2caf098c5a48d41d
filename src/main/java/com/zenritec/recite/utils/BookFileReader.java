package com.zenritec.recite.utils;

import com.torlalin.enviornment.utils.FileUtils;
import com.zenritec.recite.net.bean.FileBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Files of the reader: the text of a downloaded book, a file's md5 (both as FileUtils reads them)
 * and the files under a folder with a given extension.
 */
public class BookFileReader {

    public static String readText(String path) {
        return FileUtils.readFileText(path);
    }

    public static String getFileMd5(String path) {
        return FileUtils.getFileMd5(path);
    }

    /**
     * Writes everything the source gives into file (replacing it) and closes both.
     */
    public static void writeToFile(BufferedSource source, File file) throws IOException {
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(source);
        } finally {
            source.close();
        }
    }

    /**
     * All files under dir (sub folders included, hidden ones skipped) whose name ends with the
     * extension, case ignored.
     */
    public static List<FileBean> findFiles(String dir, String extension) {
        List<FileBean> result = new ArrayList<>();
        collectFiles(new File(dir), extension.toLowerCase(), result);
        return result;
    }

    private static void collectFiles(File dir, String extension, List<FileBean> result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collectFiles(file, extension, result);
            } else if (file.getName().toLowerCase().endsWith(extension)) {
                FileBean bean = new FileBean();
                bean.setFileName(file.getName());
                bean.setFilePath(file.getAbsolutePath());
                bean.setUpdateTime(file.lastModified());
                result.add(bean);
            }
        }
    }
}
