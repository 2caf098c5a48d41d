/*
 * Integer module codes kept as constants inside a source-only annotation, each naming a kind of
 * stored or uploaded content such as avatars, reading texts, PDFs, audio, pictures or network
 * trace logs. Codes run 1 to 18, then 22 and 23; nothing here defines 19 to 21. There is no
 * @IntDef, so nothing checks that an int passed around is one of these values.
 */
package com.zenritec.recite.net.storage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModuleId {
 // 头像 参考 USER_AVATAR
 public static final int USER_AVATAR = 1;
 // 上传用户图像
 public static final int OSS_USER_AVATAR = 2;
 // 读文章TXT 参考READ_TXT
 public static final int READ_TXT = 3;
 // 读文章手册TXT 参考READ_MANUAL_TXT
 public static final int READ_MANUAL_TXT = 4;
 // 读PDF 参考READ_PDF
 public static final int READ_PDF = 5;
 // 读PDF 转txt , 参考READ_PDF_CONVERT_TXT
 public static final int READ_PDF_CONVERT_TXT = 6;

 public static final int OSS_FAMOUS_PIC = 7;
 //参考OSS_FAMOUS_PIC_AUTHOR_AVATAR
 public static final int OSS_FAMOUS_PIC_AUTHOR_AVATAR = 8;
 //错误图片图像，参考OSS_CONTENT_ERROR_IMG
 public static final int OSS_CONTENT_ERROR_IMG = 9;

 /**
  * From here to 297 the codes have no comments and are known only by their names.
  */
 public static final int WORD_LIST_MANUAL_TXT = 10;
 public static final int KOU_YI_AUDIO = 11;
 public static final int OSS_TEST_UPLOAD2 = 12;
 public static final int KOU_YI_MATCH_AUDIO = 13;
 public static final int KOU_YI_MATCH_USER_AVATAR = 14;


 public static final int INSPIRATION_PIC = 15;
 public static final int INSPIRATION_VIDEO = 16;

 //跟读的音频
 public static final int OSS_COURSE_USER_AUDIO_FOLLOW_READ = 17;

 //记录用户学习过程的语音
 public static final int OSS_USER_VIDEO_LEARN_VOICE = 18;

 //记录用户评价语音
 public static final int OSS_USER_VIDEO_EVALUATE = 22;

 //上传网络日志
 public static final int OSS_NET_TRACE_LOG = 23;
 
}
