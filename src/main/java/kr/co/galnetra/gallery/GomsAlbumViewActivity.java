package kr.co.galnetra.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import kr.co.galnetra.adapter.FullScreenImageAdapter;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.GridViewUtil;

/**
 * Full-screen pages over the photo folder, opened at the grid index passed as extra "position";
 * the list is built the same way as the gallery grid so the index points at the same photo.
 */
public class GomsAlbumViewActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);

		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(createAdapter(new GridViewUtil(this)));
		// 0 when the extra is missing. ViewPager clamps a position past the end to the last page.
		viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	/** The pages, one a file of the folder the grid lists. */
	protected PagerAdapter createAdapter(GridViewUtil utils)
	{
		// Must be the folder name the gallery grid passes, or a position opens a different photo.
		return new FullScreenImageAdapter(this, utils.getFilePaths("GomsLayerCamera"));
	}
}
