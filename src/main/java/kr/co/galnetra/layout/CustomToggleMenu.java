/*
 * Builds a four-button settings menu that acts as a radio group, where at most one toggle is
 * checked at a time. The constructor inflates menu_customtoggle, then sizes and animates each
 * button and tags it with its resource id. onClick then checks the clicked button, unchecks the
 * others, and reports each change to the CustomToggleMenuEventListener.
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

public class CustomToggleMenu extends RelativeLayout implements View.OnClickListener, Animation.AnimationListener{

	private static final int RWC = RelativeLayout.LayoutParams.WRAP_CONTENT;
	private static final int RFP = RelativeLayout.LayoutParams.FILL_PARENT;
	private static final int[] Button_ID = new int[]{
			R.id.tb_filter_setting,
			R.id.tb_bc_setting,
			R.id.tb_filp_setting,
			R.id.tb_layer_setting
	};


	static final int MAIN_LAYOUT_XML = R.layout.menu_customtoggle;
	private Context mcontext;
	RelativeLayout mainLayout;
	private Animation slideDown;
	private Animation slideUp;
	private ToggleButton tb;
	private LayoutParams layoutParams = null;
	private boolean isGroup = true;
	private CustomToggleMenuEventListener mlistener;

	public CustomToggleMenu(Context context, CustomToggleMenuEventListener _listener, int _width, int _height) {
		super(context);
		mcontext = context;

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainLayout = (RelativeLayout)inflater.inflate(MAIN_LAYOUT_XML, null);

		// 애니메이션 객체 생성
		slideDown = AnimationUtils.loadAnimation(mcontext, R.anim.slide_in);
		slideUp = AnimationUtils.loadAnimation(mcontext, R.anim.fade_enter);

		// 버튼 사이즈 조절
		double wPadding = Button_ID.length * 0.9; // Button의 전체사이즈를 계산하기 위함
		double hPadding = 2.0;
		// With four buttons, wPadding * hPadding is 3.6 * 2.0 = 7.2, so a 1080-pixel width gives
		// (int)(1080 / 7.2) = 150 pixels per button.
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

	@Override
	public void onClick(View v) {
		if(isGroup){
			for(int i : Button_ID){
				ToggleButton tb = (ToggleButton)mainLayout.findViewById(i);
				if(tb == v){
					// isChecked already holds the state after the click. Clicking the button that
					// is already checked unchecks it, so it is toggled back without a report, and
					// a selection cannot be cleared by clicking it.
					if(!tb.isChecked()){
						tb.toggle();
					}else{
						tb.startAnimation(slideDown);
						mlistener.onChangeStateMap(tb.isChecked(), Integer.parseInt(v.getTag().toString()));
					}
				}else{
					// Reports follow Button_ID order. With the first button checked, clicking the
					// second sends (false, first id) and then (true, second id).
					if(tb.isChecked()){
						tb.toggle();
						tb.startAnimation(slideUp);
						// Reports the button that was unchecked, not the clicked one.
						mlistener.onChangeStateMap(tb.isChecked(), Integer.parseInt(tb.getTag().toString()));
					}
				}
			}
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
