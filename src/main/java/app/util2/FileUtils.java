/*
 * Copies a packaged asset into the app cache directory by opening it through the AssetManager and
 * streaming it to a file with copyStreamToFile, which also closes both streams.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	
	public static void copyStreamToFile(InputStream in, File outFile) throws IOException {
	    OutputStream out = null;

	    try {

	        // write the inputStream to a FileOutputStream
	        out =
	                new FileOutputStream(outFile);

	        int read = 0;
	        byte[] bytes = new byte[1024];

	        // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream is written as
	        // 1024, 1024 and 452 bytes.
	        while ((read = in.read(bytes)) != -1) {
	            out.write(bytes, 0, read);
	        }
	    } finally {
	    	try {
	    		if (in != null) {
	    			in.close();
	    		}
	    	} finally {
	    		// Nested finally: out is still closed even if closing in throws.
	    		if (out != null) {
	    			out.close();
	    		}
	    	}
	    }
	}
	
	public static File copyAssetToCache(Context context, String assetPath) throws IOException {
		File outFile = new File(context.getCacheDir(), assetPath + "");

		// Make subfolders if there are any
		if (assetPath.contains(""))
			outFile.getParentFile().mkdirs();
		
		InputStream in = context.getAssets().open(assetPath);
		FileUtils.copyStreamToFile(in, outFile);
		
		return outFile;		
	}
}
