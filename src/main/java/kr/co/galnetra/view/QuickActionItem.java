package kr.co.galnetra.view;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction: the id reported when it is tapped, its title and its icon.
 */
public class QuickActionItem {

	private int m_ActionId;
	private String m_Title;
	private Drawable m_Icon;

	/**
	 * The icon and title go into the item's view; the id is what the listener gets back.
	 */
	public QuickActionItem(int actionId, String title, Drawable icon) {
		m_ActionId = actionId;
		m_Title = title;
		m_Icon = icon;
	}

	public int getActionId() {
		return m_ActionId;
	}

	public String getTitle() {
		return m_Title;
	}

	public Drawable getIcon() {
		return m_Icon;
	}
}
