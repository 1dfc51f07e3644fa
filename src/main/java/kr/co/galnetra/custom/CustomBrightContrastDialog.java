/*
 * Shows a dialog with two seek bars whose progress values are written straight into the static
 * fields MainActivity.viewBright and MainActivity.viewContrast. On each change the bar's thumb is
 * replaced by a bitmap with an offset value printed in its centre, so the user sees a signed
 * number rather than the raw progress. Two image buttons move the bars back to their neutral
 * positions, which runs the same change listener when the value moves and redraws the thumb.
 */
package kr.co.galnetra.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;

public class CustomBrightContrastDialog extends Dialog implements android.view.View.OnClickListener {

    private final String TAG = "CustomDialog";
    private ToggleButton mBt = null;

    CustomDialogListener mListener;
    Context mContext;


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public CustomBrightContrastDialog(Context context, final CustomDialogListener _listenter) {
        super(context);
        mContext = context;
        setContentView(R.layout.popup_brightcontrast_customdialog);

        final SeekBar sbBright = (SeekBar) findViewById(R.id.sb_exposure_alpha_seekbar_bar);
        sbBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {


                Log.e(TAG, "Seekbar : " + progress);

                // The raw progress is stored here, not the offset shown on the thumb.
                MainActivity.viewBright = progress;
                // Progress 50 is the neutral point: 50 shows 0, 80 shows 30 and 20 shows -30.
                int brightText = sbBright.getProgress() - 50;

                Resources resources = MainActivity.getSharedActivity().getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.exposure_alpha_vert);
                // Decoded resource bitmaps are immutable and a Canvas needs a mutable one, so a
                // mutable ARGB_8888 copy is drawn on; a fresh copy on every change keeps earlier
                // numbers from piling up.
                Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas c = new Canvas(bmp);


                String text = Integer.toString(brightText);
                Paint p = new Paint();
                Typeface font = Typeface.DEFAULT_BOLD;
                p.setTypeface(font); //폰트 스타일 설정
                p.setTextSize(14);
                p.setColor(Color.WHITE);
                int width = (int) p.measureText(text); // get size of text on screen
                // ascent is negative and descent positive, so subtracting half their sum from half
                // the height moves the baseline down until the middle of the text sits on the
                // middle of the bitmap.
                int yPos = (int) ((c.getHeight() / 2) - ((p.descent() + p.ascent()) / 2)); // center vertical
                // Horizontal centring: for a 60-pixel-wide bitmap and text measuring 20 pixels,
                // drawing starts at x = 20.
                c.drawText(text, (bmp.getWidth() - width) / 2, yPos, p);

                sbBright.setThumb(new BitmapDrawable(MainActivity.getSharedActivity().getResources(), bmp));
            }
        });

        final SeekBar sbContrast = (SeekBar) findViewById(R.id.sb_exposure_time_seekbar_bar);
        sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {


                Log.e(TAG, "Seekbar : " + progress);

                MainActivity.viewContrast = progress;

                // Contrast is neutral at progress 10, so 10 shows 0 and 25 shows 15; the raw
                // progress was already stored above.
                int contrastText = sbContrast.getProgress() - 10;

                Resources resources = MainActivity.getSharedActivity().getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.exposure_time_vert);
                Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas c = new Canvas(bmp);


                String text = Integer.toString(contrastText);
                Paint p = new Paint();
                Typeface font = Typeface.DEFAULT_BOLD;
                p.setTypeface(font); //폰트 스타일 설정
                p.setTextSize(14);
                p.setColor(Color.WHITE);
                int width = (int) p.measureText(text); // get size of text on screen
                int yPos = (int) ((c.getHeight() / 2) - ((p.descent() + p.ascent()) / 2)); // center vertical
                c.drawText(text, (bmp.getWidth() - width) / 2, yPos, p);

                sbContrast.setThumb(new BitmapDrawable(MainActivity.getSharedActivity().getResources(), bmp));
            }
        });


        ImageButton mTbBright = (ImageButton) findViewById(R.id.tb_bright_init);
        mTbBright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event the button receives, down and up alike; returning
                // false leaves the event to the button's own handling.
                sbBright.setProgress(50);
                return false;
            }
        });

        ImageButton mTbContrast = (ImageButton) findViewById(R.id.tb_contrast_init);
        mTbContrast.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sbContrast.setProgress(10);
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
