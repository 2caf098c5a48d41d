/*
 * Builds cache locations for downloaded resources under the app cache directory, in a de_res
 * folder with a dark subfolder for dark mode. A resource file is named by the MD5 string of its
 * URL. Temp files are placed in the same folder.
 */
package app.filecache;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.CacheFileUtils;

import java.io.File;

/**
 * 文件存储路径管理.
 */
public class FilePaths {

  /**
   * 资源文件所存储的文件夹地址.
   *
   * @param isDark 是否是深色模式
   * @return 资源文件夹路径
   */

  public static String getResourceDirectory(boolean isDark) {
    String path;
    // The dark folder nests inside the light one. For example, a cache directory of /c gives
    // /c/de_res, or /c/de_res/dark in dark mode.
    if (!isDark) {
      path = CacheFileUtils.getAppCacheDir(LearnApp.getInstance()
          .getApplicationContext()).getPath() + File.separator + "de_res";
    } else {
      path = CacheFileUtils.getAppCacheDir(LearnApp.getInstance()
          .getApplicationContext()).getPath() + File.separator + "de_res" + File.separator + "dark";
    }

    return path;
  }

  /**
   * 根据文件夹地址和url，获取到该文件存储的路径.当前存储类型：md5(全路径)
   *
   * @param url 资源的url
   * @param isDark 是否是深色模式
   * @return 文件存储的路径，url为空时返回null
   */
  public static String getResourcePath(String url, boolean isDark) {
    if (!TextUtils.isEmpty(url)) {
      // The same URL always maps to the same file name, so repeated calls find one cached copy.
      // This method neither checks nor creates the file.
      String md5 = CacheFileUtils.md5String(url);
      return new File(getResourceDirectory(isDark), md5).getAbsolutePath();
    }
    return null;
  }

  /**
   * 创建一个临时文件，已存在的同名临时文件会先被删除
   *
   * @param fileName 文件名
   * @param isDark 是否是深色模式
   * @return 创建的临时文件，fileName为空时返回null
   */
  public static File createTempFile(String fileName, boolean isDark) {
    if (!TextUtils.isEmpty(fileName)) {
      String md5 = CacheFileUtils.md5String(fileName);
      File dir;
      dir = new File(getResourceDirectory(isDark));
      String imagePathTemp = CacheFileUtils
          .buildOutputPath("temp_", ".tmp", md5, dir);
      File file = new File(imagePathTemp);
      // buildOutputPath is given the same prefix, suffix, hash and folder as createOutputFile
      // below. A leftover temp file with that name is therefore removed before a new one is made.
      if (file.exists()) {
        file.delete();
      }
      return CacheFileUtils.createOutputFile("temp_", ".tmp", md5, dir);
    }
    return null;
  }
}
