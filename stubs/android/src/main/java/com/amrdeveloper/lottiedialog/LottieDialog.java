// Stand-in for LottieDialog: the code only declares a field of this type, so it is a plain Dialog.
package com.amrdeveloper.lottiedialog;

import android.app.Dialog;
import android.content.Context;

public class LottieDialog extends Dialog {
    public LottieDialog(Context context) {
        super(context);
    }
}
