package kr.co.galnetra.gallery;

import android.support.v4.view.PagerAdapter;

import kr.co.galnetra.adapter.FrameGalleryImageAdapter;
import kr.co.galnetra.util.GridViewUtil;

/**
 * Full-screen pages over the MyLayer folder, opened at the grid index passed as extra "position";
 * the list is built the same way as the My Layer grid so the index points at the same layer.
 */
public class GomsFrameGalleryViewActivity extends GomsAlbumViewActivity
{
	@Override
	protected PagerAdapter createAdapter(GridViewUtil utils)
	{
		// Must be the folder name the My Layer grid passes, or a position opens a different layer.
		return new FrameGalleryImageAdapter(this, utils.getFilePaths("/GomsLayerCamera/MyLayer"));
	}
}
