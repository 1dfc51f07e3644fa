/*
 * Dialog with two toggle buttons that set the static horizontal and vertical flip flags in
 * MainActivity. A toggle button passed to setResetButton is stored and unchecked at that point.
 */
package kr.co.galnetra.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;

public class CustomFilpDialog extends Dialog implements android.view.View.OnClickListener {

    private final String TAG = "CustomDialog";
    private ToggleButton mBt = null;

    CustomDialogListener mListener;
    Context mContext;


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public CustomFilpDialog(Context context, final CustomDialogListener _listenter) {
        super(context);
        mContext = context;
        setContentView(R.layout.popup_filp_customdialog);

        final ToggleButton mTbFlipH = (ToggleButton) findViewById(R.id.tb_checkbox_flipH);
        mTbFlipH.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The touch listener runs before the button's own click handling, so isChecked
                // still holds the state before this tap and the flag is set to its opposite, the
                // state the button is about to take. Returning false lets the button go on to
                // toggle itself.
                if(mTbFlipH.isChecked()) {
                    MainActivity.viewFlipH = false;
                } else {
                    MainActivity.viewFlipH = true;
                }

                return false;
            }
        });

        final ToggleButton mTbFlipV = (ToggleButton) findViewById(R.id.tb_checkbox_flipV);
        mTbFlipV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule as the horizontal flag: touching an unchecked button sets viewFlipV to
                // true.
                if(mTbFlipV.isChecked()) {
                    MainActivity.viewFlipV = false;
                } else {
                    MainActivity.viewFlipV = true;
                }
                return false;
            }
        });


        mListener = _listenter;

    }


    @Override
    public void onClick(View v) {
    }

    public void setResetButton(ToggleButton _tb) {
        mBt = _tb;
        mBt.setChecked(false);
    }
}
