/* Stand-in for the unserved library zBarLibary: only the members this app calls, written for this project. */
package cn.bertsir.zbar;

/**
 * Scanner settings. The camera is not rebuilt, so only the title and the text under the frame are
 * used (by the code-entry screen); the camera, view and sound settings are accepted and not used.
 */
public class QrConfig {
    String titleText;
    String desText;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setTitleText(String text) {
            config.titleText = text;
            return this;
        }

        public Builder setDesText(String text) {
            config.desText = text;
            return this;
        }

        public Builder setShowDes(boolean show) { return this; }
        public Builder setShowLight(boolean show) { return this; }
        public Builder setShowTitle(boolean show) { return this; }
        public Builder setShowAlbum(boolean show) { return this; }
        public Builder setCornerColor(int color) { return this; }
        public Builder setLineColor(int color) { return this; }
        public Builder setLineSpeed(int speed) { return this; }
        public Builder setScanType(int type) { return this; }
        public Builder setScanViewType(int type) { return this; }
        public Builder setCustombarcodeformat(int format) { return this; }
        public Builder setPlaySound(boolean play) { return this; }
        public Builder setNeedCrop(boolean crop) { return this; }
        public Builder setDoubleEngine(boolean on) { return this; }
        public Builder setIsOnlyCenter(boolean on) { return this; }
        public Builder setTitleBackgroudColor(int color) { return this; }
        public Builder setTitleTextColor(int color) { return this; }
        public Builder setShowZoom(boolean show) { return this; }
        public Builder setAutoZoom(boolean on) { return this; }
        public Builder setFingerZoom(boolean on) { return this; }
        public Builder setScreenOrientation(int orientation) { return this; }
        public Builder setOpenAlbumText(String text) { return this; }
        public Builder setLooperScan(boolean on) { return this; }
        public Builder setLooperWaitTime(int time) { return this; }
        public Builder setScanLineStyle(int style) { return this; }
        public Builder setAutoLight(boolean on) { return this; }
        public Builder setShowVibrator(boolean on) { return this; }

        public QrConfig create() {
            return config;
        }
    }
}
