// Stand-in for the noober BackgroundLibrary's BLImageButton (com.noober.background), written for this project:
// a plain ImageButton that inflates from XML (the library's bl_* background attributes are not read).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class BLImageButton extends ImageButton {

    public BLImageButton(Context context) {
        super(context);
    }

    public BLImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
