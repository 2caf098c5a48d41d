/*
 * Loads images from content URIs and turns them upright from their EXIF orientation. It then
 * either center-crops them to a requested aspect ratio and saves them as JPEG, or scans their
 * top-right quarter for a QR code with ZXing. EXIF is read through a separate stream from the one
 * being decoded. Failures become null results rather than exceptions.
 */
package app.qrcode

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zenritec.recite.course.extensions.saveFile

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException

class QrCodeBitmapDecoder {

  /**
   * Center-crops the image at oldUri to the reqWidth:reqHeight ratio, encodes it as quality-100
   * JPEG and saves it under a millisecond-timestamp name; returns what saveFile returns, or null
   * on any exception.
   */
  fun saveCompressedImage(
    context: Context,
    oldUri: Uri,
    reqWidth: Int,
    reqHeight: Int,
    outputDirectory: String
  ): Uri? {
    return try {
      val name = "${System.currentTimeMillis()}.jpg"
      val bitmap = decodeSampledBitmap(context, oldUri, reqWidth, reqHeight)
      val bytes = bitmap?.let {
        compressToBytes(
          it,
          Bitmap.CompressFormat.JPEG,
          100
        )
      }
      // If decoding returned null, bytes is null and !! throws, which the catch turns into a null
      // result.
      context.saveFile(outputDirectory, name, bytes!!)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  /**
   * Example: a 101x101 bitmap starts at x 51 and keeps a 50x50 region; a side under 2 pixels
   * yields size 0, which createBitmap rejects by throwing.
   */
  fun cropTopRightQuarter(bitmap: Bitmap): Bitmap {
    val width = bitmap.width
    val height = bitmap.height

    // 计算右上角四分之一区域的开始位置
    val startX = width - width / 2
    val startY = 0

    // 裁剪成右上角的四分之一
    val quarterBitmap = Bitmap.createBitmap(bitmap, startX, startY, width / 2, height / 2)

    return quarterBitmap
  }

  /**
   * Does no sampling: decodes the full image, rotates it, then crops the centre to the requested
   * ratio, e.g. 4000x3000 with 1:1 keeps 3000x3000 from x 500.
   */
  fun decodeSampledBitmap(
    context: Context,
    imageUri: Uri,
    reqWidth: Int,
    reqHeight: Int
  ): Bitmap? {
    try {
      val contentResolver: ContentResolver = context.contentResolver
      val inputStream = contentResolver.openInputStream(imageUri) ?: return null
      return inputStream.use { ins ->
        val rotate = readExifRotation(context, imageUri)
        // A null decode fails rotateBitmap's non-null parameter check; the catch then returns
        // null.
        val bitmap = BitmapFactory.decodeStream(ins)
        val bitmap2 = rotateBitmap(rotate, bitmap)
        val originalWidth = bitmap2.width
        val originalHeight = bitmap2.height

        val targetRatio = reqWidth.toFloat() / reqHeight.toFloat()
        val originalRatio = originalWidth.toFloat() / originalHeight.toFloat()

        val newWidth: Int
        val newHeight: Int

        if (originalRatio > targetRatio) {
          // 原图宽高比大于目标宽高比，保留高度裁剪宽度
          newHeight = originalHeight
          newWidth = (originalHeight * targetRatio).toInt()
        } else {
          // 原图宽高比不大于目标宽高比，保留宽度裁剪高度
          newWidth = originalWidth
          newHeight = (originalWidth / targetRatio).toInt()
        }

        // 裁剪并返回 Bitmap
        Bitmap.createBitmap(
          bitmap2,
          (originalWidth - newWidth) / 2,
          (originalHeight - newHeight) / 2,
          newWidth,
          newHeight
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
      return null
    }
  }


  /**
   * Only the top-right quarter of the upright image is scanned, so a code elsewhere is not found.
   */
  fun decodeQrCode(context: Context, uri: Uri): String? {
    try {
      val inputStream = context.contentResolver.openInputStream(uri)
        ?: return null
      return inputStream.use {
        val rotate = readExifRotation(context, uri)
        // 将 InputStream 解码为 Bitmap
        val bitmap = BitmapFactory.decodeStream(inputStream)
        val bitmap2 = rotateBitmap(rotate, bitmap)
        if (bitmap2 == null) {
          Log.e("decodeQRCode", "Failed to decode Bitmap from InputStream")
          return@use null
        }
        val bitmap3 = cropTopRightQuarter(bitmap2)

        // 将 Bitmap 转换为 int 数组
        val width = bitmap3.width
        val height = bitmap3.height
        val pixels = IntArray(width * height)
        bitmap3.getPixels(pixels, 0, width, 0, 0, width, height)

        // 创建 LuminanceSource
        val source = RGBLuminanceSource(width, height, pixels)

        // 创建 BinaryBitmap
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

        // 解码二维码
        val reader = QRCodeReader()
        // ZXing throws NotFoundException when no code is detected; the generic catch logs it and
        // returns null.
        val result = reader.decode(binaryBitmap)
        return@use result?.text
      }
    } catch (e: FileNotFoundException) {
      Log.e("decodeQRCode", "FileNotFoundException: ${e.message}")
      return null
    } catch (e: Exception) {
      Log.e("decodeQRCode", "Exception: ${e.message}")
      e.printStackTrace()
      return null
    }
  }

  /**
   * JPEG honours quality 0-100; PNG is lossless and ignores it.
   */
  fun compressToBytes(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int
  ): ByteArray {
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(
      format,
      quality,
      outputStream
    )
    val byteArray = outputStream.toByteArray()
    return byteArray
  }

  // 读取图片的Exif信息，主要是为了获取图片的旋转角度
  fun readExifRotation(context: Context, uri: Uri): Int {
    var degree = 0
    try {
      // Reads the tag through its own stream, closed by use; a URI that cannot be opened gives 0.
      val exifInterface = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) } ?: return 0
      val orientation = exifInterface.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
      )
      // Only the three plain rotations map to degrees; mirrored orientations and a missing tag
      // stay 0.
      when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> {
          degree = 90
        }

        ExifInterface.ORIENTATION_ROTATE_180 -> {
          degree = 180
        }

        ExifInterface.ORIENTATION_ROTATE_270 -> {
          degree = 270
        }
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return degree
  }

  /**
   * Rotates by angle degrees with filtering; 90 or 270 swaps width and height, which the later
   * crops work from.
   */
  fun rotateBitmap(angle: Int, bitmap: Bitmap): Bitmap {
    val m = Matrix()
    m.postRotate(angle.toFloat())
    println("angle2=$angle")
    return Bitmap.createBitmap(
      bitmap, 0, 0, bitmap.width, bitmap.height, m, true
    )
  }
}
