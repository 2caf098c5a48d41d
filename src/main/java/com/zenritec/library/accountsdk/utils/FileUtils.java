/*
 * Copies, moves, renames, deletes and measures files and directory trees with java.io. Recursive
 * helpers walk trees through listFiles(). moveFile chains copyFile, a size comparison and
 * deleteAllFiles, so a mismatched copy is removed and the source kept. isEmptyFolder relies on an
 * early-exit size sum. Errors are mostly caught and printed, not thrown.
 */
package com.zenritec.library.accountsdk.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Opens oldPath and hands the stream to the stream overload, which takes ownership and closes
     * it. A source that cannot be opened is only printed.
     */
    public static void copyDatas(String oldPath, String newPath) {
        try {
            InputStream inStream = new FileInputStream(oldPath); //读入原文件
            FileUtils.copyDatas(inStream,newPath);
        }
        catch (IOException e) {
            System.out.println(e);
        }
    }


    /**
     * Writes inStream to newPath in 1024-byte chunks, creating or truncating the target, and
     * closes both streams whatever happens. A read or write error leaves a partial file.
     */
    public static void copyDatas(InputStream inStream, String newPath) {
        if(inStream == null){
            return;
        }

        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteread = 0;
            while ((byteread = inStream.read(buffer, 0, 1024)) != -1) {
                fs.write(buffer, 0, byteread);
            }
        } catch (IOException e) {
            System.out.println(e);
        }finally {
            try {
                inStream.close();
                if (fs != null) {
                    fs.close();
                }
            }catch (IOException e) {
                System.out.println(e);
            }
        }
    }

    /**
     * 拷贝文件夹内容
     *
     * @param srcfile 源文件夹
     * @param destdir 目标文件夹
     */
    public static void copyFile(File srcfile, File destdir) {
        // destdir is the target path for srcfile itself, not its parent. A directory is recreated
        // there and each child copied to destdir/childName; a file is copied to exactly destdir.
        // Copying directory a holding x.txt to b gives b/x.txt.
        if (srcfile.isDirectory()) {
            destdir.mkdir();
            File list[] = srcfile.listFiles();
            if (list == null) {
                return;
            }
            for (File subFile : list) {
                File f = new File(destdir, subFile.getName());
                copyFile(subFile, f);
            }
        } else if (srcfile.isFile()) {
            File desFile = new File(destdir.getAbsolutePath());
            try {
                desFile.createNewFile();
                FileUtils.copyDatas(srcfile.getAbsolutePath(), desFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 复制到新路径后删除源文件
     */
    public static boolean moveFile(File source, File newFile) {
        if(source == null || !source.exists()){
            return false;
        }
        if(newFile == null || newFile.exists()){
            return false;
        }
        File pfile = newFile.getParentFile();
        pfile.mkdirs();
        FileUtils.copyFile(source,newFile);
        // The move succeeds only if the copy exists and its size, summed for directories, equals
        // the source's. Otherwise the copy is removed, false is returned and the source is left in
        // place.
        if (!newFile.exists() || sizeOf(newFile) != sizeOf(source)) {
            FileUtils.deleteAllFiles(newFile);
            return false;
        }
        FileUtils.deleteAllFiles(source);
        return true;
    }

    private static long sizeOf(File file) {
        // getFolderSize gives 0 for a plain file, so files are measured with length() instead.
        return file.isDirectory() ? getFolderSize(file) : file.length();
    }

    /**
     * 重命名到新路径
     */
    public static boolean renameTo(File source, File newFile) {
        if(source == null || !source.exists()){
            return false;
        }
        if(newFile == null || newFile.exists()){
            return false;
        }
        File pfile = newFile.getParentFile();
        pfile.mkdirs();
        // Parent directories are created first. The result is that of File.renameTo, which can be
        // false, for example across filesystems.
        return source.renameTo(newFile);
    }


    /**
     * 删除所有文件  返回删除总数
     */
    public static int deleteAllFiles(File root) {
        int result = 0;
        if(root==null||!root.exists()){
            return result;
        }

        // Counts each successful delete, children before their directory so it is empty when
        // deleted. A folder holding two files yields 3. If listFiles() returns null, the directory
        // is left alone and counts 0.
        if(root.isDirectory()){
            final  File[] files = root.listFiles();
            if(files!=null) {
                int nLen = files.length;
                for (int i=0;i<nLen;i++) {
                    result += deleteAllFiles(files[i]);
                }
                boolean ret = root.delete();
                if(ret){
                    result++;
                }
            }
        }else {
            boolean ret = root.delete();
            if(ret){
                result++;
            }
        }
        return result;
    }
    /**
     * 如果存在则删除
     *
     * @param pathFile
     * @param isDeleteParentPath 是否删除父文件夹
     */
    public void deleteFolderFile(String pathFile, boolean isDeleteParentPath) {
        // Children are always deleted recursively with deletion enabled. isDeleteParentPath only
        // decides whether pathFile itself goes, and a directory is removed only once empty, so
        // false clears a folder but keeps it.
        if (!TextUtils.isEmpty(pathFile)) {
            try {
                File file = new File(pathFile);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        this.deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (isDeleteParentPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得文件夹大小
     */
    public  static long getFolderSize(File file) {

        long size = 0;
        if(!file.exists()){
            return size;
        }
        try {
            // For a plain file listFiles() is null; the resulting exception is caught and 0
            // returned, as for a missing path.
            File[] fileList = file.listFiles();

            int nCounts = fileList.length;
            for (int i = 0; i < nCounts; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    public static long getFolderSize(String filePath){
        if(TextUtils.isEmpty(filePath)){
            return 0;
        }
        return getFolderSize(new File(filePath));
    }



    /**
     * 取得文件夹大小，累计超过100字节即返回，用于快速检查空文件夹
     */
    private static long getFolderSizeForEmpty(File file) {

        long size = 0;
        if(!file.exists()){
            return size;
        }
        try {
            File[] fileList = file.listFiles();
            // Only the top-level running total is checked, so a subdirectory is still measured in
            // full. Two 60-byte files return 120 after the second, while a single 80-byte file
            // gives 80.
            final long minSize = 100;
            int nCounts = fileList.length;
            for (int i = 0; i < nCounts; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
                if (size > minSize){
                    return size;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    /**
     * 判断文件夹是否为空
     */
    public static boolean isEmptyFolder(File file){
        if(file == null||!file.isDirectory()){
            return true;
        }

        // Null, non-directories and folders totalling 100 bytes or less, such as one holding a
        // single 80-byte file, all count as empty.
        if(getFolderSizeForEmpty(file)>100){
            return false;
        }

        return true;

    }

    /**
     * Adds a separator only when parent lacks a trailing one, so a, b and a/, b both give a/b on a
     * slash system. An empty or null parent returns sub unchanged.
     */
    public static String stringByAppendingPathComponent(String parent, String sub){
        if(TextUtils.isEmpty(parent)){
            return sub;
        }
        int length = parent.length();
        if(parent.charAt(length-1) == File.separatorChar){
           return  parent + sub;
        }

        return parent + File.separator + sub;
    }
}
