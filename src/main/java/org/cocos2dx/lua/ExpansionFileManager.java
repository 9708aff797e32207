/*
 * Locates the app's main expansion file under shared external storage and copies it into the app's
 * internal files directory. The file name comes from Cocos2dxHelper. The source path is built as
 * external storage, then /Android/obb/, then the package name, then the file name. mainOOBExist
 * checks that path and moveObb2Cache reads from it.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ExpansionFileManager {
	/**
	 * Supplies the package name and the files directory, so it must be non-null before any
	 * path-building method runs.
	 */
	private  Context mContext;
    public static final String TAG = "ExpansionFileManager";
	
	public ExpansionFileManager(Context ctx) {
		this.mContext = ctx;
	}
	
	public String getMainExpansionFileName() {
		return Cocos2dxHelper.getMainOOBFileName();
	}
	
	public String getPatchExpansionFileName() {
		return Cocos2dxHelper.getPatchOOBFileName();
	}
	
	public boolean mainOOBExist() {
		// Built by string concatenation: package a.b and file main.obb give the external storage
		// root followed by /Android/obb/a.b/main.obb.
		String oobFile = Environment.getExternalStorageDirectory()+"/Android/obb/"+mContext.getApplicationInfo().packageName+"/"+getMainExpansionFileName();
		File file = new File(oobFile);
		Log.d("mainOOBExist",oobFile);
		return file.exists();
	}
	
	/**
	 * Copies rather than moves: the source file is left in place, and FileOutputStream overwrites
	 * any existing destination.
	 */
	public void moveObb2Cache() {	
		String srcFileName = Environment.getExternalStorageDirectory()+"/Android/obb/"+mContext.getApplicationInfo().packageName+"/"+getMainExpansionFileName();
		String dstFileName = mContext.getFilesDir()+"/"+getMainExpansionFileName();
        Log.i(TAG, "移动文件 : srcFileName = " + srcFileName + " , dstFileName = " + dstFileName);
        File srcFile = new File(srcFileName);
        File dstFile = new File(dstFileName);
        Log.i(TAG, "srcFile = " + srcFile.exists() + " , dstFile = " + dstFile.exists() );

        FileInputStream oldfis = null;
        try {
            oldfis = new FileInputStream(srcFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the source cannot be opened, the method returns with nothing written.
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dstFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        int readLen = 0;
        // Streams in 16 KB chunks (1024*16 = 16384 bytes), so the whole file is never held in
        // memory at once.
        byte[] buf = new byte[1024*16];
        try {
            // read returns -1 at end of file, and each write copies only the readLen bytes that
            // were actually read.
            while (( readLen = oldfis.read(buf) ) != -1) {
                fos.write(buf, 0, readLen);

            }
        } catch (IOException e) {
            e.printStackTrace();
            // A copy cut short is not kept.
            dstFile.delete();
        } finally {
            // oldfis is never null here, because a failed open returned earlier; fos is
            // null-checked before closing.
            try {
                oldfis.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Logged whether or not the copy succeeded.
            Log.i(TAG, "文件移动完成");
        }
	}
}
