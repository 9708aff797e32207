/*
 * Takes a share request map, works out what kind of content it carries, and either shares straight
 * to one platform or shows a bottom sheet grid of every registered platform. ralviLin rebuilds
 * platformItems from the module's platform list first, then dealShare checks the request, sets
 * shareType, builds a RalviLinBean and dispatches it. Rejected requests, missing files, missing
 * clients and a cancelled sheet are all reported through RalviLinBase.ralviLinCallBack with code 3
 * or 4. The handler is one shared instance, so map, shareType, platformName and isDialogCallBack
 * carry over from one request to the next.
 */
package com.elvano.bcore.module.ralvilin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.elvano.bcore.base.BCoreLog;
import com.elvano.bcore.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RalviLinHandler {

    private Activity mActivity;
    /**
     * One row per platform with keys platformIcon and platformName, built in the same order as
     * platformArr so that a grid position also indexes platformArr's order.
     */
    private ArrayList<HashMap<String, Object>> platformItems = new ArrayList<>();
    private ArrayList<RalviLinBase> platformArr;
    /**
     * The last request; the dismiss listener reads it again to report which platform value was
     * cancelled.
     */
    private Map<String, Object> map;
    /**
     * Set only by setPlatform and compared against each platform's reported name.
     */
    private String platformName;
    /**
     * Chosen by dealShare: 7 for video, 6 for images, 5 for text only; it is passed unchanged to
     * doShare.
     */
    private int shareType;
    /**
     * True when a grid click led to the dismissal, so onDismiss must not also report a cancel.
     */
    private boolean isDialogCallBack = false;

    /**
     * The holder class is loaded on first call, so the JVM creates the instance lazily and only
     * once.
     */
    public static final RalviLinHandler getInstance() {
        return InstanceImpl.mInstance;
    }

    private static class InstanceImpl {
        private static final RalviLinHandler mInstance = new RalviLinHandler();
    }

    public void ralviLin(Map<String, Object> res) {
        map = res;
        // The activity is fetched on every request so icon lookups and the dialog use the module's
        // current activity.
        mActivity = RalviLinModule.getInstance().getActivity();
        // The platform list is rebuilt before dealShare because both the picker and the direct
        // path read platformArr and platformItems.
        initPlatformData();
        dealShare();
    }

    private void initPlatformData() {
        platformArr = RalviLinModule.getInstance().getPlatformArr();
        // Cleared first so that repeated requests do not add duplicate rows.
        platformItems.clear();
        for (int i = 0; i < platformArr.size(); i++) {
            HashMap<String, Object> item = new HashMap<>();
            // Icon ids are resolved by name at build time; a platform with no matching drawable
            // gets whatever id the lookup returns.
            item.put("platformIcon", getIconRes(platformArr.get(i).getPlatformName()));// 图像
            item.put("platformName", platformArr.get(i).getPlatformName());// 名称
            platformItems.add(item);
        }
    }

    private int getIconRes(String platformName) {
        // Icons follow a naming rule, e.g. platform "Facebook" maps to drawable
        // "ralvilin_facebook".
        return ResourceKey.getDrawableIdentifier(mActivity, "ralvilin_" + platformName.toLowerCase());
    }

    private void dealShare() {
        BCoreLog.d("RalviLin enter map:" + map);
        String platform = StringUtil.toString(map.get("platform"));
        String title = StringUtil.toString(map.get("title"));
        String content = StringUtil.toString(map.get("content"));
        String images = StringUtil.toString(map.get("images"));
        String url = StringUtil.toString(map.get("url"));
        String videoUrl = StringUtil.toString(map.get("videoUrl"));

        // Video wins over images, and images over text: a request with both images and videoUrl is
        // shared as type 7. With all three empty it reports code 3 and returns before any platform
        // or picker is touched.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(images) && TextUtils.isEmpty(videoUrl)) {
            BCoreLog.d("RalviLin 暂不支持该分享类型");
            RalviLinBase.ralviLinCallBack(3, platform, "RalviLin 暂不支持该分享类型");
            return;
        } else if (!TextUtils.isEmpty(videoUrl)) {
            // Only video and image paths are checked on disk; a text-only request needs no file.
            if (!new File(videoUrl).exists()) {
                BCoreLog.d("ralviLin 分享视频不存在");
                RalviLinBase.ralviLinCallBack(3, platform, "分享文件不存在");
                return;
            }
            shareType = 7;
        } else if (!TextUtils.isEmpty(images)) {
            if (!new File(images).exists()) {
                BCoreLog.d("ralviLin 分享文件不存在");
                RalviLinBase.ralviLinCallBack(3, platform, "分享文件不存在");
                return;
            }
            shareType = 6;
        } else if (!TextUtils.isEmpty(content)) {
            shareType = 5;
        }

        // The bean gets only the non-empty fields, so platforms can tell which parts were
        // supplied.
        RalviLinBean ralviLinBean = getRalviLinBean(title, content, images, url, videoUrl);

        // An empty platform value opens the picker; any other value is first mapped to a name by
        // setPlatform.
        if (TextUtils.isEmpty(platform)) {
            show(ralviLinBean);
        } else {
            setPlatform(platform);
            // Every entry is checked; if the code mapped to null, no name matches and no share or
            // callback happens.
            for (int i = 0; i < platformArr.size(); i++) {
                if (TextUtils.equals(platformName, platformArr.get(i).getPlatformName())) {
                    if (platformArr.get(i).isAppInstalled()) {
                        platformArr.get(i).doShare(shareType, ralviLinBean);
                    } else {
                        RalviLinBase.ralviLinCallBack(4, platformName, "分享失败,客户端不存在");
                    }
                }
            }
        }
    }

    private void show(final RalviLinBean bean) {
        BCoreLog.d("RalviLin 拉起面板分享");
        // The theme, layouts and view ids are looked up by resource name at run time rather than
        // through R constants.
        int styleId = ResourceKey.getStyleIdentifier(mActivity, "ActionSheetDialogStyle");
        final Dialog dialog = new Dialog(mActivity, styleId);//这里增加一个dialog的theme
        // Places the sheet at the bottom, full screen width, as tall as its content, with no decor
        // padding.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        int layoutId = ResourceKey.getLayoutIdentifier(mActivity, "ralvilin_bottom_dialog");
        View view = LayoutInflater.from(mActivity).inflate(layoutId, null);
        GridView gridView = view.findViewById(ResourceKey.getIdIdentifier(mActivity, "gridview"));
        int itemLayoutId = ResourceKey.getLayoutIdentifier(mActivity, "ralvilin_dialog_item");
        int itemImageId = ResourceKey.getIdIdentifier(mActivity, "item_img");
        int itemTextId = ResourceKey.getIdIdentifier(mActivity, "item_text");
        // SimpleAdapter binds platformIcon to item_img and platformName to item_text; the int icon
        // value is set on the ImageView as a resource id.
        SimpleAdapter adapter = new SimpleAdapter(mActivity, platformItems, itemLayoutId,
                new String[]{"platformIcon", "platformName"}, new int[]{itemImageId, itemTextId});
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes platformItems, which is built in the same order as
                // platformArr.
                String name = (String) platformItems.get(position).get("platformName");
                BCoreLog.d("RalviLin 点击了" + name + "分享");
                // Set before dismiss so the dismiss listener sees a handled click rather than a
                // cancel.
                isDialogCallBack = true;
                for (int i = 0; i < platformArr.size(); i++) {
                    if (name.equals(platformArr.get(i).getPlatformName())) {
                        if (platformArr.get(i).isAppInstalled()) {
                            platformArr.get(i).doShare(shareType, bean);
                        } else {
                            RalviLinBase.ralviLinCallBack(4, name, "分享失败,客户端不存在");
                        }
                        // Dismissal happens only on a name match, after either sharing or
                        // reporting a missing client.
                        dialog.dismiss();
                    }

                }
            }
        });

        dialog.setContentView(view);
        // Any dismissal without a grid click, such as back or an outside touch, reports code 3
        // with the request's platform value; after a click the flag is reset so the next sheet
        // starts clean.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BCoreLog.d("RalviLin onDismiss");
                if (isDialogCallBack) {
                    BCoreLog.d("RalviLin isDialogCallBack = true");
                    isDialogCallBack = false;
                } else {
                    RalviLinBase.ralviLinCallBack(3, StringUtil.toString(map.get("platform")), "分享失败,取消弹框");
                }
            }
        });
        dialog.show();
    }

    /**
     * Copies each non-empty argument into a new bean; empty ones are left at the bean's defaults.
     */
    private RalviLinBean getRalviLinBean(String title, String content, String images, String url, String videoUrl) {
        RalviLinBean shareSdkData = new RalviLinBean();
        if (!TextUtils.isEmpty(title)) {
            shareSdkData.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            shareSdkData.setContent(content);
        }
        if (!TextUtils.isEmpty(images)) {
            shareSdkData.setImages(images);
        }
        if (!TextUtils.isEmpty(url)) {
            shareSdkData.setUrl(url);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            shareSdkData.setVideoUrl(videoUrl);
        }
        return shareSdkData;
    }

    /**
     * Maps the string code to the name the platforms report. Both "9" and "10" give "Kakao". Any
     * other code clears platformName, so no platform matches it.
     */
    private void setPlatform(String platform) {
        // An empty code leaves platformName as it was; dealShare calls this only with a non-empty
        // value.
        if (!TextUtils.isEmpty(platform)) {
            switch (platform) {
                case "7":
                    platformName = "Facebook";
                    break;
                case "8":
                    platformName = "Instagram";
                    break;
                case "9":
                case "10":
                    platformName = "Kakao";
                    break;
                case "11":
                    platformName = "Line";
                    break;
                case "12":
                    platformName = "Twitter";
                    break;
                case "13":
                    platformName = "VKontakte";
                    break;
                case "14":
                    platformName = "TikTok";
                    break;
                default:
                    platformName = null;
            }
        }
    }

}
