/*
 * Builds a menu with one photo-taking toggle button. The constructor inflates menu_customphoto,
 * sizes and animates the button, tags it with its resource id and registers this view as its click
 * listener. onClick keeps a clicked button checked and reports changes to the
 * CustomPhotoMenuEventListener given to the constructor.
 */
package kr.co.galnetra.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import kr.co.galnetra.camera.layer.R;

public class CustomPhotoMenu extends RelativeLayout implements View.OnClickListener, Animation.AnimationListener{

	private static final int RWC = RelativeLayout.LayoutParams.WRAP_CONTENT;
	private static final int RFP = RelativeLayout.LayoutParams.FILL_PARENT;
	private static final int[] Button_ID = new int[]{
			R.id.tb_photo_take
	};

	private static ToggleButton mBt = null;
	static final int MAIN_LAYOUT_XML = R.layout.menu_customphoto;
	private Context mcontext;
	RelativeLayout mainLayout;
	private Animation slideDown;
	private Animation slideUp;
	private ToggleButton tb;
	private LayoutParams layoutParams = null;
	private boolean isGroup = true;
	private CustomPhotoMenuEventListener mlistener;

	public CustomPhotoMenu(Context context, CustomPhotoMenuEventListener _listener,
			int _width, int _height) {
		super(context);
		mcontext = context;

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainLayout = (RelativeLayout)inflater.inflate(MAIN_LAYOUT_XML, null);

		// 애니메이션 객체 생성
		slideDown = AnimationUtils.loadAnimation(mcontext, R.anim.slide_in);
		// slideUp is loaded from the fade_enter animation, and it plays on buttons as they are
		// unchecked.
		slideUp = AnimationUtils.loadAnimation(mcontext, R.anim.fade_enter);

		// 버튼 사이즈 조절
		double wPadding = Button_ID.length * 0.9; // Button의 전체사이즈를 계산하기 위함
		double hPadding = 2.0;
		// With one button, wPadding * hPadding is 0.9 * 2.0 = 1.8, so a 1080-pixel width gives
		// (int)(1080 / 1.8) = 600. The height is 7% of _height, so 1920 gives 134.
		int buttonWidth = (int) (_width/(wPadding * hPadding));
		int buttonHeight = (int) (_height*0.07);

		for(int i : Button_ID){
			ToggleButton tb = (ToggleButton)mainLayout.findViewById(i);
			tb.setOnClickListener(this);
			tb.setChecked(false); // 초기화
			tb.setTag(i); // Tag로 버튼아이디를 선언해둠
			tb.setWidth(buttonWidth);
			tb.setHeight(buttonHeight);
			tb.startAnimation(slideDown);
		}
		addView(mainLayout); // 레이아웃에 넣음
		mlistener = _listener;
	}

	private void slideDownButton(int _btnID){
		ToggleButton tb = (ToggleButton)findViewById(_btnID);
		tb.startAnimation(slideDown);
	}


	/**
	 * The field is static, so the stored button is shared by every instance. The given button is
	 * unchecked at once, so it must not be null.
	 */
	public static void setResetButton(ToggleButton _tb){
		mBt = _tb;
		mBt.setChecked(false); // 초기화
	}

	@Override
	public void onClick(View v) {
		if(isGroup){
			for(int i : Button_ID){
				ToggleButton tb = (ToggleButton)mainLayout.findViewById(i);
				if(tb == v){
					// ToggleButton flips its checked state before calling this listener, so
					// isChecked here is the state after the click. A click that unchecked the
					// button is undone, and nothing is reported.
					if(!tb.isChecked()){
						tb.toggle();
					}else{
						tb.startAnimation(slideDown);
						mlistener.onChangePhotoStateMap(tb.isChecked(), Integer.parseInt(v.getTag().toString()));
					}
				}else{
					// Any other checked button is unchecked and reported as false, together with
					// the clicked button's id read from v's tag.
					if(tb.isChecked()){
						tb.toggle();
						tb.startAnimation(slideUp);
						mlistener.onChangePhotoStateMap(tb.isChecked(), Integer.parseInt(v.getTag().toString()));
					}
				}
			}
		}
		else{ // 독립적인 토글버튼 구현
			ToggleButton tb = (ToggleButton)v;
			if(tb.isChecked())
				tb.startAnimation(slideDown);
			else
				tb.startAnimation(slideUp);
			mlistener.onChangePhotoStateMap(tb.isChecked(), Integer.parseInt(v.getTag().toString()));
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
