/*
 * Custom header view whose constructor inflates the navigation_artist_list layout, sets its title
 * text to "Artist List" and adds the result as a child; only the (Context, AttributeSet)
 * constructor exists, the one used when the view is declared in XML.
 */
package kr.co.galnetra.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.galnetra.camera.layer.R;

public class NavigationArtistList extends RelativeLayout {
	
	private static final String TAG = "NavigationArtistList";
	
	private RelativeLayout mNeviView;
	private LayoutInflater mInflater;
	
	public NavigationArtistList(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout root must be a RelativeLayout for this cast; inflating with a null parent
		// means addView below applies RelativeLayout's default wrap_content parameters.
		mNeviView = (RelativeLayout) mInflater.inflate(R.layout.navigation_artist_list, null);
		
		TextView tvTitle = (TextView) mNeviView.findViewById(R.id.tv_artist_list_title);
        tvTitle.setText("Artist List");
        
		addView(mNeviView);
	}

}
