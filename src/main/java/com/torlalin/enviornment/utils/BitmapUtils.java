package com.torlalin.enviornment.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float scaleWidth = ((float) newWidth) / w;
		float scaleHeight = ((float) newHeight) / h;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

	/**
	 * 拉伸bitmap，并回收老的bitmap
	 * @param pic
	 * @param w
	 * @param h
	 * @return
	 */
	public static Bitmap scaleAndRecycle(Bitmap pic, int w, int h) {
		if (pic.getWidth() != w || pic.getHeight() != h) {
			Bitmap bitmap = Bitmap.createScaledBitmap(pic, w, h, true);
			pic.recycle();
			return bitmap;
		}
		return pic;
	}

	/**
	 * Loads a expected width / height bitmap file from disk close to a expected number of bytes using inSampleSize. This can save a lot of memory when loading a
	 * high-res picture into a reasonably sized ImageView where the reduced pixel data would not be noticeable.
	 * @param path
	 * @param maxBytes the desired byte count
	 * @return the bitmap or null if error
	 */
	public static Bitmap decodeSampledFile(String path, long maxBytes) {
		int orientation = readExifRotation(path);
		// Get the size to load
		long maxMemory = (int) Runtime.getRuntime().maxMemory();
		long totalMemory = (int) Runtime.getRuntime().totalMemory();
		long allocatedMemory = maxMemory - totalMemory;
		long freeMemory = (int) Runtime.getRuntime().freeMemory();
		long realFreeMemory = allocatedMemory + freeMemory;
		if (maxBytes > freeMemory) {
			if (maxBytes >= realFreeMemory) {
				maxBytes = freeMemory;
			}

		}
		// Decode dimensions
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		    int width = options.outWidth;
		    int height = options.outHeight;
		    long byteCount = width * height * bytesPerPixel(options);
		    int scale = 1;
		    if (byteCount > maxBytes) {
		        double tmp = Math.sqrt((double) byteCount / maxBytes);
		        if (tmp < 2 && tmp > 1){//处理图片质量
		        	scale = 2;
		        }else{
		        	scale = (int) tmp;
		        	scale += tmp > scale ? 1 : 0;
		        }
		    }

		options.inSampleSize = scale;
		options.inJustDecodeBounds = false;
		Bitmap result = BitmapFactory.decodeFile(path, options);
		if (result != null) {
			result = rotate(result, orientation);
		}
		return result;
	}

	public static int bytesPerPixel(BitmapFactory.Options options) {
	    if (options.inPreferredConfig == Bitmap.Config.ALPHA_8) {
	        return 1;
	    } else if (options.inPreferredConfig == Bitmap.Config.ARGB_4444) {
	        return 2;
	    } else if (options.inPreferredConfig == Bitmap.Config.ARGB_8888) {
	        return 4;
	    } else if (options.inPreferredConfig == Bitmap.Config.RGB_565) {
	        return 2;
	    }
	    return 4;
	}
	
	public static int readExifRotation(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	public static Bitmap rotate(Bitmap bitmap, float degree) {
		Matrix m = new Matrix();
		m.postRotate(degree);
		Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		return bmp2;
	}

	/**
	 * 保存为JPG格式
	 * @param bitmap
	 * @param filePath
	 * @throws FileNotFoundException
	 */
	public static void saveAsJpeg(Bitmap bitmap, String filePath) throws FileNotFoundException {
		FileOutputStream out = new FileOutputStream(filePath);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
