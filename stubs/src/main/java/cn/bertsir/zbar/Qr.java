/* Stand-in for the unserved library zBarLibary: only the members this app calls, written for this project. */
package cn.bertsir.zbar;

public class Qr {
    /** A read code; status 1 marks a confirmed barcode. */
    public static class ScanResult {
        private final String content;
        private final int status;

        ScanResult(String content, int status) {
            this.content = content;
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
