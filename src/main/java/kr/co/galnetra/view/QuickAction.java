package kr.co.galnetra.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.galnetra.camera.layer.R;

/**
 * A popup menu shown under the tapped view, listing its items (icon and title) in a row. A tap on
 * an item reports it to the OnActionItemClickListener and closes the popup; closing it in any way
 * calls the OnDismissListener.
 */
public class QuickAction {

	private LayoutInflater m_Inflater;
	private PopupWindow m_Window;
	private ViewGroup m_Track;
	private ArrayList<QuickActionItem> m_Items = new ArrayList<QuickActionItem>();
	private OnActionItemClickListener m_ItemClickListener;
	private OnDismissListener m_DismissListener;

	/**
	 * orientation 1 lays the items out horizontally, the only arrangement the callers use.
	 */
	public QuickAction(Context context, int orientation) {
		m_Inflater = LayoutInflater.from(context);
		View rootView = m_Inflater.inflate(R.layout.quick_popup_horizontal, null);
		m_Track = (ViewGroup) rootView.findViewById(R.id.tracks);

		// Focusable with a background, so a touch outside or the back key closes it.
		m_Window = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		m_Window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		m_Window.setOutsideTouchable(true);
		m_Window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Null-checked because a dismiss listener may never be set.
				if (m_DismissListener != null) {
					m_DismissListener.onDismiss();
				}
			}
		});
	}

	public void addActionItem(final QuickActionItem item) {
		// The index at the time of adding, so positions follow the order of addActionItem and
		// match getActionItem.
		final int pos = m_Items.size();
		m_Items.add(item);

		// Inflated with the track as parent but not attached, so it takes the track's layout
		// params; addView attaches it.
		View itemView = m_Inflater.inflate(R.layout.action_item_horizontal, m_Track, false);
		((ImageView) itemView.findViewById(R.id.iv_icon)).setImageDrawable(item.getIcon());
		((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_ItemClickListener != null) {
					m_ItemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
				}
				// Dismissed after the listener runs; dismissing also fires OnDismissListener.
				m_Window.dismiss();
			}
		});
		m_Track.addView(itemView);
	}

	public QuickActionItem getActionItem(int pos) {
		return m_Items.get(pos);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		m_ItemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		m_DismissListener = listener;
	}

	/** Shows the popup below the anchor view. */
	public void show(View anchor) {
		// showAsDropDown places it at the anchor's bottom-left corner, moved if it would not fit
		// on screen.
		m_Window.showAsDropDown(anchor);
	}

	public interface OnActionItemClickListener {
		/**
		 * pos is the item's index in order of adding; actionId is the id given to its
		 * QuickActionItem.
		 */
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}
}
