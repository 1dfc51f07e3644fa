package kr.co.galnetra.google;

/**
 * Relays registration results from a static entry point to the listener set by the newest
 * instance.
 */
public class GcmNotifier  {

	private final String TAG = "AuthActivity";
	
	
	/**
	 * Static so doWork can reach it without an instance; each new GcmNotifier replaces it.
	 */
	private static OnGcmListener m_OnGcmListener = null;
	public boolean m_bTrue;
	
	public GcmNotifier(OnGcmListener mListener) {
		
		m_OnGcmListener = mListener;
		
		m_bTrue = false;
	}

	
	// Passes a received registration id to the most recently registered listener
	public static void doWork(String strRegId) {
		// Throws if no GcmNotifier has been constructed yet, since the listener is still null.
		m_OnGcmListener.onChangeGcmState(true, strRegId);
	}
}
