/*
 * Shows a countdown overlay. The constructor inflates menu_customtime, loads timer choices from
 * timer_arrays, and reads the current timer setting and index from IntroActivity.session. The text
 * view is kept in a static field so that the static startTimer can update it each second and hide
 * it when the countdown ends. For that reason, startTimer needs a CustomTime to have been built
 * first.
 */
package kr.co.galnetra.layout;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.galnetra.camera.layer.IntroActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.StringUtil;

public class CustomTime extends RelativeLayout implements Animation.AnimationListener{

	private static final int RWC = RelativeLayout.LayoutParams.WRAP_CONTENT;
	private static final int RFP = RelativeLayout.LayoutParams.FILL_PARENT;
	private static final int[] Button_ID = new int[]{
			R.id.tb_photo_take
	};

	private static ToggleButton mBt = null;
	static final int MAIN_LAYOUT_XML = R.layout.menu_customtime;
	private Context mcontext;
	RelativeLayout mainLayout;
	private Animation slideDown;
	private Animation slideUp;
	private LayoutParams layoutParams = null;
	private boolean isGroup = true;

	/**
	 * These fields are static, so the timer and its text view are shared by every instance, and
	 * the text view set by the latest constructor is the one that gets updated.
	 */
	private static CountDownTimer mTimer;
	private static TextView mTimerText;
	public String[] mTimerArray;
	public List<String> mTimerList;
	private int mTimerCount;
	public boolean isTimer = false;
	private CustomPhotoMenuEventListener mlistener;

	public CustomTime(Context context, CustomPhotoMenuEventListener _listener,
	                  int _width, int _height) {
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
		int buttonWidth = (int) (_width/(wPadding * hPadding));
		int buttonHeight = (int) (_height*0.07);

		//시간설정값을 리스트로 담음
		mTimerArray = getResources().getStringArray(R.array.timer_arrays);
		mTimerList = new ArrayList<String>();
		// Arrays.asList returns a fixed-size list backed by mTimerArray, so adding or removing
		// items throws UnsupportedOperationException.
		mTimerList = Arrays.asList(mTimerArray);

		//현재 설정된 타이머 값, 타이머 idx
		isTimer = IntroActivity.session.getTimerSetting();
		// getTimerIdx must be a valid index into timer_arrays. The chosen entry is parsed and then
		// increased by one, so an entry parsed as 3 gives an mTimerCount of 4.
		mTimerCount = StringUtil.stringToInt(mTimerList.get(IntroActivity.session.getTimerIdx()));
		mTimerCount++;

		//타이머 설정값이 표기되는 텍스트뷰
		mTimerText = (TextView)mainLayout.findViewById(R.id.tv_timer);

		addView(mainLayout); // 레이아웃에 넣음
		mlistener = _listener;
	}
	//타이머 생성 후 시작
	public static void startTimer(int _time){

		//밀리세컨드 단위로 받기 때문에 1000곱해줌
		mTimer = new CountDownTimer(_time*1000, 1000L) {

			//onTick() : 설정한 시간 간격을 주기로 호출됨.
			//초단위 간격으로 실행
			@Override
			public void onTick(long millisUntilFinished) {
				//남은시간 구함
				int second = (int)(millisUntilFinished/1000L);
				//남은시간 뷰를 셋팅
				mTimerText.setText(StringUtil.intToString(second));
			}

			//onFinish() : 설정한 시간만큼 실행한 뒤에 호출됨.
			@Override
			public void onFinish() {
				// Hiding with GONE also makes the text view give up its layout space.
				mTimerText.setVisibility(View.GONE);
			}
		};
		// Ticks arrive every 1,000 ms over _time * 1000 ms. onTick shows the remaining
		// milliseconds truncated to whole seconds, so 2,999 ms shows 2.
		mTimer.start();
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
