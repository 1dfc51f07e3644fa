package kr.co.galnetra.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import kr.co.galnetra.adapter.FrameGalleryImageAdapter;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.GridViewUtil;

/**
 * Full-screen pages over the MyLayer folder, opened at the grid index passed as extra "position";
 * the list is built the same way as the My Layer grid so the index points at the same photo.
 */
public class GomsFrameGalleryViewActivity extends Activity
{
	private GridViewUtil m_Utils;
	private FrameGalleryImageAdapter m_Adapter;
	private ViewPager m_ViewPager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_view);

		m_ViewPager = (ViewPager) findViewById(R.id.pager);
		m_Utils = new GridViewUtil(this);

		int position = getIntent().getIntExtra("position", 0);
		m_Adapter = new FrameGalleryImageAdapter(this, m_Utils.getFilePaths("/GomsLayerCamera/MyLayer"));
		m_ViewPager.setAdapter(m_Adapter);
		m_ViewPager.setCurrentItem(position);
	}
}
