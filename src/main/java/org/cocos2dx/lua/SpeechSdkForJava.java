/*
 * Bridges calls into the SpeechSdk singleton for recording, translation, download and playback,
 * and sends each result back to Lua. Every SDK callback is reposted with runOnGLThread onto the
 * activity's GL thread. There its fields are packed into a JSON string and passed to a named Lua
 * global function. setActivity must run before initSingleton and before any callback fires,
 * because both use the stored m_act. initSpeech sets the server host, port and path.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.elvano.imsdk.speech.SpeechSdk;
import com.elvano.imsdk.speech.callback.SAudioCallBack;
import com.elvano.imsdk.speech.callback.SHttpCallBack;
import com.elvano.imsdk.speech.callback.SPlayCallBack;
import com.elvano.imsdk.speech.callback.STranslateCallBack;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechSdkForJava {
	/**
	 * Shared by every callback below to reach the GL thread; it stays null until setActivity is
	 * called.
	 */
	static AppActivity m_act = null;
	public static void setActivity(AppActivity act){
		m_act = act;
	}
	/**
	 * 设置语音服务器地址
	 */
	public static void initSpeech(final String host, int clientPort, String path){
		Log.e("initSpeech","aaa initSpeech start "+host+","+clientPort+","+path);
		SpeechSdk.getInstance().setHost(host, clientPort, path);
		Log.e("initSpeech","initSpeech end");
	}

	/**
	 * 初始化语音实例
	 */
	public static void initSingleton(){
		Log.e("initSingleton","aaa initSingleton start");
		// Hands the stored activity to the SDK, so setActivity has to be called first.
		SpeechSdk.getInstance().init(m_act);
		Log.e("initSingleton","initSingleton start");
	}

	public static void startRecord() {
		Log.e("调用","startRecord");
		// Both static settings are assigned before startRecord so that this recording picks them
		// up.
		SpeechSdk.volumeable = true; // 录音时回调音量大小
		SpeechSdk.volumeTime = 1000;
		SpeechSdk.getInstance().startRecord(new SAudioCallBack() {
			@Override
			public void onLoading(final Double volume) {
				Log.e("result","音量1："+volume);
				// 将回调任务转到GL线程
                m_act.runOnGLThread(new Runnable() {
					public void run() {
						try {
							JSONObject jobj = new JSONObject();
							jobj.put("volume", volume);
							// Sends a JSON object with a single volume key to recordVolumeChange.
							// A JSONException is only printed, and that update is dropped.
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("recordVolumeChange", jobj.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}

			@Override
			public void onCompleted(final int code,final String msg,final int time,final String filePath) {
				// 将回调任务转到GL线程
				m_act.runOnGLThread(new Runnable() {
					public void run() {
						try {
							Log.e("result","录音结束："+code+"="+msg+",filePath="+filePath);
							// A code other than 1 is logged as a failure, but the result is still
							// forwarded so the Lua side can inspect code and msg.
							if(1!=code){
								Log.e("result","录音失败");
							}
							JSONObject jobj = new JSONObject();
							jobj.put("msg", msg);
							jobj.put("code", code);
							jobj.put("filePath", filePath);
							jobj.put("time", time);
							// The Lua side receives msg, code, filePath and time as one JSON
							// string.
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("recordCompleted", jobj.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}

		});
	}

	public static void stopRecord() {
		Log.e("调用","stopRecord");
		SpeechSdk.getInstance().stopRecord();
	}

	/**
	 * The content and fileUrl returned by the SDK reach Lua through transRecordCompleted together
	 * with code and msg.
	 */
	public static void transRecord(String url) {
		Log.e("transRecord",url);
		SpeechSdk.getInstance().transRecord(url,new STranslateCallBack() {
			@Override
			public void onCompleted(int code, String msg, String content, String fileUrl) {
				Log.e("transRecord onCompleted",code+","+msg+","+content+","+fileUrl);
				// 将回调任务转到GL线程
				m_act.runOnGLThread(new Runnable() {
					public void run() {
						try {
							Log.e("result","翻译结束："+code+"="+msg+",content="+content+",fileUrl="+fileUrl);
							if(1!=code){
								Log.e("result","翻译失败");
							}
							JSONObject jobj = new JSONObject();
							jobj.put("msg", msg);
							jobj.put("code", code);
							jobj.put("content", content);
							jobj.put("fileUrl", fileUrl);
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("transRecordCompleted", jobj.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	/**
	 * The result reaches Lua through downloadRecordCompleted as msg, code and filePath, and is
	 * forwarded even when the code is not 1.
	 */
	public static void downloadRecord(String url) { // 单纯下载录音
		SpeechSdk.getInstance().download(url, new SHttpCallBack() {
			@Override
			public void onCompleted(final int code, final String msg,final String filePath) {
				Log.e("result","下载结果：code="+code+",msg="+msg+",filePath="+filePath);
				// 将回调任务转到GL线程
				m_act.runOnGLThread(new Runnable() {
					public void run() {
						try {
							Log.e("result","下载结束："+code+"="+msg+",filePath="+filePath);
							if(1!=code){
								Log.e("result","下载失败");
							}
							JSONObject jobj = new JSONObject();
							jobj.put("msg", msg);
							jobj.put("code", code);
							jobj.put("filePath", filePath);
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("downloadRecordCompleted", jobj.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}

	public static void startPlay(String filePath){
		SpeechSdk.getInstance().startPlay(filePath, new SPlayCallBack() {
			@Override
			public void onCompleted(int code, String msg) {
				Log.e("result","播放完成");
				// 将回调任务转到GL线程
				m_act.runOnGLThread(new Runnable() {
					public void run() {
						// Playback completion carries no data: playOnCompleted receives an empty
						// string, and code and msg are not forwarded.
						Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("playOnCompleted", "");
					}
				});
			}
		});
	}

	public static void stopPlay(){
		SpeechSdk.getInstance().stopPlay();
	}
}
