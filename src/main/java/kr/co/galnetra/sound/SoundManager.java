package kr.co.galnetra.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short sound effects on the music stream, loaded once and played by id.
 */
public class SoundManager {

	private Context m_Context;
	/**
	 * At most 4 sounds play at once; the last argument is the source quality, 0.
	 */
	private SoundPool m_SoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	public SoundManager(Context context) {
		m_Context = context;
	}

	/** Loads a raw sound resource and returns its sound id for play. */
	public int load(int rawResId) {
		// Loading finishes in the background; playing an id before then gives no sound.
		return m_SoundPool.load(m_Context, rawResId, 1);
	}

	public void play(int soundId) {
		// Full volume left and right, priority 1, no loop (0), normal rate (1).
		m_SoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
	}
}
