/*
 * Builds the camera settings panel and binds each control to the shared SessionController: facing
 * camera, preview, flash, sound with a sound spinner, and timer with a timer spinner. Each toggle
 * first gets a click listener that writes its new value to the session, and then its saved state
 * is read back; any exception while reading is treated as off or as index 0. Restoring uses
 * setChecked, which does not fire OnClickListener, and each spinner's selection is set before its
 * listener is attached, so opening the panel writes nothing. The sound toggle and the sound
 * spinner share the soundOk field, which decides whether a selection is stored and previewed.
 */
package kr.co.galnetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import kr.co.galnetra.camera.layer.IntroActivity;
import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.controller.SessionController;

public class PopupSetting extends LinearLayout {
	private final String TAG = "PopupSetting";

	LayoutInflater m_Inflater;
	LinearLayout m_ContentView;

	/**
	 * Shared activity that supplies flash availability, the sound and timer name lists, and the
	 * snd object whose play method previews sounds.
	 */
	MainActivity m_MainActivity;
	SessionController m_Session;
	/**
	 * Kept as a field because the sound spinner listener reads it; loaded at construction and
	 * updated by the sound toggle.
	 */
	boolean soundOk = false;

	public PopupSetting(Context context, AttributeSet attrs) {
		super(context, attrs);

		m_Inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_ContentView = (LinearLayout) m_Inflater.inflate(
				R.layout.popup_setting, null);

		addView(m_ContentView);

		// Both come from statics set elsewhere. m_MainActivity is used below without a null check,
		// so it must exist before the panel is built, while a null m_Session only makes each read
		// fall back to its default.
		m_MainActivity = MainActivity.getSharedActivity();
		m_Session = IntroActivity.session;

		final ToggleButton mTbFacing;
		final ToggleButton mTbPreview;
		final ToggleButton mTbSound;
		final Spinner mSpinSound;
		final ToggleButton mTbTimer;
		final ToggleButton mTbFlash;
		final Spinner mSpinTimer;

		mTbFacing = (ToggleButton) m_ContentView
				.findViewById(R.id.tb_checkbox_facing);
		mTbPreview = (ToggleButton) m_ContentView
				.findViewById(R.id.tb_checkbox_preview);
		mTbSound = (ToggleButton) m_ContentView
				.findViewById(R.id.tb_checkbox_sound);
		mSpinSound = (Spinner) m_ContentView.findViewById(R.id.spin_sound);
		mTbTimer = (ToggleButton) m_ContentView
				.findViewById(R.id.tb_checkbox_timer);

		mTbFlash = (ToggleButton) m_ContentView
				.findViewById(R.id.tb_checkbox_flash);
		mSpinTimer = (Spinner) m_ContentView.findViewById(R.id.spin_timer);

		// ----------------------------------------------------------------------------
		if (!m_MainActivity.m_hasFlash) {
			// On a device without flash the toggle ignores taps, and below it is restored as
			// checked only when the device has flash.
			mTbFlash.setClickable(false);
		}
		
		// ----------------------------------------------------------------------------
		/***** Facing Camera Setting *****/
		mTbFacing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTbFacing.isChecked()) {
					m_Session.updateFrontCameraSession(true);
				} else {
					m_Session.updateFrontCameraSession(false);

				}
			}
		});

		// Read after the listener is attached; setChecked does not fire OnClickListener, so
		// restoring the toggle writes nothing back to the session.
		boolean frontCameraOk = false;
		// Any exception while reading, including one from a null session, leaves the toggle
		// unchecked.
		try {
			frontCameraOk = m_Session.getFrontCameraSetting();
		} catch (NullPointerException ne) {
			frontCameraOk = false;
		} catch (Exception e) {
			frontCameraOk = false;
		}

		if (frontCameraOk)
			mTbFacing.setChecked(true);

		/***** Preview Popup Setting *****/
		mTbPreview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTbPreview.isChecked()) {
					m_Session.updatePreviewSession(true);
				} else {
					m_Session.updatePreviewSession(false);
				}
			}
		});

		boolean previewOk = false;
		try {
			previewOk = m_Session.getPreviewSetting();
		} catch (NullPointerException ne) {
			previewOk = false;
		} catch (Exception e) {
			previewOk = false;
		}

		if (previewOk)
			mTbPreview.setChecked(true);

		/***** Flash Light Setting *****/
		mTbFlash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mTbFlash.isChecked()) {
					m_Session.updateFlashSession(true);
				} else {
					m_Session.updateFlashSession(false);
				}
			}
		});

		boolean isFlash = false;
		try {
			isFlash = m_Session.getFlashSetting();
		} catch (NullPointerException ne) {
			isFlash = false;
		} catch (Exception e) {
			isFlash = false;
		}
		
		// Checked only when both the saved setting and the hardware allow flash.
		if (isFlash && m_MainActivity.m_hasFlash)
			mTbFlash.setChecked(true);
		

		/***** Sound Setting *****/

		// 사운드 보이기 여부 버튼 리스너
		mTbSound.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Updated before the session so that the sound spinner's listener sees the new
				// toggle state on the next selection.
				soundOk = mTbSound.isChecked();
				if (mTbSound.isChecked()) {
					m_Session.updateSoundSession(true);
					mSpinSound.setEnabled(true);
				} else {
					m_Session.updateSoundSession(false);
					mSpinSound.setEnabled(false);
				}
			}
		});

		try {
			soundOk = m_Session.getSoundSetting();
		} catch (NullPointerException ne) {
			soundOk = false;
		} catch (Exception e) {
			soundOk = false;
		}

		// 버튼 상태 복원 및 스피너 변경 처리
		if (soundOk) {
			// Unlike the facing and preview toggles, both branches set state, so the spinner's
			// enabled state always follows the saved sound setting.
			mTbSound.setChecked(true);
			mSpinSound.setEnabled(true);
		} else {
			mTbSound.setChecked(false);
			mSpinSound.setEnabled(false);
		}
		/***** Sound Spinner Setting *****/

		ArrayAdapter<String> soundAdapter = new ArrayAdapter<String>(
				m_MainActivity, R.layout.sound_item, m_MainActivity.mSoundList);
		mSpinSound.setAdapter(soundAdapter);

		int totalSound = soundAdapter.getCount();
		int currentSound = 0;

		try {
			// Saved sound index; any read failure falls back to 0, the first list entry.
			currentSound = m_Session.getSoundIdx();
		} catch (NullPointerException ne) {
			currentSound = 0;
		} catch (Exception e) {
			currentSound = 0;
		}

		for (int i = 0; i < totalSound; i++) {
			// ArrayAdapter's item id equals its position, so this picks position currentSound; for
			// example, a saved 3 selects the fourth name. An index beyond the list matches nothing
			// and leaves the spinner's default selection.
			if (soundAdapter.getItemId(i) == currentSound) {
				// Without animation the selection is laid out at once, before the listener below
				// is set, so opening the panel plays no sound.
				mSpinSound.setSelection(i, false);
				break;
			}
		}

		// 사운드 스피너 리스너 이벤트
		mSpinSound.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// 사운드를 활성화 상태에 있을경우에만 세션에 반영 되도록.
				if (soundOk) {
					// The spinner position itself is stored, and it is the same number read back
					// through getSoundIdx when the panel is rebuilt.
					m_Session.updateSoundIdxSession(pos);
					Log.e(TAG, "pos : "+pos);
					// Positions 0 to 6 each preview one of MainActivity's sounds; for example, 2
					// plays explode. A position above 6 is stored but plays nothing.
					if (pos == 0) {
						m_MainActivity.snd.play(m_MainActivity.original);
					}
					if (pos == 1) {
						m_MainActivity.snd.play(m_MainActivity.laser);
					}
					if (pos == 2) {
						m_MainActivity.snd.play(m_MainActivity.explode);
					}
					if (pos == 3) {
						m_MainActivity.snd.play(m_MainActivity.pickup);
					}
					if (pos == 4) {
						m_MainActivity.snd.play(m_MainActivity.cat);
					}
					if (pos == 5) {
						m_MainActivity.snd.play(m_MainActivity.dog);
					}
					if (pos == 6) {
						m_MainActivity.snd.play(m_MainActivity.cow);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Do nothing...
			}
		});

		/***** Timer Setting *****/
		mTbTimer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// As with sound, the timer spinner is usable only while the timer toggle is on.
				if (mTbTimer.isChecked()) {
					m_Session.updateTimerSession(true);
					mSpinTimer.setEnabled(true);
				} else {
					m_Session.updateTimerSession(false);
					mSpinTimer.setEnabled(false);
				}
			}
		});

		boolean timeOk = false;

		try {
			// Any exception while reading leaves the timer toggle off and its spinner disabled.
			timeOk = m_Session.getTimerSetting();
		} catch (NullPointerException ne) {
			timeOk = false;
		} catch (Exception e) {
			timeOk = false;
		}

		// 버튼 상태 복원 및 스피너 변경 처리
		if (timeOk) {
			mTbTimer.setChecked(true);
			mSpinTimer.setEnabled(true);
		} else {
			mTbTimer.setChecked(false);
			mSpinTimer.setEnabled(false);
		}

		/***** Timer Spinner Setting *****/

		ArrayAdapter<String> timerAdapter = new ArrayAdapter<String>(
				m_MainActivity, R.layout.timer_item, m_MainActivity.mTimerList);
		mSpinTimer.setAdapter(timerAdapter);

		int currentTimer = 0;

		try {
			// Saved timer index, 0 on any read failure.
			currentTimer = m_Session.getTimerIdx();
		} catch (NullPointerException ne) {
			currentTimer = 0;
		} catch (Exception e) {
			currentTimer = 0;
		}

		int totalTimer = timerAdapter.getCount();

		for (int i = 0; i < totalTimer; i++) {
			// Matched by position, as with the sound spinner; the listener is attached only
			// afterwards.
			if (timerAdapter.getItemId(i) == currentTimer) {
				mSpinTimer.setSelection(i);
				break;
			}
		}

		mSpinTimer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				try {
					// Unlike the sound spinner, there is no toggle check here, so every selection
					// is stored.
					m_Session.updateTimerIdxSession(pos);
				} catch (NullPointerException ne) {
					// If the update throws NullPointerException, index 3 is written instead.
					m_Session.updateTimerIdxSession(3);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Do nothing...
			}
		});
	}
}
