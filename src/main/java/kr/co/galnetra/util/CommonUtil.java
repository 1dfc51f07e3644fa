package kr.co.galnetra.util;

public class CommonUtil {
	
	/**
	 * 지정된 시간만큼 현재 스레드를 멈추는 함수
	 * delayMillis = 지정시간 (1000 = 1초)
	 */
	public static void delayApply(final Integer delayMillis) {
		// The value is in milliseconds. A null Integer throws on unboxing, and a negative value
		// throws IllegalArgumentException.
		try{ Thread.sleep(delayMillis);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} 		
	}
}
