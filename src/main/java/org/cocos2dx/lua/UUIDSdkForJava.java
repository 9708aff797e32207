/*
 * Supplies a per-device identifier that is cached in a static field after the first call. getUUID
 * builds it once: it asks the telephony service for the device ID and keeps it if it has any
 * non-zero character. Otherwise it reuses a key stored in the app's private SharedPreferences, or
 * generates a random UUID and commits it there. setActivity must run first, because the telephony
 * service and the preferences store both come from the activity it receives. Separate helpers
 * write an identifier to a file at a given path, or read it back as the first line.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UUIDSdkForJava {

    /**
     * Stays null until setActivity runs, so the preferences load and save helpers depend on that
     * call.
     */
    private static SharedPreferences preferences;
    private static final String FILE_NAME = "elvano_g36";
    private static final String FILE_KEY = "uuid";
    /**
     * Built once at class load, each path ends in a hidden .uuid folder holding a file named
     * FILE_NAME.
     */
    private static final String FILE_ANDROID_PATH = Environment.getExternalStoragePublicDirectory("Android")
            + File.separator + ".uuid" + File.separator + FILE_NAME;
    private static final String FILE_DCIM_PATH = Environment.getExternalStoragePublicDirectory("DCIM")
            + File.separator + ".uuid" + File.separator + FILE_NAME;
    private static final String DEFAULT_UUID = "";
    /**
     * Holds the identifier once built; getUUID treats a value equal to DEFAULT_UUID as not built
     * yet.
     */
    private static String uuid = DEFAULT_UUID;

    private static AppActivity m_act = null;
    public static void setActivity(AppActivity act)
    {
        Log.d("UUIDManager", "init");
        m_act = act;

        preferences = act.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getUUID()
    {
        if (uuid.equals(DEFAULT_UUID))
        {
            Log.d("UUIDManager", "set val");
            uuid = buildUUID();
        }
        return uuid;
    }

    private static String buildUUID()
    {
        String imei = "";
        // Any exception here, such as a denied permission or a null m_act, leaves imei empty so
        // that checkImei rejects it.
        try {
            //获取IMEI码（国际移动设备身份码）
            TelephonyManager telephonyManager = (TelephonyManager) m_act.getSystemService(Context.TELEPHONY_SERVICE);

            //获取IMEI号
            imei = telephonyManager.getDeviceId();
        }catch (Exception e){
            Log.d("UUIDManager","imei get error");
            e.printStackTrace();
        }
        finally {
            // Fall back to a stored or freshly generated key when the IMEI is missing or all zeros
            boolean imeiAlive = checkImei(imei);

            // Because this sits in finally, the check runs after a successful lookup and after an
            // exception alike. A stored key wins over a new random one, so the identifier stays
            // the same across launches.
            if (!imeiAlive)
            {
                Log.d("UUIDManager", "use imei only key");
                String fileUUID = loadUUID();
                if (fileUUID != null && !fileUUID.isEmpty())
                {
                    Log.d("UUIDManager", "have old data");
                    imei = fileUUID;
                }
                else
                {
                    Log.d("UUIDManager", "random only key");
                    imei = randomUUID();
                    // Committing at once lets the next launch find this key through loadUUID.
                    saveUUID(imei);
                }
            }
        }
        return imei;
    }

    private static String getImei()
    {
        String imei = "";
        try {
            //获取IMEI码（国际移动设备身份码）
            TelephonyManager telephonyManager = (TelephonyManager) m_act.getSystemService(Context.TELEPHONY_SERVICE);

            telephonyManager.getDeviceId();
        }catch (Exception e){
            Log.d("UUIDManager","dont have p");
            e.printStackTrace();
        }
        return imei;
    }

    private static boolean checkImei(String imei)
    {
        // A null or empty ID counts as no device ID.
        if (imei == null || imei.isEmpty()) {
            return false;
        }

        // Matches any character other than '0': "0000" has none, so find() is false and the
        // fallback is used, while "0a00" passes.
        Pattern p = Pattern.compile("[^0]");
        Matcher m = p.matcher(imei);

        return m.find();
    }

    private static String randomUUID()
    {
        Log.d("UUIDManager", "random uuid");

        return UUID.randomUUID().toString();
    }

    private static void saveUUID(String a_uuid)
    {
        Log.d("UUIDManager", "save");

        saveUUIDToPreferences(a_uuid);
    }

    private static String loadUUID()
    {
        Log.d("UUIDManager", "get onlykey");

        return loadUUIDFromPreferences();
    }

    private static void saveUUIDToPreferences(String a_uuid)
    {
        Log.d("UUIDManager", "save preferences");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FILE_KEY,a_uuid);
        // commit writes synchronously before returning.
        editor.commit();
    }

    private static String loadUUIDFromPreferences()
    {
        Log.d("UUIDManager", "loadUUIDFromPreferences");

        // Gives the empty string when nothing is stored, which buildUUID treats the same as null.
        return preferences.getString(FILE_KEY,DEFAULT_UUID);
    }

    private static void saveUUIDToFile(String a_uuid, String a_path)
    {
        Log.d("UUIDManager", "saveUUIDToFile path:" + a_path);

        FileWriter writer = null;
        try {
            File file = new File(a_path);
            // If the parent folder is missing, createNewFile throws, and the catch below only
            // prints the exception. FileWriter truncates an existing file, so only the new value
            // remains.
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new FileWriter(file);
            writer.write(a_uuid);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String loadUUIDFromFile(String a_path)
    {
        Log.d("UUIDManager", "loadUUIDFromFile path:" + a_path);

        String uuid = "";
        BufferedReader reader = null;
        try
        {
            File file = new File(a_path);
            reader = new BufferedReader(new FileReader(file));
            // Only the first line is read. An empty file yields null from readLine, and a failed
            // open or read leaves the empty string.
            uuid = reader.readLine();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return uuid;
    }
}
