/* Stand-in for the unserved library zBarLibary: only the members this app calls, written for this project. */
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The scanner screen. The camera is a device and is not rebuilt: the code is typed in, and "确定"
 * reports it as a confirmed barcode (status 1) to the callback given to QrManager.startScan.
 */
public class QRActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrManager manager = QrManager.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        if (manager.config != null) {
            setTitle(manager.config.titleText);
            input.setHint(manager.config.desText);
        }
        ok.setOnClickListener(v -> {
            String code = input.getText().toString().trim();
            if (code.isEmpty() || manager.callback == null) {
                return;
            }
            manager.callback.onScanSuccess(new Qr.ScanResult(code, 1));
            finish();
        });
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
