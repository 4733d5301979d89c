package unnamed;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.jni.RaccoonComm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class BgPictureCallback implements PictureSelectCallback, AssetSelectCallback {

    public final CommBgPictureFeature feature;

    public BgPictureCallback(CommBgPictureFeature feature) {
        this.feature = feature;
    }

    @Override
    public final void onAssetChosen(Object item) {
        String assetPath = (String) item;
        AbsVBFeature feat = feature;
        if (assetPath.startsWith("assets://")) {
            // 将内置图片复制到 bg_using 目录并设为背景
            String assetName = assetPath.substring(9);
            String fileName = IdGenerator.nextSerialId();
            File usingDir = new File(feat.getSuperFragment().getWidgetFilesDir(), "bg_using");
            File target = new File(usingDir, fileName);
            InputStream stream = null;
            try {
                stream = feat.getContext().getAssets().open(assetName);
                // The folder must exist before the stream is written into it.
                FileUtils.ensureDir(usingDir);
                FileUtils.writeStream(target, stream);
                HashMap<String, Object> map = new HashMap<>();
                map.put("bg", "file://bg_using/" + fileName);
                // When the stored alpha reads 0, the same update resets it to 255, the top of the
                // range, so the new picture is not fully transparent.
                if (CommBgAlphaFeature.getBgAlpha(feat.getStyle(), 255) == 0) {
                    map.put("bg_alpha", 255);
                }
                feat.notifyStyle(map);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onPictureSelected(Object item, View view, int position) {

        File file = (File) item;

        CommBgPictureFeature feat = feature;
        // Without valid VIP data, a VIP-only feature returns silently and keeps its current
        // picture.
        if (feat.vipRequired && !RaccoonComm.validVip(VipUtils.getVipData(feat.getContext()))) {
            return;
        }

        // 切换图片
        feat.switchPicture(file);
    }
}
