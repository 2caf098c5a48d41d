/*
 * Persists and restores two serialized beans, a device cache bean and a GUID bean, as files under
 * app-specific names. The singleton constructor fixes three directories: writes go only to the
 * internal files directory, while reads try that directory first, then the newer one, then the
 * legacy one. A file found only in a fallback location is copied into the internal directory. The
 * directory fields stay empty strings until getInstance() has run the constructor, and
 * deserialization accepts only the expected bean class.
 */
package com.zenritec.library.accountsdk.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.CacheBean;
import com.zenritec.library.accountsdk.bean.GuidBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class CacheUtil {
    /**
     * Both file names are built once at class load from the app id, so every lookup below uses the
     * same names for the life of the process.
     */
    private static final String CACHENAME = MetaDataUtil.getAppId()+"_ZenriTecDevices.so";
    public final static String UUIDNAME = "."+MetaDataUtil.getAppId()+"_uuid";
    private static CacheUtil mInstance = null;
    private static String CACHEPATH = "";
    private static String NEWCACHEPATH = "";//默认路径
    private static String NEW2CACHE = "";
    /**
     * Streams src into desPath in 1024-byte chunks, overwriting any existing file. Returns true
     * once all input is written and false on any IOException, in which case a partial destination
     * file may remain.
     */
    public static boolean fileCopy(File src, String desPath){
        FileInputStream fin=null;
        FileOutputStream fout=null;
        try{
            fin=new FileInputStream(src);
            byte[] buf=new byte[1024];
            fout=new FileOutputStream(new File(desPath));
            int read;
            while((read = fin.read(buf))!=-1){
                fout.write(buf, 0, read);
            }
            fin.close();
            fout.close();
            return true;
        }catch(IOException ex){
            return false;
        }finally{
            try{
                if(fin!=null) fin.close();
            }catch(IOException e){

            }
            try{
                if(fout!=null) fout.close();
            }catch(IOException e){

            }
        }
    }

    /**
     * Mounted external storage selects the shared Android directory as legacy location and the
     * app's external account directory as newer location; otherwise the cache and files
     * directories are used. The internal files directory is set in both cases. An exception is
     * only logged, leaving unset fields empty.
     */
    private CacheUtil(){
        try{
            boolean isSdCardExist = Environment.getExternalStorageState() .equals(Environment.MEDIA_MOUNTED);
            if(isSdCardExist){
                CACHEPATH = Environment.getExternalStorageDirectory() + File.separator
                        + "Android" + File.separator;
                NEWCACHEPATH = AccountHelp.getInstance().mContext.getApplicationContext().getExternalFilesDir("account").getAbsolutePath()+File.separator;
            }else{
                CACHEPATH = AccountHelp.getInstance().mContext.getCacheDir() + File.separator ;
                NEWCACHEPATH = AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath()+File.separator;
            }
            NEW2CACHE= AccountHelp.getInstance().mContext.getFilesDir().getAbsolutePath()+File.separator;
            File f = new File(NEW2CACHE);
            if (!f.exists()) {
                f.mkdir();
            }
        }catch(Exception e){
            L.v( e.toString());
        }
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance and the path
     * fields are assigned once.
     */
    public synchronized static CacheUtil getInstance(){
        if(mInstance == null){
            mInstance = new CacheUtil();
        }
        return mInstance;
    }

    /**
     * Removes only the legacy-directory copy. Returns true even when the file was absent or delete
     * failed, and false only if an exception is thrown.
     */
    public boolean deleteCacheFile() {
        boolean result = false;
        try {
            File f = new File(CACHEPATH + CACHENAME);
            if (f.isFile() && f.exists()) {
                f.delete();
            }
            result = true;
        }catch (Exception e){

        }
       return result;
    }

    /*
     * 移除缓存
     */
    public void deleteDevicesIdFileTest() {
        try {
            // Picks the first readable copy in the readers' order, then removes the file from all
            // three directories whichever held it.
            File f = new File(NEW2CACHE, CACHENAME);
            if (!f.exists() || !f.canRead()) {
                f = new File(NEWCACHEPATH,CACHENAME);
                if (!f.exists() || !f.canRead()) {
                    f = new File(CACHEPATH,CACHENAME);
                }
            }
            new File(NEW2CACHE, CACHENAME).delete();
            new File(NEWCACHEPATH,CACHENAME).delete();
            new File(CACHEPATH,CACHENAME).delete();
            f.delete();
        }catch (Exception e){

        }

    }
    /*
     * 读取缓存
     */
    public CacheBean getCacheObjectFile() {
        CacheBean guid = null;
        File f = new File(NEW2CACHE, CACHENAME);

        // When the internal copy is missing, a readable fallback is copied into the internal
        // directory so later reads find it there. f still points at the fallback, which is the
        // file read this time.
        if(!f.exists() || !f.canRead()){
            boolean needreal = true;
            f = new File(NEWCACHEPATH,CACHENAME);
            if (!f.exists() || !f.canRead()) {
                f = new File(CACHEPATH,CACHENAME);
                if (!f.exists() || !f.canRead()) {
                    needreal = false;
                }
            }

            if(needreal){
                fileCopy(f, NEW2CACHE+CACHENAME);
            }
        }
        if(!f.exists() || !f.canRead()){
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            // A different class in the file, a truncated stream or a failed cast all land in the
            // catch and yield null instead of an exception.
            ois = beanInputStream(fis, CacheBean.class);
            guid = (CacheBean)ois.readObject();
        } catch (Exception e) {
            L.i("zenritec_account", "getCache error:" + e.toString());
            guid = null;
        } finally {
            // Each close has its own try, so a stream left null by an earlier failure, or a
            // failing close, is ignored.
            try{
                ois.close();
            }catch (Exception e) {

            }
            try{
                fis.close();
            }catch (Exception e) {

            }
        }
        return guid;
    }

    /*
     * 写入缓存
     */
    public void saveObjectFile(Object object) {
        saveObjectFile(CACHENAME,object);
    }

    /**
     * Serializes object into the internal files directory under filename, replacing earlier
     * content. Does nothing when that directory was never set, and only logs failures such as a
     * non-Serializable object.
     */
    public void saveObjectFile(String filename,Object object) {
        if(TextUtils.isEmpty(NEW2CACHE)){
            return;
        }
        FileOutputStream fout = null;
        ObjectOutputStream objectOutput = null;

        try {
            File f = new File(NEW2CACHE + filename);
            if (!f.exists()) {
                f.createNewFile();
            }

            fout = new FileOutputStream(f, false);
            objectOutput = new ObjectOutputStream(fout);
            objectOutput.writeObject(object);
            objectOutput.flush();
            objectOutput.close();

        } catch (Exception e) {
            Log.v("zenritec_account", e.toString());
        }finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /*
 * 读取UUID缓存
 */
    public GuidBean getGUIDFile() {
        GuidBean guid = null;
        // Same lookup order, fallback copy and null-on-failure rules as getCacheObjectFile,
        // applied to the UUID file and GuidBean.
        File f  = new File(NEW2CACHE, UUIDNAME);
        if(!f.exists() || !f.canRead()){
            boolean needreal = true;
            f = new File(NEWCACHEPATH,UUIDNAME);
            if (!f.exists() || !f.canRead()) {
                f = new File(CACHEPATH,UUIDNAME);
                if (!f.exists() || !f.canRead()) {
                    needreal = false;
                }
            }

            if(needreal){
                fileCopy(f, NEW2CACHE+UUIDNAME);
            }
        }
        if(!f.exists() || !f.canRead()){
            return null;
        }

        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            ois = beanInputStream(fis, GuidBean.class);
            guid = (GuidBean)ois.readObject();
        } catch (Exception e) {
            L.i("zenritec_account","get guid Cache error:" + e.toString() );
            guid = null;
        }finally {
            try{
                ois.close();
            }catch (Exception e) {

            }
            try{
                fis.close();
            }catch (Exception e) {

            }
        }
        return guid;
    }

    // Reads only the cache's own bean class from the file.
    private static ObjectInputStream beanInputStream(FileInputStream fis, Class<?> beanClass) throws IOException {
        return new ObjectInputStream(fis) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // resolveClass runs for every class descriptor in the stream, so only the bean
                // class itself passes. Any other class, such as a serializable superclass or the
                // class of an object held in a field, raises InvalidClassException before an
                // instance of it is created.
                if (!beanClass.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in " + beanClass.getSimpleName() + " cache");
                }
                return super.resolveClass(desc);
            }
        };
    }
}
